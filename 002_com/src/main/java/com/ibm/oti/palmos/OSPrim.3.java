package com.ibm.oti.palmos;

/**
 * Static wrappers that forward calls to the native trap dispatcher in OSBase,
 * covering floating point, fonts, rectangles, graphics, host, IR, key, locale,
 * modem, and window services. The last argument of each trap call identifies
 * the routine to invoke.
 */
public class OSPrim extends OSBase {

	/**
	 * Each double travels as two ints, high word first. For 1.0, whose bits are
	 * 0x3FF0000000000000, pass 0x3FF00000 and then 0. The trap result is returned as a raw int,
	 * with no masking.
	 */
	public static int _d_fle(int doubleHigh0 ,int doubleLow0 ,int doubleHigh2 ,int doubleLow2) {
		return trap(doubleHigh0,doubleLow0,doubleHigh2,doubleLow2,367222366982L);
	}

	public static int _d_fgt(int doubleHigh0 ,int doubleLow0 ,int doubleHigh2 ,int doubleLow2) {
		return trap(doubleHigh0,doubleLow0,doubleHigh2,doubleLow2,367222432518L);
	}

	public static int _d_fge(int doubleHigh0 ,int doubleLow0 ,int doubleHigh2 ,int doubleLow2) {
		return trap(doubleHigh0,doubleLow0,doubleHigh2,doubleLow2,367222498054L);
	}

	public static int _d_fun(int doubleHigh0 ,int doubleLow0 ,int doubleHigh2 ,int doubleLow2) {
		return trap(doubleHigh0,doubleLow0,doubleHigh2,doubleLow2,367222563590L);
	}

	public static int _d_for(int doubleHigh0 ,int doubleLow0 ,int doubleHigh2 ,int doubleLow2) {
		return trap(doubleHigh0,doubleLow0,doubleHigh2,doubleLow2,367222629126L);
	}

	public static int _f_neg(int operand0) {
		return trap(operand0,6445441798L);
	}

	public static int _f_add(int operand0 ,int operand1) {
		return trap(operand0,operand1,23625376518L);
	}

	public static int _f_mul(int operand0 ,int operand1) {
		return trap(operand0,operand1,23625442054L);
	}

	public static int _f_sub(int operand0 ,int operand1) {
		return trap(operand0,operand1,23625507590L);
	}

	public static int _f_div(int operand0 ,int operand1) {
		return trap(operand0,operand1,23625573126L);
	}

	public static int FntGetFont() {
		// Only the low byte of the trap result is kept, so the value is always 0 to 255.
		return 0xff & trap(2147524963L);
	}

	public static int FntSetFont(int font) {
		// The font id is shifted into bits 8 to 15 before the call, so font 1 travels as 0x100.
		// Only the low byte of the result is kept, giving 0 to 255.
		return 0xff & trap(font<<8,10737459556L);
	}

	public static int FntGetFontPtr() {
		return trap(41317L);
	}

	public static int FntBaseLine() {
		// The short cast keeps the low 16 bits and sign-extends them, so 0xFFFF comes back as -1.
		// Anything above bit 15 is discarded.
		return (short) trap(2147524966L);
	}

	public static int FntCharHeight() {
		return (short) trap(2147524967L);
	}

	public static int FntLineHeight() {
		return (short) trap(2147524968L);
	}

	public static int FntAverageCharWidth() {
		return (short) trap(2147524969L);
	}

	public static int FntCharWidth(int ch) {
		return (short) trap(ch,15032426858L);
	}

	public static int FntCharsWidth(int chars ,int len) {
		return (short) trap(chars,len,27917328747L);
	}

	public static int FntWidthToOffset(int pChars ,int length ,int pixelWidth ,int leadingEdge ,int truncWidth) {
		return (short) trap(pChars,length,pixelWidth,leadingEdge,truncWidth,1810328757070L);
	}

	public static void FntCharsInWidth(int string ,int stringWidthP ,int stringLengthP ,int fitWithinWidth) {
		trap(string,stringWidthP,stringLengthP,fitWithinWidth,365072261485L);
	}

