/*
 * Pairs a word string with a length supplied by the caller; the length is stored as given and not
 * computed from the string.
 */
package com.valberen.megafarmer;

class c_myTextWord {
    String m_TextWord = "";
    int m_TextWordLength = 0;

    public final c_myTextWord m_myTextWord_new(String LocalWordString, int LocalWordLength) {
        this.m_TextWord = LocalWordString;
        this.m_TextWordLength = LocalWordLength;
        return this;
    }

    public final c_myTextWord m_myTextWord_new2() {
        return this;
    }
}
