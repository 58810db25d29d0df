/*
 * Submits the game bank's m_OverallIncome as a high score under m_ScoreReportID only when
 * m_ScoreVarID is 1, the manager and bank exist and the Google service is logged in; p_Report
 * always returns true.
 */
package com.valberen.megafarmer;

class c_TGameHighscore extends Object{
	int m_ScoreVarID=0;
	String m_ScoreReportID="";
	public final c_TGameHighscore m_TGameHighscore_new(){
		return this;
	}
	public final boolean p_Report(){
		boolean f_return=true;
		if(m_ScoreVarID==1){
			if(bb_worlddata.g_GameManager!=null){
				if(bb_worlddata.g_GameManager.m_GameBank!=null){
					if(bb_app_special.g_GoogleService!=null && bb_app_special.g_GoogleService.IsLoggedIn()==true){
						bb_app_special.g_GoogleService.SubmitHighscore(m_ScoreReportID,bb_worlddata.g_GameManager.m_GameBank.m_OverallIncome);
					}
				}
			}
		}
		return f_return;
	}
}
