package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for the engine: a renderer is not rebuilt, so a batch draws nothing.
 */
public class SpriteBatch {
	public void begin() {
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
	}

	public void end() {
	}
}
