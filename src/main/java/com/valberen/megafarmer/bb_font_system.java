package com.valberen.megafarmer;

class bb_font_system
{
	/**
	 * The bitmap fonts hold only codes below 128. German letters are written out (ä to ae, ß to
	 * ss), typographic quotes and dashes become plain ones, other letters lose their accents (é to
	 * e), and whatever is still 128 or above is left out. "Größe" gives "Groesse".
	 */
	public static String g_fnStringReplaceSpecialChars(String t_text)
	{
		String[] t_from=new String[]{"\u00e4","\u00f6","\u00fc","\u00c4","\u00d6","\u00dc","\u00df","\u2018","\u2019","\u201a","\u201c","\u201d","\u201e","\u2013","\u2014","\u2026","\u00a0"};
		String[] t_to=new String[]{"ae","oe","ue","Ae","Oe","Ue","ss","'","'","'","\"","\"","\"","-","-","..."," "};
		for(int t_i=0;t_i<t_from.length;t_i=t_i+1){
			t_text=bb_std_lang.replace(t_text,t_from[t_i],t_to[t_i]);
		}
		t_text=java.text.Normalizer.normalize(t_text,java.text.Normalizer.Form.NFD);
		StringBuilder t_out=new StringBuilder(t_text.length());
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			if(t_text.charAt(t_i)<128){
				t_out.append(t_text.charAt(t_i));
			}
		}
		return t_out.toString();
	}
}
