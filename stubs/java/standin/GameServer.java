package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

// Stand-in for the game server: answers IOSession's requests (little-endian short length counting
// the 4-byte header, short cmd, body) from the data in stubs/gameserver.properties.
public class GameServer {
	static final Charset GBK = Charset.forName("GBK");
	static final Properties data = new Properties();

	static void start() throws IOException {
		data.load(Files.newBufferedReader(Path.of("stubs/gameserver.properties")));
		Servers.listen(11112, GameServer::serve);
	}

	static void serve(Socket s) throws IOException {
		DataInputStream in = new DataInputStream(s.getInputStream());
		OutputStream out = s.getOutputStream();
		for (;;) {
			byte[] p = new byte[4];
			in.readFully(p);
			ByteBuffer h = ByteBuffer.wrap(p).order(ByteOrder.LITTLE_ENDIAN);
			p = new byte[h.getShort() - 4];
			int cmd = h.getShort();
			in.readFully(p);
			ByteBuffer q = ByteBuffer.wrap(p).order(ByteOrder.LITTLE_ENDIAN);
			// The reply's body goes after room for its header
			ByteBuffer r = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN).position(4);
			switch (cmd) {
			case 0x609:
				String id = str(q);
				String[] u = data.getProperty("user." + id, ",,0,0,0").split(",", -1);
				put(put(put(r, id), u[0]), u[1]);
				r.putInt(Integer.parseInt(u[2])).putInt(Integer.parseInt(u[3])).putInt(Integer.parseInt(u[4]));
				cmd = 0xE04;
				break;
			case 0x607:
				String version = data.getProperty("version");
				put(r.put((byte) (str(q).compareTo(version) < 0 ? 0 : 1)), data.getProperty("apk"));
				cmd = 0xD07;
				break;
			case 0x16:
				String coupon = data.getProperty("hsz." + str(q), "");
				put(put(r, data.getProperty("coupon." + coupon, "")), coupon);
				cmd = 0x816;
				break;
			case 0x15:
				str(q);
				r.put((byte) (data.containsKey("coupon." + str(q)) ? 0 : 1));
				cmd = 0x815;
				break;
			case 0x14:
				r.put((byte) 0);
				cmd = 0x814;
				break;
			default:
				continue;
			}
			r.putShort(0, (short) r.position()).putShort(2, (short) cmd);
			out.write(r.array(), 0, r.position());
		}
	}

	static String str(ByteBuffer b) {
		byte[] s = new byte[b.getShort()];
		b.get(s);
		return new String(s, GBK);
	}

	static ByteBuffer put(ByteBuffer b, String s) {
		byte[] t = s.getBytes(GBK);
		return b.putShort((short) t.length).put(t);
	}
}
