package com.ibm.oti.palmos;

/*
 * Wrappers for control, list, table, form, and category operations.
 * Each method forwards its arguments to OSBase.trap, which is inherited
 * from OSBase.
 */
public class OSPrim extends OSBase {

  /**
   * Each wrapper passes its arguments to OSBase.trap in declaration order, followed by a fixed
   * long constant that differs per method. Reordering parameters or editing the constant changes
   * what the call receives. The void wrappers discard whatever trap returns.
   */
  public static void CtlGetSliderValues (
    final int ctlP, final int minValueP, final int maxValueP, final int pageSizeP, final int valueP) {
    OSBase.trap(ctlP, minValueP, maxValueP, pageSizeP, valueP, 1464583889882L);
  }
  public static void CtlHitControl(final int controlP) {
    OSBase.trap(controlP, 4295008534L);
  }
  /**
   * Only the low 8 bits of the trap result are kept, so the value is always 0 to 255. A raw result
   * of 0x101 comes back as 1, and a negative raw result such as -1 comes back as 255.
   */
  public static int CtlHandleEvent (final int controlP, final int pEvent) {
    return 0xff & OSBase.trap(controlP, pEvent, 23622361365L);
  }
  public static int CtlValidatePointer(final int controlP) {
    return 0xff & OSBase.trap(controlP, 6442492712L);
  }
  public static int CtlNewControl (final int formPP, final int ID, final int style, 
      final int textP, final int x, final int y, final int width, final int height, final int font, 
      final int group, final int leftAnchor) {
    // The style and font values are shifted left by 8 before forwarding, so a style of 3 is sent
    // as 768. The shift happens in int arithmetic and drops the top 8 bits: 0x01000001 becomes
    // 0x100, and -1 becomes -256. The result is the full int returned by trap, with no narrowing.
    return OSBase.trap(formPP, ID, style << 8, textP, x, y, width, height, font << 8, group, leftAnchor,
        7435649246339884L);
  }
  public static int CtlNewGraphicControl (final int formPP, final int ID, final int style, 
      final int bitmapID, final int selectedBitmapID, final int x, final int y, final int width, 
      final int height, final int group, final int leftAnchor) {
    // As in CtlNewControl, only style is shifted left by 8. bitmapID and selectedBitmapID are
    // forwarded unchanged.
    return OSBase.trap(formPP, ID, style << 8, bitmapID, selectedBitmapID, x, y, width, height, group, leftAnchor,
        7506017990517673L);
  }
  public static int CtlNewSliderControl ( final int formPP, final int ID, final int style, 
      final int thumbID, final int backgroundID, final int x, final int y, final int width,
      final int height, final int minValue, final int maxValue, final int pageSize,
      final int value) {
    // This forwards thirteen values plus the constant. Only style is shifted left by 8, while
    // minValue, maxValue, pageSize and value pass through as given.
    return OSBase.trap(formPP, ID, style << 8, thumbID, backgroundID, x, y, width, height, minValue, maxValue,
        pageSize, value, 120095987199943644L);
  }

