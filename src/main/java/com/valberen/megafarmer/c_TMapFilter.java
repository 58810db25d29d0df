/*
 * Holds map colour filter settings: active and render flags, alpha starting at 1, RGB, blend and
 * time values starting at 0.
 */
package com.valberen.megafarmer;

class c_TMapFilter{
	boolean m_filterActiv;
	boolean m_filterRender;
	float m_currentAlpha;
	int m_filterR;
	int m_filterG;
	int m_filterB;
	int m_filterBlend;
	int m_filterTime;
	public c_TMapFilter() {
		m_filterActiv = false;
		m_filterRender = false;
		m_currentAlpha = 1.0f;
		m_filterR = 0;
		m_filterG = 0;
		m_filterB = 0;
		m_filterBlend = 0;
		m_filterTime = 0;
	}
	public final c_TMapFilter m_TMapFilter_new(){
		return this;
	}
}
