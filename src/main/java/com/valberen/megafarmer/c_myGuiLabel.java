/*
 * A text label drawn character by character from a named bitmap font in the engine's font table.
 * p_SetValue2 stores non-empty text and calls p_UpdateLabel, which strips and converts characters,
 * measures the text and shrinks the scale to an optional maximum width. p_UpdatePosition then
 * turns alignment codes into a draw offset, and grab and space are rescaled last. p_OnRender2 only
 * walks the stored characters with these precomputed values, so text changes show only after
 * p_SetValue2.
 */
package com.valberen.megafarmer;

class c_myGuiLabel extends c_myGuiObject{
	String m_LabelText="";
	int m_LabelTextOffset=0;
	int m_LabelShiftX=0;
	int m_DrawX=0;
	int m_LabelShiftY=0;
	int m_DrawY=0;
	int m_DrawFont=0;
	int m_LabelCharSum=0;
	int m_LabelSpace=0;
	int m_LabelGrab=0;
	c_myFontStack m_LabelFont=null;
	int m_LabelRootGrab=0;
	int m_LabelRootSpace=0;
	int m_LabelAlign=0;
	int m_LabelVAlign=0;
	int m_LabelMaxWidth=-1;
	public final void p_OnRender2(float t__alpha){
		// Empty text draws nothing; m_LabelCharSum stays 0 until the first p_UpdateLabel.
		if(m_isLocked==true || m_LabelText.compareTo("")==0){
		}else{
			m_LabelTextOffset=0;
			m_DrawX=m_currentX+m_LabelShiftX;
			m_DrawY=m_currentY+m_LabelShiftY;
			m_DrawFont=0;
			// draw each character as a bitmap glyph; spaces only advance, tabs and newlines are skipped
			while(m_DrawFont<m_LabelCharSum){
				if(m_LabelText.charAt(m_DrawFont)==' '){
					// A space advances by the already scaled space plus grab and draws no glyph.
					m_LabelTextOffset+=m_LabelSpace+m_LabelGrab;
				}else{
					if(m_LabelText.charAt(m_DrawFont)!='\t' && m_LabelText.charAt(m_DrawFont)!='\n'){
						// Character codes index the font tables directly, and the glyph's y offset
						// is multiplied by the vertical scale.
						bb_graphics2.g_DrawImage2(m_LabelFont.m_FontChar[m_LabelFont.m_nChar[(int)(m_LabelText.charAt(m_DrawFont))]],
								(float)(m_DrawX+m_LabelTextOffset),(m_DrawY+(float)(m_LabelFont.m_nYOff[(int)(m_LabelText.charAt(m_DrawFont))])*
								m_currentScaleY),0.0f,m_currentScaleX,m_currentScaleY,0);
						// Advance is glyph width times x scale plus grab, e.g. width 10, scale
						// 0.5, grab 2 moves 7.
						m_LabelTextOffset+=(float)(m_LabelFont.m_nCharWidth[(int)(m_LabelText.charAt(m_DrawFont))])*m_currentScaleX+(float)(m_LabelGrab);
					}
				}
				m_DrawFont+=1;
			}
		}
	}
	public final c_myGuiLabel m_myGuiLabel_new(String t__font,int t__x,int t__y,String t__name,int t__layer,int t__group,int t__grab,
			int t__space,int t__maxWidth,int t__align,int t__valign,float t__scale){
		super.m_myGuiObject_new();
		m_GuiObjectNAME=t__name;
		m_GuiObjectGROUP=t__group;
		m_GuiLayer=t__layer;
		// An unknown font name leaves m_LabelFont null, marked only by the missing flag.
		if(c_myEngine.m_FONTS.p_Contains2(t__font)==true){
			m_LabelFont=c_myEngine.m_FONTS.p_Get(t__font);
			m_MissingImage=false;
		}else{
			m_MissingImage=true;
		}
		m_rootX=t__x;
		m_rootY=t__y;
		m_currentX=t__x;
		m_currentY=t__y;
		m_rootScaleX=t__scale;
		m_rootScaleY=t__scale;
		m_currentScaleX=t__scale;
		m_currentScaleY=t__scale;
		// -1 takes the font's own letter spacing, and -1 below its own space width.
		if(t__grab==-1){
			m_LabelRootGrab=m_LabelFont.m_FontGrab;
		}else{
			m_LabelRootGrab=t__grab;
		}
		if(t__space==-1){
			m_LabelRootSpace=m_LabelFont.m_FontSpace;
		}else{
			m_LabelRootSpace=t__space;
		}
		m_LabelAlign=t__align;
		m_LabelVAlign=t__valign;
		m_LabelMaxWidth=t__maxWidth;
		// Grab scales with x, space with y, as in p_UpdateLabel.
		m_LabelGrab=(int)(m_LabelRootGrab*m_currentScaleX);
		m_LabelSpace=(int)(m_LabelRootSpace*m_currentScaleY);
		return this;
	}
	public final c_myGuiLabel m_myGuiLabel_new2(){
		super.m_myGuiObject_new();
		return this;
	}
	/**
	 * Codes 1, 2 and 3 give no shift, half the size back or the full size back; other values keep
	 * the previous shift.
	 */
	public final void p_UpdatePosition(int t__align,int t__valign){
		int t_1=t__align;
		if(t_1==1){
			m_LabelShiftX=0;
		}else{
			if(t_1==2){
				m_LabelShiftX=(int)((float)(m_width)*-0.5f);
			}else{
				if(t_1==3){
					m_LabelShiftX=-m_width;
				}
			}
		}
		int t_2=t__valign;
		if(t_2==1){
			m_LabelShiftY=0;
		}else{
			if(t_2==2){
				m_LabelShiftY=(int)((float)(m_height)*-0.5f);
			}else{
				if(t_2==3){
					m_LabelShiftY=-m_height;
				}
			}
		}
		// Example: width 120 with code 2 gives -60, then at scale 0.5 a shift of -30 and width 60;
		// size is rescaled in place, so this relies on p_UpdateLabel having just re-measured it.
		m_LabelShiftX=(int)((float)(m_LabelShiftX)*m_currentScaleX);
		m_LabelShiftY=(int)((float)(m_LabelShiftY)*m_currentScaleY);
		m_width=(int)(m_width*m_currentScaleX);
		m_height=(int)(m_height*m_currentScaleY);
	}
	public final void p_UpdateLabel(){
		if(m_LabelText.compareTo("")!=0){
			// Carriage returns (code 13) are removed before measuring so they are neither counted
			// nor drawn.
			m_LabelText=bb_std_lang.replace(m_LabelText,String.valueOf((char)(13)),"");
			m_LabelText=bb_font_system.g_fnStringReplaceSpecialChars(m_LabelText);
			m_LabelCharSum=m_LabelText.length();
			// Measured with the grab and space of the previous update, which are refreshed only at
			// the end.
			m_width=m_LabelFont.p_GetTextWidth(m_LabelText,m_LabelSpace,m_LabelGrab);
			m_height=m_LabelFont.m_nHeight;
			// Without a maximum width the scale is left unchanged; e.g. width 300, max 150, root 1
			// gives scale 0.5.
			if(m_LabelMaxWidth!=-1){
				if(m_width>m_LabelMaxWidth){
					float t_calcDifference=(float)(m_LabelMaxWidth)/(float)(m_width);
					m_currentScaleX=m_rootScaleX*t_calcDifference;
					m_currentScaleY=m_rootScaleY*t_calcDifference;
				}else{
					m_currentScaleX=m_rootScaleX;
					m_currentScaleY=m_rootScaleY;
				}
			}
		}
		p_UpdatePosition(m_LabelAlign,m_LabelVAlign);
		m_LabelGrab=(int)(m_LabelRootGrab*m_currentScaleX);
		m_LabelSpace=(int)(m_LabelRootSpace*m_currentScaleY);
	}
	public final void p_SetValue2(String t__val){
		if(t__val.compareTo("")!=0){
			m_LabelText=t__val;
			p_UpdateLabel();
		}
	}
	public final void p_SetValue3(boolean t__val){
	}
	public final void p_SetValue(int t__value){
	}
	/**
	 * An unknown name keeps the current font, and the text is not re-measured here.
	 */
	public final void p_SetObjectImage2(String t__img){
		if(c_myEngine.m_FONTS.p_Contains2(t__img)==true){
			m_LabelFont=c_myEngine.m_FONTS.p_Get(t__img);
		}
	}
	public final int p_GetValue2(){
		return 0;
	}
	public final int p_OnUpdate(){
		if(m_isLocked==true){
		}else{
		}
		return 0;
	}
}