  public static void LstDrawList (final int listP) {
    OSBase.trap(listP, 4295008689L);
  }
  public static void LstEraseList (final int listP) {
    OSBase.trap(listP, 4295008690L);
  }
  public static int LstGetSelection (final int listP) {
    // The (short) cast keeps the low 16 bits and sign-extends them, so results run from -32768 to
    // 32767. A raw 0xFFFF comes back as -1, and a raw 0x10005 comes back as 5.
    return (short) OSBase.trap(listP, 6442492339L);
  }
  public static int LstGetSelectionText (final int listP, final int itemNum) {
    // Unlike the other list getters, this returns the trap result as a full int with no narrowing.
    return OSBase.trap(listP, itemNum, 25769845172L);
  }
  public static int LstHandleEvent (final int listP, final int eventP) {
    return 0xff & OSBase.trap(listP, eventP, 23622361525L);
  }
  public static void LstSetHeight (final int listP, final int visibleItems) {
    OSBase.trap(listP, visibleItems, 25769845174L);
  }
  public static void LstSetPosition (final int listP, final int x, final int y) {
    OSBase.trap(listP, x, y, 111669191100L);
  }
  public static void LstSetSelection (final int listP, final int itemNum) {
    OSBase.trap(listP, itemNum, 25769845175L);
  }
  public static void LstSetListChoices (final int listP, final int itemsText, 
      final int numItems) {
    OSBase.trap(listP, itemsText, numItems, 94489321912L);
  }
  public static void LstSetDrawFunction (final int listP, final int func) {
    OSBase.trap(listP, func, 21474877872L);
  }
  public static void LstSetTopItem (final int listP, final int itemNum) {
    OSBase.trap(listP, itemNum, 25769845429L);
  }
  public static void LstMakeItemVisible (final int listP, final int itemNum) {
    OSBase.trap(listP, itemNum, 25769845177L);
  }
  public static int LstGetNumberOfItems (final int listP) {
    return (short) OSBase.trap(listP, 6442492346L);
  }
  public static int LstPopupList (final int listP) {
    return (short) OSBase.trap(listP, 6442492347L);
  }
  public static int LstScrollList (final int listP, final int direction, final int itemCount) {
    // direction is shifted left by 8 before forwarding (direction 1 is sent as 256), but itemCount
    // is not. The result is masked to 0..255.
    return 0xff & OSBase.trap(listP, direction << 8, itemCount, 113816675067L);
  }
  public static int LstGetVisibleItems (final int listP) {
    return (short) OSBase.trap(listP, 6442492671L);
  }
  public static int LstNewList (final int formPP, final int id, final int x, final int y, 
      final int width, final int height, final int font, final int visibleItems, 
      final int triggerId) {
    // The (char) cast keeps the low 16 bits without sign extension, so results run from 0 to
    // 65535. A raw 0xFFFF comes back as 65535, not -1. This differs from CtlNewControl, which
    // returns the whole int. font is shifted left by 8.
    return (char) OSBase.trap(formPP, id, x, y, width, height, font << 8, visibleItems, triggerId, 469124245398318L);
  }

  public static void SclGetScrollBar (final int bar, int valueP, int minP, int maxP, int pageSizeP) {
    OSBase.trap(bar, valueP, minP, maxP, pageSizeP, 1464583889639L);
  }
  public static void SclSetScrollBar (final int bar, int value, int min, int max, int pageSize) {
    OSBase.trap(bar, value, min, max, pageSize, 1829656109750L);
  }
  public static void SclDrawScrollBar (final int bar) {
    OSBase.trap(bar, 4295008951L);
  }
  public static int SclHandleEvent (final int bar, final int event) {
    return 0xff & OSBase.trap(bar, event, 23622361784L);
  }

