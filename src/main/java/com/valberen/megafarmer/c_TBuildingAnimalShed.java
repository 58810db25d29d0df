/*
 * Runs an animal shed building that holds either chickens or cows. A creation call picks the
 * animal type, then p_Create sizes the animal stock, the capacity figures and the scene pool of
 * animal actors that walk inside the shed. Each animal is tracked three ways that must stay in
 * step: a database record in the game's ware manager, a slot in m_AnimalStock carrying that
 * record's ID, and an actor in m_AnimalPool, with m_AnimalSum counting actors. p_OnDailyUpdate
 * feeds the animals from the shed's food and water stores and applies each animal's result (death,
 * a chick growing into a hen, or a new product), while p_OnUpdate and p_OnRender drive the touch
 * fade of the front image and the product notice. Food, water, product count and shed ID
 * round-trip through p_OnSave2 and p_OnLoadObject.
 */
package com.valberen.megafarmer;

class c_TBuildingAnimalShed extends c_TBuilding{
    int m_AnimalType = 0;//1=chicken,2=cow
    int m_AnimalShedID = 0;
    int m_FactorTidiness = 0;
    int m_FactorWater = 0;
    int m_FactorFood = 0;
    int m_ProductID = 0;
    c_TStock m_AnimalStock = null;
    int m_AnimalMax = 0;//stock max.
    int m_FactorNeedFood = 0;
    int m_FactorNeedWater = 0;
    int m_ProductMax = 0;

