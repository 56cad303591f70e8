package javax.microedition.rms;

/**
* An object of this class maintains an ordered list of enumerated integer
* recordIds.  This list is built and optionally maintained by RecordEnumeration. 
* The type of recordId enumerator is defined by an associated RecordFilter.
* The order of the recordIds is defined by an associated RecordComparator.
*/	
class RecordEnumerationImpl implements RecordEnumeration
{	
	/**
	* A record store object.   
	* The RecordEnumeration object keeps track of it in its constructor in order to access the 
	* appropriate Record Store.
	* @see RecordStore
	*/
	RecordStore store;
	
	/**
	* An object of a RecordFilter type. It enumerates the recordId of the Records which it accepts.
	* @see RecordFilter
	*/
	RecordFilter filter;

	/** 
	* An object of RecordComparator type. It orders the recordId of the Records which it accepts.
	* @see RecordComparator
	*/
	RecordComparator comparator;
	
	/**
	* A boolean expressing keeping the RecordEnumerationImpl Object updated or not.
	*/
	boolean keepUpdated;
	
	/**
	* An object for tracking record storage changes while RecordEnumerationImpl Objects
	* Record listener must listen the changes when there is a consistency between 
	* Records in the Record Store and Records in RecordEnumeration.
	* 
	* @see RecordListenerImpl
	*/
	RecordListener listener;
	
	/**
	* A boolean expressing destroyment of this enumeration.
	*/
	boolean destroyed;

	/**
	 * Listens for changes to a record store.
	 * @see RecordListener
	 */
	class RecordListenerImpl implements RecordListener
	{
		/**
		* Notifies the listener that a record has been added to a record store.
		* @param recordStore - recordStore object.
		* @param recordId - an ID of the new added record.
		* @see RecordStore
		*/
		public void recordAdded(RecordStore recordStore, int recordId)
		{
			recordAddedRS(recordId);
		}
			
		/**
		* Notifies the listener that a record has been changed.
		* @param recordStore - recordStore object.
		* @param recordId - an ID of the changed record.
		* @see RecordStore
		*/
		public void recordChanged(RecordStore recordStore, int recordId)
		{
			recordChangedRS(recordId);
		}

		/**
		* Notifies the listener that a record has been deleted.
		* @param recordStore - record store object.
		* @param recordId - an ID of the deleted record.
		* @see RecordStore
		*/
		public void recordDeleted(RecordStore recordStore, int recordId)
		{
			recordDeletedRS(recordId);
		}
	}

	/**
	* A constructor which sets associative RecordStore Object, 
	* sets filter and comparator witch enumerate 
	* and sorts the RecordEnumeration to be built and keepUpdated parameter.
	* In order to be kept updated, each new added Record,removed or changed must be reported
	* in the RecordEnumeration.
	* Bulding of Record Enumeration is done by the internal method
	* buildImplementation.
	* @see RecordFilter
	* @see RecordComparator
	*/
	RecordEnumerationImpl(RecordStore store, RecordFilter filter, RecordComparator comparator, boolean keepUpdated) {
		super();
		this.store = store;
		this.filter = filter;
		this.comparator = comparator;
		this.keepUpdated = keepUpdated;
		this.destroyed = false;
		this.listener = null;
		if (this.keepUpdated)
		{
			this.listener = new RecordListenerImpl();
			this.store.addRecordListener(this.listener);
		}

		build();
	}
		
	/**
	 * index[0..size) holds the recordIds in enumeration order, and the array may be longer than
	 * size. position is the slot last returned, or -1 before the first.
	 */
	int index[] = {};
	int size = 0;
	int position = -1;

	void delete(int location)
	{
		// size shrinks first, then the tail after location moves down one. For example, size 5 and
		// location 1 give size 4 and 3 shifted entries. location must be below the old size.
		if (location < --size)
			System.arraycopy(index, location + 1, index, location, size - location);
		// Removing the current or an earlier slot moves position back, so the next call returns
		// the following record.
		if (location <= position)
			position--;
	}
	
