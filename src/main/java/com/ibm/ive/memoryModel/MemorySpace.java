package com.ibm.ive.memoryModel;

import java.util.Enumeration;
import java.util.Vector;

/**
 *	This class represents a memory space within the VM.<br><br>
 *	
 *	The memory space that is current when this class is initialized
 *	is the <i>base memory space</i>.  Additional memory spaces can be 
 *	created using the <code>MemorySpace.createMemorySpace</code> method,
 *	and removed again using <code>MemorySpace.removeMemorySpaces</code>.
 *	Objects can be moved to a memory space using
 *	<code>moveObjectToMemorySpace</code>.
**/

public class MemorySpace {
	
	String 		name;
	long   		address = -1;
	static Vector   	currentMemorySpaces = new Vector();
	static MemorySpace	baseMemorySpace;
	static MemorySpace 	quarantineMemorySpace;
	
	/**
	 *	(Static) BASE_MS_NAME is the well-known name of the active base 
	 *  memory space.
	**/
	public static final String BASE_MS_NAME = "Base";
	
	/** 
	 *	(Static) QUARANTINE_MS_NAME is the well-known name of the
	 *	quarantine memory space.
	**/
	public static final String QUARANTINE_MS_NAME = "Quarantine";
	
	private static native long initializeVM();
	
	static {
		try {	
			// With the property unset, this loads "ivemsp15".
			String release = System.getProperty( "com.ibm.oti.vm.library.version", "15" );
			System.loadLibrary("ivemsp"+release);
			long address = initializeVM();
			if( address == 0 ) {
				System.err.println("MemorySpace.initializeVM() failed");
			}
			else {
				// The quarantine space exists only if the native initialization returned a nonzero
				// address. It is registered before the base space.
				quarantineMemorySpace = new MemorySpace(QUARANTINE_MS_NAME, address);
			}
			long baseAddress = getCurrentJ9MemorySpaceFor(Thread.currentThread());
			// -1 leaves baseMemorySpace null. createMemorySpace and removeMemorySpaces then always
			// throw "not supported".
			if (baseAddress != -1) {
				baseMemorySpace = new MemorySpace(BASE_MS_NAME, baseAddress);
			}
		} catch (UnsatisfiedLinkError e) {
			// Without the natives baseMemorySpace stays null: memory spaces are not supported.
			System.err.println("Could not load ivemsp natives");
		}
	}

	MemorySpace(String name, long address) {
		super();
		this.name = new String(name.toCharArray());
		this.address = address;
		// Add the new memory space to the list of current
		// memory spaces.
		currentMemorySpaces.addElement(this);
	}

	native int allObjectsInJ9MemorySpace(long memorySpace, Object[] objects);
	
	static native int allReferencesToObject(Object object, Object[] references);

	protected static void checkForIllegalArguments(MemorySpaceRemovalDescription parameter) {

		MemorySpace	toBeRemoved[] = parameter.getMemorySpaces();
		// This is the calling thread's current space only. Spaces current on other threads are not
		// rejected here.
		long		cms = getCurrentJ9MemorySpace();
		for (int i = 0; i < toBeRemoved.length; i++) {
			if (toBeRemoved[i] == baseMemorySpace) {
				throw new IllegalArgumentException("Cannot remove the base memory space");
			}
			if (toBeRemoved[i].address == cms) {
				throw new IllegalArgumentException("Cannot remove the active memory space");
			}
		}
		MemorySpace remnantsMs = parameter.getRemnantsMemorySpace();
		if (remnantsMs != null) {
			if (!remnantsMs.isValid()) {
				throw new IllegalArgumentException("Invalid RemnantsMemorySpace");
			}
			for (int i = 0; i < toBeRemoved.length; i++) {
				if (toBeRemoved[i] == remnantsMs) {
					throw new IllegalArgumentException("Cannot remove RemnantsMemorySpace");
				}
			}
		}
	}

	static void checkMemorySpace(MemorySpace ms) {
		if (ms == null) {
			throw new NullPointerException("Memory space is null");
		}
		if (!ms.isValid()) {
			throw new IllegalMemorySpaceStateException("MemorySpace is invalid/destroyed");
		}
	}

	static native long createJ9MemorySpace(MemorySpaceDescription description)
		throws MemorySpaceException;
	
