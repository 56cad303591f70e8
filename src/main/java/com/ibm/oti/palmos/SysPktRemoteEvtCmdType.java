/*
 * Lays out a 16-byte remote event command that carries both pen and key input, reading and writing
 * each field through OSBase at the inherited pointer plus a fixed offset. Pen state takes bytes 2
 * to 7 and key state bytes 8 to 15. The two padding bytes keep every 2-byte field on an even
 * offset.
 */
package com.ibm.oti.palmos;

public class SysPktRemoteEvtCmdType extends MemPtr {
    public final static int	sizeof = 16;
    public final static int	command = 0; // 1 byte
    public final static int	_filler = 1; // 1 byte
    public final static int	penDown = 2; // 1 byte
    /**
     * Without this byte penX would fall on offset 3 instead of 4.
     */
    public final static int	padding1 = 3; // 1 byte
    public final static int	penX = 4; // 2 bytes
    public final static int	penY = 6; // 2 bytes
    public final static int	keyPress = 8; // 1 byte
    /**
     * Fills offset 9 so keyModifiers starts at 10.
     */
    public final static int	padding2 = 9; // 1 byte
    public final static int	keyModifiers = 10; // 2 bytes
    public final static int	keyAscii = 12; // 2 bytes
    /**
     * keyCode ends at 14 plus 2, which matches sizeof 16.
     */
    public final static int	keyCode = 14; // 2 bytes

    public final static SysPktRemoteEvtCmdType NULL = new SysPktRemoteEvtCmdType(0);

    public SysPktRemoteEvtCmdType() { alloc(sizeof); }
    /**
     * Takes one block of nrElements*16 bytes, so 4 events take 64 bytes.
     */
    public static SysPktRemoteEvtCmdType newArray(int nrElements) { SysPktRemoteEvtCmdType obj = new SysPktRemoteEvtCmdType(0); obj.alloc(nrElements * sizeof); return obj; }

    public SysPktRemoteEvtCmdType(
        MemPtr otherObj,
        int offset)
    {
        super(otherObj, offset);
    }

    public SysPktRemoteEvtCmdType(
        int otherPointer)
    {
        super(otherPointer);
    }

    public SysPktRemoteEvtCmdType(
        MemPtr otherObj)
    {
        super(otherObj);
    }

    public SysPktRemoteEvtCmdType getElementAt(
        int index)
    {
        SysPktRemoteEvtCmdType obj = new SysPktRemoteEvtCmdType(0);
        // Element index starts index*16 bytes in, so index 3 is at offset 48.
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

    public void setPenDown(
        int value)
    {
        OSBase.setUChar(pointer + penDown, value);
    }

    public int getPenDown() { return OSBase.getUChar(pointer + penDown); }

    public void setPadding1(
        int value)
    {
        OSBase.setUChar(pointer + padding1, value);
    }

    public int getPadding1() { return OSBase.getUChar(pointer + padding1); }

    public void setPenX(
        int value)
    {
        // penX and penY go through setShort and getShort, while the key fields below use setUShort
        // and getUShort.
        OSBase.setShort(pointer + penX, value);
    }

    public int getPenX() { return OSBase.getShort(pointer + penX); }

    public void setPenY(
        int value)
    {
        OSBase.setShort(pointer + penY, value);
    }

    public int getPenY() { return OSBase.getShort(pointer + penY); }

    public void setKeyPress(
        int value)
    {
        OSBase.setUChar(pointer + keyPress, value);
    }

    public int getKeyPress() { return OSBase.getUChar(pointer + keyPress); }

    public void setPadding2(
        int value)
    {
        OSBase.setUChar(pointer + padding2, value);
    }

    public int getPadding2() { return OSBase.getUChar(pointer + padding2); }

    /**
     * The three key fields from offset 10 through 15 are each 2 bytes wide and all go through the
     * UShort accessors.
     */
    public void setKeyModifiers(
        int value)
    {
        OSBase.setUShort(pointer + keyModifiers, value);
    }

    public int getKeyModifiers() { return OSBase.getUShort(pointer + keyModifiers); }

    public void setKeyAscii(
        int value)
    {
        OSBase.setUShort(pointer + keyAscii, value);
    }

    public int getKeyAscii() { return OSBase.getUShort(pointer + keyAscii); }

    public void setKeyCode(
        int value)
    {
        OSBase.setUShort(pointer + keyCode, value);
    }

    public int getKeyCode() { return OSBase.getUShort(pointer + keyCode); }

}
