/*
 * A tree of named configuration nodes, each with an optional attribute list, optional children, a
 * text value, and a source line and column. AddChild2 links children back to their parent.
 * Attributes are created or updated by SetAttribute5 and read by GetAttribute5. The tree can be
 * searched by node name at any depth, or by a slash-separated path of child names.
 */
package com.valberen.megafarmer;

class c_ConfigNode extends Object{
	String m_name;
	c_List4 m_attributes;
	c_List3 m_children;
	String m_value;
	int m_line;
	int m_column;
	c_ConfigNode m_parent;
	public final c_ConfigNode m_ConfigNode_new(String t_name){
		this.m_name = t_name;
		return this;
	}
	public final c_ConfigNode m_ConfigNode_new2(){
		return this;
	}
	{
		m_name = "";
		m_attributes = null;
		m_children = null;
		m_value = "";
		m_line = 0;
		m_column = 0;
		m_parent = null;
	}
	/**
	 * Lowercases the requested name and compares it exactly with each stored attribute name.
	 * Returns the first match, or null when there are no attributes or none match.
	 */
	public final c_ConfigAttribute p_GetConfigAttribute(String t_name){
		if(m_attributes!=null){
			String t_ln = t_name.toLowerCase();
			c_Enumerator t_=m_attributes.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_ConfigAttribute t_cn=t_.p_NextObject();
				if(t_ln.compareTo(t_cn.m_name)==0){
					return t_cn;
				}
			}
			return null;
		}else{
			return null;
		}
	}
	/**
	 * Creates the attribute list on first use, then updates an attribute already found by
	 * GetConfigAttribute rather than adding a duplicate. Always returns 0.
	 */
	public final int p_SetAttribute5(String t_name,String t_value){
		if(m_attributes==null){
			m_attributes=new c_List4().m_List_new();
		}
		c_ConfigAttribute t_ca=p_GetConfigAttribute(t_name);
		if(t_ca!=null){
			t_ca.p_SetValue2(t_value);
		}else{
			m_attributes.p_AddLast4(new c_ConfigAttribute().m_ConfigAttribute_new(t_name,t_value));
		}
		return 0;
	}
	public final int p_AddChild2(c_ConfigNode t_cn){
		// The parent is set before appending, so the child points back to the node holding it.
		t_cn.m_parent=this;
		if(m_children==null){
			m_children=new c_List3().m_List_new();
		}
		m_children.p_AddLast3(t_cn);
		return 0;
	}
	/**
	 * Depth-first search with an explicit stack of nodes that have children. It matches names
	 * case-sensitively below this node, not this node itself, and returns null rather than an
	 * empty list.
	 */
	public final c_List3 p_FindNodesByName(String t_name){
		c_ConfigNode t_pi=null;
		c_List3 t_retarray=null;
		c_List3 t_nodestack=null;
		if(this.m_children!=null && !this.m_children.p_IsEmpty()){
			t_retarray=new c_List3().m_List_new();
			t_nodestack=new c_List3().m_List_new();
			t_nodestack.p_AddLast3(this);
			while(!t_nodestack.p_IsEmpty()){
				t_pi=t_nodestack.p_RemoveLast();
				c_Enumerator2 t_4=t_pi.m_children.p_ObjectEnumerator();
				while(t_4.p_HasNext()){
					c_ConfigNode t_ci=t_4.p_NextObject();
					if(t_ci.m_name.compareTo(t_name)==0){
						t_retarray.p_AddLast3(t_ci);
					}
					if(t_ci.m_children!=null && !t_ci.m_children.p_IsEmpty()){
						t_nodestack.p_AddLast3(t_ci);
					}
				}
			}
			if(t_retarray.p_IsEmpty()){
				t_retarray=null;
			}
		}
		return t_retarray;
	}
	public final String p_GetAttribute5(String t_name,String t_defaultres){
		c_ConfigAttribute t_ca=p_GetConfigAttribute(t_name);
		if(t_ca!=null){
			return t_ca.m_value;
		}else{
			return t_defaultres;
		}
	}
	/**
	 * An empty path returns a list holding only this node. Otherwise the lowercased path is split
	 * on slashes, and each segment replaces the current set with all matching children. For
	 * example, "farm/field" yields every field child of every farm child.
	 */
	public final c_List3 p_FindNodesByPath(String t_path){
		c_List3 t_retarray=null;
		if(t_path.length()==0){
			t_retarray=new c_List3().m_List_new();
			t_retarray.p_AddLast3(this);
		}else if(this.m_children!=null){
			String t_tPath[]=bb_std_lang.split(t_path.toLowerCase(),"/");
			c_List3 t_currentNodes=new c_List3().m_List_new();
			c_List3 t_nextNodes=new c_List3().m_List_new();
			t_currentNodes.p_AddLast3(this);
			int t_ti=0;
			while(t_ti<bb_std_lang.length(t_tPath)){
				// An empty segment, from a leading, trailing or doubled slash, ends the search
				// with null.
				if(t_tPath[t_ti].length()==0){
					return t_retarray;
				}
				c_Enumerator2 t_5=t_currentNodes.p_ObjectEnumerator();
				while(t_5.p_HasNext()){
					c_ConfigNode t_cni=t_5.p_NextObject();
					if(t_cni.m_children!=null){
						c_Enumerator2 t_6=t_cni.m_children.p_ObjectEnumerator();
						while(t_6.p_HasNext()){
							c_ConfigNode t_cn=t_6.p_NextObject();
							if(t_cn.m_name.compareTo(t_tPath[t_ti])==0){
								t_nextNodes.p_AddLast3(t_cn);
							}
						}
					}
				}
				t_currentNodes.p_Clear();
				c_Enumerator2 t_7=t_nextNodes.p_ObjectEnumerator();
				while(t_7.p_HasNext()){
					c_ConfigNode t_cni2=t_7.p_NextObject();
					t_currentNodes.p_AddLast3(t_cni2);
				}
				t_nextNodes.p_Clear();
				t_ti=t_ti+1;
			}
			if(!t_currentNodes.p_IsEmpty()){
				t_retarray=t_currentNodes;
			}
		}
		return t_retarray;
	}
}
