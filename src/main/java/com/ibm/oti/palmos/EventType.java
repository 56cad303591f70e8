/*
 * Gives Java code typed read and write access to a fixed 24-byte event record held in native
 * memory, reached through the address that MemPtr keeps in `pointer`. The constants give byte
 * offsets into that record. Each accessor adds one offset to `pointer` and calls the OSBase
 * primitive whose width matches the field: one byte, two bytes, four bytes or an address. The
 * first 8 bytes form a header shared by every event. The 16 bytes after it are reused by many
 * event-specific field groups whose offsets overlap, so writing one group changes the others.
 * Records are allocated one at a time or as contiguous arrays, and array elements are reached by
 * stepping in multiples of `sizeof`.
 */
package com.ibm.oti.palmos;

/**
 * Adds no state of its own. Every accessor works relative to the inherited `pointer`, so an
 * instance is only as valid as the address it wraps.
 */
public class EventType extends MemPtr {
// Structure size and field offsets
public static final int sizeof = 24;
/**
 * The kind value takes two bytes, offsets 0 and 1, because penDown starts at 2.
 */
public static final int eType = 0;
public static final int penDown = 2;
/**
 * Single bytes at 2 and 3 sit between the two-byte kind value and the coordinates.
 */
public static final int tapCount = 3;
/**
 * X and Y are two bytes each, at 4 and 6, so the header ends at 8, where every data-area constant
 * below begins.
 */
public static final int screenX = 4;
public static final int screenY = 6;
/**
 * The data area starts at 8. Many of the following constants also equal 8, which makes the data
 * area one set of bytes shared by every event-specific group rather than separate storage for
 * each.
 */
public static final int dataGenericDatum = 8;
public static final int dataGenericDatumLength = 8;
/**
 * Four two-byte coordinates fill offsets 8 through 15, which are the same bytes the key-down group
 * uses at 8, 10 and 12.
 */
public static final int dataPenUpStartX = 8;
public static final int dataPenUpStartY = 10;
public static final int dataPenUpEndX = 12;
public static final int dataPenUpEndY = 14;
/**
 * Three consecutive two-byte values at 8, 10 and 12.
 */
public static final int dataKeyDownChr = 8;
public static final int dataKeyDownKeyCode = 10;
public static final int dataKeyDownModifiers = 12;
/**
 * The two window addresses are 4 bytes apart, which gives the width each address occupies in the
 * record.
 */
public static final int dataWinEnterEnterWindow = 8;
public static final int dataWinEnterExitWindow = 12;
public static final int dataWinExitEnterWindow = 8;
public static final int dataWinExitExitWindow = 12;
public static final int dataTsmConfirmYomiText = 8;
public static final int dataTsmConfirmFormID = 12;
public static final int dataTsmFepButtonButtonID = 8;
public static final int dataTsmFepModeMode = 8;
public static final int dataCtlEnterControlID = 8;
/**
 * A two-byte control ID at 8 is followed by a four-byte control address at 10, ending at 14, so
 * addresses in the data area are not always on four-byte boundaries.
 */
public static final int dataCtlEnterPControl = 10;
public static final int dataCtlSelectControlID = 8;
public static final int dataCtlSelectPControl = 10;
/**
 * Two single bytes at 14 and 15 fill the gap before the two-byte value at 16.
 */
public static final int dataCtlSelectOn = 14;
public static final int dataCtlSelectReserved1 = 15;
public static final int dataCtlSelectValue = 16;
public static final int dataCtlRepeatControlID = 8;
public static final int dataCtlRepeatPControl = 10;
/**
 * The repeat time takes 4 bytes, 14 through 17, so the value that follows starts at 18.
 */
public static final int dataCtlRepeatTime = 14;
public static final int dataCtlRepeatValue = 18;
public static final int dataFldEnterFieldID = 8;
public static final int dataFldEnterPField = 10;
public static final int dataFldHeightChangedFieldID = 8;
public static final int dataFldHeightChangedPField = 10;
/**
 * The new height at 14 and the current position at 16 are two bytes each.
 */
public static final int dataFldHeightChangedNewHeight = 14;
public static final int dataFldHeightChangedCurrentPos = 16;
public static final int dataFldChangedFieldID = 8;
public static final int dataFldChangedPField = 10;
public static final int dataFldExitFieldID = 8;
public static final int dataFldExitPField = 10;
public static final int dataLstEnterListID = 8;
public static final int dataLstEnterPList = 10;
/**
 * The list selection follows the two-byte ID and the four-byte list address: 8 + 2 + 4 = 14.
 */
public static final int dataLstEnterSelection = 14;
public static final int dataLstExitListID = 8;
public static final int dataLstExitPList = 10;
public static final int dataLstSelectListID = 8;
public static final int dataLstSelectPList = 10;
public static final int dataLstSelectSelection = 14;
public static final int dataTblEnterTableID = 8;
public static final int dataTblEnterPTable = 10;
/**
 * Row and column are two bytes each, at 14 and 16, following the same ID-plus-address prefix as
 * the list groups.
 */
public static final int dataTblEnterRow = 14;
public static final int dataTblEnterColumn = 16;
public static final int dataTblExitTableID = 8;
public static final int dataTblExitPTable = 10;
public static final int dataTblExitRow = 14;
public static final int dataTblExitColumn = 16;
public static final int dataTblSelectTableID = 8;
public static final int dataTblSelectPTable = 10;
public static final int dataTblSelectRow = 14;
public static final int dataTblSelectColumn = 16;
public static final int dataFrmLoadFormID = 8;
public static final int dataFrmOpenFormID = 8;
public static final int dataFrmGotoFormID = 8;
/**
 * The form ID and four two-byte values take 8 through 17, and the four-byte custom value ends at
 * 22.
 */
public static final int dataFrmGotoRecordNum = 10;
public static final int dataFrmGotoMatchPos = 12;
public static final int dataFrmGotoMatchLen = 14;
public static final int dataFrmGotoMatchFieldNum = 16;
public static final int dataFrmGotoMatchCustom = 18;
public static final int dataFrmCloseFormID = 8;
public static final int dataFrmUpdateFormID = 8;
public static final int dataFrmUpdateUpdateCode = 10;
public static final int dataFrmTitleEnterFormID = 8;
public static final int dataFrmTitleSelectFormID = 8;
/**
 * An address at 8–11, a two-byte selection at 12, then single bytes at 14 and 15.
 */
public static final int dataDaySelectPSelector = 8;
public static final int dataDaySelectSelection = 12;
public static final int dataDaySelectUseThisDate = 14;
public static final int dataDaySelectReserved1 = 15;
public static final int dataMenuItemID = 8;
public static final int dataPopSelectControlID = 8;
public static final int dataPopSelectControlP = 10;
/**
 * The widest group: control ID 8, control address 10–13, list ID 14, list address 16–19, selection
 * 20, prior selection 22–23.
 */
public static final int dataPopSelectListID = 14;
public static final int dataPopSelectListP = 16;
public static final int dataPopSelectSelection = 20;
public static final int dataPopSelectPriorSelection = 22;
public static final int dataSclEnterScrollBarID = 8;
public static final int dataSclEnterPScrollBar = 10;
public static final int dataSclExitScrollBarID = 8;
public static final int dataSclExitPScrollBar = 10;
public static final int dataSclExitValue = 14;
public static final int dataSclExitNewValue = 16;
public static final int dataSclRepeatScrollBarID = 8;
public static final int dataSclRepeatPScrollBar = 10;
public static final int dataSclRepeatValue = 14;
public static final int dataSclRepeatNewValue = 16;
/**
 * A four-byte time at 18–21, after the shared scroll-bar ID, address and two values.
 */
public static final int dataSclRepeatTime = 18;
/**
 * Two single bytes at 8 and 9; every other byte of the data area belongs to other groups.
 */
public static final int dataMenuCmdBarOpenPreventFieldButtons = 8;
public static final int dataMenuCmdBarOpenReserved = 9;
public static final int dataMenuOpenMenuRscID = 8;
public static final int dataMenuOpenCause = 10;
public static final int dataGadgetEnterGadgetID = 8;
public static final int dataGadgetEnterGadgetP = 10;
public static final int dataGadgetMiscGadgetID = 8;
public static final int dataGadgetMiscGadgetP = 10;
/**
 * A two-byte selector at 14 followed by a four-byte data address at 16–19.
 */
public static final int dataGadgetMiscSelector = 14;
public static final int dataGadgetMiscDataP = 16;

// An EventType pointing at address 0
public static final EventType NULL = new EventType(0);

/**
 * Allocates memory for a new EventType structure.
 */
public EventType() {
	// Reserves room for exactly one record, 24 bytes, through the inherited alloc.
	alloc(sizeof);
}

/**
 * Reserves nrElements contiguous records in one block. For example, nrElements 3 gives 3 * 24 = 72
 * bytes. A count of 0 requests a zero-length block.
 */
public static EventType newArray(int nrElements) {
	// Built through the address constructor, not the no-argument one, so that a single 24-byte
	// record is not reserved before the array-sized alloc call.
	EventType _obj = new EventType(0);
	_obj.alloc(sizeof * nrElements);
	return _obj;
}

/**
 * Views a record that sits offset bytes inside another object's memory. It allocates nothing, so
 * the record lives only as long as that memory does.
 */
public EventType(MemPtr otherObj, int offset) {
	super(otherObj, offset);
}

/**
 * Wraps an existing address without allocating. Passing 0 gives the same kind of address-0 view as
 * NULL.
 */
public EventType(int otherPointer) {
	super(otherPointer);
}

/**
 * Shares the other object's address and allocates nothing.
 */
public EventType(MemPtr otherObj) {
	super(otherObj);
}

/**
 * Returns a view over element index of a block made by newArray. For example, index 2 is based 2 *
 * 24 = 48 bytes past this object's address. Nothing here checks index against the count used at
 * allocation, so callers must keep it within 0 to count − 1.
 */
public EventType getElementAt(int index) {
	// Starts at address 0 so that no memory is reserved; baseOn then points the new view into this
	// block.
	EventType _obj = new EventType(0);
	_obj.baseOn(this, index * sizeof);
	return _obj;
}

/**
 * Writes the two-byte kind value at offset 0. Because the data-area groups overlap, the caller
 * must decide which group is in use before reading or writing any data-area field.
 */
public void setEType(int _arg) {
	OSBase.setUShort(pointer + eType, _arg);
}

public int getEType() {
	return (OSBase.getUShort(pointer + eType));
}

/**
 * Single-byte access at offset 2. tapCount uses the byte after it.
 */
public void setPenDown(int _arg) {
	OSBase.setUChar(pointer + penDown, _arg);
}

public int getPenDown() {
	return (OSBase.getUChar(pointer + penDown));
}

public void setTapCount(int _arg) {
	OSBase.setUChar(pointer + tapCount, _arg);
}

public int getTapCount() {
	return (OSBase.getUChar(pointer + tapCount));
}

/**
 * The screen coordinates use the signed two-byte accessors, unlike the unsigned kind value, so
 * negative positions can be stored.
 */
public void setScreenX(int _arg) {
	OSBase.setShort(pointer + screenX, _arg);
}

public int getScreenX() {
	return (OSBase.getShort(pointer + screenX));
}

public void setScreenY(int _arg) {
	OSBase.setShort(pointer + screenY, _arg);
}

public int getScreenY() {
	return (OSBase.getShort(pointer + screenY));
}

/**
 * Returns a new Int16Ptr built from this object and offset 8 on every call, so a separate wrapper
 * object is created each time.
 */
public Int16Ptr getDataGenericDatum() {
	Int16Ptr _obj = new Int16Ptr(this, dataGenericDatum);
	return _obj;
}

/**
 * Offset 8 is shared. For example, setting the pen-up start X writes the same two bytes that
 * getDataKeyDownChr, the control IDs and the form IDs read.
 */
public void setDataPenUpStartX(int _arg) {
	OSBase.setShort(pointer + dataPenUpStartX, _arg);
}

public int getDataPenUpStartX() {
	return (OSBase.getShort(pointer + dataPenUpStartX));
}

public void setDataPenUpStartY(int _arg) {
	OSBase.setShort(pointer + dataPenUpStartY, _arg);
}

public int getDataPenUpStartY() {
	return (OSBase.getShort(pointer + dataPenUpStartY));
}

public void setDataPenUpEndX(int _arg) {
	OSBase.setShort(pointer + dataPenUpEndX, _arg);
}

public int getDataPenUpEndX() {
	return (OSBase.getShort(pointer + dataPenUpEndX));
}

public void setDataPenUpEndY(int _arg) {
	OSBase.setShort(pointer + dataPenUpEndY, _arg);
}

public int getDataPenUpEndY() {
	return (OSBase.getShort(pointer + dataPenUpEndY));
}

/**
 * Key-down values use the unsigned two-byte accessors. They occupy 8, 10 and 12, which overlap the
 * pen-up start X, start Y and end X.
 */
public void setDataKeyDownChr(int _arg) {
	OSBase.setUShort(pointer + dataKeyDownChr, _arg);
}

public int getDataKeyDownChr() {
	return (OSBase.getUShort(pointer + dataKeyDownChr));
}

public void setDataKeyDownKeyCode(int _arg) {
	OSBase.setUShort(pointer + dataKeyDownKeyCode, _arg);
}

public int getDataKeyDownKeyCode() {
	return (OSBase.getUShort(pointer + dataKeyDownKeyCode));
}

public void setDataKeyDownModifiers(int _arg) {
	OSBase.setUShort(pointer + dataKeyDownModifiers, _arg);
}

public int getDataKeyDownModifiers() {
	return (OSBase.getUShort(pointer + dataKeyDownModifiers));
}

/**
 * Stores only the address held in _arg. The WindowType object itself is not kept, and a null _arg
 * throws NullPointerException when its pointer field is read.
 */
public void setDataWinEnterEnterWindow(WindowType _arg) {
	OSBase.setPointer(pointer + dataWinEnterEnterWindow, _arg.pointer);
}

/**
 * Wraps the stored address in a new WindowType on each call. Two calls give different Java objects
 * even when the address is the same, so results should be compared by address, not by reference.
 */
public WindowType getDataWinEnterEnterWindow() {
	return new WindowType(OSBase.getPointer(pointer + dataWinEnterEnterWindow));
}

public void setDataWinEnterExitWindow(WindowType _arg) {
	OSBase.setPointer(pointer + dataWinEnterExitWindow, _arg.pointer);
}

public WindowType getDataWinEnterExitWindow() {
	return new WindowType(OSBase.getPointer(pointer + dataWinEnterExitWindow));
}

public void setDataWinExitEnterWindow(WindowType _arg) {
	OSBase.setPointer(pointer + dataWinExitEnterWindow, _arg.pointer);
}

public WindowType getDataWinExitEnterWindow() {
	return new WindowType(OSBase.getPointer(pointer + dataWinExitEnterWindow));
}

public void setDataWinExitExitWindow(WindowType _arg) {
	OSBase.setPointer(pointer + dataWinExitExitWindow, _arg.pointer);
}

public WindowType getDataWinExitExitWindow() {
	return new WindowType(OSBase.getPointer(pointer + dataWinExitExitWindow));
}

/**
 * Stores the text's address at 8–11. The form ID that follows at 12 belongs to the same group.
 */
public void setDataTsmConfirmYomiText(CharPtr _arg) {
	OSBase.setPointer(pointer + dataTsmConfirmYomiText, _arg.pointer);
}

public CharPtr getDataTsmConfirmYomiText() {
	return new CharPtr(OSBase.getPointer(pointer + dataTsmConfirmYomiText));
}

public void setDataTsmConfirmFormID(int _arg) {
	OSBase.setUShort(pointer + dataTsmConfirmFormID, _arg);
}

public int getDataTsmConfirmFormID() {
	return (OSBase.getUShort(pointer + dataTsmConfirmFormID));
}

/**
 * The FEP button ID and FEP mode both use offset 8, so setting one overwrites the other.
 */
public void setDataTsmFepButtonButtonID(int _arg) {
	OSBase.setUShort(pointer + dataTsmFepButtonButtonID, _arg);
}

public int getDataTsmFepButtonButtonID() {
	return (OSBase.getUShort(pointer + dataTsmFepButtonButtonID));
}

public void setDataTsmFepModeMode(int _arg) {
	OSBase.setUShort(pointer + dataTsmFepModeMode, _arg);
}

public int getDataTsmFepModeMode() {
	return (OSBase.getUShort(pointer + dataTsmFepModeMode));
}

public void setDataCtlEnterControlID(int _arg) {
	OSBase.setUShort(pointer + dataCtlEnterControlID, _arg);
}

public int getDataCtlEnterControlID() {
	return (OSBase.getUShort(pointer + dataCtlEnterControlID));
}

/**
 * Writes a four-byte address at offset 10, which is not a multiple of four. This method only adds
 * the offset and does not realign it.
 */
public void setDataCtlEnterPControl(ControlType _arg) {
	OSBase.setPointer(pointer + dataCtlEnterPControl, _arg.pointer);
}

public ControlType getDataCtlEnterPControl() {
	return new ControlType(OSBase.getPointer(pointer + dataCtlEnterPControl));
}

public void setDataCtlSelectControlID(int _arg) {
	OSBase.setUShort(pointer + dataCtlSelectControlID, _arg);
}

public int getDataCtlSelectControlID() {
	return (OSBase.getUShort(pointer + dataCtlSelectControlID));
}

public void setDataCtlSelectPControl(ControlType _arg) {
	OSBase.setPointer(pointer + dataCtlSelectPControl, _arg.pointer);
}

public ControlType getDataCtlSelectPControl() {
	return new ControlType(OSBase.getPointer(pointer + dataCtlSelectPControl));
}

/**
 * The on flag is a single byte at 14. The reserved byte at 15 is written only through its own
 * setter.
 */
public void setDataCtlSelectOn(int _arg) {
	OSBase.setUChar(pointer + dataCtlSelectOn, _arg);
}

public int getDataCtlSelectOn() {
	return (OSBase.getUChar(pointer + dataCtlSelectOn));
}

public void setDataCtlSelectReserved1(int _arg) {
	OSBase.setUChar(pointer + dataCtlSelectReserved1, _arg);
}

public int getDataCtlSelectReserved1() {
	return (OSBase.getUChar(pointer + dataCtlSelectReserved1));
}

public void setDataCtlSelectValue(int _arg) {
	OSBase.setUShort(pointer + dataCtlSelectValue, _arg);
}

public int getDataCtlSelectValue() {
	return (OSBase.getUShort(pointer + dataCtlSelectValue));
}

public void setDataCtlRepeatControlID(int _arg) {
	OSBase.setUShort(pointer + dataCtlRepeatControlID, _arg);
}

public int getDataCtlRepeatControlID() {
	return (OSBase.getUShort(pointer + dataCtlRepeatControlID));
}

public void setDataCtlRepeatPControl(ControlType _arg) {
	OSBase.setPointer(pointer + dataCtlRepeatPControl, _arg.pointer);
}

public ControlType getDataCtlRepeatPControl() {
	return new ControlType(OSBase.getPointer(pointer + dataCtlRepeatPControl));
}

/**
 * Uses the unsigned four-byte accessor for bytes 14–17. The result is returned as a Java int.
 */
public void setDataCtlRepeatTime(int _arg) {
	OSBase.setULong(pointer + dataCtlRepeatTime, _arg);
}

public int getDataCtlRepeatTime() {
	return (OSBase.getULong(pointer + dataCtlRepeatTime));
}

public void setDataCtlRepeatValue(int _arg) {
	OSBase.setUShort(pointer + dataCtlRepeatValue, _arg);
}

public int getDataCtlRepeatValue() {
	return (OSBase.getUShort(pointer + dataCtlRepeatValue));
}

public void setDataFldEnterFieldID(int _arg) {
	OSBase.setUShort(pointer + dataFldEnterFieldID, _arg);
}

public int getDataFldEnterFieldID() {
	return (OSBase.getUShort(pointer + dataFldEnterFieldID));
}

/**
 * The field address sits at 10–13 after the two-byte field ID at 8, the same layout used by the
 * other field groups.
 */
public void setDataFldEnterPField(FieldType _arg) {
	OSBase.setPointer(pointer + dataFldEnterPField, _arg.pointer);
}

public FieldType getDataFldEnterPField() {
	return new FieldType(OSBase.getPointer(pointer + dataFldEnterPField));
}

public void setDataFldHeightChangedFieldID(int _arg) {
	OSBase.setUShort(pointer + dataFldHeightChangedFieldID, _arg);
}

public int getDataFldHeightChangedFieldID() {
	return (OSBase.getUShort(pointer + dataFldHeightChangedFieldID));
}

public void setDataFldHeightChangedPField(FieldType _arg) {
	OSBase.setPointer(pointer + dataFldHeightChangedPField, _arg.pointer);
}

public FieldType getDataFldHeightChangedPField() {
	return new FieldType(OSBase.getPointer(pointer + dataFldHeightChangedPField));
}

/**
 * The height is written with the signed two-byte accessor, while the current position at 16 uses
 * the unsigned one.
 */
public void setDataFldHeightChangedNewHeight(int _arg) {
	OSBase.setShort(pointer + dataFldHeightChangedNewHeight, _arg);
}

public int getDataFldHeightChangedNewHeight() {
	return (OSBase.getShort(pointer + dataFldHeightChangedNewHeight));
}

public void setDataFldHeightChangedCurrentPos(int _arg) {
	OSBase.setUShort(pointer + dataFldHeightChangedCurrentPos, _arg);
}

public int getDataFldHeightChangedCurrentPos() {
	return (OSBase.getUShort(pointer + dataFldHeightChangedCurrentPos));
}

public void setDataFldChangedFieldID(int _arg) {
	OSBase.setUShort(pointer + dataFldChangedFieldID, _arg);
}

public int getDataFldChangedFieldID() {
	return (OSBase.getUShort(pointer + dataFldChangedFieldID));
}

public void setDataFldChangedPField(FieldType _arg) {
	OSBase.setPointer(pointer + dataFldChangedPField, _arg.pointer);
}

public FieldType getDataFldChangedPField() {
	return new FieldType(OSBase.getPointer(pointer + dataFldChangedPField));
}

public void setDataFldExitFieldID(int _arg) {
	OSBase.setUShort(pointer + dataFldExitFieldID, _arg);
}

public int getDataFldExitFieldID() {
	return (OSBase.getUShort(pointer + dataFldExitFieldID));
}

public void setDataFldExitPField(FieldType _arg) {
	OSBase.setPointer(pointer + dataFldExitPField, _arg.pointer);
}

public FieldType getDataFldExitPField() {
	return new FieldType(OSBase.getPointer(pointer + dataFldExitPField));
}

public void setDataLstEnterListID(int _arg) {
	OSBase.setUShort(pointer + dataLstEnterListID, _arg);
}

public int getDataLstEnterListID() {
	return (OSBase.getUShort(pointer + dataLstEnterListID));
}

public void setDataLstEnterPList(ListType _arg) {
	OSBase.setPointer(pointer + dataLstEnterPList, _arg.pointer);
}

public ListType getDataLstEnterPList() {
	return new ListType(OSBase.getPointer(pointer + dataLstEnterPList));
}

/**
 * List selections use the signed two-byte accessor, unlike the unsigned list IDs.
 */
public void setDataLstEnterSelection(int _arg) {
	OSBase.setShort(pointer + dataLstEnterSelection, _arg);
}

public int getDataLstEnterSelection() {
	return (OSBase.getShort(pointer + dataLstEnterSelection));
}

public void setDataLstExitListID(int _arg) {
	OSBase.setUShort(pointer + dataLstExitListID, _arg);
}

public int getDataLstExitListID() {
	return (OSBase.getUShort(pointer + dataLstExitListID));
}

public void setDataLstExitPList(ListType _arg) {
	OSBase.setPointer(pointer + dataLstExitPList, _arg.pointer);
}

public ListType getDataLstExitPList() {
	return new ListType(OSBase.getPointer(pointer + dataLstExitPList));
}

public void setDataLstSelectListID(int _arg) {
	OSBase.setUShort(pointer + dataLstSelectListID, _arg);
}

public int getDataLstSelectListID() {
	return (OSBase.getUShort(pointer + dataLstSelectListID));
}

public void setDataLstSelectPList(ListType _arg) {
	OSBase.setPointer(pointer + dataLstSelectPList, _arg.pointer);
}

public ListType getDataLstSelectPList() {
	return new ListType(OSBase.getPointer(pointer + dataLstSelectPList));
}

public void setDataLstSelectSelection(int _arg) {
	OSBase.setShort(pointer + dataLstSelectSelection, _arg);
}

public int getDataLstSelectSelection() {
	return (OSBase.getShort(pointer + dataLstSelectSelection));
}

/**
 * Table IDs are unsigned, while rows and columns at 14 and 16 use signed accessors.
 */
public void setDataTblEnterTableID(int _arg) {
	OSBase.setUShort(pointer + dataTblEnterTableID, _arg);
}

public int getDataTblEnterTableID() {
	return (OSBase.getUShort(pointer + dataTblEnterTableID));
}

public void setDataTblEnterPTable(TableType _arg) {
	OSBase.setPointer(pointer + dataTblEnterPTable, _arg.pointer);
}

public TableType getDataTblEnterPTable() {
	return new TableType(OSBase.getPointer(pointer + dataTblEnterPTable));
}

public void setDataTblEnterRow(int _arg) {
	OSBase.setShort(pointer + dataTblEnterRow, _arg);
}

public int getDataTblEnterRow() {
	return (OSBase.getShort(pointer + dataTblEnterRow));
}

public void setDataTblEnterColumn(int _arg) {
	OSBase.setShort(pointer + dataTblEnterColumn, _arg);
}

public int getDataTblEnterColumn() {
	return (OSBase.getShort(pointer + dataTblEnterColumn));
}

public void setDataTblExitTableID(int _arg) {
	OSBase.setUShort(pointer + dataTblExitTableID, _arg);
}

public int getDataTblExitTableID() {
	return (OSBase.getUShort(pointer + dataTblExitTableID));
}

public void setDataTblExitPTable(TableType _arg) {
	OSBase.setPointer(pointer + dataTblExitPTable, _arg.pointer);
}

public TableType getDataTblExitPTable() {
	return new TableType(OSBase.getPointer(pointer + dataTblExitPTable));
}

public void setDataTblExitRow(int _arg) {
	OSBase.setShort(pointer + dataTblExitRow, _arg);
}

public int getDataTblExitRow() {
	return (OSBase.getShort(pointer + dataTblExitRow));
}

public void setDataTblExitColumn(int _arg) {
	OSBase.setShort(pointer + dataTblExitColumn, _arg);
}

public int getDataTblExitColumn() {
	return (OSBase.getShort(pointer + dataTblExitColumn));
}

public void setDataTblSelectTableID(int _arg) {
	OSBase.setUShort(pointer + dataTblSelectTableID, _arg);
}

public int getDataTblSelectTableID() {
	return (OSBase.getUShort(pointer + dataTblSelectTableID));
}

public void setDataTblSelectPTable(TableType _arg) {
	OSBase.setPointer(pointer + dataTblSelectPTable, _arg.pointer);
}

public TableType getDataTblSelectPTable() {
	return new TableType(OSBase.getPointer(pointer + dataTblSelectPTable));
}

public void setDataTblSelectRow(int _arg) {
	OSBase.setShort(pointer + dataTblSelectRow, _arg);
}

public int getDataTblSelectRow() {
	return (OSBase.getShort(pointer + dataTblSelectRow));
}

public void setDataTblSelectColumn(int _arg) {
	OSBase.setShort(pointer + dataTblSelectColumn, _arg);
}

public int getDataTblSelectColumn() {
	return (OSBase.getShort(pointer + dataTblSelectColumn));
}

/**
 * The form-ID fields for load, open, goto, close, update, title-enter and title-select all sit at
 * offset 8, so they are one set of two bytes seen under different names.
 */
public void setDataFrmLoadFormID(int _arg) {
	OSBase.setUShort(pointer + dataFrmLoadFormID, _arg);
}

public int getDataFrmLoadFormID() {
	return (OSBase.getUShort(pointer + dataFrmLoadFormID));
}

public void setDataFrmOpenFormID(int _arg) {
	OSBase.setUShort(pointer + dataFrmOpenFormID, _arg);
}

public int getDataFrmOpenFormID() {
	return (OSBase.getUShort(pointer + dataFrmOpenFormID));
}

public void setDataFrmGotoFormID(int _arg) {
	OSBase.setUShort(pointer + dataFrmGotoFormID, _arg);
}

public int getDataFrmGotoFormID() {
	return (OSBase.getUShort(pointer + dataFrmGotoFormID));
}

public void setDataFrmGotoRecordNum(int _arg) {
	OSBase.setUShort(pointer + dataFrmGotoRecordNum, _arg);
}

public int getDataFrmGotoRecordNum() {
	return (OSBase.getUShort(pointer + dataFrmGotoRecordNum));
}

public void setDataFrmGotoMatchPos(int _arg) {
	OSBase.setUShort(pointer + dataFrmGotoMatchPos, _arg);
}

public int getDataFrmGotoMatchPos() {
	return (OSBase.getUShort(pointer + dataFrmGotoMatchPos));
}

public void setDataFrmGotoMatchLen(int _arg) {
	OSBase.setUShort(pointer + dataFrmGotoMatchLen, _arg);
}

public int getDataFrmGotoMatchLen() {
	return (OSBase.getUShort(pointer + dataFrmGotoMatchLen));
}

public void setDataFrmGotoMatchFieldNum(int _arg) {
	OSBase.setUShort(pointer + dataFrmGotoMatchFieldNum, _arg);
}

public int getDataFrmGotoMatchFieldNum() {
	return (OSBase.getUShort(pointer + dataFrmGotoMatchFieldNum));
}

/**
 * The custom value is four bytes, 18–21, and is read back through the unsigned four-byte accessor.
 */
public void setDataFrmGotoMatchCustom(int _arg) {
	OSBase.setULong(pointer + dataFrmGotoMatchCustom, _arg);
}

public int getDataFrmGotoMatchCustom() {
	return (OSBase.getULong(pointer + dataFrmGotoMatchCustom));
}

public void setDataFrmCloseFormID(int _arg) {
	OSBase.setUShort(pointer + dataFrmCloseFormID, _arg);
}

public int getDataFrmCloseFormID() {
	return (OSBase.getUShort(pointer + dataFrmCloseFormID));
}

public void setDataFrmUpdateFormID(int _arg) {
	OSBase.setUShort(pointer + dataFrmUpdateFormID, _arg);
}

public int getDataFrmUpdateFormID() {
	return (OSBase.getUShort(pointer + dataFrmUpdateFormID));
}

public void setDataFrmUpdateUpdateCode(int _arg) {
	OSBase.setUShort(pointer + dataFrmUpdateUpdateCode, _arg);
}

public int getDataFrmUpdateUpdateCode() {
	return (OSBase.getUShort(pointer + dataFrmUpdateUpdateCode));
}

public void setDataFrmTitleEnterFormID(int _arg) {
	OSBase.setUShort(pointer + dataFrmTitleEnterFormID, _arg);
}

public int getDataFrmTitleEnterFormID() {
	return (OSBase.getUShort(pointer + dataFrmTitleEnterFormID));
}

public void setDataFrmTitleSelectFormID(int _arg) {
	OSBase.setUShort(pointer + dataFrmTitleSelectFormID, _arg);
}

public int getDataFrmTitleSelectFormID() {
	return (OSBase.getUShort(pointer + dataFrmTitleSelectFormID));
}

/**
 * Stores the selector's address at 8–11. The selection that follows at 12 is two bytes.
 */
public void setDataDaySelectPSelector(DaySelectorType _arg) {
	OSBase.setPointer(pointer + dataDaySelectPSelector, _arg.pointer);
}

public DaySelectorType getDataDaySelectPSelector() {
	return new DaySelectorType(OSBase.getPointer(pointer + dataDaySelectPSelector));
}

public void setDataDaySelectSelection(int _arg) {
	OSBase.setShort(pointer + dataDaySelectSelection, _arg);
}

public int getDataDaySelectSelection() {
	return (OSBase.getShort(pointer + dataDaySelectSelection));
}

/**
 * Single bytes at 14 and 15 complete this group's use of the data area.
 */
public void setDataDaySelectUseThisDate(int _arg) {
	OSBase.setUChar(pointer + dataDaySelectUseThisDate, _arg);
}

public int getDataDaySelectUseThisDate() {
	return (OSBase.getUChar(pointer + dataDaySelectUseThisDate));
}

public void setDataDaySelectReserved1(int _arg) {
	OSBase.setUChar(pointer + dataDaySelectReserved1, _arg);
}

public int getDataDaySelectReserved1() {
	return (OSBase.getUChar(pointer + dataDaySelectReserved1));
}

/**
 * The menu item ID shares offset 8 with every other two-byte ID in the data area.
 */
public void setDataMenuItemID(int _arg) {
	OSBase.setUShort(pointer + dataMenuItemID, _arg);
}

public int getDataMenuItemID() {
	return (OSBase.getUShort(pointer + dataMenuItemID));
}

public void setDataPopSelectControlID(int _arg) {
	OSBase.setUShort(pointer + dataPopSelectControlID, _arg);
}

public int getDataPopSelectControlID() {
	return (OSBase.getUShort(pointer + dataPopSelectControlID));
}

/**
 * The control address is 10–13 and the list address is 16–19, with the two-byte list ID between
 * them at 14.
 */
public void setDataPopSelectControlP(ControlType _arg) {
	OSBase.setPointer(pointer + dataPopSelectControlP, _arg.pointer);
}

public ControlType getDataPopSelectControlP() {
	return new ControlType(OSBase.getPointer(pointer + dataPopSelectControlP));
}

public void setDataPopSelectListID(int _arg) {
	OSBase.setUShort(pointer + dataPopSelectListID, _arg);
}

public int getDataPopSelectListID() {
	return (OSBase.getUShort(pointer + dataPopSelectListID));
}

public void setDataPopSelectListP(ListType _arg) {
	OSBase.setPointer(pointer + dataPopSelectListP, _arg.pointer);
}

public ListType getDataPopSelectListP() {
	return new ListType(OSBase.getPointer(pointer + dataPopSelectListP));
}

/**
 * The selection at 20 and the prior selection at 22 are the last four bytes of the 24-byte record.
 */
public void setDataPopSelectSelection(int _arg) {
	OSBase.setShort(pointer + dataPopSelectSelection, _arg);
}

public int getDataPopSelectSelection() {
	return (OSBase.getShort(pointer + dataPopSelectSelection));
}

public void setDataPopSelectPriorSelection(int _arg) {
	OSBase.setShort(pointer + dataPopSelectPriorSelection, _arg);
}

public int getDataPopSelectPriorSelection() {
	return (OSBase.getShort(pointer + dataPopSelectPriorSelection));
}

public void setDataSclEnterScrollBarID(int _arg) {
	OSBase.setUShort(pointer + dataSclEnterScrollBarID, _arg);
}

public int getDataSclEnterScrollBarID() {
	return (OSBase.getUShort(pointer + dataSclEnterScrollBarID));
}

/**
 * The scroll-bar groups all use the same ID-plus-address prefix at 8 and 10.
 */
public void setDataSclEnterPScrollBar(ScrollBarType _arg) {
	OSBase.setPointer(pointer + dataSclEnterPScrollBar, _arg.pointer);
}

public ScrollBarType getDataSclEnterPScrollBar() {
	return new ScrollBarType(OSBase.getPointer(pointer + dataSclEnterPScrollBar));
}

public void setDataSclExitScrollBarID(int _arg) {
	OSBase.setUShort(pointer + dataSclExitScrollBarID, _arg);
}

public int getDataSclExitScrollBarID() {
	return (OSBase.getUShort(pointer + dataSclExitScrollBarID));
}

public void setDataSclExitPScrollBar(ScrollBarType _arg) {
	OSBase.setPointer(pointer + dataSclExitPScrollBar, _arg.pointer);
}

public ScrollBarType getDataSclExitPScrollBar() {
	return new ScrollBarType(OSBase.getPointer(pointer + dataSclExitPScrollBar));
}

public void setDataSclExitValue(int _arg) {
	OSBase.setShort(pointer + dataSclExitValue, _arg);
}

public int getDataSclExitValue() {
	return (OSBase.getShort(pointer + dataSclExitValue));
}

public void setDataSclExitNewValue(int _arg) {
	OSBase.setShort(pointer + dataSclExitNewValue, _arg);
}

public int getDataSclExitNewValue() {
	return (OSBase.getShort(pointer + dataSclExitNewValue));
}

public void setDataSclRepeatScrollBarID(int _arg) {
	OSBase.setUShort(pointer + dataSclRepeatScrollBarID, _arg);
}

public int getDataSclRepeatScrollBarID() {
	return (OSBase.getUShort(pointer + dataSclRepeatScrollBarID));
}

public void setDataSclRepeatPScrollBar(ScrollBarType _arg) {
	OSBase.setPointer(pointer + dataSclRepeatPScrollBar, _arg.pointer);
}

public ScrollBarType getDataSclRepeatPScrollBar() {
	return new ScrollBarType(OSBase.getPointer(pointer + dataSclRepeatPScrollBar));
}

public void setDataSclRepeatValue(int _arg) {
	OSBase.setShort(pointer + dataSclRepeatValue, _arg);
}

public int getDataSclRepeatValue() {
	return (OSBase.getShort(pointer + dataSclRepeatValue));
}

public void setDataSclRepeatNewValue(int _arg) {
	OSBase.setShort(pointer + dataSclRepeatNewValue, _arg);
}

public int getDataSclRepeatNewValue() {
	return (OSBase.getShort(pointer + dataSclRepeatNewValue));
}

/**
 * Uses the signed four-byte accessors, whereas the control repeat time at offset 14 uses the
 * unsigned ones.
 */
public void setDataSclRepeatTime(int _arg) {
	OSBase.setLong(pointer + dataSclRepeatTime, _arg);
}

public int getDataSclRepeatTime() {
	return (OSBase.getLong(pointer + dataSclRepeatTime));
}

/**
 * One byte at 8. Its setter leaves the reserved byte at 9 unchanged.
 */
public void setDataMenuCmdBarOpenPreventFieldButtons(int _arg) {
	OSBase.setUChar(pointer + dataMenuCmdBarOpenPreventFieldButtons, _arg);
}

public int getDataMenuCmdBarOpenPreventFieldButtons() {
	return (OSBase.getUChar(pointer + dataMenuCmdBarOpenPreventFieldButtons));
}

public void setDataMenuCmdBarOpenReserved(int _arg) {
	OSBase.setUChar(pointer + dataMenuCmdBarOpenReserved, _arg);
}

public int getDataMenuCmdBarOpenReserved() {
	return (OSBase.getUChar(pointer + dataMenuCmdBarOpenReserved));
}

public void setDataMenuOpenMenuRscID(int _arg) {
	OSBase.setUShort(pointer + dataMenuOpenMenuRscID, _arg);
}

public int getDataMenuOpenMenuRscID() {
	return (OSBase.getUShort(pointer + dataMenuOpenMenuRscID));
}

/**
 * The cause is read and written as a signed two-byte value at 10, right after the two-byte menu
 * resource ID.
 */
public void setDataMenuOpenCause(int _arg) {
	OSBase.setShort(pointer + dataMenuOpenCause, _arg);
}

public int getDataMenuOpenCause() {
	return (OSBase.getShort(pointer + dataMenuOpenCause));
}

public void setDataGadgetEnterGadgetID(int _arg) {
	OSBase.setUShort(pointer + dataGadgetEnterGadgetID, _arg);
}

public int getDataGadgetEnterGadgetID() {
	return (OSBase.getUShort(pointer + dataGadgetEnterGadgetID));
}

/**
 * Stores the gadget's address at 10–13 after its two-byte ID. The misc group uses the same two
 * offsets.
 */
public void setDataGadgetEnterGadgetP(FormGadgetType _arg) {
	OSBase.setPointer(pointer + dataGadgetEnterGadgetP, _arg.pointer);
}

public FormGadgetType getDataGadgetEnterGadgetP() {
	return new FormGadgetType(OSBase.getPointer(pointer + dataGadgetEnterGadgetP));
}

public void setDataGadgetMiscGadgetID(int _arg) {
	OSBase.setUShort(pointer + dataGadgetMiscGadgetID, _arg);
}

public int getDataGadgetMiscGadgetID() {
	return (OSBase.getUShort(pointer + dataGadgetMiscGadgetID));
}

public void setDataGadgetMiscGadgetP(FormGadgetType _arg) {
	OSBase.setPointer(pointer + dataGadgetMiscGadgetP, _arg.pointer);
}

public FormGadgetType getDataGadgetMiscGadgetP() {
	return new FormGadgetType(OSBase.getPointer(pointer + dataGadgetMiscGadgetP));
}

public void setDataGadgetMiscSelector(int _arg) {
	OSBase.setUShort(pointer + dataGadgetMiscSelector, _arg);
}

public int getDataGadgetMiscSelector() {
	return (OSBase.getUShort(pointer + dataGadgetMiscSelector));
}

/**
 * Stores an untyped address at 16–19. Its getter returns a plain MemPtr, so the caller must choose
 * the wrapper type that fits the data it points to.
 */
public void setDataGadgetMiscDataP(MemPtr _arg) {
	OSBase.setPointer(pointer + dataGadgetMiscDataP, _arg.pointer);
}

public MemPtr getDataGadgetMiscDataP() {
	return new MemPtr(OSBase.getPointer(pointer + dataGadgetMiscDataP));
}

} // end of EventType class
