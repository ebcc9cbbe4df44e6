/*
 * Builds the request carrying a single userid, GBK-encoded and sent with a 2-byte length prefix.
 * setUserid must run before encoder(), because a null userid makes setSize throw.
 */
package com.welvalin.encoder;

import com.welvalin.Value;

public class EncodeReqGirlFirendUserInfo extends Encoder {
    private byte[] userid;
    

    public void setUserid(String vuserid){
    	try {
			this.userid = vuserid.getBytes("GBK");
		} catch (Exception e) {}
    }
    
	@Override
	protected void setSize() {
		size =(short) (Value.HEADLEN+Encoder.bigStrLen(userid));
	}

	@Override
	protected void setCMD() {
		cmd = Value.REQ_GirlFriendUSERINFO;
	}

	@Override
	protected void makeBody() {
		Encoder.putBigString(buf, userid);
	}
}
