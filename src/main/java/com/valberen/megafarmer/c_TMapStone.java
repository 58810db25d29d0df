/*
 * A breakable stone on the map. Creation places it on one tile column with five health points, or
 * a loaded value. Each player action of type 1 removes one point, and the action method returns -1
 * once points reach zero. Each update shows a notice while the stone is touched and hides it once
 * it is not. Rendering draws that notice above the stone with a health fraction, and saving writes
 * the type, health and column as an attribute tag.
 */
package com.valberen.megafarmer;

class c_TMapStone extends c_TObject{
	int m_MaxHealth=0;
	int m_Health=0;
	public final c_TMapStone m_TMapStone_new(){
		super.m_TObject_new();
		return this;
	}
	public static c_TMapStone m_Create(int x,int health){
		if(x < 0)
			return null;
		c_TMapStone tms=(new c_TMapStone().m_TMapStone_new());
		tms.m_ObjectType=4;
		tms.m_TileObjectX=x;
		tms.m_TileObjectWidth=1;
		tms.m_RenderX=(tms.m_TileObjectX*c_TMap.m_TileSize+tms.m_TileObjectWidth*c_TMap.m_TileSizeHalf);
		tms.m_RenderY=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine;
		// The notice anchor is the tile centre horizontally and 1.8 tiles above the render line
		// vertically. With 32-pixel tiles, 32*1.8 = 57.6 truncates to 57 pixels up.
		tms.m_ObjectTopX=tms.m_TileObjectX*c_TMap.m_TileSize+tms.m_TileObjectWidth*c_TMap.m_TileSize/2;
		tms.m_ObjectTopY=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine-(int)((float)c_TMap.m_TileSize*1.8f);
		tms.m_MaxHealth=5;
		tms.m_Health=5;
		// -1 means no stored value and keeps the default of 5. Any other loaded value is used as
		// is, with no clamp to m_MaxHealth.
		if(health!=-1){
			tms.m_Health=health;
		}
		tms.m_RenderImage=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(String.valueOf("landscape_stone_1"));
		return tms;
	}
	public final int p_OnPlayerAction2(int action,int value){
		if(action==1){
			m_Health-=1;
			if(m_Health<=0){
				return -1;
			}
		}
		return 0;
	}
	public final int p_GetAction(){
		if(m_ObjectLockAction){
			return 0;
		}else{
			return 58;
		}
	}
	public final int p_OnUpdate(){
		if(m_CurrentTouchAnimation){
			p_UpdateTouchAnimation();
		}
		// The two checks compare touch state with notice state, so the notice is switched only on
		// a change and not re-enabled every frame.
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
				// The anchor is moved left by half a tile. The last ratio argument is health over
				// maximum, so 3 of 5 gives 0.6, and the notice fades as m_CurrentTouchAlpha rises.
				bb_gameconfig.g_GameObjectAnimation.p_OnRender4(m_ObjectNoticeID,(int)((float)m_ObjectTopX-(float)c_TMap.m_MapOffset-(float)c_TMap.m_TileSizeHalf),m_ObjectTopY,m_ObjectNoticeSubValue,m_ObjectNoticeSubImage,(float)m_Health/(float)m_MaxHealth,1.0f);
				// Alpha is set back to 1 so later draws are not faded.
				bb_graphics2.g_SetAlpha(1.0f);
			}
		}
		return 0;
	}
	public final String p_OnSave2(c_TSaveGame saveGame){
		return "<obj t=" + String.valueOf('"') + String.valueOf(m_ObjectType) + String.valueOf('"') + " health=" + String.valueOf('"') + String.valueOf(m_Health) + String.valueOf('"') + " x=" + String.valueOf('"') + String.valueOf(m_TileObjectX) + String.valueOf('"') + " />";
	}
}
