/*
 * Loads id-to-text pairs from an XML file into a string map and returns the text for an id, or a
 * caller default when the id is unknown.
 */
package com.valberen.megafarmer;

class c_myWordList{
	c_StringMap5 m_WordList;
	public c_myWordList(){
		m_WordList=new c_StringMap5().m_StringMap_new();
	}
	public final String p_GetWord2(String t__wordID,String t__default){
		String t_return=t__default;
		if(m_WordList.p_Contains2(t__wordID)){
			t_return=m_WordList.p_Get(t__wordID);
		}
		return t_return;
	}
	public final c_myWordList m_myWordList_new(String t__listPath){
		c_XMLError t__XMLError=new c_XMLError().m_XMLError_new();
		c_XMLDoc t__XMLFile=bb_engine_xml.g_ParseXML(bb_app.g_LoadString(t__listPath),t__XMLError,1);
		if(t__XMLFile!=null && !t__XMLError.m_error){
			c_XMLNode t__XMLNode=t__XMLFile.p_GetChild2("word");
			while(t__XMLNode.m_valid){
				String t__WordName=t__XMLNode.p_GetAttribute5("id","");
				String t__WordValue=t__XMLNode.m_value;
				// Entries with an empty id or empty text are skipped.
				if(t__WordName.compareTo("")!=0 && t__WordValue.compareTo("")!=0){
					// For a repeated id the first entry wins and later ones are dropped.
					if(!m_WordList.p_Contains2(t__WordName)){
						m_WordList.p_Add4(t__WordName,t__WordValue);
					}
				}
				t__XMLNode=t__XMLNode.p_GetNextSibling("");
			}
		}else{
			// On a parse failure the map stays empty, so every lookup returns its default.
			bb_std_lang.print("Fehler Wordlist: "+t__listPath);
			if(t__XMLError.m_error){
				bb_std_lang.print(t__XMLError.m_message);
			}
		}
		return this;
	}
	public final c_myWordList m_myWordList_new2(){
		return this;
	}
}
