/*
 * Packs the control's attribute flags into bit fields of the word OSBase.getInt reads at the
 * wrapper's address. Every setter reads that word, clears its own field with the complement of the
 * field mask, and ORs in the shifted value, so the other fields keep their bits.
 */
package com.ibm.oti.palmos;

/* class: ControlAttrType
	Palm OS structure */
public class ControlAttrType extends MemPtr {
	public static final int sizeof = 2;
	/**
	 * These constants all hold 0, and the accessors do not use them; each accessor hard-codes
	 * offset 0 with its own shift and mask.
	 */
	public static final int usable=0, enabled=0, visible=0, on=0, leftAnchor=0, frame=0, 
		      drawnAsSelected=0, graphical=0, vertical=0, reserved=0;

	public static final ControlAttrType NULL = new ControlAttrType(0);

	public ControlAttrType() {this.alloc(sizeof);}
	public static ControlAttrType newArray(int nrElements){
		ControlAttrType obj = new ControlAttrType(0);
		obj.alloc(sizeof * nrElements);
		return obj;
	}
	public ControlAttrType(MemPtr base, int off) 	{super(base,off);}
	public ControlAttrType(int ptr) 				{super(ptr);}
	public ControlAttrType(MemPtr base) 			{super(base);}
	public ControlAttrType getElementAt(int i){
		ControlAttrType obj = new ControlAttrType(0);
		obj.baseOn(this, i * sizeof);
		return obj;
	}
	public void setUsable(int value) {
		// 0x8000 ^ 0xffffffff equals ~0x8000, so only bit 15 is cleared before the new value is
		// ORed in. The value itself is not masked, so it must be 0 or 1; any extra bits land in
		// higher bit positions.
		OSBase.setInt(pointer + 0, (value << 15) | (OSBase.getInt(pointer + 0) & (0x8000 ^ 0xffffffff)));
	}
	public int getUsable() {
		return (OSBase.getInt(pointer + 0) & 0x00008000) >>> 15;
	}
	public void setEnabled(int value) {
		OSBase.setInt(pointer + 0, (value << 14) | (OSBase.getInt(pointer + 0) & (0x4000 ^ 0xffffffff)));
	}
	public int getEnabled() {
		return (OSBase.getInt(pointer + 0) & 0x00004000) >>> 14;
	}
	public void setVisible(int value) {
		OSBase.setInt(pointer + 0, (value << 13) | (OSBase.getInt(pointer + 0) & (0x2000 ^ 0xffffffff)));
	}
	public int getVisible() {
		return (OSBase.getInt(pointer + 0) & 0x00002000) >>> 13;
	}
	public void setOn(int value) {
		OSBase.setInt(pointer + 0, (value << 12) | (OSBase.getInt(pointer + 0) & (0x1000 ^ 0xffffffff)));
	}
	public int getOn() {
		return (OSBase.getInt(pointer + 0) & 0x00001000) >>> 12;
	}
	public void setLeftAnchor(int value) {
		OSBase.setInt(pointer + 0, (value << 11) | (OSBase.getInt(pointer + 0) & (0x800 ^ 0xffffffff)));
	}
	public int getLeftAnchor() {
		return (OSBase.getInt(pointer + 0) & 0x00000800) >>> 11;
	}
	public void setFrame(int value) {
		// Frame is the only three-bit field, using bits 8 to 10. For example, setFrame(5) clears
		// 0x700 and ORs in 0x500, and getFrame then masks with 0x700 and shifts right 8 to give 5
		// again.
		OSBase.setInt(pointer + 0, (value << 8) | (OSBase.getInt(pointer + 0) & (0x00000700 ^ 0xffffffff)));
	}
	public int getFrame() {
		return (OSBase.getInt(pointer + 0) & 0x00000700) >>> 8;
	}
	public void setDrawnAsSelected(int value) {
		OSBase.setInt(pointer + 0, (value << 7) | (OSBase.getInt(pointer + 0) & (0x80 ^ 0xffffffff)));
	}
	public int getDrawnAsSelected() {
		return (OSBase.getInt(pointer + 0) & 0x00000080) >>> 7;
	}
	public void setGraphical(int value) {
		OSBase.setInt(pointer + 0, (value << 6) | (OSBase.getInt(pointer + 0) & (0x40 ^ 0xffffffff)));
	}
	public int getGraphical() {
		return (OSBase.getInt(pointer + 0) & 0x00000040) >>> 6;
	}
	public void setVertical(int value) {
		OSBase.setInt(pointer + 0, (value << 5) | (OSBase.getInt(pointer + 0) & (0x20 ^ 0xffffffff)));
	}
	public int getVertical() {
		return (OSBase.getInt(pointer + 0) & 0x00000020) >>> 5;
	}
	public void setReserved(int value) {
		// Reserved holds the low five bits, 0 to 4, so it accepts 0 to 31.
		OSBase.setInt(pointer + 0, (value << 0) | (OSBase.getInt(pointer + 0) & (0x1F ^ 0xffffffff)));
	}
	public int getReserved() {
		return (OSBase.getInt(pointer + 0) & 0x0000001f) >>> 0;
	}

}
