/*
 * Checks the fonts of the running program: heights grow with size, style flags are kept, and a
 * monospace face gives equal widths. Substring and char-array widths must match stringWidth for
 * the same characters. The program is started with ui.jad once, before any test.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.oti.lcdui.Phone;

import org.junit.BeforeClass;
import org.junit.Test;

public class FontTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		Phone.start("ui.jad");
	}

	@Test
	public void sizesStylesAndMetrics() {
		Font small = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		Font medium = Font.getDefaultFont();
		Font large = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE);
		Font bold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD | Font.STYLE_ITALIC, Font.SIZE_MEDIUM);
		Font mono = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		assertTrue(small.getHeight() < medium.getHeight());
		assertTrue(medium.getHeight() < large.getHeight());
		assertTrue(bold.isBold() && bold.isItalic() && !bold.isPlain());
		// Bold text is at least as wide as plain text (one pixel of tolerance).
		assertTrue(bold.stringWidth("WWWW") > medium.stringWidth("WWWW") - 1);
		assertEquals(mono.stringWidth("iiii"), mono.stringWidth("WWWW"));
		assertTrue(medium.getBaselinePosition() > 0 && medium.getBaselinePosition() <= medium.getHeight());
		// Offset 1, length 2 of "abcd" is "bc".
		assertEquals(medium.stringWidth("bc"), medium.substringWidth("abcd", 1, 2));
		assertEquals(medium.stringWidth("bc"), medium.charsWidth(new char[] {'a', 'b', 'c'}, 1, 2));
		assertEquals(medium.stringWidth("x"), medium.charWidth('x'));
		try {
			// 1 is none of the MIDP face constants (0, 32, 64).
			Font.getFont(1, Font.STYLE_PLAIN, Font.SIZE_SMALL);
			fail();
		} catch (IllegalArgumentException e) {
		}
	}
}
