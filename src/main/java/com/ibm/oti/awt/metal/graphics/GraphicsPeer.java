/*
 * Wraps a native painter so drawing calls reach a drawable surface. Every method that touches the
 * painter holds the Device.qApp lock, and all coordinates are clamped to bounded ranges. setColor
 * only stages pending colors and an XOR mode, and _prepForDraw or _prepForFill sends them to the
 * painter together with the pen and brush style the next outline or fill needs. Each peer goes
 * into a weak registry. _resetAllGraphics can then re-create every live peer's painter from its
 * drawable, reloading pen, brush and font and reapplying the saved clip.
 */
package com.ibm.oti.awt.metal.graphics;

import com.ibm.oti.awt.Util;
import com.ibm.oti.awt.metal.AWTPeer;
import com.ibm.oti.awt.metal.image.ImagePeer;
import com.ibm.oti.awt.metal.qt.OS;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class GraphicsPeer {
	public static final boolean DisableActiveCheck = true;

	/**
	 * Native painter handle obtained from the drawable; zero marks the peer as disposed, and most
	 * public methods raise error 44 when they see it. equals and hashCode also use it.
	 */
	public int handle;
	/**
	 * Surface the painter is created on; _initGraphicsData asks it for a new handle, and
	 * _getClipping falls back to its bounds when no clip is set.
	 */
	Drawable drawable;
	/**
	 * Shared drawing state: current and pending colors, XOR mode, pen and brush styles, font,
	 * device, and the image or widget target. A pending value of -1 means there is no change
	 * waiting.
	 */
	public GraphicsData data;

	// Clipping rectangle and pen/brush handles.
	//
	Rectangle clipping;
	/**
	 * Native pen and brush handles, reacquired from the painter on every _initGraphicsData and
	 * passed to the draw and fill natives.
	 */
	int brush, pen;

	// Modifier flags passed to the native draw/fill state calls.
	//
	private static final int MODIFIER_PEN_STYLE = 0x00000001;
	/**
	 * The flags are ORed into one mask so a single native call updates only what changed; for
	 * example, a pending foreground plus a pending XOR mode gives 0x04 | 0x10 = 0x14.
	 */
	private static final int MODIFIER_BRUSH_STYLE = 0x00000002;
	private static final int MODIFIER_FOREGROUND = 0x00000004;
	private static final int MODIFIER_BACKGROUND = 0x00000008;
	private static final int MODIFIER_XOR_MODE = 0x00000010;

	// Weak set of all created GraphicsPeers.
	//
	static WeakHashMap graphicsList;

	// Natives
	public static final native void b1330 (int painterHandle, int xleft, int ytop, int width, int height, boolean raised, int penHandle);
	/**
	 * Each call to these natives in this class happens between OS.lock and OS.unlock on
	 * Device.qApp.
	 */
	public static final native void b1331 (int painterHandle, int pointsArray[], int pointsLength);
	public static final native void b1332 (int painterHandle, int x, int y, String string);
	public static final native void b1333 (int painterHandle, int x, int y, int width, int height, boolean raised, int brushHandle, int penHandle);
	public static final native void b1334 (int painterHandle, int penHandle, int brushHandle, int backgroundColor, int x, int y, int width, int height);
	public static final native void b1335(int painterHandle, int[] result);
	public static final native void b1336 (int painterHandle, int modifier, int penHandle, int brushHandle, int foreground, int xorMode);
	public static final native void b1337 (int painterHandle, int modifier, int penHandle, int brushHandle, int background, int xorMode);
	public static final native void b1338 (int painterHandle, int penHandle, int brushHandle, int rgb, int x, int y);
	public static final native int b1339();
	public static final native int b1340 (int handle);
	public static final native void b1341(int handle);
	public static final native int b1342 (int painterHandle);
	public static final native void b1343(int painterHandle, int mode);
	public static final native void b1344(int painterHandle, int value);
	public static final native int b1345 (int painterHandle, int x, int y, int w, int h, int flags, int str, int len);
	public static final native int b1346 (int painterHandle);
	public static final native void b1347 (int painterHandle, int xleft, int ytop, int width, int height, int startAngle, int sweepAngle);
	public static final native void b1348 (int painterHandle, int x, int y, int width, int height);
	public static final native void b1349 (int painterHandle, int value1, int value2, int value3, int value4, int value5, int value6, int value7);
	public static final native void b1350 (int painterHandle, int x1, int y1, int x2, int y2);
	public static final native void b1351 (int painterHandle, int x, int y, int width, int height, int startAngle, int sweepAngle);
	public static final native void b1352 (int painterHandle, int value1, int value2, int value3, int value4, int value5, int value6, int value7);
	public static final native void b1353 (int painterHandle, int pointsArray, boolean evenOdd, int pointsIndex, int pointsLength);
	public static final native void b1354 (int painterHandle, int x, int y, int width, int height);
	public static final native void b1355 (int painterHandle, int x, int y, int width, int height, int xRnd, int yRnd);
	public static final native void b1356(int painterHandle);
	public static final native int b1357 (int painterHandle);
	public static final native int b1358 (int painterHandle);
	public static final native boolean b1359 (int painterHandle);
	public static final native boolean b1360 (int painterHandle);
	public static final native int b1361(int painterHandle);
	public static final native void b1362 (int painterHandle, int mode);
	public static final native void b1363 (int painterHandle, int brush);
	public static final native void b1364 (int painterHandle, boolean enabled);
	public static final native void b1365 (int painterHandle, int x, int y, int w, int h);
	public static final native void b1366 (int painterHandle, int newQFont);
	public static final native void b1367 (int painterHandle, int pen);
	public static final native void b1368 (int brushHandle, int color);
	public static final native void b1369 (int brushHandle, int style);
	public static final native void b1370 (int penHandle, int color);
	public static final native void b1371 (int penHandle, int style);
	public static final native void b1372 (int dstHandle, int dstX, int dstY, int srcHandle, int srcX, int srcY, int w, int h, int mode, boolean ignoreMask);
	public static final native void b1373 (int dstHandle, int dstX, int dstY, int srcHandle, int srcX, int srcY, int w, int h, int mode, boolean ignoreMask);
	public static final native void b1374 (int dstHandle, int dstX, int dstY, int srcHandle, int srcX, int srcY, int w, int h, int mode, boolean ignoreMask);

/**
 * Leaves handle at zero, so a peer built this way reports itself disposed and is not added to the
 * registry.
 */
GraphicsPeer() {}

/**
 * drawable must be assigned before _initGraphicsData, which reads it to get the painter handle.
 * Registration comes last, so a failed initialization never leaves an entry in the list.
 */
public GraphicsPeer(Drawable drawable) {
	if (drawable == null) AWTPeer.error(4);
	OS.lock(Device.qApp);
	try {
		// Create the GraphicsPeer
		//
		this.drawable = drawable;
		_initGraphicsData();

		// Add the GraphicPeer to the list for easy resetting
		//
		_addGraphics(this);
	} finally {
		OS.unlock(Device.qApp, true);
	}
}

/**
 * Lazily creates the registry; later calls keep the existing map.
 */
public static void _createGraphicsList() {
	if (graphicsList != null) return;
	graphicsList = new WeakHashMap();
}
/**
 * Copies the keys into an array so callers such as _resetAllGraphics can work on a snapshot
 * instead of iterating the live weak map. It returns null, not an empty array, when the registry
 * was never created.
 */
public static GraphicsPeer [] _getGraphicsList() {
	if (graphicsList == null) return null;
	GraphicsPeer[] allGraphicsPeer = new GraphicsPeer[graphicsList.size()];
	Iterator graphicpeers = graphicsList.keySet().iterator();
	int i = 0;
	while(graphicpeers.hasNext()) {
		allGraphicsPeer[i++] = (GraphicsPeer)graphicpeers.next();
	}
	return allGraphicsPeer;
}
/**
 * Lookup goes through equals and hashCode, which both use handle, so this must run while the
 * handle is still set.
 */
public static void _removeGraphics(GraphicsPeer value) {
	if (graphicsList == null) _createGraphicsList();
	graphicsList.remove(value);
}
/**
 * Resets each registered peer in turn; peers whose drawable is disposed are skipped inside
 * resetGraphics.
 */
public static void _resetAllGraphics() {
	GraphicsPeer[] allGraphics = _getGraphicsList();
	if (allGraphics == null) return;
	for (int i = 0; i < allGraphics.length; i++) {
		allGraphics[i].resetGraphics();
	}
}
/**
 * The map serves as a weak set: the value is always null, and an entry can vanish once its peer is
 * no longer referenced elsewhere.
 */
public static void _addGraphics(GraphicsPeer value) {
	if (graphicsList == null) _createGraphicsList();
	graphicsList.put(value, null);
}

/**
 * Outline drawing needs pen style 1 and brush style 0. Any mismatch or pending color or XOR mode
 * sets a bit, and one b1336 call applies them all. Afterwards the pending values become current
 * and revert to -1, so the next call with nothing new skips the native call entirely.
 */
void _prepForDraw() {
	int modifier = 0;
	if (data.pendingForeground != -1) modifier |= MODIFIER_FOREGROUND;
	if (data.pendingXorMode != -1) modifier |= MODIFIER_XOR_MODE;
	if (data.penStyle != 1) modifier |= MODIFIER_PEN_STYLE;
	if (data.brushStyle != 0) modifier |= MODIFIER_BRUSH_STYLE;

	// Only change rendering styles when necessary.
	//
	if (modifier != 0) {
		b1336(handle, modifier, pen, brush, data.pendingForeground, data.pendingXorMode);
		data.penStyle = 1;
		data.brushStyle = 0;
		// Copy pending QColors to real ones.
		if (data.pendingForeground != -1) {
			data.foreground = data.pendingForeground;
			data.pendingForeground = -1;
		}
		// Copy pending XorMode to real ones.
		if (data.pendingXorMode != -1) {
			data.xorMode = data.pendingXorMode;
			data.pendingXorMode = -1;
		}
	}
}
/**
 * Mirror of _prepForDraw for fills: it needs pen style 0 and brush style 1, and it commits the
 * pending background instead of the foreground. A draw and then a fill therefore always switch the
 * styles back and forth.
 */
void _prepForFill() {
	int modifier = 0;
	if (data.pendingBackground != -1) modifier |= MODIFIER_BACKGROUND;
	if (data.pendingXorMode != -1) modifier |= MODIFIER_XOR_MODE;
	if (data.penStyle != 0) modifier |= MODIFIER_PEN_STYLE;
	if (data.brushStyle != 1) modifier |= MODIFIER_BRUSH_STYLE;

	// Only change rendering styles when necessary.
	//
	if (modifier != 0) {
		b1337(handle, modifier, pen, brush, data.pendingBackground, data.pendingXorMode);
		data.penStyle = 0;
		data.brushStyle = 1;
		// Copy pending QColors to real ones.
		if (data.pendingBackground != -1) {
			data.background = data.pendingBackground;
			data.pendingBackground = -1;
		}
		// Copy pending XorMode to real ones.
		if (data.pendingXorMode != -1) {
			data.xorMode = data.pendingXorMode;
			data.pendingXorMode = -1;
		}
	}
}

/**
 * Example: 40000 becomes 32766, and -40000 becomes -32767.
 */
static int convertToShort(int value) {
	// Clamps to the 16-bit range, excluding both extreme values.
	return snapToRange(Short.MIN_VALUE + 1, Short.MAX_VALUE - 1, value);
}
/**
 * Returns value limited to the inclusive range; for example, snapToRange(-360, 360, 400) gives
 * 360. minValue must not exceed maxValue.
 */
static int snapToRange(int minValue, int maxValue, int value) {
	return Math.max(minValue, Math.min(value, maxValue));
}

/**
 * Example: {0,0, 10,0, 10,10} gets its first point appended and becomes {0,0, 10,0, 10,10, 0,0}.
 * An array that already ends on its first point is returned as the same object, not a copy.
 */
static int[] closedPointArray(int[] pointArray) {
	int pointsLength = pointArray.length;

	// Points array is empty
	//
	if (pointsLength == 0) return pointArray;

	// Points array already closed
	//
	if (pointArray[0] == pointArray[pointsLength - 2]
		&& pointArray[1] == pointArray[pointsLength - 1])
		return pointArray;

	// Copy array, and add first point to end.
	//
	int[] newArray = new int[pointsLength + 2];
	System.arraycopy(pointArray, 0, newArray, 0, pointsLength);
	newArray[pointsLength] = newArray[0];
	newArray[pointsLength + 1] = newArray[1];
	return newArray;
}

/**
 * Removes the first point of the path if it duplicates the second one.
 */
static int[] removeDuplicateBeginningPoints(int[] points) {
	int length = points.length;
	// Example: {5,5, 5,5, 9,9} becomes {5,5, 9,9}. Only one leading duplicate is removed per call.
	if (length < 4) return points; // make sure there are at least two points
	// Is first point == second point
	if (points[0] != points[2] || points[1] != points[3]) return points;
	// yes, remove beginning point
	int[] newPoints = new int[length - 2];
	System.arraycopy(points, 2, newPoints, 0, length - 2);
	return newPoints;
}
/**
 * The native's destination is src and its source is this surface, so a src.width by src.height
 * block starting at (x, y) is copied into the image's origin. An image target and a widget target
 * go through different natives.
 */
public void copyArea(ImagePeer src, int x, int y) {
	if (handle == 0) AWTPeer.error(44);
	if (src == null) AWTPeer.error(4);
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		int width = src.width;
		int height = src.height;

		if (data.image != null) {
			b1372(src.handle, 0, 0, data.image.handle, x, y, width, height, 0, false);
		} else {
			b1373(src.handle, 0, 0, data.widget, x, y, width, height, 0, false);
		}
	} finally {
		OS.unlock(Device.qApp, true);
	}
}
/**
 * Copies within one surface, used as both source and destination, from (x, y) to (destX, destY).
 */
