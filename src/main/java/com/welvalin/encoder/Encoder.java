/*
 * Base for outgoing packets. Subclasses supply the total size, the command code and the body.
 * encoder() calls them in order and fills a little-endian buffer with a 2-byte size, a 2-byte
 * command and the body, then flips it so it is ready for writing.
 */
package com.welvalin.encoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class Encoder {
    protected ByteBuffer buf;
    protected short size;
    protected short cmd;
    protected abstract void makeBody();
    protected abstract void setSize();
    protected abstract void setCMD();
    protected void makeHead(){
	buf.putShort(size);
	buf.putShort(cmd);
    }
    public void encoder(){
	setSize();
	setCMD();
	// The buffer is allocated to exactly size, so setSize must run first. A body longer than size
	// makes a put throw BufferOverflowException.
	buf = ByteBuffer.allocate(size);
	buf.order(ByteOrder.LITTLE_ENDIAN);
	makeHead();
	makeBody();
	((Buffer) buf).flip();
    }
    public ByteBuffer getBuffer(){
	return buf;
    }
    public static short strLen(byte[] str){
	return (short) (str.length+1);
    }
    public static short bigStrLen(byte[] str){
	return (short) (str.length+2);
    }
    public static void putString(ByteBuffer buf,byte[] str){
	buf.put((byte) str.length);
	buf.put(str);
    }
    public static void putBigString(ByteBuffer buf,byte[] str){
	buf.putShort((short) str.length);
	buf.put(str);
    }

}