	public static int FntDescenderHeight() {
		return (short) trap(2147524972L);
	}

	public static int FntLineWidth(int pChars ,int length) {
		return (short) trap(pChars,length,27917328750L);
	}

	public static int FntWordWrap(int chars ,int maxWidth) {
		// The char cast keeps the low 16 bits as an unsigned value, so 0xFFFF comes back as 65535
		// and the result is never negative.
		return (char) trap(chars,maxWidth,27917329113L);
	}

	public static void FntWordWrapReverseNLines(int chars ,int maxWidth ,int linesToScrollP ,int scrollPosP) {
		trap(chars,maxWidth,linesToScrollP,scrollPosP,433791738595L);
	}

	public static void FntGetScrollValues(int chars ,int width ,int scrollPos ,int linesP ,int topLine) {
		trap(chars,width,scrollPos,linesP,topLine,1808181273316L);
	}

	public static int FntDefineFont(int font ,int fontP) {
		// The font id is shifted into bits 8 to 15, as in FntSetFont.
		return (char) trap(font<<8,fontP,40802231073L);
	}

	public static void RctSetRectangle(int rP ,int left ,int top ,int width ,int height) {
		trap(rP,left,top,width,height,1829656109508L);
	}

	public static void RctCopyRectangle(int srcRectP ,int dstRectP) {
		trap(srcRectP,dstRectP,21474877893L);
	}

	public static void RctInsetRectangle(int rP ,int insetAmt) {
		trap(rP,insetAmt,25769845190L);
	}

	public static void RctOffsetRectangle(int rP ,int deltaX ,int deltaY) {
		trap(rP,deltaX,deltaY,111669191111L);
	}

	public static int RctPtInRectangle(int x ,int y ,int rP) {
		return 0xff & trap(x,y,rP,178241184200L);
	}

	public static void RctGetIntersection(int r1P ,int r2P ,int r3P) {
		trap(r1P,r2P,r3P,90194354633L);
	}

	public static int GrfInit() {
		// Every Grf call returns the low 16 bits of the trap result, unsigned, in the range 0 to
		// 65535.
		return (char) trap(2147525246L);
	}

	public static int GrfFree() {
		return (char) trap(2147525247L);
	}

	public static int GrfProcessStroke(int startPtP ,int endPtP ,int upShift) {
		return (char) trap(startPtP,endPtP,upShift,100931773074L);
	}

	public static int GrfFieldChange(int resetState ,int characterToDelete) {
		return (char) trap(resetState,characterToDelete,57982100115L);
	}

	public static int GrfGetState(int capsLockP ,int numLockP ,int tempShiftP ,int autoShiftedP) {
		return (char) trap(capsLockP,numLockP,tempShiftP,autoShiftedP,367219745408L);
	}

	public static int GrfSetState(int capsLock ,int numLock ,int upperShift) {
		return (char) trap(capsLock,numLock,upperShift,272730464897L);
	}

	public static int GrfFlushPoints() {
		return (char) trap(2147525250L);
	}

	public static int GrfAddPoint(int pt) {
		return (char) trap(pt,6442492547L);
	}

	public static int GrfInitState() {
		return (char) trap(2147525252L);
	}

	public static int GrfCleanState() {
		return (char) trap(2147525253L);
	}

	public static int GrfMatch(int flagsP ,int dataPtrP ,int dataLenP ,int uncertainLenP ,int matchInfoP) {
		return (char) trap(flagsP,dataPtrP,dataLenP,uncertainLenP,matchInfoP,1466731373190L);
	}

	public static int GrfGetMacro(int nameP ,int macroDataP ,int dataLenP) {
		return (char) trap(nameP,macroDataP,dataLenP,92341838471L);
	}

	public static int GrfGetAndExpandMacro(int nameP ,int macroDataP ,int dataLenP) {
		return (char) trap(nameP,macroDataP,dataLenP,92341838481L);
	}

