package com.badlogic.gdx.graphics;

/**
 * Stand-in for the engine's GL: a renderer is not rebuilt, so these calls do nothing.
 */
public interface GL20 {
	public static final int GL_COLOR_BUFFER_BIT = 0x4000;

	public void glClear(int mask);

	public void glClearColor(float red, float green, float blue, float alpha);
}
