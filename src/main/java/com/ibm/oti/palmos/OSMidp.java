/*
 * Static wrappers that each make exactly one call to the inherited trap method and take no other
 * action. Plain int arguments are passed on as given, or shifted left by 8 for some of them.
 * Object arguments are passed as their pointer field, and every call ends with a fixed long
 * literal. The result is either discarded, narrowed to 16 or 8 bits, or wrapped in a new handle
 * object such as FormType or MemHand. The class keeps no fields, and a handle returned by one
 * method, such as the FormType from FrmNewForm, can be handed straight to others like FrmDrawForm,
 * which read its pointer field.
 */
package com.ibm.oti.palmos;

/**
 * Declares no fields or constructors of its own. The trap overloads used here, taking from one up
 * to seventeen arguments, come from the superclass chain through OSJcl.
 */
public class OSMidp extends OSJcl {
	/**
	 * The (char) cast keeps the low 16 bits of the result as an unsigned value in 0..65535, so a
	 * raw result whose low 16 bits are all set comes back as 65535 rather than -1.
	 */
	public static int BmpColortableSize(BitmapType bitmapP){
		return (char)trap(bitmapP.pointer, 6442492899L);
	}
	/**
	 * Arguments are evaluated left to right, so a null colortableP or error throws
	 * NullPointerException at its .pointer read and trap is never reached. The raw result is
	 * wrapped in a new BitmapType unconditionally, so a zero result still yields a non-null
	 * object.
	 */
	public static BitmapType BmpCreate(int width, int height, int depth, ColorTableType colortableP, Int16Ptr error) {
		return new BitmapType(trap(width, height, depth, colortableP.pointer, error.pointer, 2976412378077L));
	}

	/**
	 * This method does not clear or change bitmapP.pointer, so the same BitmapType object still
	 * holds its old value after the call returns.
	 */
	public static int BmpDelete(BitmapType bitmapP) {
		return (char)trap(bitmapP.pointer, 6442492894L);
	}

	public static void CtlDrawControl(ControlType controlP) {
		trap(controlP.pointer, 4295008525L);
	}

	public static void CtlHideControl(ControlType controlP) {
		trap(controlP.pointer, 4295008527L);
	}

	/**
	 * style and font are shifted left by 8 before the call, so style 2 is passed as 512 and font 1
	 * as 256. ID, the coordinates, group and leftAnchor go through unshifted. The shift is 32-bit
	 * int arithmetic, so bits above bit 23 of the input are lost.
	 */
	public static ControlType CtlNewControl(PtrPtr formPP, int ID, int style, CharPtr textP, int x, int y, int width, int height, int font, int group, int leftAnchor) {
		return new ControlType(trap(formPP.pointer, ID, style << 8, textP.pointer, x, y, width, height, font << 8, group, leftAnchor, 7435649246339884L));
	}

	/**
	 * usable is passed as given, with no shift and no range check. CtlSetUsable below has the same
	 * shape but a different literal.
	 */
	public static void CtlSetEnabled(ControlType controlP, int usable) {
		trap(controlP.pointer, usable, 30064812311L);
	}

	public static void CtlSetLabel(ControlType controlP, CharPtr newLabel) {
		trap(controlP.pointer, newLabel.pointer, 21474877716L);
	}

	public static void CtlSetUsable(ControlType controlP, int usable) {
		trap(controlP.pointer, usable, 30064812312L);
	}

	/**
	 * Only dateFormat is shifted by 8. months, days and years pass unchanged, and pString
	 * contributes its pointer field.
	 */
	public static void DateToAscii(int months, int days, int years, int dateFormat, CharPtr pString) {
		trap(months, days, years, dateFormat << 8, pString.pointer, 4299262304870L);
	}

	/**
	 * type and resID are passed unshifted. The returned MemHand's pointer field is what
	 * DmReleaseResource later passes back to trap.
	 */
	public static MemHand DmGetResource(int type, int resID) {
		return new MemHand(trap(type, resID, 25769844831L));
	}

	public static int DmReleaseResource(MemHand resourceH) {
		return (char)trap(resourceH.pointer, 6442492001L);
	}

