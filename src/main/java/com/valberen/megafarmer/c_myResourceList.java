/*
 * Name-indexed store for images and atlases: each map stores the slot of its name in a parallel
 * array that grows by one per new name. IDs are array positions, so the first image added gets 0
 * and the next gets 1. Lookups by name return null or -1 when the name is unknown.
 * p_AddSpriteFrame builds a sprite template from image names.
 */
package com.valberen.megafarmer;

class c_myResourceList {
    c_StringMap2 m_ImageList = new c_StringMap2().m_StringMap_new();
    c_Image[] m_gfxImage = new c_Image[0];
    c_mySpriteTemplate m_SpriteTmp = null;
    c_StringMap2 m_AtlasList = new c_StringMap2().m_StringMap_new();
    c_Image[] m_gfxAtlas = new c_Image[0];
    int m_nAtlasCount = 0;
    int m_nImageCount = 0;

    public final c_Image p_GetGraphic(String t_name) {
        if (m_ImageList.p_Contains2(t_name) == true)
            return m_gfxImage[m_ImageList.p_Get(t_name)];
        return null;
    }

    public final int p_GetGraphicID(String t_name) {
        if (m_ImageList.p_Contains2(t_name) == true)
            return m_ImageList.p_Get(t_name);
        return -1;
    }

    /**
     * Reverse lookup by linear search over the keys; it returns an empty string when no name maps
     * to the ID.
     */
    public final String p_GetGraphicName(int t_id) {
        String t_returnValue = null;
        if (m_ImageList.p_Count() > 0) {
            c_KeyEnumerator t_enumerator = m_ImageList.p_Keys().p_ObjectEnumerator();
            while (t_enumerator.p_HasNext()) {
                t_returnValue = t_enumerator.p_NextObject();
                if (m_ImageList.p_ValueForKey(t_returnValue) == t_id) {
                    return t_returnValue;
                }
            }
        } else {
            return "";
        }
        return "";
    }

    public final c_myResourceList m_myResourceList_new() {
        return this;
    }

    /**
     * Returns -1 for an empty name, a null image, or an existing name without reload. On reload
     * the old image is discarded and the new one takes the same slot, so its ID stays the same.
     */
    public final int p_AddAtlas(String t_name, c_Image t_image, boolean t_reload) {
        if (t_name.compareTo("") != 0 && t_image != null) {
            if (m_AtlasList.p_Contains2(t_name)) {
                if (t_reload == true) {
                    int t_imgID = m_AtlasList.p_Get(t_name);
                    if (m_gfxAtlas[t_imgID] != null) {
                        m_gfxAtlas[t_imgID].p_Discard();
                    }
                    m_gfxAtlas[t_imgID] = t_image;
                    return t_imgID;
                }
            } else {
                m_nAtlasCount += 1;
                m_gfxAtlas = (c_Image[])bb_std_lang.resize(m_gfxAtlas, m_nAtlasCount, c_Image.class);
                m_gfxAtlas[m_nAtlasCount - 1] = t_image;
                m_AtlasList.p_Add2(t_name, m_nAtlasCount - 1);
                return m_nAtlasCount - 1;
            }
        }
        return -1;
    }

    /**
     * Same rules as p_AddAtlas, applied to the image array and map that p_GetGraphic and
     * p_GetGraphicID read.
     */
    public final int p_AddImage(String t_name, c_Image t_image, boolean t_reload) {
        if (t_name.compareTo("") != 0 && t_image != null) {
            if (m_ImageList.p_Contains2(t_name)) {
                if (t_reload == true) {
                    int t_imgID = m_ImageList.p_Get(t_name);
                    if (m_gfxImage[t_imgID] != null) {
                        m_gfxImage[t_imgID].p_Discard();
                    }
                    m_gfxImage[t_imgID] = t_image;
                    return t_imgID;
                }
            } else {
                m_nImageCount += 1;
                m_gfxImage = (c_Image[])bb_std_lang.resize(m_gfxImage, m_nImageCount, c_Image.class);
                m_gfxImage[m_nImageCount - 1] = t_image;
                m_ImageList.p_Add2(t_name, m_nImageCount - 1);
                return m_nImageCount - 1;
            }
        }
        return -1;
    }

    public final c_Image p_GetAtlas(String t_name) {
        if (m_AtlasList.p_Contains2(t_name) == true)
            return m_gfxAtlas[m_AtlasList.p_Get(t_name)];
        return null;
    }

    /**
     * Creates the sprite template on first use. It returns false without adding a frame when the
     * image name is not registered.
     */
    public final boolean p_AddSpriteFrame(int t_frameID, String t_spriteGfx) {
        int t_gfxID = 0;
        if (m_SpriteTmp == null) {
            m_SpriteTmp = new c_mySpriteTemplate().m_mySpriteTemplate_new();
        }
        t_gfxID = p_GetGraphicID(t_spriteGfx);
        if (t_gfxID == -1)
            return false;
        m_SpriteTmp.p_AddFrame(t_frameID, t_gfxID);
        return true;
    }

}
