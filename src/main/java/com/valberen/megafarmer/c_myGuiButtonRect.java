/*
 * An invisible rectangular hit area built on c_myGuiButton: it has no image or sound, and its
 * render method draws nothing. p_OnUpdate clears m_Clicked every frame and sets it only on the
 * first frame of a new touch that lands inside the rectangle at the current position, ignoring
 * collision offsets. The caller can poll p_IsPushed or use the return code: 1, or 6 when
 * m_OnlyTouchEvent is set, if m_Report is true, and otherwise 0.
 */
package com.valberen.megafarmer;

class c_myGuiButtonRect extends c_myGuiButton{
	boolean m_OnlyHit;
	boolean m_OnlyTouchEvent;
	boolean m_Report;
	boolean m_Clicked;
	int m_TouchID;
	public c_myGuiButtonRect() {
		m_OnlyHit=false;
		m_OnlyTouchEvent=false;
		m_Report=true;
		m_Clicked=false;
		m_TouchID=0;
	}
	public final c_myGuiButtonRect m_myGuiButtonRect_new(String t__name,int t__cx,int t__cy,int t__cw,int t__ch,boolean t__onlyHit,boolean t__onlyTouchEvent,boolean t__report,int t__group){
		// The bare constructor is used, so no image is loaded. Scales are forced to 1 and the
		// sizes are used unscaled.
		super.m_myGuiButton_new2();
		m_GuiObjectGROUP=t__group;
		m_GuiObjectNAME=t__name;
		m_GuiLayer=0;
		this.m_OnlyHit=t__onlyHit;
		this.m_OnlyTouchEvent=t__onlyTouchEvent;
		this.m_Report=t__report;
		//coordinates
		this.m_currentAlpha=1.0f;
		this.m_rootAlpha=1.0f;
		this.m_rootScaleX=1.0f;
		this.m_currentScaleX=1.0f;
		this.m_rootScaleY=1.0f;
		this.m_currentScaleY=1.0f;
		this.m_rootX=t__cx;
		this.m_rootY=t__cy;
		this.m_currentX=t__cx;
		this.m_currentY=t__cy;
		this.m_collisionWidth=t__cw;
		this.m_collisionHeight=t__ch;
		this.m_width=t__cw;
		this.m_height=t__ch;
		this.m_isLocked=false;
		return this;
	}
	public final c_myGuiButtonRect m_myGuiButtonRect_new2(){
		super.m_myGuiButton_new2();
		return this;
	}
	public final boolean p_IsPushed(){
		return this.m_Clicked;
	}
	public final int p_OnUpdate(){
		// Resetting here means p_IsPushed is true only during the frame in which the press
		// happened.
		this.m_Clicked=false;
		// The touch ID check means a held touch triggers once. A locked rectangle never reports.
		if(!this.m_isLocked && c_myEngine.m_EngineTouch.p_IsTouched(0) && this.m_TouchID!=c_myEngine.m_EngineTouch.p_GetTouchID()){
			if(c_myEngine.m_EngineTouch.p_IsTouchAllowed()){
				if(c_myEngine.m_EngineTouch.p_GetTouchFirstOverlay(0,1,this.m_currentX,this.m_currentY,this.m_collisionWidth,this.m_collisionHeight)){
					this.m_Clicked=true;
					this.m_TouchID=c_myEngine.m_EngineTouch.p_GetTouchID();
					if(this.m_Report){
						if(!this.m_OnlyTouchEvent){
							return 1;
						}else{
							return 6;
						}
					}
					return 0;
				}
			}
		}
		return 0;
	}
	public final void p_SetValue(int t__value){
	}
	public final void p_SetValue2(String t__val){
	}
	public final int p_GetValue2(){
		return 0;
	}
	public final void p_SetValue3(boolean t__val){
	}
	//--------------------------------------------
	//	Render
	//--------------------------------------------
	public final void p_OnRender2(float t__alpha){
	}
}
