package javax.microedition.rms;

import com.ibm.oti.midlet.help.MidletLoader;
import com.ibm.oti.util.Msg;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class RecordStore {
	//Keep track of all open recordstores
	static Hashtable openStores = new Hashtable();
	/**
	 * One static monitor guards openStores and the mutable state of every instance, so operations
	 * on different stores are serialized as well.
	 */
	static Object lock = new Object();

	Vector listeners = new Vector();
	/**
	 * Counts openRecordStore calls not yet matched by closeRecordStore. Zero means closed, and
	 * every public instance method except the listener methods throws RecordStoreNotOpenException
	 * then.
	 */
	short openCount = 0;
	String name;

	// This is the ID of the next record which will be add.
	int nextRecordID = 1;

	// Version number that increments after each write.
	int storeVersion;
	int storeNumRecords;

	/**
	 * RecordStore can only be created by method "openRecordStore", so make
	 * the constructor private.
	 */
	private RecordStore() {
	}

	/**
	 * Add a new record to the record store.
	 */
	public int addRecord(byte[] data, int offset, int numBytes)
			throws RecordStoreException, RecordStoreNotOpenException,
			RecordStoreFullException {
		synchronized (lock) {
			int addRecordID;
			if (openCount == 0) {
				throw new RecordStoreNotOpenException();
			}
			addRecordID = addRecordImplement(data, offset, numBytes);
			// Tracks one past the ID just returned by the native add. It starts at 1.
			nextRecordID = addRecordID + 1;

			// Listeners run only after the native write succeeded, and the lock is held while they
			// run.
			Enumeration enumeration = ((Vector) listeners.clone()).elements();
			while (enumeration.hasMoreElements()) {
				RecordListener listener = (RecordListener) enumeration.nextElement();
				listener.recordAdded(this, addRecordID);
			}
			return addRecordID;
		}
	}

	/**
	 * Add a listener to this record store, which will be notified when
	 * changes to this record store occur.
	 */
	public void addRecordListener(RecordListener listener) {
		// Adding and removing listeners lock the Vector itself rather than lock. Adding the same
		// listener twice is ignored, so it is notified once per change.
		synchronized (listeners) {
			if (listeners.contains(listener)) {
				return;
			}
			listeners.addElement(listener);
		}
	}

	/**
	 * Close a record store.
	 */
	public void closeRecordStore() throws RecordStoreNotOpenException,
			RecordStoreException {
		synchronized (lock) {
			if (openCount == 0) {
				throw new RecordStoreNotOpenException();
			}
			// Only the last close unregisters the store, releases the native files and drops the
			// listeners. Earlier closes only decrement the count.
			if (openCount == 1) {
				// The key must be built from the same suite ID and name that openRecordStore used,
				// or the entry is not found and stays registered.
				openStores.remove(new OpenStoresKey(MidletLoader
						.getMidletSuiteId(), name));
				closeRecordStoreImplement();
				listeners.removeAllElements();
			}
			openCount--;
		}
	}

	/**
	 * Delete a record from this Record Store.
	 */
	public void deleteRecord(int recordId) throws RecordStoreNotOpenException,
			InvalidRecordIDException, RecordStoreException {
		synchronized (lock) {
			if (openCount == 0) {
				throw new RecordStoreNotOpenException();
			}
			deleteRecordImplement(recordId);
			Enumeration enumeration = listeners.elements();
			while (enumeration.hasMoreElements()) {
				RecordListener listener = (RecordListener) enumeration.nextElement();
				listener.recordDeleted(this, recordId);
			}
		}
	}

	/**
	 * Delete a RecordStore by given RecordStore name.
	 */
	public static void deleteRecordStore(String recordStoreName)
			throws RecordStoreException, RecordStoreNotFoundException {
		synchronized (lock) {
			MidletLoader.getMidletSuiteId();
			RecordStore rms = (RecordStore) openStores
					.get(new OpenStoresKey(MidletLoader.getMidletSuiteId(),
							recordStoreName));
			// A store that is still open in this suite cannot be deleted and gives a plain
			// RecordStoreException.
			if (rms != null) {
				throw new RecordStoreException();
			}
			deleteRecordStoreImplement(recordStoreName);
		}
	}

	/**
	 * Get a enumeration for the RecordStore instance.
	 */
	public RecordEnumeration enumerateRecords(RecordFilter filter,
			RecordComparator comparator, boolean keepUpdated)
			throws RecordStoreNotOpenException {
		synchronized (lock) {
			if (openCount == 0) {
				throw new RecordStoreNotOpenException();
			}

			return new RecordEnumerationImpl(this, filter, comparator,
					keepUpdated);
		}
	}

	/**
	 * @return The time in millisecond in which this RecordStore was last
	 *         modified.
	 */
	public long getLastModified() throws RecordStoreNotOpenException {
		synchronized (lock) {
			if (openCount == 0) {
				throw new RecordStoreNotOpenException();
			}
			return getLastModifiedImplement();
		}
	}

	/**
	 * @return The name of current RecordStore
	 */
	public String getName() throws RecordStoreNotOpenException {
		synchronized (lock) {
			if (openCount == 0) {
				throw new RecordStoreNotOpenException();
			}
			return name;
		}
	}

	/**
	 * @return The recordId of the next record to be add to the RecordStore.
	 */
	public int getNextRecordID() throws RecordStoreNotOpenException,
			RecordStoreException {
		synchronized (lock) {
			if (openCount == 0) {
				throw new RecordStoreNotOpenException();
			}
			return nextRecordID;
		}
	}

	/**
	 * @return The number of records being hold in this RecordStore.
	 */
	public int getNumRecords() throws RecordStoreNotOpenException {
		synchronized (lock) {
			if (openCount == 0) {
				throw new RecordStoreNotOpenException();
			}
			return getNumRecordsImplement();
		}
	}

	/**
	 * @return the data inside given record.
	 */
	public byte[] getRecord(int recordId) throws RecordStoreNotOpenException,
			InvalidRecordIDException, RecordStoreException {
		synchronized (lock) {
			if (openCount == 0) {
				throw new RecordStoreNotOpenException();
			}
			byte[] recordData = getRecordImplement(recordId);

			return recordData;
		}
	}

	/**
	 * Put the data from given record into the user provide byte buffer.
	 */
	public int getRecord(int recordId, byte[] buffer, int offset)
			throws RecordStoreNotOpenException, InvalidRecordIDException,
			RecordStoreException {
		synchronized (lock) {
			if (openCount == 0) {
				throw new RecordStoreNotOpenException();
			}
			return getRecordImplement(recordId, buffer, offset);
		}
	}

	/**
	 * @return The size in bytes of the given record.
	 */
	public int getRecordSize(int recordId) throws RecordStoreNotOpenException,
			InvalidRecordIDException, RecordStoreException {
		synchronized (lock) {
			if (openCount == 0) {
				throw new RecordStoreNotOpenException(name);
			}
			return getRecordSizeImplement(recordId);
		}
	}

	/**
	 * @return The amount of the space in bytes being used in the RMS.
	 */
	public int getSize() throws RecordStoreNotOpenException {
		synchronized (lock) {
			if (openCount == 0) {
				throw new RecordStoreNotOpenException();
			}
			return getSizeImplement();
		}
	}

	/**
	 * @return The amount of the space in bytes being available for the RMS,
	 *         computed as Integer.MAX_VALUE minus the current size.
	 */
	public int getSizeAvailable() throws RecordStoreNotOpenException {
		synchronized (lock) {
			if (openCount == 0) {
				throw new RecordStoreNotOpenException();
			}
			return getSizeAvailableImplement();
		}
	}

	/**
	 * @return The version of this recordStory which is being incremented after
	 *         each writing operation.
	 */
	public int getVersion() throws RecordStoreNotOpenException {
		synchronized (lock) {
			if (openCount == 0) {
				throw new RecordStoreNotOpenException();
			}
			return getVersionImplement();
		}
	}

	/**
	 * @return A list of all RecordStores of the current MIDlet.
	 */
	public static String[] listRecordStores() {
		synchronized (lock) {
			// Holding lock keeps the listing from running at the same time as open, close or
			// delete.
			return listRecordStoresImplement();
		}
	}

	/**
	 * Open a RecordStore instance of the current MIDlet by given
	 * RecordStoreName.
	 */
	public static RecordStore openRecordStore(String recordStoreName,
			boolean createIfNecessary) throws RecordStoreException,
			RecordStoreFullException, RecordStoreNotFoundException {
		synchronized (lock) {
			// invalid name check: names have 1 to 32 characters
			if(recordStoreName.length() > 32 || recordStoreName.length() == 0) {
				throw new RecordStoreException(Msg.getString("K01a7", recordStoreName));//$NON-NLS-1$
			}
			int key = MidletLoader.getMidletSuiteId();

			RecordStore store = (RecordStore) openStores
					.get(new OpenStoresKey(key, recordStoreName));
			// Reopening a name already open in the same suite returns the same instance, so the
			// listeners, counters and descriptors are shared, and one close per open is needed.
			if (store != null) {
				store.openCount++;
				return store;
			}
			store = new RecordStore();
			// The store is registered in openStores only after the native open returns, so if it
			// throws, the new instance is dropped and nothing stays registered.
			store.openCount = 1;
			store.openRecordStoreImplement(recordStoreName, createIfNecessary);
			openStores.put(new OpenStoresKey(key, recordStoreName), store);
			return store;
		}
	}

	/**
	 * Remove a record listener from this record store.
	 */
	public void removeRecordListener(RecordListener listener) {
		synchronized (listeners) {
			listeners.removeElement(listener);
		}
	}

	/**
	 * Set given data to the target record.
	 */
	public void setRecord(int recordId, byte[] newData, int offset, int numBytes)
			throws RecordStoreNotOpenException, InvalidRecordIDException,
			RecordStoreException, RecordStoreFullException {
		synchronized (lock) {
			if (openCount == 0) {
				throw new RecordStoreNotOpenException();
			}
			setRecordImplement(recordId, newData, offset, numBytes);

			Enumeration enumeration = listeners.elements();
			while (enumeration.hasMoreElements()) {
				RecordListener listener = (RecordListener) enumeration.nextElement();
				listener.recordChanged(this, recordId);
			}
		}
	}

	/**
	 * Class that will be used as an object key in openStores Hashtable
	 */
	static class OpenStoresKey {
		/**
		 * A key matches only when both the suite ID and the store name are equal. A null name is
		 * allowed and matches only another null name.
		 */
		int suiteId;
		String recordStoreName;

		OpenStoresKey(int suiteId, String recordStoreName) {
			this.suiteId = suiteId;
			this.recordStoreName = recordStoreName;
		}

		/**
		 *
		 * @see java.lang.Object#hashCode()
		 */
		public int hashCode() {
			// Example: suiteId 3 and name "a" (hash 97) give 100. Different pairs may share a
			// hash, and equals tells them apart.
			return suiteId
					+ ((recordStoreName != null) ? recordStoreName.hashCode()
							: 0);
		}

		/**
		 *
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		public boolean equals(Object obj) {
			if (obj == null) {
				return false;
			}
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof OpenStoresKey)) {
				return false;
			}
			OpenStoresKey keyObj = (OpenStoresKey) obj;
			if (recordStoreName == null) {
				if (suiteId == keyObj.suiteId && keyObj.recordStoreName == null) {
					return true;
				} else {
					return false;
				}
			} else {
				if (suiteId == keyObj.suiteId
						&& recordStoreName.equals(keyObj.recordStoreName)) {
					return true;
				} else {
					return false;
				}
			}
		}
	}

	/**
	 * Add a new record to the record store.
	 */
	private int addRecordImpl(byte[] data, int offset, int numBytes,
			int sourceFD, int indexFD, int transactionFD)
			throws RecordStoreException, RecordStoreNotOpenException,
			RecordStoreFullException {
		int recordID = nextRecordID;
		Integer key = new Integer(recordID);
		records.put(key, copy(data, offset, numBytes));
		recordIDs.addElement(key);
		try {
			saveStore(recordID + 1, storeVersion + 1);
		} catch (RecordStoreException e) {
			records.remove(key);
			recordIDs.removeElement(key);
			throw e;
		}
		return recordID;
	}

	/**
	 * -1 marks a descriptor with no open file. closeRecordStoreImplement sets all three back to
	 * it.
	 */
	private int sourceFD = -1;
	private int indexFD = -1;
	private int transactionFD = -1;
	private byte[] path;

	/**
	 * The records of the open store by id, and their ids in the order they were added. The store
	 * file at path holds the next record id, the version, the time of the last change and the
	 * number of records, then each record as its id, its length and its data.
	 */
	private Hashtable records = new Hashtable();
	private Vector recordIDs = new Vector();
	private long lastModified;

	private static byte[] copy(byte[] data, int offset, int numBytes) {
		byte[] record = new byte[numBytes];
		if (numBytes > 0) {
			System.arraycopy(data, offset, record, 0, numBytes);
		}
		return record;
	}

	private byte[] record(int recordID) throws InvalidRecordIDException {
		byte[] record = (byte[]) records.get(new Integer(recordID));
		if (record == null) {
			throw new InvalidRecordIDException(Integer.toString(recordID));
		}
		return record;
	}

	/**
	 * Write the store file, with the next record id and the version the change leaves.
	 */
	private void saveStore(int newNextRecordID, int newVersion) throws RecordStoreException {
		try {
			DataOutputStream out = new DataOutputStream(new FileOutputStream(new String(path)));
			try {
				lastModified = System.currentTimeMillis();
				out.writeInt(newNextRecordID);
				out.writeInt(newVersion);
				out.writeLong(lastModified);
				out.writeInt(recordIDs.size());
				for (int i = 0; i < recordIDs.size(); i++) {
					Integer key = (Integer) recordIDs.elementAt(i);
					byte[] record = (byte[]) records.get(key);
					out.writeInt(key.intValue());
					out.writeInt(record.length);
					out.write(record);
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.getMessage());
		}
	}

	/**
	 * Add a new record to the record store.
	 */
	private int addRecordImplement(byte[] data, int offset, int numBytes)
			throws RecordStoreException, RecordStoreNotOpenException,
			RecordStoreFullException {
		int addRecordID = 0;
		try {
			// Any failure from the native add other than RecordStoreNotOpenException is reported
			// as RecordStoreFullException, losing the original exception.
			addRecordID = addRecordImpl(data, offset, numBytes, sourceFD,
					indexFD, transactionFD);
		} catch (RecordStoreException e) {
			if(e instanceof RecordStoreNotOpenException) {
				throw e;
			}
			RecordStoreFullException rsfe = new RecordStoreFullException();
			throw rsfe;
		}
		// Version and record count are in-memory counters, changed only after a successful native
		// call, here and in delete and set.
		storeVersion++;
		storeNumRecords++;
		return addRecordID;
	}

	/**
	 * Close the record store.
	 */
	private void closeRecordStoreImpl(int sourceFD, int indexFD,
			int transactionFD) throws RecordStoreNotOpenException,
			RecordStoreException {
		records.clear();
		recordIDs.removeAllElements();
	}

	/**
	 * Close a record store.
	 */
	private void closeRecordStoreImplement()
			throws RecordStoreNotOpenException, RecordStoreException {
		// The descriptors are reset only if the native close returns normally. If it throws, they
		// keep their old values.
		closeRecordStoreImpl(sourceFD, indexFD, transactionFD);
		transactionFD = -1;
		indexFD = -1;
		sourceFD = -1;
	}

	/**
	 * Delete a record from the record store.
	 */
	private void deleteRecordImpl(int recordID, int sourceFD,
			int indexFD, int transactionFD) throws RecordStoreException {
		record(recordID);
		Integer key = new Integer(recordID);
		records.remove(key);
		recordIDs.removeElement(key);
		saveStore(nextRecordID, storeVersion + 1);
	}

	/**
	 * Delete a record from the record store.
	 */
	private void deleteRecordImplement(int recordID)
			throws RecordStoreNotOpenException, InvalidRecordIDException,
			RecordStoreException {
		deleteRecordImpl(recordID, sourceFD, indexFD, transactionFD);
		storeVersion++;
		// The count drops only if the native delete returned normally, so a failed delete leaves
		// it unchanged.
		storeNumRecords--;
	}

	/**
	 * Delete a record store.
	 */
	private static void deleteRecordStoreImpl(byte[] storePath)
			throws RecordStoreException {
		File file = new File(new String(storePath));
		if (!file.exists()) {
			throw new RecordStoreNotFoundException(file.getName());
		}
		if (!file.delete()) {
			throw new RecordStoreException(file.getName());
		}
	}

	/**
	 * Delete a record store.
	 */
	private static void deleteRecordStoreImplement(String recordStoreName)
			throws RecordStoreException, RecordStoreNotFoundException {
		deleteRecordStoreImpl(MidletLoader.getStorePath(recordStoreName)
				.getBytes());
	}

	/**
	 * Retrieve the recordID of the fixed base index in the source file, and the
	 * starting offset of that record.
	 */
	private int[] getBaseRecordIndexImpl(int sourceFD, int indexFD,
			int transactionFD) throws RecordStoreException {
		int[] ids = new int[recordIDs.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = ((Integer) recordIDs.elementAt(i)).intValue();
		}
		return ids;
	}

	/**
	 * Retrieve the recordID of the fixed base index in the source file, and the
	 * starting offset of that record.
	 */
	int[] getBaseRecordIndexImplement() throws RecordStoreException {
		return getBaseRecordIndexImpl(sourceFD, indexFD, transactionFD);
	}

	/**
	 * Retrieve the time when the RecordStore was last modified.
	 */
	private long getLastModifiedImpl(int sourceFD)
			throws RecordStoreNotOpenException {
		return lastModified;
	}

	/**
	 * Retrieve the time when the RecordStore was last modified.
	 */
	private long getLastModifiedImplement() throws RecordStoreNotOpenException {
		return getLastModifiedImpl(sourceFD);
	}

	/**
	 * Retrieve the number of records in the RecordStore.
	 */
	private int getNumRecordsImplement() throws RecordStoreNotOpenException {
		// Comes from the in-memory counter, not from the native files.
		return storeNumRecords;
	}

	/**
	 * Retriever a data record from the RecordStore.
	 */
	private byte[] getRecordImpl(int recordID, int sourceFD,
			int indexFD, int transactionFD) throws RecordStoreNotOpenException,
			InvalidRecordIDException, RecordStoreException {
		// A record with no data gives null.
		byte[] record = record(recordID);
		return record.length == 0 ? null : copy(record, 0, record.length);
	}

	/**
	 * Retriever a data record from the RecordStore.
	 */
	private byte[] getRecordImplement(int recordID)
			throws RecordStoreNotOpenException, InvalidRecordIDException,
			RecordStoreException {
		return getRecordImpl(recordID, sourceFD, indexFD, transactionFD);
	}

	/**
	 * Retriever a data record from the RecordStore.
	 */
	private int getRecordImpl(int recordID, byte[] buffer, int offset,
			int sourceFD, int indexFD, int transactionFD)
			throws RecordStoreNotOpenException, InvalidRecordIDException,
			RecordStoreException, ArrayIndexOutOfBoundsException {
		byte[] record = record(recordID);
		System.arraycopy(record, 0, buffer, offset, record.length);
		return record.length;
	}

	/**
	 * Retriever a data record from the RecordStore.
	 */
	private int getRecordImplement(int recordId, byte[] buffer, int offset)
			throws RecordStoreNotOpenException, InvalidRecordIDException,
			RecordStoreException, ArrayIndexOutOfBoundsException {
		return getRecordImpl(recordId, buffer, offset, sourceFD, indexFD,
				transactionFD);
	}

	/**
	 * Retrieve the size of a data record in the RecordStore.
	 */
	private int getRecordSizeImpl(int recordID, int sourceFD,
			int indexFD, int transactionFD) throws InvalidRecordIDException,
			RecordStoreException {
		return record(recordID).length;
	}

	/**
	 * Retrieve the size of a data record in the RecordStore.
	 */
	private int getRecordSizeImplement(int recordID)
			throws RecordStoreNotOpenException, InvalidRecordIDException,
			RecordStoreException {
		return getRecordSizeImpl(recordID, sourceFD, indexFD, transactionFD);
	}

	/**
	 * Retrieve the total size in bytes of all the data records in the
	 * RecordStore.
	 */
	private int getSizeImpl(int sourceFD, int indexFD, int transactionFD)
			throws RecordStoreNotOpenException {
		// The size of the store file.
		return (int) new File(new String(path)).length();
	}

	/**
	 * Retrieve the total size in bytes of all the data records in the
	 * RecordStore.
	 */
	private int getSizeImplement() throws RecordStoreNotOpenException {
		return getSizeImpl(sourceFD, indexFD, transactionFD);
	}

	/**
	 * Determine how much maximum record size available. It relates to current
	 * RecordStore size.
	 */
	private int getSizeAvailableImplement()
			throws RecordStoreNotOpenException {
		// Example: a current size of 1000 bytes gives 2147483647 - 1000 = 2147482647.
		return Integer.MAX_VALUE - getSizeImpl(sourceFD, indexFD, transactionFD);
	}

	/**
	 * Retrieve the version number of the RecordStore.
	 */
	private int getVersionImplement() throws RecordStoreNotOpenException {
		return storeVersion;
	}

	/**
	 * get names of all Record Store belong to the current suite
	 */
	private static synchronized byte[][] listRecordStoresImpl(
			byte[] suiteDirectory) {
		// The file names are the encoded store names; a suite with no stores gives null.
		String[] files = new File(new String(suiteDirectory)).list();
		if (files == null || files.length == 0) {
			return null;
		}
		byte[][] names = new byte[files.length][];
		for (int i = 0; i < files.length; i++) {
			names[i] = files[i].getBytes();
		}
		return names;
	}

	/**
	 * get names of all Record Store belong to the current suite
	 */
	private static String[] listRecordStoresImplement() {
		byte[] suiteDirectory = MidletLoader.getStorePath().getBytes();
		byte[][] storeNames = listRecordStoresImpl(suiteDirectory);
		String[] retStoreNames;
		// When the native listing returns null, callers get null rather than an empty array.
		if (storeNames == null) {
			return null;
		}
		int length = storeNames.length;
		retStoreNames = new String[length];
		for (int i = 0; i < length; i++) {
			retStoreNames[i] = MidletLoader.encodeString(storeNames[i], false);
		}
		return retStoreNames;
	}

	/**
	 * Open a RecordStore instance of the current MIDlet by given
	 * RecordStoreName.
	 */
	private void openRecordStoreImpl(byte[] storePath,
			boolean createIfNecessary) throws RecordStoreException {
		File file = new File(new String(storePath));
		try {
			if (!file.exists()) {
				if (!createIfNecessary) {
					throw new RecordStoreNotFoundException(name);
				}
				file.getParentFile().mkdirs();
				saveStore(nextRecordID, storeVersion);
				return;
			}
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				nextRecordID = in.readInt();
				storeVersion = in.readInt();
				lastModified = in.readLong();
				storeNumRecords = in.readInt();
				for (int i = 0; i < storeNumRecords; i++) {
					Integer key = new Integer(in.readInt());
					byte[] record = new byte[in.readInt()];
					in.readFully(record);
					records.put(key, record);
					recordIDs.addElement(key);
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.getMessage());
		}
	}

	/**
	 * Open a RecordStore instance of the current MIDlet by given
	 * RecordStoreName.
	 */
	private void openRecordStoreImplement(String recordStoreName,
			boolean createIfNecessary) throws RecordStoreException,
			RecordStoreFullException, RecordStoreNotFoundException {
		// The name and path are stored before the native open, so they are set even when the open
		// throws.
		name = recordStoreName;
		path = MidletLoader.getStorePath(recordStoreName).getBytes();

		openRecordStoreImpl(path, createIfNecessary);
	}

	/**
	 * Set a new data into the target record.
	 */
	private void setRecordImpl(int recordId, byte[] newData, int offset,
			int numBytes, int sourceFD, int indexFD, int transactionFD)
			throws InvalidRecordIDException, RecordStoreException,
			RecordStoreFullException {
		record(recordId);
		records.put(new Integer(recordId), copy(newData, offset, numBytes));
		saveStore(nextRecordID, storeVersion + 1);
	}

	/**
	 * Set a new data into the target record.
	 */
	private void setRecordImplement(int recordId, byte[] newData, int offset,
			int numBytes) throws InvalidRecordIDException,
			RecordStoreException, RecordStoreFullException {
		try {
			setRecordImpl(recordId, newData, offset, numBytes, sourceFD,
					indexFD, transactionFD);
		} catch (RecordStoreException e) {
			// InvalidRecordIDException passes through unchanged. Every other RecordStoreException
			// becomes RecordStoreFullException, and storeVersion is not incremented.
			if(e instanceof InvalidRecordIDException) {
				throw e;
			}
			RecordStoreFullException rsfe = new RecordStoreFullException();
			throw rsfe;
		}

		// Only increase store version for successful operation
		storeVersion++;
	}
}
