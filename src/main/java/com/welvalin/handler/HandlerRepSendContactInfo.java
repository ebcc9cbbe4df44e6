/*
 * Handles the REP_SENDCONTACTINFO reply by printing the decoded state. The cast in handle relies
 * on IOSession passing the matching decoder.
 */
package com.welvalin.handler;

import com.welvalin.Value;
import com.welvalin.decoder.DecodeRepSendContactInfo;

//业务：提交联系人信息
public class HandlerRepSendContactInfo implements Handler {

	@Override
	public boolean canHandle(short cmd) {
		return cmd==Value.REP_SENDCONTACTINFO;
	}

	@Override
	public void handle(Object obj) {
		DecodeRepSendContactInfo d = (DecodeRepSendContactInfo)obj;
		System.out.println("state = "+d.getState());
	}

}
