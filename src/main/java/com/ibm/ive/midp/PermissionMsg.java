package com.ibm.ive.midp;

import com.ibm.oti.util.MsgHelp;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Provides access to the texts of the permissions: their labels, the questions about them and
 * the answers, loaded from their message file.
 */
public class PermissionMsg {

	/**
	 * Stays null when the file failed to load.
	 */
	private static Hashtable messages = null;

	static {
		try {
			messages = MsgHelp.loadMessages("com/ibm/ive/midp/PermissionMessages");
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
	 * Returns the message for the key, or the text of the default if no message is found.
	 */
	public static String getString(String key, Object defaultText) {
		String text = messages == null ? null : (String) messages.get(key);
		return text == null ? String.valueOf(defaultText) : text;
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
