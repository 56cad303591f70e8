package com.ibm.ive.microedition.media;

import com.ibm.ive.midp.MidpMsg;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.ContentConnection;
import javax.microedition.media.Control;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

/**
 * What the players share: their state, their data, their listeners and their volume. fHandle is
 * the device's player, 0 while there is none; fMediaTime is in milliseconds.
 */
public abstract class PlayerPeer implements Player, VolumeControl {

	protected int fHandle = 0;
	protected int fState = UNREALIZED;
	protected int fVolumeLevel = 100;
	protected int fMediaTime = 0;
	protected int fLoopCount = 1;
	protected boolean fVolumeMuted = false;
	protected boolean fExplicitlyStopped = false;
	protected boolean fReadingData = false;
	protected boolean fInterruptReadingData = false;
	/**
	 * start() waits on it until MediaManager reports the player started.
	 */
	protected Object fStartedEvent = new Object();
	/**
	 * Held by the thread that plays, so the device's player is not destroyed under it.
	 */
	protected Object fCloseMutex = new Object();
	protected byte[] fData;

	private InputStream fStream;
	private ContentConnection fConnection;
	private byte[] fHeader;
	Vector fListeners = new Vector();

	/**
	 * A player of the media in the stream, whose first bytes, already read, are the header.
	 */
	protected PlayerPeer(InputStream stream, byte[] header) {
		this(stream, null, null, header);
	}

	/**
	 * A player of the media at the locator, read from the stream of its connection.
	 */
	protected PlayerPeer(InputStream stream, ContentConnection connection, String locator, byte[] header) {
		fStream = stream;
		fConnection = connection;
		fHeader = header;
	}

	/**
	 * Checks that the operation may be done in the current state: nothing may be done once
	 * CLOSED, getControl (1) not while UNREALIZED, and setSequence (13) not once PREFETCHED or
	 * STARTED. The other operations are 3 deallocate, 4 getContentType, 5 getDuration, 6
	 * getMediaTime, 7 prefetch, 8 realize, 9 setLoopCount, 10 setMediaTime, 11 start, 12 stop.
	 *
	 * @exception IllegalStateException if it may not
	 */
	protected void validateOperation(int operation) {
		if (fState == CLOSED
				|| (operation == 1 && fState == UNREALIZED)
				|| (operation == 13 && (fState == PREFETCHED || fState == STARTED)))
			throw new IllegalStateException();
	}

	/**
	 * Reads the header and the rest of the stream into fData, and closes the stream and its
	 * connection.
	 *
	 * @return false if deallocate interrupted the read
	 * @exception IOException if the read fails or the media is larger than
	 *            Settings.getMaxMediaSize()
	 */
	protected boolean readData() throws IOException {
		fReadingData = true;
		fInterruptReadingData = false;
		try {
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			if (fHeader != null)
				data.write(fHeader, 0, fHeader.length);
			byte[] buffer = new byte[4096];
			int count;
			while (!fInterruptReadingData && (count = fStream.read(buffer)) > 0) {
				data.write(buffer, 0, count);
				if (data.size() > Settings.getMaxMediaSize())
					throw new IOException(MidpMsg.getString("PlayerPeer.readData.IOException",
							new Integer(Settings.getMaxMediaSize())));
			}
			if (fInterruptReadingData)
				return false;
			fData = data.toByteArray();
			fStream.close();
			if (fConnection != null)
				fConnection.close();
			return true;
		} catch (IOException e) {
			try {
				fStream.close();
			} catch (IOException closeException) {
			}
			if (fConnection != null) {
				try {
					fConnection.close();
				} catch (IOException closeException) {
				}
			}
			throw e;
		} finally {
			fReadingData = false;
		}
	}

	public int getState() {
		return fState;
	}

	public Control[] getControls() {
		validateOperation(1);
		return new Control[] {this};
	}

	public boolean isMuted() {
		return fVolumeMuted;
	}

	public void addPlayerListener(PlayerListener playerListener) {
		if (fState == CLOSED)
			throw new IllegalStateException();
		if (playerListener != null && !fListeners.contains(playerListener))
			fListeners.addElement(playerListener);
	}

	public void removePlayerListener(PlayerListener playerListener) {
		if (fState == CLOSED)
			throw new IllegalStateException();
		fListeners.removeElement(playerListener);
	}
}
