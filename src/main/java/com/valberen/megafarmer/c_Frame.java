/*
 * Holds an integer x and y pair, both zero by default.
 */
package com.valberen.megafarmer;

class c_Frame extends Object{
	int m_x;
	int m_y;
	public final c_Frame m_Frame_new(int t_x,int t_y){
		this.m_x = t_x;
		this.m_y = t_y;
		return this;
	}
	public final c_Frame m_Frame_new2(){
		return this;
	}
	{
		m_x = 0;
		m_y = 0;
	}
}