	/**
	 * Finds a position at which an element based on the supplied array of bytes should be inserted in order to maintain the ordering defined by the comparator.
	 *
	 * @param record An array of bytes containing the record data
	 * @return An integer index of the position to insert the element
	 * @exception None
	 */
	int findInsertPosition(byte[] record)
	{
		// Without a comparator records keep arrival order, so they go to the end.
		if (comparator == null)
			return size;
		int min = 0;
		int max = size;
		// Binary search over [min, max). For size 4: pos 2, PRECEDES gives max 2 and pos 1,
		// FOLLOWS gives min 2, and min == max returns 2.
		int pos = (min + max) / 2;
		try
		{
			synchronized(RecordStore.lock)
			{
				while (true)
				{
					if (min == max)
						return pos;
					byte[] compareRecord = store.getRecord(index[pos]);
					switch (comparator.compare(record, compareRecord))
					{
						case RecordComparator.PRECEDES:
							max = pos;
							pos = (min + max) / 2;
							break;
						case RecordComparator.FOLLOWS:
							min = pos + 1;
							pos = (min + max) / 2;
							break;
						// An equal record is placed before the one it equals.
						case RecordComparator.EQUIVALENT:
							return pos;
						// A comparator result other than the three constants appends at the end.
						default:
							return size;
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any failure, such as a record that cannot be read, appends at the end.
			return size;
		}
	}
	
	/**
	 * Finds a position at which an element based on the supplied record identifier integer occurs.
	 *
	 * @param recordId integer identifier to locate
	 * @return An integer index for the element
	 * @exception None
	 */
	int findLocation(int recordId)
	{
		int i = 0;
		for (i = 0; i < size; i++)
			if (index[i] == recordId)
				break;
		// Returns size when the id is absent, and callers test against size.
		return i;
	}
	
	void insert(int recordId, int insertLocation)
	{
		// When full, grows to twice the new size, copying the prefix and the shifted tail in one
		// pass. The first insert into the empty array allocates 2 slots.
		if (++size > index.length)
		{
			int newIndex[] = new int[size * 2];
			if (insertLocation < size - 1)
			{
				System.arraycopy(index, 0, newIndex, 0, insertLocation);
				System.arraycopy(index, insertLocation, newIndex, insertLocation + 1, size - insertLocation - 1);
			}
			else
				System.arraycopy(index, 0, newIndex, 0, size - 1);
			index = newIndex;
		}
		else
		{
			if (insertLocation < size - 1)
				System.arraycopy(index, insertLocation, index, insertLocation + 1, size - insertLocation - 1);
		}
		// Inserting at or before position moves it forward, so the current record stays current.
		if (insertLocation <= position)
			position++;
		index[insertLocation] = recordId;
	}

	void trim()
	{
		// Runs only when no listener is attached, so no inserts follow until a rebuild.
		if (index.length > size)
		{
			int newIndex[] = new int[size];
			System.arraycopy(index, 0, newIndex, 0, size);
			index = newIndex;
		}
	}
	
	void recordAddedRS(int recordId)
	{
		// With neither filter nor comparator every id belongs and order is arrival order, so the
		// record is not read.
		if (filter == null && comparator == null)
			insert(recordId, size);
		else
		{
			byte[] data = null;
			try
			{
				// If the read fails, data stays null and is still passed to the filter and
				// comparator.
				data = store.getRecord(recordId);
			}
			catch (RecordStoreException e)
			{}
			boolean matches = false;
			if (filter == null)
				matches = true;
			else
				matches = filter.matches(data);
			if (matches)
				insert(recordId, findInsertPosition(data));
		}
	}

	void recordChangedRS(int recordId)
	{
		// Without a filter or comparator, a change cannot alter membership or order.
		if (filter == null && comparator == null)
		{}
		else
		{
			int oldLocation = findLocation(recordId);
			byte[] data = null;
			try
			{
				data = store.getRecord(recordId);
			}
			catch (RecordStoreException e)
			{}
			boolean matches = false;
			if (filter == null)
				matches = true;
			else
				matches = filter.matches(data);
			boolean exists = false;
			if (oldLocation < size)
				exists = true;
			else
				exists = false;
			int oldPosition = position;
			// A kept record is removed when it no longer matches, or when a comparator exists,
			// since its new data may sort elsewhere. Without a comparator a matching record stays
			// in place.
			if (exists && (!matches || comparator != null))
			{
				delete(oldLocation);
				exists = false;
			}
			if (!exists && matches)
			{
				int pos = findInsertPosition(data);
				insert(recordId, pos);
				// Reinserted in its old slot, so restore position, which the delete moved back.
				// For example, position 2 on slot 2: the delete makes it 1, the insert at 2 leaves
				// 1, and this restores 2.
				if (oldLocation == pos)
					position = oldPosition;
			}
		}
	}
	
	void recordDeletedRS(int recordId)
	{
		// Ids the filter rejected are absent and are ignored.
		int location = findLocation(recordId);		
		if (location != size)
			delete(location);
	}
	
	/**
	* A method which frees the enumeration. There will not be any
	* calls to objects returned previous from this RecordEnumerationImpl,
	* calls of destroyed RecordEnumerationImpl Object will throw an
	* IllegalStateException and npnnull destroyed objects will throw
	* NullPointerException.
	* @see IllegalStateException
	* @see NullPointerException
	*/
	public void destroy()
	{
		// After this, every other public method sees destroyed and throws IllegalStateException.
		store.removeRecordListener(this.listener);
		this.listener = null;
		this.store = null;
		this.filter = null;
		this.comparator = null;
		this.index = new int[0];
		this.destroyed = true;
	}
	
	/**
	* A boolean method which tests if there is the next
	* record in this RecordEnumerationImpl. Returns true if there is otherwise false.
	* @return true if an additional record is available for forward traversal.
	*/
	public boolean hasNextElement()
	{
		if (destroyed)
			throw new IllegalStateException();
		if (position < size - 1)
			return true;
		return false;
	}

	/**
	* A boolean method which returns indication whether a previously
	* recordId exists.
	*
	* @return true if an additional element is available for reverse traversal.
	*/
	public boolean hasPreviousElement()
	{
		if (destroyed)
			throw new IllegalStateException();
		// At -1 the previous methods wrap to the last record, so any record counts.
		if (position == -1)
		{
			if (size != 0)
				return true;
			return false;
		}
		if (position > 0)
			return true;
		return false;
	}
	
	/**
	* A method which returns a flag indicating whether the RecordEnumeration
	* attempts to keep its enumeration current.
	* @return a flag indicating if the enumeration is maintained.
	*/
	public boolean isKeptUpdated()
	{
		if (destroyed)
			throw new IllegalStateException();
		return keepUpdated;
	}

	/**
	* A method which requests that the RecordEnumeration listen for RecordStore and
	* keep its enumeration current. Cancelation of
	* this setting can be done at any time. Making the recordId enumeration sensitive
	* to changes can be expensive, since the recordId enumeration must
	* listen for changes to the record store.
	* @param keepUpdated hint that enumeration should be kept up-to-date.
	*/
	public void keepUpdated(boolean keepUpdated)
	{
		if (destroyed)
			throw new IllegalStateException();
		if (keepUpdated == this.keepUpdated)
			return;
		if (keepUpdated)
		{
			// this.keepUpdated is still false here, so rebuild() really rebuilds. Setting the flag
			// first would skip the rebuild and leave a stale index.
			rebuild();
			this.listener = new RecordListenerImpl();
			this.store.addRecordListener(this.listener);
		}
		else
		{
			// Listening stops after the trim, and the index no longer grows.
			trim();
			store.removeRecordListener(this.listener);
			this.listener = null;
		}
		this.keepUpdated = keepUpdated;
	}

	/**
	* A method which determines the next record based on the
	* order imposed by the comparator and returns a copy of this
	* record data. It sets the pointer to the next
	* recordId.
	* Returns a clone of the next record.
	* If no next record is available, the pointer is
	* not moved to the next position.
	* @return copy of the next record, as an array of bytes.
	* @throws InvalidRecordIDException if no next record is available
	* @throws RecordStoreNotOpenException if the record store is not open.
	* @throws RecordStoreException if a different general record store exception occurs
	* @see InvalidRecordIDException
	* @see RecordStoreNotOpenException
	* @see RecordStoreException
	*/
	public byte[] nextRecord() throws InvalidRecordIDException, RecordStoreNotOpenException, RecordStoreException
	{
		if (destroyed)
			throw new IllegalStateException();
		if (position < size - 1)
		{
			return store.getRecord(index[++position]);
		}
		else
			throw new InvalidRecordIDException();
	}

	/** A method which determines the recordId of the next record based
	* on the filtered, ordered recordId list. It sets the pointer
	* to the next recordId. 
	* If an exception is generated, the pointer is not
	* moved to the next position.
	*
	* @return the recordId of the next record.
	*
	* @exception InvalidRecordIDException If there is no next recordIds.
	*/	
	public int nextRecordId() throws InvalidRecordIDException
	{
		if (destroyed)
			throw new IllegalStateException();
		if (position < size - 1)
			return index[++position];
		else
			throw new InvalidRecordIDException();
	}

	/**	
	* A method which determines the number of recordIds available in
	* this enumeration.
	* @return the number of recordId elements.
	*/
	public int numRecords()
	{
		if (destroyed)
			throw new IllegalStateException();
		return size;
	}

	/**
	* A method which returns a copy of the previous record in
	* this RecordEnumeration. It is determined in the reverse direction based on the
	* order imposed by comparator, and returns a copy of this
	* record data. It sets the pointer to the record before the previous
	* record.
	* If no previous record is available, the pointer is not moved to the
	* next position.
	* @return copy of previous record, as an array of bytes.
	* @throws InvalidRecordIDException if no previous record is available
	* @throws RecordStoreNotOpenException if the record store is not open.
	* @throws RecordStoreException if a different record store error occurs.
	* @see InvalidRecordIDException
	* @see RecordStoreNotOpenException
	* @see RecordStoreException
	*/
	public byte[] previousRecord() throws InvalidRecordIDException, RecordStoreNotOpenException, RecordStoreException
	{
		if (destroyed)
			throw new IllegalStateException();
		// -1 means no current slot, so backward traversal starts from the last record. On an empty
		// enumeration position stays at -1 when the exception is thrown.
		if (position == -1 && size != 0)
			position = size;
		if (position > 0)
		{
			return store.getRecord(index[--position]);
		}
		else
			throw new InvalidRecordIDException();
	}

	/**
	* A method which determines the recordId of the previous record
	* based on the ordered enumeration. It sets the pointer to
	* the recordId before the previous recordId.
	* If an exception is generated, the pointer is not
	* moved to the next position.
	* @return the recordId of the previous record.
	*
	* @exception InvalidRecordIDException If there is no previous recordIds.
	*/
	public int previousRecordId() throws InvalidRecordIDException
	{
		if (destroyed)
			throw new IllegalStateException();
		if (position == -1 && size != 0)
			position = size;
		if (position > 0)
			return index[--position];
		else
			throw new InvalidRecordIDException();
	}

	/**	
	* A method which returns this RecordEnumeration to a state as if it 
	* had just been created. The synopsis of this resetting is the
	* following: the record store is queried for the current records
	* meeting the filter criteria, the enumeration is re-ordered,
	* and the enumeration index is reset to beyond the first
	* element.
	* Note: this method can be expensive, in terms of time and storage usage.
	*/
	public void rebuild()
	{
		if (destroyed)
			throw new IllegalStateException();
		// A kept-updated index is already current, so nothing is rebuilt and position is not
		// reset.
		if (!keepUpdated)
			build();
	}
	
	/**
	 * A method which builds the enumeration index based on associative RecordEnumeration
	 * parameters.
	 */
	void build()
	{
		try
		{
			synchronized(RecordStore.lock)
			{ 
				// Set position point out of top of RecordEnumeration index.
				// This relates with development of the nextRecord, nextRecordId, previousRecord
				// and
				// previousRecordId methods.
				position = -1;
				int numRecords = store.getNumRecords();
				if (numRecords == 0)
				{
					size = 0;
					index = new int[0];
				}
				else
				{
					buildImplementation(numRecords);
				}
			}
		}
		catch (RecordStoreException e)
		{}
		// Only the listener adds entries later, so an index that is not kept updated is cut to
		// size.
		if (!keepUpdated)
			trim();
	}
	
	/**
	* A method returns pointer of the record index to the initial
	* position which is noninvalid. There is no record available
	* in the specific point. Call next before the first call to next,
	* nextRecordId.
	*/
	public void reset()
	{
		if (destroyed)
			throw new IllegalStateException();
		position = -1;
	}
	
	/**
	 * Fast build
	 *
	 */
	private void buildImplementation(int numRecords) throws RecordStoreException
	{
		int[] baseIndex = store.getBaseRecordIndexImplement();
		int baseIndexSize = baseIndex.length;
		if (filter == null && comparator == null)
		{
			// The store's array is used as is, in store order, with size equal to its length.
			index = baseIndex;
			size = baseIndexSize;
		}
		else
		{
			// The old array is reused as capacity, and each matching record is placed by one
			// binary search, which keeps the index sorted.
			size = 0;
			byte[] data = null;
			for (int i = 0; i < baseIndexSize; i++)
			{
				data = store.getRecord(baseIndex[i]);
				if (filter == null || filter.matches(data))
					insert(baseIndex[i], findInsertPosition(data));
			}
		}
	}
}
