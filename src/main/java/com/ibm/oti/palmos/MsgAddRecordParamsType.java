/*
 * Builds or reads a 24-byte parameter block: a 16-bit category, two single-byte fields and five
 * string pointers. No string is embedded in the block. Each setter stores only the address held by
 * a CharPtr, and each getter wraps the stored address in a new CharPtr, so the text stays in
 * whatever memory the caller supplied. The no-argument constructor allocates sizeof bytes, ready
 * to be filled field by field.
 */
package com.ibm.oti.palmos;

public class MsgAddRecordParamsType extends MemPtr {
	public MsgAddRecordParamsType() {
		super();
		alloc(sizeof);
	}
	public static MsgAddRecordParamsType newArray(int nrElements) {
		MsgAddRecordParamsType obj = new MsgAddRecordParamsType(0);
		obj.alloc(obj.sizeof*nrElements);
		return obj;
	}
	public MsgAddRecordParamsType(MemPtr otherObj, int offset) {
		super(otherObj, offset);
	}
	public MsgAddRecordParamsType(int otherPointer) {
		super(otherPointer);
	}
	public MsgAddRecordParamsType(MemPtr otherObj) {
		super(otherObj);
	}
	public MsgAddRecordParamsType getElementAt(int index) {
		MsgAddRecordParamsType obj = new MsgAddRecordParamsType(0);
		obj.baseOn(this, index*obj.sizeof);
		return obj;
	}
	public static final int category = 0;
	public static final int edit = 2;
	/**
	 * edit and signature take one byte each, which places the first pointer on the 4-byte boundary
	 * at offset 4.
	 */
	public static final int signature = 3;
	public static final int subject = 4;
	public static final int from = 8;
	public static final int to = 12;
	public static final int replyTo = 16;
	public static final int body = 20;
	public void setCategory(int value) {
		OSBase.setUShort(pointer + category, value);
	}
	public int getCategory() {
		return OSBase.getUShort(pointer + category);
	}
	public void setEdit(int value) {
		OSBase.setUChar(pointer + edit, value);
	}
	public int getEdit() {
		return OSBase.getUChar(pointer + edit);
	}
	public void setSignature(int value) {
		OSBase.setUChar(pointer + signature, value);
	}
	public int getSignature() {
		return OSBase.getUChar(pointer + signature);
	}
	public void setSubject(CharPtr value) {
		// Writes the address, not the characters, so text changed later at that address is what
		// the block refers to; a null value throws NullPointerException.
		OSBase.setPointer(pointer + subject, value.pointer);
	}
	public CharPtr getSubject() {
		return new CharPtr(OSBase.getPointer(pointer + subject));
	}
	public void setFrom(CharPtr value) {
		OSBase.setPointer(pointer + from, value.pointer);
	}
	public CharPtr getFrom() {
		return new CharPtr(OSBase.getPointer(pointer + from));
	}
	public void setTo(CharPtr value) {
		OSBase.setPointer(pointer + to, value.pointer);
	}
	public CharPtr getTo() {
		return new CharPtr(OSBase.getPointer(pointer + to));
	}
	public void setReplyTo(CharPtr value) {
		OSBase.setPointer(pointer + replyTo, value.pointer);
	}
	public CharPtr getReplyTo() {
		return new CharPtr(OSBase.getPointer(pointer + replyTo));
	}
	public void setBody(CharPtr value) {
		OSBase.setPointer(pointer + body, value.pointer);
	}
	public CharPtr getBody() {
		return new CharPtr(OSBase.getPointer(pointer + body));
	}
	/**
	 * The body offset (20) plus its 4-byte pointer.
	 */
	public static final int sizeof = 24;
	public static final MsgAddRecordParamsType NULL = new MsgAddRecordParamsType(0);
}
