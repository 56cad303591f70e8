/*
 * Maps a 20-byte native drawing state record onto getters and setters. Each one reads or writes a
 * single field at pointer plus a constant offset through OSBase. Most fields are single bytes, the
 * font field holds an address wrapped as a FontType, and the pattern bytes are returned as a view
 * inside the record. Records can be allocated singly, as a run with newArray, or wrapped around
 * existing memory.
 */
package com.ibm.oti.palmos;

public class DrawStateType extends MemPtr {
    /**
     * Layout: one-byte fields at 0 to 3, the font address at 4 to 8, 8 pattern bytes at 8 to 16,
     * then one-byte colour fields at 16, 17 and 18 and a reserved byte at 19.
     */
    public static final int sizeof                        = 20;
    public static final int transferMode                  = 0;
    public static final int pattern                       = 1;
    public static final int underlineMode                 = 2;
    public static final int fontId                        = 3;
    public static final int font                          = 4;
    public static final int patternData                   = 8;
    public static final int patternDataLength             = 8;
    public static final int foreColor                     = 16;
    public static final int backColor                     = 17;
    public static final int textColor                     = 18;
    public static final int reserved                      = 19;

    public static final DrawStateType NULL            = new DrawStateType(0);

    public DrawStateType() {
        super();
        this.alloc(sizeof);
    }

    public static DrawStateType newArray(int nrElements) {
        DrawStateType _obj = new DrawStateType(0);
        _obj.alloc(nrElements * sizeof);
        return _obj;
    }

    public DrawStateType(final MemPtr otherObj, final int offset) {
        super(otherObj, offset);
    }

    public DrawStateType(final int otherPointer) {
        super(otherPointer);
    }

    public DrawStateType(final MemPtr otherObj) {
        super(otherObj);
    }

    public DrawStateType getElementAt(final int index) {
        DrawStateType obj = new DrawStateType(0);
        // Index 2 yields the record at byte 40 of the block; no range check is done.
        obj.baseOn(this, index * sizeof);
        return obj;
    }

    public void setTransferMode(  final int arg ) {
        OSBase.setUChar( pointer + transferMode, arg );
    }
    public int getTransferMode() {
        return OSBase.getUChar( pointer + transferMode );
    }

    public void setPattern(  final int arg ) {
        OSBase.setUChar( pointer + pattern, arg );
    }
    public int getPattern() {
        return OSBase.getUChar( pointer + pattern );
    }

    public void setUnderlineMode(  final int arg ) {
        OSBase.setUChar( pointer + underlineMode, arg );
    }
    public int getUnderlineMode() {
        return OSBase.getUChar( pointer + underlineMode );
    }

    public void setFontId(  final int arg ) {
        OSBase.setUChar( pointer + fontId, arg );
    }
    public int getFontId() {
        return OSBase.getUChar( pointer + fontId );
    }

    public void setFont(  final FontType arg ) {
         // Only the address inside arg is stored; a Java null argument throws
         // NullPointerException.
         OSBase.setPointer( pointer + font, arg.pointer );
    }
    public FontType getFont() {
         // Returns a new FontType around whatever address is stored, including zero.
         return new FontType( OSBase.getPointer( pointer + font ) );
    }

    public CharPtr getPatternData() {
        // The 8 pattern bytes are held inside the record at offset 8, so this returns a CharPtr
        // view rather than following an address.
        CharPtr obj = new CharPtr(this, patternData);
        return obj;
    }

    public void setForeColor(  final int arg ) {
        // Each colour occupies one byte, so setting foreColor at 16 leaves backColor at 17 and
        // textColor at 18 untouched.
        OSBase.setUChar( pointer + foreColor, arg );
    }
    public int getForeColor() {
        return OSBase.getUChar( pointer + foreColor );
    }

    public void setBackColor(  final int arg ) {
        OSBase.setUChar( pointer + backColor, arg );
    }
    public int getBackColor() {
        return OSBase.getUChar( pointer + backColor );
    }

    public void setTextColor(  final int arg ) {
        OSBase.setUChar( pointer + textColor, arg );
    }
    public int getTextColor() {
        return OSBase.getUChar( pointer + textColor );
    }

    public void setReserved(  final int arg ) {
        OSBase.setUChar( pointer + reserved, arg );
    }
    public int getReserved() {
        return OSBase.getUChar( pointer + reserved );
    }

}
