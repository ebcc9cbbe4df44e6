package com.welvalin.decoder;

import java.nio.ByteBuffer;

public class DecoderFactory {

	/**
	 * Never returns null, and each call creates a new decoder.
	 */
	public static Decoder getDecoder(short cmd) {
		Decoder decoder;
		switch (cmd) {
		case (short) 0xE04:
			decoder = new DecodeRepGirlFriendUserInfo();
			break;
		case (short) 0xD07:
			decoder = new DecodeRepZhaonvyouUpdateApp();
			break;
		case (short) 0x816:
			decoder = new DecodeRepHszCouponNo();
			break;
		case (short) 0x815:
			decoder = new DecodeRepSaveCouponInfo();
			break;
		case (short) 0x814:
			decoder = new DecodeRepSendContactInfo();
			break;

		default:
			// Unknown commands get a decoder that reads nothing, leaving the buffer position
			// unchanged.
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
