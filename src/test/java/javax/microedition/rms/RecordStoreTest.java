/*
 * Tests the record store through its public API. The first test fills a store, then enumerates it
 * filtered and sorted while records change. It checks the listener calls, the version and the next
 * id, then starts a second JVM running main to confirm that the records outlive the process. The
 * second test checks that bad names, closed stores and unknown ids are refused. main expects the
 * store "notes" to be left closed by the first test.
 */
package javax.microedition.rms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Vector;

import com.ibm.oti.midlet.help.MidletLoader;

import org.junit.Test;

public class RecordStoreTest {

	static byte[] bytes(String s) {
		// Uses the platform charset; the test words are plain ASCII, so their lengths equal their
		// byte counts.
		return s.getBytes();
	}

	/** In a fresh process: prints the records, version and next id of the store "notes". */
	public static void main(String[] args) throws Exception {
		MidletLoader.init("RecordStoreTest", "Tests");
		// Create is false, so the store must already exist, or RecordStoreNotFoundException is
		// thrown.
		RecordStore store = RecordStore.openRecordStore("notes", false);
		RecordEnumeration e = store.enumerateRecords(null, null, false);
		StringBuffer out = new StringBuffer();
		while (e.hasNextElement())
			out.append(new String(e.nextRecord())).append(',');
		// Output is each record followed by a comma, then a space, the record count, the version
		// and the next id.
		System.out.println(out + " " + store.getNumRecords() + " " + store.getVersion() + " " + store.getNextRecordID());
		store.closeRecordStore();
	}

	@Test
	public void storeIsFilledEnumeratedChangedAndKeptAcrossRuns() throws Exception {
		MidletLoader.init("RecordStoreTest", "Tests");
		try {
			// Clears a store left by an earlier run; a missing store is fine.
			RecordStore.deleteRecordStore("notes");
		} catch (RecordStoreNotFoundException e) {
		}
		RecordStore store = RecordStore.openRecordStore("notes", true);
		final Vector told = new Vector();
		store.addRecordListener(new RecordListener() {
			public void recordAdded(RecordStore s, int id) {
				told.addElement("added " + id);
			}

			public void recordChanged(RecordStore s, int id) {
				told.addElement("changed " + id);
			}

			public void recordDeleted(RecordStore s, int id) {
				told.addElement("deleted " + id);
			}
		});
		String[] words = {"pear", "apple", "fig", "banana"};
		// Ids start at 1 and rise by one per add.
		for (int i = 0; i < words.length; i++)
			assertEquals(i + 1, store.addRecord(bytes(words[i]), 0, words[i].length()));

		RecordFilter longWords = new RecordFilter() {
			public boolean matches(byte[] candidate) {
				// Keeps records longer than 3 bytes, so "fig" drops out and 3 remain.
				return candidate.length > 3;
			}
		};
		RecordComparator alphabetical = new RecordComparator() {
			public int compare(byte[] a, byte[] b) {
				int c = new String(a).compareTo(new String(b));
				return c < 0 ? PRECEDES : c > 0 ? FOLLOWS : EQUIVALENT;
			}
		};
		// keepUpdated is true, so the set and delete below show after reset().
		RecordEnumeration e = store.enumerateRecords(longWords, alphabetical, true);
		assertEquals(3, e.numRecords());
		assertEquals("apple", new String(e.nextRecord()));
		// After "apple" (id 2), the next in order is "banana", id 4.
		assertEquals(4, e.nextRecordId());

		// Record 3 becomes "cherry" and now passes the filter; deleting 2 removes "apple", giving
		// banana, cherry, pear.
		store.setRecord(3, bytes("cherry"), 0, 6);
		store.deleteRecord(2);
		e.reset();
		assertEquals("banana", new String(e.nextRecord()));
		assertEquals("cherry", new String(e.nextRecord()));
		assertEquals("pear", new String(e.nextRecord()));
		assertFalse(e.hasNextElement());
		e.destroy();

		assertEquals("[added 1, added 2, added 3, added 4, changed 3, deleted 2]", told.toString());
		assertEquals(3, store.getNumRecords());
		// Expects one increment per change: four adds, a set and a delete.
		assertEquals(6, store.getVersion());
		// Deleted id 2 is not reused, so the next id stays 5.
		assertEquals(5, store.getNextRecordID());
		store.closeRecordStore();

		Process child = new ProcessBuilder(new String[] {
			new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-Duser.home=" + System.getProperty("user.home"),
			"-cp", System.getProperty("java.class.path"), RecordStoreTest.class.getName()})
			.redirectErrorStream(true).start();
		// Error output is merged, so a failure in the child would show in this first line.
		String line = new BufferedReader(new InputStreamReader(child.getInputStream())).readLine();
		assertEquals(0, child.waitFor());
		assertEquals("pear,cherry,banana, 3 6 5", line);

		assertTrue(java.util.Arrays.asList(RecordStore.listRecordStores()).contains("notes"));
		RecordStore.deleteRecordStore("notes");
		// listRecordStores may return null when no store is left, which the null check allows.
		assertFalse(RecordStore.listRecordStores() != null
			&& java.util.Arrays.asList(RecordStore.listRecordStores()).contains("notes"));
	}

	@Test
	public void badNamesClosedStoresAndUnknownRecordsAreRefused() throws Exception {
		MidletLoader.init("RecordStoreTest", "Tests");
		try {
			RecordStore.openRecordStore("", true);
			fail();
		} catch (RecordStoreException e) {
		}
		try {
			// 33 characters, one more than a MIDP store name may have.
			RecordStore.openRecordStore("123456789012345678901234567890123", true);
			fail();
		} catch (RecordStoreException e) {
		}
		try {
			RecordStore.openRecordStore("never made", false);
			fail();
		} catch (RecordStoreNotFoundException e) {
		}
		RecordStore store = RecordStore.openRecordStore("scratch", true);
		// A second open of the same store; while it is open, the delete below is refused.
		RecordStore again = RecordStore.openRecordStore("scratch", true);
		// A record with no data reads back as null.
		int id = store.addRecord(null, 0, 0);
		assertNull(store.getRecord(id));
		byte[] buffer = new byte[4];
		// Stores bytes 1 and 2 of "abcd", that is "bc", which land at buffer[1] and buffer[2].
		store.setRecord(id, bytes("abcd"), 1, 2);
		assertEquals(2, store.getRecord(id, buffer, 1));
		assertArrayEquals(new byte[] {0, 'b', 'c', 0}, buffer);
		try {
			store.getRecord(id + 1);
			fail();
		} catch (InvalidRecordIDException e) {
		}
		try {
			store.deleteRecord(99);
			fail();
		} catch (InvalidRecordIDException e) {
		}
		store.closeRecordStore();
		try {
			RecordStore.deleteRecordStore("scratch");
			fail();
		} catch (RecordStoreException e) {
		}
		again.closeRecordStore();
		try {
			again.getNumRecords();
			fail();
		} catch (RecordStoreNotOpenException e) {
		}
		// Both handles are now closed, so the delete succeeds and a second one finds nothing.
		RecordStore.deleteRecordStore("scratch");
		try {
			RecordStore.deleteRecordStore("scratch");
			fail();
		} catch (RecordStoreNotFoundException e) {
		}
	}
}
