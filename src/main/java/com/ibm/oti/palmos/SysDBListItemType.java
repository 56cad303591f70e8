/*
 * Wraps a 52-byte native record that holds an inline 32-byte name, numeric identifiers and a
 * bitmap pointer. The numeric fields are read and written at fixed offsets through OSBase. The
 * name has no setter: getName returns a CharPtr view based on this object, and any change to the
 * name goes through that view.
 */
package com.ibm.oti.palmos;

public class SysDBListItemType extends MemPtr {

	public static final int sizeof = 52;
	
	public static final int name = 0;
	/**
	 * The name takes up bytes 0 to 31, which is why creator begins at the same offset, 32; text
	 * written through getName must fit within these 32 bytes or it overruns into creator.
	 */
	public static final int nameLength = 32;
	public static final int creator = 32;
	public static final int type = 36;
	public static final int version = 40;
	/**
	 * dbID sits at offset 42, right after the 2-byte version at 40. cardNo follows at 46 and the
	 * pointer iconP at 48, and its 4 bytes bring the total to 52.
	 */
	public static final int dbID = 42;
	public static final int cardNo = 46;
	public static final int iconP = 48;
	
	public static final SysDBListItemType NULL = new SysDBListItemType(0);
	
	public SysDBListItemType() {
		alloc(sizeof);
	}
	
	public static SysDBListItemType newArray(int nrElements) {
		SysDBListItemType _obj;
		_obj = new SysDBListItemType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}
	
	public SysDBListItemType(MemPtr otherObj, int offset) { 
		super(otherObj, offset); 
	}

	public SysDBListItemType(int otherPointer) { 
		super(otherPointer); 
	}

	public SysDBListItemType(MemPtr otherObj) { 
		super(otherObj); 
	}
	
	public SysDBListItemType getElementAt(int index) {
		SysDBListItemType _obj;
		_obj = new SysDBListItemType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;	
	}
	
	
	// The name is stored inline in the structure, so the pointer is based on this object
	public CharPtr getName() {
		return new CharPtr(this, name);
	}
	

	public void setCreator(int _arg) {
		OSBase.setULong(pointer + creator, _arg);
	}
	
	public int getCreator() {
		return OSBase.getULong(pointer + creator);
	}
	

	public void setType(int _arg) {
		OSBase.setULong(pointer + type, _arg);
	}

	public int getType() {
		return OSBase.getULong(pointer + type);
	}
	

	public void setVersion(int _arg) {
		OSBase.setUShort(pointer + version, _arg);
	}

	public int getVersion() {
		return OSBase.getUShort(pointer + version);
	}
	
	

	public void setDbID(int _arg) {
		OSBase.setULong(pointer + dbID, _arg);
	}

	public int getDbID() {
		return OSBase.getULong(pointer + dbID);
	}
	

	public void setCardNo(int _arg) {
		OSBase.setUShort(pointer + cardNo, _arg);
	}

	public int getCardNo() {
		return OSBase.getUShort(pointer + cardNo);
	}
	

	/**
	 * Stores only the bitmap's address; the bitmap itself stays where it is and must remain valid
	 * while this record refers to it.
	 */
	public void setIconP(BitmapType _arg) {
		OSBase.setPointer(pointer + iconP, _arg.pointer);
	}

	public BitmapType getIconP() {
		return new BitmapType(OSBase.getPointer(pointer + iconP));
	}

}
