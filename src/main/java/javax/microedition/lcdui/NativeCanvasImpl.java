/*
 * Builds and drives the SWT widget that backs a MIDP Canvas. create makes an SWT canvas inside the
 * container named by a handle, registers it, and returns a new handle for it. A RepaintListener
 * turns SWT paint events into MIDP repaint calls, and an InputListener maps SWT key and mouse
 * events to MIDP key and pointer callbacks. Methods that touch widgets must run on the SWT display
 * thread, so from other threads they go through syncExec and block until it finishes. The key
 * listener of the most recently created canvas is kept in currentInputListener.
 */
package javax.microedition.lcdui;

import com.ibm.oti.lcdui.NativeLcdUIImpl;
import com.ibm.oti.lcdui.PlatformSupport;
import com.ibm.oti.lcdui.ViewRawKeyListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

class NativeCanvasImpl extends NativeDisplayableImpl {
	
	/**
	 * Overwritten by every _create, so it always refers to the listener of the latest canvas
	 * built.
	 */
	static ViewRawKeyListener currentInputListener;
	static final boolean HAS_POINTER_EVENTS = true;
	static final boolean HAS_POINTER_MOTION_EVENTS = false;
	static final boolean HAS_REPEAT_EVENTS = false;
	static final boolean IS_DOUBLE_BUFFERED = false;
	/**
	 * Reserved below the canvas together with the command area; at zero only the command strip is
	 * taken. For example, with HEIGHT 320 and HEIGHT_COMMAND 40 the canvas is 280 pixels tall.
	 */
	static int PICKLIST_HEIGHT = 0;
	
