package com.ibm.oti.lcdui;

import com.ibm.oti.util.MsgHelp;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Provides access to the messages of the emulated device's user interface, loaded from their
 * message file.
 */
public class MidpMsg {

	/**
	 * Stays null when the file failed to load, and every lookup then returns the key.
	 */
	private static Hashtable messages = null;

	static {
		try {
			messages = MsgHelp.loadMessages("com/ibm/oti/lcdui/ExternalMessages");
		} catch (IOException e) {
			// Do nothing, resource file doesn't exist or is corrupt
		}
	}

	/**
	 * Returns the message for the key, or the key itself if no message is found.
	 */
	public static String getString(String key) {
		String text = messages == null ? null : (String) messages.get(key);
		return text == null ? key : text;
	}

	/**
	 * Returns the message for the key with one insert.
	 */
	public static String getString(String key, Object insert1) {
		return MsgHelp.format(getString(key), new Object[] {insert1});
	}
}
