package com.ibm.ive.microedition.media;

import java.util.Vector;

import javax.microedition.media.PlayerListener;

/**
 * Keeps the players that are open, and delivers their events to their listeners, one at a time
 * and in the order they were posted, on an event thread of its own. The device reports through it
 * when a player has started, stopped or reached the end of its media.
 */
public class MediaManager {

	private static Vector gPlayers = new Vector();

	/**
	 * Events waiting for delivery: the player, the event and its data, in turn.
	 */
	private static Vector gEvents = new Vector();

	private static Thread gEventThread;

	public static void registerPlayer(PlayerPeer player) {
		gPlayers.addElement(player);
	}

	public static void unregisterPlayer(PlayerPeer player) {
		gPlayers.removeElement(player);
	}

	/**
	 * Posts an event whose data is the player's VolumeControl.
	 */
	public static void postEventVolumeControl(PlayerPeer player, String event) {
		postEvent(player, event, player);
	}

	public static void postEventNull(PlayerPeer player, String event) {
		postEvent(player, event, null);
	}

	/**
	 * The device has started the player at this media time: it is STARTED, and the start() that
	 * waits for it goes on.
	 */
	public static void started(PlayerPeer player, int mediaTime) {
		player.fState = PlayerPeer.STARTED;
		Object startedEvent = player.fStartedEvent;
		synchronized (startedEvent) {
			startedEvent.notifyAll();
		}
		postEvent(player, PlayerListener.STARTED, new Long(mediaTime * 1000L));
	}

	/**
	 * The device has stopped the player at this media time.
	 */
	public static void stopped(PlayerPeer player, int mediaTime) {
		player.fState = PlayerPeer.PREFETCHED;
		postEvent(player, PlayerListener.STOPPED, new Long(mediaTime * 1000L));
	}

	/**
	 * The player has reached the end of its media; after the last loop it is PREFETCHED again.
	 */
	public static void endOfMedia(PlayerPeer player, int mediaTime, boolean lastLoop) {
		if (lastLoop)
			player.fState = PlayerPeer.PREFETCHED;
		postEvent(player, PlayerListener.END_OF_MEDIA, new Long(mediaTime * 1000L));
	}

	private static void postEvent(PlayerPeer player, String event, Object data) {
		synchronized (gEvents) {
			gEvents.addElement(player);
			gEvents.addElement(event);
			gEvents.addElement(data);
			if (gEventThread == null) {
				gEventThread = new Thread("MediaManager") {
					public void run() {
						deliverEvents();
					}
				};
				gEventThread.setDaemon(true);
				gEventThread.start();
			}
			gEvents.notifyAll();
		}
	}

	static void deliverEvents() {
		while (true) {
			PlayerPeer player;
			String event;
			Object data;
			synchronized (gEvents) {
				while (gEvents.isEmpty()) {
					try {
						gEvents.wait();
					} catch (InterruptedException e) {
					}
				}
				player = (PlayerPeer) gEvents.elementAt(0);
				event = (String) gEvents.elementAt(1);
				data = gEvents.elementAt(2);
				for (int i = 0; i < 3; i++)
					gEvents.removeElementAt(0);
			}
			Object[] listeners = new Object[player.fListeners.size()];
			player.fListeners.copyInto(listeners);
			for (int i = 0; i < listeners.length; i++) {
				try {
					((PlayerListener) listeners[i]).playerUpdate(player, event, data);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
