package com.valberen.megafarmer;

class c_TNormalLink extends c_TLinkUrl {
    String m_UrlLink = "";

    public final c_TNormalLink m_TNormalLink_new(String l_link, String l_icon, String l_name, int l_type, int l_added) {
        super.m_TLinkUrl_new();
        // An empty address leaves the defaults in place and skips registration; an l_added of -1
        // also skips c_TLinkUrl.m_Add.
        if (l_link.compareTo("") != 0) {
            this.m_UrlLink = l_link;
            this.m__IconLink = l_icon;
            this.m__NameLink = l_name;
            this.m__Type = l_type;
            if (l_added != -1) {
                c_TLinkUrl.m_Add(this, l_added);
            }
        }
        return this;
    }

    public final c_TNormalLink m_TNormalLink_new2() {
        super.m_TLinkUrl_new();
        return this;
    }

    @Override
    public final void p_Open() {
        String l_xlink = "http://" + this.m_UrlLink;
        bb_app.g_OpenUrl(l_xlink);
    }
}
