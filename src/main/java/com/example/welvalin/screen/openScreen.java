/*
 * Shows the game's start menu on a libGDX stage and switches to the chosen screen. A full-screen
 * actor maps touches in fixed regions of a 960×640 layout to a pending screen number, and render
 * builds and shows that screen on the next frame. The constructor reads the shared state to place
 * level-progress icons and sets the pay flag when the record file is absent. It may also launch an
 * ad activity and starts music. render loads assets, animates the icons through five texture
 * frames, adds the rank actors once a rank is known and draws the rank number. appUpdate and
 * payProps post Android dialogs on the UI thread: one downloads a package on a worker thread and
 * opens the installer, the other starts a payment activity.
 */
package com.example.welvalin.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import assetsandvalue.imageAssets;
import assetsandvalue.soundAssets;
import assetsandvalue.state;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.example.welvalin.actor.modelActor;
import com.example.welvalin.actor.openActor;
import com.example.welvalin.ad;
import com.example.welvalin.game.MyGame;
import com.fentenix.pay.api.android.PayConnect;
import com.fentenix.pay.api.android.PayProxyActivity;
import com.fentenix.pay.api.android.PayRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

/**
 * 
 *	openScreen  显示开始界面。
 */

public class openScreen implements Screen {
	/**
	 * Kept as MyGame so the Android activity can be reached for the network type, dialogs,
	 * activities and the screen setters used in render.
	 */
	private MyGame game;
	private Stage stage;
	private TextureAtlas atlas;
	/**
	 * Written by the touch handler and read by render, which builds and shows a screen for values
	 * 1 to 5; 0 or any other value keeps this menu running.
	 */
	private int nextScreen;
	/**
	 * While true, the touch handler ignores every press; the constructor starts it at false.
	 */
	public  boolean flag;
	private int count = 0;
	/**
	 * Incremented once per menu frame; its value mod 50 picks the icon frame at 0, 10, 20, 30 and
	 * 40.
	 */
	private int levelFrame = 0;    //关卡动画的帧计数；

	private BitmapFont bf;
	private SpriteBatch batch;
	private String str;

	private Random random;
	
