package com.ibm.oti.palmos;

public class OSPrim extends OSBase {
	/*
	 * Wrappers around Palm OS system calls. The last argument of each trap
	 * call selects the system call to run.
	 */
	public static void AppCallWithCommand(int appCreator, int appCommand,
			int appCommandParams) {
		// Every buffer allocated here is disposed at the end on all three paths (not found, launch
		// failed, success), so an early return added to any branch would leak them.
		Int16Ptr cardNo = new Int16Ptr();
		Int32Ptr dbID = new Int32Ptr();
		DmSearchStateType searchState = new DmSearchStateType();
		Int32Ptr result = new Int32Ptr();

		DmGetNextDatabaseByTypeCreator(
				1, // start new search
				searchState.pointer, 1634758764, appCreator,
				1, // only latest version
				cardNo.pointer, dbID.pointer);

		// A zero database ID after the search means no database matched the creator. The failure
		// is reported through the error display and is never thrown to the caller.
		if (dbID.getLongAt(0) == 0) {
			CharPtr file = new CharPtr("AppCallWithCommand");
			CharPtr msg = new CharPtr("Could not find app");
			ErrDisplayFileLineMsg(file.pointer, 0, msg.pointer);
			file.dispose();
			msg.dispose();
		} else {
			// The third argument is passed as 0 here. The command's own result is written through
			// result.pointer, which is not read before it is disposed.
			int err = SysAppLaunch(cardNo.getShortAt(0), dbID.getLongAt(0), 0,
					appCommand, appCommandParams, result.pointer);
			if (err != 0) {
				CharPtr file = new CharPtr("AppCallWithCommand");
				CharPtr msg = new CharPtr("Could not launch app");
				ErrDisplayFileLineMsg(file.pointer, 0, msg.pointer);
				file.dispose();
				msg.dispose();
			}
		}

		searchState.dispose();
		cardNo.dispose();
		dbID.dispose();
		result.dispose();
	}

	/**
	 * Same lookup as AppCallWithCommand, but it hands the found app to SysUIAppSwitch instead of
	 * launching it as a subroutine. There is no result buffer because that call reports no command
	 * result.
	 */
	public static void AppLaunchWithCommand(int appCreator, int appCommand,
			int appCommandParams) {
		Int16Ptr cardNo = new Int16Ptr();
		Int32Ptr dbID = new Int32Ptr();
		DmSearchStateType searchState = new DmSearchStateType();

		DmGetNextDatabaseByTypeCreator(
				1, // start new search
				searchState.pointer, 1634758764, appCreator,
				1, // only latest version
				cardNo.pointer, dbID.pointer);

		if (dbID.getLongAt(0) == 0) {
			CharPtr file = new CharPtr("AppLaunchWithCommand");
			CharPtr msg = new CharPtr("Could not find app");
			ErrDisplayFileLineMsg(file.pointer, 0, msg.pointer);
			file.dispose();
			msg.dispose();
		} else {
			int err = SysUIAppSwitch(cardNo.getShortAt(0), dbID.getLongAt(0),
					appCommand, appCommandParams);
			if (err != 0) {
				CharPtr file = new CharPtr("AppLaunchWithCommand");
				CharPtr msg = new CharPtr("Could not launch app");
				ErrDisplayFileLineMsg(file.pointer, 0, msg.pointer);
				file.dispose();
				msg.dispose();
			}
		}

		// Disposed on every path, as in AppCallWithCommand.
		searchState.dispose();
		cardNo.dispose();
		dbID.dispose();
	}

	public static int FileClearerr(int stream) {
		return FileControl(4, stream, 0, 0);
	}

	public static int FileDmRead(int stream, int startOfDmChunkP,
			int destOffset, int objSize, int numObj, int errP) {
		return FileReadLow(stream, startOfDmChunkP, destOffset, 1, objSize,
				numObj, errP);
	}

	// 5648 is the end-of-file status code
	public static int FileEOF(int stream) {
		// Collapses the status into a C-style boolean. Any status other than 5648, including other
		// error codes, reads as "not at end of file" (0).
		return FileControl(2, stream, 0, 0) == 5648 ? 1 : 0;
	}

	public static int FileError(int stream) {
		return FileControl(5, stream, 0, 0);
	}

	public static int FileFlush(int stream) {
		return FileControl(8, stream, 0, 0);
	}

