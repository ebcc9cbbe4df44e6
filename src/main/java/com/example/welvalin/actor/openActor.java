/*
 * An actor that draws one atlas region as a backdrop and ignores touches. The box constructors
 * scale the region evenly until it covers the given box, centred by the box's size; the int
 * constructor stretches it to the full screen.
 */
package com.example.welvalin.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class openActor extends Actor {
	public int bool;
	TextureRegion texture;
	TextureRegion helpScreen_2;
	TextureAtlas atlas;

	// 五个参数的构造函数，居中显示
	public openActor(String name, String imageName, int width, int height, TextureAtlas atlas) {
		super(name);
		this.atlas = atlas;
		texture = atlas.findRegion(imageName);
		// Centring uses the box, not the scaled size; the image is never smaller than the box and
		// can reach past it on the right or top.
		this.x = (Gdx.graphics.getWidth() - width) / 2;
		this.y = (Gdx.graphics.getHeight() - height) / 2;
		ini(width, height);
	}

	// 三个参数的构造函数
	public openActor(String name, String imageName, TextureAtlas atlas) {
		super(name);
		this.atlas = atlas;
		texture = atlas.findRegion(imageName);
		// x and y stay unset, and the box is the whole screen.
		ini(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	// 四个参数，第四个参数为整数型
	public openActor(String name, String imageName, TextureAtlas atlas, int i) {
		super(name);
		this.atlas = atlas;

		texture = atlas.findRegion(imageName);
		ini();
	}

	private void ini(int width, int height) {
		bool = 0;
		// Takes the larger of the two ratios so that both sides cover the box. A box of 800x480
		// with a 400x300 region gives a=1.6 and b=2, so the size is 800x600. A ratio of 0 happens
		// only for a box of size 0, and the scale then falls back to 1.
		float a = 1.0f * height / texture.getRegionHeight();
		float b = 1.0f * width / texture.getRegionWidth();
		float temp = b;
		if (a > b)
			temp = a;
		if (temp == 0)
			temp += 1;
		this.height = texture.getRegionHeight() * temp;
		this.width = texture.getRegionWidth() * temp;
	}

	private void ini() {
		bool = 0;
		helpScreen_2 = atlas.findRegion("helpScreen");
		// Stretches to the exact screen size whatever the region's aspect ratio.
		height = Gdx.graphics.getHeight();
		width = Gdx.graphics.getWidth();

	}
	public void setTexture(String imageName){
		// The size stays as computed for the first region.
		texture=atlas.findRegion(imageName);
	} 
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(this.texture, this.x, this.y, this.width, this.height);
	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}

}
