/*
 * A water source whose capacity comes from the value of its template's first building step. Player
 * action 1 draws water from that amount, and the fountain switches to state 2 once it is empty.
 * p_OnUpdate advances the rotating and frame animations and shows or hides the notice as the
 * fountain is touched. p_OnRender draws the notice with a fill level of current water over
 * capacity. Only the remaining water is saved, and loading falls back to m_MaxWater, so p_Create
 * must run before p_OnLoadObject.
 */
package com.valberen.megafarmer;

class c_TBuildingFountain extends c_TBuilding {
int m_CurrentWater = 0;
int m_MaxWater = 0;
public final c_TBuildingFountain m_TBuildingFountain_new() {
	super.m_TBuilding_new();
	return this;
}
@Override
public final void p_Create(int x,c_TBuildingTemplate template){
	m_ObjectType=1;
	m_TileObjectX=x;
	m_TileObjectWidth=template.m_BuildingWidth;
	m_TemplateID=template.m_ID;
	m_BuildingCurrentStep=1;
	m_BuildingMaxStep=template.m_BuildingStepCount;
	m_BuildingAction=template.m_tmpBuildingAction;
	// Centres the sprite on the footprint: with a tile size of 32, half of 16, x=3 and width 2,
	// the result is 96+32=128.
	m_RenderX=m_TileObjectX*c_TMap.m_TileSize+m_TileObjectWidth*c_TMap.m_TileSizeHalf;
	m_RenderY=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine;
	m_ObjectTopX=m_TileObjectX*c_TMap.m_TileSize+m_TileObjectWidth*c_TMap.m_TileSize/2;
	// The notice anchor sits on the background render line, shifted by the template offset scaled
	// with the map; the cast truncates the result.
	m_ObjectTopY=(int)(bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine+template.m_NoticeOffsetY*c_TMap.m_TileScale);
	// the first building step's value is the fountain's water capacity
	m_CurrentWater=template.m_BuildingStep[m_BuildingCurrentStep-1].m_buildingValue;
	m_MaxWater=m_CurrentWater;
	m_RenderImage=template.m_BuildingStep[m_BuildingCurrentStep-1].m_buildingBackImage;
	m_CurrentState=1;
	p_InitAnimation(template);
}
@Override
public final int p_OnDailyUpdate(){
	return 0;
}
@Override
public final int p_GetCount(int value){
	return m_CurrentWater;
}
@Override
public final int p_OnPlayerAction2(int action,int value){
	int t_actionCode=action;
	// action 1 draws water; returns -1 once the fountain runs dry
	if(t_actionCode==1){
		// The water is subtracted before the check, so a draw larger than the stock is allowed.
		// For example, 3 water minus 5 gives -2, which the block below clamps to 0, setting state
		// 2 and returning -1.
		m_CurrentWater-=value;
		// The tutorial hook fires on every draw, whatever amount remains.
		if(bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
			bb_worlddata.g_GameManager.m_GameSimulation.p_CallTutorial(2,-1,-1);
		}
		if(m_CurrentWater<=0){
			m_CurrentWater=0;
			m_CurrentState=2;
			return -1;
		}
	}
	return 0;
}
@Override
public final int p_OnUpdate(){
	if(m_CurrentTouchAnimation){
		p_UpdateTouchAnimation();
	}
	// The notice follows touch only outside the tutorial; during it the notice is left as it was.
	if(m_CurrentTouched && !m_IsObjectNotice){
		if(!bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
			p_EnableNotice(5,0,0);
		}
	}else{
		if(!m_CurrentTouched && m_IsObjectNotice){
			if(!bb_worlddata.g_GameManager.m_GameSimulation.p_IsTutorial()){
				p_DisableNotice();
			}
		}
	}
	if(m_BuildingAni_SUM>0){
		m_enumUpd=0;
		while(m_enumUpd<=m_BuildingAni_SUM-1){
			if(m_BuildingAni[m_enumUpd]==1){
				// rotating animation: progress is an angle in degrees
				m_BuildingAni_PROGRESS[m_enumUpd]+=m_BuildingAni_TIME[m_enumUpd]*c_myEngine.m_AppSpeed;
				// A single subtraction keeps the angle in [0,360) as long as one update's step
				// stays below 360.
				if(m_BuildingAni_PROGRESS[m_enumUpd]>=360.0f){
					m_BuildingAni_PROGRESS[m_enumUpd]-=360.0f;
				}
			}else{
				if(m_BuildingAni[m_enumUpd]==2){
					// frame animation: progress holds the time of the last frame change
					if(c_myEngine.m_AppTime2-m_BuildingAni_PROGRESS[m_enumUpd]>m_BuildingAni_TIME[m_enumUpd]){
						m_BuildingAni_PROGRESS[m_enumUpd]=c_myEngine.m_AppTime2;
						m_BuildingAni_FRM[m_enumUpd]+=1;
						// Wraps to frame 0 after the last frame, so the frame index stays a valid
						// column of m_BuildingAni_GFX.
						if(m_BuildingAni_FRM[m_enumUpd]>=m_BuildingAni_FRMCOUNT[m_enumUpd]){
							m_BuildingAni_FRM[m_enumUpd]=0;
						}
					}
				}
			}
			m_enumUpd+=1;
		}
	}
	return 0;
}
@Override
public final int p_OnRender(){
	if(!m_ObjectHidden){
		bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_RenderImage],m_RenderX-c_TMap.m_MapOffset,m_RenderY,0.0f,c_TMap.m_TileScale,c_TMap.m_TileScale,0);
		if(m_BuildingAni_SUM>0){
			m_enumUpd=0;
			while(m_enumUpd<=m_BuildingAni_SUM-1){
				if(m_BuildingAni[m_enumUpd]==1){
					bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_BuildingAni_GFX[m_enumUpd][m_BuildingAni_FRM[m_enumUpd]]],m_RenderX+m_BuildingAni_X[m_enumUpd]-c_TMap.m_MapOffset,m_RenderY+m_BuildingAni_Y[m_enumUpd],m_BuildingAni_PROGRESS[m_enumUpd],c_TMap.m_TileScale,c_TMap.m_TileScale,0);
				}else{
					if(m_BuildingAni[m_enumUpd]==2){
						bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_BuildingAni_GFX[m_enumUpd][m_BuildingAni_FRM[m_enumUpd]]],m_RenderX+m_BuildingAni_X[m_enumUpd]-c_TMap.m_MapOffset,m_RenderY+m_BuildingAni_Y[m_enumUpd],0.0f,c_TMap.m_TileScale,c_TMap.m_TileScale,0);
					}
				}
				m_enumUpd+=1;
			}
		}
		if(m_IsObjectNotice){
			// The notice fades as the touch alpha grows, and alpha is reset to 1 afterwards so
			// later draws are unaffected.
			bb_graphics2.g_SetAlpha(1.0f-m_CurrentTouchAlpha);
			// The fill fraction is current over maximum as a float, e.g. 30/60 gives 0.5.
			bb_gameconfig.g_GameObjectAnimation.p_OnRender4(m_ObjectNoticeID,(int)(m_ObjectTopX-c_TMap.m_MapOffset),m_ObjectTopY,m_ObjectNoticeSubValue,m_ObjectNoticeSubImage,(float)m_CurrentWater/m_MaxWater,1.0f);
			bb_graphics2.g_SetAlpha(1.0f);
		}
	}
	return 0;
}
@Override
public final String p_OnSave2(c_TSaveGame saveGame){
	// Only type, template, tile x and water are written; m_CurrentState is not saved.
	return "<obj t="+String.valueOf('"')+String.valueOf(m_ObjectType)+String.valueOf('"')+" tmp="+String.valueOf('"')+String.valueOf(m_TemplateID)+String.valueOf('"')+" x="+String.valueOf('"')+String.valueOf(m_TileObjectX)+String.valueOf('"')+" water="+String.valueOf('"')+String.valueOf(m_CurrentWater)+String.valueOf('"')+" />";
}
@Override
public final int p_OnLoadObject(c_XMLNode node){
	if(node==null){
		return -1;
	}
	// A missing "water" attribute means a full fountain, which relies on m_MaxWater already being
	// set by p_Create.
	m_CurrentWater=node.p_GetAttribute3("water",m_MaxWater);
	return 0;
}
}
