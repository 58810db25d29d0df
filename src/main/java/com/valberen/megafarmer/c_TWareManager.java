/*
 * Keeps what the player owns in integer-keyed maps: ware counts, tools, animal records, upgrade
 * levels, unlocked and locked wares, and known recipes. It writes all of them to a tab-indented
 * XML-like block and reads that block back. p_AddWare3 looks up the ware template and routes a
 * purchase by ware type. Depending on the type it changes walk speed, upgrades stock, creates a
 * tool, starts a building action, creates an animal with an id from m_AnimalCounter, or adds plain
 * stock. p_OnInit clears both unlock sets and refills the locked set from the template, so it must
 * run before p_OnLoad, or it wipes the unlocks p_OnLoad restores.
 */
package com.valberen.megafarmer;

class c_TWareManager
{
	/**
	 * Ware id to owned count, filled by p_CountWare and the saved warelist.
	 */
	c_IntMap2 m_WareList = (new c_IntMap2().m_IntMap_new());
	/**
	 * Ware id to the tool object created for that ware; an owned tool also has a count in
	 * m_WareList.
	 */
	c_IntMap6 m_ToolList = (new c_IntMap6().m_IntMap_new());
	/**
	 * Animal id, handed out from m_AnimalCounter, to its database record.
	 */
	c_IntMap7 m_AnimalList = (new c_IntMap7().m_IntMap_new());
	c_IntMap2 m_UpgradeList = (new c_IntMap2().m_IntMap_new());
	/**
	 * Used as a set: only the keys matter and each is stored with true; m_WareLocked below works
	 * the same way.
	 */
	c_IntMap8 m_WareUnlocked = (new c_IntMap8().m_IntMap_new());
	/**
	 * Also used as a set: p_UnlockRecipe and p_OnLoad always store 1, and p_OnSave writes only the
	 * keys.
	 */
	c_IntMap2 m_RecipeAvailable = (new c_IntMap2().m_IntMap_new());
	c_IntMap8 m_WareLocked = (new c_IntMap8().m_IntMap_new());
	public final c_TTool p_GetTool(int toolID)
	{
		if (this.m_ToolList.p_Contains(toolID))
		{
			return this.m_ToolList.p_Get2(toolID);
		}
		return null;
	}

