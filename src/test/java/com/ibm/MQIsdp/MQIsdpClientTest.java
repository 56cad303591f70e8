/*
 * Exercises ClientMQIsdp against real brokers: one shared broker is started before all tests and
 * stopped after them, and some tests start their own brokers. Handler queues each callback so a
 * test can wait for it with a timeout instead of sleeping. The tests cover publishing at each QoS,
 * unsubscribe, keepalive pings, wills, disconnect and reconnect, loss reporting, refused connects,
 * the MIDP socket class and the binary trace file.
 */
package com.ibm.MQIsdp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.ibm.MQIsdp.trace.MQeTraceToBinaryFile;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MQIsdpClientTest {

	static Broker broker;

	@BeforeClass
	public static void startBroker() throws Exception {
		broker = new Broker(true);
	}

	@AfterClass
	public static void stopBroker() {
		broker.stop();
	}

	/** Records what a client is told. */
	static class Handler implements MQIsdpAdvancedCallback {
		/**
		 * The client's callback thread adds to these queues and the test thread waits in poll
		 * until something arrives or the timeout passes.
		 */
		final BlockingQueue arrived = new LinkedBlockingQueue();
		final BlockingQueue published = new LinkedBlockingQueue();
		final BlockingQueue lost = new LinkedBlockingQueue();

		public void connectionLost() {
			lost.add("lost");
		}

		public void publishArrived(String topic, byte[] data, int qos, boolean retained) {
			// Arrivals are queued as "topic data qos", for example "t/echo hi1 1", so one
			// assertEquals checks all three.
			arrived.add(topic + " " + new String(data) + " " + qos);
		}

		public void published(int msgId) {
			published.add(new Integer(msgId));
		}
	}

	static ClientMQIsdp connect(String id, Handler handler, int port, int keepAlive) throws Exception {
		ClientMQIsdp client = new ClientMQIsdp("127.0.0.1", port);
		client.registerAdvancedHandler(handler);
		// The handler is registered before connect so no callback of the session is missed.
		client.connect(id, true, (short) keepAlive);
		return client;
	}

	@Test
	public void publishesAndReceivesAtEachQoS() throws Exception {
		Handler handler = new Handler();
		ClientMQIsdp client = connect("echo", handler, broker.port, 30);
		assertTrue(client.isConnected());
		// The broker grants QoS 2, returned as one byte per topic.
		assertArrayEquals(new byte[] {2}, client.subscribe(new String[] {"t/echo"}, new int[] {2}));
		for (int qos = 0; qos <= 2; qos++) {
			int id = client.publish("t/echo", ("hi" + qos).getBytes(), qos, false);
			assertEquals("t/echo hi" + qos + " " + qos, handler.arrived.poll(5, TimeUnit.SECONDS));
			// QoS 0 has no acknowledgement, so only for 1 and 2 must published report the id
			// publish returned, after which that id is no longer outstanding.
			if (qos > 0) {
				assertEquals(new Integer(id), handler.published.poll(5, TimeUnit.SECONDS));
				assertFalse(client.outstanding(id));
			}
		}
		// No further published callback came, for example none for the QoS 0 publish.
		assertTrue(handler.published.isEmpty());
		client.terminate();
	}

	@Test
	public void simpleHandlerReceivesAndUnsubscribeStopsDelivery() throws Exception {
		final BlockingQueue arrived = new LinkedBlockingQueue();
		ClientMQIsdp client = new ClientMQIsdp("127.0.0.1", broker.port);
		client.registerSimpleHandler(new MQIsdpSimpleCallback() {
			public void connectionLost() {
			}

			public void publishArrived(String topic, byte[] data, int qos, boolean retained) {
				arrived.add(new String(data));
			}
		});
		client.connect("simple", true, (short) 30);
		// Asking for QoS 5 gets 2 granted, and subscribe writes the granted value back into asked.
		int[] asked = {5};
		assertArrayEquals(new byte[] {2}, client.subscribe(new String[] {"t/simple"}, asked));
		assertEquals(2, asked[0]);
		client.publish("t/simple", "one".getBytes(), 1, false);
		assertEquals("one", arrived.poll(5, TimeUnit.SECONDS));
		client.unsubscribe(new String[] {"t/simple"});
		client.publish("t/simple", "two".getBytes(), 1, false);
		// The ping and the one-second poll give a delivered "two" time to arrive; null shows the
		// unsubscribe took effect.
		client.ping();
		assertNull(arrived.poll(1, TimeUnit.SECONDS));
		client.terminate();
	}

	@Test
	public void keepalivePingsHoldAnIdleConnection() throws Exception {
		Handler handler = new Handler();
		// With a keepAlive of 1 second, the 3.5 second idle sleep outlasts it several times, so
		// the connection stays up only through the client's pings.
		ClientMQIsdp client = connect("idle", handler, broker.port, 1);
		Thread.sleep(3500);
		assertTrue(client.isConnected());
		assertTrue(handler.lost.isEmpty());
		client.subscribe(new String[] {"t/idle"}, new int[] {0});
		client.publish("t/idle", "still".getBytes(), 0, false);
		assertEquals("t/idle still 0", handler.arrived.poll(5, TimeUnit.SECONDS));
		client.terminate();
	}

	@Test
	public void willIsPublishedWhenAClientGoesAway() throws Exception {
		Handler watcher = new Handler();
		ClientMQIsdp watch = connect("watcher", watcher, broker.port, 30);
		watch.subscribe(new String[] {"t/will"}, new int[] {1});
		ClientMQIsdp dying = new ClientMQIsdp("127.0.0.1", broker.port);
		// dying registers a will for t/will carrying "gone" at QoS 1, which the watcher should
		// then receive.
		dying.connect("dying", true, (short) 30, "t/will", 1, "gone", false);
		assertTrue(dying.isConnected());
		// A broker publishes a will only when a client leaves without a DISCONNECT, which is what
		// this test expects terminate(false) to do.
		dying.terminate(false);
		assertEquals("t/will gone 1", watcher.arrived.poll(5, TimeUnit.SECONDS));
		watch.terminate();
	}

	@Test
	public void disconnectAndTerminate() throws Exception {
		Handler handler = new Handler();
		ClientMQIsdp client = connect("leaving", handler, broker.port, 30);
		client.disconnect();
		assertFalse(client.isConnected());
		try {
			client.publish("t/x", "x".getBytes(), 0, false);
			fail();
		} catch (MQIsdpNotConnectedException e) {
		}
		client.connect("leaving", true, (short) 30);
		assertTrue(client.isConnected());
		client.terminate();
		assertFalse(client.isConnected());
		// Neither disconnect nor terminate counts as a lost connection.
		assertTrue(handler.lost.isEmpty());
	}

	@Test
	public void connectionLossIsReportedWhenTheBrokerStops() throws Exception {
		// A broker of its own, so stopping it leaves the shared one running for the other tests.
		Broker own = new Broker(true);
		Handler handler = new Handler();
		ClientMQIsdp client = connect("loser", handler, own.port, 1);
		own.stop();
		// keepAlive 1 lets the client notice the dead connection quickly; up to 10 seconds are
		// allowed.
		assertNotNull(handler.lost.poll(10, TimeUnit.SECONDS));
		assertFalse(client.isConnected());
		client.terminate();
	}

	@Test
	public void refusedConnectsGiveTheirExceptions() throws Exception {
		// This broker refuses anonymous clients, so connect throws MQIsdpNotConnectedException.
		Broker closed = new Broker(false);
		ClientMQIsdp client = new ClientMQIsdp("127.0.0.1", closed.port);
		long start = System.currentTimeMillis();
		try {
			client.connect("nobody", true, (short) 30);
			fail();
		} catch (MQIsdpNotConnectedException e) {
		}
		// Refused by its CONNACK, not timed out after the retry period.
		assertTrue(System.currentTimeMillis() - start < client.getRetry() * 1000);
		// Once the broker has stopped nothing listens on the port, so connect fails with an
		// IOException instead.
		closed.stop();
		try {
			client.connect("nobody", true, (short) 30);
			fail();
		} catch (IOException e) {
		}
		client.terminate();
	}

	@Test
	public void midpSocketCarriesTheProtocolThroughConnector() throws Exception {
		Handler handler = new Handler();
		ClientMQIsdp client = new ClientMQIsdp("127.0.0.1", broker.port);
		// setSocketClass is static, so finally sets it back to the J2SE socket class for the other
		// tests.
		MQIpdp.setSocketClass(com.ibm.MQIsdp.midp.MQIsdpMidpSocket.class);
		try {
			client.registerSimpleHandler(handler);
			client.connect("midp", true, (short) 30);
			client.subscribe(new String[] {"t/midp"}, new int[] {1});
			client.publish("t/midp", "over GCF".getBytes(), 1, false);
			assertEquals("t/midp over GCF 1", handler.arrived.poll(5, TimeUnit.SECONDS));
		} finally {
			MQIpdp.setSocketClass(com.ibm.MQIsdp.j2se.MQIsdpJ2SESocket.class);
			client.terminate();
		}
	}

	@Test
	public void traceRecordsTheClientsTracePointsToAFile() throws Exception {
		// The file is deleted before and after so only this test's records are read.
		File file = new File(MQeTraceToBinaryFile.FILE_NAME);
		file.delete();
		try {
			ClientMQIsdp client = new ClientMQIsdp("127.0.0.1", broker.port);
			client.startTrace();
			client.connect("traced", true, (short) 30);
			client.publish("t/trace", "x".getBytes(), 0, false);
			client.stopTrace();
			client.disconnect();
			client.terminate();
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			Vector points = new Vector();
			// Each record is a long time, a short trace point, a long and a UTF string; the time
			// must be within a minute of now.
			while (in.available() > 0) {
				long time = in.readLong();
				assertTrue(Math.abs(System.currentTimeMillis() - time) < 60000);
				points.addElement(new Short(in.readShort()));
				in.readLong();
				in.readUTF();
			}
			in.close();
			// points.toString() is the failure message, listing every point read.
			assertTrue(points.toString(), points.contains(new Short((short) -30002)));
			assertTrue(points.toString(), points.contains(new Short((short) -30007)));
			assertFalse(points.toString(), points.contains(new Short((short) -30005)));
		} finally {
			file.delete();
		}
	}
}
