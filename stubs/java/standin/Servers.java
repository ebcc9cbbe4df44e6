package standin;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

// Stand-in starter: runs the game, billing and web server stand-ins on 127.0.0.1, from the project root.
public class Servers {
	interface Task {
		void run() throws Exception;
	}

	interface Conn {
		void serve(Socket s) throws Exception;
	}

	public static void main(String[] args) throws IOException {
		start();
	}

	// Safe to call again: a taken port means they already run (another class loader or process)
	public static void start() throws IOException {
		try {
			GameServer.start();
			BillingServer.start();
			WebServer.start();
		} catch (BindException e) {
			System.out.println("stand-ins already running");
		}
	}

	// Accepts on the port, one thread a connection
	static void listen(int port, Conn c) throws IOException {
		ServerSocket ss = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		spawn(() -> {
			for (;;) {
				Socket s = ss.accept();
				spawn(() -> c.serve(s));
			}
		});
	}

	static void spawn(Task t) {
		new Thread(() -> {
			try {
				t.run();
			} catch (Exception e) {
				System.out.println("stand-in: " + e);
			}
		}).start();
	}
}
