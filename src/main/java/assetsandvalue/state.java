/*
 * Holds the game's state as static fields that scenes and threads read and write. Each field has a
 * starting value, so any scene can open before the player has picked anything.
 */
package assetsandvalue;

/**
 * 游戏状态：各场景共用的静态数据，初值让每个场景在玩家选择之前也能打开
 */
public class state {
	// 当前女孩：编号、图片名、眨眼图片名
	public static int tempGirlNum = 0;
	public static String nvhai = "girllj";
	public static String zynh = "zylj0001";
	// 模特动画：大于0时画一帧第flag-1个动画
	public static int flag = 0;
	// 换装背景
	public static String gamebg = "mainscene1";
	// 各服装条的起始编号
	public static int qunzi = 0, shangyi = 0, xiezi = 0, yanjing = 0, maozi = 0;
	// 穿着的服装编号，5为blank
	public static int qunziNum = 5, shangyiNum = 5, xieziNum = 5, yanjingNum = 5, maoziNum = 5;
	/**
	 * Set true by the wardrobe's clear button, which also puts the worn skirt back to the blank
	 * number 5. Wearing an item again sets it false.
	 */
	public static boolean isClear = false;
	public static boolean musicSwitch = true;
	// 10：动作展示需付费
	public static int useflag = 0;
	// 购买记录的文件名
	public static String txtName = "buy.txt";
	// 计费上报的应用名字
	public static String busName = "welvalin";
	// 计费上报连续成功的次数
	public static int gameCount = 0;
	// 服务器：积分与排名
	public static int levelScore = 0;
	/**
	 * Filled from the server's reply; StartTest waits for it to change.
	 */
	public static int rankNum = 0;
	// 到达的关卡（ad显示）
	public static int level = 0;
	public static boolean snd = true;
	public static int xx = 0;
	public static String HszCoupon;
	// 程序更新
	public static boolean istoupdate = false;
	public static int newappState = 0;
	public static String appPath;
	public static String appName;
	public static String fileName;
}
