/*
 * Lays out an 18-byte remote UI update command in native memory: a command and a filler byte, then
 * eight 2-byte fields for row stride, source and target corners, rectangle size and a pixels
 * value. Every 2-byte field goes through OSBase's UShort accessors at the inherited pointer plus
 * its offset. Each corner stores Y before X, with fromY at 4 and fromX at 6, then toY at 8 and toX
 * at 10, so mixing them up in a caller transposes the rectangle.
 */
package com.ibm.oti.palmos;

public class SysPktRemoteUIUpdCmdType extends MemPtr {
    public final static int	sizeof = 18;
    public final static int	command = 0; // 1 byte
    public final static int	_filler = 1; // 1 byte
    public final static int	rowBytes = 2; // 2 bytes
    /**
     * Y precedes X in both corner pairs, so keep that order when filling these fields.
     */
    public final static int	fromY = 4; // 2 bytes
    public final static int	fromX = 6; // 2 bytes
    public final static int	toY = 8; // 2 bytes
    public final static int	toX = 10; // 2 bytes
    public final static int	height = 12; // 2 bytes
    public final static int	width = 14; // 2 bytes
    /**
     * pixels ends at 16 plus 2, matching sizeof 18.
     */
    public final static int	pixels = 16; // 2 bytes

    public final static SysPktRemoteUIUpdCmdType NULL = new SysPktRemoteUIUpdCmdType(0);

    public SysPktRemoteUIUpdCmdType() { alloc(sizeof); }
    /**
     * Takes one block of nrElements*18 bytes, so 2 commands take 36 bytes.
     */
    public static SysPktRemoteUIUpdCmdType newArray(int nrElements) { SysPktRemoteUIUpdCmdType obj = new SysPktRemoteUIUpdCmdType(0); obj.alloc(nrElements * sizeof); return obj; }

    public SysPktRemoteUIUpdCmdType(
        MemPtr otherObj,
        int offset)
    {
        super(otherObj, offset);
    }

    public SysPktRemoteUIUpdCmdType(
        int otherPointer)
    {
        super(otherPointer);
    }

    public SysPktRemoteUIUpdCmdType(
        MemPtr otherObj)
    {
        super(otherObj);
    }

    public SysPktRemoteUIUpdCmdType getElementAt(
        int index)
    {
        SysPktRemoteUIUpdCmdType obj = new SysPktRemoteUIUpdCmdType(0);
        // Index 3 is based 54 bytes past this command.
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

    /**
     * rowBytes is stored on its own and is not derived from width by any code here.
     */
    public void setRowBytes(
        int value)
    {
        OSBase.setUShort(pointer + rowBytes, value);
    }

    public int getRowBytes() { return OSBase.getUShort(pointer + rowBytes); }

    public void setFromY(
        int value)
    {
        OSBase.setUShort(pointer + fromY, value);
    }

    public int getFromY() { return OSBase.getUShort(pointer + fromY); }

    public void setFromX(
        int value)
    {
        OSBase.setUShort(pointer + fromX, value);
    }

    public int getFromX() { return OSBase.getUShort(pointer + fromX); }

    public void setToY(
        int value)
    {
        OSBase.setUShort(pointer + toY, value);
    }

    public int getToY() { return OSBase.getUShort(pointer + toY); }

    public void setToX(
        int value)
    {
        OSBase.setUShort(pointer + toX, value);
    }

    public int getToX() { return OSBase.getUShort(pointer + toX); }

    /**
     * height at 12 comes before width at 14, mirroring the Y-before-X order of the corners.
     */
    public void setHeight(
        int value)
    {
        OSBase.setUShort(pointer + height, value);
    }

    public int getHeight() { return OSBase.getUShort(pointer + height); }

    public void setWidth(
        int value)
    {
        OSBase.setUShort(pointer + width, value);
    }

    public int getWidth() { return OSBase.getUShort(pointer + width); }

    public void setPixels(
        int value)
    {
        OSBase.setUShort(pointer + pixels, value);
    }

    public int getPixels() { return OSBase.getUShort(pointer + pixels); }

}
