package com.valberen.megafarmer;

class c_List3 extends Object{
	c_HeadNode3 m__head;
	public final c_List3 m_List_new(){
		return this;
	}
	{
		m__head=(new c_HeadNode3()).m_HeadNode_new();
	}
	public final c_Node15 p_AddLast3(c_ConfigNode t_data){
		return (new c_Node15()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final boolean p_IsEmpty(){
		return m__head.m__succ==m__head;
	}
	/**
	 * Does not check for an empty list. Call it only while the list has nodes.
	 */
	public final c_ConfigNode p_RemoveLast(){
		c_ConfigNode t_data=m__head.m__pred.m__data;
		m__head.m__pred.p_Remove();
		return t_data;
	}
	public final c_Enumerator2 p_ObjectEnumerator(){
		return (new c_Enumerator2()).m_Enumerator_new(this);
	}
}
