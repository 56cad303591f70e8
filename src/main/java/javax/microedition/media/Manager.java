/*
 * Creates media players and answers capability queries for two content types, wave audio and
 * device tone sequences, over the http, https and device protocols. A stream player is built only
 * for wave data, either from a given type or by sniffing the stream's first twelve bytes. A
 * locator player either picks a platform tone peer or opens a connection through Connector and
 * decides on wave from the content type or the locator's suffix. playTone builds a one-note tone
 * sequence, plays it on a device tone player and closes that player when the end of media is
 * reported.
 */
package javax.microedition.media;

import com.ibm.ive.microedition.media.OS;
import com.ibm.ive.microedition.media.PlayerPeerToneWin32;
import com.ibm.ive.microedition.media.PlayerPeerToneWinCE;
import com.ibm.ive.microedition.media.PlayerPeerWave;
import com.ibm.ive.midp.MidpMsg;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.media.control.ToneControl;

public final class Manager {
	
	// Wave
	private static String MIME_TYPE_WAVE = "audio/x-wav";
	
	private static String MIME_TYPE_TONE = "audio/x-tone-seq";
	
	/**
	 * Returned as is when a null protocol is passed to getSupportedContentTypes.
	 */
	private static String[] gAllMimeTypes = new String[] { MIME_TYPE_WAVE, MIME_TYPE_TONE };
	
	/**
	 * Returned as is when a null content type is passed to getSupportedProtocols.
	 */
	private static String[] gAllProtocols = new String[] { "http", "https", "device" };
	
	/**
	 * A locator string representing device tone generation.
	 */
	public static final String TONE_DEVICE_LOCATOR = "device://tone"; //$NON-NLS-1$
	
	/**
	 * Cannot instantiate this class
	 */
	private Manager() {
	}

	/**
	 * Test whether a bytestream is a wave stream
	 * @param bytes bytes containing first twelve bytes of the stream
	 * @return true if the given bytes represent a valid wave stream
	 */
	private static boolean isWave(byte[] bytes) {
		// The caller must pass at least twelve bytes; "RIFF" is checked at offsets 0 to 3.
		if (bytes[0] != 'R') {
			return false;
		}
		if (bytes[1] != 'I') {
			return false;
		}
		if (bytes[2] != 'F') {
			return false;
		}
		if (bytes[3] != 'F') {
			return false;
		}
		
		// Offsets 4 to 7 are skipped, since only the "WAVE" tag at 8 to 11 identifies the format.
		if (bytes[8] != 'W') {
			return false;
		}
		if (bytes[9] != 'A') {
			return false;
		}
		if (bytes[10] != 'V') {
			return false;
		}
		if (bytes[11] != 'E') {
			return false;
		}
		
		return true;
	}
	

