package com.ibm.oti.palmos;

/**
 * Static wrappers that call the OS trap dispatcher for categories, clipboard,
 * day and find, menus, dialogs, serial, network and related services.
 */
public class OSPrim extends OSBase {

  public static void CategoryGetName(
    int db, 
    int index, 
    int name)
  {
    OSBase.trap(db, index, name, 107374223620L);
  }

  public static int CategoryEditV10(int db, 
    int category)
  {
    // The 0xff mask keeps only the low 8 bits, so the result is always 0..255. A trap result of -1
    // or 0x1FF both come back as 255.
    return 0xff & OSBase.trap(db, category, 23622361349L);
  }

  public static int CategoryEditV20(int db, 
    int category, 
    int titleStrID)
  {
    // Same 8-bit masking as CategoryEditV10; titleStrID is passed through unshifted.
    return 0xff & OSBase.trap(db, category, titleStrID, 92341838533L);
  }

  public static int CategoryEdit(int db, 
    int category, int titleStrID,     int numUneditableCategories)
  {
    // Result masked to 0..255 like the other CategoryEdit variants.
    return 0xff & OSBase.trap(db, category, titleStrID, numUneditableCategories, 375809680162L);
  }

  public static int CategorySelectV10(int db, 
    int frm, 
    int ctlID, 
    int lstID, 
    int title,    int categoryP,  int categoryName)
  {
    // Seven arguments plus the trailing constant; argument order must match the parameter list
    // exactly, since every value is a plain int and a swap would not be caught at compile time.
    return 0xff & OSBase.trap(db, frm, ctlID, lstID, title, categoryP, categoryName, 24968792416518L);
  }

  public static int CategorySelect(int db, 
    int frm, int ctlID, int lstID, int title,     int categoryP,  int categoryName, int numUneditableCategories, int editingStrID)
  {
    // Same 0..255 masking as CategorySelectV10, with two extra trailing arguments before the
    // constant.
    return 0xff & OSBase.trap(db, frm, ctlID, lstID, title, categoryP, categoryName, numUneditableCategories,
        editingStrID, 399524300366534L);
  }

  public static int CategoryGetNext(int db, 
    int index)
  {
    // The result is cut to its low 16 bits; -1 from the trap would come back as 65535.
    return (char) OSBase.trap(db, index, 27917328647L);
  }

  public static void CategorySetTriggerLabel(int ctl, 
    int name)
  {
    OSBase.trap(ctl, name, 21474877704L);
  }

  public static void CategoryTruncateName(int name, 
    int maxWidth)
  {
    OSBase.trap(name, maxWidth, 25769845001L);
  }

  public static void CategoryInitialize(int appInfoP, 
    int localizedAppInfoStrID)
  {
    OSBase.trap(appInfoP, localizedAppInfoStrID, 25769845500L);
  }

  public static void CategorySetName(
    int db, 
    int index, 
    int nameP)
  {
    OSBase.trap(db, index, nameP, 107374224129L);
  }

  public static void ClipboardAddItem(
    int format, 
    int ptr, 
    int length)
  {
    // The format is shifted left 8 bits before the call, so format 3 is passed as 768 (0x300).
    // Without the shift the value would sit in bits 0-7 instead of 8-15. A format above 255 spills
    // past bit 15.
    OSBase.trap((format << 8), ptr, length, 163208798474L);
  }

  public static int ClipboardAppendItem(
    int format, 
    int ptr, 
    int length)
  {
    // The (char) cast keeps only the low 16 bits, zero-extended, so the result is always 0..65535
    // and never negative. A trap result of 0x10005 comes back as 5.
    return (char) OSBase.trap((format << 8), ptr, length, 165356282736L);
  }

  public static int ClipboardGetItem(
    int format, 
    int length)
  {
    // Only the format is shifted; length is passed as given. The result is returned as a full int
    // without masking.
    return OSBase.trap((format << 8), length, 38654746892L);
  }

  public static void DayDrawDaySelector(
    int selectorP)
  {
    OSBase.trap(selectorP, 4295008860L);
  }