  public static void TblDrawTable (final int tableP) {
    OSBase.trap(tableP, 4295008714L);
  }
  public static void TblRedrawTable (final int tableP) {
    OSBase.trap(tableP, 4295008741L);
  }
  public static void TblEraseTable (final int tableP) {
    OSBase.trap(tableP, 4295008715L);
  }
  public static int TblHandleEvent (final int tableP, final int event) {
    return 0xff & OSBase.trap(tableP, event, 23622361548L);
  }
  public static void TblGetItemBounds (final int tableP, final int row, final int column, final int rP) {
    OSBase.trap(tableP, row, column, rP, 450971607501L);
  }
  public static void TblSelectItem (final int tableP, final int row, final int column) {
    OSBase.trap(tableP, row, column, 111669191118L);
  }
  public static int TblGetItemInt (final int tableP, final int row, final int column) {
    // This getter sign-extends 16 bits, while TblGetRowID below treats them as unsigned. For a raw
    // 0x8000, this method returns -32768 and TblGetRowID returns 32768.
    return (short) OSBase.trap(tableP, row, column, 113816674767L);
  }
  public static void TblSetItemInt (final int tableP, final int row, final int column, final int value) {
    OSBase.trap(tableP, row, column, value, 455266574800L);
  }
  public static void TblSetItemPtr (final int tableP, final int row, final int column, final int value) {
    OSBase.trap(tableP, row, column, value, 450971607534L);
  }
  public static void TblSetItemStyle (final int tableP, final int row, final int column, final int type) {
    // type is shifted left by 8, so 2 is sent as 512. value in TblSetItemInt and TblSetItemPtr is
    // not shifted.
    OSBase.trap(tableP, row, column, type << 8, 455266574801L);
  }
  public static void TblUnhighlightSelection (final int tableP) {
    OSBase.trap(tableP, 4295008722L);
  }
  public static int TblRowUsable (final int tableP, final int row) {
    return 0xff & OSBase.trap(tableP, row, 27917328870L);
  }
  public static void TblSetRowUsable (final int tableP, final int row, final int usable) {
    OSBase.trap(tableP, row, usable, 115964158419L);
  }
  public static int TblGetLastUsableRow (final int tableP) {
    return (short) OSBase.trap(tableP, 6442492400L);
  }
  public static void TblSetColumnUsable (final int tableP, final int column, final int usable) {
    OSBase.trap(tableP, column, usable, 115964158442L);
  }
  public static void TblSetRowSelectable (final int tableP, final int row, final int selectable) {
    OSBase.trap(tableP, row, selectable, 115964158422L);
  }
  public static int TblRowSelectable (final int tableP, final int row) {
    return 0xff & OSBase.trap(tableP, row, 27917328855L);
  }
  public static int TblGetNumberOfRows (final int tableP) {
    return (short) OSBase.trap(tableP, 6442492372L);
  }
  public static void TblSetCustomDrawProcedure (final int tableP, final int column, final int drawCallback) {
    OSBase.trap(tableP, column, drawCallback, 107374223829L);
  }
  public static void TblSetLoadDataProcedure (final int tableP, final int column, final int loadDataCallback) {
    OSBase.trap(tableP, column, loadDataCallback, 107374223832L);
  }
  public static void TblSetSaveDataProcedure (final int tableP, final int column, final int saveDataCallback) {
    OSBase.trap(tableP, column, saveDataCallback, 107374223833L);
  }
  public static void TblGetBounds (final int tableP, final int rP) {
    OSBase.trap(tableP, rP, 21474877914L);
  }
  public static void TblSetBounds (final int tableP, final int rp) {
    OSBase.trap(tableP, rp, 21474878188L);
  }
  public static int TblGetRowHeight (final int tableP, final int row) {
    return (short) OSBase.trap(tableP, row, 27917328875L);
  }
  public static void TblSetRowHeight (final int tableP, final int row, final int height) {
    OSBase.trap(tableP, row, height, 111669191131L);
  }
  public static int TblGetColumnWidth (final int tableP, final int column) {
    return (short) OSBase.trap(tableP, column, 27917328860L);
  }
  public static void TblSetColumnWidth (final int tableP, final int column, final int width) {
    OSBase.trap(tableP, column, width, 111669191148L);
  }
  public static int TblGetColumnSpacing (final int tableP, final int column) {
    return (short) OSBase.trap(tableP, column, 27917328881L);
  }
  public static void TblSetColumnSpacing (final int tableP, final int column, final int spacing) {
    OSBase.trap(tableP, column, spacing, 111669191157L);
  }
  public static int TblFindRowID (final int tableP, final int id, final int rowP) {
    return 0xff & OSBase.trap(tableP, id, rowP, 109521707503L);
  }
  public static int TblFindRowData (final int tableP, final int data, final int rowP) {
    return 0xff & OSBase.trap(tableP, data, rowP, 92341838322L);
  }
  public static int TblGetRowID (final int tableP, final int row) {
    // The (char) cast makes the result unsigned, from 0 to 65535. TblSetRowID forwards id
    // unchanged, so an id above 65535 will not read back the same through this method.
    return (char) OSBase.trap(tableP, row, 27917328861L);
  }
  public static void TblSetRowID (final int tableP, final int row, final int id) {
    OSBase.trap(tableP, row, id, 111669191134L);
  }
  public static int TblGetRowData (final int tableP, final int row) {
    // The whole int from trap is returned, with no mask or cast. The same applies to TblGetItemPtr
    // and TblGetCurrentField.
    return OSBase.trap(tableP, row, 27917328883L);
  }
  public static void TblSetRowData (final int tableP, final int row, final int data) {
    OSBase.trap(tableP, row, data, 107374223860L);
  }
  public static int TblRowInvalid (final int tableP, final int row) {
    return 0xff & OSBase.trap(tableP, row, 27917328868L);
  }
  public static void TblMarkRowInvalid (final int tableP, final int row) {
    OSBase.trap(tableP, row, 25769845215L);
  }
  public static void TblMarkTableInvalid (final int tableP) {
    OSBase.trap(tableP, 4295008736L);
  }
  /**
   * rowP and columnP are forwarded as plain ints. The returned value is masked to 0..255.
   */
  public static int TblGetSelection (final int tableP, final int rowP, final int columnP) {
    return 0xff & OSBase.trap(tableP, rowP, columnP, 92341838305L);
  }
  public static void TblInsertRow (final int tableP, final int row) {
    OSBase.trap(tableP, row, 25769845218L);
  }
  public static void TblRemoveRow (final int tableP, final int row) {
    OSBase.trap(tableP, row, 25769845219L);
  }
  public static void TblReleaseFocus (final int tableP) {
    OSBase.trap(tableP, 4295008743L);
  }
  public static int TblEditing (final int tableP) {
    return 0xff & OSBase.trap(tableP, 6442492392L);
  }
  public static int TblGetCurrentField (final int tableP) {
    // This single-argument call returns the raw int, unlike the other single-argument table
    // getters, which narrow with (short) or 0xff.
    return OSBase.trap(tableP, 4295008745L);
  }
  public static void TblGrabFocus (final int tableP, final int row, final int column) {
    OSBase.trap(tableP, row, column, 111669191149L);
  }
  public static void TblSetColumnEditIndicator (final int tableP, final int column, final int editIndicator) {
    OSBase.trap(tableP, column, editIndicator, 115964158680L);
  }
  public static void TblSetRowStaticHeight (final int tableP, final int row, final int staticHeight) {
    OSBase.trap(tableP, row, staticHeight, 115964158693L);
  }
  public static void TblHasScrollBar (final int tableP, final int hasScrollBar) {
    OSBase.trap(tableP, hasScrollBar, 30064812774L);
  }
  public static int TblGetItemFont (final int tableP, final int row, final int column) {
    return 0xff & OSBase.trap(tableP, row, column, 113816675102L);
  }
  public static void TblSetItemFont (final int tableP, final int row, final int column, final int fontID) {
    // fontID is shifted left by 8 before forwarding, matching the font arguments of CtlNewControl
    // and LstNewList. TblGetItemFont returns an unshifted value masked to 0..255.
    OSBase.trap(tableP, row, column, fontID << 8, 455266575135L);
  }
  public static int TblGetItemPtr (final int tableP, final int row, final int column) {
    return OSBase.trap(tableP, row, column, 111669191594L);
  }
  public static int TblRowMasked (final int tableP, final int row) {
    return 0xff & OSBase.trap(tableP, row, 27917329362L);
  }
  public static void TblSetRowMasked (final int tableP, final int row, final int masked) {
    OSBase.trap(tableP, row, masked, 115964158929L);
  }
  public static void TblSetColumnMasked (final int tableP, final int column, final int masked) {
    OSBase.trap(tableP, column, masked, 115964158928L);
  }

