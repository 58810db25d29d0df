/*
 * Builds a c_XMLDoc tree from XML text in one left-to-right pass. g_ParseXML keeps t_i as its
 * position and t_cur as the innermost open element. g_SkipPast jumps over headers, comments and
 * declarations, and g_DecodeEntities is applied to text and attribute values. Every error path
 * returns through g_Fail, which writes the message and line into the caller's c_XMLError.
 */
package com.valberen.megafarmer;

class bb_engine_xml{
	/**
	 * Parses t_src into its root element. Skips the <?xml ?> header, <!-- --> comments and <!...>
	 * declarations; attribute values are quoted with ' or "; the entities &lt; &gt; &amp; &quot;
	 * &apos; are decoded. With bit 1 of t_options an element's text is trimmed. Empty or malformed
	 * text sets t_error and gives an invalid document, never null.
	 */
	public static c_XMLDoc g_ParseXML(String t_src,c_XMLError t_error,int t_options){
		// t_doc is created at the first start tag; a null t_cur means no element is open, either
		// before the root or after it has closed.
		c_XMLDoc t_doc=null;
		c_XMLNode t_cur=null;
		int t_len=t_src.length();
		int t_i=0;
		while(t_i<t_len){
			char t_c=t_src.charAt(t_i);
			if(t_c!='<'){
				int t_end=t_src.indexOf("<",t_i);
				if(t_end<0){
					t_end=t_len;
				}
				String t_text=t_src.substring(t_i,t_end);
				if(t_cur!=null){
					// Text arrives in pieces split by child tags, so it is appended, including
					// whitespace between children.
					t_cur.m_value=t_cur.m_value+g_DecodeEntities(t_text);
				}else if(t_text.trim().length()!=0){
					return g_Fail(t_error,t_src,t_i,"Text outside the root element");
				}
				t_i=t_end;
			}else if(t_src.startsWith("<?",t_i)){
				t_i=g_SkipPast(t_src,t_i,"?>");
			}else if(t_src.startsWith("<!--",t_i)){
				t_i=g_SkipPast(t_src,t_i,"-->");
			}else if(t_src.startsWith("<!",t_i)){
				t_i=g_SkipPast(t_src,t_i,">");
			}else if(t_src.startsWith("</",t_i)){
				int t_end=t_src.indexOf(">",t_i);
				if(t_end<0){
					return g_Fail(t_error,t_src,t_i,"Unclosed end tag");
				}
				String t_name=t_src.substring(t_i+2,t_end).trim();
				// The end tag must name the innermost open element exactly, so "<a><b></a>" fails
				// at "</a>".
				if(t_cur==null || t_cur.m_name.compareTo(t_name)!=0){
					return g_Fail(t_error,t_src,t_i,"Unexpected end tag </"+t_name+">");
				}
				// Trimming waits for the end tag so that all pieces of text have been collected.
				if((t_options&1)!=0){
					t_cur.m_value=t_cur.m_value.trim();
				}
				t_cur=t_cur.m_parent;
				t_i=t_end+1;
			}else{
				int t_start=t_i;
				t_i=t_i+1;
				// The name stops at whitespace, '/' or '>', so "<item/>" gives "item".
				while(t_i<t_len && " \t\r\n/>".indexOf(t_src.charAt(t_i))<0){
					t_i=t_i+1;
				}
				String t_name=t_src.substring(t_start+1,t_i);
				if(t_name.length()==0){
					return g_Fail(t_error,t_src,t_start,"Missing tag name");
				}
				c_XMLNode t_node=null;
				if(t_doc==null){
					t_doc=new c_XMLDoc().m_XMLDoc_new(t_name);
					t_node=t_doc;
				}else if(t_cur==null){
					return g_Fail(t_error,t_src,t_start,"More than one root element");
				}else{
					t_node=new c_XMLNode().m_XMLNode_new(t_name);
					t_cur.p_AddChild(t_node);
				}
				boolean t_closed=false;
				while(true){
					while(t_i<t_len && t_src.charAt(t_i)<=' '){
						t_i=t_i+1;
					}
					if(t_i>=t_len){
						return g_Fail(t_error,t_src,t_start,"Unclosed tag <"+t_name+">");
					}
					if(t_src.startsWith("/>",t_i)){
						t_closed=true;
						t_i=t_i+2;
						break;
					}
					if(t_src.charAt(t_i)=='>'){
						t_i=t_i+1;
						break;
					}
					int t_as=t_i;
					while(t_i<t_len && " \t\r\n=/>".indexOf(t_src.charAt(t_i))<0){
						t_i=t_i+1;
					}
					String t_id=t_src.substring(t_as,t_i);
					while(t_i<t_len && t_src.charAt(t_i)<=' '){
						t_i=t_i+1;
					}
					// Every attribute needs '=' and a value; "<a b>" fails here.
					if(t_id.length()==0 || t_i>=t_len || t_src.charAt(t_i)!='='){
						return g_Fail(t_error,t_src,t_as,"Malformed attribute in <"+t_name+">");
					}
					t_i=t_i+1;
					while(t_i<t_len && t_src.charAt(t_i)<=' '){
						t_i=t_i+1;
					}
					if(t_i>=t_len || (t_src.charAt(t_i)!='"' && t_src.charAt(t_i)!='\'')){
						return g_Fail(t_error,t_src,t_as,"Unquoted value of attribute "+t_id);
					}
					// The value ends at the next matching quote, so "it's" inside double quotes is
					// kept whole.
					int t_ve=t_src.indexOf(t_src.charAt(t_i),t_i+1);
					if(t_ve<0){
						return g_Fail(t_error,t_src,t_as,"Unclosed value of attribute "+t_id);
					}
					t_node.p_SetAttribute(t_id,g_DecodeEntities(t_src.substring(t_i+1,t_ve)));
					t_i=t_ve+1;
				}
				// A self-closed element is never made current, so no end tag is expected for it.
				if(!t_closed){
					t_cur=t_node;
				}
			}
			// g_SkipPast returns -1 when the closing marker is missing; without this check the
			// next charAt(-1) would throw.
			if(t_i<0){
				return g_Fail(t_error,t_src,t_len,"Unclosed comment or declaration");
			}
		}
		if(t_doc==null){
			return g_Fail(t_error,t_src,t_len,"No root element");
		}
		if(t_cur!=null){
			return g_Fail(t_error,t_src,t_len,"Missing end tag </"+t_cur.m_name+">");
		}
		return t_doc;
	}
	/**
	 * The index just past the next t_end after t_i, or -1 when there is none.
	 */
	public static int g_SkipPast(String t_src,int t_i,String t_end){
		// The search begins at the opener itself, so "<!-->" already counts as closed.
		int t_e=t_src.indexOf(t_end,t_i);
		if(t_e<0){
			return -1;
		}
		return t_e+t_end.length();
	}
	public static String g_DecodeEntities(String t_text){
		if(t_text.indexOf("&")<0){
			return t_text;
		}
		t_text=bb_std_lang.replace(t_text,"&lt;","<");
		t_text=bb_std_lang.replace(t_text,"&gt;",">");
		t_text=bb_std_lang.replace(t_text,"&quot;","\"");
		t_text=bb_std_lang.replace(t_text,"&apos;","'");
		// &amp; is decoded last, so "&amp;lt;" gives "&lt;", not "<".
		return bb_std_lang.replace(t_text,"&amp;","&");
	}
	/**
	 * Fills t_error with the message and the line of t_pos, and gives an invalid document.
	 */
	public static c_XMLDoc g_Fail(c_XMLError t_error,String t_src,int t_pos,String t_message){
		int t_line=1;
		int t_i=0;
		while(t_i<t_pos && t_i<t_src.length()){
			if(t_src.charAt(t_i)=='\n'){
				t_line=t_line+1;
			}
			t_i=t_i+1;
		}
		t_error.m_error=true;
		t_error.m_message=t_message;
		t_error.m_line=t_line;
		return new c_XMLDoc().m_XMLDoc_new2();
	}
}
