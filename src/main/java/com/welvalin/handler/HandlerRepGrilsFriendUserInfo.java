/*
 * Handles replies with command Value.REP_GirlFriendUSERINFO. It logs the decoded point, times and
 * rank, then writes a combined level score and the rank into shared state.
 */
package com.welvalin.handler;

import assetsandvalue.state;

import com.welvalin.Value;
import com.welvalin.decoder.DecodeRepGirlFriendUserInfo;

/***
 * 获取女友的资料 回复
 */
public class HandlerRepGrilsFriendUserInfo implements Handler {

	@Override
	public boolean canHandle(short cmd) {
		return cmd == Value.REP_GirlFriendUSERINFO;
	}

	@Override
	public void handle(Object obj) {
		// The cast assumes IOSession passes the decoder built for this command. Any other object
		// throws ClassCastException.
		DecodeRepGirlFriendUserInfo de = (DecodeRepGirlFriendUserInfo)obj;
		System.out.println("de.getPoint = "+de.getPoint()+"de.getTimes = "+de.getTimes());
		System.out.println("de.getRank = "+de.getRank());
		state.levelScore = de.getPoint() + de.getTimes();
		state.rankNum = de.getRank();
	}
	
}
