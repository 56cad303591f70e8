/*
 * Checks the screens of the running test MIDlet. An Alert set with a next screen stays current
 * until its timeout, then gives way, and a FOREVER alert is dismissed by the left soft key.
 * callSerially runs its task on the SWT display thread. Commands are placed on the two soft keys
 * or in a menu, and the title and ticker text are shown.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.oti.lcdui.NativeLcdUIImpl;
import com.ibm.oti.lcdui.Phone;

import org.junit.Test;

public class ScreensTest extends PhoneFixture {

	@Test
	public void alertShowsBeforeTheNextScreenUntilItsTimeout() throws Exception {
		final Display display = TestMidlet.launch(0).display();
		final Form next = new Form("Next");
		final Alert alert = new Alert("Note", "Saved", null, AlertType.INFO);
		alert.setTimeout(400);
		// The alert is shown first, and next becomes current only after the 400 ms timeout.
		display.setCurrent(alert, next);
		Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return alert.isShown();
			}
		});
		assertSame(alert, display.getCurrent());
		Phone.waitForText("[Saved]");
		Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return next.isShown();
			}
		});
		assertSame(next, display.getCurrent());

		Alert forever = new Alert("Stop");
		assertEquals(Alert.FOREVER, forever.getTimeout());
		TestMidlet.show(forever);
		// A FOREVER alert has no timeout, so only this key press dismisses it, and next is
		// expected to come back.
		Phone.softLeft();
		Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return next.isShown();
			}
		});

		final Thread[] ranOn = new Thread[1];
		// The runnable writes through a one-element array because the anonymous class can only
		// capture final locals.
		display.callSerially(new Runnable() {
			public void run() {
				ranOn[0] = Thread.currentThread();
			}
		});
		// settle lets the queued runnable run before ranOn[0] is read.
		Phone.settle();
		assertSame(NativeLcdUIImpl.getSwtDisplay().getThread(), ranOn[0]);
		assertTrue(display.isColor());
		assertTrue(display.numColors() > 2);
	}

	@Test
	public void softKeysAndTheCommandMenuReachTheListener() throws Exception {
		TestMidlet midlet = TestMidlet.launch(0);
		Form form = new Form("Commands");
		form.addCommand(new Command("Back", Command.BACK, 1));
		form.addCommand(new Command("Save", Command.SCREEN, 2));
		form.setCommandListener(midlet);
		TestMidlet.show(form);
		// With two commands, BACK goes on the left soft key and Save on the right.
		assertEquals("[Commands][Back][Save]", Phone.texts());
		Phone.softRight();
		TestMidlet.waitForEvent("Save");

		form.addCommand(new Command("Help", Command.HELP, 3));
		form.addCommand(new Command("Quit", Command.EXIT, 4));
		Phone.settle();
		// With four commands, the right soft key becomes Menu and BACK stays on the left.
		assertTrue(Phone.texts().endsWith("[Back][Menu]"));
		Phone.softLeft();
		TestMidlet.waitForEvent("Back");

		// The menu opens on its first command and stops at its ends.
		Phone.softRight();
		assertTrue(Phone.texts().indexOf("[Back][Select]") >= 0);
		// The menu lists all four commands with Back first. Five downs go past its end and stop on
		// the last entry, Quit.
		for (int i = 0; i < 5; i++)
			Phone.down();
		Phone.softRight();
		TestMidlet.waitForEvent("Quit");
		assertTrue(Phone.texts().endsWith("[Back][Menu]"));

		Phone.softRight();
		Phone.down();
		Phone.down();
		// Two downs from Back reach Help, and select picks it just as the right soft key does.
		Phone.select();
		TestMidlet.waitForEvent("Help");

		// Events are cleared so that the final check sees only what follows.
		TestMidlet.events.removeAllElements();
		Phone.softRight();
		for (int i = 0; i < 5; i++)
			Phone.up();
		// Five ups stay on the first entry, and the left soft key (the menu's Back) closes the
		// menu without sending a command.
		Phone.softLeft();
		assertTrue(Phone.texts().endsWith("[Back][Menu]"));
		Phone.softRight();
		Phone.up();
		Phone.softRight();
		TestMidlet.waitForEvent("Back");
		assertEquals("[Back]", TestMidlet.events.toString());
	}

	@Test
	public void titleAndTickerAreShown() throws Exception {
		TestMidlet.launch(0);
		Form form = new Form("Title");
		form.setTicker(new Ticker("News"));
		TestMidlet.show(form);
		Phone.waitForText("[Title]");
		Phone.waitForText("[News");
		// The ticker scrolls its text.
		Phone.waitForText("[ews");
		form.setTitle("Changed");
		Phone.waitForText("[Changed]");
	}
}
