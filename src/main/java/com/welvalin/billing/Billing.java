package com.welvalin.billing;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class Billing {
	private Handler back;
	private String host;
	private int port;

	public Billing(Handler back, String host, int port) {
		this.back = back;
		this.host = host;
		this.port = port;
	}

	/**
	 * Sends the 85-byte package and hands the server's status byte to back; -1 when the server
	 * can't be reached or sends nothing.
	 */
	public void Send(BillingObject o) {
		int state = -1;
		try (Socket s = new Socket()) {
			s.connect(new InetSocketAddress(host, port), 10000);
			s.setSoTimeout(10000);
			s.getOutputStream().write(o.getPackage());
			state = s.getInputStream().read();
		} catch (IOException e) {
			e.printStackTrace();
		}
		back.handle(state);
	}
}