	public static void EvtAddEventToQueue(EventType event) {
		trap(event.pointer, 4295008539L);
	}

	/**
	 * Masking with 0xFF keeps only the low 8 bits, giving 0..255. A raw value of 0x100 reads as 0,
	 * and 0x1FF reads as 255.
	 */
	public static int EvtEventAvail() {
		return 0xFF & (int)trap(2147525324L);
	}

	/**
	 * Takes no input, so the literal is the only argument to trap.
	 */
	public static int EvtFlushPenQueue() {
		return (char)trap(2147524901L);
	}

	public static int FldCalcFieldHeight(CharPtr chars, int maxWidth) {
		return (char)trap(chars.pointer, maxWidth, 27917328722L);
	}

	public static int FldDirty(FieldType fldP) {
		return 0xFF & (int)trap(fldP.pointer, 6442492245L);
	}

	public static void FldDrawField(FieldType fldP) {
		trap(fldP.pointer, 4295008565L);
	}

	public static int FldGetInsPtPosition(FieldType fldP) {
		return (char)trap(fldP.pointer, 6442492229L);
	}

	/**
	 * Returns nothing. startPosition and endPosition are passed as their pointer fields rather
	 * than as numbers, so both must be non-null.
	 */
	public static void FldGetSelection(FieldType fldP, Int16Ptr startPosition, Int16Ptr endPosition) {
		trap(fldP.pointer, startPosition.pointer, endPosition.pointer, 90194354490L);
	}

	public static MemHand FldGetTextHandle(FieldType fldP) {
		return new MemHand(trap(fldP.pointer, 4295008595L));
	}

	public static CharPtr FldGetTextPtr(FieldType fldP) {
		return new CharPtr(trap(fldP.pointer, 4295008569L));
	}

	public static int FldHandleEvent(FieldType fldP, EventType eventP) {
		return 0xFF & (int)trap(fldP.pointer, eventP.pointer, 23622361403L);
	}

	public static int FldInsert(FieldType fldP, CharPtr insertChars, int insertLen) {
		return 0xFF & (int)trap(fldP.pointer, insertChars.pointer, insertLen, 96636805469L);
	}

	/**
	 * This is the widest call here, with seventeen arguments including the literal. Only font and
	 * justification are shifted, so justification 1 is sent as 256. editable through numeric pass
	 * unchanged, so editable 1 stays 1.
	 */
	public static FieldType FldNewField(PtrPtr formPP, int id, int x, int y, int width, int height, int font, int maxChars, int editable, int underlined, int singleLine, int dynamicSize, int justification, int autoShift, int hasScrollBar, int numeric) {
		return new FieldType(trap(formPP.pointer, id, x, y, width, height, font << 8, maxChars, editable, underlined, singleLine, dynamicSize, justification << 8, autoShift, hasScrollBar, numeric, 7685955434888340269L));
	}

	/**
	 * direction is shifted, but the answer is masked to one byte. FldScrollField below shifts
	 * direction the same way and leaves linesToScroll unshifted.
	 */
	public static int FldScrollable(FieldType fldP, int direction) {
		return 0xFF & (int)trap(fldP.pointer, direction << 8, 27917328717L);
	}

	public static void FldScrollField(FieldType fldP, int linesToScroll, int direction) {
		trap(fldP.pointer, linesToScroll, direction << 8, 111669190988L);
	}

	public static void FldSetInsPtPosition(FieldType fldP, int pos) {
		trap(fldP.pointer, pos, 25769845062L);
	}

	public static void FldSetMaxChars(FieldType fldP, int maxChars) {
		trap(fldP.pointer, maxChars, 25769845083L);
	}

	public static void FldSetSelection(FieldType fldP, int startPosition, int endPosition) {
		trap(fldP.pointer, startPosition, endPosition, 111669190978L);
	}

	public static void FldSetTextHandle(FieldType fldP, MemHand textHandle) {
		trap(fldP.pointer, textHandle.pointer, 21474877784L);
	}

	public static void FldSetUsable(FieldType fldP, int usable) {
		trap(fldP.pointer, usable, 30064812380L);
	}

