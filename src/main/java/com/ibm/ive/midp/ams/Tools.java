package com.ibm.ive.midp.ams;

import java.util.Random;

/**
 * String toolset
 */

class Tools {

	/**
	 * Every random helper below draws from this one shared generator.
	 */
	private static Random rand = new Random();

	/**
	 * Replace every occurrence of oldString in inString with newString
	 */
	public static String changeAll(final String oldString, final String newString, final String inString) {

		// Each pass replaces only the first match, then recurses on the text after it. Replacing
		// "X" with "Y" in "aXbX" gives "aY" on one pass and "bY" for the rest.
		final int oldLength = oldString.length();
		final int inLength = inString.length();

		String sLeft = "";
		String sRight = "";
		String outString = inString;
		int index = -1;

		// A target longer than the input cannot occur in it, so the input comes back unchanged.
		if (inLength < oldLength) {
			return inString;
		}
		index = inString.indexOf(oldString);
		if (index != -1) {
			if (index > 0) {
				sLeft = inString.substring(0, index);
			}
			if ((index + oldLength) <= inLength) {
				sRight = inString.substring(index + oldLength);
			}
			outString = sLeft + newString + sRight;
			// The recursion ends only on a pass that changes nothing.
			if (!(outString.equals(inString))) {
				return sLeft + newString + changeAll(oldString, newString, sRight);
			}
		}
		return outString;
	}

	/**
	 * fill('-', 3) gives "---". A zero or negative length gives "".
	 */
	public static String fill(final char ch, final int length) {
		return padRight("", ch, length);
	}

	/** 
	 * Generate a random alphanumeric character sequence (a-z, 0-9)
	 */
	public static String getRandomAlphaNumericString(final int length) {
		return getRandomString(length, "abcdefghijklmnopqrstuvwxyz0123456789");
	}

	/**
	 * Generate a random alpha character sequence (a-z)
	 */
	public static String getRandomAlphaString(final int length) {

		String outStr = "";
		final int minimum = 0;
		// Both ends of the draw are included, so each character is one of the 26 letters from 'a'
		// to 'z'.
		final int maximum = 'a'; // ASCII code for lower case 'a'
		final int maximum2 = 'z'; // ASCII code for lower case 'z'

		if (length <= 0) {
			return "";
		}
		for (int i = 0; i < length; i++) {
			outStr += (char) getRandomInt(maximum, maximum2);
		}
		return outStr;
	}

	/** 
	 * Generate a random hexidecimal character sequence
	 */
	public static String getRandomHexSequence(final int length) {

		final int minimum = 0;
		String outStr = "";
		final String hexNums = "0123456789ABCDEF";
		int length2 = length;

		// make sure there is an even number of digits
		if ((length % 2) == 1) {
			// An odd request is rounded up, so asking for 5 yields 6 characters.
			length2++;
		}
		for (int i = 0; i < length2; i++) {
			// Using hexNums.length() - 1 gives the inclusive range 0..15, one index per digit.
			outStr += hexNums.charAt(getRandomInt(minimum, hexNums.length() - 1));
		}
		return outStr;
	}

	/** 
	 * Creates a random int value within the specified range.
	 */
	public static int getRandomInt(final int start, final int end) {
		// The result lies in start..end inclusive. The sign is dropped, then the remainder modulo
		// (end - start + 1) is shifted by start. For 0..15 this is rint % 16 + 0.
		int rint = rand.nextInt();
		if (rint < 0) {
			rint = -(rint + 1);
		}
		return rint % ((end - start) + 1) + start;
	}

	/**
	 * Generate a random numeric character sequence [0123456789]
	 */
	public static String getRandomNumericString(final int length) {
		return getRandomString(length, "0123456789");
	}

	/**
	 * Generate a random character sequence of characters taken from seed
	 */
	public static String getRandomString(final int length, final String seed) {

		final int min = 0;
		int max;
		String outStr = "";

		if (length <= 0) {
			return "";
		}
		// The index range is 0..max-1, so every pick lands inside seed. An empty seed makes the
		// range size zero, and the remainder then divides by zero and throws.
		max = seed.length();
		for (int i = 0; i < length; i++) {
			outStr += seed.charAt(getRandomInt(min, max - 1));
		}
		return outStr;
	}