	public static int GrfFilterPoints() {
		return (char) trap(2147525256L);
	}

	public static int GrfGetNumPoints(int numPtsP) {
		return (char) trap(numPtsP,6442492553L);
	}

	public static int GrfGetPoint(int index ,int pointP) {
		return (char) trap(index,pointP,40802230922L);
	}

	public static int GrfFindBranch(int flags) {
		return (char) trap(flags,10737459851L);
	}

	public static int GrfMatchGlyph(int matchInfoP ,int maxUnCertainty ,int maxMatches) {
		return (char) trap(matchInfoP,maxUnCertainty,maxMatches,113816674956L);
	}

	public static int GrfGetGlyphMapping(int glyphID ,int flagsP ,int dataPtrP ,int dataLenP ,int uncertainLenP) {
		return (char) trap(glyphID,flagsP,dataPtrP,dataLenP,uncertainLenP,2566243000973L);
	}

	public static int GrfGetMacroName(int index ,int nameP) {
		return (char) trap(index,nameP,40802230926L);
	}

	public static int GrfDeleteMacro(int index) {
		return (char) trap(index,10737459855L);
	}

	public static int GrfAddMacro(int nameP ,int macroDataP ,int dataLen) {
		return (char) trap(nameP,macroDataP,dataLen,96636805776L);
	}

	/**
	 * Host calls with the same argument shape share one trailing constant, so the first argument
	 * is what tells them apart. HostGetHostID and HostGetHostPlatform differ from this call only
	 * in that number. The selectors are grouped by their high byte. 0x1xx covers host queries,
	 * 0x2xx profiling, 0x3xx files and memory, and 0x4xx the Gremlin counters. 0x5xx covers import
	 * and export, 0x6xx settings and 0x7xx the log file.
	 */
	public static int HostGetHostVersion() {
		return trap(256,10737460036L);
	}

	public static int HostGetHostID() {
		return trap(257,10737460036L);
	}

	public static int HostGetHostPlatform() {
		return trap(258,10737460036L);
	}

	public static int HostIsSelectorImplemented(int selector) {
		return trap(259,selector,40802231108L);
	}

	public static int HostGestalt(int gestSel ,int response) {
		return trap(260,gestSel,response,161061315396L);
	}

	public static int HostIsCallingTrap() {
		return trap(261,10737460036L);
	}

	public static int HostProfileInit(int maxCalls ,int maxDepth) {
		return trap(512,maxCalls,maxDepth,161061315396L);
	}

	public static int HostProfileStart() {
		return trap(513,10737460036L);
	}

	public static int HostProfileStop() {
		return trap(514,10737460036L);
	}

	public static int HostProfileDump(int filename) {
		return trap(515,filename,40802231108L);
	}

	public static int HostProfileCleanup() {
		return trap(516,10737460036L);
	}

	public static int HostErrNo() {
		return trap(768,10737460036L);
	}

	public static int HostFClose(int f) {
		return trap(769,f,40802231108L);
	}

	public static int HostFEOF(int f) {
		return trap(770,f,40802231108L);
	}

	public static int HostFError(int f) {
		return trap(771,f,40802231108L);
	}

	public static int HostFFlush(int f) {
		return trap(772,f,40802231108L);
	}

	public static int HostFGetC(int f) {
		return trap(773,f,40802231108L);
	}

	public static int HostFGetPos(int f ,int posP) {
		return trap(774,f,posP,161061315396L);
	}

	public static int HostFGetS(int s ,int n ,int f) {
		return trap(775,s,n,f,639950168900L);
	}

	public static int HostFOpen(int name ,int mode) {
		// This trailing constant differs from the one used by the neighbouring three-argument Host
		// calls such as HostFPutC. The constants are not interchangeable between methods.
		return trap(776,name,mode,158913831748L);
	}

	public static int HostFPutC(int c ,int f) {
		return trap(778,c,f,161061315396L);
	}

	public static int HostFPutS(int s ,int f) {
		return trap(779,s,f,161061315396L);
	}

