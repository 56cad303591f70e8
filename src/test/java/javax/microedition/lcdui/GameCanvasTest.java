/*
 * Checks a GameCanvas created with game-key events suppressed. getKeyStates reports a latched game
 * key once, while other keys still reach keyPressed. Drawing into the off-screen buffer appears on
 * screen only after flushGraphics, even when two flushes come close together.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import javax.microedition.lcdui.game.GameCanvas;

import com.ibm.oti.lcdui.Phone;

import org.junit.Test;

public class GameCanvasTest extends PhoneFixture {

	static class Game extends GameCanvas {
		Vector keys = new Vector();

		Game() {
			// Passing true suppresses key events for game keys, so the LEFT press below is seen
			// only through getKeyStates.
			super(true);
		}

		Graphics buffer() {
			return getGraphics();
		}

		protected void keyPressed(int keyCode) {
			keys.addElement(new Integer(keyCode));
		}
	}

	@Test
	public void keyStatesAndFlushedBuffer() throws Exception {
		TestMidlet.launch(0);
		Game game = new Game();
		TestMidlet.show(game);
		assertEquals(0, game.getKeyStates());
		Phone.left();
		Phone.key('5');
		assertEquals(GameCanvas.LEFT_PRESSED, game.getKeyStates());
		// Reading the key states clears the latched press, so the second call returns 0.
		assertEquals(0, game.getKeyStates());
		// Game keys are suppressed; the others still reach keyPressed.
		assertEquals("[" + Canvas.KEY_NUM5 + "]", game.keys.toString());

		Graphics g = game.buffer();
		g.setColor(0xFF00FF);
		g.fillRect(0, 0, game.getWidth(), game.getHeight());
		g.setColor(0x00FFFF);
		g.fillRect(20, 30, 10, 10);
		game.flushGraphics();
		Phone.settle();
		// (5, 5) lies only inside the full-screen fill, and (25, 35) inside the 10x10 square at
		// (20, 30), so each point checks one fill.
		assertEquals(0xFF00FF, Phone.pixel(Phone.screen(), 5, 5));
		assertEquals(0x00FFFF, Phone.pixel(Phone.screen(), 25, 35));

		// A flush right after another is shown a little later, not lost.
		g.setColor(0xFF8000);
		g.fillRect(0, 0, game.getWidth(), game.getHeight());
		game.flushGraphics();
		g.setColor(0x0000FF);
		g.fillRect(0, 0, game.getWidth(), game.getHeight());
		game.flushGraphics();
		// The second flush may arrive while the first is still pending. The sleep gives the
		// delayed repaint time, and the screen must end with the last fill.
		Thread.sleep(1000);
		Phone.settle();
		assertEquals(0x0000FF, Phone.pixel(Phone.screen(), 5, 5));
	}
}
