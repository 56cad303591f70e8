/*
 * Treats one 4-byte pointer slot as a union of object kinds. Every named offset is 0, so each
 * setter overwrites the same address, and each getter reads that address and wraps it in the type
 * it names. Nothing in this class records which kind was stored, so the caller must pick the
 * getter that matches what the slot holds. For example, getLabel on a slot set through setField
 * returns a FormLabelType over the field's memory. FormObjListType.getObject returns a view of
 * this type on its entry's slot.
 */
package com.ibm.oti.palmos;

public class FormObjectType extends MemPtr {
	/* Offsets for storage elements */

	public static final int sizeof = 4;	
	public static final int ptr = 0; /* void* */
	/**
	 * These aliases of ptr all equal 0; they name the kind being read or written, not separate
	 * storage.
	 */
	public static final int field = 0;
	public static final int control = 0;
	public static final int graphicControl = 0;
	public static final int sliderControl = 0;
	public static final int list = 0;
	public static final int table = 0;
	public static final int bitmap = 0;
	public static final int label = 0;
	public static final int title = 0;
	public static final int popup = 0;
	public static final int grfState = 0;
	public static final int gadget = 0;
	public static final int scrollBar = 0;

	public static final FormObjectType NULL = new FormObjectType(0);
	public FormObjectType() { alloc(sizeof); }
	/**
	 * newArray(3) allocates 12 bytes, three slots of 4.
	 */
	public static FormObjectType newArray(int nrElements)
	{
		FormObjectType _obj = new FormObjectType(0);
		_obj.alloc(sizeof * nrElements);
		return _obj;
	}
	public FormObjectType(MemPtr otherObj, int offset)  { super(otherObj, offset); }
	public FormObjectType(int otherPointer)  { super(otherPointer); }
	public FormObjectType(MemPtr otherObj)  { super(otherObj); }

	public FormObjectType getElementAt(int index) {
		FormObjectType _obj = new FormObjectType(0);
		_obj.baseOn(this, index * sizeof);
		return _obj;
	}
	/**
	 * Stores the address of any MemPtr; getPtr returns that address untyped.
	 */
	public void setPtr(MemPtr _arg)
	{
		OSBase.setPointer(pointer + ptr, _arg.pointer);
	}
	public MemPtr getPtr() { return new MemPtr(OSBase.getPointer(pointer + ptr)); }
	/**
	 * Replaces whatever address the slot held before, including one set through any other setter.
	 */
	public void setField(FieldType _arg)
	{
		OSBase.setPointer(pointer + field, _arg.pointer);
	}
	/**
	 * Reads the raw address and wraps it; nothing checks that it points at a field.
	 */
	public FieldType getField() { return new FieldType(OSBase.getPointer(pointer + field)); }
	public void setControl(ControlType _arg)
	{
		OSBase.setPointer(pointer + control, _arg.pointer);
	}
	public ControlType getControl() { return new ControlType(OSBase.getPointer(pointer + control)); }
	public void setGraphicControl(GraphicControlType _arg)
	{
		OSBase.setPointer(pointer + graphicControl, _arg.pointer);
	}
	public GraphicControlType getGraphicControl() { return new GraphicControlType(OSBase.getPointer(pointer + graphicControl)); }
	public void setSliderControl(SliderControlType _arg)
	{
		OSBase.setPointer(pointer + sliderControl, _arg.pointer);
	}
	public SliderControlType getSliderControl() { return new SliderControlType(OSBase.getPointer(pointer + sliderControl)); }
	public void setList(ListType _arg)
	{
		OSBase.setPointer(pointer + list, _arg.pointer);
	}
	public ListType getList() { return new ListType(OSBase.getPointer(pointer + list)); }
	public void setTable(TableType _arg)
	{
		OSBase.setPointer(pointer + table, _arg.pointer);
	}
	public TableType getTable() { return new TableType(OSBase.getPointer(pointer + table)); }
	public void setBitmap(FormBitmapType _arg)
	{
		OSBase.setPointer(pointer + bitmap, _arg.pointer);
	}
	/**
	 * Like every getter here, creates a new wrapper on each call, so two calls give distinct
	 * objects over the same address.
	 */
	public FormBitmapType getBitmap() { return new FormBitmapType(OSBase.getPointer(pointer + bitmap)); }
	public void setLabel(FormLabelType _arg)
	{
		OSBase.setPointer(pointer + label, _arg.pointer);
	}
	public FormLabelType getLabel() { return new FormLabelType(OSBase.getPointer(pointer + label)); }
	public void setTitle(FormTitleType _arg)
	{
		OSBase.setPointer(pointer + title, _arg.pointer);
	}
	public FormTitleType getTitle() { return new FormTitleType(OSBase.getPointer(pointer + title)); }
	public void setPopup(FormPopupType _arg)
	{
		OSBase.setPointer(pointer + popup, _arg.pointer);
	}
	public FormPopupType getPopup() { return new FormPopupType(OSBase.getPointer(pointer + popup)); }
	public void setGrfState(FrmGraffitiStateType _arg)
	{
		OSBase.setPointer(pointer + grfState, _arg.pointer);
	}
	public FrmGraffitiStateType getGrfState() { return new FrmGraffitiStateType(OSBase.getPointer(pointer + grfState)); }
	public void setGadget(FormGadgetType _arg)
	{
		// A null _arg throws NullPointerException before anything is written, because its pointer
		// field is read first.
		OSBase.setPointer(pointer + gadget, _arg.pointer);
	}
	public FormGadgetType getGadget() { return new FormGadgetType(OSBase.getPointer(pointer + gadget)); }
	public void setScrollBar(ScrollBarType _arg)
	{
		OSBase.setPointer(pointer + scrollBar, _arg.pointer);
	}
	public ScrollBarType getScrollBar() { return new ScrollBarType(OSBase.getPointer(pointer + scrollBar)); }
}
