/*
 * A building that hands its work to a c_TProduction built from the template's action. Each frame
 * it polls the production, and a positive result shows the notice. Daily updates are forwarded to
 * the production unchanged. Saving nests the production's own XML inside the object element, and
 * loading sends each child "p" node either to the production slots or to its stock.
 */
package com.valberen.megafarmer;

class c_TBuildingProduction extends c_TBuilding {
c_TProduction m_productionLink = null;
public final c_TBuildingProduction m_TBuildingProduction_new() {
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
	m_RenderX=m_TileObjectX*c_TMap.m_TileSize+m_TileObjectWidth*c_TMap.m_TileSizeHalf;
	m_RenderY=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine;
	m_RenderImage=template.m_BuildingStep[m_BuildingCurrentStep-1].m_buildingBackImage;
	// The production object exists only after p_Create, and the update, save and load methods all
	// dereference it.
	m_productionLink=(new c_TProduction()).m_TProduction_new(m_BuildingAction);
	m_ObjectTopX=m_TileObjectX*c_TMap.m_TileSize+m_TileObjectWidth*c_TMap.m_TileSize/2;
	m_ObjectTopY=(int)(bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine+template.m_NoticeOffsetY*c_TMap.m_TileScale);
	p_InitAnimation(template);
}
@Override
public final int p_OnUpdate(){
	super.p_OnUpdate();
	int t_state=m_productionLink.p_OnUpdate();
	// Any positive state from the production counts as ready; zero or a negative state hides the
	// notice.
	if(t_state>0){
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
	m_productionLink.p_OnDailyUpdate();
	return 0;
}
@Override
public final int p_GetCount(int value){
	return 0;
}
@Override
public final int p_OnPlayerAction2(int action,int value){
	return 0;
}
@Override
public final c_TProduction p_GetProduction(){
	return m_productionLink;
}
@Override
public final String p_OnSave2(c_TSaveGame saveGame){
	String t_saveText="";
	// The opening tag ends with ">" rather than "/>", because the production's XML is nested
	// inside and the element is closed below.
	t_saveText=t_saveText+"<obj t="+String.valueOf('"')+String.valueOf(m_ObjectType)+String.valueOf('"')+" tmp="+String.valueOf('"')+String.valueOf(m_TemplateID)+String.valueOf('"')+" x="+String.valueOf('"')+String.valueOf(m_TileObjectX)+String.valueOf('"')+" >"+String.valueOf('\n');
	t_saveText=t_saveText+m_productionLink.p_OnSave()+String.valueOf('\n');
	return t_saveText+String.valueOf('\t')+String.valueOf('\t')+"</obj>"+String.valueOf('\n');
}
@Override
public final int p_OnLoadObject(c_XMLNode node){
	if(node==null){
		return -1;
	}
	// child "p" nodes hold either production slots or the stock
	c_XMLNode t_childNode=node.p_GetChild2("p");
	// The loop ends on the validity flag of the returned node rather than on null; "p" nodes with
	// any other id are skipped.
	while(t_childNode.m_valid){
		String t_id=t_childNode.p_GetAttribute5("id","");
		if(t_id.compareTo("slot")==0){
			m_productionLink.p_OnLoad(t_childNode);
		}else{
			if(t_id.compareTo("stock")==0){
				m_productionLink.m_productionStock.p_OnLoad(t_childNode);
			}
		}
		t_childNode=t_childNode.p_GetNextSibling("");
	}
	return 0;
}
}
