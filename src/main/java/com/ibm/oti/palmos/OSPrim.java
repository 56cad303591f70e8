/*
 * Exposes Palm OS system services to Java as static methods that take and return raw int
 * addresses, handles and values; the class has no fields and keeps no Java-side state. Most
 * methods pass their arguments, plus a final long selector, to the trap method inherited from
 * OSBase, then narrow the int result: a (char) cast or 0xffff mask gives an unsigned 16-bit code,
 * a (short) cast a signed 16-bit value, a 0xff mask a byte or Boolean, and no narrowing leaves
 * pointers, handles and 32-bit counts whole. A few helpers combine calls: the two App helpers find
 * an application database by type and creator through native pointer buffers, launch it and
 * dispose every buffer; the File helpers route through FileControl and FileReadLow; the IrIAS
 * getters read a query result at a position that IrIAS_StartResult resets. Several arguments are
 * shifted left by eight bits before they are passed.
 */
package com.ibm.oti.palmos;

/**
 * Unqualified calls to trap, getUChar, getUShort, getPointer, setUChar and setUShort reach members
 * inherited through OSBase, since this class declares none of them; later sections write
 * OSBase.trap explicitly, which resolves to the same inherited static method.
 */
public class OSPrim extends OSBase {
	/*
	 * Wrappers around Palm OS system calls. The last argument of each trap
	 * call selects the system call to run.
	 */
	public static void AppCallWithCommand(int appCreator, int appCommand,
			int appCommandParams) {
		// Output buffers for the database search: cardNo receives a 16-bit card number and dbID a
		// 32-bit database ID, read back below with getShortAt(0) and getLongAt(0). The result
		// buffer receives the launched code's return value. Each wrapper owns native memory and is
		// released with dispose at the end of the method.
		Int16Ptr cardNo = new Int16Ptr();
		Int32Ptr dbID = new Int32Ptr();
		// Search state passed by address; because the newSearch argument is 1 the search starts
		// over, so whatever the buffer held before is irrelevant. It must stay alive until the
		// search call returns, which is why it is disposed only after the launch.
		DmSearchStateType searchState = new DmSearchStateType();
		Int32Ptr result = new Int32Ptr();

		// The status code this call returns is thrown away; whether an application was found is
		// decided solely from the dbID buffer afterwards. The type constant is passed unchanged
		// and appCreator selects which application is looked up.
		DmGetNextDatabaseByTypeCreator(
				1, // start new search
				searchState.pointer, 1634758764, appCreator,
				1, // only latest version
				cardNo.pointer, dbID.pointer);

		// A database ID of zero is treated as no match, for example when no installed database has
		// this creator; in that case the helper reports the failure and never reaches
		// SysAppLaunch.
		if (dbID.getLongAt(0) == 0) {
			// The method name is passed as the file name of the report and 0 as its line number,
			// so the message points at this helper rather than at a source position.
			CharPtr file = new CharPtr("AppCallWithCommand");
			CharPtr msg = new CharPtr("Could not find app");
			ErrDisplayFileLineMsg(file.pointer, 0, msg.pointer);
			// Both strings are released right after the report because ErrDisplayFileLineMsg is
			// their only user; they are allocated inside the branch so the success path never
			// creates them.
			file.dispose();
			msg.dispose();
		} else {
			// Launches with launchFlags 0, forwarding the caller's command and parameter block
			// unchanged. The card number comes from the 16-bit buffer and the ID from the 32-bit
			// buffer filled by the search. The result buffer receives the launched code's return
			// value, but nothing in this method reads it.
			int err = SysAppLaunch(cardNo.getShortAt(0), dbID.getLongAt(0), 0,
					appCommand, appCommandParams, result.pointer);
			// Any nonzero error code from SysAppLaunch is reported the same way as a failed
			// lookup, with the launch message; the numeric code itself is not passed on or
			// returned, since the method is void.
			if (err != 0) {
				CharPtr file = new CharPtr("AppCallWithCommand");
				CharPtr msg = new CharPtr("Could not launch app");
				ErrDisplayFileLineMsg(file.pointer, 0, msg.pointer);
				file.dispose();
				msg.dispose();
			}
		}

		// All four buffers are released after the if/else, so both the not-found path and the
		// launch path free them exactly once; a return added inside either branch would skip this
		// cleanup and leak the native memory.
		searchState.dispose();
		cardNo.dispose();
		dbID.dispose();
		result.dispose();
	}

	/**
	 * Same lookup as AppCallWithCommand, but the found application is started through
	 * SysUIAppSwitch, which takes no launch flags and no result pointer, so this method allocates
	 * no result buffer.
	 */
	public static void AppLaunchWithCommand(int appCreator, int appCommand,
			int appCommandParams) {
		Int16Ptr cardNo = new Int16Ptr();
		Int32Ptr dbID = new Int32Ptr();
		DmSearchStateType searchState = new DmSearchStateType();

		// Starts a fresh search for the newest version of the application with this creator; its
		// status is discarded and success is judged from the dbID buffer, exactly as in
		// AppCallWithCommand.
		DmGetNextDatabaseByTypeCreator(
				1, // start new search
				searchState.pointer, 1634758764, appCreator,
				1, // only latest version
				cardNo.pointer, dbID.pointer);

		// Zero in dbID means nothing matched, so the helper reports and skips the switch; the card
		// number buffer is not consulted in that case.
		if (dbID.getLongAt(0) == 0) {
			CharPtr file = new CharPtr("AppLaunchWithCommand");
			CharPtr msg = new CharPtr("Could not find app");
			ErrDisplayFileLineMsg(file.pointer, 0, msg.pointer);
			file.dispose();
			msg.dispose();
		} else {
			// The card number and database ID found by the search go straight to SysUIAppSwitch
			// together with the caller's command and parameter block, in that order.
			int err = SysUIAppSwitch(cardNo.getShortAt(0), dbID.getLongAt(0),
					appCommand, appCommandParams);
			// A nonzero result from SysUIAppSwitch triggers the same report as a failed lookup,
			// differing only in the message text.
			if (err != 0) {
				CharPtr file = new CharPtr("AppLaunchWithCommand");
				CharPtr msg = new CharPtr("Could not launch app");
				ErrDisplayFileLineMsg(file.pointer, 0, msg.pointer);
				file.dispose();
				msg.dispose();
			}
		}

		// Releases the three buffers on every path; unlike AppCallWithCommand there is no result
		// buffer to free.
		searchState.dispose();
		cardNo.dispose();
		dbID.dispose();
	}

	public static int FileClearerr(int stream) {
		// Issues control operation 4 on the stream with zero value and length addresses; the
		// result is FileControl's unsigned 16-bit code. FileRewind calls this before it seeks.
		return FileControl(4, stream, 0, 0);
	}

	public static int FileDmRead(int stream, int startOfDmChunkP,
			int destOffset, int objSize, int numObj, int errP) {
		// Forwards to FileReadLow with dataStoreBased set to 1 and the caller's destOffset, so the
		// destination is given as a base address plus an offset; FileRead is the same call with
		// offset 0 and dataStoreBased 0. The raw 32-bit result is returned and errors arrive
		// through errP.
		return FileReadLow(stream, startOfDmChunkP, destOffset, 1, objSize,
				numObj, errP);
	}

	// 5648 is the end-of-file status code
	public static int FileEOF(int stream) {
		// Returns 1 only when control operation 2 yields exactly 5648; every other result,
		// including 0 or any different error code, gives 0. Example: FileControl returning 5648
		// makes FileEOF 1, returning 0 or 5647 makes it 0.
		return FileControl(2, stream, 0, 0) == 5648 ? 1 : 0;
	}

	public static int FileError(int stream) {
		// Control operation 5; whatever unsigned 16-bit code FileControl produces is passed back
		// unchanged, with no interpretation here.
		return FileControl(5, stream, 0, 0);
	}

	public static int FileFlush(int stream) {
		// Control operation 8 on the stream, again with no value buffer and no length buffer.
		return FileControl(8, stream, 0, 0);
	}

	public static int FileGetLastError(int stream) {
		// Control operation 3; FileControl has already narrowed the result to 0..65535, so callers
		// see a non-negative code.
		return FileControl(3, stream, 0, 0);
	}

	public static int FileRead(int stream, int bufP, int objSize, int numObj,
			int errP) {
		// Plain buffer read through FileReadLow with offset 0 and dataStoreBased 0, so bufP itself
		// is the destination. objSize and numObj are forwarded in that order and the raw 32-bit
		// result comes back unchanged.
		return FileReadLow(stream, bufP, 0, 0, objSize, numObj, errP);
	}

	public static int FileRewind(int stream) {
		// Runs FileClearerr on the stream first and discards its result, then seeks; only
		// FileSeek's code reaches the caller, so a failure of the first step is invisible.
		FileClearerr(stream);
		// Seeks to offset 0 with origin 1; FileSeek shifts the origin left by 8, so the trap
		// actually receives 256 as the origin argument.
		return FileSeek(stream, 0, 1);
	}

	public static int FntIsAppDefined(int fnt) {
		// Font IDs of 128 and above count as application-defined: 127 gives 0, while 128 and 200
		// give 1. There is no upper bound check and no trap call.
		return fnt >= 128 ? 1 : 0;
	}

	// Restore the state of all active forms saved by FrmSaveActiveState.
	public static int FrmRestoreActiveState(int stateP)
	{
		// Passes 0 as the save flag to FrmActiveState; FrmSaveActiveState passes 1, so the two
		// helpers differ only in that flag and both hand stateP through unchanged.
		return FrmActiveState(stateP, 0);
	}

	// Save the state of all active forms.
	public static int FrmSaveActiveState(int stateP)
	{
		// Save flag 1; the unsigned 16-bit code from FrmActiveState is returned as is, and stateP
		// is the same kind of buffer FrmRestoreActiveState later takes.
		return FrmActiveState(stateP, 1);
	}

	public static int IasGetU16(int ptr) {
		// Big-endian read of two bytes: the byte at ptr becomes the high half and the next byte
		// the low half. Example: bytes 0x12 then 0x34 give 0x1234, which is 4660. The result is
		// always in 0..65535.
		return (getUChar(ptr) << 8) | getUChar(ptr + 1);
	}

	public static int IasGetU32(int ptr) {
		// Joins two big-endian 16-bit reads, the one at ptr as the upper half. Example: bytes 00
		// 01 00 02 give 0x00010002, which is 65538. When the first byte is 0x80 or more the shift
		// sets the sign bit, so the Java int is negative even though its 32 bits match the stored
		// value.
		return (IasGetU16(ptr) << 16) | IasGetU16(ptr + 2);
	}

	public static void IrAdvanceCredit(int con, int credit)
	{
		// Adds credit to the byte at offset 52 of the connection structure, reading and writing
		// through the unsigned byte accessors; a stored 3 plus a credit of 2 stores 5. The sum
		// goes to setUChar without a range check here.
		setUChar(con + 52 /* txCredit */, getUChar(con + 52) + credit);
	}

	public static int IrIAS_GetInteger(int t)
	{
		// Every IrIAS getter addresses the current entry the same way: the response pointer stored
		// at offset 16 of the result, plus the 16-bit position stored at offset 12. Example:
		// response 1000 and position 20 make this read a big-endian 32-bit value starting at
		// address 1023.
		return IasGetU32(getPointer(t + 16 /* response */)
				+ getUShort(t + 12 /* position */) + 3 /* valueOffset */);
	}

	public static int IrIAS_GetIntLsap(int t)
	{
		// Reads one byte six past the current entry, three beyond the value offset used by
		// IrIAS_GetInteger; with response 1000 and position 20 that is the byte at address 1026.
		return getUChar(getPointer(t + 16 /* response */)
				+ getUShort(t + 12 /* position */) + 6 /* valueOffset + 3 */);
	}

	public static int IrIAS_GetObjectID(int t)
	{
		// The object ID is the big-endian 16-bit value at the very start of the entry, offset 0;
		// with response 1000 and position 20 it is read from addresses 1020 and 1021.
		return IasGetU16(getPointer(t + 16 /* response */)
				+ getUShort(t + 12 /* position */));
	}

	public static int IrIAS_GetOctetString(int t)
	{
		// Returns an address, not a value: the octet string's bytes begin five past the entry,
		// right after the 16-bit length that IrIAS_GetOctetStringLen reads at offset 3. Example:
		// response 1000 and position 20 give 1025.
		return getPointer(t + 16 /* response */)
				+ getUShort(t + 12 /* position */) + 5 /* valueOffset */;
	}

	public static int IrIAS_GetOctetStringLen(int t)
	{
		// Length prefix of an octet string, a big-endian 16-bit value at offset 3, so it ranges
		// 0..65535; the data it measures starts two bytes later, at the address
		// IrIAS_GetOctetString returns.
		return IasGetU16(getPointer(t + 16 /* response */)
				+ getUShort(t + 12 /* position */) + 3 /* valueOffset */);
	}

	public static int IrIAS_GetType(int t)
	{
		// The entry's type byte sits at offset 2, between the 16-bit object ID and the value area;
		// it can be read first to choose which of the typed getters applies to the entry.
		return getUChar(getPointer(t + 16 /* response */)
				+ getUShort(t + 12 /* position */) + 2 /* typeOffset */);
	}

	public static int IrIAS_GetUserString(int t)
	{
		// Same address as IrIAS_GetOctetString, entry plus 5; for a user string the two bytes
		// before it hold the character set and the length, which the next two getters read.
		return getPointer(t + 16 /* response */)
				+ getUShort(t + 12 /* position */) + 5 /* valueOffset */;
	}

	public static int IrIAS_GetUserStringCharSet(int t)
	{
		// Character set of a user string: a single unsigned byte at offset 3, the first byte of
		// the value area.
		return getUChar(getPointer(t + 16 /* response */)
				+ getUShort(t + 12 /* position */) + 3 /* valueOffset */);
	}

	public static int IrIAS_GetUserStringLen(int t)
	{
		// User string length is one unsigned byte at offset 4, so it ranges 0 to 255, unlike the
		// 16-bit octet string length read at offset 3.
		return getUChar(getPointer(t + 16 /* response */)
				+ getUShort(t + 12 /* position */) + 4 /* valueOffset + 1 */);
	}

	public static void IrIAS_StartResult(int t)
	{
		// Resets the position field at offset 12 to zero so the getters above address the first
		// entry of the response; it is the only method in this class that writes that field.
		setUShort(t + 12 /* position */, 0);
	}

	// clears the TTP connection type bit
	public static void IrSetConTypeLMP(int con)
	{
		// Clears bit value 2 in the type byte at offset 2 and keeps the other bits: type 3 becomes
		// 1, type 2 becomes 0, and type 1 is stored back unchanged.
		setUChar(con + 2 /* type */, getUChar(con + 2) & ~2);
	}

	// sets the TTP connection type bit
	public static void IrSetConTypeTTP(int con)
	{
		// Sets bit value 2 and leaves the other bits alone: type 1 becomes 3, type 0 becomes 2,
		// and a type that already has the bit is written back as it was.
		setUChar(con + 2 /* type */, getUChar(con + 2) | 2);
	}

	public static int ErrSetJump(int buf) {
		// The result is cast to short, so the low 16 bits come back sign-extended; for example a
		// raw 0xFFFF is returned as -1 and a raw 0x0001 as 1.
		return (short) trap(buf, 6442492037L);
	}

	public static void ErrLongJump(int buf, int result) {
		// Takes the jump buffer address and a result value; the wrapper is void, so nothing the
		// trap produces reaches Java.
		trap(buf, result, 25769844870L);
	}

	public static int ErrExceptionList() {
		// No arguments; the full 32-bit result is returned unnarrowed, as for the other
		// address-returning calls in this class.
		return trap(41096L);
	}

	public static void ErrThrow(int err)
	{
		// Passes the error code through unchanged and discards any trap result.
		trap(err, 4295008391L);
	}

	public static void ErrDisplayFileLineMsg(int filename, int lineNo, int msg) {
		// Used by AppCallWithCommand and AppLaunchWithCommand to report lookup and launch
		// failures; filename and msg are native string addresses while lineNo is a plain integer.
		trap(filename, lineNo, msg, 107374223492L);
	}

	public static int ErrAlertCustom(int errCode, int errMsgP, int preMsgP,
			int postMsgP) {
		// An error code and three string addresses; the 0xffff mask keeps only the low 16 bits, so
		// the result is unsigned, e.g. a raw 0x10002 becomes 2.
		return 0xffff & trap(errCode, errMsgP, preMsgP, postMsgP, 642097652581L);
	}

	public static int AlmInit() {
		// Alarm wrappers share one pattern: arguments forwarded in order, 16-bit codes masked with
		// 0xffff, Booleans masked with 0xff, and 32-bit values returned unmasked.
		return 0xffff & trap(2147525173L);
	}

