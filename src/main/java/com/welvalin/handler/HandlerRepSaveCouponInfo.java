/*
 * Handles the REP_SAVECOUPONINFO reply by printing the decoded state. Nothing is stored, so no
 * other code sees the result through this handler.
 */
package com.welvalin.handler;

import com.welvalin.Value;
import com.welvalin.decoder.DecodeRepSaveCouponInfo;

/***
 * 保存优惠券信息 回复
 */
public class HandlerRepSaveCouponInfo implements Handler {

	@Override
	public boolean canHandle(short cmd) {
		return cmd == Value.REP_SAVECOUPONINFO;
	}

	@Override
	public void handle(Object obj) {
		DecodeRepSaveCouponInfo de = (DecodeRepSaveCouponInfo)obj;
		System.out.println("state = "+de.getState());
	}
}
