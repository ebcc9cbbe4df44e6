package com.badlogic.gdx;

/**
 * Stand-in for the engine: one screen of a Game.
 */
public interface Screen {
	public void render(float delta);

	public void resize(int width, int height);

	public void show();

	public void hide();

	public void pause();

	public void resume();

	public void dispose();
}
