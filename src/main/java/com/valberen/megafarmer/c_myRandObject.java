/*
 * Holds one value for weighted random draws, with its weight clamped to 1..100 and a derived
 * weight that c_myRandom fills in.
 */
package com.valberen.megafarmer;

class c_myRandObject  {
    int m_Value = 0;
    int m_Weight = 0;
    int m_CalcedWeight = 0;

    public final c_myRandObject m_myRandObject_new(int t_value, int t_weight) {
        m_Value = t_value;
        m_Weight = t_weight;
        if (m_Weight > 100)
            m_Weight = 100;
        if (m_Weight < 1)
            m_Weight = 1;
        return this;
    }

    public final c_myRandObject m_myRandObject_new2() {
        return this;
    }

}