  public static int DayHandleEvent(int selectorP, 
    int pEvent)
  {
    return 0xff & OSBase.trap(selectorP, pEvent, 23622361693L);
  }

  public static void DayDrawDays(
    int selectorP)
  {
    OSBase.trap(selectorP, 4295008862L);
  }

  public static int SysFatalAlert(
    int msg)
  {
    return (char) OSBase.trap(msg, 6442492077L);
  }

  public static void SysFatalAlertInit()
  {
    OSBase.trap(41932L);
  }

  public static void Find(
    int goToP)
  {
    OSBase.trap(goToP, 4295008873L);
  }

  public static int FindStrInStr(int strToSearch, 
    int strToFind, 
    int posP)
  {
    return 0xff & OSBase.trap(strToSearch, strToFind, posP, 92341838442L);
  }

  public static int FindSaveMatch(int findParams, 
    int recordNum, 
    int pos, 
    int fieldNum,     int appCustom, 
    int cardNo, int dbID)
  {
    return 0xff & OSBase.trap(findParams, recordNum, pos, fieldNum, appCustom, cardNo, dbID, 29246579843691L);
  }

  public static void FindGetLineBounds(int findParams, 
    int r)
  {
    OSBase.trap(findParams, r, 21474878060L);
  }

  public static int FindDrawHeader(int findParams, 
    int title)
  {
    return 0xff & OSBase.trap(findParams, title, 23622361709L);
  }

  /**
   * The font ID is shifted into bits 8-15 (font 2 is passed as 512), and the result is masked to
   * 0..255.
   */
  public static int FontSelect(
    int fontID)
  {
    return 0xff & OSBase.trap((fontID << 8), 10737460000L);
  }

  public static void SysGraffitiReferenceDialog(int referenceType)
  {
    // Same 8-bit left shift as FontSelect. A referenceType above 255 would spill past bit 15.
    OSBase.trap((referenceType << 8), 8589976289L);
  }

  public static void GsiInitialize()
  {
    OSBase.trap(41627L);
  }

  public static void GsiSetLocation(int x, int y)
  {
    OSBase.trap(x, y, 42949714588L);
  }

  public static void GsiEnable(int enableIt)
  {
    OSBase.trap(enableIt, 12884943517L);
  }

  public static int GsiEnabled()
  {
    return 0xff & OSBase.trap(2147525278L);
  }

  public static void GsiSetShiftState(int lockFlags, 
    int tempShift)
  {
    OSBase.trap(lockFlags, tempShift, 42949714591L);
  }

  public static void SysKeyboardDialogV10()
  {
    OSBase.trap(41139L);
  }

  public static void SysKeyboardDialog(int kbd)
  {
    // kbd is shifted left 8 bits before the call, so kbd 1 is passed as 256.
    OSBase.trap((kbd << 8), 8589976290L);
  }

  public static void SysAppLauncherDialog()
  {
    OSBase.trap(41140L);
  }

  public static int MenuInit(int resourceId)
  {
    // The result is returned as a full int, unlike the masked wrappers. Every bit of it reaches
    // the caller.
    return OSBase.trap(resourceId, 8589975997L);
  }

  public static int MenuGetActiveMenu()
  {
    // Returned unmasked, so the full 32-bit result is preserved.
    return OSBase.trap(41410L);
  }

  public static int MenuSetActiveMenu(int menuP)
  {
    return OSBase.trap(menuP, 4295008707L);
  }

  public static void MenuDispose(int menuP)
  {
    OSBase.trap(menuP, 4295008702L);
  }

  public static int MenuHandleEvent(int menuP, 
    int event, 
    int error)
  {
    // The result is reduced to 0..255; error is passed through as a plain int.
    return 0xff & OSBase.trap(menuP, event, error, 92341838271L);
  }

  public static void MenuDrawMenu(int menuP)
  {
    OSBase.trap(menuP, 4295008704L);
  }

