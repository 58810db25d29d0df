/*
 * Axe tool with ID 13 whose energy, at most 5, is spent by each use and saved as an attribute.
 */
package com.valberen.megafarmer;

class c_TToolAxe extends c_TTool
{
	int m_MaxEnergy;
	int m_Energy;
	public c_TToolAxe()
	{
		m_MaxEnergy = 5;
		m_Energy = 5;
	}
	public final c_TToolAxe m_TToolAxe_new(){
		super.m_TTool_new();
		m_ToolID = 13;
		m_MaxEnergy = 5;
		m_Energy = 5;
		return this;
	}
	/**
	 * Spends one energy and returns 1; at 0 energy it returns 0 and changes nothing.
	 */
	public final int p_Use(){
		if(m_Energy > 0){
			m_Energy -= 1;
			return 1;
		}
		return 0;
	}
	/**
	 * Gives an attribute fragment with a leading space, such as energy="3".
	 */
	public final String p_OnSave(){
		return " energy=" + String.valueOf(((char)(34))) + String.valueOf(m_Energy) + String.valueOf(((char)(34)));
	}
	/**
	 * A missing energy attribute keeps the current value; a null node returns -1.
	 */
	public final int p_OnLoad(c_XMLNode t_node){
		if(t_node == null){
			return -1;
		}else{
			m_Energy = t_node.p_GetAttribute3("energy",m_Energy);
		}
		return 0;
	}
	public final int p_GetMaxEnergy(){
		return m_MaxEnergy;
	}
	public final int p_GetCurrentEnergy(){
		return m_Energy;
	}
}