	public static int FileGetLastError(int stream) {
		return FileControl(3, stream, 0, 0);
	}

	public static int FileRead(int stream, int bufP, int objSize, int numObj,
			int errP) {
		return FileReadLow(stream, bufP, 0, 0, objSize, numObj, errP);
	}

	public static int FileRewind(int stream) {
		// The error and EOF state is cleared before seeking, so a stream that had hit the end
		// reads as live again after the rewind.
		FileClearerr(stream);
		return FileSeek(stream, 0, 1);
	}

	public static int FntIsAppDefined(int fnt) {
		// Font IDs 128 and above count as application-defined. Everything below 128 returns 0.
		return fnt >= 128 ? 1 : 0;
	}

	// Restore the state of all active forms saved by FrmSaveActiveState.
	public static int FrmRestoreActiveState(int stateP)
	{
		// FrmActiveState performs both directions. The second argument selects restore (0) or save
		// (1), so the two wrappers must stay paired on the same stateP.
		return FrmActiveState(stateP, 0);
	}

	// Save the state of all active forms.
	public static int FrmSaveActiveState(int stateP)
	{
		return FrmActiveState(stateP, 1);
	}

	public static int IasGetU16(int ptr) {
		// Reads a big-endian unsigned 16-bit value regardless of host order. For example, bytes
		// 0x12, 0x34 give 0x1234.
		return (getUChar(ptr) << 8) | getUChar(ptr + 1);
	}

	public static int IasGetU32(int ptr) {
		// Two big-endian halves joined into 32 bits. A first byte of 0x80 or more sets the sign
		// bit of the Java int, so callers that need the unsigned value must widen it with &
		// 0xFFFFFFFFL.
		return (IasGetU16(ptr) << 16) | IasGetU16(ptr + 2);
	}

	public static void IrAdvanceCredit(int con, int credit)
	{
		// Read-modify-write of the single byte at offset 52. The sum is stored back through
		// setUChar, so it is limited to what one byte holds.
		setUChar(con + 52 /* txCredit */, getUChar(con + 52) + credit);
	}

	public static int IrIAS_GetInteger(int t)
	{
		// All IAS accessors address the current entry as response pointer plus the 16-bit position
		// at offset 12. The type byte sits at +2 and the value starts at +3.
		return IasGetU32(getPointer(t + 16 /* response */)
				+ getUShort(t + 12 /* position */) + 3 /* valueOffset */);
	}

	public static int IrIAS_GetIntLsap(int t)
	{
		return getUChar(getPointer(t + 16 /* response */)
				+ getUShort(t + 12 /* position */) + 3 /* valueOffset */);
	}

	public static int IrIAS_GetObjectID(int t)
	{
		return IasGetU16(getPointer(t + 16 /* response */)
				+ getUShort(t + 12 /* position */));
	}

	/**
	 * Returns an address, not a value. The octet string data starts at +5, after the 16-bit length
	 * stored at +3.
	 */
	public static int IrIAS_GetOctetString(int t)
	{
		return getPointer(t + 16 /* response */)
				+ getUShort(t + 12 /* position */) + 5 /* valueOffset */;
	}

	public static int IrIAS_GetOctetStringLen(int t)
	{
		return IasGetU16(getPointer(t + 16 /* response */)
				+ getUShort(t + 12 /* position */) + 3 /* valueOffset */);
	}

	public static int IrIAS_GetType(int t)
	{
		return getUChar(getPointer(t + 16 /* response */)
				+ getUShort(t + 12 /* position */) + 2 /* typeOffset */);
	}

	/**
	 * Returns an address. The user string follows a charset byte at +3 and a length byte at +4.
	 */
	public static int IrIAS_GetUserString(int t)
	{
		return getPointer(t + 16 /* response */)
				+ getUShort(t + 12 /* position */) + 5 /* valueOffset */;
	}

	public static int IrIAS_GetUserStringCharSet(int t)
	{
		return getUChar(getPointer(t + 16 /* response */)
				+ getUShort(t + 12 /* position */) + 3 /* valueOffset */);
	}

	public static int IrIAS_GetUserStringLen(int t)
	{
		return getUChar(getPointer(t + 16 /* response */)
				+ getUShort(t + 12 /* position */) + 4 /* valueOffset + 1 */);
	}

