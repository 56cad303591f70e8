package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;

/**
 * Component drawn inside a displayable peer. Its bounds are relative to the display.
 */
abstract class DisplayableComponent extends Component {
	DisplayablePeer fDisplayablePeer;

	DisplayableComponent(DisplayablePeer peer) {
		fDisplayablePeer = peer;
	}

	/**
	 * Focus is cleared only if this component holds it.
	 */
	void dispose() {
		if (fDisplayablePeer.fFocusComponent == this) {
			fDisplayablePeer.fFocusComponent = null;
		}
	}

	/**
	 * Half-open bounds. With fX = 10 and fWidth = 20, x from 10 to 29 is inside and 30 is not.
	 */
	boolean contains(int x, int y) {
		// Our coordinates are relative to the display; transform to our
		// component's coordinates
		if ((x >= fX) && (y >= fY) && (x - fX < fWidth) && (y - fY < fHeight)) {
			return true;
		}
		return false;
	}

	boolean hasFocus() {
		if (fDisplayablePeer.fFocusComponent == this) {
			return true;
		} else {
			return false;
		}
	}

	void repaint() {
		repaint(0, 0, fWidth, fHeight);
	}

	/**
	 * Runs later and does nothing unless the peer is still shown at that point. The background is
	 * filled first because paint may not cover the whole area. The whole component is flushed, not
	 * just the clip.
	 */
	void repaint(final int x, final int y, final int w, final int h) {
		Device.asyncExec(new Runnable() {
			public void run() {
				// Make sure we're shown
				if (!fDisplayablePeer.isShown()) {
					return;
				}

				Graphics g = fDisplayablePeer.fGraphics;
				
				g.activate();
				// Make sure the transform and clip is correct
				setOriginAndClip(g, x, y, w, h);

				g.setColor(DisplayPeer.COLOR_DISPLAYABLE_BACKGROUND_RGB);
				g.fillRect(x, y, w, h);
				paint(g);
				g.flush(fX, fY, fWidth, fHeight);
			}
		});
	}

	void setBounds(int x, int y, int w, int h) {
		fX = x;
		fY = y;
		fWidth = w;
		fHeight = h;
	}

	/**
	 * The clip is in component coordinates, because the translation is set first.
	 */
	void setOriginAndClip(Graphics g) {
		// Set the origin to our position
		g.fData.fTranslateX = fX;
		g.fData.fTranslateY = fY;

		// Set the clip to our contents
		g.setClip(0, 0, fWidth, fHeight);
	}

	void setOriginAndClip(Graphics g, int x, int y, int w, int h) {
		// Set the origin to our position
		g.fData.fTranslateX = fX;
		g.fData.fTranslateY = fY;

		// Set the clip to the given clip region
		g.setClip(x, y, w, h);
	}
}
