package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for the engine: a renderer is not rebuilt, so a batch draws nothing; like the engine's,
 * it fails on a region that is not there, and once disposed it cannot begin again.
 */
public class SpriteBatch {
	private boolean disposed;

	public void begin() {
		if (disposed)
			throw new IllegalStateException("batch disposed");
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
		if (region == null)
			throw new NullPointerException("no region to draw");
	}

	public void end() {
	}

	public void dispose() {
		disposed = true;
	}
}
