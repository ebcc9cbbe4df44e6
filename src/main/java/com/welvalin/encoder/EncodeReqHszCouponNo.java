/*
 * Builds the request carrying one hszno string, GBK-encoded and sent with a 2-byte length prefix.
 * setHszNo must run before encoder(), because setSize reads the array's length.
 */
package com.welvalin.encoder;

import com.welvalin.Value;

public class EncodeReqHszCouponNo extends Encoder {
    private byte[] hszno;
    

    public void setHszNo(String vhszno){
    	try {
			this.hszno = vhszno.getBytes("GBK");
		} catch (Exception e) {}
    }
    
	@Override
	protected void setSize() {
		size =(short) (Value.HEADLEN+Encoder.bigStrLen(hszno));
	}

	@Override
	protected void setCMD() {
		cmd = Value.REQ_HSZCOUPONNO;
	}

	@Override
	protected void makeBody() {
		Encoder.putBigString(buf, hszno);
	}
}
