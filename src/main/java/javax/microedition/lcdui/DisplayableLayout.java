package javax.microedition.lcdui;

import com.ibm.ive.midp.Rectangle;

class DisplayableLayout {
	static final int V_MARGIN = 1;

	int fHorizontalContentOffset = 0;

	static final int FORM_HORIZONTAL_CONTENT_LAYOUT = 3;

	static final int LIST_HORIZONTAL_CONTENT_LAYOUT = 3;

	/**
	 * The ticker sits directly above the command component, or else at the bottom. With a height
	 * of 200 and a ticker height of 15, it goes at y = 185.
	 */
	void layoutTicker(DisplayablePeer peer) {
		if (peer.fTickerComponent == null) {
			return;
		}

		int tickerY = 0;

		if (peer.fCommandManager.fCommandComponent != null) {
			tickerY = peer.fCommandManager.fCommandComponent.fY - peer.fTickerComponent.getMinimumHeight();
		} else {
			tickerY = (peer.fHeight - peer.fTickerComponent.getMinimumHeight());
		}

		peer.fTickerComponent.setBounds(0, tickerY, peer.fWidth, peer.fTickerComponent
				.getMinimumHeight());
	}

	void layoutDecorations(DisplayablePeer peer) {
		// First scroll bar, then put the menu bar under control reducing the
		// visible area
		layoutScrollBar(peer);
		peer.fCommandManager.layoutDecorations(peer);
	}

	void layoutComponents(DisplayablePeer peer) {
		peer.fCommandManager.layoutComponents(peer);

		layoutTicker(peer);
	}

	void layoutScrollBar(DisplayablePeer peer) {
		// Overridden to implement the scroll bar for certain classes
	}

	/**
	 * The offset is removed from both sides. A width of 176 with an offset of 3 gives x + 3 and a
	 * width of 170. The ticker also takes V_MARGIN above it.
	 */
	Rectangle getContentBounds(DisplayablePeer peer) {
		int startY = peer.fY;
		int height = peer.fHeight;
		int width = peer.fWidth;

		// Ticker and commands take away from the available height
		if (peer.fTickerComponent != null)
			height -= (peer.fTickerComponent.getMinimumHeight() + V_MARGIN);
		if (peer.fCommandManager != null)
			height -= peer.fCommandManager.getDisplayHeight(peer);
		return new Rectangle(peer.fX + fHorizontalContentOffset, startY, width - 2 * fHorizontalContentOffset, height);
	}
}
