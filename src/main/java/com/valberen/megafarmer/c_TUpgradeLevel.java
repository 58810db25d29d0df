/*
 * One level of an upgrade: a price plus parallel lists of effect types and values. p_AddLevelValue
 * fills the lists from type names. p_DoUpgrade applies each effect, sending it to map expansion,
 * to building upgrades, or to a stock's slot count or slot capacity, chosen by the owning
 * template's links.
 */
package com.valberen.megafarmer;

class c_TUpgradeLevel{
	int m_upgradeCount=0;
	/**
	 * Both arrays always hold m_upgradeCount entries, and index i pairs a type with its value.
	 */
	int[] m_upgradeType=bb_std_lang.emptyIntArray;
	int[] m_upgradeValue=bb_std_lang.emptyIntArray;
	int m_upgradePrice=0;
	public final void p_DoUpgrade(c_TUpgradeTemplate upd){
		int i=0;
		// Effects are applied in the order they were added; a template with link -1 skips stock
		// and building effects.
		for(i=0;i<=this.m_upgradeCount-1;i=i+1){
			if(this.m_upgradeType[i]==1){
				bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_ExpandMap(this.m_upgradeValue[i]);
			}else{
				// Types 3 and 4 choose the stock from the template's m_StockLink: 1 is
				// m_StockToolSed, 2 is m_StockWasteBox and 3 is m_StockSellBox.
				if(this.m_upgradeType[i]==3){
					if(upd.m_StockLink!=-1){
						if(upd.m_StockLink==1){
							bb_worlddata.g_GameManager.m_StockToolSed.p_UpgradeSlotCount(this.m_upgradeValue[i]);
						}else{
							if(upd.m_StockLink==2){
								bb_worlddata.g_GameManager.m_StockWasteBox.p_UpgradeSlotCount(this.m_upgradeValue[i]);
							}else{
								if(upd.m_StockLink==3){
									bb_worlddata.g_GameManager.m_StockSellBox.p_UpgradeSlotCount(this.m_upgradeValue[i]);
								}
							}
						}
					}
				}else{
					if(this.m_upgradeType[i]==4){
						if(upd.m_StockLink!=-1){
							if(upd.m_StockLink==1){
								bb_worlddata.g_GameManager.m_StockToolSed.p_UpgradeSlotMaxContent(this.m_upgradeValue[i]);
							}else{
								if(upd.m_StockLink==2){
									bb_worlddata.g_GameManager.m_StockWasteBox.p_UpgradeSlotMaxContent(this.m_upgradeValue[i]);
								}else{
									if(upd.m_StockLink==3){
										bb_worlddata.g_GameManager.m_StockSellBox.p_UpgradeSlotMaxContent(this.m_upgradeValue[i]);
									}
								}
							}
						}
					}else{
						// Type 5 is stored but has no effect when the level is applied.
						if(this.m_upgradeType[i]==5){
						}else{
							if(this.m_upgradeType[i]==2){
								if(upd.m_BuildingLink!=-1){
									bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_UpgradeBuildings(upd.m_BuildingLink,this.m_upgradeValue[i]);
								}
							}
						}
					}
				}
			}
		}
	}
	public final c_TUpgradeLevel m_TUpgradeLevel_new(int price){
		this.m_upgradeCount=0;
		this.m_upgradePrice=price;
		return this;
	}
	public final c_TUpgradeLevel m_TUpgradeLevel_new2(){
		return this;
	}
	/**
	 * Matching is exact and case-sensitive; an unknown name gives -1, which p_AddLevelValue drops.
	 */
	public final int p_ConvertType(String Val){
		int t=Val.compareTo("map");
		if(t==0){
			return 1;
		}
		t=Val.compareTo("slot");
		if(t==0){
			return 3;
		}
		t=Val.compareTo("slotlength");
		if(t==0){
			return 4;
		}
		t=Val.compareTo("building");
		if(t==0){
			return 2;
		}
		t=Val.compareTo("val");
		if(t==0){
			return 5;
		}
		return -1;
	}
	public final void p_AddLevelValue(String Val,int NewVal){
		int TypeVal=this.p_ConvertType(Val);
		if(TypeVal!=-1){
			this.m_upgradeCount+=1;
			// Each accepted value grows both arrays by one; the third value makes length 3 and is
			// written at index 2.
			this.m_upgradeType=(int[])(int[])bb_std_lang.resize(this.m_upgradeType,this.m_upgradeCount,int.class);
			this.m_upgradeValue=(int[])(int[])bb_std_lang.resize(this.m_upgradeValue,this.m_upgradeCount,int.class);
			this.m_upgradeType[this.m_upgradeCount-1]=TypeVal;
			this.m_upgradeValue[this.m_upgradeCount-1]=NewVal;
		}
	}
}
