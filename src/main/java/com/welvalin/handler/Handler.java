package com.welvalin.handler;

public interface Handler {
    /**
     * IOSession uses only the first handler that returns true.
     */
    public boolean canHandle(short cmd);
    /**
     * Gets the decoder, an IOException for 0x1000, or null for 0x1002.
     */
    public void handle(Object obj);
}
