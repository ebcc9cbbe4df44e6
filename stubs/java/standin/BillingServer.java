package standin;

import com.welvalin.billing.Toolkit;

import java.io.IOException;
import java.net.Socket;

// Stand-in for the billing server: reads one 85-byte BillingObject package, prints it and answers
// one status byte, 0 for no charge and 1 (unpaid) for every charge.
public class BillingServer {
	static void start() throws IOException {
		Servers.listen(11113, BillingServer::serve);
	}

	static void serve(Socket s) throws IOException {
		byte[] p = s.getInputStream().readNBytes(85);
		System.out.println("billing: version " + p[0] + " isBilling " + p[1]
				+ " phone " + Toolkit.getString(p, 2, 19) + " appID " + Toolkit.getString(p, 21, 34)
				+ " appNO " + Toolkit.getString(p, 55, 7) + " code " + Toolkit.byteToShort(p, 62)
				+ " name " + Toolkit.getString(p, 64, 21));
		s.getOutputStream().write(p[1] == 0 ? 0 : 1);
		s.close();
	}
}
