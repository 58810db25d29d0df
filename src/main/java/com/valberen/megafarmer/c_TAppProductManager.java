/*
 * Keeps a catalogue of in-app products, tracks which ones are owned, and turns ownership into game
 * effects. Products are registered during setup into three structures kept in step: an identifier
 * array handed to the store, a map from identifier to product record, and a map from numeric ID to
 * identifier. Ownership lives in a JSON object that is loaded from and saved to an internal
 * .purchases file. Purchases, restores and interrupted purchases reported by the store's async
 * callbacks all write into that JSON, set the record's m_bPurchased flag and save. m__RequestState
 * lets the caller poll a pending purchase or restore, and p_ResetRequest returns it to its
 * starting value of -3.
 */
package com.valberen.megafarmer;

/**
 * Passed as the listener to the store's open, buy and owned-products calls, so the three
 * p_On...Complete methods below run when those requests finish.
 */
class c_TAppProductManager implements c_IOnOpenStoreComplete,c_IOnBuyProductComplete,c_IOnGetOwnedProductsComplete{
	c_MonkeyStore m__GameStore;
	String[] m_InAppProductArray;
	/**
	 * Identifier-keyed JSON booleans of owned products; p_IsProductPurchased and
	 * p_GetPurchasedCount read this, not the records' m_bPurchased flags.
	 */
	c_JsonObject m_InAppPurchased;
	c_StringMap15 m_InAppProduct;
	c_IntMap4 m_InAppProductID;
	/**
	 * Set to 0 when the store opens, and to -1 when opening fails or a request finds the store
	 * closed.
	 */
	int m__StoreState;
	/**
	 * Starts at -3, becomes -2 while a buy or restore is pending, then takes 0, -1 or 1 from the
	 * completion callback.
	 */
	int m__RequestState;
	/**
	 * Only sets defaults; registration, loading and store opening happen in
	 * m_TAppProductManager_new.
	 */
	public c_TAppProductManager(){
		this.m__GameStore = null;
		this.m_InAppProductArray = bb_std_lang.emptyStringArray;
		this.m_InAppPurchased = new c_JsonObject().m_JsonObject_new();
		this.m_InAppProduct = new c_StringMap15().m_StringMap_new();
		this.m_InAppProductID = new c_IntMap4().m_IntMap_new();
		this.m__StoreState = -1;
		this.m__RequestState = -3;
	}
	/**
	 * False when no store object exists, otherwise the store's own answer.
	 */
	public final boolean p_IsOpen(){
		if(this.m__GameStore==null){
			return false;
		}
		return this.m__GameStore.p_IsOpen();
	}
	public final String[] p_GetProductIdentifier(){
		return this.m_InAppProductArray;
	}
	/**
	 * Builds a fresh store only when the current one is missing or closed, registering the same
	 * identifier array as setup; an open store is left as is.
	 */
	public final void p_Reconnect(){
		if(!this.p_IsOpen()){
			if(this.m__GameStore!=null){
				this.m__GameStore=null;
			}
			this.m__GameStore = new c_MonkeyStore().m_MonkeyStore_new();
			this.m__GameStore.p_AddProducts(this.p_GetProductIdentifier(),2);
			this.m__GameStore.p_OpenStoreAsync(this);
		}
	}
	public final void p_LoadInAppPurchases(){
		// A missing file leaves m_InAppPurchased as the empty object from the constructor, so
		// nothing counts as owned.
		c_FileStream file = c_FileStream.m_Open("monkey://internal/.purchases","r");
		if(file!=null){
			String json = file.p_ReadString2("utf8");
			this.m_InAppPurchased=new c_JsonObject().m_JsonObject_new3(json);
			file.p_Close();
		}
	}
	/**
	 * Registers a type 3 product with m_pUnlockFast false, so store callbacks never activate it;
	 * p_PurchaseProduct records it locally instead of going through the store. Always returns 0.
	 */
	public final int p_AddRateContent(int t_prod,String t_identifier,String t_name,
	String t_icon,String t_desc,int t_unlockType,int t_unlockId){
		// A product is skipped if either its identifier or its numeric ID is already registered,
		// which keeps the array and both maps one-to-one.
		if(!this.m_InAppProduct.p_Contains2(t_identifier) && !this.m_InAppProductID.p_Contains(t_prod)){
			c_TAppProduct tProd = new c_TAppProduct().m_TAppProduct_new();
			tProd.m_pType=3;
			tProd.m_pIdentifier=t_identifier;
			tProd.m_pID=t_prod;
			tProd.m_pUnlockFast=false;
			// Grows the array by one and appends, so the array order is the registration order.
			this.m_InAppProductArray=bb_std_lang.resize(this.m_InAppProductArray,bb_std_lang.length(this.m_InAppProductArray)+1);
			this.m_InAppProductArray[bb_std_lang.length(this.m_InAppProductArray)-1]=t_identifier;
			tProd.m_pNameLink=t_name;
			tProd.m_pIconLink=t_icon;
			tProd.m_cDescriptionFile=t_desc;
			tProd.m_cDownloadName="";
			tProd.m_cDownloadIcon="";
			tProd.m_cPriceString="";
			tProd.m_pUnlockType=t_unlockType;
			tProd.m_pUnlockID=t_unlockId;
			this.m_InAppProduct.p_Add14(t_identifier,tProd);
			this.m_InAppProductID.p_Add15(t_prod,t_identifier);
		}
		return 0;
	}
	/**
	 * Same steps as p_AddRateContent but registers type 1, bought through the store, and
	 * t_activate decides whether store callbacks activate it at once.
	 */
	public final int p_AddBuyContent(int t_prod,String t_identifier,String t_name,
	String t_icon,String t_desc,int t_unlockType,int t_unlockId,boolean t_activate){
		if(!this.m_InAppProduct.p_Contains2(t_identifier) && !this.m_InAppProductID.p_Contains(t_prod)){
			c_TAppProduct tProd = new c_TAppProduct().m_TAppProduct_new();
			tProd.m_pType=1;
			tProd.m_pIdentifier=t_identifier;
			tProd.m_pID=t_prod;
			tProd.m_pUnlockFast=t_activate;
			this.m_InAppProductArray=bb_std_lang.resize(this.m_InAppProductArray,bb_std_lang.length(this.m_InAppProductArray)+1);
			this.m_InAppProductArray[bb_std_lang.length(this.m_InAppProductArray)-1]=t_identifier;
			tProd.m_pNameLink=t_name;
			tProd.m_pIconLink=t_icon;
			tProd.m_cDescriptionFile=t_desc;
			tProd.m_cDownloadName="";
			tProd.m_cDownloadIcon="";
			tProd.m_cPriceString="";
			tProd.m_pUnlockType=t_unlockType;
			tProd.m_pUnlockID=t_unlockId;
			this.m_InAppProduct.p_Add14(t_identifier,tProd);
			this.m_InAppProductID.p_Add15(t_prod,t_identifier);
		}
		return 0;
	}
	public final c_TAppProductManager m_TAppProductManager_new(){
		// Loading first matters: the loop at the end marks records purchased from this JSON.
		this.p_LoadInAppPurchases();
		this.p_AddRateContent(1,"tractor","str_shop_tractor","inapp_tractor",
		"desc_inapp_tractor_android",3,1);
		this.p_AddBuyContent(2,"wateringcan","str_watering_can_5","symbol_watering_can5",
		"desc_inapp_goldencan",2,54,false);
		this.p_AddBuyContent(3,"noads","str_inapp_noads","inapp_noads",
		"desc_inapp_noads",1,1,true);
		// Products must be registered before this so the store receives all three identifiers.
		this.m__GameStore = new c_MonkeyStore().m_MonkeyStore_new();
		this.m__GameStore.p_AddProducts(this.p_GetProductIdentifier(),2);
		this.m__GameStore.p_OpenStoreAsync(this);
		// Ownership here comes from the saved file; ownership reported by the store arrives later
		// through the callbacks.
		c_ValueEnumerator2 values=this.m_InAppProduct.p_Values().p_ObjectEnumerator();
		while(values.p_HasNext()){
			c_TAppProduct check = values.p_NextObject();
			if(this.m_InAppPurchased.p_Contains2(check.m_pIdentifier)){
				check.m_bPurchased=true;
			}
		}
		return this;
	}
	/**
	 * Checks the JSON record, not m_bPurchased; an unknown ID gives false.
	 */
	public final boolean p_IsProductPurchased(int t_id){
		if(this.m_InAppProductID.p_Contains(t_id)){
			String tPId = this.m_InAppProductID.p_Get2(t_id);
			if(this.m_InAppPurchased.p_Contains2(tPId)){
				return true;
			}
		}
		return false;
	}
	/**
	 * Resolves the ID to an identifier, then the identifier to its record; null for an unknown ID.
	 */
	public final c_TAppProduct p_GetProduct2(int t_id){
		if(this.m_InAppProductID.p_Contains(t_id)){
			return this.m_InAppProduct.p_Get(this.m_InAppProductID.p_Get2(t_id));
		}
		return null;
	}
	/**
	 * Applies a product's effect by its unlock type; unknown IDs and unlock types do nothing, and
	 * game state 99 skips types 3 and 2. Always returns 0.
	 */
	public final int p_ActivateProduct(int t_id){
		c_TAppProduct tApp = this.p_GetProduct2(t_id);
		if((tApp)!=null){
			if(tApp.m_pUnlockType==3){
				if(bb_worlddata.g_GameManager.m_GameState!=99){
					// Tests whether a vehicle with the unlock ID is on the map and only adds one,
					// built from the constant 4, when it is not, so repeated activation does not
					// stack vehicles.
					if(!bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_IsVehicleOnMap(tApp.m_pUnlockID)){
						bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_AddVehicle(new c_TVehicle().m_TVehicle_new(4));
					}
				}
			}else if(tApp.m_pUnlockType==1){
				// Only unlock ID 1 has an effect for type 1; the noads registration uses it.
				if(tApp.m_pUnlockID==1){
					bb_app_special.g_DisableAds();
				}
			}else if(tApp.m_pUnlockType==2){
				if(bb_worlddata.g_GameManager.m_GameState!=99){
					// Here the unlock ID is a ware template ID, for example 54 for the watering
					// can registration; an unknown template does nothing.
					c_TWareTemplate tWTemp = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareTemplateById(tApp.m_pUnlockID);
					boolean check=false;
					if((tWTemp)!=null){
						// A ware of type 5 that is already a tool counts as active and gets
						// nothing more.
						if(tWTemp.m_WareType==5){
							if(bb_worlddata.g_GameManager.m_GameWareManager.p_IsTool(tApp.m_pUnlockID)){
								check=true;
							}
						}
						if(check==false){
							// Try the player stock first, then fall back to the tool stock
							if(bb_worlddata.g_GameManager.m_GameWareManager.p_AddWare3(tApp.m_pUnlockID,bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plStock,1,0,-1,-1)==1){
								check=true;
							}else{
								check=false;
							}
							if(check==false){
								if(bb_worlddata.g_GameManager.m_GameWareManager.p_AddWare3(tApp.m_pUnlockID,bb_worlddata.g_GameManager.m_StockToolSed,1,0,-1,-1)==1){
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Re-applies every product whose identifier is in the purchased JSON, including those with
	 * m_pUnlockFast false that the callbacks do not activate.
	 */
	public final int p_ActivateProducts(){
		if(this.m_InAppProductID.p_Count()>0){
			c_KeyEnumerator6 keys=this.m_InAppProductID.p_Keys().p_ObjectEnumerator();
			while(keys.p_HasNext()){
				int tKey = keys.p_NextObject();
				if(this.p_IsProductPurchased(tKey)){
					this.p_ActivateProduct(tKey);
				}
			}
		}
		return 0;
	}
	/**
	 * Returns the store's price string passed through g_CheckIosString, or an empty string when
	 * the ID or the store product is unknown.
	 */
	public final String p_GetProductPrice(int t_id){
		c_TAppProduct checkPrice = this.p_GetProduct2(t_id);
		if((checkPrice)!=null){
			c_Product getProd = this.m__GameStore.p_GetProduct3(checkPrice.m_pIdentifier);
			if((getProd)!=null){
				return bb_app_inapp.g_CheckIosString(getProd.p_Price(),"");
			}
		}
		return "";
	}
	/**
	 * Builds shop rows for products not yet purchased, with a reset row appended last; with no
	 * registered products it returns an empty array and no reset row.
	 */
	public final c_TListData[] p_GetProductList(boolean t_disableDownload){
		c_TListData[] tList = new c_TListData[0];
		if(this.m_InAppProduct.p_Count()>0){
			// Sized for every product up front and trimmed below; for example three products with
			// one purchased give two rows, the array shrinks from 3 to 2, then the reset row makes
			// it 3 again.
			tList=(c_TListData[])bb_std_lang.resize(tList,this.m_InAppProduct.p_Count(),c_TListData.class);
			int tCount=0;
			c_ValueEnumerator2 values=this.m_InAppProduct.p_Values().p_ObjectEnumerator();
			while(values.p_HasNext()){
				c_TAppProduct p = values.p_NextObject();
				if(p.m_bPurchased==false){
					// With t_disableDownload set, type 2 products are left out.
					if(t_disableDownload==false || p.m_pType!=2){
						tCount+=1;
						tList[tCount-1]=new c_TListData().m_TListData_new();
						tList[tCount-1].m_returnValue=p.m_pID;
						tList[tCount-1].m_productLayout=2;
						tList[tCount-1].m_productIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(p.m_pIconLink);
						tList[tCount-1].m_name=bb_gameconfig.g_GameEngine.p_GetWord("game",p.m_pNameLink,"");
						tList[tCount-1].m_nameIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_add");
						tList[tCount-1].m_productActionIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_info");
						if(p.m_pType==1){
							tList[tCount-1].m_productLine1Icon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_money");
							tList[tCount-1].m_productLine1=p.p_GetPrice();
							tList[tCount-1].m_productLine2Icon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_info");
							tList[tCount-1].m_productLine2=bb_gameconfig.g_GameEngine.p_GetWord("game","str_moreinfo","");
						}else if(p.m_pType==2){
							tList[tCount-1].m_productLine1Icon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(p.m_cDownloadIcon);
							tList[tCount-1].m_productLine1=p.m_cDownloadName;
							tList[tCount-1].m_productLine2Icon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_download");
							tList[tCount-1].m_productLine2=bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_download","");
						}else if(p.m_pType==3){
							tList[tCount-1].m_productLayout=1;
							tList[tCount-1].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_rate","");
						}
					}
				}
			}
			if(tCount<bb_std_lang.length(tList)){
				tList=(c_TListData[])bb_std_lang.resize(tList,tCount,c_TListData.class);
			}
			c_TListData resetButton = new c_TListData().m_TListData_new();
			// Return value 99 keeps the reset row apart from the registered product IDs 1 to 3.
			resetButton.m_returnValue=99;
			resetButton.m_productLayout=1;
			resetButton.m_name=bb_gameconfig.g_GameEngine.p_GetWord("game","str_inapp_reset","");
			resetButton.m_nameIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_restore");
			resetButton.m_productIcon=resetButton.m_nameIcon;
			resetButton.m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_inapp_reset2","");
			resetButton.m_productActionIcon=resetButton.m_nameIcon;
			tList=(c_TListData[])bb_std_lang.resize(tList,bb_std_lang.length(tList)+1,c_TListData.class);
			tList[bb_std_lang.length(tList)-1]=resetButton;
		}
		return tList;
	}
	/**
	 * Builds rows for purchased products with an activated or deactivated status line; unlike
	 * p_GetProductList it adds no reset row, and with no registered products it returns an empty
	 * array.
	 */
	public final c_TListData[] p_GetPurchasesList(boolean t_disableDownload){
		c_TListData[] tPList = new c_TListData[0];
		int tPCount=0;
		tPList=(c_TListData[])bb_std_lang.resize(tPList,this.m_InAppProduct.p_Count(),c_TListData.class);
		c_ValueEnumerator2 values=this.m_InAppProduct.p_Values().p_ObjectEnumerator();
		while(values.p_HasNext()){
			c_TAppProduct tAProd = values.p_NextObject();
			if(tAProd.m_bPurchased==true){
				if(t_disableDownload==false || tAProd.m_pType!=2){
					tPCount+=1;
					tPList[tPCount-1]=new c_TListData().m_TListData_new();
					tPList[tPCount-1].m_returnValue=tAProd.m_pID;
					tPList[tPCount-1].m_productLayout=1;
					tPList[tPCount-1].m_productIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(tAProd.m_pIconLink);
					tPList[tPCount-1].m_name=bb_gameconfig.g_GameEngine.p_GetWord("game",tAProd.m_pNameLink,"");
					tPList[tPCount-1].m_nameIcon=tPList[tPCount-1].m_productIcon;
					// Only the unlock type 2 branch sets this.
					boolean isActivated=false;
					// Unlock type 1 is always shown as activated.
					if(tAProd.m_pUnlockType==1){
						tPList[tPCount-1].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_activated","");
					}else if(tAProd.m_pUnlockType==3){
						if(bb_worlddata.g_GameManager.m_GameState==99){
							tPList[tPCount-1].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_activated","");
						}else{
							if((bb_worlddata.g_GameManager)!=null){
								if(bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_IsVehicleOnMap(tAProd.m_pUnlockID)){
									tPList[tPCount-1].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_activated","");
								}else{
									tPList[tPCount-1].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_deactivated","");
								}
							}
						}
					}else if(tAProd.m_pUnlockType==2){
						if(bb_worlddata.g_GameManager.m_GameState==99){
							// For unlock type 2, m_btnLocked is set true whenever the row shows
							// activated and false when it shows deactivated.
							tPList[tPCount-1].m_btnLocked=true;
							tPList[tPCount-1].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_activated","");
						}else{
							if((bb_worlddata.g_GameManager)!=null){
								c_TWareTemplate tWare = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareTemplateById(tAProd.m_pUnlockID);
								if((tWare)!=null){
									if(tWare.m_WareType==5){
										if(bb_worlddata.g_GameManager.m_GameWareManager.p_IsTool(tAProd.m_pUnlockID)){
											isActivated=true;
										}
									}
								}
							}
							if(isActivated){
								tPList[tPCount-1].m_btnLocked=true;
								tPList[tPCount-1].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_activated","");
							}else if(isActivated==false){
								tPList[tPCount-1].m_btnLocked=false;
								tPList[tPCount-1].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_shop_deactivated","");
							}
						}
					}
				}
			}
		}
		// Trims unused slots, so the result length equals the number of rows written.
		if(bb_std_lang.length(tPList)>tPCount){
			tPList=(c_TListData[])bb_std_lang.resize(tPList,tPCount,c_TListData.class);
		}
		return tPList;
	}
	public final boolean p_CheckStoreAvailable(){
		if(this.p_IsOpen()){
			return true;
		}
		return false;
	}
	/**
	 * Counts IDs whose identifier is in the purchased JSON, so the result is at most the number of
	 * registered products.
	 */
	public final int p_GetPurchasedCount(){
		int tCount2=0;
		c_KeyEnumerator6 keys=this.m_InAppProductID.p_Keys().p_ObjectEnumerator();
		while(keys.p_HasNext()){
			int p = keys.p_NextObject();
			if(this.p_IsProductPurchased(p)){
				tCount2+=1;
			}
		}
		return tCount2;
	}
	/**
	 * Marks the store offline and returns -2, which p_PurchaseProduct and p_RestoreProduct pass
	 * straight back.
	 */
	public final int p_OnReceivedOffline(){
		this.m__StoreState=-1;
		return -2;
	}
	public final boolean p_IsBusy(){
		return this.m__GameStore.p_IsBusy();
	}
	/**
	 * Overwrites the whole file with the current JSON; if the file cannot be opened, nothing is
	 * saved.
	 */
	public final void p_SaveInAppPurchases(){
		c_FileStream file = c_FileStream.m_Open("monkey://internal/.purchases","w");
		if(file!=null){
			String json = this.m_InAppPurchased.p_ToJson();
			file.p_WriteString(json,"utf8");
			file.p_Close();
		}
	}
	/**
	 * Returns 0 for null or already purchased products, -2 when the store is closed, -1 when busy,
	 * -3 when the store has no matching product, and 1 otherwise. For type 1 a return of 1 means
	 * the buy has only started; ownership is recorded in p_OnBuyProductComplete.
	 */
	public final int p_PurchaseProduct(c_TAppProduct t_product){
		if((t_product)!=null){
			if(t_product.m_bPurchased==false){
				if(!this.p_IsOpen()){
					bb_gameconfig.g_GameHandler.p_PushAlert("game_text","store_lost_connection",null);
					return this.p_OnReceivedOffline();
				}else if(this.p_IsBusy()){
					bb_gameconfig.g_GameHandler.p_PushAlert("game_text","store_busy",null);
					return -1;
				}else if(t_product.m_pType==1){
					c_Product gP = this.m__GameStore.p_GetProduct3(t_product.m_pIdentifier);
					if((gP)!=null){
						this.m__GameStore.p_BuyProductAsync(gP,this);
						this.m__RequestState=-2;
						bb_gameconfig.g_GameHandler.p_PushAlertWithListener("game_text","store_buy",(new c_TInAppListener().m_TInAppListener_new(1)));
					}else{
						return -3;
					}
				}else if(t_product.m_pType==3){
					// Type 3 skips the store: it is recorded, activated and saved at once, then a
					// link is opened.
					this.m_InAppPurchased.p_SetBool(t_product.m_pIdentifier,true);
					t_product.m_bPurchased=true;
					this.p_ActivateProduct(t_product.m_pID);
					this.p_SaveInAppPurchases();
					c_TLinkUrl.m_OpenLink(3);
				}
				return 1;
			}
		}
		return 0;
	}
	/**
	 * Asks the store for owned products and sets the request state to pending; returns 1 when
	 * started, -1 when busy and -2 when the store is closed.
	 */
	public final int p_RestoreProduct(){
		if(this.p_IsOpen()){
			if(!this.p_IsBusy()){
				this.m__GameStore.p_GetOwnedProductsAsync(this);
				this.m__RequestState=-2;
				bb_gameconfig.g_GameHandler.p_PushAlertWithListener("game_text","store_restoring",(new c_TInAppListener().m_TInAppListener_new(2)));
			}else{
				bb_gameconfig.g_GameHandler.p_PushAlert("game_text","store_busy",null);
				return -1;
			}
		}else{
			bb_gameconfig.g_GameHandler.p_PushAlert("game_text","store_lost_connection",null);
			return this.p_OnReceivedOffline();
		}
		return 1;
	}
	public final int p_GetRequestState(){
		return this.m__RequestState;
	}
	public final void p_ResetRequest(){
		this.m__RequestState=-3;
	}
	/**
	 * t_res 0 means the store opened; any other value marks it offline and ignores t_interrupted.
	 */
	public final void p_OnOpenStoreComplete(int t_res,c_Product[] t_interrupted){
		if(t_res==0){
			bb_std_lang.print("MonkeyStore online");
			this.m__StoreState=0;
			this.m__GameStore.p_GetProducts();
			// Interrupted purchases are recorded in m_InAppPurchased and the .purchases file, as
			// the other two completion paths record theirs.
			if(bb_std_lang.length(t_interrupted)!=0){
				c_Product[] interrupted = t_interrupted;
				int index = 0;
				while(index<bb_std_lang.length(interrupted)){
					c_Product t_p = interrupted[index];
					index=index+1;
					// Identifiers are recorded even when they match no registered product, so the
					// JSON can hold more entries than the catalogue.
					this.m_InAppPurchased.p_SetBool(t_p.p_Identifier(),true);
					if(this.m_InAppProduct.p_Contains2(t_p.p_Identifier())){
						c_TAppProduct tRe = this.m_InAppProduct.p_Get(t_p.p_Identifier());
						if((tRe)!=null){
							tRe.m_bPurchased=true;
							// Only products registered with fast unlock are activated here; the
							// rest wait for p_ActivateProducts.
							if(tRe.m_pUnlockFast){
								this.p_ActivateProduct(tRe.m_pID);
							}
						}
					}
				}
				this.p_SaveInAppPurchases();
			}
		}else{
			bb_std_lang.print("MonkeyStore Offline");
			this.m__StoreState=-1;
		}
	}
	/**
	 * Results -1 and 0 map straight to the request state and any other result becomes 1; only 0
	 * records ownership and saves.
	 */
	public final void p_OnBuyProductComplete(int t_res,c_Product t_product){
		int result = t_res;
		if(result==-1){
			this.m__RequestState=-1;
		}else if(result==0){
			this.m__RequestState=0;
			this.m_InAppPurchased.p_SetBool(t_product.p_Identifier(),true);
			if(this.m_InAppProduct.p_Contains2(t_product.p_Identifier())){
				c_TAppProduct tErt = this.m_InAppProduct.p_Get(t_product.p_Identifier());
				if((tErt)!=null){
					tErt.m_bPurchased=true;
					if(tErt.m_pUnlockFast){
						this.p_ActivateProduct(tErt.m_pID);
					}
				}
			}
			this.p_SaveInAppPurchases();
		}else{
			this.m__RequestState=1;
		}
	}
	public final void p_OnGetOwnedProductsComplete(int t_res,c_Product[] t_products){
		// An empty list sets -1 whatever t_res says.
		if(t_products.length==0){
			this.m__RequestState=-1;
		}else{
			int result = t_res;
			// A t_res other than 1, -1 or 0 leaves the request state unchanged.
			if(result==1){
				this.m__RequestState=1;
			}else if(result==-1){
				this.m__RequestState=-1;
			}else if(result==0){
				c_Product[] owned = t_products;
				int index = 0;
				while(index<bb_std_lang.length(owned)){
					c_Product t_getp = owned[index];
					index=index+1;
					this.m_InAppPurchased.p_SetBool(t_getp.p_Identifier(),true);
					if(this.m_InAppProduct.p_Contains2(t_getp.p_Identifier())){
						c_TAppProduct tErt2 = this.m_InAppProduct.p_Get(t_getp.p_Identifier());
						if((tErt2)!=null){
							tErt2.m_bPurchased=true;
							if(tErt2.m_pUnlockFast){
								this.p_ActivateProduct(tErt2.m_pID);
							}
						}
					}
				}
				this.p_SaveInAppPurchases();
				// The success state is set only after the loop and the save, so a caller polling
				// for 0 sees ownership already stored.
				this.m__RequestState=0;
			}
		}
	}
}
