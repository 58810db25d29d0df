/*
 * Weighted random picker: values are added with a percent weight to an int-keyed map,
 * p_UpdateWeight converts the weights into per-mille shares, and p_GetNextNumber rolls within the
 * share total and walks the entries. Static helpers cover plain ints, floats and yes/no answers.
 * m_RandAnswer uses the shared static m_randomer, so that field must hold an instance before it is
 * called.
 */
package com.valberen.megafarmer;

class c_myRandom {
    c_IntMap9 m_RandMap = new c_IntMap9().m_IntMap_new();
    int m_MaxWeightValue = 0;
    static c_myRandom m_randomer;

    /**
     * The upper bound is widened by 1 and the roll is floored so every value gets an equal slot.
     * For example, 1..3 rolls in 1..4 and yields 1, 2 or 3.
     */
    public static int m_RandInteger(int t_from, int t_to) {
        // Math.min catches a roll landing exactly on t_to + 1.
        return Math.min(t_to, (int) Math.floor(bb_random.g_Rnd2((float) t_from, (float) t_to + 1.0f)));
    }

    public final c_myRandom m_myRandom_new() {
        this.m_MaxWeightValue = 0;
        return this;
    }

    /**
     * Shares use integer division: weights 30 and 70 give 300 and 700, total 1000. Weights 1, 1
     * and 1 give 33 each, so 330 each and a total of 990. This runs only after an add, so t_sum is
     * at least 1.
     */
    public final void p_UpdateWeight() {
        int t_sum = 0;
        int t_partial = 0;
        this.m_MaxWeightValue = 0;
        c_ValueEnumerator5 t_enumerator = this.m_RandMap.p_Values().p_ObjectEnumerator();
        while (t_enumerator.p_HasNext()) {
            c_myRandObject t_randObject = t_enumerator.p_NextObject();
            t_sum = t_sum + t_randObject.m_Weight;
        }
        c_ValueEnumerator5 t_enumerator2 = this.m_RandMap.p_Values().p_ObjectEnumerator();
        while (t_enumerator2.p_HasNext()) {
            c_myRandObject t_randObject2 = t_enumerator2.p_NextObject();
            t_partial = t_randObject2.m_Weight * 100 / t_sum;
            t_randObject2.m_CalcedWeight = t_partial * 10;
            this.m_MaxWeightValue = this.m_MaxWeightValue + t_randObject2.m_CalcedWeight;
        }
    }

    /**
     * A value already present is ignored, and its weight stays unchanged.
     */
    public final void p_AddNumber(int t_value, int t_percent) {
        if (m_RandMap.p_Get2(t_value) == null) {
            c_myRandObject t_randEntry = new c_myRandObject().m_myRandObject_new(t_value, t_percent);
            m_RandMap.p_Add21(t_value, t_randEntry);
            p_UpdateWeight();
        }
    }

    /**
     * m_MaxWeightValue stays as it is until the next p_AddNumber recomputes it.
     */
    public final void p_ClearAll() {
        m_RandMap.p_Clear();
    }

    public final int p_GetNextNumber() {
        int t_randtmp = 0;
        c_myRandObject t_randObject = null;
        // This yields an int from 0 to the total. With shares 300 and 700, a roll of 650 skips the
        // first entry, leaves 350, and picks the second entry because 700 > 350.
        t_randtmp = (int) ((bb_random.g_Rnd2(0.0f, (float) this.m_MaxWeightValue / 100.0f)) * (100.0f));
        this.m_RandMap.p_Values();
        c_ValueEnumerator5 t_enumerator = this.m_RandMap.p_Values().p_ObjectEnumerator();
        while (t_enumerator.p_HasNext()) {
            t_randObject = t_enumerator.p_NextObject();
            if (t_randObject.m_CalcedWeight > t_randtmp) {
                return t_randObject.m_Value;
            }
            t_randtmp = t_randtmp - t_randObject.m_CalcedWeight;
        }
        // A roll equal to the total passes every entry and returns the last value visited.
        return t_randObject.m_Value;
    }

    /**
     * 100 or more is always true. A chance of 0 gives weights 1 and 100; 1*100/101 is 0, so value
     * 1 has no share and the answer is false.
     */
    public static boolean m_RandAnswer(int t_chanceInPercent) {
        if (t_chanceInPercent < 0)
            t_chanceInPercent = 0;
        if (t_chanceInPercent < 100) {
            m_randomer.p_ClearAll();
            m_randomer.p_AddNumber(1, t_chanceInPercent);
            m_randomer.p_AddNumber(2, 100 - t_chanceInPercent);
            if (m_randomer.p_GetNextNumber() == 1)
                return true;
            return false;
        }
        return true;
    }

    public static float m_RandFloat(float t_from, float t_to) {
        return bb_random.g_Rnd2(t_from, t_to);
    }
}
