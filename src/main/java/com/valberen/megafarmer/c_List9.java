/*
 * Doubly linked list of c_bAnimator around the sentinel m__head. p_AddLast9 appends at the tail,
 * and p_Count, p_Remove8 and p_ObjectEnumerator traverse the list from its first node.
 */
package com.valberen.megafarmer;

class c_List9 extends Object{
	c_HeadNode9 m__head;
	public final c_List9 m_List_new(){
		return this;
	}
	{
		m__head=(new c_HeadNode9()).m_HeadNode_new();
	}
	public final c_Node39 p_AddLast9(c_bAnimator t_data){
		return (new c_Node39()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Count(){
		// Counts by walking the whole list on each call; an empty list, whose head links to
		// itself, gives 0.
		int t_n=0;
		c_Node39 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_n+=1;
			t_node=t_node.m__succ;
		}
		return t_n;
	}
	/**
	 * Removes every node holding t_value.
	 */
	public final int p_Remove8(c_bAnimator t_value){
		c_Node39 t_node=m__head.m__succ;
		while(t_node!=m__head){
			if(t_node.m__data==t_value){
				t_node.p_Remove();
			}
			t_node=t_node.m__succ;
		}
		return 0;
	}
	public final c_Enumerator9 p_ObjectEnumerator(){
		return (new c_Enumerator9()).m_Enumerator_new(this);
	}
}
