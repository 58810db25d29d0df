/*
 * Plays one song and fades its volume between a minimum and a maximum over a fixed time. p_Start3
 * restarts playback at the minimum volume. p_FadeVolumeToMax and p_FadeVolumeToMin record the
 * start volume, target and start time, but only while music is playing. p_OnUpdate, called
 * repeatedly, interpolates from the elapsed engine time and sends the clamped result to the audio
 * system; while disabled it changes nothing.
 */
package com.valberen.megafarmer;

class c_myMusicManager
{
	boolean m_Enabled;
	boolean m_FadeEnabled;
	int m_FadeTimer;
	int m_VolumeFadeTime;
	float m_CurrentProgress;
	float m_FadeTarget;
	float m_FadeStart;
	float m_CurrentVolume;
	float m_VolumeMin;
	String m_SongPath;
	float m_VolumeMax;
	public c_myMusicManager() { m_Enabled = true; m_FadeEnabled = false; m_FadeTimer = 0; m_VolumeFadeTime = 0; m_CurrentProgress = 0.0f; m_FadeTarget = 0.0f; m_FadeStart = 0.0f; m_CurrentVolume = 0.0f; m_VolumeMin = 0.2f; m_SongPath = ""; m_VolumeMax = 1.0f; }
	public final c_myMusicManager m_myMusicManager_new(String t__songFile,float t__minVol,float t__maxVol,int t__fadeTime)
	{
		m_SongPath=t__songFile;
		m_VolumeMin=t__minVol;
		m_VolumeMax=t__maxVol;
		m_VolumeFadeTime=t__fadeTime;
		return this;
	}
	public final c_myMusicManager m_myMusicManager_new2()
	{
		return this;
	}
	public final void p_FadeVolumeToMax(){
		if(bb_audio.g_MusicState()==1){
			m_FadeEnabled=true;
			m_FadeTimer=c_myEngine.m_AppTime;
			m_FadeStart=m_CurrentVolume;
			m_FadeTarget=m_VolumeMax;
		}
	}
	public final void p_FadeVolumeToMin(){
		if(bb_audio.g_MusicState()==1){
			m_FadeEnabled=true;
			m_FadeTimer=c_myEngine.m_AppTime;
			m_FadeStart=m_CurrentVolume;
			m_FadeTarget=m_VolumeMin;
		}
	}
	/**
	 * Playback starts only when music is not already playing and t__bStart is set; the enabled
	 * flag is set either way.
	 */
	public final void p_Enable2(boolean t__bStart){
		m_Enabled=true;
		if(bb_audio.g_MusicState()!=1){
			if(t__bStart){
				p_Start3();
			}
		}
	}
	public final void p_Disable2(boolean t__quit){
		m_Enabled=false;
		if(bb_audio.g_MusicState()==1){
			bb_audio.g_StopMusic();
		}
	}
	public final boolean p_IsMusic(){
		return m_Enabled;
	}
	public final int p_OnUpdate(){
		if(m_Enabled){
			if(m_FadeEnabled){
				// Example: with a 2000 ms fade, 500 ms elapsed gives 0.25, so a fade from 0.2 to
				// 1.0 gives 0.2 + 0.8 × 0.25 = 0.4. Once progress passes 1, the fade ends at its
				// target.
				m_CurrentProgress=(float)(c_myEngine.m_AppTime-m_FadeTimer)/(float)m_VolumeFadeTime;
				if(m_CurrentProgress>1.0f){
					m_CurrentProgress=1.0f;
					m_FadeEnabled=false;
				}
				m_CurrentProgress=(m_FadeTarget-m_FadeStart)*m_CurrentProgress;
				m_CurrentProgress=m_FadeStart+m_CurrentProgress;
				// Volume is sent only when it changed, clamped to the range 0 to 1.
				if(m_CurrentProgress!=m_CurrentVolume){
					if(m_CurrentProgress<0.0f){
						m_CurrentProgress=0.0f;
					}
					if(m_CurrentProgress>1.0f){
						m_CurrentProgress=1.0f;
					}
					bb_audio.g_SetMusicVolume(m_CurrentProgress);
					m_CurrentVolume=m_CurrentProgress;
				}
			}
		}
		return 0;
	}
	public final int p_Start3(){
		if(bb_audio.g_MusicState()==1){
			bb_audio.g_StopMusic();
		}
		// A disabled manager still stops any playing music but does not start the song.
		if(m_Enabled){
			bb_audio.g_PlayMusic(m_SongPath,1);
			bb_audio.g_SetMusicVolume(m_VolumeMin);
			m_CurrentVolume=m_VolumeMin;
		}
		return 0;
	}
}
