package com.valberen.megafarmer;

class c_TMap {
    static int m_MapBorderLeft;
    static int m_MapBorderRight;
    static int m_MapBorderTileLeft;
    static int m_MapBorderTileRight;
    static int m_MapHeight;
    static int m_MapHeightPx;
    static float m_MapOffset;
    static float m_MapOffsetFactor;
    static float m_MapOffsetPercent;
    static boolean m_MapSizeCalced;
    static int m_MapWidth;
    static int m_MapWidthPx;
    static float m_TileFactor;
    static float m_TileScale;
    static int m_TileSize;
    static int m_TileSizeHalf;

    int m_MapObjectCount=0;
    c_TObject[] m_MapObjectList=new c_TObject[0];
    // Sum of Vehicles on the Map
    int m_MapVehicleSum=0;
    // the Vehicle Array with all elements on the Map
    c_TVehicle[] m_MapVehiclePool=new c_TVehicle[0];
    /**
     * Each entry is 0 for an empty field or a 1-based index into m_MapObjectList. An object of
     * width 3 at tile 5 writes the same value into fields 5, 6 and 7. p_RemoveMapObject,
     * p_MoveBuilding, p_GetBuildingList and the update and render loops all rely on this encoding.
     */
    int[] m_MapObject=bb_std_lang.emptyIntArray;
    int[][] m_MapArray=new int[0][];
    int[] m_MapWatered=bb_std_lang.emptyIntArray;
    int m_BackgroundRenderLine=0;
    c_TActor m_CurrentActor=null;
    // used to speed up Calculations while Using the Map, those Ints are set before any Drawing or Touching
    int m_updX=0;
    int m_updY=0;
    int[] m_MapSurface=bb_std_lang.emptyIntArray;
    int[] m_MapRoot=bb_std_lang.emptyIntArray;
    // List of Weedstate on the Map
    int[] m_MapWeed=bb_std_lang.emptyIntArray;
    int m_LastBirdGenerated=0;
    c_myParticleLayer m_MapParticle=null;
    int m_BackgroundSizeX=0;
    int m_BackgroundSizeY=0;
    float m_BackgroundFactorX=0.0f;
    float m_BackgroundFactorY=0.0f;
    int m_BackgroundRenderToY=0;
    int m_BackgroundXMax=0;
    int[][] m_MapObjectNeighbor=new int[0][];
    boolean[] m_MapObjectFlower=bb_std_lang.emptyBoolArray;
    int[][] m_BackgroundArray=new int[0][];
    int m_MapSceneryQuadHeight=0;
    int m_MapWaterDefault=0;
    int m_MapQuadSize=0;
    int m_MapQuadMax=0;
    int m_MapRenderY=0;
    int m_MapRenderSurface=0;
    c_TBackGround m_MapBackground=null;
    c_TActorScenery m_MapScenery=null;
    int m_MapBackgroundLayerCount=0;
    c_TBackgroundLayer[] m_MapBackgroundLayer=new c_TBackgroundLayer[0];
    int m_MapCurrentSize=0;
    int m_MapAnimationUpdSum=0;
    int[] m_MapAnimationUpdTime=bb_std_lang.emptyIntArray;
    int[] m_MapAnimationUpdDuration=bb_std_lang.emptyIntArray;
    int[] m_MapAnimationUpdFrm=bb_std_lang.emptyIntArray;
    int[] m_MapAnimationUpdMaxFrm=bb_std_lang.emptyIntArray;
    c_IntMap2 m_BuildingList=new c_IntMap2().m_IntMap_new();
    int[] m_TileUpdates=bb_std_lang.emptyIntArray;
    int m_TileUpdateCount=0;
    float m_FilterAlpha=0.15f;
    int m_MapRenderX=0;
    int m_MapRenderFromX=0;
    int m_MapRenderToX=0;
    int m_BackgroundRenderFromX=0;
    int m_BackgroundRenderToX=0;
    int m_LastUpdateID=0;
    int m_GenerateNextBirdTime=1000;


    // Function to Find the Position of a Vehicle
    // if it is currently on the Map, the Position is returned
    // if it is not found, -1 is returned
    public final int p_IsVehicleOnPos(int tileX)
    {
        if (m_MapVehicleSum>0) {
            for ( int n=0;n<=(m_MapVehicleSum-1);n++ ) {
                // Returns the pool index of the first vehicle whose tractor tile matches.
                if (m_MapVehiclePool[n].m_tractorTileX==tileX) return n;
            }
        }
        return -1;
    }

    // Function to return the Object on a Position
    // NULL is returned if no Object exists on this Field
    public final c_TObject p_GetMapObject(int pos)
    {
        if (pos>=0 && pos<=(m_MapWidth-1) && m_MapObject[pos]!=0) return m_MapObjectList[m_MapObject[pos]-1];
        return null; // no Object found
    }

    // Function to return the Block Type of the Field
    public final int p_GetMapType(int tileX)
    {
        if (tileX>=0 && tileX<=(m_MapWidth-1)) {
            // The top-layer value is 1-based and must not be 0 here.
            return bb_worlddata.g_GameManager.m_GameTileset.m_TileList[(m_MapArray[tileX][0]-1)].m_blockType;
        }
        return -1;
    }

    // Function to Find out if this Tile is watered
    // true if Earth is watered
    public final boolean p_IsWatered(int tileX)
    {
        if (tileX>=0 && tileX<=(m_MapWidth-1)) {
            return (m_MapWatered[tileX]>0);
        }
        return false;
    }

    // Function to Lock All Objects on this Map
    public final void p_LockAllMapObject()
    {
        if (m_MapObjectCount>0) {
            for ( int lock=0;lock<=(m_MapObjectCount-1);lock++ ) {
                m_MapObjectList[lock].m_ObjectLockAction=true;
            }
        }
        if (bb_worlddata.g_GameManager!=null) bb_worlddata.g_GameManager.m_GameWorld.p_UpdateActionButton();
    }


    // Function for Searching an Building Object on this Map
    // The first Building with this Template is returned
    // NULL is returned if no Building is found
    public final c_TObject p_SearchBuilding(int buildingID)
    {
        if (m_MapObjectCount>0) {
            for ( int searchB=0;searchB<=(m_MapObjectCount-1);searchB++ ) {
                if (m_MapObjectList[searchB].m_ObjectType==1) {
                    if (m_MapObjectList[searchB].m_TemplateID==buildingID) return m_MapObjectList[searchB];
                }
            }
        }
        return null;
    }

    // Function to Add an Object on this Map
    // the Parameter Tile X is Used to Set the Position of the Object
    // the Parameter Field Count is Used to Set the Width of the Object
    // true is Returned if the Adding of the Object was successfull
    public final boolean p_AddMapObject(c_TObject obj,int tileX,int fieldCount)
    {
        if (obj!=null) {
            m_MapObjectCount+=1;
            m_MapObjectList=(c_TObject[])bb_std_lang.resize(m_MapObjectList,m_MapObjectCount,c_TObject.class);
            // The stored value is the new count, which is the object's 1-based index. Fields are
            // overwritten without a check, so callers use p_CanAddMapObject first where overlap
            // matters.
            m_MapObjectList[m_MapObjectCount-1]=obj;

            for ( int updTile=tileX;updTile<=(tileX+fieldCount-1);updTile++ ) {
                m_MapObject[updTile]=m_MapObjectCount;
            }
            return true;
        }
        return false;
    }

    // Function to Unlock All Objects on this Map
    public final void p_UnlockAllMapObject()
    {
        if (m_MapObjectCount>0) {
            for ( int lock=0;lock<=(m_MapObjectCount-1);lock++ ) {
                m_MapObjectList[lock].m_ObjectLockAction=false;
            }
        }
        if (bb_worlddata.g_GameManager!=null) bb_worlddata.g_GameManager.m_GameWorld.p_UpdateActionButton();
    }

    // Function to Set a Connection to the Player
    // the Map scrolls along with this Actor
    public final void p_SetActor(c_TActor actor)
    {
        // null is ignored, so once an actor is set it can only be replaced.
        if (actor!=null) m_CurrentActor=actor;
    }

