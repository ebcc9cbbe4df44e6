package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the engine: a file in the app's assets.
 */
public class FileHandle {
	private AssetManager assets;
	private String path;

	public FileHandle(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
	}

	public InputStream read() throws IOException {
		return assets.open(path);
	}

	/** The file of that name in this file's folder. */
	public FileHandle sibling(String name) {
		int i = path.lastIndexOf('/');
		return new FileHandle(assets, i < 0 ? name : path.substring(0, i + 1) + name);
	}

	public String path() {
		return path;
	}
}
