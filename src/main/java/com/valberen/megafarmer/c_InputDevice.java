/*
 * Keeps key and touch state fed by events. p_KeyEvent and p_TouchEvent write the arrays, the
 * getters read them, and p_EndUpdate clears the hit counts after each update. Touches reuse the
 * key arrays at codes 384 to 415.
 */
package com.valberen.megafarmer;

class c_InputDevice extends Object{
	boolean m__keyDown[]=new boolean[512];
	int m__keyHit[]=new int[512];
	float m__touchX[]=new float[32];
	float m__touchY[]=new float[32];
	public final c_InputDevice m_InputDevice_new(){
		return this;
	}
	/**
	 * Times the key went down since the last update.
	 */
	public final int p_KeyHit(int t_key){
		// Only codes 1 to 511 are valid; others read as 0.
		if(t_key>0 && t_key<512){
			return m__keyHit[t_key];
		}
		return 0;
	}
	public final boolean p_KeyDown(int t_key){
		if(t_key>0 && t_key<512){
			return m__keyDown[t_key];
		}
		return false;
	}
	/**
	 * Where touch t_index was last seen, in device pixels.
	 */
	public final float p_TouchX(int t_index){
		if(t_index>=0 && t_index<32){
			return m__touchX[t_index];
		}
		return 0.0f;
	}
	public final float p_TouchY(int t_index){
		if(t_index>=0 && t_index<32){
			return m__touchY[t_index];
		}
		return 0.0f;
	}
	public final int p_KeyEvent(int t_event,int t_data){
		if(t_data>0 && t_data<512){
			if(t_event==BBGameEvent.KeyDown){
				// A second down without an up in between is not counted again.
				if(!m__keyDown[t_data]){
					m__keyDown[t_data]=true;
					m__keyHit[t_data]+=1;
				}
			}else{
				if(t_event==BBGameEvent.KeyUp){
					m__keyDown[t_data]=false;
				}
			}
		}
		return 0;
	}
	/**
	 * Touch t_data is key 384+t_data; touches past 31 are ignored.
	 */
	public final int p_TouchEvent(int t_event,int t_data,float t_x,float t_y){
		if(t_data>=0 && t_data<32){
			m__touchX[t_data]=t_x;
			m__touchY[t_data]=t_y;
			if(t_event==BBGameEvent.TouchDown){
				p_KeyEvent(BBGameEvent.KeyDown,384+t_data);
			}else{
				if(t_event==BBGameEvent.TouchUp){
					p_KeyEvent(BBGameEvent.KeyUp,384+t_data);
				}
			}
		}
		return 0;
	}
	/**
	 * Only the hit counts reset; keys held down stay down.
	 */
	public final int p_EndUpdate(){
		for(int t_i=0;t_i<512;t_i=t_i+1){
			m__keyHit[t_i]=0;
		}
		return 0;
	}
}
