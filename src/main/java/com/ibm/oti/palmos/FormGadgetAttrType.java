/*
 * Reads and writes a packed 16-bit flag word in native memory through OSBase, using bit masks. The
 * one word holds three single-bit flags and a 13-bit reserved field. Each setter reads the word,
 * clears its own mask, ORs in the shifted argument and writes the word back, so the other fields
 * keep their values. Each getter masks its bits and shifts them down.
 */
package com.ibm.oti.palmos;

public class FormGadgetAttrType extends MemPtr {
	/* Offsets for storage elements */

	public static final int sizeof = 2;	
	/**
	 * All four field constants are 0 because the fields share one word. Bit position separates
	 * them, not offset: usable is bit 15, extended bit 14, visible bit 13, and reserved takes bits
	 * 0 to 12.
	 */
	public static final int usable = 0; /* word */	
	public static final int extended = 0; /* word */	
	public static final int visible = 0; /* word */	
	public static final int reserved = 0; /* word */

	public static final FormGadgetAttrType NULL = new FormGadgetAttrType(0);
	public FormGadgetAttrType() { alloc(sizeof); }
	public static FormGadgetAttrType newArray(int nrElements)
	{
		FormGadgetAttrType _obj = new FormGadgetAttrType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}
	public FormGadgetAttrType(MemPtr otherObj, int offset)  { super(otherObj, offset); }
	public FormGadgetAttrType(int otherPointer)  { super(otherPointer); }
	public FormGadgetAttrType(MemPtr otherObj)  { super(otherObj); }

	public FormGadgetAttrType getElementAt(int index) {
		FormGadgetAttrType _obj = new FormGadgetAttrType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}
	/**
	 * Example: with word 0x0005, setUsable(1) gives (1<<15)|(0x0005&~0x8000) = 0x8005. _arg is not
	 * masked, so only 0 or 1 leaves the other bits unchanged.
	 */
	public void setUsable(int _arg)
	{
		OSBase.setInt(pointer + 0, (_arg << 15) | (OSBase.getInt(pointer + 0) & (~0x8000) ));
	}
	public int getUsable()
	{
		return (OSBase.getInt(pointer + 0) & (0x8000)) >>> 15;
	}
	public void setExtended(int _arg)
	{
		OSBase.setInt(pointer + 0, (_arg << 14) | (OSBase.getInt(pointer + 0) & (~0x4000) ));
	}
	public int getExtended()
	{
		return (OSBase.getInt(pointer + 0) & (0x4000)) >>> 14;
	}
	public void setVisible(int _arg)
	{
		OSBase.setInt(pointer + 0, (_arg << 13) | (OSBase.getInt(pointer + 0) & (~0x2000) ));
	}
	public int getVisible()
	{
		return (OSBase.getInt(pointer + 0) & (0x2000)) >>> 13;
	}
	public void setReserved(int _arg)
	{
		OSBase.setInt(pointer + 0, (_arg << 0) | (OSBase.getInt(pointer + 0) & (~0x1fff) ));
	}
	/**
	 * Returns the low 13 bits, a value from 0 to 8191; the three flag bits above them are masked
	 * off.
	 */
	public int getReserved()
	{
		return (OSBase.getInt(pointer + 0) & (0x1fff)) >>> 0;
	}
}
