/*
 * Wraps an 18-byte RPC packet in native memory, reading and writing each field through OSBase at
 * the inherited pointer plus a fixed offset. The header holds a command byte, a filler byte, a
 * 2-byte trap word, two 4-byte result slots and a 2-byte parameter count. The last 4 bytes, from
 * offset 14, hold one parameter record, which getParam returns as a SysPktRPCParamType built on
 * this packet at that offset.
 */
package com.ibm.oti.palmos;

// RPC parameter packet definitions
public class SysPktRPCType extends MemPtr {
    public final static int	sizeof = 18;
    public final static int	command = 0; // 1 byte
    public final static int	_filler = 1; // 1 byte
    public final static int	trapWord = 2; // 2 bytes
    public final static int	resultD0 = 4; // 4 bytes
    public final static int	resultA0 = 8; // 4 bytes
    public final static int	numParams = 12; // 2 bytes
    /**
     * Offset 14 plus the 4-byte parameter record size ends exactly at sizeof 18.
     */
    public final static int	param = 14; // 4 bytes
    public final static int	paramLength = 1;

    public final static SysPktRPCType NULL = new SysPktRPCType(0);

    public SysPktRPCType() { alloc(sizeof); }
    /**
     * Allocates nrElements*18 bytes in one block, so 3 packets take 54 bytes.
     */
    public static SysPktRPCType newArray(int nrElements) { SysPktRPCType obj = new SysPktRPCType(0); obj.alloc(nrElements * sizeof); return obj; }

    public SysPktRPCType(
        MemPtr otherObj,
        int offset)
    {
        super(otherObj, offset);
    }

    public SysPktRPCType(
        int otherPointer)
    {
        super(otherPointer);
    }

    public SysPktRPCType(
        MemPtr otherObj)
    {
        super(otherObj);
    }

    public SysPktRPCType getElementAt(
        int index)
    {
        SysPktRPCType obj = new SysPktRPCType(0);
        // Each packet in an array is 18 bytes long, so index 2 starts at offset 36.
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

    public void setTrapWord(
        int value)
    {
        OSBase.setUShort(pointer + trapWord, value);
    }

    public int getTrapWord() { return OSBase.getUShort(pointer + trapWord); }

    public void setResultD0(
        int value)
    {
        OSBase.setULong(pointer + resultD0, value);
    }

    public int getResultD0() { return OSBase.getULong(pointer + resultD0); }

    public void setResultA0(
        int value)
    {
        OSBase.setULong(pointer + resultA0, value);
    }

    public int getResultA0() { return OSBase.getULong(pointer + resultA0); }

    public void setNumParams(
        int value)
    {
        OSBase.setUShort(pointer + numParams, value);
    }

    public int getNumParams() { return OSBase.getUShort(pointer + numParams); }

    public SysPktRPCParamType getParam() {
        // A new view object is made on each call, placed 14 bytes into this packet.
        SysPktRPCParamType obj = new SysPktRPCParamType(this, param);
        return obj;
    }

}
