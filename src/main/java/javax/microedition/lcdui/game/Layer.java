package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;

/**
 * A visual element of a game: a Sprite or a TiledLayer, with a position, a size and visibility.
 */
public abstract class Layer {

	/**
	 * Guards the state of the layer.
	 */
	Object fLock = new Object();

	private int fX;
	private int fY;
	private int fWidth;
	private int fHeight;
	private boolean fVisible = true;

	Layer() {
	}

	public void setPosition(int x, int y) {
		synchronized (fLock) {
			fX = x;
			fY = y;
		}
	}

	public void move(int dx, int dy) {
		synchronized (fLock) {
			fX += dx;
			fY += dy;
		}
	}

	public final int getX() {
		return fX;
	}

	public final int getY() {
		return fY;
	}

	public final int getWidth() {
		return fWidth;
	}

	public final int getHeight() {
		return fHeight;
	}

	void setWidth(int width) {
		fWidth = width;
	}

	void setHeight(int height) {
		fHeight = height;
	}

	public void setVisible(boolean visible) {
		fVisible = visible;
	}

	public final boolean isVisible() {
		return fVisible;
	}

	public abstract void paint(Graphics g);
}
