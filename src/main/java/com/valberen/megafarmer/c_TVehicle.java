/*
 * A tractor placed at a tile column, whose body and two wheel positions are derived from the tile
 * size and scale. p_OnUpdateCoord sets the pixel x and direction and spins the wheels while
 * moving. p_OnUpdate alternates a vertical engine shake while the engine runs. p_OnRender draws
 * the tractor plain for direction 4 and mirrored for direction 2. Starting or stopping the engine
 * sets the running and in-use flags together.
 */
package com.valberen.megafarmer;

class c_TVehicle{
	/**
	 * This is the tile column given at construction and written by p_OnSave; p_OnUpdateCoord
	 * changes only the pixel x in m_tractorX.
	 */
	int m_tractorTileX=0;
	int m_tractorDirection=0;
	int m_VehicleID=-1;
	int m_tractorX=0;
	int m_tractorY=0;
	int m_tractorWheelSmallWidth=0;
	int m_tractorWheelSmallHeight=0;
	int m_tractorWheelSmallY=0;
	int m_tractorWheelSmallX=0;
	int m_tractorWheelBigWidth=0;
	int m_tractorWheelBigHeight=0;
	int m_tractorWheelBigY=0;
	int m_tractorWheelBigX=0;
	float m_tractorWheelSmallSpeed=.0f;
	float m_tractorWheelBigSpeed=.0f;
	int m_seatOffX=0;
	int m_seatOffY=0;
	float m_tractorSpeed=.0f;
	int m_EngineOffMin=0;
	int m_EngineOffMax=0;
	int m_imageWheelA=0;
	int m_imageWheelB=0;
	int m_imageTractor=0;
	boolean m_InUse=false;
	boolean m_tractorEngineRunning=false;
	int m_tractorEngineTimer=0;
	int m_tractorEngineOffY=0;
	float m_tractorWheelSmallRotation=.0f;
	float m_tractorWheelBigRotation=.0f;
	public final c_TVehicle m_TVehicle_new(int TilePos){
		this.m_VehicleID=1;
		this.m_tractorTileX=TilePos;
		this.m_tractorDirection=4;
		// The tractor starts at the horizontal centre of its tile.
		this.m_tractorX=this.m_tractorTileX*c_TMap.m_TileSize+c_TMap.m_TileSizeHalf;
		this.m_tractorY=bb_worlddata.g_GameManager.m_GameWorld.m_WorldMap.m_BackgroundRenderLine;
		this.m_tractorWheelSmallWidth=(int)((float)30*c_TMap.m_TileScale);
		this.m_tractorWheelSmallHeight=(int)((float)30*c_TMap.m_TileScale);
		// Wheel offsets are measured from the tractor's x. With scale 1 and tile size 64, the
		// small wheel sits at -64 + 15 = -49 and the big wheel at 64 - 25 = 39, raised by half
		// their heights, -15 and -25.
		this.m_tractorWheelSmallY=-this.m_tractorWheelSmallHeight/2;
		this.m_tractorWheelSmallX=-c_TMap.m_TileSize+this.m_tractorWheelSmallWidth/2;
		this.m_tractorWheelBigWidth=(int)((float)50*c_TMap.m_TileScale);
		this.m_tractorWheelBigHeight=(int)((float)50*c_TMap.m_TileScale);
		this.m_tractorWheelBigY=-this.m_tractorWheelBigHeight/2;
		this.m_tractorWheelBigX=c_TMap.m_TileSize-this.m_tractorWheelBigWidth/2;
		// These are degrees added per unit of m_AppSpeed while moving, so the small wheel turns
		// faster than the big one.
		this.m_tractorWheelSmallSpeed=260.0f*c_TMap.m_TileScale;
		this.m_tractorWheelBigSpeed=160.0f*c_TMap.m_TileScale;
		this.m_seatOffX=0;
		this.m_seatOffY=(int)(-(float)32*c_TMap.m_TileScale);
		this.m_tractorSpeed=468.0f*c_TMap.m_TileScale;
		// The shake alternates between these two scaled offsets; at scales below 0.5 both truncate
		// to 0.
		this.m_EngineOffMin=(int)(-(float)2*c_TMap.m_TileScale);
		this.m_EngineOffMax=(int)((float)2*c_TMap.m_TileScale);
		// Graphic IDs are looked up once here and used at render time as indexes into m_gfxImage.
		this.m_imageWheelA=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("tractor_wheel_a");
		this.m_imageWheelB=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("tractor_wheel_b");
		this.m_imageTractor=c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicID("tractor_a");
		return this;
	}
	public final c_TVehicle m_TVehicle_new2(){
		return this;
	}
	public final void p_SetDirection(int newDir){
		this.m_tractorDirection=newDir;
	}
	public final int p_OnUpdate(){
		if(this.m_tractorEngineRunning){
			this.m_tractorEngineTimer+=c_myEngine.m_AppCyklus;
			// The timer adds m_AppCyklus each update, and once past 120 it resets and flips the
			// offset. The first flip from 0 goes to m_EngineOffMin unless that is also 0.
			if(this.m_tractorEngineTimer>120){
				this.m_tractorEngineTimer=0;
				if(this.m_tractorEngineOffY==this.m_EngineOffMin){
					this.m_tractorEngineOffY=this.m_EngineOffMax;
				}else{
					this.m_tractorEngineOffY=this.m_EngineOffMin;
				}
			}
		}
		return 0;
	}
	public final void p_StopEngine(){
		this.m_tractorEngineRunning=false;
		this.m_InUse=false;
	}
	public final int p_GetDirection(){
		return this.m_tractorDirection;
	}
	public final int p_GetSeatY(){
		return this.m_seatOffY;
	}
	public final void p_StartEngine(){
		this.m_tractorEngineRunning=true;
		this.m_InUse=true;
	}
	public final String p_OnSave(){
		// This yields, for example, `<vehicle type="tractor" x="5" dir="4" />`.
		return "<vehicle type="+String.valueOf('"')+"tractor"+String.valueOf('"')+" x="+String.valueOf('"')+String.valueOf(this.m_tractorTileX)+String.valueOf('"')+" dir="+String.valueOf('"')+String.valueOf(this.m_tractorDirection)+String.valueOf('"')+" />";
	}
	public final int p_OnRender(){
		if(this.m_tractorDirection==4){
			// Only the body gets the engine shake offset; the wheels stay on their fixed y
			// offsets.
			bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_imageTractor],(float)this.m_tractorX-c_TMap.m_MapOffset,this.m_tractorY+this.m_tractorEngineOffY,0.0f,c_TMap.m_TileScale,c_TMap.m_TileScale,0);
			bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_imageWheelA],(float)(this.m_tractorX+this.m_tractorWheelSmallX)-c_TMap.m_MapOffset,this.m_tractorY+this.m_tractorWheelSmallY,this.m_tractorWheelSmallRotation,c_TMap.m_TileScale,c_TMap.m_TileScale,0);
			bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_imageWheelB],(float)(this.m_tractorX+this.m_tractorWheelBigX)-c_TMap.m_MapOffset,this.m_tractorY+this.m_tractorWheelBigY,this.m_tractorWheelBigRotation,c_TMap.m_TileScale,c_TMap.m_TileScale,0);
		}else{
			if(this.m_tractorDirection==2){
				// Negative x scale mirrors each sprite, subtracting the wheel offsets swaps their
				// sides, and 360 minus the angle reverses their spin. Any direction other than 4
				// or 2 draws nothing.
				bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_imageTractor],(float)this.m_tractorX-c_TMap.m_MapOffset,this.m_tractorY+this.m_tractorEngineOffY,0.0f,-c_TMap.m_TileScale,c_TMap.m_TileScale,0);
				bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_imageWheelA],(float)(this.m_tractorX-this.m_tractorWheelSmallX)-c_TMap.m_MapOffset,this.m_tractorY+this.m_tractorWheelSmallY,(float)360-this.m_tractorWheelSmallRotation,-c_TMap.m_TileScale,c_TMap.m_TileScale,0);
				bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_imageWheelB],(float)(this.m_tractorX-this.m_tractorWheelBigX)-c_TMap.m_MapOffset,this.m_tractorY+this.m_tractorWheelBigY,(float)360-this.m_tractorWheelBigRotation,-c_TMap.m_TileScale,c_TMap.m_TileScale,0);
			}
		}
		return 0;
	}
	public final float p_GetSpeed(){
		return this.m_tractorSpeed;
	}
	public final int p_OnUpdateCoord(int newDir,int newCoord,int Move){
		this.m_tractorDirection=newDir;
		this.m_tractorX=newCoord;
		if(Move==1){
			// Each wheel is wrapped by a single subtraction of 360. A Move value other than 1
			// updates only the position and direction.
			this.m_tractorWheelSmallRotation+=this.m_tractorWheelSmallSpeed*c_myEngine.m_AppSpeed;
			if(this.m_tractorWheelSmallRotation>=(float)360){
				this.m_tractorWheelSmallRotation-=(float)360;
			}
			this.m_tractorWheelBigRotation+=this.m_tractorWheelBigSpeed*c_myEngine.m_AppSpeed;
			if(this.m_tractorWheelBigRotation>=(float)360){
				this.m_tractorWheelBigRotation-=(float)360;
			}
		}
		return 0;
	}
}
