/*
 * Builds the update request carrying version and then salesname, both as GBK strings with 2-byte
 * length prefixes. Both setters must run before encoder().
 */
package com.welvalin.encoder;

import com.welvalin.Value;

public class EncodeReqZhaonvyouUpdateApp extends Encoder {
    private byte[] version;
    private byte[] salesname;
    

    public void setVersion(String vversion){
    	try {
			this.version = vversion.getBytes("GBK");
		} catch (Exception e) {}
    }
    
    public void setSalesname(String vsalesname){
    	try {
			this.salesname = vsalesname.getBytes("GBK");
		} catch (Exception e) {}
    }
    
	@Override
	protected void setSize() {
		// Example: version "1.0" (3 bytes) and a 6-byte salesname give HEADLEN + 5 + 8.
		size =(short) (Value.HEADLEN+Encoder.bigStrLen(version)+Encoder.bigStrLen(salesname));
	}

	@Override
	protected void setCMD() {
		cmd = Value.REQ_ZhaonvyouUPDATEAPP;
	}

	@Override
	protected void makeBody() {
		Encoder.putBigString(buf, version);
		Encoder.putBigString(buf, salesname);
	}
}
