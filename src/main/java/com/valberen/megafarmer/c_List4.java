/*
 * Append-only list of c_ConfigAttribute around the sentinel m__head; p_AddLast4 adds at the tail
 * and p_ObjectEnumerator gives a c_Enumerator over it.
 */
package com.valberen.megafarmer;

class c_List4 extends Object{
	c_HeadNode4 m__head;
	public final c_List4 m_List_new(){
		return this;
	}
	{
		m__head=(new c_HeadNode4()).m_HeadNode_new();
	}
	public final c_Node16 p_AddLast4(c_ConfigAttribute t_data){
		return (new c_Node16()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator p_ObjectEnumerator(){
		return (new c_Enumerator()).m_Enumerator_new(this);
	}
}
