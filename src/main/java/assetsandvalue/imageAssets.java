/*
 * Holds one libGDX AssetManager that every scene shares.
 */
package assetsandvalue;

import com.badlogic.gdx.assets.AssetManager;

/**
 * 图片资源：所有场景共用的资源管理器
 */
public class imageAssets {
	public static AssetManager manager;
}
