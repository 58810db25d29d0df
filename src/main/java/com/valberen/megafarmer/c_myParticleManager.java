/*
 * Loads particle templates from an XML asset into a map keyed by particle id, then spawns
 * particles by copying a template into a layer's per-particle arrays and rolling each of the
 * template's random ranges. Graphics lists are registered statically through m_AddParticleGFX.
 * p_LoadParticleTemplate resolves each template's image through p_GetGfxList, so those lists must
 * be registered before templates are loaded. p_GetGfxList also leaves the found image ID in
 * m_LastIndex, and the loader then passes that value to p_Init5. p_SetScaleFactor passes a new
 * scale to every loaded template.
 */
package com.valberen.megafarmer;

class c_myParticleManager {
    /**
     * Templates keyed by the particle id read from the XML; p_ShowParticle looks ids up here.
     */
    c_StringMap19 m_ParticleLibList = new c_StringMap19().m_StringMap_new();
    c_myParticleLib m_LastParticleLib = null;
    /**
     * Shared scratch value: p_GetGfxList stores an image ID here, and p_ShowParticle stores the
     * layer slot index here.
     */
    int m_LastIndex = 0;
    float m_LastFloatValue = 0.0f;
    /**
     * Static, so every manager resolves images against the same lists; index order is registration
     * order.
     */
    static c_myResourceList[] m_ParticleGFX;
    static int m_ParticleGFXSum;
    /**
     * Starts at 1.0; p_SetScaleFactor returns -1 without changing any template when asked for this
     * same value.
     */
    float m_ParticleScale = 1.0f;

    /**
     * Returns -1 when the layer is null or the id has no template; otherwise it fills one new slot
     * from p_AddParticle and returns 0.
     */
    public final int p_ShowParticle(c_myParticleLayer t_onLayer, String
            t_particleID, int t_x, int t_y, int t_direction) {
        if (t_onLayer == null)
            return -1;
        if (m_ParticleLibList.p_Contains2(t_particleID) == false)
            return -1;
        if (m_ParticleLibList.p_Contains2(t_particleID) == true) {
            m_LastParticleLib = m_ParticleLibList.p_Get(t_particleID);
            m_LastIndex = t_onLayer.p_AddParticle();
            t_onLayer.m_activ[m_LastIndex] = true;
            t_onLayer.m_lifetime[m_LastIndex] =
                    m_LastParticleLib.m_LifeTime;
            t_onLayer.m_img[m_LastIndex] = m_LastParticleLib.m_imgID;
            t_onLayer.m_gfxLib[m_LastIndex] =
                    m_LastParticleLib.m_gfxLIB;
            // With a blend-in time the particle starts fully transparent and fades toward a rolled
            // target alpha; without one it starts at the rolled alpha, and alphaMax equals it, so
            // no fade happens.
            if (m_LastParticleLib.m_BlendIn > 0) {
                t_onLayer.m_alpha[m_LastIndex] = 0.0f;
                t_onLayer.m_alphaMax[m_LastIndex] =
                        bb_random.g_Rnd2(m_LastParticleLib.m_AlphaMin,
                                m_LastParticleLib.m_AlphaMax);
            } else {
                t_onLayer.m_alpha[m_LastIndex] =
                        bb_random.g_Rnd2(m_LastParticleLib.m_AlphaMin,
                                m_LastParticleLib.m_AlphaMax);
                t_onLayer.m_alphaMax[m_LastIndex] =
                        t_onLayer.m_alpha[m_LastIndex];
            }
            t_onLayer.m_blendIn[m_LastIndex] =
                    m_LastParticleLib.m_BlendIn;
            t_onLayer.m_blendOut[m_LastIndex] =
                    m_LastParticleLib.m_BlendOut;
            t_onLayer.m_blendmode[m_LastIndex] =
                    m_LastParticleLib.m_Blendmode;
            // The template offset shifts the spawn point, for example offset_x 5 with t_x 100
            // gives x 105.
            t_onLayer.m_x[m_LastIndex] = m_LastParticleLib.m_XOffset
                    + t_x;
            t_onLayer.m_y[m_LastIndex] = m_LastParticleLib.m_YOffset
                    + t_y;
            // The speed is rolled once and split by angle: direction 91 becomes 90 degrees, giving
            // sin 1 and cos 0, so all the speed goes to x; direction 1 becomes 0 degrees, so all
            // of it goes to y. Inputs above 360 clamp to 359.
            if (t_direction != 0) {
                m_LastFloatValue =
                        bb_random.g_Rnd2(m_LastParticleLib.m_SpeedMin,
                                m_LastParticleLib.m_SpeedMax);
                // direction is 1-based degrees; 0 means random x/y speed
                t_direction -= 1;
                if (t_direction > 359)
                    t_direction = 359;
                if (t_direction < 0)
                    t_direction = 0;
                t_onLayer.m_speedX[m_LastIndex] =
                        (float)(Math.sin((double)(t_direction) *
                                bb_std_lang.D2R)) * m_LastFloatValue;
                t_onLayer.m_speedY[m_LastIndex] =
                        (float)(Math.cos((double)(t_direction) *
                                bb_std_lang.D2R)) * m_LastFloatValue;
            } else {
                t_onLayer.m_speedX[m_LastIndex] =
                        bb_random.g_Rnd2(m_LastParticleLib.m_SpeedXMin,
                                m_LastParticleLib.m_SpeedXMax);
                t_onLayer.m_speedY[m_LastIndex] =
                        bb_random.g_Rnd2(m_LastParticleLib.m_SpeedYMin,
                                m_LastParticleLib.m_SpeedYMax);
            }
            // Gravitation, rotation and scale are each rolled independently per particle, so two
            // spawns of one template can differ.
            t_onLayer.m_gravitationX[m_LastIndex] =
                    bb_random.g_Rnd2(m_LastParticleLib.m_GravitationXMin,
                            m_LastParticleLib.m_GravitationXMax);
            t_onLayer.m_gravitationY[m_LastIndex] =
                    bb_random.g_Rnd2(m_LastParticleLib.m_GravitationYMin,
                            m_LastParticleLib.m_GravitationYMax);
            t_onLayer.m_rotationSpeed[m_LastIndex] =
                    bb_random.g_Rnd2(m_LastParticleLib.m_RotationSpeedMin,
                            m_LastParticleLib.m_RotationSpeedMax);
            t_onLayer.m_rotationGravi[m_LastIndex] =
                    bb_random.g_Rnd2(m_LastParticleLib.m_RotationForceMin,
                            m_LastParticleLib.m_RotationForceMax);
            t_onLayer.m_scaleX[m_LastIndex] =
                    bb_random.g_Rnd2(m_LastParticleLib.m_ScaleStartXMin,
                            m_LastParticleLib.m_ScaleStartXMax);
            t_onLayer.m_scaleXSpeed[m_LastIndex] =
                    bb_random.g_Rnd2(m_LastParticleLib.m_ScaleSpeedXMin,
                            m_LastParticleLib.m_ScaleSpeedXMax);
            t_onLayer.m_scaleY[m_LastIndex] =
                    bb_random.g_Rnd2(m_LastParticleLib.m_ScaleStartYMin,
                            m_LastParticleLib.m_ScaleStartYMax);
            t_onLayer.m_scaleYSpeed[m_LastIndex] =
                    bb_random.g_Rnd2(m_LastParticleLib.m_ScaleSpeedYMin,
                            m_LastParticleLib.m_ScaleSpeedYMax);
        }
        return 0;
    }

