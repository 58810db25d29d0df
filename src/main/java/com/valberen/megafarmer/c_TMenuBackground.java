/*
 * Wraps a GUI manager built from an asset to run a menu screen. The screen offers a per-screen
 * background, up to two head texts, four radio buttons with optional progress parts, four big
 * buttons, sub text, a large ad image and a quit button, each shown or hidden through named
 * objects and numbered object groups. Callers set the screen up with the enable and disable
 * methods, then call p_OnUpdate each frame and read its result code together with p_GetButtonState
 * or p_GetRadioState. p_OnRender draws the GUI at full opacity.
 */
package com.valberen.megafarmer;

class c_TMenuBackground{
	/**
	 * Only the asset constructor creates this. The no-argument constructor leaves it null, so
	 * every other method depends on the first constructor having run.
	 */
	c_myGuiManager m_Gui=null;
	/**
	 * Last radio value picked. p_EnableBackground sets it to 1 and radio events overwrite it.
	 */
	int m_RadioButtonState=0;
	/**
	 * Holds the last big button pressed (1 to 4) or 99 for the main ad. It keeps its value until
	 * another press.
	 */
	int m_ButtonState=0;
	public final c_TPickedCoord p_PickQuitButton(){
		// Reads the quit object's coordinates from the GUI by object name.
		return (new c_TPickedCoord().m_TPickedCoord_new(m_Gui.p_GetObjectCoordX(String.valueOf("lib_quit")),m_Gui.p_GetObjectCoordY(String.valueOf("lib_quit"))));
	}
	public final c_TMenuBackground m_TMenuBackground_new(String asset){
		m_Gui=(new c_myGuiManager().m_myGuiManager_new(5,asset,c_TGameGraphic.m_GameGFX.m_gfxList,bb_gameconfig.g_GuiAdOffsetY));
		m_Gui.p_ResizeGuiOptimal();
		return this;
	}
	public final c_TMenuBackground m_TMenuBackground_new2(){
		return this;
	}
	public final void p_SetBackground(int site,int screen){
		String screenName="";
		// Screens 3, 2 and 4 each get their own image, and any other value falls back to
		// screen_empty.
		if(screen==3){
			screenName=String.valueOf("screen_shop");
		}else {
			if(screen==2){
				screenName=String.valueOf("screen_stock");
			}else {
				if(screen==4){
					screenName=String.valueOf("screen_list");
				}else {
					screenName=String.valueOf("screen_empty");
				}
			}
		}
		
		m_Gui.p_SetObjectImage(String.valueOf("lib_bg"),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic(String.valueOf(screenName)),site);
	}
	public final void p_EnableHeadText(int headId,String headText,c_Image headImage){
		// Only ids 0 and 1 with non-empty text take effect. The id maps to group id+2 and object
		// lib_head0 or lib_head1, so headId 1 enables group 3. A null image hides the matching
		// _img object.
		if(headId>=0 && headId<=1 && headText.compareTo("")!=0){
			m_Gui.p_EnableObjectGroup(headId+2,false);
			m_Gui.p_SetObjectValue(String.valueOf("lib_head")+String.valueOf(headId),headText);
			if(headImage==null){
				m_Gui.p_DisableObject(String.valueOf("lib_head")+String.valueOf(headId)+String.valueOf("_img"));
			}else {
				m_Gui.p_SetObjectImage(String.valueOf("lib_head")+String.valueOf(headId)+String.valueOf("_img"),headImage,-1);
			}
		}
	}
	public final void p_SetRadioButtonState2(int state){
		// Changes only the GUI, not m_RadioButtonState, so p_GetRadioState keeps returning the
		// previous value until a radio event arrives.
		m_Gui.p_SetRadioButtonState(1,state);
	}
	public final void p_DisableHeadText(int headId){
		if(headId>=0 && headId<=1){
			m_Gui.p_DisableObjectGroup(headId+2);
		}
	}
	public final void p_EnableRadioButton(int radioId,c_Image radioImage,boolean showProgress,int rangeProgress,int valueProgress,String progressText){
		// GUI objects are numbered from 1, so radioId 0 addresses lib_rb_1 and radioId 3 addresses
		// lib_rb_4.
		if(radioId>=0 && radioId<=3){
			m_Gui.p_EnableObject(String.valueOf("lib_rb_")+String.valueOf(radioId+1));
			m_Gui.p_EnableObject(String.valueOf("lib_rb_")+String.valueOf(radioId+1)+String.valueOf("_img"));
			m_Gui.p_SetObjectImage(String.valueOf("lib_rb_")+String.valueOf(radioId+1)+String.valueOf("_img"),radioImage,-1);
			// There are three layouts. With progress, the bar, icon and text are all shown and the
			// bar gets its range and value. Without progress but with text, only the bar is
			// hidden. With neither, all three progress parts are hidden.
			if(showProgress){
				m_Gui.p_EnableObject(String.valueOf("lib_rb_progress_")+String.valueOf(radioId+1));
				m_Gui.p_EnableObject(String.valueOf("lib_rb_progress_img_")+String.valueOf(radioId+1));
				m_Gui.p_EnableObject(String.valueOf("lib_rb_progress_txt_")+String.valueOf(radioId+1));
				m_Gui.p_SetProgressRange(String.valueOf("lib_rb_progress_")+String.valueOf(radioId+1),rangeProgress);
				m_Gui.p_SetObjectValue3(String.valueOf("lib_rb_progress_")+String.valueOf(radioId+1),valueProgress);
				m_Gui.p_SetObjectValue(String.valueOf("lib_rb_progress_txt_")+String.valueOf(radioId+1),progressText);
			}else {
				if(progressText.compareTo("")!=0){
					m_Gui.p_DisableObject(String.valueOf("lib_rb_progress_")+String.valueOf(radioId+1));
					m_Gui.p_EnableObject(String.valueOf("lib_rb_progress_img_")+String.valueOf(radioId+1));
					m_Gui.p_EnableObject(String.valueOf("lib_rb_progress_txt_")+String.valueOf(radioId+1));
					m_Gui.p_SetObjectValue(String.valueOf("lib_rb_progress_txt_")+String.valueOf(radioId+1),progressText);
				}else {
					m_Gui.p_DisableObject(String.valueOf("lib_rb_progress_")+String.valueOf(radioId+1));
					m_Gui.p_DisableObject(String.valueOf("lib_rb_progress_img_")+String.valueOf(radioId+1));
					m_Gui.p_DisableObject(String.valueOf("lib_rb_progress_txt_")+String.valueOf(radioId+1));
				}
			}
		}
	}
	public final void p_DisableRadioButton(int radioId){
		// Hides the button, its image and all three progress parts, whichever layout
		// p_EnableRadioButton chose.
		if(radioId>=0 && radioId<=3){
			m_Gui.p_DisableObject(String.valueOf("lib_rb_")+String.valueOf(radioId+1));
			m_Gui.p_DisableObject(String.valueOf("lib_rb_")+String.valueOf(radioId+1)+String.valueOf("_img"));
			m_Gui.p_DisableObject(String.valueOf("lib_rb_progress_")+String.valueOf(radioId+1));
			m_Gui.p_DisableObject(String.valueOf("lib_rb_progress_img_")+String.valueOf(radioId+1));
			m_Gui.p_DisableObject(String.valueOf("lib_rb_progress_txt_")+String.valueOf(radioId+1));
		}
	}
	public final void p_EnableBackground(){
		// Shows groups 1 and 5 and selects radio value 1 in both the GUI and the field, keeping
		// them in step.
		m_Gui.p_EnableObjectGroup(1,false);
		m_Gui.p_EnableObjectGroup(5,false);
		m_Gui.p_SetRadioButtonState(1,1);
		m_RadioButtonState=1;
	}
	public final int p_OnUpdate(){
		// The GUI processes input first, and a value of -1 in m_GuiEvent is then treated as no
		// event.
		m_Gui.p_OnUpdate();
		if(m_Gui.m_GuiEvent!=-1){
			int event=m_Gui.p_GetGuiEvent();
			String eventObject="";
			// Event 1 names a pressed object. Quit returns -1, and each big button or the main ad
			// stores its number in m_ButtonState and returns 1. Any other name falls through to 0.
			if(event==1){
				eventObject=m_Gui.m_GuiEventObject;
				if(eventObject.compareTo("lib_quit")==0){
					return -1;
				}else if(eventObject.compareTo("lib_bigbutton_1")==0){
					m_ButtonState=1;
					return 1;
				}else if(eventObject.compareTo("lib_bigbutton_2")==0){
					m_ButtonState=2;
					return 1;
				}else if(eventObject.compareTo("lib_bigbutton_3")==0){
					m_ButtonState=3;
					return 1;
				}else if(eventObject.compareTo("lib_bigbutton_4")==0){
					m_ButtonState=4;
					return 1;
				}else if(eventObject.compareTo("pushed_mainad")==0){
					m_ButtonState=99;
					return 1;
				}
			}else if(event==4){
				if(m_Gui.m_GuiEventObject.compareTo("1")==0){
					m_RadioButtonState=m_Gui.m_GuiEventValue;
					return 2;
				}
			}
		}
		return 0;
	}
	public final int p_GetRadioState(){
		return m_RadioButtonState;
	}
	public final int p_OnRender(){
		m_Gui.p_OnRender2(1.0f);
		return 0;
	}
	public final void p_Reset(){
		// Hides every GUI object, while the fields keep their values.
		m_Gui.p_DisableAll();
	}
	public final void p_DisableQuitButton(){
		m_Gui.p_DisableObject(String.valueOf("lib_quit"));
		m_Gui.p_DisableObject(String.valueOf("lib_quit_img"));
	}
	public final void p_DisableSubText(){
		m_Gui.p_DisableObjectGroup(15);
	}
	public final void p_DisableBigAd(){
		m_Gui.p_DisableObjectGroup(300);
	}
	public final int p_EnableMainButton(int id,String text,int image){
		if(id>=0 && id<=3){
			// Big button id uses group id+10 (10 to 13, the groups p_DisableMainButton hides) and
			// objects numbered id+1.
			m_Gui.p_EnableObjectGroup(id+10,false);
			// An image index of -1 locks the image object. Any other value unlocks it and is used
			// directly as an index into the graphics list.
			if(image==-1){
				m_Gui.p_LockObject(String.valueOf("lib_bigbutton_img")+String.valueOf(id+1));
			}else {
				m_Gui.p_UnlockObject(String.valueOf("lib_bigbutton_img")+String.valueOf(id+1));
				m_Gui.p_EnableObject(String.valueOf("lib_bigbutton_img")+String.valueOf(id+1));
				m_Gui.p_SetObjectImage(String.valueOf("lib_bigbutton_img")+String.valueOf(id+1),c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[image],-1);
			}
			m_Gui.p_SetObjectValue(String.valueOf("lib_bigbutton_txt")+String.valueOf(id+1),text);
		}
		return 0;
	}
	public final void p_EnableSubText(String lineA,String lineB){
		m_Gui.p_EnableObjectGroup(15,false);
		// An empty line hides its text object, so two empty strings show the group with neither
		// line.
		if(lineA.compareTo("")!=0){
			m_Gui.p_SetObjectValue(String.valueOf("lib_subtext_a"),lineA);
		}else {
			m_Gui.p_DisableObject(String.valueOf("lib_subtext_a"));
		}
		if(lineB.compareTo("")!=0){
			m_Gui.p_SetObjectValue(String.valueOf("lib_subtext_b"),lineB);
		}else {
			m_Gui.p_DisableObject(String.valueOf("lib_subtext_b"));
		}
	}
	public final void p_EnableBigAd(String gfx){
		m_Gui.p_EnableObjectGroup(300,false);
		// An empty name leaves lib_mainad with the image it already had.
		if(gfx.compareTo("")!=0){
			m_Gui.p_SetObjectImage(String.valueOf("lib_mainad"),c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic(String.valueOf(gfx)),-1);
		}
	}
	public final void p_EnableQuitButton(){
		m_Gui.p_EnableObject(String.valueOf("lib_quit"));
		m_Gui.p_EnableObject(String.valueOf("lib_quit_img"));
	}
	public final void p_DisableMainButton(){
		// These four groups are the ones p_EnableMainButton uses for ids 0 to 3.
		m_Gui.p_DisableObjectGroup(10);
		m_Gui.p_DisableObjectGroup(11);
		m_Gui.p_DisableObjectGroup(12);
		m_Gui.p_DisableObjectGroup(13);
	}
	public final int p_GetButtonState(){
		return m_ButtonState;
	}
}
