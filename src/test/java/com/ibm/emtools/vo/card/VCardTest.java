/*
 * Tests reading and writing vCards. A card with a typed phone, a quoted-printable note and a
 * nested agent card is parsed, and compound values are split. Cards built in code, or parsed with
 * a binary photo and an agent, are written out and parsed back unchanged. The example program is
 * run in its own JVM on a file that is not a card and must print nothing and exit 1. Parse and
 * setProperty errors surface as exceptions while the properties read before the error stay on the
 * card.
 */
package com.ibm.emtools.vo.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;

import com.ibm.emtools.vo.IllegalVFormatException;
import com.ibm.emtools.vo.UnsupportedVTypeException;
import com.ibm.emtools.vo.VProperty;

import org.junit.Test;

public class VCardTest {

	/**
	 * AGENT has an empty value, and the BEGIN/END block after it is the agent card, so the outer
	 * card ends only at the second END:VCARD. The note's escaped bytes must decode as UTF-8 to the
	 * text checked below.
	 */
	static final String CARD = "BEGIN:VCARD\r\n"
		+ "VERSION:2.1\r\n"
		+ "FN:John Doe\r\n"
		+ "N:Doe;John;;;\r\n"
		+ "TEL;HOME;VOICE:+1 555 0100\r\n"
		+ "NOTE;ENCODING=QUOTED-PRINTABLE:caf=C3=A9 line\r\n"
		+ "AGENT:\r\n"
		+ "BEGIN:VCARD\r\n"
		+ "FN:Agent Smith\r\n"
		+ "END:VCARD\r\n"
		+ "END:VCARD\r\n";

	@Test
	public void parsesNamesPhoneNoteAndAgent() throws Exception {
		VCard card = new VCard();
		card.parse(CARD);
		assertEquals("John Doe", card.getFormattedName());
		assertEquals("John", card.getFirstName());
		assertEquals("Doe", card.getLastName());

		VProperty tel = card.getProperty("TEL");
		// getName keeps the parameters HOME;VOICE in the name, and getCompoundName splits it on
		// ';' into three parts.
		assertEquals("TEL;HOME;VOICE", tel.getName());
		String[] name = tel.getCompoundName();
		assertEquals(3, name.length);
		assertEquals("VOICE", name[2]);
		assertEquals("+1 555 0100", tel.getValue());

		VProperty note = card.getProperty("NOTE");
		assertEquals("QUOTED-PRINTABLE", note.getEncoding());
		assertEquals("caf\u00e9 line", note.getValue());

		VCard[] agents = card.getAgents();
		assertEquals(1, agents.length);
		assertEquals("Agent Smith", agents[0].getFormattedName());
	}

	@Test
	public void compoundValueKeepsEmptyFieldsAndEscapedSemicolons() {
		// The escaped "\;" stays in its field as a plain ';', and the empty field between ";;" is
		// kept, which gives three fields.
		String[] fields = new VProperty("ADR", "a\\;b;;c").getCompoundValue();
		assertEquals(3, fields.length);
		assertEquals("a;b", fields[0]);
		assertEquals("", fields[1]);
		assertEquals("c", fields[2]);
	}

	@Test
	public void builtCardWritesAndParsesBack() throws Exception {
		VCard card = new VCard();
		card.setProperty(new VProperty("FN", "Jane Roe"));
		card.setProperty(new VProperty("N", "Roe;Jane"));
		// Name parts given in lower case are written upper-case and joined with ';', as the
		// "TEL;WORK" check below expects.
		card.setProperty(new VProperty(new String[] {"tel", "work"}, "123"));
		VProperty note = new VProperty("NOTE", "gr\u00fc\u00dfe");
		// A non-ASCII note written as BASE64 must decode to the same string when read back.
		note.setEncoding("BASE64");
		card.setProperty(note);

		VCard back = new VCard();
		back.parse(card.toVString());
		assertEquals("Jane Roe", back.getFormattedName());
		assertEquals("Jane", back.getFirstName());
		assertEquals("Roe", back.getLastName());
		assertEquals("123", back.getProperty("TEL").getValue());
		assertEquals("TEL;WORK", back.getProperty("TEL").getName());
		assertEquals("gr\u00fc\u00dfe", back.getProperty("NOTE").getValue());
	}

	@Test
	public void agentsAndBinaryValuesAreWrittenBackAsRead() throws Exception {
		VCard card = new VCard();
		card.parse("BEGIN:VCARD\r\nFN:Ada\r\nPHOTO;ENCODING=BASE64;TYPE=GIF:R0lGODlhAQABAIAAAP///wAAACH5BA==\r\n"
			+ "AGENT:\r\nBEGIN:VCARD\r\nFN:Charles Babbage\r\nTEL;WORK:+44-20-555-0199\r\nEND:VCARD\r\nEND:VCARD\r\n");
		String written = card.toVString();
		// The photo value must come out as written, on one line ending in CRLF; > 0 because the
		// card's BEGIN line comes first.
		assertTrue(written, written.indexOf(":R0lGODlhAQABAIAAAP///wAAACH5BA==\r\n") > 0);
		VCard back = new VCard();
		back.parse(written);
		assertEquals(card.getProperty("PHOTO").getValue(), back.getProperty("PHOTO").getValue());
		VCard[] agents = back.getAgents();
		assertEquals(1, agents.length);
		assertEquals("Charles Babbage", agents[0].getFormattedName());
		assertEquals("+44-20-555-0199", agents[0].getProperty("TEL").getValue());
	}

	@Test
	public void exampleStopsWithStatusOneOnAFileThatIsNoCard() throws Exception {
		File file = File.createTempFile("note", ".txt");
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		out.write("just a note\n".getBytes());
		out.close();
		// Runs the example with this JVM and class path. read returns -1 only if the process
		// closes its output without printing a byte.
		Process example = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
			System.getProperty("java.class.path"), "examples.VObjectExample", file.getPath()).start();
		byte[] printed = new byte[4096];
		int count = example.getInputStream().read(printed);
		// Exit status 1 and no output are both required.
		assertEquals(1, example.waitFor());
		assertEquals(-1, count);
	}

	@Test
	public void errorsAreReportedAfterTheParse() throws Exception {
		VCard card = new VCard();
		try {
			// The END names another component than its BEGIN.
			card.parse("BEGIN:VCARD\r\nFN:Kept\r\nEND:VCALENDAR\r\n");
			fail();
		} catch (IllegalVFormatException e) {
			assertTrue(e.getMessage().indexOf("Incorrect end") >= 0);
		}
		try {
			// DTSTART is refused as a property type that a card does not take.
			card.setProperty(new VProperty("DTSTART", "x"));
			fail();
		} catch (UnsupportedVTypeException e) {
		}
		try {
			// A VEVENT block nested in a card is refused as an unknown component.
			card.parse("BEGIN:VCARD\r\nFN:Kept\r\nBEGIN:VEVENT\r\nEND:VEVENT\r\nEND:VCARD\r\n");
			fail();
		} catch (IllegalVFormatException e) {
			assertTrue(e.getMessage().indexOf("Unknown component: VEVENT") >= 0);
		}
		// The FN read before each failed parse is still on the card.
		assertNotNull(card.getProperty("FN"));
	}
}
