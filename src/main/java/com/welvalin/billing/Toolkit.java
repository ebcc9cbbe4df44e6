/*
 * Static helpers for the billing wire format: little-endian packing and unpacking of long, int and
 * short values at an offset, fixed-width GBK string writes, zero-terminated string reads, and MD5
 * hashing to lowercase hex.
 */
package com.welvalin.billing;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Toolkit {

	/**
	 * Default charset for string and MD5 encoding; the string methods fall back to the platform
	 * charset if GBK is unsupported.
	 */
	private static final String NORMOR_CHARSET = "GBK";

	// long num 占8个字节, 从 start 开始存入 byte[] b
	public static final void longToByte(byte[] b, long num, int start) {
		// The least significant byte goes to b[start] and the most significant to b[start+7]; the
		// caller must leave 8 bytes free.
		b[start + 7] = (byte) (num >> 56);
		b[start + 6] = (byte) (num >> 48);
		b[start + 5] = (byte) (num >> 40);
		b[start + 4] = (byte) (num >> 32);
		b[start + 3] = (byte) (num >> 24);
		b[start + 2] = (byte) (num >> 16);
		b[start + 1] = (byte) (num >> 8);
		b[start] = (byte) (num & 0xff);
	}

	public static final long byteToLong(byte[] b, int start) {
		// Reads from the highest byte down, OR-ing each masked byte in and shifting left by 8; the
		// 0xff mask keeps the sign bits of negative bytes out.
		long num = ((b[start + 7] & 0xff) << 8);
		num = ((b[start + 6] & 0xff) | num) << 8;
		num = ((b[start + 5] & 0xff) | num) << 8;
		num = ((b[start + 4] & 0xff) | num) << 8;
		num = ((b[start + 3] & 0xff) | num) << 8;
		num = ((b[start + 2] & 0xff) | num) << 8;
		num = ((b[start + 1] & 0xff) | num) << 8;
		num |= (b[start] & 0xff);
		return num;
	}

	// 将 int num 转化为 4byte 的数组, 从 start 开始存入 b
	public static final void intToByte(byte[] b, int num, int start) {
		b[start + 3] = (byte) (num >> 24);
		b[start + 2] = (byte) (num >> 16);
		b[start + 1] = (byte) (num >> 8);
		b[start] = (byte) (num & 0xff);
	}

	public static final int byteToInt(byte[] b, int start) {
		// Inverse of intToByte: the bytes {0x34, 0x12, 0, 0} give 0x1234.
		int num = ((b[start + 3] & 0xff) << 8);
		num = ((b[start + 2] & 0xff) | num) << 8;
		num = ((b[start + 1] & 0xff) | num) << 8;
		num |= (b[start] & 0xff);
		return num;
	}

	// 将short 转化为2byte的数组,存入b
	public static final void shortToByte(byte[] b, short num, int start) {
		// Little-endian: 0x1234 puts 0x34 at start and 0x12 at start+1.
		b[start + 1] = (byte) (num >> 8);
		b[start] = (byte) (num & 0xff);
	}

	public static final short byteToShort(byte[] b, int start) {
		int num = 0;
		num |= ((b[start + 1] & 0xff) << 8);
		num |= (b[start] & 0xff);
		// The cast to short brings back the sign, so the bytes {0xff, 0xff} give -1.
		return (short) num;

	}

	public static final String md5(String csinput, String charset) {

		return byteArrayToHexString(getMD5Bytes(csinput, charset));
	}

	public static final String md5(String csinput) {

		return md5(csinput, NORMOR_CHARSET);

	}

	/**
	 * Prints the stack trace and returns null when MD5 or the charset is unavailable.
	 */
	public static final byte[] getMD5Bytes(String csinput, String charset) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			return md.digest(csinput.getBytes(charset));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return null;
	}

	public static final byte[] getMD5Bytes(String csinput) {
		return getMD5Bytes(csinput, NORMOR_CHARSET);

	}

	private static final char[] hexDigits = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * Expects a 16-byte MD5 digest and writes two lowercase hex digits per byte, high nibble
	 * first; byte -1 becomes 255, which gives "ff".
	 */
	public static String byteArrayToHexString(byte[] b) {
		char[] result = new char[32];
		for (int i = 0; i < 16; i++) {
			int n = b[i];
			if (n < 0)
				n = 256 + n;
			int d1 = n >> 4;
			int d2 = n & 0xf;
			result[(i << 1)] = hexDigits[d1];
			result[(i << 1) + 1] = hexDigits[d2];
		}
		return new String(result);
	}

	/**
	 * Copies at most length bytes of the encoded string into b at start and leaves the rest of the
	 * slot as it was. A null or empty string writes nothing. Truncation counts bytes, not
	 * characters.
	 */
	public static final void fixString(String s, byte[] b, int start, int length) {
		if (s == null || s.length() == 0)
			return;

		byte[] sb = null;
		try {
			sb = s.getBytes(NORMOR_CHARSET);
		} catch (UnsupportedEncodingException e) {
			sb = s.getBytes();
		}

		int len = sb.length;
		if (len > length) {
			len = length;
		}
		System.arraycopy(sb, 0, b, start, len);
	}

	public static final String getString(byte[] pg, int offset, int length) {
		return getString(pg, offset, length, NORMOR_CHARSET);
	}

	public static final String getString(byte[] pg, int offset, int length,
			String charset) {
		// Scans at most length bytes and stops at the first zero byte, which matches the zero
		// padding left by fixString. It returns null when the first byte is zero or length is 0.
		int i = 0;
		while (i < length && pg[offset + i] != 0x00)
			i++;
		String s;
		try {
			if (i == 0)
				s = null;
			else
				s = new String(pg, offset, i, charset);
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
			s = new String(pg, offset, i);
		}
		return s;
	}
}
