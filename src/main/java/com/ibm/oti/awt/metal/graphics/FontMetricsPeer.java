/*
 * Snapshots ascent, descent, height and leading from native font metrics into plain fields, so the
 * getters make no native calls.
 */
package com.ibm.oti.awt.metal.graphics;

import com.ibm.oti.awt.metal.qt.OS;

public class FontMetricsPeer {
	int ascent;
	int descent;
	int averageCharWidth;
	int height;
	int leading;
	
	/**
	 * Reads the values once; the fields are plain copies, so later changes on the native side do
	 * not show here.
	 */
	static FontMetricsPeer qt_new(int qFontMetrics) {
		FontMetricsPeer fontMetrics = new FontMetricsPeer();
		fontMetrics.ascent = OS.a1087(qFontMetrics);
		fontMetrics.descent = OS.a1088(qFontMetrics);
		fontMetrics.height = OS.a1089(qFontMetrics);
		fontMetrics.leading = OS.a1090(qFontMetrics);
		return fontMetrics;
	}
	
	public int getAscent(){
		return ascent;
	}
	
	public int getDescent(){
		return descent;
	}

	public int getHeight(){
		return height;
	}

	public int getLeading(){
		return leading;
	}
}
