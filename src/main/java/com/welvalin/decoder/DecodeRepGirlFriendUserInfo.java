/*
 * Decodes a user-info reply in a fixed order: userid, nickname and icon, each a signed 16-bit byte
 * count followed by that many GBK bytes, then three 32-bit ints for point, times and rank. Each
 * read moves the buffer position forward, so every field starts where the previous one ended. The
 * getters return meaningful values only after decode.
 */
package com.welvalin.decoder;

import java.nio.ByteBuffer;

public class DecodeRepGirlFriendUserInfo implements Decoder {

	private String usernickname;
	private String usericon;
	private String userid;
	private int point;
	private int times;
	private int rank;

	public String getUserid() {
		return userid;
	}

	public String getUsernickname() {
		return usernickname;
	}

	public String getUsericon() {
		return usericon;
	}

	public int getPoint() {
		return point;
	}

	public int getTimes() {
		return times;
	}

	public int getRank() {
		return rank;
	}

	@Override
	public void decode(ByteBuffer buf) {
		// A count of 0 gives an empty string.
		int userid_size = buf.getShort();
		byte userid_byte[] = new byte[userid_size];
		buf.get(userid_byte);
		try {
			userid = new String(userid_byte, "GBK");
		} catch (Exception e) {
			userid = new String(userid_byte);
		}
		int usernickname_size = buf.getShort();
		byte usernickname_byte[] = new byte[usernickname_size];
		buf.get(usernickname_byte);
		try {
			usernickname = new String(usernickname_byte, "GBK");
		} catch (Exception e) {
			usernickname = new String(usernickname_byte);
		}
		int usericon_size = buf.getShort();
		byte usericon_byte[] = new byte[usericon_size];
		buf.get(usericon_byte);
		try {
			usericon = new String(usericon_byte, "GBK");
		} catch (Exception e) {
			usericon = new String(usericon_byte);
		}
		point = buf.getInt();
		times = buf.getInt();
		rank = buf.getInt();
	}

}
