/*
 * Builds a dress-up screen on a libgdx Stage: a background actor that doubles as the arrow hit
 * area, model layers that show what the girl wears, a row of four thumbnail buttons for each
 * clothing category, and side buttons for music, clearing, home and changing the background.
 * Selections live in the shared static state object. state.qunzi, state.shangyi and the like hold
 * each carousel's first visible index, and state.qunziNum and the like hold the worn item, so the
 * outfit survives screen changes. The constructor wires everything together and takes over input.
 * Each render call then switches screens on flag, applies a pending clear, runs a blink animation
 * and draws.
 */
package com.example.welvalin.screen;

import assetsandvalue.imageAssets;
import assetsandvalue.soundAssets;
import assetsandvalue.state;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.example.welvalin.actor.buttonActor;
import com.example.welvalin.actor.modelActor;
import com.example.welvalin.actor.openActor;
import com.example.welvalin.game.MyGame;

import java.util.Random;

public class clothScreen implements Screen{

	private Stage stage;
	private MyGame game;
	/**
	 * Model layers stacked over the girl; each one's texture is swapped to show the worn item or
	 * the blank image.
	 */
	private modelActor girl,qzactor,xzactor,syactor,yjactor,mzactor;//玩家
	/**
	 * Five rows of four thumbnails; button i of a row shows and selects entry (first visible index
	 * + i) mod 5 of its category array.
	 */
	private buttonActor qunzi1,qunzi2,qunzi3,qunzi4,xiezi1,xiezi2,xiezi3,xiezi4,
						     //点击切换
						shangyi1,shangyi2,shangyi3,shangyi4,yanjing1,yanjing2,yanjing3,yanjing4,
						maozi1,maozi2,maozi3,maozi4;
	private SpriteBatch batch;//绘制图片
	private BitmapFont bf;//绘制文字
	private TextureAtlas atlas;//存放所有图片-从游戏文件里读取得来
	private float elapsed = 0;
	private int count = 0;//按时间决定闪烁次数
	private Random random;
		
	
	private String[] bgsName = {"mainscene1","mainscene2","mainscene3"};//background
	//服装
    private String[] qunzi = {"qunzi1","qunzi2","qunzi3","qunzi4","qunzi5","blank"},
    				xiashen = {"xiashen1","xiashen2","xiashen3","xiashen4","xiashen5","blank"},//要展示的裙子 下身
				shangyi = {"shangyi1","shangyi2","shangyi3","shangyi4","shangyi5","blank"},
				shangshen = {"shangshen1","shangshen2","shangshen3","shangshen4","shangshen5","blank"},
				xiezi = {"xiezi1","xiezi2","xiezi3","xiezi4","xiezi5","blank"},
				jiao = {"jiao1","jiao2","jiao3","jiao4","jiao5","blank"},
				yanjing = {"yanjing1","yanjing2","yanjing3","yanjing4","yanjing5","blank"},
				glass = {"glass1","glass2","glass3","glass4","glass5","blank"},
				maozi = {"maozi1","maozi2","maozi3","maozi4","maozi5","blank"},
				hat = {"hat1","hat2","hat3","hat4","hat5","blank"};
	//要展示的服装编号		
	private int qunziNum,shangyiNum,
				yanjingNum,maoziNum,xieziNum;
	private int bol,num;
	//人物名字
	private String[] girlsName;
	
	/**
	 * Read by render each frame: 666 switches to a new background screen, 333 rebuilds and shows
	 * the open screen, and any other value keeps this screen running.
	 */
	public int flag;//换背景转向bgscreen

