package com.badlogic.gdx;

/**
 * Stand-in for the engine: hands the life cycle on to the current screen.
 */
public abstract class Game implements ApplicationListener {
	private Screen screen;

	public Screen getScreen() {
		return screen;
	}

	public void setScreen(Screen screen) {
		if (this.screen != null)
			this.screen.hide();
		this.screen = screen;
		// libGDX's Game then also resizes the new screen; this stub does not.
		if (screen != null)
			screen.show();
	}

	@Override
	public void render() {
		if (screen != null)
			screen.render(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {
		if (screen != null)
			screen.resize(width, height);
	}

	@Override
	public void pause() {
		if (screen != null)
			screen.pause();
	}

	@Override
	public void resume() {
		if (screen != null)
			screen.resume();
	}

	@Override
	public void dispose() {
		// libGDX's Game calls hide here, not dispose.
		if (screen != null)
			screen.dispose();
	}
}