    c_TActorScenery m_AnimalPool = null;
    int m_FoodMax = 0;
    int m_WaterMax = 0;
    /**
     * Count of actors handed out by p_CreateAnimal, held below m_AnimalMax there and reset from
     * the stock's reserved slots after each daily update.
     */
    int m_AnimalSum = 0;
    int m_ProductSum = 0;//Egg,Milk
    /**
     * Stock head count taken at the start of each daily update and used to size that day's food
     * and water need.
     */
    int m_FactorAnimalSum = 0;
    public final c_TBuildingAnimalShed m_TBuildingAnimalShed_new() {
        super.m_TBuilding_new();
        return this;
    }
    /**
     * Copies placement and template data, then sizes the shed by m_AnimalType, so the type has to
     * be assigned first, as both create wrappers do; a type other than 1 or 2 leaves m_AnimalStock
     * and m_AnimalPool null and both need factors and maxima at 0.
     */
    public final void p_Create(int x,c_TBuildingTemplate tmp){
        this.m_ObjectType=1;
        this.m_AnimalShedID=c_TObject.m_GetSingleID();
        this.m_TileObjectX=x;
        this.m_TileObjectWidth=tmp.m_BuildingWidth;
        this.m_TemplateID=tmp.m_ID;

        this.m_FactorTidiness=100;
        this.m_FactorWater=0;
        this.m_FactorFood=0;
        this.m_ProductID=tmp.m_BuildingProduceWare;
        this.m_BuildingCurrentStep=1;
        this.m_BuildingMaxStep=tmp.m_BuildingStepCount;
        this.m_BuildingAction=tmp.m_tmpBuildingAction;

        // Horizontal centre of the footprint: start tile in pixels plus half the width; with
        // TileSize 32, TileSizeHalf 16, x 4 and width 3 this gives 128+48=176.
        this.m_RenderX=(this.m_TileObjectX*c_TMap.m_TileSize)+(this.m_TileObjectWidth*c_TMap.m_TileSizeHalf);
        this.m_RenderY=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine;
        this.m_ObjectTopX=(this.m_TileObjectX*c_TMap.m_TileSize)+((this.m_TileObjectWidth*c_TMap.m_TileSize)/2);
        this.m_ObjectTopY=(int)(bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine+(tmp.m_NoticeOffsetY*c_TMap.m_TileScale));
        // Build steps count from 1 while the template's step array counts from 0, hence the -1.
        this.m_RenderImage=tmp.m_BuildingStep[this.m_BuildingCurrentStep-1].m_buildingBackImage;
        this.m_RenderFrontID=tmp.m_BuildingStep[this.m_BuildingCurrentStep-1].m_buildingFrontImage;

        this.m_BuildingRenderFront=true;
        this.m_CurrentTouchAlpha=1.0f;
        this.m_BuildingHasFront=true;
        //Create Animal stock
        if(this.m_AnimalType==1){//chicken house
            this.m_AnimalStock=c_TStock.m_CreateStock(5,5,1,"","");
            this.m_AnimalMax=5;
            this.m_FactorNeedFood=2;
            this.m_FactorNeedWater=1;
            this.m_ProductMax=5;

            this.m_AnimalPool=new c_TActorScenery().m_TActorScenery_new(c_TMap.m_TileSize,5,1);
            // Chickens walk within the footprint inset by 12 scaled pixels on each side; the cow
            // shed below uses the full width.
            this.m_AnimalPool.p_SetSceneEndBorder((int)(this.m_TileObjectX*c_TMap.m_TileSize+(12.0f *c_TMap.m_TileScale)),(int)((this.m_TileObjectX+this.m_TileObjectWidth)*c_TMap.m_TileSize-(12.0f *c_TMap.m_TileScale)));
            this.m_AnimalPool.p_CreateActingArray(7);
            this.m_AnimalPool.p_Enable();
        }else if(this.m_AnimalType==2){//cow shed
            this.m_AnimalStock=c_TStock.m_CreateStock(3,3,1,"","");
            this.m_AnimalMax=3;
            this.m_FactorNeedFood=3;
            this.m_FactorNeedWater=2;
            this.m_ProductMax=3;
            
            this.m_AnimalPool=new c_TActorScenery().m_TActorScenery_new(c_TMap.m_TileSize,3,1);
            this.m_AnimalPool.p_SetSceneEndBorder(this.m_TileObjectX*c_TMap.m_TileSize,(this.m_TileObjectX+this.m_TileObjectWidth)*c_TMap.m_TileSize);
            this.m_AnimalPool.p_CreateActingArray(4);
            this.m_AnimalPool.p_Enable();
        }
        // Stores hold two days of full-house demand: a chicken house gets 2*5*2=20 food and
        // 1*5*2=10 water, a cow shed 3*3*2=18 food and 2*3*2=12 water.
        this.m_FoodMax=this.m_FactorNeedFood*this.m_AnimalMax*2;
        this.m_WaterMax=this.m_FactorNeedWater*this.m_AnimalMax*2;
    }
    /**
     * Sets the fading-front flag and the type before p_Create, which reads the type; the animal
     * argument, not the method name, decides which sizing is used.
     */
    public final void p_CreateChickenHouse(int x,c_TBuildingTemplate tmp,int animal){
        this.m_BuildingAnimateFront=true;
        this.m_AnimalType=animal;
        this.p_Create(x,tmp);//work for create CowShed also.
    }
    /**
     * Same order as the chicken wrapper, but the front image stays static and never fades on
     * touch.
     */
    public final void p_CreateCowShed(int x,c_TBuildingTemplate tmp,int animal){
        this.m_BuildingAnimateFront=false;
        this.m_AnimalType=animal;
        this.p_Create(x,tmp);
    }
    public final int p_OnUpdate(){
        if(this.m_BuildingAnimateFront==true){//can touch
            if(this.m_CurrentTouchAnimation==true){
                this.p_UpdateTouchAnimation();
                if(this.m_CurrentTouched==true){
                    // While the shed is touched open the chicken ambience follows the animal
                    // count, and the front fades out as progress rises; otherwise it fades back
                    // in, and at alpha 0 it is skipped in rendering.
                    bb_gamesound.g_UpdateChickenAtmo(this.m_AnimalSum);
                    this.m_CurrentTouchAlpha=1.0f-this.m_CurrentTouchProgress;
                }else{
                    this.m_CurrentTouchAlpha=this.m_CurrentTouchProgress;
                }
                if(this.m_CurrentTouchAlpha<=0.0f){
                    this.m_BuildingRenderFront=false;
                }else{
                    this.m_BuildingRenderFront=true;
                }
            }
        }
        this.m_AnimalPool.p_OnUpdate();
        // The notice is toggled only when its state has to change, so it is not re-enabled on
        // every frame while products wait.
        if(this.m_ProductSum>0){
            if(this.m_IsObjectNotice==false){
                this.p_EnableNotice(1,0,0);
            }
        }else{
            if(this.m_IsObjectNotice==true){
                this.p_DisableNotice();
            }
        }
        return 0;
    }
    /**
     * Returns null when the shed is full. When there is room the count rises before the actor is
     * built: for chickens subType 1 gives a hen and 3 a chick, each with its own graphic and frame
     * numbers, while for cows subType is ignored.
     */
    public final c_TActor p_CreateAnimal(int id,int subType){
        c_TActor newAnimal=null;
        if(this.m_AnimalSum<this.m_AnimalMax){
            this.m_AnimalSum+=1;
            if(this.m_AnimalType==1){
                int type=subType;
                if(type==1){
                    newAnimal=(c_TChicken.m_CreateChicken(id,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("hen_stand_a"),23,24,25));
                }else if(type==3){
                    newAnimal=(c_TChicken.m_CreateChicken(id,c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("chick_stand_a"),26,27,28));
                }
            }else if(this.m_AnimalType==2){
                newAnimal=(c_TCow.m_CreateCow(id));
            }
        }
        return newAnimal;
    }