	/**
	 * The (short) cast gives a signed 16-bit result in -32768..32767, so low bits 0xFFFF read as
	 * -1, where the (char) methods would return 65535.
	 */
	public static int FntBaseLine() {
		return (short)trap(2147524966L);
	}

	public static int FntCharWidth(int ch) {
		return (short)trap(ch, 15032426858L);
	}

	public static int FntGetFont() {
		return 0xFF & (int)trap(2147524963L);
	}

	/**
	 * The argument is shifted on the way in (font 2 becomes 512) and the result is masked to its
	 * low byte. A value returned here can therefore be passed straight back to FntSetFont, which
	 * applies the shift itself.
	 */
	public static int FntSetFont(int font) {
		return 0xFF & (int)trap(font << 8, 10737459556L);
	}

	public static int FntWordWrap(CharPtr chars, int maxWidth) {
		return (char)trap(chars.pointer, maxWidth, 27917329113L);
	}

	/**
	 * objectKind is shifted by 8. formPP and objectPP are both passed as pointer fields, and
	 * objectSize is passed unshifted.
	 */
	public static int FrmAddSpaceForObject(PtrPtr formPP, PtrPtr objectPP, int objectKind, int objectSize) {
		return (char)trap(formPP.pointer, objectPP.pointer, objectKind << 8, objectSize, 388694582058L);
	}

	public static void FrmDeleteForm(FormType formP) {
		trap(formP.pointer, 4295008624L);
	}

	public static int FrmDispatchEvent(EventType eventP) {
		return 0xFF & (int)trap(eventP.pointer, 6442492320L);
	}

	public static void FrmDrawForm(FormType formP) {
		trap(formP.pointer, 4295008625L);
	}

	public static void FrmEraseForm(FormType formP) {
		trap(formP.pointer, 4295008626L);
	}

	/**
	 * Takes no arguments and passes only a hexadecimal literal. The result is wrapped in a new
	 * FormType as returned.
	 */
	public static FormType FrmGetActiveForm() {
		return new FormType(trap(0x0A173L));
	}

	public static int FrmGetActiveFormID() {
		return (char)trap(2147524981L);
	}

	public static FormType FrmGetFormPtr(int formId) {
		return new FormType(trap(formId, 8589975934L));
	}

	public static int FrmGetObjectIndex(FormType formP, int objID) {
		return (char)trap(formP.pointer, objID, 27917328768L);
	}

	public static MemPtr FrmGetObjectPtr(FormType formP, int objIndex) {
		return new MemPtr(trap(formP.pointer, objIndex, 25769845123L));
	}

	public static CharPtr FrmGetTitle(FormType formP) {
		return new CharPtr(trap(formP.pointer, 4295008656L));
	}

	public static WindowType FrmGetWindowHandle(FormType formP) {
		return new WindowType(trap(formP.pointer, 4295008636L));
	}

	public static int FrmHandleEvent(FormType formP, EventType eventP) {
		return 0xFF & (int)trap(formP.pointer, eventP.pointer, 23622361466L);
	}

	public static void FrmHideObject(FormType formP, int objIndex) {
		trap(formP.pointer, objIndex, 25769845124L);
	}

	/**
	 * None of the ints are shifted here. titleStrP is the only object argument, so it alone can
	 * cause a NullPointerException before trap runs.
	 */
	public static FormType FrmNewForm(int formID, CharPtr titleStrP, int x, int y, int width, int height, int modal, int defaultButton, int helpRscID, int menuRscID) {
		return new FormType(trap(formID, titleStrP.pointer, x, y, width, height, modal, defaultButton, helpRscID, menuRscID, 2721196789506859L));
	}

	public static FormGadgetType FrmNewGadget(PtrPtr formPP, int id, int x, int y, int width, int height) {
		return new FormGadgetType(trap(formPP.pointer, id, x, y, width, height, 7327214248753L));
	}

	public static FormLabelType FrmNewLabel(PtrPtr formPP, int ID, CharPtr textP, int x, int y, int font) {
		return new FormLabelType(trap(formPP.pointer, ID, textP.pointer, x, y, font << 8, 7052336341807L));
	}

