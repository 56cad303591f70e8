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
import java.util.jar.JarEntry;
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
	 * This program's class path as a user has it, without the test classes: a suite launched
	 * from it finds SuiteMidlet in the suite's JAR alone.
	 */
	public static String programClassPath() {
		File testClasses = new File(Suite.class.getProtectionDomain().getCodeSource().getLocation().getPath());
		String[] entries = System.getProperty("java.class.path").split(File.pathSeparator);
		StringBuffer path = new StringBuffer();
		for (int i = 0; i < entries.length; i++)
			if (!new File(entries[i]).equals(testClasses))
				path.append(path.length() == 0 ? "" : File.pathSeparator).append(entries[i]);
		return path.toString();
	}

	/**
	 * Writes file.jar, holding SuiteMidlet, and file.jad of a suite of it; the JAD names the JAR
	 * relative to itself and ends with the extra lines.
	 */
	public static File write(File dir, String file, String name, String version, String extra) throws IOException {
		String attributes = "MIDlet-Name: " + name + "\nMIDlet-Vendor: Tests\nMIDlet-Version: " + version
			+ "\nMIDlet-1: " + name + ", , com.ibm.ive.midp.ams.SuiteMidlet\nMicroEdition-Profile: MIDP-2.0\n"
			+ "MicroEdition-Configuration: CLDC-1.1\n";
		dir.mkdirs();
		File jar = new File(dir, file + ".jar");
		Manifest manifest = new Manifest(new ByteArrayInputStream(("Manifest-Version: 1.0\n" + attributes).getBytes()));
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest);
		String midlet = SuiteMidlet.class.getName().replace('.', '/') + ".class";
		out.putNextEntry(new JarEntry(midlet));
		out.write(read(SuiteMidlet.class.getResourceAsStream("/" + midlet)));
		out.close();
		File jad = new File(dir, file + ".jad");
		OutputStream text = new FileOutputStream(jad);
		text.write((attributes + "MIDlet-Jar-URL: " + jar.getName() + "\nMIDlet-Jar-Size: " + jar.length() + "\n" + extra)
			.getBytes());
		text.close();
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
