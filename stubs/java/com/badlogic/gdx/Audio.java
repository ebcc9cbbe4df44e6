package com.badlogic.gdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;

/**
 * Stand-in for the engine's audio: a sound device is not rebuilt, so music only keeps its state.
 */
public class Audio {
	public Music newMusic(FileHandle file) {
		try {
			file.read().close();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music " + file.path(), e);
		}
		return new Music();
	}
}