public void copyArea(int x, int y, int width, int height, int destX, int destY) {
	if (handle == 0) AWTPeer.error(44);
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		if (data.image != null) {
			b1372(data.image.handle, destX, destY, data.image.handle, x, y, width, height, 0, false);
		} else {
			b1374(data.widget, destX, destY, data.widget, x, y, width, height, 0, false);
		}
	} finally {
		OS.unlock(Device.qApp, true);
	}
}

/**
 * Returns early when the drawable is null or already disposed. Otherwise the peer leaves the
 * registry first, while hashCode still sees the old handle. b1356 runs only if the painter reports
 * active, before b1341 and before the handle is zeroed. The drawable is then told, and data
 * references are dropped.
 */
public void dispose() {
	if (handle == 0) return;
	if (drawable == null || drawable.isDisposed()) return;

	OS.lock(Device.qApp);
	try {

		// Remove the graphicsPeer from the graphicsList
		//
		_removeGraphics(this);

		if (handle != 0) {
			if (_primIsPainterActive())
				b1356(handle);
			b1341(handle);
			handle = 0;
		}
		if (drawable != null) {
			drawable.graphicsPeerDisposed();
			drawable = null;
		}
		if (data != null) {
			data.device = null;
			data.image = null;
			data.font = null;
			data = null;
		}
	} finally {
		OS.unlock(Device.qApp, true);
	}
}
public void draw3DRectangle(int x, int y, int width, int height, boolean raised) {
	if (handle == 0) AWTPeer.error(44);
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		// Negative sizes are flipped so the rectangle grows from the other corner; for example,
		// x=10 with width=-4 becomes x=6 with width=4. Width and height then get one added, as in
		// the other outline methods but not the fills.
		if (width < 0) {x = x + width; width = -width;}
		if (height < 0) {y = y + height; height = -height;}
		_prepForDraw();
		b1330(handle, x, y, width + 1, height + 1, raised, pen);
	} finally {
		OS.unlock(Device.qApp, true);
	}
}

