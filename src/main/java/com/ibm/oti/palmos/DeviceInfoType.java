/*
 * Wraps a 28-byte native record and reads or writes its fields at fixed offsets from the inherited
 * pointer through OSBase calls. The four 4-byte values are plain integers, while the port string
 * field holds an address that the getter wraps in a CharPtr. The reserved bytes are exposed as a
 * view into the record. The constructors either allocate fresh memory or wrap an existing address
 * or offset.
 */
package com.ibm.oti.palmos;

public class DeviceInfoType extends MemPtr {
    /**
     * Four 4-byte fields fill offsets 0 to 16, the port string address takes 16 to 20, and the
     * reserved bytes run from 20 to 20 + 8 = 28.
     */
    public static final int sizeof                        = 28;
    public static final int serDevCreator                 = 0;
    public static final int serDevFtrInfo                 = 4;
    public static final int serDevMaxBaudRate             = 8;
    public static final int serDevHandshakeBaud           = 12;
    public static final int serDevPortInfoStr             = 16;
    public static final int reserved                      = 20;
    public static final int reservedLength                = 8;
    public static final DeviceInfoType NULL            = new DeviceInfoType(0);

    public DeviceInfoType() {
        super();
        this.alloc(sizeof);
    }

    public static DeviceInfoType newArray(int nrElements) {
        DeviceInfoType _obj = new DeviceInfoType(0);
        _obj.alloc(nrElements * sizeof);
        return _obj;
    }

    public DeviceInfoType(final MemPtr otherObj, final int offset) {
        super(otherObj, offset);
    }

    public DeviceInfoType(final int otherPointer) {
        super(otherPointer);
    }

    public DeviceInfoType(final MemPtr otherObj) {
        super(otherObj);
    }

    public DeviceInfoType getElementAt(final int index) {
        DeviceInfoType obj = new DeviceInfoType(0);
        // With sizeof 28, index 3 maps to byte 84 of this block; no range check is made.
        obj.baseOn(this, index * sizeof);
        return obj;
    }

    public void setSerDevCreator(  final int arg ) {
        OSBase.setULong( pointer + serDevCreator, arg );
    }
    public int getSerDevCreator() {
        return OSBase.getULong( pointer + serDevCreator );
    }

    public void setSerDevFtrInfo(  final int arg ) {
        OSBase.setULong( pointer + serDevFtrInfo, arg );
    }
    public int getSerDevFtrInfo() {
        return OSBase.getULong( pointer + serDevFtrInfo );
    }

    public void setSerDevMaxBaudRate(  final int arg ) {
        OSBase.setULong( pointer + serDevMaxBaudRate, arg );
    }
    public int getSerDevMaxBaudRate() {
        return OSBase.getULong( pointer + serDevMaxBaudRate );
    }

    public void setSerDevHandshakeBaud(  final int arg ) {
        OSBase.setULong( pointer + serDevHandshakeBaud, arg );
    }
    public int getSerDevHandshakeBaud() {
        return OSBase.getULong( pointer + serDevHandshakeBaud );
    }

    public void setSerDevPortInfoStr(  final CharPtr arg ) {
         // A Java null argument throws NullPointerException when arg.pointer is read.
         OSBase.setPointer( pointer + serDevPortInfoStr, arg.pointer );
    }
    public CharPtr getSerDevPortInfoStr() {
         // Each call reads the stored address and wraps it in a new CharPtr; a zero address is
         // wrapped as is.
         return new CharPtr( OSBase.getPointer( pointer + serDevPortInfoStr ) );
    }

    public Int8Ptr getReserved() {
        // The reserved bytes live inside the record, so this returns an Int8Ptr view at offset 20
        // instead of following a stored address.
        Int8Ptr obj = new Int8Ptr(this, reserved);
        return obj;
    }

}
