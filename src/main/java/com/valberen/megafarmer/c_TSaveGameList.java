/*
 * Keeps the metadata for three save slots, numbered 0 to 2, next to one save file per slot. It
 * mirrors that metadata in an index file named .savelist. The constructor fills the slots from the
 * index, or by probing the save files when there is no index. Updates go to memory first, and
 * removals and p_SaveSlotList rewrite the index.
 */
package com.valberen.megafarmer;

class c_TSaveGameList{
	/**
	 * The array index equals the slot ID, and null marks an empty slot.
	 */
	c_TSaveSlot[] m_SaveSlot=new c_TSaveSlot[3];
	public final String p_GetSaveGameFile(int t_slotID){
		// Builds the path without checking the range; for example, slot 2 maps to .savegame_2.
		return "monkey://internal/.savegame_"+String.valueOf(t_slotID);
	}
	public final void p_UpdateSaveGame(int t_slotID,int t_money,int t_time){
		// The caller must pass an ID from 0 to 2, because this indexes the array directly.
		if(m_SaveSlot[t_slotID]!=null){
			m_SaveSlot[t_slotID].m_SlotMoney=t_money;
			m_SaveSlot[t_slotID].m_SlotTime=t_time;
		}else{
			m_SaveSlot[t_slotID]=(new c_TSaveSlot()).m_TSaveSlot_new(t_slotID,t_time,t_money);
		}
	}
	public final void p_SaveSlotList(){
		c_FileStream t_fs=c_FileStream.m_Open("monkey://internal/.savelist","w");
		String t_data="";
		// Only occupied slots are written, in ID order; for example, slot 1 with 60 seconds and
		// 500 money gives <savegame id="1" time="60" money="500" />.
		for(int t_i=0;t_i<=2;t_i+=1){
			if(m_SaveSlot[t_i]!=null){
				t_data=t_data+"<savegame id="+String.valueOf('"')+String.valueOf(m_SaveSlot[t_i].m_SlotID)+String.valueOf('"')+" time="+String.valueOf('"')+String.valueOf(m_SaveSlot[t_i].m_SlotTime)+String.valueOf('"')+" money="+String.valueOf('"')+String.valueOf(m_SaveSlot[t_i].m_SlotMoney)+String.valueOf('"')+" />";
			}
		}
		t_fs.p_WriteString("<saves>"+t_data+"</saves>","utf8");
		t_fs.p_Close();
	}
	public final c_TSaveSlot p_GetSaveGame(int t_slotID){
		if(t_slotID>=0 && t_slotID<=2){
			return m_SaveSlot[t_slotID];
		}
		return null;
	}
	/**
	 * Returns true when the slot is free, and creates nothing itself.
	 */
	public final boolean p_CreateSaveGame(int t_slotID){
		if(t_slotID>=0 && t_slotID<=2){
			if(m_SaveSlot[t_slotID]==null){
				return true;
			}
		}
		return false;
	}
	public final boolean p_IsSaveGame(int t_slotID){
		if(t_slotID>=0 && t_slotID<=2){
			if(m_SaveSlot[t_slotID]==null){
				return false;
			}else{
				return true;
			}
		}
		return false;
	}
	public final boolean p_AddSaveGame(c_TSaveSlot t_saveSlot,boolean t_overwrite){
		int t_slotID=0;
		if(t_saveSlot!=null){
			t_slotID=t_saveSlot.m_SlotID;
			if(t_slotID>=0 && t_slotID<=2){
				// Without overwrite an occupied slot is kept; a null slot or an out-of-range ID is
				// rejected.
				if(m_SaveSlot[t_slotID]==null || t_overwrite==true){
					m_SaveSlot[t_slotID]=t_saveSlot;
					return true;
				}
			}
		}
		return false;
	}
	// Reads the slot list; without one, probes the individual save files instead.
	public final int p_CheckSaveGame(){
		int t_i=0;
		c_FileStream t_fs=c_FileStream.m_Open("monkey://internal/.savelist","r");
		if(t_fs==null){
			t_i=0;
			do{
				t_fs=c_FileStream.m_Open("monkey://internal/.savegame_"+String.valueOf(t_i),"r");
				if(t_fs!=null){
					// Probing only shows that a file exists, so time and money are stored as -1.
					p_AddSaveGame((new c_TSaveSlot()).m_TSaveSlot_new(t_i,-1,-1),false);
					t_fs.p_Close();
				}
				t_i+=1;
			}while(t_i<=2);
		}else{
			c_XMLError t_error=(new c_XMLError()).m_XMLError_new();
			c_XMLDoc t_xml=bb_engine_xml.g_ParseXML(t_fs.p_ReadString2("utf8"),t_error,1);
			t_fs.p_Close();
			// An index that fails to parse leaves every slot empty.
			if(t_xml!=null && !t_error.m_error){
				c_XMLNode t_node=t_xml.p_GetChild2("savegame");
				while(t_node.m_valid){
					// A missing attribute becomes -1, so a missing id is rejected; for repeated
					// ids the first entry wins, because overwrite is false.
					p_AddSaveGame((new c_TSaveSlot()).m_TSaveSlot_new(t_node.p_GetAttribute3("id",-1),t_node.p_GetAttribute3("time",-1),t_node.p_GetAttribute3("money",-1)),false);
					t_node=t_node.p_GetNextSibling("");
				}
			}
		}
		return 0;
	}
	public final c_TSaveGameList m_TSaveGameList_new(){
		p_CheckSaveGame();
		return this;
	}
	/**
	 * The file is deleted and the index rewritten only when the slot was occupied.
	 */
	public final void p_RemoveSaveGame(int t_slotID){
		boolean dosave=false;
		if(t_slotID>=0 && t_slotID<=2){
			if(m_SaveSlot[t_slotID]!=null){
				m_SaveSlot[t_slotID]=null;
				bb_filesystem.g_DeleteFile(p_GetSaveGameFile(t_slotID));
				dosave=true;
			}
		}
		if(dosave){
			p_SaveSlotList();
		}
	}
}
