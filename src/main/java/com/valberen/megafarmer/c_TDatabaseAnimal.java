/*
 * Holds the stored state of one farm animal: age, weight and weight class, health, hunger, thirst
 * and shed placement. The non-final methods give default results (empty strings, false, 0 or -1)
 * that subclasses may override. m_OnCreateLoad reads a save node's "t" attribute to pick the hen
 * or cow record, then calls its p_OnLoad.
 */
package com.valberen.megafarmer;

class c_TDatabaseAnimal {
	int m_dbID=0;
	int m_AnimalAge=0;
	int m_AnimalMaxAge=0; 
	int m_AnimalWeight=40;
	int m_AnimalMinWeight=900;
	int m_AnimalMaxWeight=1200; 
	int m_AnimalWeightClassMax=1;
	boolean m_AnimalCanBeSick=false;  
	int m_AnimalSickDay=0;
	int m_AnimalHealth=100;
	int m_AnimalWeightClass=1;
	//Storage for what shed this animal is placed in
	int m_AnimalShedID=-1;
	int m_AnimalHunger=0;
	int m_AnimalThursty=0;
	boolean m_AnimalHasProduced=false;
	float m_AnimalMissingWater=0.0f;
	float m_AnimalMissingMeal=0.0f;
	int m_AnimalDayIll=0;
	public String p_OnSave(){
		return "";
	}
	public final c_TDatabaseAnimal m_TDatabaseAnimal_new(){
		return this;
	}
	public boolean p_OnLoad(c_XMLNode xmlnode){
		// The base load only checks that the node exists; any non-null node succeeds.
		if(xmlnode==null) return false;
		return true;
	}
	//Creates an animal of the saved type from its save file node
	public static c_TDatabaseAnimal m_OnCreateLoad(c_XMLNode xmlnode){
		if(xmlnode==null) return null;
		String animalType=xmlnode.p_GetAttribute5("t","");
		// A node whose "t" attribute is neither "hen" nor "cow" yields null.
		c_TDatabaseAnimal newAnimal=null;
		// A "hen" or "cow" node creates its animal's record and loads it. The result is null if
		// that load fails.
		if(animalType.compareTo("hen")==0){
			newAnimal=new c_TAnimalChicken().m_TAnimalChicken_new(-1,false);
			if(newAnimal.p_OnLoad(xmlnode)==false){
				newAnimal=null;
			}
		}else{
			if(animalType.compareTo("cow")==0){
				newAnimal=new c_TAnimalCow().m_TAnimalCow_new(-1);
				if(newAnimal.p_OnLoad(xmlnode)==false){
					newAnimal=null;
				}
			}
		}
		return newAnimal;
	}
	public final int p_GetAge(){
		return m_AnimalAge;
	}
	public int p_OnDailyUpdate2(int animalSum,float animalDrinkFactor,float animalFoodFactor){
		return 0;
	}
	public final void p_SetShedID(int newID){
		m_AnimalShedID=newID;
	}
	public int p_GetType(){
		return-1;
	}
	public int p_GetAnimalWareID(){
		return-1;
	}
	public final String p_GetAgeAsString(){
		// Appends the localized word looked up under "game"/"str_time_days", so an age of 5
		// becomes "5 " followed by that word.
		return String.valueOf(m_AnimalAge)+" "+bb_gameconfig.g_GameEngine.p_GetWord("game","str_time_days","");
	}
	public int p_GetAnimalImageID(){
		return-1;
	}
	public final int p_GetHealth(){
		return m_AnimalHealth;
	}
	public final String p_GetWeightAsString(){
		// Uses the same pattern as the age text, with the "str_weight_g" word.
		return String.valueOf(m_AnimalWeight)+" "+bb_gameconfig.g_GameEngine.p_GetWord("game","str_weight_g","");
	}
	public final int p_GetMaxWeight(){
		return m_AnimalMaxWeight;
	}
	public final int p_GetWeight(){
		return m_AnimalWeight;
	}
	public final int p_GetWeightClassMax(){
		return m_AnimalWeightClassMax;
	}
	public final int p_GetWeightClass(){
		return m_AnimalWeightClass;
	}
	public int p_GetMedicineCost(){
		return 0;
	}
	public String p_GetTakeAnimalString(){
		return "";
	}
	public final void p_GiveMedicine(){
		// Medicine restores health to the full value of 100, whatever the current health is.
		m_AnimalHealth=100;
	}
	public final void p_RemoveShedID(){
		// -1 marks the animal as placed in no shed, the same value a new record starts with.
		m_AnimalShedID=-1;
	}
}
