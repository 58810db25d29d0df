/*
 * A touchable button that shows its off image normally and its on image while pressed, either
 * replacing the off image or layered over it. Each p_OnUpdate clears the pressed flag and advances
 * an optional blink timer against the engine clock. It then sets pressed again only when touch is
 * allowed, touch 0 is down and the engine's overlay test on the hit rectangle succeeds.
 * p_OnRender2 reads that flag, so the update must run before the render in a frame for a press to
 * show. Locked or inactive buttons neither update nor draw.
 */
package com.valberen.megafarmer;

class c_myGuiGameButton extends c_myGuiObject{
	/**
	 * Hit rectangle offset and size are added to the current position unscaled, e.g. position
	 * (100,50) with offsets 10,5 and size 80x40 tests from (110,55) for 80x40.
	 */
	int m_cX=0;
	int m_cY=0;
	int m_cW=0;
	int m_cH=0;
	c_Image m_ImageLinkOn=null;
	/**
	 * When true a pressed button draws the off image and then the on image over it; when false the
	 * on image alone is drawn.
	 */
	boolean m_btnImageIsOverlay=false;
	boolean m_btnPushed=false;
	boolean m_ButtonAnimated=false;
	boolean m_AnimationButtonOverlayed=false;
	public final c_myGuiGameButton m_myGuiGameButton_new(String t__name,int t__layer,c_Image t__imgOff,c_Image t__imgOn,
			boolean t__imgOverlay,int t__x,int t__y,int t__cx,int t__cy,int t__cw,int t__ch,float t__alpha,
			float t__scale,float t__rotation,int t__group){
		super.m_myGuiObject_new();
		m_GuiObjectNAME=t__name;
		m_GuiObjectGROUP=t__group;
		m_GuiLayer=t__layer;
		m_currentX=t__x;
		m_currentY=t__y;
		m_currentAlpha=t__alpha;
		m_currentScaleX=t__scale;
		m_currentScaleY=t__scale;
		m_currentRotation=t__rotation;
		m_rootX=t__x;
		m_rootY=t__y;
		m_rootAlpha=t__alpha;
		m_rootScaleX=t__scale;
		m_rootScaleY=t__scale;
		m_isLocked=false;
		m_cX=t__cx;
		m_cY=t__cy;
		m_cW=t__cw;
		m_cH=t__ch;
		m_ImageLink=t__imgOff;
		m_ImageLinkOn=t__imgOn;
		// Both images are required; size comes from the off image, and if either is null only the
		// missing flag is set.
		if(m_ImageLink!=null && m_ImageLinkOn!=null){
			m_width=m_ImageLink.p_Width();
			m_height=m_ImageLink.p_Height();
			m_MissingImage=false;
		}else{
			m_MissingImage=true;
		}
		m_btnImageIsOverlay=t__imgOverlay;
		m_btnPushed=false;
		return this;
	}
	public final c_myGuiGameButton m_myGuiGameButton_new2(){
		super.m_myGuiObject_new();
		return this;
	}
	public final void p_SetValue2(String t__val){
	}
	public final void p_SetValue(int t__value){
	}
	public final void p_SetValue3(boolean t__val){
	}
	public final int p_GetValue2(){
		return 0;
	}
	public final boolean p_IsPushed(){
		return m_btnPushed;
	}
	public final void p_EnableAnimation(int t__animationTime){
		m_ButtonAnimated=true;
		m_animationTime=t__animationTime;
		// Starting from the current time means the first blink toggle comes one full interval
		// after enabling.
		m_animationTimer=c_myEngine.m_AppTime;
	}
	public final void p_DisableAnimation(){
		m_ButtonAnimated=false;
	}
	public final int p_OnUpdate(){
		if(m_isLocked==true || m_isActiv==false){
		}else{
			// Reset on every update, so p_IsPushed reports only the current frame's touch and is
			// not latched.
			m_btnPushed=false;
			if(m_ButtonAnimated==true){
				// toggle the overlay image each time the animation interval elapses
				if(c_myEngine.m_AppTime-m_animationTimer>=m_animationTime){
					// The timer restarts at the current time rather than advancing by one
					// interval, so a slow frame yields one toggle, not several.
					m_animationTimer=c_myEngine.m_AppTime;
					if(m_AnimationButtonOverlayed==true){
						m_AnimationButtonOverlayed=false;
					}else{
						m_AnimationButtonOverlayed=true;
					}
				}
			}
			if(c_myEngine.m_EngineTouch.p_IsTouchAllowed()){
				if(c_myEngine.m_EngineTouch.p_IsTouched(0)==true){
					if(c_myEngine.m_EngineTouch.p_GetTouchFirstOverlay(0,1,m_currentX+m_cX,m_currentY+m_cY,m_cW,m_cH)==true){
						m_btnPushed=true;
					}
				}
			}
		}
		return 0;
	}
	public final void p_OnRender2(float t__alpha){
		if(m_isActiv==false || m_isLocked==true){
		}else{
			// Own alpha multiplies the caller's, e.g. 0.5 times 0.8 draws at 0.4; alpha returns to
			// 1 afterwards so later draws are unaffected.
			bb_graphics2.g_SetAlpha(m_currentAlpha*t__alpha);
			if(m_btnPushed==true){
				if(m_btnImageIsOverlay==true){
					bb_graphics2.g_DrawImage2(m_ImageLink,m_currentX,m_currentY,m_currentRotation,m_currentScaleX,m_currentScaleY,0);
					bb_graphics2.g_DrawImage2(m_ImageLinkOn,m_currentX,m_currentY,m_currentRotation,m_currentScaleX,m_currentScaleY,0);
				}else{
					bb_graphics2.g_DrawImage2(m_ImageLinkOn,m_currentX,m_currentY,m_currentRotation,m_currentScaleX,m_currentScaleY,0);
				}
			}else{
				bb_graphics2.g_DrawImage2(m_ImageLink,m_currentX,m_currentY,m_currentRotation,m_currentScaleX,m_currentScaleY,0);
				// The blink only shows in overlay mode; in replace mode an enabled animation
				// changes nothing on screen.
				if(m_ButtonAnimated==true && m_AnimationButtonOverlayed==true && m_btnImageIsOverlay==true){
					bb_graphics2.g_DrawImage2(m_ImageLinkOn,m_currentX,m_currentY,m_currentRotation,m_currentScaleX,m_currentScaleY,0);
				}
			}
			bb_graphics2.g_SetAlpha(1.0f);
		}
	}
}