    public final int p_OnDailyUpdate(){
        c_TStockList stockList = this.m_AnimalStock.p_GetStockList();
        this.m_FactorAnimalSum=stockList.m_Sum;
        // Share of today's need covered by the stores, food here and water next; with 3 chickens
        // and 4 food the need is 2*3=6 and the factor 0.67. Both factors are capped at 1 below.
        float tempFactor1=this.m_FactorFood/((float)this.m_FactorNeedFood*this.m_FactorAnimalSum);
        float tempFactor2=this.m_FactorWater/((float)this.m_FactorNeedWater*this.m_FactorAnimalSum);
        // A full ration is subtracted from the store; a short one empties it, so with 4 food and
        // need 6 the store drops to 0 and the animals get factor 0.67. With no animals the divisor
        // is 0: a positive store gives Infinity and loses nothing, while an empty one gives NaN
        // and takes the else branch.
        if(tempFactor1>=1.0f){
            this.m_FactorFood-=(this.m_FactorNeedFood*this.m_FactorAnimalSum);
            tempFactor1=1.0f;
        }else{
            this.m_FactorFood=0;
        }
        if(tempFactor2>=1.0f){
            this.m_FactorWater-=(this.m_FactorNeedWater*this.m_FactorAnimalSum);
            tempFactor2=1.0f;
        }else{
            this.m_FactorWater=0;
        }

        if(stockList.m_Sum>0){
            // Index i serves both as the WareData index and as the 1-based slot i+1. The list is
            // walked from the end, as removing a slot moves the last one into its place.
            for (int i=stockList.m_Sum - 1; i >= 0; i = i - 1) {
                c_TDatabaseAnimal tempAnimal = bb_worlddata.g_GameManager.m_GameWareManager.p_GetAnimalDB(stockList.m_WareData[i]);
                if(tempAnimal!=null){
                    // The water factor is passed before the food factor; the returned code selects
                    // one of the branches below, and any other code changes nothing here.
                    int result = tempAnimal.p_OnDailyUpdate2(this.m_FactorAnimalSum, tempFactor2, tempFactor1);

                    if(result==-1){//die
                        // Actor and stock slot are dropped only after the database record was
                        // removed, keeping the three records in step; stat 10 counts the death.
                        if(bb_worlddata.g_GameManager.m_GameWareManager.p_RemoveAnimal(stockList.m_WareData[i])==true){
                            this.m_AnimalPool.p_RemoveActorFromActingArray(stockList.m_WareData[i]);
                            this.m_AnimalStock.p_RemoveWareFromSlot(i+1,1);
                            bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(10,1);
                        }
                    }else if(result==10){//becomes hen
                        // Growing up applies only in a chicken house; the slot keeps its position
                        // and record ID while its ware becomes the hen ware.
                        if(this.m_AnimalType==1){
                            int searchHenID=bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareID("animal_hen");
                            if(searchHenID!=-1){
                                this.m_AnimalStock.m_listSlotWareID[i]=searchHenID;
                                this.m_AnimalPool.p_RemoveActorFromActingArray(stockList.m_WareData[i]);
                                // Lowering the count first lets p_CreateAnimal, which raises it
                                // again, pass its capacity check for the replacement hen built
                                // with subType 1.
                                this.m_AnimalSum-=1;
                                // Drops the chick's list entries before the hen's actor takes its
                                // slot.
                                this.m_AnimalPool.p_OnUpdate();
                                this.m_AnimalPool.p_AddActorWithActingArray(this.p_CreateAnimal(stockList.m_WareData[i],1));
                            }
                        }
                    }else if(result==1){//ProductSum + 1
                        // Stats 8 and 9 count the product even when the stored sum is already at
                        // m_ProductMax and gets clamped back.
                        this.m_ProductSum+=1;//Egg,Milk.
                        bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(8,1);
                        bb_worlddata.g_GameManager.m_GameSimulation.p_IncreaseStat(9,1);
                        if(this.m_ProductSum>this.m_ProductMax){
                            this.m_ProductSum=this.m_ProductMax;
                        }
                    }

                }
            }
            // Resyncs the actor count with the stock after deaths and growth changed it during the
            // loop.
            this.m_AnimalSum=this.m_AnimalStock.m_SlotReserved;
        }
        if(stockList.m_Sum>0){

        }
        return 0;
    }
    public final int p_GetCount(int value){
        return 0;
    }
    public final int p_OnPlayerAction2(int action,int value){

        if(action==200){//Open Shed Stock
            bb_worlddata.g_GameManager.p_OpenAnimalShed(this);
        }else if(action==201){//place animal
            // Only chick placement is checked against capacity here; hens and cows rely on
            // p_CreateAnimal returning null when the shed is full, and the else branch below then
            // removes the record just created.
            if(value==1 || value==2 || (value==3 && this.m_AnimalSum<this.m_AnimalMax) ){
                int crAnimalID=-1;
                int crWareID=0;//hen=71,chick=70,cow=72
                if(value==1){
                    crAnimalID=bb_worlddata.g_GameManager.m_GameWareManager.p_CreateChickenLife(48,false);
                    crWareID=71;
                }else if(value==3){
                    crAnimalID=bb_worlddata.g_GameManager.m_GameWareManager.p_CreateChickenLife(1,false);
                    crWareID=70;
                }else if(value==2){
                    crAnimalID=bb_worlddata.g_GameManager.m_GameWareManager.p_CreateCowLife();
                    crWareID=72;
                }
                if(crAnimalID!=-1){
                    c_TDatabaseAnimal crAnimal=bb_worlddata.g_GameManager.m_GameWareManager.p_GetAnimal(crAnimalID);
                    crAnimal.p_SetShedID(this.m_AnimalShedID);
                    // The subtype comes from the ware template, so a hen or chick actor results
                    // only when those templates carry subtypes 1 and 3.
                    c_TActor getAnimal=this.p_CreateAnimal(crAnimalID,bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareTemplateById(crWareID).m_WareSubType);
                    if(getAnimal!=null){
                        this.m_AnimalStock.p_AddWare(crWareID,1,crAnimalID);
                        this.m_AnimalPool.p_AddActorWithActingArray(getAnimal);
                    }else{
                        bb_worlddata.g_GameManager.m_GameWareManager.p_RemoveAnimal(crAnimalID);
                    }
                }
            }
        }
        return 0;
    }
    public final int p_OnGetShedID(){
        return this.m_AnimalShedID;
    }
    /**
     * Takes an existing record when its type matches the shed, both its ware and record IDs are
     * set and the stock can add exactly one more. Ware 70 maps to chick subtype 3, 71 to hen
     * subtype 1 and any other ware to -1, which yields an actor only in a cow shed. Returns -1 on
     * every path.
     */
    public final int p_OnReceiveAnimal(c_TDatabaseAnimal animal){
        if(animal!=null){
            if(this.m_AnimalType==animal.p_GetType()){//Chicken or Cow
                int wareID=animal.p_GetAnimalWareID();

                if(wareID!=-1 && animal.m_dbID!=-1){
                    if(this.m_AnimalStock.p_GetAddableSum(wareID,1)==1){
                        c_TActor getAnimal=null;
                        if(wareID==70){
                            getAnimal=this.p_CreateAnimal(animal.m_dbID,3);
                        }else if(wareID==71){
                            getAnimal=this.p_CreateAnimal(animal.m_dbID,1);
                        }else{
                            getAnimal=this.p_CreateAnimal(animal.m_dbID,-1);
                        }
                        // Stock and pool gain the animal only when an actor was made, so a refused
                        // animal leaves both unchanged.
                        if(getAnimal!=null){
                            this.m_AnimalStock.p_AddWare(wareID,1,animal.m_dbID);
                            this.m_AnimalPool.p_AddActorWithActingArray(getAnimal);
                        }
                    }
                }
            }
        }
        return -1;
    }

