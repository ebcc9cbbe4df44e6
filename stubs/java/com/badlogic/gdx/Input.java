package com.badlogic.gdx;

/**
 * Stand-in for the engine: holds the processor that touches go to.
 */
public class Input {
	private InputProcessor processor;

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	public InputProcessor getInputProcessor() {
		return processor;
	}
}
