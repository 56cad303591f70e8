/*
 * Checks media players: playTone argument checks; a tone sequence's duration and events; and a WAV
 * player from a stream through its states, media time, volume, looping and close. It also fetches
 * a WAV over HTTP from a local server, and checks that unsupported content is rejected and which
 * types and protocols are listed. Events collects listener callbacks under its own monitor, so a
 * test can wait, with a timeout, for some count of one event. wav builds silent WAVs of an exact
 * length with javax.sound.
 */
package javax.microedition.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Vector;

import javax.microedition.media.control.ToneControl;
import javax.microedition.media.control.VolumeControl;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class ManagerTest {

	/** Records a player's events as "event" or "event data". */
	static class Events implements PlayerListener {
		Vector events = new Vector();

		public synchronized void playerUpdate(Player player, String event, Object data) {
			events.addElement(event);
			// Listener calls may come on another thread, and notifyAll wakes a waitFor blocked on
			// the same monitor.
			notifyAll();
		}

		synchronized void waitFor(String event, int count) throws InterruptedException {
			// Waits at most 5 seconds. wait(50) releases the monitor so playerUpdate can add
			// events, and on timeout the assertion lists the events seen.
			long end = System.currentTimeMillis() + 5000;
			while (count(event) < count && System.currentTimeMillis() < end)
				wait(50);
			assertTrue(events + " lacks " + event, count(event) >= count);
		}

		int count(String event) {
			int n = 0;
			for (int i = 0; i < events.size(); i++)
				if (events.elementAt(i).equals(event))
					n++;
			return n;
		}
	}

	/** A WAV of silence, 8 kHz 16-bit mono, lasting the milliseconds given. */
	static byte[] wav(int millis) throws IOException {
		// 8000 Hz, 16-bit, mono, signed, little-endian.
		AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
		// 8 samples per millisecond at 2 bytes each: for 300 ms that is 4800 bytes, passed as 2400
		// frames.
		byte[] pcm = new byte[8 * millis * 2];
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, pcm.length / 2),
			AudioFileFormat.Type.WAVE, out);
		return out.toByteArray();
	}

	@Test
	public void playToneStartsANoteAndChecksItsArguments() throws Exception {
		Manager.playTone(69, 300, 80);
		try {
			// Notes must lie in 0 to 127, so 128 is rejected.
			Manager.playTone(128, 300, 80);
			fail();
		} catch (IllegalArgumentException e) {
		}
		try {
			// A duration of 0 is rejected.
			Manager.playTone(60, 0, 80);
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	/**
	 * Tempo 15 means 60 beats a minute, and resolution 40 makes a unit 100 ms. The block is 2 + 1
	 * units, or 300 ms. The whole sequence plays the block, the repeated note (3 x 100 ms),
	 * silence (200 ms) and the block again: 1100 ms.
	 */
	static final byte[] SEQUENCE = {
		ToneControl.VERSION, 1, ToneControl.TEMPO, 15, ToneControl.RESOLUTION, 40,
		ToneControl.BLOCK_START, 0, ToneControl.C4, 2, 62, 1, ToneControl.BLOCK_END, 0,
		ToneControl.SET_VOLUME, 50, ToneControl.PLAY_BLOCK, 0,
		ToneControl.REPEAT, 3, 64, 1, ToneControl.SILENCE, 2, ToneControl.PLAY_BLOCK, 0};

	@Test
	public void toneSequencePlaysForItsNotes() throws Exception {
		Player player = Manager.createPlayer(Manager.TONE_DEVICE_LOCATOR);
		Events events = new Events();
		player.addPlayerListener(events);
		player.realize();
		((ToneControl) player.getControl("ToneControl")).setSequence(SEQUENCE);
		player.prefetch();
		// Durations are in microseconds, so 1100 ms gives 1100000.
		assertEquals(1100000, player.getDuration());
		assertEquals("audio/x-tone-seq", player.getContentType());
		long start = System.currentTimeMillis();
		player.start();
		events.waitFor(PlayerListener.END_OF_MEDIA, 1);
		// start returns at once, and END_OF_MEDIA may come only after the full 1100 ms.
		assertTrue(System.currentTimeMillis() - start >= 1000);
		// At end of media the player falls back to PREFETCHED.
		assertEquals(Player.PREFETCHED, player.getState());
		try {
			((ToneControl) player.getControl("ToneControl")).setSequence(SEQUENCE);
			fail();
		} catch (IllegalStateException e) {
		}
		player.close();
		events.waitFor(PlayerListener.CLOSED, 1);
		assertEquals("[started, endOfMedia, closed]", events.events.toString());
	}

	@Test
	public void wavePlayerFromAStream() throws Exception {
		// With a null content type, the type comes from the data itself.
		Player player = Manager.createPlayer(new ByteArrayInputStream(wav(300)), null);
		Events events = new Events();
		player.addPlayerListener(events);
		assertEquals(Player.UNREALIZED, player.getState());
		player.realize();
		assertEquals(Player.REALIZED, player.getState());
		player.prefetch();
		assertEquals(300000, player.getDuration());
		VolumeControl volume = (VolumeControl) player.getControl("VolumeControl");
		// The player itself serves as its VolumeControl.
		assertSame(player, volume);
		player.start();
		assertEquals(Player.STARTED, player.getState());
		Thread.sleep(100);
		long time = player.getMediaTime();
		// After a 100 ms sleep, the media time (in microseconds) must be past 50 ms and short of
		// the full 300 ms.
		assertTrue("" + time, time >= 50000 && time < 300000);
		assertEquals(40, volume.setLevel(40));
		// setLevel returns the level actually set, clamped to at most 100.
		assertEquals(100, volume.setLevel(150));
		volume.setMute(true);
		assertTrue(volume.isMuted());
		player.stop();
		assertEquals(Player.PREFETCHED, player.getState());
		long stoppedAt = player.getMediaTime();
		assertTrue(stoppedAt >= time);

		player.setMediaTime(0);
		// Two loops of 300 ms each send END_OF_MEDIA twice and take about 600 ms, checked as at
		// least 550.
		player.setLoopCount(2);
		long start = System.currentTimeMillis();
		player.start();
		events.waitFor(PlayerListener.END_OF_MEDIA, 2);
		assertTrue(System.currentTimeMillis() - start >= 550);
		player.close();
		events.waitFor(PlayerListener.CLOSED, 1);
		assertEquals("[started, volumeChanged, volumeChanged, stopped, started, endOfMedia, endOfMedia, closed]",
			events.events.toString());
		try {
			// A closed player cannot start again.
			player.start();
			fail();
		} catch (IllegalStateException e) {
		}
	}

	@Test
	public void wavePlayerFromAnHttpLocator() throws Exception {
		final byte[] sound = wav(200);
		// Port 0 makes the system pick a free port, read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				exchange.getResponseHeaders().set("Content-Type", "audio/x-wav");
				// The body length is declared up front, matching the single write below.
				exchange.sendResponseHeaders(200, sound.length);
				exchange.getResponseBody().write(sound);
				exchange.close();
			}
		});
		server.start();
		try {
			Player player = Manager.createPlayer("http://127.0.0.1:" + server.getAddress().getPort() + "/beep");
			player.prefetch();
			// 200 ms gives 200000 microseconds, and the content type comes from the response
			// header.
			assertEquals(200000, player.getDuration());
			assertEquals("audio/x-wav", player.getContentType());
			player.close();
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void unsupportedContentAndCapabilities() throws Exception {
		try {
			// Data that is not a WAV is rejected already in createPlayer.
			Manager.createPlayer(new ByteArrayInputStream("ID3 this is no wave".getBytes()), null);
			fail();
		} catch (MediaException e) {
		}
		try {
			// WAV data declared as audio/mpeg is rejected, because that type is not supported.
			Manager.createPlayer(new ByteArrayInputStream(wav(10)), "audio/mpeg");
			fail();
		} catch (MediaException e) {
		}
		// The header alone lets createPlayer succeed; the damaged body fails only when prefetch
		// parses it.
		Player broken = Manager.createPlayer(new ByteArrayInputStream("RIFF....WAVEjunk".getBytes()), null);
		try {
			broken.prefetch();
			fail();
		} catch (MediaException e) {
		}
		// null lists every type. The device protocol gives only tone sequences, and an upper-case
		// HTTP is expected to match.
		assertArrayEquals(new String[] {"audio/x-wav", "audio/x-tone-seq"}, Manager.getSupportedContentTypes(null));
		assertArrayEquals(new String[] {"audio/x-tone-seq"}, Manager.getSupportedContentTypes("device"));
		assertArrayEquals(new String[] {"audio/x-wav"}, Manager.getSupportedContentTypes("HTTP"));
		assertArrayEquals(new String[] {"http", "https"}, Manager.getSupportedProtocols("audio/x-wav"));
		// An unsupported type lists no protocols and gives an empty array, not null.
		assertEquals(0, Manager.getSupportedProtocols("video/mpeg").length);
	}
}
