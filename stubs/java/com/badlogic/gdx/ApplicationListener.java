package com.badlogic.gdx;

/**
 * Stand-in for the engine: the life cycle that AndroidApplication drives.
 */
public interface ApplicationListener {
	public void create();

	public void resize(int width, int height);

	public void render();

	public void pause();

	public void resume();

	public void dispose();
}