	public final String p_OnSave()
	{
		String result = "";
		int writeWare = 0;
		String writeBuffer = "";
		c_KeyEnumerator2 WarelistkeyEnum = null;
		c_KeyEnumerator4 ToollistkeyEnum = null;
		c_ValueEnumerator4 AnimallistkeyEnum = null;
		c_TDatabaseAnimal writeAnimal = null;
		c_KeyEnumerator2 upgradelistkeyEnum = null;
		int writeUpgrade = 0;
		c_KeyEnumerator5 wareUnlockedKeyEnum = null;
		int writeLockedWare = 0;
		c_KeyEnumerator2 recipeKeyEnum = null;
		int writeRecipe = 0;
		// The block opens with one tab, and each subdata line under it uses two.
		result = result + String.valueOf('\t') + "<data id=" + String.valueOf('\"') + "waremanager" + String.valueOf('\"') + ">" + String.valueOf('\n');
		if (this.m_WareList.p_Count() > 0)
		{
			writeBuffer = "";
			// Pairs are written as "id:count,". Example: wares 3→5 and 7→2 give "3:5,7:2,#", and
			// removing ",#" leaves "3:5,7:2". An empty map writes an empty subdata.
			WarelistkeyEnum = this.m_WareList.p_Keys().p_ObjectEnumerator();
			while (WarelistkeyEnum.p_HasNext())
			{
				writeWare = WarelistkeyEnum.p_NextObject();
				writeBuffer = writeBuffer + String.valueOf(writeWare) + ":" + String.valueOf(this.m_WareList.p_Get2(writeWare)) + ",";
			}
			writeBuffer = writeBuffer + "#";
			writeBuffer = bb_std_lang.replace(writeBuffer, ",#", "");
		}
		result = result + String.valueOf('\t') + String.valueOf('\t') + "<subdata id=" + String.valueOf('\"') + "warelist" + String.valueOf('\"') + ">" + writeBuffer + "</subdata>" + String.valueOf('\n');
		// Reset here because the tools section reuses the buffer the warelist filled.
		writeBuffer = "";
		if (this.m_ToolList.p_Count() > 0)
		{
			c_TTool currentTool;
			ToollistkeyEnum = this.m_ToolList.p_Keys().p_ObjectEnumerator();
			while (ToollistkeyEnum.p_HasNext())
			{
				writeWare = ToollistkeyEnum.p_NextObject();
				currentTool = this.p_GetTool(writeWare);
				if (currentTool != null)
				{
					// The tool's own p_OnSave output is put inside the tag after the id attribute,
					// so it has to be attribute text.
					writeBuffer = writeBuffer + "<tool id=" + String.valueOf('\"') + String.valueOf(writeWare) + String.valueOf('\"') + currentTool.p_OnSave() + " />" + String.valueOf('\n');
				}
			}
		}
		result = result + String.valueOf('\t') + String.valueOf('\t') + "<subdata id=" + String.valueOf('\"') + "tools" + String.valueOf('\"') + ">" + writeBuffer + "</subdata>" + String.valueOf('\n');
		// The sum attribute holds the animal count; each animal writes its own line beneath it.
		result = result + String.valueOf('\t') + String.valueOf('\t') + "<subdata id=" + String.valueOf('\"') + "animals" + String.valueOf('\"') + " sum=" + String.valueOf('\"') + String.valueOf(this.m_AnimalList.p_Count()) + String.valueOf('\"') + ">" + String.valueOf('\n');
		if (this.m_AnimalList.p_Count() > 0)
		{
			AnimallistkeyEnum = this.m_AnimalList.p_Values().p_ObjectEnumerator();
			while (AnimallistkeyEnum.p_HasNext())
			{
				writeAnimal = AnimallistkeyEnum.p_NextObject();
				result = result + writeAnimal.p_OnSave() + String.valueOf('\n');
			}
		}
		result = result + String.valueOf('\t') + String.valueOf('\t') + "</subdata>" + String.valueOf('\n');
		result = result + String.valueOf('\t') + String.valueOf('\t') + "<subdata id=" + String.valueOf('\"') + "upgrades" + String.valueOf('\"') + ">";
		if (this.m_UpgradeList.p_Count() > 0)
		{
			writeBuffer = "";
			upgradelistkeyEnum = this.m_UpgradeList.p_Keys().p_ObjectEnumerator();
			while (upgradelistkeyEnum.p_HasNext())
			{
				writeUpgrade = upgradelistkeyEnum.p_NextObject();
				writeBuffer = writeBuffer + String.valueOf(writeUpgrade) + ":" + String.valueOf(this.m_UpgradeList.p_Get2(writeUpgrade)) + ",";
			}
			writeBuffer = writeBuffer + "#";
			writeBuffer = bb_std_lang.replace(writeBuffer, ",#", "");
			result = result + writeBuffer;
		}
		result = result + "</subdata>" + String.valueOf('\n');
		result = result + String.valueOf('\t') + String.valueOf('\t') + "<subdata id=" + String.valueOf('\"') + "unlocked" + String.valueOf('\"') + ">";
		if (this.m_WareUnlocked.p_Count() > 0)
		{
			String saveData = "";
			wareUnlockedKeyEnum = this.m_WareUnlocked.p_Keys().p_ObjectEnumerator();
			while (wareUnlockedKeyEnum.p_HasNext())
			{
				// Only the keys are saved; p_OnLoad adds each one back with true and drops it from
				// the locked set.
				writeLockedWare = wareUnlockedKeyEnum.p_NextObject();
				saveData = saveData + String.valueOf(writeLockedWare) + ",";
			}
			saveData = saveData + "#";
			saveData = bb_std_lang.replace(saveData, ",#", "");
			result = result + saveData;
		}
		result = result + "</subdata>" + String.valueOf('\n');
		result = result + String.valueOf('\t') + String.valueOf('\t') + "<subdata id=" + String.valueOf('\"') + "recipes" + String.valueOf('\"') + ">";
		writeBuffer = "";
		if (this.m_RecipeAvailable.p_Count() > 0)
		{
			recipeKeyEnum = this.m_RecipeAvailable.p_Keys().p_ObjectEnumerator();
			while (recipeKeyEnum.p_HasNext())
			{
				// Recipe ids only, comma-separated with the same trailing-comma trim as the other
				// lists.
				writeRecipe = recipeKeyEnum.p_NextObject();
				writeBuffer = writeBuffer + String.valueOf(writeRecipe) + ",";
			}
			writeBuffer = writeBuffer + "#";
			writeBuffer = bb_std_lang.replace(writeBuffer, ",#", "");
		}
		result = result + writeBuffer + "</subdata>" + String.valueOf('\n');
		result = result + String.valueOf('\t') + "</data>" + String.valueOf('\n');
		return result;
	}

