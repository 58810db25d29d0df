/*
 * Keeps a shop's sellable products in an array that grows by one per new ware, with an int map
 * from ware ID to array index so lookups need no scan. p_OnCalcDailyPrice has each product
 * recompute itself, and p_GetPrice2 reads the product's current price.
 */
package com.valberen.megafarmer;

class c_TSellList
{
	c_IntMap2 m_WareList;
	int m_SellProductSum;
	int m_SellEnum;
	c_TSellProduct[] m_SellProduct;
	int m_ShopID;
	public c_TSellList()
	{
		m_WareList=new c_IntMap2().m_IntMap_new();
		m_SellProductSum=0;
		m_SellEnum=0;
		m_SellProduct=new c_TSellProduct[0];
		m_ShopID=0;
	}
	public final boolean p_IsProduct(int wareID){
		return m_WareList.p_Contains(wareID);
	}
	/**
	 * The loop covers exactly m_SellProductSum entries, which equals the array length because each
	 * add grows the array by one. The loop index is kept in the m_SellEnum field.
	 */
	public final int p_OnCalcDailyPrice(){
		if(m_SellProductSum>0){
			for(m_SellEnum=0;m_SellEnum<=m_SellProductSum-1;m_SellEnum=m_SellEnum+1){
				m_SellProduct[m_SellEnum].p_OnCalc();
			}
		}
		return 0;
	}
	/**
	 * Listed wares return the product's m__currentPrice; unlisted ones return defaultPrice.
	 */
	public final int p_GetPrice2(int wareID,int defaultPrice){
		if(m_WareList.p_Contains(wareID)){
			return m_SellProduct[m_WareList.p_Get2(wareID)].m__currentPrice;
		}
		return defaultPrice;
	}
	public final c_TSellList m_TSellList_new()
	{
		return this;
	}
	/**
	 * A ware already listed is ignored and keeps its first price and needs. For example, adding
	 * ware 12 and then 7 places them at indices 0 and 1, and adding 12 again changes nothing.
	 */
	public final int p_AddProduct(int wareID,int price,int needWare,int needRecipe){
		c_TSellProduct t_SellProduct2;
		if(!m_WareList.p_Contains(wareID)){
			t_SellProduct2=new c_TSellProduct().m_TSellProduct_new();
			t_SellProduct2.m__wareID=wareID;
			t_SellProduct2.m__price=price;
			t_SellProduct2.m__needWareID=needWare;
			t_SellProduct2.m__needRecipeID=needRecipe;
			m_SellProductSum+=1;
			m_SellProduct=(c_TSellProduct[])bb_std_lang.resize(m_SellProduct,m_SellProductSum,c_TSellProduct.class);
			m_SellProduct[m_SellProductSum-1]=t_SellProduct2;
			// the ware list maps a ware ID to its index in m_SellProduct
			m_WareList.p_Add10(wareID,m_SellProductSum-1);
		}
		return 0;
	}
}
