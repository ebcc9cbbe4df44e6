package com.welvalin.decoder;

import java.nio.ByteBuffer;

/**
 * 包解码器
 *
 */
public interface Decoder {
	/**
	 * 解码
	 * @param buf
	 */
	public void decode(ByteBuffer buf);
}