	/**
	 * Does nothing beyond returning this; the maps are already made by the field initializers.
	 */
	public final c_TWareManager m_TWareManager_new()
	{
		return this;
	}

	public final void p_OnInit()
	{
		int readWare = 0;
		// Both sets are emptied, so calling this after p_OnLoad would lose the loaded unlocks.
		this.m_WareLocked.p_Clear();
		this.m_WareUnlocked.p_Clear();
		if (bb_worlddata.g_GameManager.m_GameTemplate.m_tmpWareCount > 0)
		{
			// Walks template entries 0 to m_tmpWareCount-1 and marks each one whose m_WareLocked
			// flag is set.
			for (readWare = 0; readWare <= bb_worlddata.g_GameManager.m_GameTemplate.m_tmpWareCount - 1; readWare++)
			{
				if (bb_worlddata.g_GameManager.m_GameTemplate.m_tmpWare[readWare].m_WareLocked)
				{

					this.m_WareLocked.p_Add20(bb_worlddata.g_GameManager.m_GameTemplate.m_tmpWare[readWare].m_ID, true);
				}
			}
		}
	}

	/**
	 * Scratch values for p_AddWare3, kept as fields and overwritten on each call.
	 */
	c_TWareTemplate m_CheckWare = null;
	boolean m_CheckWareList = false;
	int m_GetMaximumAddable = 0;
	/**
	 * Highest animal id handed out or loaded; ids start at 1 because it is incremented before use.
	 */
	int m_AnimalCounter = 0;

	public final void p_CountWare(int wareID, int sum)
	{
		// Adds sum to an existing count or creates the entry. Example: count 3 plus sum 2 gives 5.
		if (this.m_WareList.p_Contains(wareID))
		{
			this.m_WareList.p_Set8(wareID, this.m_WareList.p_Get2(wareID) + sum);
		} else
		{
			this.m_WareList.p_Add10(wareID, sum);
		}
	}

	public final int p_CreateChickenLife(int chickenAge, boolean baby)
	{
		// The counter is raised before building the animal, so the new id equals the map key
		// returned to the caller.
		this.m_AnimalCounter += 1;
		c_TAnimalChicken newChicken = new c_TAnimalChicken().m_TAnimalChicken_new(this.m_AnimalCounter, baby);

		this.m_AnimalList.p_Add19(this.m_AnimalCounter, newChicken);
		return this.m_AnimalCounter;
	}

	public final int p_CreateCowLife()
	{
		this.m_AnimalCounter += 1;
		c_TAnimalCow newCow = new c_TAnimalCow().m_TAnimalCow_new(this.m_AnimalCounter);

		this.m_AnimalList.p_Add19(this.m_AnimalCounter, newCow);
		return this.m_AnimalCounter;
	}

