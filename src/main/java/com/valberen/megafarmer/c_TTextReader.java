/*
 * Fills a shared page list, m_SiteText, from XML. Each <site> element adds one page with its
 * layout, symbol, confirm value, float setting, two side images, a head and an aligned text.
 * p_AddOwnText appends a page built in code, and p_Reset clears the list through m_SiteText.
 * m_TTextReader_new must run first, since m_SiteText starts out null.
 */
package com.valberen.megafarmer;

class c_TTextReader {
    c_TTextSite m_SiteText = null;

    /**
     * Returns false when both arguments are empty or when parsing fails. A document with no <site>
     * elements still returns true and adds nothing.
     */
    public final boolean p_Load(String path, String textFile) {
        c_XMLDoc xmlDoc;
        boolean loaded = false;
        c_XMLError xmlError = new c_XMLError().m_XMLError_new();
        // Inline text takes precedence over loading from the path
        if (textFile.compareTo("") != 0) {
            xmlDoc = bb_engine_xml.g_ParseXML(textFile, xmlError, 1);
        } else if (path.compareTo("") == 0) {
            return false;
        } else {
            xmlDoc = bb_engine_xml.g_ParseXML(bb_app.g_LoadString(path), xmlError, 1);
        }
        if (xmlDoc != null && !xmlError.m_error) {
            c_XMLNode siteNode = xmlDoc.p_GetChild2("site");
            // Each pass adds one page and then moves to the next sibling, stopping when the node
            // is no longer valid.
            while (siteNode.m_valid) {
                this.m_SiteText.p_AddSite(siteNode.p_GetAttribute5("layout", ""));
                this.m_SiteText.p_AddHeadImage(siteNode.p_GetAttribute5("symbol", ""));
                this.m_SiteText.p_AddConfirm(siteNode.p_GetAttribute3("confirm", -1));
                this.m_SiteText.p_AddTextFloat(siteNode.p_GetAttribute5("float", ""));
                this.m_SiteText.p_AddSideImage(0, siteNode.p_GetAttribute5("img_a", ""));
                this.m_SiteText.p_AddSideImage(1, siteNode.p_GetAttribute5("img_b", ""));
                c_XMLNode headNode = siteNode.p_GetChild3("head", "");
                this.m_SiteText.p_AddHead(headNode.m_value);
                c_XMLNode textNode = siteNode.p_GetChild3("text", "");
                this.m_SiteText.p_AddText(textNode.m_value, textNode.p_GetAttribute5("align", ""));
                siteNode = siteNode.p_GetNextSibling("");
            }
            loaded = true;
        }
        return loaded;
    }

    public final int p_GetSiteCount() {
        return this.m_SiteText.m_SiteCount;
    }

    public final void p_Reset() {
        this.m_SiteText.p_Reset();
    }

    /**
     * The align argument is applied through p_SetAlign after p_AddText, which receives an empty
     * align string.
     */
    public final void p_AddOwnText(String head, String text, int align) {
        this.m_SiteText.p_AddSite("");
        this.m_SiteText.p_AddHead(head);
        this.m_SiteText.p_AddText(text, "");
        this.m_SiteText.p_SetAlign(align);
    }

    public final c_TTextReader m_TTextReader_new() {
        this.m_SiteText = new c_TTextSite().m_TTextSite_new();
        return this;
    }
}
