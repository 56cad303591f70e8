/*
 * Wraps a 24-byte table of six 4-byte callback addresses for open, close, control, status, read
 * and write. Each setter stores value.pointer in its slot, and each getter reads the slot and
 * wraps it in a new Callback. The getter therefore returns a fresh object holding the same
 * address, not the object passed to the setter. newArray and getElementAt lay several tables end
 * to end.
 */
package com.ibm.oti.palmos;

public class VdrvAPIType extends MemPtr
{
/*
4 bytes: pointer (VdrvOpenProc *) 4 bytes: pointer (VdrvCloseProc *) 4 bytes: pointer (VdrvControlProc *) 4 bytes: pointer (VdrvStatusProc *) 4 bytes: pointer (VdrvReadProc *) 4 bytes: pointer (VdrvWriteProc *)*/

	public static final int sizeof = 24;
	
	/**
	 * Slots are 4 bytes apart, and 6 * 4 = 24 matches sizeof; slot k sits at k * 4, e.g.
	 * drvStatus, the fourth, at 12.
	 */
	public static final int drvOpen = 0;
	public static final int drvClose = 4;
	public static final int drvControl = 8;
	public static final int drvStatus = 12;
	public static final int drvRead = 16;
	public static final int drvWrite = 20;

	public static final VdrvAPIType NULL = new VdrvAPIType (0);

	public static VdrvAPIType newArray (int nrElements)
	{
		VdrvAPIType obj = new VdrvAPIType (0);
		obj.alloc (sizeof * nrElements);
		return obj;
	}

	public VdrvAPIType ()
	{
		super();
		alloc (sizeof);
	}

	public VdrvAPIType (MemPtr otherObj, int offset)
	{
		super (otherObj, offset);
	}

	public VdrvAPIType (int otherPointer)
	{
		super (otherPointer);
	}

	public VdrvAPIType (MemPtr otherObj)
	{
		super(otherObj);
	}

	/**
	 * e.g. index 2 starts 48 bytes past this table.
	 */
	public VdrvAPIType getElementAt (int index)
	{
		VdrvAPIType obj = new VdrvAPIType (0);
		obj.baseOn (this, index * sizeof);
		return obj;
	}

	/**
	 * Passing null throws NullPointerException, since value.pointer is read before anything is
	 * stored.
	 */
	public void setDrvOpen(Callback value)
	{
		OSBase.setPointer (pointer + drvOpen, value.pointer);
	}

	public Callback getDrvOpen()
	{
		return new Callback (OSBase.getPointer (pointer + drvOpen));
	}

	public void setDrvClose(Callback value)
	{
		OSBase.setPointer (pointer + drvClose, value.pointer);
	}

	public Callback getDrvClose()
	{
		return new Callback (OSBase.getPointer (pointer + drvClose));
	}

	public void setDrvControl(Callback value)
	{
		OSBase.setPointer (pointer + drvControl, value.pointer);
	}

	public Callback getDrvControl()
	{
		return new Callback (OSBase.getPointer (pointer + drvControl));
	}

	public void setDrvStatus(Callback value)
	{
		OSBase.setPointer (pointer + drvStatus, value.pointer);
	}

	public Callback getDrvStatus()
	{
		return new Callback (OSBase.getPointer (pointer + drvStatus));
	}

	public void setDrvRead(Callback value)
	{
		OSBase.setPointer (pointer + drvRead, value.pointer);
	}

	public Callback getDrvRead()
	{
		return new Callback (OSBase.getPointer (pointer + drvRead));
	}

	public void setDrvWrite(Callback value)
	{
		OSBase.setPointer (pointer + drvWrite, value.pointer);
	}

	public Callback getDrvWrite()
	{
		return new Callback (OSBase.getPointer (pointer + drvWrite));
	}
}
