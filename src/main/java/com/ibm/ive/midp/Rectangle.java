package com.ibm.ive.midp;

/**
 * A rectangle of integer coordinates; it is empty when its width or height is not positive.
 */
public class Rectangle {

	public int x;
	public int y;
	public int width;
	public int height;

	public Rectangle(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * The area both rectangles cover; empty if they do not overlap.
	 */
	public Rectangle intersection(Rectangle r) {
		int left = Math.max(x, r.x);
		int top = Math.max(y, r.y);
		int right = Math.min(x + width, r.x + r.width);
		int bottom = Math.min(y + height, r.y + r.height);
		return new Rectangle(left, top, Math.max(0, right - left), Math.max(0, bottom - top));
	}

	public boolean intersects(Rectangle r) {
		return !intersection(r).isEmpty();
	}

	public boolean isEmpty() {
		return width <= 0 || height <= 0;
	}
}
