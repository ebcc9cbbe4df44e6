package com.badlogic.gdx;

import java.util.ArrayList;

/**
 * Stand-in for the engine: passes a touch to its processors in order until one takes it.
 */
public class InputMultiplexer implements InputProcessor {
	private ArrayList<InputProcessor> processors = new ArrayList<InputProcessor>();

	public void addProcessor(InputProcessor processor) {
		processors.add(processor);
	}

	@Override
	public boolean touchDown(int x, int y, int pointer) {
		for (InputProcessor p : processors)
			if (p.touchDown(x, y, pointer))
				return true;
		return false;
	}
}
