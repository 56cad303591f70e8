package com.ibm.oti.util;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Messages of the class libraries, by key; a key with no message is its own text.
 */
public class Msg {

	private static Hashtable messages = null;

	static {
		try {
			messages = MsgHelp.loadMessages("com/ibm/oti/util/ExternalMessages");
		} catch (IOException e) {
			// Without the message file every lookup gives the key.
		}
	}

	public static String getString(String key) {
		String text = messages == null ? null : (String) messages.get(key);
		return text == null ? key : text;
	}

	public static String getString(String key, Object insert) {
		return MsgHelp.format(getString(key), new Object[] {insert});
	}
}
