/*
 * Holds the gxtkSample that backs one playable sound.
 */
package com.valberen.megafarmer;

class c_Sound extends Object{
	gxtkSample m_sample=null;
	public final c_Sound m_Sound_new(gxtkSample t_sample){
		m_sample=t_sample;
		return this;
	}
}