	public static void IrIAS_StartResult(int t)
	{
		// Resets the read position to the start of the response, so the accessors above read the
		// first entry again.
		setUShort(t + 12 /* position */, 0);
	}

	// clears the TTP connection type bit
	public static void IrSetConTypeLMP(int con)
	{
		// Only bit value 2 is cleared and all other bits of the type byte are kept.
		// IrSetConTypeTTP below sets the same bit.
		setUChar(con + 2 /* type */, getUChar(con + 2) & ~2);
	}

	// sets the TTP connection type bit
	public static void IrSetConTypeTTP(int con)
	{
		setUChar(con + 2 /* type */, getUChar(con + 2) | 2);
	}

	public static int ErrSetJump(int buf) {
		// Cast to short so a negative 16-bit code stays negative instead of becoming 0x8000 to
		// 0xFFFF.
		return (short) trap(buf, 6442492037L);
	}

	public static void ErrLongJump(int buf, int result) {
		trap(buf, result, 25769844870L);
	}

	public static int ErrExceptionList() {
		return trap(41096L);
	}

	public static void ErrThrow(int err)
	{
		trap(err, 4295008391L);
	}

	public static void ErrDisplayFileLineMsg(int filename, int lineNo, int msg) {
		trap(filename, lineNo, msg, 107374223492L);
	}

	public static int ErrAlertCustom(int errCode, int errMsgP, int preMsgP,
			int postMsgP) {
		// Most wrappers mask with 0xffff, so a 16-bit error or count comes back as 0 to 65535 and
		// never negative. Wrappers returning pointers, handles, sizes or IDs pass the full 32-bit
		// int through unmasked.
		return 0xffff & trap(errCode, errMsgP, preMsgP, postMsgP, 642097652581L);
	}

	public static int AlmInit() {
		return 0xffff & trap(2147525173L);
	}

	public static int AlmSetAlarm(int cardNo, int dbID, int ref,
			int alarmSeconds, int quiet) {
		return 0xffff & trap(cardNo, dbID, ref, alarmSeconds, quiet, 2574832935480L);
	}

	public static int AlmGetAlarm(int cardNo, int dbID, int refP) {
		return trap(cardNo, dbID, refP, 161061315129L);
	}

	public static void AlmEnableNotification(int enable) {
		trap(enable, 12884943419L);
	}

	public static int AlmDisplayAlarm(int okToDisplay) {
		// Masked to one byte, so a boolean-style result comes back as 0 to 255.
		return 0xff & trap(okToDisplay, 15032427066L);
	}

	public static void AlmCancelAll()
	{
		trap(41526L);
	}

	public static void AlmAlarmCallback()
	{
		trap(41527L);
	}

	public static void AlmTimeChange() {
		trap(41828L);
	}

	public static int BmpCreate(int width, int height,
			int depth, int colortableP,
			int error) {
		return trap(width, height, depth, colortableP,
				error, 2976412378077L);
	}

	public static int BmpDelete(int bitmapP) {
		return 0xffff & trap(bitmapP, 6442492894L);
	}

	public static int BmpCompress(int bitmapP,
			int compType) {
		// compType is shifted into the upper byte before the call. For example, compType 1 is
		// passed as 256.
		return 0xffff & trap(bitmapP, compType << 8, 27917329375L);
	}

	public static int BmpGetBits(int bitmapP) {
		return trap(bitmapP, 4295009142L);
	}

	public static int BmpGetColortable(int bitmapP) {
		return trap(bitmapP, 4295009248L);
	}

	public static int BmpSize(int bitmapP) {
		return 0xffff & trap(bitmapP, 6442492897L);
	}

	public static int BmpBitsSize(int bitmapP) {
		return 0xffff & trap(bitmapP, 6442492898L);
	}

	public static int BmpColortableSize(int bitmapP) {
		return 0xffff & trap(bitmapP, 6442492899L);
	}

	public static int CncGetProfileList(int nameListP, int count) {
		return 0xffff & trap(nameListP, count, 23622361962L);
	}

	public static int CncGetProfileInfo(int name, int port, int baud,
			int volume, int handShake, int initString, int resetString,
			int isModem, int isPulse) {
		return 0xffff & trap(name, port, baud, volume, handShake, initString,
				resetString, isModem, isPulse, 375300684817259L);
	}

