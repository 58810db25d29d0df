/*
 * Callback receiving an error code and the bought product after a purchase.
 */
package com.valberen.megafarmer;

interface c_IOnBuyProductComplete{
	void p_OnBuyProductComplete(int t_error,c_Product t_buyedpro);
}
