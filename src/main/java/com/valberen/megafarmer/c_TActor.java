/*
 * Base actor that keeps a horizontal world position with left and right extent offsets, plus a
 * frame-by-frame sprite animation. p_PlaySprite looks up a sprite in the shared sprite table and
 * resets the frame counters. p_UpdateAnimation then advances those counters by the engine cycle
 * time, and p_OnRender draws the current frame shifted by the map offset. p_CheckPositionOnScreen
 * grades the actor's extent against scene, update and screen bounds; the other hooks return fixed
 * defaults unless overridden.
 */
package com.valberen.megafarmer;

class c_TActor{
	int m_DefaultFrameID;
	int m_CurrentFrameID;
	boolean m_IsSpritePlaying;
	int m_actorTileX;
	int m_actorState;
	float m_actorWalkedX;
	float m_actorWalkProgress;
	int m_actorRootTileX;
	float m_actorCoordY;
	float m_actorCoordX;
	int m_actorWidth;
	boolean m_actorAllowAction;
	float m_actorCurrentSpeed;
	int m_actorMoveDir;
	int m_actorWatchDir;
	int m_actorLastUpdate;
	int m_actorLeftBorder;
	int m_actorRightBorder;
	int m_CurrentSprite;
	int m_CurrentFrameRepeat;
	int m_FrameRepeatTimes;
	boolean m_FrameLoop;
	int m_FrameDuration;
	int m_CurrentFrameTime;
	int m_MaxFrames;
	int m_CurrentFrame;
	int m_actorListID;
	int m_actorSubState;
	int m_actorNextMoveDir;
	int m_actorTargetTileX;
	float m_actorStartWalkX;
	float m_actorTargetWalkX;
	int m_actorWalkLength;
	int m_actorLastUpdateCycle;
	c_TActor(){
		m_DefaultFrameID=0;
		m_CurrentFrameID=0;
		m_IsSpritePlaying=false;
		m_actorTileX=0;
		m_actorState=0;
		m_actorWalkedX=.0f;
		m_actorWalkProgress=.0f;
		m_actorRootTileX=0;
		m_actorCoordY=.0f;
		m_actorCoordX=.0f;
		m_actorWidth=0;
		m_actorAllowAction=false;
		m_actorCurrentSpeed=.0f;
		m_actorMoveDir=0;
		// Move direction starts at 0, not 4, so p_OnRender draws the actor mirrored until
		// m_actorMoveDir is set to 4.
		m_actorWatchDir=4;
		m_actorLastUpdate=0;
		m_actorLeftBorder=0;
		m_actorRightBorder=0;
		m_CurrentSprite=0;
		m_CurrentFrameRepeat=0;
		m_FrameRepeatTimes=0;
		m_FrameLoop=false;
		m_FrameDuration=0;
		m_CurrentFrameTime=0;
		m_MaxFrames=0;
		m_CurrentFrame=0;
		m_actorListID=0;
		m_actorSubState=-1;
		m_actorNextMoveDir=0;
		m_actorTargetTileX=0;
		m_actorStartWalkX=.0f;
		m_actorTargetWalkX=.0f;
		m_actorWalkLength=0;
		m_actorLastUpdateCycle=0;
	}
	public final c_TActor m_TActor_new(){
		return this;
	}
	public int p_GetType(){
		return 0;
	}
	public int p_GetDataID(){
		return -1;
	}
	/**
	 * The restart is skipped while a sprite plays and m_CurrentSprite equals id. If p_GetSprite
	 * gives -1, no field changes. Playing starts only when p_GetFrameLength does not return -1.
	 */
	public final int p_PlaySprite(int id,int speed,boolean waitCompleteCourse,int loopSum){
		if(m_IsSpritePlaying && m_CurrentSprite==id){
		}else{
			int l_Sprite=c_TGameGraphic.m_GameGFX.m_gfxList.m_SpriteTmp.p_GetSprite(id);
			if(l_Sprite!=-1){
				m_CurrentSprite=l_Sprite;
				m_CurrentFrameRepeat=0;
				m_FrameRepeatTimes=loopSum;
				m_FrameLoop=waitCompleteCourse;
				m_FrameDuration=speed;
				m_CurrentFrameTime=0;
				m_MaxFrames=c_TGameGraphic.m_GameGFX.m_gfxList.m_SpriteTmp.p_GetFrameLength(m_CurrentSprite);
				if(m_MaxFrames!=-1){
					m_CurrentFrame=0;
					m_CurrentFrameID=c_TGameGraphic.m_GameGFX.m_gfxList.m_SpriteTmp.m_frm[m_CurrentSprite][m_CurrentFrame];
					m_IsSpritePlaying=true;
				}
			}
		}
		return 0;
	}
	public int p_OnRender(){
		// Direction 4 uses the positive tile scale; any other direction passes a negative x scale,
		// which mirrors the image horizontally.
		if(m_actorMoveDir==4){
			bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_CurrentFrameID],(m_actorCoordX-(float)c_TMap.m_MapOffset),m_actorCoordY,.0f,c_TMap.m_TileScale,c_TMap.m_TileScale,0);
		}else{
			bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_CurrentFrameID],(m_actorCoordX-(float)c_TMap.m_MapOffset),m_actorCoordY,.0f,-1.0f*c_TMap.m_TileScale,c_TMap.m_TileScale,0);
		}
		return 0;
	}
	public int p_OnUpdateMovement(){
		return 0;
	}
	public int p_OnAction(int id,int data){
		return 0;
	}
	public boolean p_IsBuildActor(){
		return false;
	}
	public int p_OnUpdate(){
		return 0;
	}
	/**
	 * Returns 1 only on the call that ends a non-looping run, otherwise 0. Frame time resets to
	 * zero rather than keeping the overshoot, so one call advances at most one frame.
	 */
	public final int p_UpdateAnimation(){
		int l_RetStatus=0;
		if(m_IsSpritePlaying){
			m_CurrentFrameTime+=c_myEngine.m_AppCyklus;
			if(m_CurrentFrameTime>=m_FrameDuration){
				m_CurrentFrameTime=0;
				m_CurrentFrame+=1;
				if(m_CurrentFrame>=m_MaxFrames){
					if(m_FrameLoop){
						m_CurrentFrame=0;
					}else{
						// loopSum counts extra passes. With 2, the repeat counter goes 0 to 1 to
						// 2, restarting each time; then 2<2 fails, so the sprite plays three times
						// in all.
						if(m_FrameRepeatTimes>0 && m_CurrentFrameRepeat<m_FrameRepeatTimes){
							m_CurrentFrameRepeat+=1;
							m_CurrentFrame=0;
						}else{
							m_IsSpritePlaying=false;
							m_CurrentFrameID=m_DefaultFrameID;
							return 1;
						}
					}
				}
				m_CurrentFrameID=c_TGameGraphic.m_GameGFX.m_gfxList.m_SpriteTmp.m_frm[m_CurrentSprite][m_CurrentFrame];
			}
		}
		return l_RetStatus;
	}
	public int p_OnQuit(){
		return -1;
	}
	public int p_GetValue(int id){
		return 0;
	}
	public final void p_StopSprite(){
		m_CurrentFrameID=m_DefaultFrameID;
		m_IsSpritePlaying=false;
	}
	public void p_StopMovement(){
	}
	public int p_GetCoordX(){
		return (int)m_actorCoordX;
	}
	public final void p_SetCoordX(int x){
		m_actorCoordX=(float)x;
	}
	public void p_MoveToXCoord(int x){
	}
	// -2: outside the scene ends, -1: outside the update border, 1/2: within the update border
	public final int p_CheckPositionOnScreen(int Xleft,int Xright,int offset_left,int offset_right){
		// Example: scene 0 to 5000, update border 36 to 964 (map offset 100, width 800, border
		// 64), extent 940 to 960. It passes both border tests, but 940 > 900 gives 1. The screen
		// test is strict, so an extent touching the screen edge stays 2.
		int l_Position=2;
		if(m_actorCoordX+(float)m_actorLeftBorder>=(float)Xright || m_actorCoordX+(float)m_actorRightBorder<=(float)Xleft){
			l_Position=-2;
		}else{
			if(m_actorCoordX+(float)m_actorLeftBorder>=(float)(offset_right) || m_actorCoordX+(float)m_actorRightBorder<=(float)(offset_left)){
				l_Position=-1;
			}else{
				if(m_actorCoordX+(float)m_actorLeftBorder>(float)(c_TMap.m_MapOffset+c_myEngine.m_ResX) || m_actorCoordX+(float)m_actorRightBorder<(float)(c_TMap.m_MapOffset)){
					l_Position=1;
				}
			}
		}
		return l_Position;
	}
}
