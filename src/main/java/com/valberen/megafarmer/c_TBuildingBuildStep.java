/*
 * Holds the images of one building construction step, a back and a front image ID, plus any number
 * of animations kept as parallel arrays indexed by animation number. p_AddAnimation grows every
 * array by one slot and gives it a frame list, and the two adders fill that slot either as a
 * single rotating image or as a timed frame sequence read from an XML node.
 */
package com.valberen.megafarmer;

class c_TBuildingBuildStep {
    int m_buildingBackImage=-1;
    int m_buildingAnimationCount=0;
    int[] m_buildingAnimation= new int[0];//1=Rotation,2=Frame
    int[][] m_buildingAnimationImage = new int[0][];//for save image list
    int[] m_buildingAnimationX= new int[0];//anim pos x
    int[] m_buildingAnimationY= new int[0];//anim pos y
    /**
     * Rotation speed for type 1 animations, frame time for type 2.
     */
    int[] m_buildingAnimationTime= new int[0];
    int[] m_buildingAnimationImageFrames= new int[0];
    int m_buildingFrontImage=-1;
    int m_buildingValue=0;
    public final c_TBuildingBuildStep m_TBuildingBuildStep_new() {
        return this;
    }
    /**
     * Resizes each parallel array to the new count and stores a frame array of length images at
     * the last index, which it returns; callers fill in type, position, time and frame IDs
     * themselves.
     */
    public final int p_AddAnimation(int images){
        this.m_buildingAnimationCount+=1;
        this.m_buildingAnimation= (int[]) bb_std_lang.resize(this.m_buildingAnimation,this.m_buildingAnimationCount,int.class);
        this.m_buildingAnimationX= (int[]) bb_std_lang.resize(this.m_buildingAnimationX,this.m_buildingAnimationCount,int.class);
        this.m_buildingAnimationY= (int[]) bb_std_lang.resize(this.m_buildingAnimationY,this.m_buildingAnimationCount,int.class);
        this.m_buildingAnimationTime= (int[]) bb_std_lang.resize(this.m_buildingAnimationTime,this.m_buildingAnimationCount,int.class);
        this.m_buildingAnimationImageFrames= (int[]) bb_std_lang.resize(this.m_buildingAnimationImageFrames,this.m_buildingAnimationCount,int.class);
        int[] frame= new int[0];
        frame=(int[]) bb_std_lang.resize(frame,images,int.class);
        frame=frame;
        this.m_buildingAnimationImageFrames[this.m_buildingAnimationCount-1]=images;
        this.m_buildingAnimationImage=(int[][]) bb_std_lang.resize(this.m_buildingAnimationImage,this.m_buildingAnimationCount,int[].class);
        this.m_buildingAnimationImage[(this.m_buildingAnimationCount-1)]=frame;
        return this.m_buildingAnimationCount-1;
    }
    public final boolean p_AddRotationAnimation(String image,int x,int y, float rotationSpeed){
        boolean result=false;
        int imgID=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(image);
        // Nothing is added when the image name is not found, so a false result leaves every array
        // as it was.
        if(imgID!=-1){
            int added=this.p_AddAnimation(1);
            this.m_buildingAnimation[added]=1;
            this.m_buildingAnimationImage[added][0]=imgID;
            this.m_buildingAnimationImageFrames[added]=1;
            this.m_buildingAnimationX[added]=x;
            this.m_buildingAnimationY[added]=y;
            // The speed is truncated to an int, so 2.7 is stored as 2.
            this.m_buildingAnimationTime[added]=(int)rotationSpeed;
            result=true;
        }
        return result;
    }
    public final boolean p_AddTimeAnimation(c_XMLNode node){
        boolean result=false;
        if(node!=null){
            int frameCount=node.p_GetAttribute3("frames",0);
            // A missing or zero frame count adds nothing, which also ensures the do-while body
            // runs only when at least one frame slot exists.
            if(frameCount>0){
                int added=this.p_AddAnimation(frameCount);
                this.m_buildingAnimation[added]=2;
                this.m_buildingAnimationX[added]=node.p_GetAttribute3("x",0);
                this.m_buildingAnimationY[added]=node.p_GetAttribute3("y",0);
                this.m_buildingAnimationTime[added]=node.p_GetAttribute3("time",100);
                this.m_buildingAnimationImageFrames[added]=frameCount;
                int it=0;
                do{
                    // Frame names come from attributes frm_1 to frm_N, so frames 3 reads frm_1,
                    // frm_2 and frm_3 into slots 0 to 2; time defaults to 100 when absent.
                    this.m_buildingAnimationImage[added][it]=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID(node.p_GetAttribute5("frm_"+String.valueOf(it+1),""));
                    it+=1;
                }while(!(it>frameCount-1));
                result=true;
            }
        }
        return result;
    }
}
