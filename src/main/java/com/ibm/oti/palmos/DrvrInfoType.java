/*
 * Gives typed access to a 26-byte native record describing a driver. It reads and writes each
 * field at the inherited pointer plus a fixed offset through OSBase. Five 4-byte integers come
 * first, then a description string address wrapped as a CharPtr, then two single bytes. The
 * allocating constructor, newArray and getElementAt let callers build single records or contiguous
 * arrays.
 */
package com.ibm.oti.palmos;

public class DrvrInfoType extends MemPtr {
    /**
     * Five 4-byte fields occupy 0 to 20, the portDesc address occupies 20 to 24, irqType is the
     * byte at 24 and reserved is the byte at 25, giving 26.
     */
    public static final int sizeof                        = 26;
    public static final int drvrID                        = 0;
    public static final int drvrVersion                   = 4;
    public static final int maxBaudRate                   = 8;
    public static final int handshakeThreshold            = 12;
    public static final int portFlags                     = 16;
    public static final int portDesc                      = 20;
    public static final int irqType                       = 24;
    public static final int reserved                      = 25;
    
    public static final DrvrInfoType NULL            = new DrvrInfoType(0);

    public DrvrInfoType() {
        super();
        this.alloc(sizeof);
    }

    public static DrvrInfoType newArray(int nrElements) {
        DrvrInfoType _obj = new DrvrInfoType(0);
        _obj.alloc(nrElements * sizeof);
        return _obj;
    }

    public DrvrInfoType(final MemPtr otherObj, final int offset) {
        super(otherObj, offset);
    }

    public DrvrInfoType(final int otherPointer) {
        super(otherPointer);
    }

    public DrvrInfoType(final MemPtr otherObj) {
        super(otherObj);
    }

    public DrvrInfoType getElementAt(final int index) {
        DrvrInfoType obj = new DrvrInfoType(0);
        // Index 4 maps to byte 104 of the block; the index is not checked against the allocated
        // count.
        obj.baseOn(this, index * sizeof);
        return obj;
    }

    public void setDrvrID(  final int arg ) {
        OSBase.setULong( pointer + drvrID, arg );
    }
    public int getDrvrID() {
        return OSBase.getULong( pointer + drvrID );
    }

    public void setDrvrVersion(  final int arg ) {
        OSBase.setULong( pointer + drvrVersion, arg );
    }
    public int getDrvrVersion() {
        return OSBase.getULong( pointer + drvrVersion );
    }

    public void setMaxBaudRate(  final int arg ) {
        OSBase.setULong( pointer + maxBaudRate, arg );
    }
    public int getMaxBaudRate() {
        return OSBase.getULong( pointer + maxBaudRate );
    }

    public void setHandshakeThreshold(  final int arg ) {
        OSBase.setULong( pointer + handshakeThreshold, arg );
    }
    public int getHandshakeThreshold() {
        return OSBase.getULong( pointer + handshakeThreshold );
    }

    public void setPortFlags(  final int arg ) {
        OSBase.setULong( pointer + portFlags, arg );
    }
    public int getPortFlags() {
        return OSBase.getULong( pointer + portFlags );
    }

    public void setPortDesc(  final CharPtr arg ) {
         // The string itself is not copied; only its address is written, and a Java null argument
         // throws NullPointerException.
         OSBase.setPointer( pointer + portDesc, arg.pointer );
    }
    public CharPtr getPortDesc() {
         // Each call wraps the stored address in a new CharPtr, even when that address is zero.
         return new CharPtr( OSBase.getPointer( pointer + portDesc ) );
    }

    public void setIrqType(  final int arg ) {
        // irqType and reserved are adjacent single bytes, so each setter writes only its own byte.
        OSBase.setUChar( pointer + irqType, arg );
    }
    public int getIrqType() {
        return OSBase.getUChar( pointer + irqType );
    }

    public void setReserved(  final int arg ) {
        OSBase.setUChar( pointer + reserved, arg );
    }
    public int getReserved() {
        return OSBase.getUChar( pointer + reserved );
    }

}