  public static void MenuEraseStatus(int menuP)
  {
    OSBase.trap(menuP, 4295008705L);
  }

  public static void MenuSetActiveMenuRscID(int resourceId)
  {
    OSBase.trap(resourceId, 8589976314L);
  }

  public static int MenuCmdBarAddButton(int where, 
    int bitmapId, 
    int resultType, 
    int result, 
    int nameP)
  {
    // Only resultType is shifted (resultType 1 becomes 256); where, bitmapId, result and nameP go
    // through as given. The result is cut to 16 bits.
    return (char) OSBase.trap(where, bitmapId, (resultType << 8), result, nameP, 4009352012743L);
  }

  public static int MenuCmdBarGetButtonData(int buttonIndex, 
    int bitmapIdP, 
    int resultTypeP, 
    int resultP, 
    int nameP)
  {
    return 0xff & OSBase.trap(buttonIndex, bitmapIdP, resultTypeP, resultP, nameP, 2566243001288L);
  }

  public static void MenuCmdBarDisplay()
  {
    OSBase.trap(41929L);
  }

  public static int MenuShowItem(int id)
  {
    return 0xff & OSBase.trap(id, 10737460181L);
  }

  public static int MenuHideItem(int id)
  {
    return 0xff & OSBase.trap(id, 10737460182L);
  }

  public static int MenuAddItem(int positionId, 
    int id, int cmd, int textP)
  {
    return (char) OSBase.trap(positionId, id, cmd, textP, 745176867799L);
  }

  public static void PhoneNumberLookup(int fldP)
  {
    OSBase.trap(fldP, 4295009007L);
  }

  public static int SecSelectViewStatus()
  {
    return 0xff & OSBase.trap(2147525583L);
  }

  public static int SecVerifyPW(int newSecLevel)
  {
    // newSecLevel is shifted left 8 bits and the result masked to 0..255.
    return 0xff & OSBase.trap((newSecLevel << 8), 10737460174L);
  }

  public static int PrgStartDialogV31(int title, 
    int textCallback)
  {
    // Returned unmasked, so the whole int result is kept.
    return OSBase.trap(title, textCallback, 21474878226L);
  }

  public static int PrgStartDialog(int title, 
    int textCallback, 
    int userDataP)
  {
    // As with PrgStartDialogV31, the result is not masked.
    return OSBase.trap(title, textCallback, userDataP, 90194355046L);
  }

  public static void PrgStopDialog(int prgP, 
    int force)
  {
    OSBase.trap(prgP, force, 30064812819L);
  }

  public static void PrgUpdateDialog(int prgGP, 
    int err, 
    int stage, 
    int messageP, int updateNow)
  {
    OSBase.trap(prgGP, err, stage, messageP, updateNow, 1816771207956L);
  }

  public static int PrgHandleEvent(int prgGP, 
    int eventP)
  {
    return 0xff & OSBase.trap(prgGP, eventP, 23622361877L);
  }

  public static int SelectDayV10(int month, 
    int day, 
    int year, 
    int title)
  {
    return 0xff & OSBase.trap(month, day, year, title, 367219745370L);
  }

  public static int SelectDay(int selectDayBy, 
    int month, int day, int year, int title)
  {
    // Only selectDayBy is shifted left 8 bits; month, day and year are passed unshifted. The
    // result is masked to 0..255.
    return 0xff & OSBase.trap((selectDayBy << 8), month, day, year, title, 2566243001040L);
  }

  public static int SelectTimeV33(int startTimeP, 
    int EndTimeP, 
    int untimed, 
    int titleP, 
    int startOfDay)
  {
    return 0xff & OSBase.trap(startTimeP, EndTimeP, untimed, titleP, startOfDay, 1608465293915L);
  }

  public static int SelectTime(int startTimeP, 
    int EndTimeP, 
    int untimed, 
    int titleP, 
    int startOfDay,     int endOfDay,  int startOfDisplay)
  {
    return 0xff & OSBase.trap(startTimeP, EndTimeP, untimed, titleP, startOfDay, endOfDay, startOfDisplay,
        25746181497798L);
  }