	public static int HostFRead(int buffer ,int size ,int count ,int f) {
		return trap(780,buffer,size,count,f,2566243001156L);
	}

	public static int HostRemove(int name) {
		return trap(781,name,40802231108L);
	}

	public static int HostRename(int oldName ,int newName) {
		return trap(782,oldName,newName,161061315396L);
	}

	public static int HostFReopen(int name ,int mode ,int f) {
		return trap(783,name,mode,f,639950168900L);
	}

	public static int HostFSeek(int f ,int offset ,int origin) {
		return trap(785,f,offset,origin,642097652548L);
	}

	public static int HostFSetPos(int f ,int pos) {
		return trap(786,f,pos,161061315396L);
	}

	public static int HostFTell(int f) {
		return trap(787,f,40802231108L);
	}

	public static int HostFWrite(int buffer ,int size ,int count ,int f) {
		return trap(788,buffer,size,count,f,2566243001156L);
	}

	public static int HostTmpFile() {
		// This call takes only a selector, yet its constant differs from the one used by other
		// selector-only calls such as HostErrNo.
		return trap(789,8589976388L);
	}

	public static int HostTmpNam(int name) {
		// This constant is shared with HostGetEnv, HostMalloc and HostFree. It differs from the
		// one used by other one-argument calls such as HostFClose.
		return trap(790,name,38654747460L);
	}

	public static int HostGetEnv(int name) {
		return trap(791,name,38654747460L);
	}

	public static int HostMalloc(int size) {
		return trap(792,size,38654747460L);
	}

	public static int HostRealloc(int p ,int size) {
		return trap(793,p,size,158913831748L);
	}

	public static void HostFree(int p) {
		// The trap result is discarded.
		trap(794,p,38654747460L);
	}

	public static int HostGremlinIsRunning() {
		return trap(1024,10737460036L);
	}

	public static int HostGremlinNumber() {
		return trap(1025,10737460036L);
	}

	public static int HostGremlinCounter() {
		return trap(1026,10737460036L);
	}

	public static int HostGremlinLimit() {
		return trap(1027,10737460036L);
	}

	public static int HostImportFile(int fileName ,int cardNum) {
		return trap(1280,fileName,cardNum,161061315396L);
	}

	public static int HostExportFile(int fileName ,int cardNum ,int dbName) {
		return trap(1281,fileName,cardNum,dbName,642097652548L);
	}

	public static int HostSetDebugOption(int newSetting) {
		return trap(1536,newSetting,40802231108L);
	}

	public static int HostSetWindowScale(int newScale) {
		return trap(1537,newScale,40802231108L);
	}

	public static int HostSetWindowBackground(int newBackground) {
		return trap(1538,newBackground,40802231108L);
	}

	public static int HostLogFile() {
		return trap(1792,8589976388L);
	}

	public static void HostSetLogFileSize(int size) {
		trap(1793,size,38654747460L);
	}

	public static int ImcReadFieldNoSemicolon(int inputStream ,int inputFunc ,int c ,int maxChars) {
		return trap(inputStream,inputFunc,c,maxChars,369367229206L);
	}

	public static int ImcReadFieldQuotablePrintable(int inputStream ,int inputFunc ,int c ,int stopAt ,int quotedPrintable ,int maxChars) {
		return trap(inputStream,inputFunc,c,stopAt,quotedPrintable,maxChars,6038724059927L);
	}

	public static void ImcReadPropertyParameter(int inputStream ,int inputFunc ,int cP ,int nameP ,int valueP) {
		trap(inputStream,inputFunc,cP,nameP,valueP,1464583889688L);
	}

	public static void ImcSkipAllPropertyParameters(int inputStream ,int inputFunc ,int cP ,int identifierP ,int quotedPrintableP) {
		trap(inputStream,inputFunc,cP,identifierP,quotedPrintableP,1464583889689L);
	}

	public static void ImcReadWhiteSpace(int inputStream ,int inputFunc ,int charAttrP ,int c) {
		trap(inputStream,inputFunc,charAttrP,c,365072261914L);
	}