    // Function to Handle Map Saving
    public final String p_OnSaveMap()
    {
        String saveMap=String.valueOf('\t')+"<data id="+String.valueOf('"')+"map"+String.valueOf('"')+" width="+String.valueOf('"')+String.valueOf(m_MapWidth)+String.valueOf('"')+" height="+String.valueOf('"')+String.valueOf(m_MapHeight)+String.valueOf('"')+" >"+String.valueOf('\n');
        String bufferMap,bufferID;
        for ( int enumSave=1;enumSave<=6;enumSave++ ) {
            bufferMap="";
            bufferID="";

            int kind=enumSave;
            if (kind==1) {
                bufferID="maparray";
                // Three layers are written per column, column by column, with a comma before every
                // value except the very first. This gives m_MapWidth*3 values, which p_OnLoad
                // reads back in groups of three.
                for ( m_updX=0;m_updX<=(m_MapWidth-1);m_updX++ ) {
                    for ( m_updY=0;m_updY<=2;m_updY++ ) {
                        if (m_updX==0 && m_updY==0)
                            bufferMap=bufferMap+String.valueOf(m_MapArray[m_updX][m_updY]);
                        else
                            bufferMap=bufferMap+","+String.valueOf(m_MapArray[m_updX][m_updY]);
                    }
                }
            } else if (kind==2) {
                bufferID="surface";
                for ( m_updX=0;m_updX<=(m_MapWidth-1);m_updX++ ) {
                    if (m_updX==0)
                        bufferMap=String.valueOf(m_MapSurface[m_updX]);
                    else
                        bufferMap=bufferMap+","+String.valueOf(m_MapSurface[m_updX]);

                }
            } else if (kind==3) {
                bufferID="root";
                for ( m_updX=0;m_updX<=(m_MapWidth-1);m_updX++ ) {
                    if (m_updX==0)
                        bufferMap=String.valueOf(m_MapRoot[m_updX]);
                    else
                        bufferMap=bufferMap+","+String.valueOf(m_MapRoot[m_updX]);
                }
            } else if (kind==4) {
                bufferID="water";
                for ( m_updX=0;m_updX<=(m_MapWidth-1);m_updX++ ) {
                    if (m_updX==0)
                        bufferMap=String.valueOf(m_MapWatered[m_updX]);
                    else
                        bufferMap=bufferMap+","+String.valueOf(m_MapWatered[m_updX]);
                }
            } else if (kind==5) {
                bufferID="weed";
                for ( m_updX=0;m_updX<=(m_MapWidth-1);m_updX++ ) {
                    if (m_updX==0)
                        bufferMap=String.valueOf(m_MapWeed[m_updX]);
                    else
                        bufferMap=bufferMap+","+String.valueOf(m_MapWeed[m_updX]);
                }
            } else if (kind==6) {
                bufferID="";
                // A vehicle section is written only when vehicles exist. Otherwise bufferID stays
                // empty and the check below omits the element entirely.
                if (m_MapVehicleSum>0) {
                    bufferID="vehicle";
                    bufferMap=bufferMap+String.valueOf('\n');
                    for ( m_updY=0;m_updY<=(m_MapVehicleSum-1);m_updY++ ) {
                        bufferMap=bufferMap+String.valueOf('\t')+String.valueOf('\t')+String.valueOf('\t')+m_MapVehiclePool[m_updY].p_OnSave()+String.valueOf('\n');
                    }
                    bufferMap=bufferMap+String.valueOf('\t')+String.valueOf('\t');
                }
            }

            if (bufferID.compareTo("")!=0) {
                saveMap=saveMap+String.valueOf('\t')+String.valueOf('\t')+"<mapdata id="+String.valueOf('"')+bufferID+String.valueOf('"')+">"+bufferMap+"</mapdata>"+String.valueOf('\n');
            }
        }
        saveMap=saveMap+String.valueOf('\t')+"</data>"+String.valueOf('\n');
        return saveMap;
    }

    // Function to Handle Map Object Saving
    public final String p_OnSaveObject(c_TSaveGame saveGame)
    {
        // The "sum" attribute holds the object count minus one. p_OnLoadObject does not read it;
        // it loads until the children run out.
        String saveObject=String.valueOf('\t')+"<data id="+String.valueOf('"')+"mapobject"+String.valueOf('"')+" gen_id="+String.valueOf('"')+String.valueOf(c_TObject.m_IDGenerator)+String.valueOf('"')+" sum="+String.valueOf('"')+String.valueOf(m_MapObjectCount-1)+String.valueOf('"')+">"+String.valueOf('\n');
        if (m_MapObjectCount>0) {
            for ( m_updX=0;m_updX<=(m_MapObjectCount-1);m_updX++ ) {
                saveObject=saveObject+String.valueOf('\t')+String.valueOf('\t')+m_MapObjectList[m_updX].p_OnSave2(saveGame)+String.valueOf('\n');
            }
        }
        saveObject=saveObject+String.valueOf('\t')+"</data>"+String.valueOf('\n');
        return saveObject;
    }

    // Function to Initialize the Map
    public final c_TMap m_TMap_new()
    {
        m_LastBirdGenerated=c_myEngine.m_AppTime2;
        m_MapParticle=(new c_myParticleLayer()).m_myParticleLayer_new(50,0);
        return this;
    }

    // Function to Add a Background Layer for the Sky of the Map
    public final int p_AddBackgroundLayer(c_TBackgroundLayer layer)
    {
        if (layer!=null) {
            m_MapBackgroundLayerCount+=1;
            m_MapBackgroundLayer=(c_TBackgroundLayer[])bb_std_lang.resize(m_MapBackgroundLayer,m_MapBackgroundLayerCount,c_TBackgroundLayer.class);
            m_MapBackgroundLayer[m_MapBackgroundLayerCount-1]=layer;
        }
        return 0;
    }

    // Function to Expand the Map to a new Border
    public final void p_ExpandMap(int newSize)
    {
        m_MapCurrentSize=newSize;
        // The size is clamped to the range 1 to m_MapQuadMax.
        if (m_MapCurrentSize>m_MapQuadMax) m_MapCurrentSize=m_MapQuadMax;
        if (m_MapCurrentSize<1) m_MapCurrentSize=1;

        m_MapBorderLeft=0;
        // Example: 3 quads of 10 tiles at TileSize 64 give a right border of 1920 px and border
        // tile 29.
        m_MapBorderRight=((m_MapCurrentSize*m_MapQuadSize)*m_TileSize);
        m_MapBorderTileLeft=0;
        m_MapBorderTileRight=((m_MapBorderRight/m_TileSize)-1);
        if (m_MapBorderTileLeft<0) m_MapBorderTileLeft=0;
        if (m_MapBorderTileRight>=m_MapWidth) m_MapBorderTileRight=m_MapWidth-1;
        m_MapScenery.p_SetSceneEndBorder(m_MapBorderLeft,m_MapBorderRight);
    }

    // Function to Add a Frame Cycle for shared Map Animations
    public final void p_AddMapAnimationUpdateCycle(int frmSum,int frmTime)
    {
        m_MapAnimationUpdSum+=1;
        m_MapAnimationUpdTime=(int[])bb_std_lang.resize(m_MapAnimationUpdTime,m_MapAnimationUpdSum,Integer.TYPE);
        m_MapAnimationUpdDuration=(int[])bb_std_lang.resize(m_MapAnimationUpdDuration,m_MapAnimationUpdSum,Integer.TYPE);
        m_MapAnimationUpdFrm=(int[])bb_std_lang.resize(m_MapAnimationUpdFrm,m_MapAnimationUpdSum,Integer.TYPE);
        m_MapAnimationUpdMaxFrm=(int[])bb_std_lang.resize(m_MapAnimationUpdMaxFrm,m_MapAnimationUpdSum,Integer.TYPE);
        m_MapAnimationUpdTime[m_MapAnimationUpdSum-1]=c_myEngine.m_AppTime2;
        m_MapAnimationUpdFrm[m_MapAnimationUpdSum-1]=0;
        m_MapAnimationUpdMaxFrm[m_MapAnimationUpdSum-1]=frmSum;
        m_MapAnimationUpdDuration[m_MapAnimationUpdSum-1]=frmTime;
    }

    // Function to Create the Map
    // Render Lines and Map Borders are set from the Map Size and the Screen Size
    public final void p_CreateMap(int worldMapWidth,int worldMapQuad,int worldMapQuadStart)
    {
        int resteH;

        // set the Tiles of Background
        // the Background has 3 Rows of Backgroundtiles
        m_BackgroundSizeX=((int)(( (float)382 * m_TileScale)));
        m_BackgroundSizeY=((int)(( (float)190 * m_TileScale)));

        m_BackgroundFactorX=1.0f/(float)m_BackgroundSizeX;
        m_BackgroundFactorY=1.0f/(float)m_BackgroundSizeY;

        // Example with TileScale 1.0, TileSize 64 and ResY 720: the sky tiles are 382x190 px and
        // the render line is 720-192=528. 528/190 truncates to 2, and the remainder of 148 raises
        // it to 3 rows, which makes this a ceiling division.
        m_BackgroundRenderLine=c_myEngine.m_ResY-(m_TileSize*3);
        m_BackgroundRenderToY=((int)(( (float)m_BackgroundRenderLine * m_BackgroundFactorY)));
        resteH=m_BackgroundRenderLine-(m_BackgroundRenderToY*m_BackgroundSizeY);
        if (resteH>0) m_BackgroundRenderToY+=1;

        // initialize the map with all needed information for the User Interface
        m_MapWidth=worldMapWidth;
        m_MapHeight=3;
        m_MapWidthPx=(m_MapWidth*m_TileSize);
        m_MapHeightPx=(m_MapHeight*m_TileSize);
        // This is the number of background columns needed to cover the map width, rounded up.
        m_BackgroundXMax=((int)(float)Math.ceil((float)m_MapWidthPx/m_BackgroundSizeX));

        // The Map Array contains the Tile Layers of each Field
        m_MapArray=bb_myengine.g_InArr2D(m_MapWidth,m_MapHeight);
        m_MapSurface=(int[])bb_std_lang.resize(m_MapSurface,m_MapWidth,Integer.TYPE);
        m_MapRoot=(int[])bb_std_lang.resize(m_MapRoot,m_MapWidth,Integer.TYPE);
        m_MapWatered=(int[])bb_std_lang.resize(m_MapWatered,m_MapWidth,Integer.TYPE);
        m_MapObject=(int[])bb_std_lang.resize(m_MapObject,m_MapWidth,Integer.TYPE);
        m_MapObjectNeighbor=bb_myengine.g_InArr2D(m_MapWidth,2);
        m_MapObjectFlower=(boolean[])bb_std_lang.resize(m_MapObjectFlower,m_MapWidth,Boolean.TYPE);
        m_MapWeed=(int[])bb_std_lang.resize(m_MapWeed,m_MapWidth,Integer.TYPE);

        // The Background Array contains the Background Tiles for each of the 3 Rows
        m_BackgroundArray=bb_myengine.g_InArr2D(m_BackgroundXMax,3);

        // Example: (528-128)/3 gives 133 px, the height unit p_AddBird uses for flight bands.
        m_MapSceneryQuadHeight=((m_BackgroundRenderLine-(m_TileSize*2))/3);
        m_MapWaterDefault=bb_worlddata.g_GameManager.m_GameTileset.p_GetTileByType(8,0);

        // This Parameters are used to set how the map is Shared and Displayed while Game play
        m_MapQuadSize=worldMapQuad;
        // This is integer division, so a trailing part of the map narrower than one quad can never
        // be unlocked.
        m_MapQuadMax=(m_MapWidth/m_MapQuadSize);

        // Example with ResY 720 and TileSize 64: the top earth row sits at 720-192+32=560, and the
        // surface row one tile above at 496.
        m_MapRenderY=(c_myEngine.m_ResY-(m_MapHeight*m_TileSize))+m_TileSizeHalf;
        m_MapRenderSurface=((c_myEngine.m_ResY-(m_MapHeight*m_TileSize))+m_TileSizeHalf)-m_TileSize;

        // The scenery must exist before p_ExpandMap, which passes the new border to it.
        m_MapBackground=(new c_TBackGround()).m_TBackGround_new(this);
        m_MapScenery=(new c_TActorScenery()).m_TActorScenery_new((m_TileSize*2),100,10);
        p_AddBackgroundLayer((new c_TSun()).m_TSun_new(this));
        p_AddBackgroundLayer((new c_THill()).m_THill_new(this,-40.0f,"hill_1"));
        p_AddBackgroundLayer((new c_THill()).m_THill_new(this,-20.0f,"hill_2"));

        p_ExpandMap(worldMapQuadStart);
        p_AddMapAnimationUpdateCycle(4,350);
    }

