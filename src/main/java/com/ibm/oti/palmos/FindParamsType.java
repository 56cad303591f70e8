/*
 * Gives typed access to a 308-byte find-request record in native memory. Each accessor adds a
 * fixed byte offset to the inherited pointer and reads or writes through OSBase at that field's
 * width: getUChar/setUChar for 1 byte, getUShort/setUShort for 2 and getULong/setULong for 4.
 * Records come from the no-arg constructor, which allocates one, from newArray, which allocates a
 * run of them, or from the constructors that wrap existing memory. The string, search-state and
 * match accessors return views built on this object at their field offsets.
 */
package com.ibm.oti.palmos;

public class FindParamsType extends MemPtr {
	/**
	 * Record size in bytes and the stride for newArray and getElementAt, so element 2 starts at 2
	 * * 308 = 616.
	 */
	public static final int sizeof = 308;

	public static final int dbAccesMode = 0;
	public static final int recordNum = 2;
	public static final int more = 4;
	public static final int strAsTyped = 5;
	/**
	 * Byte length of the inline buffer at offset 5. Since 5 + 17 = 22 starts strToFind and 22 + 17
	 * = 39 starts reserved1, changing either length shifts every offset after it.
	 */
	public static final int strAsTypedLength = 17;
	public static final int strToFind = 22;
	public static final int strToFindLength = 17;
	public static final int reserved1 = 39;
	public static final int numMatches = 40;
	public static final int lineNumber = 42;
	public static final int continuation = 44;
	public static final int searchedCaller = 45;
	public static final int callerAppDbID = 46;
	public static final int callerAppCardNo = 50;
	public static final int appDbID = 52;
	public static final int appCardNo = 56;
	public static final int newSearch = 58;
	public static final int reserved2 = 59;
	/**
	 * Start of the 32-byte area from 60 up to match at 92.
	 */
	public static final int searchState = 60;
	public static final int match = 92;
	public static final int matchLength = 9;

	public FindParamsType() {
		this.alloc(FindParamsType.sizeof);
	}

	/**
	 * Allocates nrElements records in one block, so 3 elements take 924 bytes. The object is first
	 * made through the int constructor with 0, so only this alloc call sizes its memory.
	 */
	public static FindParamsType newArray(int nrElements) {
		FindParamsType _obj = new FindParamsType(0);
		_obj.alloc(FindParamsType.sizeof * nrElements);
		return _obj;
	}

	public FindParamsType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}

	public FindParamsType(int otherPointer) {
		super(otherPointer);
	}

	public FindParamsType(MemPtr otherObj) {
		super(otherObj);
	}

	/**
	 * Returns a new view based index * sizeof bytes past this object. Nothing here checks index,
	 * so it must be below the number of records in the block.
	 */
	public FindParamsType getElementAt(int index) {
		FindParamsType _obj = new FindParamsType(0);
		_obj.baseOn(this, (index * FindParamsType.sizeof));
		return _obj;
	}

	public void setDbAccesMode(int _arg) {
		OSBase.setUShort(pointer + dbAccesMode, _arg);
	}
	
	public int getDbAccesMode() {
		return OSBase.getUShort(pointer + dbAccesMode);
	}
	
	public void setRecordNum(int _arg) {
		OSBase.setUShort(pointer + recordNum, _arg);
	}
	
	public int getRecordNum() {
		return OSBase.getUShort(pointer + recordNum);
	}
	
	public void setMore(int _arg) {
		OSBase.setUChar(pointer + more, _arg);
	}
	
	public int getMore() {
		return OSBase.getUChar(pointer + more);
	}
	
	/**
	 * The CharPtr is built on this object at offset 5, so it addresses the 17-byte buffer inside
	 * the record rather than reading a stored address.
	 */
	public CharPtr getStrAsTyped() {
		CharPtr _obj = new CharPtr(this, strAsTyped);
		return _obj;
	}
	
	public CharPtr getStrToFind() {
		CharPtr _obj = new CharPtr(this, strToFind);
		return _obj;
	}
	
	public void setReserved1(int _arg) {
		OSBase.setUChar(pointer + reserved1, _arg);
	}
	
	public int getReserved1() {
		return OSBase.getUChar(pointer + reserved1);
	}
	
	public void setNumMatches(int _arg) {
		OSBase.setUShort(pointer + numMatches, _arg);
	}
	
	public int getNumMatches() {
		return OSBase.getUShort(pointer + numMatches);
	}
	
	public void setLineNumber(int _arg) {
		OSBase.setUShort(pointer + lineNumber, _arg);
	}
	
	public int getLineNumber() {
		return OSBase.getUShort(pointer + lineNumber);
	}
	
	public void setContinuation(int _arg) {
		OSBase.setUChar(pointer + continuation, _arg);
	}
	
	public int getContinuation() {
		return OSBase.getUChar(pointer + continuation);
	}
	
	public void setSearchedCaller(int _arg) {
		OSBase.setUChar(pointer + searchedCaller, _arg);
	}
	
	public int getSearchedCaller() {
		return OSBase.getUChar(pointer + searchedCaller);
	}
	
	public void setCallerAppDbID(int _arg) {
		OSBase.setULong(pointer + callerAppDbID, _arg);
	}
	
	public int getCallerAppDbID() {
		return OSBase.getULong(pointer + callerAppDbID);
	}
	
	public void setCallerAppCardNo(int _arg) {
		OSBase.setUShort(pointer + callerAppCardNo, _arg);
	}
	
	public int getCallerAppCardNo() {
		return OSBase.getUShort(pointer + callerAppCardNo);
	}
	
	public void setAppDbID(int _arg) {
		OSBase.setULong(pointer + appDbID, _arg);
	}
	
	public int getAppDbID() {
		return OSBase.getULong(pointer + appDbID);
	}
	
	public void setAppCardNo(int _arg) {
		OSBase.setUShort(pointer + appCardNo, _arg);
	}
	
	public int getAppCardNo() {
		return OSBase.getUShort(pointer + appCardNo);
	}
	
	public void setNewSearch(int _arg) {
		OSBase.setUChar(pointer + newSearch, _arg);
	}
	
	public int getNewSearch() {
		return OSBase.getUChar(pointer + newSearch);
	}
	
	public void setReserved2(int _arg) {
		OSBase.setUChar(pointer + reserved2, _arg);
	}
	
	public int getReserved2() {
		return OSBase.getUChar(pointer + reserved2);
	}
	
	public DmSearchStateType getSearchState() {
		return new DmSearchStateType(this, searchState);
	}
	
	/**
	 * The view starts at offset 92; matchLength is not applied here, and 308 - 92 = 216 bytes
	 * remain to the record's end.
	 */
	public FindMatchType getMatch() {
		FindMatchType _obj = new FindMatchType(this, match);
		return _obj;
	}
	
	/**
	 * Shared instance made from pointer value 0 through the int constructor, not the allocating
	 * no-arg one.
	 */
	public static final FindParamsType NULL = new FindParamsType(0);
}