	/**
	 *	Creates a memory space using the specified
	 *	<code>MemorySpaceDescription</code>, and 
	 *	returns it.  If memory spaces are not 
	 *	supported, the specified name is already 
	 *	being used for an active memory space, or 
	 *	the VM cannot create the memory space, then 
	 *	a <code>MemorySpaceException</code> is thrown.
	 * 	
	 *	The newly created memory space isn't active.
	**/
	public static synchronized MemorySpace createMemorySpace(MemorySpaceDescription msd) 
			throws MemorySpaceException {

		if (baseMemorySpace == null) {
			throw new MemorySpaceException("MemorySpaces are not supported");
		}
		String name = msd.getName();
		// Names are compared ignoring case, so "base" collides with "Base".
		if (getMemorySpace(name) != null) {
			throw new MemorySpaceException
				("MemorySpace '" + name + "' already exists");
		}
		long    address = createJ9MemorySpace(msd);
		long	current = getCurrentJ9MemorySpace();
		try {
			// The MemorySpace object is created while the base
			// memory space is current; the previous current
			// memory space is restored afterwards.
			setCurrentJ9MemorySpace(baseMemorySpace.address);
            return new MemorySpace(name, address);
		}
		finally {
			setCurrentJ9MemorySpace(current);
		}
	}

	static native long getAvailableRamSize();

	static native long	getCurrentJ9MemorySpace();
	
	static native long	getCurrentJ9MemorySpaceFor(Thread thread);
	
	/**
	 *	Returns the current memory space of the
	 *	current thread. 
	 *	
	 *  @return the current memory space of the
	 *          current thread
	**/
	public static MemorySpace getCurrentMemorySpace () {
		return getMemorySpace(getCurrentJ9MemorySpace());
	}
	
	/**
	 *	Returns the current memory space of the
	 *	specified thread, or <code>null</code> if
	 *	it is not a known memory space.  Throws an
	 *	<code>IllegalArgumentException</code> if the
	 *	thread is not alive.
	 *	
	 *	@param  thread  the thread whose current 
	 *					memory space is desired
	 *					and queried
	 *
	 *  @return the thread's current memory space
	**/
	public static MemorySpace getCurrentMemorySpaceFor(Thread thread) {
		// The liveness check comes first, so a dead thread never reaches the native query.
		if (!thread.isAlive()) {
			throw new IllegalArgumentException("Thread is not alive");
		}
		return getMemorySpace(getCurrentJ9MemorySpaceFor(thread));
	}
	
	/**
	 *	Returns all currently active memory spaces.
	 *	
	 *  @return an array of all active memory spaces
	**/
	public static synchronized MemorySpace[] getCurrentMemorySpaces() {
		// A snapshot copy. Later creations or removals do not change the returned array.
		MemorySpace ms[] = new MemorySpace[currentMemorySpaces.size()];
		Enumeration enumeration = currentMemorySpaces.elements();
		int index = 0;
		while (enumeration.hasMoreElements()) {
			ms[index++] = (MemorySpace) enumeration.nextElement(); 
		}
		return(ms);
	}
	
	native MemorySegment getJ9MemorySegment(long address, int segmentType);

	native MemorySegment[] getJ9MemorySegments(long address);
	
	static native long getJ9MemorySpaceFor(Object object);

	/**
	 * Returns the low water mark of this memory space.
	 *
	 * @return int
	 */
	int getLowWaterMark() {
		checkMemorySpace(this);
		return(getLowWaterMark(address));
	}

	private native int getLowWaterMark(long address);

	/**
	 *	Returns all the segments in the memory space.
	 *	
	 *  @return the segments in the memory space
	**/
	public MemorySegment[] getMemorySegments() {
		return(isValid() ? getJ9MemorySegments(address) : new MemorySegment[0]);
	}
			
	static MemorySpace getMemorySpace(long address) {
		// -1 is the native "no space" value. An address missing from the list also yields null.
		if (address == -1) {
			return(null);
		}
		synchronized (currentMemorySpaces) {
		for (int i = 0; i < currentMemorySpaces.size(); i++) {
			if (((MemorySpace) currentMemorySpaces.elementAt(i)).address == address) {
				return((MemorySpace) currentMemorySpaces.elementAt(i));
			}
		}
		}
		return(null);
	}
	
	/**
	 *	Returns the memory space with the specified
	 *	name, ignoring case.
	 *	
	 *	@param  name    the name of the desired 
	 *					memory space
	 *
	 *  @return the memory space, or <code>null</code>
	 *          if none has that name
	**/
	public static MemorySpace getMemorySpace(String name) {
		for (Enumeration enumeration = currentMemorySpaces.elements();
				enumeration.hasMoreElements();) {
			MemorySpace ms = (MemorySpace) enumeration.nextElement();
			// A null name never matches, so null is returned.
			if (ms.getName().equalsIgnoreCase(name)) {
				return(ms);
			}
		}
		return(null);
	}
	
	/**
	 *	Return the memory space of the specified
	 *	object or <code>null</code> if one does
	 *	not exist.
	 *	
	 *	@param  object  the object whose memory
	 *					space is desired
	 *
	 *  @return the object's memory space
	**/
	public static MemorySpace getMemorySpaceFor(Object object) {
		return(getMemorySpace(getJ9MemorySpaceFor(object)));
	}

