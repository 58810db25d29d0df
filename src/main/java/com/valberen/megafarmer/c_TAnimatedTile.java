/*
 * Models a map tile that animates through frames added with p_AddFrame or p_CopyFrame, timed
 * against c_myEngine.m_AppTime2. In state 2 it plays its frames in order. When wait times are
 * given, it switches after the last frame to state 1, which shows the default graphic for a random
 * wait and then plays again. p_OnUpdate moves the frames and state on, and p_OnRender3 draws
 * whichever image the state selects. Frames must exist before the first update, since playing
 * reads m_blockTime at the current frame.
 */
package com.valberen.megafarmer;

class c_TAnimatedTile extends c_TTile
{
	int[] m_blockImage=bb_std_lang.emptyIntArray;
	int[] m_blockTime=bb_std_lang.emptyIntArray;
	int m_blockTimer;
	int m_blockFrameDefault;
	boolean m_blockWaitEnabled;
	/**
	 * State 2 plays frames; state 1 waits on the default graphic.
	 */
	int m_blockState=2;
	int m_blockRandFrom;
	int m_blockRandTo;
	int m_blockWaitTime;
	int m_blockFrameCount;
	int m_blockFrame;
	public final c_TAnimatedTile m_TAnimatedTile_new(int block,int blockGfxDefault,int handling,int randWaitFrom,int randWaitTo)
	{
		super.m_TTile_new2();
		this.m_blockType=block;
		this.m_blockTimer=c_myEngine.m_AppTime2;
		this.m_blockFrameDefault=blockGfxDefault;
		// -1 means no bound. If only one bound is given, both ends take it, so (-1, 500) waits
		// exactly 500 each time.
		if(randWaitFrom==-1 && randWaitTo==-1)
		{
			this.m_blockWaitEnabled=false;
			this.m_blockState=2;
		}
		else
		{
			if(randWaitFrom!=-1)
			{
				this.m_blockRandFrom=randWaitFrom;
				this.m_blockRandTo=randWaitFrom;
			}
			if(randWaitTo!=-1)
			{
				if(randWaitFrom==-1)
				{
					this.m_blockRandFrom=randWaitTo;
				}
				this.m_blockRandTo=randWaitTo;
			}
			this.m_blockWaitEnabled=true;
			this.m_blockState=1;
			this.m_blockWaitTime=c_myRandom.m_RandInteger(this.m_blockRandFrom,this.m_blockRandTo);
		}
		// Handling 1 draws at the tile origin and 2 shifts down half a tile; other values keep the
		// offsets the base constructor set.
		if(handling==1)
		{
			this.m_handleX=0;
			this.m_handleY=0;
		}
		else
		{
			if(handling==2)
			{
				this.m_handleX=0;
				this.m_handleY=c_TMap.m_TileSizeHalf;
			}
		}
		return this;
	}
	public final c_TAnimatedTile m_TAnimatedTile_new2()
	{
		super.m_TTile_new2();
		return this;
	}
	@Override
	public final void p_AddFrame(int frameGfx,int frameTime)
	{
		// A -1 in either argument drops the frame. Both arrays grow together, so index i always
		// pairs an image with its duration.
		if(frameGfx!=-1 && frameTime!=-1)
		{
			this.m_blockFrameCount=this.m_blockFrameCount+1;
			this.m_blockImage=(int[])bb_std_lang.resize(this.m_blockImage,this.m_blockFrameCount,int.class);
			this.m_blockTime=(int[])bb_std_lang.resize(this.m_blockTime,this.m_blockFrameCount,int.class);
			this.m_blockImage[this.m_blockFrameCount-1]=frameGfx;
			this.m_blockTime[this.m_blockFrameCount-1]=frameTime;
		}
	}
	@Override
	public final void p_CopyFrame(int frame)
	{
		// Appends a duplicate of an existing frame so a sequence can repeat it; indexes at or past
		// the count are ignored.
		if(frame<this.m_blockFrameCount)
		{
			this.m_blockFrameCount=this.m_blockFrameCount+1;
			this.m_blockImage=(int[])bb_std_lang.resize(this.m_blockImage,this.m_blockFrameCount,int.class);
			this.m_blockTime=(int[])bb_std_lang.resize(this.m_blockTime,this.m_blockFrameCount,int.class);
			this.m_blockImage[this.m_blockFrameCount-1]=this.m_blockImage[frame];
			this.m_blockTime[this.m_blockFrameCount-1]=this.m_blockTime[frame];
		}
	}
	@Override
	public final boolean p_NeedUpdate()
	{
		return true;
	}
	@Override
	public final int p_OnUpdate()
	{
		int state=this.m_blockState;
		if(state==2)
		{
			// A frame stays up for its own time: with 100 on frame 0, it advances once at least
			// 100 time units have passed since the timer was last reset.
			if(c_myEngine.m_AppTime2-this.m_blockTimer>=this.m_blockTime[this.m_blockFrame])
			{
				this.m_blockFrame=this.m_blockFrame+1;
				this.m_blockTimer=c_myEngine.m_AppTime2;
				// After the last frame, playback wraps to frame 0, and with waiting enabled it
				// starts a new random pause.
				if(this.m_blockFrame>this.m_blockFrameCount-1)
				{
					this.m_blockFrame=0;
					if(this.m_blockWaitEnabled==true)
					{
						this.m_blockState=1;
						this.m_blockWaitTime=c_myRandom.m_RandInteger(this.m_blockRandFrom,this.m_blockRandTo);
					}
				}
			}
		}
		else
		{
			if(state==1)
			{
				if(c_myEngine.m_AppTime2-this.m_blockTimer>=this.m_blockWaitTime)
				{
					this.m_blockFrame=0;
					this.m_blockTimer=c_myEngine.m_AppTime2;
					this.m_blockState=2;
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnRender3(int x,int y,int rootID,int waterID)
	{
		// Waiting shows the default graphic; playing shows the current frame's image. Both are
		// offset by the handle and scaled by the map tile scale.
		if(this.m_blockState==1)
		{
			bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_blockFrameDefault],this.m_handleX+x,this.m_handleY+y,0.0F,c_TMap.m_TileScale,c_TMap.m_TileScale,0);
		}
		else
		{
			if(this.m_blockState==2)
			{
				bb_graphics2.g_DrawImage2(c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[this.m_blockImage[this.m_blockFrame]],this.m_handleX+x,this.m_handleY+y,0.0F,c_TMap.m_TileScale,c_TMap.m_TileScale,0);
			}
		}
		return 0;
	}
}
