/*
 * Maps a reply command code defined in Value to a new decoder instance. The caller must then call
 * decode on it to fill its fields before using the getters.
 */
package com.welvalin.decoder;

import com.welvalin.Value;

import java.nio.ByteBuffer;

public class DecoderFactory {

	public static Decoder getDecoder(short cmd) {
		Decoder decoder;
		switch (cmd) {
		case Value.REP_GirlFriendUSERINFO:
			decoder = new DecodeRepGirlFriendUserInfo();
			break;
		case Value.REP_ZhaonvyouUPDATEAPP:
			decoder = new DecodeRepZhaonvyouUpdateApp();
			break;
		case Value.REP_HSZCOUPONNO:
			decoder = new DecodeRepHszCouponNo();
			break;
		case Value.REP_SAVECOUPONINFO:
			decoder = new DecodeRepSaveCouponInfo();
			break;
		case Value.REP_SENDCONTACTINFO:
			decoder = new DecodeRepSendContactInfo();
			break;

		// Unknown codes get a decoder that reads nothing and leaves the buffer position unchanged,
		// so the result is never null.
		default:
			decoder = new Decoder() {
				@Override
				public void decode(ByteBuffer buf) {
					return;
				}
			};
			break;
		}
		return decoder;

	}
}
