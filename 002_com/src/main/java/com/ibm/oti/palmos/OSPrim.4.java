package com.ibm.oti.palmos;

/*
 * Static wrappers that each forward their arguments to a trap call in the
 * base class, covering window drawing, screen control, and network library
 * operations.
 */
public class OSPrim extends OSBase
{    

  ////////////////////////////////////////////////////////////////////////////////
  // WINDOW MANAGEMENT
  ////////////////////////////////////////////////////////////////////////////////
  
  public static int WinSaveBits(int source, int error) {
    // Every wrapper forwards its arguments in order, with a final long constant that picks the
    // trap in the base class. The constants are all distinct, so a wrapper copied without changing
    // its constant calls the other wrapper's trap. This one returns the trap's full int result
    // without narrowing.
    return trap(source, error, 21474877959L);
  }
  public static void WinRestoreBits(int winHandle, int destX, int destY) {
    trap(winHandle, destX, destY, 111669191176L);
  }
  public static void WinCopyRectangle(int srcWin, int dstWin, int srcRect, int destX, int destY, int mode) {
    // Only mode is shifted, into bits 8 to 15, so a mode of 2 is passed as 512. A mode above 255
    // also spills into bit 16 and up. The other arguments go through unchanged.
    trap(srcWin, dstWin, srcRect, destX, destY, mode<<8, 5952824713737L);
  }
  public static void WinScrollRectangle(int rP, int direction, int distance, int vacatedP) {
    // The direction is shifted into bits 8 to 15 like the copy mode, so a direction of 1 is passed
    // as 256. The distance is passed as given.
    trap(rP, direction<<8, distance, vacatedP, 450971607562L);
  }
  public static void WinGetDisplayExtent(int extentX, int extentY) {
    trap(extentX, extentY, 21474877963L);
  }
  public static void WinGetWindowBounds(int rP) {
    trap(rP, 4295008808L);
  }
  public static void WinSetWindowBounds(int winHandle, int rP) {
    trap(winHandle, rP, 21474878208L);
  }
  public static void WinGetWindowExtent(int extentX, int extentY) {
    trap(extentX, extentY, 21474877964L);
  }
  public static void WinDisplayToWindowPt(int extentX, int extentY) {
    trap(extentX, extentY, 21474877965L);
  }
  public static void WinWindowToDisplayPt(int extentX, int extentY) {
    trap(extentX, extentY, 21474877966L);
  }
  public static int WinGetBitmap(int winHandle) {
    return trap(winHandle, 4295009186L);
  }
  public static void WinGetClip(int rP) {
    trap(rP, 4295008783L);
  }
  public static void WinSetClip(int rP) {
    trap(rP, 4295008784L);
  }
  public static void WinResetClip() {
    // This trap takes no arguments, only the selector.
    trap(41489L);
  }
  public static void WinClipRectangle(int rP) {
    trap(rP, 4295008786L);
  }
  public static int WinModal(int winHandle) {
    // The (char) cast keeps the low 16 bits and the mask keeps the low 8, so the result is always
    // 0 to 255. For example, a trap result of 0x1FF comes back as 255.
    return ((char)trap(winHandle, 6442492455L))&0xff;
  }
    
    
    
  ////////////////////////////////////////////////////////////////////////////////
  // DRAWING
  ////////////////////////////////////////////////////////////////////////////////
  
  // pixels
  public static int WinGetPixel(int x, int y) {
    // The pixel value is narrowed to 0 to 255 in the same way as in WinModal.
    return ((char)trap(x, y, 45097198465L))&0xff;
  }
  public static void WinPaintPixel(int x, int y) {
    trap(x, y, 42949714818L);
  }
  public static void WinDrawPixel(int x, int y) {
    trap(x, y, 42949714819L);
  }
  public static void WinErasePixel(int x, int y) {
    trap(x, y, 42949714820L);
  }
  public static void WinInvertPixel(int x, int y) {
    trap(x, y, 42949714821L);
  }
  public static void WinPaintPixels(int numPoints, int pts) {
    trap(numPoints, pts, 38654747526L);
  }
  public static void WinPaintLines(int numLines, int lines) {
    trap(numLines, lines, 38654747527L);
  }
  public static void WinPaintLine(int x1, int y1, int x2, int y2) {
    trap(x1, y1, x2, y2, 730144482184L);
  }
  public static void WinDrawLine(int x1, int y1, int x2, int y2) {
    trap(x1, y1, x2, y2, 730144481811L);
  }
  public static void WinDrawGrayLine(int x1, int y1, int x2, int y2) {
    trap(x1, y1, x2, y2, 730144481812L);
  }
  public static void WinEraseLine(int x1, int y1, int x2, int y2) {
    trap(x1, y1, x2, y2, 730144481813L);
  }
  public static void WinInvertLine(int x1, int y1, int x2, int y2) {
    trap(x1, y1, x2, y2, 730144481814L);
  }
  public static void WinFillLine(int x1, int y1, int x2, int y2) {
    trap(x1, y1, x2, y2, 730144481815L);
  }
  
