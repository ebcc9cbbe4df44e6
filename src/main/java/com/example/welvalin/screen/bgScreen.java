package com.example.welvalin.screen;

import assetsandvalue.state;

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
 * Background picker. Any of the three background buttons or back sets flag, and the next render
 * replaces this screen with a new clothScreen.
 */
public class bgScreen implements Screen{

	// 场景的资源管理器(用于获取场景的画面资源)
	private TextureAtlas atlas;
	
	//	点击按钮后置为true，切换到clothScreen
	public boolean flag;
	
	private MyGame game;
	// 场景的舞台(用来管理场景画面、动画等)
		private Stage stage;

	// bgScreen的构造方法，用来在创建实例时初始化数据
	// @game 当前游戏实例对象，可用以对游戏进行控制
	// @atlas 当前场景的资源管理器
	public bgScreen(Game game,TextureAtlas atlas){
		
		// 保存TextureAtlas的引用
		this.atlas = atlas;
		
		flag=false;
	
		// 创建当前场景的舞台Stage，并让屏幕自适应的舞台(保持舞台比例等)
		// 第一个参数：指定舞台宽度
		// 第二个参数：指定舞台高度
		// 第三个参数：指定舞台是否保持窗体比例
		stage = new Stage(Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight(),true);
		// 保存游戏实例引用
		this.game = (MyGame) game;
		
		// 创建仅有背景组成的openActor(参考openActor用法)
		stage.addActor(new openActor("bgscreen", "bgscreen",atlas,1));
		// Positions are scaled from a 960x640 layout, with y given as 640 minus a top-down
		// coordinate. On a 1920x1280 screen bg1 lands at x=1920*33/960=66, y=1280*266/640=532.
		// Each value is multiplied before the integer division.
		stage.addActor(new buttonActor("bg1", "bg1", atlas, //
				Gdx.graphics.getWidth()*(33)/960,
				Gdx.graphics.getHeight()*(640-374)/640,1.5f){
					// 点击后执行的指令(匿名内部类的实现)
					@Override
					public void customAction() {
						super.customAction();
						
						flag=true;
						// state.gamebg is written in the same click that sets flag, so it is
						// already in place when render builds clothScreen on the next frame.
						state.gamebg="mainscene1";
					}
			
		});
		stage.addActor(new buttonActor("dingzi1", "dingzi1", atlas,Gdx.graphics.getWidth()*(185)/960,
				Gdx.graphics.getHeight()*(640-118)/640));
		stage.addActor(new buttonActor("bg2", "bg2", atlas, //
				Gdx.graphics.getWidth()*(554)/960,
				Gdx.graphics.getHeight()*(640-453)/640,1.5f){
					// 点击后执行的指令(匿名内部类的实现)
					@Override
					public void customAction() {
						super.customAction();
						
						flag=true;
						state.gamebg="mainscene2";
					}
			
		});
		stage.addActor(new buttonActor("dingzi2", "dingzi2", atlas,Gdx.graphics.getWidth()*(711)/960,
				Gdx.graphics.getHeight()*(640-232)/640));
		stage.addActor(new buttonActor("bg3", "bg3", atlas, //
				Gdx.graphics.getWidth()*(300)/960,
				Gdx.graphics.getHeight()*(640-620)/640,1.5f){
					// 点击后执行的指令(匿名内部类的实现)
					@Override
					public void customAction() {
						super.customAction();
						
						flag=true;
						state.gamebg="mainscene3";
					}
			
		});
		stage.addActor(new buttonActor("dingzi3", "dingzi3", atlas,Gdx.graphics.getWidth()*(502)/960,
				Gdx.graphics.getHeight()*(640-389)/640));
		stage.addActor(new buttonActor("back", "back", atlas,//
				Gdx.graphics.getWidth()*(20)/960,
				Gdx.graphics.getHeight()*(640-620)/640){
					@Override
					public void customAction() {
						// 点击返回按钮时的指令
						super.customAction();
						// Back sets only flag and leaves state.gamebg unchanged, so it also leads
						// to clothScreen, keeping whichever background was stored before.
						flag=true;
					}
		});
		/**监听设定
		 *  InputMultiplexer 输入监听工厂类
		 */
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(stage); //添加stage的事件监听
		// This replaces the previous input processor, so from here on only this stage receives
		// touches.
		Gdx.input.setInputProcessor(inputMultiplexer);
	}

	@Override
	public void dispose() {
		stage.dispose();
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
		// Once flag is true, clothScreen is built with this screen's atlas and this stage is
		// neither acted nor drawn that frame.
		if(flag){
			// 创建clothScreen场景实例,完成需要的初始化方法,并将新的场景的资源管理器传递给clothScreen的构造方法
			((MyGame) getGame()).setClothScreen(new clothScreen(getGame(), getAtlas()));
			// 重新设置当前场景为clothScreen
			getGame().setScreen(((MyGame) getGame()).getClothScreen());
		}else{
			
			/**
			 * 动作的产生，
			 * 动作的执行原理：该声明周期方法render回执行 Stage的draw();
			 * 此方法会调用场景的图片资源,
			 * 同时还会执行该场景的动作信息。
			 * 
			 * Stage的act(); 该方法用来执行动作 第一参数：当前帧率=1/60帧率
			 * 
			 * 		这里指的是：1秒60次，也就是该方法1秒钟回自动执行60次
			 * 
			 * 	安卓手机 帧率 60帧率	
			 * 
			 * 
			 */
			
			// 执行动作(act(1/60))
			stage.act(Gdx.graphics.getDeltaTime());
			// 绘制画面
			stage.draw();
		}
				
		
	}

	// 返回当前场景的资源管理器(用于获取画面资源)
		public TextureAtlas getAtlas() {
			return atlas;
		}

		@Override
		public void resize(int arg0, int arg1) {
			
		}

		@Override
		public void resume() {
			
		}

		@Override
		public void show() {
			
		}

		// 返回舞台(用于增加画面精灵以及设置动作等)
		public Stage getStage() {
			return stage;
		}

		public void setStage(Stage stage) {
			this.stage = stage;
		}

		// 返回游戏实例(用于切换游戏场景)
		public Game getGame() {
			return game;
		}

		public void setGame(Game game) {
			this.game = (MyGame) game;
		}
		
		
}
