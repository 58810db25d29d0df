/*
 * Describes one growth stage of a flower: its images, optional animation timing, root and fruit
 * graphics, grow time and the index of the following stage. Graphic names are resolved to IDs
 * through the global graphics list when they are set, so that list must be loaded before these
 * setters run.
 */
package com.valberen.megafarmer;

class c_TFlowerGrowStep {
	int[] m_StepGraphicID=bb_std_lang.emptyIntArray;
	int m_StepGraphicCount=0;
	boolean m_StepMapTimer=false;
	int m_StepAnimationTime=0;
	int m_StepRootID=-1;
	int m_StepFruitID=-1;
	int m_StepGrowTime=0;
	int m_StepNext=-1;
	public final c_TFlowerGrowStep m_TFlowerGrowStep_new(){
		return this;
	}
	public final boolean p_SetFlowerGraphic(String flowerGFX,int animTime,int mapTime){
		// An empty name is rejected and leaves the stage unchanged.
		if(flowerGFX.compareTo("")==0){
			return false;
		}else{
			String[] flowerGFXparts=bb_std_lang.split(flowerGFX,";");
			// A name without ";" becomes a single static image with animation time -1. A name such
			// as "a;b;c" yields three IDs, kept in order.
			if(bb_std_lang.length(flowerGFXparts)<=1){
				m_StepGraphicCount=1;
				m_StepAnimationTime=-1;
				m_StepGraphicID=(int[])bb_std_lang.resize(m_StepGraphicID,1,int.class);
				m_StepGraphicID[0]=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(flowerGFX);
			}else{
				m_StepGraphicCount=bb_std_lang.length(flowerGFXparts);
				m_StepGraphicID=(int[])bb_std_lang.resize(m_StepGraphicID,m_StepGraphicCount,int.class);
				// An explicit animation time wins over the map time and clears the map-timer flag.
				// When both are -1, the previous timing fields stay as they were.
				if(animTime!=-1){
					m_StepAnimationTime=animTime;
					m_StepMapTimer=false;
				}else{
					if(animTime==-1 && mapTime!=-1){
						m_StepAnimationTime=mapTime;
						m_StepMapTimer=true;
					}
				}
				for(int i=0;i<=m_StepGraphicCount-1;i=i+1){
					m_StepGraphicID[i]=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(flowerGFXparts[i]);
				}
			}
			return true;
		}
	}
	public final boolean p_SetRootGraphic(int rootGFXID){
		m_StepRootID=rootGFXID;
		return true;
	}
	public final boolean p_SetFruitGraphic(String flowerGFX){
		m_StepFruitID=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(flowerGFX);
		return true;
	}
	public final boolean p_SetCondition(int newTime){
		m_StepGrowTime=newTime;
		return false;
	}
	public final void p_SetNextStep2(int newNextStep){
		// -1 is the default, meaning no following stage has been set.
		m_StepNext=newNextStep;
	}
}
