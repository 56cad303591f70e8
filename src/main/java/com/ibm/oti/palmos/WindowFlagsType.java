/*
 * Wraps a window-flags record and gives each flag a getter and setter over one shared value read
 * with OSBase.getInt at the inherited pointer. Every offset is 0, so all nine fields live in that
 * value: format at bit 15 down to freeBitmap at bit 8, with reserved in bits 0 to 7. Each setter
 * reads the value, clears its field's mask, ORs in the shifted argument and writes the result back
 * with setInt, so the other fields keep the bits that were read.
 */
package com.ibm.oti.palmos;

public class WindowFlagsType extends MemPtr
{
	/*
1 bytes: bit field 1 bytes: bit field*/

	public static final int sizeof = 2;
	/**
	 * All offsets are 0 because fields are told apart by bit position, not address: bits 15 down
	 * to 8 hold format, offscreen, modal, focusable, enabled, visible, dialog and freeBitmap in
	 * that order.
	 */
	public static final int format = 0;
	public static final int offscreen = 0;
	public static final int modal = 0;
	public static final int focusable = 0;
	public static final int enabled = 0;
	public static final int visible = 0;
	public static final int dialog = 0;
	public static final int freeBitmap = 0;
	public static final int reserved = 0;
	
	public static final WindowFlagsType NULL = new WindowFlagsType (0);

	public static WindowFlagsType newArray (int nrElements)
	{
		WindowFlagsType obj = new WindowFlagsType (0);
		obj.alloc (sizeof * nrElements);
		return obj;
	}

	public WindowFlagsType ()
	{
		super();
		alloc (sizeof);
	}

	public WindowFlagsType (MemPtr otherObj, int offset)
	{
		super (otherObj, offset);
	}

	public WindowFlagsType (int otherPointer)
	{
		super (otherPointer);
	}

	public WindowFlagsType (MemPtr otherObj)
	{
		super(otherObj);
	}

	public WindowFlagsType getElementAt (int index)
	{
		WindowFlagsType obj = new WindowFlagsType (0);
		obj.baseOn (this, index * sizeof);
		return obj;
	}
	
	public void setFormat (int value)
	{
		// Example: starting from 0x0400 (visible set), setFormat(1) writes 0x8400, getFormat
		// returns 0x8000 >>> 15 = 1, and getVisible still returns 1.
		OSBase.setInt(pointer + format, (value << 15) | (OSBase.getInt (pointer + format) & ~0x8000)); 
	}
	public int getFormat ()
	{
		// Masking before the shift makes the result 0 or 1, even when higher bits of the int are
		// set.
		return (OSBase.getInt (pointer + format) & 0x8000) >>> 15;
	}
	
	public void setOffscreen (int value)
	{
		// The argument is shifted but not masked, so only 0 or 1 stays in this bit;
		// setOffscreen(2) ORs in 0x8000, which getFormat then reads as 1.
		OSBase.setInt (pointer + offscreen, (value << 14) | (OSBase.getInt (pointer + offscreen) & ~0x4000));
	}  
	public int getOffscreen ()
	{
		return (OSBase.getInt (pointer + offscreen) & 0x4000) >>> 14;
	}
	
	public void setModal (int value)
	{
		OSBase.setInt (pointer + modal, (value << 13) | (OSBase.getInt (pointer + modal) & ~0x2000));
	}  
	public int getModal ()
	{
		return (OSBase.getInt (pointer + modal) & 0x2000)>>>13;
	}
	
	public void setFocusable (int value)
	{
		OSBase.setInt (pointer + focusable, (value << 12) | (OSBase.getInt (pointer + focusable) & ~0x1000));
	} 
	public int getFocusable ()
	{
		return (OSBase.getInt (pointer + focusable) & 0x1000) >>> 12;
	}
	
	public void setEnabled (int value)
	{
		OSBase.setInt (pointer + enabled, (value << 11) | (OSBase.getInt (pointer + enabled) & ~0x0800));
	}
	
	public int getEnabled ()
	{
		return (OSBase.getInt (pointer + enabled) & 0x0800) >>> 11;
	}

	public void setVisible (int value)
	{
		OSBase.setInt (pointer + visible, (value << 10) | (OSBase.getInt (pointer + visible) & ~0x0400));
	}
	public int getVisible ()
	{
		return (OSBase.getInt (pointer + visible) & 0x0400) >>> 10;
	}
	
	public void setDialog (int value)
	{
		OSBase.setInt (pointer + dialog, (value << 9) | (OSBase.getInt (pointer + dialog) & ~0x0200));
	}  
	public int getDialog ()
	{
		return (OSBase.getInt (pointer + dialog) & 0x0200) >>> 9;
	}
	
	public void setFreeBitmap (int value)
	{
		OSBase.setInt (pointer + freeBitmap, (value << 8) | (OSBase.getInt (pointer + freeBitmap) & ~0x0100));
	} 
	public int getFreeBitmap ()
	{
		return (OSBase.getInt (pointer + freeBitmap) & 0x0100) >>> 8;
	}
	
	public void setReserved (int value)
	{
		// reserved is 8 bits wide, so values 0 to 255 fit; a larger value reaches freeBitmap at
		// bit 8 and above.
		OSBase.setInt (pointer + reserved, (value << 0) | (OSBase.getInt (pointer + reserved) & ~0x00FF));
	} 
	public int getReserved ()
	{
		return (OSBase.getInt (pointer + reserved) & 0x00FF) >>> 0;
	}
	
}
