package com.ibm.oti.awt.metal.graphics;

import java.awt.Rectangle;

//
// An interface for things that can be allocated a graphics peer on which
// we can draw anything.
//
public interface Drawable {
	/**
	 * Peers are created through this interface, set up with initGraphicsPeer, and reported back
	 * through graphicsPeerDisposed.
	 */
	public abstract GraphicsPeer newGraphicsPeer();
	public abstract int initGraphicsPeer(GraphicsPeer peer);
	public abstract void graphicsPeerDisposed();
	public abstract Rectangle getBounds();
    public abstract boolean isDisposed();
}
