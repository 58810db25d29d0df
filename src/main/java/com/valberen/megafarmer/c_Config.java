package com.valberen.megafarmer;

/**
 * A parsed configuration text. The top-level tags become the children of this node.
 */
class c_Config extends c_ConfigNode{
	String m_path;
	public final c_Config m_Config_new(){
		super.m_ConfigNode_new2();
		return this;
	}
	{
		m_path="";
	}
	/**
	 * Reads <name a=v b="v" c='v'>text</name> and <name ... /> tags. Node and attribute names are
	 * lowercased, values are kept as written and may be unquoted. <?..?>, <!-- --> and <!..> are
	 * skipped. An end tag closes the nearest open node of its name and is ignored when there is
	 * none. Nodes still open at the end are kept. Text outside tags goes to the open node's value,
	 * trimmed when the node is closed.
	 */
	public final int p_Parse(String t_text){
		c_ConfigNode t_cur=this;
		int t_len=t_text.length();
		int t_i=0;
		int t_line=1;
		int t_lineStart=0;
		int t_counted=0;
		while(t_i<t_len){
			int t_lt=t_text.indexOf("<",t_i);
			if(t_lt<0){
				t_lt=t_len;
			}
			if(t_cur!=this){
				t_cur.m_value=t_cur.m_value+t_text.substring(t_i,t_lt);
			}
			t_i=t_lt;
			if(t_i>=t_len){
				break;
			}
			String t_skipTo="";
			if(t_text.startsWith("<?",t_i)){
				t_skipTo="?>";
			}else if(t_text.startsWith("<!--",t_i)){
				t_skipTo="-->";
			}else if(t_text.startsWith("<!",t_i)){
				t_skipTo=">";
			}
			if(t_skipTo.length()!=0){
				int t_e=t_text.indexOf(t_skipTo,t_i);
				if(t_e<0){
					break;
				}
				t_i=t_e+t_skipTo.length();
			}else if(t_text.startsWith("</",t_i)){
				int t_e=t_text.indexOf(">",t_i);
				if(t_e<0){
					break;
				}
				String t_name=t_text.substring(t_i+2,t_e).trim().toLowerCase();
				c_ConfigNode t_n=t_cur;
				while(t_n!=this && t_n.m_name.compareTo(t_name)!=0){
					t_n=t_n.m_parent;
				}
				while(t_n!=this && t_cur!=t_n.m_parent){
					t_cur.m_value=t_cur.m_value.trim();
					t_cur=t_cur.m_parent;
				}
				t_i=t_e+1;
			}else{
				while(t_counted<t_i){
					if(t_text.charAt(t_counted)=='\n'){
						t_line=t_line+1;
						t_lineStart=t_counted+1;
					}
					t_counted=t_counted+1;
				}
				int t_start=t_i;
				t_i=t_i+1;
				while(t_i<t_len && " \t\r\n/>".indexOf(t_text.charAt(t_i))<0){
					t_i=t_i+1;
				}
				c_ConfigNode t_node=new c_ConfigNode().m_ConfigNode_new(t_text.substring(t_start+1,t_i).toLowerCase());
				t_node.m_line=t_line;
				t_node.m_column=t_start-t_lineStart+1;
				t_cur.p_AddChild2(t_node);
				boolean t_closed=false;
				while(t_i<t_len){
					char t_c=t_text.charAt(t_i);
					if(t_c<=' '){
						t_i=t_i+1;
					}else if(t_c=='>'){
						t_i=t_i+1;
						break;
					}else if(t_c=='/'){
						t_i=t_i+1;
						if(t_i<t_len && t_text.charAt(t_i)=='>'){
							t_closed=true;
							t_i=t_i+1;
							break;
						}
					}else{
						int t_as=t_i;
						while(t_i<t_len && " \t\r\n=/>".indexOf(t_text.charAt(t_i))<0){
							t_i=t_i+1;
						}
						String t_name=t_text.substring(t_as,t_i).toLowerCase();
						String t_value="";
						while(t_i<t_len && t_text.charAt(t_i)<=' '){
							t_i=t_i+1;
						}
						if(t_i<t_len && t_text.charAt(t_i)=='='){
							t_i=t_i+1;
							while(t_i<t_len && t_text.charAt(t_i)<=' '){
								t_i=t_i+1;
							}
							int t_vs=t_i;
							if(t_i<t_len && (t_text.charAt(t_i)=='"' || t_text.charAt(t_i)=='\'')){
								int t_ve=t_text.indexOf(t_text.charAt(t_i),t_i+1);
								if(t_ve<0){
									t_ve=t_len;
								}
								t_value=t_text.substring(t_vs+1,t_ve);
								t_i=Math.min(t_ve+1,t_len);
							}else{
								while(t_i<t_len && t_text.charAt(t_i)>' ' && t_text.charAt(t_i)!='>' && !t_text.startsWith("/>",t_i)){
									t_i=t_i+1;
								}
								t_value=t_text.substring(t_vs,t_i);
							}
						}
						if(t_name.length()!=0){
							t_node.p_SetAttribute5(t_name,t_value);
						}
					}
				}
				if(!t_closed){
					t_cur=t_node;
				}
			}
		}
		return 0;
	}
}
