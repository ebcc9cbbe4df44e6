/*
 * Unlike libGDX's AssetManager, which has loaders for many asset types and loads them off the
 * render thread, this stub loads only TextureAtlas, building one whole atlas inside each update()
 * call.
 */
package com.badlogic.gdx.assets;

import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Stand-in for the engine: loads queued texture atlases, one each update.
 */
public class AssetManager {
	private InternalFileHandleResolver resolver;
	private LinkedHashMap<String, Class<?>> queue = new LinkedHashMap<String, Class<?>>();
	private HashMap<String, Object> assets = new HashMap<String, Object>();

	public AssetManager(InternalFileHandleResolver resolver) {
		this.resolver = resolver;
	}

	public synchronized <T> void load(String fileName, Class<T> type) {
		if (!assets.containsKey(fileName))
			queue.put(fileName, type);
	}

	/** Loads the next queued asset; true once all is loaded. */
	public synchronized boolean update() {
		if (!queue.isEmpty()) {
			String name = queue.keySet().iterator().next();
			Class<?> type = queue.remove(name);
			if (type != TextureAtlas.class)
				throw new IllegalArgumentException("No loader for " + type.getName());
			assets.put(name, new TextureAtlas(resolver.resolve(name)));
		}
		return queue.isEmpty();
	}

	public synchronized boolean isLoaded(String fileName) {
		return assets.containsKey(fileName);
	}

	public synchronized <T> T get(String fileName, Class<T> type) {
		Object asset = assets.get(fileName);
		if (asset == null)
			throw new IllegalStateException("Asset not loaded: " + fileName);
		return type.cast(asset);
	}
}