	// Returns 1 when added, 2 when a building action was started, 0 for an unknown ware,
	// -1 when the stock cannot take the sum, -2 for a unique ware already owned, -3 on other errors.
	public final int p_AddWare3(int wareID, c_TStock stock, int sum, int shopPrice, int shopProductAge, int shopID)
	{
		if (stock == null)
		{
			return -3;
		}
		// An id the template doesn't know returns 0 before any map or stock is touched.
		this.m_CheckWare = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareTemplateById(wareID);
		if (this.m_CheckWare == null)
		{
			return 0;
		}
		// Types 9, 10 and 5 may be owned only once, so they test this flag and return -2 if it is
		// set.
		this.m_CheckWareList = this.m_WareList.p_Contains(wareID);
		if (this.m_CheckWare.m_WareType == 9)
		{
			// walk speed
			if (this.m_CheckWareList)
			{
				return -2;
			}
			// Only a value above 0 is applied; otherwise -3 is returned and no count is recorded.
			float getSpeed = this.m_CheckWare.p_GetValue(4);
			if (getSpeed > 0.0F)
			{
				bb_worlddata.g_GameManager.m_GameWorld.m_WorldPlayer.m_plWalkSpeed.p_SetSpeed(getSpeed);
				this.p_CountWare(wareID, 1);
			} else
			{
				return -3;
			}

		} else if (this.m_CheckWare.m_WareType == 10)
		{
			// stock upgrade
			if (this.m_CheckWareList)
			{
				return -2;
			}
			// If the stock refuses the upgrade, the ware is not counted, so the purchase can be
			// tried again.
			if (!stock.p_UpgradeStock(this.m_CheckWare))
			{
				return -3;
			}
			this.p_CountWare(wareID, 1);
		} else if (this.m_CheckWare.m_WareType == 5)
		{
			// tool
			if (this.m_CheckWareList)
			{
				return -2;
			}
			if (this.m_CheckWare.m_WareSubType == -1)
			{
				return -3;
			}
			// The tool is created before the stock check, so when the stock is full it is dropped
			// and -1 is returned.
			c_TTool newTool = c_TTool.m_CreateTool(this.m_CheckWare);
			if (newTool == null)
			{
				return -3;
			}
			// A tool takes exactly one unit; any addable amount other than 1 means no room.
			this.m_GetMaximumAddable = stock.p_GetAddableSum(wareID, 1);
			if (this.m_GetMaximumAddable != 1)
			{
				return -1;
			}
			stock.p_AddWareToStock(this.m_CheckWare, 1, -1);

			this.p_CountWare(wareID, 1);
			this.m_ToolList.p_Add18(wareID, newTool);
		} else if (this.m_CheckWare.m_WareType == 7)
		{
			// building
			if (shopID != -1)
			{
				if (this.m_CheckWare.m_WareSubType == 6)
				{
					if (c_TBuildActor.m_BuildBuilding(this.m_CheckWare.m_WareLinkNAME, shopPrice, shopID, wareID))
					{
						return 2;
					}
				} else if (this.m_CheckWare.m_WareSubType == 8)
				{
					if (c_TBuildActor.m_RemoveBuilding(shopPrice, shopID, wareID))
					{
						return 2;
					}
				} else if (this.m_CheckWare.m_WareSubType == 7)
				{
					if (c_TBuildActor.m_MoveBuilding(shopPrice, shopID, wareID))
					{
						return 2;
					}
				}
				return -3;
			}
		} else if (this.m_CheckWare.m_WareType == 12)
		{

			//animal

			if (this.m_CheckWare.m_WareSubType == -1)
			{
				return -3;
			} else
			{

				// The whole sum must fit or nothing is added. Example: sum 2 with room for 1 gives
				// -1.
				this.m_GetMaximumAddable = stock.p_GetAddableSum(wareID, sum);
				if (this.m_GetMaximumAddable != sum)
				{
					return -1;
				}
				if (this.m_CheckWare.m_WareSubType == 1)
				{
					// One animal record is made whatever sum is, and its id is passed to the stock
					// with the ware. Subtype 1 creates an adult chicken, 3 a baby chicken and 2 a
					// cow. Animals are not counted in m_WareList.
					int addAnimal = this.p_CreateChickenLife(shopProductAge, false);
					stock.p_AddWare(wareID, sum, addAnimal);
					bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(11, 1);
				} else if (this.m_CheckWare.m_WareSubType == 3)
				{
					int addAnimal = this.p_CreateChickenLife(shopProductAge, true);
					stock.p_AddWare(wareID, sum, addAnimal);
					bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(11, 1);
				} else if (this.m_CheckWare.m_WareSubType == 2)
				{
					int addAnimal = this.p_CreateCowLife();
					stock.p_AddWare(wareID, sum, addAnimal);
					bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(11, 1);
				} else
				{
					return -3;
				}
			}

		} else
		{
			// Plain wares are counted only after the stock accepts the full sum. Example: sum 4
			// with room for 3 gives -1 and changes nothing.
			this.m_GetMaximumAddable = stock.p_GetAddableSum(wareID, sum);
			if (this.m_GetMaximumAddable != sum)
			{
				return -1;
			}
			stock.p_AddWare(wareID, sum, -1);
			this.p_CountWare(wareID, sum);
		}
		return 1;
	}

