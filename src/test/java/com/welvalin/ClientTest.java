package com.welvalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import assetsandvalue.state;

import com.welvalin.decoder.DecodeRepHszCouponNo;
import com.welvalin.decoder.DecodeRepSaveCouponInfo;
import com.welvalin.decoder.DecodeRepSendContactInfo;
import com.welvalin.encoder.EncodeReqGirlFirendUserInfo;
import com.welvalin.encoder.EncodeReqHszCouponNo;
import com.welvalin.encoder.EncodeReqSaveCouponInfo;
import com.welvalin.encoder.EncodeReqSendContactInfo;
import com.welvalin.encoder.EncodeReqZhaonvyouUpdateApp;
import com.welvalin.handler.Handler;
import com.welvalin.handler.HandlerRepGrilsFriendUserInfo;
import com.welvalin.handler.HandlerRepHszCouponNo;
import com.welvalin.handler.HandlerRepSaveCouponInfo;
import com.welvalin.handler.HandlerRepSendContactInfo;
import com.welvalin.handler.HandlerRepZhaonvyouUpdateAPP;
import com.welvalin.io.IOSession;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Servers;

// Each test ends with the session's run finished, so the next can connect the singleton again.
// Robolectric for HandlerRepZhaonvyouUpdateAPP's Environment.
@RunWith(RobolectricTestRunner.class)
public class ClientTest {
	/**
	 * One singleton serves every test, so the handler list is cleared before each test and again
	 * after it.
	 */
	static IOSession io = IOSession.getIOSession();

	@BeforeClass
	public static void servers() throws IOException {
		Servers.start();
	}

	@After
	public void clearHandlers() {
		io.clearsessionlist();
	}

	@Test
	public void testRunPrintsTheReplyState() throws Exception {
		// A one-element array, because the anonymous handler cannot assign a local variable but
		// can store into the array.
		Thread[] session = new Thread[1];
		io.clearsessionlist();
		// Notes the session's thread and leaves the reply to TestRun's handler
		io.addHandler(new Handler() {
			public boolean canHandle(short cmd) {
				// canHandle runs on the session's read thread, so this records the thread to join
				// later. It returns false so the reply goes on to TestRun's own handler.
				session[0] = Thread.currentThread();
				return false;
			}

			public void handle(Object obj) {
			}
		});
		PrintStream out = System.out;
		ByteArrayOutputStream got = new ByteArrayOutputStream();
		System.setOut(new PrintStream(got, true));
		try {
			// main returns while the session runs on another thread. The loop waits up to 100 × 50
			// ms = 5 s for a reply to reach canHandle.
			TestRun.main(new String[0]);
			for (int i = 0; i < 100 && session[0] == null; i++)
				Thread.sleep(50);
			// close ends that thread's run so it can be joined, for at most 5 s.
			io.close();
			session[0].join(5000);
		} finally {
			System.setOut(out);
		}
		assertTrue(got.toString().contains("state = 0"));
	}

	@Test
	public void eachRequestGetsItsReplyHandled() throws Exception {
		List<Object> got = new ArrayList<>();
		io.clearsessionlist();
		// These stock handlers, whose handle is not overridden, store what they decode in
		// assetsandvalue.state, which the asserts read at the end.
		io.addHandler(new HandlerRepGrilsFriendUserInfo());
		io.addHandler(new HandlerRepZhaonvyouUpdateAPP());
		io.addHandler(new HandlerRepHszCouponNo());
		io.addHandler(new HandlerRepSaveCouponInfo() {
			public void handle(Object obj) {
				got.add(obj);
			}
		});
		// The last reply ends the run
		io.addHandler(new HandlerRepSendContactInfo() {
			public void handle(Object obj) {
				got.add(obj);
				io.close();
			}
		});
		io.connect("127.0.0.1", 11112);
		EncodeReqGirlFirendUserInfo user = new EncodeReqGirlFirendUserInfo();
		user.setUserid("13800138000");
		io.write(user);
		EncodeReqZhaonvyouUpdateApp app = new EncodeReqZhaonvyouUpdateApp();
		app.setVersion("1.0");
		app.setSalesname("ab");
		io.write(app);
		EncodeReqHszCouponNo hsz = new EncodeReqHszCouponNo();
		hsz.setHszNo("HSZ0001");
		io.write(hsz);
		EncodeReqSaveCouponInfo save = new EncodeReqSaveCouponInfo();
		save.setPhoneNo("13800138000");
		save.setCouponNo("CP20130001");
		save.setStandAmount("50");
		save.setBrand("brand");
		save.setProduct("product");
		save.setOSVersion("4.0");
		io.write(save);
		EncodeReqSendContactInfo contact = new EncodeReqSendContactInfo();
		contact.setUserid("13800138000");
		contact.setName("小美");
		contact.setPhoneno("13800138000");
		io.write(contact);
		io.run();
		io._close();
		// These values come from the servers' replies, written into state by the stock handlers.
		assertEquals(125, state.levelScore);
		assertEquals(42, state.rankNum);
		assertEquals(0, state.newappState);
		assertEquals("http://www.appsite.example/download/update.apk", state.appPath);
		assertEquals("CP20130001", state.HszCoupon);
		// got holds the coupon reply first and the contact reply second, the order in which their
		// handlers added them.
		assertEquals(0, ((DecodeRepSaveCouponInfo) got.get(0)).getState());
		assertEquals(0, ((DecodeRepSendContactInfo) got.get(1)).getState());
	}

