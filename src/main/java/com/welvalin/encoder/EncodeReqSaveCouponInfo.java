/*
 * Builds the save-coupon request from six GBK strings, each written with a 2-byte length prefix in
 * a fixed order: phoneno, couponno, standamount, brand, product, osversion. All six setters must
 * run before encoder(), because setSize reads the length of every field and a null one throws.
 */
package com.welvalin.encoder;

import com.welvalin.Value;

public class EncodeReqSaveCouponInfo extends Encoder {
    private byte[] phoneno;
    private byte[] couponno;
    private byte[] standamount;
    private byte[] brand;
    private byte[] product;
    private byte[] osversion;
    
    /**
     * A failing encoding is swallowed and leaves the field unchanged, so an earlier value or null
     * carries into the packet.
     */
    public void setPhoneNo(String vphoneno){
    	try {
			this.phoneno = vphoneno.getBytes("GBK");
		} catch (Exception e) {
		}
    }
    
    public void setCouponNo(String vcouponno){
    	try {
			this.couponno = vcouponno.getBytes("GBK");
		} catch (Exception e) {
		}
    }
    
    public void setStandAmount(String vstandamount){
    	try {
			this.standamount = vstandamount.getBytes("GBK");
		} catch (Exception e) {
		}
    }
    
    public void setBrand(String vbrand){
    	try {
			this.brand = vbrand.getBytes("GBK");
		} catch (Exception e) {
		}
    }
    
    public void setProduct(String vproduct){
    	try {
			this.product = vproduct.getBytes("GBK");
		} catch (Exception e) {
		}
    }
    
    public void setOSVersion(String vosversion){
    	try {
			this.osversion = vosversion.getBytes("GBK");
		} catch (Exception e) {
		}
    }
    
	@Override
	protected void setSize() {
		// Example: an 11-byte phoneno and five 4-byte fields give HEADLEN + 13 + 5 × 6, which is
		// HEADLEN + 43.
		size =(short) (Value.HEADLEN+Encoder.bigStrLen(phoneno)+
				Encoder.bigStrLen(couponno)+Encoder.bigStrLen(standamount)+
				Encoder.bigStrLen(brand)+Encoder.bigStrLen(product) +
				Encoder.bigStrLen(osversion));
	}

	@Override
	protected void setCMD() {
		cmd = Value.REQ_SAVECOUPONINFO;
	}

	@Override
	protected void makeBody() {
		Encoder.putBigString(buf, phoneno);
		Encoder.putBigString(buf, couponno);
		Encoder.putBigString(buf, standamount);
		Encoder.putBigString(buf, brand);
		Encoder.putBigString(buf, product);
		Encoder.putBigString(buf, osversion);
	}
}
