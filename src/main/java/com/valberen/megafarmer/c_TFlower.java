/*
 * Models one planted crop on a single map tile that grows through template-defined steps, then
 * holds fruit until it is harvested, regrown or destroyed. p_OnDailyUpdate is the daily engine: it
 * turns the day's received bonuses, watering and fertilizing into growth and bonus, and it can
 * destroy the crop for infection, dryness, over-fertilizing or an unharvested crop. Per-day inputs
 * arrive through p_SetBonus and p_OnPlayerAction2 and are cleared by p_Reset. p_UpdateStep copies
 * graphics from the current step record, so it is rerun after every change of step or state.
 * p_OnSave2 and m_OnLoad mirror each other through XML attributes.
 */
package com.valberen.megafarmer;

class c_TFlower extends c_TObject
{
	c_TFlowerTemplate m_flTemplate=null;
	/**
	 * Created only when the template has flower bonuses, so it stays null otherwise;
	 * p_OnDailyUpdate and p_Reset check for that.
	 */
	c_IntMap2 m_flReceivedFlowerBonus=null;
	/**
	 * A 1-based index into the template's grow-step array while growing, or into its final-step
	 * array once fruiting or destroyed.
	 */
	int m_flCurrentStep=0;
	int m_flCurrentStepDay=0;
	int m_flIgnoreHarvestDay=0;
	int m_flFactorLastWater=0;
	int m_flFactorCurrentDry=0;
	int m_flFactorTotalDry=0;
	int m_flCurrentBonus=0;
	int m_flFactorDayBonus=0;
	int m_flFactorDaysInfected=0;
	boolean m_flReceivedThreeFieldBonus=false;
	int m_flReceivedHarvestDecrease=0;
	int m_flReceivedBugIncrease=0;
	boolean m_flBugInfected=false;
	boolean m_flAnimated=false;
	boolean m_flAnimatedWithMap=false;
	int m_flCurrentFrame=0;
	/**
	 * Per-frame image IDs taken from the current step; p_OnRender indexes this array by
	 * m_flCurrentFrame.
	 */
	int[] m_flImageID=bb_std_lang.emptyIntArray;
	int m_flMaxFrames=0;
	int m_flAnimationTime=0;
	int m_flCurrentAnimationTime=0;
	int m_flFruitImageID=-1;
	/**
	 * How many step-days a watered day advances. It is reset to 1 each daily update and raised to
	 * 2 by fertilizing within the grow limit.
	 */
	int m_flCurrentGrowSpeed=1;
	int m_flDailyWater=0;
	int m_flHarvestDay=0;
	int m_flHarvestMaximum=0;
	int m_flFruitSum=0;
	int m_flFactorDayFertilize=0;
	int m_flFactorTotalFertilize=0;
	int m_flCurrentDecrease=0;
	
	@Override
	public final int p_UpdateStep()
	{
		// Picks the step record by state. States 2 and 3 both read the final-step array, because
		// p_DestroyFlower also points m_flCurrentStep into it.
		c_TFlowerGrowStep t_t_notice=null;
		if(m_CurrentState==1)
		{
			t_t_notice=m_flTemplate.m_flGrowStep[m_flCurrentStep-1];
		}else{
			if(m_CurrentState==2)
			{
				t_t_notice=m_flTemplate.m_flFinalStep[m_flCurrentStep-1];
			}else{
				if(m_CurrentState==3)
				{
					t_t_notice=m_flTemplate.m_flFinalStep[m_flCurrentStep-1];
				}
			}
		}
		m_flAnimated=false;
		m_flAnimatedWithMap=false;
		m_flCurrentFrame=0;
		m_flImageID=t_t_notice.m_StepGraphicID;
		m_flMaxFrames=t_t_notice.m_StepGraphicCount;
		// A single-frame step stays static. Otherwise it either follows the map's shared frame
		// table or runs its own timer, starting from the current app time.
		if(m_flMaxFrames>1)
		{
			m_flAnimatedWithMap=t_t_notice.m_StepMapTimer;
			m_flAnimated=true;
			m_flAnimationTime=t_t_notice.m_StepAnimationTime;
			m_flCurrentAnimationTime=c_myEngine.m_AppTime2;
		}
		// A root ID of -1 leaves the earth tile under this column unchanged.
		if(t_t_notice.m_StepRootID!=-1)
		{
			bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_SetEarthRoot(m_TileObjectX,t_t_notice.m_StepRootID);
		}
		m_flFruitImageID=t_t_notice.m_StepFruitID;
		return 0;
	}
	
