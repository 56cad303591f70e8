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
		assertEquals("i", box.getString());
		// After a second the next press starts a new character.
		Thread.sleep(1300);
		Phone.key('4');
		assertEquals("ig", box.getString());
		try {
			new TextBox("Number", "abc", 5, TextField.NUMERIC);
			fail();
		} catch (IllegalArgumentException e) {
		}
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
		Phone.select();
		assertEquals("select 1", told.toString());

		List exclusive = new List("One", Choice.EXCLUSIVE, new String[] {"x", "y"}, null);
		TestMidlet.show(exclusive);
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
		assertEquals(2, multiple.getSelectedFlags(flags));
		assertTrue(flags[0] && !flags[1] && flags[2]);
	}
}