	public static int AlmSetAlarm(int cardNo, int dbID, int ref,
			int alarmSeconds, int quiet) {
		// Five arguments in card, database, reference, seconds and quiet order; the 16-bit code is
		// masked to 0..65535.
		return 0xffff & trap(cardNo, dbID, ref, alarmSeconds, quiet, 2574832935480L);
	}

	public static int AlmGetAlarm(int cardNo, int dbID, int refP) {
		// Returns the full 32-bit result without a mask, so a seconds value above 65535 survives
		// intact; refP is an address the trap can write the reference into.
		return trap(cardNo, dbID, refP, 161061315129L);
	}

	public static void AlmEnableNotification(int enable) {
		trap(enable, 12884943419L);
	}

	public static int AlmDisplayAlarm(int okToDisplay) {
		// Boolean result: the 0xff mask keeps only the low byte, so a raw 0x0101 reads as 1 and a
		// raw 0x0100 as 0.
		return 0xff & trap(okToDisplay, 15032427066L);
	}

	public static void AlmCancelAll()
	{
		// No arguments and no result: trap receives only the selector, as in the other void
		// no-argument calls here.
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
		// Returns the raw 32-bit bitmap pointer; error is the address of an error-code slot, not a
		// code value, so failures are reported through memory rather than the return.
		return trap(width, height, depth, colortableP,
				error, 2976412378077L);
	}

	public static int BmpDelete(int bitmapP) {
		// Returns the unsigned 16-bit code for deleting the bitmap at bitmapP.
		return 0xffff & trap(bitmapP, 6442492894L);
	}

	public static int BmpCompress(int bitmapP,
			int compType) {
		// compType is shifted left by 8 before the trap, placing it in bits 8 to 15: compression
		// type 1 is passed as 256 and type 2 as 512. The result is masked to 16 bits.
		return 0xffff & trap(bitmapP, compType << 8, 27917329375L);
	}

	public static int BmpGetBits(int bitmapP) {
		// Address results such as the bits pointer are returned without narrowing, so all 32 bits
		// reach the caller.
		return trap(bitmapP, 4295009142L);
	}

	public static int BmpGetColortable(int bitmapP) {
		return trap(bitmapP, 4295009248L);
	}

	public static int BmpSize(int bitmapP) {
		// The three size calls mask their results to 16 bits, so each lies in 0..65535; any bits
		// above that in the raw value are dropped.
		return 0xffff & trap(bitmapP, 6442492897L);
	}

	public static int BmpBitsSize(int bitmapP) {
		return 0xffff & trap(bitmapP, 6442492898L);
	}

	public static int BmpColortableSize(int bitmapP) {
		return 0xffff & trap(bitmapP, 6442492899L);
	}

	public static int CncGetProfileList(int nameListP, int count) {
		// nameListP and count are forwarded in order; the code is kept as an unsigned 16-bit
		// value.
		return 0xffff & trap(nameListP, count, 23622361962L);
	}

	public static int CncGetProfileInfo(int name, int port, int baud,
			int volume, int handShake, int initString, int resetString,
			int isModem, int isPulse) {
		// Nine arguments, the name followed by the port, speed, volume, handshake, two string and
		// two flag arguments; only the masked 16-bit code is returned.
		return 0xffff & trap(name, port, baud, volume, handShake, initString,
				resetString, isModem, isPulse, 375300684817259L);
	}

	public static int CncAddProfile(int name, int port, int baud, int volume,
			int handShake, int initString, int resetString, int isModem,
			int isPulse) {
		// Takes the same nine arguments in the same order as CncGetProfileInfo but with the
		// neighbouring selector value.
		return 0xffff & trap(name, port, baud, volume, handShake, initString,
				resetString, isModem, isPulse, 380841192629100L);
	}

	public static int CncDeleteProfile(int name) {
		// Deletes by name address and returns the masked 16-bit code.
		return 0xffff & trap(name, 6442492781L);
	}

	public static int ConPutS(int message) {
		// message is a native string address; the masked 16-bit code is the only result.
		return 0xffff & trap(message, 6442492125L);
	}

	public static int ConGetS(int message, int timeout) {
		// Same message address plus a timeout; again only the 16-bit code comes back.
		return 0xffff & trap(message, timeout, 23622361310L);
	}

	public static int Crc16CalcBlock(int bufP, int count, int crc) {
		// crc is passed as the starting value for the calculation along with the buffer and byte
		// count; the 0xffff mask leaves the 16-bit CRC, e.g. a raw 0x0001ABCD would yield 0xABCD.
		return 0xffff & trap(bufP, count, crc, 113816674905L);
	}

	/**
	 * Declared native, so unlike its neighbours it does not go through trap; the JVM binds it to a
	 * native implementation at run time, and it takes the same three arguments as Crc16CalcBlock.
	 */
	public static native int Crc16CalcBigBlock(int bufP, int count, int crc);

	public static int MemInit() {
		// Memory manager wrappers: 16-bit codes, flags, counts and IDs are masked with 0xffff,
		// Booleans and storage kinds with 0xff, and pointers, handles, local IDs and byte sizes
		// are returned as raw 32-bit values.
		return 0xffff & trap(2147524608L);
	}

	public static int MemKernelInit() {
		return 0xffff & trap(2147524650L);
	}

	public static int MemInitHeapTable(int cardNo) {
		// cardNo selects the card whose heap table is set up; the result is the masked 16-bit
		// code.
		return 0xffff & trap(cardNo, 10737459201L);
	}

	public static int MemNumCards() {
		// The card count is masked to 0..65535.
		return 0xffff & trap(2147524666L);
	}

	public static int MemCardFormat(int cardNo, int cardNameP, int manufNameP,
			int ramStoreNameP) {
		// Four arguments: a card number followed by three name string addresses; masked 16-bit
		// result.
		return 0xffff & trap(cardNo, cardNameP, manufNameP, ramStoreNameP,
				642097651715L);
	}

	public static int MemCardInfo(int cardNo, int cardNameP, int manufNameP,
			int versionP, int crDateP, int romSizeP, int ramSizeP,
			int freeBytesP) {
		// Eight arguments; every one after cardNo is an address filled by the call, so the return
		// value carries only the 16-bit code.
		return 0xffff & trap(cardNo, cardNameP, manufNameP, versionP, crDateP,
				romSizeP, ramSizeP, freeBytesP, 164194452283396L);
	}

	public static int MemStoreInfo(int cardNo, int storeNumber, int versionP,
			int flagsP, int nameP, int crDateP, int bckUpDateP,
			int heapListOffsetP, int initCodeOffset1P, int initCodeOffset2P,
			int databaseDirIDP) {
		// Eleven arguments passed in declaration order; MemStoreSetInfo takes the identical list
		// with the next selector value.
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
		// Like MemNumHeaps, the count is masked to 16 bits and cardNo is the only input.
		return 0xffff & trap(cardNo, 10737459208L);
	}

	public static int MemHeapID(int cardNo, int heapIndex) {
		// Returns the ID of the heap at heapIndex on cardNo, masked to 16 bits; MemNumHeaps gives
		// how many heaps a card has.
		return 0xffff & trap(cardNo, heapIndex, 45097197577L);
	}

	public static int MemHeapDynamic(int heapID) {
		// Boolean result kept to the low byte, so only 0..255 can come back.
		return 0xff & trap(heapID, 10737459262L);
	}

	public static int MemHeapFreeBytes(int heapID, int freeP, int maxP) {
		// freeP and maxP are addresses the trap writes into; the return value is only the 16-bit
		// code.
		return 0xffff & trap(heapID, freeP, maxP, 161061314571L);
	}

	public static int MemHeapSize(int heapID) {
		// Heap size is returned as a full 32-bit value, since a size above 65535 would not fit the
		// 16-bit masks used nearby.
		return trap(heapID, 10737459212L);
	}

	public static int MemHeapFlags(int heapID) {
		return 0xffff & trap(heapID, 10737459213L);
	}

	public static int MemHeapCompact(int heapID) {
		return 0xffff & trap(heapID, 10737459214L);
	}

	public static int MemHeapInit(int heapID, int numHandles, int initContents) {
		// Three arguments: heap ID, number of handles and an initial-contents flag; masked 16-bit
		// code.
		return 0xffff & trap(heapID, numHandles, initContents, 186831118351L);
	}

	public static int MemHeapFreeByOwnerID(int heapID, int ownerID) {
		return 0xffff & trap(heapID, ownerID, 45097197584L);
	}

	public static int MemChunkNew(int heapID, int size, int attr) {
		// Returns the new chunk pointer as a raw 32-bit value; heapID, size and attr are forwarded
		// in that order.
		return trap(heapID, size, attr, 163208798225L);
	}

	public static int MemPtrFree(int chunkDataP) {
		// Frees the chunk at chunkDataP and returns the unsigned 16-bit code.
		return 0xffff & trap(chunkDataP, 6442491922L);
	}

	public static int MemPtrNew(int size) {
		// Allocates size bytes and returns the raw 32-bit pointer; MemPtrFree takes the same
		// pointer back.
		return trap(size, 4295008275L);
	}

	public static int MemPtrRecoverHandle(int p) {
		// Maps a pointer back to its handle, returned as a raw 32-bit value.
		return trap(p, 4295008276L);
	}

	public static int MemPtrFlags(int p) {
		return 0xffff & trap(p, 6442491925L);
	}

	public static int MemPtrSize(int p) {
		// Byte size returned unmasked, unlike the 16-bit owner, heap ID and card number queries
		// beside it.
		return trap(p, 6442491926L);
	}

	public static int MemPtrOwner(int p) {
		return 0xffff & trap(p, 6442491927L);
	}

	public static int MemPtrHeapID(int p) {
		return 0xffff & trap(p, 6442491928L);
	}

	public static int MemPtrDataStorage(int p) {
		// Storage kind kept to the low byte only.
		return 0xff & trap(p, 6442492783L);
	}

	public static int MemPtrCardNo(int p) {
		return 0xffff & trap(p, 6442491929L);
	}

	public static int MemPtrToLocalID(int p) {
		// Local ID returned raw, whereas the card number and heap ID queries around it are masked
		// to 16 bits.
		return trap(p, 6442491930L);
	}

	public static int MemPtrSetOwner(int p, int owner) {
		return 0xffff & trap(p, owner, 27917328411L);
	}

	public static int MemPtrResize(int p, int newSize) {
		// newSize is forwarded unchanged; the result is the masked 16-bit code.
		return 0xffff & trap(p, newSize, 23622361116L);
	}

	public static int MemPtrResetLock(int p) {
		return 0xffff & trap(p, 6442491933L);
	}

	public static int MemPtrUnlock(int p) {
		return 0xffff & trap(p, 6442491957L);
	}

	public static int MemHandleNew(int size) {
		// Allocates a handle of size bytes and returns it raw; MemHandleFree takes it back.
		return trap(size, 4295008286L);
	}

	public static int MemHandleFree(int h) {
		return 0xffff & trap(h, 6442491947L);
	}

	public static int MemHandleFlags(int h) {
		return 0xffff & trap(h, 6442491948L);
	}

	public static int MemHandleSize(int h) {
		// Handle size is 32 bits and returned unmasked.
		return trap(h, 6442491949L);
	}

	public static int MemHandleOwner(int h) {
		return 0xffff & trap(h, 6442491950L);
	}

	public static int MemHandleLockCount(int h) {
		// Lock count masked to 16 bits.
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
		// Returns the locked data pointer as a raw 32-bit value; MemHandleUnlock on the same
		// handle is the matching call.
		return trap(h, 4295008289L);
	}

	public static int MemHandleUnlock(int h) {
		// Unlock returns only the masked 16-bit code, not a pointer.
		return 0xffff & trap(h, 6442491938L);
	}

	public static int MemHandleResetLock(int h) {
		return 0xffff & trap(h, 6442491956L);
	}

	public static int MemLocalIDToGlobal(int local, int cardNo) {
		// Turns a local ID on cardNo into a global value returned raw; MemLocalIDToPtr and
		// MemLocalIDToLockedPtr use the same argument order and also return raw values.
		return trap(local, cardNo, 25769844771L);
	}

	public static int MemLocalIDKind(int local) {
		// Kind of a local ID, kept to the low byte.
		return 0xff & trap(local, 6442491940L);
	}

	public static int MemLocalIDToPtr(int local, int cardNo) {
		return trap(local, cardNo, 25769844773L);
	}

	public static int MemLocalIDToLockedPtr(int local, int cardNo) {
		return trap(local, cardNo, 25769844790L);
	}

	public static int MemMove(int dstP, int sP, int numBytes) {
		// Copies numBytes from sP to dstP; the destination comes first and the result is the
		// masked 16-bit code.
		return 0xffff & trap(dstP, sP, numBytes, 92341837862L);
	}

	public static int MemSet(int dstP, int numBytes, int value) {
		// Argument order is destination, byte count, then fill value, which differs from C memset
		// where the value precedes the count.
		return 0xffff & trap(dstP, numBytes, value, 100931772455L);
	}

	public static int MemCmp(int s1, int s2, int numBytes) {
		// Comparison result cast to short, so a negative difference stays negative: a raw 0xFFFF
		// becomes -1, not 65535.
		return (short) trap(s1, s2, numBytes, 92341838551L);
	}

	public static int MemSemaphoreReserve(int writeAccess) {
		// writeAccess is forwarded as given; reserve and release below take the same flag and both
		// return masked 16-bit codes.
		return 0xffff & trap(writeAccess, 15032426556L);
	}

	public static int MemSemaphoreRelease(int writeAccess) {
		return 0xffff & trap(writeAccess, 15032426557L);
	}

	public static int MemDebugMode() {
		return 0xffff & trap(2147524667L);
	}

	public static int MemSetDebugMode(int flags) {
		// flags are forwarded unchanged and the result masked to 16 bits; MemDebugMode reads the
		// mode with no arguments.
		return 0xffff & trap(flags, 10737459255L);
	}

	public static int MemHeapScramble(int heapID) {
		return 0xffff & trap(heapID, 10737459256L);
	}

	public static int MemHeapCheck(int heapID) {
		// Both heap debugging calls take a heap ID and return a masked 16-bit code.
		return 0xffff & trap(heapID, 10737459257L);
	}

	public static int DmInit() {
		// Data manager wrappers narrow codes with either a 0xffff mask or a (char) cast, which
		// give the same unsigned 16-bit value; database IDs, open references, handles and pointers
		// come back unnarrowed.
		return 0xffff & trap(2147524672L);
	}

	public static int DmCreateDatabase(int cardNo, int nameP, int creator,
			int type, int resDB) {
		// Five arguments: card, name address, creator, type and a resource-database flag; creator
		// precedes type here, the reverse of DmGetNextDatabaseByTypeCreator.
		return 0xffff & trap(cardNo, nameP, creator, type, resDB,
				2574832934977L);
	}

	public static int DmCreateDatabaseFromImage(int bufferP) {
		// bufferP addresses the image the database is created from; only the 16-bit code returns.
		return 0xffff & trap(bufferP, 6442492031L);
	}

	public static int DmDeleteDatabase(int cardNo, int dbID) {
		// Deletes the database identified by cardNo and dbID and returns the masked 16-bit code.
		return 0xffff & trap(cardNo, dbID, 40802230338L);
	}

	public static int DmNumDatabases(int cardNo) {
		return 0xffff & trap(cardNo, 10737459267L);
	}

	public static int DmGetDatabase(int cardNo, int index) {
		// Returns a raw 32-bit database ID for the given card and index; DmNumDatabases gives the
		// count for that card.
		return trap(cardNo, index, 45097197636L);
	}

	public static int DmFindDatabase(int cardNo, int nameP) {
		// Looks up by name address and returns the raw 32-bit ID.
		return trap(cardNo, nameP, 40802230341L);
	}

	public static int DmGetNextDatabaseByTypeCreator(int newSearch,
			int stateInfoP, int type, int creator, int onlyLatestVers,
			int cardNoP, int dbIDP) {
		// Used by both application helpers: newSearch 1 starts from scratch using stateInfoP, and
		// onlyLatestVers 1 restricts matches to the newest version; the match is written to
		// cardNoP and dbIDP and only a 16-bit code is returned.
		return 0xffff & trap(newSearch, stateInfoP, type, creator,
				onlyLatestVers, cardNoP, dbIDP, 58778774970488L);
	}

