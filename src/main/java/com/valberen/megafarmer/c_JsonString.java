/*
 * JSON string value: p_ToJson writes m__data through m_Quote, the same quoting c_JsonObject uses
 * for its keys.
 */
package com.valberen.megafarmer;

class c_JsonString extends c_JsonValue{
	static c_JsonString m__null;
	String m__data;
	public final c_JsonString m_JsonString_new(String t_data){
		super.m_JsonValue_new();
		this.m__data=t_data;
		return this;
	}
	{
		m__data="";
	}
	public final String p_ToJson(){
		return m_Quote(m__data);
	}
	/**
	 * The text in double quotes, with quote, backslash and control chars escaped.
	 */
	public static String m_Quote(String t_str){
		StringBuilder t_buf=new StringBuilder("\"");
		int t_i=0;
		while(t_i<t_str.length()){
			char t_c=t_str.charAt(t_i);
			t_i=t_i+1;
			// A backslash before these lets c_JsonParser's escape branch read them back as the
			// same char.
			if(t_c=='"' || t_c=='\\'){
				t_buf.append('\\').append(t_c);
			}else if(t_c=='\n'){
				t_buf.append("\\n");
			}else if(t_c=='\r'){
				t_buf.append("\\r");
			}else if(t_c=='\t'){
				t_buf.append("\\t");
			}else if(t_c<' '){
				t_buf.append(String.format("\\u%04x",(int)t_c));
			}else{
				t_buf.append(t_c);
			}
		}
		return t_buf.append('"').toString();
	}
}
