package com.ibm.oti.awt.metal;

import com.ibm.oti.awt.metal.qt.OS;

/*
 * A collection of helper functions to convert between Java strings and native QStrings.
 * Must be called from within OS.lock(qApp)/OS.unlock(...) in a try/finally.
 */
public final class Converter {
/**
 * Given a qString, convert it to a Java String.
 * The caller remains responsible for releasing the qString.
 */
public static String qStringToString(int qString) {
	// The length is read first to size the buffer, then characters are copied one index at a time.
	int length = OS.a1269(qString);
	char[] charStr = new char[length];
	int utfString = OS.a1270(qString);
	for (int i = 0; i < length; i++) {
		charStr[i] = OS.a1329(utfString, i);
	}
	
	return new String(charStr);
}
public static int stringToQString(String javaString) {
	// The returned handle belongs to the caller; ClipboardPeer releases it with OS.a1268.
	return OS.a1267(javaString);
}
}
