package com.ibm.ive.microedition.media;

import java.io.ByteArrayInputStream;
import java.util.Hashtable;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * Stand-in for the device's audio. There is no sound device here, so a player plays silently for
 * as long as its data lasts: a WAV for the duration its header gives, a compiled tone sequence for
 * the sum of its note lengths. Start, stop and end of media are reported to MediaManager, as the
 * device would.
 */
public class OS {

	/** The players by handle. */
	private static Hashtable gPlayers = new Hashtable();
	private static int gNextHandle = 1;

	/** A player of the device. */
	static class DevicePlayer {
		PlayerPeer peer;
		Object data;
		int duration;
		int volume = 100;
		int position;
		boolean stopRequested;
		boolean playing;
	}

	public static boolean isWin32() {
		return false;
	}

	private static synchronized int create(PlayerPeer peer, Object data, int duration) {
		DevicePlayer player = new DevicePlayer();
		player.peer = peer;
		player.data = data;
		player.duration = duration;
		int handle = gNextHandle++;
		gPlayers.put(new Integer(handle), player);
		return handle;
	}

	private static DevicePlayer get(int handle) {
		return (DevicePlayer) gPlayers.get(new Integer(handle));
	}

	/**
	 * Plays from the position, in milliseconds, to the end, and then again from the start until
	 * the loops are done or the player is stopped.
	 */
	private static void playLooped(int handle, int from, int loops) {
		DevicePlayer player = get(handle);
		synchronized (player) {
			player.stopRequested = false;
			player.playing = true;
			player.position = Math.min(from, player.duration);
		}
		MediaManager.started(player.peer, player.position);
		long start = System.currentTimeMillis() - player.position;
		for (int loop = 1; loop <= loops; loop++) {
			synchronized (player) {
				while (!player.stopRequested && player.position < player.duration) {
					try {
						player.wait(Math.max(1, Math.min(10, player.duration - player.position)));
					} catch (InterruptedException e) {
					}
					player.position = (int) Math.min(player.duration, System.currentTimeMillis() - start);
				}
				if (player.stopRequested)
					break;
			}
			MediaManager.endOfMedia(player.peer, player.duration, loop == loops);
			start = System.currentTimeMillis();
			player.position = 0;
		}
		synchronized (player) {
			player.playing = false;
			player.notifyAll();
		}
	}

	/**
	 * Stops the playing and waits for it to end; returns the position in milliseconds.
	 */
	private static int stop(int handle) {
		DevicePlayer player = get(handle);
		synchronized (player) {
			player.stopRequested = true;
			player.notifyAll();
			while (player.playing) {
				try {
					player.wait();
				} catch (InterruptedException e) {
				}
			}
		}
		MediaManager.stopped(player.peer, player.position);
		return player.position;
	}

	private static synchronized void destroy(int handle) {
		gPlayers.remove(new Integer(handle));
	}

	/**
	 * A player of the WAV data; 0 if the data is not WAV audio.
	 */
	public static int WavePlayerCreate(PlayerPeerWave peer, byte[] data) {
		try {
			AudioInputStream audio = AudioSystem.getAudioInputStream(new ByteArrayInputStream(data));
			int duration = (int) (audio.getFrameLength() * 1000 / audio.getFormat().getFrameRate());
			return create(peer, data, duration);
		} catch (Exception e) {
			return 0;
		}
	}

	public static void WavePlayerDestroy(int handle) {
		destroy(handle);
	}

	public static int WavePlayerGetVolume(int handle) {
		return get(handle).volume;
	}

	public static void WavePlayerSetVolume(int handle, int level) {
		get(handle).volume = level;
	}

	public static byte[] WavePlayerGetData(int handle) {
		return (byte[]) get(handle).data;
	}

	public static int WavePlayerGetDuration(int handle) {
		return get(handle).duration;
	}

	public static int WavePlayerGetMediaTime(int handle) {
		return get(handle).position;
	}

	public static void WavePlayerPlayLooped(int handle, int from, int loops) {
		playLooped(handle, from, loops);
	}

	public static int WavePlayerStop(int handle) {
		return stop(handle);
	}

	/**
	 * A player of compiled tone data: per note a delay, a note-on, a length in milliseconds and a
	 * note-off.
	 */
	public static int MidiWinCePlayerCreate(PlayerPeerToneWinCE peer, int[] data) {
		int duration = 0;
		for (int i = 2; i < data.length; i += 4)
			duration += data[i];
		return create(peer, data, duration);
	}

	public static void MidiWinCePlayerDestroy(int handle) {
		destroy(handle);
	}

	public static int MidiWinCePlayerGetVolume(int handle) {
		return get(handle).volume;
	}

	public static void MidiWinCePlayerSetVolume(int handle, int level) {
		get(handle).volume = level;
	}

	public static int[] MidiWinCePlayerGetData(int handle) {
		return (int[]) get(handle).data;
	}

	public static void MidiWinCePlayerPlayLooped(int handle, int from, int loops) {
		playLooped(handle, from, loops);
	}

	public static int MidiWinCePlayerStop(int handle) {
		return stop(handle);
	}
}
