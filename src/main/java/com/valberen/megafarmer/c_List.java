/*
 * Doubly linked list of c_TPickedCoord around the sentinel m__head: p_AddLast puts a new c_Node7
 * between the last node and the head, and p_Clear relinks the head to itself.
 */
package com.valberen.megafarmer;

class c_List extends Object{
	c_HeadNode m__head;
	public final c_List m_List_new(){
		return this;
	}
	{
		m__head=(new c_HeadNode()).m_HeadNode_new();
	}
	public final c_Node7 p_AddLast(c_TPickedCoord t_data){
		return (new c_Node7()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator6 p_ObjectEnumerator(){
		return (new c_Enumerator6()).m_Enumerator_new(this);
	}
}
