/*
 * Checks Form items through the emulated phone. Items are shown in the order given and are
 * traversed with the keypad. Each change reaches the ItemStateListener. The tests also cover the
 * rules of ChoiceGroup and DateField, the leap-year rule of date entry, merging of appended
 * strings, and routing of item commands. widgetText, typeInto and typeDate reach the native SWT
 * Text behind an item through its id, on the display thread.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.Date;

import com.ibm.oti.lcdui.NativeLcdUIImpl;
import com.ibm.oti.lcdui.Phone;

import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class FormTest extends PhoneFixture {

	static String widgetText(final Item item) {
		final String[] text = new String[1];
		Phone.ui(new Runnable() {
			public void run() {
				text[0] = ((Text) NativeLcdUIImpl.getNative(item.id)).getText();
			}
		});
		return text[0];
	}

	static void typeInto(final Item item, final String string) {
		Phone.ui(new Runnable() {
			public void run() {
				((Text) NativeLcdUIImpl.getNative(item.id)).insert(string);
			}
		});
	}

	@Test
	public void itemsAreShownTraversedAndReportTheirChanges() throws Exception {
		TestMidlet midlet = TestMidlet.launch(0);
		Image square = Image.createImage(8, 8);
		square.getGraphics().fillRect(0, 0, 8, 8);
		final TextField any = new TextField("Any", "", 10, TextField.ANY);
		final TextField number = new TextField("Number", "12", 5, TextField.NUMERIC);
		final TextField secret = new TextField("Secret", "pw", 8, TextField.PASSWORD);
		final Gauge gauge = new Gauge("Level", true, 10, 3);
		final ChoiceGroup one = new ChoiceGroup("One", Choice.EXCLUSIVE, new String[] {"a", "b"}, null);
		final ChoiceGroup many = new ChoiceGroup("Many", Choice.MULTIPLE, new String[] {"x", "y"}, null);
		DateField date = new DateField("Date", DateField.DATE);
		// The items' order sets the order of their texts on screen and the order of traversal
		// below.
		Form form = new Form("Items", new Item[] {any, number, secret, gauge, one, many, date});
		form.append(new StringItem("Info", "plain text"));
		form.append(new ImageItem("Picture", Image.createImage(square), ImageItem.LAYOUT_DEFAULT, "square"));
		form.setItemStateListener(new ItemStateListener() {
			public void itemStateChanged(Item item) {
				TestMidlet.events.addElement("changed " + item.getLabel());
			}
		});
		Calendar day = Calendar.getInstance();
		day.clear();
		day.set(2024, 1, 29);
		date.setDate(day.getTime());
		TestMidlet.show(form);
		String texts = Phone.texts();
		// Empty strings add nothing to the texts, so "Any" shows only its label. The password
		// field's widget text is the real text, not the echo characters.
		assertTrue(texts, texts.startsWith("[Items][Any][Number][12][Secret][pw][Level][One][a][b][Many][x][y][Date]"));
		assertTrue(texts, texts.endsWith("[Info][plain text][Picture]"));
		// A date set before the form is shown is kept.
		assertEquals(day.getTime(), date.getDate());

		// The first field has the focus: multi-tap on the keypad.
		Phone.key('2');
		// Multi-tap: a second press of '2' turns 'a' into 'b'.
		Phone.key('2');
		assertEquals("b", any.getString());
		TestMidlet.waitForEvent("changed Any");

		// Typed letters do not go into a numeric field; digits do.
		typeInto(number, "a");
		// A letter inserted into the numeric field is dropped.
		assertEquals("12", widgetText(number));
		typeInto(number, "3");
		// The caret is at the start of the field, so the "3" lands before "12".
		assertEquals("312", number.getString());
		final char[] echo = new char[1];
		Phone.ui(new Runnable() {
			public void run() {
				echo[0] = ((Text) NativeLcdUIImpl.getNative(secret.id)).getEchoChar();
			}
		});
		assertEquals('*', echo[0]);

		// Down to the gauge, whose value right and left change.
		Phone.down();
		// Three presses move the focus from Any past Number and Secret to the gauge, and right
		// raises 3 to 4.
		Phone.down();
		Phone.down();
		Phone.right();
		assertEquals(4, gauge.getValue());
		TestMidlet.waitForEvent("changed Level");

		// Into the exclusive group: its second choice selected.
		Phone.down();
		// Two presses enter the exclusive group and reach its second choice.
		Phone.down();
		Phone.select();
		assertEquals(1, one.getSelectedIndex());
		TestMidlet.waitForEvent("changed One");

		// On to the multiple group: both choices selected.
		Phone.down();
		Phone.select();
		Phone.down();
		Phone.select();
		assertTrue(many.isSelected(0));
		assertTrue(many.isSelected(1));
		// A MULTIPLE group always answers -1 to getSelectedIndex.
		assertEquals(-1, many.getSelectedIndex());
		TestMidlet.waitForEvent("changed Many");

		// Text typed over the multi-tap letter and not yet read is kept when its field leaves the form.
		typeInto(any, "c");
		form.delete(0);
		assertEquals("c", any.getString());
	}

	@Test
	public void choiceGroupAndDateFieldRules() throws Exception {
		ChoiceGroup one = new ChoiceGroup("One", Choice.EXCLUSIVE);
		assertEquals(-1, one.getSelectedIndex());
		one.append("a", null);
		one.append("b", null);
		// An exclusive group with no elements has no selection; the first element appended becomes
		// selected.
		assertEquals(0, one.getSelectedIndex());
		one.setSelectedIndex(0, false);
		// Clearing the selected element of an exclusive group is ignored.
		assertTrue(one.isSelected(0));
		one.setSelectedFlags(new boolean[] {false, true});
		assertEquals(1, one.getSelectedIndex());
		one.delete(1);
		// Deleting the selected element moves the selection to the one left.
		assertEquals(0, one.getSelectedIndex());
		try {
			// IMPLICIT is not allowed for a ChoiceGroup.
			new ChoiceGroup("Bad", Choice.IMPLICIT);
			fail();
		} catch (IllegalArgumentException e) {
		}
		try {
			one.getString(3);
			fail();
		} catch (IndexOutOfBoundsException e) {
		}

		DateField time = new DateField("Time", DateField.TIME);
		// A time field with no date set returns null.
		assertNull(time.getDate());
		try {
			// 7 is not one of the DateField input modes.
			time.setInputMode(7);
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void dateEntryFollowsTheLeapYearRule() throws Exception {
		TestMidlet.launch(0);
		final DateField date = new DateField("Date", DateField.DATE);
		Form form = new Form("Date", new Item[] {date});
		TestMidlet.show(form);
		// Day, month, year: 2400 is divisible by 400 and has 29 February, while 3000 is divisible
		// by 100 but not by 400, so that date reads back as null.
		String[] days = {"29022400", "29023000"};
		Date[] read = new Date[2];
		for (int i = 0; i < days.length; i++) {
			typeDate(date, days[i]);
			read[i] = date.getDate();
		}
		Calendar leap = Calendar.getInstance();
		leap.setTime(read[0]);
		assertEquals(2400, leap.get(Calendar.YEAR));
		assertEquals(29, leap.get(Calendar.DAY_OF_MONTH));
		assertNull(read[1]);

		// A date entered and not yet read is kept when the field leaves the form.
		typeDate(date, "01012000");
		form.delete(0);
		// The date typed just before the field left the form is still returned.
		leap.setTime(date.getDate());
		assertEquals(2000, leap.get(Calendar.YEAR));
	}

	static void typeDate(final DateField date, final String day) {
		Phone.ui(new Runnable() {
			public void run() {
				// The date field's native widget is a Composite whose first child is the Text.
				Text text = (Text) ((org.eclipse.swt.widgets.Composite) NativeLcdUIImpl.getNative(date.id))
					.getChildren()[0];
				text.setText(day);
			}
		});
	}

	@Test
	public void stringsAppendedToAShownFormAreMergedAndFollowedByItems() throws Exception {
		TestMidlet.launch(0);
		Form form = new Form("Strings");
		TestMidlet.show(form);
		form.append("one");
		form.append("two");
		// Each string is its own item at 0 and 1, so the gauge is at 2, yet the screen shows the
		// two strings joined in one text.
		assertEquals(2, form.append(new Gauge("Level", false, 5, 1)));
		Phone.settle();
		assertEquals("[Strings][one two][Level]", Phone.texts());
	}

	@Test
	public void anItemCommandGoesToTheItemThatHasTheFocus() throws Exception {
		TestMidlet.launch(0);
		final StringBuffer told = new StringBuffer();
		ItemCommandListener listener = new ItemCommandListener() {
			public void commandAction(Command c, Item item) {
				told.append(c.getLabel()).append(' ').append(item.getLabel()).append(';');
			}
		};
		Command reset = new Command("Reset", Command.ITEM, 0);
		TextField first = new TextField("First", "", 5, TextField.ANY);
		TextField second = new TextField("Second", "", 5, TextField.ANY);
		first.addCommand(reset);
		first.setItemCommandListener(listener);
		second.addCommand(reset);
		second.setItemCommandListener(listener);
		Form form = new Form("Items", new Item[] {first, second});
		form.setCommandListener(new CommandListener() {
			public void commandAction(Command c, Displayable d) {
				told.append("form;");
			}
		});
		TestMidlet.show(form);
		Phone.softLeft();
		Phone.down();
		Phone.softLeft();
		// The left soft key sends the item command to the focused item, first First and then,
		// after moving down, Second. The form's own listener is never called.
		assertEquals("Reset First;Reset Second;", told.toString());
	}
}
