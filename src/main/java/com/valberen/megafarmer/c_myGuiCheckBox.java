/*
 * A two-image toggle. Each new touch that lands on the box flips m_checked and returns 2 when it
 * becomes checked or 3 when it becomes unchecked; other frames return 0. p_SetValue3 sets the
 * state without producing an event, and p_OnRender2 draws the image that matches the state with no
 * rotation.
 */
package com.valberen.megafarmer;

class c_myGuiCheckBox extends c_myGuiObject{
	c_Image m_ImageChecked;
	c_Image m_ImageUnChecked;
	int m_TouchID;
	boolean m_checked;
	public c_myGuiCheckBox() {
		m_ImageChecked=null;
		m_ImageUnChecked=null;
		m_TouchID=0;
		m_checked=false;
	}
	public final c_myGuiCheckBox m_myGuiCheckBox_new(String t__name,int t__layer,c_Image t__imgOn,c_Image t__imgOff,int t__xPos,int t__yPos,float t__alpha,float t__scale,int t__group){
		super.m_myGuiObject_new();
		m_GuiObjectNAME=t__name;
		m_GuiObjectGROUP=t__group;
		m_GuiLayer=t__layer;
		//coordinates
		m_rootX=t__xPos;
		m_rootY=t__yPos;
		m_currentX=m_rootX;
		m_currentY=m_rootY;
		//scale
		m_rootAlpha=t__alpha;
		m_currentAlpha=m_rootAlpha;
		m_rootScaleX=t__scale;
		m_rootScaleY=t__scale;
		m_currentScaleX=t__scale;
		m_currentScaleY=t__scale;
		//load CheckBox images
		this.m_ImageChecked=t__imgOn;
		this.m_ImageUnChecked=t__imgOff;
		// Both images must be present. The hit size comes from the checked image times the root
		// scale, so a 64-pixel image at scale 0.5 gives 32.
		if(this.m_ImageChecked!=null && this.m_ImageUnChecked!=null){
			m_MissingImage=false;
			m_width=(int)((float)this.m_ImageChecked.p_Width()*m_rootScaleX);
			m_height=(int)((float)this.m_ImageChecked.p_Height()*m_rootScaleY);
		}else{
			m_MissingImage=true;
		}
		m_isLocked=false;
		return this;
	}
	public final c_myGuiCheckBox m_myGuiCheckBox_new2(){
		super.m_myGuiObject_new();
		return this;
	}
	public final void p_SetValue2(String t__val){
	}
	public final int p_GetValue2(){
		return 0;
	}
	public final int p_OnUpdate(){
		if(!this.m_isLocked){
			boolean t_isClicked=false;
			if(c_myEngine.m_EngineTouch.p_IsTouchAllowed()){
				if(c_myEngine.m_EngineTouch.p_IsTouched(0)){
					// The touch ID is stored only on a hit, so one held touch toggles at most
					// once.
					if(this.m_TouchID!=c_myEngine.m_EngineTouch.p_GetTouchID()){
						if(c_myEngine.m_EngineTouch.p_GetTouchFirstOverlay(0,1,this.m_currentX,this.m_currentY,this.m_width,this.m_height)){
							t_isClicked=true;
						}
						if(t_isClicked){
							this.m_TouchID=c_myEngine.m_EngineTouch.p_GetTouchID();
							if(this.m_checked){
								this.m_checked=false;
								return 3;
							}else{
								this.m_checked=true;
								return 2;
							}
						}
					}
				}
			}
			return 0;
		}else{
			return 0;
		}
	}
	//--------------------------------------------
	//	Set Value
	//--------------------------------------------
	public final void p_SetValue(int t__value){
	}
	/**
	 * Only the state is set here; no event code is produced.
	 */
	public final void p_SetValue3(boolean t__val){
		this.m_checked=t__val;
	}
	//--------------------------------------------
	//	Render
	//--------------------------------------------
	public final void p_OnRender2(float t__alpha){
		if(this.m_isLocked){
			// When locked, the box is drawn with lock alpha times parent alpha only, without
			// current alpha, and falls back to the image for the current state if there is no lock
			// image.
			bb_graphics2.g_SetAlpha(this.m_LockImageAlpha*t__alpha);
			if(this.m_LockImage!=null){
				bb_graphics2.g_DrawImage2(this.m_LockImage,this.m_currentX,this.m_currentY,0.0f,this.m_currentScaleX,this.m_currentScaleY,0);
			}else{
				if(this.m_checked){
					bb_graphics2.g_DrawImage2(this.m_ImageChecked,this.m_currentX,this.m_currentY,0.0f,this.m_currentScaleX,this.m_currentScaleY,0);
				}else{
					bb_graphics2.g_DrawImage2(this.m_ImageUnChecked,this.m_currentX,this.m_currentY,0.0f,this.m_currentScaleX,this.m_currentScaleY,0);
				}
			}
			bb_graphics2.g_SetAlpha(1.0f);
		}else{
			bb_graphics2.g_SetAlpha(this.m_currentAlpha*t__alpha);
			if(this.m_checked){
				bb_graphics2.g_DrawImage2(this.m_ImageChecked,this.m_currentX,this.m_currentY,0.0f,this.m_currentScaleX,this.m_currentScaleY,0);
			}else{
				bb_graphics2.g_DrawImage2(this.m_ImageUnChecked,this.m_currentX,this.m_currentY,0.0f,this.m_currentScaleX,this.m_currentScaleY,0);
			}
			bb_graphics2.g_SetAlpha(1.0f);
		}
	}
}
