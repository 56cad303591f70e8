/*
 * Describes a 42-byte record over native memory reached through the inherited pointer: a 32-byte
 * name, then a 4-byte uniqueRecID at 32, a 4-byte dbID at 36 and a 2-byte cardNo at 40. Each
 * getter and setter reads or writes one of those offsets through OSBase, and getName hands back a
 * CharPtr positioned at the start of the same record.
 */
package com.ibm.oti.palmos;

/** Transliteration of structure SndMidiListItemType */
public class SndMidiListItemType extends MemPtr {
	/**
	 * The accessors below repeat these offsets and the size as literals rather than reading the
	 * constants, so a layout change has to edit both places.
	 */
	public static final int sizeof = 42;
	public static final int name = 0;
	public static final int nameLength = 32;
	public static final int uniqueRecID = 32;
	public static final int dbID = 36;
	public static final int cardNo = 40;
	public static final SndMidiListItemType NULL = new SndMidiListItemType((int) 0);

	public SndMidiListItemType() {
		alloc(42);
	}

	public static SndMidiListItemType newArray(int nrElements) {
		SndMidiListItemType obj = new SndMidiListItemType((int) 0);
		obj.alloc(42*nrElements);
		return obj;
	}

	public SndMidiListItemType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public SndMidiListItemType(int otherPointer) {
		super(otherPointer);
	}

	public SndMidiListItemType(MemPtr otherObj) {
		super(otherObj);
	}

	/**
	 * Builds a fresh view with baseOn at index times 42 bytes past this record, so index 2 starts
	 * at byte 84; it calls baseOn rather than alloc.
	 */
	public SndMidiListItemType getElementAt(int index) {
		SndMidiListItemType obj = new SndMidiListItemType((int) 0);
		obj.baseOn(this, index * 42);
		return obj;
	}

	public CharPtr getName() {
		CharPtr obj = new CharPtr(this, 0);
		return obj;
	}

	public void setUniqueRecID(int value) {
		OSBase.setULong(pointer+32, value);
	}

	public int getUniqueRecID() {
		return OSBase.getULong(pointer+32);
	}

	public void setDbID(int value) {
		OSBase.setULong(pointer+36, value);
	}

	public int getDbID() {
		return OSBase.getULong(pointer+36);
	}

	public void setCardNo(int value) {
		OSBase.setUShort(pointer+40, value);
	}

	public int getCardNo() {
		return OSBase.getUShort(pointer+40);
	}


}
