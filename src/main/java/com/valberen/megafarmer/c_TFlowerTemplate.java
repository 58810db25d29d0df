/*
 * Holds one crop type's settings read from XML and answers questions about fruit count and which
 * final stage to show. m_LoadTemplate parses the file and builds one template for each flower
 * element. It fills the fields from attributes, then reads the bonus values and the step children.
 * It registers the template with the manager only if p_CheckError finds no gap. While loading, the
 * add methods grow their arrays one slot at a time, and the step adders return the new index for
 * the loader to fill. After loading, p_GetHarvestSum and p_GetFinalStep read the thresholds and
 * final-step indices stored here.
 */
package com.valberen.megafarmer;

class c_TFlowerTemplate {
	int m_ID = 0;
	int m_RelationID = 0;
	int m_flBonusSum = 0;
	String m_flProduce = "";
	c_TFlowerGrowStep[] m_flGrowStep = new c_TFlowerGrowStep[0];
	c_TFlowerGrowStep[] m_flFinalStep = new c_TFlowerGrowStep[0];
	int m_flHarvestMaxCount = 0;
	/**
	 * Indexed by a final step's XML "val" attribute plus one, so val -1 lands in slot 0; each slot
	 * stores an index into m_flFinalStep.
	 */
	int[] m_flFinalHarvest;
	boolean m_flBonusThreeField = false;
	boolean m_flDecreaseHarvest = false;
	int m_flMaxIgnoreHarvest = -1;
	c_TFlowerBonus[] m_flBonusList = new c_TFlowerBonus[0];
	int m_flMaxFertilize = 0;
	int m_flFertilizeBonus = 0;
	int m_flMaxFertilizeGrow = 0;
	int m_flMaxDayBonus = 0;
	int m_flMaxStepDry = 0;
	int m_flMaxDry = 0;
	boolean m_flNeedWater = true;
	int m_flGrowStepCount = 0;
	boolean m_flBonusEnabled = false;
	/**
	 * Three ascending fruit-bonus thresholds (v1 to v3), given three slots only when a bonus
	 * element is present.
	 */
	int[] m_flBonus = bb_std_lang.emptyIntArray;
	int m_flHarvestDefaultCount = 0;
	int m_flBugChance = 0;
	int m_flRegrow = -1;
	boolean m_flNeedSense = false;
	int[] m_flHarvest = bb_std_lang.emptyIntArray;
	int m_flBonusThreePoint = 0;
	int m_flFinalStepCount = 0;
	boolean[] m_flIsFinalHarvest;
	boolean m_flError = false;
	int m_ListID = 0;
	public c_TFlowerTemplate() {
		m_flFinalHarvest = new int[5];
		m_flIsFinalHarvest = new boolean[5];
	}
	/**
	 * Picks the final-step slot for the number of harvests so far and returns the stored index
	 * plus one. When the max count is above 3, counts 1 and 2 share slot 2, and counts 4 and 5
	 * share slot 4. When it is exactly 3, count n uses slot n+1. Every other case falls through to
	 * slot 0, including a max count below 3 or an out-of-range count. Example: max 4, count 2 and
	 * m_flFinalHarvest[2] = 1 gives 2.
	 */
	public final int p_GetFinalStep(int harvestCount)
	{
		{
			if (this.m_flHarvestMaxCount > 3) {
				{
					int count = harvestCount;
					if (count == 0) {
						return this.m_flFinalHarvest[1] + 1;
					} else {
						if (count == 1) {
							return this.m_flFinalHarvest[2] + 1;
						} else {
							if (count == 2) {
								return this.m_flFinalHarvest[2] + 1;
							} else {
								if (count == 3) {
									return this.m_flFinalHarvest[3] + 1;
								} else {
									if (count == 4) {
										return this.m_flFinalHarvest[4] + 1;
									} else {
										if (count == 5) {
											return this.m_flFinalHarvest[4] + 1;
										}
									}
								}
							}
						}
					}
				}
			} else {
				if (this.m_flHarvestMaxCount == 3) {
					int count = harvestCount;
					if (count == 3) {
						return this.m_flFinalHarvest[4] + 1;
					} else {
						if (count == 2) {
							return this.m_flFinalHarvest[3] + 1;
						} else {
							if (count == 1) {
								return this.m_flFinalHarvest[2] + 1;
							} else {
								if (count == 0) {
									return this.m_flFinalHarvest[1] + 1;
								}
							}
						}
					}
				}
			}
		}
		return this.m_flFinalHarvest[0] + 1;
	}
	/**
	 * Adds one fruit for each threshold reached in order and stops at the first one missed.
	 * Example: thresholds {2,5,9}, bonusCount 6 and default 1 give 1 + 2 = 3. The loader enables
	 * bonuses only inside a bonus element, and that element also gives m_flBonus its three slots,
	 * so the indices 0 to 2 exist.
	 */
	public final int p_GetHarvestSum(int bonusCount)
	{
		int calcBonus = 0;
		if (this.m_flBonusEnabled) {
			{
				int i = 0;
				while (i <= 2 && bonusCount >= this.m_flBonus[i]) {
					calcBonus = i + 1;
					i = i + 1;
				}
			}
		}
		return this.m_flHarvestDefaultCount + calcBonus;
	}
	/**
	 * Resolves m_flProduce through the game manager's ware templates. It returns -1 for an empty
	 * name, or when the lookup yields null, and in that case it also prints a message.
	 */
	public final int p_GetProductID2()
	{
		if (this.m_flProduce.compareTo("") != 0) {
			{
				c_TWareTemplate getWare = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareTemplate(this.m_flProduce);
				if (getWare != null) {
					return getWare.m_ID;
				} else {
					bb_std_lang.print("FLOWER PRODUCE NICHT GEFUNDEN!");
				}
			}
		}
		return -1;
	}
	public final c_TFlowerTemplate m_TFlowerTemplate_new()
	{
		return this;
	}
	/**
	 * Appends by resizing the list to the new count. A null bonus returns false and leaves the
	 * count unchanged.
	 */
	public final boolean p_AddBonus(c_TFlowerBonus bonusTmp)
	{
		if (bonusTmp == null) {
			return false;
		}
		this.m_flBonusSum = this.m_flBonusSum + 1;
		this.m_flBonusList = (c_TFlowerBonus[]) bb_std_lang.resize(this.m_flBonusList, this.m_flBonusSum, c_TFlowerBonus.class);
		this.m_flBonusList[this.m_flBonusSum - 1] = bonusTmp;
		return true;
	}
	// Maps a step type name to 1 (grow), 2 (final) or -1 (unknown)
	public static int m_fnConvertStep(String in)
	{
		String name = in;
		if (name.compareTo("grow") == 0) {
			return 1;
		} else {
			if (name.compareTo("final") == 0) {
				return 2;
			}
		}
		return -1;
	}
	/**
	 * Reserves only an empty slot; the caller must store a step at the returned index, or
	 * p_CheckError will report the gap.
	 */
	public final int p_AddGrowStep()
	{
		this.m_flGrowStepCount = this.m_flGrowStepCount + 1;
		this.m_flGrowStep = (c_TFlowerGrowStep[]) bb_std_lang.resize(this.m_flGrowStep, this.m_flGrowStepCount, c_TFlowerGrowStep.class);
		return this.m_flGrowStepCount - 1;
	}
	public final int p_AddFinalStep()
	{
		this.m_flFinalStepCount = this.m_flFinalStepCount + 1;
		this.m_flFinalStep = (c_TFlowerGrowStep[]) bb_std_lang.resize(this.m_flFinalStep, this.m_flFinalStepCount, c_TFlowerGrowStep.class);
		return this.m_flFinalStepCount - 1;
	}
	/**
	 * Returns true when m_flError is set or when any grow slot is still null; final-step slots are
	 * not checked.
	 */
	public final boolean p_CheckError()
	{
		if (!this.m_flError) {
			{
				int i = 0;
				while (i <= this.m_flGrowStepCount - 1) {
					if (this.m_flGrowStep[i] == null) {
						return true;
					}
					i = i + 1;
				}
			}
		}
		return this.m_flError;
	}
	/**
	 * Returns false on a parse error. It also returns false at once when a flower has max_fruit
	 * -1, which stops the remaining flowers, while flowers already registered stay registered. In
	 * all other cases it returns true, even if p_CheckError kept some flowers out.
	 */
	public static boolean m_LoadTemplate(String tempPath, c_TTemplateManager tmpManager)
	{
		c_XMLError xmlError = new c_XMLError().m_XMLError_new();
		c_XMLDoc xmlFile = bb_engine_xml.g_ParseXML(bb_app.g_LoadString(tempPath), xmlError, 1);
		if (xmlFile != null && !xmlError.m_error) {
			c_XMLNode xmlNode = xmlFile.p_GetChild2("flower");
			while (xmlNode.m_valid) {
				String flowerName = xmlNode.p_GetAttribute5("name", "");
				c_TFlowerTemplate flowerTmp = new c_TFlowerTemplate().m_TFlowerTemplate_new();
				String flowerPrefix = xmlNode.p_GetAttribute5("gfx_pre", "");
				flowerTmp.m_ID = xmlNode.p_GetAttribute3("id", -1);
				flowerTmp.m_flProduce = xmlNode.p_GetAttribute5("produce", "");
				flowerTmp.m_flHarvestMaxCount = xmlNode.p_GetAttribute3("max_fruit", 2);
				flowerTmp.m_flHarvestDefaultCount = xmlNode.p_GetAttribute3("default_fruit", 1);
				flowerTmp.m_flRegrow = xmlNode.p_GetAttribute3("regrow", -1);
				flowerTmp.m_flBugChance = xmlNode.p_GetAttribute3("bug_chance", 0);
				flowerTmp.m_flMaxDry = xmlNode.p_GetAttribute3("max_dry", -1);
				flowerTmp.m_flMaxStepDry = xmlNode.p_GetAttribute3("max_step_dry", -1);
				flowerTmp.m_flDecreaseHarvest = bb_myengine.g_ConvertToBool(xmlNode.p_GetAttribute5("decrease_neighbour", ""), true);
				flowerTmp.m_flMaxFertilize = xmlNode.p_GetAttribute3("max_fertilize", 0);
				flowerTmp.m_flMaxFertilizeGrow = xmlNode.p_GetAttribute3("max_fertilize_grow", 0);
				flowerTmp.m_flNeedWater = bb_myengine.g_ConvertToBool(xmlNode.p_GetAttribute5("need_water", ""), true);
				flowerTmp.m_flMaxIgnoreHarvest = xmlNode.p_GetAttribute3("harvest_ignore", -1);
				// Only the exact value 1 turns this on; a missing attribute reads as -1.
				if (xmlNode.p_GetAttribute3("need_sense", -1) == 1) {
					flowerTmp.m_flNeedSense = true;
				} else {
					flowerTmp.m_flNeedSense = false;
				}
				// The relationship entry is added before the max_fruit check, so a flower that
				// aborts the load still adds one entry.
				flowerTmp.m_RelationID = tmpManager.m_tmpFlowerRelationship.p_AddEntry();
				if (flowerTmp.m_flHarvestMaxCount == -1) {
					return false;
				}
				// Sized max_fruit + 1 so that indices 0 through max_fruit are valid.
				flowerTmp.m_flHarvest = (int[]) bb_std_lang.resize(flowerTmp.m_flHarvest, flowerTmp.m_flHarvestMaxCount + 1, int.class);
				c_XMLNode xmlSubNode = xmlNode.p_GetChild2("bonus");
				// Without a bonus element, xmlSubNode stays invalid, so the value loop below runs
				// zero times.
				if (xmlSubNode.m_valid) {
					flowerTmp.m_flBonus = (int[]) bb_std_lang.resize(flowerTmp.m_flBonus, 3, int.class);
					int i = 1;
					while (i <= 3) {
						// A missing vN reads as -1, a threshold that any non-negative count meets.
						flowerTmp.m_flBonus[i - 1] = xmlSubNode.p_GetAttribute3("v" + String.valueOf(i), -1);
						i = i + 1;
					}
					flowerTmp.m_flMaxDayBonus = xmlSubNode.p_GetAttribute3("max_daybonus", 0);
					xmlSubNode = xmlSubNode.p_GetChild2("value");
				}
				flowerTmp.m_flBonusEnabled = false;
				while (xmlSubNode.m_valid) {
					String type = xmlSubNode.p_GetAttribute5("type", "");
					if (type.compareTo("flower") == 0) {
						flowerTmp.m_flBonusEnabled = true;
						c_TFlowerBonus newBonus = new c_TFlowerBonus().m_TFlowerBonus_new();
						newBonus.m_BonusFlowerNAME = xmlSubNode.p_GetAttribute5("id", "");
						newBonus.m_BonusFlowerRELATION = xmlSubNode.p_GetAttribute3("relation", 0);
						newBonus.m_BonusFlowerVAL = xmlSubNode.p_GetAttribute3("point", 0);
						// A flower bonus with an empty id is dropped, though bonuses have already
						// been enabled above.
						if (newBonus.m_BonusFlowerNAME.compareTo("") != 0) {
							flowerTmp.p_AddBonus(newBonus);
						}
					} else {
						if (type.compareTo("3field") == 0) {
							flowerTmp.m_flBonusEnabled = true;
							flowerTmp.m_flBonusThreeField = true;
							flowerTmp.m_flBonusThreePoint = xmlSubNode.p_GetAttribute3("point", 0);
						} else {
							if (type.compareTo("fertilize") == 0) {
								flowerTmp.m_flFertilizeBonus = xmlSubNode.p_GetAttribute3("point", 0);
							}
						}
					}
					xmlSubNode = xmlSubNode.p_GetNextSibling("");
				}
				// Steps are split by type: grow steps append to m_flGrowStep in file order, and
				// final steps are also placed by their val attribute.
				xmlSubNode = xmlNode.p_GetChild2("steps").p_GetChild2("step");
				while (xmlSubNode.m_valid) {
					int stepType = c_TFlowerTemplate.m_fnConvertStep(xmlSubNode.p_GetAttribute5("type", ""));
					// The cursor must move to the next sibling before continue, or this loop would
					// never end.
					if (stepType == -1) {
						xmlSubNode = xmlSubNode.p_GetNextSibling("");
						continue;
					}
					c_TFlowerGrowStep step = new c_TFlowerGrowStep().m_TFlowerGrowStep_new();
					String stepBuffer = xmlSubNode.p_GetAttribute5("gfx", "");
					// Replaces the "*pre" placeholder with the flower's gfx_pre attribute.
					stepBuffer = bb_std_lang.replace(stepBuffer, "*pre", flowerPrefix);
					step.p_SetFlowerGraphic(stepBuffer, xmlSubNode.p_GetAttribute3("gfx_anitime", -1), xmlSubNode.p_GetAttribute3("gfx_maptimer", -1));
					step.p_SetRootGraphic(xmlSubNode.p_GetAttribute3("gfx_root", -1));
					stepBuffer = xmlSubNode.p_GetAttribute5("gfx_fruit", "");
					stepBuffer = bb_std_lang.replace(stepBuffer, "*pre", flowerPrefix);
					step.p_SetFruitGraphic(stepBuffer);
					int stepKind = stepType;
					int stepID;
					if (stepKind == 1) {
						stepID = flowerTmp.p_AddGrowStep();
						step.p_SetCondition(xmlSubNode.p_GetAttribute3("growtime", 1));
						flowerTmp.m_flGrowStep[stepID] = step;
					} else {
						if (stepKind == 2) {
							stepID = flowerTmp.p_AddFinalStep();
							step.p_SetNextStep2(xmlSubNode.p_GetAttribute3("next_step", -1));
							// Adding one maps val -1 to 3 onto slots 0 to 4 of the five-slot
							// arrays; a missing val goes to slot 0.
							int stepVal = xmlSubNode.p_GetAttribute3("val", -1) + 1;
							flowerTmp.m_flFinalHarvest[stepVal] = stepID;
							flowerTmp.m_flIsFinalHarvest[stepVal] = true;
							flowerTmp.m_flFinalStep[stepID] = step;
						}
					}
					xmlSubNode = xmlSubNode.p_GetNextSibling("");
				}
				// A flower with an unfilled grow slot is not registered, and its m_ListID stays 0.
				if (!flowerTmp.p_CheckError()) {
					flowerTmp.m_ListID = tmpManager.p_AddFlower3(flowerTmp, flowerTmp.m_ID, flowerName);
				}
				xmlNode = xmlNode.p_GetNextSibling("");
			}
			return true;
		} else {
			bb_std_lang.print("Flower Template: Xml Error");
			bb_std_lang.print(xmlError.m_message);
		}
		return false;
	}
}
