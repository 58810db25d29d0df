package com.valberen.megafarmer;

/**
 * Base of the byte streams. A subclass supplies Close, Read and Write; strings are read and
 * written through c_DataBuffer.
 */
abstract class c_Stream extends Object{
	public final c_Stream m_Stream_new(){
		return this;
	}
	public abstract void p_Close();
	public abstract int p_Read(c_DataBuffer t_buffer,int t_offset,int t_count);
	public abstract int p_Write(c_DataBuffer t_buffer,int t_offset,int t_count);
	/**
	 * Reads until Read gives nothing, in chunks of 4096 bytes, and joins them into one buffer of
	 * the exact length.
	 */
	public final c_DataBuffer p_ReadAll(){
		c_Stack4 t_bufs=new c_Stack4().m_Stack_new();
		c_DataBuffer t_buf=new c_DataBuffer().m_DataBuffer_new(4096);
		int t_off=0;
		int t_len=0;
		while(true){
			int t_n=this.p_Read(t_buf,t_off,4096-t_off);
			if(t_n<=0){
				break;
			}
			t_off=t_off+t_n;
			t_len=t_len+t_n;
			if(t_off==4096){
				t_off=0;
				t_bufs.p_Push10(t_buf);
				t_buf=new c_DataBuffer().m_DataBuffer_new(4096);
			}
		}
		c_DataBuffer t_data=new c_DataBuffer().m_DataBuffer_new(t_len);
		int t_pos=0;
		c_Enumerator3 t_=t_bufs.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_DataBuffer t_b=t_.p_NextObject();
			t_b.p_CopyBytes(0,t_data,t_pos,4096);
			t_b.Discard();
			t_pos=t_pos+4096;
		}
		t_buf.p_CopyBytes(0,t_data,t_pos,t_off);
		t_buf.Discard();
		return t_data;
	}
	/**
	 * The rest of the stream as text in the encoding, "utf8" or "ascii".
	 */
	public final String p_ReadString2(String t_encoding){
		c_DataBuffer t_buf=this.p_ReadAll();
		String t_str=t_buf.p_PeekString2(0,t_encoding);
		t_buf.Discard();
		return t_str;
	}
	public final void p_WriteString(String t_str,String t_encoding){
		c_DataBuffer t_buf=new c_DataBuffer().m_DataBuffer_new(t_str.length()*3);
		int t_n=t_buf.p_PokeString(0,t_str,t_encoding);
		this.p_Write(t_buf,0,t_n);
		t_buf.Discard();
	}
}
