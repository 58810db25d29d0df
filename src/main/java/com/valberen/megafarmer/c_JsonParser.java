/*
 * Recursive descent over m__text, with m__pos as the cursor that every method shares and leaves
 * just past what it consumed. p_ParseValue picks a branch from the next non-blank char.
 * p_ParseObject calls p_ParseString for each key and p_ParseValue for each value, so nested
 * objects recurse. Blanks are skipped in p_PeekChar, so methods that go through it accept spaces
 * between tokens.
 */
package com.valberen.megafarmer;

/**
 * Reads JSON text: objects, strings, numbers, true, false and null. Arrays are not read.
 * Malformed text ends in bb_json.g_ThrowError.
 */
class c_JsonParser extends Object{
	String m__text;
	int m__pos;
	public final c_JsonParser m_JsonParser_new(String t_json){
		this.m__text=t_json;
		this.m__pos=0;
		return this;
	}
	{
		m__text="";
		m__pos=0;
	}
	/**
	 * Skips whitespace and returns the next char without taking it; errors at the end of the text.
	 */
	public final char p_PeekChar(){
		// Any char up to space counts as blank, control chars included; m__pos moves past them for
		// good.
		while(m__pos<m__text.length() && m__text.charAt(m__pos)<=' '){
			m__pos=m__pos+1;
		}
		// Running out of text while a token is still expected is an error; for example "{" alone
		// fails here.
		if(m__pos>=m__text.length()){
			bb_json.g_ThrowError();
		}
		return m__text.charAt(m__pos);
	}
	public final void p_ParseChar(char t_c){
		if(p_PeekChar()!=t_c){
			bb_json.g_ThrowError();
		}
		m__pos=m__pos+1;
	}
	/**
	 * Optional match: it consumes t_c and returns true, or leaves m__pos on the peeked char and
	 * returns false.
	 */
	public final boolean p_CParseChar(char t_c){
		if(p_PeekChar()!=t_c){
			return false;
		}
		m__pos=m__pos+1;
		return true;
	}
	public final c_JsonValue p_ParseValue(){
		char t_c=p_PeekChar();
		if(t_c=='{'){
			c_JsonObject t_obj=new c_JsonObject().m_JsonObject_new();
			t_obj.m__data=p_ParseObject();
			return t_obj;
		}
		if(t_c=='"'){
			return new c_JsonString().m_JsonString_new(p_ParseString());
		}
		if(t_c=='-' || (t_c>='0' && t_c<='9')){
			return new c_JsonNumber().m_JsonNumber_new(p_ParseNumber());
		}
		// Literals are matched as prefixes at m__pos, which p_PeekChar has already moved past any
		// blanks.
		if(m__text.startsWith("true",m__pos)){
			m__pos=m__pos+4;
			return new c_JsonBool().m_JsonBool_new(true);
		}
		if(m__text.startsWith("false",m__pos)){
			m__pos=m__pos+5;
			return new c_JsonBool().m_JsonBool_new(false);
		}
		if(m__text.startsWith("null",m__pos)){
			m__pos=m__pos+4;
			return new c_JsonNull().m_JsonNull_new();
		}
		bb_json.g_ThrowError();
		// Needed only by the compiler, since Java cannot see that g_ThrowError ends the method.
		return null;
	}
	public final c_StringMap7 p_ParseObject(){
		c_StringMap7 t_map=new c_StringMap7().m_StringMap_new();
		p_ParseChar('{');
		if(p_CParseChar('}')){
			return t_map;
		}
		do{
			p_PeekChar();
			String t_key=p_ParseString();
			p_ParseChar(':');
			t_map.p_Set5(t_key,p_ParseValue());
		}while(p_CParseChar(','));
		p_ParseChar('}');
		return t_map;
	}
	public final String p_ParseString(){
		p_ParseChar('"');
		StringBuilder t_buf=new StringBuilder();
		while(true){
			if(m__pos>=m__text.length()){
				bb_json.g_ThrowError();
			}
			char t_c=m__text.charAt(m__pos);
			m__pos=m__pos+1;
			if(t_c=='"'){
				break;
			}
			if(t_c=='\\'){
				if(m__pos>=m__text.length()){
					bb_json.g_ThrowError();
				}
				t_c=m__text.charAt(m__pos);
				m__pos=m__pos+1;
				if(t_c=='b'){
					t_c='\b';
				}else if(t_c=='f'){
					t_c='\f';
				}else if(t_c=='n'){
					t_c='\n';
				}else if(t_c=='r'){
					t_c='\r';
				}else if(t_c=='t'){
					t_c='\t';
				}else if(t_c=='u'){
					if(m__pos+4>m__text.length()){
						bb_json.g_ThrowError();
					}
					try{
						t_c=(char)Integer.parseInt(m__text.substring(m__pos,m__pos+4),16);
					}catch(NumberFormatException t_e){
						bb_json.g_ThrowError();
					}
					m__pos=m__pos+4;
				}else if(t_c!='"' && t_c!='\\' && t_c!='/'){
					bb_json.g_ThrowError();
				}
			}
			t_buf.append(t_c);
		}
		return t_buf.toString();
	}
	public final String p_ParseNumber(){
		int t_start=m__pos;
		// Takes the longest run of number chars, then lets Double.parseDouble reject bad forms;
		// the text itself is returned, so -1.50e3 keeps its spelling.
		while(m__pos<m__text.length() && "+-.eE0123456789".indexOf(m__text.charAt(m__pos))>=0){
			m__pos=m__pos+1;
		}
		String t_num=m__text.substring(t_start,m__pos);
		try{
			Double.parseDouble(t_num);
		}catch(NumberFormatException t_e){
			bb_json.g_ThrowError();
		}
		return t_num;
	}
}
