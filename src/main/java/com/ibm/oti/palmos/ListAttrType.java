/*
 * Maps a 2-byte native attribute record whose flags are bits of one word. Each setter reads the
 * word, clears only its own bits with a mask and ORs in the shifted value, so the other flags keep
 * their state. The offset constants are all 0 and give no bit positions; the positions are in the
 * shifts and masks.
 */
package com.ibm.oti.palmos;

public class ListAttrType extends MemPtr
{

	public static final int sizeof = 2;
	public static final int usable = 0;
	public static final int enabled = 0;
	public static final int visible = 0;
	public static final int poppedUp = 0;
	public static final int hasScrollBar = 0;
	public static final int search = 0;
	public static final int reserved = 0;

	// All attributes are bit fields packed into the same word at offset 0.
	public void setUsable(int _arg) 
	{
		// _arg is shifted without masking, so values other than 0 and 1 also change higher bits;
		// for example, 2 << 15 sets bit 16.
		OSBase.setInt(pointer + 0, (_arg << 15) | (OSBase.getInt(pointer + 0) & 0xffff7fff));
	}
	public int getUsable() 
	{
		return (OSBase.getInt(pointer + 0)  &  0x8000) >>> 15;
	}
	public void setEnabled(int _arg) 
	{
		// With word 0xA000, this computes (1 << 14) | (0xA000 & 0xffffbfff) = 0xE000, which leaves
		// usable and visible set.
		OSBase.setInt(pointer + 0, (_arg << 14) | (OSBase.getInt(pointer + 0) & 0xffffbfff));
	}
	public int getEnabled() 
	{
		return (OSBase.getInt(pointer + 0)  &  0x4000) >>> 14;
	}
	public void setVisible(int _arg) 
	{
		OSBase.setInt(pointer + 0, (_arg << 13) | (OSBase.getInt(pointer + 0) & 0xffffdfff));
	}
	public int getVisible() 
	{
		return (OSBase.getInt(pointer + 0)  &  0x2000) >>> 13;
	}
	public void setPoppedUp(int _arg) 
	{
		OSBase.setInt(pointer + 0, (_arg << 12) | (OSBase.getInt(pointer + 0) & 0xffffefff));
	}
	public int getPoppedUp() 
	{
		return (OSBase.getInt(pointer + 0)  &  0x1000) >>> 12;
	}
	public void setHasScrollBar(int _arg) 
	{
		OSBase.setInt(pointer + 0, (_arg << 11) | (OSBase.getInt(pointer + 0) & 0xfffff7ff));
	}
	public int getHasScrollBar() 
	{
		return (OSBase.getInt(pointer + 0)  &  0x800) >>> 11;
	}
	public void setSearch(int _arg) 
	{
		OSBase.setInt(pointer + 0, (_arg << 10) | (OSBase.getInt(pointer + 0) & 0xfffffbff));
	}
	public int getSearch() 
	{
		return (OSBase.getInt(pointer + 0)  &  0x400) >>> 10;
	}
	public void setReserved(int _arg) 
	{
		// The reserved field is two bits wide (bits 8 and 9), so _arg must be 0 to 3.
		OSBase.setInt(pointer + 0, (_arg << 8) | (OSBase.getInt(pointer + 0) & 0xfffffcff));
	}
	public int getReserved() 
	{
		return (OSBase.getInt(pointer + 0)  &  0x300) >>> 8;
	}


	public static final ListAttrType NULL = new ListAttrType(0);

	public ListAttrType()
	{
		super();
		alloc(2);
	}

	public static ListAttrType newArray(int size)
	{
		ListAttrType _obj = new ListAttrType(0);
		_obj.alloc(2 * size);
		return _obj;
	}

	public ListAttrType (MemPtr obj, int offset)
	{
		super(obj, offset);
	}
	public ListAttrType (int p)
	{
		super(p);
	}
	public ListAttrType (MemPtr obj)
	{
		super(obj);
	}

	public ListAttrType getElementAt(int index)
	{
		ListAttrType _obj = new ListAttrType(0);
		_obj.baseOn(this, index * 2);
		return _obj;
	}
}
