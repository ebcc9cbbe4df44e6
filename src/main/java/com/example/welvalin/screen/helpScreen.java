/*
 * A libGDX Screen that shows the help picture on its own Stage, with a back button. The button
 * only raises flag, and the next render swaps in a fresh openScreen, so the switch happens between
 * frames rather than inside the touch handler. Pausing the game asks the activity to open the
 * recommend page.
 */
package com.example.welvalin.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.example.welvalin.actor.buttonActor;
import com.example.welvalin.actor.openActor;
import com.example.welvalin.game.MyGame;

/**
 * Help screen: the "helpScreen" picture over the whole screen; back returns to a new openScreen.
 */
public class helpScreen implements Screen {

	private TextureAtlas atlas;
	// 初始为0，点击返回后置为333
	public int flag;
	private MyGame game;
	private Stage stage;

	public helpScreen(Game game, TextureAtlas atlas) {
		this.atlas = atlas;
		flag = 0;
		// The Stage takes the real screen size. The back button's place in the 960x640 layout, x
		// 850 and y 30, is scaled to that size.
		stage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		this.game = (MyGame) game;
		stage.addActor(new openActor("helpScreen", "helpScreen", atlas, 1));
		// 创建返回按钮actor
		stage.addActor(new buttonActor("back", "back", atlas,
				Gdx.graphics.getWidth() * (850) / 960,
				Gdx.graphics.getHeight() * (640 - 610) / 640) {
			@Override
			public void customAction() {
				super.customAction();
				flag = 333;
			}
		});
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMultiplexer);
	}

	@Override
	public void render(float delta) {
		if (flag == 333) {
			game.setOpenScreen(new openScreen(game, atlas));
			game.setScreen(game.getOpenScreen());
		} else {
			stage.act(Gdx.graphics.getDeltaTime());
			stage.draw();
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
		game.getActivity().gotoRec();
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
