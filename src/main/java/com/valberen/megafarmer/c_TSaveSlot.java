/*
 * Holds one save slot's ID, elapsed seconds and money; slot-list probing stores -1 for values it
 * does not know.
 */
package com.valberen.megafarmer;

class c_TSaveSlot{
	int m_SlotMoney;
	int m_SlotTime;
	int m_SlotID;
	public final c_TSaveSlot m_TSaveSlot_new(int t_slotID,int t_time,int t_money){
		m_SlotID=t_slotID;
		m_SlotTime=t_time;
		m_SlotMoney=t_money;
		return this;
	}
	public final c_TSaveSlot m_TSaveSlot_new2(){
		return this;
	}
	public c_TSaveSlot(){
		m_SlotMoney=0;
		m_SlotTime=0;
		m_SlotID=0;
	}
}