	/**
	 *	Returns the name of this memory space.
	 *	
	 *  @return the name of this memory space
	**/
	public String getName () {
		return(this.name);
	}
	
	public MemorySegment getNewSpaceSegment() {
		return(isValid() ? getJ9MemorySegment(address, 2)  : null);
	}

	/**
	 *	Returns the objects from this memory space.
	 *	
	 *  @return the objects from this memory space
	**/
	public Object[] getObjects () {
		checkMemorySpace(this);
		int size = 100;
		Object[] temp = new Object[size];
		// A full buffer (count == size) may mean more objects exist, so the size is doubled and
		// the query retried: 100, then 200, then 400. A count below size is exact. -1 gives an
		// empty array.
		for (;;) {
			int count = allObjectsInJ9MemorySpace(address, temp);
			if (count == -1) {
                return new Object[0];
			}
	        else if (count < size) {
	            Object[] objects = new Object[count];
	            System.arraycopy( temp, 0, objects, 0, count );
	            return objects;
	        }
	        else {
	            size *= 2;
	            temp = new Object[size];
	        }
		}
	}

	public MemorySegment getOldSpaceSegment() {
		return(isValid() ? getJ9MemorySegment(address, 1)  : null);
	}

	public static Object[] getReferencesTo(Object object) {
		int size = 8;
		Object[] temp = new Object[size];
		for (;;) {
			// Same growth rule as getObjects, starting at 8: 8, 16, 32 until the count fits below
			// the buffer size.
			int count = allReferencesToObject(object, temp);
			if (count == -1) {
                return new Object[0];
			}
	        else if (count < size) {
	            Object[] references = new Object[count];
	            System.arraycopy( temp, 0, references, 0, count );
	            return references;
	        }
	        else {
	            size *= 2;
	            temp = new Object[size];
	        }
		}
	}

	/**
	 *	Returns a boolean indicating whether this
	 *	memory space is valid, i.e. corresponds to 
	 *	an actual memory space in the system, as
	 *	opposed to one that contains invalid data
	 *	because it was improperly constructed or
	 *	destroyed with <code>removeMemorySpaces</code>.
	 *	
	 *  @return if this memory space is valid
	**/
	public boolean isValid () {
		// -1 is the field's initial value and 0 is set on removal. Both mean no native space backs
		// this object.
		if ((address == 0) || (address == -1)) {
			return(false);
		} else {
			return(true);
		}
	}
	
	native long moveObjectToJ9MemorySpace(long address, Object object)
		throws MemorySpaceException;
	
	/**
	 *	Moves the specified object to this memory 
	 *	space and returns the memory space reported
	 *	by the VM for the move.  A failed move is 
	 *	flagged as a <code>MemorySpaceException</code>.
	 * 
	 *	@param object the object to be moved to
	 *		 	 this memory space
	**/
	public MemorySpace moveObjectToMemorySpace (Object object)
		throws MemorySpaceException {
		checkMemorySpace(this);
		return(getMemorySpace( moveObjectToJ9MemorySpace(address, object)));
	}

	static native void removeJ9MemorySpace(long memorySpace, int flags, long removeDestAddress)
		throws	MemorySpaceException;
	
	static synchronized void removeJ9MemorySpaces(
		MemorySpace ms[], int flags, long removeDestAddress)
			throws MemorySpaceException {
		// Only the last failure survives. Earlier exceptions are overwritten, but their spaces
		// stay registered and valid.
		MemorySpaceException ex = null;
		for (int i = 0; i < ms.length; i++) {
			// Null and already invalid entries are skipped, so repeating a removal is harmless.
			if (ms[i] == null || !ms[i].isValid()) {
				continue;
			}
			try {
				removeJ9MemorySpace(ms[i].address, flags, removeDestAddress);
				// remove it from the lists and bump the address
				// to zero to invalidate the MemorySpace object
				currentMemorySpaces.removeElement(ms[i]);
				// Zeroing is done only after the native removal returns. This makes isValid false
				// and stops lookups by address from finding the object.
				ms[i].address = 0;
		    } catch (MemorySpaceException e) {
				ex = e;
		    }
		}
		if (ex != null) {
			throw ex;
		}
	}
	
