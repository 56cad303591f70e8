package com.ibm.oti.palmos;

import java.util.Vector;

/**
 * Java side of a native callback. pointer holds the address returned by bindImpl, or the address
 * given to the int constructor.
 */
public class Callback
{
	// -----------------------------------------------------------------------------
	/**
	 * Memory pointer for C structure representing this callback object.
	 */
	// -----------------------------------------------------------------------------

	public int pointer;

	// -----------------------------------------------------------------------------
	/**
	 * All Callback objects are maintained by the following vector to ensure the
	 * garbage collector won't reclaim them.
	 */
	// -----------------------------------------------------------------------------

	private static Vector allCallbacks = new Vector();

	// -----------------------------------------------------------------------------
	/**
	 * Null instance of Callback used to represent a null C pointer.
	 */
	// -----------------------------------------------------------------------------

	public static final Callback NULL = new Callback(0);

	// ============================================================
	/**
	 * Setup a callback from Java. This Java method in turn sets up a native C
	 * callback via bindImpl().
	 * 
	 * @param targetObj
	 *            the target object
	 * @param targetMethodName
	 *            the target method name
	 */
	// ============================================================

	public Callback(Object targetObj, String targetMethodName)
	{
		// ---------------------------------------------------------
		// Add this callback into vector so this callback won't be
		// reclaimed by garbage collector.
		//
		// NOTE: Callback objects must be unbound before being destroyed.
		// ---------------------------------------------------------
		allCallbacks.addElement(this);
		pointer = bindImpl(targetObj, targetMethodName);
	}

	// ============================================================
	/**
	 * Construct a Callback instance representing an existing memory pointer.
	 **/
	// ============================================================

	public Callback(int otherPointer)
	{
		// Wraps an existing address without adding it to allCallbacks. Such an instance is neither
		// retained nor bound by this class.
		setCPointer(otherPointer);
	}

	// ============================================================
	/**
	 * Assign a callback pointer.
	 **/
	// ============================================================

	public void setCPointer(int addr)
	{
		pointer = addr;
	}

	// ============================================================
	/**
	 * @return the memory pointer for this callback.
	 **/
	// ============================================================

	public int getCPointer()
	{
		return pointer;
	}

	// ============================================================
	/**
	 * @return true if the pointer is null, false otherwise.
	 **/
	// ============================================================

	public boolean isNull()
	{
		if (pointer == 0)
			return true;
		else
			return false;
	}

	// ============================================================
	/**
	 * @return a hashCode value for this Callback instance
	 **/
	// ============================================================

	public int hashCode()
	{
		// Hashes by pointer to stay consistent with equals. Two wrappers of the same address are
		// therefore equal and hash alike, and NULL hashes to 0.
		return pointer;
	}

	// ============================================================
	/**
	 * @param other
	 *            another Object to be compared with
	 * @return true if the specified Object is a Callback with the same pointer
	 *         value.
	 **/
	// ============================================================

	public boolean equals(Object other)
	{
		if (other instanceof Callback)
		{
			if (((Callback) other).pointer == pointer)
			{
				return true;
			}
		}
		return false;
	}

	// ============================================================
	/**
	 * Unbind the native callback.
	 * 
	 * <P>
	 * Removes this callback from the retained set and releases its native
	 * memory via MemPtr.dispose().
	 * 
	 * <P>
	 * IMPORTANT: All callback objects must be unbound by calling
	 * Callback.unbind() before they can be reclaimed by the garbage collector.
	 **/
	// ============================================================

	public void unbind()
	{
		// removeElement matches by equals, that is by pointer value. Once removed, the object can
		// be reclaimed as soon as no other reference remains. Afterwards pointer still holds the
		// freed address, so the object must not be used again.
		allCallbacks.removeElement(this);
		new MemPtr(pointer).dispose();
	}

	// ============================================================
	/**
	 * Set up a native callback linking to a Java method.
	 * 
	 * @param targetObj
	 *            the target object
	 * @param targetMethodName
	 *            the target method name
	 */
	// ============================================================

	private native int bindImpl(Object targetObj, String targetMethodName);
}