  public static int SelectOneTime(int hour, 
    int minute, 
    int titleP)
  {
    return 0xff & OSBase.trap(hour, minute, titleP, 92341838671L);
  }

  public static int UIColorGetTableEntryIndex(int which)
  {
    // which is shifted into bits 8-15 (which 4 is passed as 1024); the result is limited to
    // 0..255.
    return 0xff & OSBase.trap((which << 8), 10737460132L);
  }

  public static void UIColorGetTableEntryRGB(int which, 
    int rgbP)
  {
    // The same shift of which as UIColorGetTableEntryIndex; the trap result is discarded.
    OSBase.trap((which << 8), rgbP, 38654747557L);
  }

  public static int UIColorSetTableEntry(int which, 
    int rgbP)
  {
    // which is shifted as in the other UIColor wrappers, and the result is cut to 16 bits.
    return (char) OSBase.trap((which << 8), rgbP, 40802231206L);
  }

  public static int UIColorPushTable()
  {
    return (char) OSBase.trap(2147525543L);
  }

  public static int UIColorPopTable()
  {
    return (char) OSBase.trap(2147525544L);
  }

  public static void UIContrastAdjust()
  {
    OSBase.trap(41804L);
  }

  public static void UIBrightnessAdjust()
  {
    OSBase.trap(41899L);
  }

  public static int UIPickColor(int indexP, 
    int rgbP, 
    int start, 
    int titleP, int tipP)
  {
    return 0xff & OSBase.trap(indexP, rgbP, start, titleP, tipP, 1535450850220L);
  }

  public static int ResLoadForm(int rscID)
  {
    // Returned unmasked, so all 32 bits of the result reach the caller.
    return OSBase.trap(rscID, 8589976183L);
  }

  public static int ResLoadMenu(int rscID)
  {
    return OSBase.trap(rscID, 8589976184L);
  }

  public static int ResLoadConstant(int rscID)
  {
    // Returned as a full int, without the masking that ResLoadForm's neighbours use elsewhere.
    return OSBase.trap(rscID, 10737460146L);
  }

  public static int SerOpen(int refNum, 
    int port, 
    int baud)
  {
    return (char) OSBase.trap(refNum, port, baud, 178241185793L);
  }

  public static int SerClose(int refNum)
  {
    return (char) OSBase.trap(refNum, 10737461250L);
  }

  public static int SerSleep(int refNum)
  {
    return (char) OSBase.trap(refNum, 10737461251L);
  }

  public static int SerWake(int refNum)
  {
    return (char) OSBase.trap(refNum, 10737461252L);
  }

  public static int SerGetSettings(int refNum, 
    int settingsP)
  {
    return (char) OSBase.trap(refNum, settingsP, 40802232325L);
  }

  public static int SerSetSettings(int refNum, 
    int settingsP)
  {
    return (char) OSBase.trap(refNum, settingsP, 40802232326L);
  }

  public static int SerGetStatus(int refNum, 
    int ctsOnP, 
    int dsrOnP)
  {
    return (char) OSBase.trap(refNum, ctsOnP, dsrOnP, 161061316615L);
  }

  public static int SerClearErr(int refNum)
  {
    return (char) OSBase.trap(refNum, 10737461256L);
  }

  public static int SerSend10(int refNum, 
    int bufP, 
    int size)
  {
    return (char) OSBase.trap(refNum, bufP, size, 161061316617L);
  }

  public static int SerSendWait(int refNum, 
    int timeout)
  {
    return (char) OSBase.trap(refNum, timeout, 40802232330L);
  }

  public static int SerSendCheck(int refNum, 
    int numBytesP)
  {
    return (char) OSBase.trap(refNum, numBytesP, 40802232331L);
  }

  public static int SerSendFlush(int refNum)
  {
    return (char) OSBase.trap(refNum, 10737461260L);
  }

  public static int SerReceive10(int refNum, 
    int bufP, 
    int bytes, 
    int timeout)
  {
    return (char) OSBase.trap(refNum, bufP, bytes, timeout, 642097653773L);
  }

