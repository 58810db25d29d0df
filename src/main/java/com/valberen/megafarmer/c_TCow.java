/*
 * Drives one cow standing on the world's background line, using the "cow_stand" image and fixed
 * sprite numbers for walking and its idle animation. Each frame p_OnUpdate advances the sprite. In
 * state 1 it waits out a random delay before p_SetCowAction picks a new behaviour; in state 2 it
 * moves toward the target set by p_MoveToXCoord. Arriving switches back to state 1 and restarts
 * the idle timer from that moment.
 */
package com.valberen.megafarmer;

class c_TCow extends c_TActor{
	int m_CowDatabaseID=0;
	int m_CowCurrentTime=0;
	int m_CowNextAction=0;
	int m_CowCurrentAction=-1;
	public final c_TCow m_TCow_new(int wareDataLink){
		super.m_TActor_new();
		m_CowDatabaseID=wareDataLink;
		m_actorState=1;
		m_DefaultFrameID=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("cow_stand");
		m_CurrentFrameID=m_DefaultFrameID;
		m_IsSpritePlaying=false;
		m_actorLeftBorder=(int)(-c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_DefaultFrameID].p_HandleX());
		m_actorRightBorder=m_actorLeftBorder+c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_DefaultFrameID].p_Width();
		m_actorCoordY=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine;
		m_actorMoveDir=4;
		m_actorWatchDir=4;
		m_CowCurrentTime=c_myEngine.m_AppTime2;
		// A delay of zero makes the first idle update choose an action immediately.
		m_CowNextAction=0;
		return this;
	}
	public final c_TCow m_TCow_new2(){
		super.m_TActor_new();
		return this;
	}
	public static c_TCow m_CreateCow(int wareDataLink){
		c_TCow cow=new c_TCow().m_TCow_new(wareDataLink);
		return cow;
	}
	public final int p_GetType(){
		return 12;
	}
	public final int p_GetDataID(){
		return m_CowDatabaseID;
	}
	public final void p_MoveToXCoord(int coordX){
		m_actorWalkProgress=0.0f;
		m_actorWalkedX=0.0f;
		// The walk speed is 120, multiplied by the engine's speed factor on each movement update.
		m_actorCurrentSpeed=120.0f;
		m_actorState=2;
		p_PlaySprite(30,200,true,0);
		if(coordX<m_actorCoordX){
			m_actorWatchDir=4;
			m_actorMoveDir=4;
		}else{
			m_actorWatchDir=2;
			m_actorMoveDir=2;
		}
		m_actorStartWalkX=m_actorCoordX;
		m_actorTargetWalkX=coordX;
		// Negative when walking left: moving from 500 to 350 gives -150, and the walk ends once
		// progress reaches 150.
		m_actorWalkLength=(int)(m_actorTargetWalkX-m_actorStartWalkX);
	}
	public final int p_OnUpdateMovement(){
		m_actorWalkProgress=m_actorWalkProgress+m_actorCurrentSpeed*c_myEngine.m_AppSpeed;
		if(m_actorMoveDir==4){
			// The comparison negates progress so that a single signed length serves both
			// directions. On arrival the X coordinate snaps to the target.
			if(-m_actorWalkProgress<=m_actorWalkLength){
				m_actorState=1;
				m_actorCoordX=m_actorTargetWalkX;
				m_CowCurrentTime=c_myEngine.m_AppTime2;
				p_StopSprite();
			}else{
				m_actorCoordX=m_actorStartWalkX-m_actorWalkProgress;
			}
		}else{
			if(m_actorMoveDir==2){
				if(m_actorWalkProgress>=m_actorWalkLength){
					m_actorState=1;
					m_actorCoordX=m_actorTargetWalkX;
					m_CowCurrentTime=c_myEngine.m_AppTime2;
					p_StopSprite();
				}else{
					m_actorCoordX=m_actorStartWalkX+m_actorWalkProgress;
				}
			}
		}
		return 0;
	}
	public final int p_SetCowAction(){
		int defaultRet=0;
		// Idle gaps run from 2200 to 4400. Here code 2, rather than 4, stops the cow and returns
		// 10. Any code other than 1 to 3 only stops the sprite.
		m_CowNextAction=c_myRandom.m_RandInteger(2200,4400);
		m_CowCurrentTime=c_myEngine.m_AppTime2;
		m_CowCurrentAction=c_myRandom.m_RandInteger(1,4);
		if(m_CowCurrentAction==1){
			p_PlaySprite(31,280,true,0);
		}else{
			if(m_CowCurrentAction==2){
				p_StopSprite();
				defaultRet=10;
			}else{
				if(m_CowCurrentAction==3){
					p_StopSprite();
					if(m_actorWatchDir==4){
						m_actorWatchDir=2;
						m_actorMoveDir=2;
					}else{
						m_actorWatchDir=4;
						m_actorMoveDir=4;
					}
				}else{
					p_StopSprite();
				}
			}
		}
		return defaultRet;
	}
	public final int p_OnUpdate(){
		if(m_IsSpritePlaying){
			p_UpdateAnimation();
		}
		// Only an idle cow checks the timer, so a walk delays the next action until arrival.
		if(m_actorState==1){
			if(c_myEngine.m_AppTime2-m_CowCurrentTime>=m_CowNextAction){
				if(p_SetCowAction()==10){
					return 10;
				}
			}
		}else{
			if(m_actorState==2){
				p_OnUpdateMovement();
			}
		}
		return 0;
	}
}
