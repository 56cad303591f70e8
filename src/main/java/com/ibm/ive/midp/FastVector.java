/*
 * FastVector is an unsynchronized growable array list. Callers that share one must lock around it
 * themselves, as BlockingQueue and Device do. Capacity doubles when full and shrinks when usage
 * falls below 1/32 of capacity, or on a clear once it exceeds 32.
 */
package com.ibm.ive.midp;

/**
 * A lightweight, unsynchronized class similar to java.util.Vector.
 * 
 */
public class FastVector
{
	private static final int DEFAULT_START_SIZE = 4;
	private static final boolean PERFORM_ERROR_CHECKING = false;
	
	private Object[] elements;
	private int size = 0;
	
	public FastVector()
	{
	    this(DEFAULT_START_SIZE);
	}
	
	public FastVector(int startingSize)
	{
		elements = new Object[startingSize];
	}
	
	public boolean contains(Object value)
	{
		return indexOf(value) != -1;
	}
	
	public int size()
	{
		return size;
	}
	
	public Object elementAt(int index)
	{
		return elements[index];
	}
	
	/**
	 * Capacity is made room for before the shift. An index equal to size appends.
	 */
	public void insertElementAt(Object value, int index)
	{
		doubleSizeIfNecessary();
		
		if (index != size)
		{
			System.arraycopy(elements, index, elements, index+1, size - index);
		}
		size++;
		elements[index] = value;
	}
	
	public void setElementAt(Object value, int index)
	{
		elements[index] = value;
	}

	public void addElement(Object value)
	{
		doubleSizeIfNecessary();
		elements[size++] = value;
	}
	
	public FastVector clone()
	{
		FastVector clone = new FastVector(size);
		System.arraycopy(elements, 0, clone.elements, 0, size);
		clone.size = size;
		
		return clone;
	}
	
	public int indexOf(Object value)
	{
		if (value != null)
		{
			for (int i=0; i<size; i++)
			{
				if (value.equals(elements[i]))
				{
					return i;
				}
			}
		}
		else
		{
			for (int i=0; i<size; i++)
			{
				if (elements[i] == null)
				{
					return i;
				}
			}
		}
		return -1;
	}
	
	public void removeElementAt(int index)
	{
		// When the last element is removed no shift is needed. The freed slot is nulled before a
		// possible shrink.
		if (index != (size - 1))
		{
			System.arraycopy(elements, index+1, elements, index, (size - index - 1));
		}
		elements[--size] = null;
		
		reduceSizeIfNecessary();
	}
	
	public boolean removeElement(Object value)
	{
		int index = indexOf(value);
		if (index == -1)
		{
			return false;
		}
	
		removeElementAt(index);
		return true;
	}
	
	/**
	 * Growing beyond capacity allocates exactly newSize slots. For example, size 3 with capacity 4
	 * and setSize(10) gives capacity 10. Shrinking only nulls the tail and keeps the capacity.
	 */
	public void setSize(int newSize)
	{
		if (size > newSize)
		{
			for (int i=newSize; i<size; i++)
			{
				elements[i] = null;
			}			
		}
		else if (size < newSize)
		{
			if (elements.length < newSize)
			{
				Object[] temp = new Object[newSize]; 
				System.arraycopy(elements, 0, temp, 0, size);
				elements = temp;
			}
		}
		
		size = newSize;
	}
	
	/**
	 * Example: with size 2 and c of size 3, setSize(5) makes room, and c's elements land in slots
	 * 2 to 4.
	 */
	public void addAll(FastVector c)
	{
		int index = size;
		setSize(size + c.size);
		for (int i=0; i<c.size; i++)
		{
			elements[index++] = c.elements[i];
		}
	}

	
	/**
	 * The zero-length branch covers arrays made by new FastVector(0), a clone of an empty vector,
	 * or a shrink down to size 0.
	 */
	private void doubleSizeIfNecessary()
	{
		if (elements.length == 0)
		{
			elements = new Object[DEFAULT_START_SIZE];
		}
		else if (size == elements.length)
		{
			Object[] temp = new Object[size << 1]; 
			System.arraycopy(elements, 0, temp, 0, size);
			elements = temp;
		}
	}
	
	private void reduceSizeIfNecessary()
	{
		// shrink to twice the current size if less than 1/32 of the capacity is used
		if (size < (elements.length >> 5))
		{
			// Example: with capacity 64 and size 1, 1 < 2 holds, so capacity becomes 2. With size
			// 0 the new array has zero length.
			Object[] temp = new Object[size << 1];
			System.arraycopy(elements, 0, temp, 0, size);
			elements = temp;
		}
	}
	
	public void copyInto(Object[] array)
	{
		System.arraycopy(elements, 0, array, 0, size);
	}
	
	/**
	 * An empty vector returns null, the same as a stored null.
	 */
	public Object lastElement()
	{
		if (size == 0)
		{
			return null;
		}
		return elements[size - 1];
	}

	public void removeAllElements()
	{
		// Every used slot is nulled. The capacity resets to 4 only when it is above 32.
		while(size > 0) {
			elements[--size] = null;
		}
		
		// if the capacity has grown beyond DEFAULT_START_SIZE << 3,
		// shrink back to the default size
		if (elements.length > (DEFAULT_START_SIZE << 3)) {
			elements = new Object[DEFAULT_START_SIZE];
		}
	}
}
