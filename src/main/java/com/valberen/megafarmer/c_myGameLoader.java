/*
 * Default loader whose update returns 0, so engine loading never finishes with it.
 */
package com.valberen.megafarmer;

class c_myGameLoader {
	public c_myGameLoader() {
	}
	public final c_myGameLoader m_myGameLoader_new() {
		return this;
	}
	public void p_OnStart() {
	}
	public int p_OnUpdate() {
		return 0;
	}
	public void p_OnEngineCall() {
	}
	public int p_OnRender() {
		return 0;
	}
}
