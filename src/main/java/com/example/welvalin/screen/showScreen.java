/*
 * Shows the chosen girl model on a stage and repeatedly dresses her, one clothing layer at a time,
 * from the part indices held in the shared state, then resets the layers to blank and starts over.
 * The constructor builds the stage, the actors and the input routing. On each frame, render
 * advances asset loading and then does one of two things. If the back button has set flag, it
 * switches to a new opening screen. Otherwise it runs the girl's texture swap and the
 * frame-counted dressing cycle, then draws the stage.
 */
package com.example.welvalin.screen;

import assetsandvalue.imageAssets;
import assetsandvalue.state;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.example.welvalin.actor.buttonActor;
import com.example.welvalin.actor.modelActor;
import com.example.welvalin.actor.openActor;
import com.example.welvalin.game.MyGame;

import java.util.Random;

public class showScreen implements Screen{

	private int num;
	/**
	 * Frames since the current dressing cycle began. Each layer unlocks after another
	 * stayTime-frame slot, and the count returns to 0 after six slots.
	 */
	private int frameCount = 0;
	/**
	 * Set to 1 once a layer whose state index is 5 has had its slot skipped. None of these five
	 * flags is ever reset, so the skip happens only in the first cycle.
	 */
	private int qunziDone = 0;
	private int shangyiDone = 0;
	private int xieziDone = 0;
	private int yanjingDone = 0;
	private int maoziDone = 0;
	/**
	 * Frames the alternate girl texture has been set since the last reset. Passing 3 restores the
	 * normal texture.
	 */
	private int count = 0;
	private int stayTime = 60;
	private float elapsedTime = 0;
	private Stage stage;
	private SpriteBatch batch;
	private BitmapFont bf;
	private modelActor girl;
	private modelActor qzactor;
	private modelActor xzactor;
	private modelActor syactor;
	private modelActor yjactor;
	private modelActor mzactor;
	public int flag;
	private MyGame game;
	private Random random;
	/**
	 * Indexed by state.tempGirlNum, so that value must be 0 to 3.
	 */
	private String[] girlsName ={"girllj","girlwg","girlzg","girlzx"};
	/**
	 * Each part array holds five textures at indices 0 to 4 and "blank" last. The last entry shows
	 * no item, and a state index of 5 makes render skip that layer's slot.
	 */
	private String qunzi[] ={"qunzi1","qunzi2","qunzi3","qunzi4","qunzi5","blank"};
	private String xiashen[] ={"xiashen1","xiashen2","xiashen3","xiashen4","xiashen5","blank"};
	private String shangyi[] ={"shangyi1","shangyi2","shangyi3","shangyi4","shangyi5","blank"};
	private String shangshen[] ={"shangshen1","shangshen2","shangshen3","shangshen4","shangshen5","blank"};
	private String xiezi[] = {"xiezi1","xiezi2","xiezi3","xiezi4","xiezi5","blank"};
	private String jiao[] = {"jiao1","jiao2","jiao3","jiao4","jiao5","blank"};
	private String yanjing[] = {"yanjing1","yanjing2","yanjing3","yanjing4","yanjing5","blank"};
	private String glass[] = {"glass1","glass2","glass3","glass4","glass5","blank"};
	private String maozi[] = {"maozi1","maozi2","maozi3","maozi4","maozi5","blank"};
	private String hat[] = {"hat1","hat2","hat3","hat4","hat5","blank"};
	private TextureAtlas atlas;

