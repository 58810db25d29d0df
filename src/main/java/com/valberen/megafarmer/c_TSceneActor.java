/*
 * Moves an actor horizontally across the map at a constant speed. p_CreateBird sets its sprite,
 * borders, starting edge and direction, and p_OnUpdate moves it each frame by the time elapsed and
 * advances its animation.
 */
package com.valberen.megafarmer;

class c_TSceneActor extends c_TActor{
	int m_SceneActorType;
	public final c_TSceneActor m_TSceneActor_new(){
		super.m_TActor_new();
		m_IsSpritePlaying=false;
		return this;
	}
	public final void p_CreateBird(int t_moveDir,int t_coordY,int t_spriteID,float t_speed){
		m_actorCurrentSpeed=t_speed;
		m_actorMoveDir=t_moveDir;
		m_actorWatchDir=t_moveDir;
		m_actorLastUpdate=bb_app.g_Millisecs();
		m_SceneActorType=t_spriteID;
		// The sprite's first frame becomes the default frame, and its handle and width give the
		// actor's left and right extents.
		m_DefaultFrameID=c_TGameGraphic.m_GameGFX.m_gfxList.m_SpriteTmp.m_frm[c_TGameGraphic.m_GameGFX.m_gfxList.m_SpriteTmp.p_GetSprite(t_spriteID)][0];
		m_CurrentFrameID=m_DefaultFrameID;
		m_actorLeftBorder=(int)-c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_DefaultFrameID].p_HandleX();
		m_actorRightBorder=m_actorLeftBorder+c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_DefaultFrameID].p_Width();
		// Start at the map edge opposite to the flight direction.
		if(t_moveDir==4){
			m_actorCoordX=c_TMap.m_MapBorderRight-m_actorRightBorder;
			m_actorCurrentSpeed=-m_actorCurrentSpeed;
		}else{
			if(t_moveDir==2){
				m_actorCoordX=c_TMap.m_MapBorderLeft-m_actorLeftBorder;
			}
		}
		m_actorCoordY=t_coordY;
		p_PlaySprite(t_spriteID,200,true,0);
	}
	public final int p_GetType(){
		return m_SceneActorType;
	}
	public final int p_OnUpdate(){
		m_actorLastUpdateCycle=bb_app.g_Millisecs()-m_actorLastUpdate;
		m_actorLastUpdate=bb_app.g_Millisecs();
		// The move scales with elapsed milliseconds; for example, a speed of 50 with 40 ms elapsed
		// moves 2 units.
		m_actorCoordX+=m_actorCurrentSpeed*(((float)m_actorLastUpdateCycle)/1000.0f);
		p_UpdateAnimation();
		return 0;
	}
}
