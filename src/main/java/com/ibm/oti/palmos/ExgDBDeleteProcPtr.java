/*
 * Provides a read-only view over a block at a given address. It holds a name address at 0, two
 * 2-byte unsigned values at 4 and 6, a 4-byte id at 8 and a user data address at 12. Getters read
 * at pointer plus offset, and the two address fields come back as new wrapper objects on every
 * call.
 */
package com.ibm.oti.palmos;

public class ExgDBDeleteProcPtr extends MemPtr {
    public static final int nameP                         = 0;
    public static final int version                       = 4;
    public static final int cardNo                        = 6;
    public static final int dbID                          = 8;
    public static final int userDataP                     = 12;

    public ExgDBDeleteProcPtr(final int otherPointer) {
        super(otherPointer);
    }

    public CharPtr getNameP() {
         return new CharPtr( OSBase.getPointer( pointer + nameP ) );
    }

    public int getVersion() {
        return OSBase.getUShort( pointer + version );
    }

    public int getCardNo() {
        return OSBase.getUShort( pointer + cardNo );
    }

    public int getDbID() {
        return OSBase.getULong( pointer + dbID );
    }

    public MemPtr getUserDataP() {
         return new MemPtr( OSBase.getPointer( pointer + userDataP ) );
    }

}
