/*
 * Holds the settings for one kind of particle: image, lifetime, spawn offset and frame, plus
 * min/max pairs for speed, gravitation, rotation, scale and alpha, and the fade timing. The
 * setters store values as given, except p_SetBlendInformation, which turns the fade-out duration
 * into an age threshold using m_LifeTime, so p_Init5 must run first. p_UpdateScaleFactor then
 * rescales the size-dependent values in place.
 */
package com.valberen.megafarmer;

class c_myParticleLib {
	int m_LifeTime = 0;
	int m_imgID = 0;
	/**
	 * Starts at -1 and is not assigned by any method in this class.
	 */
	int m_gfxLIB = -1;
	int m_BlendIn = 0;
	float m_AlphaMin = 0.0f;
	float m_AlphaMax = 0.0f;
	int m_BlendOut = 0;
	int m_Blendmode = 0;
	int m_XOffset = 0;
	int m_YOffset = 0;
	float m_SpeedMin = 0.0f;
	float m_SpeedMax = 0.0f;
	float m_SpeedXMin = 0.0f;
	float m_SpeedXMax = 0.0f;
	float m_SpeedYMin = 0.0f;
	float m_SpeedYMax = 0.0f;
	float m_GravitationXMin = 0.0f;
	float m_GravitationXMax = 0.0f;
	float m_GravitationYMin = 0.0f;
	float m_GravitationYMax = 0.0f;
	float m_RotationSpeedMin = 0.0f;
	float m_RotationSpeedMax = 0.0f;
	float m_RotationForceMin = 0.0f;
	float m_RotationForceMax = 0.0f;
	float m_ScaleStartXMin = 1.0f;
	float m_ScaleStartXMax = 1.0f;
	float m_ScaleSpeedXMin = 0.0f;
	float m_ScaleSpeedXMax = 0.0f;
	float m_ScaleStartYMin = 1.0f;
	float m_ScaleStartYMax = 1.0f;
	float m_ScaleSpeedYMin = 0.0f;
	float m_ScaleSpeedYMax = 0.0f;
	int m_imgFrame = 0;
	
	public final c_myParticleLib m_myParticleLib_new() {
		return this;
	}
	
	/**
	 * Records the image, lifetime, offset and frame; it must run before p_SetBlendInformation,
	 * which reads m_LifeTime.
	 */
	public final void p_Init5(int t__image, int t__lifetime, int t__offsetX, int t__offsetY, int t__frame) {
		this.m_imgID = t__image;
		this.m_LifeTime = t__lifetime;
		this.m_XOffset = t__offsetX;
		this.m_YOffset = t__offsetY;
		this.m_imgFrame = t__frame;
	}
	
	public final void p_SetSpeed2(float t__xMin, float t__xMax, float t__yMin, float t__yMax, float t__speedMin, float t__speedMax) {
		this.m_SpeedXMin = t__xMin;
		this.m_SpeedXMax = t__xMax;
		this.m_SpeedYMin = t__yMin;
		this.m_SpeedYMax = t__yMax;
		this.m_SpeedMin = t__speedMin;
		this.m_SpeedMax = t__speedMax;
	}
	
	public final void p_SetGravitation(float t__fXMin, float t__fXMax, float t__fYMin, float t__fYMax) {
		this.m_GravitationXMin = t__fXMin;
		this.m_GravitationXMax = t__fXMax;
		this.m_GravitationYMin = t__fYMin;
		this.m_GravitationYMax = t__fYMax;
	}
	
	public final void p_SetScale2(float t__xMin, float t__xMax, float t__yMin, float t__yMax, float t__xSpeedMin, float t__xSpeedMax, float t__ySpeedMin, float t__ySpeedMax) {
		this.m_ScaleSpeedXMin = t__xSpeedMin;
		this.m_ScaleSpeedXMax = t__xSpeedMax;
		this.m_ScaleSpeedYMin = t__ySpeedMin;
		this.m_ScaleSpeedYMax = t__ySpeedMax;
		this.m_ScaleStartXMin = t__xMin;
		this.m_ScaleStartXMax = t__xMax;
		this.m_ScaleStartYMin = t__yMin;
		this.m_ScaleStartYMax = t__yMax;
	}
	
	public final void p_SetRotation2(float t__speedMin, float t__speedMax, float t__forceMin, float t__forceMax) {
		this.m_RotationSpeedMin = t__speedMin;
		this.m_RotationSpeedMax = t__speedMax;
		this.m_RotationForceMin = t__forceMin;
		this.m_RotationForceMax = t__forceMax;
	}
	
	public final void p_SetBlendInformation(float t__alphamin, float t__alphamax, int t__blendStart, int t__blendOut, int t__blendmode) {
		this.m_Blendmode = t__blendmode;
		this.m_AlphaMin = t__alphamin;
		this.m_AlphaMax = t__alphamax;
		this.m_BlendIn = t__blendStart;
		this.m_BlendOut = t__blendOut;
		// m_BlendOut becomes the age at which fading starts. A value of 0 stores the full
		// lifetime, leaving no fade time, while lifetime 1000 with a fade-out of 200 gives 800.
		if(this.m_BlendOut == 0) {
			this.m_BlendOut = this.m_LifeTime;
		} else {
			this.m_BlendOut = this.m_LifeTime - this.m_BlendOut;
		}
	}
	
	/**
	 * Multiplies speeds, scale starts and scale speeds, gravitation and offsets by the factor in
	 * place, so a second call compounds. Lifetime, alpha, rotation and blend timing are not
	 * scaled.
	 */
	public final void p_UpdateScaleFactor(float t__scale) {
		this.m_SpeedXMin = this.m_SpeedXMin * t__scale;
		this.m_SpeedXMax = this.m_SpeedXMax * t__scale;
		this.m_SpeedYMin = this.m_SpeedYMin * t__scale;
		this.m_SpeedYMax = this.m_SpeedYMax * t__scale;
		this.m_SpeedMin = this.m_SpeedMin * t__scale;
		this.m_SpeedMax = this.m_SpeedMax * t__scale;
		this.m_ScaleSpeedXMin = this.m_ScaleSpeedXMin * t__scale;
		this.m_ScaleSpeedXMax = this.m_ScaleSpeedXMax * t__scale;
		this.m_ScaleSpeedYMin = this.m_ScaleSpeedYMin * t__scale;
		this.m_ScaleSpeedYMax = this.m_ScaleSpeedYMax * t__scale;
		this.m_ScaleStartXMin = this.m_ScaleStartXMin * t__scale;
		this.m_ScaleStartXMax = this.m_ScaleStartXMax * t__scale;
		this.m_ScaleStartYMin = this.m_ScaleStartYMin * t__scale;
		this.m_ScaleStartYMax = this.m_ScaleStartYMax * t__scale;
		this.m_GravitationXMin = this.m_GravitationXMin * t__scale;
		this.m_GravitationXMax = this.m_GravitationXMax * t__scale;
		this.m_GravitationYMin = this.m_GravitationYMin * t__scale;
		this.m_GravitationYMax = this.m_GravitationYMax * t__scale;
		// Offsets are truncated back to int, e.g. 15 * 1.5 = 22.5 becomes 22.
		this.m_XOffset = (int)((float)this.m_XOffset * t__scale);
		this.m_YOffset = (int)((float)this.m_YOffset * t__scale);
	}
}
