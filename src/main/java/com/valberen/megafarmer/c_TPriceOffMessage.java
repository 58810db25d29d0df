/*
 * Price-off notice tied to a town shop. It picks one random ware from its list that the shop
 * currently has available.
 */
package com.valberen.megafarmer;

class c_TPriceOffMessage {
	int m_msgShopID=0;
	int m_msgSendDate=0;
	int m_msgValid=0;
	int m_msgSendCycle=0;
	int m_msgNextCycle=0;
	int m_msgWarePriceOff=0;
	int[] m_msgWareID=bb_std_lang.emptyIntArray;

	public final c_TPriceOffMessage m_TPriceOffMessage_new(){
		return this;
	}
	/**
	 * Available wares are stored under keys 1..anum, and a random key picks one. Returns -1 when
	 * the list is empty, the shop is missing or nothing is available.
	 */
	public final int p_GetPriceOffWare(){
		int retval=-1;
		if(bb_std_lang.length(m_msgWareID)>0){
			c_TShopSimulation tns=bb_worlddata.g_GameManager.m_GameSimulation.p_GetTownShop(m_msgShopID);
			if(tns!=null){
				int anum=0;
				c_IntMap2 apoffer=(new c_IntMap2().m_IntMap_new());
				int i=0;
				while(i<=bb_std_lang.length(m_msgWareID)-1){
					if(tns.p_IsProductAvailable(m_msgWareID[i])){
						anum+=1;
						apoffer.p_Add10(anum,m_msgWareID[i]);
					}
					i=i+1;
				}
				if(anum>0){
					int fidx=c_myRandom.m_RandInteger(1,anum);
					retval=apoffer.p_Get2(fidx);
				}
			}
		}
		return retval;
	}
	public final String p_GetShopName2(){
		// Returns the string "-1" when the shop id is unknown.
		String ret="-1";
		c_TShopSimulation tns=bb_worlddata.g_GameManager.m_GameSimulation.p_GetTownShop(m_msgShopID);
		if(!((tns)!=null)){
			return ret;
		}
		return tns.p_GetShopName2();
	}
}
