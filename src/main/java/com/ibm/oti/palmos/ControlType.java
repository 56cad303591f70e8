/*
 * Maps a 20-byte native control record. Each scalar field is read and written through OSBase at a
 * fixed offset, and the nested rectangle and attribute word come back as typed wrappers.
 */
package com.ibm.oti.palmos;

/* class: ControlType
	Palm OS structure */
public class ControlType extends MemPtr {
	/**
	 * struct offsets
	 */
	public static final int id=0, bounds=2, text=10, attr=14, style=16, 
		      font=17, group=18, reserved=19, sizeof = 20;
	public static final ControlType NULL = new ControlType(0);
	
	public ControlType() {this.alloc(sizeof);}
	public static ControlType newArray(int nrElements){
		ControlType obj = new ControlType(0);
		obj.alloc(sizeof * nrElements);
		return obj;
	}
	public ControlType(MemPtr base, int off) 	{super(base,off);}
	public ControlType(int ptr) 				{super(ptr);}
	public ControlType(MemPtr base) 			{super(base);}
	public ControlType getElementAt(int i){
		ControlType obj = new ControlType(0);
		obj.baseOn(this, i * sizeof);
		return obj;
	}
	public void setId(int v) 				{OSBase.setUShort(pointer + id, v);}
	public int getId() 						{return OSBase.getUShort(pointer + id);}
	
	public RectangleType getBounds() 		{return new RectangleType(this, bounds);}
	/**
	 * Only the address held by v is stored, not the characters it points to.
	 */
	public void setText(CharPtr v) 			{OSBase.setPointer(pointer + text, v.pointer);}
	public CharPtr getText() 				{return new CharPtr(OSBase.getPointer(pointer + text));}
	/**
	 * Built from this object and the attr offset, so no OSBase read happens here.
	 */
	public ControlAttrType getAttr() 		{return new ControlAttrType(this, attr);}
	public void setStyle(int v) 			{OSBase.setUChar(pointer + style, v);}
	public int getStyle() 					{return OSBase.getUChar(pointer + style);}
	public void setFont(int v) 				{OSBase.setUChar(pointer + font, v);}
	public int getFont() 					{return OSBase.getUChar(pointer + font);}
	public void setGroup(int v) 			{OSBase.setUChar(pointer + group, v);}
	public int getGroup() 					{return OSBase.getUChar(pointer + group);}
	public void setReserved(int v) 			{OSBase.setUChar(pointer + reserved, v);}
	public int getReserved() 				{return OSBase.getUChar(pointer + reserved);}

}
