/*
 * Holds one in-app product's identifiers, display links and unlock data. p_GetPrice fetches the
 * price from g_GameInApp by m_pID and caches it.
 */
package com.valberen.megafarmer;

class c_TAppProduct
{
	int m_pType;
	String m_pIdentifier="";
	int m_pID;
	boolean m_pUnlockFast;
	String m_pNameLink="";
	String m_pIconLink="";
	String m_cDescriptionFile="";
	String m_cDownloadName="";
	String m_cDownloadIcon="";
	String m_cPriceString="";
	int m_pUnlockType;
	int m_pUnlockID;
	boolean m_bPurchased;
	public final c_TAppProduct m_TAppProduct_new()
	{
		return this;
	}
	public final String p_GetPrice()
	{
		// An empty cache means no price yet. If the store still returns empty, "n/a" is returned
		// uncached, so the next call asks again.
		if(this.m_cPriceString.compareTo("")==0)
		{
			this.m_cPriceString=bb_gameconfig.g_GameInApp.p_GetProductPrice(this.m_pID);
			if(this.m_cPriceString.compareTo("")==0)
			{
				return "n/a";
			}
		}
		return this.m_cPriceString;
	}
}
