package com.valberen.megafarmer;

/**
 * Link of a doubly linked ring whose sentinel is the list's head node.
 */
class c_Node17 extends Object{
	c_Node17 m__succ;
	c_Node17 m__pred;
	c_myResourceObject m__data;
	/**
	 * Links the new node in between t_pred and t_succ.
	 */
	public final c_Node17 m_Node_new(c_Node17 t_succ,c_Node17 t_pred,c_myResourceObject t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node17 m_Node_new2(){
		return this;
	}
	{
		m__succ=null;
		m__pred=null;
		m__data=null;
	}
	/**
	 * Unlinks this node from its neighbours. Its own links stay as they were, so an enumerator
	 * standing on it can still move on.
	 */
	public final int p_Remove(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
}
