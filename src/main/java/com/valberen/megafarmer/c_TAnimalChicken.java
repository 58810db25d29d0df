/*
 * Models a chicken as a chick (state 0) that grows into a hen (state 1), tracking weight, age,
 * health, hunger, thirst and an optional sickness day. m_TAnimalChicken_new randomizes either a
 * newborn chick or an adult hen, and p_OnSave and p_OnLoad write and read the same XML attributes.
 * p_OnDailyUpdate2 is the daily step: it ages the bird and applies disease, water and food
 * factors. It then returns -1 for death, 10 when a chick grows up, 1 when a hen lays an egg, and 0
 * otherwise.
 */
package com.valberen.megafarmer;

class c_TAnimalChicken extends c_TDatabaseAnimal
{
	int m_ChickenState;
	int m_ChickenGrowAge;
	int m_EggChance;
	public c_TAnimalChicken()
	{
		m_ChickenState=0;
		m_ChickenGrowAge=-1;
		m_EggChance=0;
	}
	/**
	 * Chicks are always class 1; hens are class 1 up to 900, class 2 from 901 to 1500, and class 3
	 * above that.
	 */
	public final int p_UpdateWeightClass(){
		int t_class=1;
		if(this.m_ChickenState==0 || this.m_AnimalWeight<=900){
			t_class=1;
		}else{
			if(this.m_AnimalWeight>900 && this.m_AnimalWeight<=1500){
				t_class=2;
			}else{
				t_class=3;
			}
		}
		return t_class;
	}
	public final c_TAnimalChicken m_TAnimalChicken_new(int t_listID,boolean t_newbornBaby){
		super.m_TDatabaseAnimal_new();
		m_dbID=t_listID;
		if(t_newbornBaby){
			m_ChickenState=0;
			m_AnimalAge=0;
			// Chick lifespan is 98 plus a random 2 to 12, and it grows up around day 20, give or
			// take 2.
			m_AnimalMaxAge=98+c_myRandom.m_RandInteger(2,12);
			m_ChickenGrowAge=20+c_myRandom.m_RandInteger(-2,2);
			m_AnimalWeight=c_myRandom.m_RandInteger(40,50);
			m_AnimalMinWeight=m_AnimalWeight;
			m_AnimalMaxWeight=300;
			m_AnimalWeightClassMax=1;
			if(c_myRandom.m_RandAnswer(50)){
				m_AnimalCanBeSick=true;
				// The sick day lands after growing up: grow age plus a quarter of the remaining
				// days plus a random part of up to half. For example, grow age 20 and max age 104
				// leave 84 days, so the sick day is 20 + 21 + (0 to 42).
				m_AnimalSickDay=c_myRandom.m_RandInteger(0,(m_AnimalMaxAge-m_ChickenGrowAge)/2);
				m_AnimalSickDay=m_ChickenGrowAge+(m_AnimalMaxAge-m_ChickenGrowAge)/4+m_AnimalSickDay;
			}else{
				m_AnimalCanBeSick=false;
			}
		}else{
			m_ChickenState=1;
			m_AnimalAge=c_myRandom.m_RandInteger(38,46);
			m_AnimalMaxAge=98+c_myRandom.m_RandInteger(-5,5);
			m_ChickenGrowAge=-1;
			// Adult weight is derived from age: age 40 gives 400, age 46 gives 430, and age 38
			// gives 390.
			m_AnimalWeight=400+(m_AnimalAge-40)*5;
			m_AnimalMaxWeight=1600;
			m_AnimalMinWeight=300;
			m_AnimalWeightClassMax=3;
			if(c_myRandom.m_RandAnswer(50)){
				m_AnimalCanBeSick=true;
				m_AnimalSickDay=c_myRandom.m_RandInteger(0,(m_AnimalMaxAge-m_AnimalAge)/2);
				m_AnimalSickDay=m_AnimalAge+(m_AnimalMaxAge-m_AnimalAge)/4+m_AnimalSickDay;
			}else{
				m_AnimalCanBeSick=false;
			}
		}
		m_AnimalHealth=100;
		m_AnimalWeightClass=p_UpdateWeightClass();
		return this;
	}
	public final c_TAnimalChicken m_TAnimalChicken_new2(){
		super.m_TDatabaseAnimal_new();
		return this;
	}
	public final int p_GetAnimalWareID(){
		if(m_ChickenState==1){
			return 71;
		}else{
			if(m_ChickenState==0){
				return 70;
			}
		}
		return -1;
	}
	/**
	 * Optional attributes (shed, growage, canill/beill) are written only when set, which matches
	 * the -1 defaults p_OnLoad uses when they are absent.
	 */
	public final String p_OnSave(){
		String t_shed="";
		String t_growage="";
		String t_isill="";
		if(m_AnimalShedID!=-1){
			t_shed="shed="+('"')+String.valueOf(m_AnimalShedID)+('"')+" ";
		}
		if(m_ChickenGrowAge!=-1){
			t_growage="growage="+('"')+String.valueOf(m_ChickenGrowAge)+('"')+" ";
		}
		if(m_AnimalCanBeSick){
			t_isill="canill="+('"')+"1"+('"')+" beill="+('"')+String.valueOf(m_AnimalSickDay)+('"');
		}
		return (String.valueOf('\t')+String.valueOf('\t')+String.valueOf('\t')+"<animal t="+('"')+"hen"+('"')+" db="+('"')+String.valueOf(m_dbID)+('"')+" state="+('"')+String.valueOf(m_ChickenState)+('"')+" health="+('"')+String.valueOf(m_AnimalHealth)+('"')+" weight="+('"')+String.valueOf(m_AnimalWeight)+('"')+" age="+('"')+String.valueOf(m_AnimalAge)+('"')+" maxage="+('"')+String.valueOf(m_AnimalMaxAge)+('"')+" hunger="+('"')+String.valueOf(m_AnimalHunger)+('"')+" thursty="+('"')+String.valueOf(m_AnimalThursty)+('"')+" "+t_shed+t_growage+t_isill+"/>");
	}
	public final boolean p_OnLoad(c_XMLNode t_node){
		boolean t_ret=false;
		if(t_node!=null){
			// A missing db attribute rejects the node and returns false; other missing values fall
			// back to adult hen defaults.
			m_dbID=t_node.p_GetAttribute3("db",-1);
			if(m_dbID!=-1){
				m_ChickenState=t_node.p_GetAttribute3("state",1);
				m_AnimalHealth=t_node.p_GetAttribute3("health",100);
				m_AnimalWeight=t_node.p_GetAttribute3("weight",400);
				m_AnimalAge=t_node.p_GetAttribute3("age",40);
				m_AnimalMaxAge=t_node.p_GetAttribute3("maxage",90);
				m_AnimalHunger=t_node.p_GetAttribute3("hunger",0);
				m_AnimalThursty=t_node.p_GetAttribute3("thursty",0);
				if(t_node.p_GetAttribute3("canill",-1)==1){
					m_AnimalCanBeSick=true;
					m_AnimalSickDay=t_node.p_GetAttribute3("beill",-1);
					// canill without a usable beill is treated as unable to get sick.
					if(m_AnimalSickDay==-1){
						m_AnimalCanBeSick=false;
					}
				}
				m_AnimalShedID=t_node.p_GetAttribute3("shed",-1);
				m_ChickenGrowAge=t_node.p_GetAttribute3("growage",-1);
				t_ret=true;
			}
		}
		return t_ret;
	}
	public final int p_GetType(){
		return 1;
	}
	/**
	 * Growing resets the weight to 300 and raises the weight cap to 1600.
	 */
	public final void p_Grow(){
		m_AnimalMaxWeight=1600;
		m_AnimalWeightClass=1;
		m_ChickenState=1;
		m_AnimalWeight=300;
	}
	public final int p_OnDailyUpdate2(int t_diseasePoint,float t_waterFactor,float t_foodFactor){
		m_AnimalHasProduced=false;
		// Egg chance starts at 100 each day and is lowered by disease, hunger, thirst and poor
		// health.
		m_EggChance=100;
		m_AnimalAge+=1;
		if(m_AnimalAge>m_AnimalMaxAge){
			return -1;
		}else{
			// Growing up ends the day early with 10, skipping the feeding and health steps for
			// that day.
			if(m_ChickenState==0 && m_AnimalAge>=m_ChickenGrowAge){
				p_Grow();
				return 10;
			}
		}
		int t_ret=1;
		boolean t_calcHunger=false;
		boolean t_calcThirsty=false;
		// Disease point 1 is the worst case and 5 slightly raises the egg chance; only chicks lose
		// health from disease.
		if(t_diseasePoint==1){
			m_EggChance+=-30;
			if(m_ChickenState==0){
				m_AnimalHealth+=-10;
			}
		}else{
			if(t_diseasePoint==2){
				m_EggChance+=-15;
				if(m_ChickenState==0){
					m_AnimalHealth+=-3;
				}
			}else{
				if(t_diseasePoint==3){
					m_EggChance+=-5;
				}else{
					if(t_diseasePoint==4){
						m_EggChance+=-2;
					}else{
						if(t_diseasePoint==5){
							m_EggChance+=2;
						}
					}
				}
			}
		}
		if(t_waterFactor<=0.0f){
			m_AnimalMissingWater=1.0f;
			m_AnimalThursty+=1;
			t_calcThirsty=true;
		}else{
			// A factor below 0.5 maps to a missing share between 0 and 1: factor 0.25 gives
			// (0.25-0.5)/0.5 = -0.5, so the missing share is 0.5. At 0.5 or above, the counter
			// resets.
			if(((t_waterFactor+-0.5f)/0.5f)<0.0f){
				m_AnimalMissingWater=-1.0f*((t_waterFactor+-0.5f)/0.5f);
				t_calcThirsty=true;
			}else{
				m_AnimalMissingWater=0.0f;
				m_AnimalThursty=0;
			}
		}
		if(t_foodFactor<=0.0f){
			m_AnimalMissingMeal=1.0f;
			m_AnimalHunger+=1;
			t_calcHunger=true;
			if(m_ChickenState==1){
				m_AnimalWeight+=-22;
			}else{
				m_AnimalWeight+=-12;
			}
		}else{
			if(((t_foodFactor+-0.5f)/0.5f)<0.0f){
				m_AnimalMissingMeal=-1.0f*((t_foodFactor+-0.5f)/0.5f);
				t_calcHunger=true;
			}else{
				m_AnimalMissingMeal=0.0f;
				m_AnimalHunger=0;
			}
			if(m_ChickenState==1){
				// Food above 0.5 adds weight and food below 0.5 removes it: a hen with factor 1.0
				// gains 22, and one with factor 0.25 loses 11.
				m_AnimalWeight+=(int)(22.0f*((t_foodFactor+-0.5f)/0.5f));
			}else{
				m_AnimalWeight+=(int)(12.0f*((t_foodFactor+-0.5f)/0.5f));
			}
		}
		int t_ph100=0;
		// The missing share becomes a percent chance of one more hunger point, e.g. a share of 0.5
		// gives a 50 percent chance.
		if(t_calcHunger){
			t_ph100=(int)(m_AnimalMissingMeal*100.0f);
			if(c_myRandom.m_RandAnswer(t_ph100)){
				m_AnimalHunger+=1;
			}
		}
		if(t_calcThirsty){
			t_ph100=(int)(m_AnimalMissingWater*100.0f);
			if(c_myRandom.m_RandAnswer(t_ph100)){
				m_AnimalThursty+=1;
			}
		}
		// Chicks die at hunger 3 or thirst 3, and hens at hunger 4 or thirst 6; below those
		// limits, each point above 1 costs health per point.
		if(m_ChickenState==0){
			if(m_AnimalHunger>2 || m_AnimalThursty>=3){
				return -1;
			}else{
				if(m_AnimalHunger>1){
					m_AnimalHealth+=-8*m_AnimalHunger;
				}
				if(m_AnimalThursty>1){
					m_AnimalHealth+=-5*m_AnimalThursty;
				}
			}
		}else{
			if(m_AnimalHunger>=4 || m_AnimalThursty>=6){
				return -1;
			}else{
				if(m_AnimalHunger>1){
					m_AnimalHealth+=-5*m_AnimalHunger;
				}
				if(m_AnimalThursty>1){
					m_AnimalHealth+=-3*m_AnimalThursty;
				}
				m_EggChance+=-15*m_AnimalHunger;
				m_EggChance+=-10*m_AnimalThursty;
			}
		}
		if(m_AnimalHealth>=80){
			m_AnimalDayIll=0;
			m_AnimalHealth+=c_myRandom.m_RandInteger(-1,2);
			// A healthy bird past its sick day falls ill once, which drops its health to about 45.
			if(m_AnimalCanBeSick && m_AnimalAge>m_AnimalSickDay){
				m_AnimalCanBeSick=false;
				m_AnimalHealth=45+c_myRandom.m_RandInteger(-4,4);
			}
		}else{
			if(m_AnimalHealth<80 && m_AnimalHealth>=50){
				m_EggChance+=-20;
			}else{
				if(m_AnimalHealth<50 && m_AnimalHealth>=25){
					m_AnimalMaxAge+=-1;
					m_AnimalDayIll+=1;
					m_EggChance+=-30;
					m_AnimalHealth+=-3;
				}else{
					if(m_AnimalHealth<25){
						m_AnimalMaxAge+=-2;
						m_AnimalDayIll+=1;
						m_EggChance+=-100;
						m_AnimalHealth+=-5;
					}
				}
			}
		}
		if(m_AnimalHealth>100){
			m_AnimalHealth=100;
		}
		if(m_AnimalHealth<=0){
			return -1;
		}else{
			if(m_AnimalDayIll>1){
				m_AnimalWeight+=(int)(-2.4f*((float)(m_AnimalDayIll)));
			}
			if(m_AnimalWeight<m_AnimalMinWeight){
				m_AnimalWeight=m_AnimalMinWeight;
			}
			if(m_AnimalWeight>m_AnimalMaxWeight){
				m_AnimalWeight=m_AnimalMaxWeight;
			}
			this.m_AnimalWeightClass=p_UpdateWeightClass();
			// In the last 5 days, health is capped at 20 per remaining day, e.g. 3 days left caps
			// it at 60.
			if((m_AnimalMaxAge-m_AnimalAge)<=5 && m_AnimalHealth>((m_AnimalMaxAge-m_AnimalAge)*20)){
				m_AnimalHealth=(m_AnimalMaxAge-m_AnimalAge)*20;
			}
			// Only hens above 60 health can lay; the chance is capped at 100 and rolled once,
			// returning 1 on success.
			if(m_AnimalHealth>60 && m_EggChance>0 && m_ChickenState!=0){
				if(m_EggChance>100){
					m_EggChance=100;
				}
				if(c_myRandom.m_RandAnswer(m_EggChance)){
					return t_ret;
				}
			}
		}
		return 0;
	}
	public final String p_GetTakeAnimalString(){
		String t_ret="";
		if(m_ChickenState==1){
			t_ret=bb_gameconfig.g_GameEngine.p_GetWord("game","str_take_hen","");
		}else{
			t_ret=bb_gameconfig.g_GameEngine.p_GetWord("game","str_take_chick","");
		}
		return t_ret;
	}
	public final int p_GetMedicineCost(){
		return 80;
	}
	public final int p_GetAnimalImageID(){
		if(m_ChickenState==0){
			return c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("animal_chick");
		}else{
			return c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("animal_hen");
		}
	}
}