	public static void FrmSetActiveForm(FormType formP) {
		trap(formP.pointer, 4295008628L);
	}

	public static void FrmSetEventHandler(FormType formP, Callback handler) {
		trap(formP.pointer, handler.pointer, 21474877855L);
	}

	public static void FrmSetFocus(FormType formP, int fieldIndex) {
		trap(formP.pointer, fieldIndex, 25769845113L);
	}

	public static void FrmSetGadgetHandler(FormType formP, int objIndex, Callback attrP) {
		trap(formP.pointer, objIndex, attrP.pointer, 107374224344L);
	}

	public static void FrmSetObjectBounds(FormType formP, int objIndex, RectangleType bounds) {
		trap(formP.pointer, objIndex, bounds.pointer, 107374224131L);
	}

	public static void FrmSetTitle(FormType formP, CharPtr newTitle) {
		trap(formP.pointer, newTitle.pointer, 21474877841L);
	}

	public static void FrmShowObject(FormType formP, int objIndex) {
		trap(formP.pointer, objIndex, 25769845125L);
	}

	/**
	 * Signed 16-bit narrowing keeps negative results, so a raw 0xFFFF comes back as -1.
	 */
	public static int LstGetSelection(ListType listP) {
		return (short)trap(listP.pointer, 6442492339L);
	}

	/**
	 * Unlike the other New methods, this returns the unsigned 16-bit result as an int rather than
	 * wrapping it in a handle object such as ListType. font is the only shifted argument.
	 */
	public static int LstNewList(PtrPtr formPP, int id, int x, int y, int width, int height, int font, int visibleItems, int triggerId) {
		return (char)trap(formPP.pointer, id, x, y, width, height, font << 8, visibleItems, triggerId, 469124245398318L);
	}

	public static void LstSetListChoices(ListType listP, PtrPtr itemsText, int numItems) {
		trap(listP.pointer, itemsText.pointer, numItems, 94489321912L);
	}

	public static void LstSetSelection(ListType listP, int itemNum) {
		trap(listP.pointer, itemNum, 25769845175L);
	}

	public static MemHand MemHandleNew(int size) {
		return new MemHand(trap(size, 4295008286L));
	}

	public static int MemMove(MemPtr dstP, MemPtr sP, int numBytes) {
		return (char)trap(dstP.pointer, sP.pointer, numBytes, 92341837862L);
	}

	public static void MenuDispose(MenuBarType menuP) {
		trap(menuP.pointer, 4295008702L);
	}

	/**
	 * menuP, event and error are all passed as pointer fields, and the result is narrowed to one
	 * byte.
	 */
	public static int MenuHandleEvent(MenuBarType menuP, EventType event, Int16Ptr error) {
		return 0xFF & (int)trap(menuP.pointer, event.pointer, error.pointer, 92341838271L);
	}

	public static MenuBarType MenuSetActiveMenu(MenuBarType menuP) {
		return new MenuBarType(trap(menuP.pointer, 4295008707L));
	}

	/**
	 * The result is signed 16-bit. creator, id and saved pass unshifted, while prefs and prefsSize
	 * pass their pointer fields.
	 */
	public static int PrefGetAppPreferences(int creator, int id, MemPtr prefs, Int16Ptr prefsSize, int saved) {
		return (short)trap(creator, id, prefs.pointer, prefsSize.pointer, saved, 1750199214803L);
	}

	public static void RctSetRectangle(RectangleType rP, int left, int top, int width, int height) {
		trap(rP.pointer, left, top, width, height, 1829656109508L);
	}

	/**
	 * selectDayBy is shifted by 8. month, day, year and title are passed as pointers, and the
	 * answer is masked to 0..255.
	 */
	public static int SelectDay(int selectDayBy, Int16Ptr month, Int16Ptr day, Int16Ptr year, CharPtr title) {
		return 0xFF & (int)trap(selectDayBy << 8, month.pointer, day.pointer, year.pointer, title.pointer, 2566243001040L);
	}