  // rectangles
  public static void WinPaintRectangle(int rP, int cornerDiam) {
    trap(rP, cornerDiam, 25769845641L);
  }
  public static void WinDrawRectangle(int rP, int cornerDiam) {
    trap(rP, cornerDiam, 25769845272L);
  }
  public static void WinEraseRectangle(int rP, int cornerDiam) {
    trap(rP, cornerDiam, 25769845273L);
  }
  public static void WinInvertRectangle(int rP, int cornerDiam) {
    trap(rP, cornerDiam, 25769845274L);
  }
  public static void WinFillRectangle(int rP, int cornerDiam) {
    trap(rP, cornerDiam, 25769845289L);
  }
  public static void WinPaintRectangleFrame(int frame, int rP) {
    trap(frame, rP, 38654747530L);
  }
  public static void WinDrawRectangleFrame(int frame, int rP) {
    trap(frame, rP, 38654747163L);
  }
  public static void WinDrawGrayRectangleFrame(int frame, int rP) {
    trap(frame, rP, 38654747164L);
  }
  public static void WinEraseRectangleFrame(int frame, int rP) {
    trap(frame, rP, 38654747165L);
  }
  public static void WinInvertRectangleFrame(int frame, int rP) {
    trap(frame, rP, 38654747166L);
  }
  public static void WinGetFramesRectangle(int frame, int rP, int obscuredRect) {
    trap(frame, rP, obscuredRect, 158913831455L);
  }

  // bitmaps
  public static void WinDrawBitmap(int bitmapP, int x, int y) {
    trap(bitmapP, x, y, 111669191206L);
  }
  public static void WinPaintBitmap(int bitmapP, int x, int y) {
    trap(bitmapP, x, y, 111669191552L);
  }
  
  // chars and strings
  public static void WinDrawChar(int theChar, int x, int y) {
    trap(theChar, x, y, 180388668240L);
  }
  public static void WinDrawChars(int chars, int len, int x, int y) {
    trap(chars, len, x, y, 455266574880L);
  }
  public static void WinPaintChar(int theChar, int x, int y) {
    trap(theChar, x, y, 180388668286L);
  }
  public static void WinPaintChars(int chars, int len, int x, int y) {
    trap(chars, len, x, y, 455266575231L);
  }
  public static void WinDrawInvertedChars(int chars, int len, int x, int y) {
    trap(chars, len, x, y, 455266574890L);
  }
  public static void WinDrawTruncChars(int chars, int len, int x, int y, int maxWidth) {
    trap(chars, len, x, y, maxWidth, 1829656109905L);
  }
  public static void WinEraseChars(int chars, int len, int x, int y) {
    trap(chars, len, x, y, 455266574881L);
  }
  public static void WinInvertChars(int chars, int len, int x, int y) {
    trap(chars, len, x, y, 455266574882L);
  }
    
  
    
    
  ////////////////////////////////////////////////////////////////////////////////
  // PATTERNS, MODES, COLORS
  ////////////////////////////////////////////////////////////////////////////////

