/*
 * Manages a set of numbered sound layers and a map from integer IDs to loaded sounds. The
 * constructor that takes an amplifier and a format sets the volume and the file extension used
 * later. p_CreateSoundLayer then sizes the per-layer arrays and applies that volume to each
 * channel. p_Load4 registers sounds. p_Play starts a registered sound on a layer and records its
 * ID, start time and looping flag there, which p_IsRepeat and p_StopRepeat later read.
 */
package com.valberen.megafarmer;

class c_mySoundManager {
    boolean m_SoundEnabled = true;
    /**
     * Channel used when p_Play is passed -1; set by p_CreateSoundLayer.
     */
    int m_DefaultEngineLayer = 0;
    int m_LastChannel = 0;
    /**
     * Number of layers. p_Play rejects any explicit layer outside 0 to this count minus one, and
     * the count stays 0 until p_CreateSoundLayer runs.
     */
    int m_SoundLayer = 0;
    c_IntMap10 m_SoundContainer = new c_IntMap10().m_IntMap_new();
    /**
     * Per-layer record arrays, indexed by layer and sized together by p_CreateSoundLayer.
     */
    boolean[] m_LastRepeat = bb_std_lang.emptyBoolArray;
    int[] m_LastPlayTime = bb_std_lang.emptyIntArray;
    int[] m_LastPlayed = bb_std_lang.emptyIntArray;
    float m_SoundMaxVolume = 0.0f;
    /**
     * Format code that picks the extension in p_Load4; it stays 1 (mp3) unless the constructor
     * gets a value other than -1.
     */
    int m_SoundForm = 1;

    /**
     * Always returns 0. An out-of-range layer or an unregistered ID plays nothing and leaves the
     * per-layer records unchanged. The -1 path indexes the record arrays with
     * m_DefaultEngineLayer, so p_CreateSoundLayer must have sized them first.
     */
    public final int p_Play(int onLayer, int m_SoundID, boolean m_repeat) {
        // The enabled flag gates only playback; loading and layer setup still work while it is
        // disabled.
        if (this.m_SoundEnabled) {
            // -1 selects the engine's default layer
            if (onLayer == -1) {
                this.m_LastChannel = this.m_DefaultEngineLayer;
            } else if (onLayer < 0 || onLayer >= this.m_SoundLayer) {
                return 0;
            } else {
                this.m_LastChannel = onLayer;
            }
            if (this.m_SoundContainer.p_Contains(m_SoundID)) {
                if (m_repeat) {
                    // The last argument is the looping flag for the audio call, and the record
                    // keeps it so p_StopRepeat knows whether to stop the channel.
                    bb_audio.g_PlaySound(this.m_SoundContainer.p_Get2(m_SoundID), this.m_LastChannel, 1);
                    this.m_LastRepeat[this.m_LastChannel] = true;
                } else {
                    bb_audio.g_PlaySound(this.m_SoundContainer.p_Get2(m_SoundID), this.m_LastChannel, 0);
                    this.m_LastRepeat[this.m_LastChannel] = false;
                }
                // Stamped with the engine's app time, the same clock the touch tracker uses.
                this.m_LastPlayTime[this.m_LastChannel] = c_myEngine.m_AppTime;
                this.m_LastPlayed[this.m_LastChannel] = m_SoundID;
                return 0;
            }
        }
        return 0;
    }

    public final boolean p_IsRepeat(int layer) {
        return this.m_LastRepeat[layer];
    }

    /**
     * Stops a channel only if its latest p_Play asked for looping; a one-shot sound is left to
     * finish. Returns 0 either way.
     */
    public final int p_StopRepeat(int layer) {
        if (this.m_LastRepeat[layer]) {
            bb_audio.g_StopChannel(layer);
            this.m_LastRepeat[layer] = false;
            return 0;
        }
        return 0;
    }

    /**
     * An amplifier of 0.8 becomes the volume that p_CreateSoundLayer applies to every layer, so
     * this must run before it. A format of -1 keeps the mp3 default.
     */
    public final c_mySoundManager m_mySoundManager_new(float m_Amplifier, int m_Audioformat) {
        this.m_SoundMaxVolume = m_Amplifier;
        if (m_Audioformat != -1) {
            this.m_SoundForm = m_Audioformat;
        }
        return this;
    }

    public final c_mySoundManager m_mySoundManager_new2() {
        return this;
    }

    /**
     * Calling it again resizes the arrays and resets every layer to no sound played (-1), not
     * looping and time 0. It also reapplies m_SoundMaxVolume to channels 0 to layerCount minus
     * one.
     */
    public final void p_CreateSoundLayer(int layerCount, int DefaultHardwareTrack) {
        this.m_SoundLayer = layerCount;
        this.m_DefaultEngineLayer = DefaultHardwareTrack;
        this.m_LastPlayed = (int[]) bb_std_lang.resize(this.m_LastPlayed, layerCount, Integer.TYPE);
        this.m_LastRepeat = (boolean[]) bb_std_lang.resize(this.m_LastRepeat, layerCount, Boolean.TYPE);
        this.m_LastPlayTime = (int[]) bb_std_lang.resize(this.m_LastPlayTime, layerCount, Integer.TYPE);
        for (int i = 0; i <= layerCount - 1; i++) {
            this.m_LastPlayed[i] = -1;
            this.m_LastRepeat[i] = false;
            this.m_LastPlayTime[i] = 0;
            bb_audio.g_SetChannelVolume(i, this.m_SoundMaxVolume);
        }
    }

    /**
     * A duplicate ID is ignored without loading. With format 2, the path music/farm loads
     * music/farm.ogg, and any format code outside 1 to 4 appends nothing. If loading returns null
     * the ID stays unregistered, so a later call can try again.
     */
    public final void p_Load4(String m_SoundPath, int m_SoundID) {
        if (!this.m_SoundContainer.p_Contains(m_SoundID)) {
            // append the file extension for the configured audio format
            int format = this.m_SoundForm;
            if (format == 3) {
                m_SoundPath = m_SoundPath + ".m4a";
            } else if (format == 1) {
                m_SoundPath = m_SoundPath + ".mp3";
            } else if (format == 2) {
                m_SoundPath = m_SoundPath + ".ogg";
            } else if (format == 4) {
                m_SoundPath = m_SoundPath + ".wav";
            }
            c_Sound l_mySound = bb_audio.g_LoadSound(m_SoundPath);
            if (l_mySound != null) {
                this.m_SoundContainer.p_Add22(m_SoundID, l_mySound);
                return;
            }
            return;
        }
    }

    public final void p_Disable() {
        this.m_SoundEnabled = false;
    }

    public final void p_Enable() {
        this.m_SoundEnabled = true;
    }

    public final boolean p_IsSound() {
        return this.m_SoundEnabled;
    }
}