public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
	if (handle == 0) AWTPeer.error(44);
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		_prepForDraw();
		// Angles are scaled by 16 before the native call. For example, startAngle 450 becomes 450
		// % 360 = 90, sent as 1440, and arcAngle 400 is capped at 360, sent as 5760. A negative
		// start keeps its sign: -450 becomes -90, sent as -1440.
		b1347(handle, convertToShort(x), convertToShort(y), convertToShort(width + 1), convertToShort(height + 1), 
				(startAngle % 360) * 16, snapToRange(-360, 360, arcAngle) * 16);
	} finally {
		OS.unlock(Device.qApp, true);
	}
}
/**
 * Passes -1 sizes with simple=true; the overload below replaces them with the image's full size.
 */
public void drawImage(ImagePeer image, int x, int y) {
	if (handle == 0) AWTPeer.error(44);
	if (image == null) AWTPeer.error(4);
	if (image.isDisposed()) AWTPeer.error(5);
	drawImage(image, 0, 0, -1, -1, x, y, -1, -1, true);
}
public void drawImage(ImagePeer image, int xSrc, int ySrc, int widthSrc, int heightSrc, int xDest, int yDest, int widthDest, int heightDest) {
	if (handle == 0) AWTPeer.error(44);
	// A zero size returns before the null and disposed checks, so a null image with a zero width
	// is silently ignored. Negative offsets or sizes raise error 5.
	if (widthSrc == 0 || heightSrc == 0 || widthDest == 0 || heightDest == 0) return;
	if (xSrc < 0 || ySrc < 0 || widthSrc < 0 || heightSrc < 0 || widthDest < 0 || heightDest < 0) {
		AWTPeer.error(5);
	}
	if (image == null) AWTPeer.error(4);
	if (image.isDisposed()) AWTPeer.error(5);
	drawImage(image, xSrc, ySrc, widthSrc, heightSrc, xDest, yDest, widthDest, heightDest, false);
}
void drawImage(ImagePeer srcImage, int srcX, int srcY, int srcWidth, int srcHeight, int destX, int destY, int destWidth, int destHeight, boolean simple) {
	int imageWidth = srcImage.width;
	int imageHeight = srcImage.height;
	int imageDepth = srcImage.depth;

	// Check source bounds
	//
	if (simple) {
		// In the simple case, source and destination sizes both become the image size, so the call
		// below always takes the unscaled path.
		destWidth = srcWidth = imageWidth;
		destHeight = srcHeight = imageHeight;
	} else {
		// A request that copies the whole image unscaled to the origin is reclassified as simple.
		// Any source rectangle reaching past the image edge raises error 5.
		simple =
			srcX == 0 && srcY == 0 && srcWidth == destWidth && destWidth == imageWidth
				&& srcHeight == destHeight && destHeight == imageHeight;
		if (srcX + srcWidth > imageWidth || srcY + srcHeight > imageHeight) {
			AWTPeer.error(5);
		}
	}

	drawImage(srcImage, srcX, srcY, srcWidth, srcHeight, destX, destY, destWidth, destHeight, simple, imageWidth, imageHeight, imageDepth);
}
void drawImageAlpha(ImagePeer srcImage, int srcX, int srcY, int srcWidth, int srcHeight, int destX, int destY, int destWidth, int destHeight, boolean simple, int imageWidth, int imageHeight, int imageDepth) {
}
void drawImage(ImagePeer srcImage, int srcX, int srcY, int srcWidth, int srcHeight, int destX, int destY, int destWidth, int destHeight, boolean simple, int imageWidth, int imageHeight, int imageDepth) {
	// Srccopy
	//
	if (srcWidth == destWidth && srcHeight == destHeight) {
		srcImage.drawImage(this, srcX, srcY, srcWidth, srcHeight, destX, destY);
		return;
	}

	// Only the part of the destination inside the current clip is scaled; if the clip misses it
	// entirely, nothing is drawn.
	Rectangle rect = getClipping();
	rect = rect.intersection (new Rectangle (destX, destY, destWidth, destHeight));
	if (rect.isEmpty ()) return;

	// Stretch
	//
	final int sx1 = srcX + ((rect.x - destX) * srcWidth / destWidth);
	final int sx2 = srcX + (((rect.x + rect.width - destX) * srcWidth) / destWidth);
	final int sy1 = srcY + ((rect.y - destY) * srcHeight / destHeight);
	final int sy2 = srcY + (((rect.y + rect.height - destY) * srcHeight) / destHeight);

	destX = rect.x;
	destY = rect.y;
	destWidth = rect.width;
	destHeight = rect.height;

	srcX = sx1;
	srcY = sy1;
	// Integer division can make sx2 equal sx1 when a tiny source is blown up and clipped, so at
	// least one source pixel is always kept.
	srcWidth = Math.max (1, sx2 - sx1);
	srcHeight = Math.max (1, sy2 - sy1);

	// The scaled copy is a temporary image owned here; it is drawn at its natural size and
	// disposed right after.
	ImagePeer scaledCopy = srcImage.scaledTo(srcX, srcY, srcWidth, srcHeight, destWidth, destHeight);
	scaledCopy.drawImage(this, 0, 0, -1, -1, destX, destY);
	scaledCopy.dispose();
}
public void drawLine(int x1, int y1, int x2, int y2) {
	if (handle == 0) AWTPeer.error(44);
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		_prepForDraw();
		b1350(handle, convertToShort(x1), convertToShort(y1), convertToShort(x2), convertToShort(y2));
	} finally {
		OS.unlock(Device.qApp, true);
	}
}
public void drawOval(int x, int y, int width, int height) {
	if (handle == 0) AWTPeer.error(44);
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		_prepForDraw();
		b1348(handle, convertToShort(x), convertToShort(y), convertToShort(width + 1), convertToShort(height + 1));
	} finally {
		OS.unlock(Device.qApp, true);
	}
}
public void drawPolygon(int[] pointArray) {
	if (handle == 0) AWTPeer.error(44);
	if (pointArray == null) AWTPeer.error(4);
	// closedPointArray may return a new longer array; only that array, not the caller's, is
	// clamped below.
	pointArray = closedPointArray(pointArray);
	int pointsLength = pointArray.length;

	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		for (int i = 0; i < pointArray.length; i++) {
			pointArray[i] = convertToShort(pointArray[i]);
		}
		_prepForDraw();
		b1331(handle, pointArray, pointArray.length);
	} finally {
		OS.unlock(Device.qApp, true);
	}
}
/**
 * Only checks the Java-side handle; _primIsPainterActive asks the native side instead.
 */