	public static int CncAddProfile(int name, int port, int baud, int volume,
			int handShake, int initString, int resetString, int isModem,
			int isPulse) {
		return 0xffff & trap(name, port, baud, volume, handShake, initString,
				resetString, isModem, isPulse, 380841192629100L);
	}

	public static int CncDeleteProfile(int name) {
		return 0xffff & trap(name, 6442492781L);
	}

	public static int ConPutS(int message) {
		return 0xffff & trap(message, 6442492125L);
	}

	public static int ConGetS(int message, int timeout) {
		return 0xffff & trap(message, timeout, 23622361310L);
	}

	public static int Crc16CalcBlock(int bufP, int count, int crc) {
		return 0xffff & trap(bufP, count, crc, 113816674905L);
	}

	/**
	 * Implemented natively rather than through trap, unlike Crc16CalcBlock above.
	 */
	public static native int Crc16CalcBigBlock(int bufP, int count, int crc);

	public static int MemInit() {
		return 0xffff & trap(2147524608L);
	}

	public static int MemKernelInit() {
		return 0xffff & trap(2147524650L);
	}

	public static int MemInitHeapTable(int cardNo) {
		return 0xffff & trap(cardNo, 10737459201L);
	}

	public static int MemNumCards() {
		return 0xffff & trap(2147524666L);
	}

	public static int MemCardFormat(int cardNo, int cardNameP, int manufNameP,
			int ramStoreNameP) {
		return 0xffff & trap(cardNo, cardNameP, manufNameP, ramStoreNameP,
				642097651715L);
	}

	public static int MemCardInfo(int cardNo, int cardNameP, int manufNameP,
			int versionP, int crDateP, int romSizeP, int ramSizeP,
			int freeBytesP) {
		return 0xffff & trap(cardNo, cardNameP, manufNameP, versionP, crDateP,
				romSizeP, ramSizeP, freeBytesP, 164194452283396L);
	}

	public static int MemStoreInfo(int cardNo, int storeNumber, int versionP,
			int flagsP, int nameP, int crDateP, int bckUpDateP,
			int heapListOffsetP, int initCodeOffset1P, int initCodeOffset2P,
			int databaseDirIDP) {
		return 0xffff & trap(cardNo, storeNumber, versionP, flagsP, nameP,
				crDateP, bckUpDateP, heapListOffsetP, initCodeOffset1P,
				initCodeOffset2P, databaseDirIDP, 11634299753242629L);
	}

	public static int MemStoreSetInfo(int cardNo, int storeNumber,
			int versionP, int flagsP, int nameP, int crDateP, int bckUpDateP,
			int heapListOffsetP, int initCodeOffset1P, int initCodeOffset2P,
			int databaseDirIDP) {
		return 0xffff & trap(cardNo, storeNumber, versionP, flagsP, nameP,
				crDateP, bckUpDateP, heapListOffsetP, initCodeOffset1P,
				initCodeOffset2P, databaseDirIDP, 11634299753242630L);
	}

	public static int MemNumHeaps(int cardNo) {
		return 0xffff & trap(cardNo, 10737459207L);
	}

	public static int MemNumRAMHeaps(int cardNo) {
		return 0xffff & trap(cardNo, 10737459208L);
	}

	public static int MemHeapID(int cardNo, int heapIndex) {
		return 0xffff & trap(cardNo, heapIndex, 45097197577L);
	}

	public static int MemHeapDynamic(int heapID) {
		// Byte-sized result, masked to 0 to 255.
		return 0xff & trap(heapID, 10737459262L);
	}

	public static int MemHeapFreeBytes(int heapID, int freeP, int maxP) {
		return 0xffff & trap(heapID, freeP, maxP, 161061314571L);
	}

	public static int MemHeapSize(int heapID) {
		return trap(heapID, 10737459212L);
	}

	public static int MemHeapFlags(int heapID) {
		return 0xffff & trap(heapID, 10737459213L);
	}

	public static int MemHeapCompact(int heapID) {
		return 0xffff & trap(heapID, 10737459214L);
	}

	public static int MemHeapInit(int heapID, int numHandles, int initContents) {
		return 0xffff & trap(heapID, numHandles, initContents, 186831118351L);
	}

