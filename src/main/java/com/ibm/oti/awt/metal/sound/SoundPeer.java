package com.ibm.oti.awt.metal.sound;

import com.ibm.oti.awt.metal.qt.OS;

/**
 * A Sound peer implementation.
 */
public class SoundPeer {

	/**
	 * Single shared instance; the constructor is private.
	 */
	private static SoundPeer default_ = 
		new SoundPeer();

	// Do not allow more than 1 sound to play at one time
	static Object soundSerializer_ = new Object();
	boolean looping_ = false;
	// Counts playback requests; a playback thread repeats only while it is the latest one
	volatile int generation_ = 0;

	private SoundPeer() {
	}

	public static SoundPeer getInstance() {
		return default_;
	}
	
	synchronized public void play(final String filename) {
		looping_ = false;
		play_sound(filename);
	}

	/**
	 * The new thread waits on soundSerializer_ until the previous playback thread has left its
	 * loop, so only one plays at a time.
	 */
	private void play_sound(final String filename) {
		// Stop the sound currently playing
		OS.a1328();
		final int gen = ++generation_;
		// Begin play in another thread
		new Thread() {
			public void run() {
				// only allow one thread to enter here
				synchronized(soundSerializer_) {
					// Repeats while looping_ is set and no newer playback has started. stop() clears
					// looping_, so the loop ends after the current play.
					do {
						OS.a1327(filename); 
					} while (looping_ && gen == generation_);
				}
			}
		}.start();
		Thread.yield();
	}

	synchronized public void loop(final String filename) {
		if (looping_) return; // don't needlessly reload the play thread
		looping_ = true;
		play_sound(filename);
	}
	
	synchronized public void stop() {
		looping_ = false;
		OS.a1328();
	}
	
}
