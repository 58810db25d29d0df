/*
 * Builds a growing list of text pages, here called sites, kept as parallel arrays where index i
 * holds every property of site i+1. p_AddSite appends a site with default values and makes it the
 * target of every later Add and SetAlign call, so those setters need at least one p_AddSite first.
 * Readers then fetch values by site number, and a number past the count yields a default instead.
 * p_Reset drops the sites so a new set can be built.
 */
package com.valberen.megafarmer;

class c_TTextSite
{
	/**
	 * Number of sites, which is also the length each parallel array is resized to when a site is
	 * added.
	 */
	int m_SiteCount;
	String[] m_SiteText;
	int[] m_SiteTextAlign;
	String[] m_SiteHead;
	int[] m_SiteLayout;
	int[] m_SiteFunction;
	int[] m_SiteSymbolID;
	int[] m_SiteFloat;
	int[] m_SiteImageA;
	int[] m_SiteImageB;
	/**
	 * 0-based index of the newest site; every setter writes to this slot.
	 */
	int m_LastSiteID;
	public c_TTextSite()
	{
		m_SiteCount = 0;
		m_SiteText = bb_std_lang.emptyStringArray;
		m_SiteTextAlign = bb_std_lang.emptyIntArray;
		m_SiteHead = bb_std_lang.emptyStringArray;
		m_SiteLayout = bb_std_lang.emptyIntArray;
		m_SiteFunction = bb_std_lang.emptyIntArray;
		m_SiteSymbolID = bb_std_lang.emptyIntArray;
		m_SiteFloat = bb_std_lang.emptyIntArray;
		m_SiteImageA = bb_std_lang.emptyIntArray;
		m_SiteImageB = bb_std_lang.emptyIntArray;
		m_LastSiteID = 0;
	}
	/**
	 * Every input, "msgbox" included, maps to layout 1.
	 */
	public final int p_ConvertLayout(String t_in){
		String t_out2 = t_in;
		if(t_out2.compareTo("msgbox") == 0){
		}
		return 1;
	}
	/**
	 * Grows each array by one slot, then fills it with defaults: -1 for confirm function, symbol
	 * and both side images, empty texts, alignment 4 and float 0. With two sites already,
	 * m_LastSiteID becomes 2.
	 */
	public final void p_AddSite(String t_Layout){
		m_SiteCount += 1;
		m_SiteText = (String[])bb_std_lang.resize(m_SiteText, m_SiteCount);
		m_SiteTextAlign = (int[])bb_std_lang.resize(m_SiteTextAlign, m_SiteCount, int.class);
		m_SiteHead = (String[])bb_std_lang.resize(m_SiteHead, m_SiteCount);
		m_SiteLayout = (int[])bb_std_lang.resize(m_SiteLayout, m_SiteCount, int.class);
		m_SiteFunction = (int[])bb_std_lang.resize(m_SiteFunction, m_SiteCount, int.class);
		m_SiteSymbolID = (int[])bb_std_lang.resize(m_SiteSymbolID, m_SiteCount, int.class);
		m_SiteFloat = (int[])bb_std_lang.resize(m_SiteFloat, m_SiteCount, int.class);
		m_SiteImageA = (int[])bb_std_lang.resize(m_SiteImageA, m_SiteCount, int.class);
		m_SiteImageB = (int[])bb_std_lang.resize(m_SiteImageB, m_SiteCount, int.class);
		m_LastSiteID = m_SiteCount - 1;
		m_SiteLayout[m_LastSiteID] = p_ConvertLayout(t_Layout);
		m_SiteFunction[m_LastSiteID] = -1;
		m_SiteText[m_LastSiteID] = "";
		m_SiteHead[m_LastSiteID] = "";
		m_SiteTextAlign[m_LastSiteID] = 4;
		m_SiteSymbolID[m_LastSiteID] = -1;
		m_SiteFloat[m_LastSiteID] = 0;
		m_SiteImageA[m_LastSiteID] = -1;
		m_SiteImageB[m_LastSiteID] = -1;
	}
	/**
	 * An empty name leaves the symbol at -1; otherwise the ID comes from the shared graphics list.
	 */
	public final void p_AddHeadImage(String t_image){
		if(t_image.compareTo("") != 0){
			m_SiteSymbolID[m_LastSiteID] = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(t_image);
		}
	}
	/**
	 * Negative values are ignored, so the site keeps -1 or an earlier confirm value.
	 */
	public final void p_AddConfirm(int t_confirm){
		if(t_confirm > -1){
			m_SiteFunction[m_LastSiteID] = t_confirm;
		}
	}
	/**
	 * "left" gives 1, "right" gives 2, and any other string resets the float to 0.
	 */
	public final void p_AddTextFloat(String t_side){
		String t_side2 = t_side;
		if(t_side2.compareTo("left") == 0){
			m_SiteFloat[m_LastSiteID] = 1;
		}else{
			if(t_side2.compareTo("right") == 0){
				m_SiteFloat[m_LastSiteID] = 2;
			}else{
				m_SiteFloat[m_LastSiteID] = 0;
			}
		}
	}
	/**
	 * Side 0 sets image A and side 1 sets image B; any other side or an empty name changes
	 * nothing.
	 */
	public final void p_AddSideImage(int t_side,String t_image){
		if(t_side >= 0 && t_side <= 1 && t_image.compareTo("") != 0){
			int t_1 = t_side;
			if(t_1 == 0){
				m_SiteImageA[m_LastSiteID] = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(t_image);
			}else{
				if(t_1 == 1){
					m_SiteImageB[m_LastSiteID] = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(t_image);
				}
			}
		}
	}
	public final void p_AddHead(String t_txt){
		m_SiteHead[m_LastSiteID] = bb_textfunction.g_fnCleanText(t_txt);
	}
	/**
	 * The text is cleaned before it is stored; an empty align string keeps the current alignment,
	 * else the string is converted with 4 as fallback.
	 */
	public final void p_AddText(String t_txt,String t_align){
		m_SiteText[m_LastSiteID] = bb_textfunction.g_fnCleanText(t_txt);
		if(t_align.compareTo("") != 0){
			m_SiteTextAlign[m_LastSiteID] = bb_config.g_fnGetAlign(t_align,4);
		}
	}
	// Site numbers passed to the getters are 1-based.
	public final int p_GetFloat(int t_site){
		// With 3 sites, site 3 reads index 2 and site 4 returns 0.
		if(t_site <= m_SiteCount){
			return m_SiteFloat[t_site - 1];
		}else{
			return 0;
		}
	}
	public final String p_GetHead(int t_site){
		if(t_site <= m_SiteCount){
			return m_SiteHead[t_site - 1];
		}else{
			return "";
		}
	}
	public final int p_GetTextAlign(int t_site){
		if(t_site <= m_SiteCount){
			return m_SiteTextAlign[t_site - 1];
		}else{
			return 4;
		}
	}
	public final String p_GetText(int t_site){
		if(t_site <= m_SiteCount){
			return m_SiteText[t_site - 1];
		}else{
			return "";
		}
	}
	public final int p_GetSymbolID(int t_site){
		if(t_site <= m_SiteCount){
			return m_SiteSymbolID[t_site - 1];
		}else{
			return -1;
		}
	}
	/**
	 * Uses the same side rule as p_AddSideImage; an invalid side or a site past the count gives
	 * -1.
	 */
	public final int p_GetSiteImage(int t_side,int t_site){
		if(t_site <= m_SiteCount && t_side >= 0 && t_side <= 1){
			int t_1 = t_side;
			if(t_1 == 0){
				return m_SiteImageA[t_site - 1];
			}else{
				if(t_1 == 1){
					return m_SiteImageB[t_site - 1];
				}
			}
		}
		return -1;
	}
	public final int p_GetConfirm(int t_site){
		if(t_site <= m_SiteCount){
			return m_SiteFunction[t_site - 1];
		}else{
			return -1;
		}
	}
	/**
	 * Sets the count to 0 and shrinks the text, head, layout, function, symbol, float and image
	 * arrays to length 0.
	 */
	public final void p_Reset(){
		m_SiteCount = 0;
		m_SiteText = (String[])bb_std_lang.resize(m_SiteText, m_SiteCount);
		m_SiteHead = (String[])bb_std_lang.resize(m_SiteHead, m_SiteCount);
		m_SiteLayout = (int[])bb_std_lang.resize(m_SiteLayout, m_SiteCount, int.class);
		m_SiteFunction = (int[])bb_std_lang.resize(m_SiteFunction, m_SiteCount, int.class);
		m_SiteSymbolID = (int[])bb_std_lang.resize(m_SiteSymbolID, m_SiteCount, int.class);
		m_SiteFloat = (int[])bb_std_lang.resize(m_SiteFloat, m_SiteCount, int.class);
		m_SiteImageA = (int[])bb_std_lang.resize(m_SiteImageA, m_SiteCount, int.class);
		m_SiteImageB = (int[])bb_std_lang.resize(m_SiteImageB, m_SiteCount, int.class);
	}
	/**
	 * Overrides the alignment of the newest site directly, skipping the string conversion of
	 * p_AddText.
	 */
	public final void p_SetAlign(int t_align){
		m_SiteTextAlign[m_LastSiteID] = t_align;
	}
	public final c_TTextSite m_TTextSite_new(){
		return this;
	}
}
