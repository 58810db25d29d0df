/*
 * An image element that fits a picture into optional maximum bounds, can re-anchor it around its
 * centre, and draws it tinted, faded or replaced by a lock image. The constructor and
 * p_SetObjectImage3 share the same fit-then-centre steps, leaving root and current scale equal to
 * the fitted value. p_SetValue selects the frame that is drawn. p_SetValue3(true) starts a fade,
 * and p_OnUpdate lowers m_AnimatedAlpha from 1 to 0 over m_AnimatedTime, but only while
 * m_isImageAnimated is set.
 */
package com.valberen.megafarmer;

class c_myGuiImage extends c_myGuiObject{
	boolean m_colored=false;
	int m_imgR=0;
	int m_imgG=0;
	int m_imgB=0;
	int m_currentFrm=0;
	boolean m_imgCenterMode=false;
	int m_imgMaxHeight=-1;
	int m_imgMaxWidth=-1;
	boolean m_isAnimationRun=false;
	float m_AnimatedAlpha=0.0f;
	int m_AnimatedTimer=0;
	boolean m_isImageAnimated=false;
	int m_AnimatedTime=0;
	public final void p_OnRender2(float t__alpha){
		// The tint applies to both locked and normal drawing; colour is reset to white at the end
		// so the next object is not tinted.
		if(m_colored==true){
			bb_graphics2.g_SetColor((float)(m_imgR),(float)(m_imgG),(float)(m_imgB));
		}
		// A locked image draws only with m_LockEnabled, using the lock image, its frame and its
		// alpha, or the main image at the current frame if no lock image exists.
		if(m_isLocked==true){
			if(m_LockEnabled==true){
				bb_graphics2.g_SetAlpha(m_LockImageAlpha*t__alpha);
				if(m_LockImage!=null){
					bb_graphics2.g_DrawImage2(m_LockImage,m_currentX,m_currentY,m_currentRotation,m_currentScaleX,m_currentScaleY,m_LockImageFrame);
				}else{
					bb_graphics2.g_DrawImage2(m_ImageLink,m_currentX,m_currentY,m_currentRotation,m_currentScaleX,m_currentScaleY,m_currentFrm);
				}
				bb_graphics2.g_SetAlpha(1.0f);
			}
		}else{
			// Zero alpha skips drawing entirely.
			if(m_currentAlpha>0.0f){
				bb_graphics2.g_SetAlpha(m_currentAlpha*t__alpha);
				bb_graphics2.g_DrawImage2(m_ImageLink,m_currentX,m_currentY,m_currentRotation,m_currentScaleX,m_currentScaleY,m_currentFrm);
				bb_graphics2.g_SetAlpha(1.0f);
			}
		}
		bb_graphics2.g_SetColor(255.0f,255.0f,255.0f);
	}
	public final int p_UpdateCenterMode(){
		if(m_imgCenterMode==true){
			// Center mode needs a non-null image; in the shown code it runs only after one has
			// been set.
			int t__gHandleX=(int)(m_ImageLink.p_HandleX());
			int t__gHandleY=(int)(m_ImageLink.p_HandleY());
			// Example: width 64, handle 0, scale 2, root x 100 gives 100+(0-32)*2 = 36, so the
			// image centre lands on the root point; an odd width such as 65 halves to 32.
			m_currentX=(int)(m_rootX+(t__gHandleX-m_width/2)*m_currentScaleX);
			m_currentY=(int)(m_rootY+(t__gHandleY-m_height/2)*m_currentScaleY);
		}
		return 0;
	}
	public final c_myGuiImage m_myGuiImage_new(String t__name,int t__layer,int t__onX,int t__onY,int t__maxWidth,int t__maxHeight,
			float t__alpha,c_Image t__image,boolean t__imageCenterMode,float t__scaleX,float t__scaleY,int t__frm,int t__group){
		super.m_myGuiObject_new();
		m_GuiObjectNAME=t__name;
		m_GuiObjectGROUP=t__group;
		m_GuiLayer=t__layer;
		m_imgCenterMode=t__imageCenterMode;
		m_rootX=t__onX;
		m_rootY=t__onY;
		m_imgMaxHeight=t__maxHeight;
		m_imgMaxWidth=t__maxWidth;
		m_currentX=m_rootX;
		m_currentY=m_rootY;
		m_currentFrm=t__frm;
		m_rootAlpha=t__alpha;
		m_currentAlpha=t__alpha;
		m_rootScaleX=t__scaleX;
		m_rootScaleY=t__scaleY;
		m_currentScaleX=m_rootScaleX;
		m_currentScaleY=m_rootScaleY;
		m_ImageLink=t__image;
		if(m_ImageLink!=null){
			m_width=m_ImageLink.p_Width();
			m_height=m_ImageLink.p_Height();
			float t_scX=1.0f;
			float t_scY=1.0f;
			// shrink uniformly to fit the max size (-1 means unlimited)
			if(m_imgMaxWidth!=-1 || m_imgMaxHeight!=-1){
				if(m_imgMaxWidth!=-1 && m_width>m_imgMaxWidth){
					t_scX=(float)(m_imgMaxWidth)/(float)(m_width);
				}
				if(m_imgMaxHeight!=-1 && m_height>m_imgMaxHeight){
					t_scY=(float)(m_imgMaxHeight)/(float)(m_height);
				}
				// The smaller factor wins so the aspect ratio is kept, e.g. 200x100 in bounds
				// 100x80 gives 0.5 and 0.8, so 0.5 and a 100x50 image; images inside the bounds
				// stay at 1 and are never enlarged.
				if(t_scX<t_scY){
					m_currentScaleX=t_scX;
					m_currentScaleY=t_scX;
				}else{
					m_currentScaleX=t_scY;
					m_currentScaleY=t_scY;
				}
				// Whenever a bound is set, the caller's scale arguments are discarded and the
				// fitted scale becomes the root.
				m_rootScaleX=m_currentScaleX;
				m_rootScaleY=m_currentScaleY;
			}
			// Centring runs after scaling because the offset depends on the scale.
			p_UpdateCenterMode();
			m_MissingImage=false;
		}else{
			m_MissingImage=true;
		}
		m_isLocked=false;
		return this;
	}
	public final c_myGuiImage m_myGuiImage_new2(){
		super.m_myGuiObject_new();
		return this;
	}
	/**
	 * A null image is ignored, keeping the old image; without bounds the current scale is kept,
	 * and t__imgParameter is not used.
	 */
	public final void p_SetObjectImage3(c_Image t__img,int t__imgParameter){
		if(t__img!=null){
			m_ImageLink=t__img;
			m_width=m_ImageLink.p_Width();
			m_height=m_ImageLink.p_Height();
			float t_scX=1.0f;
			float t_scY=1.0f;
			if(m_imgMaxWidth!=-1 || m_imgMaxHeight!=-1){
				if(m_imgMaxWidth!=-1 && m_width>m_imgMaxWidth){
					t_scX=(float)(m_imgMaxWidth)/(float)(m_width);
				}
				if(m_imgMaxHeight!=-1 && m_height>m_imgMaxHeight){
					t_scY=(float)(m_imgMaxHeight)/(float)(m_height);
				}
				if(t_scX<t_scY){
					m_currentScaleX=t_scX;
					m_currentScaleY=t_scX;
				}else{
					m_currentScaleX=t_scY;
					m_currentScaleY=t_scY;
				}
				m_rootScaleX=m_currentScaleX;
				m_rootScaleY=m_currentScaleY;
			}
			p_UpdateCenterMode();
			m_MissingImage=false;
		}
	}
	public final int p_GetValue2(){
		return 0;
	}
	public final void p_SetValue2(String t__val){
	}
	public final void p_SetValue3(boolean t__val){
		if(t__val==true){
			m_isAnimationRun=true;
			m_AnimatedAlpha=1.0f;
			m_AnimatedTimer=c_myEngine.m_AppTime;
		}
	}
	public final void p_SetValue(int t__value){
		m_currentFrm=t__value;
	}
	public final int p_OnUpdate(){
		if(m_isLocked==true){
		}else{
			if(m_isImageAnimated==true){
				if(m_isAnimationRun==true){
					// fade the animated alpha from 1 to 0 over m_AnimatedTime
					int t_aniT=c_myEngine.m_AppTime-m_AnimatedTimer;
					if(t_aniT>=m_AnimatedTime){
						m_AnimatedAlpha=0.0f;
						m_isAnimationRun=false;
					}else{
						// Example: time 500 and 125 elapsed gives 1-0.25 = 0.75; with
						// m_AnimatedTime 0, any non-negative elapsed time takes the branch above
						// and ends the fade.
						m_AnimatedAlpha=(float)(t_aniT)*1.0f/(float)(m_AnimatedTime);
						m_AnimatedAlpha=1.0f-m_AnimatedAlpha;
						if(m_AnimatedAlpha<=0.0f){
							m_AnimatedAlpha=0.0f;
							m_isAnimationRun=false;
						}
					}
				}
			}
		}
		return 0;
	}
}
