/*
 * Reads two integer tuning values from system properties once, when the class is loaded, and
 * serves them through static getters; a missing or non-numeric property falls back to its default,
 * 524288 for the maximum media size and 1 for the default MIDI program.
 */
package com.ibm.ive.microedition.media;

public class Settings {

    private static final int gMaxMediaSize = getPropertyInt("com.ibm.ive.microedition.media.MaxMediaSize", 512 * 1024);

	private static final int gDefaultMidiProgram = getPropertyInt("com.ibm.ive.microedition.media.DefaultMidiProgram", 1);

        public static int getMaxMediaSize() {
                return gMaxMediaSize;
        }

        public static int getDefaultMidiProgram() {
                return gDefaultMidiProgram;
        }

	private static int getPropertyInt( String name, int defaultValue) 
	{
	    String sValue;
	    int value;

	    sValue = System.getProperty( name );
	    if (sValue == null) return defaultValue;
	    try {
		value = Integer.parseInt( sValue );
	    } catch (NumberFormatException e) {
		value = defaultValue;
	    }
	    return value;
	}
}
