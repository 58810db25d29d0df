package com.valberen.megafarmer;

/**
 * One store product, wrapping the native side's BBProduct.
 */
class c_Product
{
	BBProduct m__prod=null;
	public final c_Product m_Product_new(BBProduct t_prod){
		this.m__prod=t_prod;
		return this;
	}
	public final String p_Identifier(){
		return this.m__prod.identifier;
	}
	public final String p_Price(){
		return this.m__prod.price;
	}
}