	public final boolean p_IsWareAvailable(int wareID)
	{
		// True whenever an entry exists, even one stored with a count of 0.
		if (this.m_WareList.p_Contains(wareID))
		{
			return true;
		}
		return false;
	}

	public final boolean p_IsTool(int toolID)
	{
		if (this.m_ToolList.p_Contains(toolID))
		{
			return true;
		}
		return false;
	}

	public final boolean p_IsWareLocked(int wareID)
	{
		if (this.m_WareLocked.p_Contains(wareID))
		{
			return true;
		}
		return false;
	}

	public final void p_LoadAnimal(c_TDatabaseAnimal animal)
	{
		if (animal != null)
		{
			// Keeps the counter at the highest loaded id, so later births don't reuse one.
			// Example: counter 4, loaded id 9 gives 9, and the next animal gets 10.
			if (this.m_AnimalCounter < animal.m_dbID)
			{
				this.m_AnimalCounter = animal.m_dbID;
			}
			this.m_AnimalList.p_Add19(animal.m_dbID, animal);
		}
	}

	public final void p_SetUpgradeLevel(int upgradeID, int upgradeLVL)
	{
		// Overwrites the level rather than adding to it, unlike p_CountWare.
		if (this.m_UpgradeList.p_Contains(upgradeID))
		{
			this.m_UpgradeList.p_Set8(upgradeID, upgradeLVL);
		} else
		{
			this.m_UpgradeList.p_Add10(upgradeID, upgradeLVL);
		}
	}

