package com.welvalin.handler;

import com.welvalin.decoder.DecodeRepSendContactInfo;

//业务：提交联系人信息
public class HandlerRepSendContactInfo implements Handler {

	@Override
	public boolean canHandle(short cmd) {
		// Compared in decimal; 2068 is 0x0814.
		return cmd==2068;
	}

	@Override
	public void handle(Object obj) {
		DecodeRepSendContactInfo d = (DecodeRepSendContactInfo)obj;
		// Only logs the reply state; nothing is stored.
		System.out.println("state = "+(int)d.getState());
	}

}