	private static boolean isToneSequence(byte[] bytes) {
		if (bytes[0]==(byte) 0xfe && bytes[1]==0x01) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Returns a pair: the header bytes read, and the wave MIME type or null when the header is not
	 * recognised.
	 */
	private static Object[] determineContentType(InputStream stream)
			throws IOException {
		// Determine what type of input stream, only read the header
		byte[] headerBytes = new byte[12];
		int bytesRead = 0;
		// read may return fewer bytes than asked for, so it loops until twelve bytes arrive or a
		// read returns zero or less, which ends the loop early.
		while (bytesRead != headerBytes.length) {
			int lastRead = stream.read(headerBytes, bytesRead, headerBytes.length
					- bytesRead);
			if (lastRead > 0) {
				bytesRead += lastRead;
			} else {
				break;
			}
		}
		// A stream shorter than twelve bytes never counts as wave, so isWave never looks at bytes
		// that were not filled in.
		if (headerBytes.length == bytesRead && isWave(headerBytes)) {
			return new Object[] { headerBytes, MIME_TYPE_WAVE };
		} else {
			return new Object[] { headerBytes, null };
		}
	}

	public static Player createPlayer(InputStream stream, String type)
			throws IOException, MediaException {
		if (stream == null) {
			throw new IllegalArgumentException(MidpMsg
					.getString("Manager.createPlayer.IllegalArgumentException")); //$NON-NLS-1$
		}
		// Stays empty when the caller supplies the type, because then no bytes have been taken off
		// the stream.
		byte[] headerBytes = new byte[0];
		if (type == null) {
			Object[] ret = determineContentType(stream);
			if (ret[1] == null) {
				throw new MediaException(MidpMsg
						.getString("Manager.createPlayer2.MediaException1")); //$NON-NLS-1$
			}
			headerBytes = (byte[]) ret[0];
			type = (String) ret[1];
		}

		// Matching ignores case, so "Audio/X-WAV" is accepted; the sniffed header bytes go to the
		// player because they are no longer in the stream.
		if (type.toLowerCase().equals(MIME_TYPE_WAVE)) {
			return new PlayerPeerWave(stream, headerBytes);
		} else {
			throw new MediaException(MidpMsg
					.getString("Manager.createPlayer2.MediaException2")); //$NON-NLS-1$
		}
	}

	public static Player createPlayer(String locator) throws IOException,
			MediaException {
		if (locator == null) {
			throw new IllegalArgumentException(MidpMsg
					.getString("Manager.createPlayer.IllegalArgumentException2")); //$NON-NLS-1$
		}
		if (locator.trim().length() == 0) {
			throw new MediaException(MidpMsg
					.getString("Manager.createPlayer.MediaException2")); //$NON-NLS-1$
		}
		// The tone locator is compared exactly, case included, and needs no connection.
		if (locator.equals(TONE_DEVICE_LOCATOR)) {
			if (OS.isWin32()) {
				return new PlayerPeerToneWin32(); 
			}
			else {
				return new PlayerPeerToneWinCE();
			}
		}
		else {
			Connection conn;
			try {
				// A missing connection becomes a MediaException; any other failure to open becomes
				// an IOException.
				conn = Connector.open(locator);
			} catch (ConnectionNotFoundException e) {
				throw new MediaException(MidpMsg
						.getString("Manager.createPlayer.MediaException3") //$NON-NLS-1$
						+ e);
			} catch (Exception e) {
				throw new java.io.IOException(MidpMsg
						.getString("Manager.createPlayer.MediaException4") //$NON-NLS-1$
						+ e);
			}

			// The connection is closed before throwing, so a rejected locator leaves nothing open.
			if (!(conn instanceof ContentConnection)) {
				conn.close();
				throw new MediaException(MidpMsg
						.getString("Manager.createPlayer.MediaException5") //$NON-NLS-1$
						+ conn.getClass().getName());
			}

			ContentConnection contentConn = (ContentConnection) conn;
			String contentType = contentConn.getType();
			if (contentType == null) {
				contentConn.close();
				throw new java.io.IOException(MidpMsg
						.getString("Manager.createPlayer.IOException") //$NON-NLS-1$
						+ locator);
			}

			InputStream stream = contentConn.openInputStream();
			// A non-wave content type still yields a wave player when the locator ends in ".wav"
			// in any case.
			if (contentType.toLowerCase().equals(MIME_TYPE_WAVE)) {
				return new PlayerPeerWave(stream, contentConn, locator,
						(byte[]) null);
			} else {
				// Maybe the file has the following format:
				// <filename>.wav
				if (locator.toLowerCase().endsWith(".wav")) { //$NON-NLS-1$
					return new PlayerPeerWave(stream, contentConn, locator,
							(byte[]) null);
				}

				// Both the stream and the connection are closed before the failure is reported.
				stream.close();
				contentConn.close();
				throw new MediaException(MidpMsg
						.getString("Manager.createPlayer.MediaException6")); //$NON-NLS-1$
			}
		}
	}

	public static String[] getSupportedContentTypes(String protocol) {
		if (protocol == null) {
			return gAllMimeTypes;
		}
		// Protocol names match in any case, so "HTTP" gives the same answer as "http".
		protocol = protocol.toLowerCase();
		if (protocol.equals("device")) { //$NON-NLS-1$
			return new String[] { MIME_TYPE_TONE };
		}
		else if (protocol.equals("http")) { //$NON-NLS-1$
			return new String[] { MIME_TYPE_WAVE };
		} else if (protocol.equals("https")) { //$NON-NLS-1$
			return new String[] { MIME_TYPE_WAVE };
		} else {
			return new String[0];
		}
	}

	public static String[] getSupportedProtocols(String content_type) {
		if (content_type == null) {
			return gAllProtocols;
		}
		content_type = content_type.toLowerCase();
		if (content_type.equals(MIME_TYPE_WAVE)) {
			return new String[] { "http", "https" }; //$NON-NLS-1$ //$NON-NLS-2$
		} 
		else if (content_type.equals(MIME_TYPE_TONE)) {
			return new String[] { "device" }; //$NON-NLS-1$ 
		}
		else {
			return new String[0];
		}
	}

	public static void playTone(int note, int duration, int volume)
			throws MediaException {
		// Notes outside 0 to 127 are rejected, but an out-of-range volume is clamped instead.
		if (note < 0 || note > 127) {
			throw new IllegalArgumentException(MidpMsg
					.getString("Manager.playTone.IllegalArgumentException")); //$NON-NLS-1$
		}
		if (duration <= 0) {
			throw new IllegalArgumentException(MidpMsg
					.getString("Manager.playTone.IllegalArgumentException2")); //$NON-NLS-1$
		}
		if (volume < 0) volume = 0;
		if (volume > 100) volume = 100;
		// Capping at 12700 keeps the increment at most 127, so it fits a positive byte.
		if (duration > 127 * 100) duration = 127 * 100;
		
		// The step count is the duration divided by 100 with a floor of 1; for example 2500 gives
		// 25 and 50 gives 1.
		int increment = duration / 100;
		if (increment <= 0) increment = 1;
		
		Player tonePlayer;
		try {
			tonePlayer = Manager.createPlayer(Manager.TONE_DEVICE_LOCATOR);
		} catch (IOException e) {
			throw new MediaException(MidpMsg
					.getString("Manager.playTone.MediaException")); //$NON-NLS-1$
		}
		
		// Realizing first lets getControl return the tone control.
		tonePlayer.realize();
		ToneControl toneControl = (ToneControl) tonePlayer.getControl("ToneControl"); //$NON-NLS-1$

		/*
		 * A single-note sequence: header, tempo, resolution, volume, then the note.
		 */
		byte[] sequence = new byte[10]; 
		
		int index = 0;
		sequence[index++] = ToneControl.VERSION;
		sequence[index++] = (byte) 1;
		sequence[index++] = ToneControl.TEMPO;
		sequence[index++] = (byte) 15;
		sequence[index++] = ToneControl.RESOLUTION;
		sequence[index++] = (byte) 40;
		sequence[index++] = ToneControl.SET_VOLUME;
		sequence[index++] = (byte) volume;
		sequence[index++] = (byte) note;
		sequence[index++] = (byte) increment;
		
		// Closes the player once playback ends, since playTone returns without waiting and keeps
		// no reference to it.
		tonePlayer.addPlayerListener(new PlayerListener() {
			public void playerUpdate(Player player, String event, Object eventData) {
				if (event.equals(PlayerListener.END_OF_MEDIA)) {
					player.close();
				}
			}
		});
		
		// The sequence must be set before start so the player plays this note.
		toneControl.setSequence(sequence);
		tonePlayer.start();
	}

}
