/*
 * Cuts sprite images out of atlas textures or loads them from single files, gives each a draw
 * handle from an alignment code, and registers it by name in m_gfxList. p_gfxLoadImage grabs from
 * m_lastAtlas, which only p_gfxLoadAtlas sets, so an atlas must be loaded that way first.
 * p_gfxLoadImage reads options encoded in the image name through m_fnGetImageDetails, which writes
 * them into the instance's m_current fields for the caller to read back.
 * p_gfxLoadSingleImageByAtlas instead finds its atlas by name in m_gfxList.
 */
package com.valberen.megafarmer;

class c_TGameGraphic extends Object{
	c_myResourceList m_gfxList=null;
	c_Image m_lastAtlas=null;
	int m_currentAlign=0;
	int m_currentVAlign=0;
	int m_currentPadding=0;
	int m_currentCalcReal=0;
	String[] m_currentSplit=new String[0];
	int m_currentEnum=0;
	int m_currentHandleX=0;
	int m_currentHandleY=0;
	static c_TGameGraphic m_LoaderGFX;
	static c_TGameGraphic m_GameGFX;
	public final c_TGameGraphic m_TGameGraphic_new(){
		m_gfxList=(new c_myResourceList().m_myResourceList_new());
		return this;
	}
	/**
	 * Returns true as soon as the image loads, whatever p_AddAtlas returns; a failed load leaves
	 * m_lastAtlas on the previous atlas.
	 */
	public final boolean p_gfxLoadAtlas(String atlas,String atlasPath){
		boolean f_return=true;
		c_Image f_image=bb_graphics2.g_LoadImage(atlasPath,1,c_Image.m_DefaultFlags);
		if(f_image!=null){
			m_lastAtlas=f_image;
			m_gfxList.p_AddAtlas(atlas,f_image,false);
		}else{
			f_return=false;
		}
		return f_return;
	}
	/**
	 * Applies one option token to t_currentGFX. The two-letter codes lt to rb set align 1/2/3 from
	 * the first letter (l, c, r) and vertical align 1/2/3 from the second (t, m, b). The tokens
	 * px, py and pxy set padding 1, 2 and 3, and r sets m_currentCalcReal to 1. An unknown token
	 * changes nothing, and the result is always 0.
	 */
	public static int m_fnGetImageDetails(c_TGameGraphic t_currentGFX,String t_currentEnum2){
		String t_1=t_currentEnum2;
		if(t_1.compareTo("lt")==0){
			t_currentGFX.m_currentAlign=1;
			t_currentGFX.m_currentVAlign=1;
		}else{
			if(t_1.compareTo("lm")==0){
				t_currentGFX.m_currentAlign=1;
				t_currentGFX.m_currentVAlign=2;
			}else{
				if(t_1.compareTo("lb")==0){
					t_currentGFX.m_currentAlign=1;
					t_currentGFX.m_currentVAlign=3;
				}else{
					if(t_1.compareTo("ct")==0){
						t_currentGFX.m_currentAlign=2;
						t_currentGFX.m_currentVAlign=1;
					}else{
						if(t_1.compareTo("cm")==0){
							t_currentGFX.m_currentAlign=2;
							t_currentGFX.m_currentVAlign=2;
						}else{
							if(t_1.compareTo("cb")==0){
								t_currentGFX.m_currentAlign=2;
								t_currentGFX.m_currentVAlign=3;
							}else{
								if(t_1.compareTo("rt")==0){
									t_currentGFX.m_currentAlign=3;
									t_currentGFX.m_currentVAlign=1;
								}else{
									if(t_1.compareTo("rm")==0){
										t_currentGFX.m_currentAlign=3;
										t_currentGFX.m_currentVAlign=2;
									}else{
										if(t_1.compareTo("rb")==0){
											t_currentGFX.m_currentAlign=3;
											t_currentGFX.m_currentVAlign=3;
										}else{
											if(t_1.compareTo("px")==0){
												t_currentGFX.m_currentPadding=1;
											}else{
												if(t_1.compareTo("py")==0){
													t_currentGFX.m_currentPadding=2;
												}else{
													if(t_1.compareTo("pxy")==0){
														t_currentGFX.m_currentPadding=3;
													}else{
														if(t_1.compareTo("r")==0){
															t_currentGFX.m_currentCalcReal=1;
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
		}
		return 0;
	}
	/**
	 * Returns false for an empty name or when no atlas has been loaded yet. Otherwise it cuts the
	 * w by h region at x, y from m_lastAtlas and returns whether p_AddImage gave an id other than
	 * -1.
	 */
	public final boolean p_gfxLoadImage(String imagePrefix,int x,int y,int w,int h,int atlasX,int atlasY,int atlasW,int atlasH){
		boolean f_return=false;
		if(imagePrefix.compareTo("")==0){
			f_return=false;
		}else{
			if(m_lastAtlas==null){
				f_return=false;
			}else{
				// A non-positive atlasW or atlasH falls back to the cut size.
				if(atlasW<=0){
					atlasW=w;
				}
				if(atlasH<=0){
					atlasH=h;
				}
				// Defaults are reset before parsing so options from the previous image never carry
				// over.
				m_currentAlign=2;
				m_currentVAlign=2;
				m_currentPadding=0;
				m_currentCalcReal=0;
				c_Image f_image=null;
				boolean f_nextImage=false;
				if(imagePrefix.indexOf("-",0)!=-1){
					f_nextImage=true;
				}
				// Example: "rb-px-tree" splits into three parts. Every part but the last is
				// parsed: rb gives align 3 and vertical align 3, and px gives padding 1. The image
				// is then stored as "tree". With two parts, as in "lt-tree", only the first is
				// parsed and the second becomes the name.
				if(f_nextImage==true){
					m_currentSplit=bb_std_lang.split(imagePrefix,"-");
					if(bb_std_lang.length(m_currentSplit)>2){
						m_currentEnum=0;
						while(m_currentEnum<=bb_std_lang.length(m_currentSplit)-2){
							m_fnGetImageDetails(this,m_currentSplit[m_currentEnum]);
							m_currentEnum=m_currentEnum+1;
						}
						imagePrefix=m_currentSplit[bb_std_lang.length(m_currentSplit)-1];
					}else{
						m_fnGetImageDetails(this,m_currentSplit[0]);
						imagePrefix=m_currentSplit[1];
					}
				}
				// Padding 1, 2 and 3 pass flag values 2, 4 and 6 to p_GrabImage; any other value
				// uses the default flags.
				int t_1=m_currentPadding;
				if(t_1==1){
					f_image=m_lastAtlas.p_GrabImage(x,y,w,h,1,2);
				}else{
					if(t_1==2){
						f_image=m_lastAtlas.p_GrabImage(x,y,w,h,1,4);
					}else{
						if(t_1==3){
							f_image=m_lastAtlas.p_GrabImage(x,y,w,h,1,6);
						}else{
							f_image=m_lastAtlas.p_GrabImage(x,y,w,h,1,c_Image.m_DefaultFlags);
						}
					}
				}
				int t_handleX=0;
				int t_handleY=0;
				// With the r option the handle comes from the atlas rectangle instead of the cut
				// size. Example: atlasX 10 and atlasW 40 with centre alignment give a handle x of
				// 10 + 20 = 30. Right alignment gives atlasW + atlasX, here 50, because the -w and
				// +w cancel.
				if(m_currentCalcReal==1){
					int t_2=m_currentAlign;
					if(t_2==1){
						t_handleX=atlasX;
					}else{
						if(t_2==2){
							t_handleX=(int)((float)(atlasW)*0.5f+(float)(atlasX));
						}else{
							if(t_2==3){
								t_handleX=atlasW+atlasX-w+w;
							}
						}
					}
					int t_3=m_currentVAlign;
					if(t_3==1){
						t_handleY=atlasY;
					}else{
						if(t_3==2){
							t_handleY=(int)((float)(atlasH)*0.5f+(float)(atlasY));
						}else{
							if(t_3==3){
								t_handleY=atlasH+atlasY-h+h;
							}
						}
					}
				}else{
					// Otherwise the handle is relative to the cut, and centre truncates half the
					// size, so w 33 gives 16.
					int t_4=m_currentAlign;
					if(t_4==1){
						t_handleX=0;
					}else{
						if(t_4==2){
							t_handleX=(int)((float)(w)*0.5f);
						}else{
							if(t_4==3){
								t_handleX=w;
							}
						}
					}
					int t_5=m_currentVAlign;
					if(t_5==1){
						t_handleY=0;
					}else{
						if(t_5==2){
							t_handleY=(int)((float)(h)*0.5f);
						}else{
							if(t_5==3){
								t_handleY=h;
							}
						}
					}
				}
				f_image.p_SetHandle((float)(t_handleX),(float)(t_handleY));
				int t_id=m_gfxList.p_AddImage(imagePrefix,f_image,false);
				if(t_id!=-1){
					f_return=true;
				}
			}
		}
		return f_return;
	}
	public final boolean p_gfxLoadSingleImage(String path,String prefix,int align,int vAlign,int padding,boolean reload){
		boolean f_return=false;
		c_Image f_image=null;
		int t_1=padding;
		if(t_1==1){
			f_image=bb_graphics2.g_LoadImage(path,1,2);
		}else{
			if(t_1==2){
				f_image=bb_graphics2.g_LoadImage(path,1,4);
			}else{
				if(t_1==3){
					f_image=bb_graphics2.g_LoadImage(path,1,6);
				}else{
					f_image=bb_graphics2.g_LoadImage(path,1,c_Image.m_DefaultFlags);
				}
			}
		}
		if(f_image==null){
			return f_return;
		}
		// An align or vAlign outside 1 to 3 leaves m_currentHandleX or m_currentHandleY at the
		// value from the previous call.
		int t_2=align;
		if(t_2==1){
			m_currentHandleX=0;
		}else{
			if(t_2==2){
				m_currentHandleX=(int)((float)(f_image.p_Width())*0.5f);
			}else{
				if(t_2==3){
					m_currentHandleX=f_image.p_Width();
				}
			}
		}
		int t_3=vAlign;
		if(t_3==1){
			m_currentHandleY=0;
		}else{
			if(t_3==2){
				m_currentHandleY=(int)((float)(f_image.p_Height())*0.5f);
			}else{
				if(t_3==3){
					m_currentHandleY=f_image.p_Height();
				}
			}
		}
		f_image.p_SetHandle((float)(m_currentHandleX),(float)(m_currentHandleY));
		if(f_image!=null){
			int t_id=m_gfxList.p_AddImage(prefix,f_image,reload);
			if(t_id!=-1){
				f_return=true;
			}
		}
		return f_return;
	}
	/**
	 * Registers the atlas under prefix for p_gfxLoadSingleImageByAtlas but leaves m_lastAtlas
	 * unchanged.
	 */
	public final boolean p_gfxLoadSingleAtlas(String path,String prefix){
		boolean f_return=false;
		c_Image f_image=bb_graphics2.g_LoadImage(path,1,c_Image.m_DefaultFlags);
		if(f_image!=null){
			int t_id=m_gfxList.p_AddAtlas(prefix,f_image,false);
			if(t_id!=-1){
				f_return=true;
			}
		}
		return f_return;
	}
	/**
	 * Returns false when no atlas is registered under atlasPrefix. Padding and alignment codes
	 * work as in p_gfxLoadSingleImage, applied to the grabbed region's size.
	 */
	public final boolean p_gfxLoadSingleImageByAtlas(String atlasPrefix,String prefix,int atlasX,int atlasY,int atlasW,int atlasH,int align,int vAlign,int atlasPadding){
		boolean f_return=false;
		c_Image f_image=null;
		c_Image t_atlas=m_gfxList.p_GetAtlas(atlasPrefix);
		if(t_atlas==null){
			f_return=false;
		}else{
			int t_1=atlasPadding;
			if(t_1==1){
				f_image=t_atlas.p_GrabImage(atlasX,atlasY,atlasW,atlasH,1,2);
			}else{
				if(t_1==2){
					f_image=t_atlas.p_GrabImage(atlasX,atlasY,atlasW,atlasH,1,4);
				}else{
					if(t_1==3){
						f_image=t_atlas.p_GrabImage(atlasX,atlasY,atlasW,atlasH,1,6);
					}else{
						f_image=t_atlas.p_GrabImage(atlasX,atlasY,atlasW,atlasH,1,c_Image.m_DefaultFlags);
					}
				}
			}
			int t_2=align;
			if(t_2==1){
				m_currentHandleX=0;
			}else{
				if(t_2==2){
					m_currentHandleX=(int)((float)(f_image.p_Width())*0.5f);
				}else{
					if(t_2==3){
						m_currentHandleX=f_image.p_Width();
					}
				}
			}
			int t_3=vAlign;
			if(t_3==1){
				m_currentHandleY=0;
			}else{
				if(t_3==2){
					m_currentHandleY=(int)((float)(f_image.p_Height())*0.5f);
				}else{
					if(t_3==3){
						m_currentHandleY=f_image.p_Height();
					}
				}
			}
			f_image.p_SetHandle((float)(m_currentHandleX),(float)(m_currentHandleY));
			if(f_image!=null){
				int t_id=m_gfxList.p_AddImage(prefix,f_image,false);
				if(t_id!=-1){
					f_return=true;
				}
			}
		}
		return f_return;
	}
}