	public static int MemHeapFreeByOwnerID(int heapID, int ownerID) {
		return 0xffff & trap(heapID, ownerID, 45097197584L);
	}

	public static int MemChunkNew(int heapID, int size, int attr) {
		return trap(heapID, size, attr, 163208798225L);
	}

	public static int MemPtrFree(int chunkDataP) {
		return 0xffff & trap(chunkDataP, 6442491922L);
	}

	public static int MemPtrNew(int size) {
		return trap(size, 4295008275L);
	}

	public static int MemPtrRecoverHandle(int p) {
		return trap(p, 4295008276L);
	}

	public static int MemPtrFlags(int p) {
		return 0xffff & trap(p, 6442491925L);
	}

	public static int MemPtrSize(int p) {
		return trap(p, 6442491926L);
	}

	public static int MemPtrOwner(int p) {
		return 0xffff & trap(p, 6442491927L);
	}

	public static int MemPtrHeapID(int p) {
		return 0xffff & trap(p, 6442491928L);
	}

	public static int MemPtrDataStorage(int p) {
		return 0xff & trap(p, 6442492783L);
	}

	public static int MemPtrCardNo(int p) {
		return 0xffff & trap(p, 6442491929L);
	}

	public static int MemPtrToLocalID(int p) {
		return trap(p, 6442491930L);
	}

	public static int MemPtrSetOwner(int p, int owner) {
		return 0xffff & trap(p, owner, 27917328411L);
	}

	public static int MemPtrResize(int p, int newSize) {
		return 0xffff & trap(p, newSize, 23622361116L);
	}

	public static int MemPtrResetLock(int p) {
		return 0xffff & trap(p, 6442491933L);
	}

	public static int MemPtrUnlock(int p) {
		return 0xffff & trap(p, 6442491957L);
	}

	public static int MemHandleNew(int size) {
		return trap(size, 4295008286L);
	}

	public static int MemHandleFree(int h) {
		return 0xffff & trap(h, 6442491947L);
	}

	public static int MemHandleFlags(int h) {
		return 0xffff & trap(h, 6442491948L);
	}

	public static int MemHandleSize(int h) {
		return trap(h, 6442491949L);
	}

	public static int MemHandleOwner(int h) {
		return 0xffff & trap(h, 6442491950L);
	}

	public static int MemHandleLockCount(int h) {
		return 0xffff & trap(h, 6442491935L);
	}

	public static int MemHandleHeapID(int h) {
		return 0xffff & trap(h, 6442491951L);
	}

	public static int MemHandleDataStorage(int h) {
		return 0xff & trap(h, 6442491952L);
	}

	public static int MemHandleCardNo(int h) {
		return 0xffff & trap(h, 6442491953L);
	}

	public static int MemHandleToLocalID(int h) {
		return trap(h, 6442491936L);
	}

	public static int MemHandleSetOwner(int h, int owner) {
		return 0xffff & trap(h, owner, 27917328434L);
	}

	public static int MemHandleResize(int h, int newSize) {
		return 0xffff & trap(h, newSize, 23622361139L);
	}

	public static int MemHandleLock(int h) {
		return trap(h, 4295008289L);
	}

	public static int MemHandleUnlock(int h) {
		return 0xffff & trap(h, 6442491938L);
	}

	public static int MemHandleResetLock(int h) {
		return 0xffff & trap(h, 6442491956L);
	}

	public static int MemLocalIDToGlobal(int local, int cardNo) {
		return trap(local, cardNo, 25769844771L);
	}

	public static int MemLocalIDKind(int local) {
		return 0xff & trap(local, 6442491940L);
	}

	public static int MemLocalIDToPtr(int local, int cardNo) {
		return trap(local, cardNo, 25769844773L);
	}

	public static int MemLocalIDToLockedPtr(int local, int cardNo) {
		return trap(local, cardNo, 25769844790L);
	}

	public static int MemMove(int dstP, int sP, int numBytes) {
		return 0xffff & trap(dstP, sP, numBytes, 92341837862L);
	}

	public static int MemSet(int dstP, int numBytes, int value) {
		return 0xffff & trap(dstP, numBytes, value, 100931772455L);
	}

	public static int MemCmp(int s1, int s2, int numBytes) {
		// Cast to short, not masked, so the sign of the comparison survives: negative, zero or
		// positive as the 16-bit result gives.
		return (short) trap(s1, s2, numBytes, 92341838551L);
	}