public boolean _isPainterActive() {
	return handle != 0;
}

boolean _primIsPainterActive() {
	return b1360(handle);
}

public void drawPolyline(int[] pointArray) {
	if (handle == 0) AWTPeer.error(44);
	if (pointArray == null) AWTPeer.error(4);
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		// The clamped values are written back into the caller's array.
		for (int i = 0; i < pointArray.length; i++) {
			pointArray[i] = convertToShort(pointArray[i]);
		}
		_prepForDraw();
		b1331(handle, pointArray, pointArray.length);
	} finally {
		OS.unlock(Device.qApp, true);
	}
}
public void drawRectangle(int x, int y, int width, int height) {
	if (handle == 0) AWTPeer.error(44);
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		if (width < 0) {x = x + width; width = -width;}
		if (height < 0) {y = y + height; height = -height;}
		_prepForDraw();
		b1354(handle, x, y, width + 1, height + 1);
	} finally {
		OS.unlock(Device.qApp, true);
	}

}
public void drawRoundRectangle(int x, int y, int width, int height, int arcWidth, int arcHeight) {
	if (handle == 0) AWTPeer.error(44);
	if (width == 0 || height == 0) return;
	// Arc sizes become percentages of the rectangle size; for example, arcWidth 20 on width 80
	// gives xRnd 25. The zero check above guards these divisions.
	int xRnd = (arcWidth * 100) / width;
	int yRnd = (arcHeight * 100) / height;
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		_prepForDraw();
		b1355(handle, x, y, width, height, xRnd, yRnd);
	} finally {
		OS.unlock(Device.qApp, true);
	}
}
public void drawString(String string, int x, int y, boolean isTransparent) {
	if (handle == 0) AWTPeer.error(44);
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		// The painter's background mode is saved and set for this string only, then restored
		// afterwards, so later calls see the old mode. The native is called only when the mode
		// actually differs.
		int oldBackgroundMode = b1342(handle);
		int backgroundMode = isTransparent ? 0 : 1; // qt.h:TransparentMode/OpaqueMode
		if (backgroundMode != oldBackgroundMode) b1362(handle, backgroundMode);
		_prepForDraw();
		b1332(handle, convertToShort(x), convertToShort(y), string);
		if (backgroundMode != oldBackgroundMode) b1362(handle, oldBackgroundMode);
	} finally {
		OS.unlock(Device.qApp, true);
	}
}
/**
 * Peers with the same handle are equal, so every disposed peer (handle 0) equals every other.
 */