	public static int DmDatabaseInfo(int cardNo, int dbID, int nameP,
			int attributesP, int versionP, int crDateP, int modDateP,
			int bckUpDateP, int modNumP, int appInfoIDP, int sortInfoIDP,
			int typeP, int creatorP) {
		// Thirteen arguments: card and ID, then eleven output addresses in a fixed order;
		// DmSetDatabaseInfo takes the same list with the next selector value.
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
		// numRecordsP, totalBytesP and dataBytesP are addresses for the counts; the return carries
		// only the 16-bit code.
		return 0xffff & trap(cardNo, dbID, numRecordsP, totalBytesP,
				dataBytesP, 2566243000392L);
	}

	public static int DmDatabaseProtect(int cardNo, int dbID, int protect) {
		// protect is forwarded as given and the result masked to 16 bits.
		return 0xffff & trap(cardNo, dbID, protect, 169651249899L);
	}

	public static int DmOpenDatabase(int cardNo, int dbID, int mode) {
		// Returns the open reference raw; that value is what DmCloseDatabase and the record and
		// resource calls below take as dbP.
		return trap(cardNo, dbID, mode, 163208798281L);
	}

	public static int DmOpenDatabaseByTypeCreator(int type, int creator,
			int mode) {
		// Opens by type and creator without a card or ID; raw reference result.
		return trap(type, creator, mode, 94489321589L);
	}

	public static int DmOpenDBNoOverlay(int cardNo, int dbID, int mode) {
		return trap(cardNo, dbID, mode, 163208799152L);
	}

	public static int DmCloseDatabase(int dbP) {
		// Closes a reference obtained from one of the open calls and returns the masked 16-bit
		// code.
		return 0xffff & trap(dbP, 6442491978L);
	}


	public static int DmNextOpenDatabase(int currentP) {
		// currentP is an open reference; the next open reference is returned raw.
		return trap(currentP, 4295008331L);
	}

	public static int DmOpenDatabaseInfo(int dbP, int dbIDP, int openCountP, int modeP, int cardNoP, int resDBP) {
		// The (char) cast keeps the low 16 bits unsigned, exactly as masking with 0xffff would: a
		// raw 0x10003 gives 3.
		return (char) trap(dbP, dbIDP, openCountP, modeP, cardNoP, resDBP, 5864777883724L);
	}

	public static int DmGetAppInfoID(int dbP) {
		// App info local ID returned as a raw 32-bit value.
		return trap(dbP, 6442492028L);
	}

	public static void DmGetDatabaseLockState(int dbR, int highest, int count, int busy) {
		// highest, count and busy are addresses; the wrapper is void.
		trap(dbR, highest, count, busy, 365072261993L);
	}

	public static int DmResetRecordStates(int dbP) {
		return (char) trap(dbP, 6442491981L);
	}

	public static int DmGetLastErr() {
		// Last error as an unsigned 16-bit value; no arguments.
		return (char) trap(2147524686L);
	}

	public static int DmNumRecords(int dbP) {
		// Record count kept to 16 bits; DmNumRecordsInCategory adds a category argument.
		return (char) trap(dbP, 6442491983L);
	}

	public static int DmNumRecordsInCategory(int dbP, int category) {
		return (char) trap(dbP, category, 27917328497L);
	}

	public static int DmRecordInfo(int dbP, int index, int attrP, int uniqueIDP, int chunkIDP) {
		// attrP, uniqueIDP and chunkIDP are addresses the call fills; DmSetRecordInfo below takes
		// attribute and unique ID by address as well.
		return (char)trap(dbP, index, attrP, uniqueIDP, chunkIDP, 1741609279568L);
	}

	public static int DmSetRecordInfo(int dbP, int index, int attrP, int uniqueIDP) {
		return (char)trap(dbP, index, attrP, uniqueIDP, 435939221585L);
	}

	public static int DmAttachRecord(int dbP, int atP, int newH, int oldHP) {
		// atP is the address of an index and oldHP an address for the replaced handle; unsigned
		// 16-bit result.
		return (char)trap(dbP, atP, newH, oldHP, 367219744850L);
	}

	public static int DmDetachRecord(int dbP, int index, int oldHP) {
		// oldHP is an address for the detached handle; index is a value.
		return (char)trap(dbP, index, oldHP, 109521707091L);
	}

	public static int DmMoveRecord(int dbP, int from, int to) {
		return (char)trap(dbP, from, to, 113816674388L);
	}

	public static int DmNewRecord(int dbP, int atP, int size) {
		// Creates a record at the index held at atP and returns its handle raw.
		return trap(dbP, atP, size, 90194354261L);
	}

	public static int DmRemoveRecord(int dbP, int index) {
		// DmRemoveRecord, DmDeleteRecord and DmArchiveRecord take the same two arguments and
		// differ only in selector.
		return (char)trap(dbP, index, 27917328470L);
	}

	public static int DmDeleteRecord(int dbP, int index) {
		return (char)trap(dbP, index, 27917328471L);
	}

	public static int DmArchiveRecord(int dbP, int index) {
		return (char)trap(dbP, index, 27917328472L);
	}

	public static int DmNewHandle(int dbP, int size) {
		// Allocates size bytes for the database given by dbP and returns a raw handle.
		return trap(dbP, size, 21474877529L);
	}

	public static int DmRemoveSecretRecords(int dbP) {
		return (char)trap(dbP, 6442491994L);
	}

	public static int DmFindRecordByID(int dbP, int uniqueID, int indexP) {
		// indexP is an address for the record index that matches uniqueID; unsigned 16-bit result.
		return (char)trap(dbP, uniqueID, indexP, 92341837947L);
	}

	public static int DmQueryRecord(int dbP, int index) {
		// DmQueryRecord and DmGetRecord both take a reference and index and return a raw handle.
		return trap(dbP, index, 25769844827L);
	}

	public static int DmGetRecord(int dbP, int index) {
		return trap(dbP, index, 25769844828L);
	}

	public static int DmQueryNextInCategory(int dbP, int indexP, int category) {
		// indexP is an address rather than an index value; raw handle result.
		return trap(dbP, indexP, category, 94489321584L);
	}

	public static int DmPositionInCategory(int dbP, int index, int category) {
		return (char) trap(dbP, index, category, 113816674418L);
	}

	public static int DmSeekRecordInCategory(int dbP, int indexP, int offset, int direction, int category) {
		// Five arguments: reference, index address, offset, direction and category; unsigned
		// 16-bit result.
		return (char) trap(dbP, indexP, offset, direction, category, 1556925685875L);
	}

	public static int DmResizeRecord(int dbP, int index, int newSize) {
		// Returns the resized record's handle raw rather than a code.
		return trap(dbP, index, newSize, 107374223453L);
	}

	public static int DmReleaseRecord(int dbP, int index, int dirty) {
		// dirty is passed as given after the reference and index; unsigned 16-bit result.
		return (char) trap(dbP, index, dirty, 118111641694L);
	}

	public static int DmSearchRecord(int recH, int dbPP) {
		// dbPP is an address the trap can write the owning reference into.
		return (char) trap(recH, dbPP, 23622361778L);
	}

	public static int DmMoveCategory(int dbP, int toCategory, int fromCategory, int dirty) {
		// toCategory comes before fromCategory in the argument list; dirty is last.
		return (char) trap(dbP, toCategory, fromCategory, dirty, 461709025396L);
	}

	public static int DmDeleteCategory(int dbR, int categoryNum) {
		return (char) trap(dbR, categoryNum, 27917329095L);
	}

	public static int DmWriteCheck(int recordP, int offset, int bytes) {
		// Takes the same record, offset and byte count as DmWrite but no source address.
		return (char) trap(recordP, offset, bytes, 92341837945L);
	}

	public static int DmWrite(int recordP, int offset, int srcP, int bytes) {
		// Writes bytes from srcP into the record at offset; the result is the unsigned 16-bit
		// code.
		return (char) trap(recordP, offset, srcP, bytes, 367219744886L);
	}

	public static int DmStrCopy(int recordP, int offset, int srcP) {
		// Copies the string at srcP into the record at offset; there is no length argument.
		return (char) trap(recordP, offset, srcP, 92341837943L);
	}

	public static int DmSet(int recordP, int offset, int bytes, int value) {
		// bytes precedes value, the same order as MemSet.
		return (char) trap(recordP, offset, bytes, value, 375809679486L);
	}

	public static int DmGetResource(int type, int resID) {
		// DmGetResource and DmGet1Resource take a type and ID and return raw handles.
		return trap(type, resID, 25769844831L);
	}

	public static int DmGet1Resource(int type, int resID) {
		return trap(type, resID, 25769844832L);
	}

	public static int DmReleaseResource(int resourceH) {
		// Takes a resource handle and returns the unsigned 16-bit code.
		return (char) trap(resourceH, 6442492001L);
	}

	public static int DmResizeResource(int resourceH, int newSize) {
		// Returns the resized handle raw.
		return trap(resourceH, newSize, 21474877538L);
	}

	public static int DmNextOpenResDatabase(int dbP) {
		return trap(dbP, 4295008355L);
	}

	public static int DmFindResourceType(int dbP, int resType, int typeIndex) {
		// Three arguments: reference, resource type and type index; result narrowed to unsigned 16
		// bits.
		return (char) trap(dbP, resType, typeIndex, 96636805220L);
	}

	public static int DmFindResource(int dbP, int resType, int resID, int resH) {
		return (char) trap(dbP, resType, resID, resH, 384399614053L);
	}

	public static int DmSearchResource(int resType, int resID, int resH, int dbPP) {
		// resH is a handle value and dbPP an address for the reference; unsigned 16-bit result.
		return (char) trap(resType, resID, resH, dbPP, 435939221606L);
	}

	public static int DmNumResources(int dbP) {
		return (char) trap(dbP, 6442492007L);
	}

	public static int DmResourceInfo(int dbP, int index, int resTypeP, int resIDP, int chunkLocalIDP) {
		// Five arguments; resTypeP, resIDP and chunkLocalIDP are addresses.
		return (char) trap(dbP, index, resTypeP, resIDP, chunkLocalIDP, 1741609279592L);
	}

	public static int DmSetResourceInfo(int dbP, int index, int resTypeP, int resIDP) {
		return (char) trap(dbP, index, resTypeP, resIDP, 435939221609L);
	}

	public static int DmAttachResource(int dbP, int newH, int resType, int resID) {
		// newH comes before resType and resID, unlike DmNewResource, where size is last.
		return (char) trap(dbP, newH, resType, resID, 371514712170L);
	}

	public static int DmDetachResource(int dbP, int index, int oldHP) {
		return (char) trap(dbP, index, oldHP, 109521707115L);
	}

	public static int DmNewResource(int dbP, int resType, int resID, int size) {
		// Returns a raw handle for the new resource.
		return trap(dbP, resType, resID, size, 382252130412L);
	}

	public static int DmRemoveResource(int dbP, int index) {
		return (char) trap(dbP, index, 27917328493L);
	}

	public static int DmGetResourceIndex(int dbP, int index) {
		// Returns a raw handle for the resource at index.
		return trap(dbP, index, 25769844846L);
	}

	public static int DmQuickSort(int dbP, int compar, int other) {
		// compar and other are forwarded after the reference; DmInsertionSort takes the same three
		// arguments with its own selector.
		return (char) trap(dbP, compar, other, 96636805231L);
	}

	public static int DmInsertionSort(int dbR, int compar, int other) {
		return (char) trap(dbR, compar, other, 96636805812L);
	}

	public static int DmFindSortPosition(int dbP, int newRecord, int newRecordInfo, int compar, int other) {
		// Five arguments; DmFindSortPositionV10 takes the same list without newRecordInfo.
		return (char) trap(dbP, newRecord, newRecordInfo, compar, other, 1471026340594L);
	}

	public static int DmFindSortPositionV10(int dbP, int newRecord, int compar, int other) {
		return (char) trap(dbP, newRecord, compar, other, 371514712189L);
	}

	public static void TimSecondsToDateTime(int seconds, int dateTimeP) {
		// Fills the date-time structure at dateTimeP; void.
		trap(seconds, dateTimeP, 21474877692L);
	}

	public static int TimDateTimeToSeconds(int dateTimeP) {
		// Seconds returned as a full 32-bit value.
		return trap(dateTimeP, 6442492157L);
	}

	public static void TimAdjust(int dateTimeP, int adjustment) {
		trap(dateTimeP, adjustment, 21474877694L);
	}

	public static void TimeToAscii(int hours, int minutes, int timeFormat, int pString) {
		// timeFormat is shifted left by 8 before the call, so format 1 is passed as 256; pString
		// is the output address.
		trap(hours, minutes, timeFormat << 8, pString, 1069446898280L);
	}

	public static int DaysInMonth(int month, int year) {
		// Signed 16-bit result through (short).
		return (short) trap(month, year, 45097198176L);
	}

	public static int DayOfWeek(int month, int day, int year) {
		return (short)trap(month, day, year, 182536151647L);
	}

	public static int DayOfMonth(int month, int day, int year) {
		return (short)trap(month, day, year, 182536151649L);
	}

	public static void DateSecondsToDate(int seconds, int date) {
		// seconds forwarded raw; date is an output address.
		trap(seconds, date, 21474878053L);
	}

	public static void DateDaysToDate(int days, int date) {
		trap(days, date, 21474878050L);
	}

	public static int DateToDays(int date) {
		// Day count returned raw.
		return trap(date, 10737459811L);
	}

	public static void DateAdjust(int dateP, int adjustment) {
		trap(dateP, adjustment, 21474878052L);
	}

	public static void DateToAscii(int months, int days, int years, int dateFormat, int pString) {
		// dateFormat is shifted left by 8 like timeFormat above; DateToDOWDMFormat uses the same
		// argument list and shift.
		trap(months, days, years, dateFormat << 8, pString, 4299262304870L);
	}

	public static void DateToDOWDMFormat(int months, int days, int years, int dateFormat, int pString) {
		trap(months, days, years, dateFormat << 8, pString, 4299262304871L);
	}

	public static int DateTemplateToAscii(int templateP, int months, int days, int years, int stringP, int stringLen) {
		// Six arguments; stringLen is the size of the buffer at stringP.
		return (char)trap(templateP, months, days, years, stringP, stringLen, 8686571398093L);
	}

	public static int EncDES(int srcP, int keyP, int dstP, int encrypt) {
		// srcP, keyP and dstP are addresses and encrypt is a flag; unsigned 16-bit result.
		return (char) trap(srcP, keyP, dstP, encrypt, 375809680126L);
	}

	public static int EncDigestMD4(int strP, int strLen, int digestP) {
		// MD4 and MD5 share the argument order: input address, length, digest address.
		return (char) trap(strP, strLen, digestP, 109521707773L);
	}

	public static int EncDigestMD5(int strP, int strLen, int digestP) {
		return (char) trap(strP, strLen, digestP, 109521707761L);
	}

	public static int ExgInit() {
		// Exchange manager calls return unsigned 16-bit codes, except ExgSend and ExgReceive,
		// whose 32-bit results are returned raw.
		return (char) trap(2147525383L);
	}

	public static int ExgConnect(int socketP) {
		return (char) trap(socketP, 6442492680L);
	}

	public static int ExgPut(int socketP) {
		return (char) trap(socketP, 6442492681L);
	}

	public static int ExgGet(int socketP) {
		return (char) trap(socketP, 6442492682L);
	}

	public static int ExgAccept(int socketP) {
		return (char) trap(socketP, 6442492683L);
	}

	public static int ExgDisconnect(int socketP, int error) {
		// error is forwarded to the disconnect after the socket address.
		return (char) trap(socketP, error, 27917329164L);
	}

	public static int ExgSend(int socketP, int bufP, int bufLen, int err) {
		// Raw 32-bit result; err is an address for the error code.
		return trap(socketP, bufP, bufLen, err, 367219745549L);
	}

	public static int ExgReceive(int socketP, int bufP, int bufLen, int err) {
		return trap(socketP, bufP, bufLen, err, 367219745550L);
	}

	public static int ExgRegisterData(int creatorID, int id, int dataTypesP) {
		return (char) trap(creatorID, id, dataTypesP, 109521707791L);
	}

	public static int ExgNotifyReceive(int socketP) {
		return (char) trap(socketP, 6442492688L);
	}

	public static int ExgDBRead(int readProcP, int deleteProcP, int userDataP, int dbIDP, int cardNo, int needResetP, int keepDates) {
		// Seven arguments: two callback addresses, user data, an ID output address, card number, a
		// reset-flag address and keepDates.
		return (char) trap(readProcP, deleteProcP, userDataP, dbIDP, cardNo, needResetP, keepDates, 23534273340226L);
	}

	public static int ExgDBWrite(int writeProcP, int userDataP, int nameP, int dbID, int cardNo) {
		return (char) trap(writeProcP, userDataP, nameP, dbID, cardNo, 1471026340675L);
	}

