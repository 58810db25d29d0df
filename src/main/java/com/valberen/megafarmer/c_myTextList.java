/*
 * Loads a lookup of text IDs to relative paths from an XML file and answers path queries with a
 * shared prefix. The constructor reads the root's pre_path attribute, then each text child's id
 * attribute and content. p_GetPath joins the prefix and the stored value, or returns the caller's
 * fallback.
 */
package com.valberen.megafarmer;

class c_myTextList {
    c_StringMap5 m_TextList = new c_StringMap5().m_StringMap_new();
    String m_TextPrePath = "";

    /**
     * With pre_path lang/ and an entry intro mapped to a.txt, p_GetPath("intro", x) returns
     * lang/a.txt; an unknown name returns the fallback unchanged.
     */
    public final String p_GetPath(String m_TextName, String m_ReplacerOnFail) {
        if (this.m_TextList.p_Contains2(m_TextName)) {
            return this.m_TextPrePath + this.m_TextList.p_Get(m_TextName);
        }
        return m_ReplacerOnFail;
    }

    public final c_myTextList m_myTextList_new(String m_XML) {
        c_XMLError l_xmlError = new c_XMLError().m_XMLError_new();
        c_XMLDoc l_xml = bb_engine_xml.g_ParseXML(bb_app.g_LoadString(m_XML), l_xmlError, 1);
        // On a parse error the list stays empty, so every lookup falls back.
        if (l_xml != null && !l_xmlError.m_error) {
            this.m_TextPrePath = l_xml.p_GetAttribute5("pre_path", "");
            c_XMLNode l_Entity = l_xml.p_GetChild2("text");
            while (l_Entity.m_valid) {
                String l_EntityName = l_Entity.p_GetAttribute5("id", "");
                String l_EntityValue = l_Entity.m_value;
                // Entries with an empty id or empty content are skipped, and for a repeated id the
                // first entry wins.
                if (l_EntityName.compareTo("") != 0 && l_EntityValue.compareTo("") != 0) {
                    if (!this.m_TextList.p_Contains2(l_EntityName)) {
                        this.m_TextList.p_Add4(l_EntityName, l_EntityValue);
                    }
                }
                l_Entity = l_Entity.p_GetNextSibling("");
            }
            return this;
        }
        return this;
    }

    public final c_myTextList m_myTextList_new2() {
        return this;
    }
}