	public static int SelectOneTime(Int16Ptr hour, Int16Ptr minute, CharPtr titleP) {
		return 0xFF & (int)trap(hour.pointer, minute.pointer, titleP.pointer, 92341838671L);
	}

	/**
	 * beepID is shifted, so beepID 1 is sent as 256. The result of trap is discarded.
	 */
	public static void SndPlaySystemSound(int beepID) {
		trap(beepID << 8, 8589976116L);
	}

	public static CharPtr StrChr(CharPtr str, int chr) {
		return new CharPtr(trap(str.pointer, chr, 25769844940L));
	}

	public static int SysFatalAlert(CharPtr msg) {
		return (char)trap(msg.pointer, 6442492077L);
	}

	/**
	 * cardNo, dbID and cmd all pass unshifted as full ints. cmdPBP must be non-null because its
	 * pointer field is read.
	 */
	public static int SysUIAppSwitch(int cardNo, int dbID, int cmd, MemPtr cmdPBP) {
		return (char)trap(cardNo, dbID, cmd, cmdPBP.pointer, 659277521063L);
	}

	public static void TblDrawTable(TableType tableP) {
		trap(tableP.pointer, 4295008714L);
	}

	public static int TblGetColumnWidth(TableType tableP, int column) {
		return (short)trap(tableP.pointer, column, 27917328860L);
	}

	public static FieldType TblGetCurrentField(TableType tableP) {
		return new FieldType(trap(tableP.pointer, 4295008745L));
	}

	public static void TblGetItemBounds(TableType tableP, int row, int column, RectangleType rP) {
		trap(tableP.pointer, row, column, rP.pointer, 450971607501L);
	}

	public static int TblGetItemFont(TableType tableP, int row, int column) {
		return 0xFF & (int)trap(tableP.pointer, row, column, 113816675102L);
	}

	/**
	 * The (short) cast means a raw result of 40000 is returned as -25536, even though
	 * TblSetItemInt passes its value as a full int.
	 */
	public static int TblGetItemInt(TableType tableP, int row, int column) {
		return (short)trap(tableP.pointer, row, column, 113816674767L);
	}

	public static MemPtr TblGetItemPtr(TableType tableP, int row, int column) {
		return new MemPtr(trap(tableP.pointer, row, column, 111669191594L));
	}

	public static int TblGetLastUsableRow(TableType tableP) {
		return (short)trap(tableP.pointer, 6442492400L);
	}

	public static int TblGetRowHeight(TableType tableP, int row) {
		return (short)trap(tableP.pointer, row, 27917328875L);
	}

	/**
	 * rowP and columnP are passed as pointers. The only return value is the low byte of trap's
	 * result.
	 */
	public static int TblGetSelection(TableType tableP, Int16Ptr rowP, Int16Ptr columnP) {
		return 0xFF & (int)trap(tableP.pointer, rowP.pointer, columnP.pointer, 92341838305L);
	}

	public static void TblHasScrollBar(TableType tableP, int hasScrollBar) {
		trap(tableP.pointer, hasScrollBar, 30064812774L);
	}

	public static void TblInsertRow(TableType tableP, int row) {
		trap(tableP.pointer, row, 25769845218L);
	}

	public static void TblMarkRowInvalid(TableType tableP, int row) {
		trap(tableP.pointer, row, 25769845215L);
	}

	public static void TblRedrawTable(TableType tableP) {
		trap(tableP.pointer, 4295008741L);
	}

	public static void TblRemoveRow(TableType tableP, int row) {
		trap(tableP.pointer, row, 25769845219L);
	}

	public static int TblRowUsable(TableType tableP, int row) {
		return 0xFF & (int)trap(tableP.pointer, row, 27917328870L);
	}

	public static void TblSelectItem(TableType tableP, int row, int column) {
		trap(tableP.pointer, row, column, 111669191118L);
	}

	public static void TblSetBounds(TableType tableP, RectangleType rP) {
		trap(tableP.pointer, rP.pointer, 21474878188L);
	}

	public static void TblSetColumnEditIndicator(TableType tableP, int column, int editIndicator) {
		trap(tableP.pointer, column, editIndicator, 115964158680L);
	}