	/**
	 * Builds a fresh growing crop at tile column t_xPos, at grow step 1 with every counter zeroed.
	 */
	public final c_TFlower m_TFlower_new(c_TFlowerTemplate t_newTemplate,int t_xPos)
	{
		super.m_TObject_new();
		this.m_ObjectType=2;
		this.m_CurrentState=1;
		this.m_flTemplate=t_newTemplate;
		this.m_TemplateID=this.m_flTemplate.m_ID;
		this.m_RelationID=this.m_flTemplate.m_RelationID;
		if(this.m_flTemplate.m_flBonusSum>0)
		{
			this.m_flReceivedFlowerBonus=new c_IntMap2().m_IntMap_new();
		}
		this.m_flCurrentStep=1;
		this.m_flCurrentStepDay=0;
		this.m_flIgnoreHarvestDay=0;
		this.m_ObjectNoticeImage=bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareTemplate(this.m_flTemplate.m_flProduce).m_WareImageID;
		if(this.m_ObjectNoticeImage!=-1)
		{
			this.m_ObjectNoticeScale=1.0f;
			// Scales the notice icon to 28 pixels wide; for example, a 56-pixel-wide ware image
			// gives a scale of 0.5.
			this.m_ObjectNoticeScale=28.0f/c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_ObjectNoticeImage].p_Width();
		}
		this.m_flFactorLastWater=0;
		this.m_flFactorCurrentDry=0;
		this.m_flFactorTotalDry=0;
		this.m_flCurrentBonus=0;
		this.m_flFactorDayBonus=0;
		this.m_flFactorDaysInfected=0;
		this.m_flReceivedThreeFieldBonus=false;
		this.m_flReceivedHarvestDecrease=0;
		this.m_flReceivedBugIncrease=0;
		this.m_flBugInfected=false;
		this.m_TileObjectX=t_xPos;
		this.m_TileObjectWidth=1;
		// Centres the object on its tile. With a tile size of 32 and a half of 16, column 3 gives
		// 3*32+16 = 112.
		this.m_ObjectTopX=this.m_TileObjectX*c_TMap.m_TileSize+c_TMap.m_TileSizeHalf;
		this.m_ObjectTopY=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine-c_TMap.m_TileSize*2;
		this.m_RenderX=c_TMap.m_TileSize*t_xPos+c_TMap.m_TileSizeHalf;
		this.m_RenderY=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine;
		// Loads the first step's graphics so the crop can render immediately.
		p_UpdateStep();
		return this;
	}
	
	/**
	 * Leaves m_flTemplate null, which p_UpdateStep and p_OnDailyUpdate dereference.
	 */
	public final c_TFlower m_TFlower_new2()
	{
		super.m_TObject_new();
		return this;
	}
	
	/**
	 * Moves the crop into state 3, picks the final-step graphic for -1 fruit and clears infection.
	 * The object itself stays in place.
	 */
	public final void p_DestroyFlower()
	{
		this.m_CurrentState=3;
		this.m_flBugInfected=false;
		this.m_flFactorDaysInfected=0;
		this.m_flCurrentStep=this.m_flTemplate.p_GetFinalStep(-1);
		p_DisableNotice();
		p_UpdateStep();
	}
	
	public final void p_CheckNotice()
	{
		// The infection notice takes priority over the fruit notice. The fruit notice's sub-value
		// is the fruit count minus one.
		if(this.m_flBugInfected)
		{
			p_EnableNotice(3,0,0);
		}else{
			if(this.m_CurrentState==2)
			{
				if(this.m_flFruitSum>0)
				{
					p_EnableNotice(4,this.m_flFruitSum-1,this.m_ObjectNoticeImage);
				}
			}
		}
	}
	
	/**
	 * Rebuilds a crop from one saved element. It returns null when x, the template or st is
	 * missing.
	 */
	public static c_TFlower m_OnLoad(c_XMLNode t_rootNode)
	{
		if(t_rootNode==null)
		{
			return null;
		}
		c_TFlower t_LoadFlower;
		int t_t_xPos=-1;
		c_TFlowerTemplate t_t_Template=null;
		t_t_xPos=t_rootNode.p_GetAttribute3("x",-1);
		t_t_Template=bb_worlddata.g_GameManager.m_GameTemplate.p_GetFlowerTemplateById(t_rootNode.p_GetAttribute3("tmp",-1));
		if((t_t_xPos)==-1)
		{
			return null;
		}else{
			if(t_t_Template==null)
			{
				return null;
			}
		}
		// Builds through the normal constructor so graphics and position are set, then overwrites
		// state and counters from the saved attributes.
		t_LoadFlower=new c_TFlower().m_TFlower_new(t_t_Template,t_t_xPos);
		t_LoadFlower.m_CurrentState=t_rootNode.p_GetAttribute3("st",-1);
		if(t_LoadFlower.m_CurrentState==-1)
		{
			return null;
		}
		// Destroyed crops are saved with only four attributes, so nothing else is read for them.
		if(t_LoadFlower.m_CurrentState==3)
		{
			t_LoadFlower.p_DestroyFlower();
		}else{
			// Only the presence of bug matters here, not its value.
			if(t_rootNode.p_GetAttribute3("bug",-1)!=-1)
			{
				t_LoadFlower.m_flBugInfected=true;
			}
			t_LoadFlower.m_flCurrentStep=t_rootNode.p_GetAttribute3("step",0);
			t_LoadFlower.m_flCurrentStepDay=t_rootNode.p_GetAttribute3("step_d",0);
			t_LoadFlower.m_flFactorTotalDry=t_rootNode.p_GetAttribute3("dry_t",0);
			t_LoadFlower.m_flFactorCurrentDry=t_rootNode.p_GetAttribute3("dry_c",0);
			t_LoadFlower.m_flFactorLastWater=t_rootNode.p_GetAttribute3("wat_l",0);
			// grow_sp is only saved when it differs from 1
			t_LoadFlower.m_flCurrentGrowSpeed=t_rootNode.p_GetAttribute3("grow_sp",1);
			t_LoadFlower.m_flDailyWater=t_rootNode.p_GetAttribute3("wat_d",0);
			t_LoadFlower.m_flIgnoreHarvestDay=t_rootNode.p_GetAttribute3("h_ign",0);
			t_LoadFlower.m_flHarvestDay=t_rootNode.p_GetAttribute3("h_day",0);
			t_LoadFlower.m_flHarvestMaximum=t_rootNode.p_GetAttribute3("h_max",0);
			t_LoadFlower.m_flFruitSum=t_rootNode.p_GetAttribute3("fr",0);
			t_LoadFlower.m_flFactorDayBonus=t_rootNode.p_GetAttribute3("b_day",0);
			t_LoadFlower.m_flFactorDaysInfected=t_rootNode.p_GetAttribute3("bug_d",0);
			t_LoadFlower.m_flFactorDayFertilize=t_rootNode.p_GetAttribute3("f_day",0);
			t_LoadFlower.m_flFactorTotalFertilize=t_rootNode.p_GetAttribute3("f_tot",0);
			t_LoadFlower.m_flCurrentBonus=t_rootNode.p_GetAttribute3("b_cur",0);
			t_LoadFlower.m_flCurrentDecrease=t_rootNode.p_GetAttribute3("d_cur",0);
			// Must follow the restore, because the step and state read by p_UpdateStep have only
			// now been set.
			t_LoadFlower.p_UpdateStep();
			t_LoadFlower.p_CheckNotice();
		}
		return t_LoadFlower;
	}
	
	@Override
	public final void p_SetBonus(int t_BonusType,int t_BonusID)
	{
		// Records one received bonus for the current day; p_Reset clears all of them.
		switch(t_BonusType){
		case 1:
			if(this.m_flTemplate.m_flBonusThreeField)
			{
				this.m_flReceivedThreeFieldBonus=true;
			}
			break;
		case 2:
			if(this.m_flTemplate.m_flDecreaseHarvest)
			{
				// The bonus ID itself is stored as a decrease level. p_OnDailyUpdate destroys the
				// crop if it exceeds 3.
				this.m_flReceivedHarvestDecrease=t_BonusID;
			}
			break;
		case 4:
			// Cumulative within a day: two such bonuses add 10 to that day's infection roll.
			this.m_flReceivedBugIncrease+=5;
			break;
		case 3:
			// Each flower ID is recorded once with value 1, and -1 is ignored. Duplicates do not
			// stack.
			if(t_BonusID!=-1)
			{
				if(!this.m_flReceivedFlowerBonus.p_Contains(t_BonusID))
				{
					this.m_flReceivedFlowerBonus.p_Add10(t_BonusID,1);
				}
			}
			break;
		}
	}
	
	/**
	 * Enters the fruiting state. m_flHarvestDay counts fruiting rounds, and is not reset by
	 * regrowing.
	 */
	public final int p_SetFinalStep(int t_FruitNumber)
	{
		this.m_CurrentState=2;
		this.m_flHarvestDay+=1;
		if(t_FruitNumber==-1)
		{
			// On the first round, for example, a harvest sum of 5 with a decrease of 2 gives 3
			// fruit.
			this.m_flFruitSum=this.m_flTemplate.p_GetHarvestSum(this.m_flCurrentBonus)-this.m_flCurrentDecrease;
		}else{
			this.m_flFruitSum=3;
		}
		if(this.m_flHarvestDay==1)
		{
			// The first round fixes the fruit count for every later round and reports it to the
			// simulation. A count of zero or less destroys the crop.
			this.m_flHarvestMaximum=this.m_flFruitSum;
			bb_worlddata.g_GameManager.m_GameSimulation.p_SetFlowerMaxHarvest(this.m_flTemplate.m_ID,this.m_flHarvestMaximum);
			if(this.m_flHarvestMaximum<=0)
			{
				p_DestroyFlower();
				return 0;
			}
		}else{
			this.m_flFruitSum=this.m_flHarvestMaximum;
		}
		if(this.m_flFruitSum>0)
		{
			p_EnableNotice(4,this.m_flFruitSum-1,this.m_ObjectNoticeImage);
			this.m_flCurrentStep=this.m_flTemplate.p_GetFinalStep(this.m_flFruitSum);
			p_UpdateStep();
		}else{
			p_DestroyFlower();
		}
		return 0;
	}
	
	/**
	 * Returns 1 when the step passes the last grow step and the crop switches to fruiting. For
	 * example, with 4 grow steps, moving from step 4 to 5 triggers p_SetFinalStep.
	 */
	public final int p_SetNextStep()
	{
		this.m_flCurrentStepDay=0;
		this.m_flCurrentStep+=1;
		if(this.m_flCurrentStep>this.m_flTemplate.m_flGrowStepCount)
		{
			p_SetFinalStep(-1);
			p_UpdateStep();
			return 1;
		}
		p_UpdateStep();
		return 0;
	}
	
	public final void p_InfectFlower()
	{
		// A fruiting crop cannot be infected.
		if(this.m_CurrentState!=2)
		{
			this.m_flBugInfected=true;
			p_EnableNotice(3,0,0);
		}
	}
	
	@Override
	public final int p_OnDailyUpdate()
	{
		if(this.m_CurrentState==2)
		{
			// A limit of -1 disables neglect. With a limit of 2, the third unharvested day
			// destroys the crop.
			if(this.m_flTemplate.m_flMaxIgnoreHarvest!=-1)
			{
				this.m_flIgnoreHarvestDay+=1;
				if(this.m_flIgnoreHarvestDay>this.m_flTemplate.m_flMaxIgnoreHarvest)
				{
					// Every destruction path in this method increases statistic 4 by 1 before
					// destroying.
					bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(4,1);
					p_DestroyFlower();
					return 0;
				}
			}
		}
		this.m_flCurrentGrowSpeed=1;
		if(this.m_flBugInfected)
		{
			this.m_flFactorDaysInfected+=1;
		}
		// the chance of dying rises with each infected day
		if(this.m_flFactorDaysInfected>0)
		{
			// The roll argument grows 15, 30, 45 over the first three infected days. From day 4
			// destruction is unconditional.
			switch(this.m_flFactorDaysInfected){
			case 1:
				if(c_myRandom.m_RandAnswer(15))
				{
					bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(4,1);
					p_DestroyFlower();
					return 0;
				}
				break;
			case 2:
				if(c_myRandom.m_RandAnswer(30))
				{
					bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(4,1);
					p_DestroyFlower();
					return 0;
				}
				break;
			case 3:
				if(c_myRandom.m_RandAnswer(45))
				{
					bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(4,1);
					p_DestroyFlower();
					return 0;
				}
				break;
			default:
				bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(4,1);
				p_DestroyFlower();
				return 0;
			}
		}
		// Sums the values of every template bonus whose flower ID was received today. For example,
		// received entries worth 1 and 2 add 3.
		if(this.m_flReceivedFlowerBonus!=null)
		{
			this.m_enumUpd=0;
			while(this.m_enumUpd<=this.m_flTemplate.m_flBonusSum-1)
			{
				if(this.m_flReceivedFlowerBonus.p_Contains(this.m_flTemplate.m_flBonusList[this.m_enumUpd].m_BonusFlowerID))
				{
					this.m_flFactorDayBonus+=this.m_flTemplate.m_flBonusList[this.m_enumUpd].m_BonusFlowerVAL;
				}
				this.m_enumUpd+=1;
			}
		}
		if(this.m_flReceivedThreeFieldBonus)
		{
			this.m_flFactorDayBonus+=1;
		}
		// The received level becomes the decrease that p_SetFinalStep subtracts from the first
		// fruit count.
		if(this.m_flReceivedHarvestDecrease>0)
		{
			this.m_flCurrentDecrease=this.m_flReceivedHarvestDecrease;
			if(this.m_flReceivedHarvestDecrease>3)
			{
				bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(4,1);
				p_DestroyFlower();
				return 0;
			}else{
				this.m_flFactorDayBonus-=1;
			}
		}
		// Fertilizer only accumulates while not fruiting.
		if(this.m_flFactorDayFertilize>0)
		{
			if(this.m_CurrentState!=2)
			{
				this.m_flFactorTotalFertilize+=this.m_flFactorDayFertilize;
				if(this.m_flFactorTotalFertilize>this.m_flTemplate.m_flMaxFertilize)
				{
					// over-fertilized: penalty depends on the excess
					switch(this.m_flFactorTotalFertilize-this.m_flTemplate.m_flMaxFertilize){
					case 1:
						this.m_flFactorDayBonus-=1;
						break;
					case 2:
						if(c_myRandom.m_RandAnswer(20))
						{
							bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(4,1);
							p_DestroyFlower();
							return 0;
						}
						break;
					case 3:
						if(c_myRandom.m_RandAnswer(50))
						{
							bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(4,1);
							p_DestroyFlower();
							return 0;
						}
						break;
					default:
						bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(4,1);
						p_DestroyFlower();
						return 0;
					}
					// A crop that survives the switch gets one more roll, sized at ten times the
					// excess; an excess of 1 gives an argument of 10.
					if(c_myRandom.m_RandAnswer((this.m_flFactorTotalFertilize-this.m_flTemplate.m_flMaxFertilize)*10))
					{
						bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(4,1);
						p_DestroyFlower();
						return 0;
					}
				}else{
					// Within the limit, fertilizing adds the template bonus, and it doubles growth
					// speed while the total stays at or under the grow limit.
					if(this.m_flTemplate.m_flFertilizeBonus>0)
					{
						this.m_flFactorDayBonus+=this.m_flTemplate.m_flFertilizeBonus;
					}
					if(this.m_flFactorTotalFertilize<=this.m_flTemplate.m_flMaxFertilizeGrow)
					{
						this.m_flCurrentGrowSpeed=2;
					}
				}
			}
		}
		// Only an upper cap is applied, so penalties can leave the day bonus negative.
		if(this.m_flFactorDayBonus>this.m_flTemplate.m_flMaxDayBonus)
		{
			this.m_flFactorDayBonus=this.m_flTemplate.m_flMaxDayBonus;
		}
		// Only growing crops track water, grow and risk new infection.
		if(this.m_CurrentState==1)
		{
			if(bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.p_IsWatered(this.m_TileObjectX))
			{
				this.m_flFactorLastWater=0;
				this.m_flFactorCurrentDry=0;
			}else{
				this.m_flFactorLastWater+=1;
				this.m_flFactorCurrentDry+=1;
				this.m_flFactorTotalDry+=1;
			}
			// A limit of -1 disables that dry check. Destroying here needs no early return,
			// because the growth branch lies in the else path and state 3 skips the bug roll.
			if(this.m_flTemplate.m_flMaxStepDry!=-1 && this.m_flFactorCurrentDry>=this.m_flTemplate.m_flMaxStepDry)
			{
				bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(4,1);
				p_DestroyFlower();
			}else{
				if(this.m_flTemplate.m_flMaxDry!=-1 && this.m_flFactorTotalDry>=this.m_flTemplate.m_flMaxDry)
				{
					bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(4,1);
					p_DestroyFlower();
				}else{
					// A crop grows only if it was watered today or its template does not need
					// water, and only while uninfected.
					if((this.m_flFactorLastWater==0 || !this.m_flTemplate.m_flNeedWater) && !this.m_flBugInfected)
					{
						// Each pass is one step-day and adds the day bonus. For example, with a
						// grow time of 3, step-day 2 and speed 2, the first pass advances the step
						// and the second starts the new step at day 1.
						for(int t_growUp=1;t_growUp<=this.m_flCurrentGrowSpeed;t_growUp++)
						{
							this.m_flCurrentStepDay+=1;
							if(this.m_flCurrentStepDay>=this.m_flTemplate.m_flGrowStep[this.m_flCurrentStep-1].m_StepGrowTime)
							{
								this.m_flCurrentBonus+=this.m_flFactorDayBonus;
								if(p_SetNextStep()==1)
								{
									// Stops once the crop fruits, so a second pass cannot index
									// the grow-step array past its end.
									break;
								}
							}else{
								this.m_flCurrentBonus+=this.m_flFactorDayBonus;
							}
						}
					}
					if(this.m_CurrentState==1)
					{
						if(!this.m_flBugInfected)
						{
							// The template chance plus today's received increase is rolled only
							// when positive.
							if(this.m_flTemplate.m_flBugChance+this.m_flReceivedBugIncrease>0)
							{
								if(c_myRandom.m_RandAnswer(this.m_flTemplate.m_flBugChance+this.m_flReceivedBugIncrease))
								{
									p_InfectFlower();
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	
	@Override
	public final int p_OnUpdate()
	{
		if(this.m_CurrentTouchAnimation)
		{
			p_UpdateTouchAnimation();
		}
		if(this.m_flAnimated)
		{
			// Map-synced crops read the shared frame for their animation-time slot, so all such
			// crops animate in step.
			if(this.m_flAnimatedWithMap)
			{
				this.m_flCurrentFrame=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_MapAnimationUpdFrm[this.m_flAnimationTime];
			}else{
				if(!this.m_flAnimatedWithMap)
				{
					// Advances one frame per elapsed interval and wraps around. For example, with
					// 3 frames the sequence is 0, 1, 2, 0.
					if(c_myEngine.m_AppTime2-this.m_flCurrentAnimationTime>=this.m_flAnimationTime)
					{
						this.m_flCurrentFrame+=1;
						this.m_flCurrentAnimationTime=c_myEngine.m_AppTime2;
						if(this.m_flCurrentFrame>=this.m_flMaxFrames)
						{
							this.m_flCurrentFrame=0;
						}
					}
				}
			}
		}
		return 0;
	}
	
	/**
	 * Returns the crop to growing at the final step's StepNext, a grow-step index. If StepNext is
	 * -1, the state is left as it is.
	 */
	public final int p_SetReGrow()
	{
		this.m_flCurrentStep=this.m_flTemplate.p_GetFinalStep(0);
		if(this.m_flTemplate.m_flFinalStep[this.m_flCurrentStep-1].m_StepNext!=-1)
		{
			this.m_flCurrentStep=this.m_flTemplate.m_flFinalStep[this.m_flCurrentStep-1].m_StepNext;
			this.m_CurrentState=1;
			this.m_flIgnoreHarvestDay=0;
		}
		return 0;
	}
	
	/**
	 * Takes up to t_fruitSum fruit and returns how many were taken. For example, with 3 fruit and
	 * a request of 5, it returns 3 and leaves none.
	 */
	public final int p_HarvestFlower(int t_fruitSum)
	{
		int t_fruitGet=0;
		if(this.m_flFruitSum>0)
		{
			if(this.m_flFruitSum-t_fruitSum<0)
			{
				t_fruitGet=this.m_flFruitSum;
				this.m_flFruitSum=0;
			}else{
				this.m_flFruitSum-=t_fruitSum;
				t_fruitGet=t_fruitSum;
			}
			this.m_flCurrentStep=this.m_flTemplate.p_GetFinalStep(this.m_flFruitSum);
		}
		if(this.m_flFruitSum<=0)
		{
			p_DisableNotice();
			// Because m_flHarvestDay persists, m_flRegrow limits the number of rounds. With Regrow
			// 2, the first two emptyings regrow and the third destroys; -1 never regrows.
			if(this.m_flTemplate.m_flRegrow==-1 || this.m_flHarvestDay>this.m_flTemplate.m_flRegrow)
			{
				p_DestroyFlower();
			}else{
				p_SetReGrow();
			}
		}else{
			p_EnableNotice(4,this.m_flFruitSum-1,this.m_ObjectNoticeImage);
		}
		// Refreshes graphics for whatever step and state the harvest left behind.
		p_UpdateStep();
		return t_fruitGet;
	}
	
	@Override
	public final int p_OnPlayerAction2(int t_Action,int t_Value)
	{
		switch(t_Action){
		case 8:
			// Fruits immediately. On a first round the count is 3.
			p_SetFinalStep(3);
			break;
		case 12:
			if(t_Value>0)
			{
				// Advances at most t_Value steps, stopping early once the crop fruits.
				for(int t_step=1;t_step<=t_Value && this.m_CurrentState!=2;t_step++)
				{
					p_SetNextStep();
				}
			}
			break;
		case 1:
			return p_HarvestFlower(t_Value);
		case 2:
			// Counts waterings for the day. A second watering, or watering a crop that needs no
			// water, shows the wrong particle.
			this.m_flDailyWater+=1;
			if(this.m_flDailyWater>1 || !this.m_flTemplate.m_flNeedWater)
			{
				bb_gameconfig.g_GameParticle.p_ShowParticle(bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_MapParticle,"par_wrong",this.m_ObjectTopX,this.m_ObjectTopY,0);
			}else{
				bb_gameconfig.g_GameParticle.p_ShowParticle(bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_MapParticle,"par_right",this.m_ObjectTopX,this.m_ObjectTopY,0);
			}
			break;
		case 3:
			bb_gameconfig.g_GameParticle.p_ShowParticle(bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_MapParticle,"par_right",this.m_ObjectTopX,this.m_ObjectTopY,0);
			break;
		case 5:
			bb_gameconfig.g_GameParticle.p_ShowParticle(bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_MapParticle,"par_wrong",this.m_ObjectTopX,this.m_ObjectTopY,0);
			break;
		case 4:
			bb_gameconfig.g_GameParticle.p_ShowParticle(bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_MapParticle,"par_right2",this.m_ObjectTopX,this.m_ObjectTopY,0);
			break;
		case 6:
			if(this.m_CurrentState==1)
			{
				if(this.m_flBugInfected)
				{
					// While growing, this cures infection and its day counter. On a healthy crop
					// it costs one point of accumulated bonus, floored at 0.
					this.m_flBugInfected=false;
					this.m_flFactorDaysInfected=0;
					p_DisableNotice();
					p_OnPlayerAction2(3,0);
				}else{
					this.m_flCurrentBonus-=1;
					if(this.m_flCurrentBonus<0)
					{
						this.m_flCurrentBonus=0;
					}
					p_OnPlayerAction2(5,0);
				}
			}
			break;
		case 7:
			if(this.m_CurrentState==1)
			{
				// Shows the success particle only for the day's first dose when the new total
				// stays within the maximum. The stronger particle appears once the total reaches
				// the fertilize bonus value.
				this.m_flFactorDayFertilize+=1;
				if(this.m_flFactorDayFertilize+this.m_flFactorTotalFertilize<=this.m_flTemplate.m_flMaxFertilize && this.m_flFactorDayFertilize<=1)
				{
					if(this.m_flTemplate.m_flFertilizeBonus<=(this.m_flFactorDayFertilize+this.m_flFactorTotalFertilize))
					{
						p_OnPlayerAction2(4,0);
					}else{
						p_OnPlayerAction2(3,0);
					}
				}else{
					p_OnPlayerAction2(5,0);
				}
			}
			break;
		case 9:
			// Queries that return 1 when the template needs sensing or the growing crop is
			// infected; they return 0 otherwise.
			if(this.m_flTemplate!=null)
			{
				if(this.m_flTemplate.m_flNeedSense)
				{
					return 1;
				}
			}
			break;
		case 10:
			if(this.m_CurrentState==1)
			{
				if(this.m_flBugInfected)
				{
					return 1;
				}
			}
			break;
		case 11:
			if(this.m_CurrentState==1)
			{
				p_InfectFlower();
			}
			break;
		}
		return 0;
	}
	
	@Override
	public final boolean p_HasBonus()
	{
		return this.m_flTemplate.m_flBonusEnabled;
	}
	
	@Override
	public final void p_Reset()
	{
		this.m_flDailyWater=0;
		this.m_flFactorDayBonus=0;
		this.m_flFactorDayFertilize=0;
		this.m_flReceivedBugIncrease=0;
		this.m_flReceivedHarvestDecrease=0;
		this.m_flReceivedThreeFieldBonus=false;
		if(this.m_flReceivedFlowerBonus!=null)
		{
			this.m_flReceivedFlowerBonus.p_Clear();
		}
	}
	
	@Override
	public final int p_GetProduct()
	{
		return this.m_flTemplate.p_GetProductID2();
	}
	
	@Override
	public final int p_GetAction()
	{
		// Reports action 0 while the object is locked, and 8 otherwise.
		if(this.m_ObjectLockAction)
		{
			return 0;
		}else{
			return 8;
		}
	}
	
	@Override
	public final int p_OnRender()
	{
		// Nothing is drawn when the current frame's image ID is 0. Otherwise the fruit overlay and
		// the notice are drawn over the plant, shifted by the map offset.
		if(this.m_flImageID[this.m_flCurrentFrame]!=0)
		{
			bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_flImageID[this.m_flCurrentFrame]],this.m_RenderX-c_TMap.m_MapOffset,this.m_RenderY,0.0f,c_TMap.m_TileScale,c_TMap.m_TileScale,0);
			if(this.m_flFruitImageID!=-1)
			{
				bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_flFruitImageID],this.m_RenderX-c_TMap.m_MapOffset,this.m_RenderY,0.0f,c_TMap.m_TileScale,c_TMap.m_TileScale,0);
			}
			if(this.m_IsObjectNotice)
			{
				bb_gameconfig.g_GameObjectAnimation.p_OnRender4(this.m_ObjectNoticeID,(int)(this.m_ObjectTopX-c_TMap.m_MapOffset),this.m_ObjectTopY,this.m_ObjectNoticeSubValue,this.m_ObjectNoticeSubImage,1.0f,this.m_ObjectNoticeScale);
			}
		}
		return 0;
	}
	
	@Override
	public final String p_OnSave2(c_TSaveGame t_mySave)
	{
		String t_saveData="";
		t_saveData=t_saveData+("<obj t="+String.valueOf('"')+String.valueOf(this.m_ObjectType)+String.valueOf('"'));
		t_saveData=t_saveData+(" x="+String.valueOf('"')+String.valueOf(this.m_TileObjectX)+String.valueOf('"'));
		t_saveData=t_saveData+(" tmp="+String.valueOf('"')+String.valueOf(this.m_TemplateID)+String.valueOf('"'));
		t_saveData=t_saveData+(" st="+String.valueOf('"')+String.valueOf(this.m_CurrentState)+String.valueOf('"'));
		// optional attributes are only written when they differ from their defaults
		if(this.m_CurrentState!=3)
		{
			// step and step_d are always written for live crops. The loader defaults both to 0
			// when they are absent.
			t_saveData=t_saveData+(" step="+String.valueOf('"')+String.valueOf(this.m_flCurrentStep)+String.valueOf('"'));
			t_saveData=t_saveData+(" step_d="+String.valueOf('"')+String.valueOf(this.m_flCurrentStepDay)+String.valueOf('"'));
			if(this.m_flFactorTotalDry!=0)
			{
				t_saveData=t_saveData+(" dry_t="+String.valueOf('"')+String.valueOf(this.m_flFactorTotalDry)+String.valueOf('"'));
			}
			if(this.m_flFactorCurrentDry!=0)
			{
				t_saveData=t_saveData+(" dry_c="+String.valueOf('"')+String.valueOf(this.m_flFactorCurrentDry)+String.valueOf('"'));
			}
			if(this.m_flFactorLastWater!=0)
			{
				t_saveData=t_saveData+(" wat_l="+String.valueOf('"')+String.valueOf(this.m_flFactorLastWater)+String.valueOf('"'));
			}
			if(this.m_flBugInfected)
			{
				// Always written as 1, since m_OnLoad only tests for its presence.
				t_saveData=t_saveData+(" bug="+String.valueOf('"')+String.valueOf(1)+String.valueOf('"'));
			}
			if(this.m_flCurrentGrowSpeed!=1)
			{
				t_saveData=t_saveData+(" grow_sp="+String.valueOf('"')+String.valueOf(this.m_flCurrentGrowSpeed)+String.valueOf('"'));
			}
			if(this.m_flDailyWater!=0)
			{
				t_saveData=t_saveData+(" wat_d="+String.valueOf('"')+String.valueOf(this.m_flDailyWater)+String.valueOf('"'));
			}
			if(this.m_flFactorDayBonus!=0)
			{
				t_saveData=t_saveData+(" b_day="+String.valueOf('"')+String.valueOf(this.m_flFactorDayBonus)+String.valueOf('"'));
			}
			if(this.m_flFactorDaysInfected!=0)
			{
				t_saveData=t_saveData+(" bug_d="+String.valueOf('"')+String.valueOf(this.m_flFactorDaysInfected)+String.valueOf('"'));
			}
			if(this.m_flFactorDayFertilize!=0)
			{
				t_saveData=t_saveData+(" f_day="+String.valueOf('"')+String.valueOf(this.m_flFactorDayFertilize)+String.valueOf('"'));
			}
			if(this.m_flFactorTotalFertilize!=0)
			{
				t_saveData=t_saveData+(" f_tot="+String.valueOf('"')+String.valueOf(this.m_flFactorTotalFertilize)+String.valueOf('"'));
			}
			if(this.m_flCurrentBonus!=0)
			{
				t_saveData=t_saveData+(" b_cur="+String.valueOf('"')+String.valueOf(this.m_flCurrentBonus)+String.valueOf('"'));
			}
			if(this.m_flCurrentDecrease!=0)
			{
				t_saveData=t_saveData+(" d_cur="+String.valueOf('"')+String.valueOf(this.m_flCurrentDecrease)+String.valueOf('"'));
			}
			if(this.m_flIgnoreHarvestDay!=0)
			{
				t_saveData=t_saveData+(" h_ign="+String.valueOf('"')+String.valueOf(this.m_flIgnoreHarvestDay)+String.valueOf('"'));
			}
			if(this.m_flHarvestDay!=0)
			{
				t_saveData=t_saveData+(" h_day="+String.valueOf('"')+String.valueOf(this.m_flHarvestDay)+String.valueOf('"'));
			}
			if(this.m_flHarvestMaximum!=0)
			{
				t_saveData=t_saveData+(" h_max="+String.valueOf('"')+String.valueOf(this.m_flHarvestMaximum)+String.valueOf('"'));
			}
			if(this.m_flFruitSum!=0)
			{
				t_saveData=t_saveData+(" fr="+String.valueOf('"')+String.valueOf(this.m_flFruitSum)+String.valueOf('"'));
			}
		}
		t_saveData=t_saveData+(" />");
		return t_saveData;
	}
}
