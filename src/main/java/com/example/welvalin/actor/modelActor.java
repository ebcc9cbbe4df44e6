/*
 * An actor that draws a model region and, when the shared state.flag is set, one frame of an
 * animation in its place. The five-argument constructor places a single model at 0.9 scale and
 * builds no animations. The six-argument one either lays models out in a row or places one by
 * fractions of the screen, then builds five animations from regions with zero-padded names. hit
 * always returns null, so the actor never takes touches.
 */
package com.example.welvalin.actor;

import assetsandvalue.state;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class modelActor extends Actor {
	/**
	 * Seconds passed to getKeyFrame; draw adds to it and sets it back to 0 after it draws an
	 * animation frame.
	 */
	float stateTime=0;
	TextureAtlas atlas;
	Texture texture;
	Texture texture1;
	Texture texture2;
	TextureRegion modelName;
	float scale;
	int flagTemp;
	float timeCount;
	String[] animationName;
	Animation[] animation;
	float[] frameDuration;
	int[] frame;
	TextureRegion[] walksFrame;
	TextureRegion currentFrame;
	int temp;

	public modelActor(String name, String imageName, TextureAtlas atlas,float wid_x,float hei_y) {
		super(name);
		this.atlas=atlas;
		modelName = atlas.findRegion(imageName);
		scale = 0.9f;
		height = modelName.getRegionHeight() * scale;
		width = modelName.getRegionWidth() * scale;
		x = wid_x;
		// hei_y is a fraction of the free height, less 2 pixels: a screen of 480, a height of 80
		// and hei_y of 0.5 give y = 198.
		y = (Gdx.graphics.getHeight() - height) * hei_y -2;
	}
	
	public modelActor(String name, String imageName, TextureAtlas atlas,float wid_x,float hei_y,int num) {
		super(name);
		this.atlas=atlas;
		System.out.println(imageName);
		modelName = atlas.findRegion(imageName);
		// A nonzero num places slot num-1 in a row, starting at x 0, and ignores wid_x; 0
		// positions the model by the fractions wid_x and hei_y at scale 1.1.
		if(num!=0){
			scale = 0.9f;
			height = modelName.getRegionHeight() * scale;
			width = modelName.getRegionWidth() * scale;
			// The slots sit width+2 apart: a width of 90 and num 3 give x = 184.
			x = (width+2)*(num-1);
			y = (Gdx.graphics.getHeight() - height) * hei_y -2;
		}
		else {
			scale = 1.1f;
		height = modelName.getRegionHeight() * scale;
		width = modelName.getRegionWidth() * scale;
		x = (Gdx.graphics.getWidth() - width) * wid_x;
		y = (Gdx.graphics.getHeight() - height) * hei_y;
		}
		
		
		
		// draw uses state.flag-1 as the index here, so flag values 1 to 5 select these animations
		// in order.
		animationName = new String[] { "zylj","zywg","zyzg","zyzx","level1"};
		 animation=new Animation[animationName.length];
		 frameDuration=new float[] { 0.5f,0.5f,0.5f,0.5f,0.5f};
		 frame=new int[]{ 1 ,1,1,1,5};
		for (int i = 0; i < animation.length; i++) {
			 if (i == 12) {
				 walksFrame = new TextureRegion[frame[i]/2];
				 temp=frame[i]/2;
			 }
			 else  {walksFrame=new TextureRegion[frame[i]];temp=frame[i];}
			// Frame names are padded to four digits, so j+1 = 1 looks up "level10001" and 12 looks
			// up "zylj0012".
			for (int j = 0; j < temp; j++) {
				if (j + 1 >= 100)
					walksFrame[j] = atlas.findRegion(animationName[i]
							+ "0" + (j + 1));
				else if (j + 1 >= 10)
					walksFrame[j] = atlas.findRegion(animationName[i]
							+ "00" + (j + 1));
				else
					walksFrame[j] = atlas.findRegion(animationName[i]
							+ "000" + (j + 1));
			}
			// Each frame lasts 0.5 s; the five-frame level1 loop takes 2.5 s.
			animation[i] = new Animation(frameDuration[i], walksFrame);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		stateTime+= Gdx.graphics.getDeltaTime();
		// state.flag is shared; it is cleared after one draw, so the animation frame shows for a
		// single frame per setting. An actor of the five-argument constructor has no animation and
		// leaves it to the others.
		if (state.flag>0 && animation != null) {
			stateTime+= Gdx.graphics.getDeltaTime();
			if (state.flag > 0) {
				// 绘制一帧动画后重置状态
				currentFrame = animation[state.flag - 1].getKeyFrame(stateTime, true);
				// The frame is shifted down by however much it is taller than the model, so its
				// top meets the model's top. A height of 90 and a scaled frame of 100 put it at
				// y-10, with its top at y+90.
				batch.draw(currentFrame, x, y - (currentFrame.getRegionHeight() * scale - height), currentFrame.getRegionWidth() * scale, currentFrame.getRegionHeight() * scale);
				state.flag=0;
				stateTime = 0;
			}

			else {
				batch.draw(modelName, x, y, width, height);
				state.flag=0;
			}
		} else
			batch.draw(modelName, x, y, width, height);
	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}
	public void setTexture(String imageName) {
		// Width and height still come from the first region.
		modelName = atlas.findRegion(imageName);
	}

}