	/**
	 * Expects game2 to be a MyGame, since it is cast; any other Game subclass throws
	 * ClassCastException here. The atlas is kept and handed on to the screens that render creates.
	 * Building this screen installs a new input multiplexer holding only this stage, so creating
	 * it takes input away from whichever screen had it.
	 */
	public clothScreen(Game game2, TextureAtlas atlas) {
		this.atlas = atlas;
		flag = 0;
		bf = new BitmapFont();
		batch = new SpriteBatch();
		// Stage sized to the current window in pixels; button positions below are scaled from a
		// 960 by 640 layout with integer math, e.g. on a 1280-wide screen sw*555/960 = 740.
		stage = new Stage(Gdx.graphics.getWidth(),Gdx.graphics.getHeight(),true);
		this.game = (MyGame) game2;
		int sw = Gdx.graphics.getWidth();
		int sh = Gdx.graphics.getHeight();
		
		//gbg作为点击事件的载体
		openActor gbg = new openActor("clothscreen",state.gamebg,atlas,1){
			// The arrow logic lives in the hit test itself, so it runs whenever the stage
			// hit-tests this actor at a point. Regions are scaled from the 960 by 640 layout: left
			// arrows sit between 471/960 and 540/960 of the width (417/960 for the head row),
			// right arrows past 892/960. Rows by height are head 465..579, top 329..465, skirt
			// 206..329 and shoes 87..206.
			@Override
			public Actor hit(float x, float y) {
				super.hit(x, y);
				if(x<this.width/960*540&&x>this.width/960*417&&
				y<this.height/640*579&&y>this.height/640*465)
				{
					// Moves the first visible index back one step. The modulus is length-1 = 5, so
					// indices cycle over 0..4 and the trailing "blank" entry is never offered as a
					// thumbnail; adding 5 before the remainder keeps the result non-negative, e.g.
					// index 0 gives (0-1+5)%5 = 4.
					state.maozi=(state.maozi-1 + (maozi.length-1))%(maozi.length-1);
					// Refreshes the four thumbnails to show entries first..first+3 wrapped; with
					// first = 4 they show 4, 0, 1, 2. Each button's click code reads state.maozi
					// at click time, so it selects what it now shows.
					maozi1.setTexture(maozi[(state.maozi+ 0 + (maozi.length-1))%(maozi.length-1)]);
					maozi2.setTexture(maozi[(state.maozi+ 1 + (maozi.length-1))%(maozi.length-1)]);
					maozi3.setTexture(maozi[(state.maozi+ 2 + (maozi.length-1))%(maozi.length-1)]);
					maozi4.setTexture(maozi[(state.maozi+ 3 + (maozi.length-1))%(maozi.length-1)]);
					//-----------------------------------------------------------------------------------------
					state.yanjing=(state.yanjing-1 + (yanjing.length-1))%(yanjing.length-1);
					yanjing1.setTexture(yanjing[(state.yanjing+ 0 + (yanjing.length-1))%(yanjing.length-1)]);
					yanjing2.setTexture(yanjing[(state.yanjing+ 1 + (yanjing.length-1))%(yanjing.length-1)]);
					yanjing3.setTexture(yanjing[(state.yanjing+ 2 + (yanjing.length-1))%(yanjing.length-1)]);
					yanjing4.setTexture(yanjing[(state.yanjing+ 3 + (yanjing.length-1))%(yanjing.length-1)]);
					
					System.out.println("---头的左键---");
				}
				else if(x<this.width&&x>this.width/960*892&&
						y<this.height/640*579&&y>this.height/640*465)
				{
					// Forward step: with first = 4, (4+1+5)%5 = 0, so the carousel wraps to the
					// start.
					state.maozi=(state.maozi+1 + (maozi.length-1))%(maozi.length-1);
					maozi1.setTexture(maozi[(state.maozi+ 0 + (maozi.length-1))%(maozi.length-1)]);
					maozi2.setTexture(maozi[(state.maozi+ 1 + (maozi.length-1))%(maozi.length-1)]);
					maozi3.setTexture(maozi[(state.maozi+ 2 + (maozi.length-1))%(maozi.length-1)]);
					maozi4.setTexture(maozi[(state.maozi+ 3 + (maozi.length-1))%(maozi.length-1)]);
					//----------------------------------------------------------------------------------------
					state.yanjing=(state.yanjing+1 + (yanjing.length-1))%(yanjing.length-1);
					yanjing1.setTexture(yanjing[(state.yanjing+ 0 + (yanjing.length-1))%(yanjing.length-1)]);
					yanjing2.setTexture(yanjing[(state.yanjing+ 1 + (yanjing.length-1))%(yanjing.length-1)]);
					yanjing3.setTexture(yanjing[(state.yanjing+ 2 + (yanjing.length-1))%(yanjing.length-1)]);
					yanjing4.setTexture(yanjing[(state.yanjing+ 3 + (yanjing.length-1))%(yanjing.length-1)]);
					System.out.println("===头的右键===");
				}
				else if(x<this.width/960*540&&x>this.width/960*471&&
						y<this.height/640*465&&y>this.height/640*329)
				{
					// Back arrow for tops, using the same wrap rule as the hat carousel.
					state.shangyi=(state.shangyi-1 + (shangyi.length-1))%(shangyi.length-1);
					shangyi1.setTexture(shangyi[(state.shangyi+ 0 + (shangyi.length-1))%(shangyi.length-1)]);
					shangyi2.setTexture(shangyi[(state.shangyi+ 1 + (shangyi.length-1))%(shangyi.length-1)]);
					shangyi3.setTexture(shangyi[(state.shangyi+ 2 + (shangyi.length-1))%(shangyi.length-1)]);
					shangyi4.setTexture(shangyi[(state.shangyi+ 3 + (shangyi.length-1))%(shangyi.length-1)]);
					System.out.println("+++上衣左键+++");
				}
				else if(x<this.width&&x>this.width/960*892&&
						y<this.height/640*465&&y>this.height/640*329)
				{
					state.shangyi=(state.shangyi+1 + (shangyi.length-1))%(shangyi.length-1);
					shangyi1.setTexture(shangyi[(state.shangyi+ 0 + (shangyi.length-1))%(shangyi.length-1)]);
					shangyi2.setTexture(shangyi[(state.shangyi+ 1 + (shangyi.length-1))%(shangyi.length-1)]);
					shangyi3.setTexture(shangyi[(state.shangyi+ 2 + (shangyi.length-1))%(shangyi.length-1)]);
					shangyi4.setTexture(shangyi[(state.shangyi+ 3 + (shangyi.length-1))%(shangyi.length-1)]);
					System.out.println("***上衣右键***");
				}
				else if(x<this.width/960*540&&x>this.width/960*471&&
						y<this.height/640*329&&y>this.height/640*206)
				{
					// Back arrow for skirts; the thumbnails use the qunzi array while the worn
					// layer uses xiashen at the same index.
					state.qunzi=(state.qunzi-1 + (qunzi.length-1))%(qunzi.length-1);
					qunzi1.setTexture(qunzi[(state.qunzi+ 0 + (qunzi.length-1))%(qunzi.length-1)]);
					qunzi2.setTexture(qunzi[(state.qunzi+ 1 + (qunzi.length-1))%(qunzi.length-1)]);
					qunzi3.setTexture(qunzi[(state.qunzi+ 2 + (qunzi.length-1))%(qunzi.length-1)]);
					qunzi4.setTexture(qunzi[(state.qunzi+ 3 + (qunzi.length-1))%(qunzi.length-1)]);
					System.out.println("$$$裙子左键$$$");
				}
				else if(x<this.width&&x>this.width/960*892&&
						y<this.height/640*329&&y>this.height/640*206)
				{
					state.qunzi=(state.qunzi+1 + (qunzi.length-1))%(qunzi.length-1);
					qunzi1.setTexture(qunzi[(state.qunzi+ 0 + (qunzi.length-1))%(qunzi.length-1)]);
					qunzi2.setTexture(qunzi[(state.qunzi+ 1 + (qunzi.length-1))%(qunzi.length-1)]);
					qunzi3.setTexture(qunzi[(state.qunzi+ 2 + (qunzi.length-1))%(qunzi.length-1)]);
					qunzi4.setTexture(qunzi[(state.qunzi+ 3 + (qunzi.length-1))%(qunzi.length-1)]);
					System.out.println("###裙子右键###");
				}
				else if(x<this.width/960*540&&x>this.width/960*471&&
						y<this.height/640*206&&y>this.height/640*87)
				{
					// Back arrow for shoes; the thumbnails use xiezi while the worn layer uses
					// jiao at the same index.
					state.xiezi=(state.xiezi-1 + (xiezi.length-1))%(xiezi.length-1);
					xiezi1.setTexture(xiezi[(state.xiezi+ 0 + (xiezi.length-1))%(xiezi.length-1)]);
					xiezi2.setTexture(xiezi[(state.xiezi+ 1 + (xiezi.length-1))%(xiezi.length-1)]);
					xiezi3.setTexture(xiezi[(state.xiezi+ 2 + (xiezi.length-1))%(xiezi.length-1)]);
					xiezi4.setTexture(xiezi[(state.xiezi+ 3 + (xiezi.length-1))%(xiezi.length-1)]);
					System.out.println("@@@鞋子左键@@@");
				}
				else if(x<this.width&&x>this.width/960*892&&
						y<this.height/640*206&&y>this.height/640*87)
				{
					state.xiezi=(state.xiezi+1 + (xiezi.length-1))%(xiezi.length-1);
					xiezi1.setTexture(xiezi[(state.xiezi+ 0 + (xiezi.length-1))%(xiezi.length-1)]);
					xiezi2.setTexture(xiezi[(state.xiezi+ 1 + (xiezi.length-1))%(xiezi.length-1)]);
					xiezi3.setTexture(xiezi[(state.xiezi+ 2 + (xiezi.length-1))%(xiezi.length-1)]);
					xiezi4.setTexture(xiezi[(state.xiezi+ 3 + (xiezi.length-1))%(xiezi.length-1)]);
					System.out.println("%%%鞋子右键%%%");
				}
				// Null whichever region matched, so the hit test never reports the background as
				// the touched actor.
				return null;
			}
			
		};
		// Added first, so it draws beneath every other actor on the stage.
		stage.addActor(gbg);
		// Draw order follows add order: body, skirt, shoes, top, optional hair, glasses, then hat,
		// so each later layer covers the earlier ones. Every layer gets the same position and
		// scale arguments so they line up over the body.
		girl = new modelActor("girl",state.nvhai,atlas,0.21052632f,0.14285715f,0);
		stage.addActor(girl);
		// Starts from the worn index saved in state, so coming back to this screen restores the
		// outfit.
		qzactor = new modelActor("qunzi",xiashen[state.qunziNum], atlas, 0.21052632f,0.14285715f, 0);
		stage.addActor(qzactor);
		xzactor = new modelActor("xiezi",jiao[state.xieziNum], atlas, 0.21052632f,0.14285715f, 0);
		stage.addActor(xzactor);
		syactor = new modelActor("shangyi", shangshen[state.shangyiNum], atlas, 0.21052632f,0.14285715f, 0);
		stage.addActor(syactor);
		// Girls 2 and 3 get an extra hair layer after the top and before glasses and hat, so it
		// covers clothing but sits under the accessories.
		if(state.tempGirlNum == 2){
			stage.addActor(new modelActor("hair","girlzghair",atlas,0.21052632f,0.14285715f, 0));
		}
		if(state.tempGirlNum == 3){
			stage.addActor(new modelActor("hair","girlzxhair",atlas,0.21052632f,0.14285715f, 0));
		}
		yjactor = new modelActor("yanjing", glass[state.yanjingNum], atlas, 0.21052632f,0.14285715f, 0);
		stage.addActor(yjactor);
		mzactor = new modelActor("maozi", hat[state.maoziNum], atlas, 0.21052632f,0.14285715f, 0);
		stage.addActor(mzactor);
		buttonActor yigui = new buttonActor("yigui","yigui",atlas,true,0,1);
		stage.addActor(yigui);
		
		// Thumbnail columns sit at 555, 643, 731 and 819 of 960. Rows sit at 525 (hats), 470
		// (glasses), 349 (tops), 216 (skirts) and 77 (shoes) of 640.
		qunzi1 = new buttonActor("qunziNum1",qunzi[(state.qunzi+ 0 + (qunzi.length-1))%(qunzi.length-1)],
				atlas,sw*555/960,sh*216/640){
			@Override
			public void customAction() {
				super.customAction();
				// The index is recomputed from state.qunzi at click time, so it stays in step with
				// the arrows' scrolling. Setting isClear to false stops render from forcing every
				// worn index back to blank; the other categories keep whatever index they already
				// had.
				state.qunziNum = (state.qunzi+ 0 + (qunzi.length-1))%(qunzi.length-1);
				state.isClear = false;
				// Uses the worn-image array, not the thumbnail array, at the same index.
				qzactor.setTexture(xiashen[state.qunziNum]);
			}
			
		};
		stage.addActor(qunzi1);
		qunzi2 = new buttonActor("qunziNum2",qunzi[(state.qunzi+ 1 + (qunzi.length-1))%(qunzi.length-1)],
				atlas,sw*643/960,sh*216/640){
			@Override
			public void customAction() {
				super.customAction();
				state.qunziNum = (state.qunzi+ 1 + (qunzi.length-1))%(qunzi.length-1);
				state.isClear = false;
				qzactor.setTexture(xiashen[state.qunziNum]);
			}
			
		};
		stage.addActor(qunzi2);
		qunzi3 = new buttonActor("qunziNum3",qunzi[(state.qunzi+ 2 + (qunzi.length-1))%(qunzi.length-1)],
				atlas,sw*731/960,sh*216/640){
			@Override
			public void customAction() {
				super.customAction();
				state.qunziNum = (state.qunzi+ 2 + (qunzi.length-1))%(qunzi.length-1);
				state.isClear = false;
				qzactor.setTexture(xiashen[state.qunziNum]);
			}
			
		};
		stage.addActor(qunzi3);
		qunzi4 = new buttonActor("qunziNum4",qunzi[(state.qunzi+ 3 + (qunzi.length-1))%(qunzi.length-1)],
				atlas,sw*819/960,sh*216/640){
			@Override
			public void customAction() {
				super.customAction();
				state.qunziNum = (state.qunzi+ 3 + (qunzi.length-1))%(qunzi.length-1);
				state.isClear = false;
				qzactor.setTexture(xiashen[state.qunziNum]);
			}
			
		};
		stage.addActor(qunzi4);
		xiezi1 = new buttonActor("xieziNum1",xiezi[(state.xiezi+ 0 + (xiezi.length-1))%(xiezi.length-1)],atlas,
				sw*555/960,sh*77/640){
			@Override
			public void customAction() {
				super.customAction();
				// Same pattern as the skirt buttons, with jiao as the worn image for the shoe
				// shown.
				state.xieziNum = (state.xiezi+ 0 + (xiezi.length-1))%(xiezi.length-1);
				state.isClear = false;
				xzactor.setTexture(jiao[state.xieziNum]);
			}
			
		};
		stage.addActor(xiezi1);
		xiezi2 = new buttonActor("xieziNum2",xiezi[(state.xiezi+ 1 + (xiezi.length-1))%(xiezi.length-1)],atlas,
				sw*643/960,sh*77/640){
			@Override
			public void customAction() {
				super.customAction();
				state.xieziNum = (state.xiezi+ 1 + (xiezi.length-1))%(xiezi.length-1);
				state.isClear = false;
				xzactor.setTexture(jiao[state.xieziNum]);
			}
			
		};
		stage.addActor(xiezi2);
		// This column is placed at 735 of 960, while the other rows use 731.
		xiezi3 = new buttonActor("xieziNum3",xiezi[(state.xiezi+ 2 + (xiezi.length-1))%(xiezi.length-1)],atlas,
				sw*735/960,sh*77/640){
			@Override
			public void customAction() {
				super.customAction();
				state.xieziNum = (state.xiezi+ 2 + (xiezi.length-1))%(xiezi.length-1);
				state.isClear = false;
				xzactor.setTexture(jiao[state.xieziNum]);
			}
			
		};
		stage.addActor(xiezi3);
		xiezi4 = new buttonActor("xieziNum4",xiezi[(state.xiezi+ 3 + (xiezi.length-1))%(xiezi.length-1)],atlas,
				sw*819/960,sh*77/640){
			@Override
			public void customAction() {
				super.customAction();
				state.xieziNum = (state.xiezi+ 3 + (xiezi.length-1))%(xiezi.length-1);
				state.isClear = false;
				xzactor.setTexture(jiao[state.xieziNum]);
			}
			
		};
		stage.addActor(xiezi4);
		
		shangyi1 = new buttonActor("shangyiNum1",shangyi[(state.shangyi+ 0 + (shangyi.length-1))%(shangyi.length-1)],atlas,
				sw*555/960,sh*349/640){
			@Override
			public void customAction() {
				super.customAction();
				// Same pattern, with shangshen as the worn image for the top shown.
				state.shangyiNum = (state.shangyi+ 0 + (shangyi.length-1))%(shangyi.length-1);
				state.isClear = false;
				syactor.setTexture(shangshen[state.shangyiNum]);
			}
			
		};
		stage.addActor(shangyi1);
		shangyi2 = new buttonActor("shangyiNum2",shangyi[(state.shangyi+ 1 + (shangyi.length-1))%(shangyi.length-1)],atlas,
				sw*643/960,sh*349/640){
			@Override
			public void customAction() {
				super.customAction();
				state.shangyiNum = (state.shangyi+ 1 + (shangyi.length-1))%(shangyi.length-1);
				state.isClear = false;
				syactor.setTexture(shangshen[state.shangyiNum]);
			}
			
		};
		stage.addActor(shangyi2);
		shangyi3 = new buttonActor("shangyiNum3",shangyi[(state.shangyi+ 2 + (shangyi.length-1))%(shangyi.length-1)],atlas,
				sw*731/960,sh*349/640){
			@Override
			public void customAction() {
				super.customAction();
				state.shangyiNum = (state.shangyi+ 2 + (shangyi.length-1))%(shangyi.length-1);
				state.isClear = false;
				syactor.setTexture(shangshen[state.shangyiNum]);
			}
			
		};
		stage.addActor(shangyi3);
		shangyi4 = new buttonActor("shangyiNum4",shangyi[(state.shangyi+ 3 + (shangyi.length-1))%(shangyi.length-1)],atlas,
				sw*819/960,sh*349/640){
			@Override
			public void customAction() {
				super.customAction();
				state.shangyiNum = (state.shangyi+ 3 + (shangyi.length-1))%(shangyi.length-1);
				state.isClear = false;
				syactor.setTexture(shangshen[state.shangyiNum]);
			}
			
		};
		stage.addActor(shangyi4);
		
		yanjing1 = new buttonActor("yanjingNum1",yanjing[(state.yanjing+ 0 + (yanjing.length-1))%(yanjing.length-1)],
				atlas,sw*555/960,sh*470/640){
			@Override
			public void customAction() {
				super.customAction();
				// Same pattern, with glass as the worn image for the glasses shown.
				state.yanjingNum = (state.yanjing+ 0 + (yanjing.length-1))%(yanjing.length-1);
				state.isClear = false;
				yjactor.setTexture(glass[state.yanjingNum]);
			}
			
		};
		stage.addActor(yanjing1);
		yanjing2 = new buttonActor("yanjingNum2",yanjing[(state.yanjing+ 1 + (yanjing.length-1))%(yanjing.length-1)],
				atlas,sw*643/960,sh*470/640){
			@Override
			public void customAction() {
				super.customAction();
				state.yanjingNum = (state.yanjing+ 1 + (yanjing.length-1))%(yanjing.length-1);
				state.isClear = false;
				yjactor.setTexture(glass[state.yanjingNum]);
			}
			
		};
		stage.addActor(yanjing2);
		yanjing3 = new buttonActor("yanjingNum3",yanjing[(state.yanjing+ 2 + (yanjing.length-1))%(yanjing.length-1)],
				atlas,sw*731/960,sh*470/640){
			@Override
			public void customAction() {
				super.customAction();
				state.yanjingNum = (state.yanjing+ 2 + (yanjing.length-1))%(yanjing.length-1);
				state.isClear = false;
				yjactor.setTexture(glass[state.yanjingNum]);
			}
			
		};
		stage.addActor(yanjing3);
		yanjing4 = new buttonActor("yanjingNum4",yanjing[(state.yanjing+ 3 + (yanjing.length-1))%(yanjing.length-1)],
				atlas,sw*819/960,sh*470/640){
			@Override
			public void customAction() {
				super.customAction();
				state.yanjingNum = (state.yanjing+ 3 + (yanjing.length-1))%(yanjing.length-1);
				state.isClear = false;
				yjactor.setTexture(glass[state.yanjingNum]);
			}
			
		};
		stage.addActor(yanjing4);
		
		maozi1 = new buttonActor("maoziNum1",maozi[(state.maozi+ 0 + (maozi.length-1))%(maozi.length-1)],atlas,
				sw*555/960,sh*525/640){
			@Override
			public void customAction() {
				super.customAction();
				// Same pattern, with hat as the worn image for the hat shown.
				state.maoziNum = (state.maozi+ 0 + (maozi.length-1))%(maozi.length-1);
				state.isClear = false;
				mzactor.setTexture(hat[state.maoziNum]);
			}
			
		};
		stage.addActor(maozi1);
		maozi2 = new buttonActor("maoziNum2",maozi[(state.maozi+ 1 + (maozi.length-1))%(maozi.length-1)],atlas,
				sw*643/960,sh*525/640){
			@Override
			public void customAction() {
				super.customAction();
				state.maoziNum = (state.maozi+ 1 + (maozi.length-1))%(maozi.length-1);
				state.isClear = false;
				mzactor.setTexture(hat[state.maoziNum]);
			}
			
		};
		stage.addActor(maozi2);
		maozi3 = new buttonActor("maoziNum3",maozi[(state.maozi+ 2 + (maozi.length-1))%(maozi.length-1)],atlas,
				sw*731/960,sh*525/640){
			@Override
			public void customAction() {
				super.customAction();
				state.maoziNum = (state.maozi+ 2 + (maozi.length-1))%(maozi.length-1);
				state.isClear = false;
				mzactor.setTexture(hat[state.maoziNum]);
			}
			
		};
		stage.addActor(maozi3);
		maozi4 = new buttonActor("maoziNum4",maozi[(state.maozi+ 3 + (maozi.length-1))%(maozi.length-1)],atlas,
				sw*819/960,sh*525/640){
			@Override
			public void customAction() {
				super.customAction();
				state.maoziNum = (state.maozi+ 3 + (maozi.length-1))%(maozi.length-1);
				state.isClear = false;
				mzactor.setTexture(hat[state.maoziNum]);
			}
			
		};
		stage.addActor(maozi4);
		//音乐按钮
		buttonActor music = new buttonActor("music","music",atlas,Gdx.graphics.getWidth()*19/960,sh*7/9){
			@Override
			public void customAction() {
				super.customAction();
				
				if(state.musicSwitch){
					soundAssets.stopStartMusic();
					state.musicSwitch = false;
				} else {
					soundAssets.playStartMusic();
					state.musicSwitch = true;
				}
			}
			
		};
		stage.addActor(music);
		
		// Sets every layer to its array's last entry, the blank image, and raises state.isClear.
		// Render then holds the saved worn indices at blank every frame until a thumbnail click
		// clears the flag.
		buttonActor clear = new buttonActor("clear","clear",atlas,Gdx.graphics.getWidth()*19/960,sh*5/9){
			@Override
			public void customAction() {
				super.customAction();
				mzactor.setTexture(hat[hat.length-1]);
				qzactor.setTexture(xiashen[xiashen.length-1]);
				syactor.setTexture(shangshen[shangshen.length-1]);
				xzactor.setTexture(jiao[jiao.length-1]);
				yjactor.setTexture(glass[glass.length-1]);
				state.isClear = true;
				System.out.println("-----clear all clothes-----");
			}
			};
		stage.addActor(clear);
		
		// Switches straight to the existing open screen without going through flag, and routes
		// input to that screen's stage; the cast requires getOpenScreen to return an openScreen.
		buttonActor home = new buttonActor("home","home",atlas,Gdx.graphics.getWidth()*19/960,sh*3/9){
			@Override
			public void customAction() {
				super.customAction();
				game.setScreen(game.getOpenScreen());
				// The new multiplexer replaces this screen's one, so this stage stops getting
				// input.
				InputMultiplexer inputMultiplexer = new InputMultiplexer();
				inputMultiplexer.addProcessor(((openScreen) game.getOpenScreen()).getStage());
				Gdx.input.setInputProcessor(inputMultiplexer);
			}
			};
		stage.addActor(home);
		
		buttonActor changebg = new buttonActor("changebg","changebg",atlas,Gdx.graphics.getWidth()*19/960,sh*1/9){
			@Override
			public void customAction() {
				super.customAction();
				// Only sets the flag; the screen switch happens in the next render call.
				flag = 666;
			}
		};
		stage.addActor(changebg);
		
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(this.stage);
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
		// Hands the pause to the activity held by MyGame.
		game.getActivity().gotoRec();
	}

