/*
 * Runs a fixed-capacity particle pool kept as parallel arrays, one array per property, all indexed
 * by slot number. p_AddParticle takes slots from a stack of free indices and p_ClearParticle gives
 * them back. The live slots are listed in one of the two buffers in m_aliveParticles. Each
 * p_OnUpdate call ages, fades, moves, rotates, scales and animates every listed particle, then
 * copies the survivors into the other buffer and swaps to it; p_OnRender5 draws the current list.
 * Timing comes from c_myEngine.m_AppTime, and every per-frame change is multiplied by
 * c_myEngine.m_AppSpeed.
 */
package com.valberen.megafarmer;

class c_myParticleLayer {
	/**
	 * Border mode; p_OnUpdate acts only on the value 1, and any other value removes nothing on
	 * position.
	 */
	int m_LayerBorder = 0;
	int m_ParticleMax = 0;
	int m_ParticleCount = 0;
	/**
	 * Two alive lists of length m_ParticleMax; m_CurrentParticleBuffer picks the one whose first
	 * m_ParticleCount entries are the live slot indices.
	 */
	int[][] m_aliveParticles = new int[0][];
	/**
	 * Stack of free slot indices with m_freePointer as the index of its top entry, so -1 means no
	 * slot is free.
	 */
	int[] m_freeParticleIndex = bb_std_lang.emptyIntArray;
	int m_freePointer = 0;
	int[] m_gfxLib = bb_std_lang.emptyIntArray;
	boolean[] m_activ = bb_std_lang.emptyBoolArray;
	int[] m_age = bb_std_lang.emptyIntArray;
	int[] m_lifetime = bb_std_lang.emptyIntArray;
	float[] m_alpha = bb_std_lang.emptyFloatArray;
	float[] m_x = bb_std_lang.emptyFloatArray;
	float[] m_y = bb_std_lang.emptyFloatArray;
	int[] m_img = bb_std_lang.emptyIntArray;
	float[] m_speedX = bb_std_lang.emptyFloatArray;
	float[] m_speedY = bb_std_lang.emptyFloatArray;
	float[] m_gravitationX = bb_std_lang.emptyFloatArray;
	float[] m_gravitationY = bb_std_lang.emptyFloatArray;
	float[] m_rotation = bb_std_lang.emptyFloatArray;
	float[] m_rotationSpeed = bb_std_lang.emptyFloatArray;
	float[] m_rotationGravi = bb_std_lang.emptyFloatArray;
	int[] m_blendmode = bb_std_lang.emptyIntArray;
	float[] m_scaleX = bb_std_lang.emptyFloatArray;
	float[] m_scaleY = bb_std_lang.emptyFloatArray;
	float[] m_scaleXSpeed = bb_std_lang.emptyFloatArray;
	float[] m_scaleYSpeed = bb_std_lang.emptyFloatArray;
	boolean[] m_isAnimation = bb_std_lang.emptyBoolArray;
	boolean[] m_RepeatAnimation = bb_std_lang.emptyBoolArray;
	int[] m_CurrentFrame = bb_std_lang.emptyIntArray;
	int[] m_AnimationTimer = bb_std_lang.emptyIntArray;
	int[] m_FrameLength = bb_std_lang.emptyIntArray;
	int[] m_AnimationMax = bb_std_lang.emptyIntArray;
	float[] m_alphaMax = bb_std_lang.emptyFloatArray;
	int[] m_blendIn = bb_std_lang.emptyIntArray;
	int[] m_blendOut = bb_std_lang.emptyIntArray;
	int m_CurrentParticleBuffer = 0;
	/**
	 * Loop cursor shared by p_OnUpdate and p_OnRender5, each of which resets it to 0 before
	 * looping.
	 */
	int m_enumID = 0;
	
	/**
	 * Returns two int arrays of the given length, used as the current and the next alive list.
	 */
	public final int[][] p_AllocBuffer(int t__layerlength) {
		int[][] t_tmp=new int[2][];
		for(int t_tmpI=0;t_tmpI<2;t_tmpI=t_tmpI+1){
			t_tmp[t_tmpI]=new int[t__layerlength];
		}
		return t_tmp;
	}
	
