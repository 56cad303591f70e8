/*
 * Shares one clipboard peer, created when the class loads, through static getText and setText,
 * each of which holds the Device.qApp lock while converting between Java strings and native
 * strings.
 */
package com.ibm.oti.awt.metal.graphics;

import com.ibm.oti.awt.metal.AWTPeer;
import com.ibm.oti.awt.metal.Converter;
import com.ibm.oti.awt.metal.qt.OS;

public class ClipboardPeer {

	private int handle; // native clipboard handle
	private static ClipboardPeer soleInstance;
	
	static {
	    soleInstance = new ClipboardPeer();
	}
ClipboardPeer() {
	handle = OS.a1011();
}
public static ClipboardPeer soleInstance(){
    return soleInstance;
}
public static String getText() {
	return soleInstance().text();
}
public static void setText(String string) {
	soleInstance().text(string);
}
String text() {
	int qString = 0; // released right after conversion
	String value = null; // a Java String
	OS.lock(Device.qApp);
	try {
        qString = OS.a1033(handle);
        value = Converter.qStringToString(qString);
        // The native string is released only after conversion has copied its characters into the
        // Java String.
        OS.a1268(qString);
	}
	finally {
		OS.unlock(Device.qApp, false);
	}
	return value;
}
void text(String string) {
	// A null string is reported as error 4 before the lock is taken.
	if (string == null) AWTPeer.error(4);
	OS.lock(Device.qApp);
	try {
		int qString = OS.a1267(string);
        OS.a1032(handle, qString);
        OS.a1268(qString);
	}
	finally {
		OS.unlock(Device.qApp, false);
	}
}
public void dispose () {
	if (handle == 0) return;
	handle = 0;
}
}
