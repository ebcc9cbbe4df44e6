/*
 * Loads the start music as a looping track and starts or stops it through static calls. load must
 * run first, because startMusic stays null until then.
 */
package assetsandvalue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

/**
 * 声音资源：开始音乐，循环播放
 */
public class soundAssets {
	public static Music startMusic;

	public static void load() {
		startMusic = Gdx.audio.newMusic(Gdx.files.internal("startmusic.wav"));
		startMusic.setLooping(true);
	}

	public static void playStartMusic() {
		startMusic.play();
	}

	public static void stopStartMusic() {
		startMusic.stop();
	}
}
