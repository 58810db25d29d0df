/*
 * Loads tiles from an XML file into a list and maps each grid symbol to that tile's list slot.
 * m_LoadTileset reads one tile element at a time, turns its string attributes into numeric codes,
 * builds a plain, background or animated tile, and hands it to p_AddTile under its tile_id.
 * Lookups find tiles by grid symbol, by type and value, or as the list of tiles that need updates.
 * m_RequestEnum is a loop cursor shared by the searches.
 */
package com.valberen.megafarmer;

class c_TTileset
{
	c_TTile[] m_TileList;
	int m_TileCount;
	int m_RequestEnum;
	/**
	 * Maps a grid symbol to the 0-based index of its tile in m_TileList.
	 */
	c_IntMap2 m_TileID;
	int[] m_RequestTileList;
	int m_RequestTileListType;
	public c_TTileset()
	{
		m_TileList = new c_TTile[0];
		m_TileCount = 0;
		m_RequestEnum = 0;
		m_TileID = (new c_IntMap2()).m_IntMap_new();
		m_RequestTileList = bb_std_lang.emptyIntArray;
		m_RequestTileListType = -1;
	}
	/**
	 * Linear search for the first tile matching both type and value; returns its 1-based position,
	 * or -1 when none matches or the list is empty. A match in slot 0 returns 1.
	 */
	public final int p_GetTileByType(int t_type,int t_value){
		if(m_TileCount > 0){
			m_RequestEnum = 0;
			do{
				if(m_RequestEnum <= m_TileCount - 1){
					if(m_TileList[m_RequestEnum].m_blockType == t_type && m_TileList[m_RequestEnum].m_blockValue == t_value){
						return m_RequestEnum + 1;
					}
				}else{
					break;
				}
				m_RequestEnum += 1;
			}while(!(false));
		}
		return -1;
	}
	// Returns the 1-based list position of the tile, or 0 if it is unknown.
	public final int p_GetTile(int t_gridSymbol){
		if(m_TileID.p_Contains(t_gridSymbol)){
			return m_TileID.p_Get2(t_gridSymbol) + 1;
		}else{
			return 0;
		}
	}
	/**
	 * Takes a 0-based index, unlike the 1-based results of the other lookups.
	 */
	public final int p_GetTileTypeByPos(int t_id){
		if(m_TileList[t_id] != null){
			return m_TileList[t_id].m_blockType;
		}else{
			return -1;
		}
	}
	/**
	 * Rebuilds m_RequestTileList from empty, adding the 0-based index of each tile whose
	 * p_NeedUpdate is true and growing the array one slot per match. The returned array is the one
	 * held in that field.
	 */
	public final int[] p_GetAnimatedTiles(){
		m_RequestTileList = (int[])bb_std_lang.resize(m_RequestTileList, 0, int.class);
		m_RequestTileListType = -1;
		m_RequestEnum = 0;
		do{
			if(m_RequestEnum <= m_TileCount - 1){
				if(m_TileList[m_RequestEnum].p_NeedUpdate()){
					m_RequestTileList = (int[])bb_std_lang.resize(m_RequestTileList, bb_std_lang.length(m_RequestTileList) + 1, int.class);
					m_RequestTileList[bb_std_lang.length(m_RequestTileList) - 1] = m_RequestEnum;
				}
			}else{
				break;
			}
			m_RequestEnum += 1;
		}while(!(false));
		return m_RequestTileList;
	}
	public final c_TTileset m_TTileset_new(){
		return this;
	}
	/**
	 * "animation" gives 2, "background" gives 3, and anything else, an empty attribute included,
	 * gives 1 for a plain tile.
	 */
	public static int m_fnConvertTileType(String t_in){
		String t_out2 = t_in;
		if(t_out2.compareTo("animation") == 0){
			return 2;
		}else{
			if(t_out2.compareTo("background") == 0){
				return 3;
			}
		}
		return 1;
	}
	/**
	 * Maps the nine block names to 1 through 9; an unknown name gives -1.
	 */
	public static int m_fnConvertType(String t_in){
		String t_out2 = t_in;
		if(t_out2.compareTo("ground_earth") == 0){
			return 1;
		}else{
			if(t_out2.compareTo("ground_loose_earth") == 0){
				return 2;
			}else{
				if(t_out2.compareTo("ground_seed_earth") == 0){
					return 3;
				}else{
					if(t_out2.compareTo("ground_seedling_earth") == 0){
						return 4;
					}else{
						if(t_out2.compareTo("ground_middle") == 0){
							return 5;
						}else{
							if(t_out2.compareTo("ground_bottom") == 0){
								return 6;
							}else{
								if(t_out2.compareTo("root") == 0){
									return 7;
								}else{
									if(t_out2.compareTo("watered") == 0){
										return 8;
									}else{
										if(t_out2.compareTo("surface") == 0){
											return 9;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return -1;
	}
	/**
	 * "cb" gives 2 and "ct" gives 3, which m_TTile_new turns into half-tile offsets; anything else
	 * gives 1.
	 */
	public static int m_fnConvertHandling(String t_in){
		String t_out2 = t_in;
		if(t_out2.compareTo("cb") == 0){
			return 2;
		}else{
			if(t_out2.compareTo("ct") == 0){
				return 3;
			}
		}
		return 1;
	}
	/**
	 * A null tile or a grid symbol already present is ignored, so the first tile stored under a
	 * symbol stays.
	 */
	public final void p_AddTile(c_TTile t_tile,int t_gridSymbol){
		if(t_tile != null && !m_TileID.p_Contains(t_gridSymbol)){
			m_TileCount += 1;
			m_TileList = (c_TTile[])bb_std_lang.resize(m_TileList, m_TileCount, c_TTile.class);
			m_TileList[m_TileCount - 1] = t_tile;
			m_TileID.p_Add10(t_gridSymbol, m_TileCount - 1);
		}
	}
	/**
	 * Returns null if the file fails to parse or has no tile element.
	 */
	public static c_TTileset m_LoadTileset(String t_file){
		c_TTileset t_Tileset = (new c_TTileset()).m_TTileset_new();
		c_XMLError t_error = (new c_XMLError()).m_XMLError_new();
		c_XMLDoc t_xmlDoc = bb_engine_xml.g_ParseXML(bb_app.g_LoadString(t_file),t_error,1);
		if(t_xmlDoc != null && !t_error.m_error){
			// Tile elements are walked as siblings until an invalid node ends the loop.
			c_XMLNode t_xmlNode = t_xmlDoc.p_GetChild2("tile");
			if(t_xmlNode == null){
				t_Tileset = null;
			}else{
				c_TTile t_tile = null;
				do{
					if(!t_xmlNode.m_valid){
						break;
					}
					int t_tileType = m_fnConvertTileType(t_xmlNode.p_GetAttribute5("id",""));
					int t_blockType = m_fnConvertType(t_xmlNode.p_GetAttribute5("type",""));
					int t_tileID = t_xmlNode.p_GetAttribute3("tile_id",-1);
					int t_gfxHandling = m_fnConvertHandling(t_xmlNode.p_GetAttribute5("handling",""));
					// Every id code is 1, 2 or 3, so each pass builds a new tile.
					int t_2 = t_tileType;
					if(t_2 == 1){
						int t_gfxID = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(t_xmlNode.p_GetAttribute5("image",""));
						t_tile = (new c_TTile()).m_TTile_new(t_blockType,t_gfxID,t_gfxHandling);
					}else{
						if(t_2 == 3){
							int t_gfxID2 = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(t_xmlNode.p_GetAttribute5("image",""));
							// Background tiles take no block type.
							t_tile = (new c_TBackgroundTile()).m_TBackgroundTile_new(t_gfxID2,t_gfxHandling);
						}else{
							if(t_2 == 2){
								// Animated tiles start from the default image and the two times;
								// each step child then adds or copies one frame.
								t_tile = (new c_TAnimatedTile()).m_TAnimatedTile_new(t_blockType,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(t_xmlNode.p_GetAttribute5("default","")),t_gfxHandling,t_xmlNode.p_GetAttribute3("time_a",-1),t_xmlNode.p_GetAttribute3("time_b",-1));
								c_XMLNode t_xmlAnim = t_xmlNode.p_GetChild2("step");
								do{
									if(!(t_xmlAnim.m_valid)){
										break;
									}
									int t_frameTime = t_xmlAnim.p_GetAttribute3("time",-1);
									int t_framegfx = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(t_xmlAnim.p_GetAttribute5("image",""));
									// A step without a known image repeats an earlier frame
									if(t_framegfx == -1){
										// The copy attribute names the frame to repeat, or -1 when
										// it is absent.
										int t_copy = t_xmlAnim.p_GetAttribute3("copy",-1);
										t_tile.p_CopyFrame(t_copy);
									}else{
										t_tile.p_AddFrame(t_framegfx,t_frameTime);
									}
									t_xmlAnim = t_xmlAnim.p_GetNextSibling("");
								}while(!(false));
							}
						}
					}
					// The tile_id attribute becomes the grid symbol key.
					t_Tileset.p_AddTile(t_tile,t_tileID);
					t_xmlNode = t_xmlNode.p_GetNextSibling("");
				}while(!(false));
			}
		}else{
			t_Tileset = null;
		}
	return t_Tileset;
	}
}
