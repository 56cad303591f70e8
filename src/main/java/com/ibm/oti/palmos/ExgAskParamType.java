/*
 * Wraps a 6-byte native record holding a socket address and two single-byte fields. The socket
 * field is read as an address and returned as a new ExgSocketType wrapper. The byte fields are
 * read and written directly at their offsets through OSBase.
 */
package com.ibm.oti.palmos;

public class ExgAskParamType extends MemPtr {
    /**
     * The 4-byte socket address, the result byte at 4 and the reserved byte at 5 add up to 6
     * bytes.
     */
    public static final int sizeof                        = 6;
    public static final int socketP                       = 0;
    public static final int result                        = 4;
    public static final int reserved                      = 5;
    public static final ExgAskParamType NULL           = new ExgAskParamType(0);

    public ExgAskParamType() {
        super();
        this.alloc(sizeof);
    }

    public static ExgAskParamType newArray(int nrElements) {
        ExgAskParamType _obj = new ExgAskParamType(0);
        _obj.alloc(nrElements * sizeof);
        return _obj;
    }

    public ExgAskParamType(final MemPtr otherObj, final int offset) {
        super(otherObj, offset);
    }

    public ExgAskParamType(final int otherPointer) {
        super(otherPointer);
    }

    public ExgAskParamType(final MemPtr otherObj) {
        super(otherObj);
    }

    public ExgAskParamType getElementAt(final int index) {
        ExgAskParamType obj = new ExgAskParamType(0);
        obj.baseOn(this, index * sizeof);
        return obj;
    }

    public void setSocketP(  final ExgSocketType arg ) {
         // Writes arg.pointer, so a Java null throws NullPointerException; use a wrapper such as
         // NULL instead.
         OSBase.setPointer( pointer + socketP, arg.pointer );
    }
    public ExgSocketType getSocketP() {
         // Each call wraps the stored address in a new ExgSocketType, with no check for zero.
         return new ExgSocketType( OSBase.getPointer( pointer + socketP ) );
    }

    public void setResult(  final int arg ) {
        // Only the single byte at offset 4 is written, leaving the reserved byte at 5 unchanged.
        OSBase.setUChar( pointer + result, arg );
    }
    public int getResult() {
        return OSBase.getUChar( pointer + result );
    }

    public void setReserved(  final int arg ) {
        OSBase.setUChar( pointer + reserved, arg );
    }
    public int getReserved() {
        return OSBase.getUChar( pointer + reserved  );
    }

}
