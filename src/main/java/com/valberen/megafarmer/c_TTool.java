/*
 * Base tool whose query methods return neutral values (0, empty text, false), so callers can ask
 * any tool the same questions and subclasses override what applies. m_CreateTool picks the
 * subclass from a ware template.
 */
package com.valberen.megafarmer;

class c_TTool
{
	int m_ToolID;
	public c_TTool()
	{
		m_ToolID = 0;
	}
	public int p_OnLoad(c_XMLNode t_xmlNode){
		return 0;
	}
	public String p_OnSave(){
		return "";
	}
	public int p_GetWater(){
		return 0;
	}
	public int p_Use(){
		return 0;
	}
	public int p_Use2(int t_value){
		return 0;
	}
	public int p_GetNeed(){
		return 0;
	}
	public void p_Fill(int t_value){
	}
	public int p_GetMaximum(){
		return 0;
	}
	public int p_GetCurrentEnergy(){
		return 0;
	}
	public int p_GetMaxEnergy(){
		return 0;
	}
	public void p_Decrease(){
	}
	public boolean p_CanIncreaseWater(){
		return false;
	}
	public final c_TTool m_TTool_new(){
		return this;
	}
	/**
	 * Only ware type 5 makes a tool; subtypes 10 to 16 pick the class, and template value 3 sets
	 * the water capacity of cans and buckets. A can whose value 3 is -1, or any other type or
	 * subtype, yields null.
	 */
	public static c_TTool m_CreateTool(c_TWareTemplate t_template){
		c_TTool t_obj = null;
		if(t_template.m_WareType == 5){
			int t_1 = t_template.m_WareSubType;
			if(t_1 == 10){
				if(t_template.p_GetValue(3) != -1){
					t_obj = (new c_TToolWaterCan()).m_TToolWaterCan_new(t_template.p_GetValue(3));
				}
			}else{
				if(t_1 == 11){
					t_obj = (new c_TToolHoe()).m_TToolHoe_new();
				}else{
					if(t_1 == 12){
						t_obj = (new c_TToolSpade()).m_TToolSpade_new();
					}else{
						if(t_1 == 13){
							t_obj = (new c_TToolAxe()).m_TToolAxe_new();
						}else{
							if(t_1 == 15){
								t_obj = (new c_TToolPick()).m_TToolPick_new();
							}else{
								if(t_1 == 14){
									t_obj = (new c_TToolSense()).m_TToolSense_new();
								}else{
									if(t_1 == 16){
										t_obj = (new c_TToolBucket()).m_TToolBucket_new(t_template.p_GetValue(3));
									}
								}
							}
						}
					}
				}
			}
		}
		return t_obj;
	}
}
