/*
 * Reads one status byte from the reply buffer and exposes it through getState.
 */
package com.welvalin.decoder;

import java.nio.ByteBuffer;

public class DecodeRepSendContactInfo implements Decoder {

	private byte state;

	public byte getState() {
		return state;
	}

	@Override
	public void decode(ByteBuffer buf) {
		this.state = buf.get();
	}

}
