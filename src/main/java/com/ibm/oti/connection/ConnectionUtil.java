/*
 * Splits a parameter string at each ';' into name and value pairs, with a null value where a part
 * has no '='.
 */
package com.ibm.oti.connection;

import java.util.Vector;

/**
 * Helpers of the protocol handlers.
 */
public class ConnectionUtil {

	public static final String[][] NO_PARAMETERS = new String[0][];

	/**
	 * Splits "a=b;c" into {{"a","b"},{"c",null}}.
	 */
	public static String[][] getParameters(String parameters) {
		Vector list = new Vector();
		int start = 0;
		// Using <= lets the loop run once past the last ';', so "" gives {{"",null}} and "a;" ends
		// with {"",null}.
		while (start <= parameters.length()) {
			int end = parameters.indexOf(';', start);
			if (end == -1) {
				end = parameters.length();
			}
			String parameter = parameters.substring(start, end);
			// Only the first '=' splits, so "a=b=c" gives {"a","b=c"}.
			int equals = parameter.indexOf('=');
			if (equals == -1) {
				list.addElement(new String[] {parameter, null});
			} else {
				list.addElement(new String[] {parameter.substring(0, equals), parameter.substring(equals + 1)});
			}
			start = end + 1;
		}
		String[][] result = new String[list.size()][];
		list.copyInto(result);
		return result;
	}
}