	public static int create(final int id, final Canvas c){
		// A one-element array lets the Runnable hand back the handle, since a captured local must
		// be final; syncExec blocks, so result[0] is set before it is read.
		final int[] result = new int[1];
		if(!NativeLcdUIImpl.isDisplayThread()){
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable(){
				public void run(){
					result[0] = _create(id, c);
				}
			});
			return result[0];
		}
		return _create(id, c);
	}
	
	/**
	 * Must run on the display thread. id is the handle of the parent Composite, and the returned
	 * value is a fresh handle for the SWT canvas, not id.
	 */
	public static int _create(int id, Canvas c){
		Composite cnt = (Composite)NativeLcdUIImpl.getNative(id);
		// NO_BACKGROUND keeps SWT from clearing the area before each paint, which leaves all
		// drawing to the MIDP canvas.
		final org.eclipse.swt.widgets.Canvas canvas = new org.eclipse.swt.widgets.Canvas(cnt,SWT.NO_BACKGROUND);
		canvas.setBackground(NativeLcdUIImpl.bgColor);
		canvas.setForeground(NativeLcdUIImpl.fgColor);
		final InputListener il = new InputListener(c);
		// Anchored at the top-left and spanning the full width, with the command area and any
		// picklist left below; getHeight must use the same formula or the reported size and the
		// widget size will differ.
		canvas.setBounds(0,0,NativeLcdUIImpl.WIDTH,NativeLcdUIImpl.HEIGHT - NativeLcdUIImpl.HEIGHT_COMMAND - PICKLIST_HEIGHT);
		RepaintListener repainter = new RepaintListener(c,canvas);
		canvas.addListener(SWT.Paint,repainter);
		canvas.addListener(SWT.MouseDown,il);
		canvas.addListener(SWT.MouseUp,il);
		canvas.addListener(SWT.KeyUp,il);
		canvas.addListener(SWT.KeyDown,il);
		if(PlatformSupport.getPlatform() == PlatformSupport.WINDOWS_CE){
			// hardware keys are delivered to the shell on Windows CE
			final Shell shell = canvas.getShell();
			shell.addListener(SWT.HardKeyDown,il);
			shell.addListener(SWT.HardKeyUp,il);
			// The shell outlives the canvas, so the hard-key listeners are removed when the canvas
			// is disposed; the isDisposed check avoids touching a shell that is already torn down.
			canvas.addListener(SWT.Dispose, new Listener(){
				public void handleEvent(Event e){
					if(!shell.isDisposed()){
						shell.removeListener(SWT.HardKeyDown,il);
						shell.removeListener(SWT.HardKeyUp,il);
					}
				}
			});
			shell.setText(" ");
		}
		// Replaces the previous canvas's listener, so raw key input goes to the newest canvas.
		currentInputListener = il;
		return NativeLcdUIImpl.storeNative(canvas);	
	}
	
	/**
	 * id is ignored: every canvas reports the full screen width.
	 */
	public static int getWidth(int id) {
		return NativeLcdUIImpl.WIDTH;
	}

	public static int getHeight(int id) {
		return NativeLcdUIImpl.HEIGHT - NativeLcdUIImpl.HEIGHT_COMMAND - PICKLIST_HEIGHT;
	}
	
	static int getGameAction(int key){
		return NativeLcdUIImpl.view.getGameAction(key);
	}
	
	static int getKeyCode(int gameAction){
		return NativeLcdUIImpl.view.getKeyCode(gameAction);
	}
	
	static String getKeyName(int keyCode){
		return NativeLcdUIImpl.view.getKeyName(keyCode);
	}

	public static Graphics createGraphics(final Canvas canvas) {
		final Graphics[] result = new Graphics[1];
		if(!NativeLcdUIImpl.isDisplayThread()) {
			NativeLcdUIImpl.getSwtDisplay().syncExec(new Runnable() {
				public void run() {
					result[0] = _createGraphics(canvas);
				}
			});
			return result[0];
		}
		return _createGraphics(canvas);
	}

	/**
	 * Returns null once the SWT canvas behind the MIDP canvas is disposed, so callers must handle
	 * a null Graphics.
	 */
	public static Graphics _createGraphics(Canvas canvas) {
		if(!canvas._getSwtCanvas().isDisposed()){
			Graphics graphics = new GraphicsCanvas(canvas);
			return graphics;
		}
		return null;		
	}
	
	/**
	 * Sends both SWT widget events and raw view key callbacks to a single MIDP canvas.
	 */
	static class InputListener implements Listener,ViewRawKeyListener {
		private Canvas midpCanvas;

		public InputListener(Canvas c) {
			midpCanvas = c;
		}

		public void handleEvent(Event e) {
			
			// The mapping runs for every event type, mouse events included; key events whose
			// mapped code is -1 are dropped instead of being delivered.
			int key = NativeLcdUIImpl.view.mapKeyEvent(e);
			switch (e.type) {
			case SWT.KeyDown:
			case SWT.HardKeyDown:
				if(key != -1){
					midpCanvas.deliverKeyPressed(key);
				}
				break;
			case SWT.KeyUp:
			case SWT.HardKeyUp:
				if(key != -1){
					midpCanvas.deliverKeyReleased(key);
				}
				break;
			// SWT mouse coordinates are relative to the control, so they pass straight through as
			// canvas pointer coordinates.
			case SWT.MouseDown:
				midpCanvas.pointerPressed(e.x, e.y);
				break;
			case SWT.MouseUp:
				midpCanvas.pointerReleased(e.x, e.y);
				break;
			}
		}

		/**
		 * The ViewRawKeyListener callbacks skip key mapping and take the key code as given,
		 * guarding only against a null canvas.
		 */
		public void released(int key) {
			if(midpCanvas != null)
				midpCanvas.deliverKeyReleased(key);
		}
		
		public void pressed(int key) {
			if(midpCanvas != null)
				midpCanvas.deliverKeyPressed(key);
		}	
	}
	
	static class RepaintListener implements Listener {
		private Canvas midpCanvas;
		private org.eclipse.swt.widgets.Canvas swtCanvas;

		public RepaintListener(Canvas c, org.eclipse.swt.widgets.Canvas c2) {
			midpCanvas = c;
			swtCanvas = c2;
		}

		public void handleEvent(Event e) {
			if (e.type == SWT.Paint) {
				paintControl(e);
			}
		}

		/**
		 * Repaints only the damaged rectangle from the paint event, then takes keyboard focus so
		 * that later KeyDown and KeyUp events reach this canvas.
		 */
		public void paintControl(Event e) {
			midpCanvas.repaint(e.x, e.y, e.width, e.height);
			swtCanvas.forceFocus();
		}
	}		
}
