/*
 * Doubly linked list of c_myResourceObject around the sentinel m__head. p_AddLast5 appends at the
 * tail, p_Count counts by walking, and p_RemoveEach3 drops matching entries.
 */
package com.valberen.megafarmer;

class c_List5 extends Object{
	c_HeadNode5 m__head;
	public final c_List5 m_List_new(){
		return this;
	}
	{
		m__head=(new c_HeadNode5()).m_HeadNode_new();
	}
	public final c_Node17 p_AddLast5(c_myResourceObject t_data){
		return (new c_Node17()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final int p_Count(){
		int t_n=0;
		c_Node17 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_n+=1;
			t_node=t_node.m__succ;
		}
		return t_n;
	}
	/**
	 * Removes every node holding t_value.
	 */
	public final int p_RemoveEach3(c_myResourceObject t_value){
		c_Node17 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// Matches by identity (==), not equals; every duplicate is removed, and an absent
			// value leaves the list unchanged.
			if(t_node.m__data==t_value){
				t_node.p_Remove();
			}
			t_node=t_node.m__succ;
		}
		return 0;
	}
	public final c_Enumerator5 p_ObjectEnumerator(){
		return (new c_Enumerator5()).m_Enumerator_new(this);
	}
}
