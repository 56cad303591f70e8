package com.ibm.ive.midp.ams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.Vector;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Writes the MIDlet suites that the tests install, and serves them over HTTP on 127.0.0.1.
 */
public class Suite implements HttpHandler {

	/** The requests served, as "GET /path" or "POST /path body". */
	public final Vector requests = new Vector();

	/** The file that asks for the user "user" and the password "secret", if any. */
	public String protectedFile;

	/** Whether each file is served once only, then not found. */
	public boolean once;

	public final File root;

	final HttpServer server;

	public Suite(File root) throws IOException {
		this.root = root;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public String url(String file) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + file;
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * Writes file.jar and file.jad of a suite of SuiteMidlet; the JAD names the JAR relative to
	 * itself and ends with the extra lines.
	 */
	public static File write(File dir, String file, String name, String version, String extra) throws IOException {
		String attributes = "MIDlet-Name: " + name + "\nMIDlet-Vendor: Tests\nMIDlet-Version: " + version
			+ "\nMIDlet-1: " + name + ", , com.ibm.ive.midp.ams.SuiteMidlet\nMicroEdition-Profile: MIDP-2.0\n"
			+ "MicroEdition-Configuration: CLDC-1.1\n";
		dir.mkdirs();
		File jar = new File(dir, file + ".jar");
		Manifest manifest = new Manifest(new ByteArrayInputStream(("Manifest-Version: 1.0\n" + attributes).getBytes()));
		new JarOutputStream(new FileOutputStream(jar), manifest).close();
		File jad = new File(dir, file + ".jad");
		OutputStream out = new FileOutputStream(jad);
		out.write((attributes + "MIDlet-Jar-URL: " + jar.getName() + "\nMIDlet-Jar-Size: " + jar.length() + "\n" + extra)
			.getBytes());
		out.close();
		return jad;
	}

	public static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int count;
		while ((count = in.read(buffer)) != -1)
			bytes.write(buffer, 0, count);
		in.close();
		return bytes.toByteArray();
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String request = exchange.getRequestMethod() + " " + path;
		byte[] body = read(exchange.getRequestBody());
		requests.addElement(body.length == 0 ? request : request + " " + new String(body));
		File file = new File(root, path);
		String authorization = "Basic " + Base64.getEncoder().encodeToString("user:secret".getBytes());
		if (path.equals("/" + protectedFile) && !authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
			exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"suites\"");
			exchange.sendResponseHeaders(401, -1);
		} else if (exchange.getRequestMethod().equals("POST")) {
			exchange.sendResponseHeaders(200, -1);
		} else if (!file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			byte[] content = read(new FileInputStream(file));
			if (once)
				file.delete();
			exchange.sendResponseHeaders(200, content.length);
			exchange.getResponseBody().write(content);
		}
		exchange.close();
	}
}
