/*
 * Holds the state of one graphics object: its device, a target image or widget pair, font, colors
 * and pen and brush styles, with UNDEFINED (-1) marking unset values. All three public init
 * overloads go through the private init.
 */
package com.ibm.oti.awt.metal.graphics;

import com.ibm.oti.awt.metal.image.ImagePeer;

/**
 * These are the attributes of a Graphics object.
 *
 */

public final class GraphicsData {
	Device device;
	ImagePeer image;
	int widget, topWidget;
	int brushStyle = UNDEFINED;
	int penStyle = UNDEFINED;
	int foreground = UNDEFINED, background = UNDEFINED, xorMode = UNDEFINED;
	FontPeer font = null;
	
	int pendingForeground = UNDEFINED, pendingBackground = UNDEFINED, pendingXorMode = UNDEFINED;

	final static int UNDEFINED = -1;
	  
public void init(Device d, ImagePeer i) {
	// An image target gets widget handles 0, no font and undefined colors.
	init(d, i, 0, 0, null, UNDEFINED, UNDEFINED);
}

public void init(Device d, int w, int tw, FontPeer f) {
	init(d, null, w, tw, f, UNDEFINED, UNDEFINED);
}

public void init(Device d, int w, int tw, FontPeer f, int fore, int back) {
	init(d, null, w, tw, f, fore, back);
}

private void init(Device d, ImagePeer i, int w, int tw, FontPeer f, int fore, int back) {
	device = d;
	image = i;
	widget = w;
	topWidget = tw;
	font = f;
	foreground = fore;
	background = back;
	// Each init sets xorMode to 0, not to UNDEFINED.
	xorMode = 0; 
}
}
