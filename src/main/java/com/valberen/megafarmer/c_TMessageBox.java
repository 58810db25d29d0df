/*
 * Holds at most one pending message. Receiving replaces it, reading shows it as an alert on the
 * given object, and p_OnMessageRead pays its reward and frees the slot.
 */
package com.valberen.megafarmer;

class c_TMessageBox {
	c_TMessage m_CurrentMessage = null;
	
	// public:
	public final c_TMessageBox m_TMessageBox_new() {
		return this;
	}
	public final boolean p_IsFree() {
		return m_CurrentMessage == null;
	}
	public final boolean p_OnReceiveMessage2(c_TMessage t__msg) {
		m_CurrentMessage = t__msg;
		return m_CurrentMessage != null;
	}
	public final void p_ReadMessage(c_TObject t__obj) {
		if(t__obj != null) {
			if(m_CurrentMessage != null) {
				if(m_CurrentMessage.m_MessageType == 3) {
					bb_gameconfig.g_GameHandler.p_PushAlertWithEditedText(m_CurrentMessage.m_Message, t__obj);
				} else {
					bb_gameconfig.g_GameHandler.p_PushAlert("game_text", m_CurrentMessage.p_GetMessage(), t__obj);
				}
			}
		}
	}
	public final void p_OnMessageRead() {
		// The message is cleared after its reward is paid, so a second call pays nothing.
		if(m_CurrentMessage != null) {
			m_CurrentMessage.p_GetTrophy();
			m_CurrentMessage = null;
		}
	}
}
