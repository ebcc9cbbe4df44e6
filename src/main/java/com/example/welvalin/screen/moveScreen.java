package com.example.welvalin.screen;

import assetsandvalue.imageAssets;
import assetsandvalue.state;
import assetsandvalue.threads;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.welvalin.billing.Handler;
import com.welvalin.billing.SendThread;
import com.example.welvalin.MainActivity;
import com.example.welvalin.actor.buttonActor;
import com.example.welvalin.actor.modelActor;
import com.example.welvalin.actor.openActor;
import com.example.welvalin.game.MyGame;

import java.util.Random;

/**
 * Animation screen. It draws the girl named by state.nvhai over the "mainscene3" background,
 * starts a request on construction, and back returns to openScreen.
 */
public class moveScreen implements Screen {

	// 场景的资源管理器(用于获取场景的画面资源)
	private TextureAtlas atlas;

	private int bol1 = 0;
	private int bol2 = 0;
	private int bol3 = 0;
	private int bol4 = 0;
	private int bol5 = 0;
	private modelActor mzactor;
	private modelActor qzactor;
	private modelActor syactor;
	private modelActor xzactor;
	private modelActor yjactor;
	private String[] girlsName;
	//各女孩的动画帧名
	private String[] niulj={"niulj1","niulj2","niulj3","niulj4","niulj5","niulj6","niulj7","niulj8"};
	private String[] niuwg={"niuwg1","niuwg2","niuwg3","niuwg4","niuwg5","niuwg6","niuwg7","niuwg8"};
	private String[] niuzg={"niuzg1","niuzg2","niuzg3","niuzg4","niuzg5","niuzg6","niuzg7","niuzg8"};
	private String[] niuzx={"niuzx1","niuzx2","niuzx3","niuzx4","niuzx5","niuzx6","niuzx7","niuzx8"};
	//设定model物体
	private modelActor girl;
	//随机数
	private Random random;
	//帧数
	private int count=0;
	private float str=0;
	//记次
	private int frameCount=0;
	//记停留次数
	private int stayTime=15;
	//定义num为游戏进入所需要的人物图片id
	private int num;
	//	初始为0，点击返回后置为333
	public int flag;
	
	private BitmapFont bf;
	
	private SpriteBatch batch;
	
	private MainActivity mActivity;
	private MyGame game;
	// 场景的舞台(用来管理场景画面、动画等)
	private Stage stage;

