package com.welvalin.handler;

public interface Handler {
    /**
     * IOSession uses only the first handler that returns true.
     */
    public boolean canHandle(short cmd);
    /**
     * Gets the decoder, an IOException for Value.ERR_NET, or null for Value.CLOSE.
     */
    public void handle(Object obj);
}
