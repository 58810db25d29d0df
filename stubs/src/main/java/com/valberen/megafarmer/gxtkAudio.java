package com.valberen.megafarmer;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Monkey's native audio device gxtkAudio. Nothing sounds: a sample or music exists
 * when its asset exists (monkey://data/PATH is the asset PATH), and the 32 channels' samples and
 * volumes, the music volume and the music state (1 playing, 0 stopped) are only kept.
 */
class gxtkAudio{
	gxtkSample[] channels=new gxtkSample[32];
	float[] volumes=new float[32];
	float musicVolume=1;
	int musicState;

	boolean Exists(String path){
		InputStream in=BBAndroidGame._androidGame.OpenAsset(path);
		if(in==null) return false;
		try{
			in.close();
		}catch(IOException ex){
		}
		return true;
	}

	gxtkSample LoadSample(String path){
		return Exists(path) ? new gxtkSample() : null;
	}

	void PlaySample(gxtkSample sample,int channel,int flags){
		channels[channel]=sample;
	}

	void StopChannel(int channel){
		channels[channel]=null;
	}

	void SetVolume(int channel,float volume){
		volumes[channel]=volume;
	}

	/**
	 * 0 when the music starts, -1 when its file is missing.
	 */
	int PlayMusic(String path,int flags){
		if(!Exists(path)) return -1;
		musicState=1;
		return 0;
	}

	int MusicState(){
		return musicState;
	}

	void StopMusic(){
		musicState=0;
	}

	void SetMusicVolume(float volume){
		musicVolume=volume;
	}
}
