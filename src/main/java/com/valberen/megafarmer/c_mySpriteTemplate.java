/*
 * Groups child frame numbers into lists keyed by a template ID. p_AddFrame maps each new template
 * ID to the next dense index and appends to that index's list. p_GetSprite turns a template ID
 * back into its index, and p_GetFrameLength takes that index. For example, AddFrame(7,3),
 * AddFrame(7,5) and AddFrame(9,2) give index 0 with frames 3 and 5, and index 1 with frame 2.
 */
package com.valberen.megafarmer;

class c_mySpriteTemplate {
    int[][] m_frm = new int[0][];
    c_IntMap2 m_frmID = new c_IntMap2().m_IntMap_new();
    int m_frmCount = 0;
    int[] m_frmLength = bb_std_lang.emptyIntArray;
    /**
     * Index touched by the latest p_AddFrame call.
     */
    int m_frmEnum = 0;

    public final int p_GetSprite(int m_Template) {
        if (this.m_frmID.p_Contains(m_Template)) {
            return this.m_frmID.p_Get2(m_Template);
        }
        return -1;
    }

    /**
     * Takes the dense index from p_GetSprite, not a template ID; an index at or past the count
     * gives -1.
     */
    public final int p_GetFrameLength(int m_FramesListNumber) {
        if (m_FramesListNumber < this.m_frmCount) {
            return this.m_frmLength[m_FramesListNumber];
        }
        return -1;
    }

    public final c_mySpriteTemplate m_mySpriteTemplate_new() {
        return this;
    }

    public final void p_AddFrame(int m_Template, int m_ChildFrame) {
        int[] l_frm = bb_std_lang.emptyIntArray;
        if (!this.m_frmID.p_Contains(m_Template)) {
            this.m_frmCount++;
            this.m_frm = (int[][]) bb_std_lang.resize(this.m_frm, this.m_frmCount, int[].class);
            this.m_frmLength = (int[]) bb_std_lang.resize(this.m_frmLength, this.m_frmCount, Integer.TYPE);
            this.m_frmEnum = this.m_frmCount - 1;
            this.m_frmLength[this.m_frmEnum] = 0;
            this.m_frmID.p_Add10(m_Template, this.m_frmEnum);
        } else {
            this.m_frmEnum = this.m_frmID.p_Get2(m_Template);
        }
        l_frm = this.m_frm[this.m_frmEnum];
        int[] lengths = this.m_frmLength;
        int index = this.m_frmEnum;
        lengths[index] = lengths[index] + 1;
        // The list grows by one slot per call, and the new frame goes into the last slot.
        l_frm = (int[]) bb_std_lang.resize(l_frm, this.m_frmLength[this.m_frmEnum], Integer.TYPE);
        l_frm[this.m_frmLength[this.m_frmEnum] - 1] = m_ChildFrame;
        this.m_frm[this.m_frmEnum] = l_frm;
    }
}
