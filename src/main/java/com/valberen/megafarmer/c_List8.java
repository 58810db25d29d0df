package com.valberen.megafarmer;

class c_List8 extends Object{
	c_HeadNode8 m__head;
	public final c_List8 m_List_new(){
		return this;
	}
	{
		m__head=(new c_HeadNode8()).m_HeadNode_new();
	}
	public final c_Node28 p_AddLast8(c_myResourcePrecache t_data){
		return (new c_Node28()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Count(){
		int t_n=0;
		c_Node28 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_n+=1;
			t_node=t_node.m__succ;
		}
		return t_n;
	}
	/**
	 * Does not check for an empty list; there it returns the head's null.
	 */
	public final c_myResourcePrecache p_First(){
		return m__head.m__succ.m__data;
	}
	/**
	 * Removes every node holding t_value.
	 */
	public final int p_Remove6(c_myResourcePrecache t_value){
		c_Node28 t_node=m__head.m__succ;
		while(t_node!=m__head){
			if(t_node.m__data==t_value){
				t_node.p_Remove();
			}
			t_node=t_node.m__succ;
		}
		return 0;
	}
}
