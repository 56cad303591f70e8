/*
 * Wraps a 20-byte native record of five consecutive 4-byte addresses: a queue address followed by
 * four callback addresses. Setters store only the address carried by the Java wrapper passed in,
 * and getters wrap the stored address in a new MemPtr or Callback on each call. Allocation, array
 * creation and element access follow the same pattern as the other record wrappers.
 */
package com.ibm.oti.palmos;

public class DrvrRcvQType extends MemPtr {
    /**
     * Five fields at 4 bytes each give 5 * 4 = 20.
     */
    public static final int sizeof                        = 20;
    public static final int rcvQ                          = 0;
    public static final int qWriteByte                    = 4;
    public static final int qWriteBlock                   = 8;
    public static final int qGetSize                      = 12;
    public static final int qGetSpace                     = 16;
    public static final DrvrRcvQType NULL              = new DrvrRcvQType(0);

    public DrvrRcvQType() {
        super();
        this.alloc(sizeof);
    }

    public static DrvrRcvQType newArray(int nrElements) {
        DrvrRcvQType _obj = new DrvrRcvQType(0);
        _obj.alloc(nrElements * sizeof);
        return _obj;
    }

    public DrvrRcvQType(final MemPtr otherObj, final int offset) {
        super(otherObj, offset);
    }

    public DrvrRcvQType(final int otherPointer) {
        super(otherPointer);
    }

    public DrvrRcvQType(final MemPtr otherObj) {
        super(otherObj);
    }

    public DrvrRcvQType getElementAt(final int index) {
        DrvrRcvQType obj = new DrvrRcvQType(0);
        obj.baseOn(this, index * sizeof);
        return obj;
    }

    public void setRcvQ(  final MemPtr arg ) {
         // A Java null argument throws NullPointerException when arg.pointer is read.
         OSBase.setPointer( pointer + rcvQ, arg.pointer );
    }
    public MemPtr getRcvQ() {
         return new MemPtr( OSBase.getPointer( pointer + rcvQ ) );
    }

    public void setQWriteByte(  final Callback arg ) {
         // Only the callback's address is written; the record does not retain the Callback object,
         // so whatever that address refers to must stay valid while the record is in use.
         OSBase.setPointer( pointer + qWriteByte, arg.pointer );
    }
    public Callback getQWriteByte() {
         // A fresh Callback is built on every call, so two calls never return the same Java
         // object.
         return new Callback( OSBase.getPointer( pointer + qWriteByte ) );
    }

    public void setQWriteBlock(  final Callback arg ) {
         OSBase.setPointer( pointer + qWriteBlock, arg.pointer );
    }
    public Callback getQWriteBlock() {
         return new Callback( OSBase.getPointer( pointer + qWriteBlock ) );
    }

    public void setQGetSize(  final Callback arg ) {
         OSBase.setPointer( pointer + qGetSize, arg.pointer );
    }
    public Callback getQGetSize() {
         return new Callback( OSBase.getPointer( pointer + qGetSize ) );
    }

    public void setQGetSpace(  final Callback arg ) {
         OSBase.setPointer( pointer + qGetSpace, arg.pointer );
    }
    public Callback getQGetSpace() {
         return new Callback( OSBase.getPointer( pointer + qGetSpace ) );
    }

}
