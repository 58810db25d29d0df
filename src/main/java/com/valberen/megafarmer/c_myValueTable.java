/*
 * Keeps a square grid of int values addressed by two entry numbers. p_AddEntry grows the grid by
 * one row and one column, and p_AddValue and p_GetValue3 write and read single cells.
 */
package com.valberen.megafarmer;

class c_myValueTable{
	int m_TableEntry;
	int[][] m_Table;
	public c_myValueTable(){
		m_TableEntry=0;
		m_Table=new int[][]{};
	}
	public final int p_GetValue3(int t__EntryA,int t__EntryB,int t__default){
		int t__Value=t__default;
		// Only the upper bound is checked. With 3 entries, reading (2,5) gives back the default.
		if(t__EntryA<m_TableEntry && t__EntryB<m_TableEntry){
			t__Value=m_Table[t__EntryA][t__EntryB];
		}
		return t__Value;
	}
	public final c_myValueTable m_myValueTable_new(){
		return this;
	}
	public final int p_AddEntry(){
		int t_tmp=0;
		m_TableEntry++;
		m_Table=(int[][])bb_std_lang.resize(m_Table,m_TableEntry,int[].class);
		// Every existing row is resized to the new width so the grid stays square.
		for(t_tmp=0;t_tmp<=m_TableEntry-1;t_tmp=t_tmp+1){
			int[] t_SubTable=m_Table[t_tmp];
			t_SubTable=(int[])bb_std_lang.resize(t_SubTable,m_TableEntry,int.class);
			m_Table[t_tmp]=t_SubTable;
		}
		// This is the index of the new entry, so the first call returns 0.
		return m_TableEntry-1;
	}
	public final boolean p_AddValue(int t__EntryA,int t__EntryB,int t__EntryValue){
		boolean t__found=false;
		if(t__EntryA<m_TableEntry && t__EntryB<m_TableEntry){
			m_Table[t__EntryA][t__EntryB]=t__EntryValue;
			t__found=true;
		}
		return t__found;
	}
}
