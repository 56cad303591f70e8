/*
 * Translates a ToneControl byte sequence into a flat int array for the native MIDI player. compile
 * checks the header, reads optional tempo and resolution, records each block definition as start
 * and end indices while checking its contents, then playSequence walks the main body, expanding
 * repeats and block calls recursively through playBlock. Each note becomes four ints appended by
 * playNote: a 0, a packed note-on, the length in milliseconds and a packed note-off. Volume is a
 * field, so a SET_VOLUME inside a block stays in effect after it. Malformed or truncated input
 * ends in IllegalArgumentException.
 */
package com.ibm.ive.microedition.media;

import com.ibm.ive.midp.MidpMsg;

import java.util.Vector;

import javax.microedition.media.control.ToneControl;

public class ToneSequenceCompiler  {
	private byte[] fSequence;

	private int fMidiChannel;

	/**
	 * Indexed by block number 0–127; each entry holds the index of the first body byte and of its
	 * BLOCK_END, or is null when undefined.
	 */
	private int[][] fBlockDefs;

	private int fTempo;

	private int fResolution;

	private int fVolume;

	private int fMsPerDuration;

	private int fProgram;

	private ToneSequenceCompiler(byte[] sequence, int midiChannel, int program) {
		fSequence = sequence;
		fMidiChannel = midiChannel;
		// Defaults used when the header omits TEMPO or RESOLUTION.
		fTempo = 30;
		fResolution = 64;
		fVolume = 100;
		fBlockDefs = new int[128][];
		fProgram = program;
	}
	
	static public int[] compileToMidi(byte[] sequence, int midiChannel, int program) {
		// -1 selects the program from Settings; any other value is kept as given.
		if (-1 == program)
			program = Settings.getDefaultMidiProgram();
		
		return new ToneSequenceCompiler(sequence, midiChannel, program).getMidiSequence();
	}

	private void playNote(Vector MidiSequence, int note, int duration) {
		// Volume 0–100 is scaled to velocity 0–127 by integer division: 100 gives 127, 50 gives
		// 63.
		int volume  = (fVolume * 127) / 100;
		// A rest is emitted as C4 at velocity 0 so it still takes up its time.
		if (note == ToneControl.SILENCE) {
			note = ToneControl.C4;
			volume = 0;
		}
		MidiSequence.addElement(new Integer(0));
                // Status 0x90 or 0x80 with the channel ORed into its low bits, the note in the
                // second byte and velocity in the third: channel 0, note 60, velocity 127 packs to
                // 0x7F3C90.
                MidiSequence.addElement(new Integer(((0x90 | fMidiChannel)) | (note << 8) | (volume << 16)));
		MidiSequence.addElement(new Integer(duration * fMsPerDuration));
		MidiSequence.addElement(new Integer(0x80 | fMidiChannel | (note << 8) | (volume << 16)));
	}

	private void playBlock( Vector MidiSequence, int n )
    {
		int fds[] = fBlockDefs[n];
		// compile lets a block call only blocks already defined and never itself, so this
		// recursion cannot cycle.
		if (fds == null)
			throw new IllegalArgumentException(MidpMsg.getString("ToneSequenceCompiler.playBlock.IllegalArgumentException"));
			
		playSequence( MidiSequence, fds[0], fds[1] );
	}

	private void playSequence( Vector MidiSequence, int first, int last )
    {
		int ip = first;		
		
		// last is exclusive; for a block it is the index of its BLOCK_END.
		while (ip < last) {
			byte c = fSequence[ip++];
			switch (c) {
                        case ToneControl.PLAY_BLOCK:
				{
					// call Block
					c = fSequence[ip++];
					if ((c < 0) || (c > 127))
					  throw new IllegalArgumentException(MidpMsg.getString("ToneSequenceCompiler.playSequence.iae1"));
								
					playBlock( MidiSequence, c );
				}
				break;
                        case ToneControl.SET_VOLUME:
				{
					// set volume
					fVolume = fSequence[ip++];
					if ((fVolume < 0) || (fVolume > 100))

						throw new IllegalArgumentException(MidpMsg.getString("ToneSequenceCompiler.playSequence.iae2"));
				}
				break;
                        case ToneControl.REPEAT:
				{
					// repeat
					c = fSequence[ip++];
					byte cnt = c;

					c = fSequence[ip++];
					byte newnote = c;

					c = fSequence[ip++];
					byte newduration = c;
					
					// REPEAT carries three bytes after the opcode: a count of 2–127, a note of
					// -1–127 and a duration of 1–127; the note is emitted count times.
					if ((cnt < 2) || (cnt > 127))
						throw new IllegalArgumentException(MidpMsg.getString("ToneSequenceCompiler.playSequence.iae3"));
					if ((newnote < -1) || (newnote > 127))
						throw new IllegalArgumentException(MidpMsg.getString("ToneSequenceCompiler.playSequence.iae4"));
					if ((newduration < 1) || (newduration > 127))
					throw new IllegalArgumentException(MidpMsg.getString("ToneSequenceCompiler.playSequence.iae5"));
					
					for (int i = 0; i < cnt; i++) {
						playNote(MidiSequence, newnote, newduration);
					}
				}
				break;
			default:
				{
					byte note = c;
					c = fSequence[ip++];
					byte duration = c;
					
					// A plain event is a note byte, -1 meaning silence, followed by a duration of
					// 1–127.
					if ((note < -1) || (note > 127))
						throw new IllegalArgumentException(MidpMsg.getString("ToneSequenceCompiler.playSequence.iae6"));
					if ((duration < 1) || (duration > 127))
						throw new IllegalArgumentException(MidpMsg.getString("ToneSequenceCompiler.playSequence.iae7"));
					
					playNote(MidiSequence, note, duration);  							
				}
			}
		}
	}

