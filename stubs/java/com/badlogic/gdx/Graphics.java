package com.badlogic.gdx;

/**
 * Stand-in for the engine: the screen size and the seconds since the last frame.
 */
public class Graphics {
	int width, height;
	float deltaTime;

	public Graphics(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public float getDeltaTime() {
		return deltaTime;
	}

	public void setDeltaTime(float deltaTime) {
		this.deltaTime = deltaTime;
	}
}
