/*
 * Builds a one-tile map object at a tile column, centred on that tile and resting on the world
 * map's background render line, and draws it shifted left by the map scroll offset while it is not
 * hidden. It adds nothing to a save string.
 */
package com.valberen.megafarmer;

class c_TMapObjectEmpty extends c_TObject{
	public final c_TMapObjectEmpty m_TMapObjectEmpty_new(){
		super.m_TObject_new();
		return this;
	}
	public static c_TMapObjectEmpty m_Create(int x){
		if(x < 0)
			return null;
		c_TMapObjectEmpty tmo=(new c_TMapObjectEmpty().m_TMapObjectEmpty_new());
		tmo.m_ObjectType=7;
		tmo.m_TileObjectX=x;
		tmo.m_TileObjectWidth=1;
		// This is the tile centre: with a tile size of 32, a half size of 16 and x=3, it is
		// 3*32+1*16 = 112.
		tmo.m_RenderX=(tmo.m_TileObjectX*c_TMap.m_TileSize+tmo.m_TileObjectWidth*c_TMap.m_TileSizeHalf);
		tmo.m_RenderY=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine;
		tmo.m_RenderImage=-1;
		return tmo;
	}
	public final int p_GetAction(){
		if(m_ObjectLockAction){
			return 0;
		}else{
			return -1;
		}
	}
	public final int p_OnRender(){
		if(!m_ObjectHidden){
			bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_RenderImage],(float)(m_RenderX-c_TMap.m_MapOffset),(float)(m_RenderY),0.0f,c_TMap.m_TileScale,c_TMap.m_TileScale,0);
		}
		return 0;
	}
	public final String p_OnSave2(c_TSaveGame saveGame){
		return "";
	}
}
