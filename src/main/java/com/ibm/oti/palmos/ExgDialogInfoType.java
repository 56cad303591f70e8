/*
 * Wraps an 8-byte native record made of a 2-byte version, a database address and a 2-byte category
 * index. Each field is read or written at pointer plus a fixed offset through OSBase. The address
 * is stored from and returned as a MemPtr.
 */
package com.ibm.oti.palmos;

public class ExgDialogInfoType extends MemPtr {
    /**
     * version takes 0 to 2, the db address follows directly at 2 to 6 and categoryIndex takes 6 to
     * 8.
     */
    public static final int sizeof                        = 8;
    public static final int version                       = 0;
    public static final int db                            = 2;
    public static final int categoryIndex                 = 6;

    public static final ExgDialogInfoType NULL         = new ExgDialogInfoType(0);

    public ExgDialogInfoType() {
        super();
        this.alloc(sizeof);
    }

    public static ExgDialogInfoType newArray(int nrElements) {
        ExgDialogInfoType _obj = new ExgDialogInfoType(0);
        _obj.alloc(nrElements * sizeof);
        return _obj;
    }

    public ExgDialogInfoType(final MemPtr otherObj, final int offset) {
        super(otherObj, offset);
    }

    public ExgDialogInfoType(final int otherPointer) {
        super(otherPointer);
    }

    public ExgDialogInfoType(final MemPtr otherObj) {
        super(otherObj);
    }

    public ExgDialogInfoType getElementAt(final int index) {
        ExgDialogInfoType obj = new ExgDialogInfoType(0);
        obj.baseOn(this, index * sizeof);
        return obj;
    }

    public void setVersion(  final int arg ) {
        OSBase.setUShort( pointer + version, arg );
    }
    public int getVersion() {
        return OSBase.getUShort( pointer + version );
    }

    public void setDb(  final MemPtr arg ) {
        // Stores only the address in arg; a Java null argument throws NullPointerException.
        OSBase.setPointer( pointer + db, arg.pointer );
    }
    public MemPtr getDb() {
        return new MemPtr( OSBase.getPointer( pointer + db ) );
    }

    public void setCategoryIndex(  final int arg ) {
        // Writes the 2 bytes at offset 6, so the db address ending at 6 is left as it was.
        OSBase.setUShort( pointer + categoryIndex, arg );
    }
    public int getCategoryIndex() {
        return OSBase.getUShort( pointer + categoryIndex );
    }

}