	//进入当前screen是关卡数
		private int levelScore = 0;
		/**
		 * Number of progress icons created by showlevel, from 1 to 3, or 0 when levelScore is 3 or
		 * less, in which case render animates nothing.
		 */
		private int levelSign; //显示的关卡图标数量
		/**
		 * Set from 1 to 7 by showlevel and read by movetoad to name a per-level marker file; it
		 * stays 0 when no icon is shown.
		 */
		private int level = 0;
		/**
		 * Only the icons showlevel created are non-null, and render touches only as many of them
		 * as levelSign counts.
		 */
		private modelActor level1,level2,level3;
		/**
		 * Atlas region prefix; render appends "0001" to "0005" to pick the animation frame.
		 */
		private String levelName;
		/**
		 * Guards render so the rank actors are added to the stage at most once.
		 */
		private boolean rankShown;

	
	/**
	 * Order matters here: the stage must exist before actors are added, levelScore must be copied
	 * before showlevel runs, and showlevel must run before movetoad because movetoad reads level.
	 */
	public openScreen(Game game, TextureAtlas atlas) {
		this.atlas = atlas;
		flag = false;
		
		bf = new BitmapFont();
		batch = new SpriteBatch();//置入游戏排名；
		stage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),
				true);
		this.game = (MyGame)game;

		 levelScore = state.levelScore;

		// When this record file is missing, useflag becomes 10, and the action-show button then
		// opens the pay dialog instead of switching screens.
		String file = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/hahafindgirls/"+state.txtName;
		File text = new File(file);
		if(!text.exists()){
			state.useflag = 10;//无记录文件时，动作展示需付费

		}
		
		// This actor's hit override acts as the menu's hit test. It returns null, so the choice is
		// recorded only through nextScreen.
		stage.addActor(new openActor("openscreen", "openscreen", this.atlas,1) {

			@Override
			public Actor hit(float pointX, float pointY) {
				super.hit(pointX, pointY);
				if(!flag){
				// Regions are authored for a 960×640 layout and scaled by width/960 and
				// height/640. For a 1920×1280 actor, the left column spans x 288 to 776 and the
				// top button spans y 692 to 830. The four left buttons stack downward (346–415,
				// 272–346, 199–272, 133–199), and the right block covers x 388–631, y 145–406.
				// Bounds are strict, so a touch exactly on a shared edge such as y 346 matches no
				// button.
				if (pointX < width / 960 * 388 && pointX > width / 960 * 144
						&& pointY > height / 640 * 346
						&& pointY < height / 640 * 415) {
					System.out.println("---挑选女友---");
					nextScreen = 1;

				} else if (pointX < width / 960 * 388
						&& pointX > width / 960 * 144
						&& pointY < height / 640 * 346
						&& pointY > height / 640 * 272) {
					System.out.println("===挑选衣服===");
					nextScreen = 2;
				} else if (pointX < width / 960 * 388
						&& pointX > width / 960 * 144
						&& pointY < height / 640 * 272
						&& pointY > height / 640 * 199) {
					System.out.println("+++动作展示+++");
					
					// With useflag 10, the press opens the pay dialog and nextScreen is left
					// unchanged.
					if(state.useflag == 10){
						payProps();
					}else{
						nextScreen = 3;
					}
				} else if (pointX < width / 960 * 388
						&& pointX > width / 960 * 144
						&& pointY < height / 640 * 199
						&& pointY > height / 640 * 133) {
					System.out.println("***关于帮助***");
					nextScreen = 4;
				} else if (pointX < width / 960 * 631
						&& pointX > width / 960 * 388
						&& pointY < height / 640 * 406
						&& pointY > height / 640 * 145) {
					System.out.println("$$$圆形展示$$$");
					nextScreen = 5;
				}
				
					}
				return null;
			}

		});
		//下面加入闯关actor。
		showlevel(levelScore);
		
		// The ad and update path in movetoad runs only when the activity reports network type 1.
		if(((MyGame)game).getActivity().getNetType() == 1){
			movetoad();	
		}

			if(state.musicSwitch){
			soundAssets.playStartMusic(); // 播放背景音乐	
		}

		
		System.out.println("====================state.levelScore = "+state.levelScore+"============");
		System.out.println("==============asdf==================");
		// The stage is the multiplexer's only processor and is installed last, so touches reach
		// the menu actor only once the constructor has finished.
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMultiplexer);
	}
	


	
	@Override
	public void render(float delta) {
		// Advances the shared asset manager a step each frame until "playgamepack" is loaded, so
		// loading goes on while the menu is shown.
		if(!imageAssets.manager.isLoaded("playgamepack")){
			imageAssets.manager.update();
		}
		// The clear colour is set after the clear, so it takes effect from the next frame's clear.
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 0);
		
		// The update prompt needs newappState 0, a non-null appPath and network type 1. Until all
		// hold, the check repeats every frame; once appUpdate is called, istoupdate is cleared so
		// the prompt is not posted again.
		if(state.istoupdate){
			if(state.newappState == 0){
				 if(state.appPath != null){
					 if(game.getActivity().getNetType() == 1){
					System.out.println("===it's time to change new app!===");
					System.out.println("====appPath = "+state.appPath);
					appUpdate();
					state.istoupdate = false;
				 }
				}
			}
		}
		
		// Each branch builds a fresh screen around the shared atlas, stores it in MyGame and shows
		// it. Icon animation and rank drawing below run only when no switch is pending.
		if (nextScreen == 1) {
			((MyGame) this.getGame()).setGirlScreen(new girlScreen(this.getGame(),
					this.getAtlas()));
			this.getGame().setScreen(((MyGame) this.getGame()).getGirlScreen());
			nextScreen = 0;
		} else if (nextScreen == 2) {
			((MyGame) this.getGame()).setClothScreen(new clothScreen(this.getGame(),
					this.getAtlas()));
			this.getGame().setScreen(((MyGame) this.getGame()).getClothScreen());
			nextScreen = 0;
		} else if (nextScreen == 3) {
			((MyGame) this.getGame()).setMoveScreen(new moveScreen(this.getGame(),
					this.getAtlas()));
			this.getGame().setScreen(((MyGame) this.getGame()).getMoveScreen());
			nextScreen = 0;
		} else if (nextScreen == 5){
			((MyGame) this.getGame()).setShowScreen(new showScreen(this.getGame(),
					this.getAtlas()));
			this.getGame().setScreen(((MyGame) this.getGame()).getShowScreen());
			nextScreen = 0;
		}
		 else if (nextScreen == 4) {
			 ((MyGame) this.getGame()).setHelpScreen(new helpScreen((this.getGame()),
						this.getAtlas()));
				this.getGame().setScreen(((MyGame) this.getGame()).getHelpScreen());
		}
			
		
		else {
		
		// levelFrame is incremented before the test, so the first change happens at frame 10, to
		// "0002". Each image is held for 10 frames, and frame 50 returns to "0001", which
		// showlevel set at first.
		levelFrame++;
		if (levelSign == 1){
			if(levelFrame % 50 == 0){
				level1.setTexture(levelName+"0001");
			} else if (levelFrame % 50 == 10){
				level1.setTexture(levelName+"0002");
			} else if (levelFrame % 50 == 20){
				level1.setTexture(levelName+"0003");
		
			} else if (levelFrame % 50 == 30){
				level1.setTexture(levelName+"0004");
					} else if (levelFrame % 50 == 40){
						level1.setTexture(levelName+"0005");
				}
		}else if (levelSign == 2){
			if(levelFrame % 50 == 0){
				level1.setTexture(levelName+"0001");
				level2.setTexture(levelName+"0001");
			} else if (levelFrame % 50 == 10){
				level1.setTexture(levelName+"0002");
				level2.setTexture(levelName+"0002");
			} else if (levelFrame % 50 == 20){
				level1.setTexture(levelName+"0003");
				level2.setTexture(levelName+"0003");
			} else if (levelFrame % 50 == 30){
				level1.setTexture(levelName+"0004");
				level2.setTexture(levelName+"0004");
			} else if (levelFrame % 50 == 40){
				level1.setTexture(levelName+"0005");
				level2.setTexture(levelName+"0005");
			}
		}else if (levelSign == 3){
			if(levelFrame % 50 == 0){
				level1.setTexture(levelName+"0001");
				level2.setTexture(levelName+"0001");
				level3.setTexture(levelName+"0001");
			} else if (levelFrame % 50 == 10){
				level1.setTexture(levelName+"0002");
				level2.setTexture(levelName+"0002");
				level3.setTexture(levelName+"0002");
			} else if (levelFrame % 50 == 20){
				level1.setTexture(levelName+"0003");
				level2.setTexture(levelName+"0003");
				level3.setTexture(levelName+"0003");
			} else if (levelFrame % 50 == 30){
				level1.setTexture(levelName+"0004");
				level2.setTexture(levelName+"0004");
				level3.setTexture(levelName+"0004");
			} else if (levelFrame % 50 == 40){
				level1.setTexture(levelName+"0005");
				level2.setTexture(levelName+"0005");
				level3.setTexture(levelName+"0005");
			}
		}
		
		String s = state.HszCoupon;

		// the rank's actors are added once, on the first frame that has a rank
		if (state.rankNum != 0 && !rankShown) {
			rankShown = true;
			System.out.println(Gdx.graphics.getWidth());
			stage.addActor( new modelActor("lv1", "lv1", atlas, 85, 1));
			if (state.rankNum < 10) {
				stage.addActor( new modelActor("lv2", "lv2", atlas, 125, 1));
			
			} else if (state.rankNum >= 10 && state.rankNum < 100) {
				stage.addActor( new modelActor("lv2", "lv2", atlas, 133, 1));
				
			} else if (state.rankNum >= 100 && state.rankNum < 1000) {
				stage.addActor( new modelActor("lv2", "lv2", atlas, 141, 1));
				
			} else if (state.rankNum >= 1000 && state.rankNum < 10000) {
				stage.addActor( new modelActor("lv2", "lv2", atlas, 149, 1));
				
			} else if (state.rankNum >= 10000 && state.rankNum < 100000) {
				stage.addActor( new modelActor("lv2", "lv2", atlas, 157, 1));
				
			} else if (state.rankNum >= 100000 && state.rankNum < 1000000) {
				stage.addActor( new modelActor("lv2", "lv2", atlas, 165, 1));
				
			} else if (state.rankNum >= 1000000 && state.rankNum < 10000000) {
				stage.addActor( new modelActor("lv2", "lv2", atlas, 173, 1));
				
			} else if (state.rankNum >= 10000000 && state.rankNum < 100000000) {
				stage.addActor( new modelActor("lv2", "lv2", atlas, 181, 1));
				
			} else {
				
				stage.addActor(new modelActor("lv2", "lv2", atlas, 181, 1, 0));
				
			}
		
		}

	// The stage is drawn first so the rank text drawn with the separate batch appears on top of
	// it.
	stage.act(Gdx.graphics.getDeltaTime());
	stage.draw();
	
	if (state.rankNum != 0) {
		// The rank is drawn at x 113, 8 pixels below the top edge. The colour set after drawing
		// applies to the text of the following frames.
		str="";
		str = str+state.rankNum;
		batch.begin();
		bf.draw(batch, str,113, Gdx.graphics.getHeight()-8);
		System.out.println(Gdx.graphics.getHeight()+"     "+Gdx.graphics.getWidth());
		bf.setColor(1f, 256f, 256f, 1f);
		batch.end();
		}
	}//else判断结束
	}
	
	/**
	 * 显示进度
	 * @param levelScore
	 */
	public void showlevel(int levelScore){
		// Each group of three branches, 30 points wide, shares one level name, and every 10 points
		// within it adds one more icon. For example, 45 falls in 40–50, giving "level2", level 2
		// and two icons. The first band is 4–10, scores of 3 or less add nothing, and anything
		// above 200 gives level7 with three icons.
		if (3 < levelScore && levelScore <= 10 ){
			levelName = "level1";
			level = 1;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			levelSign = 1;
		}else if(10 < levelScore && levelScore <= 20){
			levelName = "level1";
			level = 1;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			stage.addActor(level2 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 2));
			levelSign = 2;
		}else if(20 < levelScore && levelScore <= 30){
			levelName = "level1";
			level = 1;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			stage.addActor(level2 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 2));
			stage.addActor(level3 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 3));
			levelSign = 3;
	/////////////////////////////////////////level2	
		}else if(30 < levelScore && levelScore <= 40){
			levelName = "level2";
			level = 2;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			levelSign = 1;
		}else if(40 < levelScore && levelScore <= 50){
			levelName = "level2";
			level = 2;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			stage.addActor(level2 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 2));
			levelSign = 2;
		}else if(50 < levelScore && levelScore <= 60){
			levelName = "level2";
			level = 2;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			stage.addActor(level2 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 2));
			stage.addActor(level3 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 3));
			levelSign = 3;
		////////////////////////////////////////level3
		}else if(60 < levelScore && levelScore <= 70){
			levelName = "level3";
			level = 3;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			levelSign = 1;
		}else if(70 < levelScore && levelScore <= 80){
			levelName = "level3";
			level = 3;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			stage.addActor(level2 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 2));
			levelSign = 2;
		}else if(80 < levelScore && levelScore <= 90){
			levelName = "level3";
			level = 3;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			stage.addActor(level2 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 2));
			stage.addActor(level3 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 3));
			levelSign = 3;
		/////////////////////////////////////////////////////level4
		}else if (90 < levelScore && levelScore <= 100 ){
			levelName = "level4";
			level = 4;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			levelSign = 1;
		}else if(100 < levelScore && levelScore <= 110){
			levelName = "level4";
			level = 4;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			stage.addActor(level2 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 2));
			levelSign = 2;
		}else if(110 < levelScore && levelScore <= 120){
			levelName = "level4";
			level = 4;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			stage.addActor(level2 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 2));
			stage.addActor(level3 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 3));
			levelSign = 3;
		//////////////////////////////////////////////////level5
		}else if(120 < levelScore && levelScore <= 130){
			levelName = "level5";
			level = 5;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			levelSign = 1;
		}else if(130 < levelScore && levelScore <= 140){
			levelName = "level5";
			level = 5;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			stage.addActor(level2 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 2));
			levelSign = 2;
		}else if(140 < levelScore && levelScore <= 150){
			levelName = "level5";
			level = 5;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			stage.addActor(level2 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 2));
			stage.addActor(level3 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 3));
			levelSign = 3;
		/////////////////////////////////////////////////////level6
		}else if(150 < levelScore && levelScore <= 160){
			levelName = "level6";
			level = 6;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			levelSign = 1;
		}else if(160 < levelScore && levelScore <= 170){
			levelName = "level6";
			level = 6;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			stage.addActor(level2 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 2));
			levelSign = 2;
		}else if(170 < levelScore && levelScore <= 180){
			levelName = "level6";
			level = 6;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			stage.addActor(level2 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 2));
			stage.addActor(level3 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 3));
			levelSign = 3;
		///////////////////////////////////////////////////////level7
		}else if(180 < levelScore && levelScore <= 190){
			levelName = "level7";
			level = 7;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			levelSign = 1;
		}else if(190 < levelScore && levelScore <= 200){
			levelName = "level7";
			level = 7;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			stage.addActor(level2 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 2));
			levelSign = 2;
		}else if( levelScore > 200){
			levelName = "level7";
			level = 7;
			stage.addActor(level1 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 1));
			stage.addActor(level2 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 2));
			stage.addActor(level3 = new modelActor(levelName,levelName+"0001", atlas ,0, 1, 3));
			levelSign = 3;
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
		// Pausing is handed to the activity's gotoRec.
		game.getActivity().gotoRec();
	}

	@Override
	public void resume() {
	}

	/**
	 * Frees the stage, batch and font created in the constructor. The atlas is not disposed here:
	 * it is the one passed on to every screen built in render.
	 */
	@Override
	public void dispose() {

		
			System.out.println("dispose");
			stage.dispose();
			batch.dispose();
			bf.dispose();

	}

	public Game getGame() {
		return game;
	}

	/**
	 * Any Game that is not a MyGame makes this cast throw ClassCastException.
	 */
	public void setGame(Game game) {
		this.game = (MyGame) game;
	}

	public Stage getStage() {
		return stage;
	}

	public void setStage(Stage stage) {
		this.stage = stage;
	}

	public TextureAtlas getAtlas() {
		return atlas;
	}

	public void setAtlas(TextureAtlas atlas) {
		this.atlas = atlas;
	}
	
	/**
	 * A marker file "level<N>" in the data directory makes the ad activity open once per reached
	 * level. If the marker is absent, the method records state.level, creates the directory and
	 * marker, clears state.snd and starts the ad. If the marker is present, it offers a pending
	 * update instead.
	 */
	private void movetoad(){
		if(level > 0){
		String file_level = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/hahafindgirls/" + "level"+ level ;
		File text_level = new File(file_level);
		if(!text_level.exists()){
		state.level = level;

		String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/hahafindgirls/";
		System.out.println(baseDir);
		File f = new File(baseDir); 
		if(!f.exists()) 
			f.mkdirs();
		String file_lv = baseDir+"level" + state.level ;
		File test_lv = new File(file_lv);

		try {
			// A failure to create the marker is only printed; the ad still starts, and since the
			// marker stays absent, the next visit to the menu starts it again.
			test_lv.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		} 

		state.snd = false;
		
		Intent intent = new Intent(game.getActivity(),ad.class);//定向类的申请
		game.getActivity().startActivity(intent);
		
		}else{
			
				// istoupdate is cleared before the checks, so render will not offer the same
				// update again even if appPath is still null.
				if(state.istoupdate){
					state.istoupdate = false;
					if(state.newappState == 0){
						 if(state.appPath != null){
						System.out.println("===it's time to change new app!===");
						System.out.println("====appPath = "+state.appPath);
						appUpdate();
						
					 }
					}
				}
			
		}
		
		}
		
	}
	
	/**
	 * The dialog must be built on the Android UI thread, so the whole prompt is posted with
	 * runOnUiThread. The download runs on its own Thread because Android does not allow network
	 * I/O on the main thread.
	 */
	public void appUpdate(){
		((MyGame)this.getGame()).getActivity().runOnUiThread(new Runnable(){
					
					Runnable  downLoadUpdateFile = new Runnable(){
						
						@Override
						public void run(){
							// The package is saved under an "update" folder on external storage,
							// named after state.appName; the folder is created first because
							// FileOutputStream does not create parent directories.
							File tmpFile = new File(Environment.getExternalStorageDirectory()+"/update");
							if(!tmpFile.exists()){
								tmpFile.mkdir();
							}
							File file = new File(Environment.getExternalStorageDirectory()+"/update/"+state.appName);
							try {
								URL url = new URL(state.appPath);
								
								try {									
									HttpURLConnection conn = (HttpURLConnection)url.openConnection();
									// try-with-resources closes the stream and the output file,
									// and the finally block disconnects even when reading throws.
									try (InputStream is = conn.getInputStream();
											FileOutputStream fos = new FileOutputStream(file)) {
										byte[] buf = new byte[256];
										conn.connect();
										double count = 0;
										//获取当前响应码
										if(conn.getResponseCode()>=400){
											Toast.makeText(((MyGame)openScreen.this.getGame()).getActivity(), "链接超时ʱ", Toast.LENGTH_SHORT).show();
										}else{
											// Copies the body in 256-byte chunks until read
											// returns -1 or 0, which ends the loop.
											while(count<=100){
												if(is != null){
													int numRead = is.read(buf);
													if(numRead <= 0){
														break;
													}else{
														fos.write(buf,0,numRead);
													}
												}else{
													break;
												}
												
											}
										}
									} finally {
										conn.disconnect();
									}
								
								} catch (IOException e) {
									e.printStackTrace();
									// a download cut short is no package to install
									file.delete();
								}
								
							} catch (MalformedURLException e) {
								e.printStackTrace();
								
							}
							// Once the file exists, an ACTION_VIEW intent with the package MIME
							// type hands the file at state.fileName to the system installer.
							if(file.exists()){
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setDataAndType(Uri.fromFile(new File(state.fileName)), "application/vnd.android.package-archive");
								((MyGame)openScreen.this.getGame()).getActivity().startActivity(intent);
							}
						}
					};
					
					@Override
					public void run(){
						// Choosing yes starts the download thread and closes the dialog; choosing
						// no only closes it. Both callers have already cleared istoupdate, so
						// declining is not asked again until something sets that flag.
						new AlertDialog.Builder(((MyGame)openScreen.this.getGame()).getActivity())
						.setTitle("有新版本了，要升级么？")
						.setPositiveButton("要，帮我升级！", new DialogInterface.OnClickListener(){

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								new Thread(downLoadUpdateFile).start();
								dialog.cancel();
							}
							
						}).setNegativeButton("不了，下次吧～", new DialogInterface.OnClickListener() {  
					        
				            public void onClick(DialogInterface dialog, int whichButton) {  
				                /* User clicked Cancel */  
				                dialog.cancel();  
				            }  

				        }).show();
					
						
					}
		});
		
	}
	
	/**
	 * Asks whether to buy the full game. A null listener on the negative button just dismisses the
	 * dialog.
	 */
	public void payProps(){
		((MyGame)this.getGame()).getActivity().runOnUiThread(new Runnable(){
			@Override
			public void run(){
				new AlertDialog.Builder(((MyGame)openScreen.this.getGame()).getActivity())
				.setTitle("购买提示")
				.setMessage("你愿意支付3元，来购买完整的游戏吗？")
				.setNegativeButton("不愿意", null)
				.setPositiveButton("愿意",new  DialogInterface.OnClickListener(){
					  public void onClick(DialogInterface dialog, int whichButton){
						  // With test_net true, the payment library is initialised, a request with
						  // the price and order fields is serialised into the "pay_url" extra, and
						  // the proxy activity is started for result with request code 199.
						  // state.xx becomes 1 in both branches.
						  if(((MyGame)openScreen.this.getGame()).getActivity().test_net()){
								PayConnect.getInstance(((MyGame)openScreen.this.getGame()).getActivity()).init("YOUR_APP_ID");															
								//创建PayRequest，并设置参数
								Intent intent = new Intent(((MyGame)openScreen.this.getGame()).getActivity(),PayProxyActivity.class);
								PayRequest payRequest = new PayRequest(((MyGame)openScreen.this.getGame()).getActivity());
								payRequest.addParam("appkey", "YOUR_APP_KEY");   //接入应用编号，合作方需要更改为在爱贝开发者平台申请的应用编号
								payRequest.addParam("appmodkey","YOUR_APP_MOD_KEY");  //接入应用密钥，合作方需要更改为在爱贝开发者平台申请的应用密钥
								payRequest.addParam("appresppkey", "YOUR_APP_RESP_KEY");  //接入应用秘钥，合作方需要更改为在爱贝开发者平台申请的应用秘钥
								payRequest.addParam("notifyurl", "");
								payRequest.addParam("waresid", "YOUR_APP_ID");
								payRequest.addParam("ChargePoint", 1);
								payRequest.addParam("Quantity", 1);
								payRequest.addParam("exOrderNo", "hhznyszhhyyhlw");
								payRequest.addParam("price", 300);
								payRequest.addParam("keyFlag",1);
								intent.putExtra("pay_url", payRequest.toString());
								((MyGame)openScreen.this.getGame()).getActivity().startActivityForResult(intent, 199);
								state.xx = 1;
						  }else{
							state.xx =1;
						}
					}
				})
				.show();
			}
		});
	}
}
