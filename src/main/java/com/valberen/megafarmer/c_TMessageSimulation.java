/*
 * Drives in-game mail: once a mailbox registers through p_GetMessageBox, p_OnDailyUpdate picks at
 * most one message per day and hands it to p_SendMessage, which delivers it only when the
 * mailbox's box is free. A birthday gift comes first, then a Christmas gift, then the price-off
 * offers stored by p_AddPriceMessage, scanned in the order they were added. Each offer keeps its
 * own countdown, so it fires on every n-th matching day of the month. p_OnSave writes only the
 * message currently in the box, not the stored offers.
 */
package com.valberen.megafarmer;

class c_TMessageSimulation {
    /**
     * Set by p_GetMessageBox; while null, p_SendMessage and p_OnDailyUpdate do nothing.
     */
    c_TBuildingMailBox m_RegisteredMailBox=null;
    /**
     * Kept equal to the length of m_RegisteredPriceMessage, which grows by one slot per accepted
     * offer.
     */
    int m_PriceMessageSum=0;
    c_TPriceOffMessage[] m_RegisteredPriceMessage=new c_TPriceOffMessage[0];

    /**
     * Always returns an opening and closing simobj element; a msg element holding six attribute
     * values sits between them only when every link down to the current message is non-null.
     */
    public final String p_OnSave() {
        String l_singleSave="\t\t"+"<simobj t="+String.valueOf('\"')+"msg"+String.valueOf('\"')+">"+String.valueOf('\n');
        if(m_RegisteredMailBox!=null && m_RegisteredMailBox.m_MessageBox!=null && m_RegisteredMailBox.m_MessageBox.m_CurrentMessage!=null){
            l_singleSave=l_singleSave+(String.valueOf('\t')+String.valueOf('\t')+String.valueOf('\t'));
            l_singleSave=l_singleSave+"<msg ";
            l_singleSave=l_singleSave+"type="+String.valueOf('\"')+String.valueOf(m_RegisteredMailBox.m_MessageBox.m_CurrentMessage.m_MessageType)+String.valueOf('\"');
            l_singleSave=l_singleSave+" money="+String.valueOf('\"')+String.valueOf(m_RegisteredMailBox.m_MessageBox.m_CurrentMessage.m_MessageTrophyMoney)+String.valueOf('\"');
            l_singleSave=l_singleSave+" shop="+String.valueOf('\"')+String.valueOf(m_RegisteredMailBox.m_MessageBox.m_CurrentMessage.m_MessageShop)+String.valueOf('\"');
            l_singleSave=l_singleSave+" wareid="+String.valueOf('\"')+String.valueOf(m_RegisteredMailBox.m_MessageBox.m_CurrentMessage.m_MessagePriceOffID)+String.valueOf('\"');
            l_singleSave=l_singleSave+" priceoff="+String.valueOf('\"')+String.valueOf(m_RegisteredMailBox.m_MessageBox.m_CurrentMessage.m_MessagePriceOff)+String.valueOf('\"');
            l_singleSave=l_singleSave+" valid="+String.valueOf('\"')+String.valueOf(m_RegisteredMailBox.m_MessageBox.m_CurrentMessage.m_MessagePriceOffValid)+String.valueOf('\"');
            l_singleSave=l_singleSave+" />"+String.valueOf('\n');
        }
        l_singleSave=l_singleSave+"</simobj>";
        return l_singleSave;
    }

    public final c_TMessageSimulation m_TMessageSimulation_new() {
        return this;
    }

    /**
     * Stores the mailbox for later sends and returns a newly created box each call.
     */
    public final c_TMessageBox p_GetMessageBox(c_TBuildingMailBox l_mail) {
        this.m_RegisteredMailBox =l_mail;
        return new c_TMessageBox().m_TMessageBox_new();
    }

    /**
     * Returns false when the ware list is empty or yields no IDs; the built offer is then dropped
     * and the count is unchanged. Each comma-separated entry is trimmed and parsed, so "3, 7"
     * gives ware IDs {3, 7}, and a non-numeric entry makes Integer.parseInt throw.
     */
    public final boolean p_AddPriceMessage(int l_shop, int l_startat, int l_sendcycle, String l_priceylist, int l_priceoff, int l_valid) {
        c_TPriceOffMessage l_priceymsg=new c_TPriceOffMessage().m_TPriceOffMessage_new();
        l_priceymsg.m_msgShopID =l_shop;
        l_priceymsg.m_msgSendDate =l_startat;
        l_priceymsg.m_msgValid =l_valid;
        l_priceymsg.m_msgSendCycle =l_sendcycle;
        // Staggers the first send: with a cycle of 4 the first countdown is
        // c_myRandom.m_RandInteger(1, 4), while a cycle of 1 or less counts down from 1 and fires
        // on the first matching day.
        if(l_sendcycle>1){
            l_priceymsg.m_msgNextCycle =c_myRandom.m_RandInteger(1,l_sendcycle);
        }else{
            l_priceymsg.m_msgNextCycle =1;
        }
        l_priceymsg.m_msgWarePriceOff =l_priceoff;
        if(l_priceylist.compareTo("")==0){
            return false;
        }
        String[] l_cutWareID=bb_std_lang.split(l_priceylist,",");
        if(bb_std_lang.length(l_cutWareID)>0){
            for(String dim : l_cutWareID) {
                // The ID array grows by one slot for each entry, and the new ID goes into the last
                // slot.
                l_priceymsg.m_msgWareID =(int[]) bb_std_lang.resize( l_priceymsg.m_msgWareID,bb_std_lang.length(l_priceymsg.m_msgWareID)+1,int.class);
                l_priceymsg.m_msgWareID[bb_std_lang.length(l_priceymsg.m_msgWareID)-1]=Integer.parseInt( dim.trim());
            }
        }
        if(bb_std_lang.length(l_priceymsg.m_msgWareID)<=0){
            return false;
        }
        this.m_PriceMessageSum =this.m_PriceMessageSum +1;
        this.m_RegisteredPriceMessage =(c_TPriceOffMessage[]) bb_std_lang.resize( this.m_RegisteredPriceMessage,this.m_PriceMessageSum,c_TPriceOffMessage.class);
        this.m_RegisteredPriceMessage[this.m_PriceMessageSum -1]=l_priceymsg;
        return true;
    }