public boolean equals(Object object) {
	if (object == this) return true;
	if (!(object instanceof GraphicsPeer)) return false;
	return handle == ((GraphicsPeer)object).handle;
}
public void fill3DRectangle(int x, int y, int width, int height, boolean raised) {
	if (handle == 0) AWTPeer.error(44);
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		if (width < 0) {x = x + width; width = -width;}
		if (height < 0) {y = y + height; height = -height;}
		_prepForFill();
		// Unlike the outline version, width and height are not grown by one, and both brush and
		// pen go to the native.
		b1333(handle, convertToShort(x), convertToShort(y), convertToShort(width), convertToShort(height), raised,
			brush, pen);
	} finally {
		OS.unlock(Device.qApp, true);
	}
}
public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
	if (handle == 0) AWTPeer.error(44);
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		// The arc's bounding box is normalized and tested against the clip. Boxes wholly outside
		// return early. A box wider or taller than the clip, or one whose right or bottom edge
		// overflows int, is shrunk to the clip size plus one; for example, width 1000 on a
		// 200-wide clip becomes 201.
		Rectangle clip = _getClipping();
		int rectX = x, rectY = y;
		int rectWidth = width, rectHeight = height;
		if (rectWidth < 0) {rectX = rectX + rectWidth; rectWidth = -rectWidth;}
		if (rectHeight < 0) {rectY = rectY + rectHeight; rectHeight = -rectHeight;}
		if (rectX > clip.x + clip.width || rectY > clip.y + clip.height)
			return;
		if (rectX + rectWidth < clip.x || rectY + rectHeight < clip.y)
			return;
		if (rectWidth > clip.width || rectX + rectWidth < rectX)
			rectWidth = clip.width + 1;
		if (rectHeight > clip.height || rectY + rectHeight < rectY)
			rectHeight = clip.height + 1;
		_prepForFill();
		// On PDA devices the box is clamped to ±5000 instead of the 16-bit range.
		if (AWTPeer.isPDA()) {
			b1351(handle, snapToRange(-5000, 5000, rectX), snapToRange(-5000, 5000, rectY), snapToRange(-5000, 5000, rectWidth), snapToRange(-5000, 5000, rectHeight), 
					(startAngle % 360) * 16, snapToRange(-360, 360, arcAngle) * 16);
		}else {
			b1351(handle, convertToShort(rectX), convertToShort(rectY), convertToShort(rectWidth), convertToShort(rectHeight), 
					(startAngle % 360) * 16, snapToRange(-360, 360, arcAngle) * 16);
		}
	} finally {
		OS.unlock(Device.qApp, true);
	}
}
public void fillOval(int x, int y, int width, int height) {
	if (handle == 0) AWTPeer.error(44);
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		// Same clip test and size limit as fillArc. The box then goes into a native point array
		// from OS.a1216, which is filled through OS.a1218 and passed to b1353 with a length of -1.
		// OS.a1217 receives the array once the fill is done.
		Rectangle clip = _getClipping();
		int rectX = x, rectY = y;
		int rectWidth = width, rectHeight = height;
		if (rectWidth < 0) {rectX = rectX + rectWidth; rectWidth = -rectWidth;}
		if (rectHeight < 0) {rectY = rectY + rectHeight; rectHeight = -rectHeight;}
		if (rectX > clip.x + clip.width || rectY > clip.y + clip.height)
			return;
		if (rectX + rectWidth < clip.x || rectY + rectHeight < clip.y)
			return;
		if (rectWidth > clip.width || rectX + rectWidth < rectX)
			rectWidth = clip.width + 1;
		if (rectHeight > clip.height || rectY + rectHeight < rectY)
			rectHeight = clip.height + 1;
		int pointArray = OS.a1216(0);
		OS.a1218(pointArray, convertToShort(rectX), convertToShort(rectY), convertToShort(rectWidth), convertToShort(rectHeight));
		_prepForFill();
		b1353(handle, pointArray, false, 0, -1);
		OS.a1217(pointArray);
	} finally {
		OS.unlock(Device.qApp, true);
	}
}
public void fillPolygon(int[] pointArray) {
	if (handle == 0) AWTPeer.error(44);
	if (pointArray == null) AWTPeer.error(4);
	// Only one leading duplicate point is dropped. Each x,y pair is then clamped to ±5000 and
	// stored as point i/2 in a native array of pointsLength/2 entries, which is handed to OS.a1217
	// after the fill.
	pointArray = removeDuplicateBeginningPoints(pointArray);
	int pointsLength = pointArray.length;
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		// Convert to a Qt point array
		//
		int pointArrayQt = OS.a1216(pointsLength / 2);
		for (int i = 0; i < pointsLength; i += 2) {
			OS.a1219(
				pointArrayQt,
				i / 2,
				snapToRange(-5000, 5000, pointArray[i]),
				snapToRange(-5000, 5000, pointArray[i + 1]));
		}
		_prepForFill();
		b1353(handle, pointArrayQt, false, 0, pointsLength / 2);
		OS.a1217(pointArrayQt);
	} finally {
		OS.unlock(Device.qApp, true);
	}
}
public void fillRectangle(int x, int y, int width, int height) {
	if (handle == 0) AWTPeer.error(44);
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		// Negative sizes are flipped as in drawRectangle, but the size is passed without the extra
		// pixel that outline drawing adds.
		if (width < 0) {x = x + width; width = -width;}
		if (height < 0) {y = y + height; height = -height;}
		_prepForFill();
		b1354(handle, convertToShort(x), convertToShort(y), convertToShort(width), convertToShort(height));
	} finally {
		OS.unlock(Device.qApp, true);
	}
}
public void fillRoundRectangle(int x, int y, int width, int height, int arcWidth, int arcHeight) {
	if (handle == 0) AWTPeer.error(44);
	if (width == 0 || height == 0) return;
	// Same percentage conversion as drawRoundRectangle; here the position, size and percentages
	// are all clamped to the 16-bit range.
	int xRnd = (arcWidth * 100) / width;
	int yRnd = (arcHeight * 100) / height;
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		_prepForFill();
		b1355(handle, convertToShort(x), convertToShort(y), convertToShort(width), convertToShort(height), 
				convertToShort(xRnd), convertToShort(yRnd));
	} finally {
		OS.unlock(Device.qApp, true);
	}
}
/**
 * Locking wrapper; an inactive painter yields an empty rectangle at the origin.
 */
