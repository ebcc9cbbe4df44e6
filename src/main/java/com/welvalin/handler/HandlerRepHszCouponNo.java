/*
 * Handles the REP_HSZCOUPONNO reply. It logs the coupon and cash type and keeps only the coupon,
 * in shared state, where other code can read it.
 */
package com.welvalin.handler;

import assetsandvalue.state;

import com.welvalin.Value;
import com.welvalin.decoder.DecodeRepHszCouponNo;

/***
 * 优惠券流水号 回复
 */
public class HandlerRepHszCouponNo implements Handler {

	@Override
	public boolean canHandle(short cmd) {
		return cmd == Value.REP_HSZCOUPONNO;
	}

	@Override
	public void handle(Object obj) {
		DecodeRepHszCouponNo de = (DecodeRepHszCouponNo)obj;
		System.out.println("de.getHszCoupon = "+de.getHszCoupon()+"de.getHszType = "+de.getCashType());
		state.HszCoupon = de.getHszCoupon();
	}
	
}
