package com.welvalin.handler;

import com.welvalin.decoder.DecodeRepSaveCouponInfo;

/***
 * 保存优惠券信息 回复
 */
public class HandlerRepSaveCouponInfo implements Handler {

	@Override
	public boolean canHandle(short cmd) {
		// Compared in decimal; 2069 is 0x0815.
		return cmd == 2069;
	}

	@Override
	public void handle(Object obj) {
		// Only logs the reply state; nothing is stored.
		DecodeRepSaveCouponInfo de = (DecodeRepSaveCouponInfo)obj;
		System.out.println("state = "+(int)de.getState());
	}
}
