/*
 * Callback interface that receives an integer status code; HandlerImpl reads 0 as success.
 */
package com.welvalin.billing;

public interface Handler {
    public void handle(int state);
}
