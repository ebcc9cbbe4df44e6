/*
 * The game entry point: create waits until the logo atlas is loaded, queues the main atlas, loads
 * sounds and shows the logo screen. The screens are held in fields whose setters dispose the
 * instance they replace. The activity and the atlas are stored so that screens can reach them
 * through this object.
 */
package com.example.welvalin.game;

import assetsandvalue.imageAssets;
import assetsandvalue.soundAssets;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.example.welvalin.MainActivity;
import com.example.welvalin.screen.logoScreen;

public class MyGame extends Game {

	private TextureAtlas atlas;

	private Screen logoScreen;
	private Screen openScreen;
	private Screen helpScreen;
	private Screen girlScreen;
	private Screen showScreen;
	private Screen moveScreen;
	private Screen clothScreen;
	private Screen bgScreen;

	private MainActivity activity;

	public MainActivity getActivity() {
		return activity;
	}

	public void setActivity(MainActivity activity) {
		this.activity = activity;
	}

	public TextureAtlas getAtlas() {
		return atlas;
	}

	public void setAtlas(TextureAtlas atlas) {
		this.atlas = atlas;
	}

	public Screen getOpenScreen() {
		return openScreen;
	}

	public void setOpenScreen(Screen openScreen) {
		this.openScreen = replace(this.openScreen, openScreen);
	}

	public Screen getHelpScreen() {
		return helpScreen;
	}

	public void setHelpScreen(Screen helpScreen) {
		this.helpScreen = replace(this.helpScreen, helpScreen);
	}

	public Screen getGirlScreen() {
		return girlScreen;
	}

	public void setGirlScreen(Screen girlScreen) {
		this.girlScreen = replace(this.girlScreen, girlScreen);
	}

	public Screen getClothScreen() {
		return clothScreen;
	}

	public void setClothScreen(Screen clothScreen) {
		this.clothScreen = replace(this.clothScreen, clothScreen);
	}

	public Screen getBgScreen() {
		return bgScreen;
	}

	public void setBgScreen(Screen bgScreen) {
		this.bgScreen = replace(this.bgScreen, bgScreen);
	}

	public Screen getShowScreen() {
		return showScreen;
	}

	public void setShowScreen(Screen showScreen) {
		this.showScreen = replace(this.showScreen, showScreen);
	}

	public Screen getMoveScreen() {
		return moveScreen;
	}

	public void setMoveScreen(Screen moveScreen) {
		this.moveScreen = replace(this.moveScreen, moveScreen);
	}

	// Screens switch to new instances: the one replaced is not shown again, so it is disposed
	private Screen replace(Screen old, Screen screen) {
		// Passing the instance already stored still disposes it; passing null disposes the old
		// screen and clears the field.
		if (old != null)
			old.dispose();
		return screen;
	}

	@Override
	public void create() {
		// The manager sits in a static field of imageAssets so other classes share it.
		imageAssets.manager = new AssetManager(new InternalFileHandleResolver());
		imageAssets.manager.load("logopack", TextureAtlas.class);
		System.out.println("1");
		// update returns true once every queued asset has loaded; startup spins here before any
		// screen exists.
		while (true)// 循环直到图片加载完成
		{
			// 如果已经加载完成，返回true
			if (imageAssets.manager.update())
				break;
		}
		// get is valid only after that loading has finished.
		atlas = imageAssets.manager.get("logopack", TextureAtlas.class);

		// 预加载资源
		imageAssets.manager.load("playgamepack", TextureAtlas.class);

		System.out.println("2");
		// playgamepack is only queued at this point; it loads as update or finishLoading is called
		// again on the manager.
		soundAssets.load();

		// 初始化场景

		logoScreen = new logoScreen(this, atlas);

		// 设置界面
		super.setScreen(logoScreen);
	}

	@Override
	public void dispose() {
		// Only delegates to Game.dispose.
		super.dispose();
	}
}
