package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Stand-in for the engine: a named thing on a stage, placed by its public fields.
 */
public class Actor {
	public final String name;
	public float x, y, width, height;

	public Actor(String name) {
		this.name = name;
	}

	public void act(float delta) {
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
	}

	/** The point is relative to the actor; the actor that takes it, or null. */
	public Actor hit(float x, float y) {
		return null;
	}
}
