package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.game.GameCanvas;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;

/**
 * The base of screens that draw themselves and take low-level key and pointer events. Repaints
 * are merged by a RepaintManager and done on the display thread, through a Graphics drawing on a
 * GC of the SWT canvas for the time of paint().
 */
public abstract class Canvas extends Displayable {

	public static final int UP = 1;
	public static final int DOWN = 6;
	public static final int LEFT = 2;
	public static final int RIGHT = 5;
	public static final int FIRE = 8;
	public static final int GAME_A = 9;
	public static final int GAME_B = 10;
	public static final int GAME_C = 11;
	public static final int GAME_D = 12;

	public static final int KEY_NUM0 = 48;
	public static final int KEY_NUM1 = 49;
	public static final int KEY_NUM2 = 50;
	public static final int KEY_NUM3 = 51;
	public static final int KEY_NUM4 = 52;
	public static final int KEY_NUM5 = 53;
	public static final int KEY_NUM6 = 54;
	public static final int KEY_NUM7 = 55;
	public static final int KEY_NUM8 = 56;
	public static final int KEY_NUM9 = 57;
	public static final int KEY_STAR = 42;
	public static final int KEY_POUND = 35;

	/**
	 * The id of the SWT canvas.
	 */
	int canvasId;

	private RepaintManager repaintManager;

	/**
	 * The GC and foreground color of the paint in progress; null outside performRepaint.
	 */
	private GC fGC;
	private Color fGCColor;

	protected Canvas() {
		canvasId = NativeCanvas.create(id, this);
		repaintManager = new RepaintManager(this);
	}

	public int getWidth() {
		return NativeCanvas.getWidth(canvasId);
	}

	public int getHeight() {
		return NativeCanvas.getHeight(canvasId);
	}

	public boolean isDoubleBuffered() {
		return NativeCanvas.isDoubleBuffered();
	}

	public boolean hasPointerEvents() {
		return NativeCanvas.hasPointerEvents();
	}

	public boolean hasPointerMotionEvents() {
		return NativeCanvas.hasPointerMotionEvents();
	}

	public boolean hasRepeatEvents() {
		return NativeCanvas.hasRepeatEvents();
	}

	public int getKeyCode(int gameAction) {
		return NativeCanvas.getKeyCode(gameAction);
	}

	public String getKeyName(int keyCode) {
		return NativeCanvas.getKeyName(keyCode);
	}

	public int getGameAction(int keyCode) {
		return NativeCanvas.getGameAction(keyCode);
	}

	protected void keyPressed(int keyCode) {
	}

	protected void keyRepeated(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	protected void showNotify() {
	}

	protected void hideNotify() {
	}

	protected abstract void paint(Graphics g);

	public final void repaint() {
		repaint(0, 0, getWidth(), getHeight());
	}

	public final void repaint(int x, int y, int width, int height) {
		repaintManager.scheduleRepaint(x, y, width, height);
	}

	/**
	 * Returns once the pending repaints are done.
	 */
	public final void serviceRepaints() {
		repaintManager.waitForRepaints();
	}

	/**
	 * Paints the area through a Graphics clipped to it; runs on the display thread.
	 */
	void performRepaint(int x, int y, int width, int height) {
		if (_getSwtCanvas().isDisposed())
			return;
		fGC = new GC(_getSwtCanvas());
		try {
			Graphics g = NativeCanvas.createGraphics(this);
			g.setClip(x, y, width, height);
			paint(g);
		} finally {
			fGC.dispose();
			fGC = null;
			if (fGCColor != null)
				fGCColor.dispose();
			fGCColor = null;
		}
	}

	/**
	 * Besides showing the canvas, routes the keypad of the view to it.
	 */
	void registerToShow() {
		super.registerToShow();
		NativeLcdUIImpl.view.setCanvas(this, new NativeCanvasImpl.InputListener(this));
		hidden("hiddenShowNotify", null);
	}

	/**
	 * A key pressed on the device. A GameCanvas latches it first as a game key, and when it
	 * suppresses key events gets no keyPressed for the game keys.
	 */
	void deliverKeyPressed(int keyCode) {
		if (!Boolean.TRUE.equals(hidden("hiddenKeyDown", new Integer(keyCode))) || !keysSuppressed())
			keyPressed(keyCode);
	}

	void deliverKeyReleased(int keyCode) {
		if (getGameAction(keyCode) == 0 || !keysSuppressed())
			keyReleased(keyCode);
	}

	/**
	 * Sends a hidden message to a GameCanvas: calls the private method of that name, with an int
	 * argument or none, that only the runtime calls. Returns its result, or null for other
	 * canvases.
	 */
	private Object hidden(String name, Integer argument) {
		if (!(this instanceof GameCanvas))
			return null;
		try {
			Method method = GameCanvas.class.getDeclaredMethod(name,
					argument == null ? new Class[0] : new Class[] {int.class});
			method.setAccessible(true);
			return method.invoke(this, argument == null ? new Object[0] : new Object[] {argument});
		} catch (Exception e) {
			throw new IllegalStateException(e.toString());
		}
	}

	private boolean keysSuppressed() {
		if (!(this instanceof GameCanvas))
			return false;
		try {
			Field suppressed = GameCanvas.class.getDeclaredField("fKeysSuppressed");
			suppressed.setAccessible(true);
			return suppressed.getBoolean(this);
		} catch (Exception e) {
			throw new IllegalStateException(e.toString());
		}
	}

	org.eclipse.swt.widgets.Canvas _getSwtCanvas() {
		return (org.eclipse.swt.widgets.Canvas) NativeLcdUIImpl.getNative(canvasId);
	}

	GC _getGC() {
		return fGC;
	}

	Color _getGCColor() {
		return fGCColor;
	}

	void _setGCColor(Color color) {
		fGCColor = color;
	}
}
