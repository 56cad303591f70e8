/*
 * Maps native handles to their peers in one shared Hashtable, with every access synchronized on
 * that table. Handle 0 is never stored, and looking up or removing 0 returns null.
 */
package com.ibm.oti.awt.metal.widgets;

import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.qt.OS;

import java.util.Enumeration;
import java.util.Hashtable;

/* package */ class WidgetTable {

	static Hashtable widgets = new Hashtable(100);
public static WidgetPeer get (int handle) {
	synchronized (widgets) {
		if (handle == 0) return null;
		return (WidgetPeer)widgets.get(new Integer(handle));
	}
}
public static void put (int handle, WidgetPeer widget) {
	synchronized (widgets) {
		if (handle == 0) return;
		widgets.put(new Integer(handle), widget);
	}
}
public static WidgetPeer remove (int handle) {
	synchronized (widgets) {
		if (handle == 0) return null;
		return (WidgetPeer)widgets.remove(new Integer(handle));
	}
}
public static WindowPeer[] allWindows() {
	Hashtable widgetsCopy = null;
	
	synchronized (widgets) {
		if (widgets.size() == 0) 
			return new WindowPeer[0];
		// Cloning lets the per-handle native checks run without holding the table's monitor.
		// Entries added or removed after the clone are not seen.
		widgetsCopy = (Hashtable)widgets.clone();
	}
	
	//Test for shell
	Enumeration keys = widgetsCopy.keys();
	boolean topLevel = false;
	WindowPeer[] shells = new WindowPeer[widgetsCopy.size()];
	int count = 0;
	while (keys.hasMoreElements()) {
		Integer handle = (Integer) keys.nextElement();
		OS.lock(Device.qApp);
		try {
			topLevel = OS.a1285(handle);
		} finally {
			OS.unlock(Device.qApp, false);
		}		
		if (topLevel) {
			WidgetPeer widget = (WidgetPeer)widgetsCopy.get(handle);
			if (widget instanceof WindowPeer) {
				shells[count++] = (WindowPeer)widget;
			}
		}
	}
	// If every entry qualified, the array is returned as is; otherwise it is trimmed to count,
	// e.g. 5 entries with 2 windows gives a length of 2.
	if (count == widgetsCopy.size()) return shells;
	WindowPeer[] answer = new WindowPeer[count];
	System.arraycopy(shells, 0, answer, 0, count);
	return answer;
}
public static int size(){
	synchronized (widgets) {
		return widgets.size();
	}
}

}