    /**
     * Nothing is queued: the message is lost if no mailbox is registered or its box is busy. When
     * the box accepts it, the mailbox gets player action 1 with ID 0.
     */
    public final void p_SendMessage(c_TMessage l_msg) {
        if(this.m_RegisteredMailBox!=null && this.m_RegisteredMailBox.m_MessageBox.p_IsFree()){
            if(this.m_RegisteredMailBox.m_MessageBox.p_OnReceiveMessage2(l_msg)){
                this.m_RegisteredMailBox.p_OnPlayerAction2(1,0);
            }
        }
    }

    /**
     * Always returns 0. At most one message goes out per day, because the birthday, Christmas and
     * offer branches exclude one another and the offer loop stops after its first send.
     */
    public final int p_OnDailyUpdate() {
        if(this.m_RegisteredMailBox!=null){
            if(this.m_RegisteredMailBox.m_MessageBox.p_IsFree()){
                // The gift amount is a random value between the simulation's minimum and maximum
                // birthday money.
                if(bb_worlddata.g_GameManager.m_GameSimulation.m_HasDatofBirthday && bb_worlddata.g_GameManager.m_GameCalendar.p_GetMonth()==bb_worlddata.g_GameManager.m_GameSimulation.m_BirthdayMonth && bb_worlddata.g_GameManager.m_GameCalendar.p_GetDay()==bb_worlddata.g_GameManager.m_GameSimulation.m_BirthdayDay){
                    p_SendMessage(c_TMessage.m_CreateBirthdayMessage(c_myRandom.m_RandInteger(bb_worlddata.g_GameManager.m_GameSimulation.m_BirthdayMinMoney,bb_worlddata.g_GameManager.m_GameSimulation.m_BirthdayMaxMoney)));
                }else{
                    if(bb_worlddata.g_GameManager.m_GameSimulation.m_HasDatofChristmas && bb_worlddata.g_GameManager.m_GameCalendar.p_GetMonth()==bb_worlddata.g_GameManager.m_GameSimulation.m_ChristmasMonth && bb_worlddata.g_GameManager.m_GameCalendar.p_GetDay()==bb_worlddata.g_GameManager.m_GameSimulation.m_ChristmasDay){
                        p_SendMessage(c_TMessage.m_CreateChristmasMessage(c_myRandom.m_RandInteger(bb_worlddata.g_GameManager.m_GameSimulation.m_ChristmasMinMoney,bb_worlddata.g_GameManager.m_GameSimulation.m_ChristmasMaxMoney)));
                    }else{
                        if(this.m_PriceMessageSum>0){
                            for(c_TPriceOffMessage p_l : this.m_RegisteredPriceMessage) {
                                // Only the day of the month is compared, so an offer is checked
                                // once each month. Example: with a cycle of 3 and a countdown of
                                // 1, the next matching day takes it to 0, it fires, and the
                                // countdown resets to 3.
                                if(bb_worlddata.g_GameManager.m_GameCalendar.p_GetDay()==p_l.m_msgSendDate){
                                    p_l.m_msgNextCycle =p_l.m_msgNextCycle -1;
                                    if(p_l.m_msgNextCycle <=0){
                                        p_l.m_msgNextCycle =p_l.m_msgSendCycle;
                                        int l_wareid=p_l.p_GetPriceOffWare();
                                        // A ware ID of -1 ends the whole scan for today, so later
                                        // offers are not checked.
                                        if(l_wareid==-1){
                                            break;
                                        }
                                        c_TWareTemplate l_waretemplate=bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareTemplateById(l_wareid);
                                        if(l_waretemplate!=null){
                                            // If the text is empty no message is sent, but the
                                            // break below still ends the scan.
                                            String l_xtext=bb_app.g_LoadString(bb_gameconfig.g_GameEngine.p_GetTextPath("game_text","msg_priceoff",""));
                                            if(l_xtext.compareTo("")!=0){
                                                l_xtext=bb_std_lang.replace(l_xtext,"#wareimg#",c_TGameGraphic.m_GameGFX.m_gfxList.p_GetGraphicName(l_waretemplate.m_WareImageID));
                                                // The absolute value is shown, so a stored -20
                                                // appears as 20 in the text.
                                                l_xtext=bb_std_lang.replace(l_xtext,"#warepriceoff#",String.valueOf(bb_math.g_Abs(p_l.m_msgWarePriceOff)));
                                                l_xtext=bb_std_lang.replace(l_xtext,"#warename#",bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareName(l_waretemplate.m_ID));
                                                l_xtext=bb_std_lang.replace(l_xtext,"#warevalid#",String.valueOf(p_l.m_msgValid));
                                                l_xtext=bb_std_lang.replace(l_xtext,"#shopname#",p_l.p_GetShopName2());
                                                p_SendMessage(c_TMessage.m_CreatePriceOffMessage(l_xtext,p_l.m_msgShopID,l_waretemplate.m_ID,p_l.m_msgValid,p_l.m_msgWarePriceOff));
                                            }
                                            // Stops after the first offer that fires and has a
                                            // known ware template, whether or not a message went
                                            // out; a later offer due the same day still counts
                                            // down but is not reached after this point.
                                            break;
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
}