  public static int SerReceiveWait(int refNum, 
    int bytes, 
    int timeout)
  {
    return (char) OSBase.trap(refNum, bytes, timeout, 161061316622L);
  }

  public static int SerReceiveCheck(int refNum, 
    int numBytesP)
  {
    return (char) OSBase.trap(refNum, numBytesP, 40802232335L);
  }

  public static void SerReceiveFlush(int refNum, 
    int timeout)
  {
    // Unlike the other Ser wrappers this returns nothing; the trap result is dropped.
    OSBase.trap(refNum, timeout, 38654748688L);
  }

  public static int SerSetReceiveBuffer(int refNum, 
    int bufP, 
    int bufSize)
  {
    return (char) OSBase.trap(refNum, bufP, bufSize, 165356283921L);
  }

  public static int SerReceiveISP()
  {
    // Masked to 0..255, unlike the other Ser wrappers, which keep 16 bits.
    return 0xff & OSBase.trap(2147524816L);
  }

  public static int SerReceiveWindowOpen(int refNum, 
    int bufPP, 
    int sizeP)
  {
    return (char) OSBase.trap(refNum, bufPP, sizeP, 161061316626L);
  }

  public static int SerReceiveWindowClose(int refNum, 
    int bytesPulled)
  {
    return (char) OSBase.trap(refNum, bytesPulled, 40802232339L);
  }

  public static int SerSetWakeupHandler(int refNum, int procP, int refCon)
  {
    return (char) OSBase.trap(refNum, procP, refCon, 161061316628L);
  }

  public static int SerPrimeWakeupHandler(int refNum, int minBytes)
  {
    return (char) OSBase.trap(refNum, minBytes, 45097199637L);
  }

  public static int SerControl(int refNum,  int op, int valueP, int valueLenP)
  {
    return (char) OSBase.trap(refNum, op, valueP, valueLenP, 710817130518L);
  }

  public static int SerSend(int refNum, int bufP, int count, int errP)
  {
    // Unlike the other Ser wrappers, this returns the trap result unmasked, so all 32 bits reach
    // the caller. Adding a (char) cast would drop everything above bit 15.
    return OSBase.trap(refNum, bufP, count, errP, 642097653783L);
  }

  public static int SerReceive(int refNum, int bufP, int count, int timeout, int errP)
  {
    // The result is returned unmasked, as in SerSend. Any value wider than 16 bits comes back
    // whole.
    return OSBase.trap(refNum, bufP, count, timeout, errP, 2566243002392L);
  }

  public static int INetLibOpen(int libRefnum, int config, int flags, int cacheRef, int cacheSize, int inetHP)
  {
    return (char) OSBase.trap(libRefnum, config, flags, cacheRef, cacheSize, inetHP, 11362336024577L);
  }

  public static int INetLibClose(int libRefnum, int inetH)
  {
    return (char) OSBase.trap(libRefnum, inetH, 40802232322L);
  }

  public static int INetLibSleep(int libRefnum)
  {
    // Passes the same trailing constant as SerSleep, so the two differ only in the reference
    // number the caller supplies. Changing one constant without the other makes them diverge.
    return (char) OSBase.trap(libRefnum, 10737461251L);
  }

  public static int INetLibWake(int libRefnum)
  {
    // Passes the same trailing constant as SerWake; the same pairing rule as INetLibSleep applies.
    return (char) OSBase.trap(libRefnum, 10737461252L);
  }

  public static int INetLibSettingGet(int libRefnum, int inetH, int setting, int bufP, int bufLenP)
  {
    return (char) OSBase.trap(libRefnum, inetH, setting, bufP, bufLenP, 2634962479109L);
  }

  public static int INetLibSettingSet(int libRefnum, int inetH, int setting, int bufP, int bufLen)
  {
    return (char) OSBase.trap(libRefnum, inetH, setting, bufP, bufLen, 2639257446406L);
  }

