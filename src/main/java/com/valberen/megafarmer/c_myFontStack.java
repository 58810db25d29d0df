/*
 * Stores glyph images and metrics for a bitmap font and measures text with them. Glyphs are
 * appended to a growing image array, and 128-entry tables indexed by character code hold each
 * glyph's slot, width and offsets. The width method sums character widths plus space and
 * letter-spacing amounts. The word-list method splits text into measured words, line-break markers
 * and punctuation-ended chunks for layout. Only codes 33 to 127 are registered, so lower codes
 * read zero widths.
 */
package com.valberen.megafarmer;

class c_myFontStack {
	c_Image m_FontAtlas;
	int m_nFontCharSum;
	c_Image[] m_FontChar;
	/**
	 * Maps a character code to its slot in the glyph image array.
	 */
	int[] m_nChar;
	int[] m_nCharWidth;
	int[] m_nXOff;
	int[] m_nYOff;
	int m_nHeight;
	int m_FontGrab;
	int m_FontSpace;
	int m_FontLineHeight;
	int m_FontTab;
	public c_myFontStack() {
		this.m_FontAtlas = null;
		this.m_nFontCharSum = 0;
		this.m_FontChar = new c_Image[0];
		this.m_nChar = new int[128];
		this.m_nCharWidth = new int[128];
		this.m_nXOff = new int[128];
		this.m_nYOff = new int[128];
		this.m_nHeight = 0;
		this.m_FontGrab = 0;
		this.m_FontSpace = 0;
		this.m_FontLineHeight = 0;
		this.m_FontTab = 0;
	}
	public final c_myFontStack m_myFontStack_new() {
		return this;
	}
	/**
	 * Codes outside 33 to 127 are ignored. Re-adding a code appends a new image and repoints the
	 * table, leaving the old image in the array. The height grows to the largest yoff + h, e.g. 4
	 * + 20 = 24.
	 */
	public final void p_AddChar(c_Image IM,int _char,int w,int h,int xoff,int yoff) {
		if(_char < 128 && _char > 32) {
			this.m_nFontCharSum += 1;
			this.m_FontChar = (c_Image[])bb_std_lang.resize(this.m_FontChar,this.m_nFontCharSum,c_Image.class);
			this.m_FontChar[this.m_nFontCharSum - 1] = IM;
			this.m_nChar[_char] = this.m_nFontCharSum - 1;
			this.m_nCharWidth[_char] = w;
			this.m_nXOff[_char] = xoff;
			this.m_nYOff[_char] = yoff;
			if(yoff + h > this.m_nHeight)
				this.m_nHeight = yoff + h;
		}
	}
	/**
	 * Character codes must stay below 128 for the table read. Example with a = 10, b = 12, c = 8,
	 * space 5 and grab 2: "ab c" gives 10, +12+2, +2+5, +8+2 = 41. A newline only resets spacing,
	 * and the widths of all lines add into one total.
	 */
	public final int p_GetTextWidth(String sText,int nspace,int ngrab) {
		int t_result = 0;
		if(sText.compareTo("")!=0) {
			t_result = 0;
			boolean t_grab = false;
			int t_grabNum = 0;
			for(int t_i = 0;t_i <= sText.length() - 1;t_i = t_i + 1) {
				if(sText.charAt(t_i)=='\n') {
					t_grab = false;
				} else {
					if(sText.charAt(t_i)==' ') {
						if(t_grab) {
							t_result += ngrab;
							t_grabNum += 1;
						}
						t_result += nspace;
						t_grab = true;
					} else {
						t_result += this.m_nCharWidth[sText.charAt(t_i)];
						if(t_grab) {
							t_result += ngrab;
							t_grabNum += 1;
						}
						t_grab = true;
					}
				}
			}
		}
		return t_result;
	}
	/**
	 * Carriage returns are removed and codes above 255 are skipped. Each word's width includes the
	 * grab spacing between its characters.
	 */
	public final c_List10 p_GetTextWordList(String sText,int ngrab,int ntab) {
		c_List10 t_WordList = (new c_List10()).m_List_new();
		if(sText.length()!=0) {
			String t_words = bb_font_system.g_fnStringReplaceSpecialChars(sText);
			t_words = bb_std_lang.replace(t_words,String.valueOf('\r'),"");
			int t__char = 0;
			String t_bbuffer = "";
			int t_bufferWidth = 0;
			boolean t_Returned = false;
			int t_CountCharSum = 0;
			int t_endBuffer = t_words.length();
			for(int t_i = 0;t_i <= t_endBuffer - 1;t_i = t_i + 1) {
				t__char = (int)(t_words.charAt(t_i));
				if(t__char <= 255) {
					switch(t__char) {
					// A tab adds the tab width and stays inside the current word instead of ending
					// it.
					case 9:
						t_Returned = false;
						t_CountCharSum = 0;
						t_bufferWidth += ntab;
						t_bbuffer = t_bbuffer + "\t";
						break;
					// A space ends the current word, and the space's own width is not recorded.
					case 32:
						if(t_bbuffer.compareTo("")!=0) {
							t_WordList.p_AddLast10((new c_myTextWord()).m_myTextWord_new(t_bbuffer,t_bufferWidth));
							t_bbuffer = "";
							t_bufferWidth = 0;
						}
						t_CountCharSum = 0;
						t_Returned = false;
						break;
					// A newline ends the word and then adds a zero-width newline marker.
					case 10:
						if(t_bbuffer.compareTo("")!=0) {
							t_WordList.p_AddLast10((new c_myTextWord()).m_myTextWord_new(t_bbuffer,t_bufferWidth));
							t_bbuffer = "";
							t_bufferWidth = 0;
						}
						t_CountCharSum = 0;
						t_Returned = false;
						t_WordList.p_AddLast10((new c_myTextWord()).m_myTextWord_new("\n",0));
						break;
					// Each punctuation case appends the character and sets the flag, so a
					// following regular character starts a new word; "a,b" becomes "a," and "b".
					case 33:
						t_bbuffer = t_bbuffer + String.valueOf((char)(t__char));
						t_bufferWidth += this.m_nCharWidth[t__char];
						t_Returned = true;
						t_CountCharSum += 1;
						break;
					case 44:
						t_bbuffer = t_bbuffer + String.valueOf((char)(t__char));
						t_bufferWidth += this.m_nCharWidth[t__char];
						t_Returned = true;
						t_CountCharSum += 1;
						break;
					case 45:
						t_bbuffer = t_bbuffer + String.valueOf((char)(t__char));
						t_bufferWidth += this.m_nCharWidth[t__char];
						t_Returned = true;
						t_CountCharSum += 1;
						break;
					case 46:
						t_bbuffer = t_bbuffer + String.valueOf((char)(t__char));
						t_bufferWidth += this.m_nCharWidth[t__char];
						t_Returned = true;
						t_CountCharSum += 1;
						break;
					case 58:
						t_bbuffer = t_bbuffer + String.valueOf((char)(t__char));
						t_bufferWidth += this.m_nCharWidth[t__char];
						t_Returned = true;
						t_CountCharSum += 1;
						break;
					case 59:
						t_bbuffer = t_bbuffer + String.valueOf((char)(t__char));
						t_bufferWidth += this.m_nCharWidth[t__char];
						t_Returned = true;
						t_CountCharSum += 1;
						break;
					case 63:
						t_bbuffer = t_bbuffer + String.valueOf((char)(t__char));
						t_bufferWidth += this.m_nCharWidth[t__char];
						t_Returned = true;
						t_CountCharSum += 1;
						break;
					default:
						// The previous character ended a word, so the buffered chunk is emitted
						// first.
						if(t_Returned) {
							t_Returned = false;
							t_WordList.p_AddLast10((new c_myTextWord()).m_myTextWord_new(t_bbuffer,t_bufferWidth));
							t_bbuffer = "";
							t_bufferWidth = 0;
							t_CountCharSum = 0;
						}
						t_CountCharSum += 1;
						t_bbuffer = t_bbuffer + String.valueOf((char)(t__char));
						t_bufferWidth += this.m_nCharWidth[t__char];
						break;
					}
					// spacing and end-of-text flush only apply to printable characters
					if(t__char!=9 && t__char!=10 && t__char!=32) {
						// Spacing applies from the second character of a word on, so "abc" gains 2
						// * ngrab.
						if(t_CountCharSum > 1)
							t_bufferWidth += ngrab;
						if(t_i==t_endBuffer - 1) {
							if(t_bbuffer.compareTo("")!=0) {
								t_WordList.p_AddLast10((new c_myTextWord()).m_myTextWord_new(t_bbuffer,t_bufferWidth));
								t_bbuffer = "";
								t_bufferWidth = 0;
							}
						}
					}
				}
			}
			// Catches a trailing word that the last-character check missed, e.g. text ending in a
			// tab.
			if(t_bbuffer.compareTo("")!=0) {
				t_WordList.p_AddLast10((new c_myTextWord()).m_myTextWord_new(t_bbuffer,t_bufferWidth));
			}
		}
		return t_WordList;
	}
}
