/*
 * Describes one client by ID and name key. The image name is resolved to a graphic ID at
 * construction, so the global graphics list must already be loaded.
 */
package com.valberen.megafarmer;

class c_TClientTemplate {
	int m_clientID=0;
	String m_clientNameID="";
	int m_clientImageID=0;
	int m_clientListID=0;
	public final c_TClientTemplate m_TClientTemplate_new(int cID,String cName,String cImage){
		m_clientID=cID;
		m_clientNameID=cName;
		m_clientImageID=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(cImage);
		return this;
	}
	public final c_TClientTemplate m_TClientTemplate_new2(){
		return this;
	}
}