  public static int FrmInitForm (final int rscID) {
    // The full int from trap is returned unnarrowed. FrmGetFormPtr, FrmGetActiveForm,
    // FrmGetFirstForm and FrmGetWindowHandle do the same.
    return OSBase.trap(rscID, 8589975919L);
  }
  public static void FrmDeleteForm (final int formP) {
    OSBase.trap(formP, 4295008624L);
  }
  public static void FrmDrawForm (final int formP) {
    OSBase.trap(formP, 4295008625L);
  }
  public static void FrmEraseForm (final int formP) {
    OSBase.trap(formP, 4295008626L);
  }
  public static int FrmGetActiveForm () {
    // This passes no arguments, only the constant. FrmGetFirstForm, FrmCloseAllForms and
    // FrmSaveAllForms follow the same pattern.
    return OSBase.trap(41331L);
  }
  public static void FrmSetActiveForm (final int formP) {
    OSBase.trap(formP, 4295008628L);
  }
  public static int FrmGetActiveFormID () {
    // The result is narrowed to an unsigned 16-bit value, from 0 to 65535. FrmGetFormId,
    // FrmGetFocus and the object index and ID getters narrow the same way.
    return (char) OSBase.trap(2147524981L);
  }
  public static int FrmGetUserModifiedState (final int formP) {
    return 0xff & OSBase.trap(formP, 6442492278L);
  }
  public static void FrmSetNotUserModified (final int formP) {
    OSBase.trap(formP, 4295008631L);
  }
  public static int FrmGetFocus (final int formP) {
    return (char) OSBase.trap(formP, 6442492280L);
  }
  public static void FrmSetFocus (final int formP, final int fieldIndex) {
    OSBase.trap(formP, fieldIndex, 25769845113L);
  }
  public static int FrmHandleEvent (final int formP, final int eventP) {
    return 0xff & OSBase.trap(formP, eventP, 23622361466L);
  }
  public static void FrmGetFormBounds (final int formP, final int rP) {
    OSBase.trap(formP, rP, 21474877819L);
  }
  public static int FrmGetWindowHandle (final int formP) {
    return OSBase.trap(formP, 4295008636L);
  }
  public static int FrmGetFormId (final int formP) {
    return (char) OSBase.trap(formP, 6442492285L);
  }
  public static int FrmGetFormPtr (final int formId) {
    return OSBase.trap(formId, 8589975934L);
  }
  public static int FrmGetFirstForm () {
    return OSBase.trap(41367L);
  }
  public static int FrmGetNumberOfObjects (final int formP) {
    return (char) OSBase.trap(formP, 6442492287L);
  }
  public static int FrmGetObjectIndex (final int formP, final int objID) {
    return (char) OSBase.trap(formP, objID, 27917328768L);
  }
  public static int FrmGetObjectId (final int formP, final int objIndex) {
    return (char) OSBase.trap(formP, objIndex, 27917328769L);
  }
  public static int FrmGetObjectType (final int formP, final int objIndex) {
    // The object type is masked to 0..255, whereas the index and ID getters above keep 16 unsigned
    // bits.
    return 0xff & OSBase.trap(formP, objIndex, 27917328770L);
  }
  public static int FrmGetObjectPtr (final int formP, final int objIndex) {
    return OSBase.trap(formP, objIndex, 25769845123L);
  }
  public static void FrmGetObjectBounds (final int formP, final int objIndex, final int rP) {
    OSBase.trap(formP, objIndex, rP, 107374223769L);
  }
  public static void FrmHideObject (final int formP, final int objIndex) {
    OSBase.trap(formP, objIndex, 25769845124L);
  }
  public static void FrmShowObject (final int formP, final int objIndex) {
    OSBase.trap(formP, objIndex, 25769845125L);
  }
  public static void FrmGetObjectPosition (final int formP, final int objIndex, final int x, final int y) {
    OSBase.trap(formP, objIndex, x, y, 433791738246L);
  }
  public static void FrmSetObjectPosition (final int formP, final int objIndex, final int x, final int y) {
    OSBase.trap(formP, objIndex, x, y, 455266574727L);
  }
  public static void FrmSetObjectBounds (final int formP, final int objIndex, final int bounds) {
    OSBase.trap(formP, objIndex, bounds, 107374224131L);
  }
  public static int FrmGetControlValue (final int formP, final int controlID) {
    // The control value is sign-extended from 16 bits, so a raw 0xFFFE reads as -2.
    // FrmSetControlValue forwards newValue unchanged.
    return (short) OSBase.trap(formP, controlID, 27917328776L);
  }
  public static void FrmSetControlValue (final int formP, final int controlID, final int newValue) {
    OSBase.trap(formP, controlID, newValue, 111669191049L);
  }
  public static int FrmGetControlGroupSelection (final int formP, final int groupNum) {
    // The result is unsigned 16-bit. FrmSetControlGroupSelection forwards controlID unchanged,
    // with no shift.
    return (char) OSBase.trap(formP, groupNum, 32212296074L);
  }
  public static void FrmSetControlGroupSelection (final int formP, final int groupNum, final int controlID) {
    OSBase.trap(formP, groupNum, controlID, 128849060235L);
  }
  public static void FrmCopyLabel (final int formP, final int labelID, final int newLabel) {
    OSBase.trap(formP, labelID, newLabel, 107374223756L);
  }
  public static int FrmGetLabel (final int formP, final int labelID) {
    return OSBase.trap(formP, labelID, 25769845134L);
  }
  public static void FrmSetCategoryLabel (final int formP, final int objIndex, final int newLabel) {
    OSBase.trap(formP, objIndex, newLabel, 107374223759L);
  }
  public static int FrmGetTitle (final int formP) {
    return OSBase.trap(formP, 4295008656L);
  }
  public static void FrmSetTitle (final int formP, final int newTitle) {
    OSBase.trap(formP, newTitle, 21474877841L);
  }
  public static void FrmCopyTitle (final int formP, final int newTitle) {
    OSBase.trap(formP, newTitle, 21474877850L);
  }
  public static int FrmGetGadgetData (final int formP, final int objIndex) {
    return OSBase.trap(formP, objIndex, 25769845155L);
  }
  public static void FrmSetGadgetData (final int formP, final int objIndex, final int data) {
    OSBase.trap(formP, objIndex, data, 107374223780L);
  }
  public static void FrmSetGadgetHandler (final int formP, final int objIndex, final int attrP) {
    OSBase.trap(formP, objIndex, attrP, 107374224344L);
  }
  public static int FrmDoDialog (final int formP) {
    // The dialog and alert results are unsigned 16-bit, from 0 to 65535. FrmCustomAlert forwards
    // s1, s2 and s3 unchanged.
    return (char) OSBase.trap(formP, 6442492307L);
  }
  public static int FrmAlert (final int alertId) {
    return (char) OSBase.trap(alertId, 10737459602L);
  }
  public static int FrmCustomAlert (final int alertId, final int s1, final int s2, final int s3) {
    return (char) OSBase.trap(alertId, s1, s2, s3, 642097652116L);
  }
  public static void FrmHelp (final int helpMsgId) {
    OSBase.trap(helpMsgId, 8589975957L);
  }
  public static void FrmUpdateScrollers (final int formP, final int upIndex, final int downIndex, 
      final int scrollableUp, final int scrollableDown) {
    OSBase.trap(formP, upIndex, downIndex, scrollableUp, scrollableDown, 1851130945942L);
  }
  public static int FrmVisible (final int formP) {
    return 0xff & OSBase.trap(formP, 6442492312L);
  }
  public static void FrmSetEventHandler (final int formP, final int handler) {
    OSBase.trap(formP, handler, 21474877855L);
  }
  public static int FrmDispatchEvent (final int eventP) {
    return 0xff & OSBase.trap(eventP, 6442492320L);
  }
  public static void FrmPopupForm (final int formId) {
    OSBase.trap(formId, 8589975964L);
  }
  public static void FrmGotoForm (final int formId) {
    OSBase.trap(formId, 8589975963L);
  }
  public static void FrmUpdateForm (final int formId, final int updateCode) {
    OSBase.trap(formId, updateCode, 42949714333L);
  }
  public static void FrmReturnToForm (final int formId) {
    OSBase.trap(formId, 8589975966L);
  }
  public static void FrmCloseAllForms  () {
    OSBase.trap(41377L);
  }
  public static void FrmSaveAllForms () {
    OSBase.trap(41378L);
  }
  public static int FrmPointInTitle(final int formP, final int x, final int y) {
    return 0xff & OSBase.trap(formP, x, y, 113816675029L);
  }
  public static void FrmSetMenu (final int formP, final int menuRscID) {
    OSBase.trap(formP, menuRscID, 25769845488L);
  }
  public static int FrmValidatePtr (final int formP) {
    return 0xff & OSBase.trap(formP, 6442492711L);
  }
  public static int FrmAddSpaceForObject (final int formPP, final int objectPP, 
      final int objectKind, final int objectSize) {
    // objectKind is shifted left by 8 (kind 4 is sent as 1024), while objectSize is not. The
    // result is unsigned 16-bit.
    return (char) OSBase.trap(formPP, objectPP, objectKind << 8, objectSize, 388694582058L);
  }
  public static int FrmRemoveObject (final int formPP, final int objIndex) {
    return (char) OSBase.trap(formPP, objIndex, 27917329221L);
  }
  public static int FrmNewForm (final int formID, final int titleStrP, final int x,
      final int y, final int width, final int height, final int modal, final int defaultButton,
      final int helpRscID, final int menuRscID) {
    // None of the ten arguments is shifted, including modal. The full int from trap is returned.
    return OSBase.trap(formID, titleStrP, x, y, width, height, modal, defaultButton, helpRscID, menuRscID,
        2721196789506859L);
  }
  public static int FrmNewLabel (final int formPP, final int ID, final int textP,
      final int x, final int y, final int font) {
    // Only font is shifted left by 8. The full int result is returned, as in FrmNewBitmap and
    // FrmNewGadget.
    return OSBase.trap(formPP, ID, textP, x, y, font << 8, 7052336341807L);
  }
  public static int FrmNewBitmap (final int formPP, final int ID, final int rscID,
      final int x, final int y) {
    return OSBase.trap(formPP, ID, rscID, x, y, 1829656109872L);
  }
  public static int FrmNewGadget (final int formPP, final int id, final int x,
      final int y, final int width, final int height) {
    return OSBase.trap(formPP, id, x, y, width, height, 7327214248753L);
  }