	public final int p_OnLoad(c_XMLNode node)
	{
		// node is the first subdata element; its siblings are handled in turn until an invalid
		// node ends the walk. The result is always 0.
		if (node != null)
		{
			String[] readValues = bb_std_lang.emptyStringArray;
			String[] readSubValues = bb_std_lang.emptyStringArray;
			while (node.m_valid)
			{
				String getAttributeString = node.p_GetAttribute("id");
				if (getAttributeString.compareTo("warelist") == 0)
				{
					if (node.m_value.compareTo("") != 0)
					{
						readValues = bb_std_lang.split(node.m_value, ",");
						if (bb_std_lang.length(readValues) > 0)
						{
							for (int k = 0; k < bb_std_lang.length(readValues); k++)
							{
								// Only "id:count" pieces with exactly two parts are used; a
								// non-numeric part makes Integer.parseInt throw
								// NumberFormatException.
								readSubValues = bb_std_lang.split(readValues[k], ":");
								if (bb_std_lang.length(readSubValues) == 2)
								{
									this.m_WareList.p_Add10(Integer.parseInt(readSubValues[0].trim()), Integer.parseInt(readSubValues[1].trim()));
								}
							}
						}
					}
				} else if (getAttributeString.compareTo("tools") == 0)
				{
					c_XMLNode getNodeTools = node.p_GetChild2("tool");
					while (getNodeTools.m_valid)
					{
						// Tools whose id is missing (-1 default) or unknown to the template are
						// skipped. The tool then reads its own attributes.
						c_TWareTemplate checkWare = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareTemplateById(getNodeTools.p_GetAttribute3("id", -1));
						if (checkWare != null)
						{
							c_TTool readTool = c_TTool.m_CreateTool(checkWare);
							if (readTool != null)
							{
								readTool.p_OnLoad(getNodeTools);
								this.m_ToolList.p_Add18(checkWare.m_ID, readTool);
							}
						}
						getNodeTools = getNodeTools.p_GetNextSibling("");
					}
				} else if (getAttributeString.compareTo("unlocked") == 0)
				{
					if (node.m_value.compareTo("") != 0)
					{
						readValues = bb_std_lang.split(node.m_value, ",");
						if (bb_std_lang.length(readValues) > 0)
						{
							for (int k = 0; k < bb_std_lang.length(readValues); k++)
							{
								// Empty pieces are skipped, so a stray comma does no harm;
								// removing from m_WareLocked assumes p_OnInit has filled it.
								if (readValues[k].compareTo("") != 0)
								{
									int getUnlocked = Integer.parseInt(readValues[k].trim());
									this.m_WareUnlocked.p_Add20(getUnlocked, true);
									if (this.m_WareLocked.p_Contains(getUnlocked))
									{
										this.m_WareLocked.p_Remove4(getUnlocked);
									}
								}
							}
						}
					}
				} else if (getAttributeString.compareTo("animals") == 0)
				{
					// Each record comes from the animal node itself, and p_LoadAnimal raises the
					// counter as it goes.
					c_XMLNode getNodeAnimals = node.p_GetChild2("animal");
					while (getNodeAnimals.m_valid)
					{
						c_TDatabaseAnimal readAnimal = c_TDatabaseAnimal.m_OnCreateLoad(getNodeAnimals);
						if (readAnimal != null)
						{
							this.p_LoadAnimal(readAnimal);
						}
						getNodeAnimals = getNodeAnimals.p_GetNextSibling("");
					}
					// hand every loaded animal over to its shed
					if (this.m_AnimalCounter > 0)
					{
						int getGoalShed = -1;
						c_TObject getGoal = null;
						c_ValueEnumerator4 animalEnum = this.m_AnimalList.p_Values().p_ObjectEnumerator();
						while (animalEnum.p_HasNext())
						{
							c_TDatabaseAnimal animal = animalEnum.p_NextObject();
							if (animal.m_AnimalShedID != -1)
							{
								// The last shed found is cached, so runs of animals in the same
								// shed need one search. Shed id -1 means no shed, and a shed that
								// can't be found is skipped.
								if (animal.m_AnimalShedID != getGoalShed)
								{
									getGoalShed = animal.m_AnimalShedID;
									getGoal = bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SearchShed(getGoalShed);
								}
								if (getGoal != null)
								{
									getGoal.p_OnReceiveAnimal(animal);
								}
							}
						}
					}
				} else if (getAttributeString.compareTo("upgrades") == 0)
				{
					if (node.m_value.compareTo("") != 0)
					{
						readValues = bb_std_lang.split(node.m_value, ",");
						if (bb_std_lang.length(readValues) > 0)
						{
							for (int k = 0; k < bb_std_lang.length(readValues); k++)
							{
								readSubValues = bb_std_lang.split(readValues[k], ":");
								if (bb_std_lang.length(readSubValues) == 2)
								{
									c_TUpgradeTemplate getUpgrade = bb_worlddata.g_GameManager.m_GameTemplate.p_GetUpgradeTemplateByID(Integer.parseInt(readSubValues[0].trim()));
									if (getUpgrade != null)
									{
										// Each level up to the loaded one is applied through the
										// upgrade template, as upgrading did, not written into the
										// upgrade list here.
										for (int level = 1; level <= Integer.parseInt(readSubValues[1].trim()); level++)
										{
											getUpgrade.p_UpgradeTo(level);
										}
									}
								}
							}
						}
					}
				} else if (getAttributeString.compareTo("recipes") == 0)
				{
					if (node.m_value.compareTo("") != 0)
					{
						readValues = bb_std_lang.split(node.m_value, ",");
						if (bb_std_lang.length(readValues) > 0)
						{
							for (int k = 0; k < bb_std_lang.length(readValues); k++)
							{
								if (readValues[k].compareTo("") != 0)
								{
									// Stored with 1, the same as p_UnlockRecipe.
									this.m_RecipeAvailable.p_Add10(Integer.parseInt(readValues[k].trim()), 1);
								}
							}
						}
					}
				}
				node = node.p_GetNextSibling("");
			}
		}
		return 0;
	}

	public final int p_GetToolType(int toolID)
	{
		if (this.m_ToolList.p_Contains(toolID))
		{
			// Returns the tool's m_ToolID, not the ware id used as the key; -1 when the ware is
			// not a tool.
			return this.m_ToolList.p_Get2(toolID).m_ToolID;
		} else
		{
			return -1;
		}
	}

	public final int p_GetAnimalAge(int animalID)
	{
		if (this.m_AnimalList.p_Contains(animalID))
		{
			return this.m_AnimalList.p_Get2(animalID).p_GetAge();
		} else
		{
			return 0;
		}
	}

