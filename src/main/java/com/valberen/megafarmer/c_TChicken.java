/*
 * Animates one chicken on the world's background line. It idles, picks a random action on a timer,
 * and walks to an X coordinate on request. p_OnUpdate drives it each frame: it advances the
 * sprite, then either runs the idle timer through p_SetChickenAction (state 1) or steps the walk
 * through p_OnUpdateMovement (state 2). A walk started by p_MoveToXCoord returns the chicken to
 * state 1 on arrival and restarts the idle timer from that moment. Direction 4 moves left and 2
 * moves right.
 */
package com.valberen.megafarmer;

class c_TChicken extends c_TActor{
	int m_HenDatabaseID=0;
	int m_spPick=0;
	int m_spWing=0;
	int m_spWalk=0;
	int m_HenCurrentTime=0;
	int m_HenNextAction=0;
	int m_HenCurrentAction=-1;
	public final c_TChicken m_TChicken_new(int wareDataLink,int imgDefault,int spriteWalk,int spritePick,int spriteWing){
		super.m_TActor_new();
		m_HenDatabaseID=wareDataLink;
		m_spPick=spritePick;
		m_spWing=spriteWing;
		m_spWalk=spriteWalk;
		m_actorState=1;
		m_DefaultFrameID=imgDefault;
		m_CurrentFrameID=m_DefaultFrameID;
		m_IsSpritePlaying=false;
		// Horizontal extents relative to the actor's X: the left edge is the default image's
		// negated handle X, and the right edge adds the image width to it.
		m_actorLeftBorder=(int)(-c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_DefaultFrameID].p_HandleX());
		m_actorRightBorder=m_actorLeftBorder+c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_DefaultFrameID].p_Width();
		m_actorCoordY=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine;
		m_actorMoveDir=4;
		m_actorWatchDir=4;
		m_HenCurrentTime=c_myEngine.m_AppTime2;
		// A delay of zero makes the first idle update pick an action at once.
		m_HenNextAction=0;
		return this;
	}
	public final c_TChicken m_TChicken_new2(){
		super.m_TActor_new();
		return this;
	}
	public static c_TChicken m_CreateChicken(int wareDataLink,int imgDefault,int spriteWalk,int spritePick,int spriteWing){
		c_TChicken chicken=new c_TChicken().m_TChicken_new(wareDataLink,imgDefault,spriteWalk,spritePick,spriteWing);
		return chicken;
	}
	public final int p_GetType(){
		return 11;
	}
	public final int p_GetDataID(){
		return m_HenDatabaseID;
	}
	public final void p_MoveToXCoord(int coordX){
		m_actorWalkProgress=0.0f;
		m_actorWalkedX=0.0f;
		m_actorCurrentSpeed=120.0f;
		m_actorState=2;
		p_PlaySprite(m_spWalk,200,true,0);
		// Equal coordinates fall to the right-hand branch, giving a walk length of zero that ends
		// on the next movement update.
		if(coordX<m_actorCoordX){
			m_actorWatchDir=4;
			m_actorMoveDir=4;
		}else{
			m_actorWatchDir=2;
			m_actorMoveDir=2;
		}
		m_actorStartWalkX=m_actorCoordX;
		m_actorTargetWalkX=coordX;
		// Signed distance, negative for leftward walks: walking from 300 to 200 gives -100. Any
		// fractional part is truncated by the int cast.
		m_actorWalkLength=(int)(m_actorTargetWalkX-m_actorStartWalkX);
	}
	public final int p_OnUpdateMovement(){
		// The walk speed of 120 is scaled by the engine's speed factor on every update.
		m_actorWalkProgress=m_actorWalkProgress+m_actorCurrentSpeed*c_myEngine.m_AppSpeed;
		if(m_actorMoveDir==4){
			// Progress only grows, so a leftward walk ends once progress reaches the distance.
			// With a length of -100 it stops when progress is 100 or more, and the X coordinate
			// snaps to the exact target.
			if(-m_actorWalkProgress<=m_actorWalkLength){
				m_actorState=1;
				m_actorCoordX=m_actorTargetWalkX;
				m_HenCurrentTime=c_myEngine.m_AppTime2;
				p_StopSprite();
			}else{
				m_actorCoordX=m_actorStartWalkX-m_actorWalkProgress;
			}
		}else{
			if(m_actorMoveDir==2){
				if(m_actorWalkProgress>=m_actorWalkLength){
					m_actorState=1;
					m_actorCoordX=m_actorTargetWalkX;
					m_HenCurrentTime=c_myEngine.m_AppTime2;
					p_StopSprite();
				}else{
					m_actorCoordX=m_actorStartWalkX+m_actorWalkProgress;
				}
			}
		}
		return 0;
	}
	public final int p_SetChickenAction(){
		int defaultRet=0;
		// Each call sets a new random idle delay and a random action code. Code 3 turns the
		// chicken around, and code 4 stops it and returns 10, which p_OnUpdate passes on to its
		// caller.
		m_HenNextAction=c_myRandom.m_RandInteger(1200,3400);
		m_HenCurrentTime=c_myEngine.m_AppTime2;
		m_HenCurrentAction=c_myRandom.m_RandInteger(1,4);
		if(m_HenCurrentAction==1){
			p_PlaySprite(m_spPick,280,true,0);
		}else{
			if(m_HenCurrentAction==2){
				p_PlaySprite(m_spWing,240,true,0);
			}else{
				if(m_HenCurrentAction==3){
					p_StopSprite();
					if(m_actorWatchDir==4){
						m_actorWatchDir=2;
						m_actorMoveDir=2;
					}else{
						m_actorWatchDir=4;
						m_actorMoveDir=4;
					}
				}else{
					if(m_HenCurrentAction==4){
						p_StopSprite();
						defaultRet=10;
					}
				}
			}
		}
		return defaultRet;
	}
	public final int p_OnUpdate(){
		if(m_IsSpritePlaying){
			p_UpdateAnimation();
		}
		// Only an idle chicken checks the timer, so walking postpones the next action until it
		// arrives.
		if(m_actorState==1){
			if(c_myEngine.m_AppTime2-m_HenCurrentTime>=m_HenNextAction){
				if(p_SetChickenAction()==10){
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
