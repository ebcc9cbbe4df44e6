/*
 * Runs SendThread on the test thread against the billing server Servers.start brings up, and
 * Billing against a port where nothing listens. Each test reads the status handed to the callback
 * through the static got.
 */
package com.welvalin.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Servers;

public class BillingTest {
	static int got;

	@BeforeClass
	public static void servers() throws IOException {
		Servers.start();
	}

	static int send(byte isBilling) {
		SendThread t = new SendThread(1);
		t.setIsBilling(isBilling);
		t.setPhone("13800138000");
		t.setBack(s -> got = s);
		// run is called directly, not start, so the callback has set got before send returns.
		t.run();
		return got;
	}

	@Test
	public void freeIsAnsweredZeroAndChargeRefused() {
		assertEquals(0, send((byte) 0));
		assertNotEquals(0, send((byte) 1));
	}

	@Test
	public void unreachableServerHandsBackNonZero() throws IOException {
		int port;
		// The socket is opened only to get a free port and is closed at once, so nothing listens
		// there.
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = s.getLocalPort();
		}
		// Reset first, so a non-zero value can only come from the callback.
		got = 0;
		new Billing(s -> got = s, "127.0.0.1", port).Send(new BillingObject());
		assertNotEquals(0, got);
	}
}
