package com.valberen.megafarmer;

class c_List6 extends Object{
	c_HeadNode6 m__head;
	public final c_List6 m_List_new(){
		return this;
	}
	{
		m__head=(new c_HeadNode6()).m_HeadNode_new();
	}
	public final c_Node25 p_AddLast6(int t_data){
		return (new c_Node25()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Count(){
		int t_n=0;
		c_Node25 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_n+=1;
			t_node=t_node.m__succ;
		}
		return t_n;
	}
	/**
	 * Does not check for an empty list; there it returns the head's 0.
	 */
	public final int p_First(){
		return m__head.m__succ.m__data;
	}
	/**
	 * Removes every node holding t_value.
	 */
	public final int p_Remove4(int t_value){
		c_Node25 t_node=m__head.m__succ;
		while(t_node!=m__head){
			if(t_node.m__data==t_value){
				t_node.p_Remove();
			}
			t_node=t_node.m__succ;
		}
		return 0;
	}
}
