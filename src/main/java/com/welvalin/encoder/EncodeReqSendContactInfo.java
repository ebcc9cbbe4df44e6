/*
 * Builds the contact-info request: the setters GBK-encode userid, name and phoneno, and makeBody
 * writes them as length-prefixed strings in that order, which matches the sum setSize computes.
 */
package com.welvalin.encoder;

import com.welvalin.Value;

public class EncodeReqSendContactInfo extends Encoder {
    private byte[] userid;
    private byte[] name;
    private byte[] phoneno;
    
    public void setUserid(String vuserid){
    	try {
			this.userid = vuserid.getBytes("GBK");
		} catch (Exception e) {}
    }
    
    public void setName(String vname){
    	try {
			this.name = vname.getBytes("GBK");
		} catch (Exception e) {}
    }
    
    public void setPhoneno(String vphoneno){
    	try {
			this.phoneno = vphoneno.getBytes("GBK");
		} catch (Exception e) {}
    }
    
	@Override
	protected void setSize() {
		// Header plus userid, name and phoneno, each with a 2-byte length prefix.
		size =(short) (Value.HEADLEN+Encoder.bigStrLen(userid)+Encoder.bigStrLen(name)+
				Encoder.bigStrLen(phoneno));
	}

	@Override
	protected void setCMD() {
		cmd = Value.REQ_SENDCONTACTINFO;
	}

	@Override
	protected void makeBody() {
		// This order fixes where each field sits in the packet. A setter that was never called
		// leaves a null field, and setSize then throws before this runs.
		Encoder.putBigString(buf, userid);
		Encoder.putBigString(buf, name);
		Encoder.putBigString(buf, phoneno);
	}
}