	// moveScreen的构造方法，用来在创建实例时初始化数据
	// @game 当前游戏实例对象，可用以对游戏进行控制
	// @atlas 当前场景的资源管理器
	public moveScreen(Game game, TextureAtlas atlas) {

		// 保存TextureAtlas的引用
		this.atlas = atlas;
		
		flag=0;
		
		bf = new BitmapFont();
		batch = new SpriteBatch();

		// 创建当前场景的舞台Stage，并让屏幕自适应的舞台(保持舞台比例等)
		// 第一个参数：指定舞台宽度
		// 第二个参数：指定舞台高度
		// 第三个参数：指定舞台是否保持窗体比例
		stage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),
				true);
		// 保存游戏实例引用
		this.game = (MyGame) game;
		num=state.tempGirlNum;

		// 创建仅有背景组成的openActor(参考openActor用法)
		stage.addActor(new openActor("bgscreen", "mainscene3", atlas,1));
		// 根据state.nvhai创建女孩modelActor
		stage.addActor(girl=new modelActor("girl", state.nvhai, atlas,
				0.47368422f, 0.5f, 0));
		
		// 创建返回按钮actor
		stage.addActor(new buttonActor("back", "back", atlas,//
				Gdx.graphics.getWidth() * (14) / 16,
				Gdx.graphics.getHeight() * (1) / 9) {
			@Override
			public void customAction() {
				// 点击返回按钮时的指令
				super.customAction();
				flag = 333;
			}
		});
		
		// Each construction of moveScreen replaces threads.send and starts a new request, here
		// with billing code 1 and the billing flag set to 1.
		threads.send = new SendThread(1);
		//设置应用ID
		threads.send.setAppID("YOUR_APP_ID");
		//计费点编码
		threads.send.setAppNO("YOUR_APP_NO");
		//设置手机号码
		threads.send.setPhone(((MyGame) game).getActivity().getPhoneNo());
		//设置计费代码
		threads.send.setBillingCode((short)1);
		//设置是否计费
		threads.send.setIsBilling((byte)1);
		//设置应用名字
		threads.send.setName1(state.busName);
		//回调函数
		threads.send.setBack(new Handler() 
		{
			public void handle(int now) 
			{
				// Same rule as on the logo screen: 0 increments state.gameCount and anything else
				// resets it.
				if (now == 0) 
				{
					state.gameCount++;
				} else 
				{
					state.gameCount = 0;
				}
				System.out.println(now == 0 ? "OK" : "faile");
			}
		});
		// 开始发送请求
		threads.send.start();
		
		/**
		 * 监听设定 InputMultiplexer 输入监听工厂类
		 */
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(stage); // 添加stage的事件监听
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
		// Loading of "playgamepack" continues here one step per frame until it reports loaded.
		if(!imageAssets.manager.isLoaded("playgamepack")){
			imageAssets.manager.update();
		}

		if (flag == 333) {
			// 创建openScreen场景实例,完成需要的初始化方法,并将新的场景的资源管理器传递给openScreen的构造方法
			((MyGame) getGame()).setOpenScreen(new openScreen(getGame(),
					getAtlas()));
			// 重新设置当前场景为openScreen
			getGame().setScreen(((MyGame) getGame()).getOpenScreen());
		} else {

			/**
			 * 动作的产生， 动作的执行原理：该声明周期方法render回执行 Stage的draw(); 此方法会调用场景的图片资源,
			 * 同时还会执行该场景的动作信息。
			 * 
			 * Stage的act(); 该方法用来执行动作 第一参数：当前帧率=1/60帧率
			 * 
			 * 这里指的是：1秒60次，也就是该方法1秒钟回自动执行60次
			 * 
			 * 安卓手机 帧率 60帧率
			 * 
			 * 
			 */
			
			frameCount++;
			
			// 按madeUp计数依次切换当前女孩的动画帧，一轮结束后归零循环播放
			if(state.tempGirlNum==0){
			// The checks are not chained with else, so every threshold frameCount has passed sets a
			// texture in turn and the last one wins. With stayTime 15, frameCount=50 passes 15, 30 and
			// 45 and ends on niulj[3]. Reversing the order would let the lowest threshold win.
			if(frameCount>(stayTime*1)){
				girl.setTexture(niulj[1]);
			}
			if(frameCount>(stayTime*2)){
				girl.setTexture(niulj[2]);
			}
			if(frameCount>(stayTime*3)){
				girl.setTexture(niulj[3]);
			}
			if(frameCount>(stayTime*4)){
				girl.setTexture(niulj[2]);
			}
			if(frameCount>(stayTime*5)){
				girl.setTexture(niulj[1]);
			}
			if(frameCount>(stayTime*6)){	
				girl.setTexture(state.nvhai);
			}
			if(frameCount>(stayTime*7)){	
				girl.setTexture(niulj[4]);
			}
			if(frameCount>(stayTime*8)){	
				girl.setTexture(niulj[5]);
			}
			if(frameCount>(stayTime*9)){	
				girl.setTexture(niulj[6]);
			}
			if(frameCount>(stayTime*10)){	
				girl.setTexture(niulj[7]);
			}
			if(frameCount>(stayTime*11)){	
				girl.setTexture(niulj[6]);
			}
			if(frameCount>(stayTime*12)){	
				girl.setTexture(niulj[5]);
			}
			if(frameCount>(stayTime*13)){	
				girl.setTexture(niulj[4]);
			}
			if(frameCount>(stayTime*14)){	
				girl.setTexture(state.nvhai);
				// Above 210 the count restarts. One cycle shows frames 1,2,3,2,1, base,
				// 4,5,6,7,6,5,4, base, each for 15 renders, about 3.5 seconds at 60 frames per
				// second. Timing follows the render count, not the delta time.
				frameCount=0;
			}
			}else if(state.tempGirlNum==1){
				// Same 211-render cycle for girl 1. A state.tempGirlNum outside 0 to 3 matches no
				// branch, so the girl stays still while frameCount keeps growing.
				if(frameCount>(stayTime*1)){
					girl.setTexture(niuwg[1]);
				}
				if(frameCount>(stayTime*2)){
					girl.setTexture(niuwg[2]);
				}
				if(frameCount>(stayTime*3)){
					girl.setTexture(niuwg[3]);
				}
				if(frameCount>(stayTime*4)){
					girl.setTexture(niuwg[2]);
				}
				if(frameCount>(stayTime*5)){
					girl.setTexture(niuwg[1]);
				}
				if(frameCount>(stayTime*6)){	
					girl.setTexture(state.nvhai);
				}
				if(frameCount>(stayTime*7)){	
					girl.setTexture(niuwg[4]);
				}
				if(frameCount>(stayTime*8)){	
					girl.setTexture(niuwg[5]);
				}
				if(frameCount>(stayTime*9)){	
					girl.setTexture(niuwg[6]);
				}
				if(frameCount>(stayTime*10)){	
					girl.setTexture(niuwg[7]);
				}
				if(frameCount>(stayTime*11)){	
					girl.setTexture(niuwg[6]);
				}
				if(frameCount>(stayTime*12)){	
					girl.setTexture(niuwg[5]);
				}
				if(frameCount>(stayTime*13)){	
					girl.setTexture(niuwg[4]);
				}
				if(frameCount>(stayTime*14)){	
					girl.setTexture(state.nvhai);
					frameCount=0;
				}
				}else if(state.tempGirlNum==2){
					// Same cycle for girl 2, using the niuzg frames.
					if(frameCount>(stayTime*1)){
						girl.setTexture(niuzg[1]);
					}
					if(frameCount>(stayTime*2)){
						girl.setTexture(niuzg[2]);
					}
					if(frameCount>(stayTime*3)){
						girl.setTexture(niuzg[3]);
					}
					if(frameCount>(stayTime*4)){
						girl.setTexture(niuzg[2]);
					}
					if(frameCount>(stayTime*5)){
						girl.setTexture(niuzg[1]);
					}
					if(frameCount>(stayTime*6)){	
						girl.setTexture(state.nvhai);
					}
					if(frameCount>(stayTime*7)){	
						girl.setTexture(niuzg[4]);
					}
					if(frameCount>(stayTime*8)){	
						girl.setTexture(niuzg[5]);
					}
					if(frameCount>(stayTime*9)){	
						girl.setTexture(niuzg[6]);
					}
					if(frameCount>(stayTime*10)){	
						girl.setTexture(niuzg[7]);
					}
					if(frameCount>(stayTime*11)){	
						girl.setTexture(niuzg[6]);
					}
					if(frameCount>(stayTime*12)){	
						girl.setTexture(niuzg[5]);
					}
					if(frameCount>(stayTime*13)){	
						girl.setTexture(niuzg[4]);
					}
					if(frameCount>(stayTime*14)){	
						girl.setTexture(state.nvhai);
						frameCount=0;
					}
					}else if(state.tempGirlNum==3){
						// Same cycle for girl 3, using the niuzx frames.
						if(frameCount>(stayTime*1)){
							girl.setTexture(niuzx[1]);
						}
						if(frameCount>(stayTime*2)){
							girl.setTexture(niuzx[2]);
						}
						if(frameCount>(stayTime*3)){
							girl.setTexture(niuzx[3]);
						}
						if(frameCount>(stayTime*4)){
							girl.setTexture(niuzx[2]);
						}
						if(frameCount>(stayTime*5)){
							girl.setTexture(niuzx[1]);
						}
						if(frameCount>(stayTime*6)){	
							girl.setTexture(state.nvhai);
						}
						if(frameCount>(stayTime*7)){	
							girl.setTexture(niuzx[4]);
						}
						if(frameCount>(stayTime*8)){	
							girl.setTexture(niuzx[5]);
						}
						if(frameCount>(stayTime*9)){	
							girl.setTexture(niuzx[6]);
						}
						if(frameCount>(stayTime*10)){	
							girl.setTexture(niuzx[7]);
						}
						if(frameCount>(stayTime*11)){	
							girl.setTexture(niuzx[6]);
						}
						if(frameCount>(stayTime*12)){	
							girl.setTexture(niuzx[5]);
						}
						if(frameCount>(stayTime*13)){	
							girl.setTexture(niuzx[4]);
						}
						if(frameCount>(stayTime*14)){	
							girl.setTexture(state.nvhai);
							frameCount=0;
						}
						}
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
