/*
 * List of c_myTimerObject around the sentinel m__head. p_Remove5 unlinks each node holding the
 * given object, compared by identity, and p_ObjectEnumerator walks it through c_Enumerator4.
 */
package com.valberen.megafarmer;

class c_List7 extends Object{
	c_HeadNode7 m__head;
	public final c_List7 m_List_new(){
		return this;
	}
	{
		m__head=(new c_HeadNode7()).m_HeadNode_new();
	}
	/**
	 * Removes every node holding t_value.
	 */
	public final int p_Remove5(c_myTimerObject t_value){
		c_Node26 t_node=m__head.m__succ;
		while(t_node!=m__head){
			if(t_node.m__data==t_value){
				t_node.p_Remove();
			}
			t_node=t_node.m__succ;
		}
		return 0;
	}
	public final c_Enumerator4 p_ObjectEnumerator(){
		return (new c_Enumerator4()).m_Enumerator_new(this);
	}
}
