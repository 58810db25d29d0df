/*
 * Loads building definitions from an XML document into templates that hold a building's class,
 * action, ware settings and placement rules, plus an ordered list of build steps. m_LoadTemplate
 * walks each "building" node and maps its text attributes to integer codes through
 * m_fnConvertClass and m_fnConvertAction. It resolves ware names through the game template and
 * image names through the graphics list, and appends one build step per "build" child along with
 * that step's animations. Finished templates are handed to the template manager, and the index it
 * returns is stored in m_ListID, so the game template and graphics list must be reachable while
 * this runs.
 */
package com.valberen.megafarmer;

class c_TBuildingTemplate {
    int m_BuildingWidth;
    int m_BuildingClass;
    int m_ID;
    /**
     * Action code from m_fnConvertAction; -1 when unset or when the name is not recognised.
     */
    int m_tmpBuildingAction;
    /**
     * Kept equal to the length of m_BuildingStep by p_AddBuildStep.
     */
    int m_BuildingStepCount;
    int m_NoticeOffsetY;
    c_TBuildingBuildStep[] m_BuildingStep;
    int m_BuildingProduceWare;
    int m_BuildingNeedWare;
    String m_BuildingAchievement;
    boolean m_BuildingRemoveable;
    boolean m_BuildingMoveable;
    int m_BuildingMax;
    /**
     * Index returned by the template manager; stays 0 for templates that are never registered.
     */
    int m_ListID;

    public c_TBuildingTemplate() {
        m_BuildingWidth = 0;
        m_BuildingClass = 0;
        m_ID = 0;
        m_tmpBuildingAction = -1;
        m_BuildingStepCount = 0;
        m_NoticeOffsetY = c_TMap.m_TileSize * 2;
        m_BuildingStep = new c_TBuildingBuildStep[0];
        m_BuildingProduceWare = -1;
        m_BuildingNeedWare = -1;
        m_BuildingAchievement = "";
        m_BuildingRemoveable = false;
        m_BuildingMoveable = false;
        m_BuildingMax = -1;
        m_ListID = 0;
    }

    /**
     * Sets only the width and returns the same object so the loader can chain field assignments
     * onto it.
     */
    public final c_TBuildingTemplate m_TBuildingTemplate_new(int t_width) {
        this.m_BuildingWidth = t_width;
        return this;
    }

    public final c_TBuildingTemplate m_TBuildingTemplate_new2() {
        return this;
    }

    /**
     * Maps a class name to a code from 1 to 6 by case-sensitive comparison, so "Fountain" or an
     * empty string yields -1.
     */
    public static int m_fnConvertClass(String t_in) {
        String t_case = t_in;
        if (t_case.compareTo("fountain") == 0) return 1; else if (t_case.compareTo("mailbox") == 0) return 2; else if (t_case.compareTo("chickenshed") == 0) return 3; else if (t_case.compareTo("cowshed") == 0) return 4; else if (t_case.compareTo("production") == 0) return 5; else if (t_case.compareTo("hatchery") == 0) return 6; else return -1;
    }

    /**
     * Codes are not contiguous: "restaurant" gives 63 and "trolley" gives 50, and any other name,
     * including an empty one, gives -1.
     */
    public static int m_fnConvertAction(String t_in) {
        String t_case = t_in;
        if (t_case.compareTo("home") == 0) return 1; else if (t_case.compareTo("hatchery") == 0) return 13; else if (t_case.compareTo("town") == 0) return 2; else if (t_case.compareTo("fountain") == 0) return 3; else if (t_case.compareTo("sellbox") == 0) return 4; else if (t_case.compareTo("restaurant") == 0) return 63; else if (t_case.compareTo("toolshed") == 0) return 5; else if (t_case.compareTo("mailbox") == 0) return 6; else if (t_case.compareTo("animal_shed") == 0) return 7; else if (t_case.compareTo("kitchen") == 0) return 12; else if (t_case.compareTo("butchery") == 0) return 11; else if (t_case.compareTo("bakery") == 0) return 10; else if (t_case.compareTo("mill") == 0) return 9; else if (t_case.compareTo("trolley") == 0) return 50; else if (t_case.compareTo("wastebox") == 0) return 51; else if (t_case.compareTo("winecellar") == 0) return 64; else return -1;
    }

    /**
     * A null step is ignored and the count is left unchanged; otherwise the array is resized to
     * the new count and the step goes into the last slot.
     */
    public final void p_AddBuildStep(c_TBuildingBuildStep t_step) {
        if (t_step != null) {
            m_BuildingStepCount += 1;
            m_BuildingStep = (c_TBuildingBuildStep[])bb_std_lang.resize(m_BuildingStep, m_BuildingStepCount, c_TBuildingBuildStep.class);
            m_BuildingStep[m_BuildingStepCount - 1] = t_step;
        }
    }

