/*
 * Holds one season's settings: an optional colour filter (blend, start and end alpha, duration in
 * seconds, RGB) and a daily time window that defaults to 8:00 to 17:00. The setters parse text,
 * and a value with the wrong number of parts leaves the corresponding fields unchanged.
 */
package com.valberen.megafarmer;

class c_TSeason
{
	boolean m_SeasonHasFilter;
	int m_SeasonFilterBlend;
	float m_SeasonFilterStartAlpha;
	float m_SeasonFilterEndAlpha;
	int m_SeasonFilterTime;
	int m_SeasonFilterR;
	int m_SeasonFilterG;
	int m_SeasonFilterB;
	int m_SeasonStartHour;
	int m_SeasonStartMin;
	int m_SeasonEndHour;
	int m_SeasonEndMin;
	int m_SeasonID;
	public c_TSeason()
	{
		m_SeasonHasFilter=false;
		m_SeasonFilterBlend=0;
		m_SeasonFilterStartAlpha=.0f;
		m_SeasonFilterEndAlpha=.0f;
		m_SeasonFilterTime=0;
		m_SeasonFilterR=0;
		m_SeasonFilterG=0;
		m_SeasonFilterB=0;
		m_SeasonStartHour=8;
		m_SeasonStartMin=0;
		m_SeasonEndHour=17;
		m_SeasonEndMin=0;
		m_SeasonID=0;
	}
	/**
	 * The flag, blend, alphas and time are always set, while the RGB values change only for three
	 * parts. Trimming allows spaces, so " 200; 180 ;90" gives 200, 180 and 90. A non-numeric part
	 * makes Integer.parseInt throw NumberFormatException.
	 */
	public final void p_SetFilter(int blend,float alphaStart,float alphaEnd,int filterTimeSec,String color){
		m_SeasonHasFilter=true;
		m_SeasonFilterBlend=blend;
		m_SeasonFilterStartAlpha=alphaStart;
		m_SeasonFilterEndAlpha=alphaEnd;
		m_SeasonFilterTime=filterTimeSec;
		// color is given as "R;G;B"
		String[] t_color=bb_std_lang.split(color,";");
		if(bb_std_lang.length(t_color)==3){
			m_SeasonFilterR=Integer.parseInt(t_color[0].trim());
			m_SeasonFilterG=Integer.parseInt(t_color[1].trim());
			m_SeasonFilterB=Integer.parseInt(t_color[2].trim());
		}
	}
	/**
	 * Both strings must split into exactly two parts on ":", otherwise none of the four fields
	 * change. "6:30" and "18:45" give 6, 30, 18 and 45; no range check is applied.
	 */
	public final void p_SetTime(String timeStart,String timeEnd){
		String[] t_start=bb_std_lang.split(timeStart,":");
		String[] t_end=bb_std_lang.split(timeEnd,":");
		if(bb_std_lang.length(t_start)==2 && bb_std_lang.length(t_end)==2){
			m_SeasonStartHour=Integer.parseInt(t_start[0].trim());
			m_SeasonStartMin=Integer.parseInt(t_start[1].trim());
			m_SeasonEndHour=Integer.parseInt(t_end[0].trim());
			m_SeasonEndMin=Integer.parseInt(t_end[1].trim());
		}
	}
	/**
	 * Returns this, so creation and setup can be chained.
	 */
	public final c_TSeason m_TSeason_new(int id)
	{
		m_SeasonID=id;
		return this;
	}
	public final c_TSeason m_TSeason_new2()
	{
		return this;
	}
}