	public final c_myParticleLayer m_myParticleLayer_new(int t__max, int t__border) {
		// A capacity below 10 is raised to 10, so a request for 3 gives a 10-slot pool.
		if(t__max < 10) {
			t__max = 10;
		}
		this.m_LayerBorder = t__border;
		this.m_ParticleMax = t__max;
		this.m_ParticleCount = 0;
		this.m_aliveParticles = p_AllocBuffer(t__max);
		this.m_freeParticleIndex = (int[])bb_std_lang.resize(this.m_freeParticleIndex,t__max,int.class);
		// The whole pool starts free, so the stack top is its last entry.
		this.m_freePointer = t__max - 1;
		this.m_gfxLib = (int[])bb_std_lang.resize(this.m_gfxLib,t__max,int.class);
		this.m_activ = (boolean[])bb_std_lang.resize(this.m_activ,t__max,boolean.class);
		this.m_age = (int[])bb_std_lang.resize(this.m_age,t__max,int.class);
		this.m_lifetime = (int[])bb_std_lang.resize(this.m_lifetime,t__max,int.class);
		this.m_alpha = (float[])bb_std_lang.resize(this.m_alpha,t__max,float.class);
		this.m_x = (float[])bb_std_lang.resize(this.m_x,t__max,float.class);
		this.m_y = (float[])bb_std_lang.resize(this.m_y,t__max,float.class);
		this.m_img = (int[])bb_std_lang.resize(this.m_img,t__max,int.class);
		this.m_speedX = (float[])bb_std_lang.resize(this.m_speedX,t__max,float.class);
		this.m_speedY = (float[])bb_std_lang.resize(this.m_speedY,t__max,float.class);
		this.m_gravitationX = (float[])bb_std_lang.resize(this.m_gravitationX,t__max,float.class);
		this.m_gravitationY = (float[])bb_std_lang.resize(this.m_gravitationY,t__max,float.class);
		this.m_rotation = (float[])bb_std_lang.resize(this.m_rotation,t__max,float.class);
		this.m_rotationSpeed = (float[])bb_std_lang.resize(this.m_rotationSpeed,t__max,float.class);
		this.m_rotationGravi = (float[])bb_std_lang.resize(this.m_rotationGravi,t__max,float.class);
		this.m_blendmode = (int[])bb_std_lang.resize(this.m_blendmode,t__max,int.class);
		this.m_scaleX = (float[])bb_std_lang.resize(this.m_scaleX,t__max,float.class);
		this.m_scaleY = (float[])bb_std_lang.resize(this.m_scaleY,t__max,float.class);
		this.m_scaleXSpeed = (float[])bb_std_lang.resize(this.m_scaleXSpeed,t__max,float.class);
		this.m_scaleYSpeed = (float[])bb_std_lang.resize(this.m_scaleYSpeed,t__max,float.class);
		this.m_isAnimation = (boolean[])bb_std_lang.resize(this.m_isAnimation,t__max,boolean.class);
		this.m_RepeatAnimation = (boolean[])bb_std_lang.resize(this.m_RepeatAnimation,t__max,boolean.class);
		this.m_CurrentFrame = (int[])bb_std_lang.resize(this.m_CurrentFrame,t__max,int.class);
		this.m_AnimationTimer = (int[])bb_std_lang.resize(this.m_AnimationTimer,t__max,int.class);
		this.m_FrameLength = (int[])bb_std_lang.resize(this.m_FrameLength,t__max,int.class);
		this.m_AnimationMax = (int[])bb_std_lang.resize(this.m_AnimationMax,t__max,int.class);
		this.m_alphaMax = (float[])bb_std_lang.resize(this.m_alphaMax,t__max,float.class);
		this.m_blendIn = (int[])bb_std_lang.resize(this.m_blendIn,t__max,int.class);
		this.m_blendOut = (int[])bb_std_lang.resize(this.m_blendOut,t__max,int.class);
		// Fills the stack in reverse; with 10 slots, entry 9 holds 0, so p_AddParticle hands out
		// slot 0 first, then 1, and so on.
		for(int t_fill = 0; t_fill < t__max; t_fill = t_fill + 1) {
			this.m_freeParticleIndex[t_fill] = t__max - 1 - t_fill;
		}
		return this;
	}
	
	/**
	 * Resets the slot to neutral values (alpha and scale 1, everything else zero or false) and
	 * pushes it back onto the free stack. The index stays in the current alive list; p_OnUpdate
	 * drops it by not copying it over. m_AnimationTimer is left alone because p_AddParticle sets
	 * it again.
	 */
	public final void p_ClearParticle(int t_index) {
		this.m_gfxLib[t_index] = 0;
		this.m_activ[t_index] = false;
		this.m_age[t_index] = 0;
		this.m_lifetime[t_index] = 0;
		this.m_alpha[t_index] = 1.0f;
		this.m_x[t_index] = 0.0f;
		this.m_y[t_index] = 0.0f;
		this.m_img[t_index] = 0;
		this.m_speedX[t_index] = 0.0f;
		this.m_speedY[t_index] = 0.0f;
		this.m_gravitationX[t_index] = 0.0f;
		this.m_gravitationY[t_index] = 0.0f;
		this.m_rotation[t_index] = 0.0f;
		this.m_rotationGravi[t_index] = 0.0f;
		this.m_rotationSpeed[t_index] = 0.0f;
		this.m_blendmode[t_index] = 0;
		this.m_scaleX[t_index] = 1.0f;
		this.m_scaleY[t_index] = 1.0f;
		this.m_scaleXSpeed[t_index] = 0.0f;
		this.m_scaleYSpeed[t_index] = 0.0f;
		this.m_isAnimation[t_index] = false;
		this.m_RepeatAnimation[t_index] = false;
		this.m_CurrentFrame[t_index] = 0;
		this.m_FrameLength[t_index] = 0;
		this.m_AnimationMax[t_index] = 0;
		this.m_alphaMax[t_index] = 0.0f;
		this.m_blendIn[t_index] = 0;
		this.m_blendOut[t_index] = 0;
		this.m_freePointer = this.m_freePointer + 1;
		this.m_freeParticleIndex[this.m_freePointer] = t_index;
	}
	