	@Override
	public void render(float delta) {
		// Advances the asset manager one step per frame until the named pack is loaded, so loading
		// is spread over frames instead of blocking.
		if(!imageAssets.manager.isLoaded("playgamepack")){
			imageAssets.manager.update();
		}
		
		// While cleared, the saved worn indices are forced to the last entry every frame,
		// overwriting any other write until a thumbnail click sets isClear to false.
		// qunzi.length-1 equals xiashen's last index because both arrays have six entries.
		if(state.isClear){
			state.qunziNum =qunzi.length-1;
			state.maoziNum = hat.length-1;
			state.shangyiNum = shangshen.length-1;
			state.yanjingNum = glass.length-1;
			state.xieziNum	= jiao.length-1;
		}
		// glClearColor only affects later clears, so this frame is cleared with the color set
		// before, and black applies from the next frame.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 0);
		// Each branch builds a new screen and passes it this screen's atlas; once setScreen
		// replaces this screen, the game stops calling its render.
		if(flag==333){//返回主屏
			((MyGame)getGame()).setOpenScreen(new openScreen(getGame(), getAtlas()));
			getGame().setScreen(((MyGame) getGame()).getOpenScreen());
		} else if(flag==666){//换背景
			((MyGame)getGame()).setBgScreen(new bgScreen(getGame(), getAtlas()));
			getGame().setScreen(((MyGame) getGame()).getBgScreen());
		} else {//换装
		
		// Blink timer: elapsed counts seconds since the last reset.
		elapsed += Gdx.graphics.getDeltaTime();
		random = new Random();
		// The threshold is drawn again every frame as 2, 3 or 4 seconds. A frame passes by chance
		// once elapsed is over 2 and always once it is over 4; e.g. at 2.5 s only a roll of 0
		// passes, one chance in three.
		if (elapsed > ( random.nextInt(3)+2 )) {//一个时间段
			// Each passing frame marks the current girl as in play in state.flag, adds one to
			// count and shows the alternate texture.
			state.flag = state.tempGirlNum+1;//正在游戏中
			count++;
			girl.setTexture(state.zynh);
		}
		// On the fourth passing frame the normal texture comes back and the timer starts over, so
		// the alternate image is drawn for at least three frames.
		if(count>3){
			girl.setTexture(state.nvhai);
			elapsed = 0;
			count = 0;
		}
		// Actions advance by the graphics delta, then the stage draws its actors in the order they
		// were added.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		}
	}
	/**
	 * Lets render pass this screen's atlas on to the screens it creates.
	 */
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

	/**
	 * Gives access to the stage, e.g. for adding it to an input multiplexer.
	 */
	public Stage getStage() {
		return stage;
	}

	/**
	 * Only replaces the reference; the multiplexer set in the constructor still points at the
	 * original stage.
	 */
	public void setStage(Stage stage) {
		this.stage = stage;
	}

	public Game getGame() {
		return game;
	}
	/**
	 * Casts to MyGame like the constructor does, so any other Game subclass throws
	 * ClassCastException.
	 */
	public void setGame(Game game) {
		this.game = (MyGame) game;
	}

}