Rectangle getClipping() {
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return new Rectangle(0, 0, 0, 0);
		return _getClipping();
	} finally {
		OS.unlock(Device.qApp, true);
	}
}
/**
 * Private version of getClipping. Does not lock Qt.
 */
Rectangle _getClipping() {
	Rectangle clipRect;
	// With clipping enabled, the native fills x, y, width, height into a four-element array.
	// Otherwise the whole drawable is returned, moved to the origin, since its bounds are in its
	// own coordinates.
	if (b1359(handle)) {
		int[] clipResults = new int[4];
		b1335(handle, clipResults);
		clipRect = new Rectangle(clipResults[0], clipResults[1], clipResults[2], clipResults[3]);
	} else {
		clipRect = drawable.getBounds();
		clipRect.x = 0;
		clipRect.y = 0;
	}
	return clipRect;
}
public FontMetricsPeer getFontMetrics() {
	if (handle == 0) AWTPeer.error(44);

	FontMetricsPeer peer = null;
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return null;

		// Wrap the native font metrics in a FontMetricsPeer
		//
		int qFontMetricsHandle = b1358(handle);
		peer = FontMetricsPeer.qt_new(qFontMetricsHandle);
		OS.a1086(qFontMetricsHandle);
	} finally {
		OS.unlock(Device.qApp, true);
	}
	return peer;
}
public int hashCode() {
	return handle;
}
/**
 * Only the handle decides; the drawable's own state is not consulted.
 */
