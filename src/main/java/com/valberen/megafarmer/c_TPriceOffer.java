/*
 * Price change percent, clamped to -100..100. An optional sum and an expiry day (the current day
 * id plus days) are set up, and -1 for either means none.
 */
package com.valberen.megafarmer;

class c_TPriceOffer {
	int m_priceOff=0;
	int m_priceOfferSum=0;
	int m_priceOfferValid=-1;

	public final c_TPriceOffer m_TPriceOffer_new(int newOff,int newSum,int days){
		m_priceOff=newOff;
		if(m_priceOff<-100){
			m_priceOff=-100;
		}
		if(m_priceOff>100){
			m_priceOff=100;
		}
		m_priceOfferValid=-1;
		if(days!=-1){
			m_priceOfferValid=bb_worlddata.g_GameManager.m_GameCalendar.p_GetDayID()+days;
		}
		m_priceOfferSum=-1;
		if(newSum!=-1){
			m_priceOfferSum=newSum;
		}
		return this;
	}
	public final c_TPriceOffer m_TPriceOffer_new2(){
		return this;
	}
}
