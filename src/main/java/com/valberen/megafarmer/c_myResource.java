/*
 * Reads asset description files into named groups of resource descriptors, then loads those
 * resources a few at a time into the engine's shared image, atlas and font maps. p_LoadAsset
 * parses one config file and stores its group in m_assets under the file name. p_StartLoadProcess
 * moves the descriptors of groups not yet queued into m_loadingAssets and adds them to
 * m_LoadCount, and it drops the resources of already loaded groups that are marked for clearing.
 * p_UpdateLoading is then called repeatedly, for example once per frame, until it returns true. It
 * loads queued entries until the count is reached or the time budget for the call runs out.
 */
package com.valberen.megafarmer;

class c_myResource {
	/**
	 * Total number of descriptors queued for loading; p_StartLoadProcess adds to it and
	 * p_UpdateLoading compares m_Loaded against it.
	 */
	int m_LoadCount=0;
	/**
	 * Descriptors handled so far, counted whether or not their file actually loaded.
	 */
	int m_Loaded=0;
	/**
	 * App time at which the current loading slice started; p_UpdateLoading measures its time
	 * budget from here.
	 */
	int m_LoadingTimer=0;
	static String m_SoundFormat;
	/**
	 * Groups of resource descriptors keyed by the file name passed to p_LoadAsset.
	 */
	c_StringMap11 m_assets=(new c_StringMap11()).m_StringMap_new();
	/**
	 * Queue of descriptors still waiting to be loaded, filled by p_StartLoadProcess and drained by
	 * p_UpdateLoading.
	 */
	c_List5 m_loadingAssets=null;
	/**
	 * Resets the counters and the queue; it also rewrites the static sound format that every
	 * instance shares.
	 */
	public final c_myResource m_myResource_new(){
		m_LoadCount=0;
		m_Loaded=0;
		m_LoadingTimer=0;
		this.m_loadingAssets=(new c_List5()).m_List_new();
		c_myResource.m_SoundFormat="ogg";
		return this;
	}
	// Resource types: 1 image, 2 image strip, 4 sound, 5 atlas, 6 image inside an atlas, 7 font
	public final void p_LoadAsset(String p_filename,float p_scaleFactor,boolean p_clearIt){
		int t_framesx=0;
		int t_framesy=0;
		String t_name="";
		int t_orientation=0;
		String t_path="";
		String t_dir="";
		int t_framecount=0;
		int t_x=0;
		int t_y=0;
		int t_width=0;
		int t_height=0;
		boolean t_jpg=false;
		boolean t_middle=false;
		String t_language="";
		String t_layout="";
		String t_atlas="";
		boolean t_precache=false;
		int t_valueI=0;
		// Reads "asset/<name>.txt", so p_LoadAsset("farm", ...) reads "asset/farm.txt". If the
		// config does not parse to a root node, nothing is registered.
		String filename=bb_app.g_LoadString("asset/"+p_filename+".txt");
		c_ConfigNode rootNode=bb_engine_configreader.g_LoadConfig(filename);
		if(rootNode!=null){
			// One group holds every entry from this file, whatever its type; the sections below
			// are read in a fixed order: img, imagestrip, sound, atlas, imgatlas, font.
			c_myResourceAsset asset=new c_myResourceAsset().m_myResourceAsset_new();
			c_List3 gfxList=rootNode.p_FindNodesByName("img");
			if(gfxList!=null){
				c_Enumerator2 it=gfxList.p_ObjectEnumerator();
				while(it.p_HasNext()){
					c_ConfigNode gfxNode=it.p_NextObject();
					t_name=gfxNode.p_GetAttribute5("id","");
					t_path=gfxNode.p_GetAttribute5("path","");
					t_dir=gfxNode.p_GetAttribute5("dir","");
					t_middle=bb_myengine.g_ConvertToBool(gfxNode.p_GetAttribute5("midhandle",""),false);
					t_language=gfxNode.p_GetAttribute5("language","");
					// A useres value of 0 (the default) keeps m_resHandler unset, so
					// p_UpdateLoading uses the engine's current screen selector to pick the res
					// folder.
					t_valueI=Integer.parseInt(gfxNode.p_GetAttribute5("useres","0").trim());
					t_orientation=t_valueI;
					t_jpg=bb_myengine.g_ConvertToBool(gfxNode.p_GetAttribute5("jpg","false"),false);
					t_precache=bb_myengine.g_ConvertToBool(gfxNode.p_GetAttribute5("precache","false"),false);
					// Entries with an empty id or path are skipped without any error.
					if(t_name.compareTo("")!=0){
						if(t_path.compareTo("")!=0){
							c_myResourceObject t_gfx=(new c_myResourceObject()).m_myResourceObject_new(t_name,t_path,1,0,0,0,0,0);
							if(t_dir.length()!=0){
								t_gfx.p_SetDir(t_dir);
							}
							if(t_middle==true){
								t_gfx.p_SetMiddle();
							}
							if(t_language.compareTo("")!=0){
								t_gfx.p_SetLanguage(t_language);
							}
							if(t_orientation!=0){
								t_gfx.m_resHandler=t_orientation;
							}
							if(t_jpg==true){
								t_gfx.m_useJPG=true;
							}
							if(t_precache==true){
								t_gfx.p_SetPrecache();
							}
							asset.p_AddRessource(t_gfx);
						}
					}
				}
			}
			c_List3 strippedList=rootNode.p_FindNodesByName("imagestrip");
			if(strippedList!=null){
				c_Enumerator2 it2=strippedList.p_ObjectEnumerator();
				while(it2.p_HasNext()){
					c_ConfigNode aniNode=it2.p_NextObject();
					t_name=aniNode.p_GetAttribute5("id","");
					t_path=aniNode.p_GetAttribute5("path","");
					t_dir=aniNode.p_GetAttribute5("dir","");
					// framesx and framesy have no numeric default, so a strip without them reaches
					// parseInt as an empty string and throws NumberFormatException.
					t_valueI=Integer.parseInt(aniNode.p_GetAttribute5("framesx","").trim());
					t_framesx=t_valueI;
					t_valueI=Integer.parseInt(aniNode.p_GetAttribute5("framesy","").trim());
					t_framesy=t_valueI;
					t_middle=bb_myengine.g_ConvertToBool(aniNode.p_GetAttribute5("midhandle","false"),false);
					t_language=aniNode.p_GetAttribute5("language","");
					t_valueI=Integer.parseInt(aniNode.p_GetAttribute5("useres","0").trim());
					t_orientation=t_valueI;
					t_precache=bb_myengine.g_ConvertToBool(aniNode.p_GetAttribute5("precache","false"),false);
					if(t_name.compareTo("")!=0){
						if(t_path.compareTo("")!=0){
							if(t_framesx>0){
								if(t_framesy>0){
									// For example, framesx 4 and framesy 2 give 8 frames; the per
									// row and per column counts are kept in the frame width and
									// height slots of the descriptor.
									t_framecount=t_framesx*t_framesy;
									c_myResourceObject t_ani=(new c_myResourceObject()).m_myResourceObject_new(t_name,t_path,2,t_framecount,t_framesx,t_framesy,0,0);
									if(t_dir.length()!=0){
										t_ani.p_SetDir(t_dir);
									}
									if(t_middle==true){
										t_ani.p_SetMiddle();
									}
									if(t_language.compareTo("")!=0){
										t_ani.p_SetLanguage(t_language);
									}
									if(t_orientation!=0){
										t_ani.m_resHandler=t_orientation;
									}
									if(t_precache==true){
										t_ani.p_SetPrecache();
									}
									asset.p_AddRessource(t_ani);
								}
							}
						}
					}
				}
			}
			c_List3 soundList=rootNode.p_FindNodesByName("sound");
			if(soundList!=null){
				c_Enumerator2 it3=soundList.p_ObjectEnumerator();
				while(it3.p_HasNext()){
					c_ConfigNode soundNode=it3.p_NextObject();
					t_name=soundNode.p_GetAttribute5("id","");
					t_path=soundNode.p_GetAttribute5("path","");
					// Channel and volume are parsed before the id and path checks, so a malformed
					// number throws even for an entry that would be skipped.
					t_valueI=Integer.parseInt(soundNode.p_GetAttribute5("channel","0").trim());
					int t_channel=t_valueI;
					c_myResourceObject t_snd=null;
					float t_volume=Float.parseFloat(soundNode.p_GetAttribute5("volume","1.0").trim());
					if(t_name.compareTo("")!=0){
						if(t_path.compareTo("")!=0){
							t_snd=(new c_myResourceObject()).m_myResourceObject_new(t_name,t_path,4,0,0,0,0,0);
							t_snd.m_channel=t_channel;
							t_snd.m_volume=t_volume;
							asset.p_AddRessource(t_snd);
						}
					}
				}
			}
			// Atlas sheets are listed before the imgatlas section, and their images must already
			// be in the engine atlas map when an imgatlas entry is loaded.
			c_List3 atlasList=rootNode.p_FindNodesByName("atlas");
			if(atlasList!=null){
				c_Enumerator2 it4=atlasList.p_ObjectEnumerator();
				while(it4.p_HasNext()){
					c_ConfigNode atlasNode=it4.p_NextObject();
					t_name=atlasNode.p_GetAttribute5("id","");
					t_path=atlasNode.p_GetAttribute5("path","");
					t_language=atlasNode.p_GetAttribute5("language","");
					t_valueI=Integer.parseInt(atlasNode.p_GetAttribute5("useres","0").trim());
					t_orientation=t_valueI;
					t_dir=atlasNode.p_GetAttribute5("dir","");
					t_precache=bb_myengine.g_ConvertToBool(atlasNode.p_GetAttribute5("precache","false"),false);
					if(t_name.compareTo("")!=0){
						if(t_path.compareTo("")!=0){
							c_myResourceObject t_atlasRes=(new c_myResourceObject()).m_myResourceObject_new(t_name,t_path,5,0,0,0,0,0);
							if(t_dir.length()!=0){
								t_atlasRes.p_SetDir(t_dir);
							}
							if(t_language.compareTo("")!=0){
								t_atlasRes.p_SetLanguage(t_language);
							}
							if(t_orientation!=0){
								t_atlasRes.m_resHandler=t_orientation;
							}
							if(t_precache==true){
								t_atlasRes.p_SetPrecache();
							}
							asset.p_AddRessource(t_atlasRes);
						}
					}
				}
			}
			c_List3 imgatlasList=rootNode.p_FindNodesByName("imgatlas");
			if(imgatlasList!=null){
				c_Enumerator2 it5=imgatlasList.p_ObjectEnumerator();
				while(it5.p_HasNext()){
					c_ConfigNode imgatlasNode=it5.p_NextObject();
					t_name=imgatlasNode.p_GetAttribute5("id","");
					t_atlas=imgatlasNode.p_GetAttribute5("atlas","");
					if(t_name.compareTo("")!=0){
						if(t_atlas.compareTo("")!=0){
							// Coordinates are scaled and then truncated; x 33 with scale 0.5 gives
							// 16.5, stored as 16. The frame count is not scaled.
							t_x=(int)(float)(Integer.parseInt(imgatlasNode.p_GetAttribute5("x","0").trim())*p_scaleFactor);
							t_y=(int)(float)(Integer.parseInt(imgatlasNode.p_GetAttribute5("y","0").trim())*p_scaleFactor);
							t_width=(int)(float)(Integer.parseInt(imgatlasNode.p_GetAttribute5("width","0").trim())*p_scaleFactor);
							t_height=(int)(float)(Integer.parseInt(imgatlasNode.p_GetAttribute5("height","0").trim())*p_scaleFactor);
							t_framecount=Integer.parseInt(imgatlasNode.p_GetAttribute5("frames","0").trim());
							t_middle=bb_myengine.g_ConvertToBool(imgatlasNode.p_GetAttribute5("midhandle","false"),false);
							t_language=imgatlasNode.p_GetAttribute5("language","");
							// For this type the path slot holds the atlas id, which
							// p_UpdateLoading looks up in the atlas map.
							c_myResourceObject t_atlasObject=(new c_myResourceObject()).m_myResourceObject_new(t_name,t_atlas,6,t_framecount,t_width,t_height,t_x,t_y);
							if(t_language.compareTo("")!=0){
								t_atlasObject.p_SetLanguage(t_language);
							}
							if(t_middle==true){
								t_atlasObject.p_SetMiddle();
							}
							asset.p_AddRessource(t_atlasObject);
						}
					}
				}
			}
			c_List3 fontList=rootNode.p_FindNodesByName("font");
			if(fontList!=null){
				c_Enumerator2 it6=fontList.p_ObjectEnumerator();
				while(it6.p_HasNext()){
					c_ConfigNode fontNode=it6.p_NextObject();
					t_name=fontNode.p_GetAttribute5("id","");
					t_path=fontNode.p_GetAttribute5("path","");
					t_layout=fontNode.p_GetAttribute5("layout","");
					if(t_name.compareTo("")!=0){
						if(t_path.compareTo("")!=0){
							// A font needs both an image path and a layout file name; the layout
							// name is carried in m_cValue.
							if(t_layout.compareTo("")!=0){
								c_myResourceObject t_font=(new c_myResourceObject()).m_myResourceObject_new(t_name,t_path,7,0,0,0,0,0);
								t_font.m_cValue=t_layout;
								asset.p_AddRessource(t_font);
							}
						}
					}
				}
			}
			// The clear flag is only acted on by a later p_StartLoadProcess, after this group has
			// been queued once.
			asset.m_shouldBeCleared=p_clearIt;
			// The group is stored under the file name given by the caller, not the path that was
			// read.
			m_assets.p_Set10(p_filename,asset);
		}
	}
	/**
	 * Call after registering groups and before polling p_UpdateLoading; it also restarts the time
	 * budget of the loading slice.
	 */
	public final void p_StartLoadProcess(){
		// Objects still queued from an earlier call stay counted, so m_LoadCount matches what
		// m_loadingAssets holds.
		m_LoadCount-=m_Loaded;
		// For example, with a count of 10 and 6 loaded, 4 stay queued, so the count becomes 4
		// before new groups are added.
		m_Loaded=0;
		c_ValueEnumerator3 it=m_assets.p_Values().p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_myResourceAsset asset=it.p_NextObject();
			// A group is marked loaded as soon as it is queued, so later calls never queue it
			// twice, even if its files are still waiting.
			if(asset.m_isLoaded==false){
				m_LoadCount+=asset.m_LoadingList.p_Count();
				c_Enumerator5 it2=asset.m_LoadingList.p_ObjectEnumerator();
				while(it2.p_HasNext()){
					c_myResourceObject myObj=it2.p_NextObject();
					m_loadingAssets.p_AddLast5(myObj);
				}
				asset.m_isLoaded=true;
			}else{
				// Already loaded assets flagged for clearing drop their resources
				if(asset.m_shouldBeCleared==true){
					// Each descriptor is removed from the engine map that matches its type; names
					// missing from the map are skipped. The group stays marked loaded, so this
					// method does not queue it again.
					c_Enumerator5 it3=asset.m_LoadingList.p_ObjectEnumerator();
					while(it3.p_HasNext()){
						c_myResourceObject myObj2=it3.p_NextObject();
						int t_mytype=myObj2.m_type;
						if(t_mytype==1){
							if(c_myEngine.m_GFX.p_Contains2(myObj2.m_name)==true){
								c_myEngine.m_GFX.p_Remove2(myObj2.m_name);
							}
						}else{
							if(t_mytype==2){
								if(c_myEngine.m_GFX.p_Contains2(myObj2.m_name)==true){
									c_myEngine.m_GFX.p_Remove2(myObj2.m_name);
								}
							}else{
								if(t_mytype==3){
									if(c_myEngine.m_GFX.p_Contains2(myObj2.m_name)==true){
										c_myEngine.m_GFX.p_Remove2(myObj2.m_name);
									}
								}else{
									if(t_mytype==4){
										if(c_myEngine.m_SFX.p_Contains2(myObj2.m_name)==true){
											c_myEngine.m_SFX.p_Remove2(myObj2.m_name);
										}
									}else{
										if(t_mytype==5){
											if(c_myEngine.m_ATLAS.p_Contains2(myObj2.m_name)==true){
												c_myEngine.m_ATLAS.p_Remove2(myObj2.m_name);
											}
										}else{
											if(t_mytype==6){
												if(c_myEngine.m_GFX.p_Contains2(myObj2.m_name)==true){
													c_myEngine.m_GFX.p_Remove2(myObj2.m_name);
												}
											}else{
												if(t_mytype==7){
													if(c_myEngine.m_FONTS.p_Contains2(myObj2.m_name)==true){
														c_myEngine.m_FONTS.p_Remove2(myObj2.m_name);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Restarts the budget so the first p_UpdateLoading call gets a full slice.
		m_LoadingTimer=c_myEngine.m_AppTime;
	}
	/**
	 * Precache requests collected while loading; codes used here are 1 for atlas sheets, 2 for
	 * plain images and 3 for strips.
	 */
	static c_List8 m_ResourcePrecache;
	/**
	 * Returns true when nothing is left to load or the last queued entry has just been handled,
	 * and false when the time budget ran out first.
	 */
	public final boolean p_UpdateLoading(){
		String t_path="";
		c_Image t_actImg=null;
		String t_fontPath="";
		String t_puffer=String.valueOf('\n');
		String[] t_pufferSplit=bb_std_lang.emptyStringArray;
		int t_pufferLength=0;
		int t_pufferPointer=0;
		String t_pufferName="";
		String t_pufferTmp="";
		String[] t_pufferLine=bb_std_lang.emptyStringArray;
		int t_tmpX=0;
		int t_tmpY=0;
		int t_tmpWidth=0;
		int t_tmpHeight=0;
		int t_tmpOffX=0;
		int t_tmpOffY=0;
		c_Image t_tmpGrabImg=null;
		// Once every queued descriptor has been handled, later calls return true at once without
		// touching the queue.
		if(m_Loaded!=m_LoadCount){
			m_LoadingTimer=c_myEngine.m_AppTime;
			c_Enumerator5 it=m_loadingAssets.p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_myResourceObject gObj=it.p_NextObject();
				// The counter advances before loading, so a failed or skipped entry still counts
				// toward completion.
				m_Loaded+=1;
				int t_type=gObj.m_type;
				// Builds "res<n>/<dir>/<language><path>.png"; for example, path "cow", dir "anim"
				// and useres 2 give "res2/anim/" plus the language prefix plus "cow.png".
				if(t_type==2){
					t_path=gObj.m_LanguageType+gObj.m_path+".png";
					if(gObj.m_resDir.compareTo("")!=0){
						t_path=gObj.m_resDir+"/"+t_path;
					}
					if(gObj.m_resHandler!=0){
						t_path="res"+String.valueOf(gObj.m_resHandler)+"/"+t_path;
					}else{
						t_path="res"+c_myEngine.m_ScreenSelector+"/"+t_path;
					}
					// The first load only measures the whole sheet; a 256 by 64 sheet with 4 by 2
					// frames is then reloaded as 8 frames of 64 by 32.
					c_Image t_stripped=bb_graphics2.g_LoadImage(t_path,1,c_Image.m_DefaultFlags);
					if(t_stripped!=null){
						if(gObj.m_name.compareTo("")!=0){
							// Reload as a frame strip using the frame counts per row and column
							t_stripped=bb_graphics2.g_LoadImage2(t_path,t_stripped.p_Width()/gObj.m_framewidth,t_stripped.p_Height()/gObj.m_frameheight,gObj.m_framecount,c_Image.m_DefaultFlags);
							if(t_stripped!=null){
								if(gObj.m_isLanguageFile==true){
									// Entries marked as language files are stored only when their
									// language matches the current one; others load but are
									// discarded.
									if(gObj.m_LanguageType.compareTo(bb_engine_language.g_CurrentLanguage)==0){
										if(gObj.m_isMiddle==true){
											t_stripped.p_SetHandle((float)(t_stripped.p_Width()/2),(float)(t_stripped.p_Height()/2));
										}
										c_myEngine.m_GFX.p_Set3(gObj.m_name,t_stripped);
										if(gObj.m_bPrecache==true){
											m_ResourcePrecache.p_AddLast8((new c_myResourcePrecache()).m_myResourcePrecache_new(3,gObj.m_name));
										}
									}
								}else{
									if(gObj.m_isMiddle==true){
										t_stripped.p_SetHandle((float)(t_stripped.p_Width()/2),(float)(t_stripped.p_Height()/2));
									}
									c_myEngine.m_GFX.p_Set3(gObj.m_name,t_stripped);
									if(gObj.m_bPrecache==true){
										m_ResourcePrecache.p_AddLast8((new c_myResourcePrecache()).m_myResourcePrecache_new(3,gObj.m_name));
									}
								}
							}
						}
					}
				}else{
					// Plain images use the same path rule as strips, except that the jpg flag
					// switches the extension to ".jpg".
					if(t_type==1){
						String t_imgExt=".png";
						if(gObj.m_useJPG==true){
							t_imgExt=".jpg";
						}
						t_path=gObj.m_LanguageType+gObj.m_path+t_imgExt;
						if(gObj.m_resDir.compareTo("")!=0){
							t_path=gObj.m_resDir+"/"+t_path;
						}
						if(gObj.m_resHandler!=0){
							t_path="res"+String.valueOf(gObj.m_resHandler)+"/"+t_path;
						}else{
							t_path="res"+c_myEngine.m_ScreenSelector+"/"+t_path;
						}
						t_actImg=bb_graphics2.g_LoadImage(t_path,1,c_Image.m_DefaultFlags);
						if(t_actImg!=null){
							if(gObj.m_name.compareTo("")!=0){
								if(gObj.m_isLanguageFile==true){
									if(gObj.m_LanguageType.compareTo(bb_engine_language.g_CurrentLanguage)==0){
										if(gObj.m_isMiddle==true){
											t_actImg.p_SetHandle((float)(t_actImg.p_Width()/2),(float)(t_actImg.p_Height()/2));
										}
										c_myEngine.m_GFX.p_Set3(gObj.m_name,t_actImg);
										if(gObj.m_bPrecache==true){
											m_ResourcePrecache.p_AddLast8((new c_myResourcePrecache()).m_myResourcePrecache_new(2,gObj.m_name));
										}
									}
								}else{
									if(gObj.m_isMiddle==true){
										t_actImg.p_SetHandle((float)(t_actImg.p_Width()/2),(float)(t_actImg.p_Height()/2));
									}
									c_myEngine.m_GFX.p_Set3(gObj.m_name,t_actImg);
									if(gObj.m_bPrecache==true){
										m_ResourcePrecache.p_AddLast8((new c_myResourcePrecache()).m_myResourcePrecache_new(2,gObj.m_name));
									}
								}
							}
						}
					}else{
						if(t_type==4){
							c_Sound t_actSnd=null;
							t_path=gObj.m_path+"."+c_myResource.m_SoundFormat;
							t_path="sounds/"+t_path;
							if(t_actSnd!=null){
								if(gObj.m_name.compareTo("")!=0){
									c_mySoundObject t_snd=new c_mySoundObject().m_mySoundObject_new(t_actSnd,gObj.m_channel,gObj.m_volume);
									c_myEngine.m_SFX.p_Set12(gObj.m_name,t_snd);
								}
							}
						}else{
							// Atlas sheets go into the atlas map rather than the image map, so
							// imgatlas entries can cut frames from them later.
							if(t_type==5){
								t_path=gObj.m_LanguageType+gObj.m_path+".png";
								if(gObj.m_resDir.compareTo("")!=0){
									t_path=gObj.m_resDir+"/"+t_path;
								}
								if(gObj.m_resHandler!=0){
									t_path="res"+String.valueOf(gObj.m_resHandler)+"/"+t_path;
								}else{
									t_path="res"+c_myEngine.m_ScreenSelector+"/"+t_path;
								}
								t_actImg=bb_graphics2.g_LoadImage(t_path,1,c_Image.m_DefaultFlags);
								if(t_actImg!=null){
									if(gObj.m_name.compareTo("")!=0){
										if(gObj.m_isLanguageFile==true){
											if(gObj.m_LanguageType.compareTo(bb_engine_language.g_CurrentLanguage)==0){
												c_myEngine.m_ATLAS.p_Set3(gObj.m_name,t_actImg);
												if(gObj.m_bPrecache==true){
													m_ResourcePrecache.p_AddLast8((new c_myResourcePrecache()).m_myResourcePrecache_new(1,gObj.m_name));
												}
											}
										}else{
											c_myEngine.m_ATLAS.p_Set3(gObj.m_name,t_actImg);
											if(gObj.m_bPrecache==true){
												m_ResourcePrecache.p_AddLast8((new c_myResourcePrecache()).m_myResourcePrecache_new(1,gObj.m_name));
											}
										}
									}
								}
							}else{
								if(t_type==6){
									// If the atlas sheet is not in the atlas map yet, the entry is
									// dropped from the queue without storing an image.
									if(c_myEngine.m_ATLAS.p_Contains2(gObj.m_path)==true){
										c_Image t_a=c_myEngine.m_ATLAS.p_Get(gObj.m_path);
										// Other languages are skipped but still leave the loading list
										if(gObj.m_isLanguageFile==true && gObj.m_LanguageType.compareTo(bb_engine_language.g_CurrentLanguage)!=0){
											t_tmpGrabImg=null;
										}else{
											// Cuts the frames at the scaled x, y, width and height
											// taken from the config.
											t_tmpGrabImg=t_a.p_GrabImage(gObj.m_framex,gObj.m_framey,gObj.m_framewidth,gObj.m_frameheight,gObj.m_framecount,c_Image.m_DefaultFlags);
										}
										if(t_tmpGrabImg!=null){
											if(gObj.m_isMiddle==true){
												t_tmpGrabImg.p_SetHandle((float)(t_tmpGrabImg.p_Width()/2),(float)(t_tmpGrabImg.p_Height()/2));
											}
											c_myEngine.m_GFX.p_Set3(gObj.m_name,t_tmpGrabImg);
										}
									}
								}else{
									// Fonts read their image and layout from "asset/font/"
									// regardless of language, res folder or directory.
									if(t_type==7){
										t_fontPath="asset/font/";
										c_myFontStack t_myFont=null;
										boolean t_error=false;
										c_Image t_newImg=bb_graphics2.g_LoadImage(t_fontPath+gObj.m_path+".png",1,c_Image.m_DefaultFlags);
										if(t_newImg!=null){
											t_myFont=new c_myFontStack().m_myFontStack_new();
											t_myFont.m_FontAtlas=t_newImg;
										}else{
											t_error=true;
										}
										if(t_error==false){
											// The layout is a text file split into lines; an empty
											// file or one with 4 lines or fewer leaves the font
											// unregistered.
											String t_filename=bb_app.g_LoadString(t_fontPath+gObj.m_cValue+".txt");
											if(t_filename.length()!=0){
												t_puffer=String.valueOf('\n');
												t_pufferSplit=bb_std_lang.split(t_filename,t_puffer);
												t_pufferLength=bb_std_lang.length(t_pufferSplit);
												// Glyph blocks of 7 lines follow a 4 line header
												t_pufferPointer=4;
												if(t_pufferLength<=4){
													t_error=true;
												}
											}else{
												t_error=true;
											}
										}
										if(t_error==false){
											t_tmpX=0;
											t_tmpY=0;
											t_tmpWidth=0;
											t_tmpHeight=0;
											t_tmpOffX=0;
											t_tmpOffY=0;
											// The loop needs lines pointer to pointer+5. With 18
											// lines, blocks start at 4 and 11, and 18 stops the
											// loop, giving 2 glyphs.
											while(t_pufferPointer+6<=t_pufferLength){
												// The first line of a block holds the character
												// code, with spaces and line breaks removed before
												// parsing.
												t_pufferName=t_pufferSplit[t_pufferPointer];
												t_pufferName=bb_std_lang.replace(t_pufferName,String.valueOf('\n'),"");
												t_pufferName=bb_std_lang.replace(t_pufferName,String.valueOf('\r'),"");
												t_pufferName=bb_std_lang.replace(t_pufferName,String.valueOf(' '),"");
												// Each field line has the form "key: a,b". A line
												// that does not split into exactly two parts keeps
												// the values from the previous glyph, because these
												// variables are not reset between blocks.
												t_pufferTmp=t_pufferSplit[t_pufferPointer+2];
												t_pufferTmp=bb_std_lang.replace(t_pufferTmp,String.valueOf('\n'),"");
												t_pufferTmp=bb_std_lang.replace(t_pufferTmp,String.valueOf('\r'),"");
												t_pufferLine=bb_std_lang.split(t_pufferTmp,String.valueOf(':'));
												if(bb_std_lang.length(t_pufferLine)==2){
													t_pufferTmp=bb_std_lang.replace(t_pufferLine[1],String.valueOf(' '),"");
													t_pufferLine=bb_std_lang.split(t_pufferTmp,String.valueOf(','));
													if(bb_std_lang.length(t_pufferLine)==2){
														t_tmpX=Integer.parseInt(t_pufferLine[0].trim());
														t_tmpY=Integer.parseInt(t_pufferLine[1].trim());
													}
												}
												t_pufferTmp=t_pufferSplit[t_pufferPointer+3];
												t_pufferTmp=bb_std_lang.replace(t_pufferTmp,String.valueOf('\n'),"");
												t_pufferTmp=bb_std_lang.replace(t_pufferTmp,String.valueOf('\r'),"");
												t_pufferLine=bb_std_lang.split(t_pufferTmp,String.valueOf(':'));
												if(bb_std_lang.length(t_pufferLine)==2){
													t_pufferTmp=bb_std_lang.replace(t_pufferLine[1],String.valueOf(' '),"");
													t_pufferLine=bb_std_lang.split(t_pufferTmp,String.valueOf(','));
													if(bb_std_lang.length(t_pufferLine)==2){
														t_tmpWidth=Integer.parseInt(t_pufferLine[0].trim());
														t_tmpHeight=Integer.parseInt(t_pufferLine[1].trim());
													}
												}
												t_pufferTmp=t_pufferSplit[t_pufferPointer+4];
												t_pufferTmp=bb_std_lang.replace(t_pufferTmp,String.valueOf('\n'),"");
												t_pufferTmp=bb_std_lang.replace(t_pufferTmp,String.valueOf('\r'),"");
												t_pufferLine=bb_std_lang.split(t_pufferTmp,String.valueOf(':'));
												if(bb_std_lang.length(t_pufferLine)==2){
													t_pufferTmp=bb_std_lang.replace(t_pufferLine[1],String.valueOf(' '),"");
													t_pufferLine=bb_std_lang.split(t_pufferTmp,String.valueOf(','));
													if(bb_std_lang.length(t_pufferLine)==2){
														Integer.parseInt(t_pufferLine[0].trim());
														Integer.parseInt(t_pufferLine[1].trim());
													}
												}
												t_pufferTmp=t_pufferSplit[t_pufferPointer+5];
												t_pufferTmp=bb_std_lang.replace(t_pufferTmp,String.valueOf('\n'),"");
												t_pufferTmp=bb_std_lang.replace(t_pufferTmp,String.valueOf('\r'),"");
												t_pufferLine=bb_std_lang.split(t_pufferTmp,String.valueOf(':'));
												if(bb_std_lang.length(t_pufferLine)==2){
													t_pufferTmp=bb_std_lang.replace(t_pufferLine[1],String.valueOf(' '),"");
													t_pufferLine=bb_std_lang.split(t_pufferTmp,String.valueOf(','));
													if(bb_std_lang.length(t_pufferLine)==2){
														t_tmpOffX=Integer.parseInt(t_pufferLine[0].trim());
														t_tmpOffY=Integer.parseInt(t_pufferLine[1].trim());
													}
												}
												// Each glyph image is cut from the font atlas at its
												// x and y, with its own width and height.
												t_actImg=t_myFont.m_FontAtlas.p_GrabImage(t_tmpX,t_tmpY,t_tmpWidth,t_tmpHeight,1,c_Image.m_DefaultFlags);
												// A non-numeric character code line throws
												// NumberFormatException here.
												t_myFont.p_AddChar(t_actImg,Integer.parseInt(t_pufferName.trim()),t_tmpWidth,t_tmpHeight,t_tmpOffX,t_tmpOffY);
												// Moves to the next block; each block is 7 lines, so
												// one line after the four fields read is not used.
												t_pufferPointer+=7;
											}
											// Registered only after every glyph block is parsed;
											// if the image or layout fails, nothing is added.
											c_myEngine.m_FONTS.p_Add16(gObj.m_name,t_myFont);
										}
									}
								}
							}
						}
					}
				}
				// Handled entries leave the queue, so a later call continues with the ones still
				// waiting.
				m_loadingAssets.p_RemoveEach3(gObj);
				// Finishing clears whatever is still in the queue and reports completion in the
				// same call.
				if(m_Loaded>=m_LoadCount){
					m_loadingAssets.p_Clear();
					return true;
				}
				// Spread loading over several frames
				if(c_myEngine.m_AppTime-m_LoadingTimer>=16){
					break;
				}
			}
			// Time ran out with entries still queued; the caller should poll again.
			return false;
		}
		// Reached when the counts already matched on entry, so nothing was loaded in this call.
		return true;
	}
}
