/*
 * Decodes a one-byte status reply by reading the byte at the buffer's current position and
 * exposing it through getState.
 */
package com.welvalin.decoder;

import java.nio.ByteBuffer;

/**
 * 向云端保存验证通过后的cashcoupon是否成功
 * 
 *
 */
public class DecodeRepSaveCouponInfo implements Decoder{
	
	private byte state;

	public byte getState(){
		return this.state;
	}
	
	@Override
	public void decode(ByteBuffer buf) {
		this.state = buf.get();
	}

}
