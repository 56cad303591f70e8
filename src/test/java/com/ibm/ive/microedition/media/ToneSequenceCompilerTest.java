/*
 * Checks tone-sequence compilation to MIDI. The output is an int array that alternates a delay in
 * milliseconds with a packed message: status and channel in the low byte, note next, then
 * velocity. Sequences that break the format must throw IllegalArgumentException.
 */
package com.ibm.ive.microedition.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import javax.microedition.media.control.ToneControl;

import org.junit.Test;

public class ToneSequenceCompilerTest {

	@Test
	public void notesBecomeMidiEvents() {
		byte[] note = {ToneControl.VERSION, 1, ToneControl.TEMPO, 15, ToneControl.RESOLUTION, 40,
			ToneControl.SET_VOLUME, 50, 60, 2};
		// Velocity 50 * 127 / 100 = 63, length 2 units of 100 ms.
		assertArrayEquals(new int[] {0, 0x90 | 60 << 8 | 63 << 16, 200, 0x80 | 60 << 8 | 63 << 16},
			ToneSequenceCompiler.compileToMidi(note, 0, 0));

		// Sixteen units at 31 ms give 496 ms. Channel 3, the second argument, makes the status
		// bytes 0x93 and 0x83.
		byte[] silence = {ToneControl.VERSION, 1, ToneControl.SILENCE, 16};
		int[] midi = ToneSequenceCompiler.compileToMidi(silence, 3, -1);
		// Default tempo 30 and resolution 64: 31 ms a unit. Silence is C4 at velocity 0.
		assertArrayEquals(new int[] {0, 0x93 | ToneControl.C4 << 8, 496, 0x83 | ToneControl.C4 << 8}, midi);
	}

	@Test
	public void malformedSequencesAreRefused() {
		// Each is refused: a wrong version marker, version 2, a play of an undefined block, a
		// block closed under another number, a block played after it plays itself, volume 101, a
		// repeat count of 1, and a note with no duration byte.
		byte[][] bad = {
			{1, 1, 60, 4},
			{ToneControl.VERSION, 2, 60, 4},
			{ToneControl.VERSION, 1, ToneControl.PLAY_BLOCK, 3},
			{ToneControl.VERSION, 1, ToneControl.BLOCK_START, 0, 60, 1, ToneControl.BLOCK_END, 1},
			{ToneControl.VERSION, 1, ToneControl.BLOCK_START, 0, ToneControl.PLAY_BLOCK, 0,
				ToneControl.BLOCK_END, 0, ToneControl.PLAY_BLOCK, 0},
			{ToneControl.VERSION, 1, ToneControl.SET_VOLUME, 101, 60, 4},
			{ToneControl.VERSION, 1, ToneControl.REPEAT, 1, 60, 4},
			{ToneControl.VERSION, 1, 60},
		};
		// fail throws an AssertionError, which the catch does not take, so any accepted sequence
		// ends the test there.
		int refused = 0;
		for (int i = 0; i < bad.length; i++) {
			try {
				ToneSequenceCompiler.compileToMidi(bad[i], 0, 0);
				fail("sequence " + i);
			} catch (IllegalArgumentException e) {
				refused++;
			}
		}
		assertEquals(bad.length, refused);
	}
}
