/*
 * Keeps every GUI element of a screen in one list and decides which of them are drawn and updated,
 * with one render list per layer. Elements are registered once, with 1-based ids found by name,
 * and shown or hidden by adding them to or removing them from the per-layer lists. Each frame
 * p_OnUpdate advances the current scene, updates the listed elements and turns their state codes
 * into one pending event, which p_GetGuiEvent reads and clears. p_OnRender2 draws the layers in
 * order and then the tooltip. Scene animations are appended to whichever scene p_AddGuiScene made
 * current.
 */
package com.valberen.megafarmer;

class c_myGuiManager {
    /**
     * Maps an element name to its 1-based id; callers subtract one to get the array index, and a
     * lookup that yields zero or less is treated as unknown.
     */
    c_StringMap2 m_GuiElementsName=new c_StringMap2().m_StringMap_new();
    /**
     * Index is id minus one; the array grows by one slot per registered element.
     */
    c_myGuiObject[] m_GuiElements=new c_myGuiObject[0];
    /**
     * Number of used slots per layer; slots past this count in m_RenderList hold stale ids.
     */
    int[] m_RenderListLength=bb_std_lang.emptyIntArray;
    /**
     * Per-layer arrays of element indices, sized once by p_InitRenderList to the number of
     * elements on each layer.
     */
    int[][] m_RenderList=new int[0][];
    /**
     * Names of the elements currently in a render list, used by p_EnableObjectGroup to skip
     * elements already shown.
     */
    c_StringMap2 m_RenderListNames=new c_StringMap2().m_StringMap_new();
    int m_ElementSum=0;
    float m_GuiScaleX=.0f;
    float m_GuiScaleY=.0f;
    int m_GuiOffX=0;
    int m_GuiOffY=0;
    c_StringMap9 m_GuiTextFormatter=null;
    boolean m_GuiTouched=false;
    c_myGuiScene m_currentScene=null;
    /**
     * One pending event; -1 means none, and a later event in the same frame overwrites an earlier
     * one.
     */
    int m_GuiEvent=-1;
    String m_GuiEventObject="";
    int m_GuiEventValue=0;
    c_StringMap18 m_sceneObject=new c_StringMap18().m_StringMap_new();
    int m_RenderLayer=0;
    int m_GuiToolTipX=0;
    int m_GuiToolTipY=0;
    boolean m_GuiToolTipRender=false;
    boolean m_GuiToolTipEnabled=false;
    int m_GuiToolTipR=0;
    int m_GuiToolTipG=0;
    int m_GuiToolTipB=0;
    int m_GuiToolTipOffX=0;
    int m_GuiToolTipOffY=0;
    int m_GuiToolTipWidth=0;
    int m_GuiToolTipHeight=0;
    c_myGuiLabel m_GuiToolTipText=null;
    c_myGuiImage m_GuiToolTipImage=null;
    int m_GuiWidth=0;
    int m_GuiHeight=0;
    /**
     * Removes in constant time by moving the layer's last entry into the freed slot. Example:
     * layer holds [4,7,9] with length 3; removing index 4 at position 0 puts 9 at position 0, sets
     * its render position to 0 and cuts the length to 2. An element whose render position is -1 is
     * left alone, so repeated calls do nothing.
     */
    public final void p_RemoveGuiElementFromRenderList(int t__id){
        if(m_GuiElements[t__id].m_GuiObjectRenderPos>-1){
            int t_gLayer=m_GuiElements[t__id].m_GuiLayer;
            String t_gName=m_GuiElements[t__id].m_GuiObjectNAME;
            int t_gRenderID=m_GuiElements[t__id].m_GuiObjectRenderPos;
            int t_gRenderLength=m_RenderListLength[t_gLayer];
            // When the removed entry is already last, no move is needed; moving it would point the
            // last element at its own slot.
            if(t_gRenderID!=t_gRenderLength-1){
                int t_gOldObject=m_RenderList[t_gLayer][t_gRenderLength-1];
                m_RenderList[t_gLayer][t_gRenderID]=m_RenderList[t_gLayer][t_gRenderLength-1];
                m_GuiElements[t_gOldObject].m_GuiObjectRenderPos=t_gRenderID;
            }
            m_RenderListLength[t_gLayer]-=1;
            m_GuiElements[t__id].m_GuiObjectRenderPos=-1;
            m_RenderListNames.p_Remove2(t_gName);
        }
    }
    /**
     * Hides the element without changing its active flag, so p_EnableObject can show it again
     * later.
     */
    public final void p_DisableObject(String t__object){
        int t_gID=m_GuiElementsName.p_Get(t__object)-1;
        if(t_gID>=0){
            p_RemoveGuiElementFromRenderList(t_gID);
        }
    }
    /**
     * Adds the element only if it is not listed yet, is active and has its image; otherwise
     * nothing happens. The no-duplicate check keeps each layer within the slot count
     * p_InitRenderList gave it. The element is reset before it becomes visible.
     */
    public final void p_SetGuiElementToRender(int t__id){
        if(m_GuiElements[t__id].m_GuiObjectRenderPos==-1 && m_GuiElements[t__id].m_isActiv==true && m_GuiElements[t__id].m_MissingImage==false){
            int t_gLayer=m_GuiElements[t__id].m_GuiLayer;
            String t_gName=m_GuiElements[t__id].m_GuiObjectNAME;
            m_GuiElements[t__id].p_Reset();
            m_RenderListLength[t_gLayer]+=1;
            m_RenderList[t_gLayer][m_RenderListLength[t_gLayer]-1]=t__id;
            m_GuiElements[t__id].m_GuiObjectRenderPos=m_RenderListLength[t_gLayer]-1;
            m_RenderListNames.p_Set2(t_gName,t__id);
        }
    }
    public final void p_EnableObject(String t__object){
        int t_gID=m_GuiElementsName.p_Get(t__object)-1;
        if(t_gID>=0){
            p_SetGuiElementToRender(t_gID);
        }
    }
    public final void p_SetObjectImage(String t__object,c_Image t__image,int t__parameter){
        if(m_GuiElementsName.p_Contains2(t__object)){
            int t_gID=m_GuiElementsName.p_Get(t__object)-1;
            m_GuiElements[t_gID].p_SetObjectImage3(t__image,t__parameter);
        }
    }
    public final void p_EnableObjectAnimation(String t__object,int t__animationTime){
        if(m_GuiElementsName.p_Contains2(t__object)){
            int t_gID=m_GuiElementsName.p_Get(t__object)-1;
            c_myGuiObject t_gGuiObject=m_GuiElements[t_gID];
            t_gGuiObject.p_EnableAnimation(t__animationTime);
        }
    }
    /**
     * Shows every registered element of the group that is not already listed. With t__must the
     * active flag is forced on first, so the element passes the activity check in
     * p_SetGuiElementToRender; without it, inactive members stay hidden.
     */
    public final void p_EnableObjectGroup(int t__group,boolean t__must){
        int t_allObject=0;
        while(t_allObject<m_ElementSum){
            if(m_GuiElements[t_allObject]!=null && m_GuiElements[t_allObject].m_GuiObjectGROUP==t__group){
                String t_onName=m_GuiElements[t_allObject].m_GuiObjectNAME;
                int t_gID=t_allObject;
                if(m_RenderListNames.p_Contains2(t_onName)==false){
                    if(t__must==true){
                        m_GuiElements[t_allObject].m_isActiv=true;
                    }
                    p_SetGuiElementToRender(t_gID);
                }
            }
            t_allObject=t_allObject+1;
        }
    }
    public final void p_SetObjectValue(String t__object,String t__val){
        if(m_GuiElementsName.p_Contains2(t__object)){
            int t_gID=m_GuiElementsName.p_Get(t__object)-1;
            m_GuiElements[t_gID].p_SetValue2(t__val);
        }
    }
    public final void p_SetObjectValue2(String t__object,boolean t__val){
        if(m_GuiElementsName.p_Contains2(t__object)){
            int t_gID=m_GuiElementsName.p_Get(t__object)-1;
            m_GuiElements[t_gID].p_SetValue3(t__val);
        }
    }
    /**
     * Same lookup as the other setters, with the one subtracted at the array access instead.
     */
    public final void p_SetObjectValue3(String t__obj,int t__val){
        if(m_GuiElementsName.p_Contains2(t__obj)){
            int t_objID=m_GuiElementsName.p_Get(t__obj);
            m_GuiElements[t_objID-1].p_SetValue(t__val);
        }
    }
    public final void p_DisableObjectAnimation(String t__object){
        if(m_GuiElementsName.p_Contains2(t__object)){
            int t_gID=m_GuiElementsName.p_Get(t__object)-1;
            c_myGuiObject t_gGuiObject=m_GuiElements[t_gID];
            t_gGuiObject.p_DisableAnimation();
        }
    }
    public final void p_SetObjectRotation(String t__object,float t__rot){
        if(m_GuiElementsName.p_Contains2(t__object)){
            int t_gID=m_GuiElementsName.p_Get(t__object)-1;
            c_myGuiObject t_gGuiObject=m_GuiElements[t_gID];
            t_gGuiObject.p_SetRotation(t__rot);
        }
    }
    /**
     * Sets the blend mode before starting it, so the started animation uses the given minimum
     * alpha.
     */
    public final void p_SetObjectSinBlendAnimation(String t__object,float t__minAlpha,int t__repeatTimes,int t__time){
        if(m_GuiElementsName.p_Contains2(t__object)){
            int t_gID=m_GuiElementsName.p_Get(t__object)-1;
            c_myGuiObject t_gGuiObject=m_GuiElements[t_gID];
            t_gGuiObject.p_SetAnimationSinBlend(t__minAlpha);
            t_gGuiObject.p_StartAnimation(true,t__repeatTimes,t__time);
        }
    }
    /**
     * Returns -1 for an unknown name, which a caller cannot tell apart from an element placed at x
     * = -1.
     */
    public final int p_GetObjectCoordX(String t__object){
        int t_coordX=0;
        if(m_GuiElementsName.p_Contains2(t__object)){
            int t_gID=m_GuiElementsName.p_Get(t__object)-1;
            c_myGuiObject t_gGuiObject=m_GuiElements[t_gID];
            t_coordX=t_gGuiObject.m_currentX;
        }else{
            t_coordX=-1;
        }
        return t_coordX;
    }
    public final int p_GetObjectCoordY(String t__object){
        int t_coordY=0;
        if(m_GuiElementsName.p_Contains2(t__object)){
            int t_gID=m_GuiElementsName.p_Get(t__object)-1;
            c_myGuiObject t_gGuiObject=m_GuiElements[t_gID];
            t_coordY=t_gGuiObject.m_currentY;
        }else{
            t_coordY=-1;
        }
        return t_coordY;
    }
    /**
     * Only removes the elements from the render lists; their active flags stay set.
     */
    public final void p_DisableObjectGroup(int t__group){
        int t_allObject=0;
        while(t_allObject<m_ElementSum){
            if(m_GuiElements[t_allObject]!=null && m_GuiElements[t_allObject].m_GuiObjectGROUP==t__group){
                p_RemoveGuiElementFromRenderList(t_allObject);
            }
            t_allObject=t_allObject+1;
        }
    }
    /**
     * Hides every registered element but changes no flags, so each can be re-enabled by name or
     * group.
     */
    public final void p_DisableAll(){
        if(m_ElementSum>0){
            int t_allObject=0;
            do{
                if(t_allObject<m_ElementSum){
                    if(m_GuiElements[t_allObject]!=null){
                        p_RemoveGuiElementFromRenderList(t_allObject);
                    }
                    t_allObject=t_allObject+1;
                }else{
                    break;
                }
            }while(true);
        }
    }
    /**
     * Returns null when no formatter was ever added or the name is unknown; p_SetObjectFormatter
     * passes that null on to the element.
     */
    public final c_myTextFormatter p_GetTextFormatter(String t__name){
        c_myTextFormatter t_formatter=null;
        if(m_GuiTextFormatter!=null && m_GuiTextFormatter.p_Contains2(t__name)==true){
            t_formatter=m_GuiTextFormatter.p_Get(t__name);
        }else{
            t_formatter=null;
        }
        return t_formatter;
    }
    public final void p_SetObjectFormatter(String t__object,String t__formatter){
        if(m_GuiElementsName.p_Contains2(t__object)){
            int t_gID=m_GuiElementsName.p_Get(t__object)-1;
            m_GuiElements[t_gID].p_SetFormatter(p_GetTextFormatter(t__formatter));
        }
    }
    /**
     * Writes the position to both the current and the root coordinates of the element.
     */
    public final void p_SetObjectPosition(String t__object,int t__posX,int t__posY){
        if(m_GuiElementsName.p_Contains2(t__object)){
            int t_objID=m_GuiElementsName.p_Get(t__object);
            m_GuiElements[t_objID-1].m_currentX=t__posX;
            m_GuiElements[t_objID-1].m_currentY=t__posY;
            m_GuiElements[t_objID-1].m_rootX=t__posX;
            m_GuiElements[t_objID-1].m_rootY=t__posY;
        }
    }
    public final void p_SetGuiEvent(int t__eventType,String t__eventObject,int t__eventValue){
        m_GuiEvent=t__eventType;
        m_GuiEventObject=t__eventObject;
        m_GuiEventValue=t__eventValue;
    }
    /**
     * The scene must already be stored under this name in m_sceneObject; the lookup result is used
     * without a null check.
     */
    public final void p_StartScene(String t__name){
        c_myGuiScene t_gScene=m_sceneObject.p_Get(t__name);
        m_currentScene=t_gScene;
        m_currentScene.p_StartSceneAnimation();
    }
    /**
     * Walks all registered elements, shown or not, and gives every member of the sub-group the
     * chosen value, so one radio button's choice reaches its whole group.
     */
    public final void p_SetRadioButtonState(int t__group,int t__value){
        c_myGuiObject[] t_elements=m_GuiElements;
        int t_index=0;
        while(t_index<bb_std_lang.length(t_elements)){
            c_myGuiObject t_EachGuiObject=t_elements[t_index];
            t_index=t_index+1;
            if(t_EachGuiObject!=null && t_EachGuiObject.m_SubGroup==t__group){
                t_EachGuiObject.p_SetValue(t__value);
            }
        }
    }
    /**
     * Clears the touch flag first, so it reports only touches handled in this frame.
     */
    public final void p_OnUpdate(){
        m_GuiTouched=false;
        if(m_currentScene!=null){
            // A touch on a skippable scene stops it at once and goes to the next scene; an empty
            // next name ends scene playback. A touch on a scene that cannot be skipped does
            // nothing this frame, and the scene is not updated.
            if(c_myEngine.m_EngineTouch.p_IsTouched(0)){
                if(m_currentScene.m_isSceneSkipping==true){
                    m_currentScene.p_StopScene(this);
                    if(m_currentScene.p_GetNext().compareTo("")==0){
                        m_currentScene=null;
                    }else{
                        p_StartScene(m_currentScene.p_GetNext());
                    }
                }
            }else{
                // Without a touch the scene advances and, once ready, hands over to its next scene
                // the same way a skip does.
                m_currentScene.p_UpdateScene(this);
                if(m_currentScene.p_isSceneReady()==true){
                    if(m_currentScene.p_GetNext().compareTo("")==0){
                        m_currentScene=null;
                    }else{
                        p_StartScene(m_currentScene.p_GetNext());
                    }
                }
            }
        }
        // Only elements in the render lists are updated; hidden elements get no animation steps
        // and send no events.
        int t_updLayer=0;
        while(t_updLayer<m_RenderLayer){
            int t_updObject=0;
            while(t_updObject<=m_RenderListLength[t_updLayer]-1){
                // p_CheckAnimation runs only when the element has an animation and that
                // animation's update returns true.
                if(m_GuiElements[m_RenderList[t_updLayer][t_updObject]].m_isObjectAnimation==true && m_GuiElements[m_RenderList[t_updLayer][t_updObject]].m_animationPointer.p_OnUpdate2(m_GuiElements[m_RenderList[t_updLayer][t_updObject]])){
                    m_GuiElements[m_RenderList[t_updLayer][t_updObject]].p_CheckAnimation();
                }
                int t_eState=m_GuiElements[m_RenderList[t_updLayer][t_updObject]].p_OnUpdate();
                // State codes from the element become events: 7 sends event 6 and stores the
                // element position as the tooltip anchor; 8 hides the tooltip; 1 sends event 1; 2
                // and 3 both send event 2 with value 1 or 0; 6 only marks a touch; 4 is a radio
                // button choice.
                if(t_eState!=0){
                    int t_stateCase=t_eState;
                    if(t_stateCase==7){
                        p_SetGuiEvent(6,m_GuiElements[m_RenderList[t_updLayer][t_updObject]].m_GuiObjectNAME,0);
                        m_GuiTouched=true;
                        m_GuiToolTipX=m_GuiElements[m_RenderList[t_updLayer][t_updObject]].m_currentX;
                        m_GuiToolTipY=m_GuiElements[m_RenderList[t_updLayer][t_updObject]].m_currentY;
                    }else if(t_stateCase==8){
                        m_GuiToolTipRender=false;
                        m_GuiTouched=false;
                    }else if(t_stateCase==1){
                        p_SetGuiEvent(1,m_GuiElements[m_RenderList[t_updLayer][t_updObject]].m_GuiObjectNAME,0);
                        m_GuiTouched=true;
                    }else if(t_stateCase==2){
                        p_SetGuiEvent(2,m_GuiElements[m_RenderList[t_updLayer][t_updObject]].m_GuiObjectNAME,1);
                        m_GuiTouched=true;
                    }else if(t_stateCase==3){
                        p_SetGuiEvent(2,m_GuiElements[m_RenderList[t_updLayer][t_updObject]].m_GuiObjectNAME,0);
                        m_GuiTouched=true;
                    }else if(t_stateCase==6){
                        m_GuiTouched=true;
                    }else if(t_stateCase==4){
                        m_GuiTouched=true;
                        // The chosen value is spread to the whole sub-group before the event is
                        // set; the event carries the group number as its object name and the value
                        // as its value.
                        int t_rbVALUE=m_GuiElements[m_RenderList[t_updLayer][t_updObject]].p_GetValue2();
                        int t_rbGROUP=m_GuiElements[m_RenderList[t_updLayer][t_updObject]].m_SubGroup;
                        p_SetRadioButtonState(t_rbGROUP,t_rbVALUE);
                        p_SetGuiEvent(4,String.valueOf(t_rbGROUP),t_rbVALUE);
                    }
                }
                t_updObject=t_updObject+1;
            }
            t_updLayer=t_updLayer+1;
        }
    }
    /**
     * Reads once: the pending event is returned and cleared, and -1 is returned when nothing is
     * pending.
     */
    public final int p_GetGuiEvent(){
        int t_event=0;
        if(m_GuiEvent!=-1){
            t_event=m_GuiEvent;
            m_GuiEvent=-1;
        }else{
            t_event=-1;
        }
        return t_event;
    }
    public final c_myGuiObject p_GetGuiElement(int t__id){
        // The array is indexed before the null check, so an index outside the array throws instead
        // of returning null.
        c_myGuiObject object=m_GuiElements[t__id];
        if(m_GuiElements[t__id]!=null){
            object=m_GuiElements[t__id];
        }else{
            object=null;
        }
        return object;
    }
    public final c_myGuiObject p_GetGuiElementByName(String t__name){
        c_myGuiObject object=null;
        if(m_GuiElementsName.p_Contains2(t__name)){
            int t__id=m_GuiElementsName.p_Get(t__name);
            object=p_GetGuiElement(t__id-1);
        }else{
            object=null;
        }
        return object;
    }
    public final void p_LockObject(String t__object){
        if(m_GuiElementsName.p_Contains2(t__object)){
            int t_gID=m_GuiElementsName.p_Get(t__object)-1;
            m_GuiElements[t_gID].p_LockObjectElement();
        }
    }
    public final void p_UnlockObject(String t__object){
        if(m_GuiElementsName.p_Contains2(t__object)){
            int t_gID=m_GuiElementsName.p_Get(t__object)-1;
            m_GuiElements[t_gID].p_UnlockObjectElement();
        }
    }
    /**
     * Layers are drawn from 0 upward, so higher layers are drawn over lower ones; inside a layer
     * the order is the render list order, which removals change.
     */
    public final void p_OnRender2(float t__alpha){
        int t_drwLayer=0;
        while(t_drwLayer<=m_RenderLayer-1){
            if(m_RenderListLength[t_drwLayer]>0){
                int t_drwObject=0;
                do{
                    if(t_drwObject<=m_RenderListLength[t_drwLayer]-1){
                    }else{
                        break;
                    }
                    m_GuiElements[m_RenderList[t_drwLayer][t_drwObject]].p_OnRender2(t__alpha);
                    t_drwObject=t_drwObject+1;
                }while(true);
            }
            t_drwLayer=t_drwLayer+1;
        }
        // The tooltip is drawn after all layers: a rectangle at 60 percent alpha in the tooltip
        // colour, then color and alpha go back to white and full so the label and image draw
        // unchanged.
        if(m_GuiToolTipEnabled==true && m_GuiToolTipRender==true){
            bb_graphics2.g_SetAlpha(0.6f);
            bb_graphics2.g_SetColor((float)(this.m_GuiToolTipR),(float)(this.m_GuiToolTipG),(float)(this.m_GuiToolTipB));
            bb_graphics2.g_DrawRect((float)(m_GuiToolTipX+m_GuiToolTipOffX),(float)(m_GuiToolTipY+m_GuiToolTipOffY),(float)(m_GuiToolTipWidth),(float)(m_GuiToolTipHeight));
            bb_graphics2.g_SetColor(255.0f,255.0f,255.0f);
            bb_graphics2.g_SetAlpha(1.0f);
            m_GuiToolTipText.p_OnRender2(1.0f);
            m_GuiToolTipImage.p_OnRender2(1.0f);
        }
    }
    /**
     * Creates the map on first use. A null formatter is ignored, and a name already taken keeps
     * its first formatter.
     */
    public final void p_AddTextFormatter(c_myTextFormatter t__formatter,String t__formatterName){
        if(m_GuiTextFormatter==null){
            m_GuiTextFormatter=new c_StringMap9().m_StringMap_new();
        }
        if(m_GuiTextFormatter.p_Contains2(t__formatterName)==false && t__formatter!=null){
            m_GuiTextFormatter.p_Add9(t__formatterName,t__formatter);
        }
    }
    /**
     * Ids are 1-based and equal the new element count. Example: with two elements registered, the
     * third gets id 3, sits at index 2, and its name maps to 3. A name already registered is
     * pointed at the newer element. A null element is ignored and takes no id.
     */
    public final void p_SetGuiObject(c_myGuiObject t__guiElement){
        if(t__guiElement!=null){
            m_ElementSum+=1;
            int t__gId=m_ElementSum;
            m_GuiElements=(c_myGuiObject[])bb_std_lang.resize(m_GuiElements,m_ElementSum,c_myGuiObject.class);
            m_GuiElements[t__gId-1]=t__guiElement;
            m_GuiElements[t__gId-1].p_SetID(t__gId);
            m_GuiElementsName.p_Set2(t__guiElement.m_GuiObjectNAME,t__gId);
        }
    }
    /**
     * The new scene becomes current, so the p_AddScene* and p_SetSceneNextAnimation calls that
     * follow add to it; they need a scene made this way first.
     */
    public final void p_AddGuiScene(String t__name,boolean t__isSkipAllowed){
        c_myGuiScene t_nGuiScene=new c_myGuiScene().m_myGuiScene_new(t__name,this,t__isSkipAllowed);
        m_currentScene=t_nGuiScene;
    }
    /**
     * Fades from alpha 0 up to each element's root alpha. A non-zero group adds one blend per
     * member of the group and ignores the name; group 0 uses the name, and an unknown name adds
     * nothing.
     */
    public final void p_AddSceneBlendIn(String t__guiObjectName,int t__startTime,int t__duration,boolean t__overwriteObjectData,boolean t__clear,int t__gGroup){
        int t_gObjectID=0;
        if(t__gGroup!=0){
            int t_all=0;
            while(t_all<m_ElementSum){
                if(m_GuiElements[t_all].m_GuiObjectGROUP==t__gGroup){
                    t_gObjectID=m_GuiElements[t_all].m_GuiObjectID-1;
                    // The blend is stored in the slot m_sceneLastAnimationPointer names after
                    // p_AddSceneAnimation returns, so that call has to come first.
                    m_currentScene.p_AddSceneAnimation();
                    c_myGuiBlend t_gBlend=new c_myGuiBlend().m_myGuiBlend_new(t_gObjectID,0.0f,m_GuiElements[t_gObjectID].m_rootAlpha,t__startTime,t__duration,t__overwriteObjectData);
                    if(t__clear==true){
                        t_gBlend.p_SetClear();
                    }
                    m_currentScene.m_sceneAnimation[m_currentScene.m_sceneLastAnimationPointer]=t_gBlend;
                }
                t_all=t_all+1;
            }
        }else{
            t_gObjectID=m_GuiElementsName.p_Get(t__guiObjectName);
            if(t_gObjectID>0){
                t_gObjectID=t_gObjectID-1;
                m_currentScene.p_AddSceneAnimation();
                c_myGuiBlend t_gBlend2=new c_myGuiBlend().m_myGuiBlend_new(t_gObjectID,0.0f,m_GuiElements[t_gObjectID].m_rootAlpha,t__startTime,t__duration,t__overwriteObjectData);
                if(t__clear==true){
                    t_gBlend2.p_SetClear();
                }
                m_currentScene.m_sceneAnimation[m_currentScene.m_sceneLastAnimationPointer]=t_gBlend2;
            }
        }
    }
    /**
     * Mirror of p_AddSceneBlendIn: fades from each element's root alpha down to 0, with the same
     * rules for group, name and clearing.
     */
    public final void p_AddSceneBlendOut(String t__guiObjectName,int t__startTime,int t__duration,boolean t__overwriteObjectData,boolean t__clear,int t__gGroup){
        int t_gObjectID=0;
        if(t__gGroup!=0){
            int t_all=0;
            while(t_all<m_ElementSum){
                if(m_GuiElements[t_all].m_GuiObjectGROUP==t__gGroup){
                    t_gObjectID=m_GuiElements[t_all].m_GuiObjectID-1;
                    m_currentScene.p_AddSceneAnimation();
                    c_myGuiBlend t_gBlend=new c_myGuiBlend().m_myGuiBlend_new(t_gObjectID,m_GuiElements[t_gObjectID].m_rootAlpha,0.0f,t__startTime,t__duration,t__overwriteObjectData);
                    if(t__clear==true){
                        t_gBlend.p_SetClear();
                    }
                    m_currentScene.m_sceneAnimation[m_currentScene.m_sceneLastAnimationPointer]=t_gBlend;
                }
                t_all=t_all+1;
            }
        }else{
            t_gObjectID=m_GuiElementsName.p_Get(t__guiObjectName);
            if(t_gObjectID>0){
                t_gObjectID=t_gObjectID-1;
                m_currentScene.p_AddSceneAnimation();
                c_myGuiBlend t_gBlend2=new c_myGuiBlend().m_myGuiBlend_new(t_gObjectID,m_GuiElements[t_gObjectID].m_rootAlpha,0.0f,t__startTime,t__duration,t__overwriteObjectData);
                if(t__clear==true){
                    t_gBlend2.p_SetClear();
                }
                m_currentScene.m_sceneAnimation[m_currentScene.m_sceneLastAnimationPointer]=t_gBlend2;
            }
        }
    }
    /**
     * Adds a movement with the same group and name rules as the blends. The movement constructor
     * takes the start and end x values before the y values, unlike this method's parameter order.
     */
    public final void p_AddSceneMovement(String t__guiObjectName,int t__startTime,int t__duration,int t__startX,int t__startY,int t__endX,int t__endY,int t__moveType,boolean t__overwriteObjectData,float t__moveSin,boolean t__clear,int t__gGroup){
        int t_gObjectID=0;
        if(t__gGroup!=0){
            int t_all=0;
            while(t_all<m_ElementSum){
                if(m_GuiElements[t_all].m_GuiObjectGROUP==t__gGroup){
                    t_gObjectID=m_GuiElements[t_all].m_GuiObjectID-1;
                    m_currentScene.p_AddSceneAnimation();
                    c_myGuiMovement t_gBlend=new c_myGuiMovement().m_myGuiMovement_new(t_gObjectID,t__startX,t__endX,t__startY,t__endY,t__startTime,t__duration,t__moveType,t__moveSin,t__overwriteObjectData);
                    if(t__clear==true){
                        t_gBlend.p_SetClear();
                    }
                    m_currentScene.m_sceneAnimation[m_currentScene.m_sceneLastAnimationPointer]=t_gBlend;
                }
                t_all=t_all+1;
            }
        }else{
            t_gObjectID=m_GuiElementsName.p_Get(t__guiObjectName);
            if(t_gObjectID>0){
                t_gObjectID=t_gObjectID-1;
                m_currentScene.p_AddSceneAnimation();
                c_myGuiMovement t_gBlend2=new c_myGuiMovement().m_myGuiMovement_new(t_gObjectID,t__startX,t__endX,t__startY,t__endY,t__startTime,t__duration,t__moveType,t__moveSin,t__overwriteObjectData);
                if(t__clear==true){
                    t_gBlend2.p_SetClear();
                }
                m_currentScene.m_sceneAnimation[m_currentScene.m_sceneLastAnimationPointer]=t_gBlend2;
            }
        }
    }
    /**
     * An empty name is ignored, which leaves the scene's next name as it was; p_OnUpdate treats an
     * empty next name as the end of playback.
     */
    public final void p_SetSceneNextAnimation(String t__nextAnimation){
        if(t__nextAnimation.compareTo("")!=0){
            m_currentScene.p_SetNext(t__nextAnimation);
        }
    }
    /**
     * Counts the registered elements on each layer and gives each layer a render array of exactly
     * that size. Example: with 3 layers and elements on layers 0, 0, 1, 2, 2, the sizes are 2, 1
     * and 2. Because each element is listed at most once, a layer never needs more slots.
     */
    public final void p_InitRenderList(){
        int[] t_renderCountElements=bb_std_lang.emptyIntArray;
        t_renderCountElements=(int[])bb_std_lang.resize(t_renderCountElements,m_RenderLayer,int.class);
        c_myGuiObject[] t_elements=m_GuiElements;
        int t_index=0;
        while(t_index<bb_std_lang.length(t_elements)){
            c_myGuiObject t_allElements=t_elements[t_index];
            t_index=t_index+1;
            if(t_allElements!=null){
                t_renderCountElements[t_allElements.m_GuiLayer]=t_renderCountElements[t_allElements.m_GuiLayer]+1;
            }
        }
        int t_allLayer=0;
        while(t_allLayer<=m_RenderLayer-1){
            int[] t_nTmp=bb_std_lang.emptyIntArray;
            t_nTmp=(int[])bb_std_lang.resize(t_nTmp,t_renderCountElements[t_allLayer],int.class);
            m_RenderList[t_allLayer]=t_nTmp;
            t_allLayer=t_allLayer+1;
        }
    }
    /**
     * The layer arrays are sized before the asset is loaded, and p_InitRenderList runs after it.
     * The slot counts cover only the elements that exist at that point. The layer count sets the
     * valid range of every element's m_GuiLayer.
     */
    public final c_myGuiManager m_myGuiManager_new(int t__layerSum,String t__asset,c_myResourceList t__ExternGfxTemplate,int t__yGuiOffset){
        m_RenderLayer=t__layerSum;
        m_RenderList=(int[][])bb_std_lang.resize(m_RenderList,t__layerSum,int[].class);
        m_ElementSum=0;
        m_RenderListLength=(int[])bb_std_lang.resize(m_RenderListLength,t__layerSum,int.class);
        bb_gui_asset.g_LoadGuiAsset(this,t__asset,t__ExternGfxTemplate,t__yGuiOffset);
        p_InitRenderList();
        m_currentScene=null;
        return this;
    }
    public final c_myGuiManager m_myGuiManager_new2(){
        return this;
    }
    /**
     * With unequal engine scales, the smaller one is used for both axes so the GUI keeps its
     * proportions and is centred. Example: screen 1280x720, design 1280x960, scales 1.0 and 0.75:
     * the scale is 0.75, the GUI is 1706x960 units, the scaled design is 960x720, and the offset
     * is 160 in x and 0 in y. With equal scales, the GUI is the design size with no offset.
     */
    public final void p_ResizeGuiOptimal(){
        int t_nScreenWidth=0;
        int t_nScreenHeight=0;
        int t_dW=c_myEngine.m_ResX;
        int t_dH=c_myEngine.m_ResY;
        bb_std_lang.print("#######################################");
        if(c_myEngine.m_gScreenScaleX!=c_myEngine.m_gScreenScaleY){
            bb_std_lang.print("[UNGLEICH]");
            if(c_myEngine.m_gScreenScaleX<c_myEngine.m_gScreenScaleY){
                m_GuiScaleX=c_myEngine.m_gScreenScaleX;
                m_GuiScaleY=c_myEngine.m_gScreenScaleX;
            }
            if(c_myEngine.m_gScreenScaleY<c_myEngine.m_gScreenScaleX){
                m_GuiScaleX=c_myEngine.m_gScreenScaleY;
                m_GuiScaleY=c_myEngine.m_gScreenScaleY;
            }
            m_GuiWidth=(int)((float)t_dW/m_GuiScaleX);
            m_GuiHeight=(int)((float)t_dH/m_GuiScaleY);
            t_nScreenWidth=(int)((float)(c_myEngine.m_AppCalcX)*m_GuiScaleX);
            t_nScreenHeight=(int)((float)(c_myEngine.m_AppCalcY)*m_GuiScaleY);
            m_GuiOffX=(t_dW-t_nScreenWidth)/2;
            m_GuiOffY=(t_dH-t_nScreenHeight)/2;
        }else{
            bb_std_lang.print("[GLEICH]");
            m_GuiScaleX=(float)(c_myEngine.m_gScreenScaleX);
            m_GuiScaleY=(float)(c_myEngine.m_gScreenScaleY);
            m_GuiWidth=c_myEngine.m_AppCalcX;
            m_GuiHeight=c_myEngine.m_AppCalcY;
            m_GuiOffX=0;
            m_GuiOffY=0;
        }
        bb_std_lang.print("#######################################");
        // Every registered element then recalculates its layout from the new GUI width and height.
        c_myGuiObject[] t_elements=m_GuiElements;
        int t_index=0;
        while(t_index<bb_std_lang.length(t_elements)){
            c_myGuiObject t__element=t_elements[t_index];
            t_index=t_index+1;
            t__element.p_CalcByRaster(m_GuiWidth,m_GuiHeight);
        }
    }
    /**
     * Has to run before p_EnableToolTip, which does nothing until this sets the enabled flag; the
     * tooltip stays hidden until p_EnableToolTip is called.
     */
    public final void p_CreateToolTip(int t__cR,int t__cG,int t__cB,String t__txtFont,int t__txtGrab,int t__txtSpace){
        m_GuiToolTipR=t__cR;
        m_GuiToolTipG=t__cG;
        m_GuiToolTipB=t__cB;
        m_GuiToolTipEnabled=true;
        m_GuiToolTipRender=false;
        m_GuiToolTipImage=new c_myGuiImage().m_myGuiImage_new("tooltip_img",0,0,0,32,32,1.0f,null,false,1.0f,1.0f,0,0);
        m_GuiToolTipText=new c_myGuiLabel().m_myGuiLabel_new(t__txtFont,0,0,"tooltip_label",0,1,t__txtGrab,t__txtSpace,-1,1,2,1.0f);
    }
    public final void p_SetProgressRange(String t__progressName,int t__range){
        if(m_GuiElementsName.p_Contains2(t__progressName)){
            int t_gID=m_GuiElementsName.p_Get(t__progressName)-1;
            c_myGuiObject t_gProgressImage=m_GuiElements[t_gID];
            t_gProgressImage.p_SetRange(t__range);
        }
    }
    /**
     * Sizes and places the tooltip around the anchor set by state 7 in p_OnUpdate. The height is
     * 36, an image adds 40 to the width and the text adds its width plus 4. The box sits 64 above
     * the anchor and 64 to its right, or to its left when the anchor is past half the GUI width.
     * Example: GUI width 1000, anchor x 700, image, text width 100: the width is 144, the x offset
     * is -208, and the box starts at x 492.
     */
    public final void p_EnableToolTip(String t__txt,c_Image t__img){
        if(m_GuiToolTipEnabled==true){
            m_GuiToolTipRender=true;
            m_GuiToolTipOffY=0;
            m_GuiToolTipOffX=0;
            m_GuiToolTipWidth=0;
            m_GuiToolTipHeight=36;
            if(t__img!=null){
                m_GuiToolTipImage.p_Enable();
                m_GuiToolTipImage.p_SetObjectImage3(t__img,-1);
                m_GuiToolTipWidth+=40;
            }else{
                m_GuiToolTipImage.p_Disable();
            }
            m_GuiToolTipText.p_SetValue2(t__txt);
            m_GuiToolTipWidth+=m_GuiToolTipText.m_width+4;
            if(m_GuiToolTipX>m_GuiWidth/2){
                m_GuiToolTipOffX-=m_GuiToolTipWidth+64;
            }else{
                m_GuiToolTipOffX+=64;
            }
            m_GuiToolTipOffY-=64;
            // The image sits 20 and the text 40 in from the box's left edge, both 18 below its
            // top.
            m_GuiToolTipImage.m_currentX=m_GuiToolTipX+20+m_GuiToolTipOffX;
            m_GuiToolTipImage.m_currentY=m_GuiToolTipY+18+m_GuiToolTipOffY;
            m_GuiToolTipText.m_currentX=m_GuiToolTipX+40+m_GuiToolTipOffX;
            m_GuiToolTipText.m_currentY=m_GuiToolTipY+18+m_GuiToolTipOffY;
        }
    }
}
