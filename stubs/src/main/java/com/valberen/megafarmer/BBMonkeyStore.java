package com.valberen.megafarmer;

import java.util.HashSet;

/**
 * Stand-in for Monkey's native in-app billing (Google Play Billing), which can't be had here.
 * The store opens and knows the products it was given, each with a title and a price. Nothing is
 * ever paid: a purchase ends with result 1 (ended without buying, which c_TAppProductManager
 * finishes silently) and nothing is owned. Only a test may set PayPurchases or fill Owned or
 * Interrupted; no game code touches them. A request ends at the first IsRunning poll after it
 * started, which the game loop makes on its next frame.
 */
class BBMonkeyStore{
	/** Test switch: purchases are paid and end with result 0. */
	static boolean PayPurchases=false;
	/** Test switch: identifiers the player owns already. */
	static HashSet<String> Owned=new HashSet<String>();
	/** Test switch: identifiers whose purchase was interrupted, reported when the store opens. */
	static HashSet<String> Interrupted=new HashSet<String>();
	BBProduct[] _products=new BBProduct[0];
	BBProduct _buying;
	int _request;
	int _result=-1;

	void OpenStoreAsync(BBProduct[] products){
		_products=products;
		_request=1;
	}
	void BuyProductAsync(BBProduct product){
		_buying=product;
		_request=2;
	}
	void GetOwnedProductsAsync(){
		_request=3;
	}
	boolean IsRunning(){
		if(_request==1){
			for(BBProduct p:_products){
				p.title=p.identifier;
				p.description="";
				p.price="0.99 EUR";
				p.valid=true;
				p.interrupted=Interrupted.contains(p.identifier);
			}
			_result=0;
		}else if(_request==2){
			if(PayPurchases){
				Owned.add(_buying.identifier);
				_buying.owned=true;
				_result=0;
			}else{
				_result=1;
			}
		}else if(_request==3){
			for(BBProduct p:_products){
				p.owned=Owned.contains(p.identifier);
			}
			_result=0;
		}
		_request=0;
		return false;
	}
	int GetResult(){
		return _result;
	}
}
