package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * Stand-in for the engine: acts, draws and offers touches to its actors.
 */
public class Stage implements InputProcessor {
	private float width, height;
	private ArrayList<Actor> actors = new ArrayList<Actor>();
	private SpriteBatch batch = new SpriteBatch();

	public Stage(float width, float height, boolean stretch) {
		this.width = width;
		this.height = height;
	}

	public void addActor(Actor actor) {
		actors.add(actor);
	}

	public ArrayList<Actor> getActors() {
		return actors;
	}

	public void act(float delta) {
		for (int i = 0; i < actors.size(); i++)
			actors.get(i).act(delta);
	}

	public void draw() {
		batch.begin();
		for (int i = 0; i < actors.size(); i++)
			actors.get(i).draw(batch, 1);
		batch.end();
	}

	/**
	 * Turns the screen point (origin top-left) into stage coordinates (origin bottom-left) and
	 * offers it to every actor, last-added first, since the actors' own hit methods decide what a
	 * touch does.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer) {
		float stageX = x * width / Gdx.graphics.getWidth();
		float stageY = (Gdx.graphics.getHeight() - y) * height / Gdx.graphics.getHeight();
		boolean taken = false;
		for (int i = actors.size() - 1; i >= 0; i--) {
			Actor actor = actors.get(i);
			if (actor.hit(stageX - actor.x, stageY - actor.y) != null)
				taken = true;
		}
		return taken;
	}

	public void dispose() {
		batch.dispose();
	}
}
