/*
 * Gives Java code typed access to a 12-byte record in native memory through the inherited pointer,
 * either allocated by the class or laid over an existing address. The whole fields id, height,
 * data and reserved3 are read and written through OSBase at the pointer plus a fixed offset. Seven
 * bit fields share the word at offset 8, and each setter reads that word, clears its field's mask
 * and ORs in the shifted value. newArray and getElementAt let one allocation hold consecutive
 * records, each found at index times sizeof.
 */
package com.ibm.oti.palmos;

public class TableRowAttrType extends MemPtr
{
	/**
	 * Layout: id at 0, height at 2, data from 4 to 8, the shared bit-field word at 8, reserved3 at
	 * 10, ending at 12.
	 */
	public static final int sizeof = 12;
	public static final int id = 0; 
	public static final int height = 2;
	public static final int data = 4;
	/**
	 * All seven bit-field offsets name the same word, so each setter must keep the other fields'
	 * bits. From high to low the word holds reserved1 in bits 9-15, usable in 8, reserved2 in 4-7,
	 * masked in 3, invalid in 2, staticHeight in 1 and selectable in 0.
	 */
	public static final int reserved1 = 8;
	public static final int usable = 8;
	public static final int reserved2 = 8;  
	public static final int masked = 8;
	public static final int invalid = 8;
	public static final int staticHeight = 8;
	public static final int selectable = 8;
	public static final int reserved3 = 10;

	/**
	 * Shared instance wrapping address 0, with no allocation behind it.
	 */
	public static final TableRowAttrType NULL = new TableRowAttrType (0);

	/**
	 * Allocates room for nrElements records in one block, e.g. newArray(3) allocates 36 bytes;
	 * elements are then reached with getElementAt.
	 */
	public static TableRowAttrType newArray (int nrElements)
	{
		TableRowAttrType obj = new TableRowAttrType (0);
		obj.alloc (sizeof * nrElements);
		return obj;
	}

	public TableRowAttrType ()
	{
		super();
		alloc (sizeof);
	}

	public TableRowAttrType (MemPtr otherObj, int offset)
	{
		super (otherObj, offset);
	}

	public TableRowAttrType (int otherPointer)
	{
		super (otherPointer);
	}

	public TableRowAttrType (MemPtr otherObj)
	{
		super(otherObj);
	}

	/**
	 * Returns a new object based on this one at index * sizeof bytes, e.g. index 2 starts at byte
	 * 24; it allocates nothing of its own.
	 */
	public TableRowAttrType getElementAt (int index)
	{
		TableRowAttrType obj = new TableRowAttrType (0);
		obj.baseOn (this, index * sizeof);
		return obj;
	}

	public void setId (int value)
	{
		OSBase.setUShort (pointer + id, value);
	}

	public int getId()
	{
		return OSBase.getUShort (pointer + id);
	}

	public void setHeight(int value)
	{
		OSBase.setShort (pointer + height, value);
	}

	public int getHeight ()
	{
		return OSBase.getShort (pointer + height);
	}

	public void setData (int value)
	{
		OSBase.setULong (pointer + data, value);
	}

	public int getData ()
	{
		return OSBase.getULong (pointer + data);
	}

	public void setReserved1 (int value)
	{
		// The value is shifted but not masked, so it must fit the 7-bit field (0-127); a wider
		// value lands in bits above 15 of the word.
		OSBase.setInt(pointer + reserved1, (value << 9) | (OSBase.getInt (pointer + reserved1) & ~0xFE00)); 
	} 
	public int getReserved1 ()
	{
		return (OSBase.getInt (pointer + reserved1) & 0xFE00) >>> 9;
	}
	
	public void setUsable (int value) 
	{
		// Example: with the word at 0x0000, setUsable(1) stores 0x0100, and getUsable returns
		// (0x0100 & 0x0100) >>> 8 = 1; other bits stay as read.
		OSBase.setInt(pointer + usable, (value << 8) | (OSBase.getInt (pointer + usable) & ~0x0100)); 
	} 
	public int getUsable ()
	{
		return (OSBase.getInt (pointer + usable) & 0x0100) >>> 8;
	}
	 
	public void setReserved2 (int value)
	{
		OSBase.setInt(pointer + reserved2, (value << 4) | (OSBase.getInt (pointer + reserved2) & ~0x00F0)); 
	} 
	public int getReserved2 ()
	{
		return (OSBase.getInt (pointer + reserved2) & 0x00F0) >>> 4;
	}
	
	public void setMasked (int value) 
	{
		// A value above 1 reaches the neighbouring field: setMasked(2) ORs in 0x0010, which
		// getReserved2 then reads as 1.
		OSBase.setInt(pointer + masked, (value << 3) | (OSBase.getInt (pointer + masked) & ~0x0008)); 
	} 
	public int getMasked () 
	{
		return (OSBase.getInt (pointer + masked) & 0x0008) >>> 3;
	}
	
	public void setInvalid (int value) 
	{
		OSBase.setInt(pointer + invalid, (value << 2) | (OSBase.getInt (pointer + invalid) & ~0x0004)); 
	}

	public int getInvalid ()
	{
		return (OSBase.getInt (pointer + invalid) & 0x0004) >>> 2;
	}
	
	public void setStaticHeight (int value) 
	{
		OSBase.setInt(pointer + staticHeight, (value << 1) | (OSBase.getInt (pointer + staticHeight) & ~0x0002)); 
	} 
	public int getStaticHeight () 
	{
		return (OSBase.getInt (pointer + staticHeight) & 0x0002) >>> 1;
	}
	
	public void setSelectable (int value) 
	{
		OSBase.setInt(pointer + selectable, (value << 0) | (OSBase.getInt (pointer + selectable) & ~0x0001)); 
	} 
	public int getSelectable () 
	{
		return (OSBase.getInt (pointer + selectable) & 0x0001) >>> 0;
	}
	

	public void setReserved3 (int value)
	{
		OSBase.setUShort (pointer + reserved3, value);
	}

	public int getReserved3 ()
	{
		return OSBase.getUShort (pointer + reserved3);
	}
}
