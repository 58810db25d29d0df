package com.valberen.megafarmer;

/**
 * The in-app store over the native BBMonkeyStore. Each request runs on the native side while the
 * store is an async event source; the game loop's g_UpdateAsyncEvents polls it, and the listener
 * is called from there once the request has ended.
 * m__state: 0 closed, 1 opening, 2 open, 3 buying, 4 asking for owned products.
 */
class c_MonkeyStore implements c_IAsyncEventSource
{
	BBMonkeyStore m__store=null;
	c_Stack2 m__products=null;
	c_StringMap8 m__prodMap=null;
	int m__state=0;
	c_IOnOpenStoreComplete m__onOpen=null;
	c_IOnBuyProductComplete m__onBuy=null;
	c_IOnGetOwnedProductsComplete m__onOwned=null;
	c_Product m__buying=null;
	public final c_MonkeyStore m_MonkeyStore_new(){
		this.m__store=new BBMonkeyStore();
		this.m__products=new c_Stack2().m_Stack_new();
		this.m__prodMap=new c_StringMap8().m_StringMap_new();
		return this;
	}
	public final void p_AddProducts(String[] t_ids,int t_type){
		for(int t_i=0;t_i<bb_std_lang.length(t_ids);t_i=t_i+1){
			BBProduct t_prod=new BBProduct();
			t_prod.identifier=t_ids[t_i];
			t_prod.type=t_type;
			c_Product t_p=new c_Product().m_Product_new(t_prod);
			this.m__products.p_Push4(t_p);
			this.m__prodMap.p_Set6(t_ids[t_i],t_p);
		}
	}
	public final void p_OpenStoreAsync(c_IOnOpenStoreComplete t_onComplete){
		if(this.m__state==0){
			BBProduct[] t_prods=new BBProduct[this.m__products.p_Length()];
			for(int t_i=0;t_i<t_prods.length;t_i=t_i+1){
				t_prods[t_i]=this.m__products.m_data[t_i].m__prod;
			}
			this.m__onOpen=t_onComplete;
			this.m__state=1;
			this.m__store.OpenStoreAsync(t_prods);
			bb_asyncevent.g_AddAsyncEventSource(this);
		}
	}
	public final boolean p_IsOpen(){
		return this.m__state>=2;
	}
	public final boolean p_IsBusy(){
		return this.m__state!=0 && this.m__state!=2;
	}
	/**
	 * Null until the store is open, or for an identifier never added.
	 */
	public final c_Product p_GetProduct3(String t_id){
		if(!this.p_IsOpen()){
			return null;
		}
		return this.m__prodMap.p_Get(t_id);
	}
	public final c_Product[] p_GetProducts(){
		return this.m__products.p_ToArray();
	}
	public final void p_BuyProductAsync(c_Product t_product,c_IOnBuyProductComplete t_onComplete){
		if(this.m__state==2){
			this.m__buying=t_product;
			this.m__onBuy=t_onComplete;
			this.m__state=3;
			this.m__store.BuyProductAsync(t_product.m__prod);
			bb_asyncevent.g_AddAsyncEventSource(this);
		}
	}
	public final void p_GetOwnedProductsAsync(c_IOnGetOwnedProductsComplete t_onComplete){
		if(this.m__state==2){
			this.m__onOwned=t_onComplete;
			this.m__state=4;
			this.m__store.GetOwnedProductsAsync();
			bb_asyncevent.g_AddAsyncEventSource(this);
		}
	}
	/**
	 * The products whose native flag (owned or interrupted) is set.
	 */
	public final c_Product[] p_Select(boolean t_interrupted){
		c_Stack2 t_sel=new c_Stack2().m_Stack_new();
		for(int t_i=0;t_i<this.m__products.p_Length();t_i=t_i+1){
			c_Product t_p=this.m__products.m_data[t_i];
			if(t_interrupted && t_p.m__prod.interrupted || !t_interrupted && t_p.m__prod.owned){
				t_sel.p_Push4(t_p);
			}
		}
		return t_sel.p_ToArray();
	}
	/**
	 * Does nothing while the native request runs. Once it has ended the store stops being polled
	 * and hands the result to the listener; a store that failed to open is closed again.
	 */
	public final void p_UpdateAsyncEvents(){
		if(this.m__store.IsRunning()){
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		int t_result=this.m__store.GetResult();
		int t_state=this.m__state;
		if(t_state==1){
			if(t_result==0){
				this.m__state=2;
			}else{
				this.m__state=0;
			}
			this.m__onOpen.p_OnOpenStoreComplete(t_result,this.p_Select(true));
		}else if(t_state==3){
			this.m__state=2;
			this.m__onBuy.p_OnBuyProductComplete(t_result,this.m__buying);
		}else if(t_state==4){
			this.m__state=2;
			this.m__onOwned.p_OnGetOwnedProductsComplete(t_result,this.p_Select(false));
		}
	}
}
