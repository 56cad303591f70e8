/*
 * Wraps a native pixmap handle as an image peer, with factory methods that convert to and from
 * native image peers and a pixmap copy constructor. Each native call runs between OS.lock and
 * OS.unlock on Device.qApp, and the unlock sits in a finally block so it also runs when the call
 * throws. Transforms such as scaling and flipping go through a mutable copy, and the result is
 * copied back into an immutable peer. Pixel reads convert to a temporary image peer and dispose of
 * it afterwards.
 */
package com.ibm.oti.awt.metal.image;

import com.ibm.oti.awt.metal.AWTPeer;
import com.ibm.oti.awt.metal.graphics.ColorPeer;
import com.ibm.oti.awt.metal.graphics.Device;
import com.ibm.oti.awt.metal.graphics.GraphicsData;
import com.ibm.oti.awt.metal.graphics.GraphicsPeer;
import com.ibm.oti.awt.metal.qt.OS;

import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;

class QPixmapPeer extends ImagePeer {

	public static final native int c1392();
	public static final native int c1392(int h);
	public static final native int c1392(int w, int h, int d);
	public static final native void c1393(int h);
	public static final native boolean c1394(int h, int i, int c);
	public static final native int c1395(int h);
	public static final native int c1396(int h);
	public static final native int c1397(int h, int i);	
	public static final native int c1398(int h);
	public static final native boolean c1399(int h);
	public static final native int c1400(int h);

	/**
	 * Builds a pixmap of the same width and height, passing -1 as depth, then copies the image
	 * into it through c1394. Returns null when the pixmap is null or the copy reports false, after
	 * disposing the pixmap.
	 */
	static QPixmapPeer fromQImagePeer(QImagePeer qi) {
		QPixmapPeer qp;
		OS.lock(Device.qApp);
		try {
			boolean copied = false;
			qp = new QPixmapPeer(qi.width, qi.height, -1);
			if (!qp.isNull()) {
				copied = QPixmapPeer.c1394(qp.handle, qi.handle, 0);
			}
			if (!copied) {
				qp.dispose();
				qp = null;
			}
		} finally {
			OS.unlock(Device.qApp, true);
		}
		return qp;
	}

	/**
	 * Returns null, after disposing the duplicate, when the native copy comes back null.
	 */
	static QPixmapPeer fromQPixmapPeer(QPixmapPeer qp) {
		QPixmapPeer qp2 = new QPixmapPeer(qp);
		if (qp2.isNull()) {
			qp2.dispose();
			qp2 = null;
		}
		return qp2;
	}

	/**
	 * The caller owns the returned image peer and must dispose it; the result is null when the
	 * native conversion yields a null image.
	 */
	static QImagePeer toQImagePeer(QPixmapPeer qp) {
		QImagePeer qi;
		OS.lock(Device.qApp);
		try {
			qi = new QImagePeer(QPixmapPeer.c1395(qp.handle));
			if (qi.isNull()) {				
				qi.dispose();
				qi = null;
			}
		} finally {
			OS.unlock(Device.qApp, true);
		}
		return qi;
	}
	
	QPixmapPeer(int w, int h, int d) {
		OS.lock(Device.qApp);
		try {
			_setHandle(c1392(w, h, d));
		} finally {
			OS.unlock(Device.qApp, true);
		}
	}

	private QPixmapPeer(QPixmapPeer qp) {
		OS.lock(Device.qApp);
		try {
			_setHandle(c1392(qp.handle));		
		} finally {
			OS.unlock(Device.qApp, true);
		}
	}

	/**
	 * Initialize a graphics peer to draw on this ImagePeer.
	 *
	 * <p>If the graphics peer is disposed, a new painter is created;
	 * the painter is set up to draw on this pixmap, clipped to its size.
	 *
	 * @param graphics the {@link GraphicsPeer}
	 * @return the Painter handle
	 */
	public int initGraphicsPeer(GraphicsPeer graphics) {
		// A zero handle means there is no native pixmap, so error 44 is raised before any painter
		// work.
		if (handle == 0) {
			AWTPeer.error(44);
		}
		// A live graphics peer keeps its own painter; a disposed one gets a fresh painter.
		int painter = graphics.isDisposed() ? GraphicsPeer.b1339() : graphics.handle;
		GraphicsPeer.b1343(painter, handle);
		int width = c1400(handle);
		int height = c1398(handle);
		// Clips to the whole pixmap as the native side reports it; for example, a 100x50 pixmap
		// gives the rectangle 0,0,100,50.
		GraphicsPeer.b1365(painter, 0, 0, width, height);
		// GraphicsData is created only on the first call, so later calls keep the existing data.
		if (graphics.data == null) {
			graphics.data = new GraphicsData();
			graphics.data.init(this.device, this);
		}
		return painter;
	}

	boolean isQPixmap() {
		return true;
	}

