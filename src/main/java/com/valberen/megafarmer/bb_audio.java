/*
 * Forwards sound and music calls to one shared gxtkAudio device, which g_SetAudioDevice must store
 * before any other call. Paths pass through bb_data.g_FixDataPath before loading or playing.
 */
package com.valberen.megafarmer;

class bb_audio {
    static gxtkAudio g_device;

    public static int g_SetAudioDevice(gxtkAudio dev)
    {
        g_device=dev;
        return 0;
    }

    public static int g_SetChannelVolume(int channel, float volume)
    {
        g_device.SetVolume(channel,volume);
        return 0;
    }

    public static int g_SetMusicVolume(float volume)
    {
        g_device.SetMusicVolume(volume);
        return 0;
    }

    public static int g_PlaySound(c_Sound sound, int channel, int flags)
    {
        // A null sound, or one without a loaded sample, is skipped silently.
        if(sound != null && sound.m_sample != null){
            g_device.PlaySample(sound.m_sample,channel,flags);
        }
        return 0;
    }

    public static int g_MusicState()
    {
        return g_device.MusicState();
    }

    public static int g_StopChannel(int channel)
    {
        g_device.StopChannel(channel);
        return 0;
    }

    public static c_Sound g_LoadSound(String path)
    {
        // Returns null when the device yields no sample, so callers must check the result before
        // playing it.
        gxtkSample sample=g_device.LoadSample(bb_data.g_FixDataPath(path));
        if(sample != null){
            return new c_Sound().m_Sound_new(sample);
        }
        return null;
    }

    public static int g_StopMusic()
    {
        g_device.StopMusic();
        return 0;
    }

    public static int g_PlayMusic(String path, int flags)
    {
        // Unlike most wrappers here, this one passes the device's return value through.
        return g_device.PlayMusic(bb_data.g_FixDataPath(path),flags);
    }
}