	@Test
	public void contactInfoCarriesTheName() throws Exception {
		EncodeReqSendContactInfo contact = new EncodeReqSendContactInfo();
		contact.setUserid("u1");
		contact.setName("小美");
		contact.setPhoneno("13800138000");
		// Each string is read back with a short length prefix before it. If nothing follows the
		// three fields, the limit is 2 + 2 + (2+2) + (2+4) + (2+11) = 27.
		contact.encoder();
		ByteBuffer b = contact.getBuffer();
		// The first short is the whole packet's length, its header included, so it equals the
		// limit; each getShort also moves the position on.
		assertEquals(b.limit(), b.getShort());
		assertEquals(0x14, b.getShort());
		for (String field : new String[] { "u1", "小美", "13800138000" }) {
			byte[] s = new byte[b.getShort()];
			b.get(s);
			// GBK takes 2 bytes for each of these Chinese characters, so the prefix for "小美" is 4.
			assertEquals(field, new String(s, "GBK"));
		}
	}

	@Test
	public void aHandlerAddedWhileAReplyIsDispatchedLeavesTheSessionRunning() throws Exception {
		List<Object> got = new ArrayList<>();
		io.clearsessionlist();
		// While the read thread asks this handler, another thread adds one
		io.addHandler(new Handler() {
			public boolean canHandle(short cmd) {
				// The join makes the add finish before canHandle returns, so the list changes
				// while the read thread is still dispatching over it. The test passes only if the
				// session then goes on to the next handler's reply.
				Thread ui = new Thread(() -> io.addHandler(new HandlerRepHszCouponNo()));
				ui.start();
				try {
					ui.join();
				} catch (InterruptedException e) {
				}
				return false;
			}

			public void handle(Object obj) {
			}
		});
		io.addHandler(new HandlerRepGrilsFriendUserInfo() {
			public void handle(Object obj) {
				got.add(obj);
				io.close();
			}
		});
		io.connect("127.0.0.1", 11112);
		EncodeReqGirlFirendUserInfo user = new EncodeReqGirlFirendUserInfo();
		user.setUserid("13800138000");
		io.write(user);
		io.run();
		io._close();
		assertEquals(1, got.size());
	}

	@Test
	public void splitReplyIsReassembled() throws Exception {
		// 0x816 with "cash50" and "CP1", cut inside the header and inside the body
		byte[] p = { 17, 0, 0x16, 8, 6, 0, 'c', 'a', 's', 'h', '5', '0', 3, 0, 'C', 'P', '1' };
		// The chunks are 2, 7 and 8 bytes long. The first cut falls after the length field, 17, 0,
		// which matches p's 17 bytes. The second falls after "cas", so both the header and the
		// body must be joined across reads.
		List<Object> got = serve(Arrays.copyOfRange(p, 0, 2), Arrays.copyOfRange(p, 2, 9), Arrays.copyOfRange(p, 9, 17));
		assertEquals("CP1", ((DecodeRepHszCouponNo) got.get(0)).getHszCoupon());
	}

	/**
	 * Only a 4-byte header is sent. The length D0 07, read little-endian as the split test's 17, 0
	 * is, gives 0x07D0, and the handler receives an IOException rather than a reply.
	 */
	@Test
	public void wrongPacketLengthEndsTheSession() throws Exception {
		// 2000, more than the 1024-byte buffer holds
		assertTrue(serve(new byte[] { (byte) 0xD0, 7, 0x14, 8 }).get(0) instanceof IOException);
	}

	// Sends each chunk a moment apart to a session run on this thread, then hangs up; returns
	// what the handlers got (null for the hang-up, the IOException for an error)
	static List<Object> serve(byte[]... chunks) throws Exception {
		List<Object> got = new ArrayList<>();
		io.clearsessionlist();
		io.addHandler(new Handler() {
			public boolean canHandle(short cmd) {
				// Accepting every command lets the replies, the null for the hang-up and any
				// IOException all reach this one handler.
				return true;
			}

			public void handle(Object obj) {
				got.add(obj);
			}
		});
		// Port 0 picks a free port, with a backlog of 1, on loopback only. connect can return
		// before accept is called because the pending connection waits in the backlog.
		try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			io.connect("127.0.0.1", ss.getLocalPort());
			Socket s = ss.accept();
			// Sends on its own thread because run blocks this one. try (s) closes the socket after
			// the last chunk, and that hang-up ends run. The 200 ms gaps make each chunk likely to
			// arrive in a read of its own.
			new Thread(() -> {
				try (s) {
					for (byte[] c : chunks) {
						s.getOutputStream().write(c);
						Thread.sleep(200);
					}
				} catch (Exception e) {
				}
			}).start();
			// Blocks until the hang-up or an error; the server socket is closed when the try block
			// ends.
			io.run();
		}
		return got;
	}
}
