/*
 * Runs the game scene: update, render and back-press events go to the global game manager. One
 * static c_TAlert overlay, when enabled, is drawn on top, updated before the manager and handles
 * the back press first. The push methods enable the alert only when its init returns 1. When its
 * update returns -1, the handler notifies the linked object, destroys the alert, resets the
 * player's idle state and shows any alert queued by p_PushAlertNext. While m_CheckAndroidService
 * is set, each update also polls the Google service request state.
 */
package com.valberen.megafarmer;

class c_TGameHandler extends c_myScene{
	static boolean m_AlertEnabled;
	static c_TAlert m_GameAlert;
	boolean m_CheckAndroidService=false;
	boolean m_PushNext=false;
	String m_PushNextTextList="";
	String m_PushNextTextID="";
	int m_CurrentScreenValue=0;
	String m_CurrentAlertList="";
	public final void p_PushAlert(String t_list,String t_ID,c_TObject t_obj){
		if(m_GameAlert.p_OnAlertInit(t_list,t_ID)==1){
			m_AlertEnabled=true;
			if(t_obj!=null){
				m_GameAlert.m_AlertObjectLink=t_obj;
			}
			m_GameAlert.p_OnStart();
			m_GameAlert.p_OnListenerClear();
		}else{
			bb_std_lang.print("Alert Error");
		}
	}
	/**
	 * Back goes to an open alert first; otherwise the app ends only when the game manager returns
	 * -10.
	 */
	public final int p_OnBackPressed(){
		if(m_AlertEnabled==true && m_GameAlert!=null){
			m_GameAlert.p_OnBackPressed();
		}else{
			if(bb_worlddata.g_GameManager!=null){
				if(bb_worlddata.g_GameManager.p_OnBackPressed()==-10){
					bb_app.g_EndApp();
				}
			}
		}
		return 0;
	}
	public final int p_OnSuspend(){
		c_myEngine.m_EngineVar.p_SaveVars(false);
		return 0;
	}
	public final int p_OnResume(){
		bb_gameconfig.g_GameInApp.p_Reconnect();
		return 0;
	}
	@Override public final void p_OnCreate(){
		m_GameAlert=(new c_TAlert().m_TAlert_new());
		bb_gameconfig.g_GameParticle=(new c_myParticleManager().m_myParticleManager_new());
		m_CurrentAlertList="game_text";
	}
	/**
	 * Ignores t_textList: the path is always looked up in the game_text list by t_textID.
	 */
	public final String p_GetTextFile(String t_textList,String t_textID){
		String f_return="";
		String t_path=bb_gameconfig.g_GameEngine.p_GetTextPath("game_text",t_textID,"");
		f_return=bb_textfunction.g_fnCleanText(bb_app.g_LoadString(t_path));
		return f_return;
	}
	public final void p_PushAlertWithText(String t_head,String t_info,int t_textALIGN){
		if(m_GameAlert.p_OnAlertInitWithText(t_head,t_info,t_textALIGN)==1){
			m_AlertEnabled=true;
			m_GameAlert.p_OnStart();
			m_GameAlert.p_OnListenerClear();
		}
	}
	/**
	 * Sets the listener before p_OnStart and, unlike the other push methods, does not call
	 * p_OnListenerClear.
	 */
	public final void p_PushAlertWithListener(String t_list,String t_ID,c_TGameListener t_listener){
		if(m_GameAlert.p_OnAlertInit(t_list,t_ID)==1){
			m_GameAlert.p_OnSetListener(t_listener);
			m_GameAlert.p_OnStart();
			m_AlertEnabled=true;
		}
	}
	public final void p_PushAlertWithEditedText(String t_head,c_TObject t_obj){
		if(m_GameAlert.p_OnAlertInitWithEditedText(t_head)==1){
			m_AlertEnabled=true;
			if(t_obj!=null){
				m_GameAlert.m_AlertObjectLink=t_obj;
			}
			m_GameAlert.p_OnStart();
			m_GameAlert.p_OnListenerClear();
		}else{
			bb_std_lang.print("Alert Error");
		}
	}
	@Override public final void p_OnUpdate(){
		// Polling codes: -1 stops, and 0 hides ads and keeps polling. 2 and 3 store googleservice
		// as true or false and save the vars. 1 and any other value stop polling and reset the
		// request state.
		if(m_CheckAndroidService==true){
			if(bb_app_special.g_GoogleService!=null){
				int t_result=bb_app_special.g_GoogleService.GetRequestState();
				if(t_result==-1){
					m_CheckAndroidService=false;
				}else{
					if(t_result==0){
						bb_app_special.g_HideAppAds();
					}else{
						if(t_result==1){
							m_CheckAndroidService=false;
							bb_app_special.g_GoogleService.ResetRequestState();
						}else{
							if(t_result==2){
								m_CheckAndroidService=false;
								c_myEngine.m_EngineVar.p_SetVar("googleservice",true);
								c_myEngine.m_EngineVar.p_SaveVars(false);
								bb_app_special.g_GoogleService.ResetRequestState();
							}else{
								if(t_result==3){
									m_CheckAndroidService=false;
									c_myEngine.m_EngineVar.p_SetVar("googleservice",false);
									c_myEngine.m_EngineVar.p_SaveVars(false);
									bb_app_special.g_GoogleService.ResetRequestState();
								}else{
									m_CheckAndroidService=false;
									bb_app_special.g_GoogleService.ResetRequestState();
								}
							}
						}
					}
				}
			}
		}
		if(m_AlertEnabled==true){
			int t_1=m_GameAlert.p_OnUpdate();
			if(t_1==-1){
				if(m_GameAlert.m_AlertObjectLink!=null){
					m_GameAlert.m_AlertObjectLink.p_OnAlertQuit();
					m_GameAlert.m_AlertObjectLink=null;
				}
				m_AlertEnabled=false;
				m_GameAlert.p_OnDestroy();
				if(bb_worlddata.g_GameManager!=null){
					if(bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer!=null){
						bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.p_ResetIdle();
					}
				}
				// The flag is cleared before the push, so the queued alert is shown once, after
				// the finished alert is destroyed, and it has no linked object.
				if(m_PushNext==true){
					m_PushNext=false;
					p_PushAlert(m_PushNextTextList,m_PushNextTextID,null);
				}
			}
		}
		// Runs even while an alert is showing, and needs g_GameManager to be set already.
		m_CurrentScreenValue=bb_worlddata.g_GameManager.p_OnUpdate();
	}
	public final void p_OnStart(){
		bb_worlddata.g_GameManager.p_OnStartMainMenu();
	}

	@Override public final void p_OnRender2(float time){
		bb_worlddata.g_GameManager.p_OnRender();
		if(m_AlertEnabled==true){
			m_GameAlert.p_OnRender();
		}
	}
	@Override
	public final void p_OnExit() {
	}

	public final c_TGameHandler m_TGameHandler_new(){
		super.m_myScene_new();
		return this;
	}
	public final void p_EnableCheckGoogleService(){
		m_CheckAndroidService=true;
	}
	public final void p_EnableAlertLink(c_TGameScreen t_scene){
		if(m_GameAlert!=null){
			m_GameAlert.p_LinkWithScreen(t_scene);
		}
	}
	public final void p_DisableAlertLink(){
		if(m_GameAlert!=null){
			m_GameAlert.p_UnlinkWithScreen();
		}
	}
	/**
	 * Only one alert can be queued; a later call overwrites the earlier list and id.
	 */
	public final void p_PushAlertNext(String t_list,String t_ID){
		m_PushNext=true;
		m_PushNextTextID=t_ID;
		m_PushNextTextList=t_list;
	}
}