public boolean isDisposed() {
	if (handle == 0) return true;
	return false;
}
public void setClipping(int x, int y, int width, int height) {
	if (handle == 0) AWTPeer.error(44);
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		// Clipping is switched on before the rectangle is set. The rectangle is stored only when
		// the native calls ran, since an inactive painter returns early, and _resetGraphics
		// replays it later.
		b1364(handle, true);
		b1365(handle, convertToShort(x), convertToShort(y), convertToShort(width), convertToShort(height));
	} finally {
		OS.unlock(Device.qApp, true);
	}
	clipping = new Rectangle(x, y, width, height);

}
public void setClipping(Rectangle rect) {
	if (handle == 0) AWTPeer.error(44);
	// A null rectangle turns clipping off and forgets the saved clip, so a later reset leaves it
	// off.
	if (rect == null) {
		OS.lock(Device.qApp);
		try {
			if (!_isPainterActive()) return;
			b1364(handle, false);
		} finally {
			OS.unlock(Device.qApp, true);
		}
		clipping = null;
	} else {
		setClipping(rect.x, rect.y, rect.width, rect.height);
	}
}
public void setFont(FontPeer font) {
	if (handle == 0) AWTPeer.error(44);
	// A null font means the device's system font. An identical font object is skipped. data.font
	// is stored even if the painter is inactive, so the next _initGraphicsData applies it.
	if (font == null) font = data.device.getSystemFont();
	if (font.isDisposed()) AWTPeer.error(5);
	if (data.font == font) return;
	data.font = font;
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		b1366(handle, font.handle);
	} finally {
		OS.unlock(Device.qApp, true);
	}
}
public void setColor(ColorPeer color, boolean xor) {
	if (handle == 0) AWTPeer.error(44);
	if (color == null) AWTPeer.error(4);
	if (color.isDisposed()) AWTPeer.error(5);
	// One color is staged for both the foreground and background, so it reaches whichever of
	// _prepForDraw or _prepForFill runs next. Values equal to the current ones are marked -1,
	// meaning nothing pending. xor maps to mode 2, otherwise 0.
	if (data.foreground == color.handle)
		data.pendingForeground = -1;
	else
		data.pendingForeground = color.handle;
	if (data.background == color.handle)
		data.pendingBackground = -1;
	else
		data.pendingBackground = color.handle;
	int xorMode = (xor ? 2 : 0);
	if (data.xorMode == xorMode)
		data.pendingXorMode = -1;
	else
		data.pendingXorMode = xorMode;
}
public void fillBackground(ColorPeer color, int rectX, int rectY, int rectW, int rectH) {
	if (handle == 0) AWTPeer.error(44);
	if (color == null) AWTPeer.error(4);
	if (color.isDisposed()) AWTPeer.error(5);
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		// The color goes straight to the native with the current pen and brush, so neither pending
		// colors nor pen and brush styles are touched.
		b1334(handle, pen, brush, color.handle, convertToShort(rectX), convertToShort(rectY), convertToShort(rectW), convertToShort(rectH));
	} finally {
		OS.unlock(Device.qApp, true);
	}
}
public void setPixel(ColorPeer color, int x, int y) {
	if (handle == 0) AWTPeer.error(44);
	if (color == null) AWTPeer.error(4);
	if (color.isDisposed()) AWTPeer.error(5);
	OS.lock(Device.qApp);
	try {
		if (!_isPainterActive()) return;

		// Like fillBackground, this bypasses the pending-color state; x and y are not clamped.
		b1338(handle, pen, brush, color.handle, x, y);
	} finally {
		OS.unlock(Device.qApp, true);
	}
}
public Point stringExtent(String string) {
	if (handle == 0) AWTPeer.error(44);
	if (string == null) AWTPeer.error(4);
	Point p = null;
	OS.lock(Device.qApp);
	try {
		// An inactive painter measures as 0 by 0. An empty string measures as zero width with the
		// font's height.
		if (!_isPainterActive()) {
			p = new Point(0, 0);
		} else if (string.length() == 0) {
			int qFont = b1357(handle);
			int height = OS.a1078(qFont);
			p = new Point(0, height);
		} else {
			int qStringHandle = OS.a1267(string);
			int flags = 97;
			int qRectHandle;
			// The string is laid out in a box as large as int allows, so its size is not limited
			// by it. Width and height are read before both native handles are passed to OS.a1245
			// and OS.a1268.
			qRectHandle = b1345(handle, 0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE, flags, qStringHandle, -1);
			int width = OS.a1247(qRectHandle);
			int height = OS.a1246(qRectHandle);
			
			p = new Point(width, height);
			OS.a1245(qRectHandle);
			OS.a1268(qStringHandle);
		}
	} finally {
		OS.unlock(Device.qApp, true);
	}
	return p;
}
/**
 * Also skipped when the drawable is disposed, since a new painter handle could not be taken from
 * it.
 */