  public static void INetLibGetEvent(int libRefnum, int inetH, int eventP, int timeout)
  {
    // The trap result is discarded; anything the caller needs must come back through eventP.
    OSBase.trap(libRefnum, inetH, eventP, timeout, 639950170119L);
  }

  public static int INetLibURLOpen(int libRefnum, int inetH, int urlP, int cacheIndexURLP, int sockHP, int timeout,
    int flags)
  {
    return (char) OSBase.trap(libRefnum, inetH, urlP, cacheIndexURLP, sockHP, timeout, flags, 41053444941832L);
  }

  public static int INetLibSockClose(int libRefnum, int socketH)
  {
    return (char) OSBase.trap(libRefnum, socketH, 40802232332L);
  }

  public static int INetLibSockRead(int libRefnum, int sockH, int bufP, int reqBytes, int actBytesP, int timeout)
  {
    return (char) OSBase.trap(libRefnum, sockH, bufP, reqBytes, actBytesP, timeout, 10262824396809L);
  }

  public static int INetLibSockWrite(int libRefnum, int sockH, int bufP, int reqBytes, int actBytesP, int timeout)
  {
    return (char) OSBase.trap(libRefnum, sockH, bufP, reqBytes, actBytesP, timeout, 10262824396810L);
  }

  public static int INetLibSockOpen(int libRefnum, int inetH, int scheme, int sockHP)
  {
    return (char) OSBase.trap(libRefnum, inetH, scheme, sockHP, 659277522955L);
  }

  public static int INetLibSockStatus(int libRefnum, int socketH, int statusP, int sockErrP, int inputReadyP,
    int outputReadyP)
  {
    return (char) OSBase.trap(libRefnum, socketH, statusP, sockErrP, inputReadyP, outputReadyP, 10262824396813L);
  }

  public static int INetLibSockSettingGet(int libRefnum, int socketH, int setting, int bufP, int bufLenP)
  {
    return (char) OSBase.trap(libRefnum, socketH, setting, bufP, bufLenP, 2634962479118L);
  }

  public static int INetLibSockSettingSet(int libRefnum, int socketH, int setting, int bufP, int bufLen)
  {
    return (char) OSBase.trap(libRefnum, socketH, setting, bufP, bufLen, 2639257446415L);
  }

  public static int INetLibSockConnect(int libRefnum, int sockH, int hostnameP, int port, int timeout)
  {
    return (char) OSBase.trap(libRefnum, sockH, hostnameP, port, timeout, 2583422871568L);
  }

  public static int INetLibSockHTTPReqCreate(int libRefnum, int sockH, int verbP, int resNameP, int refererP)
  {
    return (char) OSBase.trap(libRefnum, sockH, verbP, resNameP, refererP, 2566243002389L);
  }

  public static int INetLibSockHTTPAttrSet(int libRefnum, int sockH, int attr, int attrIndex, int bufP, int bufLen,
    int flags)
  {
    return (char) OSBase.trap(libRefnum, sockH, attr, attrIndex, bufP, bufLen, flags, 42445014345750L);
  }

  public static int INetLibSockHTTPReqSend(int libRefnum, int sockH, int writeP, int writeLen, int timeout)
  {
    return (char) OSBase.trap(libRefnum, sockH, writeP, writeLen, timeout, 2566243002391L);
  }

  public static int INetLibSockHTTPAttrGet(int libRefnum, int sockH, int attr, int attrIndex, int bufP, int bufLenP)
  {
    return (char) OSBase.trap(libRefnum, sockH, attr, attrIndex, bufP, bufLenP, 10606421780504L);
  }

  public static int INetLibURLCrack(int libRefnum, int urlTextP, int urlP)
  {
    return (char) OSBase.trap(libRefnum, urlTextP, urlP, 161061316625L);
  }

  public static int INetLibURLsAdd(int libRefnum, int baseURLStr, int embeddedURLStr, int resultURLStr,
    int resultLenP)
  {
    return (char) OSBase.trap(libRefnum, baseURLStr, embeddedURLStr, resultURLStr, resultLenP, 2566243002386L);
  }

