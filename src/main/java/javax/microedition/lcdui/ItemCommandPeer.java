/*
 * Acts as an item peer that paints nothing and needs no space. It records the item's command
 * count, and refreshes that count on each size change.
 */
package javax.microedition.lcdui;

class ItemCommandPeer extends ItemPeer {
	int fNotVisibleCommandCount;
	
	ItemCommandPeer(Item item) {
		super(item);
	}

	void dispose() {
		// Nothing to do
	}

	void paint(Graphics g) {
		// Paint nothing
	}

	int getPrefContentWidth() {
		return 0;
	}
	int getMinContentWidth() {
		return 0;
	}
	int getMinContentHeight() {
		return 0;
	}

	void update() {
		fNotVisibleCommandCount = fItem.fCommands.size();
	}
	
	void sizeChanged(int width, int height) {
		update();
	}
}
