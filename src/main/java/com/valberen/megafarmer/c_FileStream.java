/*
 * Wraps a platform file stream behind the generic stream interface. The constructor raises an
 * error when opening fails, while the static Open returns null instead.
 */
package com.valberen.megafarmer;

class c_FileStream extends c_Stream{
	BBFileStream m__stream;
	public static BBFileStream m_OpenStream(String t_path,String t_mode){
		BBFileStream t_fst=new BBFileStream();
		String t_m=t_mode;
		// Append mode opens with "u" and then seeks to the end, so writes follow the existing
		// content.
		if(t_m.compareTo("a")==0){
			t_m="u";
		}
		if(!t_fst.Open(t_path,t_m)){
			t_fst=null;
		}else if(t_mode.compareTo("a")==0){
			t_fst.Seek(t_fst.Length());
		}
		return t_fst;
	}
	public final c_FileStream m_FileStream_new(String t_path,String t_mode){
		super.m_Stream_new();
		this.m__stream=m_OpenStream(t_path,t_mode);
		if(this.m__stream==null){
			bb_std_lang.error("Failed to open stream");
		}
		return this;
	}
	public final c_FileStream m_FileStream_new2(BBFileStream t_stream){
		super.m_Stream_new();
		this.m__stream=t_stream;
		return this;
	}
	public final c_FileStream m_FileStream_new3(){
		super.m_Stream_new();
		return this;
	}
	{
		m__stream=null;
	}
	public static c_FileStream m_Open(String t_path,String t_mode){
		BBFileStream t_stream=m_OpenStream(t_path,t_mode);
		if(t_stream!=null){
			return (new c_FileStream()).m_FileStream_new2(t_stream);
		}
		return null;
	}
	public final void p_Close(){
		// A second close does nothing because the handle is cleared after the first.
		if(this.m__stream!=null){
			this.m__stream.Close();
			this.m__stream=null;
		}
	}
	public final int p_Read(c_DataBuffer t_buffer,int t_offset,int t_count){
		return this.m__stream.Read(t_buffer,t_offset,t_count);
	}
	public final int p_Write(c_DataBuffer t_buffer,int t_offset,int t_count){
		return this.m__stream.Write(t_buffer,t_offset,t_count);
	}
}
