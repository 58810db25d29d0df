/*
 * Plain holder for one flower bonus's ID, value, name and relation; the ID starts at -1.
 */
package com.valberen.megafarmer;

class c_TFlowerBonus {
	int m_BonusFlowerID=-1;
	int m_BonusFlowerVAL=0;
	String m_BonusFlowerNAME="";
	int m_BonusFlowerRELATION=0;
	public final c_TFlowerBonus m_TFlowerBonus_new(){
		return this;
	}
}