    /**
     * Grows the static array by exactly one slot per call; a list's position here becomes the
     * m_gfxLIB value that templates store.
     */
    public static int m_AddParticleGFX(c_myResourceList t_gfxList) {
        m_ParticleGFXSum += 1;
        m_ParticleGFX = (c_myResourceList[])bb_std_lang.resize(m_ParticleGFX,
                m_ParticleGFXSum, c_myResourceList.class);
        m_ParticleGFX[m_ParticleGFXSum - 1] = t_gfxList;
        return 0;
    }

    /**
     * Scans the lists in registration order, and the first list that knows the name wins. It
     * returns that list's index and leaves the image ID in m_LastIndex. It returns -1 when the
     * name is not found, or when no list is registered (m_LastIndex is then left untouched).
     */
    public final int p_GetGfxList(String t_name) {
        if (m_ParticleGFXSum == 0)
            return -1;
        for (int t_i = 0; t_i <= m_ParticleGFXSum - 1; t_i++) {
            m_LastIndex = m_ParticleGFX[t_i].p_GetGraphicID(t_name);
            if (m_LastIndex != -1) {
                return t_i;
            }
        }
        return -1;
    }

    /**
     * Returns false when the XML cannot be parsed or reports an error. Otherwise it returns true,
     * even if no template was added.
     */
    public final boolean p_LoadParticleTemplate(String t_particleAsset) {
        c_XMLNode t_node;
        c_XMLError t_xmlError = new c_XMLError().m_XMLError_new();
        c_XMLDoc t_xmlDoc =
                bb_engine_xml.g_ParseXML(bb_app.g_LoadString(t_particleAsset),
                        t_xmlError, 1);
        if (t_xmlDoc == null)
            return false;
        if (t_xmlError.m_error == true) {
            return false;
        }
        // Walks the particle siblings until an invalid node marks the end.
        t_node = t_xmlDoc.p_GetChild2("particle");
        while (t_node.m_valid == true) {
            c_myParticleLib t_addLib =
                    new c_myParticleLib().m_myParticleLib_new();
            t_addLib.m_gfxLIB =
                    p_GetGfxList(t_node.p_GetAttribute5("image", ""));
            String s_particleID =
                    t_node.p_GetAttribute5("id", "");
            // A template whose image is not found in any list is skipped completely, including its
            // set nodes.
            if (t_addLib.m_gfxLIB != -1) {
                // m_LastIndex still holds the image ID found by the p_GetGfxList call just above;
                // no other call runs in between.
                t_addLib.p_Init5(m_LastIndex,
                        t_node.p_GetAttribute3("lifetime", 0),
                        t_node.p_GetAttribute3("offset_x", 0),
                        t_node.p_GetAttribute3("offset_y", 0), 0);
                // Each set child is dispatched by its id attribute. Unknown ids and animation sets
                // change nothing, and missing attributes default to 0.
                c_XMLNode t_subNode = t_node.p_GetChild2("set");
                while (t_subNode.m_valid == true) {
                    String t_setID = t_subNode.p_GetAttribute("id");
                    if (t_setID.compareTo("speed") == 0) {
                        t_addLib.p_SetSpeed2(t_subNode.p_GetAttribute4("xmin", 0.0f), t_subNode.p_GetAttribute4("xmax", 0.0f), t_subNode.p_GetAttribute4("ymin", 0.0f), t_subNode.p_GetAttribute4("ymax", 0.0f), t_subNode.p_GetAttribute4("speedmin", 0.0f), t_subNode.p_GetAttribute4("speedmax", 0.0f));
                    } else {
                        if (t_setID.compareTo("gravitation") == 0) {
                            t_addLib.p_SetGravitation(t_subNode.p_GetAttribute4("xmin", 0.0f),
                                    t_subNode.p_GetAttribute4("xmax", 0.0f), t_subNode.p_GetAttribute4("ymin", 0.0f),
                                    t_subNode.p_GetAttribute4("ymax", 0.0f));
                        } else {
                            if (t_setID.compareTo("scale") == 0) {
                                t_addLib.p_SetScale2(t_subNode.p_GetAttribute4("xmin", 0.0f),
                                        t_subNode.p_GetAttribute4("xmax", 0.0f), t_subNode.p_GetAttribute4("ymin", 0.0f),
                                        t_subNode.p_GetAttribute4("ymax", 0.0f), t_subNode.p_GetAttribute4("speedxmin", 0.0f),
                                        t_subNode.p_GetAttribute4("speedxmax", 0.0f),
                                        t_subNode.p_GetAttribute4("speedymin", 0.0f),
                                        t_subNode.p_GetAttribute4("speedymax", 0.0f));
                            } else {
                                if (t_setID.compareTo("animation") == 0) {
                                    // animation sets are ignored
                                } else {
                                    if (t_setID.compareTo("rotation") == 0) {
                                        t_addLib.p_SetRotation2(t_subNode.p_GetAttribute4("speedmin", 0.0f),
                                                t_subNode.p_GetAttribute4("speedmax", 0.0f),
                                                t_subNode.p_GetAttribute4("forcemin", 0.0f),
                                                t_subNode.p_GetAttribute4("forcemax", 0.0f));
                                    } else {
                                        if (t_setID.compareTo("blend") == 0) {
                                            t_addLib.p_SetBlendInformation(t_subNode.p_GetAttribute4("alphamin", 0.0f),
                                                    t_subNode.p_GetAttribute4("alphamax", 0.0f),
                                                    t_subNode.p_GetAttribute3("blendstart", 0),
                                                    t_subNode.p_GetAttribute3("blendout", 0),
                                                    t_subNode.p_GetAttribute3("blendmode", 0));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    t_subNode = t_subNode.p_GetNextSibling("");
                }
                // The first template loaded for an id is kept; a duplicate id later in the file or
                // in a later asset is built and then dropped.
                if (!(m_ParticleLibList.p_Contains2(s_particleID))) {
                    m_ParticleLibList.p_Add23(s_particleID,
                            t_addLib);
                }
            }
            t_node = t_node.p_GetNextSibling("");
        }
        return true;
    }

    /**
     * A scale of zero is refused with -1. Otherwise p_UpdateScaleFactor is called on each template
     * and 0 is returned.
     */
    public final int p_SetScaleFactor(float t_scale) {
        if (m_ParticleScale == t_scale || t_scale == 0.0f)
            return -1;
        c_ValueEnumerator8 t_enumerator = m_ParticleLibList.p_Values().p_ObjectEnumerator();
        while (t_enumerator.p_HasNext()) {
            c_myParticleLib t_lib = t_enumerator.p_NextObject();
            t_lib.p_UpdateScaleFactor(t_scale);
        }
        return 0;
    }

    /**
     * All setup happens in the field initializers; this only returns the instance for chaining.
     */
    public final c_myParticleManager m_myParticleManager_new() {
        return this;
    }
}
