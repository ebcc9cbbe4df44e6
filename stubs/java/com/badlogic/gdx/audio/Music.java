package com.badlogic.gdx.audio;

/**
 * Stand-in for the engine: a piece of music that plays nothing but knows whether it plays.
 */
public class Music {
	private boolean playing;

	public void play() {
		playing = true;
	}

	public void stop() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setLooping(boolean looping) {
	}
}
