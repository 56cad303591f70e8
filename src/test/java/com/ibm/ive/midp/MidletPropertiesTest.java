package com.ibm.ive.midp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class MidletPropertiesTest {

	@Test
	public void jadAndManifestAreParsedWithTheJadWinning() throws Exception {
		String manifest = "Manifest-Version: 1.0\r\n"
			+ "MIDlet-Name: Demo\r\n"
			+ "MIDlet-Description: a long\r\n"
			+ "  description\r\n"
			+ "MIDlet-Vendor: Old\r\n";
		File jad = File.createTempFile("demo", ".jad");
		FileOutputStream out = new FileOutputStream(jad);
		out.write(("MIDlet-Vendor: Caf\\u00e9 Soft\nMIDlet-1: Demo, , examples.Demo\nEmpty:\n"
			+ "Path: C:\\dir\nMIDlet-Info: \\u0410\\u0411\n").getBytes("UTF-8"));
		out.close();
		MidletProperties props = new MidletProperties(jad.getPath(),
			new ByteArrayInputStream(manifest.getBytes("UTF-8")));
		assertEquals("Demo", props.get("MIDlet-Name"));
		assertEquals("a long description", props.get("MIDlet-Description"));
		assertEquals("Caf\u00e9 Soft", props.get("MIDlet-Vendor"));
		assertEquals("Demo, , examples.Demo", props.get("MIDlet-1"));
		assertEquals("C:\\dir", props.get("Path"));
		assertEquals("\u0410\u0411", props.get("MIDlet-Info"));
		assertNull(props.get("Empty"));
	}

	@Test
	public void controlCharactersAreRefused() {
		MidletProperties props = new MidletProperties();
		assertFalse(props.loadProperties(null, new ByteArrayInputStream("Key: a\u0007b\n".getBytes())));
	}
}
