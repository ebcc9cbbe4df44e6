package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * Stand-in for the engine: reads a libGDX text pack file (each page's image line, then each
 * region's name with its xy and size) and finds its regions by name.
 */
public class TextureAtlas {
	private HashMap<String, TextureRegion> regions = new HashMap<String, TextureRegion>();

	public TextureAtlas(FileHandle packFile) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(packFile.read(), "UTF-8"));
			Texture page = null;
			String name = null;
			int[] xy = null;
			String line;
			while ((line = in.readLine()) != null) {
				if (line.trim().length() == 0) {
					page = null;
				} else if (page == null) {
					page = new Texture(packFile.sibling(line.trim()));
				} else if (!Character.isWhitespace(line.charAt(0))) {
					// Page headers (size:, format: ...) hold a colon; a region name holds none.
					if (line.indexOf(':') < 0)
						name = line;
				} else if (name != null) {
					String key = line.trim();
					String[] v = key.substring(key.indexOf(':') + 1).split(",");
					if (key.startsWith("xy:"))
						xy = new int[] { Integer.parseInt(v[0].trim()), Integer.parseInt(v[1].trim()) };
					else if (key.startsWith("size:"))
						regions.put(name, new TextureRegion(page, xy[0], xy[1],
								Integer.parseInt(v[0].trim()), Integer.parseInt(v[1].trim())));
				}
			}
			in.close();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't read pack file " + packFile.path(), e);
		}
	}

	/** The region of that name, or null when the pack lacks it. */
	public TextureRegion findRegion(String name) {
		return regions.get(name);
	}
}