	private void compile(Vector MidiSequence)
    {
		// process header 
		int ip = 0;
		byte c = fSequence[ip++];
		// The header must be VERSION followed by the value 1.
		if (c != ToneControl.VERSION)
			throw new IllegalArgumentException(MidpMsg.getString("ToneSequenceCompiler.compile.iae1"));
					    
		c = fSequence[ip++];
		if (c != 1)
			throw new IllegalArgumentException(MidpMsg.getString("ToneSequenceCompiler.compile.iae2"));
		
		// set tempo
		c = fSequence[ip];
				
		// TEMPO and RESOLUTION are optional and, when present, must come in this order.
		if (c == ToneControl.TEMPO) {
			ip++;
			fTempo = fSequence[ip++];

			if ((fTempo < 5) || (fTempo > 127))
				throw new IllegalArgumentException(MidpMsg.getString("ToneSequenceCompiler.compile.iae3"));
		}

		// set resolution
		c = fSequence[ip];

		if (c == ToneControl.RESOLUTION) {
			ip++;
			fResolution = fSequence[ip++];

			if ((fResolution < 1) || (fResolution > 127))
				throw new IllegalArgumentException(MidpMsg.getString("ToneSequenceCompiler.compile.iae4"));
		}

		// Milliseconds per duration unit; with the defaults, 240000 / (64 × 30 × 4) = 31.25,
		// truncated to 31, so a 16-unit note lasts 496 ms.
		fMsPerDuration = 240000 / (fResolution * fTempo * 4);

		c = fSequence[ip];
		// Block definitions must all come before the main body.
		while (c == ToneControl.BLOCK_START) {
			// defining Block							
			ip++;
			byte block = fSequence[ip++];
			if ((block < 0) || (block > 127))
				throw new IllegalArgumentException(MidpMsg.getString("ToneSequenceCompiler.compile.iae5"));
			if (fBlockDefs[block] != null)
				throw new IllegalArgumentException(MidpMsg.getString("ToneSequenceCompiler.compile.iae6"));
			fBlockDefs[block] = new int[2];
			fBlockDefs[block][0] = ip;
  			
			// The body is only skipped here by the size of each event, not emitted; events are
			// checked when played.
			while (true) {
				c = fSequence[ip];
				if (c == ToneControl.BLOCK_END)
					break;
				
				switch (c) {
				case ToneControl.PLAY_BLOCK:
					ip++;
					c = fSequence[ip++];
					if ((c < 0) || (c > 127))
						throw new IllegalArgumentException(MidpMsg.getString("ToneSequenceCompiler.compile.iae7"));
					if ((fBlockDefs[c] == null) || (c == block))
						throw new IllegalArgumentException(MidpMsg.getString("ToneSequenceCompiler.compile.iae8"));
					break;
				
				case ToneControl.SET_VOLUME:
					ip++;
					ip++;
					break;
				
				case ToneControl.REPEAT:
					ip += 4;
					break;

				default:
					ip++;
					ip++;
					break;
				}	

			}

  			// The BLOCK_END index is stored and ip moves to the trailing block number, which must
  			// match the opening one.
  			fBlockDefs[block][1] = ip++;
  			c = fSequence[ip];
			if (c != block)
				throw new IllegalArgumentException(MidpMsg.getString("ToneSequenceCompiler.compile.iae9"));
			// A block with no events is rejected.
			if (fBlockDefs[block][1] == fBlockDefs[block][0])
				throw new IllegalArgumentException(MidpMsg.getString("ToneSequenceCompiler.compile.iae10"));

			ip++;
			c = fSequence[ip];
		}

  		// playing by order
		playSequence( MidiSequence, ip, fSequence.length);
	}

    private int[] getMidiSequence() {

        Vector MidiSequence = new Vector();
		
        try {
	        compile(MidiSequence);
        } catch (ArrayIndexOutOfBoundsException e) {
	        throw new IllegalArgumentException(MidpMsg.getString("ToneSequenceCompiler.getMidiSequence.iae"));
        }

        int [] midi = new int[MidiSequence.size()];
        for (int i=0; i<midi.length; i++)
	        midi[i] = ((Integer)MidiSequence.elementAt(i)).intValue();

        return midi;
    }
}
