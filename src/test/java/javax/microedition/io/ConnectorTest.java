/*
 * Drives Connector.open with file, HTTP, socket and malformed names against local peers. The peers
 * are a temp file, an in-process HttpServer on a free port, and a one-shot echo ServerSocket. The
 * tests check mode and parameter rules, headers and bodies, and which exception each bad name or
 * missing target raises.
 */
package javax.microedition.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class ConnectorTest {

	/**
	 * Reads byte by byte up to end of stream and closes the stream, so callers can pass a freshly
	 * opened stream straight in.
	 */
	static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) >= 0)
			out.write(c);
		in.close();
		return out.toString();
	}

	@Test
	public void fileConnectionsWriteAndRead() throws Exception {
		File file = new File(System.getProperty("java.io.tmpdir"), "connector-test/sub/data.txt");
		// The file and then its parent are deleted, so the first write has to create the missing
		// "sub" folder.
		file.delete();
		file.getParentFile().delete();
		OutputConnection out = (OutputConnection) Connector.open("file://" + file.getPath(), Connector.WRITE);
		DataOutputStream data = out.openDataOutputStream();
		data.write("first".getBytes());
		data.close();
		out.close();
		// With append=true and the default mode, writing adds after the existing "first".
		out = (OutputConnection) Connector.open("file:" + file.getPath() + ";append=true");
		out.openOutputStream().write(" second".getBytes());

		InputConnection in = (InputConnection) Connector.open("file:" + file.getPath(), Connector.READ);
		assertEquals("first second", read(in.openInputStream()));
		try {
			((OutputConnection) in).openOutputStream();
			fail();
		} catch (IOException e) {
		}
		in = (InputConnection) Connector.open("file:" + file.getPath() + ".missing");
		try {
			in.openInputStream();
			fail();
		} catch (ConnectionNotFoundException e) {
		}
		try {
			// An unknown parameter value is rejected at open time.
			Connector.open("file:" + file.getPath() + ";truncate=yes");
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void namesWithoutOrWithUnknownSchemes() throws Exception {
		try {
			// A name with no scheme is an IllegalArgumentException, while an unknown scheme is a
			// ConnectionNotFoundException.
			Connector.open("relative/app.jar");
			fail();
		} catch (IllegalArgumentException e) {
		}
		try {
			Connector.open("gopher://host/");
			fail();
		} catch (ConnectionNotFoundException e) {
		}
	}

	@Test
	public void httpGetPostAndNotFound() throws Exception {
		// The handler runs on the server's thread; the queue hands what was posted back to the
		// test thread.
		final BlockingQueue posted = new LinkedBlockingQueue();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				if (exchange.getRequestMethod().equals("POST"))
					posted.add(path + " " + exchange.getRequestHeaders().getFirst("X-Test") + " "
						+ read(exchange.getRequestBody()));
				byte[] body = ("you asked for " + path).getBytes();
				exchange.getResponseHeaders().set("Content-Type", "text/plain");
				exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			HttpConnection get = (HttpConnection) Connector.open(base + "/app.jad");
			assertEquals(HttpConnection.HTTP_OK, get.getResponseCode());
			assertEquals("text/plain", get.getType());
			// "you asked for " is 14 bytes and "/app.jad" is 8, so the length is 22.
			assertEquals(22, get.getLength());
			assertEquals("you asked for /app.jad", read(get.openInputStream()));
			get.close();

			HttpConnection post = (HttpConnection) Connector.open(base + "/notify");
			post.setRequestMethod(HttpConnection.POST);
			post.setRequestProperty("X-Test", "yes");
			OutputStream out = post.openDataOutputStream();
			out.write("900 Success".getBytes());
			out.close();
			// The poll waits up to 5 seconds for the server thread to record the POST.
			assertEquals("/notify yes 900 Success", posted.poll(5, TimeUnit.SECONDS));
			try {
				// Once the request has been sent, request properties can no longer be set.
				post.setRequestProperty("X-Late", "no");
				fail();
			} catch (IOException e) {
			}

			// A 404 still yields a connection; the status comes from getResponseCode and getURL
			// returns the name as opened.
			HttpConnection missing = (HttpConnection) Connector.open(base + "/missing", Connector.READ, true);
			assertEquals(HttpConnection.HTTP_NOT_FOUND, missing.getResponseCode());
			assertEquals(base + "/missing", missing.getURL());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void socketConnectionsTalkToAServer() throws Exception {
		final ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
		Thread echo = new Thread() {
			public void run() {
				try {
					Socket s = server.accept();
					DataInputStream in = new DataInputStream(s.getInputStream());
					// writeUTF and readUTF frame each string with a length prefix, so one read
					// gets the whole reply.
					new DataOutputStream(s.getOutputStream()).writeUTF("echo " + in.readUTF());
					s.close();
				} catch (IOException e) {
				}
			}
		};
		echo.start();
		StreamConnection c = (StreamConnection) Connector.open("socket://127.0.0.1:" + server.getLocalPort());
		c.openDataOutputStream().writeUTF("ping");
		assertEquals("echo ping", c.openDataInputStream().readUTF());
		c.close();
		server.close();
		try {
			// With the server socket closed, nothing listens on the port and open fails with
			// ConnectionNotFoundException.
			Connector.open("socket://127.0.0.1:" + server.getLocalPort());
			fail();
		} catch (ConnectionNotFoundException e) {
		}
	}
}
