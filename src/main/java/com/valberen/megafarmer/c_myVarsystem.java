/*
 * Registers named bool and int variables in a static map, saves them all as one XML-like string
 * through the app save state, and reloads them from it. Variables must be added with p_AddBoolVar
 * or p_AddIntVar before p_LoadVars runs. A loaded name that was never registered lands in
 * m_errorVar instead of m_inVar. Setters and getters act only when the stored type code matches (1
 * bool, 0 int). On a mismatch they change nothing or return the caller's default.
 */
package com.valberen.megafarmer;

class c_myVarsystem{
	/**
	 * Both maps are static, so all instances share them. The constructor only clears m_inVar if it
	 * already exists and never creates either map.
	 */
	static c_StringMap10 m_inVar;
	static c_StringMap10 m_errorVar;
	public final void p_SaveVars(boolean t__debug){
		String t_sVarString="<appvars>";
		if(m_inVar.p_Count()>0){
			c_ValueEnumerator t_=m_inVar.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_myVar t_sVar=t_.p_NextObject();
				// Each variable is appended inside the appvars wrapper as, for example, <var
				// id=score value=...>, with the value taken from p_GetVarString.
				t_sVarString=t_sVarString+("<var id="+t_sVar.m_name+" value="+t_sVar.p_GetVarString()+" />");
			}
		}
		t_sVarString=t_sVarString+"</appvars>";
		if(t__debug){
			bb_std_lang.print(t_sVarString);
		}
		bb_app.g_SaveState(t_sVarString);
	}
	public final c_myVarsystem m_myVarsystem_new(){
		if(m_inVar!=null){
			m_inVar.p_Clear();
		}
		return this;
	}
	public final void p_AddBoolVar(String t__name,boolean t__default){
		c_myVar t_nVar=new c_myBoolVar().m_myBoolVar_new(t__default,t__name);
		m_inVar.p_Set9(t__name,t_nVar);
	}
	public final void p_AddIntVar(String t__name,int t__default){
		c_myVar t_nVar=new c_myIntVar().m_myIntVar_new(t__default,t__name);
		m_inVar.p_Set9(t__name,t_nVar);
	}
	public final void p_LoadBoolVar(String t__name,boolean t__value){
		if(m_inVar.p_Contains2(t__name)){
			c_myVar t_modVar=m_inVar.p_Get(t__name);
			// A type mismatch leaves the registered variable unchanged and reports nothing.
			if(t_modVar.m_type==1){
				t_modVar.p_SetValue3(t__value);
			}
		}else{
			c_myVar t_nVar=new c_myBoolVar().m_myBoolVar_new(t__value,t__name);
			m_errorVar.p_Set9(t__name,t_nVar);
		}
	}
	public final void p_LoadIntVar(String t__name,int t__value){
		if(m_inVar.p_Contains2(t__name)){
			c_myVar t_modVar=m_inVar.p_Get(t__name);
			if(t_modVar.m_type==0){
				t_modVar.p_SetValue(t__value);
			}
		}else{
			c_myVar t_nVar=new c_myIntVar().m_myIntVar_new(t__value,t__name);
			m_errorVar.p_Set9(t__name,t_nVar);
		}
	}
	public final void p_LoadVars(){
		String t_gVarName="";
		String t_gValueString="";
		String t_path="";
		c_Config t__myConfig=bb_engine_configreader.g_LoadConfig(bb_app.g_LoadState());
		if(t__myConfig!=null){
			t_path="appvars/var";
			c_List3 t_nodeGameVar=t__myConfig.p_FindNodesByPath(t_path);
			if(t_nodeGameVar!=null){
				c_Enumerator2 t_=t_nodeGameVar.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_ConfigNode t_allVars=t_.p_NextObject();
					t_gVarName=t_allVars.p_GetAttribute5("id","");
					// Var nodes without an id attribute are skipped.
					if(t_gVarName.compareTo("")!=0){
						t_gValueString=t_allVars.p_GetAttribute5("value","0");
						// Only the exact strings true and false count as booleans, and anything
						// else goes to the int path. A missing value attribute becomes "0" and
						// loads as int 0. A non-numeric value makes Integer.parseInt throw
						// NumberFormatException.
						if(t_gValueString.compareTo("true")==0 || t_gValueString.compareTo("false")==0){
							p_LoadBoolVar(t_gVarName,bb_myengine.g_ConvertToBool(t_gValueString,false));
						}else{
							p_LoadIntVar(t_gVarName,Integer.parseInt(t_gValueString.trim()));
						}
					}
				}
			}
		}
	}
	public final void p_SetVar(String t__name,boolean t__value){
		if(m_inVar.p_Contains2(t__name)){
			c_myVar t_checkVar=m_inVar.p_Get(t__name);
			if(t_checkVar.m_type==1){
				t_checkVar.p_SetValue3(t__value);
			}
		}
	}
	public final void p_SetVar2(String t__name,int t__value){
		if(m_inVar.p_Contains2(t__name)){
			c_myVar t_checkVar=m_inVar.p_Get(t__name);
			if(t_checkVar.m_type==0){
				t_checkVar.p_SetValue(t__value);
			}
		}
	}
	public final boolean p_GetBoolVar(String t__name,boolean t__default){
		boolean t_value=t__default;
		if(m_inVar.p_Contains2(t__name)){
			c_myVar t_checkVar=m_inVar.p_Get(t__name);
			if(t_checkVar.m_type==1){
				t_value=t_checkVar.p_GetValueBool();
			}
		}
		return t_value;
	}
	public final int p_GetIntVar(String t__name,int t__default){
		int t_value=t__default;
		if(m_inVar.p_Contains2(t__name)){
			c_myVar t_checkVar=m_inVar.p_Get(t__name);
			if(t_checkVar.m_type==0){
				t_value=t_checkVar.p_GetValueInt();
			}
		}
		return t_value;
	}
}
