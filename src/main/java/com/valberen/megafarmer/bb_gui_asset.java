/*
 * Builds a GUI layout from an XML file inside a gui manager. Each "element" child of the "gui"
 * node becomes one GUI object, chosen by its type attribute. Each "scene" under "animation" then
 * becomes a gui scene with timed animations, which are registered straight after p_AddGuiScene for
 * that scene, in document order. Every image name is resolved through g_fnGetImage, which tries
 * the per-call resource list first and then the engine-wide graphics store. Unknown element types,
 * setting ids and animation kinds are skipped without error.
 */
package com.valberen.megafarmer;

class bb_gui_asset
{
	/**
	 * Returns the named image from gfxList when the list holds it, otherwise from
	 * c_myEngine.m_GFX, otherwise null. A name found in both resolves to the per-call list, and a
	 * null gfxList goes straight to the engine store.
	 */
	public static c_Image g_fnGetImage( c_myResourceList gfxList, String imageName )
	{
		if( gfxList != null )
		{
			// Membership is tested before fetching, so a name missing from the list falls through
			// to the engine-wide store.
			if( gfxList.m_ImageList.p_Contains2(imageName) )
				return gfxList.p_GetGraphic(imageName);
		}
		
		if( c_myEngine.m_GFX.p_Contains2(imageName) )
			return c_myEngine.m_GFX.p_Get(imageName);
		
		return null;
	}
	
