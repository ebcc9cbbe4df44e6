package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for the engine: key frames shown one after another, each for frameDuration seconds.
 */
public class Animation {
	private float frameDuration;
	private TextureRegion[] keyFrames;

	public Animation(float frameDuration, TextureRegion[] keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	public TextureRegion getKeyFrame(float stateTime, boolean looping) {
		int frame = (int) (stateTime / frameDuration);
		if (looping)
			frame = frame % keyFrames.length;
		else
			frame = Math.min(keyFrames.length - 1, frame);
		return keyFrames[frame];
	}
}
