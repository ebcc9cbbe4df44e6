/*
 * Thread that fills a BillingObject through setters that pass values on to it. When started, it
 * builds a Billing from the callback, a host taken from the billing.host system property (or a
 * built-in default) and port 11113, and sends the object.
 */
package com.welvalin.billing;

public class SendThread extends Thread {
	private BillingObject o;
	private int ns;
	private Handler back;

	public SendThread(int np) {
		ns = np;
		o = new BillingObject();
	}

	public void run() {
		// back and the host property are read only here, so setBack and the property must be set
		// before start.
		Billing l = new Billing(back, System.getProperty("billing.host", "203.0.113.10"), 11113);
		l.Send(o);
	}

	public void setName1(String p) {
		o.setName(p);
	}

	public void setIsBilling(byte p) {
		o.setIsBilling(p);
	}

	public void setPhone(String p) {
		o.setPhone(p);
	}

	public void setAppID(String p) {
		o.setAppID(p);
	}

	public void setAppNO(String p) {
		o.setAppNO(p);
	}

	/**
	 * A copy is kept here so getBillingCode can return it, because BillingObject has no getter.
	 */
	private short BillingCode;

	public void setBillingCode(short p) {
		BillingCode = p;
		o.setBillingCode(p);
	}

	public short getBillingCode() {
		return BillingCode;
	}

	public int getNs() {
		return ns;
	}

	public void setNs(int ns) {
		this.ns = ns;
	}

	public Handler getBack() {
		return back;
	}

	public void setBack(Handler back) {
		this.back = back;
	}
}
