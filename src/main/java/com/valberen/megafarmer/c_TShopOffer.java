/*
 * Describes one shop offer: the ware sold, its base price and oscillation, a ware count, daily and
 * total sale limits, and a required ware and season, where -1 is the default for the limit and
 * requirement fields. The full constructor sets every field and resolves the ware's numeric ID
 * from its name, while the no-argument one keeps the defaults.
 */
package com.valberen.megafarmer;

class c_TShopOffer
{
    //Field offerNeedSeason:Int = -1
	int m_OfferNeedSeason = -1;
    //Field offerNeedWareID:Int = -1
	int m_OfferNeedWareID = -1;
    //Field offerLimitByTool:Bool = False
	boolean m_OfferLimitByTool = false;
    //Field offerWareID:Int = 0
	int m_OfferWareID = 0;
    //Field offerMaxSellable:Int = -1
	int m_OfferMaxSellable = -1;
    //Field offerPrice:Int = 0
	int m_OfferPrice = 0;
    //Field offerPriceOsc:Int = 0
	int m_OfferPriceOsc = 0;
    //Field offerSum:Int = 0
	int m_OfferSum = 0;
    //Field offerDailyLimit:Int = -1
	int m_OfferDailyLimit = -1;
    //Field offerDescription:String = ""
	String m_OfferDescription = "";
    public final c_TShopOffer m_TShopOffer_new2()
    {
        return this;
    }
    public final c_TShopOffer m_TShopOffer_new(String product, int price, int priceOsc, int wareSum, int dailyLimit, int maxSellable, int needID,
                                int needSeason, String desc)
    {
        // The offer keeps only the ware's ID, looked up by the product name in the game manager's
        // template.
        m_OfferWareID = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareTemplate(product).m_ID;
        m_OfferPrice = price;
        m_OfferPriceOsc = priceOsc;
        m_OfferSum = wareSum;
        m_OfferDailyLimit = dailyLimit;
        m_OfferMaxSellable = maxSellable;
        m_OfferNeedWareID = needID;
        m_OfferNeedSeason = needSeason;
        m_OfferDescription = desc;
        return this;
    }
    public final String p_GetSellSum()
    {
        // A sum of 5 yields "x 5".
        return "x " + String.valueOf(m_OfferSum);
    }
}
