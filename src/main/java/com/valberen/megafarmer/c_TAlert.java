/*
 * Runs a modal alert screen that shows multi-page text from a c_TTextReader over a dimmed backdrop
 * and reports yes/no answers. Setup goes in this order: m_TAlert_new creates the reader,
 * p_InitLayout builds m_AlertGui, one of the p_OnAlertInit methods fills the reader, and p_OnStart
 * resets to page 1 and draws it. Each p_OnUpdate turns a touch or a back press into a confirm
 * callback and a page step. It returns -1 when the last page is passed or an attached listener
 * finishes, and 0 otherwise. Confirm results go to the linked screen if one is set, else to the
 * game manager.
 */
package com.valberen.megafarmer;

class c_TAlert extends c_TGameScreen
{
	boolean m_AlertBack;
	c_TTextReader m_CurrentText;
	c_TObject m_AlertObjectLink;
	int m_CurrentSite;
	int m_MaxSite;
	c_myGuiManager m_AlertGui;
	int m_CurrentTextFloat;
	int m_AlertGuiConfirm;
	c_TGameListener m_AlertListen;
	c_TGameScreen m_AlertConfirmScreen;
	int m_AlertGuiEvent;
	public c_TAlert()
	{
		m_AlertBack=false;
		m_CurrentText=null;
		m_AlertObjectLink=null;
		m_CurrentSite=0;
		m_MaxSite=0;
		m_AlertGui=null;
		m_CurrentTextFloat=0;
		m_AlertGuiConfirm=-1;
		m_AlertListen=null;
		m_AlertConfirmScreen=null;
		m_AlertGuiEvent=0;
	}
	/**
	 * Only sets a flag; the press is handled on the next p_OnUpdate, which treats it like "no" and
	 * moves on a page.
	 */
	public final int p_OnBackPressed(){
		m_AlertBack=true;
		return 0;
	}
	/**
	 * Clears pending touches so the tap that opened the alert is not read as a button press, then
	 * loads the text; returns 1 on success and 0 if loading fails.
	 */
	public final int p_OnAlertInit(String t_filename,String t_alias){
		c_myEngine.m_EngineTouch.p_ClearTouch(0);
		m_AlertBack=false;
		if(!m_CurrentText.p_Load(bb_gameconfig.g_GameEngine.p_GetTextPath(t_filename,t_alias,""),"")){
			return 0;
		}
		return 1;
	}
	/**
	 * The formatter is chosen by float code: 0 default, 1 left, 2 right; any other code leaves the
	 * current formatter in place.
	 */
	public final void p_UpdateFloat(){
		if(m_CurrentTextFloat==0){
			m_AlertGui.p_SetObjectFormatter("alert_txt","f_default");
		}else{
			if(m_CurrentTextFloat==1){
				m_AlertGui.p_SetObjectFormatter("alert_txt","f_leftfloat");
			}else{
				if(m_CurrentTextFloat==2){
					m_AlertGui.p_SetObjectFormatter("alert_txt","f_rightfloat");
				}
			}
		}
	}
	/**
	 * Redraws the current page: everything is disabled first, then groups 1 and 2 and the page's
	 * optional images are enabled; the formatter is swapped only when the float code differs from
	 * the last page shown.
	 */
	public final void p_UpdateAlert(){
		int t_pos=0;
		m_AlertGui.p_DisableAll();
		m_AlertGui.p_EnableObjectGroup(1,false);
		m_AlertGui.p_EnableObjectGroup(2,false);
		if(m_CurrentTextFloat!=m_CurrentText.m_SiteText.p_GetFloat(m_CurrentSite)){
			m_CurrentTextFloat=m_CurrentText.m_SiteText.p_GetFloat(m_CurrentSite);
			p_UpdateFloat();
		}
		m_AlertGui.p_SetObjectValue("alert_head",m_CurrentText.m_SiteText.p_GetHead(m_CurrentSite));
		m_AlertGui.p_SetObjectValue3("alert_txt",m_CurrentText.m_SiteText.p_GetTextAlign(m_CurrentSite));
		m_AlertGui.p_SetObjectValue("alert_txt",m_CurrentText.m_SiteText.p_GetText(m_CurrentSite));
		// A symbol ID of -1 falls back to the "notice_ready" graphic.
		if(m_CurrentText.m_SiteText.p_GetSymbolID(m_CurrentSite)!=-1){
			m_AlertGui.p_SetObjectImage("alert_head_symbol",c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_CurrentText.m_SiteText.p_GetSymbolID(m_CurrentSite)],-1);
		}else{
			m_AlertGui.p_SetObjectImage("alert_head_symbol",c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("notice_ready"),-1);
		}
		// Side images show only on floated pages; t_pos picks the slot coordinates, e.g. float 2
		// places image 1 at "img1_pos2".
		if(m_CurrentTextFloat!=0){
			t_pos=0;
			if(m_CurrentTextFloat==1){
				t_pos=1;
			}else{
				if(m_CurrentTextFloat==2){
					t_pos=2;
				}
			}
			if(m_CurrentText.m_SiteText.p_GetSiteImage(0,m_CurrentSite)!=-1){
				m_AlertGui.p_EnableObject("alert_img1");
				m_AlertGui.p_SetObjectPosition("alert_img1",m_AlertGui.p_GetObjectCoordX("img1_pos"+String.valueOf(t_pos)),m_AlertGui.p_GetObjectCoordY("img1_pos"+String.valueOf(t_pos)));
				m_AlertGui.p_SetObjectImage("alert_img1",c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_CurrentText.m_SiteText.p_GetSiteImage(0,m_CurrentSite)],-1);
			}
			if(m_CurrentText.m_SiteText.p_GetSiteImage(1,m_CurrentSite)!=-1){
				m_AlertGui.p_EnableObject("alert_img2");
				m_AlertGui.p_SetObjectPosition("alert_img2",m_AlertGui.p_GetObjectCoordX("img2_pos"+String.valueOf(t_pos)),m_AlertGui.p_GetObjectCoordY("img2_pos"+String.valueOf(t_pos)));
				m_AlertGui.p_SetObjectImage("alert_img2",c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[m_CurrentText.m_SiteText.p_GetSiteImage(1,m_CurrentSite)],-1);
			}
		}
		// A confirm ID of -1 means the page asks no question, so the "no" button is hidden.
		m_AlertGuiConfirm=m_CurrentText.m_SiteText.p_GetConfirm(m_CurrentSite);
		if(m_AlertGuiConfirm==-1){
			m_AlertGui.p_DisableObject("alert_no");
			m_AlertGui.p_DisableObject("alert_no_image");
		}
		// While a listener is attached, the listener decides when the alert ends, so the "yes"
		// button is hidden.
		if(m_AlertListen!=null){
			m_AlertGui.p_DisableObject("alert_yes");
			m_AlertGui.p_DisableObject("alert_yes_image");
		}
	}
	public final void p_OnStart(){
		// Pages are counted from 1, so the valid range is 1 to m_MaxSite inclusive.
		m_CurrentSite=1;
		m_MaxSite=m_CurrentText.p_GetSiteCount();
		m_AlertBack=false;
		bb_app_special.g_HideAppAds();
		p_UpdateAlert();
	}
	public final void p_OnListenerClear(){
		if(m_AlertListen!=null){
			m_AlertListen=null;
		}
	}
	/**
	 * t_state is 1 for yes and 2 for no or back, and is passed along with the page's confirm ID.
	 */
	public final void p_OnPushedConfirm(int t_state){
		if(m_AlertConfirmScreen!=null){
			m_AlertConfirmScreen.p_OnAlertConfirm(t_state,m_AlertGuiConfirm);
		}else{
			bb_worlddata.g_GameManager.p_OnAlertConfirm(t_state,m_AlertGuiConfirm);
		}
	}
	/**
	 * Returns false when already on the last page, which callers turn into -1 to close the alert.
	 */
	public final boolean p_AlertNext(){
		if(m_CurrentSite>=m_MaxSite){
			return false;
		}else{
			m_CurrentSite+=1;
			p_UpdateAlert();
			return true;
		}
	}
	public final int p_OnUpdate(){
		c_myEngine.m_EngineTouch.p_TranslateTouchByGui(m_AlertGui);
		m_AlertGui.p_OnUpdate();
		c_myEngine.m_EngineTouch.p_ClearTouch(0);
		// With a listener attached, back presses are discarded and only the listener can close the
		// alert.
		if(m_AlertListen!=null){
			if(m_AlertBack){
				m_AlertBack=false;
			}
			m_AlertListen.p_OnUpdate();
			if(m_AlertListen.p_HasFinished()){
				c_myEngine.m_EngineTouch.p_ClearTouch(0);
				m_AlertListen.p_OnClose();
				m_AlertListen=null;
				return -1;
			}
		}
		// Back acts as "no": it sends state 2 if the page asks a question, then advances or
		// closes.
		if(m_AlertBack){
			m_AlertBack=false;
			if(m_AlertGuiConfirm!=-1){
				p_OnPushedConfirm(2);
			}
			if(p_AlertNext()){
				c_myEngine.m_EngineTouch.p_ClearTouch(0);
				return 0;
			}else{
				c_myEngine.m_EngineTouch.p_ClearTouch(0);
				return -1;
			}
		}
		// Only event 1 on "alert_yes" or "alert_no" is handled; other events fall through and
		// return 0.
		m_AlertGuiEvent=m_AlertGui.p_GetGuiEvent();
		if(m_AlertGuiEvent>0){
			if(m_AlertGuiEvent==1){
				String t_ev=m_AlertGui.m_GuiEventObject;
				if(t_ev.compareTo("alert_yes")==0){
					if(m_AlertGuiConfirm!=-1){
						p_OnPushedConfirm(1);
					}
					if(p_AlertNext()){
						return 0;
					}else{
						c_myEngine.m_EngineTouch.p_ClearTouch(0);
						return -1;
					}
				}else{
					if(t_ev.compareTo("alert_no")==0){
						if(m_AlertGuiConfirm!=-1){
							p_OnPushedConfirm(2);
						}
						if(p_AlertNext()){
							return 0;
						}else{
							c_myEngine.m_EngineTouch.p_ClearTouch(0);
							return -1;
						}
					}
				}
			}
		}
		c_myEngine.m_EngineTouch.p_ClearTouch(0);
		return 0;
	}
	public final int p_OnDestroy(){
		if(m_CurrentText!=null){
			m_CurrentText.p_Reset();
		}
		c_myEngine.m_EngineTouch.p_ClearTouch(0);
		return 0;
	}
	/**
	 * Rejects an empty head or text with 0 before anything is added to the reader.
	 */
	public final int p_OnAlertInitWithText(String t_head,String t_text,int t_float){
		m_AlertBack=false;
		if(t_head.compareTo("")==0 || t_text.compareTo("")==0){
			return 0;
		}
		m_CurrentText.p_AddOwnText(t_head,t_text,t_float);
		return 1;
	}
	public final void p_OnSetListener(c_TGameListener t_listener){
		m_AlertListen=t_listener;
	}
	public final int p_OnAlertInitWithEditedText(String t_text){
		m_AlertBack=false;
		if(!m_CurrentText.p_Load("",t_text)){
			return 0;
		}
		return 1;
	}
	/**
	 * Draws an 80% black overlay over the full screen, then draws the GUI with its offset and
	 * scale inside a pushed matrix so the transform does not leak to later drawing.
	 */
	public final int p_OnRender(){
		bb_graphics2.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics2.g_SetAlpha(0.8f);
		bb_graphics2.g_DrawRect(0.0f,0.0f,c_myEngine.m_ResX,c_myEngine.m_ResY);
		bb_graphics2.g_SetAlpha(1.0f);
		bb_graphics2.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics2.g_PushMatrix();
		bb_graphics2.g_Translate(m_AlertGui.m_GuiOffX,m_AlertGui.m_GuiOffY);
		bb_graphics2.g_Scale(m_AlertGui.m_GuiScaleX,m_AlertGui.m_GuiScaleY);
		m_AlertGui.p_OnRender2(1.0f);
		bb_graphics2.g_PopMatrix();
		return 0;
	}
	public final void p_InitLayout(String t_alias){
		m_AlertGui=(new c_myGuiManager().m_myGuiManager_new(3,t_alias,c_TGameGraphic.m_GameGFX.m_gfxList,0));
		m_AlertGui.p_ResizeGuiOptimal();
	}
	/**
	 * A null screen is ignored, so it does not clear an existing link; p_UnlinkWithScreen does
	 * that.
	 */
	public final void p_LinkWithScreen(c_TGameScreen t_screen){
		if(t_screen!=null){
			this.m_AlertConfirmScreen=t_screen;
		}
	}
	public final void p_UnlinkWithScreen(){
		this.m_AlertConfirmScreen=null;
	}
	public final c_TAlert m_TAlert_new(){
		super.m_TGameScreen_new();
		this.m_CurrentText=(new c_TTextReader().m_TTextReader_new());
		return this;
	}
}