    // Function to Handle Tile/Object Events while Player is walking through Map
    // the ID of a newly reached Object is returned, lastID is kept while the Player stays on the same Object
    // otherwise -1 is returned
    public final int p_PlayerWalkEvent(int tileLeaveX,int tileReachX,int lastID)
    {
        // -1 for either tile means there is no tile on that side. leaveID and reachID are 0-based
        // list indices.
        int leaveID,reachID;
        leaveID=-1;
        reachID=-1;

        if (tileLeaveX!=-1) leaveID=(m_MapObject[tileLeaveX]-1);
        if (tileReachX!=-1) reachID=(m_MapObject[tileReachX]-1);

        // Staying on the same object returns lastID. Leaving calls p_OnPlayerLeave only for the
        // object last reported. A newly reached object is touched and returned, but one equal to
        // lastID is neither touched nor returned. Example: with lastID 3, walking from object 3
        // onto empty ground calls leave on 3 and returns -1.
        if (leaveID!=reachID) {
            // Call OnPlayerLeave of Object on this Position
            if (leaveID!=-1) {
                if (leaveID==lastID) {
                    m_MapObjectList[leaveID].p_OnPlayerLeave();
                }
            }

            // Perhaps a new Object is reached
            // Call OnPlayerTouch of Object for this Position
            if (reachID!=-1) {
                if (reachID!=lastID) {
                    m_MapObjectList[reachID].p_OnPlayerTouch();
                } else {
                    reachID=-1;
                }
            }
        } else {
            reachID=lastID;
        }
        return reachID;
    }

    public final boolean p_CanAddMapObject(int tileX,int fieldCount)
    {
        // Allow to Add an Map Object if the Range is not Occupied

        boolean canAddObject;
        canAddObject=false;
        // Check Map Range
        if (tileX>=0 && (tileX+fieldCount-1)<=(m_MapWidth-1)) {
            for ( m_updX=tileX;m_updX<=(tileX+fieldCount-1);m_updX++ ) {
                // Returns false at the first occupied field.
                if (m_MapObject[m_updX]>0) return canAddObject;
            }
            canAddObject=true;
        }
        return canAddObject;
    }

    // Function to Add a Building and Place this Object on this Map
    // true is Returned if the Add Action was successfull
    public final boolean p_AddBuilding(int tileX,String buildingID,int buildingStep,boolean report)
    {
        boolean addedSuccessful;
        addedSuccessful=false;

        if (tileX>=0 && tileX<m_MapWidth) {
            // Fetch Building Template from GameTemplate
            c_TBuildingTemplate template;
            template=bb_worlddata.g_GameManager.m_GameTemplate.p_GetBuildingTemplate(buildingID);

            if (template==null) {
                bb_std_lang.print("not found");
            } else {
                if (p_CanAddMapObject(tileX,template.m_BuildingWidth)) {
                    // Create a new Building with this Template
                    c_TBuilding building;
                    building=c_TBuilding.m_CreateBuilding(tileX,template);

                    // Map Object for Building is prepared
                    if (building!=null) {
                        // Unlock the Achievement of this Building if reporting is requested
                        if (report) {
                            // The achievement is unlocked only when reporting is requested and the
                            // template names one.
                            if (template.m_BuildingAchievement.compareTo("")!=0) {
                                c_TGameScoreSystem.m_UnlockAchievement(template.m_BuildingAchievement);
                            }
                        }

                        // Add one Building of this Type to the Map Statuslist
                        if (m_BuildingList.p_Contains(template.m_ID)) {
                            int count=m_BuildingList.p_Get2(template.m_ID);
                            m_BuildingList.p_Remove4(template.m_ID);
                            count+=1;
                            m_BuildingList.p_Add10(template.m_ID,count);
                        } else {
                            m_BuildingList.p_Add10(template.m_ID,1);
                        }

                        // Upgrade the Building to this Level
                        if (buildingStep!=-1) building.p_UpgradeToLevel(buildingStep);

                        // Add the Building Object to the Map
                        p_AddMapObject(building,tileX,template.m_BuildingWidth);

                        addedSuccessful=true;
                    }
                }
            }
        }
        return addedSuccessful;
    }


    // Function to Place an 'Root' (Rest of an removed Plant) on this Map
    public final void p_SetEarthRoot(int tileX,int tileID)
    {
        if (tileX>=0 && tileX<=(m_MapWidth-1)) {
            m_MapRoot[tileX]=bb_worlddata.g_GameManager.m_GameTileset.p_GetTile(tileID);
        }
    }

    // Function to Search for Neighbors on the Map
    // From the given Position the connected Flowers are searched to the Left and to the Right
    public final int p_UpdateNeighborFromPos(int tileX)
    {
        int maxNeighbor;
        int searchL,searchH;

        // Out-of-range positions are ignored, so p_RemoveFlower can pass tileX-1 and tileX+1 at
        // the map edges. If the given tile holds no flower, both searches stop at once and the
        // tile gets (0,0).
        if (tileX>=0 && tileX<=(m_MapWidth-1)) {
            searchL=tileX;
            searchH=tileX;

            // search for neighbors on the left
            for ( m_updX=tileX;m_updX>=0;m_updX+=-1 ) {
                if (m_MapObjectFlower[m_updX]) {
                    searchL=m_updX;
                } else {
                    break;
                }
            }

            // search for neighbors on the right
            for ( m_updX=tileX;m_updX<=(m_MapWidth-1);m_updX+=1 ) {
                if (m_MapObjectFlower[m_updX]) {
                    searchH=m_updX;
                } else {
                    break;
                }
            }

            // Update the Map Neighbor Integer with the searched Values
            maxNeighbor=searchH-searchL;
            // Each field of the flower run records its distance to the run's left end in [0] and
            // to its right end in [1]. Example: flowers on tiles 3 to 5 give tile 3 (0,2), tile 4
            // (1,1) and tile 5 (2,0).
            for ( m_updX=0;m_updX<=maxNeighbor;m_updX+=1 ) {
                m_MapObjectNeighbor[m_updX+searchL][0]=m_updX;
                m_MapObjectNeighbor[searchH-m_updX][1]=m_updX;
            }
        }
        return 0;
    }

