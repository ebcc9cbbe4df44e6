package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for the engine: a renderer is not rebuilt, so text is not drawn.
 */
public class BitmapFont {
	public void draw(SpriteBatch batch, CharSequence str, float x, float y) {
	}

	public void setColor(float r, float g, float b, float a) {
	}

	// A font that draws nothing holds nothing to release
	public void dispose() {
	}
}
