/*
 * Loads upgrades from an XML file. Each upgrade element has lvl children, which hold value
 * children, and each upgrade becomes a template registered with the template manager. The current
 * level is stored in the game ware manager under m_ID, not in the template. p_Upgrade and
 * p_UpgradeTo apply a level's effects and then record the new level number. Levels are 1-based, so
 * level n is m_UpgradeLevel[n-1].
 */
package com.valberen.megafarmer;

class c_TUpgradeTemplate{
	int m_LevelCount=0;
	c_TUpgradeLevel[] m_UpgradeLevel=new c_TUpgradeLevel[0];
	/**
	 * -1 means unlinked; otherwise the value is 1 to 3 from m_ConvertStock.
	 */
	int m_StockLink=-1;
	/**
	 * This holds a building ID resolved by the template manager, or -1 when the attribute is
	 * empty.
	 */
	int m_BuildingLink=-1;
	int m_ID=0;
	int m_ListID=0;
	public final void p_UpgradeTo(int level){
		int newLevel=level;
		// Levels above m_LevelCount are ignored, with no effects applied and no level stored.
		if(newLevel<=this.m_LevelCount){
			this.m_UpgradeLevel[newLevel-1].p_DoUpgrade(this);
			bb_worlddata.g_GameManager.m_GameWareManager.p_SetUpgradeLevel(this.m_ID,newLevel);
		}
	}
	public static int m_ConvertBuildingLink(String Val){
		// An empty attribute means there is no building link.
		if(Val.compareTo("")==0){
			return -1;
		}
		return bb_worlddata.g_GameManager.m_GameTemplate.p_GetBuildingRealID(Val);
	}
	public static int m_ConvertStock(String Val){
		String t=Val;
		if(t.compareTo("shed")==0){
			return 1;
		}else{
			if(t.compareTo("wastebox")==0){
				return 2;
			}else{
				if(t.compareTo("sellbox")==0){
					return 3;
				}
			}
		}
		return -1;
	}
	public final c_TUpgradeTemplate m_TUpgradeTemplate_new(){
		return this;
	}
	public final void p_AddLevel(int Price){
		this.m_LevelCount+=1;
		this.m_UpgradeLevel=(c_TUpgradeLevel[])(c_TUpgradeLevel[])bb_std_lang.resize(this.m_UpgradeLevel,this.m_LevelCount,c_TUpgradeLevel.class);
		this.m_UpgradeLevel[this.m_LevelCount-1]=new c_TUpgradeLevel().m_TUpgradeLevel_new(Price);
	}
	/**
	 * The value attaches to the most recently added level, so p_AddLevel must run first.
	 */
	public final void p_AddValue2(String Val,int NewVal){
		this.m_UpgradeLevel[this.m_LevelCount-1].p_AddLevelValue(Val,NewVal);
	}
	public static boolean m_LoadTemplate(String FilePath,c_TTemplateManager tmpManager){
		boolean rep=true;
		c_XMLError XmlError=new c_XMLError().m_XMLError_new();
		c_XMLDoc XmlFile=bb_engine_xml.g_ParseXML(bb_app.g_LoadString(FilePath),XmlError,1);
		// Only a parse failure returns false; skipped entries still leave the result true.
		if(XmlFile==null || XmlError.m_error==true){
			bb_std_lang.print("Upgrade Template: Xml Error");
			return false;
		}
		c_XMLNode XMLNode=XmlFile.p_GetChild2("upgrade");
		while(XMLNode.m_valid==true){
			int Uid=XMLNode.p_GetAttribute3("id",-1);
			String UName=XMLNode.p_GetAttribute5("name","");
			int LinkBuilding=c_TUpgradeTemplate.m_ConvertBuildingLink(XMLNode.p_GetAttribute5("link_building",""));
			int LinkStock=c_TUpgradeTemplate.m_ConvertStock(XMLNode.p_GetAttribute5("link_stock",""));
			// An upgrade without an id or name is not registered, but the loop still moves on to
			// its next sibling.
			if(Uid!=-1 && UName.compareTo("")!=0){
				c_TUpgradeTemplate lua=new c_TUpgradeTemplate().m_TUpgradeTemplate_new();
				lua.m_ID=Uid;
				lua.m_BuildingLink=LinkBuilding;
				lua.m_StockLink=LinkStock;
				for(c_XMLNode Node=XMLNode.p_GetChild2("lvl");Node.m_valid==true;Node=Node.p_GetNextSibling("")){
					int Price=Node.p_GetAttribute3("price",0);
					c_XMLNode XMLVal=Node.p_GetChild2("value");
					// The level is added before its values so p_AddValue2 targets it; the first
					// lvl element becomes level 1.
					lua.p_AddLevel(Price);
					while(XMLVal.m_valid==true){
						String VType=XMLVal.p_GetAttribute5("type","");
						int VValue=XMLVal.p_GetAttribute3("value",0);
						lua.p_AddValue2(VType,VValue);
						XMLVal=XMLVal.p_GetNextSibling("");
					}
				}
				lua.m_ListID=tmpManager.p_AddUpgrade(lua,Uid,UName);
			}
			XMLNode=XMLNode.p_GetNextSibling("");
		}
		return rep;
	}
	public final int p_GetLevel(){
		return bb_worlddata.g_GameManager.m_GameWareManager.p_GetUpgradeLevel(this.m_ID);
	}
	public final c_TUpgradeLevel p_GetCurrentLevel(){
		int MyLevel=1;
		// Without a game manager or ware manager, the lookup falls back to level 1.
		if(bb_worlddata.g_GameManager!=null){
			if(bb_worlddata.g_GameManager.m_GameWareManager!=null){
				MyLevel=bb_worlddata.g_GameManager.m_GameWareManager.p_GetUpgradeLevel(this.m_ID);
			}
		}
		return this.m_UpgradeLevel[MyLevel-1];
	}
	public final c_TUpgradeLevel p_GetNextLevel(){
		int MyLevel=1;
		if(bb_worlddata.g_GameManager!=null){
			if(bb_worlddata.g_GameManager.m_GameWareManager!=null){
				MyLevel=bb_worlddata.g_GameManager.m_GameWareManager.p_GetUpgradeLevel(this.m_ID);
			}
		}
		// At the top level this returns null. Otherwise index MyLevel is the next level, because
		// levels are 1-based; for example, level 2 of 3 returns index 2, which is level 3.
		if(MyLevel==this.m_LevelCount){
			return null;
		}else{
			return this.m_UpgradeLevel[MyLevel];
		}
	}
	public final void p_Upgrade(){
		int MyLevel=bb_worlddata.g_GameManager.m_GameWareManager.p_GetUpgradeLevel(this.m_ID);
		// At the top level nothing is applied or stored.
		if(MyLevel<this.m_LevelCount){
			MyLevel+=1;
			this.m_UpgradeLevel[MyLevel-1].p_DoUpgrade(this);
			bb_worlddata.g_GameManager.m_GameWareManager.p_SetUpgradeLevel(this.m_ID,MyLevel);
		}
	}
}