  public static int WinSetUnderlineMode(int mode) {
    // The mode is shifted into bits 8 to 15 before the call, so a mode of 1 goes out as 256. The
    // returned value is narrowed to 0 to 255.
    return ((char)trap(mode << 8, 10737459749L))&0xff;
  }
  public static void WinPushDrawState() {
    trap(41877L);
  }
  public static void WinPopDrawState() {
    trap(41878L);
  }
  public static int WinSetDrawMode(int newMode) {
    // The mode is shifted and the result narrowed in the same way as in WinSetUnderlineMode.
    return ((char)trap(newMode << 8, 10737460119L))&0xff;
  }
  public static int WinSetForeColor(int foreColor) {
    // Unlike the draw and underline modes, the color index is passed unshifted. The result is
    // still narrowed to 0 to 255.
    return ((char)trap(foreColor, 15032427416L))&0xff;
  }
  public static int WinSetBackColor(int backColor) {
    return ((char)trap(backColor, 15032427417L))&0xff;
  }
  public static int WinSetTextColor(int textColor) {
    return ((char)trap(textColor, 15032427418L))&0xff;
  }
  public static void WinSetColors(int newForeColorP, int oldForeColorP, int newBackColorP, int oldBackColorP) {
    trap(newForeColorP, oldForeColorP, newBackColorP, oldBackColorP, 365072261892L);
  }
  public static void WinGetPattern(int patternP) {
    trap(patternP, 4295008803L);
  }
  public static int WinGetPatternType() {
    // The result of this argument-free trap is narrowed to 0 to 255.
    return ((char)trap(2147525531L))&0xff;
  }
  public static void WinSetPattern(int patternP) {
    trap(patternP, 4295008804L);
  }
  public static void WinSetPatternType(int newPattern) {
    // The pattern is shifted into bits 8 to 15 like the modes above, and no result is returned.
    trap(newPattern << 8, 8589976476L);
  }
  public static int WinPalette(int operation, int startIndex, int paletteEntries, int tableP) {
    // This uses only the (char) cast, with no mask, so the result runs from 0 to 65535. A trap
    // result of -1 comes back as 65535, never as a negative number.
    return (char)trap(operation, startIndex, paletteEntries, tableP, 1002874905501L);
  }
  public static int WinRGBToIndex(int rgbP) {
    return ((char)trap(rgbP, 6442492830L))&0xff;
  }
  public static void WinIndexToRGB(int i, int rgbP) {
    trap(i, rgbP, 55834616735L);
  }
  public static void WinScreenInit() {
    trap(41195L);
  }
  public static int WinScreenMode(int operation, int widthP, int heightP, int depthP, int enableColorP) {
    // The operation is shifted into bits 8 to 15, while the pointer-like arguments are passed as
    // given. The result is narrowed to 0 to 65535.
    return (char)trap(operation << 8, widthP, heightP, depthP, enableColorP, 2566243001150L);
  }
  public static int WinScreenLock(int initMode) {
    // The initMode is shifted like the other mode arguments. Unlike the other screen calls, the
    // full int result is returned without narrowing.
    return trap(initMode << 8, 8589976480L);
  }
  public static void WinScreenUnlock() {
    trap(41889L);
  }
    
    
    
  ////////////////////////////////////////////////////////////////////////////////

  //NETWORK CALLS
  ////////////////////////////////////////////////////////////////////////////////
  