	public static int MemSemaphoreReserve(int writeAccess) {
		return 0xffff & trap(writeAccess, 15032426556L);
	}

	public static int MemSemaphoreRelease(int writeAccess) {
		return 0xffff & trap(writeAccess, 15032426557L);
	}

	public static int MemDebugMode() {
		return 0xffff & trap(2147524667L);
	}

	public static int MemSetDebugMode(int flags) {
		return 0xffff & trap(flags, 10737459255L);
	}

	public static int MemHeapScramble(int heapID) {
		return 0xffff & trap(heapID, 10737459256L);
	}

	public static int MemHeapCheck(int heapID) {
		return 0xffff & trap(heapID, 10737459257L);
	}

	public static int DmInit() {
		return 0xffff & trap(2147524672L);
	}

	public static int DmCreateDatabase(int cardNo, int nameP, int creator,
			int type, int resDB) {
		return 0xffff & trap(cardNo, nameP, creator, type, resDB,
				2574832934977L);
	}

	public static int DmCreateDatabaseFromImage(int bufferP) {
		return 0xffff & trap(bufferP, 6442492031L);
	}

	public static int DmDeleteDatabase(int cardNo, int dbID) {
		return 0xffff & trap(cardNo, dbID, 40802230338L);
	}

	public static int DmNumDatabases(int cardNo) {
		return 0xffff & trap(cardNo, 10737459267L);
	}

	public static int DmGetDatabase(int cardNo, int index) {
		return trap(cardNo, index, 45097197636L);
	}

	public static int DmFindDatabase(int cardNo, int nameP) {
		return trap(cardNo, nameP, 40802230341L);
	}

	/**
	 * Writes the found card number and database ID through cardNoP and dbIDP. Callers here test
	 * the ID for zero to detect no match, as well as this return code.
	 */
	public static int DmGetNextDatabaseByTypeCreator(int newSearch,
			int stateInfoP, int type, int creator, int onlyLatestVers,
			int cardNoP, int dbIDP) {
		return 0xffff & trap(newSearch, stateInfoP, type, creator,
				onlyLatestVers, cardNoP, dbIDP, 58778774970488L);
	}

	public static int DmDatabaseInfo(int cardNo, int dbID, int nameP,
			int attributesP, int versionP, int crDateP, int modDateP,
			int bckUpDateP, int modNumP, int appInfoIDP, int sortInfoIDP,
			int typeP, int creatorP) {
		return 0xffff & trap(cardNo, dbID, nameP, attributesP, versionP,
				crDateP, modDateP, bckUpDateP, modNumP, appInfoIDP, sortInfoIDP,
				typeP, creatorP, 168134386804367430L);
	}

	public static int DmSetDatabaseInfo(int cardNo, int dbID, int nameP,
			int attributesP, int versionP, int crDateP, int modDateP,
			int bckUpDateP, int modNumP, int appInfoIDP, int sortInfoIDP,
			int typeP, int creatorP) {
		return 0xffff & trap(cardNo, dbID, nameP, attributesP, versionP,
				crDateP, modDateP, bckUpDateP, modNumP, appInfoIDP, sortInfoIDP,
				typeP, creatorP, 168134386804367431L);
	}

	public static int DmDatabaseSize(int cardNo, int dbID, int numRecordsP,
			int totalBytesP, int dataBytesP) {
		return 0xffff & trap(cardNo, dbID, numRecordsP, totalBytesP,
				dataBytesP, 2566243000392L);
	}

	public static int DmDatabaseProtect(int cardNo, int dbID, int protect) {
		return 0xffff & trap(cardNo, dbID, protect, 169651249899L);
	}

	public static int DmOpenDatabase(int cardNo, int dbID, int mode) {
		return trap(cardNo, dbID, mode, 163208798281L);
	}

	public static int DmOpenDatabaseByTypeCreator(int type, int creator,
			int mode) {
		return trap(type, creator, mode, 94489321589L);
	}

	public static int DmOpenDBNoOverlay(int cardNo, int dbID, int mode) {
		return trap(cardNo, dbID, mode, 163208799152L);
	}

	public static int DmCloseDatabase(int dbP) {
		return 0xffff & trap(dbP, 6442491978L);
	}

}