    // Function for Refresh Particle of Mapobjects
    // Check: Positive if perfect Flower
    // Check: Neutral if Good Flower
    public final int p_CheckFlowerBonus(int tileX)
    {
        int checkFrom,checkTo;
        int particleKind = 0;

        // Get the neighbors of Found Objects
        checkFrom=tileX-m_MapObjectNeighbor[tileX][0];
        checkTo=tileX+m_MapObjectNeighbor[tileX][1];
        // The range is the whole run containing the tile, clamped to the current map border. Only
        // fields within 2 tiles are compared by relationship, and the tile itself always gets the
        // neutral particle. Every field in the run must hold a map object, because its list index
        // is read without a check.
        if (checkFrom<m_MapBorderTileLeft) checkFrom=m_MapBorderTileLeft;
        if (checkTo>m_MapBorderTileRight) checkTo=m_MapBorderTileRight;

        for ( m_updX=checkFrom;m_updX<=checkTo;m_updX++ ) {
            particleKind=0;

            // if there are more than two Neighbors in this Row,
            // the Bonus is removed
            if ((m_MapObjectNeighbor[tileX][0]+m_MapObjectNeighbor[tileX][1])>2) {
                particleKind=-1;
            } else {
                int currentDistance=tileX-m_updX;
                if (currentDistance<0) currentDistance*=-1;

                if (currentDistance>0 && currentDistance<=2) {
                    // Fetch the Relationship between the two Objects
                    int relation=bb_worlddata.g_GameManager.m_GameTemplate.m_tmpFlowerRelationship.p_GetValue3( m_MapObjectList[m_MapObject[tileX]-1].m_RelationID, m_MapObjectList[m_MapObject[m_updX]-1].m_RelationID,0);

                    // Positive Flower -> perfectBonus
                    // Neutral Flower -> goodBonus
                    // Negative Flower -> removeBonus
                    if (relation==1) {
                        particleKind=2;
                    } else if (relation==0) {
                        particleKind=1;
                    } else if (relation==-1) {
                        particleKind=-1;
                    }
                } else if (currentDistance==0) {
                    particleKind=1;
                }
            }

            // Handle Particles
            if (particleKind!=0) {
                int particleKind2=particleKind;
                if (particleKind2==2) {
                    m_MapObjectList[m_MapObject[m_updX]-1].p_OnPlayerAction2(4,0);
                } else if (particleKind2==1) {
                    m_MapObjectList[m_MapObject[m_updX]-1].p_OnPlayerAction2(3,0);
                } else if (particleKind2==-1) {
                    m_MapObjectList[m_MapObject[m_updX]-1].p_OnPlayerAction2(5,0);
                }
            }
        }
        return 0;
    }

    // Function to Add a Flower and Place this Object on this Map
    // true is Returned if a Flower Template was found for the free Field
    public final boolean p_AddFlower(int tileX,int flowerId)
    {
        boolean addedSuccessful;
        addedSuccessful=false;

        if (tileX>=0 && tileX<m_MapWidth) {

            if (p_CanAddMapObject(tileX,1)) {
                // Fetch Flower Template from GameTemplate
                c_TFlowerTemplate flowerTemplate;
                flowerTemplate=bb_worlddata.g_GameManager.m_GameTemplate.p_GetFlowerTemplateById(flowerId);

                if (flowerTemplate!=null) {
                    // Create a new Flower with this Template
                    c_TFlower flower;
                    flower=(new c_TFlower()).m_TFlower_new(flowerTemplate,tileX);

                    // Add the Flower Object to the Map
                    if (p_AddMapObject(flower,tileX,1)) {
                        m_MapObjectFlower[tileX]=true;
                        p_UpdateNeighborFromPos(tileX);
                        p_CheckFlowerBonus(tileX);
                    }
                    addedSuccessful=true;
                }
            }
        }
        return addedSuccessful;
    }

    // Function to Place Water on this Map
    public final void p_SetWater(int tileX)
    {
        if (tileX>=0 && tileX<=(m_MapWidth-1)) {
            if (m_MapObjectFlower[tileX] && m_MapObject[tileX]>0) {
                // Flowers are notified before the field is marked watered.
                m_MapObjectList[m_MapObject[tileX]-1].p_OnPlayerAction2(2,0);
            }
            m_MapWatered[tileX]=m_MapWaterDefault;
        }
    }


    // Function to Remove a Building from this Map
    // The Map Statuslist of Buildings is Updated
    public final boolean p_RemoveBuilding(int tileX)
    {
        boolean removedSuccessful;
        removedSuccessful=true;

        // Returns true whenever tileX is inside the map, even if no building stood there.
        if (tileX>=0 && tileX<m_MapWidth) {
            if (m_MapObject[tileX]!=0) {
                if (m_MapObjectList[m_MapObject[tileX]-1].m_ObjectType==1) {
                    // The count is decremented by removing and re-adding the entry, and the entry
                    // is dropped instead when the count would reach 0.
                    if (m_BuildingList.p_Contains(m_MapObjectList[m_MapObject[tileX]-1].m_TemplateID)) {
                        int count=m_BuildingList.p_Get2(m_MapObjectList[m_MapObject[tileX]-1].m_TemplateID);

                        // if more than one Building of this Type is Available,
                        // update the Map Statuslist
                        // otherwise remove this from Statuslist
                        if (count<=1) {
                            m_BuildingList.p_Remove4(m_MapObjectList[m_MapObject[tileX]-1].m_TemplateID);
                        } else {
                            m_BuildingList.p_Remove4(m_MapObjectList[m_MapObject[tileX]-1].m_TemplateID);
                            m_BuildingList.p_Add10(m_MapObjectList[m_MapObject[tileX]-1].m_TemplateID,count-1);
                        }
                    }
                    p_RemoveMapObject(tileX);
                }

            }
        } else {
            removedSuccessful=false;
        }
        return removedSuccessful;
    }

    // Function to Move a Map Object in this Map
    public final boolean p_MoveBuilding(int oldBuildingX,int newBuildingX,int length)
    {
        boolean movedSuccessful;
        movedSuccessful=true;

        // oldBuildingX must lie inside the map, and so must newBuildingX+length-1. The list index
        // stays the same; only the field table is rewritten. Clearing scans the whole map, so
        // every field of the old position is freed whatever its width.
        if (m_MapObject[oldBuildingX]!=0) {
            if (m_MapObjectList[m_MapObject[oldBuildingX]-1].m_ObjectType==1) {
                int getID=m_MapObject[oldBuildingX]-1;

                // Move the Object on the List
                m_MapObjectList[m_MapObject[oldBuildingX]-1].m_TileObjectX=newBuildingX;
                m_MapObjectList[m_MapObject[oldBuildingX]-1].p_OnMoved();

                // Clear Old Place in the Map Object integer Table
                for ( int nDel=0;nDel<=(m_MapWidth-1);nDel++ ) {
                    if ((m_MapObject[nDel]-1)==getID) {
                        m_MapObject[nDel]=0;
                    }
                }

                // Write New Position in the Map Object integer Table
                for ( int nSet=0;nSet<=(length-1);nSet++ ) {
                    m_MapObject[newBuildingX+nSet]=getID+1;
                }
            }
        }
        return movedSuccessful;
    }


    // Function to Add an Vehicle on this Map
    public final void p_AddVehicle(c_TVehicle vehicle)
    {
        if (vehicle!=null) {
            m_MapVehicleSum+=1;
            m_MapVehiclePool=(c_TVehicle[])bb_std_lang.resize(m_MapVehiclePool,m_MapVehicleSum,c_TVehicle.class);
            m_MapVehiclePool[m_MapVehicleSum-1]=vehicle;
        }
    }

    // Function for Aeration of Earth tiles
    // The Surface is cleared and Normal Earth becomes Loosened Earth
    public final boolean p_DoAerateEarth(int tileX)
    {
        int tileType=bb_worlddata.g_GameManager.m_GameTileset.p_GetTileTypeByPos((m_MapArray[tileX][0]-1));

        // Clear Surface
        m_MapSurface[tileX]=0;

        // Only normal earth becomes loosened, but the surface is cleared for any tile. The method
        // returns false in every case.
        if (tileType==1) {
            m_MapArray[tileX][0]=bb_worlddata.g_GameManager.m_GameTileset.p_GetTileByType(2,0);
        }
        return false;
    }

    public final void p_RemoveMapObject(int pos)
    {
        // Clears the Map Object from the Field
        // This is invoked if the Map Object was picked up or removed

        if (m_MapObject[pos]!=0) {
            int objId=m_MapObject[pos]-1;
            int startPos=m_MapObjectList[objId].m_TileObjectX;
            int objectLength=m_MapObjectList[objId].m_TileObjectWidth;
            int lookFor,searchX;

            // All Integer 'Block' of this Object are removed from Map Object Table
            for ( searchX=startPos;searchX<=(startPos+objectLength-1);searchX++ ) {
                m_MapObject[searchX]=0;
            }


            // Remove Pointer of Map Object from List
            // The last Object of the List is moved into the free Position
            m_MapObjectList[objId]=null;

            // The last object is swapped into the freed slot to keep the list without gaps. Every
            // field that pointed at the old last index (value m_MapObjectCount) must then be
            // rewritten to objId+1, or it would point past the shrunk list. Example: with 4
            // objects and objId 1 removed, fields holding 4 become 2.
            if (objId<(m_MapObjectCount-1)) {
                m_MapObjectList[objId]=m_MapObjectList[(m_MapObjectCount-1)];

                // Search for all Map Integer * Block which are set to the 'last' Object Position in List
                // And Change this to 'new' Position in List
                lookFor=m_MapObjectCount;

                for ( searchX=0;searchX<=(m_MapWidth-1);searchX++ ) {
                    if (m_MapObject[searchX]==lookFor) {
                        m_MapObject[searchX]=objId+1;
                    }
                }
            }

            // Reduce Count of Objects on this Map
            m_MapObjectCount-=1;
            // Resizing here and in p_AddMapObject keeps the array length equal to
            // m_MapObjectCount, and p_UpgradeBuildings iterates the array directly on that basis.
            // A list index handed out earlier, such as one from p_GetBuildingList, may now name a
            // different object.
            m_MapObjectList=(c_TObject[])bb_std_lang.resize(m_MapObjectList,m_MapObjectCount,c_TObject.class);
            // Restart the Weed Counter for this Field
            m_MapWeed[pos]=c_myRandom.m_RandInteger(4,11);
        }
    }

