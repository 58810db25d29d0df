/*
 * Bundles a sound with a channel and a volume; the constructor clamps a negative channel to 0, so
 * -3 becomes 0, and stores the volume unchanged.
 */
package com.valberen.megafarmer;

class c_mySoundObject {
    c_Sound m_mySound = null;
    int m_myChannel = 0;
    float m_myVolume = 0.0f;

    public final c_mySoundObject m_mySoundObject_new(c_Sound sound, int channel, float volume) {
        this.m_mySound = sound;
        this.m_myChannel = channel;
        if (this.m_myChannel < 0) {
            this.m_myChannel = 0;
        }
        this.m_myVolume = volume;
        return this;
    }

    public final c_mySoundObject m_mySoundObject_new2() {
        return this;
    }
}