public void resetGraphics() {
	if (isDisposed()) return;
	if (drawable.isDisposed()) return;
	OS.lock(Device.qApp);
	try {
		_resetGraphics();
	} finally {
		OS.unlock(Device.qApp, true);
	}
}

// executes in a locked Qt
void _resetGraphics() {
	// b1356 runs only if the old painter reports active. Then a new handle, pen, brush and font
	// come from _initGraphicsData, and the saved clip is reapplied, with null turning clipping
	// off.
	if (handle == 0) return;
	if (_primIsPainterActive()) b1356(handle);
	_initGraphicsData();
	setClipping(clipping);
}

// executes in a locked Qt
void _initGraphicsData() {
	// data is read right after this call, and nothing in this class assigns it, so it must already
	// be non-null here. The device comes from data or else Util.getDisplay, and error 4 is raised
	// if neither exists.
	handle = drawable.initGraphicsPeer(this);
	Device device = data.device;
	if (device == null) device = Util.getDisplay();
	if (device == null) AWTPeer.error(4);
	data.device = device;

	// Initialize the Pen
	//
	if (data.foreground == -1) data.foreground = data.device.getDefaultForeground().handle;
	// Unset colors and styles (-1) get device defaults or style 1. The pen and brush are fetched
	// from the new painter, given the current values and set on it, which also restores state that
	// existed before a reset.
	if (data.penStyle == -1) data.penStyle = 1;
	pen = b1361(handle);
	b1370(pen, data.foreground);
	b1371(pen, data.penStyle);
	b1367(handle, pen);

	// Initialize the Brush
	//
	if (data.background == -1) data.background = data.device.getDefaultBackground().handle;
	if (data.brushStyle == -1) data.brushStyle = 1;
	brush = b1346(handle);
	b1368(brush, data.background);
	b1369(brush, data.brushStyle);
	b1363(handle, brush);

	// Initialize the font
	//
	if (data.font == null) data.font = data.device.getSystemFont();
	b1366(handle, data.font.handle);
}
}
