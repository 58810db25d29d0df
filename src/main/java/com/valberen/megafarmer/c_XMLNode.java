package com.valberen.megafarmer;

/**
 * One element: name, trimmed text, attributes and children. Getters never return null: a missing
 * child or sibling comes back as an invalid node (m_valid false) whose getters answer defaults.
 * Names are compared exactly, case included.
 */
class c_XMLNode extends Object{
	String m_name;
	String m_value;
	boolean m_valid;
	c_StringMap14 m_attributes;
	c_List2 m_children;
	c_XMLNode m_parent;
	c_XMLNode m_lastChild;
	c_XMLNode m_nextSibling;
	public final c_XMLNode m_XMLNode_new(String t_name){
		this.m_name=t_name;
		this.m_valid=true;
		return this;
	}
	public final c_XMLNode m_XMLNode_new2(){
		return this;
	}
	{
		m_name="";
		m_value="";
		m_valid=false;
		m_attributes=new c_StringMap14().m_StringMap_new();
		m_children=new c_List2().m_List_new();
		m_parent=null;
		m_lastChild=null;
		m_nextSibling=null;
	}
	public final void p_AddChild(c_XMLNode t_child){
		t_child.m_parent=this;
		if(m_lastChild!=null){
			m_lastChild.m_nextSibling=t_child;
		}
		m_lastChild=t_child;
		m_children.p_AddLast2(t_child);
	}
	public final void p_SetAttribute(String t_id,String t_value){
		m_attributes.p_Set7(t_id,new c_XMLAttribute().m_XMLAttribute_new(t_id,t_value));
	}
	public final String p_GetAttribute5(String t_id,String t_default){
		if(m_attributes.p_Contains2(t_id)){
			return m_attributes.p_Get(t_id).m_value;
		}
		return t_default;
	}
	public final String p_GetAttribute(String t_id){
		return p_GetAttribute5(t_id,"");
	}
	/**
	 * "true" and "1" read as true, any other present value as false.
	 */
	public final boolean p_GetAttribute2(String t_id,boolean t_default){
		if(!m_attributes.p_Contains2(t_id)){
			return t_default;
		}
		String t_v=m_attributes.p_Get(t_id).m_value.trim().toLowerCase();
		return t_v.compareTo("true")==0 || t_v.compareTo("1")==0;
	}
	/**
	 * A value that is not a whole number gives the default.
	 */
	public final int p_GetAttribute3(String t_id,int t_default){
		try{
			return Integer.parseInt(p_GetAttribute5(t_id,"").trim());
		}catch(NumberFormatException t_e){
			return t_default;
		}
	}
	public final float p_GetAttribute4(String t_id,float t_default){
		try{
			return Float.parseFloat(p_GetAttribute5(t_id,"").trim());
		}catch(NumberFormatException t_e){
			return t_default;
		}
	}
	/**
	 * The first child with the name; "" matches any name.
	 */
	public final c_XMLNode p_GetChild2(String t_name){
		return p_GetChild3(t_name,"");
	}
	/**
	 * The first child with the name ("" for any). Callers pass no attributes, so t_attributes
	 * is not matched.
	 */
	public final c_XMLNode p_GetChild3(String t_name,String t_attributes){
		c_Enumerator8 t_=m_children.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_XMLNode t_child=t_.p_NextObject();
			if(t_name.length()==0 || t_child.m_name.compareTo(t_name)==0){
				return t_child;
			}
		}
		return new c_XMLNode().m_XMLNode_new2();
	}
	/**
	 * A new list of the children with the name ("" for all), appended to t_result when given.
	 */
	public final c_List2 p_GetChildren2(String t_name,c_List2 t_result){
		if(t_result==null){
			t_result=new c_List2().m_List_new();
		}
		c_Enumerator8 t_=m_children.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_XMLNode t_child=t_.p_NextObject();
			if(t_name.length()==0 || t_child.m_name.compareTo(t_name)==0){
				t_result.p_AddLast2(t_child);
			}
		}
		return t_result;
	}
	/**
	 * The next following sibling with the name; "" takes the very next one.
	 */
	public final c_XMLNode p_GetNextSibling(String t_name){
		c_XMLNode t_n=m_nextSibling;
		while(t_n!=null && t_name.length()!=0 && t_n.m_name.compareTo(t_name)!=0){
			t_n=t_n.m_nextSibling;
		}
		if(t_n==null){
			return new c_XMLNode().m_XMLNode_new2();
		}
		return t_n;
	}
}
