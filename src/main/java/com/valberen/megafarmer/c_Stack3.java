/*
 * Growable array of c_IAsyncEventSource entries with push, lookup by index, membership test and
 * removal of every copy of a value.
 */
package com.valberen.megafarmer;

class c_Stack3 extends Object{
	c_IAsyncEventSource[] m_data;
	int m_length;
	static c_IAsyncEventSource m_NIL;
	public final c_Stack3 m_Stack_new(){
		return this;
	}
	{
		m_data=new c_IAsyncEventSource[0];
		m_length=0;
	}
	public final int p_Length(){
		return m_length;
	}
	/**
	 * When full, capacity becomes m_length*2+10: 0, then 10, 30, 70.
	 */
	public final int p_Push7(c_IAsyncEventSource t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_IAsyncEventSource[])bb_std_lang.resize(m_data,m_length*2+10,c_IAsyncEventSource.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
		return 0;
	}
	/**
	 * Compares by reference (==), not by equals.
	 */
	public final boolean p_Contains3(c_IAsyncEventSource t_value){
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			if(m_data[t_i]==t_value){
				return true;
			}
		}
		return false;
	}
	/**
	 * Reads the backing array directly, so only indexes below m_length give live entries.
	 */
	public final c_IAsyncEventSource p_Get2(int t_index){
		return m_data[t_index];
	}
	/**
	 * Removes every t_value; the others close up in their old order, and the freed slots get
	 * m_NIL.
	 */
	public final int p_RemoveEach2(c_IAsyncEventSource t_value){
		// E.g. [a,b,a,c] with a removed: b and c move to slots 0 and 1, m_length drops to 2, slots
		// 2 and 3 get m_NIL.
		int t_j=0;
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			if(m_data[t_i]!=t_value){
				m_data[t_j]=m_data[t_i];
				t_j+=1;
			}
		}
		int t_n=m_length;
		m_length=t_j;
		while(t_j<t_n){
			m_data[t_j]=m_NIL;
			t_j+=1;
		}
		return 0;
	}
}
