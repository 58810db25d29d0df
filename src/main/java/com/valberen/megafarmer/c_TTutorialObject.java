/*
 * Builds a one-tile marker object at a tile column, placed above the map's background render line.
 * It draws nothing except an optional notice animation and reports a preset action ID as its
 * action.
 */
package com.valberen.megafarmer;

class c_TTutorialObject extends c_TObject{
	int m_simulateAction=-1;
	public final c_TTutorialObject m_TTutorialObject_new(){
		super.m_TObject_new();
		return this;
	}
	public static c_TTutorialObject m_Create(int TilePos,boolean Action,int simActionID){
		// A negative tile position yields null instead of an object, so callers must check the
		// result.
		if(TilePos<0){
			return null;
		}
		c_TTutorialObject Obj=new c_TTutorialObject().m_TTutorialObject_new();
		Obj.m_ObjectType=6;
		Obj.m_TileObjectX=TilePos;
		Obj.m_TileObjectWidth=1;
		// The x value is the tile's horizontal centre; with a tile size of 64, tile 3 gives 192 +
		// 32 = 224.
		Obj.m_ObjectTopX=Obj.m_TileObjectX*c_TMap.m_TileSize+Obj.m_TileObjectWidth*c_TMap.m_TileSize/2;
		// The object sits two scaled tiles above the background render line.
		Obj.m_ObjectTopY=(int)((float)bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine-(float)(c_TMap.m_TileSize*2)*c_TMap.m_TileScale);
		// -1 means no image, so p_OnRender shows only the notice.
		Obj.m_RenderImage=-1;
		if(Action){
			Obj.p_EnableNotice(2,0,0);
		}
		Obj.m_simulateAction=simActionID;
		return Obj;
	}
	@Override
	public final int p_GetAction(){
		return this.m_simulateAction;
	}
	@Override
	public final int p_OnRender(){
		if(this.m_IsObjectNotice){
			// Subtracting the map offset turns world x into screen x, so the notice scrolls with
			// the map.
			bb_gameconfig.g_GameObjectAnimation.p_OnRender4(this.m_ObjectNoticeID,(int)((float)this.m_ObjectTopX-c_TMap.m_MapOffset),this.m_ObjectTopY,this.m_ObjectNoticeSubValue,this.m_ObjectNoticeSubImage,1.0f,1.0f);
		}
		return 0;
	}
}
