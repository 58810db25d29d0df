/*
 * Models one cow, a subtype of c_TDatabaseAnimal. The constructor rolls a random starting age,
 * weight and lifespan, and sometimes a later day on which the cow falls sick. p_OnDailyUpdate2
 * runs once per game day: it ages the cow, applies hunger, thirst, health and weight changes, and
 * rolls for milk. p_OnSave writes one element and p_OnLoad reads the same attribute names back.
 */
package com.valberen.megafarmer;

class c_TAnimalCow extends c_TDatabaseAnimal
{
	/**
	 * Chance of milk for the current day. It is reset to 100 at the start of each daily update,
	 * then raised or lowered by herd size, hunger, thirst and health, and capped at 100 only just
	 * before the roll.
	 */
	int m_MilkChance;
	@Override
	public final int p_GetMedicineCost()
	{
		return 80;
	}
	@Override
	public final int p_GetAnimalWareID()
	{
		return 72;
	}
	/**
	 * Fresh-cow constructor. Weight starts at 500 to 509, inside the 500 to 800 range that the
	 * daily update clamps to.
	 */
	public final c_TAnimalCow m_TAnimalCow_new(int listID)
	{
		super.m_TDatabaseAnimal_new();
		this.m_dbID = listID;
		this.m_AnimalAge=c_myRandom.m_RandInteger(55,65);
		this.m_AnimalWeight=c_myRandom.m_RandInteger(0,9)+500;
		this.m_AnimalMaxAge=(170+c_myRandom.m_RandInteger(-10,10));
		this.m_AnimalMinWeight=500;
		this.m_AnimalMaxWeight=800;
		// Only some cows get a sickness day, decided by the same chance roll used for milk, here
		// with 40.
		if(c_myRandom.m_RandAnswer(40))
		{
			this.m_AnimalCanBeSick=true;
			// With age 60 and max age 170, the gap is 110: the random part is 0 to 55, and the
			// next line adds 60 + 27 (integer division), giving a sick day from 87 to 142.
			this.m_AnimalSickDay=c_myRandom.m_RandInteger(0,(this.m_AnimalMaxAge-this.m_AnimalAge)/2);
			this.m_AnimalSickDay=this.m_AnimalAge+(this.m_AnimalMaxAge-this.m_AnimalAge)/4+this.m_AnimalSickDay;
		}
		else
		{
			this.m_AnimalCanBeSick=false;
		}
		this.m_AnimalHealth=100;
		this.m_AnimalWeightClassMax=5;
		this.m_AnimalWeightClass=1;
		return this;
	}
	public final c_TAnimalCow m_TAnimalCow_new2()
	{
		super.m_TDatabaseAnimal_new();
		return this;
	}
	@Override
	public final int p_GetType()
	{
		return 2;
	}
	/**
	 * Maps weight to class 1 to 5 in bands of 60 units: up to 360 gives 1, 361 to 420 gives 2, 421
	 * to 480 gives 3, 481 to 540 gives 4, and anything heavier gives 5.
	 */
	public final int p_UpdateWeightClass()
	{
		if(this.m_AnimalWeight<=360)
		{
			return 1;
		}
		else
		{
			if(this.m_AnimalWeight>360 && this.m_AnimalWeight<=420)
			{
				return 2;
			}
			else
			{
				if(this.m_AnimalWeight>420 && this.m_AnimalWeight<=480)
				{
					return 3;
				}
				else
				{
					if(this.m_AnimalWeight>480 && this.m_AnimalWeight<=540)
					{
						return 4;
					}
					else
					{
						return 5;
					}
				}
			}
		}
	}
	@Override
	public final int p_GetAnimalImageID()
	{
		return c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("animal_cow");
	}
	// Returns -1 if the cow dies, 1 if it gives milk today, otherwise 0.
	@Override
	public final int p_OnDailyUpdate2(int animalSum,float drinkFactor,float foodFactor)
	{
		// The result stays 1 only on the path that returns early after a successful milk roll;
		// every other surviving path sets it to 0 before returning.
		int result=1;

		boolean calcHunger=false;

		boolean calcThirsty=false;

		this.m_AnimalHasProduced=false;
		this.m_MilkChance=100;
		this.m_AnimalAge=this.m_AnimalAge+1;
		if(this.m_AnimalAge>this.m_AnimalMaxAge)
		{
			result=-1;
		}
		else
		{
			// Herd size changes the milk chance: a single cow gets minus 30, two get minus 10,
			// three get plus 5, and any other count leaves it unchanged.
			if(animalSum==1)
			{
				this.m_MilkChance=this.m_MilkChance-30;
			}
			else
			{
				if(animalSum==2)
				{
					this.m_MilkChance=this.m_MilkChance-10;
				}
				else
				{
					if(animalSum==3)
					{
						this.m_MilkChance=this.m_MilkChance+5;
					}
				}
			}
			// No water gives full shortage and one thirst point at once. A factor below 0.5 gives
			// a partial shortage of (0.5 - f)/0.5, so 0.2 gives 0.6. A factor of 0.5 or more
			// clears thirst.
			if(drinkFactor<=0.0F)
			{
				this.m_AnimalMissingWater=1.0F;
				this.m_AnimalThursty=this.m_AnimalThursty+1;
				calcThirsty=true;
			}
			else
			{
				if((-0.5F+drinkFactor)/0.5F<0.0F)
				{
					this.m_AnimalMissingWater=-1.0F*((-0.5F+drinkFactor)/0.5F);
					calcThirsty=true;
				}
				else
				{
					this.m_AnimalMissingWater=0.0F;
					this.m_AnimalThursty=0;
				}
			}
			if(foodFactor<=0.0F)
			{
				this.m_AnimalMissingMeal=1.0F;
				this.m_AnimalHunger=this.m_AnimalHunger+1;
				calcHunger=true;
				this.m_AnimalWeight=this.m_AnimalWeight-3;
			}
			else
			{
				if((-0.5F+foodFactor)/0.5F<0.0F)
				{
					this.m_AnimalMissingMeal=-1.0F*((-0.5F+foodFactor)/0.5F);
					calcHunger=true;
				}
				else
				{
					this.m_AnimalMissingMeal=0.0F;
					this.m_AnimalHunger=0;
				}
				// The weight change is truncated toward zero: food factor 1.0 gives +3, 0.75 gives
				// +1, and 0.25 gives (int)-1.5 = -1.
				this.m_AnimalWeight=this.m_AnimalWeight+(int)(3.0F*((-0.5F+foodFactor)/0.5F));
			}
			// A partial shortage adds a point only by chance, with the shortage turned into a
			// percentage. For example, food factor 0.25 gives missing 0.5 and a roll at 50.
			if(calcHunger && c_myRandom.m_RandAnswer((int)(this.m_AnimalMissingMeal*100.0F)))
			{
				this.m_AnimalHunger=this.m_AnimalHunger+1;
			}
			if(calcThirsty && c_myRandom.m_RandAnswer((int)(this.m_AnimalMissingWater*100.0F)))
			{
				this.m_AnimalThursty=this.m_AnimalThursty+1;
			}
			// Five hunger points or seven thirst points kill the cow before any health is worked
			// out.
			if(this.m_AnimalHunger>=5 || this.m_AnimalThursty>=7)
			{
				result=-1;
			}
			else
			{
				// Penalties start at two points: hunger 3 costs 9 health and thirst 3 costs 6.
				// Both also lower the milk chance, by 13 and 8 per point.
				if(this.m_AnimalHunger>1)
				{
					this.m_AnimalHealth=this.m_AnimalHealth-this.m_AnimalHunger*3;
				}
				if(this.m_AnimalThursty>1)
				{
					this.m_AnimalHealth=this.m_AnimalHealth-this.m_AnimalThursty*2;
				}
				this.m_MilkChance=this.m_MilkChance-this.m_AnimalHunger*13;
				this.m_MilkChance=this.m_MilkChance-this.m_AnimalThursty*8;
				// Health bands: 80 or more drifts by a small random amount; 50 to 79 costs 20 milk
				// chance; 25 to 49 and below 25 shorten the lifespan, count ill days, almost or
				// fully block milk and cost more health.
				if(this.m_AnimalHealth>=80)
				{
					this.m_AnimalDayIll=0;
					this.m_AnimalHealth=this.m_AnimalHealth+c_myRandom.m_RandInteger(-1,2);
					// Sickness fires once, on the first healthy day after the sick day. It drops
					// health to around 45, which puts the cow in the band below 50 on the
					// following days.
					if(this.m_AnimalCanBeSick==true && this.m_AnimalAge>this.m_AnimalSickDay)
					{
						this.m_AnimalCanBeSick=false;
						this.m_AnimalHealth=c_myRandom.m_RandInteger(-4,4)+45;
					}
				}
				else
				{
					if(this.m_AnimalHealth<80 && this.m_AnimalHealth>=50)
					{
						this.m_MilkChance=this.m_MilkChance-20;
					}
					else
					{
						if(this.m_AnimalHealth<50 && this.m_AnimalHealth>=25)
						{
							this.m_AnimalMaxAge=this.m_AnimalMaxAge-1;
							this.m_AnimalDayIll=this.m_AnimalDayIll+1;
							this.m_MilkChance=this.m_MilkChance-90;
							this.m_AnimalHealth=this.m_AnimalHealth-3;
						}
						else
						{
							if(this.m_AnimalHealth<25)
							{
								this.m_AnimalMaxAge=this.m_AnimalMaxAge-2;
								this.m_AnimalDayIll=this.m_AnimalDayIll+1;
								this.m_MilkChance=this.m_MilkChance-100;
								this.m_AnimalHealth=this.m_AnimalHealth-5;
							}
						}
					}
				}
				if(this.m_AnimalHealth>100)
				{
					this.m_AnimalHealth=100;
				}
				if(this.m_AnimalHealth<=0)
				{
					result=-1;
				}
				else
				{
					// Illness costs weight only from the second ill day: 3 ill days take (int)7.2
					// = 7.
					if(this.m_AnimalDayIll>1)
					{
						this.m_AnimalWeight=this.m_AnimalWeight-(int)(2.4F*(this.m_AnimalDayIll));
					}
					if(this.m_AnimalWeight<this.m_AnimalMinWeight)
					{
						this.m_AnimalWeight=this.m_AnimalMinWeight;
					}
					if(this.m_AnimalWeight>this.m_AnimalMaxWeight)
					{
						this.m_AnimalWeight=this.m_AnimalMaxWeight;
					}
					this.m_AnimalWeightClass=p_UpdateWeightClass();
					// In the last five days of life, health is capped at 20 per day remaining.
					// With 3 days left the cap is 60, which already fails the health check for
					// milk below.
					if(this.m_AnimalMaxAge-this.m_AnimalAge<=5)
					{
						if(this.m_AnimalHealth>((this.m_AnimalMaxAge-this.m_AnimalAge)*20))
						{
							this.m_AnimalHealth=((this.m_AnimalMaxAge-this.m_AnimalAge)*20);
						}
					}
					// Milk needs health above 60 and a positive chance. A successful roll returns
					// 1; otherwise the code falls through to result 0.
					if(this.m_AnimalHealth>60 && this.m_MilkChance>0)
					{
						if(this.m_MilkChance>100)
						{
							this.m_MilkChance=100;
						}
						if(c_myRandom.m_RandAnswer(this.m_MilkChance))
						{
							return result;
						}
					}
					result=0;
				}
			}
		}
		return result;
	}
	@Override
	public final String p_OnSave()
	{
		String additionValue="";
		if(this.m_AnimalShedID!=-1)
		{
			additionValue=additionValue+"shed=\""+String.valueOf(this.m_AnimalShedID)+"\" ";
		}
		if(this.m_AnimalCanBeSick==true)
		{
			additionValue=additionValue+"canill=\"1\" beill=\""+String.valueOf(this.m_AnimalSickDay)+"\"";
		}
		return String.valueOf('\t')+String.valueOf('\t')+String.valueOf('\t')+"<animal t=\"cow\" db=\""+String.valueOf(this.m_dbID)+"\" health=\""+String.valueOf(this.m_AnimalHealth)+"\" weight=\""+String.valueOf(this.m_AnimalWeight)+"\" age=\""+String.valueOf(this.m_AnimalAge)+"\" maxage=\""+String.valueOf(this.m_AnimalMaxAge)+"\" hunger=\""+String.valueOf(this.m_AnimalHunger)+"\" thursty=\""+String.valueOf(this.m_AnimalThursty)+"\" "+additionValue+"/>";
	}
	@Override
	public final boolean p_OnLoad(c_XMLNode node)
	{
		boolean loaded=false;
		if(node!=null)
		{
			this.m_dbID=node.p_GetAttribute3("db",-1);
			if(this.m_dbID!=-1)
			{
				this.m_AnimalHealth=node.p_GetAttribute3("health",100);
				this.m_AnimalWeight=node.p_GetAttribute3("weight",400);
				this.m_AnimalAge=node.p_GetAttribute3("age",40);
				this.m_AnimalMaxAge=node.p_GetAttribute3("maxage",90);
				this.m_AnimalHunger=node.p_GetAttribute3("hunger",0);
				this.m_AnimalThursty=node.p_GetAttribute3("thursty",0);
				if(node.p_GetAttribute3("canill",-1)==1)
				{
					this.m_AnimalCanBeSick=true;
					this.m_AnimalSickDay=node.p_GetAttribute3("beill",-1);
					if(this.m_AnimalSickDay==-1)
					{
						this.m_AnimalCanBeSick=false;
					}
				}
				this.m_AnimalShedID=node.p_GetAttribute3("shed",-1);
				loaded=true;
			}
		}
		return loaded;
	}
	@Override
	public final String p_GetTakeAnimalString()
	{
		return bb_gameconfig.g_GameEngine.p_GetWord("game","str_take_cow","");
	}
}