	public showScreen(Game game,TextureAtlas atlas) {
		this.atlas = atlas;
		flag =0;
		bf = new BitmapFont();
		batch = new SpriteBatch();
		stage = new Stage(Gdx.graphics.getWidth(),Gdx.graphics.getHeight(),true);
		this.game=(MyGame) game;
		num = state.tempGirlNum;
		// Actors draw in the order they are added. So the background is at the back, the clothing
		// layers cover the girl, and the back button is on top.
		stage.addActor(new openActor("bgscreen", state.gamebg, this.atlas,1));
		girl = new modelActor("girl",girlsName[state.tempGirlNum], this.atlas, 0.47368422f, 0.5f, 0);
		stage.addActor(girl);
		// Every clothing actor starts on its array's last entry, "blank", so the girl appears
		// undressed until render reaches that layer.
		qzactor = new modelActor("qunzi", xiashen[xiashen.length-1], this.atlas, 0.47368422f, 0.5f, 0);
		stage.addActor(qzactor);
		xzactor = new modelActor("xiezi", jiao[jiao.length-1], this.atlas, 0.47368422f, 0.5f, 0);
		stage.addActor(xzactor);
		syactor = new modelActor("shangyi", shangshen[shangshen.length-1], this.atlas, 0.47368422f, 0.5f, 0);
		stage.addActor(syactor);
		if(state.tempGirlNum==2){
			// Only girls 2 and 3 get a separate hair layer. It is added after the top clothing and
			// before glasses and hat, so it draws between them.
			stage.addActor(new modelActor("hair", "girlzghair", this.atlas, 0.47368422f, 0.5f, 0));
		}
		if(state.tempGirlNum==3){
			stage.addActor(new modelActor("hair", "girlzxhair", this.atlas, 0.47368422f, 0.5f, 0));
		}
		yjactor = new modelActor("yanjing", glass[yanjing.length-1], this.atlas, 0.47368422f, 0.5f, 0);
		stage.addActor(yjactor);
		mzactor = new modelActor("maozi", hat[maozi.length-1], this.atlas, 0.47368422f, 0.5f, 0);
		stage.addActor(mzactor);
		stage.addActor(new buttonActor("back", "back", this.atlas, Gdx.graphics.getWidth()*13/16, Gdx.graphics.getHeight()*1/9)
		{
			@Override
			public void customAction() {
				super.customAction();
				// Only sets the flag. The screen switch itself happens in the next render call.
				flag = 333;
			}
		});
		// The multiplexer holds only the stage, so all input goes to its actors, such as the back
		// button.
		InputMultiplexer in = new InputMultiplexer();
		in.addProcessor(stage);
		Gdx.input.setInputProcessor(in);
	}
	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		bf.dispose();
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		game.getActivity().gotoRec();
	}

	@Override
	public void render(float delta) {
		if(!imageAssets.manager.isLoaded("playgamepack"))
		{
			// Advances the asset manager one step per frame until the pack is loaded, so loading
			// continues while this screen shows.
			imageAssets.manager.update();
		}
		
		if (flag==333) {
			((MyGame) getGame()).setOpenScreen(new openScreen(getGame(),getAtlas()));
			getGame().setScreen(((MyGame) getGame()).getOpenScreen());
		}else {
			elapsedTime +=Gdx.graphics.getDeltaTime();
			random = new Random();
			// The threshold is 2, 3 or 4 seconds and is rolled again every frame. For example,
			// with elapsedTime at 3.1 the test passes on a roll of 0 or 1. Each passing frame
			// records tempGirlNum+1 in state.flag and counts one frame of the alternate texture.
			if (elapsedTime>2+random.nextInt(3)) {
				state.flag = state.tempGirlNum+1;
				count++;
				girl.setTexture(state.zynh);
			}
			// After the fourth such frame the normal texture returns and the timer restarts, so
			// the alternate look lasts four frames.
			if(count>3){
				girl.setTexture(state.nvhai);
				elapsedTime=0;
				count=0;
			}
			frameCount ++;
			System.out.println("qunziNum = "+state.qunziNum+" shangyiNum = "+state.shangyiNum+" xieziNum = "+state.xieziNum+" yanjingNum = "+state.yanjingNum+" maoziNum = "+state.maoziNum);
			// With stayTime 60, at frame 61 the lower layer shows xiashen[qunziNum]. If qunziNum
			// is 5, the counter jumps to 121 instead, so the top layer starts at once rather than
			// after an empty slot. Each later block works the same way, one slot further on.
			if(frameCount>stayTime){
				if(state.qunziNum==5){
					if (qunziDone == 1) {
					}else {
						frameCount +=stayTime;
						qunziDone=1;
					}
				}else{
					// The texture is set on every frame past the threshold, so a change to
					// state.qunziNum shows on the next frame.
					qzactor.setTexture(xiashen[state.qunziNum]);
				}
			}
			if(frameCount>stayTime*2){
				if (state.shangyiNum==5) {
					if (shangyiDone == 1) {
					}else {
						frameCount+=stayTime;
						shangyiDone = 1;
					}
				}else{
					syactor.setTexture(shangshen[state.shangyiNum]);
				}
			}
			if(frameCount>stayTime*3){
				if (state.xieziNum==5) {
					if (xieziDone == 1) {
						
					}else {
						frameCount +=stayTime;
						xieziDone = 1;
					}
				}else{
					xzactor.setTexture(jiao[state.xieziNum]);
				}
			}
			if(frameCount>stayTime*4){
				if (state.yanjingNum==5) {
					if (yanjingDone == 1) {
					}else {
						frameCount +=stayTime;
						yanjingDone = 1;
					}
				}else {
					yjactor.setTexture(glass[state.yanjingNum]);
				}
			}
			if(frameCount>stayTime*5){
				if (state.maoziNum==5) {
					if (maoziDone == 1) {
					}else {
						frameCount +=stayTime;
						maoziDone = 1;
					}
				}else{
					mzactor.setTexture(hat[state.maoziNum]);
				}
			}
			// After six slots (frame 361 with no skips), every layer goes back to its blank entry
			// and the cycle restarts from frame 0.
			if(frameCount>stayTime*6){
				qzactor.setTexture(xiashen[xiashen.length-1]);
				syactor.setTexture(shangshen[shangshen.length-1]);
				xzactor.setTexture(xiezi[xiezi.length-1]);
				yjactor.setTexture(glass[yanjing.length-1]);
				mzactor.setTexture(hat[maozi.length-1]);
				frameCount = 0;
			}
			stage.act(Gdx.graphics.getDeltaTime());
			stage.draw();
		}
	}

	public TextureAtlas getAtlas() {
		return atlas;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void show() {

	}
	public Stage getStage() {
		return stage;
	}
	public void setStage(Stage stage) {
		this.stage = stage;
	}

	public Game getGame() {
		return game;
	}

	/**
	 * The cast throws ClassCastException for any Game that is not a MyGame, as in the constructor.
	 */
	public void setGame(Game game) {
		this.game = (MyGame) game;
	}
}
