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

/**
 * Girl picker. flag stays 0 while idle, 666 moves on to clothScreen and 333 returns to openScreen.
 */
public class girlScreen implements Screen{

	// 场景的资源管理器(用于获取场景的画面资源)
	private TextureAtlas atlas;
	
	private int bol;
	
	//	初始为0，选择女孩后置为666，点击返回后置为333
	public int flag;
	
	//设定字符串
	private String[] girlsName={"girllj","girlwg","girlzg","girlzx"};
	//设定闪烁特效
	private String[] zhayan={"zylj0001","zywg0001","zyzg0001","zyzx0001"};
	//设定model物体
	private modelActor girl;
	//随机数
	private Random random;
	//帧数
	private int count=0;
	private float str=0;
	//定义num为游戏进入所需要的人物图片id
	private int num;
	
	private BitmapFont bf;
	
	private SpriteBatch batch;
	
	private MyGame game;
	// 场景的舞台(用来管理场景画面、动画等)
	private Stage stage;

	// girlScreen的构造方法，用来在创建实例时初始化数据
	// @game 当前游戏实例对象，可用以对游戏进行控制
	// @atlas 当前场景的资源管理器
	public girlScreen(Game game,TextureAtlas atlas){
		
		// 保存TextureAtlas的引用
		this.atlas = atlas;
		
		flag=0;
		bf = new BitmapFont();
		batch = new SpriteBatch();
		
		// 创建当前场景的舞台Stage，并让屏幕自适应的舞台(保持舞台比例等)
		// 第一个参数：指定舞台宽度
		// 第二个参数：指定舞台高度
		// 第三个参数：指定舞台是否保持窗体比例
		stage = new Stage(Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight(),true);
		// 保存游戏实例引用
		this.game = (MyGame) game;
		// num is copied from the previous selection at construction. Later clicks change
		// state.tempGirlNum but not num.
		num=state.tempGirlNum;
		
		// 创建仅有背景组成的openActor(参考openActor用法)
		stage.addActor(new openActor("girlscreen", "girlscreen", //
				atlas,1));
		// The four buttons sit at 10, 35, 60 and 85 hundred-twentieths of the width. On a 960-wide
		// screen that is x=80, 280, 480 and 680, all at the same height.
		stage.addActor(new buttonActor("girllj", "girllj", //
				atlas,((Gdx.graphics.getWidth()*10)/120),Gdx.graphics.getHeight()*56/640,3.5f){
			@Override
			public void customAction() {
				super.customAction();
				state.nvhai="girllj";
				state.zynh=zhayan[0];
				// The index here must match this button's place in girlsName and zhayan (0 to 3).
				// moveScreen chooses its animation frames from state.tempGirlNum.
				state.tempGirlNum=0;
				flag=666;
			}
			
		});
		
		stage.addActor(new buttonActor("girlwg", "girlwg", //
				atlas,((Gdx.graphics.getWidth()*35)/120),Gdx.graphics.getHeight()*56/640,3.5f){
			@Override
			public void customAction() {
				super.customAction();
				state.nvhai="girlwg";
				state.zynh=zhayan[1];
				state.tempGirlNum=1;
				flag=666;
			}
			
		});
		stage.addActor(new buttonActor("girlzg", "girlzg", //
				atlas,((Gdx.graphics.getWidth()*60)/120),Gdx.graphics.getHeight()*56/640,3.5f){
			@Override
			public void customAction() {
				super.customAction();
				state.nvhai="girlzg";
				state.zynh=zhayan[2];
				state.tempGirlNum=2;
				flag=666;
			}
			
		});
		stage.addActor(new buttonActor("girlzx", "girlzx", //
				atlas,((Gdx.graphics.getWidth()*85)/120),Gdx.graphics.getHeight()*56/640,3.5f){
			@Override
			public void customAction() {
				super.customAction();
				state.nvhai="girlzx";
				state.zynh=zhayan[3];
				state.tempGirlNum=3;
				flag=666;
			}
			
		});
		// 创建返回按钮actor
		stage.addActor(new buttonActor("back", "back", atlas,//
				Gdx.graphics.getWidth()*(850)/960,
				Gdx.graphics.getHeight()*(640-610)/640){
					@Override
					public void customAction() {
						// 点击返回按钮时的指令
						super.customAction();
						
						// Back does not touch state.nvhai, state.zynh or state.tempGirlNum, so the
						// earlier choice survives the trip back to openScreen.
						flag=333;
					}
		});
		
		this.game = (MyGame) game;
		/**监听设定
		 *  InputMultiplexer 输入监听工厂类
		 */
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(stage); //添加stage的事件监听
		Gdx.input.setInputProcessor(inputMultiplexer);
	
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
		// 加载素材
		if(!imageAssets.manager.isLoaded("playgamepack")){
			imageAssets.manager.update();
		}
		// Both exits build the next screen with this screen's atlas. After setScreen this render
		// is no longer called, so each screen is built only once.
		if(flag==333){
			// 创建openScreen场景实例,完成需要的初始化方法,并将新的场景的资源管理器传递给openScreen的构造方法
			((MyGame) getGame()).setOpenScreen(new openScreen(getGame(), getAtlas()));
			// 重新设置当前场景为openScreen
			getGame().setScreen(((MyGame) getGame()).getOpenScreen());
		}else if(flag==666){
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