	boolean _isNull() {
		return c1399(handle);
	}

	void _dispose() {
		c1393(handle);
	}

	/**
	 * Bounds always start at the origin; size and depth come from the native handle.
	 */
	void _init() {
		x = 0;
		y = 0;
		width = c1400(handle);
		height = c1398(handle);
		depth = c1396(handle);
	}

	public ImagePeer asPaintableImagePeer() {
		return this;
	}

	public void drawImage(GraphicsPeer graphicsPeer,
			int srcX, int srcY, int srcWidth, int srcHeight,
			int destX, int destY) {
		OS.lock(Device.qApp);
		try {
			// If the painter is not active, nothing is drawn and no error is raised.
			if (graphicsPeer._isPainterActive()) {
				GraphicsPeer.b1352(graphicsPeer.handle, destX, destY, handle, srcX, srcY, srcWidth, srcHeight);
			}
		} finally {
			OS.unlock(Device.qApp, true);
		}
	}

	/**
	 * The two intermediate copies are disposed here; the returned immutable copy belongs to the
	 * caller.
	 */
	public ImagePeer scaledTo(int width, int height) {
		ImagePeer mutableThis = ImagePeer.createMutableCopy(this);
		ImagePeer mutableScaled = mutableThis.scaledTo(width, height);		
		ImagePeer scaled = ImagePeer.createImmutableCopy(mutableScaled);
		mutableScaled.dispose();
		mutableThis.dispose();
		return scaled;
	}

        public ImagePeer scaledTo(int srcX, int srcY, int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
                ImagePeer mutableThis = ImagePeer.createMutableCopy(this);
                ImagePeer scaled = mutableThis.scaledTo(srcX, srcY, srcWidth, srcHeight, dstWidth, dstHeight);
                ImagePeer scaledImmutable = ImagePeer.createImmutableCopy(scaled);
                scaled.dispose();
                mutableThis.dispose();
                return scaledImmutable;
        }

	/**
	 * Uses the same copy, transform, copy and dispose sequence as scaledTo.
	 */
	public ImagePeer flip(boolean flipHorizontally, boolean flipVertically, int sx, int sy, int sw, int sh) {
		ImagePeer mutableThis = ImagePeer.createMutableCopy(this);
		ImagePeer mutableFlipped = mutableThis.flip(flipHorizontally, flipVertically, sx, sy, sw, sh);
		ImagePeer flipped = ImagePeer.createImmutableCopy(mutableFlipped);
		mutableFlipped.dispose();
		mutableThis.dispose();
		return flipped;
	}

	/**
	 * A depth of 16 maps to 5-6-5 red, green and blue masks, and 24 or 32 maps to 8-8-8 masks; any
	 * other depth yields null.
	 */
	public ColorModel getColorModel() {
		switch (depth) {
		case 16:
			return new DirectColorModel(depth, 0x0000F800, 0x000007E0, 0x0000001F);
		case 24:
		case 32:
			return new DirectColorModel(depth, 0x00FF0000, 0x0000FF00, 0x000000FF);
		default:
			return null;
		}
	}

	public void getPixels(int startX, int startY, int pixelsPerLine, byte[] pixelArray, int pos) {
		QImagePeer qi = QPixmapPeer.toQImagePeer(this);
		qi.getPixels(startX, startY, pixelsPerLine, pixelArray, pos);
		qi.dispose();
	}

	public void getPixels(int startX, int startY, int pixelsPerLine, int[] pixelArray, int pos) {
		QImagePeer qi = QPixmapPeer.toQImagePeer(this);
		qi.getPixels(startX, startY, pixelsPerLine, pixelArray, pos);
		qi.dispose();
	}
		
	/**
	 * Splits an ARGB int into channels; for example, 0xFF336699 gives r=0x33, g=0x66, b=0x99. Both
	 * temporary peers are disposed once the pixel is set.
	 */
	public void setRGB(int x, int y, int rgb) {
		DirectColorModel colorModel = (DirectColorModel)DirectColorModel.getRGBdefault();
		int r = colorModel.getRed(rgb);
		int b = colorModel.getBlue(rgb);
		int g = colorModel.getGreen(rgb);

		ColorPeer colorPeer = new ColorPeer(device, r, g, b);
		GraphicsPeer graphicsPeer = newGraphicsPeer();
		graphicsPeer.setPixel(colorPeer, x, y);
		graphicsPeer.dispose();
		colorPeer.dispose();
	}

	/**
	 * The native colour value from a1035 is released with a1036 right after the fill, while the
	 * lock is still held.
	 */
	public void fill(int r, int g, int b, int a) {
		OS.lock(Device.qApp);
		try {
			int QRgb = OS.a1035(r, g, b);
			c1397(handle, QRgb);
			OS.a1036(QRgb);			
		} finally {
			OS.unlock(Device.qApp, true);
		}
	}	

}
