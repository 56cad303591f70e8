package com.ibm.mqe.trace;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * @see MQeTracePoint
 *
 * Description : This class represents a group of tracepoints which have something
 * in common.
 */

public class MQeTracePointGroup {
	public static short[] version = { 2, 0, 1, 1 };

	/** static list of the already allocated bits */
	static long allocatedBits = 0x0000FFFFFFFFFFFFL;

	/** the group name */
	String groupname;

	/** for when a short name is required, one character is po ssible  */
	char abbr;

	/** bitmask specifying the tracepoints that belong to this group */
	long bitMask;
	
	/** list of tracepoints */
	Hashtable tracePoints = new Hashtable();

	public MQeTracePointGroup(String name, char abbr) throws Exception
	{
		this.groupname = name;
		this.abbr = abbr;

		/** 
		 * try and get the next sequential bit mask i.e shift the allocated
		 * value by one and see if the allocated bit is set
		 */

		boolean found = false;
		// The low 48 bits are pre-marked as allocated, so the search starts at bit 48. Only 16
		// groups can be allocated per class loader, because allocatedBits is static and bits are
		// never released.
		long bits = 0x0001000000000000L;

		while ((bits != 0)) {
			/** found a bit not allocated then allocate */
			if ((allocatedBits & bits) == 0) {
				found = true;
				break;
			}
			// Shifting bit 63 left yields 0, which ends the loop.
			bits = bits << 1;
		}

		/** Check we have found a bit. If by some chance we have not then throw a exception. */
		if (bits == 0) {
			// This is reached once all 16 high bits are taken.
			throw new Exception("Group list overflow, can not allocate bit mask for this group");
		}
		/** update the allocated bit mask cache */
		allocatedBits = allocatedBits | bits;

		/** setup the return mask */
		this.bitMask = bits;		
	}
	
	/**
	 * Method for internal use only, DON'T ALLOCATE ANY BITS IN THE BITMASK TABLE
	 * @param name
	 * @param abbr
	 * @param bits
	 */
	protected MQeTracePointGroup(String name, char abbr, long bits) {
		// These bits are not added to allocatedBits, so the allocating constructor may later hand
		// out the same bit.
		this.groupname = name;
		this.abbr = abbr;

		/** setup the return mask */
		this.bitMask = bits;
	}

	/**
	 * Constuct a tracepoint group and add the tracepoint specified
	 * @param name
	 * @param abbr
	 * @param tracePoints
	 */
	public MQeTracePointGroup(String name, char abbr, MQeTracePoint[] tracePoints) {
		// bitMask stays 0. addGroup then changes nothing, and removeGroup's overlap check never
		// passes.
		this.groupname = name;
		this.abbr = abbr;

		// A null array or element ends the loop silently, and any points added before it are kept.
		// On a duplicate message number the first point wins.
		try {
			for (int i = 0; i < tracePoints.length; i++) {
				String key = String.valueOf(tracePoints[i].getMessageNumber());
				if (!this.tracePoints.containsKey(key)) {
					this.tracePoints.put(key, tracePoints[i]);
				}
			}
		} catch (Exception e) {}
	}

	/**
	 * @return this groups name as a String
	 */
	public String getName() {
		return groupname;
	}

	/**
	 * Set the name of this tracepoint group
	 * @param name the name to set for this group
	 */
	public void setName(String name) {
		this.groupname = name;
	}

	/**
	 * @return the bit mask that represents this group
	 */
	public long getBitMask() {
		return this.bitMask;
	}

	/**
	 * Set a charcater abbeviation for this group name
	 * @param abbr character to use as an abbeviation
	 */
	public void setAbbreviation(char abbr) {
		this.abbr = abbr;
	}

	/**
	 * Retrieve the requested tracepoint from this group
	 * @param msgNumber the tracepoint identifier
	 * @return MQeTracePoint with the requested tp
	 */
	public MQeTracePoint getTracePoint(short msgNumber) {
		String key = String.valueOf(msgNumber);
		return (MQeTracePoint)tracePoints.get(key);
	}

	/**
	 * Add a tracepoint to this group
	 * @param tracePoint trace point to add
	 */
	public boolean addTracePoint(MQeTracePoint tracePoint) {
	  boolean rc=false;
		// The key is the decimal form of the message number. A duplicate is not replaced and
		// returns false. This does not touch the point's own groups bitmask.
		String key = String.valueOf(tracePoint.getMessageNumber());

		//-- dont add if already there
		if (!this.tracePoints.containsKey(key)) {
			this.tracePoints.put(key, tracePoint);
			rc=true;
		}
		return rc;
	}

	/**
	 * Remove a tracepoint from this group
	 * @param msgNumber message number identifying this tracepoint
	 * @return true if tp was found and removed
	 */
	public boolean removeTracePoint(short msgNumber) {
		String key = String.valueOf(msgNumber);
		
		if (null == this.tracePoints.remove(key))
		{
			return false;
		}
		return true;
	}

	/**
	 * Get this groups tracepoints
	 * @return MQeTracePoint[] this groups tracepoint list
	 */
	public MQeTracePoint[] getTracePoints() {
		int count = 0;
		// The order follows Hashtable enumeration and is unspecified.
		MQeTracePoint[] tracePointsList = new MQeTracePoint[this.tracePoints.size()];
		Enumeration tps = this.tracePoints.elements();
		while (tps.hasMoreElements()) {
			tracePointsList[count] = (MQeTracePoint)tps.nextElement();
			count++;
		}
		return tracePointsList;
	}

	/**
	 * does this trace point group contain the specified tracePoint
	 * @param msgNumber trace point to check for
	 * @return true if the tracePoint found is in this group
	 */
	public boolean contains(short msgNumber) {
		if (this.tracePoints.containsKey(String.valueOf(msgNumber))) {
			return true;
		}
		return false;
	}
}