	public static void ImcWriteQuotedPrintable(int outputStream ,int outputFunc ,int stringP ,int noSemicolons) {
		trap(outputStream,outputFunc,stringP,noSemicolons,373662196507L);
	}

	public static void ImcWriteNoSemicolon(int outputStream ,int outputFunc ,int stringP) {
		trap(outputStream,outputFunc,stringP,90194354972L);
	}

	public static int ImcStringIsAscii(int stringP) {
		return 0xff & trap(stringP,6442492701L);
	}

	public static int IntlGetRoutineAddress(int inSelector) {
		return trap(inSelector,8591549099L);
	}

	public static int IrOpen(int refnum ,int options) {
		return (char) trap(refnum,options,40802232356L);
	}

	public static int IrClose(int refnum) {
		return (char) trap(refnum,10737461250L);
	}

	public static int IrBind(int refNum ,int con ,int callBack) {
		// Most Ir status calls keep only the low byte, 0 to 255. The size queries and the open,
		// close and wait calls return an unsigned 16-bit value instead. The Is* checks sign-extend
		// 16 bits.
		return 0xff & trap(refNum,con,callBack,161061316623L);
	}

	public static int IrUnbind(int refNum ,int con) {
		return 0xff & trap(refNum,con,40802232336L);
	}

	public static int IrDiscoverReq(int refNum ,int con) {
		return 0xff & trap(refNum,con,40802232337L);
	}

	public static int IrConnectIrLap(int refNum ,int deviceAddr) {
		return 0xff & trap(refNum,deviceAddr,40802232338L);
	}

	public static int IrDisconnectIrLap(int refNum) {
		return 0xff & trap(refNum,10737461267L);
	}

	public static int IrConnectReq(int refNum ,int con ,int packet ,int credit) {
		return 0xff & trap(refNum,con,packet,credit,650687588372L);
	}

	public static int IrConnectRsp(int refNum ,int con ,int packet ,int credit) {
		return 0xff & trap(refNum,con,packet,credit,650687588373L);
	}

	public static int IrDataReq(int refNum ,int con ,int packet) {
		return 0xff & trap(refNum,con,packet,161061316630L);
	}

	public static void IrLocalBusy(int refNum ,int flag) {
		trap(refNum,flag,42949715991L);
	}

	public static int IrMaxTxSize(int refNum ,int con) {
		return (char) trap(refNum,con,40802232344L);
	}

	public static int IrMaxRxSize(int refNum ,int con) {
		return (char) trap(refNum,con,40802232345L);
	}

	public static int IrSetDeviceInfo(int refNum ,int info ,int len) {
		return 0xff & trap(refNum,info,len,169651251226L);
	}

	public static int IrIsNoProgress(int refNum) {
		// The signed 16-bit result means a low half of 0x8000 reads as -32768. Any nonzero low
		// half is therefore nonzero here too, whatever its sign.
		return (short) trap(refNum,10737461275L);
	}

	public static int IrIsRemoteBusy(int refNum) {
		return (short) trap(refNum,10737461276L);
	}

	public static int IrIsMediaBusy(int refNum) {
		return (short) trap(refNum,10737461277L);
	}

	public static int IrIsIrLapConnected(int refNum) {
		return (short) trap(refNum,10737461278L);
	}

	public static int IrTestReq(int refNum ,int devAddr ,int con ,int packet) {
		return 0xff & trap(refNum,devAddr,con,packet,642097653791L);
	}

	public static int IrIAS_Add(int refNum ,int obj) {
		return 0xff & trap(refNum,obj,40802232352L);
	}

	public static int IrIAS_Query(int refNum ,int token) {
		return 0xff & trap(refNum,token,40802232353L);
	}

	public static int IrIAS_SetDeviceName(int refNum ,int name ,int len) {
		return 0xff & trap(refNum,name,len,169651251234L);
	}

	public static int IrIAS_Next(int refNum ,int token) {
		// Unlike the other Ir calls, this one returns all 32 bits of the result with no mask or
		// cast.
		return trap(refNum,token,38654748707L);
	}

