/*
 * A mailbox linked at creation to a message box from the simulation's message system. Actions 1
 * and 2 switch the building to level 2 or level 1, action 3 returns 1 while a message is waiting,
 * and action 4 reads that message. Quitting an alert resets the building to level 1 and marks the
 * message as read.
 */
package com.valberen.megafarmer;

class c_TBuildingMailBox extends c_TBuilding {
c_TMessageBox m_MessageBox = null;
public final c_TBuildingMailBox m_TBuildingMailBox_new() {
	super.m_TBuilding_new();
	return this;
}
@Override
public final void p_Create(int x,c_TBuildingTemplate template){
	m_ObjectType=1;
	m_MessageBox=bb_worlddata.g_GameManager.m_GameSimulation.m_SimMessageSystem.p_GetMessageBox(this);
	m_TileObjectX=x;
	m_TileObjectWidth=template.m_BuildingWidth;
	m_TemplateID=template.m_ID;
	m_BuildingCurrentStep=1;
	m_BuildingMaxStep=template.m_BuildingStepCount;
	m_BuildingAction=template.m_tmpBuildingAction;
	m_RenderX=m_TileObjectX*c_TMap.m_TileSize+m_TileObjectWidth*c_TMap.m_TileSizeHalf;
	m_RenderY=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine;
	m_RenderImage=template.m_BuildingStep[m_BuildingCurrentStep-1].m_buildingBackImage;
	m_CurrentState=0;
}
@Override
public final int p_OnPlayerAction2(int action,int value){
	int t_actionCode=action;
	if(t_actionCode==1){
		p_UpgradeToLevel(2);
	}else{
		if(t_actionCode==2){
			p_UpgradeToLevel(1);
		}else{
			if(t_actionCode==3){
				// reports 1 while a message is waiting
				if(m_MessageBox!=null && !m_MessageBox.p_IsFree()){
					return 1;
				}
			}else{
				if(t_actionCode==4){
					if(m_MessageBox!=null && !m_MessageBox.p_IsFree()){
						// The message is read only when the box exists and is not free, so an
						// empty box ignores action 4.
						m_MessageBox.p_ReadMessage(this);
					}
				}
			}
		}
	}
	return 0;
}
@Override
public final int p_OnUpdate(){
	return 0;
}
@Override
public final int p_OnDailyUpdate(){
	return 0;
}
@Override
public final int p_GetCount(int value){
	return 0;
}
@Override
public final int p_OnAlertQuit(){
	// Without a linked box, quitting an alert changes nothing.
	if(m_MessageBox!=null){
		p_OnPlayerAction2(2,0);
		m_MessageBox.p_OnMessageRead();
	}
	return 0;
}
}
