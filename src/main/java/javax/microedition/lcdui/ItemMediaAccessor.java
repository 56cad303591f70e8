/*
 * Gives drawing access to a custom item's on-screen area and registers itself with
 * MediaAccessManager under that item when built.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.IMediaAccessor;
import com.ibm.ive.midp.MediaAccessManager;

class ItemMediaAccessor implements IMediaAccessor {
	private CustomItem fItem;
	private Graphics fGraphics;
	
	public ItemMediaAccessor(CustomItem item) {
		if (item == null)
			throw new IllegalArgumentException();
		fItem = item;
		MediaAccessManager.addAccessor(fItem, this);
	}
	
	/**
	 * Disposes the previously returned Graphics before fetching a new one; returns null while the
	 * item has no peer.
	 */
	public Graphics getGraphics() {
		if (fItem.fPeer == null)
			return null;
		if (fGraphics != null)
			fGraphics.dispose();
		fGraphics = fItem.fPeer.getDisplayGraphics();
		return fGraphics;
	}
}
