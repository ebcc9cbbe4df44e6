/*
 * A scene2d actor that draws one atlas region as a button sized from the screen and claims touches
 * inside its bounds. On such a touch, hit sets flag to 1 and calls customAction, an empty hook for
 * subclasses. Most constructors set scale so that the region's width becomes the screen height
 * divided by R or by z, and width and height are always the region size times scale. settexture
 * swaps regions and keeps the current scale.
 */
package com.example.welvalin.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class buttonActor extends Actor {
	private float R = 7.0f; //R为窗口宽或窗口长除以R
	int value;
	/**
	 * Converts atlas pixels to screen size.
	 */
	float scale;
	/**
	 * Starts at 0 and becomes 1 on an accepted touch; only setFlag changes it back.
	 */
	int flag;
	String imageName;
	TextureRegion texture;
	TextureRegion texture1;
	public TextureRegion getTexture2() {
		return texture2;
	}

	public void setTexture2(TextureRegion texture2) {
		this.texture2 = texture2;
	}

	TextureRegion texture2;
	private TextureAtlas atlas;

	public float getR() {
		return R;
	}

	public void setR(float r) {
		R = r;
		// Uses the screen width here, where ini uses the height, and needs texture to be set
		// already. For example, width 700 with R 7 and a 50-pixel-wide region gives scale 2, so a
		// 50x30 region becomes 100x60.
		this.scale = Gdx.graphics.getWidth() / R / texture.getRegionWidth();
		height = texture.getRegionHeight() * scale;
		width = texture.getRegionWidth() * scale;
	}

	public buttonActor(String name, String imageName, TextureAtlas atlas) {
		super(name);
		this.imageName = imageName;
		this.setAtlas(atlas);
		ini(imageName);
	}

	public void settexture(String star, String end, String image) {
		texture1 = this.getAtlas().findRegion(star);
		texture2 = this.getAtlas().findRegion(end);
		texture = this.getAtlas().findRegion(image);
		imageName = image;
		height = texture.getRegionHeight() * scale;
		width = texture.getRegionWidth() * scale;
	}

	public buttonActor(String name, String imageName, TextureAtlas atlas,
			int x, int y) {
		super(name);
		this.imageName = imageName;
		this.setAtlas(atlas);
		this.x = x;
		this.y = y;
		ini(imageName);
	}

	public buttonActor(String name, String imageName, TextureAtlas atlas,
			int x, int y, float z) {
		super(name);
		this.imageName = imageName;
		this.setAtlas(atlas);
		this.x = x;
		this.y = y;

		texture = atlas.findRegion(imageName);
		// z takes the place of R: a screen height of 480, z of 8 and a region width of 30 give
		// scale 2.
		scale = 1.0f * Gdx.graphics.getHeight() / z / texture.getRegionWidth();
		height = texture.getRegionHeight() * scale;
		width = texture.getRegionWidth() * scale;
	}

	public buttonActor(String name, String imageName, TextureAtlas atlas,
			boolean x, int y, int z) {
		super(name);
		this.imageName = imageName;
		this.setAtlas(atlas);
		this.y = y;
		texture = atlas.findRegion(imageName);
		scale = 1.0f * Gdx.graphics.getHeight() / z / texture.getRegionWidth();
		height = texture.getRegionHeight() * scale;
		width = texture.getRegionWidth() * scale;
		// Computed after width so that the right edge of the button meets the right edge of the
		// screen.
		this.x = Gdx.graphics.getWidth() - width;
	}

	private void ini(String imageName) {
		texture = this.getAtlas().findRegion(imageName);
		// Default sizing: a screen height of 700 with R 7 and a 50-pixel-wide region gives scale
		// 2.
		this.scale = Gdx.graphics.getHeight() / R / texture.getRegionWidth();
		height = texture.getRegionHeight() * scale;
		width = texture.getRegionWidth() * scale;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (this.flag == 0) {
			batch.draw(texture, x, y, width, height);
		} else {
			batch.draw(texture, x, y, width, height);
		}
		batch.draw(this.texture, this.x, this.y, this.width, this.height);
	}

	@Override
	public Actor hit(float x, float y) {
		// 被点击以后设置flag并执行自定义动作
		if (x > 0 && x < this.width && y > 0 && y < this.height) {
			flag = 1;
			customAction();
			return this;
		}
		// a touch outside is left to the other actors
		return null;
	}

	/**
	 * Runs on each accepted touch, after flag is set.
	 */
	public void customAction() {
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public TextureAtlas getAtlas() {
		return atlas;
	}

	public void setAtlas(TextureAtlas atlas) {
		this.atlas = atlas;
	}

	public void setTexture(String imageName) {
		// Width and height stay as they were, so the new region is stretched into the old size.
		texture = atlas.findRegion(imageName);
	}
}
