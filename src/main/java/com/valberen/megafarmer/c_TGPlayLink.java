/*
 * A link entry that opens an app's store page, built from its package ID when p_Open is called.
 */
package com.valberen.megafarmer;

class c_TGPlayLink extends c_TLinkUrl {
	String m_packageID = "";
	/**
	 * An empty package ID leaves the link unset and unregistered. A toListID of -1 sets the fields
	 * but skips c_TLinkUrl.m_Add.
	 */
	public final c_TGPlayLink m_TGPlayLink_new(String gplayID, String iconID, String nameID, int typeID, int toListID)
	{
		super.m_TLinkUrl_new();
		if (gplayID.compareTo("") != 0) {
			this.m_packageID = gplayID;
			this.m__IconLink = iconID;
			this.m__NameLink = nameID;
			this.m__Type = typeID;
			if (toListID != -1) {
				c_TLinkUrl.m_Add(this, toListID);
			}
		}
		return this;
	}
	public final c_TGPlayLink m_TGPlayLink_new2()
	{
		super.m_TLinkUrl_new();
		return this;
	}
	@Override
	public final void p_Open()
	{
		String fopenLink = "http://play.google.com/store/apps/details?id=" + this.m_packageID;
		bb_app.g_OpenUrl(fopenLink);
	}
}
