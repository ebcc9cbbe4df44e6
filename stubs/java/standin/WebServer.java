package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;

// Stand-in for www.appsite.example (port 80) and stats.example:8888: serves the files of stubs/www
// by URL path and prints the gzip JSON events posted to /useractive, refusing those with no appId.
public class WebServer {
	static void start() throws IOException {
		for (int port : new int[] { 80, 8888 }) {
			HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			h.createContext("/", WebServer::file);
			h.createContext("/useractive", WebServer::event);
			h.start();
		}
	}

	static void file(HttpExchange x) throws IOException {
		byte[] b = Files.readAllBytes(Path.of("stubs/www", x.getRequestURI().getPath()));
		x.sendResponseHeaders(200, b.length);
		x.getResponseBody().write(b);
		x.close();
	}

	// An upload that names no app is refused
	static void event(HttpExchange x) throws IOException {
		String json = new String(new GZIPInputStream(x.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8);
		System.out.println("event: " + json);
		x.sendResponseHeaders(json.contains("\"appId\":") ? 200 : 400, -1);
		x.close();
	}
}
