/*
 * Gives Java code typed access to a 62-byte native record through the address held in the
 * inherited pointer field. Each scalar getter and setter adds a fixed offset constant to that
 * address and passes it to an OSBase read or write call. Nothing is cached on the Java side, so
 * every call touches memory directly. The two text fields come back as CharPtr views into the
 * record itself, while the handler field holds an address taken from a Callback. newArray and
 * getElementAt together treat a block of consecutive records as an array.
 */
package com.ibm.oti.palmos;

public class DbgCtlHandlerInfoType extends MemPtr {
    /**
     * The offsets add up to this size: name spans 9 to 41, ver spans 41 to 57, reserved1 is the
     * byte at 57, and dwReserved fills the last 4 bytes from 58 to 62.
     */
    public static final int sizeof                        = 62;
    public static final int handlerFuncP                  = 0;
    public static final int version                       = 4;
    public static final int enabled                       = 8;
    public static final int name                          = 9;
    public static final int nameLength                    = 32;
    public static final int ver                           = 41;
    public static final int verLength                     = 16;
    public static final int reserved1                     = 57;
    public static final int dwReserved                    = 58;
    public static final DbgCtlHandlerInfoType NULL     = new DbgCtlHandlerInfoType(0);

    public DbgCtlHandlerInfoType() {
        super();
        this.alloc(sizeof);
    }

    public static DbgCtlHandlerInfoType newArray(int nrElements) {
        DbgCtlHandlerInfoType _obj = new DbgCtlHandlerInfoType(0);
        _obj.alloc(nrElements * sizeof);
        return _obj;
    }

    public DbgCtlHandlerInfoType(final MemPtr otherObj, final int offset) {
        super(otherObj, offset);
    }

    public DbgCtlHandlerInfoType(final int otherPointer) {
        super(otherPointer);
    }

    public DbgCtlHandlerInfoType(final MemPtr otherObj) {
        super(otherObj);
    }

    public DbgCtlHandlerInfoType getElementAt(final int index) {
        DbgCtlHandlerInfoType obj = new DbgCtlHandlerInfoType(0);
        // There is no bounds check here: index 2 gives the record at byte 124 of this block, so
        // the caller must keep index below the count passed to newArray.
        obj.baseOn(this, index * sizeof);
        return obj;
    }

    public void setHandlerFuncP(  final Callback arg ) {
         // Reading arg.pointer means a Java null argument throws NullPointerException, so pass a
         // wrapper such as NULL to store an empty handler.
         OSBase.setPointer( pointer + handlerFuncP, arg.pointer );
    }
    public Callback getHandlerFuncP() {
         return new Callback( OSBase.getPointer( pointer + handlerFuncP ) );
    }

    public void setVersion(  final int arg ) {
        OSBase.setULong( pointer + version, arg );
    }
    public int getVersion() {
        return OSBase.getULong( pointer + version );
    }

    public void setEnabled(  final int arg ) {
        OSBase.setUChar( pointer + enabled, arg );
    }
    public int getEnabled() {
        return OSBase.getUChar( pointer + enabled );
    }

    public CharPtr getName() {
        // Returns a view at offset 9 inside this record rather than reading a stored address;
        // nameLength 32 is not enforced here, so writers must stay within it.
        CharPtr obj = new CharPtr(this, name);
        return obj;
    }

    public CharPtr getVer() {
        CharPtr obj = new CharPtr(this, ver);
        return obj;
    }

    public void setReserved1(  final int arg ) {
        OSBase.setUChar( pointer + reserved1, arg );
    }
    public int getReserved1() {
        return OSBase.getUChar( pointer + reserved1 );
    }

    public void setDwReserved(  final int arg ) {
        OSBase.setULong( pointer + dwReserved, arg );
    }
    public int getDwReserved() {
        return OSBase.getULong( pointer + dwReserved );
    }

}