	/**
	 * Return true if character is "a-z" or "A-Z"
	 */
	public static boolean isAlpha(final char ch) {
		return (((ch >= 'a') && (ch <= 'z')) || ((ch >= 'A') && (ch <= 'Z')));
	}

	/**
	 * Return true if string is entirely "a-z" or "A-Z"
	 */
	public static boolean isAlpha(final String str) {
		// An empty string returns true here, as it does in the isAlphaNum and isNumeric string
		// forms.
		for (int i = 0; i < str.length(); i++) {
			if (isAlpha(str.charAt(i)) == false) {
				return false;
			}
		}
		return true;
	}

	public static boolean isAlphaNum(final char ch) {

		if (isAlpha(ch) || isNumeric(ch)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true is string is entirely 0-9, A-Z, a-z
	 */
	public static boolean isAlphaNum(final String str) {

		int i;

		for (i = 0; i < str.length(); i++) {
			if (isAlphaNum(str.charAt(i)) == false) {
				return false;
			}
		}
		return true;
	}

	public static boolean isNumeric(final char ch) {
		return ((ch >= '0') && (ch <= '9'));
	}

	/**
	 * Return true if string is entirely 0-9
	 */
	public static boolean isNumeric(final String str) {

		for (int i = 0; i < str.length(); i++) {
			if (isNumeric(str.charAt(i)) == false) {
				return false;
			}
		}
		return true;
	}

	public static String padLeft(final String inStr, final char el, final int length) {

		String outStr = inStr;
		// Nothing is truncated. If inStr is already this long or longer, pad is zero or negative
		// and inStr is returned as is. padLeft("7", '0', 3) gives "007".
		final int pad = length - inStr.length();

		for (int i = 0; i < pad; i++) {
			outStr = el + outStr;
		}
		return outStr;
	}

	public static String padRight(final String inStr, final char el, final int length) {

		String outStr = inStr;
		// padRight("ab", ' ', 4) gives "ab  ". Input already at or past length is returned
		// unchanged.
		final int pad = length - inStr.length();

		for (int i = 0; i < pad; i++) {
			outStr += el;
		}
		return outStr;
	}

	/**
	 * Strip both leading and trailing string
	 */
	public static String strip(final String str, final char ch) {
		// The trailing run is removed first, then the leading run. Occurrences inside the string
		// stay.
		return stripLeft(stripRight(str, ch), ch);
	}

	public static String strip(final String str, final int ch) {
		return stripLeft(stripRight(str, ch), ch);
	}

	public static String strip(final String str, final String ch) {
		return stripLeft(stripRight(str, ch), ch);
	}

	/**
	 * Strip all spaces from target string
	 */
	public static String stripAll(final String bigStr) {
		return stripAll(bigStr, ' ');
	}

	public static String stripAll(final String bigStr, final char ch) {

		String outStr = "";
		char c;

		final int size = bigStr.length();

		for (int j = 0; j < size; j++) {
			c = bigStr.charAt(j);
			if (c != ch) {
				outStr += c;
			}
		}
		return outStr;
	}

	/**
	 * ch is compared as a character code, so stripAll(s, 32) removes spaces.
	 */
	public static String stripAll(final String bigStr, final int ch) {

		String outStr = "";
		char c;

		final int size = bigStr.length();

		for (int j = 0; j < size; j++) {
			c = bigStr.charAt(j);
			if (c != ch) {
				outStr += c;
			}
		}
		return outStr;
	}

	public static String stripAll(final String inString, final String targetString) {

		// After each cut the search starts again from the front, so the pieces that meet can form
		// a new match. Removing "ab" from "aabb" gives "ab" and then "".
		final int targetLength = targetString.length();
		final int inputLength = inString.length();

		String sLeft = "";
		String sRight = "";
		String outString = inString;
		int index = -1;

		if (inputLength < targetLength) {
			return inString;
		}
		// Input that is exactly the target reduces straight to "".
		if (inString.equals(targetString)) {
			return "";
		}
		index = inString.indexOf(targetString);
		if (index != -1) {
			if (index > 0) {
				sLeft = inString.substring(0, index);
			}
			if ((index + targetLength) <= inputLength) {
				sRight = inString.substring(index + targetLength);
			}
			outString = sLeft + sRight;
			// The recursion stops once a pass finds nothing to remove.
			if (!(outString.equals(inString))) {
				return stripAll(outString, targetString);
			}
		}
		return outString;
	}

	/**
	 * Return string with leading spaces removed from argument
	 * For example: "  tjhs   " would return "tjhs   "
	 */
	public static String stripLeft(final String inString) {

		String outString = inString;

		while (true) {
			if (outString.length() < 1) {
				return outString;
			}
			if (outString.startsWith(" ")) {
				outString = outString.substring(1);
			} else {
				return outString;
			}
		}
	}

	/**
	 * Return string with leading char removed from argument
	 */
	public static String stripLeft(final String inString, final char ch) {

		String outString = inString;

		final StringBuffer sb = new StringBuffer();
		sb.append(ch);
		final String str = new String(sb);
		while (true) {
			if (outString.length() < 1) {
				return outString;
			}
			if (outString.startsWith(str)) {
				outString = outString.substring(1);
			} else {
				return outString;
			}
		}
	}

	public static String stripLeft(final String inString, final int ch) {

		String outString = inString;

		final StringBuffer sb = new StringBuffer();
		sb.append((char) ch);

		final String str = new String(sb);

		while (true) {
			if (outString.length() < 1) {
				return outString;
			}
			if (outString.startsWith(str)) {
				outString = outString.substring(1);
			} else {
				return outString;
			}
		}
	}

	public static String stripLeft(final String inString, final String targetString) {

		String outString = inString;
		final int targetLength = targetString.length();

		while (true) {
			// Only whole copies are removed, and the loop stops when less than one full copy
			// remains. "xyxyz" with target "xy" gives "z".
			if (outString.length() < targetLength) {
				return outString;
			}
			if (outString.startsWith(targetString)) {
				outString = outString.substring(targetLength);
			} else {
				return outString;
			}
		}
	}

	/**
	 * Return string with trailing spaces removed from argument
	 */
	public static String stripRight(final String inString) {

		String outString = inString;

		while (true) {
			if (outString.length() < 1) {
				return outString;
			}
			if (outString.substring(outString.length() - 1).equals(" ")) {
				outString = outString.substring(0, outString.length() - 1);
			} else {
				return outString;
			}
		}
	}

	/**
	 * Return string with trailing char removed from argument
	 */
	public static String stripRight(final String inString, final char ch) {

		String outString = inString;
		final StringBuffer sb = new StringBuffer();
		sb.append(ch);

		final String str = new String(sb);

		while (true) {
			if (outString.length() < 1) {
				return outString;
			}
			if (outString.substring(outString.length() - 1).equals(str)) {
				outString = outString.substring(0, outString.length() - 1);
			} else {
				return outString;
			}
		}
	}

	public static String stripRight(final String inString, final int ch) {

		String outString = inString;
		final StringBuffer sb = new StringBuffer();
		sb.append((char) ch);
		final String str = new String(sb);

		while (true) {
			if (outString.length() < 1) {
				return outString;
			}
			if (outString.substring(outString.length() - 1).equals(str)) {
				outString = outString.substring(0, outString.length() - 1);
			} else {
				return outString;
			}
		}
	}

	public static String stripRight(final String inString, final String targetString) {

		String outString = inString;
		final int targetLength = targetString.length();

		while (true) {
			// Only whole copies at the end are removed. "a-b--" with target "-" gives "a-b".
			if (outString.length() < targetLength) {
				return outString;
			}
			if (outString.substring(outString.length() - targetLength).equals(targetString)) {
				outString = outString.substring(0, outString.length() - targetLength);
			} else {
				return outString;
			}
		}
	}
}