	/**
	 * Returns false only for a null gui or a failed parse; otherwise true after both passes.
	 * yOffset shifts the y of every element type except textformatter, and it is not applied to
	 * scene animation coordinates.
	 */
	public static boolean g_LoadGuiAsset( c_myGuiManager gui, String file, c_myResourceList additionalGfx, int yOffset )
	{
		if( gui == null )
 		    return false;

		c_XMLError xmlErrorObject = (new c_XMLError()).m_XMLError_new();
		c_XMLDoc xmlReader = bb_engine_xml.g_ParseXML( bb_app.g_LoadString(file), xmlErrorObject, 1 );
		
		// Both a null document and the error flag on the error object count as a parse failure.
		if( xmlReader == null || xmlErrorObject.m_error )
		{
		    bb_std_lang.print("Fehler beim Laden von GuiAsset "+file);
		    return false;    
		}

		// The loops stop on the node's m_valid flag, so the walk depends on p_GetChild2 and
		// p_GetNextSibling yielding a node with m_valid false at the end rather than null.
		c_XMLNode xmlBuffer = xmlReader.p_GetChild2("gui").p_GetChild2("element");
		c_XMLNode xmlBufferSub;
		String elementId, elementType;
		// elementRasterX and elementRasterY are set to 0 once, outside the loop, and are only
		// reassigned when raster is non-zero. Every type reads them only under a raster check.
		int elementGroup, elementLayer, elementRaster, elementX, elementY, elementRasterX = 0, elementRasterY = 0;
		float elementRotation, elementScale, elementAlpha;
		
		while( xmlBuffer.m_valid == true )
		{
			elementId = xmlBuffer.p_GetAttribute5("id","");
			elementType = xmlBuffer.p_GetAttribute5("type","");
			elementGroup = xmlBuffer.p_GetAttribute3("group",0);
			// Layer defaults to -1 and group to 0 when the attributes are absent.
			elementLayer = xmlBuffer.p_GetAttribute3("layer",-1);
			elementRaster = xmlBuffer.p_GetAttribute3("raster",0);
			elementRotation = xmlBuffer.p_GetAttribute4("rot",0);
			elementScale = xmlBuffer.p_GetAttribute4("scale",1.0f);
			elementAlpha = xmlBuffer.p_GetAttribute4("alpha",1.0f);
			elementX = xmlBuffer.p_GetAttribute3("x",0);
			// Example: y="40" with yOffset 100 gives elementY 140.
			elementY = xmlBuffer.p_GetAttribute3("y",0) + yOffset;
			
			if( elementRaster != 0)
			{
				elementRasterX = xmlBuffer.p_GetAttribute3("raster_x",0);
				elementRasterY = xmlBuffer.p_GetAttribute3("raster_y",0);
			}
			
			// Types are matched by exact, case-sensitive comparison. An element with an unmatched
			// type still advances to its next sibling.
			if( elementType.compareTo("textformatter") == 0 )
			{
				c_myTextFormatter guiFormatter = (new c_myTextFormatter()).m_myTextFormatter_new();
				// The textformatter reads x and y directly, so yOffset does not apply here: y="40"
				// stays 40.
				guiFormatter.m_textWidth = xmlBuffer.p_GetAttribute3("width",0);
				guiFormatter.m_textHeight = xmlBuffer.p_GetAttribute3("height",0);
				guiFormatter.m_lineHeight = xmlBuffer.p_GetAttribute3("lineheight",0);
				guiFormatter.m_textX = xmlBuffer.p_GetAttribute3("x",0);
				guiFormatter.m_textY = xmlBuffer.p_GetAttribute3("y",0);
				
				// A formatter without an id is built but never registered.
				if( elementId.compareTo("") != 0 )
				    gui.p_AddTextFormatter( guiFormatter, elementId );
			}
			else if( elementType.compareTo("point") == 0 )
			{
				// A point carries only id, position and group, with no layer or image.
				c_myGuiObjectLink guiPoint = (new c_myGuiObjectLink()).m_myGuiObjectLink_new(elementId,elementX,elementY,elementGroup);
				
				if ( elementRaster != 0)
				    guiPoint.p_SetRaster(elementRaster,elementRasterX,elementRasterY);
				
				gui.p_SetGuiObject(guiPoint);
			}
			else if( elementType.compareTo("image") == 0 )
			{
				String elementImage = xmlBuffer.p_GetAttribute5("image","");
				boolean elementCenterMode = xmlBuffer.p_GetAttribute2("centermode",false);
				
				// The one scale value is passed for both axes. max_width and max_height default to
				// -1, and frame defaults to 0.
				c_myGuiImage guiImage = ((new c_myGuiImage()).m_myGuiImage_new( 
																elementId,elementLayer,
																elementX,elementY,
																xmlBuffer.p_GetAttribute3("max_width",-1),xmlBuffer.p_GetAttribute3("max_height",-1),
																elementAlpha,g_fnGetImage( additionalGfx, elementImage ), 
																elementCenterMode ,elementScale,elementScale, xmlBuffer.p_GetAttribute3("frame",0), 
																elementGroup));
				
				// Rotation is set after construction because the constructor takes no rotation
				// argument.
				guiImage.m_currentRotation = elementRotation;
				// Lock info is always set on images, using frame 0 and alpha 1.0 unless the
				// attributes say otherwise.
				guiImage.p_SetLockInfo( g_fnGetImage( additionalGfx, xmlBuffer.p_GetAttribute5("lockedimage","") ), 
										xmlBuffer.p_GetAttribute3("lockedframe",0),
										xmlBuffer.p_GetAttribute4("lockedalpha",1.0f));
				
				if ( elementRaster != 0)
				    guiImage.p_SetRaster(elementRaster,elementRasterX,elementRasterY);
				
				gui.p_SetGuiObject(guiImage);
			}
			else if( elementType.compareTo("image_mirror") == 0 )
			{
				String elementImageA, elementImageB;
				elementImageA = xmlBuffer.p_GetAttribute5("image_a","");
				elementImageB = xmlBuffer.p_GetAttribute5("image_b","");
				
				// When image_b names the same graphic as image_a, it is blanked before lookup, so
				// the B side is not resolved to the same name as A.
				if ( elementImageB.compareTo(elementImageA) == 0 )
				    elementImageB = "";
				
				c_myGuiMirrorImage guiMirrorImage = (new c_myGuiMirrorImage()).m_myGuiMirrorImage_new(
				                                                            elementId,elementLayer,
				                                                            elementX,elementY,
				                                                            g_fnGetImage( additionalGfx, elementImageA ),
				                                                            g_fnGetImage( additionalGfx, elementImageB ),
				                                                            elementScale,elementScale,
				                                                            elementGroup);
				
				if ( elementRaster != 0)
				    guiMirrorImage.p_SetRaster(elementRaster,elementRasterX,elementRasterY);
				
				gui.p_SetGuiObject(guiMirrorImage);
			}
			else if( elementType.compareTo("cbox") == 0 )
			{
				// The collision box size comes from cw and ch. The three flags are parsed from
				// strings with defaults false, false and true, so a box with no report attribute
				// reports.
				c_myGuiButtonRect guiCollisionBox = (new c_myGuiButtonRect()).m_myGuiButtonRect_new(
			                                                        elementId,elementX,elementY,
			                                                        xmlBuffer.p_GetAttribute3("cw",0), xmlBuffer.p_GetAttribute3("ch",0),
			                                                        bb_myengine.g_ConvertToBool(xmlBuffer.p_GetAttribute5("onlyhit",""),false),
			                                                        bb_myengine.g_ConvertToBool(xmlBuffer.p_GetAttribute5("onlytouchevent",""),false),
			                                                        bb_myengine.g_ConvertToBool(xmlBuffer.p_GetAttribute5("report",""),true),
			                                                        elementGroup);
				
				if ( elementRaster != 0)
				    guiCollisionBox.p_SetRaster(elementRaster,elementRasterX,elementRasterY);

				gui.p_SetGuiObject(guiCollisionBox);
			}
			else if( elementType.compareTo("gamebutton") == 0 )
			{
				// These re-read scale and alpha with the same defaults, so they equal elementScale
				// and elementAlpha.
				float gbScale = xmlBuffer.p_GetAttribute4("scale",1.0f);
				float gbAlpha = xmlBuffer.p_GetAttribute4("alpha",1.0f);
				
				// The constructor takes the off and on images, an overlay flag, a collision
				// rectangle (cx, cy, cw, ch), alpha, scale and rotation.
				c_myGuiGameButton guiGameButton = (new c_myGuiGameButton()).m_myGuiGameButton_new( 
								                                            elementId,elementLayer,
								                                            g_fnGetImage( additionalGfx, xmlBuffer.p_GetAttribute5("img_off","")),
								                                            g_fnGetImage( additionalGfx, xmlBuffer.p_GetAttribute5("img_on","")),
								                                            xmlBuffer.p_GetAttribute2("img_overlay",false),
								                                            elementX,elementY,
								                                            xmlBuffer.p_GetAttribute3("cx",0), xmlBuffer.p_GetAttribute3("cy",0),
								                                            xmlBuffer.p_GetAttribute3("cw",0), xmlBuffer.p_GetAttribute3("ch",0),
								                                            gbAlpha,gbScale,elementRotation,elementGroup);
				
				// Game buttons and buttons apply a raster only when it is positive. Other types
				// use any non-zero value, so raster="-1" reads raster_x and raster_y but applies
				// the raster only to the other types.
				if ( elementRaster > 0)
				    guiGameButton.p_SetRaster(elementRaster,elementRasterX,elementRasterY);
				
				gui.p_SetGuiObject(guiGameButton);
			}
			else if( elementType.compareTo("button") == 0 )
			{
				float elementScale2 = xmlBuffer.p_GetAttribute4("scale",1.0f);
				float elementAlpha2 = xmlBuffer.p_GetAttribute4("alpha",1.0f);
				String elementImage2 = xmlBuffer.p_GetAttribute5("image","");
				// The sound index defaults to -1.
				int elementSound = xmlBuffer.p_GetAttribute3("sound",-1);
	
				c_myGuiButton guiButton = (new c_myGuiButton()).m_myGuiButton_new(      elementId,elementLayer,
								                                				g_fnGetImage( additionalGfx, elementImage2 ), 
								                                				elementX,elementY,elementAlpha2,elementScale2,elementSound,elementGroup);
				
				if ( elementRaster > 0)
				    guiButton.p_SetRaster(elementRaster,elementRasterX,elementRasterY);
				
				// The tooltip flag comes from the string attribute through g_ConvertToBool,
				// defaulting to false.
				guiButton.m_isTooltip = bb_myengine.g_ConvertToBool(xmlBuffer.p_GetAttribute5("tooltip",""),false);
				guiButton.m_currentRotation = elementRotation;
					
				// The setting children reuse elementId and elementType. Both are read again at the
				// top of the next outer iteration, so overwriting them here does not carry over to
				// later elements.
				xmlBufferSub = xmlBuffer.p_GetChild2("setting");
				
				while ( xmlBufferSub.m_valid )
				{
					// This overload is called with no default value, unlike the other attribute
					// reads.
					elementId = xmlBufferSub.p_GetAttribute("id");
					
					if ( elementId.compareTo("lock") == 0 )
					{
						guiButton.p_SetLockInfo( g_fnGetImage( additionalGfx, xmlBufferSub.p_GetAttribute5("lockedimage","")),
														xmlBufferSub.p_GetAttribute3("lockedframe",0),
														xmlBufferSub.p_GetAttribute4("lockedalpha",1.0f));
					}
					else if( elementId.compareTo("animation") == 0 )
					{
						elementType = xmlBufferSub.p_GetAttribute5("type","");
						
						// A flash animation takes an overlay image, a time and a delay flag.
						if( elementType.compareTo("flash") == 0 )
							guiButton.p_SetFlashAnimation(  g_fnGetImage( additionalGfx, xmlBufferSub.p_GetAttribute5("image","")),
													xmlBufferSub.p_GetAttribute3("time",0),
													xmlBufferSub.p_GetAttribute2("delay",false));
						else if( elementType.compareTo("scale") == 0 )
							guiButton.p_SetScaleAnimation( xmlBufferSub.p_GetAttribute3("time",0),xmlBufferSub.p_GetAttribute4("strength_x",0),xmlBufferSub.p_GetAttribute4("strength_y",0),1);
						else if( elementType.compareTo("scale2") == 0 )
							guiButton.p_SetScaleAnimation( xmlBufferSub.p_GetAttribute3("time",0),xmlBufferSub.p_GetAttribute4("strength_x",0),xmlBufferSub.p_GetAttribute4("strength_y",0),2);
					}
					else if( elementId.compareTo("collision") == 0 )
					{
						// A collision setting gives the button a hit rectangle from cx, cy, cw and
						// ch.
						guiButton.p_SetCollision(xmlBufferSub.p_GetAttribute3("cx",0),xmlBufferSub.p_GetAttribute3("cy",0),xmlBufferSub.p_GetAttribute3("cw",0),xmlBufferSub.p_GetAttribute3("ch",0));
					}
					
					xmlBufferSub = xmlBufferSub.p_GetNextSibling("");
				}

				// The button is registered only after all its settings have been applied.
				gui.p_SetGuiObject(guiButton);	
			}
			else if( elementType.compareTo("progress") == 0 )
			{
				// A progress element takes a fill image, a background image, a range, a
				// vertical-drawing flag and a border width.
				c_Image elementImageBG = g_fnGetImage( additionalGfx, xmlBuffer.p_GetAttribute5("image_bg","") );
				String tempImage = xmlBuffer.p_GetAttribute5("image","");
				
				c_myGuiProgressImage guiProgress = ( new c_myGuiProgressImage()).m_myGuiProgressImage_new(	elementId,elementLayer,
								                                            		g_fnGetImage( additionalGfx, tempImage), 
								                                            		elementImageBG, elementX,elementY,
								                                            		xmlBuffer.p_GetAttribute3("range",0),
								                                            		xmlBuffer.p_GetAttribute2("draw_vertical",false),
								                                            		xmlBuffer.p_GetAttribute3("border",0),elementGroup );
				
				if ( elementRaster != 0)
				    guiProgress.p_SetRaster(elementRaster,elementRasterX,elementRasterY);
				
				gui.p_SetGuiObject(guiProgress);
			}
			else if( elementType.compareTo("checkbox") == 0 )
			{
				// The checkbox gets a fixed alpha of 1 rather than the alpha attribute. The on
				// image is passed before the off image.
				c_myGuiCheckBox guiCheckBox = (new c_myGuiCheckBox()).m_myGuiCheckBox_new(	elementId,elementLayer,
								                                            				g_fnGetImage( additionalGfx, xmlBuffer.p_GetAttribute5("image_on","")),
								                                            				g_fnGetImage( additionalGfx, xmlBuffer.p_GetAttribute5("image_off","")),
								                                            				elementX,elementY,1,elementScale,elementGroup);
				
				guiCheckBox.p_SetLockInfo( g_fnGetImage( additionalGfx, xmlBuffer.p_GetAttribute5("lockedimage","")), xmlBuffer.p_GetAttribute3("lockedframe",0), xmlBuffer.p_GetAttribute4("lockedalpha",1));
				
				if ( elementRaster != 0)
				    guiCheckBox.p_SetRaster(elementRaster,elementRasterX,elementRasterY);
				
				gui.p_SetGuiObject(guiCheckBox);
			}
			else if( elementType.compareTo("radiobutton") == 0 )
			{
				int elementSound = xmlBuffer.p_GetAttribute3("sound",-1);
				
				// value identifies the button within radio_group. event_checked and sound come
				// after the group.
				c_myGuiRadioButton guiRadioButton = (new c_myGuiRadioButton()).m_myGuiRadioButton_new(		elementId,elementLayer,
								                                                                    g_fnGetImage( additionalGfx, xmlBuffer.p_GetAttribute5("image_on","")),
								                                                                    g_fnGetImage( additionalGfx, xmlBuffer.p_GetAttribute5("image_off","")),
								                                                                    elementX,elementY,xmlBuffer.p_GetAttribute3("value",0),1,elementScale,elementGroup,
								                                                                    xmlBuffer.p_GetAttribute3("radio_group",0),
								                                                                    xmlBuffer.p_GetAttribute2("event_checked",false),
								        															elementSound);
				
				guiRadioButton.p_SetLockInfo( g_fnGetImage( additionalGfx, xmlBuffer.p_GetAttribute5("lockedimage","")), xmlBuffer.p_GetAttribute3("lockedframe",0), xmlBuffer.p_GetAttribute4("lockedalpha",1));
				
				if ( elementRaster != 0)
				    guiRadioButton.p_SetRaster(elementRaster,elementRasterX,elementRasterY);
				
				gui.p_SetGuiObject(guiRadioButton);
			}
			else if( elementType.compareTo("label") == 0 )
			{
				// grab, space and max_width default to -1. Alignment strings are converted by
				// g_fnGetAlign and g_fnGetVAlign, with 2 as the fallback.
				c_myGuiLabel guiLabel = (new c_myGuiLabel()).m_myGuiLabel_new( 
		                                        xmlBuffer.p_GetAttribute5("font",""),
		                                        elementX,elementY,
		                                        elementId,elementLayer,elementGroup,
		                                        xmlBuffer.p_GetAttribute3("grab",-1),xmlBuffer.p_GetAttribute3("space",-1),
		                                        xmlBuffer.p_GetAttribute3("max_width",-1),
		                                        bb_config.g_fnGetAlign(xmlBuffer.p_GetAttribute5("align",""),2),
		                                        bb_config.g_fnGetVAlign(xmlBuffer.p_GetAttribute5("valign",""),2),
		                                        elementScale);
				
				if ( elementRaster != 0)
				    guiLabel.p_SetRaster(elementRaster,elementRasterX,elementRasterY);
				
				gui.p_SetGuiObject(guiLabel);
			}
			else if( elementType.compareTo("textbox") == 0 )
			{
				// The textbox takes two horizontal alignments, textalign and align, plus a
				// vertical alignment. Its scale is read separately with default 1.
				c_myGuiTextBox guiText = (new c_myGuiTextBox()).m_myGuiTextBox_new( 
		                                        xmlBuffer.p_GetAttribute5("font",""),
		                                        elementX,elementY,
		                                        elementId,elementLayer,elementGroup,
		                                        xmlBuffer.p_GetAttribute3("grab",-1),xmlBuffer.p_GetAttribute3("space",-1),xmlBuffer.p_GetAttribute3("lineheight",-1),xmlBuffer.p_GetAttribute3("tab",-1),
		                                        xmlBuffer.p_GetAttribute3("width",0),xmlBuffer.p_GetAttribute3("height",0),
		                                        bb_config.g_fnGetAlign(xmlBuffer.p_GetAttribute5("textalign",""),2),
		                                        bb_config.g_fnGetAlign(xmlBuffer.p_GetAttribute5("align",""),2),
		                                        bb_config.g_fnGetVAlign(xmlBuffer.p_GetAttribute5("valign",""),2),
		                                        xmlBuffer.p_GetAttribute4("scale",1));
				
				if ( elementRaster != 0)
				    guiText.p_SetRaster(elementRaster,elementRasterX,elementRasterY);
				
				gui.p_SetGuiObject(guiText);
			}
			
			// Every element moves on to its next sibling, whether or not its type matched.
			xmlBuffer = xmlBuffer.p_GetNextSibling("");
		}
		
		// Wir Scenen Einlagern
		int aniStart, aniStartX, aniStartY, aniEndX, aniEndY, aniGroup, aniTime;
		String aniKind, aniElementId, useSceneNext, sceneId;
		boolean sceneSkip;
		
		// The second pass reads scenes from the "animation" node, independent of the element pass.
		xmlBuffer = (xmlReader.p_GetChild2("animation")).p_GetChild2("scene");
		
		while( xmlBuffer.m_valid == true )
		{
			sceneId = xmlBuffer.p_GetAttribute5("id","");
			useSceneNext = xmlBuffer.p_GetAttribute5("destination","");
			
			// A scene with an empty id is skipped entirely, together with its ani children and its
			// destination.
			if ( sceneId.compareTo("") != 0 )
			{
				sceneSkip = xmlBuffer.p_GetAttribute2("skip", false);
				
				// neue gui-scene anlegen
				gui.p_AddGuiScene(sceneId, sceneSkip);
				
				xmlBufferSub = xmlBuffer.p_GetChild2("ani");
				
				while( xmlBufferSub.m_valid )
				{
					aniElementId = xmlBufferSub.p_GetAttribute5("element","");
					// Each ani entry has a start and a duration. Its target element is named by
					// the element attribute, and its kind by the id attribute.
					aniTime = xmlBufferSub.p_GetAttribute3("duration",0);
					aniStart = xmlBufferSub.p_GetAttribute3("start",0);

					// Alle Animation einem bestimmtem Group unterziehen
					aniGroup = xmlBufferSub.p_GetAttribute3("group",0);
					
					aniStartX = xmlBufferSub.p_GetAttribute3("start_x",0);
					aniStartY = xmlBufferSub.p_GetAttribute3("start_y",0);
					aniEndX = xmlBufferSub.p_GetAttribute3("end_x",0);
					aniEndY = xmlBufferSub.p_GetAttribute3("end_y",0);
					
					aniKind = xmlBufferSub.p_GetAttribute5("id","");
					
					// blendin and blendout pass only timing, the overwrite and clear flags, and
					// the group.
					if( aniKind.compareTo("blendin") == 0 )
						gui.p_AddSceneBlendIn(aniElementId, aniStart, aniTime,
												xmlBufferSub.p_GetAttribute2("overwrite",false),
												xmlBufferSub.p_GetAttribute2("clear",false), aniGroup);
					else if( aniKind.compareTo("blendout") == 0 )
						gui.p_AddSceneBlendOut(aniElementId, aniStart, aniTime,
												xmlBufferSub.p_GetAttribute2("overwrite",false),
												xmlBufferSub.p_GetAttribute2("clear",false), aniGroup);
					else if( aniKind.compareTo("move") == 0 )
						gui.p_AddSceneMovement(aniElementId, aniStart, aniTime,
												aniStartX,aniStartY, aniEndX, aniEndY, 0,
												xmlBufferSub.p_GetAttribute2("overwrite",false),
												0.0f,xmlBufferSub.p_GetAttribute2("clear",false), aniGroup);
					else if( aniKind.compareTo("rush") == 0 )
						gui.p_AddSceneMovement(aniElementId, aniStart, aniTime,
												aniStartX,aniStartY, aniEndX, aniEndY, 2,
												xmlBufferSub.p_GetAttribute2("overwrite",false),
												0.0f,xmlBufferSub.p_GetAttribute2("clear",false), aniGroup);
					else if( aniKind.compareTo("breakend") == 0 )
						gui.p_AddSceneMovement(aniElementId, aniStart, aniTime,
												aniStartX,aniStartY, aniEndX, aniEndY, 1,
												xmlBufferSub.p_GetAttribute2("overwrite",false),
												0.0f,xmlBufferSub.p_GetAttribute2("clear",false), aniGroup);
					else if( aniKind.compareTo("inrewind") == 0 )
						gui.p_AddSceneMovement(aniElementId, aniStart, aniTime,
												aniStartX,aniStartY, aniEndX, aniEndY, 3,
												xmlBufferSub.p_GetAttribute2("overwrite",false),
												xmlBufferSub.p_GetAttribute4("sinus",0),xmlBufferSub.p_GetAttribute2("clear",false), aniGroup);
					else if( aniKind.compareTo("outrewind") == 0 )
						gui.p_AddSceneMovement(aniElementId, aniStart, aniTime,
												aniStartX,aniStartY, aniEndX, aniEndY, 4,
												xmlBufferSub.p_GetAttribute2("overwrite",false),
												xmlBufferSub.p_GetAttribute4("sinus",0),xmlBufferSub.p_GetAttribute2("clear",false), aniGroup);

					xmlBufferSub = xmlBufferSub.p_GetNextSibling("");
				}
				
				// The follow-on scene is set after all ani entries of this scene, and only when
				// destination is non-empty.
				if( useSceneNext.compareTo("") != 0 )
					gui.p_SetSceneNextAnimation( useSceneNext );
			}
			
			xmlBuffer = xmlBuffer.p_GetNextSibling("");
		}
		
		// A file with no elements or no scenes still returns true.
		return true;
	}
}