    // Function to Generate a new Map
    // The Map is based on randomly chosen Tiles for the Middle and Bottom Rows
    public final void p_GenerateMap()
    {
        // Creates Random Result Generator for Middle Tile Type
        // and also Random Result generator for Bottom Tile Type
        c_myRandom genMiddle=(new c_myRandom()).m_myRandom_new();
        c_myRandom genBottom=(new c_myRandom()).m_myRandom_new();


        genMiddle.p_AddNumber(bb_worlddata.g_GameManager.m_GameTileset.p_GetTile(10),50);
        genMiddle.p_AddNumber(bb_worlddata.g_GameManager.m_GameTileset.p_GetTile(11),50);
        genMiddle.p_AddNumber(bb_worlddata.g_GameManager.m_GameTileset.p_GetTile(12),40);
        genMiddle.p_AddNumber(bb_worlddata.g_GameManager.m_GameTileset.p_GetTile(13),20);
        genMiddle.p_AddNumber(bb_worlddata.g_GameManager.m_GameTileset.p_GetTile(14),20);
        genMiddle.p_AddNumber(bb_worlddata.g_GameManager.m_GameTileset.p_GetTile(25),15);

        genBottom.p_AddNumber(bb_worlddata.g_GameManager.m_GameTileset.p_GetTile(15),60);
        genBottom.p_AddNumber(bb_worlddata.g_GameManager.m_GameTileset.p_GetTile(16),7);
        genBottom.p_AddNumber(bb_worlddata.g_GameManager.m_GameTileset.p_GetTile(17),5);

        // Fill Map with Earth
        for ( m_updX=0;m_updX<=(m_MapWidth-1);m_updX++ ) {
            m_MapWatered[m_updX]=0;
            m_MapRoot[m_updX]=0;

            // Set Grass
            m_MapSurface[m_updX]=bb_worlddata.g_GameManager.m_GameTileset.p_GetTile(9);

            if (m_MapObject[m_updX]==0) {
                // Half of the empty fields start with a weed; the rest get a countdown of 4 to 11
                // days.
                if (c_myRandom.m_RandAnswer(50)) {
                    p_AddMapObject(c_TWeed.m_Create(m_updX,1),m_updX,1);
                } else {
                    m_MapWeed[m_updX]=c_myRandom.m_RandInteger(4,11);
                }
            } else {
                // Objects of type 7 are not kept when a new map is generated, and their field gets
                // a fresh weed countdown.
                if (m_MapObjectList[m_MapObject[m_updX]-1].m_ObjectType==7) {
                    p_RemoveMapObject(m_updX);
                    m_MapWeed[m_updX]=c_myRandom.m_RandInteger(4,11);
                } else {
                    // -1 marks a field held by a kept object, and p_SaveEarthOfWeed leaves that
                    // value unchanged.
                    m_MapWeed[m_updX]=-1;
                }
            }


            for ( m_updY=0;m_updY<=2;m_updY++ ) {
                int layer=m_updY;
                if (layer==0) {
                    // Set the Top Row with Earth
                    m_MapArray[m_updX][m_updY]=bb_worlddata.g_GameManager.m_GameTileset.p_GetTileByType(1,0);

                } else if (layer==1) {
                    // Set Middle Position with the generated Result of Tile
                    m_MapArray[m_updX][m_updY]=genMiddle.p_GetNextNumber();

                } else if (layer==2) {
                    // Set Bottom Position with the generated Result of Tile
                    m_MapArray[m_updX][m_updY]=genBottom.p_GetNextNumber();
                }
            }

        }

        // Fill Background with Sky
        for ( m_updY=0;m_updY<=2;m_updY++ ) {
            // Rows 0, 1 and 2 use tiles 102, 101 and 100.
            int tile=bb_worlddata.g_GameManager.m_GameTileset.p_GetTile(102-m_updY);
            for ( m_updX=0;m_updX<=(m_BackgroundXMax-1);m_updX++ ) {
                m_BackgroundArray[m_updX][m_updY]=tile;
            }
        }
    }

    // Function to Fetch the Animated Tiles of the Tileset
    // they are updated each Frame
    public final void p_InitTileUpdates()
    {
        m_TileUpdates=bb_worlddata.g_GameManager.m_GameTileset.p_GetAnimatedTiles();
        m_TileUpdateCount=bb_std_lang.length(m_TileUpdates);
    }

    // Function to Return a Map Object from Object List
    // NULL is Returned if there is no Object on this Position
    public final c_TObject p_GetMapObjectFromList(int listPos)
    {
        // listPos must be below m_MapObjectCount.
        if (m_MapObjectList[listPos]!=null) return m_MapObjectList[listPos];
        return null;
    }