  public static int FrmActiveState(final int stateP, final int save) {
    // save is forwarded as given, and the result is unsigned 16-bit.
    return (char) OSBase.trap(stateP, save, 32212296507L);
  }
  public static int FrmCustomResponseAlert (final int alertId, final int s1, 
      final int s2, final int s3, final int entryStringBuf, final int entryStringBufLength,
      final int callback) {
    // The seven arguments are forwarded in order, none shifted, and the result is unsigned 16-bit.
    return (char) OSBase.trap(alertId, s1, s2, s3, entryStringBuf, entryStringBufLength, callback, 41066329842643L);
  }
  public static int FrmNewGsi (final int formPP, final int x, final int y) {
    return OSBase.trap(formPP, x, y, 111669191636L);
  }

  // Category

  public static void CategoryCreateListV10(final int db, final int lst, 
      final int currentCategory, final int showAll) {
    OSBase.trap(db, lst, currentCategory, showAll, 390842065153L);
  }
  public static void CategoryCreateList(final int db, final int listP, 
      final int currentCategory, final int showAll, final int showUneditables,
      final int numUneditableCategories, final int editingStrID, final int resizeList) {
    // The eight arguments are forwarded unchanged. This includes showAll, showUneditables and
    // resizeList, which are not shifted, unlike the font and style arguments elsewhere.
    OSBase.trap(db, listP, currentCategory, showAll, showUneditables, numUneditableCategories, editingStrID,
        resizeList, 101116415091395L);
  }
  public static void CategoryFreeListV10 (final int db, final int lst) {
    OSBase.trap(db, lst, 21474877698L);
  }
  public static void CategoryFreeList(final int db, final int listP, final int showAll, final int editingStrID) {
    OSBase.trap(db, listP, showAll, editingStrID, 399432000196L);
  }
  public static int CategoryFind (final int db, final int name) {
    // The result is unsigned 16-bit, from 0 to 65535.
    return (char) OSBase.trap(db, name, 23622361347L);
  }
  
}
