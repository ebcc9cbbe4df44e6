package com.welvalin.encoder;

public class EncodeReqHszCouponNo extends Encoder {
    private byte[] hszno;
    

    /**
     * Must be set before encoder(), since setSize reads the array length.
     */
    public void setHszNo(String vhszno){
    	try {
			this.hszno = vhszno.getBytes("GBK");
		} catch (Exception e) {}
    }
    
	@Override
	protected void setSize() {
		size =(short) (4+Encoder.bigStrLen(hszno));
	}

	@Override
	protected void setCMD() {
		cmd = 0x16;
	}

	@Override
	protected void makeBody() {
		Encoder.putBigString(buf, hszno);
	}
}
