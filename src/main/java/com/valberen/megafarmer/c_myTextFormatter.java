/*
 * Holds five integer fields, all zero by default; the constructor only returns the instance.
 */
package com.valberen.megafarmer;

class c_myTextFormatter {
    int m_textWidth = 0;
    int m_textHeight = 0;
    int m_lineHeight = 0;
    int m_textX = 0;
    int m_textY = 0;

    public final c_myTextFormatter m_myTextFormatter_new() {
        return this;
    }
}
