package com.badlogic.gdx;

/**
 * Stand-in for the engine: takes a touch at a screen pixel (origin top-left); true when taken.
 */
public interface InputProcessor {
	public boolean touchDown(int x, int y, int pointer);
}
