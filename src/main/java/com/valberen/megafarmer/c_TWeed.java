/*
 * Creates single-tile weed objects on the world's background line, draws them, and writes them to
 * a save file as an obj element. m_Create places the weed by tile column and picks a random image
 * variant for its weed type. p_OnRender draws that image shifted by the map scroll offset.
 */
package com.valberen.megafarmer;

class c_TWeed extends c_TObject{
	int m_WeedType;
	public c_TWeed(){
		m_WeedType=0;
	}
	public final c_TWeed m_TWeed_new(){
		super.m_TObject_new();
		return this;
	}
	/**
	 * Returns null for a negative column, so callers must check the result.
	 */
	public static c_TWeed m_Create(int p_x,int p_type){
		c_TWeed t_weed=null;
		if(p_x>=0){
			t_weed=new c_TWeed().m_TWeed_new();
			t_weed.m_ObjectType=3;
			t_weed.m_WeedType=p_type;
			t_weed.m_TileObjectX=p_x;
			t_weed.m_TileObjectWidth=1;
			// Horizontal centre of the one-tile-wide object in world pixels. The map offset is
			// subtracted only at render time.
			t_weed.m_RenderX=t_weed.m_TileObjectX*c_TMap.m_TileSize+t_weed.m_TileObjectWidth*c_TMap.m_TileSizeHalf;
			t_weed.m_RenderY=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine;
			t_weed.m_ObjectTopX=t_weed.m_TileObjectX*c_TMap.m_TileSize+t_weed.m_TileObjectWidth*c_TMap.m_TileSize/2;
			// The notice point sits two scaled tiles above the background line.
			t_weed.m_ObjectTopY=(int)(bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine-c_TMap.m_TileSize*2*c_TMap.m_TileScale);
			int t_1=t_weed.m_WeedType;
			// Types other than 1 and 2 get no image assigned here.
			if(t_1==1){
				t_weed.m_RenderImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("landscape_weed_a"+String.valueOf(c_myRandom.m_RandInteger(1,4)));
			}else{
				if(t_1==2){
					t_weed.m_RenderImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("landscape_weed_b"+String.valueOf(c_myRandom.m_RandInteger(1,2)));
				}
			}
		}
		return t_weed;
	}
	public final int p_GetAction(){
		// Returns 0 while the object's action is locked and 52 otherwise.
		if(m_ObjectLockAction){
			return 0;
		}else{
			return 52;
		}
	}
	public final int p_OnRender(){
		if(m_ObjectHidden==false){
			bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_RenderImage],(float)(m_RenderX-c_TMap.m_MapOffset),(float)(m_RenderY),0.0f,c_TMap.m_TileScale,c_TMap.m_TileScale,0);
			if(m_IsObjectNotice){
				bb_gameconfig.g_GameObjectAnimation.p_OnRender4(m_ObjectNoticeID,(int)((float)(m_ObjectTopX)-c_TMap.m_MapOffset),m_ObjectTopY,m_ObjectNoticeSubValue,m_ObjectNoticeSubImage,1.0f,1.0f);
			}
		}
		return 0;
	}
	public final String p_OnSave2(c_TSaveGame p_savegame){
		// Example: object type 3 with weed type 2 at tile 5 gives <obj t="3" weed="2" x="5" />.
		return "<obj t="+String.valueOf('\"')+String.valueOf(m_ObjectType)+String.valueOf('\"')+" weed="+String.valueOf('\"')+String.valueOf(m_WeedType)+String.valueOf('\"')+" x="+String.valueOf('\"')+String.valueOf(m_TileObjectX)+String.valueOf('\"')+" />";
	}
}
