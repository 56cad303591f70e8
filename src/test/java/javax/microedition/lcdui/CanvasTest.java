/*
 * Paints a Canvas on the emulated phone and reads the LCD pixels back with Phone.screen. It then
 * sends keyboard keys, a keypad key and a pointer press, and checks the game actions and key names
 * they map to. The second test draws through two Graphics of one mutable Image to check that each
 * keeps its own translation.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import com.ibm.oti.lcdui.NativeLcdUIImpl;
import com.ibm.oti.lcdui.Phone;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Event;
import org.junit.Test;

public class CanvasTest extends PhoneFixture {

	static class Painting extends Canvas {
		Image tile;
		int paints;
		Vector events = new Vector();
		boolean named;

		/**
		 * Every shape lands at fixed pixels that the test reads back, and paints counts the calls
		 * so the test can wait for one.
		 */
		protected void paint(Graphics g) {
			g.setColor(0xFFFFFF);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(0xFF0000);
			g.fillRect(10, 10, 20, 20);
			g.setColor(0x0000FF);
			g.drawLine(0, 50, 100, 50);
			g.setColor(0x00FF00);
			g.fillArc(40, 60, 20, 20, 0, 360);
			g.setColor(0);
			g.drawRect(120, 10, 30, 30);
			// Anchored at the bottom-right corner, the glyph ends at the canvas's last pixels. The
			// test finds it by scanning a 12×14 corner for black.
			g.drawString("W", getWidth(), getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
			g.translate(100, 100);
			// After the translation, the 10×10 tile is centred on 110,110 and covers 105 to 114 in
			// both directions.
			g.drawImage(tile, 10, 10, Graphics.HCENTER | Graphics.VCENTER);
			paints++;
		}

		protected void keyPressed(int keyCode) {
			events.addElement("key " + getGameAction(keyCode));
			if (named)
				events.addElement(getKeyName(keyCode));
		}

		protected void pointerPressed(int x, int y) {
			events.addElement("pointer " + x + "," + y);
		}
	}

	@Test
	public void paintsThroughGraphicsAndTakesKeysAndPointer() throws Exception {
		TestMidlet.launch(0);
		final Painting canvas = new Painting();
		canvas.tile = Image.createImage(10, 10);
		Graphics g = canvas.tile.getGraphics();
		g.setColor(0xFFFF00);
		g.fillRect(0, 0, 10, 10);
		TestMidlet.show(canvas);
		canvas.repaint();
		// serviceRepaints handles the pending repaint. The wait and settle that follow let the
		// result reach the screen before it is captured.
		canvas.serviceRepaints();
		Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return canvas.paints > 0;
			}
		});
		Phone.settle();
		ImageData screen = Phone.screen();
		// Inside the red square at 10..29.
		assertEquals(0xFF0000, Phone.pixel(screen, 15, 15));
		assertEquals(0x0000FF, Phone.pixel(screen, 50, 50));
		assertEquals(0x00FF00, Phone.pixel(screen, 50, 70));
		// x 120 is the rectangle's left edge, and x 135 is its interior, which drawRect leaves
		// white.
		assertEquals(0x000000, Phone.pixel(screen, 120, 25));
		assertEquals(0xFFFFFF, Phone.pixel(screen, 135, 25));
		assertEquals(0xFFFF00, Phone.pixel(screen, 107, 107));
		// 116 is just past the tile's last column, 114.
		assertEquals(0xFFFFFF, Phone.pixel(screen, 116, 116));
		boolean dark = false;
		for (int x = canvas.getWidth() - 12; x < canvas.getWidth(); x++)
			for (int y = canvas.getHeight() - 14; y < canvas.getHeight(); y++)
				dark |= Phone.pixel(screen, x, y) == 0;
		assertTrue(dark);

		// The keyboard's left arrow becomes the LEFT game action, and keypad '5' is reported with
		// game action 0 here.
		Phone.type((char) 0, SWT.ARROW_LEFT);
		Phone.key('5');
		Phone.ui(new Runnable() {
			public void run() {
				Event e = new Event();
				e.x = 30;
				e.y = 40;
				e.button = 1;
				// The press goes straight to the SWT canvas and is reported at the same
				// coordinates.
				canvas._getSwtCanvas().notifyListeners(SWT.MouseDown, e);
			}
		});
		assertEquals("[key " + Canvas.LEFT + ", key 0, pointer 30,40]", canvas.events.toString());
		assertEquals(Canvas.FIRE, canvas.getGameAction(canvas.getKeyCode(Canvas.FIRE)));
		assertEquals("5", canvas.getKeyName(Canvas.KEY_NUM5));

		// The game keys of the keyboard have names too.
		canvas.events.removeAllElements();
		canvas.named = true;
		// Keyboard 'a' and 'b' map to GAME_A and GAME_B, named "A" and "B".
		Phone.type('a', 0);
		Phone.type('b', 0);
		assertEquals("[key " + Canvas.GAME_A + ", A, key " + Canvas.GAME_B + ", B]", canvas.events.toString());
	}

	@Test
	public void aTranslatedImageGraphicsKeepsItsOriginAndClipAfterAnotherDrew() {
		Image image = Image.createImage(40, 40);
		Graphics first = image.getGraphics();
		Graphics second = image.getGraphics();
		first.translate(10, 10);
		first.setColor(0xFF0000);
		// The second Graphics draws first; the later fills through the first must still use its
		// own translation.
		second.fillRect(0, 0, 1, 1);
		first.fillRect(0, 0, 5, 5);
		first.fillRect(-10, 25, 1, 1);
		int[] pixels = new int[40 * 40];
		image.getRGB(pixels, 0, 40, 0, 0, 40, 40);
		// fillRect(0,0,5,5) translated by 10 covers 10..14, so 12,12 is red; 22,22 is outside it
		// and keeps the new image's white.
		assertEquals(0xFF0000, pixels[12 * 40 + 12] & 0xFFFFFF);
		assertEquals(0xFFFFFF, pixels[22 * 40 + 22] & 0xFFFFFF);
		// (-10,25) translated by 10 is (0,35), still inside the image and not clipped away.
		assertEquals(0xFF0000, pixels[35 * 40] & 0xFFFFFF);
		assertEquals(10, first.getTranslateX());
	}
}
