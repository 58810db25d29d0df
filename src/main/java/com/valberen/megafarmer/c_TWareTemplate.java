/*
 * Builds item templates from an XML file. m_LoadTemplate walks each "ware" element, fills a fresh
 * template from its attributes and "value" children, and turns type, subtype and value-id strings
 * into integer codes through the static converters. Each template that passes p_CheckError goes to
 * the template manager, and the template keeps the list index it gets back. Numeric values are
 * later read through p_GetValue on the integer-keyed value map.
 */
package com.valberen.megafarmer;

class c_TWareTemplate {
	/**
	 * Stays -1 until p_AddType runs. An unknown type string also leaves -1, which p_CheckError
	 * rejects.
	 */
	int m_WareType;
	int m_WareLinkID;
	int m_WareSubType;
	int m_ID;
	boolean m_WareLocked;
	int m_WareImageID;
	/**
	 * Keyed by codes from m_fnConvertValue and read back with p_GetValue.
	 */
	c_IntMap2 m_WareValues;
	boolean m_WareStackable;
	int m_WareStackSum;
	String m_WareLinkNAME;
	String m_WareWordID;
	int m_WareSellPrice;
	boolean m_WareFood;
	boolean m_WareColored;
	int m_WareColorR;
	int m_WareColorG;
	int m_WareColorB;
	/**
	 * Index returned by the manager's p_AddWare2. It stays 0 for templates that p_CheckError
	 * rejects.
	 */
	int m_ListID;
	public c_TWareTemplate(){
		m_WareType=-1;
		m_WareLinkID=-1;
		m_WareSubType=-1;
		m_ID=0;
		m_WareLocked=false;
		m_WareImageID=0;
		m_WareValues=new c_IntMap2().m_IntMap_new();
		m_WareStackable=false;
		m_WareStackSum=1;
		m_WareLinkNAME="";
		m_WareWordID="";
		m_WareSellPrice=-1;
		m_WareFood=false;
		m_WareColored=false;
		m_WareColorR=0;
		m_WareColorG=0;
		m_WareColorB=0;
		m_ListID=0;
	}
	/**
	 * Returns -1 for a key that is not in the map, so a stored -1 cannot be told apart from a
	 * missing value.
	 */
	public final int p_GetValue(int p_Index){
		if(m_WareValues.p_Contains(p_Index)==false){
			return -1;
		}else{
			return m_WareValues.p_Get2(p_Index);
		}
	}
	/**
	 * Resolves the image name to a graphic id through the shared graphic list. The sell price set
	 * here is set again from the same attribute in m_LoadTemplate.
	 */
	public final c_TWareTemplate m_TWareTemplate_new(final String img,String idNAME,int sell){
		m_WareImageID=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(img);
		m_WareSellPrice=sell;
		return this;
	}
	public final c_TWareTemplate m_TWareTemplate_new2(){
		return this;
	}
	/**
	 * Exact, case-sensitive match. For example "tool" gives 5, while "Tool" or an empty string
	 * gives -1.
	 */
	public static int m_fnConvertWareToInt(final String p_type){
		if(p_type.compareTo("product")==0){
			return 1;
		}else{
			if(p_type.compareTo("seeding")==0){
				return 2;
			}else{
				if(p_type.compareTo("shoe")==0){
					return 9;
				}else{
					if(p_type.compareTo("tool")==0){
						return 5;
					}else{
						if(p_type.compareTo("growstuff")==0){
							return 3;
						}else{
							if(p_type.compareTo("vehicle")==0){
								return 6;
							}else{
								if(p_type.compareTo("building")==0){
									return 7;
								}else{
									if(p_type.compareTo("basket")==0){
										return 10;
									}else{
										if(p_type.compareTo("animal")==0){
											return 12;
										}else{
											if(p_type.compareTo("animalstuff")==0){
												return 13;
											}else{
												if(p_type.compareTo("other")==0){
													return 14;
												}else{
													if(p_type.compareTo("skill")==0){
														return 8;
													}else{
														if(p_type.compareTo("meal")==0){
															return 15;
														}else{
															if(p_type.compareTo("axe")==0){
																return 16;
															}else{
																if(p_type.compareTo("pick")==0){
																	return 17;
																}else{
																	if(p_type.compareTo("destroyweed")==0){
																		return 18;
																	}else{
																		return -1;
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	public final void p_AddType(final String p_type){
		m_WareType=m_fnConvertWareToInt(p_type);
	}
	/**
	 * Exact, case-sensitive match. Any string not listed, including an empty subtype attribute,
	 * yields -1.
	 */
	public static int m_fnConvertSubType(final String p_type){
		int t_subID=10;
		if(p_type.compareTo("hoe")==0){
			t_subID=11;
		}else{
			if(p_type.compareTo("pick")==0){
				t_subID=15;
			}else{
				if(p_type.compareTo("bucket")==0){
					t_subID=16;
				}else{
					if(p_type.compareTo("sense")==0){
						t_subID=14;
					}else{
						if(p_type.compareTo("axe")==0){
							t_subID=13;
						}else{
							if(p_type.compareTo("watercan")==0){
								t_subID=10;
							}else{
								if(p_type.compareTo("spade")==0){
									t_subID=12;
								}else{
									if(p_type.compareTo("build")==0){
										t_subID=6;
									}else{
										if(p_type.compareTo("remove")==0){
											t_subID=8;
										}else{
											if(p_type.compareTo("move")==0){
												t_subID=7;
											}else{
												if(p_type.compareTo("chicken")==0){
													t_subID=1;
												}else{
													if(p_type.compareTo("baby_chicken")==0){
														t_subID=3;
													}else{
														if(p_type.compareTo("cow")==0){
															t_subID=2;
														}else{
															if(p_type.compareTo("fertilizer")==0){
																t_subID=9;
															}else{
																if(p_type.compareTo("pesticide")==0){
																	t_subID=10;
																}else{
																	t_subID=-1;
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_subID;
	}
	/**
	 * Links the ware to a flower template by its string id through the global game manager. It
	 * returns false and leaves m_WareLinkID at -1 when no flower matches.
	 */
	public final boolean p_AddFlower2(final String p_id){
		boolean t_res=false;
		c_TFlowerTemplate t_flower=bb_worlddata.g_GameManager.m_GameTemplate.p_GetFlowerTemplate(p_id);
		if(t_flower!=null){
			if(t_flower!=null){
				m_WareLinkID=t_flower.m_ID;
				t_res=true;
			}
		}
		return t_res;
	}
	/**
	 * Maps value-element ids to keys of m_WareValues. Unknown ids give -1, and the loader drops
	 * those values.
	 */
	public static int m_fnConvertValue(final String p_id){
		if(p_id.compareTo("slots")==0){
			return 1;
		}else{
			if(p_id.compareTo("max")==0){
				return 2;
			}else{
				if(p_id.compareTo("water_max")==0){
					return 3;
				}else{
					if(p_id.compareTo("speed")==0){
						return 4;
					}else{
						return -1;
					}
				}
			}
		}
	}
	/**
	 * True means reject: either a negative image id, or a type code of 0 or below, such as the -1
	 * from an unknown type string.
	 */
	public final boolean p_CheckError(){
		if(m_WareImageID<0){
			return true;
		}else{
			if(m_WareType<=0){
				return true;
			}
		}
		return false;
	}
	/**
	 * Returns true whenever the XML parsed without error, even if some wares were rejected. It
	 * returns false only for a parse failure, after printing a message.
	 */
	public static boolean m_LoadTemplate(final String p_file,c_TTemplateManager p_tmp){
		boolean t_res=false;
		c_XMLError t_error=new c_XMLError().m_XMLError_new();
		c_XMLDoc t_xml=bb_engine_xml.g_ParseXML(bb_app.g_LoadString(p_file),t_error,1);
		if(t_xml!=null && t_error.m_error==false){
			c_XMLNode t_node=t_xml.p_GetChild2("ware");
			String[] t_key=bb_std_lang.emptyStringArray;
			// The loop ends when the node from p_GetChild2 or p_GetNextSibling has m_valid false.
			while(t_node.m_valid){
				c_TWareTemplate t_tmp=new c_TWareTemplate().m_TWareTemplate_new(t_node.p_GetAttribute5("image",""),t_node.p_GetAttribute5("name_id",""),t_node.p_GetAttribute3("sell",-1));
				// A missing id defaults to -1. The id is copied here and later passed to
				// p_AddWare2 alongside the template.
				t_tmp.m_ID=t_node.p_GetAttribute3("id",-1);
				int t_wareID=t_tmp.m_ID;
				String t_wareNAME=t_node.p_GetAttribute5("name","");
				t_tmp.p_AddType(t_node.p_GetAttribute5("type",""));
				t_tmp.m_WareWordID=t_node.p_GetAttribute5("word_id","");
				t_tmp.m_WareStackable=bb_myengine.g_ConvertToBool(t_node.p_GetAttribute5("stackable",""),false);
				t_tmp.m_WareSubType=m_fnConvertSubType(t_node.p_GetAttribute5("subtype",""));
				t_tmp.m_WareSellPrice=t_node.p_GetAttribute3("sell",-1);
				t_tmp.m_WareLocked=bb_myengine.g_ConvertToBool(t_node.p_GetAttribute5("locked",""),false);
				t_tmp.m_WareFood=bb_myengine.g_ConvertToBool(t_node.p_GetAttribute5("food",""),false);
				// use_stack is read only for non-stackable wares; stackable ones keep a stack sum
				// of 1.
				t_tmp.m_WareStackSum=1;
				if(t_tmp.m_WareStackable==false){
					t_tmp.m_WareStackSum=t_node.p_GetAttribute3("use_stack",1);
				}
				// Only seeding (code 2) links a flower, and only building (code 7) stores a
				// building id string. Other types keep the -1 link id and the empty link name.
				int t_1=t_tmp.m_WareType;
				if(t_1==2){
					// The result is not checked, so a failed flower lookup does not reject the
					// ware.
					t_tmp.p_AddFlower2(t_node.p_GetAttribute5("flower_id",""));
				}else{
					if(t_1==7){
						t_tmp.m_WareLinkNAME=t_node.p_GetAttribute5("building_id","");
					}
				}
				// Colour is "R;G;B". For example "200; 150 ;0" splits into three parts, each
				// trimmed and parsed to 200, 150 and 0. Any other part count leaves the ware
				// uncoloured, and a non-integer part makes Integer.parseInt throw
				// NumberFormatException.
				String t_color=t_node.p_GetAttribute5("color","");
				if(t_color.compareTo("")!=0){
					String[] t_colors=bb_std_lang.split(t_color,";");
					if(bb_std_lang.length(t_colors)==3){
						t_tmp.m_WareColored=true;
						t_tmp.m_WareColorR=Integer.parseInt(t_colors[0].trim());
						t_tmp.m_WareColorG=Integer.parseInt(t_colors[1].trim());
						t_tmp.m_WareColorB=Integer.parseInt(t_colors[2].trim());
					}
				}
				c_XMLNode t_valNode=t_node.p_GetChild2("value");
				while(t_valNode.m_valid){
					int t_valID=m_fnConvertValue(t_valNode.p_GetAttribute5("id",""));
					// The element text is parsed before the id is checked, so even a value with an
					// unknown id must be an integer.
					int t_val=Integer.parseInt(t_valNode.m_value.trim());
					if(t_valID!=-1){
						t_tmp.m_WareValues.p_Add10(t_valID,t_val);
					}
					t_valNode=t_valNode.p_GetNextSibling("");
				}
				// Rejected templates are skipped without a message and never get a list id.
				if(t_tmp.p_CheckError()==false){
					t_tmp.m_ListID=p_tmp.p_AddWare2(t_tmp,t_wareID,t_wareNAME);
				}
				t_node=t_node.p_GetNextSibling("");
			}
			t_res=true;
		}else{
			bb_std_lang.print("Ware Template: Xml Error");
		}
		return t_res;
	}
}
