package com.ibm.oti.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Loads message files and formats messages. A message file is a resource of key=text lines;
 * in a text, {0}, {1}, ... stand for the inserts.
 */
public class MsgHelp {

	/**
	 * Loads the messages of the resource with this name (a path without ".properties").
	 */
	public static Hashtable loadMessages(String resourceName) throws IOException {
		InputStream in = MsgHelp.class.getResourceAsStream("/" + resourceName + ".properties");
		if (in == null) {
			throw new IOException(resourceName);
		}
		Properties messages = new Properties();
		try {
			messages.load(in);
		} finally {
			in.close();
		}
		return messages;
	}

	/**
	 * Replaces each {n} in the text with args[n]; other braces are kept.
	 */
	public static String format(String format, Object[] args) {
		StringBuffer answer = new StringBuffer();
		int last = 0;
		int open;
		while ((open = format.indexOf('{', last)) >= 0) {
			int close = format.indexOf('}', open);
			int index = -1;
			if (close == open + 2 && Character.isDigit(format.charAt(open + 1))) {
				index = format.charAt(open + 1) - '0';
			}
			if (args == null || index < 0 || index >= args.length) {
				answer.append(format.substring(last, open + 1));
				last = open + 1;
				continue;
			}
			answer.append(format.substring(last, open));
			answer.append(String.valueOf(args[index]));
			last = close + 1;
		}
		answer.append(format.substring(last));
		return answer.toString();
	}
}
