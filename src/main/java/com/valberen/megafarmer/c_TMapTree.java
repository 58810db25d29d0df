/*
 * A tree spanning two tile columns that loses one health point for each player action of type 1
 * and reports -1 once health reaches zero. Update switches a touch notice on or off as the touch
 * state changes. Rendering draws the tree offset by the map scroll and, while the notice is on, an
 * overlay carrying the ratio of current to maximum health. Saving writes its type, health and left
 * column as an attribute tag.
 */
package com.valberen.megafarmer;

class c_TMapTree extends c_TObject{
	int m_TreeHealth=5;
	int m_TreeHealthMax=5;
	public final c_TMapTree m_TMapTree_new(){
		super.m_TObject_new();
		return this;
	}
	public static c_TMapTree m_Create(int x,int loadHealth){
		if(x < 0)
			return null;
		c_TMapTree tmt=(new c_TMapTree().m_TMapTree_new());
		tmt.m_ObjectType=5;
		tmt.m_TileObjectX=x;
		tmt.m_TileObjectWidth=2;
		// Because the tree is two tiles wide, the anchor is the middle of both tiles: with tile
		// size 32 and x=4 it is 4*32+2*32/2 = 160. Y sits 2.5 tiles, or 80 pixels, above the
		// render line.
		tmt.m_ObjectTopX=(tmt.m_TileObjectX*c_TMap.m_TileSize+tmt.m_TileObjectWidth*c_TMap.m_TileSize/2);
		tmt.m_ObjectTopY=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine-(int)((float)c_TMap.m_TileSize*2.5f);
		tmt.m_RenderX=(tmt.m_TileObjectX*c_TMap.m_TileSize+tmt.m_TileObjectWidth*c_TMap.m_TileSizeHalf);
		tmt.m_RenderY=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine;
		tmt.m_RenderImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("landscape_tree");
		// -1 keeps the default of 5. Any other loaded value replaces it unchecked against
		// m_TreeHealthMax, so the overlay ratio follows whatever was stored.
		if(loadHealth!=-1){
			tmt.m_TreeHealth=loadHealth;
		}
		return tmt;
	}
	public final int p_GetAction(){
		if(m_ObjectLockAction){
			return 0;
		}else{
			return 53;
		}
	}
	public final int p_OnPlayerAction2(int action,int value){
		if(action==1){
			m_TreeHealth-=1;
			if(m_TreeHealth<=0){
				return -1;
			}
		}
		return 0;
	}
	public final int p_OnUpdate(){
		if(m_CurrentTouchAnimation){
			p_UpdateTouchAnimation();
		}
		if(m_CurrentTouched && m_IsObjectNotice==false){
			p_EnableNotice(6,0,0);
		}else if(m_CurrentTouched==false && m_IsObjectNotice){
			p_DisableNotice();
		}
		return 0;
	}
	public final int p_OnRender(){
		if(!m_ObjectHidden){
			bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_RenderImage],(float)(m_RenderX-c_TMap.m_MapOffset),(float)(m_RenderY),0.0f,c_TMap.m_TileScale,c_TMap.m_TileScale,0);
			if(m_IsObjectNotice){
				bb_graphics2.g_SetAlpha(1.0f-m_CurrentTouchAlpha);
				// With health 2 of 5 the overlay receives 0.4. The anchor is shifted left by half
				// a tile before drawing.
				bb_gameconfig.g_GameObjectAnimation.p_OnRender4(m_ObjectNoticeID,(int)((float)m_ObjectTopX-(float)c_TMap.m_MapOffset-(float)c_TMap.m_TileSizeHalf),m_ObjectTopY,m_ObjectNoticeSubValue,m_ObjectNoticeSubImage,(float)m_TreeHealth/(float)m_TreeHealthMax,1.0f);
				bb_graphics2.g_SetAlpha(1.0f);
			}
		}
		return 0;
	}
	public final String p_OnSave2(c_TSaveGame saveGame){
		return "<obj t=" + String.valueOf('"') + String.valueOf(m_ObjectType) + String.valueOf('"') + " health=" + String.valueOf('"') + String.valueOf(m_TreeHealth) + String.valueOf('"') + " x=" + String.valueOf('"') + String.valueOf(m_TileObjectX) + String.valueOf('"') + " />";
	}
}
