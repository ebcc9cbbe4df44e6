/*
 * Decodes an update reply made of one status byte followed by a path string that has a 16-bit
 * length prefix and GBK bytes.
 */
package com.welvalin.decoder;

import java.nio.ByteBuffer;

public class DecodeRepZhaonvyouUpdateApp implements Decoder{
	
	private byte state;
	private String apppath;
	
	public byte getState(){
		return this.state;
	} 
	
	public String getApppath(){
		return this.apppath;
	}

	@Override
	public void decode(ByteBuffer buf) {
		// The status byte comes first, so the length prefix is read from the next two bytes.
		this.state = buf.get();
		int apppath_size = buf.getShort();
		byte[] apppath_byte = new byte[apppath_size];
		buf.get(apppath_byte);
		try {
			this.apppath = new String(apppath_byte,"GBK");
		} catch (Exception e) {
			this.apppath = new String(apppath_byte);
		}
	}

}
