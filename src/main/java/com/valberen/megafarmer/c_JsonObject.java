package com.valberen.megafarmer;

/**
 * A JSON object: string keys to c_JsonValue, written back in key order.
 */
class c_JsonObject extends c_JsonValue{
	c_StringMap7 m__data;
	public final c_JsonObject m_JsonObject_new(){
		super.m_JsonValue_new();
		this.m__data=new c_StringMap7().m_StringMap_new();
		return this;
	}
	/**
	 * Parses JSON text that holds one object; throws c_JsonError when it does not.
	 */
	public final c_JsonObject m_JsonObject_new3(String t_json){
		super.m_JsonValue_new();
		this.m__data=new c_JsonParser().m_JsonParser_new(t_json).p_ParseObject();
		return this;
	}
	{
		m__data=null;
	}
	public final boolean p_Contains2(String t_key){
		return m__data.p_Contains2(t_key);
	}
	public final void p_SetBool(String t_key,boolean t_value){
		m__data.p_Set5(t_key,new c_JsonBool().m_JsonBool_new(t_value));
	}
	public final String p_ToJson(){
		StringBuilder t_buf=new StringBuilder("{");
		c_Node8 t_node=m__data.p_FirstNode();
		while(t_node!=null){
			if(t_buf.length()>1){
				t_buf.append(',');
			}
			t_buf.append(c_JsonString.m_Quote(t_node.m_key)).append(':').append(t_node.m_value.p_ToJson());
			t_node=t_node.p_NextNode();
		}
		return t_buf.append('}').toString();
	}
}
