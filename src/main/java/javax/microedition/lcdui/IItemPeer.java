package javax.microedition.lcdui;

import com.ibm.ive.midp.Rectangle;

import java.util.Vector;

/**
 * Interface implemented by all Item peer classes.
 */
interface IItemPeer {
	/**
	 * Return the vector of Toolkit Peers for this item.
	 * @param screenY top y-coordinate of the canvas viewport in Form coordinates.
	 * @param canvasHeight Height of the canvas viewport in screen coordinates.
	 */
	Vector getPeers(int screenY, int canvasHeight);
	
	/**
	 * Dispose the peer.  Release any media resources here.
	 */
	void dispose();
	
	/**
	 * The bounds of this item's peers.
	 */
	Rectangle getBounds();
}
