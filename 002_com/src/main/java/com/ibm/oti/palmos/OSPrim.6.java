package com.ibm.oti.palmos;

/*
 * Static wrappers for string, sound, event, text, field and control system calls.
 * Each one forwards its arguments to OSBase.trap, together with the trap selector,
 * and narrows the result to the width of the system call's return type.
 */
public class OSPrim
extends OSBase
{
	public static int SlkReceivePacket(int socket, int andOtherSockets, int headerP, int bodyP, int bodySize, int timeout)
	{
		// The char cast keeps the low 16 bits as an unsigned value from 0 to 65535. A raw -1 comes
		// back as 65535, not -1, so error checks must compare against unsigned codes.
		return (char) OSBase.trap(socket, andOtherSockets, headerP, bodyP, bodySize, timeout, 12479027519706L);
	}

	public static int SlkSysPktDefaultResponse(int headerP, int bodyP)
	{
		return (char) OSBase.trap(headerP, bodyP, 23622361307L);
	}

	public static int SlkProcessRPC(int headerP, int bodyP)
	{
		return (char) OSBase.trap(headerP, bodyP, 23622361308L);
	}

	public static int SndInit()
	{
		return (char) OSBase.trap(2147525168L);
	}

	public static void SndSetDefaultVolume(int alarmAmpP, int sysAmpP, int defAmpP)
	{
		OSBase.trap(alarmAmpP, sysAmpP, defAmpP, 90194354737L);
	}

	public static void SndGetDefaultVolume(int alarmAmpP, int sysAmpP, int masterAmpP)
	{
		OSBase.trap(alarmAmpP, sysAmpP, masterAmpP, 90194354738L);
	}

	public static int SndDoCmd(int channelP, int cmdP, int noWait)
	{
		return (char) OSBase.trap(channelP, cmdP, noWait, 100931772979L);
	}

	public static void SndPlaySystemSound(int beepID)
	{
		// beepID is shifted 8 bits left before the call, so ID 1 is passed as 0x100. Callers pass
		// the unshifted ID.
		OSBase.trap(beepID << 8, 8589976116L);
	}

	/**
	 * Only cmd is shifted 8 bits left; the other six arguments pass through as given. The result
	 * is narrowed to unsigned 16 bits, 0 to 65535.
	 */
	public static int SndPlaySmf(int chanP, int cmd, int smfP, int selP, int chanRangeP, int callbacksP, int bNoWait)
	{
		return (char) OSBase.trap(chanP, cmd << 8, smfP, selP, chanRangeP, callbacksP, bNoWait, 27863600374445L);
	}

	/**
	 * Only the low 8 bits of the result are kept: a raw 0x1FF gives 255, and 0x100 gives 0.
	 */
	public static int SndCreateMidiList(int creator, int multipleDBs, int wCountP, int entHP)
	{
		return 0xff & OSBase.trap(creator, multipleDBs, wCountP, entHP, 504658698926L);
	}

	public static int SndPlaySmfResource(int resType, int resID, int volumeSelector)
	{
		// Only volumeSelector is shifted 8 bits left; resType and resID are passed as given.
		return (char) OSBase.trap(resType, resID, volumeSelector << 8, 113816675182L);
	}

	/**
	 * The result is returned with all 32 bits, without narrowing, unlike the compare and length
	 * calls below.
	 */
	public static int StrCopy(int dst, int src)
	{
		return OSBase.trap(dst, src, 21474877637L);
	}

	public static int StrNCopy(int dst, int src, int n)
	{
		return OSBase.trap(dst, src, n, 94489322190L);
	}

	public static int StrCat(int dst, int src)
	{
		return OSBase.trap(dst, src, 21474877638L);
	}

	public static int StrNCat(int dst, int src, int n)
	{
		return OSBase.trap(dst, src, n, 94489322198L);
	}

	/**
	 * The short cast makes the length signed. A raw result of 40000 comes back as -25536, so
	 * lengths past 32767 read as negative.
	 */
	public static int StrLen(int src)
	{
		return (short) OSBase.trap(src, 6442492103L);
	}

	/**
	 * The short cast keeps the sign of the comparison result. A raw 0xFFFF comes back as -1, so
	 * callers can test < 0, == 0 and > 0.
	 */
	public static int StrCompare(int s1, int s2)
	{
		return (short) OSBase.trap(s1, s2, 23622361288L);
	}

	public static int StrNCompare(int s1, int s2, int n)
	{
		return (short) OSBase.trap(s1, s2, n, 92341838573L);
	}

	public static int StrCaselessCompare(int s1, int s2)
	{
		return (short) OSBase.trap(s1, s2, 23622361290L);
	}

	public static int StrNCaselessCompare(int s1, int s2, int n)
	{
		return (short) OSBase.trap(s1, s2, n, 92341838574L);
	}

	public static int StrToLower(int dst, int src)
	{
		return OSBase.trap(dst, src, 21474877647L);
	}

	public static int StrIToA(int s, int i)
	{
		return OSBase.trap(s, i, 21474877641L);
	}

	public static int StrIToH(int s, int i)
	{
		return OSBase.trap(s, i, 21474877643L);
	}

	public static int StrLocalizeNumber(int s, int thousandSeparator, int decimalSeparator)
	{
		return OSBase.trap(s, thousandSeparator, decimalSeparator, 133144027895L);
	}

	public static int StrDelocalizeNumber(int s, int thousandSeparator, int decimalSeparator)
	{
		return OSBase.trap(s, thousandSeparator, decimalSeparator, 133144027896L);
	}

	public static int StrChr(int str, int chr)
	{
		return OSBase.trap(str, chr, 25769844940L);
	}

	public static int StrStr(int str, int token)
	{
		return OSBase.trap(str, token, 21474877645L);
	}

	public static int StrAToI(int str)
	{
		return OSBase.trap(str, 6442492110L);
	}

	public static int StrVPrintF(int s, int formatStr, int arg)
	{
		return (short) OSBase.trap(s, formatStr, arg, 92341838559L);
	}

	public static int EvtSysInit()
	{
		return (char) OSBase.trap(2147524895L);
	}

	public static void EvtGetSysEvent(int /*EventType*/ eventP, int timeout)
	{
		OSBase.trap(eventP, timeout, 21474877728L);
	}

	public static int /*Boolean*/ EvtSysEventAvail(int ignorePenUps)
	{
		// The mask keeps only the low byte, so any value whose low 8 bits are zero, such as 0x100,
		// reads as false.
		return 0xff & OSBase.trap(ignorePenUps, 15032427213L);
	}

	public static int EvtProcessSoftKeyStroke(int startPtP, int endPtP)
	{
		return (char) OSBase.trap(startPtP, endPtP, 23622361377L);
	}

	public static int EvtSetPenQueuePtr(int penQueueP, int size)
	{
		return (char) OSBase.trap(penQueueP, size, 23622361379L);
	}

	/**
	 * Unlike the other Evt queue calls, this result is not narrowed and keeps all 32 bits.
	 */
	public static int EvtPenQueueSize()
	{
		return OSBase.trap(2147524900L);
	}

	public static int EvtFlushPenQueue()
	{
		return (char) OSBase.trap(2147524901L);
	}

	public static int EvtEnqueuePenPoint(int ptP)
	{
		return (char) OSBase.trap(ptP, 6442492198L);
	}

	public static int EvtDequeuePenStrokeInfo(int startPtP, int endPtP)
	{
		return (char) OSBase.trap(startPtP, endPtP, 23622361383L);
	}

	public static int EvtDequeuePenPoint(int retP)
	{
		return (char) OSBase.trap(retP, 6442492200L);
	}

	public static int EvtFlushNextPenStroke()
	{
		return (char) OSBase.trap(2147524905L);
	}

	public static int EvtSetKeyQueuePtr(int keyQueueP, int size)
	{
		return (char) OSBase.trap(keyQueueP, size, 23622361386L);
	}

	/**
	 * Like EvtPenQueueSize, this result is returned unnarrowed.
	 */
	public static int EvtKeyQueueSize()
	{
		return OSBase.trap(2147524907L);
	}

	public static int EvtFlushKeyQueue()
	{
		return (char) OSBase.trap(2147524908L);
	}

	public static int EvtEnqueueKey(int ascii, int keycode, int modifiers)
	{
		return (char) OSBase.trap(ascii, keycode, modifiers, 182536151341L);
	}

	public static int /*Boolean*/ EvtKeyQueueEmpty()
	{
		return 0xff & OSBase.trap(2147524913L);
	}

	public static int EvtDequeueKeyEvent(int eventP, int peek)
	{
		return (char) OSBase.trap(eventP, peek, 27917328686L);
	}

	public static int EvtGetPenBtnList(int numButtons)
	{
		return OSBase.trap(numButtons, 4295008546L);
	}

	public static int EvtGetSilkscreenAreaList(int numAreas)
	{
		return OSBase.trap(numAreas, 4295009227L);
	}

	public static int EvtWakeup()
	{
		return (char) OSBase.trap(2147524911L);
	}

	public static int EvtResetAutoOffTimer()
	{
		return (char) OSBase.trap(2147524912L);
	}

	public static int EvtSetAutoOffTimer(int cmd, int timeout)
	{
		// cmd goes in shifted 8 bits left (cmd 1 becomes 0x100), while timeout is passed
		// unchanged.
		return (char) OSBase.trap(cmd << 8, timeout, 45097198509L);
	}

	public static void EvtEnableGraffiti(int enable)
	{
		OSBase.trap(enable, 12884943154L);
	}

	public static int /*Boolean*/ EvtSetNullEventTick(int tick)
	{
		return 0xff & OSBase.trap(tick, 6442492901L);
	}

	/**
	 * Only the low byte of the result is kept, so the answer is a flag from 0 to 255. The position
	 * itself is written through the position argument.
	 */
	public static int SysBinarySearch(int baseP, int numOfElements, int width, int searchF, int searchData, int other, int position, int findFirst)
	{
		return 0xff & OSBase.trap(baseP, numOfElements, width, searchF, searchData, other, position, findFirst,
				115824530596595L);
	}

	public static void SysInsertionSort(int baseP, int numOfElements, int width, int comparF, int other)
	{
		OSBase.trap(baseP, numOfElements, width, comparF, other, 1808181273267L);
	}

	public static void SysQSort(int baseP, int numOfElements, int width, int comparF, int other)
	{
		OSBase.trap(baseP, numOfElements, width, comparF, other, 1808181272747L);
	}

	public static void SysCopyStringResource(int string, int theID)
	{
		OSBase.trap(string, theID, 25769844924L);
	}

	public static int SysFormPointerArrayToStrings(int c, int stringCount)
	{
		return OSBase.trap(c, stringCount, 25769844929L);
	}

	/**
	 * The result is signed 16-bit, from -32768 to 32767.
	 */
	public static int SysRandom(int newSeed)
	{
		return (short) OSBase.trap(newSeed, 6442492098L);
	}

	public static int SysStringByIndex(int resID, int index, int strP, int maxLen)
	{
		return OSBase.trap(resID, index, strP, maxLen, 712964612853L);
	}

	public static int SysErrString(int err, int strP, int maxLen)
	{
		return OSBase.trap(err, strP, maxLen, 163208798964L);
	}
	
	// text services routines
	
	public static int TxtByteAttr(int inByte)
	{
		// Only the low 8 bits of the attribute result are kept.
		return 0xff & OSBase.trap(inByte, 15032492715L);
	}

	public static int TxtCharAttr(int inChar)
	{
		return (char) OSBase.trap(inChar, 10737590955L);
	}

	public static int TxtCharXAttr(int inChar)
	{
		return (char) OSBase.trap(inChar, 10737656491L);
	}

	public static int TxtCharSize(int inChar)
	{
		return (char) OSBase.trap(inChar, 10737722027L);
	}

	/**
	 * The width is returned as a signed 16-bit value, unlike the char-cast attribute calls above
	 * it.
	 */
	public static int TxtCharWidth(int inChar)
	{
		return (short) OSBase.trap(inChar, 10738901675L);
	}

	public static int TxtGetPreviousChar(int inText, int inOffset, int outChar)
	{
		return (char) OSBase.trap(inText, inOffset, outChar, 92342166187L);
	}

	public static int TxtGetNextChar(int inText, int inOffset, int outChar)
	{
		return (char) OSBase.trap(inText, inOffset, outChar, 92342231723L);
	}

	public static int TxtGetChar(int inText, int inOffset)
	{
		return (char) OSBase.trap(inText, inOffset, 23622820523L);
	}

	public static int TxtSetNextChar(int ioText, int inOffset, int inChar)
	{
		return (char) OSBase.trap(ioText, inOffset, inChar, 96637330091L);
	}

	public static int TxtReplaceStr(int ioStr, int inMaxLen, int inParamStr, int inParamNum)
	{
		return (char) OSBase.trap(ioStr, inMaxLen, inParamStr, inParamNum, 440234975915L);
	}

	/**
	 * The result keeps all 32 bits.
	 */
	public static int TxtParamString(int inTemplate, int param0, int param1, int param2, int param3)
	{
		return OSBase.trap(inTemplate, param0, param1, param2, param3, 1464585593515L);
	}

	public static int TxtCharBounds(int inText, int inOffset, int outStart, int outEnd)
	{
		return (char) OSBase.trap(inText, inOffset, outStart, outEnd, 367220335275L);
	}

	/**
	 * The offset is returned with all 32 bits, not narrowed to 16.
	 */
	public static int TxtGetTruncationOffset(int inText, int inOffset)
	{
		return OSBase.trap(inText, inOffset, 23623869099L);
	}

	public static int /* Boolean */ TxtFindString(int inSourceStr, int inTargetStr, int outPos, int outLength)
	{
		return 0xff & OSBase.trap(inSourceStr, inTargetStr, outPos, outLength, 367220466347L);
	}

	public static int /* Boolean */ TxtWordBounds(int inText, int inLength, int inOffset, int outStart, int outEnd)
	{
		return 0xff & OSBase.trap(inText, inLength, inOffset, outStart, outEnd, 1466732225195L);
	}

	public static int /* UInt8 */ TxtCharEncoding(int inChar)
	{
		return 0xff & OSBase.trap(inChar, 10738377387L);
	}

	public static int /* UInt8 */ TxtStrEncoding(int inStr)
	{
		return 0xff & OSBase.trap(inStr, 6443475627L);
	}

	public static int /* UInt8 */ TxtMaxEncoding(int inFirstEncoding, int inSecondEncoding)
	{
		// Both encodings are shifted 8 bits left before the call, so encoding 3 is passed as
		// 0x300. Only the low byte of the result is kept, giving 0 to 255.
		return 0xff & OSBase.trap(inFirstEncoding << 8, inSecondEncoding << 8, 45098312363L);
	}

	/**
	 * inEncoding is shifted 8 bits left, and the result keeps all 32 bits.
	 */
	public static int TxtEncodingName(int inEncoding)
	{
		return OSBase.trap(inEncoding << 8, 8591024811L);
	}

	public static int TxtTransliterate(int inSrcText, int inSrcLength, int outDstText, int ioDstLength, int inOp)
	{
		return (char) OSBase.trap(inSrcText, inSrcLength, outDstText, ioDstLength, inOp, 1745905427115L);
	}

	public static int /* UInt8 */ TxtCharIsValid(int inChar)
	{
		return 0xff & OSBase.trap(inChar, 10738705067L);
	}

	/**
	 * The result is signed 16-bit, so its sign gives the ordering, as with StrCompare.
	 */
	public static int TxtCaselessCompare(int s1, int s1Len, int s1MatchLen, int s2, int s2Len, int s2MatchLen)
	{
		return (short) OSBase.trap(s1, s1Len, s1MatchLen, s2, s2Len, s2MatchLen, 6981470757547L);
	}

	// Same as TxtCaselessCompare, except that upper and lower cases are differentiated
	public static int TxtCompare(int s1, int s1Len, int s1MatchLen, int s2, int s2Len, int s2MatchLen)
	{
		return (short) OSBase.trap(s1, s1Len, s1MatchLen, s2, s2Len, s2MatchLen, 6981470692011L);
	}

	public static int TsmGetFepMode(int inStatusP)
	{
		return (char) OSBase.trap(inStatusP, 6442492846L);
	}

	public static int TsmSetFepMode(int ioStatusP, int inNewMode)
	{
		return (char) OSBase.trap(ioStatusP, inNewMode, 27917394862L);
	}
	
	public static int TimInit()
	{
		return (char) OSBase.trap(2147524856L);
	}

	public static int TimGetSeconds()
	{
		return OSBase.trap(2147524853L);
	}

	public static void TimSetSeconds(int seconds)
	{
		OSBase.trap(seconds, 4295008502L);
	}

	public static int TimGetTicks()
	{
		return OSBase.trap(2147524855L);
	}

	public static void AbtShowAbout(int creator)
	{
		OSBase.trap(creator, 4295008943L);
	}

	public static void FldCopy(int fldP)
	{
		OSBase.trap(fldP, 4295008563L);
	}

	public static void FldCut(int fldP)
	{
		OSBase.trap(fldP, 4295008564L);
	}

	public static void FldDrawField(int fldP)
	{
		OSBase.trap(fldP, 4295008565L);
	}

	public static void FldEraseField(int fldP)
	{
		OSBase.trap(fldP, 4295008566L);
	}

	public static void FldFreeMemory(int fldP)
	{
		OSBase.trap(fldP, 4295008567L);
	}

	public static void FldGetBounds(int fldP, int rect)
	{
		OSBase.trap(fldP, rect, 21474877752L);
	}

	public static int /* FontID */ FldGetFont(int fldP)
	{
		return 0xff & OSBase.trap(fldP, 6442492224L);
	}

	public static void FldGetSelection(int fldP, int startPosition, int endPosition)
	{
		OSBase.trap(fldP, startPosition, endPosition, 90194354490L);
	}

	public static int FldGetTextHandle(int fldP)
	{
		return OSBase.trap(fldP, 4295008595L);
	}

	public static int FldGetTextPtr(int fldP)
	{
		return OSBase.trap(fldP, 4295008569L);
	}

	public static int /*Boolean*/ FldHandleEvent(int fldP, int eventP)
	{
		return 0xff & OSBase.trap(fldP, eventP, 23622361403L);
	}

	public static void FldPaste(int fldP)
	{
		OSBase.trap(fldP, 4295008572L);
	}

	public static void FldRecalculateField(int fldP, int redraw)
	{
		OSBase.trap(fldP, redraw, 30064812349L);
	}

	public static void FldSetBounds(int fldP, int rP)
	{
		OSBase.trap(fldP, rP, 21474877758L);
	}

	/**
	 * fontID is passed shifted 8 bits left, and fldP is passed as given. Callers pass the plain
	 * font ID.
	 */
	public static void FldSetFont(int fldP, int fontID)
	{
		OSBase.trap(fldP, fontID << 8, 25769845057L);
	}

	public static void FldSetText(int fldP, int textHandle, int offset, int size)
	{
		OSBase.trap(fldP, textHandle, offset, size, 386547097919L);
	}

	public static void FldSetTextHandle(int fldP, int textHandle)
	{
		OSBase.trap(fldP, textHandle, 21474877784L);
	}

	public static void FldSetTextPtr(int fldP, int textP)
	{
		OSBase.trap(fldP, textP, 21474877785L);
	}

	public static void FldSetUsable(int fldP, int usable)
	{
		OSBase.trap(fldP, usable, 30064812380L);
	}

	public static void FldSetSelection(int fldP, int startPosition, int endPosition)
	{
		OSBase.trap(fldP, startPosition, endPosition, 111669190978L);
	}

	public static void FldGrabFocus(int fldP)
	{
		OSBase.trap(fldP, 4295008579L);
	}

	public static void FldReleaseFocus(int fldP)
	{
		OSBase.trap(fldP, 4295008580L);
	}

	/**
	 * The position comes back as unsigned 16-bit, from 0 to 65535, and is never negative.
	 */
	public static int FldGetInsPtPosition(int fldP)
	{
		return (char) OSBase.trap(fldP, 6442492229L);
	}

	public static void FldSetInsPtPosition(int fldP, int pos)
	{
		OSBase.trap(fldP, pos, 25769845062L);
	}

	public static void FldSetInsertionPoint(int fldP, int pos)
	{
		OSBase.trap(fldP, pos, 25769845506L);
	}

	public static int FldGetScrollPosition(int fldP)
	{
		return (char) OSBase.trap(fldP, 6442492232L);
	}

	public static void FldSetScrollPosition(int fldP, int pos)
	{
		OSBase.trap(fldP, pos, 25769845063L);
	}

	public static void FldGetScrollValues(int fldP, int scrollPosP, int textHeightP, int fieldHeightP)
	{
		OSBase.trap(fldP, scrollPosP, textHeightP, fieldHeightP, 365072261850L);
	}

	public static int FldGetTextLength(int fldP)
	{
		return (char) OSBase.trap(fldP, 6442492235L);
	}

	/**
	 * Only direction is shifted 8 bits left; linesToScroll is passed unchanged.
	 */
	public static void FldScrollField(int fldP, int linesToScroll, int direction)
	{
		OSBase.trap(fldP, linesToScroll, direction << 8, 111669190988L);
	}

	/**
	 * direction is shifted 8 bits left, as in FldScrollField. Only the low byte of the result is
	 * kept, and any nonzero byte means true.
	 */
	public static int /*Boolean*/ FldScrollable(int fldP, int direction)
	{
		return 0xff & OSBase.trap(fldP, direction << 8, 27917328717L);
	}

	public static int FldGetVisibleLines(int fldP)
	{
		return (char) OSBase.trap(fldP, 6442492238L);
	}

	public static int FldGetTextHeight(int fldP)
	{
		return (char) OSBase.trap(fldP, 6442492233L);
	}

	public static int FldCalcFieldHeight(int chars, int maxWidth)
	{
		return (char) OSBase.trap(chars, maxWidth, 27917328722L);
	}

	public static int FldWordWrap(int chars, int maxWidth)
	{
		return (char) OSBase.trap(chars, maxWidth, 27917328726L);
	}

	public static void FldCompactText(int fldP)
	{
		OSBase.trap(fldP, 4295008596L);
	}

	public static int /*Boolean*/ FldDirty(int fldP)
	{
		return 0xff & OSBase.trap(fldP, 6442492245L);
	}

	public static void FldSetDirty(int fldP, int dirty)
	{
		OSBase.trap(fldP, dirty, 30064812384L);
	}

	public static int FldGetMaxChars(int fldP)
	{
		return (char) OSBase.trap(fldP, 6442492250L);
	}

	public static void FldSetMaxChars(int fldP, int maxChars)
	{
		OSBase.trap(fldP, maxChars, 25769845083L);
	}

	public static int /*Boolean*/ FldInsert(int fldP, int insertChars, int insertLen)
	{
		return 0xff & OSBase.trap(fldP, insertChars, insertLen, 96636805469L);
	}

	public static void FldDelete(int fldP, int start, int end)
	{
		OSBase.trap(fldP, start, end, 111669191006L);
	}

	public static void FldUndo(int fldP)
	{
		OSBase.trap(fldP, 4295008607L);
	}

	public static int FldGetTextAllocatedSize(int fldP)
	{
		return (char) OSBase.trap(fldP, 6442492234L);
	}

	public static void FldSetTextAllocatedSize(int fldP, int allocatedSize)
	{
		OSBase.trap(fldP, allocatedSize, 25769845079L);
	}

	public static void FldGetAttributes(int fldP, int attrP)
	{
		OSBase.trap(fldP, attrP, 21474877775L);
	}

	public static void FldSetAttributes(int fldP, int attrP)
	{
		OSBase.trap(fldP, attrP, 21474877776L);
	}

	public static void FldSendChangeNotification(int fldP)
	{
		OSBase.trap(fldP, 4295008593L);
	}

	public static void FldSendHeightChangeNotification(int fldP, int pos, int numLines)
	{
		OSBase.trap(fldP, pos, numLines, 111669191009L);
	}

	public static int /* Boolean */ FldMakeFullyVisible(int fldP)
	{
		return 0xff & OSBase.trap(fldP, 6442492258L);
	}

	public static int FldGetNumberOfBlankLines(int fldP)
	{
		return (char) OSBase.trap(fldP, 6442492648L);
	}

	/**
	 * Only font and justification are shifted 8 bits left (font 2 goes in as 0x200); the other
	 * fourteen arguments pass through unchanged. The result is returned with all 32 bits, without
	 * narrowing.
	 */
	public static int FldNewField(int formPP, int id, int x, int y, int width, int height,
			int font, int maxChars, int editable, int underlined, int singleLine,
			int dynamicSize, int justification, int autoShift, int hasScrollBar, int numeric)
	{
		return OSBase.trap(formPP, id, x, y, width, height, font << 8, maxChars, editable, underlined, singleLine,
				dynamicSize, justification << 8, autoShift, hasScrollBar, numeric, 7685955434888340269L);
	}

	public static void CtlDrawControl(int controlP)
	{
		OSBase.trap(controlP, 4295008525L);
	}

	public static void CtlEraseControl(int controlP)
	{
		OSBase.trap(controlP, 4295008526L);
	}

	public static void CtlHideControl(int controlP)
	{
		OSBase.trap(controlP, 4295008527L);
	}

	public static void CtlShowControl(int controlP)
	{
		OSBase.trap(controlP, 4295008528L);
	}

	public static int /* Boolean */ CtlEnabled(int controlP)
	{
		return 0xff & OSBase.trap(controlP, 6442492185L);
	}

	public static void CtlSetEnabled(int controlP, int usable)
	{
		OSBase.trap(controlP, usable, 30064812311L);
	}

	public static void CtlSetUsable(int controlP, int usable)
	{
		OSBase.trap(controlP, usable, 30064812312L);
	}

	/**
	 * The short cast keeps negative control values: a raw 0xFFFE comes back as -2.
	 */
	public static int CtlGetValue(int controlP)
	{
		return (short) OSBase.trap(controlP, 6442492177L);
	}

	public static void CtlSetValue(int controlP, int newValue)
	{
		OSBase.trap(controlP, newValue, 25769845010L);
	}

	public static int CtlGetLabel(int controlP)
	{
		return OSBase.trap(controlP, 4295008531L);
	}

	public static void CtlSetLabel(int controlP, int newLabel)
	{
		OSBase.trap(controlP, newLabel, 21474877716L);
	}

	public static void CtlSetGraphics(int ctlP, int newBitmapID, int newSelectedBitmapID)
	{
		OSBase.trap(ctlP, newBitmapID, newSelectedBitmapID, 111669191641L);
	}

	public static void CtlSetSliderValues(int ctlP, int minValueP, int maxValueP, int pageSizeP, int valueP)
	{
		OSBase.trap(ctlP, minValueP, maxValueP, pageSizeP, valueP, 1464583889883L);
	}
}
