package com.badlogic.gdx.graphics;

/**
 * Stand-in for the engine's GL 1.0 constants.
 */
public interface GL10 extends GL20 {
}
