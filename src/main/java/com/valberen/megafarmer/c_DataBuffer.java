/*
 * Extends the platform byte buffer with block copies, byte array reads and writes, and UTF-8 or
 * ASCII string conversion. Each operation clips its count to fit both source and destination
 * rather than failing. The string methods build on PeekBytes2 and PokeBytes.
 */
package com.valberen.megafarmer;

class c_DataBuffer extends BBDataBuffer{
	public final c_DataBuffer m_DataBuffer_new(int t_length){
		if(!this._New(t_length)){
			bb_std_lang.error("Allocate DataBuffer failed");
		}
		return this;
	}
	public final c_DataBuffer m_DataBuffer_new2(){
		return this;
	}
	public final void p_CopyBytes(int t_src,c_DataBuffer t_dst,int t_dst_idx,int t_count){
		// Clips the count to the bytes left in the source, then in the destination.
		if(t_src+t_count>this.Length()){
			t_count=this.Length()-t_src;
		}
		if(t_dst_idx+t_count>t_dst.Length()){
			t_count=t_dst.Length()-t_dst_idx;
		}
		// Copies forward when the target starts at or before the source and backward otherwise.
		// This way an overlapping copy within one buffer does not overwrite bytes still to be
		// read.
		if(t_dst_idx<=t_src){
			int t_=0;
			int t_i=t_count;
			while(t_<t_i){
				t_dst.PokeByte(t_dst_idx+t_,this.PeekByte(t_src+t_));
				t_=t_+1;
			}
		}else{
			int t_2=t_count-1;
			while(t_2>=0){
				t_dst.PokeByte(t_dst_idx+t_2,this.PeekByte(t_src+t_2));
				t_2=t_2-1;
			}
		}
	}
	public final void p_PeekBytes(int t_index,int t_data[],int t_offset,int t_count){
		if(t_index+t_count>this.Length()){
			t_count=this.Length()-t_index;
		}
		if(t_offset+t_count>bb_std_lang.length(t_data)){
			t_count=bb_std_lang.length(t_data)-t_offset;
		}
		int t_i=0;
		while(t_i<t_count){
			t_data[t_offset+t_i]=this.PeekByte(t_index+t_i);
			t_i=t_i+1;
		}
	}
	public final int[] p_PeekBytes2(int t_index,int t_count){
		if(t_index+t_count>this.Length()){
			t_count=this.Length()-t_index;
		}
		int t_data[]=new int[t_count];
		this.p_PeekBytes(t_index,t_data,0,t_count);
		return t_data;
	}
	public final String p_PeekString(int t_index,int t_count,String t_enc){
		String t_3=t_enc;
		if(t_3.compareTo("utf8")==0){
			int t_data[]=this.p_PeekBytes2(t_index,t_count);
			int t_i=0;
			int t_e=bb_std_lang.length(t_data);
			boolean t_err=false;
			int t_q[]=new int[t_e];
			int t_n=0;
			while(t_i<t_e){
				// Masking with 255 maps a signed byte into 0..255. A value with the top bit clear
				// passes through as one character.
				int t_t=t_data[t_i] & 255;
				t_i=t_i+1;
				if((t_t & 128)!=0){
					if((t_t & 224)==192){
						int t_u=0;
						if(t_i<t_e){
							t_u=t_data[t_i];
						}
						if((t_u & 192)!=128){
							t_err=true;
							break;
						}
						// Two-byte form: bytes 195,169 give ((195&31)<<6)|(169&63) = 192+41 = 233.
						t_t=((t_t & 31)<<6) | (t_u & 63);
						t_i=t_i+1;
					}else if((t_t & 240)==224){
						int t_u2=0;
						int t_u3=0;
						if(t_i+1<t_e){
							t_u2=t_data[t_i];
							t_u3=t_data[t_i+1];
						}
						if((t_u2 & 192)!=128 || (t_u3 & 192)!=128){
							t_err=true;
							break;
						}
						t_t=((t_t & 15)<<12) | ((t_u2 & 63)<<6) | (t_u3 & 63);
						t_i=t_i+2;
					}else{
						t_err=true;
						break;
					}
				}
				t_q[t_n]=t_t;
				t_n=t_n+1;
			}
			// On a malformed or truncated sequence, the whole range is returned as raw byte values
			// instead.
			if(t_err){
				return bb_std_lang.fromChars(t_data);
			}
			// Multi-byte sequences leave fewer characters than input bytes, so the unused tail is
			// cut off.
			if(t_n<t_e){
				t_q=(int[])bb_std_lang.sliceArray(t_q,0,t_n);
			}
			return bb_std_lang.fromChars(t_q);
		}else if(t_3.compareTo("ascii")==0){
			int t_q2[]=this.p_PeekBytes2(t_index,t_count);
			int t_i2=0;
			while(t_i2<bb_std_lang.length(t_q2)){
				t_q2[t_i2]=t_q2[t_i2] & 255;
				t_i2=t_i2+1;
			}
			return bb_std_lang.fromChars(t_q2);
		}else{
			bb_std_lang.error("Invalid string encoding:"+t_enc);
		}
		return "";
	}
	public final String p_PeekString2(int t_index,String t_enc){
		return this.p_PeekString(t_index,this.Length()-t_index,t_enc);
	}
	public final void p_PokeBytes(int t_index,int t_data[],int t_offset,int t_count){
		if(t_index+t_count>this.Length()){
			t_count=this.Length()-t_index;
		}
		if(t_offset+t_count>bb_std_lang.length(t_data)){
			t_count=bb_std_lang.length(t_data)-t_offset;
		}
		int t_i=0;
		while(t_i<t_count){
			this.PokeByte(t_index+t_i,t_data[t_offset+t_i]);
			t_i=t_i+1;
		}
	}
	public final int p_PokeString(int t_index,String t_str,String t_enc){
		String t_3=t_enc;
		int t_n=0;
		if(t_3.compareTo("utf8")==0){
			int t_tmp[]=bb_std_lang.toChars(t_str);
			int t_i=0;
			int t_e=bb_std_lang.length(t_tmp);
			// Three bytes per char is the most this encoder writes for any 16-bit char.
			int t_q[]=new int[t_e*3];
			while(t_i<t_e){
				int t_t=t_tmp[t_i] & 65535;
				t_i=t_i+1;
				// Each char becomes one to three bytes. For example, 233 becomes 192|(233>>6)=195
				// followed by 128|(233&63)=169.
				if(t_t<128){
					t_q[t_n]=t_t;
					t_n=t_n+1;
				}else if(t_t<2048){
					t_q[t_n]=192 | (t_t>>6);
					t_q[t_n+1]=128 | (t_t & 63);
					t_n=t_n+2;
				}else{
					t_q[t_n]=224 | (t_t>>12);
					t_q[t_n+1]=128 | ((t_t>>6) & 63);
					t_q[t_n+2]=128 | (t_t & 63);
					t_n=t_n+3;
				}
			}
			this.p_PokeBytes(t_index,t_q,0,t_n);
		}else if(t_3.compareTo("ascii")==0){
			int t_tmp2[]=bb_std_lang.toChars(t_str);
			// ASCII writes each char as a single byte and reports the string length.
			this.p_PokeBytes(t_index,t_tmp2,0,t_str.length());
			return t_str.length();
		}else{
			bb_std_lang.error("Invalid string encoding:"+t_enc);
		}
		return t_n;
	}
}
