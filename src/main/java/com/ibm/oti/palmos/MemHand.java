/*
 * Wraps a raw address value; sizeof is 0 and the no-argument constructor reserves nothing, unlike
 * the record classes.
 */
package com.ibm.oti.palmos;

public class MemHand extends MemPtr
{
	public static final int	sizeof = 0 ;
	public static final MemHand NULL = new MemHand(0);
 
public MemHand()
{
	super();
}
public MemHand(MemPtr baseObj, int base /* UInt32 */){ super(baseObj,base); }
public MemHand(int pointer)
{
	super(pointer);
}
public MemHand(MemPtr baseObj){ super(baseObj); }
}