	public static void TblSetColumnSpacing(TableType tableP, int column, int spacing) {
		trap(tableP.pointer, column, spacing, 111669191157L);
	}

	public static void TblSetColumnUsable(TableType tableP, int column, int usable) {
		trap(tableP.pointer, column, usable, 115964158442L);
	}

	public static void TblSetColumnWidth(TableType tableP, int column, int width) {
		trap(tableP.pointer, column, width, 111669191148L);
	}

	public static void TblSetCustomDrawProcedure(TableType tableP, int column, Callback drawCallback) {
		trap(tableP.pointer, column, drawCallback.pointer, 107374223829L);
	}

	/**
	 * fontID is shifted by 8, and so is type in TblSetItemStyle. value in TblSetItemInt and the
	 * row and column indexes pass unchanged.
	 */
	public static void TblSetItemFont(TableType tableP, int row, int column, int fontID) {
		trap(tableP.pointer, row, column, fontID << 8, 455266575135L);
	}

	public static void TblSetItemInt(TableType tableP, int row, int column, int value) {
		trap(tableP.pointer, row, column, value, 455266574800L);
	}

	public static void TblSetItemPtr(TableType tableP, int row, int column, MemPtr value) {
		trap(tableP.pointer, row, column, value.pointer, 450971607534L);
	}

	public static void TblSetItemStyle(TableType tableP, int row, int column, int type) {
		trap(tableP.pointer, row, column, type << 8, 455266574801L);
	}

	public static void TblSetLoadDataProcedure(TableType tableP, int column, Callback loadDataCallback) {
		trap(tableP.pointer, column, loadDataCallback.pointer, 107374223832L);
	}

	public static void TblSetRowHeight(TableType tableP, int row, int height) {
		trap(tableP.pointer, row, height, 111669191131L);
	}

	public static void TblSetRowSelectable(TableType tableP, int row, int selectable) {
		trap(tableP.pointer, row, selectable, 115964158422L);
	}

	public static void TblSetRowStaticHeight(TableType tableP, int row, int staticHeight) {
		trap(tableP.pointer, row, staticHeight, 115964158693L);
	}

	public static void TblSetRowUsable(TableType tableP, int row, int usable) {
		trap(tableP.pointer, row, usable, 115964158419L);
	}

	public static void TblSetSaveDataProcedure(TableType tableP, int column, Callback saveDataCallback) {
		trap(tableP.pointer, column, saveDataCallback.pointer, 107374223833L);
	}

	public static void TblUnhighlightSelection(TableType tableP) {
		trap(tableP.pointer, 4295008722L);
	}

	public static void TimeToAscii(int hours, int minutes, int timeFormat, CharPtr pString) {
		trap(hours, minutes, timeFormat << 8, pString.pointer, 1069446898280L);
	}

	/**
	 * which is shifted in, and the result is the low byte, 0..255.
	 */
	public static int UIColorGetTableEntryIndex(int which) {
		return 0xFF & (int)trap(which << 8, 10737460132L);
	}

	public static void WinClipRectangle(RectangleType rP) {
		trap(rP.pointer, 4295008786L);
	}

	/**
	 * Only mode is shifted. destX and destY pass unchanged after the three pointer arguments.
	 */
	public static void WinCopyRectangle(WindowType srcWin, WindowType dstWin, RectangleType srcRect, int destX, int destY, int mode) {
		trap(srcWin.pointer, dstWin.pointer, srcRect.pointer, destX, destY, mode << 8, 5952824713737L);
	}

	/**
	 * format is shifted by 8. The result is wrapped in a new WindowType whatever its value, and
	 * error is passed as its pointer field.
	 */
	public static WindowType WinCreateOffscreenWindow(int width, int height, int format, Int16Ptr error) {
		return new WindowType(trap(width, height, format << 8, error.pointer, 725849514487L));
	}

	public static void WinDeleteWindow(WindowType winHandle, int eraseIt) {
		trap(winHandle.pointer, eraseIt, 30064812536L);
	}

	public static void WinDrawBitmap(BitmapType bitmapP, int x, int y) {
		trap(bitmapP.pointer, x, y, 111669191206L);
	}