  /**
   * The (short) cast sign-extends the low 16 bits, so a negative result stays negative. A trap
   * result of 0xFFFF becomes -1 here, where the (char) casts used elsewhere would give 65535.
   * Callers that test the sign depend on this cast staying (short).
   */
  public static int INetLibURLsCompare(int libRefnum, int URLStr1, int URLStr2)
  {
    return (short) OSBase.trap(libRefnum, URLStr1, URLStr2, 161061316627L);
  }

  public static int INetLibURLGetInfo(int libRefnum, int inetH, int urlTextP, int urlInfoP)
  {
    return (char) OSBase.trap(libRefnum, inetH, urlTextP, urlInfoP, 642097653780L);
  }

  public static int INetLibWiCmd(int refNum, int cmd, int enableOrX, int y)
  {
    // Masked to 0..255, unlike the other INetLib wrappers, which keep 16 bits.
    return 0xff & OSBase.trap(refNum, cmd, enableOrX, y, 732291967017L);
  }

  public static int INetLibCheckAntennaState(int refNum)
  {
    return (char) OSBase.trap(refNum, 10737461291L);
  }

  public static int INetLibCacheList(int libRefnum, int inetH, int cacheIndexURLP, int indexP, int uidP, int cacheP)
  {
    return (char) OSBase.trap(libRefnum, inetH, cacheIndexURLP, indexP, uidP, cacheP, 10262824396831L);
  }

  public static int INetLibCacheGetObject(int libRefnum, int clientParamH, int urlTextP, int uniqueID, int cacheInfoP)
  {
    return (char) OSBase.trap(libRefnum, clientParamH, urlTextP, uniqueID, cacheInfoP, 2566243002400L);
  }

  public static int INetLibConfigMakeActive(int refNum, int inetH, int configIndex)
  {
    return (char) OSBase.trap(refNum, inetH, configIndex, 165356283937L);
  }

  public static int INetLibConfigList(int refNum, int nameArray, int arrayEntriesP)
  {
    return (char) OSBase.trap(refNum, nameArray, arrayEntriesP, 161061316642L);
  }

  public static int INetLibConfigIndexFromName(int refNum, int nameP, int indexP)
  {
    return (char) OSBase.trap(refNum, nameP, indexP, 161061316643L);
  }

  public static int INetLibConfigDelete(int refNum, int index)
  {
    return (char) OSBase.trap(refNum, index, 45097199652L);
  }

  public static int INetLibConfigSaveAs(int refNum, int inetH, int nameP)
  {
    return (char) OSBase.trap(refNum, inetH, nameP, 161061316645L);
  }

  public static int INetLibConfigRename(int refNum, int index, int newNameP)
  {
    return (char) OSBase.trap(refNum, index, newNameP, 178241185830L);
  }

  public static int INetLibConfigAliasSet(int refNum, int configIndex, int aliasToIndex)
  {
    return (char) OSBase.trap(refNum, configIndex, aliasToIndex, 182536153127L);
  }

  public static int INetLibConfigAliasGet(int refNum, int aliasIndex, int indexP, int isAnotherAliasP)
  {
    return (char) OSBase.trap(refNum, aliasIndex, indexP, isAnotherAliasP, 710817130536L);
  }

  public static int INetLibSockFileGetByIndex(int libRefnum, int sockH, int index, int handleP, int offsetP,
    int lengthP)
  {
    return (char) OSBase.trap(libRefnum, sockH, index, handleP, offsetP, lengthP, 10262824396842L);
  }

  public static int DlkGetSyncInfo(int succSyncDateP, int lastSyncDateP, int syncStateP, int nameBufP, int logBufP,
    int logLenP)
  {
    // Six pointer-sized ints plus the constant; the result is cut to its low 16 bits.
    return (char) OSBase.trap(succSyncDateP, lastSyncDateP, syncStateP, nameBufP, logBufP, logLenP, 5864777884329L);
  }
}
