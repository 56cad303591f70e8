/*
 * Describes one 4-byte RPC parameter record in native memory and gives typed access to it at fixed
 * offsets from the inherited pointer: a flag byte at 0, a size byte at 1 and a 2-byte data slot at
 * 2, which getData returns as an Int16Ptr built on this record. Records can be allocated singly or
 * as a contiguous array, or laid over existing memory.
 */
package com.ibm.oti.palmos;

// Structure describing a parameter to an RPC command
public class SysPktRPCParamType extends MemPtr {
    public final static int	sizeof = 4;
    public final static int	byRef = 0; // 1 byte
    public final static int	size = 1; // 1 byte
    public final static int	data = 2; // 2 bytes
    public final static int	dataLength = 1;

    public final static SysPktRPCParamType NULL = new SysPktRPCParamType(0);

    public SysPktRPCParamType() { alloc(sizeof); }
    public static SysPktRPCParamType newArray(int nrElements) { SysPktRPCParamType obj = new SysPktRPCParamType(0); obj.alloc(nrElements * sizeof); return obj; }

    public SysPktRPCParamType(
        MemPtr otherObj,
        int offset)
    {
        super(otherObj, offset);
    }

    public SysPktRPCParamType(
        int otherPointer)
    {
        super(otherPointer);
    }

    public SysPktRPCParamType(
        MemPtr otherObj)
    {
        super(otherObj);
    }

    public SysPktRPCParamType getElementAt(
        int index)
    {
        SysPktRPCParamType obj = new SysPktRPCParamType(0);
        // Element i starts i*4 bytes past this record, so index 2 is based at offset 8.
        obj.baseOn(this, index * sizeof);
        return obj;
    }

    public void setByRef(
        int value)
    {
        OSBase.setUChar(pointer + byRef, value);
    }

    public int getByRef() { return OSBase.getUChar(pointer + byRef); }

    public void setSize(
        int value)
    {
        OSBase.setUChar(pointer + size, value);
    }

    public int getSize() { return OSBase.getUChar(pointer + size); }

    public Int16Ptr getData() {
        Int16Ptr obj = new Int16Ptr(this, data);
        return obj;
    }

}
