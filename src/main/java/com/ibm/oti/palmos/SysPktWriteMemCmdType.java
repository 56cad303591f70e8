/*
 * Lays out an 8-byte memory-write command with the same offsets as the read command: command and
 * filler bytes at 0 and 1, a 4-byte target address at 2 and a 2-byte byte count at 6. Every access
 * goes through OSBase at the inherited pointer plus the field offset, and none of these accessors
 * reaches past offset 8.
 */
package com.ibm.oti.palmos;

public class SysPktWriteMemCmdType extends MemPtr {
    public final static int	sizeof = 8;
    public final static int	command = 0; // 1 byte
    public final static int	_filler = 1; // 1 byte
    public final static int	address = 2; // 4 bytes
    public final static int	numBytes = 6; // 2 bytes

    public final static SysPktWriteMemCmdType NULL = new SysPktWriteMemCmdType(0);

    public SysPktWriteMemCmdType() { alloc(sizeof); }
    /**
     * Takes nrElements*8 bytes in one block, so 3 commands take 24 bytes.
     */
    public static SysPktWriteMemCmdType newArray(int nrElements) { SysPktWriteMemCmdType obj = new SysPktWriteMemCmdType(0); obj.alloc(nrElements * sizeof); return obj; }

    public SysPktWriteMemCmdType(
        MemPtr otherObj,
        int offset)
    {
        super(otherObj, offset);
    }

    public SysPktWriteMemCmdType(
        int otherPointer)
    {
        super(otherPointer);
    }

    public SysPktWriteMemCmdType(
        MemPtr otherObj)
    {
        super(otherObj);
    }

    public SysPktWriteMemCmdType getElementAt(
        int index)
    {
        SysPktWriteMemCmdType obj = new SysPktWriteMemCmdType(0);
        obj.baseOn(this, index * sizeof);
        return obj;
    }

    public void setCommand(
        int value)
    {
        OSBase.setUChar(pointer + command, value);
    }

    public int getCommand() { return OSBase.getUChar(pointer + command); }

    public void set_filler(
        int value)
    {
        OSBase.setUChar(pointer + _filler, value);
    }

    public int get_filler() { return OSBase.getUChar(pointer + _filler); }

    public void setAddress(
        MemPtr value)
    {
        // Stores only value.pointer, so passing null throws NullPointerException.
        OSBase.setPointer(pointer + address, value.pointer);
    }

    /**
     * Wraps the stored address in a new plain MemPtr on each call.
     */
    public MemPtr getAddress() { return new MemPtr(OSBase.getPointer(pointer + address)); }

    public void setNumBytes(
        int value)
    {
        OSBase.setUShort(pointer + numBytes, value);
    }

    public int getNumBytes() { return OSBase.getUShort(pointer + numBytes); }

}