	public final void p_OnUpdate() {
		int t_FoundParticle = 0;
		// Survivors are written to the other buffer, so the list being read is not overwritten
		// while the loop walks it.
		int t_NextParticleBuffer = 1 - this.m_CurrentParticleBuffer;
		this.m_enumID = 0;
		while(this.m_enumID < this.m_ParticleCount) {
			int t_pIndex = this.m_aliveParticles[this.m_CurrentParticleBuffer][this.m_enumID];
			// Age in m_AppTime units since p_AddParticle stamped m_age; once it reaches the
			// lifetime, the slot is freed and left out of the next list.
			int t_CurrentAge = c_myEngine.m_AppTime - this.m_age[t_pIndex];
			if(t_CurrentAge >= this.m_lifetime[t_pIndex]) {
				p_ClearParticle(t_pIndex);
			} else {
				int t_border;
				// border mode 1: particles that fall below the screen are removed
				if(this.m_LayerBorder != 0 && ((t_border=this.m_LayerBorder)==1) && this.m_y[t_pIndex] > (float)c_myEngine.m_AppCalcY) {
					p_ClearParticle(t_pIndex);
				} else {
					// Fade-in raises alpha linearly toward m_alphaMax: with alphaMax 1, blendIn
					// 200 and age 50 the result is 0.25. A blendIn of 0 never enters this branch,
					// so it never divides by zero.
					if(t_CurrentAge < this.m_blendIn[t_pIndex]) {
						this.m_alpha[t_pIndex] = (float)(this.m_alphaMax[t_pIndex] * (float)t_CurrentAge / (float)this.m_blendIn[t_pIndex]);
						if(this.m_alpha[t_pIndex] > this.m_alphaMax[t_pIndex]) {
							this.m_alpha[t_pIndex] = this.m_alphaMax[t_pIndex];
						}
					} else if(t_CurrentAge > this.m_blendOut[t_pIndex]) {
						// Fade-out starts at age m_blendOut: with lifetime 1000, blendOut 800 and
						// age 900, alpha is 1 - 100/200 = 0.5. If blendOut equals the lifetime,
						// this branch cannot run, because such a particle was already freed.
						// Between the two phases alpha keeps its last value.
						this.m_alpha[t_pIndex] = this.m_alphaMax[t_pIndex] - (float)(this.m_alphaMax[t_pIndex] * (float)(t_CurrentAge - this.m_blendOut[t_pIndex]) / (float)(this.m_lifetime[t_pIndex] - this.m_blendOut[t_pIndex]));
						if(this.m_alpha[t_pIndex] < 0.0f) {
							this.m_alpha[t_pIndex] = 0.0f;
						}
					}
					// Gravity is added to speed before speed moves the position, and each step is
					// scaled by m_AppSpeed.
					this.m_speedY[t_pIndex] = this.m_speedY[t_pIndex] + this.m_gravitationY[t_pIndex] * c_myEngine.m_AppSpeed;
					this.m_speedX[t_pIndex] = this.m_speedX[t_pIndex] + this.m_gravitationX[t_pIndex] * c_myEngine.m_AppSpeed;
					this.m_x[t_pIndex] = this.m_x[t_pIndex] + this.m_speedX[t_pIndex] * c_myEngine.m_AppSpeed;
					this.m_y[t_pIndex] = this.m_y[t_pIndex] + this.m_speedY[t_pIndex] * c_myEngine.m_AppSpeed;
					this.m_rotationSpeed[t_pIndex] = this.m_rotationSpeed[t_pIndex] + this.m_rotationGravi[t_pIndex] * c_myEngine.m_AppSpeed;
					this.m_rotation[t_pIndex] = this.m_rotation[t_pIndex] + this.m_rotationSpeed[t_pIndex] * c_myEngine.m_AppSpeed;
					// Both wrap checks test the value from before wrapping, and each adds or
					// removes one full turn, e.g. 365 becomes 5 and -10 becomes 350.
					float t_irot = this.m_rotation[t_pIndex];
					if(t_irot > 360.0f) {
						this.m_rotation[t_pIndex] = t_irot - 360.0f;
					}
					if(t_irot < 0.0f) {
						this.m_rotation[t_pIndex] = 360.0f + t_irot;
					}
					this.m_scaleX[t_pIndex] = this.m_scaleX[t_pIndex] + this.m_scaleXSpeed[t_pIndex] * c_myEngine.m_AppSpeed;
					this.m_scaleY[t_pIndex] = this.m_scaleY[t_pIndex] + this.m_scaleYSpeed[t_pIndex] * c_myEngine.m_AppSpeed;
					// Steps one frame whenever m_FrameLength time has passed since the last step.
					// With AnimationMax 4, stepping past frame 3 either stops the animation on
					// frame 3 or, when repeating, goes back to frame 0.
					if(this.m_isAnimation[t_pIndex] && c_myEngine.m_AppTime - this.m_AnimationTimer[t_pIndex] >= this.m_FrameLength[t_pIndex]) {
						this.m_AnimationTimer[t_pIndex] = c_myEngine.m_AppTime;
						this.m_CurrentFrame[t_pIndex] = this.m_CurrentFrame[t_pIndex] + 1;
						if(this.m_CurrentFrame[t_pIndex] > this.m_AnimationMax[t_pIndex] - 1) {
							if(!this.m_RepeatAnimation[t_pIndex]) {
								this.m_isAnimation[t_pIndex] = false;
								this.m_CurrentFrame[t_pIndex] = this.m_AnimationMax[t_pIndex] - 1;
							} else {
								this.m_CurrentFrame[t_pIndex] = 0;
							}
						}
					}
					// The survivor is appended to the next list, keeping the existing order.
					t_FoundParticle = t_FoundParticle + 1;
					this.m_aliveParticles[t_NextParticleBuffer][t_FoundParticle - 1] = t_pIndex;
				}
			}
			this.m_enumID = this.m_enumID + 1;
		}
		// The count and buffer switch only after the loop, because p_AddParticle appends at index
		// m_ParticleCount of the current buffer.
		this.m_ParticleCount = t_FoundParticle;
		this.m_CurrentParticleBuffer = t_NextParticleBuffer;
	}
	