	public static int ExgDoDialog(int socketP, int infoP, int errP) {
		// Boolean result kept to the low byte.
		return 0xff&trap(socketP, infoP, errP, 92341838822L);
	}

	public static int ExgLibOpen(int libRefnum) {
		// ExgLib wrappers take the library refnum first; Open, Close, Sleep and Wake share their
		// selector values with SysLibOpen, SysLibClose, SysLibSleep and SysLibWake and differ only
		// in the arguments.
		return (char)trap(libRefnum, 10737461249L);
	}

	public static int ExgLibClose(int libRefnum) {
		return (char)trap(libRefnum, 10737461250L);
	}

	public static int ExgLibSleep(int libRefnum) {
		return (char)trap(libRefnum, 10737461251L);
	}

	public static int ExgLibWake(int libRefnum) {
		return (char)trap(libRefnum, 10737461252L);
	}

	public static int ExgLibHandleEvent(int libRefnum, int eventP) {
		return (char)trap(libRefnum, eventP, 40802232325L);
	}

	public static int ExgLibConnect(int libRefnum, int socketP) {
		return (char)trap(libRefnum, socketP, 40802232326L);
	}

	public static int ExgLibAccept(int libRefnum, int socketP) {
		return (char) trap(libRefnum, socketP, 40802232327L);
	}

	public static int ExgLibDisconnect(int libRefnum, int socketP, int error) {
		return (char)trap(libRefnum, socketP, error, 165356283912L);
	}

	public static int ExgLibPut(int libRefnum, int socketP) {
		return (char) trap(libRefnum, socketP, 40802232329L);
	}

	public static int ExgLibGet(int libRefnum, int socketP) {
		return (char) trap(libRefnum, socketP, 40802232330L);
	}

	public static int ExgLibSend(int libRefnum, int socketP, int bufP, int bufLen, int errP) {
		// Raw 32-bit result; errP is an address for the error code.
		return trap(libRefnum, socketP, bufP, bufLen, errP, 2566243002379L);
	}

	public static int ExgLibReceive(int libRefnum, int socketP, int bufP, int bufSize, int errP) {
		return trap(libRefnum, socketP, bufP, bufSize, errP, 2566243002380L);
	}

	public static int ExgLibControl(int libRefnum, int op, int valueP, int valueLenP) {
		// op, valueP and valueLenP follow the refnum.
		return (char)trap(libRefnum, op, valueP, valueLenP, 710817130509L);
	}

	public static int FtrInit() {
		// Feature manager wrappers return unsigned 16-bit codes; values travel through address
		// arguments.
		return (char) trap(2147525241L);
	}

	public static int FtrGet(int creator, int featureNum, int valueP) {
		// valueP is an address for the feature value.
		return (char) trap(creator, featureNum, valueP, 109521707643L);
	}

	public static int FtrSet(int creator, int featureNum, int newValue) {
		return (char) trap(creator, featureNum, newValue, 109521707644L);
	}

	public static int FtrUnregister(int creator, int featureNum) {
		return (char) trap(creator, featureNum, 27917329018L);
	}

	public static int FtrGetByIndex(int index, int romTable, int creatorP, int numP, int valueP) {
		// romTable is forwarded as given; creatorP, numP and valueP are addresses.
		return (char)trap(index, romTable, creatorP, numP, valueP, 3115998814845L);
	}

	public static int FtrPtrNew(int creator, int featureNum, int size, int newPtrP) {
		// newPtrP is an address for the new pointer.
		return (char) trap(creator, featureNum, size, newPtrP, 435939222362L);
	}

	public static int FtrPtrFree(int creator, int featureNum) {
		return (char) trap(creator, featureNum, 27917329243L);
	}

	public static int FtrPtrResize(int creator, int featureNum, int newSize, int newPtrP) {
		return (char) trap(creator, featureNum, newSize, newPtrP, 435939222364L);
	}

	public static int FileOpen(int cardNo, int nameP, int type, int creator, int openMode, int errP) {
		// Returns the stream handle raw; errP is an address for the error code.
		return trap(cardNo, nameP, type, creator, openMode, errP, 10260676911922L);
	}

	public static int FileClose(int stream) {
		// Unsigned 16-bit code.
		return (char) trap(stream, 6442492723L);
	}

	public static int FileDelete(int cardNo, int nameP) {
		return (char) trap(cardNo, nameP, 40802231092L);
	}

	public static int FileReadLow(int stream, int baseP, int offset, int dataStoreBased, int objSize, int numObj, int errP) {
		// Shared back end of FileRead and FileDmRead: baseP plus offset addresses the destination
		// and dataStoreBased is 0 or 1 in those callers; raw 32-bit result.
		return trap(stream, baseP, offset, dataStoreBased, objSize, numObj, errP, 24006719742773L);
	}

	public static int FileWrite(int stream, int dataP, int objSize, int numObj, int errP) {
		// Raw result; errP is an address for the error code.
		return trap(stream, dataP, objSize, numObj, errP, 1466731373366L);
	}

	public static int FileSeek(int stream, int offset, int origin) {
		// origin is shifted left by 8, so origin 1 from FileRewind is passed as 256.
		return (char) trap(stream, offset, origin << 8, 96636805943L);
	}

	public static int FileTell(int stream, int fileSizeP, int errP) {
		// fileSizeP and errP are addresses; raw 32-bit result.
		return trap(stream, fileSizeP, errP, 92341838648L);
	}

	public static int FileTruncate(int stream, int newSize) {
		return (char) trap(stream, newSize, 23622361913L);
	}

	public static int FileControl(int op, int stream, int valueP, int valueLenP) {
		// Back end of FileEOF, FileError, FileClearerr, FileFlush and FileGetLastError: op is
		// shifted left by 8, so op 2 becomes 512 and op 8 becomes 2048; the result is narrowed to
		// 0..65535, which FileEOF then compares with 5648.
		return (char) trap(op << 8, stream, valueP, valueLenP, 642097652538L);
	}

	public static int FlpBase10Info(int doubleHigh0, int doubleLow0, int mantissaP, int exponentP, int signP) {
		// A double argument travels as two ints, high half first; mantissaP, exponentP and signP
		// are addresses.
		return (char) trap(doubleHigh0, doubleLow0, mantissaP, exponentP, signP, 1466731373317L);
	}

	public static int FlpFToA(int doubleHigh0, int doubleLow0, int s) {
		// Same high/low split for the double; s is the output text address.
		return (char) trap(doubleHigh0, doubleLow0, s, 92341904133L);
	}

	public static int FlpVersion() {
		// Version returned raw.
		return trap(2147853061L);
	}

	public static int _fp_round(int value) {
		// Floating point helpers take floats as their 32-bit patterns in an int and doubles as
		// high and low ints, and return the raw int with no narrowing.
		return trap(value, 6442492678L);
	}

	public static int _fp_get_fpscr() {
		return trap(2147590918L);
	}

	public static void _fp_set_fpscr(int value) {
		trap(value, 4295140102L);
	}

	public static int _f_utof(int value) {
		return trap(value, 6442689286L);
	}

	public static int _f_itof(int value) {
		return trap(value, 6442754822L);
	}

	public static int _f_ulltof(int firstHigh, int firstLow) {
		// A 64-bit integer is passed as its high and low ints.
		return trap(firstHigh, firstLow, 23622689542L);
	}

	public static int _f_lltof(int firstHigh, int firstLow) {
		return trap(firstHigh, firstLow, 23622755078L);
	}

	public static int _d_dtof(int firstHigh, int firstLow) {
		return trap(firstHigh, firstLow, 23623148294L);
	}

	public static int _f_qtof(int value) {
		return trap(value, 6443410182L);
	}

	public static int _f_ftou(int value) {
		return trap(value, 6443606790L);
	}

	public static int _f_ftoi(int value) {
		return trap(value, 6443672326L);
	}

	public static int _d_dtou(int firstHigh, int firstLow) {
		return trap(firstHigh, firstLow, 23623738118L);
	}

	public static int _d_dtoi(int firstHigh, int firstLow) {
		return trap(firstHigh, firstLow, 23623803654L);
	}

	public static int _f_cmp(int first, int second) {
		// _f_cmp through _f_for each take two float bit patterns and return the raw int.
		return trap(first, second, 23624000262L);
	}

	public static int _f_cmpe(int first, int second) {
		return trap(first, second, 23624065798L);
	}

	public static int _f_feq(int first, int second) {
		return trap(first, second, 23624131334L);
	}

	public static int _f_fne(int first, int second) {
		return trap(first, second, 23624196870L);
	}

	public static int _f_flt(int first, int second) {
		return trap(first, second, 23624262406L);
	}

	public static int _f_fle(int first, int second) {
		return trap(first, second, 23624327942L);
	}

	public static int _f_fgt(int first, int second) {
		return trap(first, second, 23624393478L);
	}

	public static int _f_fge(int first, int second) {
		return trap(first, second, 23624459014L);
	}

	public static int _f_fun(int first, int second) {
		return trap(first, second, 23624524550L);
	}

	public static int _f_for(int first, int second) {
		return trap(first, second, 23624590086L);
	}

	public static int _d_cmp(int firstHigh, int firstLow, int secondHigh, int secondLow) {
		// Double comparisons take four ints: the first double's high and low halves, then the
		// second's.
		return trap(firstHigh, firstLow, secondHigh, secondLow, 367222039302L);
	}

	public static int _d_cmpe(int firstHigh, int firstLow, int secondHigh, int secondLow) {
		return trap(firstHigh, firstLow, secondHigh, secondLow, 367222104838L);
	}

	public static int _d_feq(int firstHigh, int firstLow, int secondHigh, int secondLow) {
		return trap(firstHigh, firstLow, secondHigh, secondLow, 367222170374L);
	}

	public static int _d_fne(int firstHigh, int firstLow, int secondHigh, int secondLow) {
		return trap(firstHigh, firstLow, secondHigh, secondLow, 367222235910L);
	}

	public static int _d_flt(int firstHigh, int firstLow, int secondHigh, int secondLow) {
		return trap(firstHigh, firstLow, secondHigh, secondLow, 367222301446L);
	}

	/*
	 * Static wrappers that forward calls to the native trap dispatcher in OSBase,
	 * covering floating point, fonts, rectangles, graphics, host, IR, key, locale,
	 * modem, and window services. The last argument of each trap call identifies
	 * the routine to invoke.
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
		// Float arithmetic on bit patterns: one operand for negation, two for add, mul, sub and
		// div; raw result.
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
		// Current font ID kept to the low byte.
		return 0xff & trap(2147524963L);
	}

	public static int FntSetFont(int font) {
		// The font ID is shifted left by 8 before the trap, so font 2 is passed as 512; the result
		// is kept to its low byte.
		return 0xff & trap(font<<8,10737459556L);
	}

	public static int FntGetFontPtr() {
		// Font pointer returned raw.
		return trap(41317L);
	}

	public static int FntBaseLine() {
		// Font metrics are signed 16-bit values through (short).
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
		// chars is an address and len a count; signed 16-bit width.
		return (short) trap(chars,len,27917328747L);
	}

	public static int FntWidthToOffset(int pChars ,int length ,int pixelWidth ,int leadingEdge ,int truncWidth) {
		// Five arguments; signed 16-bit result.
		return (short) trap(pChars,length,pixelWidth,leadingEdge,truncWidth,1810328757070L);
	}

	public static void FntCharsInWidth(int string ,int stringWidthP ,int stringLengthP ,int fitWithinWidth) {
		// Four arguments; void.
		trap(string,stringWidthP,stringLengthP,fitWithinWidth,365072261485L);
	}

	public static int FntDescenderHeight() {
		return (short) trap(2147524972L);
	}

	public static int FntLineWidth(int pChars ,int length) {
		return (short) trap(pChars,length,27917328750L);
	}

	public static int FntWordWrap(int chars ,int maxWidth) {
		// Unsigned 16-bit result.
		return (char) trap(chars,maxWidth,27917329113L);
	}

	public static void FntWordWrapReverseNLines(int chars ,int maxWidth ,int linesToScrollP ,int scrollPosP) {
		trap(chars,maxWidth,linesToScrollP,scrollPosP,433791738595L);
	}

	public static void FntGetScrollValues(int chars ,int width ,int scrollPos ,int linesP ,int topLine) {
		trap(chars,width,scrollPos,linesP,topLine,1808181273316L);
	}

	public static int FntDefineFont(int font ,int fontP) {
		// font is shifted left by 8 as in FntSetFont.
		return (char) trap(font<<8,fontP,40802231073L);
	}

	public static void RctSetRectangle(int rP ,int left ,int top ,int width ,int height) {
		// Writes the four coordinates into the rectangle at rP; void.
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
		// Boolean in the low byte; the point comes first and the rectangle address last.
		return 0xff & trap(x,y,rP,178241184200L);
	}

	public static void RctGetIntersection(int r1P ,int r2P ,int r3P) {
		// Three rectangle addresses; void.
		trap(r1P,r2P,r3P,90194354633L);
	}

	public static int GrfInit() {
		// Graffiti wrappers return unsigned 16-bit codes through (char); state and results pass
		// through address arguments.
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
		// Four addresses; unsigned 16-bit result.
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
		// Five addresses; unsigned 16-bit result.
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
		// nameP, macroDataP and dataLen in that order; GrfGetMacro takes dataLenP as an address
		// instead.
		return (char) trap(nameP,macroDataP,dataLen,96636805776L);
	}

	public static int HostGetHostVersion() {
		// Host wrappers put a routine number first: HostGetHostVersion, HostGetHostID and
		// HostGetHostPlatform use the same selector constant and differ only in 256, 257 and 258.
		// The raw int result is returned.
		return trap(256,10737460036L);
	}

	public static int HostGetHostID() {
		return trap(257,10737460036L);
	}

	public static int HostGetHostPlatform() {
		return trap(258,10737460036L);
	}

	public static int HostIsSelectorImplemented(int selector) {
		// One extra argument brings a different selector constant; routine number 259 still comes
		// first.
		return trap(259,selector,40802231108L);
	}

	public static int HostGestalt(int gestSel ,int response) {
		return trap(260,gestSel,response,161061315396L);
	}

	public static int HostIsCallingTrap() {
		return trap(261,10737460036L);
	}

	public static int HostProfileInit(int maxCalls ,int maxDepth) {
		// The profiling calls use routine numbers 512 to 516: init, start, stop, dump and cleanup.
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
		// The file calls number from 768 upward, starting with HostErrNo at 768 and HostFClose at
		// 769.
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
		return trap(776,name,mode,158913831748L);
	}

	public static int HostFPutC(int c ,int f) {
		return trap(778,c,f,161061315396L);
	}

	public static int HostFPutS(int s ,int f) {
		return trap(779,s,f,161061315396L);
	}

	public static int HostFRead(int buffer ,int size ,int count ,int f) {
		// HostFRead and HostFWrite share a selector constant and differ only in 780 versus 788.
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
		// HostTmpFile and HostLogFile share a selector constant, differing in 789 and 1792.
		return trap(789,8589976388L);
	}

	public static int HostTmpNam(int name) {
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
		// Void: the trap result is discarded.
		trap(794,p,38654747460L);
	}

	public static int HostGremlinIsRunning() {
		// Gremlin queries use routine numbers 1024 to 1027.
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
		// Import and export use 1280 and 1281; the card number follows the file name.
		return trap(1280,fileName,cardNum,161061315396L);
	}

	public static int HostExportFile(int fileName ,int cardNum ,int dbName) {
		return trap(1281,fileName,cardNum,dbName,642097652548L);
	}

	public static int HostSetDebugOption(int newSetting) {
		// Debug option, window scale and window background use 1536 to 1538.
		return trap(1536,newSetting,40802231108L);
	}

	public static int HostSetWindowScale(int newScale) {
		return trap(1537,newScale,40802231108L);
	}

	public static int HostSetWindowBackground(int newBackground) {
		return trap(1538,newBackground,40802231108L);
	}

	public static int HostLogFile() {
		// Log calls use 1792 and 1793.
		return trap(1792,8589976388L);
	}

	public static void HostSetLogFileSize(int size) {
		trap(1793,size,38654747460L);
	}

	public static int ImcReadFieldNoSemicolon(int inputStream ,int inputFunc ,int c ,int maxChars) {
		// inputStream and inputFunc lead every Imc read call; raw result.
		return trap(inputStream,inputFunc,c,maxChars,369367229206L);
	}

	public static int ImcReadFieldQuotablePrintable(int inputStream ,int inputFunc ,int c ,int stopAt ,int quotedPrintable ,int maxChars) {
		// Six arguments; stopAt and quotedPrintable come between c and maxChars.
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
		// Boolean in the low byte.
		return 0xff & trap(stringP,6442492701L);
	}

	public static int IntlGetRoutineAddress(int inSelector) {
		// Routine address returned raw.
		return trap(inSelector,8591549099L);
	}

	public static int IrOpen(int refnum ,int options) {
		// Unsigned 16-bit result; options follows the refnum.
		return (char) trap(refnum,options,40802232356L);
	}

	public static int IrClose(int refnum) {
		// Shares its selector with SysLibClose, ExgLibClose and SerClose; only the refnum differs.
		return (char) trap(refnum,10737461250L);
	}

	public static int IrBind(int refNum ,int con ,int callBack) {
		// IrLib status results are kept to the low byte, size queries use (char), and the Is
		// queries use (short).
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
		// packet and credit follow the connection; IrConnectRsp takes the same list.
		return 0xff & trap(refNum,con,packet,credit,650687588372L);
	}

	public static int IrConnectRsp(int refNum ,int con ,int packet ,int credit) {
		return 0xff & trap(refNum,con,packet,credit,650687588373L);
	}

	public static int IrDataReq(int refNum ,int con ,int packet) {
		return 0xff & trap(refNum,con,packet,161061316630L);
	}

	public static void IrLocalBusy(int refNum ,int flag) {
		// Void; flag is forwarded.
		trap(refNum,flag,42949715991L);
	}

	public static int IrMaxTxSize(int refNum ,int con) {
		// Maximum sizes as unsigned 16-bit values.
		return (char) trap(refNum,con,40802232344L);
	}

	public static int IrMaxRxSize(int refNum ,int con) {
		return (char) trap(refNum,con,40802232345L);
	}

	public static int IrSetDeviceInfo(int refNum ,int info ,int len) {
		return 0xff & trap(refNum,info,len,169651251226L);
	}

	public static int IrIsNoProgress(int refNum) {
		// Signed 16-bit result through (short).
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
		// Returns a raw value, unlike the low-byte IAS add and query results.
		return trap(refNum,token,38654748707L);
	}

	public static int IrHandleEvent(int refnum) {
		return 0xff & trap(refnum,10737461285L);
	}

	public static int IrWaitForEvent(int libRefnum ,int timeout) {
		// timeout follows the refnum; unsigned 16-bit result.
		return (char) trap(libRefnum,timeout,40802232358L);
	}

	public static int KeyRates(int set ,int initDelayP ,int periodP ,int doubleTapDelayP ,int queueAheadP) {
		// set is forwarded first, followed by four addresses; unsigned 16-bit result.
		return (char) trap(set,initDelayP,periodP,doubleTapDelayP,queueAheadP,3665754628772L);
	}

	public static int KeyCurrentState() {
		// Key state returned raw.
		return trap(2147525282L);
	}

	public static int KeySetMask(int keyMask) {
		// Raw 32-bit result.
		return trap(keyMask,6442492623L);
	}

	public static void LocGetNumberSeparators(int numberFormat ,int thousandSeparator ,int decimalSeparator) {
		// numberFormat is shifted left by 8; the separators are addresses.
		trap(numberFormat<<8,thousandSeparator,decimalSeparator,158913831673L);
	}

	public static int MdmDial(int modemP ,int okDialP ,int userInitP ,int phoneNumP) {
		// Four addresses; unsigned 16-bit result.
		return (char) trap(modemP,okDialP,userInitP,phoneNumP,367219745456L);
	}

	public static int MdmHangUp(int modemP) {
		return (char) trap(modemP,6442492593L);
	}

	public static int WinValidateHandle(int winHandle) {
		// Boolean in the low byte.
		return 0xff & trap(winHandle,6442492710L);
	}

	public static int WinCreateWindow(int bounds ,int frame ,int modal ,int focusable ,int error) {
		// Returns the new window handle raw; error is an address for the code.
		return trap(bounds,frame,modal,focusable,error,1911260488182L);
	}

	public static int WinCreateOffscreenWindow(int width ,int height ,int format ,int error) {
		// format is shifted left by 8, so format 1 is passed as 256.
		return trap(width,height,format<<8,error,725849514487L);
	}

	public static int WinCreateBitmapWindow(int bitmapP ,int error) {
		// Raw handle result; error is an address.
		return trap(bitmapP,error,21474878436L);
	}

	public static void WinDeleteWindow(int winHandle ,int eraseIt) {
		// eraseIt is forwarded; void.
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
		// Window handle returned raw.
		return trap(winHandle,4295008765L);
	}

	public static int WinGetDrawWindow() {
		// The Get window calls take no arguments and return raw handles.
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
		// r is a rectangle address; void.
		trap(winHandle,r,21474877956L);
	}

	public static void WinDrawWindowFrame() {
		trap(41477L);
	}

	public static void WinEraseWindow() {
		trap(41478L);
	}

	/*
	 * Static wrappers that each forward their arguments to a trap call in the
	 * base class, covering window drawing, screen control, and network library
	 * operations.
	 */
    

