/*
 * Static entry points for a MIDP Canvas's native peer, each forwarding its arguments unchanged to
 * NativeCanvasImpl and returning its result. Callers name a canvas by the integer handle that
 * create returns.
 */
package javax.microedition.lcdui;

abstract class NativeCanvas extends NativeDisplayable {
	
	static int create(int containerId, Canvas c) {
		return NativeCanvasImpl.create(containerId, c);
	}	
	
	static int getWidth(int id) {
		return NativeCanvasImpl.getWidth(id);
	}

	static int getHeight(int id) {
		return NativeCanvasImpl.getHeight(id);
	}	
	
	static int getGameAction(int key) {
		return NativeCanvasImpl.getGameAction(key);
	}

	static int getKeyCode(int gameAction) {
		return NativeCanvasImpl.getKeyCode(gameAction);
	}

	static String getKeyName(int keyCode) {
		return NativeCanvasImpl.getKeyName(keyCode);
	}

	static Graphics createGraphics(Canvas canvas) {
		return NativeCanvasImpl.createGraphics(canvas);
	}

	/**
	 * Pointer, motion, repeat and double-buffering answers come from constants in
	 * NativeCanvasImpl, so they are the same for every canvas.
	 */
	static boolean hasPointerEvents() {
		return NativeCanvasImpl.HAS_POINTER_EVENTS;
	}

	static boolean hasPointerMotionEvents() {
		return NativeCanvasImpl.HAS_POINTER_MOTION_EVENTS;
	}

	static boolean hasRepeatEvents() {
		return NativeCanvasImpl.HAS_REPEAT_EVENTS;
	}

	static boolean isDoubleBuffered() {
		return NativeCanvasImpl.IS_DOUBLE_BUFFERED;
	}
	
	/**
	 * The body is empty, so a call returns at once without painting.
	 */
	static void serviceRepaints(int canvasId) {
	}
}
