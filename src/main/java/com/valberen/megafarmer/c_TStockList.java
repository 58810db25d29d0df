/*
 * Holds a stock list as parallel arrays of ware id, sum, maximum sum, sum limit, data and move-all
 * flag, alongside total, slot count and selection.
 */
package com.valberen.megafarmer;

class c_TStockList {
	int m_Sum = 0;
	int m_StockSlotCount = 0;
	int m_Selected = 0;
	int[] m_WareID = bb_std_lang.emptyIntArray;
	int[] m_WareSum = bb_std_lang.emptyIntArray;
	int[] m_WareMaxSum = bb_std_lang.emptyIntArray;
	int[] m_WareSumLimit = bb_std_lang.emptyIntArray;
	int[] m_WareData = bb_std_lang.emptyIntArray;
	boolean[] m_WareMoveAll = bb_std_lang.emptyBoolArray;

	public final c_TStockList m_TStockList_new() {
		return this;
	}
}
