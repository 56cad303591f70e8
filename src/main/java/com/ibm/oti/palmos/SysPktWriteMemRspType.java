/*
 * Maps the 2-byte memory-write response header onto native memory through the inherited pointer
 * and OSBase: a command byte at offset 0 and a filler byte at offset 1. It can allocate its own 2
 * bytes or an array, or lay itself over an existing MemPtr or raw address.
 */
package com.ibm.oti.palmos;

public class SysPktWriteMemRspType extends MemPtr {
    public final static int	sizeof = 2;
    public final static int	command = 0; // 1 byte
    public final static int	_filler = 1; // 1 byte

    public final static SysPktWriteMemRspType NULL = new SysPktWriteMemRspType(0);

    public SysPktWriteMemRspType() { alloc(sizeof); }
    public static SysPktWriteMemRspType newArray(int nrElements) { SysPktWriteMemRspType obj = new SysPktWriteMemRspType(0); obj.alloc(nrElements * sizeof); return obj; }

    public SysPktWriteMemRspType(
        MemPtr otherObj,
        int offset)
    {
        super(otherObj, offset);
    }

    public SysPktWriteMemRspType(
        int otherPointer)
    {
        super(otherPointer);
    }

    public SysPktWriteMemRspType(
        MemPtr otherObj)
    {
        super(otherObj);
    }

    public SysPktWriteMemRspType getElementAt(
        int index)
    {
        SysPktWriteMemRspType obj = new SysPktWriteMemRspType(0);
        // Element 6 is based 12 bytes past this response.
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

}