    /**
     * Returns false only when parsing fails; a document with no valid buildings still returns
     * true.
     */
    public static boolean m_LoadTemplate(String t_path, c_TTemplateManager t_tmpManager) {
        c_XMLError t_hdlError = new c_XMLError().m_XMLError_new();
        c_XMLDoc t_hdlDoc = bb_engine_xml.g_ParseXML(bb_app.g_LoadString(t_path), t_hdlError, 1);
        if (t_hdlDoc == null || t_hdlError.m_error) {
            bb_std_lang.print("Fehler ( BuildingTemplate ) ");
            return false;
        }
        c_XMLNode t_hdlNode = t_hdlDoc.p_GetChild2("building");
        // Sibling iteration ends when the returned node is no longer valid.
        while (t_hdlNode.m_valid) {
            String t_name = t_hdlNode.p_GetAttribute5("name", "");
            // A missing "width" attribute leaves the width at -1.
            c_TBuildingTemplate t_tmpBuilding = (new c_TBuildingTemplate()).m_TBuildingTemplate_new(t_hdlNode.p_GetAttribute3("width", -1));
            t_tmpBuilding.m_ID = t_hdlNode.p_GetAttribute3("id", -1);
            t_tmpBuilding.m_BuildingClass = m_fnConvertClass(t_hdlNode.p_GetAttribute5("class", ""));
            t_tmpBuilding.m_BuildingMax = t_hdlNode.p_GetAttribute3("max_count", -1);
            t_tmpBuilding.m_tmpBuildingAction = m_fnConvertAction(t_hdlNode.p_GetAttribute5("action", ""));
            t_tmpBuilding.m_BuildingRemoveable = bb_myengine.g_ConvertToBool(t_hdlNode.p_GetAttribute5("removeable", ""), false);
            // Removeable gets false as its second argument and moveable gets true, so the two
            // flags fall back differently when their attributes are absent.
            t_tmpBuilding.m_BuildingMoveable = bb_myengine.g_ConvertToBool(t_hdlNode.p_GetAttribute5("moveable", ""), true);
            // When "notice_y" is absent the offset is minus two tiles, whereas a template built
            // without loading keeps the constructor's plus two tiles.
            t_tmpBuilding.m_NoticeOffsetY = t_hdlNode.p_GetAttribute3("notice_y", c_TMap.m_TileSize * -2);
            t_tmpBuilding.m_BuildingAchievement = t_hdlNode.p_GetAttribute5("achievement", "");
            t_tmpBuilding.m_BuildingNeedWare = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareID(t_hdlNode.p_GetAttribute5("need_ware", ""));
            t_tmpBuilding.m_BuildingProduceWare = bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareID(t_hdlNode.p_GetAttribute5("produce_ware", ""));
            c_XMLNode t_hdlBuildNode = t_hdlNode.p_GetChild2("build");
            while (t_hdlBuildNode.m_valid) {
                c_TBuildingBuildStep t_step = (new c_TBuildingBuildStep()).m_TBuildingBuildStep_new();
                // Front and back image names are turned into graphic IDs before the step is
                // stored.
                t_step.m_buildingFrontImage = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(t_hdlBuildNode.p_GetAttribute5("image_front", ""));
                t_step.m_buildingBackImage = c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(t_hdlBuildNode.p_GetAttribute5("image_back", ""));
                // The "water" attribute becomes the step's value, defaulting to 0.
                t_step.m_buildingValue = t_hdlBuildNode.p_GetAttribute3("water", 0);
                // The step is stored before its animations are attached; because the array holds
                // the same object, animations added below still belong to the stored step.
                t_tmpBuilding.p_AddBuildStep(t_step);
                c_XMLNode t_HdlAniNode = t_hdlBuildNode.p_GetChild2("buildani");
                while (t_HdlAniNode.m_valid) {
                    String t_text = t_HdlAniNode.p_GetAttribute5("type", "");
                    // Animation nodes whose type is neither "rotation" nor "animated" are skipped.
                    if (t_text.compareTo("rotation") == 0) {
                        t_step.p_AddRotationAnimation(t_HdlAniNode.p_GetAttribute5("image", ""), t_HdlAniNode.p_GetAttribute3("x", 0), t_HdlAniNode.p_GetAttribute3("y", 0), t_HdlAniNode.p_GetAttribute4("rot", 0.0f));
                    } else if (t_text.compareTo("animated") == 0) {
                        t_step.p_AddTimeAnimation(t_HdlAniNode);
                    }
                    t_HdlAniNode = t_HdlAniNode.p_GetNextSibling("");
                }
                t_hdlBuildNode = t_hdlBuildNode.p_GetNextSibling("");
            }
            // Only buildings with at least one build step are registered
            if (t_tmpBuilding.m_BuildingStepCount > 0) {
                // Templates without steps are dropped here and keep m_ListID at 0.
                t_tmpBuilding.m_ListID = t_tmpManager.p_AddBuilding2(t_tmpBuilding, t_tmpBuilding.m_ID, t_name);
            }

            t_hdlNode = t_hdlNode.p_GetNextSibling("");
        }
        return true;
    }
}