  ////////////////////////////////////////////////////////////////////////////////
  // WINDOW MANAGEMENT
  ////////////////////////////////////////////////////////////////////////////////
  
  public static int WinSaveBits(int source, int error) {
    // source and error address; raw result.
    return trap(source, error, 21474877959L);
  }
  public static void WinRestoreBits(int winHandle, int destX, int destY) {
    // destX and destY give where the bits are restored.
    trap(winHandle, destX, destY, 111669191176L);
  }
  public static void WinCopyRectangle(int srcWin, int dstWin, int srcRect, int destX, int destY, int mode) {
    // Six arguments; mode is shifted left by 8, so mode 2 becomes 512.
    trap(srcWin, dstWin, srcRect, destX, destY, mode<<8, 5952824713737L);
  }
  public static void WinScrollRectangle(int rP, int direction, int distance, int vacatedP) {
    // direction is shifted left by 8; vacatedP is a rectangle address.
    trap(rP, direction<<8, distance, vacatedP, 450971607562L);
  }
  public static void WinGetDisplayExtent(int extentX, int extentY) {
    // extentX and extentY are addresses.
    trap(extentX, extentY, 21474877963L);
  }
  public static void WinGetWindowBounds(int rP) {
    trap(rP, 4295008808L);
  }
  public static void WinSetWindowBounds(int winHandle, int rP) {
    // Window handle, then rectangle address.
    trap(winHandle, rP, 21474878208L);
  }
  public static void WinGetWindowExtent(int extentX, int extentY) {
    trap(extentX, extentY, 21474877964L);
  }
  public static void WinDisplayToWindowPt(int extentX, int extentY) {
    // Both coordinate conversion calls take two addresses.
    trap(extentX, extentY, 21474877965L);
  }
  public static void WinWindowToDisplayPt(int extentX, int extentY) {
    trap(extentX, extentY, 21474877966L);
  }
  public static int WinGetBitmap(int winHandle) {
    // Bitmap pointer returned raw.
    return trap(winHandle, 4295009186L);
  }
  public static void WinGetClip(int rP) {
    trap(rP, 4295008783L);
  }
  public static void WinSetClip(int rP) {
    trap(rP, 4295008784L);
  }
  public static void WinResetClip() {
    // No arguments and no result.
    trap(41489L);
  }
  public static void WinClipRectangle(int rP) {
    trap(rP, 4295008786L);
  }
  public static int WinModal(int winHandle) {
    // (char) then 0xff leaves the low byte, the same as masking with 0xff alone: raw 0x0201 gives
    // 1.
    return ((char)trap(winHandle, 6442492455L))&0xff;
  }
    
    
    
  ////////////////////////////////////////////////////////////////////////////////
  // DRAWING
  ////////////////////////////////////////////////////////////////////////////////
  
  // pixels
  public static int WinGetPixel(int x, int y) {
    // Pixel value kept to the low byte by the same narrowing.
    return ((char)trap(x, y, 45097198465L))&0xff;
  }
  public static void WinPaintPixel(int x, int y) {
    // Pixel calls take x and y and differ only in selector.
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
    // numPoints, then the address of the point array.
    trap(numPoints, pts, 38654747526L);
  }
  public static void WinPaintLines(int numLines, int lines) {
    trap(numLines, lines, 38654747527L);
  }
  public static void WinPaintLine(int x1, int y1, int x2, int y2) {
    // Line calls take x1, y1, x2, y2; WinPaintLine differs from the other five only in selector.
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
    // Rectangle calls take the rectangle address and a corner diameter.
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
    // Frame calls take the frame type first, then the rectangle address.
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
    // Bitmap address, then position.
    trap(bitmapP, x, y, 111669191206L);
  }
  public static void WinPaintBitmap(int bitmapP, int x, int y) {
    trap(bitmapP, x, y, 111669191552L);
  }
  
  // chars and strings
  public static void WinDrawChar(int theChar, int x, int y) {
    // theChar is passed as an int; the chars calls take an address and len before the position.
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
    // maxWidth is the fifth argument.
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
    // mode is shifted left by 8; the result is kept to its low byte.
    return ((char)trap(mode << 8, 10737459749L))&0xff;
  }
  public static void WinPushDrawState() {
    // Push and pop take no arguments.
    trap(41877L);
  }
  public static void WinPopDrawState() {
    trap(41878L);
  }
  public static int WinSetDrawMode(int newMode) {
    // newMode is shifted left by 8; low byte result.
    return ((char)trap(newMode << 8, 10737460119L))&0xff;
  }
  public static int WinSetForeColor(int foreColor) {
    // Color index in, low byte out.
    return ((char)trap(foreColor, 15032427416L))&0xff;
  }
  public static int WinSetBackColor(int backColor) {
    return ((char)trap(backColor, 15032427417L))&0xff;
  }
  public static int WinSetTextColor(int textColor) {
    return ((char)trap(textColor, 15032427418L))&0xff;
  }
  public static void WinSetColors(int newForeColorP, int oldForeColorP, int newBackColorP, int oldBackColorP) {
    // Four addresses: new and old foreground, then new and old background.
    trap(newForeColorP, oldForeColorP, newBackColorP, oldBackColorP, 365072261892L);
  }
  public static void WinGetPattern(int patternP) {
    trap(patternP, 4295008803L);
  }
  public static int WinGetPatternType() {
    return ((char)trap(2147525531L))&0xff;
  }
  public static void WinSetPattern(int patternP) {
    trap(patternP, 4295008804L);
  }
  public static void WinSetPatternType(int newPattern) {
    // newPattern is shifted left by 8; void.
    trap(newPattern << 8, 8589976476L);
  }
  public static int WinPalette(int operation, int startIndex, int paletteEntries, int tableP) {
    // operation, start index, entry count and table address; unsigned 16-bit result.
    return (char)trap(operation, startIndex, paletteEntries, tableP, 1002874905501L);
  }
  public static int WinRGBToIndex(int rgbP) {
    // RGB address in; index in the low byte out.
    return ((char)trap(rgbP, 6442492830L))&0xff;
  }
  public static void WinIndexToRGB(int i, int rgbP) {
    // Index in; RGB written at rgbP.
    trap(i, rgbP, 55834616735L);
  }
  public static void WinScreenInit() {
    trap(41195L);
  }
  public static int WinScreenMode(int operation, int widthP, int heightP, int depthP, int enableColorP) {
    // operation is shifted left by 8; the other four are addresses.
    return (char)trap(operation << 8, widthP, heightP, depthP, enableColorP, 2566243001150L);
  }
  public static int WinScreenLock(int initMode) {
    // initMode is shifted left by 8; raw result.
    return trap(initMode << 8, 8589976480L);
  }
  public static void WinScreenUnlock() {
    trap(41889L);
  }
    
    
    
  ////////////////////////////////////////////////////////////////////////////////

  //NETWORK CALLS
  ////////////////////////////////////////////////////////////////////////////////
  
