/*
 * Callback receiving an error code and the array of owned products.
 */
package com.valberen.megafarmer;

interface c_IOnGetOwnedProductsComplete{
	void p_OnGetOwnedProductsComplete(int t_error,c_Product t_ownerproducts[]);
}