	public final void p_RemoveWare(int wareID, int sum)
	{
		// The tool entry is dropped whatever sum is, while the count below only goes down by sum.
		if (this.m_ToolList.p_Contains(wareID))
		{
			this.m_ToolList.p_Remove4(wareID);
		}
		if (this.m_WareList.p_Contains(wareID))
		{
			int rem = this.m_WareList.p_Get2(wareID) - sum;

			// A count never goes negative: 3 minus 5 removes the entry, and p_GetWareCount then
			// gives 0.
			if (rem <= 0)
			{

				this.m_WareList.p_Remove4(wareID);
			} else
			{
				this.m_WareList.p_Set8(wareID, rem);
			}
		}
	}

	public final int p_GetWareCount(int wareID)
	{
		if (this.m_WareList.p_Contains(wareID))
		{
			return this.m_WareList.p_Get2(wareID);
		} else
		{
			return 0;
		}
	}

	/**
	 * Same lookup as p_GetAnimal; null for an unknown id.
	 */
	public final c_TDatabaseAnimal p_GetAnimalDB(int animalID)
	{
		if (this.m_AnimalList.p_Contains(animalID))
		{
			return this.m_AnimalList.p_Get2(animalID);
		} else
		{
			return null;
		}
	}

	public final boolean p_RemoveAnimal(int animalID)
	{
		boolean result = false;
		if (this.m_AnimalList.p_Contains(animalID))
		{
			// Only this list changes; the id is not given back to the counter, so it is never
			// reused.
			this.m_AnimalList.p_Remove4(animalID);
			result = true;
		}
		return result;
	}

	public final c_TDatabaseAnimal p_GetAnimal(int animalID)
	{
		if (this.m_AnimalList.p_Contains(animalID))
		{
			return this.m_AnimalList.p_Get2(animalID);
		} else
		{
			return null;
		}
	}

	/**
	 * Tool getters return 0 when the id is not a tool, so callers can't tell that apart from an
	 * empty tool.
	 */
	public final int p_GetToolWater(int toolID)
	{
		if (this.m_ToolList.p_Contains(toolID))
		{
			return this.m_ToolList.p_Get2(toolID).p_GetWater();
		} else
		{
			return 0;
		}
	}

	public final int p_GetToolMaxWater(int toolID)
	{
		if (this.m_ToolList.p_Contains(toolID))
		{
			return this.m_ToolList.p_Get2(toolID).p_GetMaximum();
		} else
		{
			return 0;
		}
	}

	public final void p_UnlockWare(int wareID)
	{
		// Only a ware that is currently locked is recorded as unlocked, so the unlocked set never
		// holds wares that started unlocked.
		if (this.m_WareLocked.p_Contains(wareID))
		{
			this.m_WareUnlocked.p_Add20(wareID, true);
			this.m_WareLocked.p_Remove4(wareID);
		}
	}

	public final int p_GetUpgradeLevel(int upgradeID)
	{
		if (this.m_UpgradeList.p_Contains(upgradeID))
		{
			return this.m_UpgradeList.p_Get2(upgradeID);
		} else
		{
			// A missing upgrade counts as level 1, not 0.
			return 1;
		}
	}

	public final int p_GetToolEnergy(int toolID)
	{
		if (this.m_ToolList.p_Contains(toolID))
		{
			return this.m_ToolList.p_Get2(toolID).p_GetCurrentEnergy();
		} else
		{
			return 0;
		}
	}

	public final int p_GetToolMaxEnergy(int toolID)
	{
		if (this.m_ToolList.p_Contains(toolID))
		{
			return this.m_ToolList.p_Get2(toolID).p_GetMaxEnergy();
		} else
		{
			return 0;
		}
	}

	public final boolean p_IsRecipe(int recipeID)
	{
		return this.m_RecipeAvailable.p_Contains(recipeID);
	}

	public final void p_UnlockRecipe(int recipeID)
	{
		// The guard keeps one entry per recipe id.
		if (!this.m_RecipeAvailable.p_Contains(recipeID))
		{
			this.m_RecipeAvailable.p_Add10(recipeID, 1);
		}
	}
}
