/*
 * Walks a stack's data array in index order up to its current length. NextObject should follow a
 * true HasNext.
 */
package com.valberen.megafarmer;

class c_Enumerator7 extends Object{
	c_Stack2 m_stack;
	int m_index;
	public final c_Enumerator7 m_Enumerator_new(c_Stack2 t_stack){
		this.m_stack = t_stack;
		return this;
	}
	public final c_Enumerator7 m_Enumerator_new2(){
		return this;
	}
	{
		m_stack = null;
		m_index = 0;
	}
	public final boolean p_HasNext(){
		return m_index<m_stack.p_Length();
	}
	public final c_Product p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
