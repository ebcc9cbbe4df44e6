package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

/**
 * Stand-in for the engine: a page image, known by its file; nothing is uploaded or drawn.
 */
public class Texture {
	private FileHandle file;

	public Texture(FileHandle file) {
		this.file = file;
	}
}