  public static int NetLibOpen(int libRefnum, int netIFErrsP) {
    // Net library wrappers: control calls return unsigned 16-bit codes through (char), socket and
    // data calls signed 16-bit values through (short), and address, host and bit-field results
    // raw; errP arguments are addresses.
    return (char)trap(libRefnum, netIFErrsP, 40802232321L);
  }
  public static int NetLibClose(int libRefnum, int immediate) {
    // immediate follows the refnum.
    return (char)trap(libRefnum, immediate, 45097199618L);
  }
  public static int NetLibSleep(int libRefnum) {
    // Sleep and wake share their selector values with SysLibSleep and SysLibWake.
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
    // refresh, then two addresses.
    return (char)trap(refNum, refresh, allInterfacesUpP, netIFErrP, 779536607283L);
  }
  public static int NetLibAddrINToA(int libRefnum, int inet, int spaceP) {
    // spaceP is an address; raw result.
    return trap(libRefnum, inet, spaceP, 158913832965L);
  }
  public static int NetLibAddrAToIN(int libRefnum, int a) {
    // Raw result; shares its selector with ExgLibConnect and SerSetSettings.
    return trap(libRefnum, a, 40802232326L);
  }  
  public static int NetLibSocketOpen(int libRefnum, int domain, int type, int protocol, int timeout, int errP) {
    // domain and type are shifted left by 8, so type 1 becomes 256; (short) keeps a negative
    // result negative.
    return (short)trap(libRefnum, domain<<8, type<<8, protocol, timeout, errP, 11705933408263L);
  }
  public static int NetLibSocketClose(int libRefnum, int socket, int timeout, int errP) {
    return (short)trap(libRefnum, socket, timeout, errP, 710817130504L);
  }
  public static int NetLibSocketOptionSet(int libRefnum, int socket, int level, int option, int optValueP, int optValueLen, int timeout, int errP) {
    // Eight arguments; optValueLen is a length, while NetLibSocketOptionGet takes optValueLenP as
    // an address.
    return (short)trap(libRefnum, socket, level, option, optValueP, optValueLen, timeout, errP, 187352915945481L);
  }
  public static int NetLibSocketOptionGet(int libRefnum, int socket, int level, int option, int optValueP, int optValueLenP, int timeout, int errP) {
    return (short)trap(libRefnum, socket, level, option, optValueP, optValueLenP, timeout, errP, 187284196468746L);
  }
  public static int NetLibSocketBind(int libRefnum, int socket, int sockAddrP, int addrLen, int timeout, int errP) {
    // Bind and connect take the same six arguments and differ only in selector.
    return (short)trap(libRefnum, socket, sockAddrP, addrLen, timeout, errP, 11431055501323L);
  }
  public static int NetLibSocketConnect(int libRefnum, int socket, int sockAddrP, int addrLen, int timeout, int errP) {
    return (short)trap(libRefnum, socket, sockAddrP, addrLen, timeout, errP, 11431055501324L);
  }
  public static int NetLibSocketListen(int libRefnum, int socket, int queueLen, int timeout, int errP) {
    return (short)trap(libRefnum, socket, queueLen, timeout, errP, 2909840386061L);
  }
  public static int NetLibSocketAccept(int libRefnum, int socket, int sockAddrP, int addrLenP, int timeout, int errP) {
    // addrLenP is an address, unlike addrLen in bind and connect.
    return (short)trap(libRefnum, socket, sockAddrP, addrLenP, timeout, errP, 11362336024590L);
  }
  public static int NetLibSocketShutdown(int libRefnum, int socket, int direction, int timeout, int errP) {
    return (short)trap(libRefnum, socket, direction, timeout, errP, 2909840386063L);
  }
  public static int NetLibSocketAddr(int libRefnum, int socketRef, int locAddrP, int locAddrLenP, int remAddrP, int remAddrLenP, int timeout, int errP) {
    // Eight arguments: local and remote address buffers with their length addresses.
    return (short)trap(libRefnum, socketRef, locAddrP, locAddrLenP, remAddrP, remAddrLenP, timeout, errP, 181786638329897L);
  }
  public static int NetLibSendPB(int libRefNum, int socket, int pbP, int flags, int timeout, int errP) {
    return (short)trap(libRefNum, socket, pbP, flags, timeout, errP, 11431055501328L);
  }
  public static int NetLibSend(int libRefNum, int socket, int bufP, int bufLen, int flags, int toAddrP, int toLen, int timeout, int errP) {
    // Nine arguments; signed 16-bit result through (short).
    return (short)trap(libRefNum, socket, bufP, bufLen, flags, toAddrP, toLen, timeout, errP, 732710683322385L);
  }
  public static int NetLibReceivePB(int libRefNum, int socket, int pbP, int flags, int timeout, int errP) {
    return (short)trap(libRefNum, socket, pbP, flags, timeout, errP, 11431055501330L);
  }
  public static int NetLibReceive(int libRefNum, int socket, int bufP, int bufLen, int flags, int fromAddrP, int fromLenP, int timeout, int errP) {
    return (short)trap(libRefNum, socket, bufP, bufLen, flags, fromAddrP, fromLenP, timeout, errP, 732641963845651L);
  }
  public static int NetLibDmReceive(int libRefNum, int socket, int recordP, int recordOffset, int rcvLen, int flags, int fromAddrP, int fromLenP, int timeout, int errP) {
    // Ten arguments; recordP and recordOffset address the destination.
    return (short)trap(libRefNum, socket, recordP, recordOffset, rcvLen, flags, fromAddrP, fromLenP, timeout, errP, 2914073033353236L);
  }
  public static int NetLibGetHostByName(int libRefNum, int nameP, int bufP, int timeout, int errP) {
    // Host lookups return raw results.
    return trap(libRefNum, nameP, bufP, timeout, errP, 2564095518747L);
  }
  public static int NetLibGetHostByAddr(int libRefNum, int addrP, int len, int type, int bufP, int timeout, int errP) {
    return trap(libRefNum, addrP, len, type, bufP, timeout, errP, 42421392025639L);
  }
  public static int NetLibGetServByName(int libRefNum, int servNameP, int protoNameP, int bufP, int timeout, int errP) {
    return trap(libRefNum, servNameP, protoNameP, bufP, timeout, errP, 10260676913192L);
  }
  public static int NetLibGetMailExchangeByName(int libRefNum, int mailNameP, int maxEntries, int hostNames, int priorities, int timeout, int errP) {
    // Seven arguments; signed 16-bit result.
    return (short)trap(libRefNum, mailNameP, maxEntries, hostNames, priorities, timeout, errP, 42148661602347L);
  }
  public static int NetLibIFGet(int libRefNum, int index, int ifCreatorP, int ifInstanceP) {
    // Interface calls take creator and instance after the refnum and return unsigned 16-bit codes.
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
    // Get takes valueLenP as an address; Set below takes valueLen as a value.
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
    // Seven arguments with three descriptor-set addresses; signed 16-bit result.
    return (short)trap(libRefNum, width, readFDs, writeFDs, exceptFDs, timeout, errP, 45447196485653L);
  }
  public static int NetLibMaster(int libRefNum, int cmd, int pbP, int timeout) {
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
    // Void bit helpers; dstBitOffsetP is an address.
    trap(libRefNum, dstP, dstBitOffsetP, srcP, srcBitOffsetP, numBits, 10260676913204L);
  }  
  public static void NetLibBitPutFixed(int libRefNum, int dstP, int dstBitOffsetP, int value, int numBits) {
    trap(libRefNum, dstP, dstBitOffsetP, value, numBits, 2568390486069L);
  }
  public static int NetLibBitGetFixed(int libRefNum, int dstP, int dstBitOffsetP, int numBits) {
    // Raw 32-bit result.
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
    // Six arguments; unsigned 16-bit result.
    return (char)trap(cardNo, dbID, notifyType, callbackP, priority, userDataP, 10297184133971L);
  }



/***************************
  Calls from 'Notification' section.
***************************/

static public int SysNotifyUnregister(int cardNo, int dbID, int notifyType, int priority)
{ return (char)trap(cardNo, dbID, notifyType, priority, 650687587156L); }

/**
 * notify is an address; unsigned 16-bit result.
 */
static public int SysNotifyBroadcast(int notify)
{ return (char)trap( notify , 6442492757L ); }

/**
 * paramSize follows the notify address.
 */
static public int SysNotifyBroadcastDeferred(int notify, int paramSize)
{ return (char)trap( notify, paramSize , 27917329238L ); }


/***************************
  Calls from 'International' section.
***************************/

static public int OmLocaleToOverlayDBName( int baseDBName, int targetLocale, int overlayDBName)
{ return (char)trap(baseDBName, targetLocale, overlayDBName , 92341969839L); }

/**
 * Locale calls return unsigned 16-bit codes.
 */
static public int OmOverlayDBNameToLocale( int overlayDBName, int overlayLocale)
{ return (char)trap(overlayDBName, overlayLocale , 23622558639L); }

static public void OmGetCurrentLocale(int currentLocale)
{ trap(currentLocale , 4295271343L); }

static public int OmGetIndexedLocale(int localeIndex, int theLocale)
{ return (char)trap(localeIndex, theLocale , 40802558895L); }

static public void OmGetSystemLocale(int systemLocale)
{ trap(systemLocale, 4295402415L); }

static public int OmSetSystemLocale(int systemLocale)
{ return (char)trap(systemLocale, 6442951599L); }

static public int OmGetRoutineAddress(int inSelector)
{ return (int)trap(inSelector, 8590500783L); }


/***************************
  Calls from 'Password' section
***************************/

static public int  PwdExists()
{ return trap( 2147525271L) & 0x000000ff; }

/**
 * Result kept to the low byte.
 */
static public int  PwdVerify(int string)
{ return trap(string, 6442492568L)  & 0x000000ff; }

static public void PwdSet(int oldPassword, int newPassword)
{ trap(oldPassword, newPassword, 21474878105L);}

static public void PwdRemove()
{trap(41626L); }


/***************************
  Calls from 'PenMgr' section
***************************/

static public int  PenOpen()
{ return (char)trap( 2147525230L); }

/**
 * Pen calls return unsigned 16-bit codes.
 */
static public int  PenClose()
{ return (char)trap( 2147525231L); }

static public int  PenSleep()
{ return (char)trap( 2147525237L); }

static public int  PenWake()
{ return (char)trap( 2147525238L); }

static public int PenGetRawPen( int penP )
{ return (char)trap( penP, 6442492528L); }

static public int PenResetCalibration()
{ return (char)trap( 2147525236L); }

static public int PenCalibrate( int digTopLeftP, int digBotRightP, int scrTopLeftP, int scrBotRightP )
{ return (char)trap( digTopLeftP, digBotRightP, scrTopLeftP, scrBotRightP, 367219745393L ); }

static public int PenRawToScreen( int penP )
{ return (char)trap( penP, 6442492530L); }

static public int PenScreenToRaw( int penP )
{ return (char)trap( penP, 6442492531L); }


/***************************
  Calls from 'InsPt' section
***************************/

static public void InsPtInitialize()
{trap( 41384L); }

static public void InsPtSetLocation( int x, int y)
{trap (x, y, 42949714345L); }

static public void InsPtGetLocation( int x, int y)
{trap(x, y, 21474877866L); }

static public void InsPtEnable(int enableIt)
{trap( enableIt, 12884943275L); }

static public int  InsPtEnabled()
{ return trap( 2147525036L) & 0x000000ff; }

static public void InsPtSetHeight( int height)
{trap( height, 8589975981L); }

static public int  InsPtGetHeight()
{ return (short)trap( 2147525038L); }

static public void InsPtCheckBlink()
{trap( 41391L); }


/***************************
  Calls from 'Events' section
***************************/

static public void EvtAddEventToQueue( int event)
{ trap( event, 4295008539L); }

static public void EvtAddUniqueEventToQueue( int eventP, int id, int inPlace)
{ trap(eventP, id, inPlace, 98784289526L); }

static public void EvtCopyEvent( int source, int dest)
{trap( source, dest, 21474877724L); }

static public void EvtGetEvent( int event, int timeout)
{trap( event, timeout, 21474877725L);  }

static public int EvtEventAvail()
{ return trap( 2147525324L) & 0x000000ff; }

static public void EvtGetPen( int pScreenX, int pScreenY, int pPenDown)
{ trap( pScreenX, pScreenY, pPenDown, 90194354462L); }

/***************************
  Calls from 'System' section
***************************/

static public void SysUnimplemented()
{trap( 41098L); }

static public void SysColdBoot(int card0P, int card0Size, int card1P, int card1Size, int sysCardHeaderOffset)
{ trap( card0P, card0Size, card1P, card1Size, sysCardHeaderOffset, 1464583889035L ); }

static public void SysInit()
{trap( 41130L ); }

static public void SysReset()
{trap( 41100L ); }

static public void SysDoze(int onlyNMI)
{trap( onlyNMI, 12884942989L); }

static public int SysSetPerformance(int sysClockP, int cpuDutyP)
{ return (char)trap( sysClockP, cpuDutyP, 23622361269L ); }

static public void SysSleep(int untilReset, int emergency)
{trap(untilReset, emergency, 64424550578L); }

static public int SysSetAutoOffTime(int seconds)
{ return (char)trap( seconds, 10737459392L);}

static public int SysTicksPerSecond()
{ return (char)trap( 2147525353L); }

static public int SysLaunchConsole()
{ return (char)trap( 2147524798L); }

static public int SysHandleEvent(int eventP)
{ return trap(eventP, 6442492073L) & 0x000000ff; }

static public void SysUILaunch()
{ trap(41122L);  }

static public int SysUIAppSwitch(int cardNo, int dbID, int cmd, int cmdPBP) //SysUIAppSwitch has 4 params.
{ return (char)trap( cardNo, dbID, cmd, cmdPBP, 659277521063L ); }

static public int SysCurAppDatabase(int cardNoP, int dbIDP)//Puts the current card no. into cardNoP, the dbID into dbIDP
{ return (char)trap( cardNoP, dbIDP, 23622361260L); }

static public int SysBroadcastActionCode(int cmd, int cmdPBP)
{ return (char)trap( cmd, cmdPBP, 40802230409L ); }

static public int SysAppLaunch(int cardNo, int dbID, int launchFlags, int cmd, int cmdPBP, int resultP)
{ return (char)trap( cardNo, dbID, launchFlags, cmd, cmdPBP, resultP, 10606421778574L ); }

static public int SysNewOwnerID()
{return (char)trap( 2147524771L); }

static public int SysSetA5(int newValue)
{ return trap(newValue , 6442492049L); }

static public int SysAppStartup(int appInfoPP, int prevGlobalsP, int globalsPtrP)
{  return (char)trap( appInfoPP, prevGlobalsP, globalsPtrP, 92341837967L); }

static public int SysAppExit(int appInfoP, int prevGlobalsP, int globalsP)
{  return (char)trap( appInfoP, prevGlobalsP, globalsP, 92341837968L); }

static public int SysUIBusy(int set, int value)
{ return (char)trap( set, value, 66572034853L ); } 

static public int SysLCDContrast(int set, int newContrastLevel)
{ return trap( set, newContrastLevel, 66572034891L ) & 0x000000ff; }

static public int SysLCDBrightness(int set, int newBrightnessLevel)
{ return trap( set, newBrightnessLevel, 66572034941L ) & 0x000000ff; }

static public void SysBatteryDialog()
{trap (41147L);  }

static public int SysSetTrapAddress(int trapNum, int procP)
{return (char)trap( trapNum, procP, 40802230418L );}

static public int SysGetTrapAddress(int trapNum)
{ return trap( trapNum , 8589975699L); }

static public int SysDisableInts()
{return (char)trap( 2147524773L);}

static public void SysRestoreStatus(int status)
{trap( status, 8589975718L); }

static public int SysGetOSVersionString()
{ return trap( 41763L); }

static public int SysGetROMToken(int cardNo, int token, int dataP, int sizeP)
{ return (char)trap( cardNo, token, dataP, sizeP, 642097652544L ); }

static public int SysLibInstall(int libraryP, int refNumP)
{ return (char)trap( libraryP, refNumP, 23622361271L ); }

static public int SysLibLoad(int libType, int libCreator, int refNumP)
{ return (char)trap( libType, libCreator, refNumP, 92341838508L ); }

static public int SysLibRemove(int refNum)
{ return (char)trap( refNum, 10737459384L); }

static public int SysLibFind(int nameP, int refNumP)
{ return (char)trap( nameP, refNumP, 23622361274L ); }

static public int SysLibTblEntry(int refNum)
{ return (int)trap( refNum, 8589975737L); }

static public int SysLibOpen(int refNum)
{ return (char)trap( refNum, 10737461249L); }

static public int SysLibClose(int refNum)
{ return (char)trap( refNum, 10737461250L  ); }

static public int SysLibSleep(int refNum)
{ return (char)trap( refNum, 10737461251L ); }

static public int SysLibWake(int refNum)
{ return (char)trap( refNum, 10737461252L ); }

static public int SysTranslateKernelErr(int err)
{ return (char)trap( err, 10737459348L); }

static public int SysTaskCreate(int taskIDP, int creator, int codeP, int stackP, int stackSize, int attr, int priority, int tSlice)
{ return (char)trap( taskIDP, creator, codeP, stackP, stackSize, attr, priority, tSlice, 93825708105883L ); }

static public int SysTaskDelete(int taskID, int priority)
{ return (char)trap( taskID, priority, 23622361244L); }

static public int SysTaskTrigger(int taskID)
{ return (char)trap( taskID, 6442492061L); }

static public int SysTaskID()
{ return (int)trap( 2147524766L); }

static public int SysTaskDelay(int delay)
{ return (char)trap( delay, 6442492064L); }

static public int SysTaskSetTermProc(int taskID, int termProcP)
{ return (char)trap( taskID, termProcP, 23622361249L); }

static public int SysTaskSwitching(int enable)
{ return (char)trap( enable, 15032426691L); }

static public int SysTaskWait(int timeout)
{ return (char)trap( timeout, 6442492606L); }

static public int SysTaskWake(int taskID)
{ return (char)trap( taskID, 6442492607L); }

static public void SysTaskWaitClr()
{ trap (41664L); }

static public int SysTaskSuspend(int taskID)
{ return (char)trap( taskID, 6442492609L); }

static public int SysTaskResume(int taskID)
{ return (char)trap( taskID, 6442492610L); }

static public int SysSemaphoreCreate(int smIDP, int tagP, int initValue)
{ return (char)trap( smIDP, tagP, initValue, 92341837973L ); }

static public int SysSemaphoreDelete(int smID)
{ return (char)trap( smID, 6442492054L); }

static public int SysSemaphoreWait(int smID, int priority, int timeout)
{ return (char)trap( smID, priority, timeout, 92341837975L  ); }

static public int SysSemaphoreSignal(int smID)
{ return (char)trap( smID, 6442492056L); }

static public int SysSemaphoreSet(int smID)
{ return (char)trap( smID, 6442492068L); }

static public int SysResSemaphoreCreate(int smIDP, int tagP)
{ return (char)trap( smIDP, tagP, 23622361262L ); }

static public int SysResSemaphoreDelete(int smID)
{ return (char)trap( smID, 6442492079L); }

static public int SysResSemaphoreReserve(int smID, int priority, int timeout)
{ return (char)trap( smID, priority, timeout, 92341838000L ); }

static public int SysResSemaphoreRelease(int smID)
{ return (char)trap( smID, 6442492081L); }

static public int SysTimerCreate(int timerIDP, int tagP, int timerProc, int periodicDelay, int param)
{ return (char)trap( timerIDP, tagP, timerProc, periodicDelay, param, 1466731372697L ); }

static public int SysTimerDelete(int timerID)
{ return (char)trap( timerID, 6442492095L); }

static public int SysTimerWrite(int timerID, int value)
{return (char)trap( timerID, value, 23622361242L); }

static public int SysTimerRead(int timerID, int valueP)
{return (char)trap( timerID, valueP, 23622361284L ); }

static public int SysKernelInfo(int paramP)
{return (char)trap( paramP, 6442492093L);}

static public int SysCreateDataBaseList (int type, int creator, int dbCount, int dbIDs, int lookupName)
{ return trap( type, creator, dbCount, dbIDs, lookupName, 1475321307867L ) & 0x000000ff; }

static public int SysCreatePanelList(int panelCount, int panelIDs)
{ return trap( panelCount, panelIDs, 23622361820L) & 0x000000ff; }

static public int SysBatteryInfo(int set, int warnThresholdP, int criticalThresholdP,
				 int maxTicksP, int kindP, int pluggedIn, int percentP)
{ return (char)trap( set, warnThresholdP, criticalThresholdP, maxTicksP, kindP, pluggedIn, percentP, 58641336017700L ); }

static public int SysBatteryInfoV20(int set, int warnThresholdP, int criticalThresholdP,
				    int maxTicksP, int kindP, int pluggedIn)
{ return (char)trap( set, warnThresholdP, criticalThresholdP, maxTicksP, kindP, pluggedIn, 14660870906038L ); }

static public int SysGetStackInfo(int startPP, int endPP)
{ return (int)trap( startPP, endPP, 23622361917L) & 0x000000ff; }

static public int SysMailboxCreate(int mbIDP, int tagP, int depth) //Call to SysMailboxCreate has 3 params
{ return (char)trap( mbIDP, tagP, depth, 92341838521L ); }

static public int SysMailboxDelete(int mbID)
{ return (char)trap( mbID, 6442492602L); }

static public int SysMailboxFlush(int mbID)
{ return (char)trap( mbID, 6442492603L ); }

static public int SysMailboxSend(int mbID, int msgP, int wAck) //SysMailboxSend has 3 params
{ return (char)trap( mbID, msgP, wAck, 92341838524L ); }

static public int SysMailboxWait(int mbID, int msgP, int priority, int timeout) //SysMailboxWait has 4 params
{ return (char)trap( mbID, msgP, priority, timeout, 367219745469L ); }

static public int SysEvGroupCreate(int evIDP, int tagP, int init)
{ return (char)trap( evIDP, tagP, init, 92341838536L ); }

static public int SysEvGroupSignal(int evID, int mask, int value, int type) //SysEvGroupSignal has 4 params
{ return (char)trap( evID, mask, value, type, 367219745481L ); }

static public int SysEvGroupRead(int evID, int valueP)
{ return (char)trap( evID, valueP, 23622361802L );  }

static public int SysEvGroupWait(int evID, int mask, int value, int matchType, int timeout) //SysEvGroupWait has 5 params
{ return (char)trap( evID, mask, value, matchType, timeout, 1466731373259L ); }
/***************************
  Calls from 'Preferences' section
***************************/
static public int PrefOpenPreferenceDBV10()
{ return trap(41515L);}

/**
 * Raw result.
 */
static public int PrefOpenPreferenceDB(int saved)
{return trap(saved, 12884943584L ); }

static public void PrefGetPreferences(int p)
{ trap(p, 4295008812L); }

static public void PrefSetPreferences(int p)
{ trap(p, 4295008813L); }

static public int PrefGetPreference(int choice)
{ return trap((choice<<8), 10737459921L); }

static public void PrefSetPreference(int choice, int value)
{ trap((choice<<8), value, 38654747346L ); }

static public int PrefGetAppPreferences(int creator, int id, int prefs, int prefsSize, int saved)
{return (short)trap( creator, id, prefs, prefsSize, saved, 1750199214803L );}

static public int PrefGetAppPreferencesV10(int type, int version, int prefs, int prefsSize)
{ return trap(type, version, prefs, prefsSize, 440234189358L ) & 0x000000ff; }

static public void PrefSetAppPreferences(int creator, int id, int version, int prefs, int prefsSize, int saved)
{trap(creator, id, version, prefs, prefsSize, saved, 7262789739220L ); }

static public void PrefSetAppPreferencesV10(int creator, int version, int prefs, int prefsSize)
{ trap(creator, version, prefs, prefsSize, 438086705711L); }
/***************************
  Calls from 'SerialMgr' section
***************************/
static public int SerialMgrInstall()
{return (char)trap( 2147525479L); }

static public int SrmOpen(int port, int baud, int newPortIdP)
{ return (char)trap( port, baud, newPortIdP, 92341904231L ); }

static public int SrmOpenBackground(int port, int baud, int newPortIdP)
{ return (char)trap( port, baud, newPortIdP, 92341969767L ); }

static public int SrmClose(int portId)
{ return (char)trap( portId, 10737656679L); }

static public int SrmSleep()
{ return (char)trap( 2147787623L); }

static public int SrmWake()
{ return (char)trap( 2147853159L); }

static public int SrmGetDeviceCount(int numOfDevicesP)
{ return (char)trap( numOfDevicesP, 6442885991L ); }

static public int SrmGetDeviceInfo(int deviceID, int deviceInfoP)
{ return (char)trap( deviceID, deviceInfoP, 23622820711L ); }

static public int SrmGetStatus(int portId, int statusFieldP, int lineErrsP)
{ return (char)trap( portId, statusFieldP, lineErrsP, 161061839719L ); }

static public int SrmClearErr(int portId)
{return (char)trap( portId, 10738049895L); }

static public int SrmControl(int portId, int op, int valueP, int valueLenP)
{return (char)trap( portId, op, valueP, valueLenP,  710817784679L ); }

static public int SrmSend(int portId, int bufP, int count, int errP)
{ return trap( portId, bufP, count, errP, 642098373479L ); }

static public int SrmSendWait(int portId)
{ return (char)trap( portId, 10738246503L); }

static public int SrmSendCheck(int portId, int numBytesP)
{ return (char)trap( portId, numBytesP, 40803083111L ); }

static public int SrmSendFlush(int portId)
{ return (char)trap( portId, 10738377575L);}

static public int SrmReceive(int portId, int rcvBufP, int count, int timeout, int errP)
{ return trap( portId, rcvBufP, count, timeout, errP, 2566243984231L ); }

static public int SrmReceiveWait(int portId, int bytes, int timeout)
{ return (char)trap( portId, bytes, timeout, 161062364007L ); }

static public int SrmReceiveCheck(int portId, int numBytesP)
{ return (char)trap( portId, numBytesP, 40803345255L ); }

static public int SrmReceiveFlush(int portId, int timeout)
{return (char)trap(portId, timeout, 40803410791L ); }

static public int SrmSetReceiveBuffer(int portId, int bufP, int bufSize)
{ return (char)trap( portId, bufP, bufSize, 165357527911L ); }

static public int SrmReceiveWindowOpen(int portId, int bufPP, int sizeP)
{ return (char)trap( portId, bufPP, sizeP, 161062626151L ); }

static public int SrmReceiveWindowClose(int portId, int bytesPulled)
{ return (char)trap( portId, bytesPulled, 40803607399L); }

static public int SrmSetWakeupHandler(int portId, int procP, int refCon)
{return (char)trap( portId, procP, refCon, 161062757223L ); }

static public int SrmPrimeWakeupHandler(int portId, int minBytes)
{ return (char)trap(portId, minBytes, 45098705767L );}
/***************************
  Calls from 'SerialLink' section
***************************/
static public int SlkOpen()
{ return (char)trap( 2147524817L); }

static public int SlkClose(){
  // Serial link wrappers return unsigned 16-bit codes.
  return (char)trap( 2147524818L); }

static public int SlkOpenSocket(int portID, int socketP, int staticSocket){
  return (char)trap( portID, socketP, staticSocket, 169651249363L ); }

static public int SlkCloseSocket(int socket){
  return (char)trap( socket, 10737459412L); }

static public int SlkSocketRefNum(int socket, int portIDP){
  return (char)trap( socket, portIDP, 40802230485L ); 
}

static public int SlkSocketSetTimeout(int socket, int timeout){
  return (char)trap( socket, timeout, 40802230486L ); 
}

static public int SlkFlushSocket(int socket, int timeout){
  return (char)trap( socket, timeout, 40802230487L ); 
}

static public int SlkSetSocketListener(int socket, int socketP){
  return (char)trap( socket, socketP, 40802230488L ); 
}

static public int SlkSendPacket(int headerP, int writeList){
  return (char)trap( headerP, writeList, 23622361305L ); 
 }

