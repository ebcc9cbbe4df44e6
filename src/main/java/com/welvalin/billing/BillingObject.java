/*
 * Collects billing fields through setters and packs them into a fixed 85-byte record in
 * getPackage. SendThread fills one of these and passes it to Billing.Send.
 */
package com.welvalin.billing;

public class BillingObject {
	private byte version;
	private byte isBilling;
	private String phone;
	private String appID;
	private String appNO;
	private short BillingCode;
	private String name;

	public void setName(String name) {
		this.name = name;
	}

	public void setIsBilling(byte isBilling) {
		this.isBilling = isBilling;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public void setAppNO(String appNO) {
		this.appNO = appNO;
	}

	public void setBillingCode(short BillingCode) {
		this.BillingCode = BillingCode;
	}

	public byte[] getPackage() {
		version = 2;
		// Layout: version at 0, flag at 1, phone 2–20, appID 21–54, appNO 55–61, code 62–63 with
		// the low byte first, name 64–84. fixString copies only the string's bytes and cuts them
		// to the slot width, so any unused bytes stay zero from the new array.
		byte[] pg = new byte[85];
		int offset = 0;
		// version is set to 2 on every call, so any earlier value is overwritten.
		pg[offset++] = version;
		pg[offset++] = isBilling;
		Toolkit.fixString(phone, pg, offset, 19);
		offset += 19;
		Toolkit.fixString(appID, pg, offset, 34);
		offset += 34;
		Toolkit.fixString(appNO, pg, offset, 7);
		offset += 7;
		Toolkit.shortToByte(pg, BillingCode, offset);
		offset += 2;
		Toolkit.fixString(name, pg, offset, 21);
		return pg;
	}
}
