package com.ibm.ive.midp;

import com.ibm.oti.util.MsgHelp;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Provides access to the messages of the runtime, the application manager and the media and
 * game classes, loaded from their message file.
 */
public class MidpMsg {

	/**
	 * Stays null when the file failed to load, and every lookup then returns the key.
	 */
	private static Hashtable messages = null;

	static {
		try {
			messages = MsgHelp.loadMessages("com/ibm/ive/midp/ExternalMessages");
		} catch (IOException e) {
			// Do nothing, resource file doesn't exist or is corrupt
		}
	}

	/**
	 * Returns the message for the key, or the key itself if no message is found.
	 */
	public static String getString(String key) {
		return getString(key, (Object[]) null);
	}

	/**
	 * Returns the message for the key with one insert.
	 */
	public static String getString(String key, Object insert1) {
		return getString(key, new Object[] {insert1});
	}

	/**
	 * Returns the message for the key with two inserts.
	 */
	public static String getString(String key, Object insert1, Object insert2) {
		return getString(key, new Object[] {insert1, insert2});
	}

	/**
	 * Returns the message for the key with its inserts, using the key itself if no message is
	 * found.
	 */
	public static String getString(String key, Object[] args) {
		String text = messages == null ? null : (String) messages.get(key);
		return MsgHelp.format(text == null ? key : text, args);
	}
}
