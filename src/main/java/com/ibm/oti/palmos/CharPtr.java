package com.ibm.oti.palmos;

/**
 * Element type of one byte. Since sizeof is 1, every index and count below is also a byte offset.
 */
public class CharPtr extends MemPtr
{
	// sizeof(CharPtr)

	public static final int sizeof = 1;

	// -----------------------------------------------------------------------------
	/**
	 * Null instance of CharPtr used to represent a null C pointer.
	 */
	// -----------------------------------------------------------------------------

	public static final CharPtr NULL = new CharPtr(0);

	// ============================================================
	/**
	 * Allocate a new instance in C memory. NOTE: The allocated C memory is not
	 * freed automatically, so be sure to call dispose() on the new instance.
	 */
	// ============================================================

	public CharPtr()
	{
		alloc(sizeof);
	}

	// ============================================================
	/**
	 * Allocate an array of element in C memory. NOTE: The allocated C memory is
	 * not freed automatically, so be sure to call dispose() on the new
	 * instance.
	 * 
	 * @param nrElements
	 *            the number of elements
	 */
	// ============================================================

	public static CharPtr newArray(int nrElements)
	{
		CharPtr _obj = new CharPtr(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}

	// ============================================================
	/**
	 * Allocate memory from C memory pool and initialize the memory with a
	 * string value. The allocated memory is not freed automatically, so be sure
	 * to call dispose() when you are done.
	 * 
	 * @param src
	 *            the string value
	 */
	// ============================================================

	public CharPtr(String src)
	{
		// Allocates the encoded byte length plus one byte for the terminating zero, so "abc" takes
		// 4 bytes. getStringLength and setString both use getBytes, so the sizes agree.
		alloc(sizeof * getStringLength(src) + sizeof);
		setString(src);
	}

	// ============================================================
	/**
	 * Initialize a byte/char region in C memory using an array of bytes.
	 * 
	 * @param values
	 *            the value
	 **/
	// ============================================================

	public CharPtr(byte[] values)
	{
		// Copies exactly values.length bytes and appends no terminator. getString() on the result
		// relies on a zero byte being present in values.
		alloc(values.length * sizeof);
		setCharRegion(0, values.length, values);
	}

	// ============================================================
	/**
	 * Base on a C pointer
	 */
	// ============================================================

	public CharPtr(int otherPointer)
	{
		super(otherPointer);
	}

	// ============================================================
	/**
	 * Base on other MemPtr object at specified offset.
	 */
	// ============================================================

	public CharPtr(MemPtr otherObj, int offset)
	{
		super(otherObj, offset);
	}

	// ============================================================
	/**
	 * Base on other MemPtr
	 */
	// ============================================================

	public CharPtr(MemPtr otherObj)
	{
		super(otherObj);
	}

	// ============================================================
	/**
	 * Allocate a CharPtr in C memory and initialize its value to the specified
	 * integer value.
	 * 
	 * <BR>
	 * WARNING: The allocated memory is not freed automatically, so creating a
	 * lot of CharPtr values this way can exhaust the C memory quickly.
	 * 
	 * @param value
	 *            the specified integer value
	 **/
	// ============================================================

	public static CharPtr fromValue(int value)
	{
		// Allocates a single byte and stores value into it through setChar.
		CharPtr result = new CharPtr();
		result.setCharAt(0, value);
		return result;
	}

	// ============================================================
	/**
	 * Return the String length.
	 * 
	 * @param str
	 *            the String
	 * @return the result
	 */
	// ============================================================

	public static int getStringLength(String str)
	{
		// Counts encoded bytes, not Java chars, so a character that encodes to several bytes
		// counts more than once.
		return str.getBytes().length;
	}

	// ============================================================
	/**
	 * Return the String length.
	 * 
	 * @return the StringLength.
	 */
	// ============================================================

	public int getStringLength()
	{
		int ptr = pointer;
		int length = 0;
		// Counts bytes up to the first zero, excluding the terminator. The memory must contain a
		// zero byte.
		while (OSBase.getChar(ptr++) != 0)
		{
			length++;
		}
		return length;
	}

	// ============================================================
	/**
	 * Return the null-terminated string value as a String
	 * 
	 * @return the result
	 */
	// ============================================================

	public String getString()
	{
		int ptr = pointer;
		int length = 0;
		// The first pass finds the length. The second pass walks back from the terminator and
		// fills b from its end, so byte order is preserved.
		while (OSBase.getChar(ptr) != 0)
		{
			ptr++;
			length++;
		}
		byte b[] = new byte[length];
		while (length-- > 0)
		{
			--ptr;
			b[length] = (byte) OSBase.getChar(ptr);
		}
		return new String(b, 0, b.length);
	}

	// ============================================================
	/**
	 * Return the string value as a String, reading at most limit chars
	 * 
	 * @param limit
	 *            the limit
	 * @return the result
	 */
	// ============================================================

	public String getString(int limit)
	{
		int ptr = pointer;
		int length = 0;
		// Stops at a zero byte or after limit bytes, whichever comes first. This also reads
		// fixed-size fields that have no terminator. A limit of 0 or less gives an empty string.
		while ((length < limit) && (OSBase.getChar(ptr) != 0))
		{
			ptr++;
			length++;
		}
		byte b[] = new byte[length];
		while (length-- > 0)
		{
			--ptr;
			b[length] = (byte) OSBase.getChar(ptr);
		}
		return new String(b, 0, b.length);
	}

	// ============================================================
	/**
	 * Initialize the string value to a String
	 * 
	 * @param str
	 *            the string
	 */
	// ============================================================

	public void setString(String str)
	{
		byte b[] = str.getBytes();
		int ptr = pointer;
		int length = b.length;
		int i = 0;
		while (i < length)
		{
			OSBase.setChar(ptr++, b[i++]);
		}
		// Writes b.length + 1 bytes in total, so the block must hold at least getStringLength(str)
		// + 1 bytes.
		OSBase.setChar(ptr, 0);
	}

	// ============================================================
	/**
	 * Initialize the string value to a String
	 * 
	 * @param str
	 *            the string
	 * @param limit
	 *            the limit
	 */
	// ============================================================

	public void setString(String str, int limit)
	{
		byte b[] = str.getBytes();
		int ptr = pointer;
		int length = b.length;
		// At most limit bytes of the string are copied.
		if (length > limit)
		{
			length = limit;
		}
		int i = 0;
		while (i < length)
		{
			OSBase.setChar(ptr++, b[i++]);
		}
		// The terminator is written only while room remains. With limit 12, "hello" writes 5 bytes
		// plus a zero, while a 15-byte string writes 12 bytes and no zero, so read such a field
		// back with getString(limit).
		if (i < limit)
		{
			OSBase.setChar(ptr, 0);
		}
	}

	// ============================================================
	/**
	 * CharPtr is assumed to point to an in-memory array of signed char (Java
	 * byte) values and this method returns the value at specified index.
	 * 
	 * @param index
	 *            the position of the item
	 * @return the result
	 */
	// ============================================================

	public int getCharAt(int index)
	{
		// Reads the same byte as getUCharAt but as signed, so a stored 0xFF comes back as -1 here
		// and as 255 from getUCharAt.
		return OSBase.getChar(pointer + index * sizeof);
	}

	// ============================================================
	/**
	 * CharPtr is assumed to point to an in-memory array of signed char (Java
	 * byte) values and this method sets the value at specified index.
	 * 
	 * @param index
	 *            the position of the item
	 * @param value
	 *            the value
	 */
	// ============================================================

	public void setCharAt(int index, int value)
	{
		OSBase.setChar(pointer + index * sizeof, value);
	}

	// ============================================================
	/**
	 * CharPtr is assumed to point to an in-memory array of unsigned char (Java
	 * char) values and this method returns the value at specified index.
	 * 
	 * @param index
	 *            the position of the item
	 * @return the result
	 */
	// ============================================================

	public int getUCharAt(int index)
	{
		return OSBase.getUChar(pointer + index * sizeof);
	}

	// ============================================================
	/**
	 * CharPtr is assumed to point to an in-memory array of unsigned char (Java
	 * char) values and this method sets the value at specified index.
	 * 
	 * @param index
	 *            the position of the item
	 * @param value
	 *            the value
	 */
	// ============================================================

	public void setUCharAt(int index, int value)
	{
		OSBase.setUChar(pointer + index * sizeof, value);
	}

	// ============================================================
	/**
	 * Return a byte region in C memory as array of Java byte values. The region
	 * represents an array of char values.
	 * 
	 * @param start
	 *            the start
	 * @param howMany
	 *            the number
	 * @return the result
	 */
	// ============================================================

	public byte[] getCharRegion(int start, int howMany)
	{
		byte values[] = new byte[howMany];
		// start and howMany count elements, which are bytes here. A howMany of 0 returns an empty
		// array, and a negative value makes new byte[] throw NegativeArraySizeException.
		int offset = start * sizeof;
		int i = 0;
		while (howMany-- > 0)
		{
			values[i] = (byte) OSBase.getChar(pointer + offset);
			offset += sizeof;
			i++;
		}
		return values;
	}

	// ============================================================
	/**
	 * Initialize a byte/char region in C memory using an array of bytes.
	 * 
	 * @param start
	 *            the start
	 * @param howMany
	 *            the number
	 * @param values
	 *            the values
	 */
	// ============================================================

	public void setCharRegion(int start, int howMany, byte[] values)
	{
		// Writing begins at element start, but values is always read from index 0. values must
		// therefore hold at least howMany bytes.
		int offset = start * sizeof;
		int i = 0;
		while (howMany-- > 0)
		{
			OSBase.setChar(pointer + offset, values[i]);
			offset += sizeof;
			i++;
		}
	}
}
