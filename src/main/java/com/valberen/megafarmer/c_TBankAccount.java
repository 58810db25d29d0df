/*
 * Keeps a money balance and running income/outcome totals per day, month, year and overall, and
 * writes them to and reads them from a single "bank" simobj element. Each periodic pair uses index
 * 0 for the period in progress and index 1 for the last finished period. p_IncreaseMoney and
 * p_DecreaseMoney add to index 0 of every pair. p_Reset, p_OnMonthlyUpdate and p_OnYearlyUpdate
 * copy index 0 into index 1 and clear index 0.
 */
package com.valberen.megafarmer;

class c_TBankAccount extends Object
{
	int m_CurrentMoney;
	int[] m_DailyIncome=new int[2];
	int[] m_DailyOutcome=new int[2];
	int[] m_MonthlyIncome=new int[2];
	int[] m_MonthlyOutcome=new int[2];
	int[] m_YearlyIncome=new int[2];
	int[] m_YearlyOutcome=new int[2];
	int m_OverallIncome;
	int m_OverallOutcome;
	/**
	 * Lowest balance a spend may leave behind; p_CheckDispo compares against it, and it is neither
	 * saved nor loaded here.
	 */
	int m_MaxDispo;
	public final String p_GetBankBalanceAsString(){
		return bb_textfunction.g_fnTextNumber2Decimal(m_CurrentMoney);
	}
	public final String p_OnSave(){
		// Attribute names written here must match the names p_OnLoad reads one for one, including
		// the uneven "oi_a"/"oo_b" pair; renaming one side makes that value load as 0.
		String t_buildString="<simobj t="+String.valueOf('"')+"bank"+String.valueOf('"')+" money="+String.valueOf('"')+String.valueOf(m_CurrentMoney)+String.valueOf('"');
		t_buildString+=" di_a="+String.valueOf('"')+String.valueOf(m_DailyIncome[0])+String.valueOf('"');
		t_buildString+=" di_b="+String.valueOf('"')+String.valueOf(m_DailyIncome[1])+String.valueOf('"');
		t_buildString+=" do_a="+String.valueOf('"')+String.valueOf(m_DailyOutcome[0])+String.valueOf('"');
		t_buildString+=" do_b="+String.valueOf('"')+String.valueOf(m_DailyOutcome[1])+String.valueOf('"');
		t_buildString+=" mi_a="+String.valueOf('"')+String.valueOf(m_MonthlyIncome[0])+String.valueOf('"');
		t_buildString+=" mi_b="+String.valueOf('"')+String.valueOf(m_MonthlyIncome[1])+String.valueOf('"');
		t_buildString+=" mo_a="+String.valueOf('"')+String.valueOf(m_MonthlyOutcome[0])+String.valueOf('"');
		t_buildString+=" mo_b="+String.valueOf('"')+String.valueOf(m_MonthlyOutcome[1])+String.valueOf('"');
		t_buildString+=" yi_a="+String.valueOf('"')+String.valueOf(m_YearlyIncome[0])+String.valueOf('"');
		t_buildString+=" yi_b="+String.valueOf('"')+String.valueOf(m_YearlyIncome[1])+String.valueOf('"');
		t_buildString+=" yo_a="+String.valueOf('"')+String.valueOf(m_YearlyOutcome[0])+String.valueOf('"');
		t_buildString+=" yo_b="+String.valueOf('"')+String.valueOf(m_YearlyOutcome[1])+String.valueOf('"');
		t_buildString+=" oi_a="+String.valueOf('"')+String.valueOf(m_OverallIncome)+String.valueOf('"');
		t_buildString+=" oo_b="+String.valueOf('"')+String.valueOf(m_OverallOutcome)+String.valueOf('"');
		t_buildString+=" />";
		return t_buildString;
	}
	public final void p_SetSeedCapital(int t__capital){
		m_CurrentMoney=t__capital;
	}
	/**
	 * With a null node, every field keeps its current value; with a node, any missing attribute
	 * falls back to 0.
	 */
	public final void p_OnLoad(c_XMLNode t__node){
		if(t__node!=null){
			m_CurrentMoney=t__node.p_GetAttribute3("money",0);
			m_DailyIncome[0]=t__node.p_GetAttribute3("di_a",0);
			m_DailyIncome[1]=t__node.p_GetAttribute3("di_b",0);
			m_DailyOutcome[0]=t__node.p_GetAttribute3("do_a",0);
			m_DailyOutcome[1]=t__node.p_GetAttribute3("do_b",0);
			m_MonthlyIncome[0]=t__node.p_GetAttribute3("mi_a",0);
			m_MonthlyIncome[1]=t__node.p_GetAttribute3("mi_b",0);
			m_MonthlyOutcome[0]=t__node.p_GetAttribute3("mo_a",0);
			m_MonthlyOutcome[1]=t__node.p_GetAttribute3("mo_b",0);
			m_YearlyIncome[0]=t__node.p_GetAttribute3("yi_a",0);
			m_YearlyIncome[1]=t__node.p_GetAttribute3("yi_b",0);
			m_YearlyOutcome[0]=t__node.p_GetAttribute3("yo_a",0);
			m_YearlyOutcome[1]=t__node.p_GetAttribute3("yo_b",0);
			m_OverallIncome=t__node.p_GetAttribute3("oi_a",0);
			m_OverallOutcome=t__node.p_GetAttribute3("oo_b",0);
		}
	}
	/**
	 * Income goes into the current-period slot of each counter and the overall total; the second
	 * parameter takes no part in the result.
	 */
	public final void p_IncreaseMoney(int t__money,int t__bankAsset){
		m_CurrentMoney+=t__money;
		m_DailyIncome[0]+=t__money;
		m_MonthlyIncome[0]+=t__money;
		m_YearlyIncome[0]+=t__money;
		m_OverallIncome+=t__money;
	}
	/**
	 * Outcome is recorded as a positive amount while the balance goes down, so net for a period is
	 * income minus outcome.
	 */
	public final void p_DecreaseMoney(int t__money,int t__bankAsset){
		m_CurrentMoney-=t__money;
		m_DailyOutcome[0]+=t__money;
		m_MonthlyOutcome[0]+=t__money;
		m_YearlyOutcome[0]+=t__money;
		m_OverallOutcome+=t__money;
	}
	/**
	 * True when the spend would leave at least m_MaxDispo; e.g. with m_MaxDispo 0 and a balance of
	 * 100, spending 100 gives 0 (true) and spending 150 gives -50 (false).
	 */
	public final boolean p_CheckDispo(int t__money){
		if((m_CurrentMoney-t__money)>=m_MaxDispo){
			return true;
		}
		return false;
	}
	/**
	 * Stats are reported before the roll-over because index 0 is cleared afterwards; e.g. income
	 * 300 and outcome 120 report 300, 120 and net 180.
	 */
	public final void p_Reset(){
		bb_worlddata.g_GameManager.m_GameSimulation.p_UpdateStat(13,m_DailyIncome[0]);
		bb_worlddata.g_GameManager.m_GameSimulation.p_UpdateStat(14,m_DailyOutcome[0]);
		bb_worlddata.g_GameManager.m_GameSimulation.p_UpdateStat(12,m_DailyIncome[0]-m_DailyOutcome[0]);
		m_DailyIncome[1]=m_DailyIncome[0];
		m_DailyOutcome[1]=m_DailyOutcome[0];
		m_DailyIncome[0]=0;
		m_DailyOutcome[0]=0;
	}
	public final int p_OnMonthlyUpdate(){
		m_MonthlyIncome[1]=m_MonthlyIncome[0];
		m_MonthlyOutcome[1]=m_MonthlyOutcome[0];
		m_MonthlyIncome[0]=0;
		m_MonthlyOutcome[0]=0;
		return 0;
	}
	public final int p_OnYearlyUpdate(){
		m_YearlyIncome[1]=m_YearlyIncome[0];
		m_YearlyOutcome[1]=m_YearlyOutcome[0];
		m_YearlyIncome[0]=0;
		m_YearlyOutcome[0]=0;
		return 0;
	}
	public final c_TBankAccount m_TBankAccount_new(){
		return this;
	}
}