	public static void WinDrawChar(int theChar, int x, int y) {
		trap(theChar, x, y, 180388668240L);
	}

	public static void WinDrawGrayLine(int x1, int y1, int x2, int y2) {
		trap(x1, y1, x2, y2, 730144481812L);
	}

	public static void WinDrawGrayRectangleFrame(int frame, RectangleType rP) {
		trap(frame, rP.pointer, 38654747164L);
	}

	public static void WinDrawLine(int x1, int y1, int x2, int y2) {
		trap(x1, y1, x2, y2, 730144481811L);
	}

	public static void WinDrawPixel(int x, int y) {
		trap(x, y, 42949714819L);
	}

	public static void WinDrawRectangle(RectangleType rP, int cornerDiam) {
		trap(rP.pointer, cornerDiam, 25769845272L);
	}

	public static void WinDrawRectangleFrame(int frame, RectangleType rP) {
		trap(frame, rP.pointer, 38654747163L);
	}

	public static void WinErasePixel(int x, int y) {
		trap(x, y, 42949714820L);
	}

	public static void WinEraseRectangle(RectangleType rP, int cornerDiam) {
		trap(rP.pointer, cornerDiam, 25769845273L);
	}

	public static BitmapType WinGetBitmap(WindowType winHandle) {
		return new BitmapType(trap(winHandle.pointer, 4295009186L));
	}

	/**
	 * Takes no arguments. The hexadecimal literal is passed alone, and the raw result becomes a
	 * new WindowType.
	 */
	public static WindowType WinGetDisplayWindow() {
		return new WindowType(trap(0x0A200L));
	}

	public static WindowType WinGetDrawWindow() {
		return new WindowType(trap(0x0A1FEL));
	}

	public static void WinPaintChars(CharPtr chars, int len, int x, int y) {
		trap(chars.pointer, len, x, y, 455266575231L);
	}

	/**
	 * WinPopDrawState and WinPushDrawState take no arguments, pass only a decimal literal, and
	 * discard the result.
	 */
	public static void WinPopDrawState() {
		trap(41878L);
	}

	public static void WinPushDrawState() {
		trap(41877L);
	}

	public static void WinResetClip() {
		trap(0x0A211L);
	}

	public static int WinRGBToIndex(RGBColorType rgbP) {
		return 0xFF & (int)trap(rgbP.pointer, 6442492830L);
	}

	/**
	 * operation is shifted by 8, and the four pointer arguments follow it. The result is narrowed
	 * to unsigned 16 bits.
	 */
	public static int WinScreenMode(int operation, Int32Ptr widthP, Int32Ptr heightP, Int32Ptr depthP, CharPtr enableColorP) {
		return (char)trap(operation << 8, widthP.pointer, heightP.pointer, depthP.pointer, enableColorP.pointer, 2566243001150L);
	}

	public static void WinSetClip(RectangleType rP) {
		trap(rP.pointer, 4295008784L);
	}

	/**
	 * newMode is shifted on the way in and the result is masked to a byte, the same pattern as
	 * FntSetFont.
	 */
	public static int WinSetDrawMode(int newMode) {
		return 0xFF & (int)trap(newMode << 8, 10737460119L);
	}

	public static WindowType WinSetDrawWindow(WindowType winHandle) {
		return new WindowType(trap(winHandle.pointer, 4295008765L));
	}

	/**
	 * foreColor is passed unshifted, unlike newMode above, while the result is still masked to the
	 * low byte. WinSetTextColor follows the same pattern.
	 */
	public static int WinSetForeColor(int foreColor) {
		return 0xFF & (int)trap(foreColor, 15032427416L);
	}

	public static int WinSetTextColor(int textColor) {
		return 0xFF & (int)trap(textColor, 15032427418L);
	}

	/**
	 * A null winHandle throws NullPointerException instead of producing a result. Otherwise the
	 * low byte of trap's result is returned as 0..255.
	 */
	public static int WinValidateHandle(WindowType winHandle) {
		return 0xFF & (int)trap(winHandle.pointer, 6442492710L);
	}

}