	/*
	 * Static wrappers for string, sound, event, text, field and control system calls.
	 * Each one forwards its arguments to OSBase.trap, together with the trap selector,
	 * and narrows the result to the width of the system call's return type.
	 */

	public static int SlkReceivePacket(int socket, int andOtherSockets, int headerP, int bodyP, int bodySize, int timeout)
	{
		// Six arguments; unsigned 16-bit result.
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
		// Three addresses; void.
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
		OSBase.trap(beepID << 8, 8589976116L);
	}

	public static int SndPlaySmf(int chanP, int cmd, int smfP, int selP, int chanRangeP, int callbacksP, int bNoWait)
	{
		return (char) OSBase.trap(chanP, cmd << 8, smfP, selP, chanRangeP, callbacksP, bNoWait, 27863600374445L);
	}

	public static int SndCreateMidiList(int creator, int multipleDBs, int wCountP, int entHP)
	{
		return 0xff & OSBase.trap(creator, multipleDBs, wCountP, entHP, 504658698926L);
	}

	public static int SndPlaySmfResource(int resType, int resID, int volumeSelector)
	{
		return (char) OSBase.trap(resType, resID, volumeSelector << 8, 113816675182L);
	}

	public static int StrCopy(int dst, int src)
	{
		// Returns the raw destination address.
		return OSBase.trap(dst, src, 21474877637L);
	}