	public static int IrHandleEvent(int refnum) {
		return 0xff & trap(refnum,10737461285L);
	}

	public static int IrWaitForEvent(int libRefnum ,int timeout) {
		return (char) trap(libRefnum,timeout,40802232358L);
	}

	public static int KeyRates(int set ,int initDelayP ,int periodP ,int doubleTapDelayP ,int queueAheadP) {
		return (char) trap(set,initDelayP,periodP,doubleTapDelayP,queueAheadP,3665754628772L);
	}

	public static int KeyCurrentState() {
		return trap(2147525282L);
	}

	public static int KeySetMask(int keyMask) {
		return trap(keyMask,6442492623L);
	}

	public static void LocGetNumberSeparators(int numberFormat ,int thousandSeparator ,int decimalSeparator) {
		// numberFormat is shifted left 8 bits, as the font ids are, so 3 travels as 0x300. The two
		// separator arguments pass through unchanged.
		trap(numberFormat<<8,thousandSeparator,decimalSeparator,158913831673L);
	}

	public static int MdmDial(int modemP ,int okDialP ,int userInitP ,int phoneNumP) {
		return (char) trap(modemP,okDialP,userInitP,phoneNumP,367219745456L);
	}

	public static int MdmHangUp(int modemP) {
		return (char) trap(modemP,6442492593L);
	}

	public static int WinValidateHandle(int winHandle) {
		// Only the low byte is kept, so the value is 0 to 255.
		return 0xff & trap(winHandle,6442492710L);
	}

	public static int WinCreateWindow(int bounds ,int frame ,int modal ,int focusable ,int error) {
		// The full 32-bit result is returned unmasked, as with the other window create and lookup
		// calls. The byte and 16-bit results elsewhere in this class are narrowed instead.
		return trap(bounds,frame,modal,focusable,error,1911260488182L);
	}

	public static int WinCreateOffscreenWindow(int width ,int height ,int format ,int error) {
		// Only format is shifted left 8 bits, as the font ids are. Width, height and error pass
		// through unchanged.
		return trap(width,height,format<<8,error,725849514487L);
	}

	public static int WinCreateBitmapWindow(int bitmapP ,int error) {
		return trap(bitmapP,error,21474878436L);
	}

	public static void WinDeleteWindow(int winHandle ,int eraseIt) {
		trap(winHandle,eraseIt,30064812536L);
	}

	public static void WinInitializeWindow(int winHandle) {
		trap(winHandle,4295008761L);
	}

	public static void WinAddWindow(int winHandle) {
		trap(winHandle,4295008762L);
	}

	public static void WinRemoveWindow(int winHandle) {
		trap(winHandle,4295008763L);
	}

	public static void WinMoveWindowAddr(int oldLocationP ,int newLocationP) {
		trap(oldLocationP,newLocationP,21474878249L);
	}

	public static void WinSetActiveWindow(int winHandle) {
		trap(winHandle,4295008764L);
	}

	public static int WinSetDrawWindow(int winHandle) {
		return trap(winHandle,4295008765L);
	}

	public static int WinGetDrawWindow() {
		// These getters pass no int arguments, only the routine constant, and return all 32 bits.
		return trap(41470L);
	}

	public static int WinGetActiveWindow() {
		return trap(41471L);
	}

	public static int WinGetDisplayWindow() {
		return trap(41472L);
	}

	public static int WinGetFirstWindow() {
		return trap(41473L);
	}

	public static void WinEnableWindow(int winHandle) {
		trap(winHandle,4295008770L);
	}

	public static void WinDisableWindow(int winHandle) {
		trap(winHandle,4295008771L);
	}

	public static void WinGetWindowFrameRect(int winHandle ,int r) {
		trap(winHandle,r,21474877956L);
	}

	public static void WinDrawWindowFrame() {
		trap(41477L);
	}

	public static void WinEraseWindow() {
		trap(41478L);
	}

}
