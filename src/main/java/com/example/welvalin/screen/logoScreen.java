package com.example.welvalin.screen;

import android.os.Environment;

import assetsandvalue.imageAssets;
import assetsandvalue.state;
import assetsandvalue.threads;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.welvalin.billing.Handler;
import com.welvalin.billing.SendThread;
import com.example.welvalin.MainActivity;
import com.example.welvalin.actor.openActor;
import com.example.welvalin.game.MyGame;

import java.io.File;

/**
 * Splash screen. It shows the logo until "playgamepack" has loaded, then switches to openScreen
 * using the loaded atlas in place of the one passed in.
 */
public class logoScreen implements Screen {

	// 场景的资源管理器(用于获取场景的画面资源)
	private TextureAtlas atlas;
	// 场景的舞台(用来管理场景画面、动画等)
	private Stage stage;
	
	private MainActivity mActivity;
	
	private MyGame game;
	
	private String str;
	
	private int bol;
	
	private int count=0;
	
	private int R=6;
	
	public boolean flag;
	
	private BitmapFont bf;
	
	private SpriteBatch batch;

	public logoScreen(Game game, TextureAtlas atlas) {
		// 保存TextureAtlas的引用
		this.atlas = atlas;
		
		flag=false;
		bf = new BitmapFont();
		batch = new SpriteBatch();

		// 创建当前场景的舞台Stage，并让屏幕自适应的舞台(保持舞台比例等)
		// 第一个参数：指定舞台宽度
		// 第二个参数：指定舞台高度
		// 第三个参数：指定舞台是否保持窗体比例
		stage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),
				true);
		this.game = (MyGame) game;

		// 创建仅有背景组成的openActor(参考openActor用法)
		stage.addActor(new openActor("hahalogo", "hahalogo", atlas,1));
		
		((MyGame) game).getActivity().gotoFP();	// 调用Activity的gotoFP
		
		// If this file on external storage is missing, state.useflag is set to 10. If it exists,
		// useflag keeps its current value.
		String path = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/Android/data/hahafindgirls/"+state.txtName;
		// 判断文件是否存在
		File file = new File(path);
		if (!file.exists()) 
		{	// 不存在时设置useflag
			state.useflag = 10;
		}
		//初始化状态
		threads.send = new SendThread(1);
		//设置应用ID
		threads.send.setAppID("YOUR_APP_ID");
		//计费点编码
		threads.send.setAppNO("YOUR_APP_NO");
		//设置手机号码
		threads.send.setPhone(this.game.getActivity().getPhoneNo());
		//设置计费代码
		threads.send.setBillingCode((short)0);
		//设置是否计费
		threads.send.setIsBilling((byte)0);
		//设置应用名字
		threads.send.setName1(state.busName);
		//回调函数
		threads.send.setBack(new Handler() 
		{
			public void handle(int now) 
			{
				// Status 0 increments state.gameCount and any other status resets it to 0, so
				// gameCount counts consecutive successful replies.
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
	}

	@Override
	public void render(float delta) {
		
		// 加载素材
		if(!imageAssets.manager.isLoaded("playgamepack")){
			imageAssets.manager.update();
		}
		// 清屏为黑色
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// The clear colour set here takes effect from the next glClear, that is, from the
		// following frame.
		Gdx.gl.glClearColor(0, 0, 0, 0);
		// 素材加载完成时
		if (imageAssets.manager.update()) {
			// 获取素材文件中的文件
			atlas = imageAssets.manager.get("playgamepack",
					TextureAtlas.class);
			
			// 创建openScreen场景实例,完成需要的初始化方法,并将新的场景的资源管理器传递给openScreen的构造方法
			((MyGame) getGame()).setOpenScreen(new openScreen(getGame(), getAtlas()));
			// 重新设置当前场景为openScreen
			getGame().setScreen(((MyGame) getGame()).getOpenScreen());
			// the logo is not shown again
			dispose();
		}else{
			// 执行动作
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
		// Pausing during the splash ends the process instead of waiting to resume.
		System.exit(0);
	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		bf.dispose();
	}

	public Game getGame() {
		return game;
	}

	public void setGame(Game game) {
		this.game = (MyGame) game;
	}

	// 返回舞台(用于增加画面精灵以及设置动作等)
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

}
