/*
 * Loads sprite atlases bit by bit from an XML description. p_Init6 parses the file, reads the
 * sheet total, loads the first sheet's atlas and queues its item nodes. Each p_OnLoading call then
 * registers one queued item as an image region with the graphic manager, or moves on to the next
 * sibling sheet once the queue is empty. p_OnLoading returns 1 when every sheet is done, -1 after
 * an error and 0 otherwise, so the caller polls it until it gets a non-zero result.
 */
package com.valberen.megafarmer;

class c_TGraphicLoader{
	boolean m_LoaderFinished;
	boolean m_LoaderError;
	c_TGameGraphic m__GraphicManager;
	c_XMLError m_LoadXMLError;
	c_XMLDoc m_LoadXML;
	String m__GraphicPath;
	c_List2 m_LoadXMLNodeList;
	int m_ReadAtlasCount;
	c_XMLNode m_LoadXMLSheet;
	int m_CurrentXMLSheet;
	c_XMLNode m_ReadNode;
	String m_ReadName;
	int m_ReadX;
	int m_ReadY;
	int m_ReadWidth;
	int m_ReadHeight;
	int m_ReadFrameX;
	int m_ReadFrameY;
	int m_ReadFrameWidth;
	int m_ReadFrameHeight;
	public c_TGraphicLoader(){
		this.m_LoaderFinished=false;
		this.m_LoaderError=false;
		this.m__GraphicManager=null;
		this.m_LoadXMLError=null;
		this.m_LoadXML=null;
		this.m__GraphicPath="";
		this.m_LoadXMLNodeList=null;
		this.m_ReadAtlasCount=0;
		this.m_LoadXMLSheet=null;
		this.m_CurrentXMLSheet=0;
		this.m_ReadNode=null;
		this.m_ReadName="";
		this.m_ReadX=0;
		this.m_ReadY=0;
		this.m_ReadWidth=0;
		this.m_ReadHeight=0;
		this.m_ReadFrameX=0;
		this.m_ReadFrameY=0;
		this.m_ReadFrameWidth=0;
		this.m_ReadFrameHeight=0;
	}
	public final c_TGraphicLoader m_TGraphicLoader_new(){
		this.m_LoaderFinished=false;
		this.m_LoaderError=false;
		return this;
	}
	public final int p_ReadSheet(){
		// Sheets must carry indices 0, 1, 2 and so on in document order, because p_OnLoading
		// compares index+1 with the total. A missing index reads as -1 and fails.
		this.m_CurrentXMLSheet=this.m_LoadXMLSheet.p_GetAttribute3("index",-1);
		if(this.m_CurrentXMLSheet==-1){
			this.m_LoaderError=true;
			return -1;
		}
		String t_fname=this.m_LoadXMLSheet.p_GetAttribute("file");
		if(t_fname.compareTo("")==0){
			this.m_LoaderError=true;
			return -1;
		}
		// The atlas is registered under its bare file name but loaded from the graphic path plus
		// that name.
		if(!this.m__GraphicManager.p_gfxLoadAtlas(t_fname,this.m__GraphicPath+t_fname)){
			this.m_LoaderError=true;
			bb_std_lang.print("Fehler");
			return -1;
		}
		this.m_LoadXMLNodeList.p_Clear();
		// This replaces the queue with the current sheet's item nodes, which p_OnLoading consumes
		// one per call.
		this.m_LoadXMLNodeList=this.m_LoadXMLSheet.p_GetChild2("items").p_GetChildren2("item",null);
		return 0;
	}
	public final void p_Init6(String t_GraphicPath,String t_XMLFile,c_TGameGraphic t_GFXManager){
		this.m__GraphicManager=t_GFXManager;
		this.m_LoadXMLError=new c_XMLError().m_XMLError_new();
		String t_XMLBuffer=bb_app.g_LoadString(t_GraphicPath+t_XMLFile);
		this.m_LoadXML=bb_engine_xml.g_ParseXML(t_XMLBuffer,this.m_LoadXMLError,1);
		this.m__GraphicPath=t_GraphicPath;
		if(this.m_LoadXML==null || this.m_LoadXMLError.m_error){
			this.m_LoaderError=true;
		}else{
			this.m_LoadXMLNodeList=new c_List2().m_List_new();
			this.m_ReadAtlasCount=this.m_LoadXML.p_GetChild2("sheets").p_GetAttribute3("total",0);
			// A total of 0 finishes at once without reading any sheet.
			if(this.m_ReadAtlasCount==0){
				this.m_LoaderFinished=true;
			}else{
				this.m_LoadXMLSheet=this.m_LoadXML.p_GetChild2("sheets").p_GetChild2("Sheet");
				this.p_ReadSheet();
			}
		}
	}
	public final boolean p_IsError(){
		return this.m_LoaderError;
	}
	public final int p_OnLoading(){
		if(this.m_LoaderFinished){
			return 1;
		}
		// Error flags are never cleared, so once set every later call returns -1.
		if(this.m_LoaderError){
			return -1;
		}
		if(this.m_LoadXMLNodeList.p_Count()>0){
			this.m_ReadNode=this.m_LoadXMLNodeList.p_First();
			this.m_LoadXMLNodeList.p_Remove3(this.m_ReadNode);
			this.m_ReadName=this.m_ReadNode.p_GetAttribute5("name","");
			this.m_ReadX=this.m_ReadNode.p_GetAttribute3("x",0);
			this.m_ReadY=this.m_ReadNode.p_GetAttribute3("y",0);
			this.m_ReadWidth=this.m_ReadNode.p_GetAttribute3("width",0);
			this.m_ReadHeight=this.m_ReadNode.p_GetAttribute3("height",0);
			this.m_ReadFrameX=this.m_ReadNode.p_GetAttribute3("frameX",0);
			this.m_ReadFrameY=this.m_ReadNode.p_GetAttribute3("frameY",0);
			// Frame width and height default to -1, while the other attributes default to 0.
			this.m_ReadFrameWidth=this.m_ReadNode.p_GetAttribute3("frameWidth",-1);
			this.m_ReadFrameHeight=this.m_ReadNode.p_GetAttribute3("frameHeight",-1);
			if(!this.m__GraphicManager.p_gfxLoadImage(this.m_ReadName,this.m_ReadX,this.m_ReadY,this.m_ReadWidth,this.m_ReadHeight,this.m_ReadFrameX,this.m_ReadFrameY,this.m_ReadFrameWidth,this.m_ReadFrameHeight)){
				bb_std_lang.print("Fehler beim Laden gfxLoadimage()");
				// The failing call itself still returns 0; the error shows up as -1 from the next
				// call.
				this.m_LoaderError=true;
			}
		}else{
			// For example, with total 3, after the items of sheet 2 the next index is 3, which is
			// not below 3, so loading finishes.
			int t_nextSheet=this.m_CurrentXMLSheet+1;
			if(t_nextSheet<this.m_ReadAtlasCount){
				this.m_LoadXMLSheet=this.m_LoadXMLSheet.p_GetNextSibling("");
				this.p_ReadSheet();
				if(this.m_LoadXMLError.m_error){
					bb_std_lang.print("Error: "+this.m_LoadXMLError.m_message);
				}
				if(this.m_LoaderError){
					bb_std_lang.print("Ladefehler");
				}
			}else{
				this.m_LoaderFinished=true;
			}
		}
		return 0;
	}
}
