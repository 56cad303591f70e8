/*
 * Checks multi-tap entry in TextBox and TextField. Repeated presses of one key cycle its letters,
 * and a pause of about a second or a different key commits the pending letter. A text box hidden
 * behind another screen takes no keys. The item state listener hears each change, including keys
 * typed on the keyboard. Implicit, exclusive and multiple lists each select in their own way.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.oti.lcdui.Phone;

import org.junit.Test;

public class TextAndListTest extends PhoneFixture {

	@Test
	public void textBoxTakesMultiTapEntry() throws Exception {
		TestMidlet.launch(0);
		TextBox box = new TextBox("Note", "", 20, TextField.ANY);
		TestMidlet.show(box);
		Phone.key('4');
		Phone.key('4');
		Phone.key('4');
		// Three presses of 4 cycle through its letters to i.
		assertEquals("i", box.getString());
		// After a second the next press starts a new character.
		Thread.sleep(1300);
		Phone.key('4');
		assertEquals("ig", box.getString());

		// Once its last letter is taken, and hidden behind a list, it takes no keys.
		Thread.sleep(1300);
		// By now g is committed. The keys 7, 9 and select go to the list now shown, so the box
		// text must stay "ig".
		TestMidlet.show(new List("Other", Choice.IMPLICIT, new String[] {"x"}, null));
		Phone.key('7');
		Phone.key('9');
		Phone.select();
		assertEquals("ig", box.getString());
		try {
			// NUMERIC input cannot start with "abc", so the constructor throws
			// IllegalArgumentException.
			new TextBox("Number", "abc", 5, TextField.NUMERIC);
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void textFieldTakesMultiTapAndKeyboardEntryAndTellsTheListener() throws Exception {
		TestMidlet.launch(0);
		final TextField field = new TextField("Word", "", 20, TextField.ANY);
		Form form = new Form("Entry", new Item[] {field});
		final StringBuffer told = new StringBuffer();
		form.setItemStateListener(new ItemStateListener() {
			public void itemStateChanged(Item item) {
				told.append(field.getString()).append(' ');
			}
		});
		TestMidlet.show(form);
		for (int i = 0; i < 4; i++)
			Phone.key('7');
		// Each press of 7 replaces the pending letter and is reported, giving p, q, r, s.
		assertEquals("p q r s ", told.toString());
		Phone.key('8');
		// A different key commits s and starts t at once, without waiting for the pause.
		assertEquals("st", field.getString());

		// Once the letter is taken, a key typed on the keyboard goes after it, and is told.
		Thread.sleep(1300);
		told.setLength(0);
		// The keyboard key arrives later on the UI side, so the test waits for the listener rather
		// than asserting at once.
		Phone.typeOnKeyboard('x');
		Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return told.length() > 0;
			}
		});
		assertEquals("stx ", told.toString());
	}

	@Test
	public void listsSelectAndAnImplicitListSendsItsSelectCommand() throws Exception {
		TestMidlet.launch(0);
		final StringBuffer told = new StringBuffer();
		final List implicit = new List("Pick", Choice.IMPLICIT, new String[] {"a", "b", "c"}, null);
		implicit.setCommandListener(new CommandListener() {
			public void commandAction(Command c, Displayable d) {
				if (c == List.SELECT_COMMAND)
					told.append("select ").append(implicit.getSelectedIndex());
			}
		});
		TestMidlet.show(implicit);
		assertEquals("[Pick][a][b][c]", Phone.texts());
		Phone.down();
		// down moves the focus from a to b, and select both selects b and sends SELECT_COMMAND, so
		// the listener sees index 1.
		Phone.select();
		assertEquals("select 1", told.toString());

		List exclusive = new List("One", Choice.EXCLUSIVE, new String[] {"x", "y"}, null);
		TestMidlet.show(exclusive);
		// An exclusive list starts with its first element selected.
		assertEquals(0, exclusive.getSelectedIndex());
		Phone.down();
		Phone.select();
		assertEquals(1, exclusive.getSelectedIndex());

		List multiple = new List("Many", Choice.MULTIPLE, new String[] {"p", "q", "r"}, null);
		TestMidlet.show(multiple);
		Phone.select();
		Phone.down();
		Phone.down();
		Phone.select();
		boolean[] flags = new boolean[3];
		// p is toggled on, then two downs reach r, which is toggled too. getSelectedFlags fills
		// flags and returns the count, 2.
		assertEquals(2, multiple.getSelectedFlags(flags));
		assertTrue(flags[0] && !flags[1] && flags[2]);
	}
}
