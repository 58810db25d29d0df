/*
 * A symmetric image built from two halves: the first is drawn at normal scale and the second, or
 * the first again, is drawn flipped horizontally at the same anchor point. p_SetObjectImage3 swaps
 * either half by parameter, while size and the missing flag follow the first image. Updating does
 * nothing, and rendering sets neither alpha nor rotation.
 */
package com.valberen.megafarmer;

class c_myGuiMirrorImage extends c_myGuiObject{
	int m_currentFrm=0;
	c_Image m_ImageLink2=null;
	public final c_myGuiMirrorImage m_myGuiMirrorImage_new(String t__name,int t__layer,int t__onX,int t__onY,c_Image t__imageA,
			c_Image t__imageB,float t__scaleX,float t__scaleY,int t__group){
		super.m_myGuiObject_new();
		m_GuiObjectNAME=t__name;
		m_GuiObjectGROUP=t__group;
		m_GuiLayer=t__layer;
		m_rootX=t__onX;
		m_rootY=t__onY;
		m_currentX=m_rootX;
		m_currentY=m_rootY;
		m_currentFrm=0;
		m_rootAlpha=1.0f;
		m_currentAlpha=1.0f;
		m_rootScaleX=t__scaleX;
		m_rootScaleY=t__scaleY;
		m_currentScaleX=m_rootScaleX;
		m_currentScaleY=m_rootScaleY;
		m_ImageLink=t__imageA;
		// With a null second image the field stays null, so rendering mirrors the first image.
		if(t__imageB!=null){
			m_ImageLink2=t__imageB;
		}
		if(m_ImageLink!=null){
			m_width=m_ImageLink.p_Width();
			m_height=m_ImageLink.p_Height();
			m_MissingImage=false;
		}else{
			m_MissingImage=true;
		}
		m_isLocked=false;
		return this;
	}
	public final c_myGuiMirrorImage m_myGuiMirrorImage_new2(){
		super.m_myGuiObject_new();
		return this;
	}
	public final void p_SetObjectImage3(c_Image t__img,int t__imgParameter){
		if(t__img!=null){
			int t_1=t__imgParameter;
			// Parameter 1 replaces the first half, 2 the mirrored half; any other value makes the
			// image the only one and clears the second so it mirrors itself.
			if(t_1==1){
				m_ImageLink=t__img;
			}else{
				if(t_1==2){
					m_ImageLink2=t__img;
				}else{
					m_ImageLink=t__img;
					m_ImageLink2=null;
				}
			}
			// Size is always read from the first image, even when only the second changed.
			m_width=m_ImageLink.p_Width();
			m_height=m_ImageLink.p_Height();
			m_MissingImage=false;
		}
	}
	public final int p_GetValue2(){
		return 0;
	}
	public final void p_SetValue2(String t__val){
	}
	public final void p_SetValue3(boolean t__val){
	}
	public final void p_SetValue(int t__value){
	}
	public final int p_OnUpdate(){
		return 0;
	}
	public final void p_OnRender2(float t__alpha){
		// Locked mirror images draw nothing; no lock image is used here.
		if(m_isLocked==true){
		}else{
			bb_graphics2.g_DrawImage2(m_ImageLink,m_currentX,m_currentY,0.0f,m_currentScaleX,m_currentScaleY,m_currentFrm);
			// the other half is drawn horizontally mirrored (negative x scale)
			if(m_ImageLink2!=null){
				bb_graphics2.g_DrawImage2(m_ImageLink2,m_currentX,m_currentY,0.0f,-m_currentScaleX,m_currentScaleY,m_currentFrm);
			}else{
				// Without a second image the first is mirrored onto itself.
				bb_graphics2.g_DrawImage2(m_ImageLink,m_currentX,m_currentY,0.0f,-m_currentScaleX,m_currentScaleY,m_currentFrm);
			}
		}
	}
}
