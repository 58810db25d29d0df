/*
 * Draws a block of bitmap-font text inside a fixed-size box. The constructor or p_SetFormatter
 * fixes the box size and line height, and divides one by the other to get the line capacity that
 * sizes the per-line offset and spacing arrays. p_SetValue2 stores text and runs p_UpdateText,
 * which wraps the font's word list into lines and rewrites the content with newline breaks. It
 * then computes each line's horizontal offset and word spacing for the text alignment, scales the
 * metrics and calls p_UpdatePosition for the anchor shift. p_OnRender2 walks the rewritten string
 * one character at a time, using newlines, spaces and tabs to move the pen and drawing every other
 * character as a glyph image.
 */
package com.valberen.megafarmer;

class c_myGuiTextBox extends c_myGuiObject
{
	c_myFontStack m_TextFont;
	int m_TextAlign;
	int m_TextVAlign;
	int m_TextCalcAlign;
	int m_TextRootGrab;
	int m_TextRootSpace;
	int m_TextRootLineHeight;
	int m_TextRootTab;
	int m_TextBoxWidth;
	int m_TextBoxHeight;
	int m_TextMaxLines;
	int[] m_TextLineOffX;
	int[] m_TextLineSpace;
	String m_TextContent;
	int m_TextGrab;
	int m_TextSpace;
	int m_TextLineHeight;
	int m_TextTab;
	int m_TextShiftX;
	int m_TextShiftY;
	int m_DrawX;
	int m_DrawY;
	int m_LineDraw;
	int m_TextOffsetX;
	int m_TextOffsetY;
	int m_TextDraw;
	public c_myGuiTextBox() { m_TextFont = null; m_TextAlign = 0; m_TextVAlign = 0; m_TextCalcAlign = 0; m_TextRootGrab = 0; m_TextRootSpace = 0; m_TextRootLineHeight = 0; m_TextRootTab = 0; m_TextBoxWidth = 0; m_TextBoxHeight = 0; m_TextMaxLines = 0; m_TextLineOffX = bb_std_lang.emptyIntArray; m_TextLineSpace = bb_std_lang.emptyIntArray; m_TextContent = ""; m_TextGrab = 0; m_TextSpace = 0; m_TextLineHeight = 0; m_TextTab = 0; m_TextShiftX = 0; m_TextShiftY = 0; m_DrawX = 0; m_DrawY = 0; m_LineDraw = 0; m_TextOffsetX = 0; m_TextOffsetY = 0; m_TextDraw = 0; }
	/**
	 * t__align and t__valign anchor the box itself, while t__textAlign selects how each line sits
	 * inside it. m_MissingImage records whether the font name was found in the engine's font
	 * table.
	 */
	public final c_myGuiTextBox m_myGuiTextBox_new(String t__font,int t__x,int t__y,String t__name,int t__layer,int t__group,
		int t__grab,int t__space,int t__lineHeight,int t__tabWidth,int t__textFieldWidth,int t__textFieldHeight,
		int t__textAlign,int t__align,int t__valign,float t__scale)
	{
		super.m_myGuiObject_new();
		m_GuiObjectNAME=t__name;
		m_GuiObjectGROUP=t__group;
		m_GuiLayer=t__layer;
		if(c_myEngine.m_FONTS.p_Contains2(t__font)){
			m_TextFont=c_myEngine.m_FONTS.p_Get(t__font);
			m_MissingImage=false;
		}else{
			m_MissingImage=true;
		}
		m_rootX=t__x;
		m_currentX=t__x;
		m_rootY=t__y;
		m_currentY=t__y;
		m_rootScaleX=t__scale;
		m_rootScaleY=t__scale;
		m_currentScaleX=t__scale;
		m_currentScaleY=t__scale;
		m_TextAlign=t__align;
		m_TextVAlign=t__valign;
		m_TextCalcAlign=t__textAlign;
		// -1 means: take the value from the font
		if(t__grab==-1){
			m_TextRootGrab=m_TextFont.m_FontGrab;
		}else{
			m_TextRootGrab=t__grab;
		}
		if(t__space==-1){
			m_TextRootSpace=m_TextFont.m_FontSpace;
		}else{
			m_TextRootSpace=t__space;
		}
		if(t__lineHeight==-1){
			m_TextRootLineHeight=m_TextFont.m_FontLineHeight;
		}else{
			m_TextRootLineHeight=t__lineHeight;
		}
		if(t__tabWidth==-1){
			m_TextRootTab=m_TextFont.m_FontTab;
		}else{
			m_TextRootTab=t__tabWidth;
		}
		m_TextBoxWidth=t__textFieldWidth;
		m_TextBoxHeight=t__textFieldHeight;
		// Integer division drops the remainder: a 100-pixel box with 24-pixel lines holds 4 lines.
		// When no full line fits, the arrays are left empty.
		m_TextMaxLines=(int)(m_TextBoxHeight/m_TextRootLineHeight);
		if(m_TextMaxLines>0){
			m_TextLineOffX=(int[])bb_std_lang.resize(m_TextLineOffX,m_TextMaxLines,int.class);
			m_TextLineSpace=(int[])bb_std_lang.resize(m_TextLineSpace,m_TextMaxLines,int.class);
		}
		return this;
	}
	public final c_myGuiTextBox m_myGuiTextBox_new2()
	{
		super.m_myGuiObject_new();
		return this;
	}
	/**
	 * Codes 1, 2 and 3 shift the box by zero, half or the whole of its size; any other code keeps
	 * the previous shift. Example: width 200, code 2, scale 1.5 gives -100, then -150, and m_width
	 * becomes 300.
	 */
	public final void p_UpdatePosition(int t__align,int t__valign){
		int t_D = t__align;
		if(t_D==1){
			m_TextShiftX=0;
		}else if(t_D==2){
			m_TextShiftX=(int)(m_TextBoxWidth*-0.5f);
		}else if(t_D==3){
			m_TextShiftX=-m_TextBoxWidth;
		}
		int t_D2 = t__valign;
		if(t_D2==1){
			m_TextShiftY=0;
		}else if(t_D2==2){
			m_TextShiftY=(int)(m_TextBoxHeight*-0.5f);
		}else if(t_D2==3){
			m_TextShiftY=-m_TextBoxHeight;
		}
		m_TextShiftX=(int)(m_TextShiftX*m_currentScaleX);
		m_TextShiftY=(int)(m_TextShiftY*m_currentScaleY);
		m_width=(int)(m_TextBoxWidth*m_currentScaleX);
		m_height=(int)(m_TextBoxHeight*m_currentScaleY);
	}
	// Wraps the text into lines that fit the box and computes each line's offset and spacing
	public final int p_UpdateText(){
		if(m_TextContent.compareTo("")!=0){
			c_List10 t_Words=m_TextFont.p_GetTextWordList(m_TextContent,m_TextRootGrab,m_TextRootTab);
			String t_ConvertedText="";
			int t_CurrentLine_ID=0;
			c_myTextWord t_CurrentLine_VALUE=null;
			int t_CurrentLine_Offset=0;
			boolean t_CurrentLine_IsChar=false;
			int[] t_Lines_Length=bb_std_lang.emptyIntArray;
			String[] t_Lines_Content=bb_std_lang.emptyStringArray;
			int[] t_Lines_Word=bb_std_lang.emptyIntArray;
			// Per-line accumulators sized to the line capacity: unscaled pixel length, text and
			// word count.
			t_Lines_Length=(int[])bb_std_lang.resize(t_Lines_Length,m_TextMaxLines,int.class);
			t_Lines_Content=bb_std_lang.resize(t_Lines_Content,m_TextMaxLines);
			t_Lines_Word=(int[])bb_std_lang.resize(t_Lines_Word,m_TextMaxLines,int.class);
			// A word that does not fit stays held in t_CurrentLine_VALUE while the line ID
			// advances, so it is tried again on the next line.
			while(t_Words.p_Count()>0 || t_CurrentLine_VALUE!=null){
				if(t_CurrentLine_VALUE==null){
					if(t_Words.p_Count()>0){
						t_CurrentLine_VALUE=t_Words.p_First();
						t_Words.p_Remove7(t_CurrentLine_VALUE);
					}else{
						break;
					}
				}
				// The newline is kept in the line text, so a line ending in character 10 later
				// suppresses both the extra joining break and justification.
				if(t_CurrentLine_VALUE.m_TextWord.compareTo(String.valueOf('\n'))==0){
					t_Lines_Content[t_CurrentLine_ID]+=t_CurrentLine_VALUE.m_TextWord;
					t_CurrentLine_VALUE=null;
					t_CurrentLine_IsChar=false;
					t_CurrentLine_ID=t_CurrentLine_ID+1;
					if(t_CurrentLine_ID>=m_TextMaxLines){
						break;
					}
				}else{
					if(t_CurrentLine_VALUE.m_TextWord.compareTo(String.valueOf('\t'))==0){
						t_Lines_Content[t_CurrentLine_ID]+=t_CurrentLine_VALUE.m_TextWord;
						t_Lines_Length[t_CurrentLine_ID]+=m_TextRootTab;
						// After a tab, the gap before the next word is the tab width plus grab
						// rather than a space.
						t_CurrentLine_Offset=m_TextRootTab+m_TextRootGrab;
						t_CurrentLine_VALUE=null;
						t_CurrentLine_IsChar=false;
					}else{
						// The first word of a line is always accepted even if wider than the box,
						// so an oversized word takes a line of its own instead of being retried
						// forever.
						if(t_Lines_Word[t_CurrentLine_ID]==0){
							t_Lines_Length[t_CurrentLine_ID]+=t_CurrentLine_VALUE.m_TextWordLength;
							t_Lines_Content[t_CurrentLine_ID]+=t_CurrentLine_VALUE.m_TextWord;
							t_Lines_Word[t_CurrentLine_ID]+=1;
							// The gap before the next word is one space plus grab on each side of
							// it.
							t_CurrentLine_Offset=m_TextRootSpace+m_TextRootGrab*2;
							t_CurrentLine_VALUE=null;
							t_CurrentLine_IsChar=true;
						}else{
							// The test is strictly less-than: with a 200-pixel box, 150 used, a
							// 30-pixel word and a 20-pixel gap, the total of 200 does not fit and
							// the word wraps.
							if(t_Lines_Length[t_CurrentLine_ID]+t_CurrentLine_VALUE.m_TextWordLength+t_CurrentLine_Offset<m_TextBoxWidth){
								t_Lines_Length[t_CurrentLine_ID]+=t_CurrentLine_VALUE.m_TextWordLength+t_CurrentLine_Offset;
								// A space is inserted only after a word; after a tab the tab
								// character itself separates the words.
								if(t_CurrentLine_IsChar){
									t_Lines_Content[t_CurrentLine_ID]=t_Lines_Content[t_CurrentLine_ID]+String.valueOf(' ')+t_CurrentLine_VALUE.m_TextWord;
								}else{
									t_Lines_Content[t_CurrentLine_ID]+=t_CurrentLine_VALUE.m_TextWord;
								}
								t_CurrentLine_IsChar=true;
								t_Lines_Word[t_CurrentLine_ID]+=1;
								t_CurrentLine_VALUE=null;
								t_CurrentLine_Offset=m_TextRootSpace+m_TextRootGrab*2;
							}else{
								t_CurrentLine_ID=t_CurrentLine_ID+1;
								if(t_CurrentLine_ID>=m_TextMaxLines){
									break;
								}
							}
						}
					}
				}
			}
			// Breaking at capacity leaves the ID one past the last line, so it is clamped back.
			if(t_CurrentLine_ID>m_TextMaxLines-1){
				t_CurrentLine_ID=m_TextMaxLines-1;
			}
			for(int t_nI=0;t_nI<=t_CurrentLine_ID;t_nI=t_nI+1){
				String t_GetLine=t_Lines_Content[t_nI];
				// Character 10 at the end marks a forced break; an empty line yields 0.
				int t_CheckLastChar=t_GetLine.length()>0 ? (int)t_GetLine.charAt(t_GetLine.length()-1) : 0;
				int t_D=m_TextCalcAlign;
				if(t_D==1){
					m_TextLineOffX[t_nI]=0;
					m_TextLineSpace[t_nI]=m_TextRootSpace;
				}else if(t_D==2){
					m_TextLineOffX[t_nI]=(int)((m_TextBoxWidth-t_Lines_Length[t_nI])*0.5f);
					m_TextLineSpace[t_nI]=m_TextRootSpace;
				}else if(t_D==3){
					m_TextLineOffX[t_nI]=m_TextBoxWidth-t_Lines_Length[t_nI];
					m_TextLineSpace[t_nI]=m_TextRootSpace;
				}else if(t_D==4){
					m_TextLineOffX[t_nI]=0;
					m_TextLineSpace[t_nI]=m_TextRootSpace;
					// Justification stretches only lines that have more than one word, do not end
					// in a newline and are not the last line. Example: length 180 with 4 words and
					// space 10 gives 150 of text, so (200-150)/3 = 16 per gap. It applies only if
					// the line already fills at least half the box.
					if(t_Lines_Word[t_nI]>1 && t_CheckLastChar!=10 && t_nI!=t_CurrentLine_ID){
						int t__txtLength=t_Lines_Length[t_nI]-((t_Lines_Word[t_nI]-1)*m_TextRootSpace);
						int t_CalcNewSpace=(m_TextBoxWidth-t__txtLength)/(t_Lines_Word[t_nI]-1);
						if(t_Lines_Length[t_nI]>=m_TextBoxWidth*0.5f){
							m_TextLineSpace[t_nI]=t_CalcNewSpace;
						}
					}
				}
				t_ConvertedText=t_ConvertedText+t_Lines_Content[t_nI];
				// Wrapped lines are joined with a newline unless the line already ends in one; the
				// last line gets none.
				if(t_CheckLastChar!=10 && t_nI<t_CurrentLine_ID){
					t_ConvertedText=t_ConvertedText+String.valueOf((char)(10));
				}
			}
			// The content now holds the wrapped text, so a later call treats these inserted breaks
			// as forced breaks.
			m_TextContent=t_ConvertedText;
			// Scaled copies are used for drawing, while the root values stay unscaled for
			// wrapping.
			m_TextGrab=(int)(m_TextRootGrab*m_currentScaleX);
			m_TextSpace=(int)(m_TextRootSpace*m_currentScaleX);
			m_TextLineHeight=(int)(m_TextRootLineHeight*m_currentScaleY);
			m_TextTab=(int)(m_TextRootTab*m_currentScaleX);
			p_UpdatePosition(m_TextAlign,m_TextVAlign);
			return 0;
		}else{
			return 0;
		}
	}
	public final void p_SetValue3(boolean t__val){
	}
	public final void p_OnRender2(float t__alpha){
		// A locked box or empty content draws nothing.
		if(!m_isLocked && m_TextContent.compareTo("")!=0){
			m_DrawX=m_currentX+m_TextShiftX;
			m_DrawY=m_currentY+m_TextShiftY;
			m_LineDraw=0;
			m_TextOffsetX=m_TextLineOffX[0];
			m_TextOffsetY=0;
			m_TextDraw=0;
			do{
				if(m_TextDraw>=m_TextContent.length()){
					break;
				}
				// A newline moves down one scaled line height and takes that line's offset when
				// the line is within capacity, or 0 otherwise.
				if((int)m_TextContent.charAt(m_TextDraw)==10){
					m_LineDraw+=1;
					m_TextOffsetY+=m_TextLineHeight;
					m_TextOffsetX=0;
					if(m_LineDraw<m_TextMaxLines){
						m_TextOffsetX=(int)(m_TextLineOffX[m_LineDraw]*m_currentScaleX);
					}
				}else if((int)m_TextContent.charAt(m_TextDraw)==32){
					// A space advances by the line's own spacing, which justification may have
					// widened, scaled, plus scaled grab.
					m_TextOffsetX=(int)(m_TextOffsetX+(m_TextLineSpace[m_LineDraw]*m_currentScaleX+m_TextGrab));
				}else if((int)m_TextContent.charAt(m_TextDraw)==9){
					m_TextOffsetX+=m_TextTab;
				}else{
					// Glyph image, vertical offset and width are all looked up by character code
					// in the font's tables. The pen then advances by the scaled width plus grab.
					bb_graphics2.g_DrawImage2(m_TextFont.m_FontChar[m_TextFont.m_nChar[(int)m_TextContent.charAt(m_TextDraw)]],m_DrawX+m_TextOffsetX,
						(float)(m_DrawY+m_TextOffsetY)+m_TextFont.m_nYOff[(int)m_TextContent.charAt(m_TextDraw)]*m_currentScaleY,0.0f,m_currentScaleX,m_currentScaleY,0);
					m_TextOffsetX=(int)(m_TextOffsetX+(m_TextFont.m_nCharWidth[(int)m_TextContent.charAt(m_TextDraw)]*m_currentScaleX+m_TextGrab));
				}
				m_TextDraw+=1;
			}while(!(false));
		}
	}
	public final int p_GetValue2(){
		return 0;
	}
	public final int p_OnUpdate(){
		if(m_isLocked){
		}
		return 0;
	}
	/**
	 * A null formatter is ignored. Otherwise the box size, line height and position are replaced,
	 * capacity is recomputed and the current content is wrapped again.
	 */
	public final void p_SetFormatter(c_myTextFormatter t__f){
		if(t__f!=null){
			m_TextBoxWidth=t__f.m_textWidth;
			m_TextBoxHeight=t__f.m_textHeight;
			m_TextRootLineHeight=t__f.m_lineHeight;
			m_rootX=t__f.m_textX;
			m_currentX=m_rootX;
			m_rootY=t__f.m_textY;
			m_currentY=m_rootY;
			m_TextMaxLines=(int)(m_TextBoxHeight/m_TextRootLineHeight);
			if(m_TextMaxLines>0){
				m_TextLineOffX=(int[])bb_std_lang.resize(m_TextLineOffX,m_TextMaxLines,int.class);
				m_TextLineSpace=(int[])bb_std_lang.resize(m_TextLineSpace,m_TextMaxLines,int.class);
			}
			p_SetValue2(m_TextContent);
		}
	}
	public final void p_SetObjectImage2(String t__img){
		if(c_myEngine.m_FONTS.p_Contains2(t__img)){
			m_TextFont=c_myEngine.m_FONTS.p_Get(t__img);
		}
	}
	/**
	 * An empty string is ignored, so text cannot be cleared through this method.
	 */
	public final void p_SetValue2(String t__val){
		if(t__val.compareTo("")!=0){
			m_TextContent=t__val;
			p_UpdateText();
		}
	}
	/**
	 * Only the text alignment code changes; it takes effect on the next p_UpdateText.
	 */
	public final void p_SetValue(int t__value){
		m_TextCalcAlign=t__value;
	}
}