    public final int[] p_GetBuildingList(boolean removeList,boolean checkMoveable)
    {
        int[] list=bb_std_lang.emptyIntArray;
        int n=0;
        int lastFound=-1;
        for ( m_updX=0;m_updX<=(m_MapWidth-1);m_updX++ ) {
            if (m_MapObject[m_updX]>0) {
                // lastFound holds the raw 1-based value, so a building spanning several fields is
                // listed only once. The returned values are 0-based list indices.
                if (m_MapObject[m_updX]!=lastFound) {
                    lastFound=m_MapObject[m_updX];

                    //Building gefunden
                    if (m_MapObjectList[m_MapObject[m_updX]-1].m_ObjectType==1) {
                        c_TBuildingTemplate template=bb_worlddata.g_GameManager.m_GameTemplate.p_GetBuildingTemplateById(m_MapObjectList[m_MapObject[m_updX]-1].m_TemplateID);

                        if (template!=null) {
                            // removeList keeps only removeable buildings and checkMoveable keeps
                            // only moveable ones. With both false, every building that has a
                            // template is returned.
                            if (template.m_BuildingRemoveable || !removeList) {
                                if (!checkMoveable || template.m_BuildingMoveable) {
                                    n+=1;
                                    list=(int[])bb_std_lang.resize(list,n,Integer.TYPE);
                                    list[n-1]=m_MapObject[m_updX]-1;
                                }
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    // Function to Load the Map Data from the Save Game
    public final void p_OnLoad(c_XMLNode node)
    {
        c_XMLNode sub;
        String[] temp;
        int pos;
        String id;

        int nodeWidth=node.p_GetAttribute3("width",-1);

        // Read in the Mapdata
        sub=node.p_GetChild2("mapdata");

        temp=bb_std_lang.emptyStringArray;

        if (nodeWidth!=-1) {
            if (nodeWidth>m_MapWidth) {
            }
        }
        // Values are written into the existing arrays, which p_CreateMap must already have sized;
        // loading never resizes them. Sections may come in any order, and an unknown id is
        // skipped.
        while(sub.m_valid) {
            id=sub.p_GetAttribute("id");

            if (id.compareTo("maparray")==0) {
                // three Values are stored for each Column
                temp=bb_std_lang.split(sub.m_value,",");

                if (bb_std_lang.length(temp)>0) {
                    m_updX=0;
                    m_updY=0;
                    for ( pos=0;pos<=(bb_std_lang.length(temp)-1);pos++ ) {
                        // m_updY counts 1 to 3 and then wraps into the next column. This matches
                        // the column-by-column order written by p_OnSaveMap, so "a,b,c,d,e,f"
                        // fills column 0 layers 0 to 2 and then column 1.
                        m_updY+=1;
                        if (m_updY>3) {
                            m_updY=1;
                            m_updX+=1;
                        }
                        m_MapArray[m_updX][m_updY-1]=Integer.parseInt(temp[pos].trim());
                    }
                }
            }

            if (id.compareTo("surface")==0) {
                temp=bb_std_lang.split(sub.m_value,",");
                if (bb_std_lang.length(temp)>0) {
                    for ( m_updX=0;m_updX<=(bb_std_lang.length(temp)-1);m_updX++ ) {
                        m_MapSurface[m_updX]=Integer.parseInt(temp[m_updX].trim());
                    }
                }
            }
            if (id.compareTo("root")==0) {
                temp=bb_std_lang.split(sub.m_value,",");
                if (bb_std_lang.length(temp)>0) {
                    for ( m_updX=0;m_updX<=(bb_std_lang.length(temp)-1);m_updX++ ) {
                        m_MapRoot[m_updX]=Integer.parseInt(temp[m_updX].trim());
                    }
                }
            }
            if (id.compareTo("water")==0) {
                temp=bb_std_lang.split(sub.m_value,",");
                if (bb_std_lang.length(temp)>0) {
                    for ( m_updX=0;m_updX<=(bb_std_lang.length(temp)-1);m_updX++ ) {
                        m_MapWatered[m_updX]=Integer.parseInt(temp[m_updX].trim());
                    }
                }
            }

            if (id.compareTo("weed")==0) {
                temp=bb_std_lang.split(sub.m_value,",");
                if (bb_std_lang.length(temp)>0) {

                    for ( m_updX=0;m_updX<=(bb_std_lang.length(temp)-1);m_updX++ ) {
                        m_MapWeed[m_updX]=Integer.parseInt(temp[m_updX].trim());
                    }
                }
            }

            // Read in the Vehicledata
            c_TVehicle vehicle;
            if (id.compareTo("vehicle")==0) {
                c_XMLNode readVehicle=sub.p_GetChild2("vehicle");
                while(readVehicle.m_valid) {
                    vehicle=null;

                    // Only the "tractor" type is recognized; other vehicle entries are skipped. A
                    // missing x defaults to 0 and a missing dir defaults to 4.
                    if (readVehicle.p_GetAttribute("type").compareTo("tractor")==0) {
                        vehicle=(new c_TVehicle()).m_TVehicle_new(readVehicle.p_GetAttribute3("x",0));
                        vehicle.p_SetDirection(readVehicle.p_GetAttribute3("dir",4));
                    }

                    if (vehicle!=null) {
                        p_AddVehicle(vehicle);
                    }
                    readVehicle=readVehicle.p_GetNextSibling("");
                }
            }
            sub=sub.p_GetNextSibling("");
        }
    }

    public final void p_AddBuildingWithObject(c_TObject building)
    {
        if (m_BuildingList.p_Contains(building.m_TemplateID)) {
            int count=m_BuildingList.p_Get2(building.m_TemplateID);
            m_BuildingList.p_Remove4(building.m_TemplateID);
            count+=1;
            m_BuildingList.p_Add10(building.m_TemplateID,count);
        } else {
            m_BuildingList.p_Add10(building.m_TemplateID,1);
        }
        p_AddMapObject(building,building.m_TileObjectX,building.m_TileObjectWidth);
    }

    // Function to Load the Map Objects from the Save Game
    public final void p_OnLoadObject(c_XMLNode node)
    {
        c_XMLNode sub;
        int pos;

        int genId=node.p_GetAttribute3("gen_id",0);

        // Read in the Object Data
        sub=node.p_GetChild2("obj");

        while(sub.m_valid) {
            int type=sub.p_GetAttribute3("t",-1);

            // Building Object
            if (type==1) {
                // Create a new Building with this Template
                c_TBuildingTemplate buildingTemplate=bb_worlddata.g_GameManager.m_GameTemplate.p_GetBuildingTemplateById(sub.p_GetAttribute3("tmp",-1));

                // No Template is Found, No Load
                pos=sub.p_GetAttribute3("x",-1);
                if (pos!=-1 && buildingTemplate!=null) {
                    c_TBuilding building=c_TBuilding.m_CreateBuilding(pos,buildingTemplate);
                    // No Building is Generated, No Load
                    if (building!=null) {
                        // Test if the Range is Occupied
                        if (p_CanAddMapObject(building.m_TileObjectX,building.m_TileObjectWidth)) {
                            // Load all other Things
                            building.p_OnLoadObject(sub);

                            // Add to Game and Service Stuff
                            p_AddBuildingWithObject(building);
                        }
                    }
                }

                // Flower Object
            } else if (type==2) {

                // Create Flower
                c_TObject flower=c_TFlower.m_OnLoad(sub);

                // No Flower is Generated, No Load
                if (flower!=null) {
                    if (p_AddMapObject(flower,flower.m_TileObjectX,1)) {
                        m_MapObjectFlower[flower.m_TileObjectX]=true;
                        p_UpdateNeighborFromPos(flower.m_TileObjectX);
                        p_CheckFlowerBonus(flower.m_TileObjectX);
                    }
                }

                // Weed Object
            } else if (type==3) {
                pos=sub.p_GetAttribute3("x",-1);
                int step=sub.p_GetAttribute3("weed",-1);
                if (pos!=-1) {
                    p_AddMapObject(c_TWeed.m_Create(pos,step),pos,1);
                }

                // MapStone Object
            } else if (type==4) {
                pos=sub.p_GetAttribute3("x",-1);
                int health=sub.p_GetAttribute3("health",-1);
                if (pos!=-1 && health!=-1) {
                    p_AddMapObject(c_TMapStone.m_Create(pos,health),pos,1);
                }

                // MapTree Object
            } else if (type==5) {
                pos=sub.p_GetAttribute3("x",-1);
                int health=sub.p_GetAttribute3("health",-1);
                if (pos!=-1 && health!=-1) {
                    // Trees take two fields; stones, weeds and flowers take one.
                    p_AddMapObject(c_TMapTree.m_Create(pos,health),pos,2);
                }
            }
            sub=sub.p_GetNextSibling("");
        }

        // The generator is assigned after all objects are created, so the saved value is the one
        // that remains, whatever object creation did to it.
        c_TObject.m_IDGenerator=genId;
    }

    // Function to Find a Shed if Available
    // If there are more Buildings of this Type first found is returned
    // If none is found NULL is returned
    public final c_TObject p_SearchShed(int shedID)
    {
        if (m_MapObjectCount>0) {
            for ( int searchShed=0;searchShed<=(m_MapObjectCount-1);searchShed++ ) {
                if (m_MapObjectList[searchShed].p_OnGetShedID()==shedID) {
                    return m_MapObjectList[searchShed];
                }
            }
        }
        return null;
    }

    // Function to Upgrade all Buildings with this Template to a Level
    public final void p_UpgradeBuildings(int buildingID,int buildingLVL)
    {
        for (c_TObject object : m_MapObjectList)
        {
            if (object.m_ObjectType==1) {
                if (object.m_TemplateID==buildingID) {
                    object.p_UpgradeToLevel(buildingLVL);
                }
            }
        }
    }

    // Function to Check if the Vehicle is on this Map
    // if it is found, true is returned
    public final boolean p_IsVehicleOnMap(int vehicleType)
    {
        if (m_MapVehicleSum>0) {
            for ( int search=0;search<=(m_MapVehicleSum-1);search++ ) {
                if (m_MapVehiclePool[search].m_VehicleID==vehicleType) return true;
            }
        }
        return false;
    }

    public final int p_AddBird(int dir)
    {
        int birdKind;
        if (m_MapScenery.p_GetSumByType(10)<10) {
            c_TSceneActor bird=(new c_TSceneActor()).m_TSceneActor_new();
            birdKind=c_myRandom.m_RandInteger(1,2);

            if (birdKind==1) {
                bird.p_CreateBird(dir,c_myRandom.m_RandInteger(m_MapSceneryQuadHeight,m_MapSceneryQuadHeight*3),20,c_myRandom.m_RandFloat( 100.0f,150.0f) );
            } else if (birdKind==2) {
                bird.p_CreateBird(dir,c_myRandom.m_RandInteger(m_TileSizeHalf,m_MapSceneryQuadHeight),21,c_myRandom.m_RandFloat( 50.0f,80.0f) );
            }

            m_MapScenery.p_AddActor(bird);
        }
        return 0;
    }

    // Function to Update the Map
    // the Actor is connected to the Map to perform correct scrolling
    // -1 is Returned if no Actor is Available
    public final int p_OnUpdate()
    {
        int result;
        result=-1;

        // The Updates only works if a actor is available
        if (m_CurrentActor!=null)
        {
            // Update the Animated Tiles
            if (m_TileUpdateCount>0) {
                for ( int index=0;index<=(m_TileUpdateCount-1);index++ ) {
                    // m_TileUpdates holds 0-based indices into m_TileList. The values in
                    // m_MapArray and m_MapSurface are 1-based instead.
                    bb_worlddata.g_GameManager.m_GameTileset.m_TileList[m_TileUpdates[index]].p_OnUpdate();
                }
            }

            // Calculate the Offset of the Map around the Actor
            m_MapOffset=m_CurrentActor.p_GetCoordX()-(c_myEngine.m_ResX*0.5f);
            if (m_MapOffset<m_MapBorderLeft) {
                m_MapOffset=m_MapBorderLeft;
            }

            if ((m_MapOffset+c_myEngine.m_ResX)>m_MapBorderRight) m_MapOffset=m_MapBorderRight-c_myEngine.m_ResX;
            m_MapOffsetPercent=m_MapOffset/(m_MapWidthPx-c_myEngine.m_ResX);

            // Calculate the Border for Rendering the Map Tiles
            m_MapRenderX=((int)(( m_MapOffset-(float)m_TileSizeHalf)));
            m_MapRenderFromX=((int)(( m_MapOffset * m_TileFactor)));
            m_MapRenderToX=((int)(( (m_MapOffset+(float)c_myEngine.m_ResX) * m_TileFactor)));

            if (m_MapRenderFromX<0) m_MapRenderFromX=0;
            if (m_MapRenderToX>(m_MapWidth-1)) m_MapRenderToX=m_MapWidth-1;

            // Calculate the Border for Rendering the Background Tiles
            m_BackgroundRenderFromX=((int)(( m_MapOffset * m_BackgroundFactorX)));
            m_BackgroundRenderToX=((int)(( (m_MapOffset+(float)c_myEngine.m_ResX) * m_BackgroundFactorX)));

            if (m_BackgroundRenderFromX<0) m_BackgroundRenderFromX=0;
            if (m_BackgroundRenderToX>(m_BackgroundXMax-1)) m_BackgroundRenderToX=m_BackgroundXMax-1;

            // Update the Background Layers (Sun, Hills)
            if (m_MapBackgroundLayerCount>0) {
                for ( int bgIndex=0;bgIndex<=(m_MapBackgroundLayerCount-1);bgIndex++ ) {
                    m_MapBackgroundLayer[bgIndex].p_OnUpdate();
                }
            }

            // Update the visible Map Objects once each
            m_LastUpdateID=-1;
            for ( m_updX=m_MapRenderFromX;m_updX<=m_MapRenderToX;m_updX++ ) {
                if (m_MapObject[m_updX]>0) {
                    if (m_LastUpdateID!=(m_MapObject[m_updX]-1)) {
                        m_LastUpdateID=m_MapObject[m_updX]-1;
                        m_MapObjectList[m_LastUpdateID].p_OnUpdate();
                    }
                }
            }


            // Background Objects (Birds for Example)
            if ((c_myEngine.m_AppTime2-m_LastBirdGenerated)>=m_GenerateNextBirdTime) {
                m_LastBirdGenerated=c_myEngine.m_AppTime2;
                m_GenerateNextBirdTime=c_myRandom.m_RandInteger(2500,5000);

                int birdDir=c_myRandom.m_RandInteger(2,3);
                if (birdDir==2) {
                    p_AddBird(4);
                } else if (birdDir==3) {
                    p_AddBird(2);
                }
            }

            if (m_MapAnimationUpdSum>0) {
                for ( m_updX=0;m_updX<=(m_MapAnimationUpdSum-1);m_updX++ ) {
                    // A frame advances each time its duration has elapsed and wraps at the frame
                    // count. The cycle added by p_CreateMap, with 4 frames of 350 ms, loops every
                    // 1400 ms.
                    if ((c_myEngine.m_AppTime2-m_MapAnimationUpdTime[m_updX])>=m_MapAnimationUpdDuration[m_updX]) {
                        m_MapAnimationUpdTime[m_updX]=c_myEngine.m_AppTime2;
                        m_MapAnimationUpdFrm[m_updX]+=1;

                        if (m_MapAnimationUpdFrm[m_updX]>=m_MapAnimationUpdMaxFrm[m_updX]) {
                            m_MapAnimationUpdFrm[m_updX]=0;
                        }
                    }
                }
            }
            // Map Particles and Scenery Actors
            m_MapParticle.p_OnUpdate();
            m_MapScenery.p_OnUpdate();

            // Vehicle Object
            if (m_MapVehicleSum>0) {
                for ( m_updX=0;m_updX<=(m_MapVehicleSum-1);m_updX++ ) {
                    // Vehicles flagged m_InUse are skipped here and in p_OnRenderMapObject.
                    if (m_MapVehiclePool[m_updX].m_InUse==false) m_MapVehiclePool[m_updX].p_OnUpdate();
                }
            }
            result=0;
        }
        return result;
    }

    public final boolean p_SaveEarthOfWeed(int tileX)
    {
        boolean weedOverEarth;
        weedOverEarth=false;

        // Values of -1, or 84 and above, stay unchanged, so the call returns true at most once per
        // countdown. Example: a value of 5 becomes 89, which adds 84 days to the countdown of an
        // empty field.
        if (m_MapWeed[tileX]!=-1) {
            if (m_MapWeed[tileX]<84) {
                m_MapWeed[tileX]+=84;
                weedOverEarth=true;
            }
        }
        return weedOverEarth;
    }

    // Function to Return an Vehicle
    // NULL is Returned if there is no Object on this Position
    public final c_TVehicle p_GetVehicle(int listId)
    {
        // listId must not be negative.
        if (listId<m_MapVehicleSum) {
            return m_MapVehiclePool[listId];
        }
        return null;
    }

    // Function to Gather Flowers (Pick them up)
    // the Product of the Flower is Stored in the Stock
    // 1 is Returned on Success, otherwise -1
    public final int p_GatherFlower(int tileX,c_TStock stock)
    {
        if ((tileX>=0 && tileX<=(m_MapWidth-1))) {
            c_TObject flower;
            flower=p_GetMapObject(tileX);

            int product;
            if (flower!=null) {
                product=flower.p_GetProduct();
                if (product!=-1) {
                    // The flower is harvested only when the stock accepts the whole unit. -1 is
                    // also returned for an empty field, an object without a product or a full
                    // stock.
                    if (stock.p_GetAddableSum(product,1)==1) {
                        stock.p_AddWare(product,1,-1);
                        flower.p_OnPlayerAction2(1,1);
                        return 1;
                    }
                }
            }

        } else {
            return -1;
        }
        return -1;
    }


    // Function to Remove a Flower from this Map
    // The Neighbors are Updated and the Field is set to Earth
    public final boolean p_RemoveFlower(int tileX)
    {
        if ((tileX>=0 && tileX<m_MapWidth)) {
            if (m_MapObjectFlower[tileX]) {
                // The flag is cleared before the neighbors are recomputed, so both searches stop
                // at tileX and the run splits in two.
                m_MapObjectFlower[tileX]=false;
                p_UpdateNeighborFromPos(tileX-1);
                p_UpdateNeighborFromPos(tileX+1);
            }
            p_RemoveMapObject(tileX);
            m_MapArray[tileX][0]=bb_worlddata.g_GameManager.m_GameTileset.p_GetTileByType(1,0);

            return false;
        } else {
            return false;
        }

    }

    // Function for Removing an 'Rest of Plant' if it was gathered
    public final void p_RemoveEarthRoot(int tileX)
    {
        if (tileX>=0 && tileX<=(m_MapWidth-1)) {
            m_MapRoot[tileX]=0;
        }
    }


    // Function to give an Flower Tile some fertilize
    public final int p_FertilizeFlower(int tileX)
    {
        if ((tileX>=0 && tileX<=(m_MapWidth-1))) {
            c_TObject flower=p_GetMapObject(tileX);
            if (flower!=null) {
                flower.p_OnPlayerAction2(7,0);
            }

            return 0;
        } else {
            return -1;
        }
    }

    // Function to spray an Flower Tile with some pesticide against insects
    public final int p_PesticideFlower(int tileX)
    {
        if ((tileX>=0 && tileX<=(m_MapWidth-1))) {
            c_TObject flower=p_GetMapObject(tileX);
            if (flower!=null) {
                flower.p_OnPlayerAction2(6,0);
            }

            return 0;
        } else {
            return -1;
        }
    }

    // Function if a new Days has started
    public final void p_OnDailyUpdate()
    {
        // Search all Flowers and all neighbors of Objects
        int relation;

        for ( m_updX=0;m_updX<=(m_MapObjectCount-1);m_updX++ ) {
            if (m_MapObjectList[m_updX].m_ObjectType==2) {
                int left=m_MapObjectNeighbor[m_MapObjectList[m_updX].m_TileObjectX][0];
                int right=m_MapObjectNeighbor[m_MapObjectList[m_updX].m_TileObjectX][1];
                int flowerNeighborSum=left+right;

                // Spread the Bonus of this Flower to its Neighbors
                if (m_MapObjectList[m_updX].p_HasBonus()) {
                    int calcBorder;
                    // The bonus spreads at most two fields to each side and never past the end of
                    // the run, because left and right are the distances to the run's ends.
                    calcBorder=left;
                    if (calcBorder>2) calcBorder=2;
                    if (calcBorder>0) {
                        for ( m_updY=1;m_updY<=calcBorder;m_updY++ ) {
                            int nID=m_MapObject[m_MapObjectList[m_updX].m_TileObjectX-m_updY]-1;
                            if (nID>=0) {
                                //test fuer Full Upgrade
                                if (m_MapObjectList[m_updX].m_CurrentState==3) {
                                    m_MapObjectList[nID].p_SetBonus(4,-1);
                                } else {
                                    relation=bb_worlddata.g_GameManager.m_GameTemplate.m_tmpFlowerRelationship.p_GetValue3(m_MapObjectList[m_updX].m_RelationID,m_MapObjectList[nID].m_RelationID,0);
                                    if (relation!=0) {
                                        // Bonus is given as neighborBonus
                                        m_MapObjectList[nID].p_SetBonus(3,m_MapObjectList[m_updX].m_TemplateID);
                                    }
                                }
                            }
                        }
                    }

                    calcBorder=right;
                    if (calcBorder>2) calcBorder=2;
                    if (calcBorder>0) {
                        for ( m_updY=1;m_updY<=calcBorder;m_updY++ ) {
                            int nID=m_MapObject[m_MapObjectList[m_updX].m_TileObjectX+m_updY]-1;
                            if (nID>=0) {
                                //test fuer Full Upgrade
                                if (m_MapObjectList[m_updX].m_CurrentState==3) {
                                    m_MapObjectList[nID].p_SetBonus(4,-1);
                                } else {
                                    relation=bb_worlddata.g_GameManager.m_GameTemplate.m_tmpFlowerRelationship.p_GetValue3(m_MapObjectList[m_updX].m_RelationID,m_MapObjectList[nID].m_RelationID,0);
                                    if (relation!=0) {
                                        // Bonus is given as neighborBonus
                                        m_MapObjectList[nID].p_SetBonus(3,m_MapObjectList[m_updX].m_TemplateID);
                                    }
                                }
                            }
                        }
                    }
                }


                // The Object is in Seed State
                if (m_MapObjectList[m_updX].m_CurrentState==1) {
                    // left+right equals 2 only for flowers in a run of exactly three. Longer runs
                    // get the good bonus with the smaller distance to an end. Example: in a run of
                    // five, the middle flower gets 2 and an end flower gets 0.
                    if (flowerNeighborSum==2) {
                        // Growing at Perfect
                        m_MapObjectList[m_updX].p_SetBonus(1,-1);
                    } else if (flowerNeighborSum>2) {
                        // Growing at Good
                        // the smaller Neighbor Count of Left and Right is used
                        if (left<right) {
                            m_MapObjectList[m_updX].p_SetBonus(2,left);
                        } else if (right<left) {
                            m_MapObjectList[m_updX].p_SetBonus(2,right);
                        } else {
                            m_MapObjectList[m_updX].p_SetBonus(2,left);
                        }
                    }
                }
            }
        }

        // Trigger each Map Object for a new Date
        for ( m_updX=0;m_updX<=(m_MapObjectCount-1);m_updX++ ) {
            m_MapObjectList[m_updX].p_OnDailyUpdate();
            m_MapObjectList[m_updX].p_Reset();
        }

        //surface grass
        int[] gras=new int[]{bb_worlddata.g_GameManager.m_GameTileset.p_GetTile(8),bb_worlddata.g_GameManager.m_GameTileset.p_GetTile(9)};

        // Perform to clear Water from Earth
        for ( m_updX=0;m_updX<=(m_MapWidth-1);m_updX++ ) {
            m_MapWatered[m_updX]=0;
            // Loosened Earth is Replaced by Normal Earth
            if (m_MapArray[m_updX][0]>0) {
                if (bb_worlddata.g_GameManager.m_GameTileset.p_GetTileTypeByPos(m_MapArray[m_updX][0]-1)==2) {
                    m_MapArray[m_updX][0]=bb_worlddata.g_GameManager.m_GameTileset.p_GetTileByType(1,0);

                }
            }

            // Grass Growing
            if (m_MapSurface[m_updX]==0) {
                if (m_MapObject[m_updX]==0) m_MapSurface[m_updX]=gras[0];
            } else if (m_MapSurface[m_updX]==gras[0]) {
                if (m_MapObject[m_updX]==0) m_MapSurface[m_updX]=gras[1];
            }

            // Create Weed
            if (m_MapObject[m_updX]==0) {
                // Count down until new Weed is placed on the Field
                if (m_MapWeed[m_updX]>0) m_MapWeed[m_updX]-=1;

                if (m_MapWeed[m_updX]==0) {
                    p_AddMapObject(c_TWeed.m_Create(m_updX,1),m_updX,1);
                }
            }
        }
    }

    // Function to Render the sky and the background layers (sun, hills)
    public final int p_OnRenderBackground()
    {
        m_MapBackground.p_OnRender();
        if (m_MapBackgroundLayerCount>0) {
            for ( int drwBG=0;drwBG<=(m_MapBackgroundLayerCount-1);drwBG++ ) {
                m_MapBackgroundLayer[drwBG].p_OnRender();
            }
        }
        return 0;
    }

    // Function to Draw the Map Tiles and the Surface
    public final int p_OnRenderMap()
    {
        // Draw the Map from First to Last Tile on Screen
        for ( m_updX=m_MapRenderFromX;m_updX<=m_MapRenderToX;m_updX++ ) {
            for ( m_updY=0;m_updY<=2;m_updY++ ) {
                if (m_updY==0) {
                    if (m_MapArray[m_updX][m_updY]>0) {
                        // Root and water values are 1-based overlay tiles, so subtracting 1 passes
                        // -1 when the field has none.
                        bb_worlddata.g_GameManager.m_GameTileset.m_TileList[m_MapArray[m_updX][m_updY]-1].p_OnRender3((m_updX*m_TileSize)-m_MapRenderX,m_MapRenderY+(m_updY*m_TileSize),(m_MapRoot[m_updX]-1),(m_MapWatered[m_updX]-1));
                    }
                    if (m_MapObjectFlower[m_updX]) {
                    }
                } else {
                    if (m_MapArray[m_updX][m_updY]>0) {
                        bb_worlddata.g_GameManager.m_GameTileset.m_TileList[m_MapArray[m_updX][m_updY]-1].p_OnRender3((m_updX*m_TileSize)-m_MapRenderX,m_MapRenderY+(m_updY*m_TileSize),-1,-1);
                    }
                }
            }

            //Grass
            if (m_MapSurface[m_updX]>0) bb_worlddata.g_GameManager.m_GameTileset.m_TileList[m_MapSurface[m_updX]-1].p_OnRender3((m_updX*m_TileSize)-m_MapRenderX,m_MapRenderY-m_TileSize,-1,-1);
        }
        return 0;
    }

    // Function to Draw the Map Objects
    public final int p_OnRenderMapObject()
    {
        // 0 never matches a filled field, whose values start at 1, so the first visible object is
        // always drawn.
        m_LastUpdateID=0;
        // Draw the Map Object from Map
        // each Map Object may cover multiple Fields but is drawn only once
        for ( m_updX=m_MapRenderFromX;m_updX<=m_MapRenderToX;m_updX++ ) {
            if (m_MapObject[m_updX]>0) {
                if (m_LastUpdateID!=m_MapObject[m_updX]) {
                    m_LastUpdateID=m_MapObject[m_updX];
                    m_MapObjectList[m_MapObject[m_updX]-1].p_OnRender();
                }
            }
        }

        // Draw the Vehicle on this Map
        if (m_MapVehicleSum>0) {
            for ( m_updX=0;m_updX<=(m_MapVehicleSum-1);m_updX++ ) {
                if (m_MapVehiclePool[m_updX].m_InUse==false) m_MapVehiclePool[m_updX].p_OnRender();
            }
        }

        return 0;
    }

    public final void p_OnRenderFilter(c_TMapFilter filter)
    {
        // Color, alpha and blend are reset afterwards so later drawing is unaffected.
        bb_graphics2.g_SetBlend(filter.m_filterBlend);
        bb_graphics2.g_SetAlpha(filter.m_currentAlpha);
        bb_graphics2.g_SetColor(filter.m_filterR,filter.m_filterG,filter.m_filterB);
        bb_graphics2.g_DrawRect(0.0f,0.0f,(float)c_myEngine.m_ResX,(float)c_myEngine.m_ResY);
        bb_graphics2.g_SetColor( 255.0f,255.0f,255.0f);
        bb_graphics2.g_SetAlpha( 1.0f);
        bb_graphics2.g_SetBlend(0);
    }

    // Function to Calculate the Tile Size for the Screen Resolution
    // A Screen of 15x10 Tiles is preferred, otherwise the first Size with at least 10 Rows is used
    public static void m_fnCalcBestMapSize()
    {
        m_MapSizeCalced=true;
        int[] sizeX=new int[5];
        int[] sizeY=new int[5];
        int[] tileFactor=new int[5];
        int useSize=0;
        tileFactor[0]=128;
        tileFactor[1]=96;
        tileFactor[2]=64;
        tileFactor[3]=48;
        tileFactor[4]=32;

        for ( int setSize=0;setSize<=4;setSize++ ) {
            // A tile size giving exactly 15 by 10 tiles is preferred, e.g. 1920x1280 with 128.
            // Otherwise the first size, from large to small, with at least 10 rows is used:
            // 1280x720 gives 5, 7 and then 11 rows, so 64 is picked. If no size reaches 10 rows,
            // 32 is used.
            sizeX[setSize]=c_myEngine.m_ResX/tileFactor[setSize];
            sizeY[setSize]=c_myEngine.m_ResY/tileFactor[setSize];
            if (sizeX[setSize]==15 && sizeY[setSize]==10) {
                useSize=setSize+1;
                break;
            }
        }

        if (useSize==0) {
            for ( int check=0;check<=4;check++ ) {
                useSize=check+1;
                if (sizeY[check]>=10) break;
            }
        }

        // 0.015625 is 1/64.
        m_MapOffsetFactor=0.015625f;
        if (useSize==1) {
            m_TileSize=128;
            m_TileScale=2.0f;
        } else if (useSize==2) {
            m_TileSize=96;
            m_TileScale=1.5f;
        } else if (useSize==3) {
            m_TileSize=64;
            m_TileScale=1.0f;
        } else if (useSize==4) {
            m_TileSize=48;
            m_TileScale=0.75f;
        } else if (useSize==5) {
            m_TileSize=32;
            m_TileScale=0.5f;
        }
        m_TileSizeHalf=m_TileSize/2;
        // m_TileScale is m_TileSize/64, and m_TileFactor converts pixels to tiles, e.g. 200 px at
        // TileSize 64 is tile 3.
        m_TileFactor=1.0f/m_TileSize;
    }

    // Function to Sum the Water of all Fountain Buildings
    public final int p_GetFountainSum()
    {
        int waterAvailable=0;
        if (m_MapObjectCount>0) {
            for ( int index=0;index<=(m_MapObjectCount-1);index++ ) {
                // Fountains are buildings whose action is 3, and count 0 holds their water.
                if (m_MapObjectList[index].m_ObjectType==1 && m_MapObjectList[index].p_GetAction()==3) {
                    waterAvailable+=m_MapObjectList[index].p_GetCount(0);
                }
            }
        }
        return waterAvailable;
    }

    // Function to take one Water from the first Fountain which has Water left
    public final void p_DecreaseFountainWater()
    {
        if (m_MapObjectCount>0) {
            for ( int index=0;index<=(m_MapObjectCount-1);index++ ) {
                // Water is taken from the first fountain, in list order, that has any left.
                if (m_MapObjectList[index].m_ObjectType==1 && m_MapObjectList[index].p_GetAction()==3 && m_MapObjectList[index].p_GetCount(0)>=1) {
                    m_MapObjectList[index].p_OnPlayerAction2(1,1);
                    return;
                }
            }
        }
    }

    public final int p_GetMapSize(int quadCount)
    {
        // Map size in tiles for the given number of quads.
        return m_MapQuadSize*quadCount;
    }
}
