/*
 * Bucket tool with ID 16 that holds water between 0 and a capacity set by its constructor; it
 * fills, drains and saves the current amount as an attribute.
 */
package com.valberen.megafarmer;

class c_TToolBucket extends c_TTool
{
	int m_MaxWater;
	int m_CurrentWater;
	public c_TToolBucket()
	{
		m_MaxWater = 0;
		m_CurrentWater = 0;
	}
	public final c_TToolBucket m_TToolBucket_new(int t_maxWater){
		super.m_TTool_new();
		m_MaxWater = t_maxWater;
		m_ToolID = 16;
		return this;
	}
	/**
	 * Leaves the capacity and the tool ID at 0.
	 */
	public final c_TToolBucket m_TToolBucket_new2(){
		super.m_TTool_new();
		return this;
	}
	public final int p_GetWater(){
		return m_CurrentWater;
	}
	public final int p_GetNeed(){
		return m_MaxWater - m_CurrentWater;
	}
	/**
	 * Clamps at capacity: with capacity 10 and 8 held, filling 5 leaves 10.
	 */
	public final void p_Fill(int t_value){
		m_CurrentWater += t_value;
		if(m_CurrentWater > m_MaxWater){
			m_CurrentWater = m_MaxWater;
		}
	}
	public final int p_Use(){
		if(m_CurrentWater > 0){
			m_CurrentWater -= 1;
		}
		return 0;
	}
	/**
	 * Takes the amount only if enough is held; with 3 held, using 5 leaves 3.
	 */
	public final int p_Use2(int t_value){
		if(m_CurrentWater >= t_value){
			m_CurrentWater -= t_value;
		}
		return 0;
	}
	public final String p_OnSave(){
		return " water=" + String.valueOf(((char)(34))) + String.valueOf(m_CurrentWater) + String.valueOf(((char)(34)));
	}
	/**
	 * A missing water attribute keeps the current amount; a null node returns -1.
	 */
	public final int p_OnLoad(c_XMLNode t_node){
		if(t_node == null){
			return -1;
		}else{
			m_CurrentWater = t_node.p_GetAttribute3("water",m_CurrentWater);
		}
		return 0;
	}
	public final int p_GetMaximum(){
		return m_MaxWater;
	}
	/**
	 * Drains one unit but never below 0.
	 */
	public final void p_Decrease(){
		m_CurrentWater -= 1;
		if(m_CurrentWater < 0){
			m_CurrentWater = 0;
		}
	}
	public final boolean p_CanIncreaseWater(){
		return m_CurrentWater < m_MaxWater;
	}
}