  public static int NetLibOpen(int libRefnum, int netIFErrsP) {
    // Most library calls below narrow their result with (char), giving 0 to 65535 with no sign. A
    // comparison of such a result against a negative constant never matches.
    return (char)trap(libRefnum, netIFErrsP, 40802232321L);
  }
  public static int NetLibClose(int libRefnum, int immediate) {
    return (char)trap(libRefnum, immediate, 45097199618L);
  }
  public static int NetLibSleep(int libRefnum) {
    return (char)trap(libRefnum, 10737461251L);
  }
  public static int NetLibWake(int libRefnum) {
    return (char)trap(libRefnum, 10737461252L);
  }
  public static int NetLibFinishCloseWait(int libRefnum) {
    return (char)trap(libRefnum, 10737461290L);
  }
  public static int NetLibOpenIfCloseWait(int libRefnum) {
    return (char)trap(libRefnum, 10737461297L);
  }
  public static int NetLibOpenCount(int refNum, int countP) {
    return (char)trap(refNum, countP, 40802232366L);
  }
  public static int NetLibHandlePowerOff(int refNum, int eventP) {
    return (char)trap(refNum, eventP, 40802232370L);
  }
  public static int NetLibConnectionRefresh(int refNum, int refresh, int allInterfacesUpP, int netIFErrP) {
    return (char)trap(refNum, refresh, allInterfacesUpP, netIFErrP, 779536607283L);
  }
  public static int NetLibAddrINToA(int libRefnum, int inet, int spaceP) {
    // This returns the trap's full int, unlike the (char) calls around it.
    return trap(libRefnum, inet, spaceP, 158913832965L);
  }
  public static int NetLibAddrAToIN(int libRefnum, int a) {
    return trap(libRefnum, a, 40802232326L);
  }  
  public static int NetLibSocketOpen(int libRefnum, int domain, int type, int protocol, int timeout, int errP) {
    // The (short) cast sign-extends the low 16 bits, so the range is -32768 to 32767 and 0xFFFF
    // comes back as -1. A (char) cast here would turn that into 65535. Domain and type are shifted
    // into bits 8 to 15; protocol is passed as given.
    return (short)trap(libRefnum, domain<<8, type<<8, protocol, timeout, errP, 11705933408263L);
  }
  public static int NetLibSocketClose(int libRefnum, int socket, int timeout, int errP) {
    // The result is narrowed with the same signed cast as in NetLibSocketOpen. No argument is
    // shifted here or in the later socket calls.
    return (short)trap(libRefnum, socket, timeout, errP, 710817130504L);
  }
  public static int NetLibSocketOptionSet(int libRefnum, int socket, int level, int option, int optValueP, int optValueLen, int timeout, int errP) {
    return (short)trap(libRefnum, socket, level, option, optValueP, optValueLen, timeout, errP, 187352915945481L);
  }
  public static int NetLibSocketOptionGet(int libRefnum, int socket, int level, int option, int optValueP, int optValueLenP, int timeout, int errP) {
    return (short)trap(libRefnum, socket, level, option, optValueP, optValueLenP, timeout, errP, 187284196468746L);
  }
  public static int NetLibSocketBind(int libRefnum, int socket, int sockAddrP, int addrLen, int timeout, int errP) {
    return (short)trap(libRefnum, socket, sockAddrP, addrLen, timeout, errP, 11431055501323L);
  }
  public static int NetLibSocketConnect(int libRefnum, int socket, int sockAddrP, int addrLen, int timeout, int errP) {
    return (short)trap(libRefnum, socket, sockAddrP, addrLen, timeout, errP, 11431055501324L);
  }
  public static int NetLibSocketListen(int libRefnum, int socket, int queueLen, int timeout, int errP) {
    return (short)trap(libRefnum, socket, queueLen, timeout, errP, 2909840386061L);
  }
  public static int NetLibSocketAccept(int libRefnum, int socket, int sockAddrP, int addrLenP, int timeout, int errP) {
    return (short)trap(libRefnum, socket, sockAddrP, addrLenP, timeout, errP, 11362336024590L);
  }
  public static int NetLibSocketShutdown(int libRefnum, int socket, int direction, int timeout, int errP) {
    return (short)trap(libRefnum, socket, direction, timeout, errP, 2909840386063L);
  }
  public static int NetLibSocketAddr(int libRefnum, int socketRef, int locAddrP, int locAddrLenP, int remAddrP, int remAddrLenP, int timeout, int errP) {
    return (short)trap(libRefnum, socketRef, locAddrP, locAddrLenP, remAddrP, remAddrLenP, timeout, errP, 181786638329897L);
  }
  public static int NetLibSendPB(int libRefNum, int socket, int pbP, int flags, int timeout, int errP) {
    return (short)trap(libRefNum, socket, pbP, flags, timeout, errP, 11431055501328L);
  }
  public static int NetLibSend(int libRefNum, int socket, int bufP, int bufLen, int flags, int toAddrP, int toLen, int timeout, int errP) {
    // Nine arguments plus the selector are forwarded in declaration order. Swapping any two of the
    // same type compiles without complaint but passes the wrong values to the trap.
    return (short)trap(libRefNum, socket, bufP, bufLen, flags, toAddrP, toLen, timeout, errP, 732710683322385L);
  }
  public static int NetLibReceivePB(int libRefNum, int socket, int pbP, int flags, int timeout, int errP) {
    return (short)trap(libRefNum, socket, pbP, flags, timeout, errP, 11431055501330L);
  }
  public static int NetLibReceive(int libRefNum, int socket, int bufP, int bufLen, int flags, int fromAddrP, int fromLenP, int timeout, int errP) {
    return (short)trap(libRefNum, socket, bufP, bufLen, flags, fromAddrP, fromLenP, timeout, errP, 732641963845651L);
  }
  public static int NetLibDmReceive(int libRefNum, int socket, int recordP, int recordOffset, int rcvLen, int flags, int fromAddrP, int fromLenP, int timeout, int errP) {
    return (short)trap(libRefNum, socket, recordP, recordOffset, rcvLen, flags, fromAddrP, fromLenP, timeout, errP, 2914073033353236L);
  }
  public static int NetLibGetHostByName(int libRefNum, int nameP, int bufP, int timeout, int errP) {
    // The host and service lookups return the trap's int without narrowing, unlike the socket
    // calls.
    return trap(libRefNum, nameP, bufP, timeout, errP, 2564095518747L);
  }
  public static int NetLibGetHostByAddr(int libRefNum, int addrP, int len, int type, int bufP, int timeout, int errP) {
    return trap(libRefNum, addrP, len, type, bufP, timeout, errP, 42421392025639L);
  }
  public static int NetLibGetServByName(int libRefNum, int servNameP, int protoNameP, int bufP, int timeout, int errP) {
    return trap(libRefNum, servNameP, protoNameP, bufP, timeout, errP, 10260676913192L);
  }
  public static int NetLibGetMailExchangeByName(int libRefNum, int mailNameP, int maxEntries, int hostNames, int priorities, int timeout, int errP) {
    // Unlike the other name lookups, the mail exchange lookup narrows its result with the signed
    // (short) cast.
    return (short)trap(libRefNum, mailNameP, maxEntries, hostNames, priorities, timeout, errP, 42148661602347L);
  }
  public static int NetLibIFGet(int libRefNum, int index, int ifCreatorP, int ifInstanceP) {
    // The interface and setting calls narrow with (char), so their results are 0 to 65535.
    return (char)trap(libRefNum, index, ifCreatorP, ifInstanceP, 710817130528L);
  }
  public static int NetLibIFAttach(int libRefNum, int ifCreator, int ifInstance, int timeout) {
    return (char)trap(libRefNum, ifCreator, ifInstance, timeout, 659277522974L);
  }
  public static int NetLibIFDetach(int libRefNum, int ifCreator, int ifInstance, int timeout) {
    return (char)trap(libRefNum, ifCreator, ifInstance, timeout, 659277522975L);
  }
  public static int NetLibIFUp(int libRefNum, int ifCreator, int ifInstance) {
    return (char)trap(libRefNum, ifCreator, ifInstance, 165356283939L);
  }
  public static int NetLibIFDown(int libRefNum, int ifCreator, int ifInstance, int timeout) {
    return (char)trap(libRefNum, ifCreator, ifInstance, timeout, 659277522980L);
  }
  public static int NetLibSettingGet(int libRefNum, int setting, int valueP, int valueLenP) {
    return (char)trap(libRefNum, setting, valueP, valueLenP, 710817130524L);
  }
  public static int NetLibSettingSet(int libRefNum, int setting, int valueP, int valueLen) {
    return (char)trap(libRefNum, setting, valueP, valueLen, 715112097821L);
  }
  public static int NetLibIFSettingGet(int libRefNum, int ifCreator, int ifInstance, int setting, int valueP, int valueLenP) {
    return (char)trap(libRefNum, ifCreator, ifInstance, setting, valueP, valueLenP, 10606421780513L);
  }
  public static int NetLibIFSettingSet(int libRefNum, int ifCreator, int ifInstance, int setting, int valueP, int valueLen) {
    return (char)trap(libRefNum, ifCreator, ifInstance, setting, valueP, valueLen, 10610716747810L);
  }
  public static int NetLibSelect(int libRefNum, int width, int readFDs, int writeFDs, int exceptFDs, int timeout, int errP) {
    // Select narrows its result with the signed (short) cast, like the socket calls, so a trap
    // result of 0xFFFF is -1 here.
    return (short)trap(libRefNum, width, readFDs, writeFDs, exceptFDs, timeout, errP, 45447196485653L);
  }
  public static int NetLibMaster(int libRefNum, int cmd, int pbP, int timeout) {
    // The result is narrowed unsigned with (char), giving 0 to 65535.
    return (char)trap(libRefNum, cmd, pbP, timeout, 710817130522L);
  }
  public static int NetLibTracePutS(int libRefNum, int strP) {
    return (char)trap(libRefNum, strP, 40802232368L);
  }
  public static int NetLibOpenConfig(int refNum, int configIndex, int openFlags, int netIFErrP) {
    return (char)trap(refNum, configIndex, openFlags, netIFErrP, 710817130555L);
  }
  public static int NetLibConfigMakeActive(int refNum, int configIndex) {
    return (char)trap(refNum, configIndex, 45097199676L);
  }
  public static int NetLibConfigList(int refNum, int nameArray, int arrayEntriesP) {
    return (char)trap(refNum, nameArray, arrayEntriesP, 161061316669L);
  }
  public static int NetLibConfigIndexFromName(int refNum, int nameP, int indexP) {
    return (char)trap(refNum, nameP, indexP, 161061316670L);
  }
  public static int NetLibConfigDelete(int refNum, int index) {
    return (char)trap(refNum, index, 45097199679L);
  }
  public static int NetLibConfigSaveAs(int refNum, int nameP) {
    return (char)trap(refNum, nameP, 40802232384L);
  }
  public static int NetLibConfigRename(int refNum, int index, int newNameP) {
    return (char)trap(refNum, index, newNameP, 178241185857L);
  }
  public static int NetLibConfigAliasSet(int refNum, int configIndex, int aliasToIndex) {
    return (char)trap(refNum, configIndex, aliasToIndex, 182536153154L);
  }
  public static int NetLibConfigAliasGet(int refNum, int aliasIndex, int indexP, int isAnotherAliasP) {
    return (char)trap(refNum, aliasIndex, indexP, isAnotherAliasP, 710817130563L);
  }
  public static void NetLibBitMove(int libRefNum, int dstP, int dstBitOffsetP, int srcP, int srcBitOffsetP, int numBits) {
    // This wrapper is void, so whatever the trap returns is discarded.
    trap(libRefNum, dstP, dstBitOffsetP, srcP, srcBitOffsetP, numBits, 10260676913204L);
  }  
  public static void NetLibBitPutFixed(int libRefNum, int dstP, int dstBitOffsetP, int value, int numBits) {
    trap(libRefNum, dstP, dstBitOffsetP, value, numBits, 2568390486069L);
  }
  public static int NetLibBitGetFixed(int libRefNum, int dstP, int dstBitOffsetP, int numBits) {
    // The bit getters return the trap's full int, with no narrowing, so values wider than 16 bits
    // and negative values pass through intact.
    return trap(libRefNum, dstP, dstBitOffsetP, numBits, 646392621110L);
  }
  public static void NetLibBitPutUIntV(int libRefNum, int dstP, int dstBitOffsetP, int value) {
    trap(libRefNum, dstP, dstBitOffsetP, value, 639950170167L);
  }
  public static int NetLibBitGetUIntV(int libRefNum, int dstP, int dstBitOffsetP) {
    return trap(libRefNum, dstP, dstBitOffsetP, 161061316664L);
  }
  public static void NetLibBitPutIntV(int libRefNum, int dstP, int dstBitOffsetP, int value) {
    trap(libRefNum, dstP, dstBitOffsetP, value, 639950170169L);
  }  
  public static int NetLibBitGetIntV(int libRefNum, int dstP, int dstBitOffsetP) {
    return trap(libRefNum, dstP, dstBitOffsetP, 161061316666L);
  }  
  
  
  
  ////////////////////////////////////////////////////////////////////////////////
  // NOTIFICATION MANAGER
  ////////////////////////////////////////////////////////////////////////////////
    
  public static int SysNotifyRegister(int cardNo, int dbID, int notifyType, int callbackP, int priority, int userDataP) {
    // The result is narrowed with (char) to 0 to 65535, the same as the library's status-style
    // calls.
    return (char)trap(cardNo, dbID, notifyType, callbackP, priority, userDataP, 10297184133971L);
  }
  
}