	/**
	 * Pops a free slot, stamps its start time for age and animation, resets scale and frame,
	 * appends it to the current alive list and returns the slot so the caller can set the other
	 * properties. m_activ is not set here, and p_OnRender5 draws only slots where it is true.
	 */
	public final int p_AddParticle() {
		int t_gIndex = this.m_freeParticleIndex[this.m_freePointer];
		this.m_freePointer = this.m_freePointer - 1;
		this.m_age[t_gIndex] = c_myEngine.m_AppTime;
		this.m_scaleX[t_gIndex] = 1.0f;
		this.m_scaleY[t_gIndex] = 1.0f;
		this.m_CurrentFrame[t_gIndex] = 0;
		this.m_AnimationTimer[t_gIndex] = c_myEngine.m_AppTime;
		this.m_aliveParticles[this.m_CurrentParticleBuffer][this.m_ParticleCount] = t_gIndex;
		this.m_ParticleCount = this.m_ParticleCount + 1;
		return t_gIndex;
	}
	
	/**
	 * Draws every listed particle that is active and has alpha above zero, shifted by the given
	 * offset.
	 */
	public final void p_OnRender5(int t__offsetX, int t__offsetY) {
		this.m_enumID = 0;
		while(this.m_enumID < this.m_ParticleCount) {
			int t_pIndex = this.m_aliveParticles[this.m_CurrentParticleBuffer][this.m_enumID];
			float t_sAlpha = this.m_alpha[t_pIndex];
			if(this.m_activ[t_pIndex] && t_sAlpha > 0.0f) {
				// Alpha and blend are set per particle and restored to 1.0 and 0 afterwards, so
				// later drawing is unaffected.
				bb_graphics2.g_SetAlpha(t_sAlpha);
				bb_graphics2.g_SetBlend(this.m_blendmode[t_pIndex]);
				// The image is chosen from c_myParticleManager.m_ParticleGFX by m_gfxLib, then
				// from its m_gfxImage by m_img.
				bb_graphics2.g_DrawImage2(c_myParticleManager.m_ParticleGFX[this.m_gfxLib[t_pIndex]].m_gfxImage[this.m_img[t_pIndex]], this.m_x[t_pIndex] - (float)t__offsetX, this.m_y[t_pIndex] - (float)t__offsetY, this.m_rotation[t_pIndex], this.m_scaleX[t_pIndex], this.m_scaleY[t_pIndex], 0);
				bb_graphics2.g_SetBlend(0);
				bb_graphics2.g_SetAlpha(1.0f);
			}
			this.m_enumID = this.m_enumID + 1;
		}
	}
}
