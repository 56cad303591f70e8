/*
 * Gives typed access to a 56-byte native record that links to another record of the same type
 * through nextP. It also holds a block of saved state slots and a signed error value, each reached
 * at pointer plus a fixed offset.
 */
package com.ibm.oti.palmos;

public class ErrExceptionType extends MemPtr {
    public static final int sizeof                        = 56;
    public static final int nextP                         = 0; 
    public static final int state                         = 4;
    /**
     * 12 slots of 4 bytes starting at 4 cover offsets 4 to 52, where err begins.
     */
    public static final int stateLength                   = 12;
    public static final int err                           = 52;
    public static final ErrExceptionType NULL          = new ErrExceptionType(0);

    public ErrExceptionType() {
        super();
        this.alloc(sizeof);
    }

    public static ErrExceptionType newArray(int nrElements) {
        ErrExceptionType _obj = new ErrExceptionType(0);
        _obj.alloc(nrElements * sizeof);
        return _obj;
    }

    public ErrExceptionType(final MemPtr otherObj, final int offset) {
        super(otherObj, offset);
    }

    public ErrExceptionType(final int otherPointer) {
        super(otherPointer);
    }

    public ErrExceptionType(final MemPtr otherObj) {
        super(otherObj);
    }

    public ErrExceptionType getElementAt(final int index) {
        ErrExceptionType obj = new ErrExceptionType(0);
        obj.baseOn(this, index * sizeof);
        return obj;
    }

    public void setNextP(  final ErrExceptionType arg ) {
         OSBase.setPointer( pointer + nextP, arg.pointer );
    }
    public ErrExceptionType getNextP() {
         // Wraps whatever address is stored without checking for zero; because each call creates a
         // new object, comparing the result to NULL by reference never matches.
         return new ErrExceptionType( OSBase.getPointer( pointer + nextP ) );
    }

    public PtrPtr getState() {
        PtrPtr obj = new PtrPtr(this, state);
        return obj;
    }

    public void setErr(  final int arg ) {
        // The error value uses the signed setLong and getLong, unlike the unsigned fields
        // elsewhere.
        OSBase.setLong( pointer + err, arg );
    }
    public int getErr() {
        return OSBase.getLong( pointer + err );
    }

}
