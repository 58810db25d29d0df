/*
 * Doubly linked list of c_XMLNode around the sentinel m__head. p_AddLast2 appends before the head,
 * and p_Count and p_Remove3 walk from the head's successor round to the head again.
 */
package com.valberen.megafarmer;

class c_List2 extends Object{
	c_HeadNode2 m__head;
	public final c_List2 m_List_new(){
		return this;
	}
	{
		m__head=(new c_HeadNode2()).m_HeadNode_new();
	}
	public final c_Node9 p_AddLast2(c_XMLNode t_data){
		return (new c_Node9()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Clear(){
		// Empties the list in one step by making the head its own neighbour on both sides; the old
		// nodes are not visited.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final int p_Count(){
		int t_n=0;
		c_Node9 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_n+=1;
			t_node=t_node.m__succ;
		}
		return t_n;
	}
	/**
	 * Does not check for an empty list; there it returns the head's null.
	 */
	public final c_XMLNode p_First(){
		return m__head.m__succ.m__data;
	}
	/**
	 * Removes every node holding t_value.
	 */
	public final int p_Remove3(c_XMLNode t_value){
		c_Node9 t_node=m__head.m__succ;
		while(t_node!=m__head){
			if(t_node.m__data==t_value){
				t_node.p_Remove();
			}
			t_node=t_node.m__succ;
		}
		return 0;
	}
	public final c_Enumerator8 p_ObjectEnumerator(){
		return (new c_Enumerator8()).m_Enumerator_new(this);
	}
}