    public final int p_OnRender(){
        if(this.m_ObjectHidden==false){
            // Draw order sets the layering: back image, then animals, then the front image over
            // them, then the notice, each shifted by the map scroll offset.
            bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_RenderImage], this.m_RenderX - c_TMap.m_MapOffset, this.m_RenderY, 0, c_TMap.m_TileScale, c_TMap.m_TileScale, 0);
            this.m_AnimalPool.p_OnRender();
            if(this.m_BuildingRenderFront==true){
                if(this.m_BuildingAnimateFront==true){
                    bb_graphics2.g_SetAlpha(this.m_CurrentTouchAlpha);
                    bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_RenderFrontID], this.m_RenderX - c_TMap.m_MapOffset, this.m_RenderY, 0, c_TMap.m_TileScale, c_TMap.m_TileScale, 0);
                    // Alpha is reset so that later draws are not faded.
                    bb_graphics2.g_SetAlpha(1.0f);
                }else{
                    bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_RenderFrontID], this.m_RenderX - c_TMap.m_MapOffset, this.m_RenderY, 0, c_TMap.m_TileScale, c_TMap.m_TileScale, 0);
                }
            }
            if (this.m_IsObjectNotice == true) {
                bb_gameconfig.g_GameObjectAnimation.p_OnRender4(this.m_ObjectNoticeID, (int)(this.m_ObjectTopX - c_TMap.m_MapOffset), this.m_ObjectTopY, this.m_ObjectNoticeSubValue, this.m_ObjectNoticeSubImage, 1.0f, 1.0f);

            }
        }
        return 0;
    }
    public final String p_OnSave2(c_TSaveGame saveGame){
        // Writes one self-closing element whose attribute values are wrapped in character 34, the
        // double quote.
        return "<obj t=" + String.valueOf((char)(34)) + String.valueOf(this.m_ObjectType) + String.valueOf((char)(34)) + " tmp=" + String.valueOf((char)(34)) + String.valueOf(this.m_TemplateID) + String.valueOf((char)(34)) + " x=" + String.valueOf((char)(34)) + String.valueOf(this.m_TileObjectX) + String.valueOf((char)(34)) + " shedid=" + String.valueOf((char)(34)) + String.valueOf(this.m_AnimalShedID) + String.valueOf((char)(34)) + " animalshed=" + String.valueOf((char)(34)) + String.valueOf(this.m_AnimalType) + String.valueOf((char)(34)) + " food=" + String.valueOf((char)(34)) + String.valueOf(this.m_FactorFood) + String.valueOf((char)(34)) + " water=" + String.valueOf((char)(34)) + String.valueOf(this.m_FactorWater) + String.valueOf((char)(34)) + " productsum=" + String.valueOf((char)(34)) + String.valueOf(this.m_ProductSum) + String.valueOf((char)(34)) + " />";
    }
    /**
     * Restores only shed ID, food, water and product count; type, template and x from the same
     * element are not read here. A missing shed ID keeps the one set at creation, missing counters
     * default to 0, and a null node returns -1 with nothing changed.
     */
    public final int p_OnLoadObject(c_XMLNode node){
        int result=-1;
        if(node!=null){
            int readShedID=node.p_GetAttribute3("shedid",-1);
            if(readShedID!=-1){
                this.m_AnimalShedID=readShedID;
            }
            this.m_FactorFood=node.p_GetAttribute3("food",0);
            this.m_FactorWater=node.p_GetAttribute3("water",0);
            this.m_ProductSum=node.p_GetAttribute3("productsum",0);
            result=0;
        }
        return result;
    }
    public final int p_GetMaxFood(){
        return this.m_FoodMax;
    }
    public final int p_GetMaxWater(){
        return this.m_WaterMax;
    }
    public final int p_GetMaxProductSum(){
        return this.m_ProductMax;
    }
    public final int p_GetCurrentFood(){
        return this.m_FactorFood;
    }
    public final int p_GetCurrentWater(){
        return this.m_FactorWater;
    }
    public final int p_GetCurrentProductSum(){
        return this.m_ProductSum;
    }
    /**
     * This and the two image lookups below return null for any type other than 1 or 2.
     */
    public final c_Image p_GetAnimalTakeProductImage(){
        if(this.m_AnimalType==1){
            return c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("action_take_egg");
        }else if(this.m_AnimalType==2){
            return c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("action_take_milk");
        }
        return null;
    }
    public final c_Image p_GetShedImage(){
        if(this.m_AnimalType==1){
            return c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("symbol_henhouse_1");
        }else if(this.m_AnimalType==2){
            return c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("symbol_cowshed");
        }
        return null;
    }
    public final c_Image p_GetAnimalImage(){
        if(this.m_AnimalType==1){
            return c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("animal_hen");
        }else if(this.m_AnimalType==2){
            return c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphic("animal_cow");
        }
        return null;
    }
}
