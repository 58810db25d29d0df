/*
 * Runs a production place's queue of product slots. p_StartProduction appends waiting slots up to
 * a fixed capacity, p_OnUpdate lets only the first waiting or running slot advance at a time, and
 * p_OnDailyUpdate carries leftover time from a finished slot into the next one. Filled slots sit
 * from index 0 with no gaps, m_pSlotRunning counts them, and p_RemoveSlot shifts later slots down
 * to keep it so. p_OnSave writes each filled slot and the stock as XML lines, which p_OnLoad reads
 * back one node per call, and p_GetSlotList turns the slots into display rows.
 */
package com.valberen.megafarmer;

class c_TProduction extends Object{
	/**
	 * Sets the capacity and resizes the slot array to it; entries at or beyond m_pSlotRunning stay
	 * unused until p_StartProduction or p_OnLoad fills them.
	 */
	public final void p_CreateSlots(int trg)
	{
		this.m_pSlotCount = trg;
		this.m_pSlot = (c_TProductionSlot[])bb_std_lang.resize(this.m_pSlot,this.m_pSlotCount,c_TProductionSlot.class);
	}
	int m_productionPlace=-1;
	c_TStock m_productionStock=null;
	/**
	 * Binds the production to a place type and gives it its own stock and a capacity of three
	 * slots.
	 */
	public final c_TProduction m_TProduction_new(int productionType){
		this.m_productionPlace=productionType;
		this.m_productionStock=c_TStock.m_CreateStock(4,4,6,"","");
		this.p_CreateSlots(3);
		int place=this.m_productionPlace;
		return this;
	}
	public final c_TProduction m_TProduction_new2(){
		return this;
	}
	/**
	 * Capacity of m_pSlot; the filled entries are always at indices 0 to m_pSlotRunning-1.
	 */
	int m_pSlotCount=0;
	c_TProductionSlot[] m_pSlot=new c_TProductionSlot[0];
	/**
	 * Result of the last p_OnUpdate call.
	 */
	int m_pCount=0;
	/**
	 * True until one slot has had its turn in the current pass; a cleared flag stops any other
	 * slot from starting or advancing in that pass.
	 */
	boolean m_pUpdate=false;
	/**
	 * Gives at most one slot its turn per call. The first slot found waiting (state 1) or running
	 * (state 2) is started or advanced and clears m_pUpdate, later running slots are put back to
	 * waiting, and finished slots (state 3) are counted. Returns the number of finished slots,
	 * including one that finishes in this call. Example: states 3, 2, 1 count slot 0, advance slot
	 * 1 (a count of 2 if it finishes) and leave slot 2 waiting, so the next waiting slot starts
	 * only on a later call.
	 */
	public final int p_OnUpdate(){
		this.m_pCount=0;
		this.m_pUpdate=true;
		if(this.m_pSlotRunning>0){
			for(this.m_pEnum=0;this.m_pEnum<=this.m_pSlotRunning-1;this.m_pEnum++){
				if(this.m_pSlot[this.m_pEnum].m_ProductionState==1 && this.m_pUpdate){
					this.m_pUpdate=false;
					// Started with no carried-over time; it is not advanced in this call, so it
					// cannot count as finished here.
					this.m_pSlot[this.m_pEnum].p_Start(0);
				}else{
					if(this.m_pSlot[this.m_pEnum].m_ProductionState==2 && this.m_pUpdate){
						this.m_pUpdate=false;
						//Update slot - count it if it has just finished
						if(this.m_pSlot[this.m_pEnum].p_OnUpdate()==1){
							this.m_pCount+=1;
						}
					}else{
						if(this.m_pSlot[this.m_pEnum].m_ProductionState==2){
							//Another slot is already active, set this one back to waiting
							this.m_pSlot[this.m_pEnum].m_ProductionState=1;
						}else{
							//Normal update, but this slot has finished
							if(this.m_pSlot[this.m_pEnum].m_ProductionState==3){
								this.m_pCount+=1;
							}
						}
					}
				}
			}
		}
		return this.m_pCount;
	}
	/**
	 * Advances running slots at the day boundary and goes on past slots that are not running (the
	 * slot returns -1), as p_OnUpdate does. When a slot finishes, its overshoot is handed to the
	 * next slot, which is started and advanced in the same pass. One long day can therefore finish
	 * several slots in a row. Always returns 0.
	 */
	public final int p_OnDailyUpdate(){
		int check=0;
		this.m_pUpdate=true;
		if(this.m_pSlotRunning>0){
			for(this.m_pEnum=0;this.m_pEnum<=this.m_pSlotRunning-1;this.m_pEnum++){
				// -1 means not running, 0 means running but unfinished (its progress is banked in
				// m_ProgressDayAddition), and 1 means it has just finished.
				check=this.m_pSlot[this.m_pEnum].p_OnDailyUpdate();
				if(check==-1){
					continue;
				}
				if(check==1){
					// A finish after m_pUpdate was cleared ends the pass; this means an earlier
					// finish in the pass made no hand-off.
					if(!this.m_pUpdate){
						return 0;
					}
					this.m_pUpdate=false;
					//When it is done, check for new produces and start if possible
					if(this.m_pSlot[this.m_pEnum].m_ProductionState==3 && this.m_pEnum+1<=this.m_pSlotRunning-1){
						// The rest time backdates the next slot's start. A duration of 100 reached
						// at 130 leaves 30, so the next slot begins already 30 in.
						this.m_pSlot[this.m_pEnum+1].p_Start(this.m_pSlot[this.m_pEnum].m_produceRestTime);
						// Re-arming the flag lets the next slot's own finish be handled when the
						// loop reaches it.
						this.m_pUpdate=true;
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Builds one self-closing p element with id slot for each filled slot, each on its own line
	 * indented by three tabs; the attribute names match those p_OnLoad reads.
	 */
	public final String p_OnSave(){
		String trg="";
		String xmlslot="";
		if(this.m_pSlotRunning>0){
			for(int i=0;i<=this.m_pSlotRunning-1;i++){
				xmlslot="";
				xmlslot+="st="+String.valueOf('"')+String.valueOf(this.m_pSlot[i].m_ProductionState)+String.valueOf('"');
				xmlslot+=" p_daystart="+String.valueOf('"')+String.valueOf(this.m_pSlot[i].m_ProductionStartDay)+String.valueOf('"');
				xmlslot+=" p_dayelapsed="+String.valueOf('"')+String.valueOf(this.m_pSlot[i].m_ProductionStartElapsed)+String.valueOf('"');
				xmlslot+=" p_dayadd="+String.valueOf('"')+String.valueOf(this.m_pSlot[i].m_ProgressDayAddition)+String.valueOf('"');
				xmlslot+=" p_dur="+String.valueOf('"')+String.valueOf(this.m_pSlot[i].m_ProductionDuration)+String.valueOf('"');
				xmlslot+=" p_ware="+String.valueOf('"')+String.valueOf(this.m_pSlot[i].m_WareID)+String.valueOf('"');
				xmlslot+=" p_waresum="+String.valueOf('"')+String.valueOf(this.m_pSlot[i].m_WareSum)+String.valueOf('"');
				// p_taken is left out when it is zero; p_OnLoad defaults it to 0, so the value
				// still round-trips.
				if(this.m_pSlot[i].m_WareTaken!=0){
					xmlslot+=" p_taken="+String.valueOf('"')+String.valueOf(this.m_pSlot[i].m_WareTaken)+String.valueOf('"');
				}
				xmlslot="<p id="+String.valueOf('"')+"slot"+String.valueOf('"')+" "+xmlslot+" />";
				trg+=String.valueOf('\t')+String.valueOf('\t')+String.valueOf('\t')+xmlslot+String.valueOf('\n');
			}
		}
		// The stock is appended only when its free-slot count is not 4, as a p element with id
		// stock at the same indent.
		if(this.m_productionStock.p_GetFreeSlots()!=4){
			trg+=this.m_productionStock.p_OnSave3("","p","id="+String.valueOf('"')+"stock"+String.valueOf('"'),String.valueOf('\t')+String.valueOf('\t')+String.valueOf('\t'));
		}
		return trg;
	}
	/**
	 * Restores one saved slot per call into the next free index; nodes beyond capacity are
	 * ignored. Missing attributes fall back to the waiting state and zero values. m_currentTime is
	 * not stored: a running slot recomputes it on its next update from the start day, the start
	 * elapsed time and the day addition.
	 */
	public final void p_OnLoad(c_XMLNode getNode){
		if(this.m_pSlotRunning<this.m_pSlotCount){
			this.m_pSlot[this.m_pSlotRunning]=new c_TProductionSlot().m_TProductionSlot_new();
			this.m_pSlot[this.m_pSlotRunning].m_ProductionState=getNode.p_GetAttribute3("st",1);
			this.m_pSlot[this.m_pSlotRunning].m_ProductionStartDay=getNode.p_GetAttribute3("p_daystart",0);
			this.m_pSlot[this.m_pSlotRunning].m_ProductionStartElapsed=getNode.p_GetAttribute3("p_dayelapsed",0);
			this.m_pSlot[this.m_pSlotRunning].m_ProductionDuration=getNode.p_GetAttribute3("p_dur",0);
			this.m_pSlot[this.m_pSlotRunning].m_ProgressDayAddition=getNode.p_GetAttribute3("p_dayadd",0);
			this.m_pSlot[this.m_pSlotRunning].m_WareID=getNode.p_GetAttribute3("p_ware",0);
			this.m_pSlot[this.m_pSlotRunning].m_WareSum=getNode.p_GetAttribute3("p_waresum",0);
			this.m_pSlot[this.m_pSlotRunning].m_WareTaken=getNode.p_GetAttribute3("p_taken",0);
			this.m_pSlotRunning+=1;
		}
	}
	/**
	 * Returns one row for every capacity slot, not just the filled ones. Filled slots get layout 3
	 * with the ware's name and icon; the rest get layout 1, marked empty with an add prompt.
	 */
	public final c_TListData[] p_GetSlotList(){
		c_TListData[] trg=new c_TListData[0];
		trg=(c_TListData[])bb_std_lang.resize(trg,this.m_pSlotCount,c_TListData.class);
		this.m_pEnum=0;
		for(;this.m_pEnum<this.m_pSlotCount;this.m_pEnum++){
			trg[this.m_pEnum]=new c_TListData().m_TListData_new();
			trg[this.m_pEnum].m_productActionIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_do");
			if(this.m_pEnum<this.m_pSlotRunning){
				trg[this.m_pEnum].m_productLayout=3;
				trg[this.m_pEnum].m_name=bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareName(this.m_pSlot[this.m_pEnum].m_WareID);
				trg[this.m_pEnum].m_productIcon=bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareIcon(this.m_pSlot[this.m_pEnum].m_WareID);
				int bsw_var=this.m_pSlot[this.m_pEnum].m_ProductionState;
				// Finished: shows what is left to take out of the total, so a sum of 5 with 2
				// taken gives 3/5.
				if(bsw_var==3){
					trg[this.m_pEnum].m_progressRange=this.m_pSlot[this.m_pEnum].m_WareSum;
					trg[this.m_pEnum].m_progressVal=this.m_pSlot[this.m_pEnum].m_WareSum-this.m_pSlot[this.m_pEnum].m_WareTaken;
					trg[this.m_pEnum].m_progressTxt=String.valueOf(trg[this.m_pEnum].m_progressVal)+"/"+String.valueOf(trg[this.m_pEnum].m_progressRange);
					trg[this.m_pEnum].m_nameIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_arrow_ok");
					trg[this.m_pEnum].m_productLine2Icon=trg[this.m_pEnum].m_nameIcon;
					trg[this.m_pEnum].m_productLine2=bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_ready","");
					trg[this.m_pEnum].m_progressImg=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_progress_green");
				}else{
					// Running: the percentage comes from p_GetProgress and is truncated by the int
					// cast, so 30 of 120 gives 25 %. The second line shows the remaining time.
					if(bsw_var==2){
						trg[this.m_pEnum].m_progressRange=100;
						trg[this.m_pEnum].m_progressVal=(int)(100.0f*this.m_pSlot[this.m_pEnum].p_GetProgress());
						trg[this.m_pEnum].m_progressTxt=String.valueOf(trg[this.m_pEnum].m_progressVal)+" %";
						trg[this.m_pEnum].m_nameIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_running");
						trg[this.m_pEnum].m_productLine2Icon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_clock");
						trg[this.m_pEnum].m_productLine2=this.m_pSlot[this.m_pEnum].p_GetRestTime();
						trg[this.m_pEnum].m_btnLocked=true;
						trg[this.m_pEnum].m_progressImg=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_progress_orange");
					}else{
						// Waiting: zero progress, with the wait text used for both the progress
						// text and the second line. Only states 1 and 2 set m_btnLocked.
						if(bsw_var==1){
							trg[this.m_pEnum].m_progressRange=100;
							trg[this.m_pEnum].m_progressVal=0;
							trg[this.m_pEnum].m_progressTxt=bb_gameconfig.g_GameEngine.p_GetWord("game","str_common_wait","");
							trg[this.m_pEnum].m_nameIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_wait");
							trg[this.m_pEnum].m_productLine2Icon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_clock");
							trg[this.m_pEnum].m_productLine2=trg[this.m_pEnum].m_progressTxt;
							trg[this.m_pEnum].m_btnLocked=true;
							trg[this.m_pEnum].m_progressImg=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_progress_orange");
						}
					}
				}
			}else{
				trg[this.m_pEnum].m_productLayout=1;
				trg[this.m_pEnum].m_name=bb_gameconfig.g_GameEngine.p_GetWord("game","str_slotempty","");
				trg[this.m_pEnum].m_productIcon=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("gui_symbol_slot");
				trg[this.m_pEnum].m_productLine3=bb_gameconfig.g_GameEngine.p_GetWord("game","str_production_add","");
			}
		}
		return trg;
	}
	/**
	 * True only for indices of filled slots. p_GetProductSum and p_GetProductID use the same
	 * bounds and return -1 outside them.
	 */
	public final boolean p_IsSlot(int id){
		boolean result=false;
		if(id>=0 && id<this.m_pSlotRunning){
			result=true;
		}
		return result;
	}
	public final int p_GetProductSum(int id){
		int trg=-1;
		if(id>=0 && id<this.m_pSlotRunning){
			trg=this.m_pSlot[id].p_GetProductSum2();
		}
		return trg;
	}
	public final int p_GetProductID(int id){
		int trg=-1;
		if(id>=0 && id<this.m_pSlotRunning){
			trg=this.m_pSlot[id].m_WareID;
		}
		return trg;
	}
	/**
	 * Loop counter stored on the object and shared by p_OnUpdate, p_OnDailyUpdate, p_GetSlotList
	 * and p_RemoveSlot. After a call, its value is wherever that method's loop stopped.
	 */
	int m_pEnum=0;
	/**
	 * Closes the gap by shifting each later slot down one index and nulling the old last entry.
	 * Example: with three filled slots, removing 0 moves slot 1 to 0 and slot 2 to 1, clears index
	 * 2 and leaves two running. Negative or unfilled ids change nothing.
	 */
	public final void p_RemoveSlot(int id){
		if(this.m_pSlotRunning<=0 || id>=this.m_pSlotRunning){
		}else{
			if(id>=0){
				if(this.m_pSlotRunning>1){
					for(this.m_pEnum=id;this.m_pEnum<=this.m_pSlotRunning-1;this.m_pEnum++){
						if(this.m_pEnum==this.m_pSlotRunning-1){
							this.m_pSlot[this.m_pEnum]=null;
						}else{
							this.m_pSlot[this.m_pEnum]=this.m_pSlot[this.m_pEnum+1];
						}
					}
				}else{
					this.m_pSlot[0]=null;
				}
				this.m_pSlotRunning-=1;
			}
		}
	}
	/**
	 * Out-of-range slot indices are ignored; the amount is passed to the slot unchanged.
	 */
	public final void p_TakeProductFromSlot(int selectedSlot,int sum){
		if(selectedSlot>=0 && selectedSlot<this.m_pSlotRunning){
			this.m_pSlot[selectedSlot].p_TakeProduct(sum);
		}
	}
	int m_pSlotRunning=0;
	/**
	 * Appends a slot in the waiting state (the slot's default) with the recipe's duration, ware
	 * and amount; it starts only when p_OnUpdate reaches it. The stock is reset with false first.
	 * Nothing happens if the recipe is null or every slot is filled.
	 */
	public final void p_StartProduction(c_TRecipeTemplate tmp){
		if(tmp!=null){
			if(this.m_pSlotRunning<this.m_pSlotCount){
				this.m_productionStock.p_ResetStock(false);
				this.m_pSlot[this.m_pSlotRunning]=new c_TProductionSlot().m_TProductionSlot_new();
				this.m_pSlot[this.m_pSlotRunning].m_ProductionDuration=tmp.m_recipeDuration;
				this.m_pSlot[this.m_pSlotRunning].m_WareID=tmp.m_recipeProduce;
				this.m_pSlot[this.m_pSlotRunning].m_WareSum=tmp.m_recipeProduceSum;
				this.m_pSlot[this.m_pSlotRunning].m_ProgressDayAddition=0;
				this.m_pSlotRunning+=1;
			}
		}
	}
}