	/**
	 *	Removes the memory spaces specified in the given
	 *	<code>MemorySpaceRemovalDescription</code>.
	 *	If one of them is the base memory space or the 
	 *	active memory space, or the remnants memory space
	 *	is invalid or among those to be removed, an
	 *	<code>IllegalArgumentException</code> is thrown.
	 *	Memory spaces that were removed are taken off the
	 *	description's list; the last failure, if any, is
	 *	rethrown as a <code>MemorySpaceException</code>.
	**/
	public static synchronized void removeMemorySpaces
			(MemorySpaceRemovalDescription parameter) 
				throws MemorySpaceException {
		if (baseMemorySpace == null) {
			throw new MemorySpaceException("MemorySpaces are not supported");
		}
		// Validation runs before the collection and the pause, so illegal requests fail without
		// that cost.
		checkForIllegalArguments(parameter);
		// collect garbage and run finalizers before the removal
		System.gc();
		System.gc();
		System.runFinalization();
		try {
			Thread.sleep (100);
		} catch (InterruptedException ie) {}
		MemorySpace		toBeRemoved[] = parameter.getMemorySpaces();
		// 0 is passed when no usable remnants space is given: it is either absent or invalid.
		long 			remnantsMemorySpaceAddress = 0;
		MemorySpace 	remnantsMs = parameter.getRemnantsMemorySpace();
		
		if ((remnantsMs != null) && remnantsMs.isValid()) {
			remnantsMemorySpaceAddress = remnantsMs.address;
		}
		MemorySpaceException ex = null;
		try {
			// Entries that fail are only remembered; removal of the rest goes on, and the last
			// failure is rethrown after the list update below.
			removeJ9MemorySpaces(toBeRemoved, parameter.isForceOn() ? 1: 0, remnantsMemorySpaceAddress);
		} catch (MemorySpaceException e) {ex = e;}		
		
		// An address of 0 marks a removed space, so successful removals leave the description's
		// list. Entries already removed by an earlier call are also at 0 and are taken off too.
		for (int i = 0; i < toBeRemoved.length; i++) {
			if (toBeRemoved[i].address == 0) {
				parameter.removeFromList(toBeRemoved[i]);
			}
		}
		if (ex != null) {
			throw ex;
		}
	}

	static native long selectJ9MemorySpaceOf(Object object);
	
	/**
	 *	Makes the memory space of the specified object
	 *	the current memory space of the current thread 
	 *	and returns the previous memory space.
	 *	
	 *	@param object the object in the memory space
	 *				  that is to become the current 
	 *				  memory space of the current
	 *				  thread
	 *	@return the previous current memory space
	**/
	public static MemorySpace selectMemorySpaceOf(Object object) {
		if (object == null) {
			throw new NullPointerException
				("Cannot select memory space for null");
		}
		// The previous space is read before any switch, so it can be returned. If it is not a
		// registered space, null is returned even though a switch happened.
		long cms = getCurrentJ9MemorySpace();
		long oms = getJ9MemorySpaceFor(object);
		// The native switch is made only when the object lives in a different space.
		if (cms != oms) {
			getMemorySpace(oms);
			setCurrentJ9MemorySpace(oms);
		}
		return getMemorySpace(cms);
	}
	
	static native void setCurrentJ9MemorySpace(long address);
	
	static native void setCurrentJ9MemorySpaceFor(long address, Thread thread);
	
	/**
	 *	Sets the specified memory space as the current 
	 *	memory space of the current thread.  
	 *	
	 *	@param ms	the target memory space
	**/
	public static void setCurrentMemorySpace(MemorySpace ms) {
		checkMemorySpace(ms);
		// The native call is skipped when the space is already current.
		if (getCurrentJ9MemorySpace() != ms.address) {
			setCurrentJ9MemorySpace(ms.address);
		}
	}
	
	/**
	 *	Sets the specified memory space as the current 
	 *	memory space of the specified thread.  
	 *	
	 *	@param ms	the target memory space
	 *	@param thread the target thread
	**/
	public static void setCurrentMemorySpaceFor
		(MemorySpace ms, Thread thread) {
		checkMemorySpace(ms);
		if (getCurrentJ9MemorySpaceFor(thread) != ms.address) {
			setCurrentJ9MemorySpaceFor(ms.address, thread);
		}
	}

	/**
	 * Sets the low water mark of this memory space.
	 *
	 * @param newValue int
	 */
	void setLowWaterMark(int newValue) {
		checkMemorySpace(this);
		setLowWaterMark(address, newValue);
	}

	private native void setLowWaterMark(long address, int newValue);

    /**
     *  Returns the string representation for this
     *  memory space.
     *
     *  @return a String description of this memory space.
    **/
    public String toString() {
        // The output looks like "Base MemorySpace@1f4". A removed space prints @0 and an unset one
        // prints @ffffffffffffffff.
        StringBuffer s = new StringBuffer(36);
        if (name != null) {
            s.append(name);
            s.append(" ");
        }
        s.append("MemorySpace@");
        s.append(Long.toHexString(address));
        return(s.toString());
    }
}
