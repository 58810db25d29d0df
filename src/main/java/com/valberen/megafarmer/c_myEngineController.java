/*
 * Default controller whose callbacks return -1 at once, so the engine never waits on it.
 */
package com.valberen.megafarmer;

class c_myEngineController {
	public c_myEngineController() {
	}
	public final c_myEngineController m_myEngineController_new() {
		return this;
	}
	public final void p_OnViewPortInit() {
	}
	public int p_OnInitCallback() {
		return -1;
	}
	public int p_OnLoadingCallback() {
		return -1;
	}
}
