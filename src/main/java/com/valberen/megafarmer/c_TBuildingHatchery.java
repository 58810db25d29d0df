/*
 * A hatchery that cycles through empty, hatching and ready states. Action 1 starts hatching from
 * empty, each daily update counts m_InputTime until it reaches 14 and the hatchery is ready, and
 * action 2 collects and empties it. Actions 3 and 4 report the input and output ware ids taken
 * from the template. p_SetHatcheryState is the one place that sets state, building step and the
 * timer reset, and it rebuilds the animation each time. The notice is shown only while the
 * hatchery is ready.
 */
package com.valberen.megafarmer;

class c_TBuildingHatchery extends c_TBuilding {
int m_EggWareID = 0;
int m_ChickenWareID = 0;
int m_InputTime = 0;
public final c_TBuildingHatchery m_TBuildingHatchery_new() {
	super.m_TBuilding_new();
	return this;
}
// state 1: empty, 2: hatching (counts days), 3: ready to collect
public final void p_SetHatcheryState(int state,c_TBuildingTemplate template){
	c_TBuildingTemplate t_template=template;
	// Callers other than p_Create pass null, so the template is looked up again from m_TemplateID.
	if(t_template==null){
		t_template=bb_worlddata.g_GameManager.m_GameTemplate.p_GetBuildingTemplateById(m_TemplateID);
	}
	m_CurrentState=state;
	if(m_CurrentState==1){
		m_BuildingCurrentStep=1;
	}else{
		if(m_CurrentState==2){
			m_BuildingCurrentStep=2;
			m_InputTime=0;
		}else{
			if(m_CurrentState==3){
				m_BuildingCurrentStep=3;
				m_InputTime=0;
			}
		}
	}
	// Animations are rebuilt because the building step has just changed.
	p_InitAnimation(t_template);
}
@Override
public final void p_Create(int x,c_TBuildingTemplate template){
	m_ObjectType=1;
	m_TileObjectX=x;
	m_TileObjectWidth=template.m_BuildingWidth;
	m_TemplateID=template.m_ID;
	m_EggWareID=template.m_BuildingNeedWare;
	m_ChickenWareID=template.m_BuildingProduceWare;
	m_BuildingCurrentStep=1;
	m_BuildingMaxStep=template.m_BuildingStepCount;
	m_BuildingAction=template.m_tmpBuildingAction;
	m_RenderX=m_TileObjectX*c_TMap.m_TileSize+m_TileObjectWidth*c_TMap.m_TileSizeHalf;
	m_RenderY=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine;
	m_ObjectTopX=m_TileObjectX*c_TMap.m_TileSize+m_TileObjectWidth*c_TMap.m_TileSizeHalf;
	m_ObjectTopY=(int)(bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine+template.m_NoticeOffsetY*c_TMap.m_TileScale);
	// The image is taken from step 1 here; p_SetHatcheryState changes only the step index, the
	// timer and the animation.
	m_RenderImage=template.m_BuildingStep[m_BuildingCurrentStep-1].m_buildingBackImage;
	m_BuildingHasFront=false;
	p_SetHatcheryState(1,template);
}
@Override
public final int p_OnUpdate(){
	// Runs the base update first, so the shared touch and animation handling happens before the
	// notice is toggled.
	super.p_OnUpdate();
	if(m_CurrentState==3){
		if(!m_IsObjectNotice){
			p_EnableNotice(1,0,0);
		}
	}else{
		if(m_IsObjectNotice){
			p_DisableNotice();
		}
	}
	return 0;
}
@Override
public final int p_OnDailyUpdate(){
	if(m_CurrentState==2){
		m_InputTime+=1;
		// Counting starts at 0 on entering state 2, so the 14th daily update makes the hatchery
		// ready.
		if(m_InputTime>=14){
			p_SetHatcheryState(3,null);
		}
	}
	return 0;
}
@Override
public final int p_OnPlayerAction2(int action,int value){
	int t_actionCode=action;
	if(t_actionCode==1){
		if(m_CurrentState==1){
			p_SetHatcheryState(2,null);
		}else{
			return -1;
		}
	}else{
		if(t_actionCode==2){
			if(m_CurrentState==3){
				p_SetHatcheryState(1,null);
			}else{
				return -1;
			}
		}else{
			if(t_actionCode==3){
				return m_EggWareID;
			}else{
				if(t_actionCode==4){
					return m_ChickenWareID;
				}
			}
			return 0;
		}
	}
	return 1;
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
			bb_graphics2.g_SetAlpha(1.0f-m_CurrentTouchAlpha);
			// Unlike the fountain, the notice is always drawn fully filled.
			bb_gameconfig.g_GameObjectAnimation.p_OnRender4(m_ObjectNoticeID,(int)(m_ObjectTopX-c_TMap.m_MapOffset),m_ObjectTopY,m_ObjectNoticeSubValue,m_ObjectNoticeSubImage,1.0f,1.0f);
			bb_graphics2.g_SetAlpha(1.0f);
		}
	}
	return 0;
}
@Override
public final String p_OnSave2(c_TSaveGame saveGame){
	return "<obj t="+String.valueOf('"')+String.valueOf(m_ObjectType)+String.valueOf('"')+" tmp="+String.valueOf('"')+String.valueOf(m_TemplateID)+String.valueOf('"')+" x="+String.valueOf('"')+String.valueOf(m_TileObjectX)+String.valueOf('"')+" state="+String.valueOf('"')+String.valueOf(m_CurrentState)+String.valueOf('"')+" timer="+String.valueOf('"')+String.valueOf(m_InputTime)+String.valueOf('"')+" />";
}
@Override
public final int p_OnLoadObject(c_XMLNode node){
	if(node==null){
		return -1;
	}
	m_CurrentState=node.p_GetAttribute3("state",1);
	// The state is applied first because p_SetHatcheryState zeroes m_InputTime; the saved timer is
	// restored only afterwards.
	p_SetHatcheryState(m_CurrentState,null);
	m_InputTime=node.p_GetAttribute3("timer",0);
	return 0;
}
}
