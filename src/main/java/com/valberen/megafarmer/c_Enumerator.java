package com.valberen.megafarmer;

/**
 * Walks the list from first to last. It moves on before it returns a value, so the value just
 * returned may be removed from the list while walking.
 */
class c_Enumerator extends Object{
	c_List4 m__list;
	c_Node16 m__curr;
	public final c_Enumerator m_Enumerator_new(c_List4 t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	{
		m__list=null;
		m__curr=null;
	}
	public final boolean p_HasNext(){
		return m__curr!=m__list.m__head;
	}
	public final c_ConfigAttribute p_NextObject(){
		c_ConfigAttribute t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
