/*
 * Holds one row of a menu list: image index, title, sub-text, and optional progress bar settings
 * that c_TMenuList reads when drawing.
 */
package com.valberen.megafarmer;

class c_TMenuListData {
    int m_productImage;
    String m_productName;
    String m_productSub;
    boolean m_enabled;
    boolean m_enableProgress;
    int m_progressIcon;
    int m_progressRange;
    int m_progressVal;
    String m_progressTxt;

    /**
     * An image or icon index of -1 means none. The progress defaults (range 5, value 1) apply only
     * once m_enableProgress is set.
     */
    c_TMenuListData() {
        m_productImage = -1;
        m_productName = "";
        m_productSub = "";
        m_enabled = true;
        m_enableProgress = false;
        m_progressIcon = -1;
        m_progressRange = 5;
        m_progressVal = 1;
        m_progressTxt = "";
    }

    /**
     * Sets only image, title and sub-text; the enabled and progress fields keep their defaults.
     */
    public final c_TMenuListData m_TMenuListData_new(int p_Image, String p_Name, String p_Sub) {
        m_productImage = p_Image;
        m_productName = p_Name;
        m_productSub = p_Sub;
        return this;
    }

    public final c_TMenuListData m_TMenuListData_new2() {
        return this;
    }
}
