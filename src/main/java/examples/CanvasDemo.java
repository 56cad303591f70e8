/*
 * A MIDlet that shows a Board canvas with an exit command. Key and pointer handlers update the box
 * position and the last key name, then call repaint, which later runs paint with those fields. Any
 * command ends the MIDlet.
 */
package examples;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * A MIDlet showing a Canvas: a box that the arrow keys and game actions move, and the last key
 * pressed.
 */
public class CanvasDemo extends MIDlet implements CommandListener {

	Command exit = new Command("Exit", Command.EXIT, 1);

	class Board extends Canvas {
		/**
		 * Top-left corner of the 20 by 20 box, in canvas pixels; never clamped, so the box can
		 * move off screen.
		 */
		int x = 20, y = 20;
		String lastKey = "";

		protected void paint(Graphics g) {
			g.setColor(0xFFFFFF);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(0x0000C0);
			g.fillRect(x, y, 20, 20);
			g.setColor(0);
			g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
			g.drawString("key " + lastKey, getWidth() / 2, getHeight() - 2, Graphics.HCENTER | Graphics.BOTTOM);
		}

		protected void keyPressed(int keyCode) {
			// Every key updates the label, including keys with no game action.
			lastKey = getKeyName(keyCode);
			// For example, LEFT with x = 20 leaves x = 15; other actions leave the box where it
			// is.
			switch (getGameAction(keyCode)) {
				case LEFT: x -= 5; break;
				case RIGHT: x += 5; break;
				case UP: y -= 5; break;
				case DOWN: y += 5; break;
			}
			repaint();
		}

		protected void pointerPressed(int px, int py) {
			x = px;
			y = py;
			repaint();
		}
	}

	protected void startApp() {
		// startApp makes a new Board on each call, so resuming after a pause puts the box back at
		// 20,20.
		Board board = new Board();
		board.addCommand(exit);
		board.setCommandListener(this);
		Display.getDisplay(this).setCurrent(board);
	}

	/**
	 * Exit is the only command added, so any command ends the MIDlet.
	 */
	public void commandAction(Command c, Displayable d) {
		destroyApp(true);
		notifyDestroyed();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
