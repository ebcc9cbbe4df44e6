/*
 * Decodes the coupon reply: a cash-type string and then a coupon-number string, each a 16-bit
 * length prefix followed by GBK bytes, returned by getCashType and getHszCoupon.
 */
package com.welvalin.decoder;

import java.nio.ByteBuffer;

/**
 * 向云端申请cashcoupon
 * 
 *
 */
public class DecodeRepHszCouponNo implements Decoder{
	
	private String HszCashType;
	private String HszCouponNo;

	public String getCashType(){
		return this.HszCashType;
	}
	
	public String getHszCoupon(){
		return this.HszCouponNo;
	}
	
	@Override
	public void decode(ByteBuffer buf) {
		
		// The cash type must be read first because the coupon number starts where its bytes end;
		// if GBK decoding fails, the platform charset is used.
		int HszCashType_size = buf.getShort();
		byte[] HszCashType_byte = new byte[HszCashType_size];
		buf.get(HszCashType_byte);
		try {
			this.HszCashType = new String(HszCashType_byte,"GBK");
		} catch (Exception e) {
			this.HszCashType = new String(HszCashType_byte);
		}
		
		int HszCouponNo_size = buf.getShort();
		byte[] HszCouponNo_byte = new byte[HszCouponNo_size];
		buf.get(HszCouponNo_byte);
		try {
			this.HszCouponNo = new String(HszCouponNo_byte,"GBK");
		} catch (Exception e) {
			this.HszCouponNo = new String(HszCouponNo_byte);
		}
	}

}