	public static int StrNCopy(int dst, int src, int n)
	{
		// n follows src.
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

	public static int StrLen(int src)
	{
		// Signed 16-bit length.
		return (short) OSBase.trap(src, 6442492103L);
	}

	public static int StrCompare(int s1, int s2)
	{
		// Signed 16-bit result, so a negative ordering stays negative.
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
		// Raw string address result.
		return OSBase.trap(s, i, 21474877641L);
	}

	public static int StrIToH(int s, int i)
	{
		return OSBase.trap(s, i, 21474877643L);
	}

	public static int StrLocalizeNumber(int s, int thousandSeparator, int decimalSeparator)
	{
		// Two separator characters passed as ints.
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
		// Raw 32-bit result.
		return OSBase.trap(str, 6442492110L);
	}

	public static int StrVPrintF(int s, int formatStr, int arg)
	{
		// Signed 16-bit result; arg is an address.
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
		// Low byte result.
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

	public static int EvtPenQueueSize()
	{
		// Raw result.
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
		// Three ints; unsigned 16-bit result.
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
		// Raw result; numButtons is an address.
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
		// cmd is shifted left by 8.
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

	public static int SysBinarySearch(int baseP, int numOfElements, int width, int searchF, int searchData, int other, int position, int findFirst)
	{
		// Eight arguments; low byte result.
		return 0xff & OSBase.trap(baseP, numOfElements, width, searchF, searchData, other, position, findFirst,
				115824530596595L);
	}

	public static void SysInsertionSort(int baseP, int numOfElements, int width, int comparF, int other)
	{
		// Five arguments; SysQSort takes the same list.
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

	public static int SysRandom(int newSeed)
	{
		// Signed 16-bit result.
		return (short) OSBase.trap(newSeed, 6442492098L);
	}

	public static int SysStringByIndex(int resID, int index, int strP, int maxLen)
	{
		// Raw address result.
		return OSBase.trap(resID, index, strP, maxLen, 712964612853L);
	}

	public static int SysErrString(int err, int strP, int maxLen)
	{
		return OSBase.trap(err, strP, maxLen, 163208798964L);
	}
	
	// text services routines
	
	public static int TxtByteAttr(int inByte)
	{
		// Text wrappers: Boolean and UInt8 results masked with 0xff, attribute and size values
		// through (char), widths and comparisons through (short), and addresses raw.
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

	public static int TxtCharWidth(int inChar)
	{
		return (short) OSBase.trap(inChar, 10738901675L);
	}

	public static int TxtGetPreviousChar(int inText, int inOffset, int outChar)
	{
		// outChar is an address; unsigned 16-bit result.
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

	public static int TxtParamString(int inTemplate, int param0, int param1, int param2, int param3)
	{
		// Five arguments; raw address result.
		return OSBase.trap(inTemplate, param0, param1, param2, param3, 1464585593515L);
	}

	public static int TxtCharBounds(int inText, int inOffset, int outStart, int outEnd)
	{
		return (char) OSBase.trap(inText, inOffset, outStart, outEnd, 367220335275L);
	}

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
		// Both encodings are shifted left by 8; low byte result.
		return 0xff & OSBase.trap(inFirstEncoding << 8, inSecondEncoding << 8, 45098312363L);
	}

	public static int TxtEncodingName(int inEncoding)
	{
		// Shifted encoding; raw address result.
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

	public static int TxtCaselessCompare(int s1, int s1Len, int s1MatchLen, int s2, int s2Len, int s2MatchLen)
	{
		// Six arguments: each string with its length and a match-length address; signed 16-bit
		// result.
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
		// Raw seconds.
		return OSBase.trap(2147524853L);
	}

	public static void TimSetSeconds(int seconds)
	{
		OSBase.trap(seconds, 4295008502L);
	}

	public static int TimGetTicks()
	{
		// Raw tick count.
		return OSBase.trap(2147524855L);
	}

	public static void AbtShowAbout(int creator)
	{
		// creator is forwarded; void.
		OSBase.trap(creator, 4295008943L);
	}

	public static void FldCopy(int fldP)
	{
		// Field wrappers take the field address first.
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
		// Font ID in the low byte.
		return 0xff & OSBase.trap(fldP, 6442492224L);
	}

	public static void FldGetSelection(int fldP, int startPosition, int endPosition)
	{
		// Two addresses for the selection bounds.
		OSBase.trap(fldP, startPosition, endPosition, 90194354490L);
	}

	public static int FldGetTextHandle(int fldP)
	{
		// Raw handle.
		return OSBase.trap(fldP, 4295008595L);
	}

	public static int FldGetTextPtr(int fldP)
	{
		// Raw text address.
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

	public static void FldSetFont(int fldP, int fontID)
	{
		// fontID is shifted left by 8.
		OSBase.trap(fldP, fontID << 8, 25769845057L);
	}

	public static void FldSetText(int fldP, int textHandle, int offset, int size)
	{
		// Four arguments.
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

	public static int FldGetInsPtPosition(int fldP)
	{
		// Unsigned 16-bit position.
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

	public static void FldScrollField(int fldP, int linesToScroll, int direction)
	{
		// direction is shifted left by 8.
		OSBase.trap(fldP, linesToScroll, direction << 8, 111669190988L);
	}

	public static int /*Boolean*/ FldScrollable(int fldP, int direction)
	{
		// direction is shifted; Boolean in the low byte.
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
		// Boolean in the low byte.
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

	public static int FldNewField(int formPP, int id, int x, int y, int width, int height,
			int font, int maxChars, int editable, int underlined, int singleLine,
			int dynamicSize, int justification, int autoShift, int hasScrollBar, int numeric)
	{
		// Sixteen arguments; font and justification are shifted left by 8; raw address result.
		return OSBase.trap(formPP, id, x, y, width, height, font << 8, maxChars, editable, underlined, singleLine,
				dynamicSize, justification << 8, autoShift, hasScrollBar, numeric, 7685955434888340269L);
	}

	public static void CtlDrawControl(int controlP)
	{
		// Control wrappers take the control address first.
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
		// Low byte result.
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

	public static int CtlGetValue(int controlP)
	{
		// Signed 16-bit value.
		return (short) OSBase.trap(controlP, 6442492177L);
	}

	public static void CtlSetValue(int controlP, int newValue)
	{
		OSBase.trap(controlP, newValue, 25769845010L);
	}

	public static int CtlGetLabel(int controlP)
	{
		// Raw label address.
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
		// Five arguments; CtlGetSliderValues uses the same list with the previous selector value.
		OSBase.trap(ctlP, minValueP, maxValueP, pageSizeP, valueP, 1464583889883L);
	}

	/*
	 * Wrappers for control, list, table, form, and category operations.
	 * Each method forwards its arguments to OSBase.trap, which is inherited
	 * from OSBase.
	 */


  public static void CtlGetSliderValues (
    final int ctlP, final int minValueP, final int maxValueP, final int pageSizeP, final int valueP) {
    OSBase.trap(ctlP, minValueP, maxValueP, pageSizeP, valueP, 1464583889882L);
  }
  public static void CtlHitControl(final int controlP) {
    OSBase.trap(controlP, 4295008534L);
  }
  public static int CtlHandleEvent (final int controlP, final int pEvent) {
    // Boolean in the low byte.
    return 0xff & OSBase.trap(controlP, pEvent, 23622361365L);
  }
  public static int CtlValidatePointer(final int controlP) {
    return 0xff & OSBase.trap(controlP, 6442492712L);
  }
  public static int CtlNewControl (final int formPP, final int ID, final int style, 
      final int textP, final int x, final int y, final int width, final int height, final int font, 
      final int group, final int leftAnchor) {
    // Eleven arguments; style and font are shifted left by 8; raw address result.
    return OSBase.trap(formPP, ID, style << 8, textP, x, y, width, height, font << 8, group, leftAnchor,
        7435649246339884L);
  }
  public static int CtlNewGraphicControl (final int formPP, final int ID, final int style, 
      final int bitmapID, final int selectedBitmapID, final int x, final int y, final int width, 
      final int height, final int group, final int leftAnchor) {
    // style is shifted; there is no font argument.
    return OSBase.trap(formPP, ID, style << 8, bitmapID, selectedBitmapID, x, y, width, height, group, leftAnchor,
        7506017990517673L);
  }
  public static int CtlNewSliderControl ( final int formPP, final int ID, final int style, 
      final int thumbID, final int backgroundID, final int x, final int y, final int width,
      final int height, final int minValue, final int maxValue, final int pageSize,
      final int value) {
    // Thirteen arguments; style is shifted.
    return OSBase.trap(formPP, ID, style << 8, thumbID, backgroundID, x, y, width, height, minValue, maxValue,
        pageSize, value, 120095987199943644L);
  }

  public static void LstDrawList (final int listP) {
    // List wrappers take the list address first.
    OSBase.trap(listP, 4295008689L);
  }
  public static void LstEraseList (final int listP) {
    OSBase.trap(listP, 4295008690L);
  }
  public static int LstGetSelection (final int listP) {
    // Signed 16-bit selection.
    return (short) OSBase.trap(listP, 6442492339L);
  }
  public static int LstGetSelectionText (final int listP, final int itemNum) {
    // Raw text address.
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
    // itemsText, then numItems.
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
    // direction is shifted left by 8; Boolean in the low byte.
    return 0xff & OSBase.trap(listP, direction << 8, itemCount, 113816675067L);
  }
  public static int LstGetVisibleItems (final int listP) {
    return (short) OSBase.trap(listP, 6442492671L);
  }
  public static int LstNewList (final int formPP, final int id, final int x, final int y, 
      final int width, final int height, final int font, final int visibleItems, 
      final int triggerId) {
    // font is shifted; unsigned 16-bit result.
    return (char) OSBase.trap(formPP, id, x, y, width, height, font << 8, visibleItems, triggerId, 469124245398318L);
  }

  public static void SclGetScrollBar (final int bar, int valueP, int minP, int maxP, int pageSizeP) {
    // Four addresses: value, min, max and page size.
    OSBase.trap(bar, valueP, minP, maxP, pageSizeP, 1464583889639L);
  }
  public static void SclSetScrollBar (final int bar, int value, int min, int max, int pageSize) {
    // Four values in the same order.
    OSBase.trap(bar, value, min, max, pageSize, 1829656109750L);
  }
  public static void SclDrawScrollBar (final int bar) {
    OSBase.trap(bar, 4295008951L);
  }
  public static int SclHandleEvent (final int bar, final int event) {
    // Low byte result.
    return 0xff & OSBase.trap(bar, event, 23622361784L);
  }

  public static void TblDrawTable (final int tableP) {
    // Table wrappers take the table address first, then row, then column.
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
    // Signed 16-bit item value.
    return (short) OSBase.trap(tableP, row, column, 113816674767L);
  }
  public static void TblSetItemInt (final int tableP, final int row, final int column, final int value) {
    OSBase.trap(tableP, row, column, value, 455266574800L);
  }
  public static void TblSetItemPtr (final int tableP, final int row, final int column, final int value) {
    OSBase.trap(tableP, row, column, value, 450971607534L);
  }
  public static void TblSetItemStyle (final int tableP, final int row, final int column, final int type) {
    // type is shifted left by 8.
    OSBase.trap(tableP, row, column, type << 8, 455266574801L);
  }
  public static void TblUnhighlightSelection (final int tableP) {
    OSBase.trap(tableP, 4295008722L);
  }
  public static int TblRowUsable (final int tableP, final int row) {
    // Boolean in the low byte.
    return 0xff & OSBase.trap(tableP, row, 27917328870L);
  }
  public static void TblSetRowUsable (final int tableP, final int row, final int usable) {
    OSBase.trap(tableP, row, usable, 115964158419L);
  }
  public static int TblGetLastUsableRow (final int tableP) {
    // Signed 16-bit row index.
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
    // Callback address.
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
    // Signed 16-bit result.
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
    // rowP is an address; Boolean in the low byte.
    return 0xff & OSBase.trap(tableP, id, rowP, 109521707503L);
  }
  public static int TblFindRowData (final int tableP, final int data, final int rowP) {
    return 0xff & OSBase.trap(tableP, data, rowP, 92341838322L);
  }
  public static int TblGetRowID (final int tableP, final int row) {
    // Unsigned 16-bit row ID.
    return (char) OSBase.trap(tableP, row, 27917328861L);
  }
  public static void TblSetRowID (final int tableP, final int row, final int id) {
    OSBase.trap(tableP, row, id, 111669191134L);
  }
  public static int TblGetRowData (final int tableP, final int row) {
    // Raw row data.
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
  public static int TblGetSelection (final int tableP, final int rowP, final int columnP) {
    // Two addresses; Boolean in the low byte.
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
    // Raw field address.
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
    // Font ID in the low byte.
    return 0xff & OSBase.trap(tableP, row, column, 113816675102L);
  }
  public static void TblSetItemFont (final int tableP, final int row, final int column, final int fontID) {
    // fontID is shifted.
    OSBase.trap(tableP, row, column, fontID << 8, 455266575135L);
  }
  public static int TblGetItemPtr (final int tableP, final int row, final int column) {
    // Raw item pointer.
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
    // Form wrappers return raw form addresses, unsigned 16-bit IDs and Booleans in the low byte.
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
    return OSBase.trap(41331L);
  }
  public static void FrmSetActiveForm (final int formP) {
    OSBase.trap(formP, 4295008628L);
  }
  public static int FrmGetActiveFormID () {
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
    // Object type in the low byte.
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
    // Signed 16-bit control value.
    return (short) OSBase.trap(formP, controlID, 27917328776L);
  }
  public static void FrmSetControlValue (final int formP, final int controlID, final int newValue) {
    OSBase.trap(formP, controlID, newValue, 111669191049L);
  }
  public static int FrmGetControlGroupSelection (final int formP, final int groupNum) {
    // Unsigned 16-bit result.
    return (char) OSBase.trap(formP, groupNum, 32212296074L);
  }
  public static void FrmSetControlGroupSelection (final int formP, final int groupNum, final int controlID) {
    OSBase.trap(formP, groupNum, controlID, 128849060235L);
  }
  public static void FrmCopyLabel (final int formP, final int labelID, final int newLabel) {
    OSBase.trap(formP, labelID, newLabel, 107374223756L);
  }
  public static int FrmGetLabel (final int formP, final int labelID) {
    // Raw label address.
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
    return (char) OSBase.trap(formP, 6442492307L);
  }
  public static int FrmAlert (final int alertId) {
    return (char) OSBase.trap(alertId, 10737459602L);
  }
  public static int FrmCustomAlert (final int alertId, final int s1, final int s2, final int s3) {
    // Alert ID and three string addresses.
    return (char) OSBase.trap(alertId, s1, s2, s3, 642097652116L);
  }
  public static void FrmHelp (final int helpMsgId) {
    OSBase.trap(helpMsgId, 8589975957L);
  }
  public static void FrmUpdateScrollers (final int formP, final int upIndex, final int downIndex, 
      final int scrollableUp, final int scrollableDown) {
    // Five arguments.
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
    // updateCode is forwarded.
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
    // Boolean in the low byte.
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
    // objectKind is shifted left by 8.
    return (char) OSBase.trap(formPP, objectPP, objectKind << 8, objectSize, 388694582058L);
  }
  public static int FrmRemoveObject (final int formPP, final int objIndex) {
    return (char) OSBase.trap(formPP, objIndex, 27917329221L);
  }
  public static int FrmNewForm (final int formID, final int titleStrP, final int x,
      final int y, final int width, final int height, final int modal, final int defaultButton,
      final int helpRscID, final int menuRscID) {
    // Ten arguments; raw form address.
    return OSBase.trap(formID, titleStrP, x, y, width, height, modal, defaultButton, helpRscID, menuRscID,
        2721196789506859L);
  }
  public static int FrmNewLabel (final int formPP, final int ID, final int textP,
      final int x, final int y, final int font) {
    // font is shifted; raw address.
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
    // Back end of FrmSaveActiveState and FrmRestoreActiveState: save is 1 to save and 0 to
    // restore; unsigned 16-bit result.
    return (char) OSBase.trap(stateP, save, 32212296507L);
  }
  public static int FrmCustomResponseAlert (final int alertId, final int s1, 
      final int s2, final int s3, final int entryStringBuf, final int entryStringBufLength,
      final int callback) {
    // Seven arguments.
    return (char) OSBase.trap(alertId, s1, s2, s3, entryStringBuf, entryStringBufLength, callback, 41066329842643L);
  }
  public static int FrmNewGsi (final int formPP, final int x, final int y) {
    return OSBase.trap(formPP, x, y, 111669191636L);
  }

  // Category

  public static void CategoryCreateListV10(final int db, final int lst, 
      final int currentCategory, final int showAll) {
    // Four arguments.
    OSBase.trap(db, lst, currentCategory, showAll, 390842065153L);
  }
  public static void CategoryCreateList(final int db, final int listP, 
      final int currentCategory, final int showAll, final int showUneditables,
      final int numUneditableCategories, final int editingStrID, final int resizeList) {
    // Eight arguments, with resizeList last.
    OSBase.trap(db, listP, currentCategory, showAll, showUneditables, numUneditableCategories, editingStrID,
        resizeList, 101116415091395L);
  }
  public static void CategoryFreeListV10 (final int db, final int lst) {
    OSBase.trap(db, lst, 21474877698L);
  }
  public static void CategoryFreeList(final int db, final int listP, final int showAll, final int editingStrID) {
    // Four arguments.
    OSBase.trap(db, listP, showAll, editingStrID, 399432000196L);
  }
  public static int CategoryFind (final int db, final int name) {
    // Unsigned 16-bit result.
    return (char) OSBase.trap(db, name, 23622361347L);
  }

	/*
	 * Static wrappers that call the OS trap dispatcher for categories, clipboard,
	 * day and find, menus, dialogs, serial, network and related services.
	 */


  public static void CategoryGetName(
    int db, 
    int index, 
    int name)
  {
    // name is an address.
    OSBase.trap(db, index, name, 107374223620L);
  }

  public static int CategoryEditV10(int db, 
    int category)
  {
    // Low byte result.
    return 0xff & OSBase.trap(db, category, 23622361349L);
  }

  public static int CategoryEditV20(int db, 
    int category, 
    int titleStrID)
  {
    return 0xff & OSBase.trap(db, category, titleStrID, 92341838533L);
  }

  public static int CategoryEdit(int db, 
    int category, int titleStrID,     int numUneditableCategories)
  {
    // Four arguments.
    return 0xff & OSBase.trap(db, category, titleStrID, numUneditableCategories, 375809680162L);
  }

  public static int CategorySelectV10(int db, 
    int frm, 
    int ctlID, 
    int lstID, 
    int title,    int categoryP,  int categoryName)
  {
    // Seven arguments.
    return 0xff & OSBase.trap(db, frm, ctlID, lstID, title, categoryP, categoryName, 24968792416518L);
  }

  public static int CategorySelect(int db, 
    int frm, int ctlID, int lstID, int title,     int categoryP,  int categoryName, int numUneditableCategories, int editingStrID)
  {
    // Nine arguments.
    return 0xff & OSBase.trap(db, frm, ctlID, lstID, title, categoryP, categoryName, numUneditableCategories,
        editingStrID, 399524300366534L);
  }

  public static int CategoryGetNext(int db, 
    int index)
  {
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
    // format is shifted left by 8; ClipboardAppendItem and ClipboardGetItem shift it the same way.
    OSBase.trap((format << 8), ptr, length, 163208798474L);
  }

  public static int ClipboardAppendItem(
    int format, 
    int ptr, 
    int length)
  {
    return (char) OSBase.trap((format << 8), ptr, length, 165356282736L);
  }

  public static int ClipboardGetItem(
    int format, 
    int length)
  {
    // Raw result.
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
    // Unsigned 16-bit result.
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
    // posP is an address; low byte result.
    return 0xff & OSBase.trap(strToSearch, strToFind, posP, 92341838442L);
  }

  public static int FindSaveMatch(int findParams, 
    int recordNum, 
    int pos, 
    int fieldNum,     int appCustom, 
    int cardNo, int dbID)
  {
    // Seven arguments.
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

  public static int FontSelect(
    int fontID)
  {
    // fontID is shifted; low byte result.
    return 0xff & OSBase.trap((fontID << 8), 10737460000L);
  }

  public static void SysGraffitiReferenceDialog(int referenceType)
  {
    // referenceType is shifted.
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
    // kbd is shifted.
    OSBase.trap((kbd << 8), 8589976290L);
  }

  public static void SysAppLauncherDialog()
  {
    OSBase.trap(41140L);
  }

  public static int MenuInit(int resourceId)
  {
    // Raw menu address.
    return OSBase.trap(resourceId, 8589975997L);
  }

  public static int MenuGetActiveMenu()
  {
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
    // error is an address.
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
    // resultType is shifted; five arguments.
    return (char) OSBase.trap(where, bitmapId, (resultType << 8), result, nameP, 4009352012743L);
  }

  public static int MenuCmdBarGetButtonData(int buttonIndex, 
    int bitmapIdP, 
    int resultTypeP, 
    int resultP, 
    int nameP)
  {
    // Four addresses.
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
    // Four arguments.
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
    // newSecLevel is shifted.
    return 0xff & OSBase.trap((newSecLevel << 8), 10737460174L);
  }

  public static int PrgStartDialogV31(int title, 
    int textCallback)
  {
    // Raw result.
    return OSBase.trap(title, textCallback, 21474878226L);
  }

  public static int PrgStartDialog(int title, 
    int textCallback, 
    int userDataP)
  {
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
    // Five arguments.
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
    // selectDayBy is shifted; five arguments.
    return 0xff & OSBase.trap((selectDayBy << 8), month, day, year, title, 2566243001040L);
  }

  public static int SelectTimeV33(int startTimeP, 
    int EndTimeP, 
    int untimed, 
    int titleP, 
    int startOfDay)
  {
    // Five arguments; SelectTime adds endOfDay and startOfDisplay.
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
    // which is shifted; low byte result.
    return 0xff & OSBase.trap((which << 8), 10737460132L);
  }

  public static void UIColorGetTableEntryRGB(int which, 
    int rgbP)
  {
    // which is shifted.
    OSBase.trap((which << 8), rgbP, 38654747557L);
  }

  public static int UIColorSetTableEntry(int which, 
    int rgbP)
  {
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
    // Five arguments; Boolean in the low byte.
    return 0xff & OSBase.trap(indexP, rgbP, start, titleP, tipP, 1535450850220L);
  }

  public static int ResLoadForm(int rscID)
  {
    // Raw address.
    return OSBase.trap(rscID, 8589976183L);
  }

  public static int ResLoadMenu(int rscID)
  {
    return OSBase.trap(rscID, 8589976184L);
  }

  public static int ResLoadConstant(int rscID)
  {
    // Raw constant.
    return OSBase.trap(rscID, 10737460146L);
  }

  public static int SerOpen(int refNum, 
    int port, 
    int baud)
  {
    // Serial library wrappers take the refnum first and return unsigned 16-bit codes.
    return (char) OSBase.trap(refNum, port, baud, 178241185793L);
  }

  public static int SerClose(int refNum)
  {
    // Shares its selector with SysLibClose.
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
    // bufP, then size.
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
    // Void; the trap result is discarded.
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
    // Boolean in the low byte.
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
    // Raw result; errP is an address.
    return OSBase.trap(refNum, bufP, count, errP, 642097653783L);
  }

  public static int SerReceive(int refNum, int bufP, int count, int timeout, int errP)
  {
    return OSBase.trap(refNum, bufP, count, timeout, errP, 2566243002392L);
  }

  public static int INetLibOpen(int libRefnum, int config, int flags, int cacheRef, int cacheSize, int inetHP)
  {
    // Six arguments; inetHP is an address.
    return (char) OSBase.trap(libRefnum, config, flags, cacheRef, cacheSize, inetHP, 11362336024577L);
  }

  public static int INetLibClose(int libRefnum, int inetH)
  {
    return (char) OSBase.trap(libRefnum, inetH, 40802232322L);
  }

  public static int INetLibSleep(int libRefnum)
  {
    return (char) OSBase.trap(libRefnum, 10737461251L);
  }

  public static int INetLibWake(int libRefnum)
  {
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
    // Void.
    OSBase.trap(libRefnum, inetH, eventP, timeout, 639950170119L);
  }

  public static int INetLibURLOpen(int libRefnum, int inetH, int urlP, int cacheIndexURLP, int sockHP, int timeout,
    int flags)
  {
    // Seven arguments.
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

  public static int INetLibURLsCompare(int libRefnum, int URLStr1, int URLStr2)
  {
    // Signed 16-bit comparison result.
    return (short) OSBase.trap(libRefnum, URLStr1, URLStr2, 161061316627L);
  }

  public static int INetLibURLGetInfo(int libRefnum, int inetH, int urlTextP, int urlInfoP)
  {
    return (char) OSBase.trap(libRefnum, inetH, urlTextP, urlInfoP, 642097653780L);
  }

  public static int INetLibWiCmd(int refNum, int cmd, int enableOrX, int y)
  {
    // Low byte result.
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
    // Six arguments; unsigned 16-bit result.
    return (char) OSBase.trap(succSyncDateP, lastSyncDateP, syncStateP, nameBufP, logBufP, logLenP, 5864777884329L);
  }

}
