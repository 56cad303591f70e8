package javax.microedition.media.control;

import javax.microedition.media.Control;

/**
 * Plays a tone sequence: VERSION 1, an optional TEMPO and RESOLUTION, block definitions
 * (BLOCK_START n ... BLOCK_END n), then the tones, each a note (0..127 or SILENCE) and a duration,
 * among PLAY_BLOCK n, SET_VOLUME v and REPEAT count note duration.
 */
public interface ToneControl extends Control {

	public static final byte VERSION = -2;
	public static final byte TEMPO = -3;
	public static final byte RESOLUTION = -4;
	public static final byte BLOCK_START = -5;
	public static final byte BLOCK_END = -6;
	public static final byte PLAY_BLOCK = -7;
	public static final byte SET_VOLUME = -8;
	public static final byte REPEAT = -9;
	public static final byte C4 = 60;
	public static final byte SILENCE = -1;

	/**
	 * @exception IllegalArgumentException if the sequence is not a valid tone sequence
	 */
	public void setSequence(byte[] sequence);
}
