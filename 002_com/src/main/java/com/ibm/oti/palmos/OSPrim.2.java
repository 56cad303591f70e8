package com.ibm.oti.palmos;

/**
 * Each method forwards its arguments unchanged and in the order given to the inherited trap, with
 * a fixed long constant always last. Some wrappers have matching signatures but different
 * constants, as DateToAscii and DateToDOWDMFormat do, so a copied wrapper needs its own constant.
 */
public class OSPrim extends OSBase {
	public static int DmNextOpenDatabase(int currentP) {
		// No cast here, so the whole 32-bit int from trap is returned, sign included.
		return trap(currentP, 4295008331L);
	}

	public static int DmOpenDatabaseInfo(int dbP, int dbIDP, int openCountP, int modeP, int cardNoP, int resDBP) {
		// The (char) cast keeps only the low 16 bits as an unsigned value from 0 to 65535. A trap
		// result of -1 comes back as 65535 and 0x0001_0002 as 2, so callers must never test these
		// results for a negative value.
		return (char) trap(dbP, dbIDP, openCountP, modeP, cardNoP, resDBP, 5864777883724L);
	}

	public static int DmGetAppInfoID(int dbP) {
		return trap(dbP, 6442492028L);
	}

	public static void DmGetDatabaseLockState(int dbR, int highest, int count, int busy) {
		// Nothing is returned; any result from trap is dropped.
		trap(dbR, highest, count, busy, 365072261993L);
	}

	public static int DmResetRecordStates(int dbP) {
		return (char) trap(dbP, 6442491981L);
	}

	public static int DmGetLastErr() {
		// This takes no arguments, so the constant is the only value passed to trap.
		return (char) trap(2147524686L);
	}

	public static int DmNumRecords(int dbP) {
		return (char) trap(dbP, 6442491983L);
	}

	public static int DmNumRecordsInCategory(int dbP, int category) {
		return (char) trap(dbP, category, 27917328497L);
	}

	public static int DmRecordInfo(int dbP, int index, int attrP, int uniqueIDP, int chunkIDP) {
		return (char)trap(dbP, index, attrP, uniqueIDP, chunkIDP, 1741609279568L);
	}

	public static int DmSetRecordInfo(int dbP, int index, int attrP, int uniqueIDP) {
		return (char)trap(dbP, index, attrP, uniqueIDP, 435939221585L);
	}

	public static int DmAttachRecord(int dbP, int atP, int newH, int oldHP) {
		return (char)trap(dbP, atP, newH, oldHP, 367219744850L);
	}

	public static int DmDetachRecord(int dbP, int index, int oldHP) {
		return (char)trap(dbP, index, oldHP, 109521707091L);
	}

	public static int DmMoveRecord(int dbP, int from, int to) {
		return (char)trap(dbP, from, to, 113816674388L);
	}

	public static int DmNewRecord(int dbP, int atP, int size) {
		// Unlike most Dm wrappers, this result is not truncated and keeps all 32 bits.
		return trap(dbP, atP, size, 90194354261L);
	}

	public static int DmRemoveRecord(int dbP, int index) {
		return (char)trap(dbP, index, 27917328470L);
	}

	public static int DmDeleteRecord(int dbP, int index) {
		return (char)trap(dbP, index, 27917328471L);
	}

	public static int DmArchiveRecord(int dbP, int index) {
		return (char)trap(dbP, index, 27917328472L);
	}

	public static int DmNewHandle(int dbP, int size) {
		return trap(dbP, size, 21474877529L);
	}

	public static int DmRemoveSecretRecords(int dbP) {
		return (char)trap(dbP, 6442491994L);
	}

	public static int DmFindRecordByID(int dbP, int uniqueID, int indexP) {
		return (char)trap(dbP, uniqueID, indexP, 92341837947L);
	}

	public static int DmQueryRecord(int dbP, int index) {
		return trap(dbP, index, 25769844827L);
	}

	public static int DmGetRecord(int dbP, int index) {
		return trap(dbP, index, 25769844828L);
	}

	public static int DmQueryNextInCategory(int dbP, int indexP, int category) {
		return trap(dbP, indexP, category, 94489321584L);
	}

	public static int DmPositionInCategory(int dbP, int index, int category) {
		return (char) trap(dbP, index, category, 113816674418L);
	}

	public static int DmSeekRecordInCategory(int dbP, int indexP, int offset, int direction, int category) {
		return (char) trap(dbP, indexP, offset, direction, category, 1556925685875L);
	}

	public static int DmResizeRecord(int dbP, int index, int newSize) {
		return trap(dbP, index, newSize, 107374223453L);
	}

	public static int DmReleaseRecord(int dbP, int index, int dirty) {
		return (char) trap(dbP, index, dirty, 118111641694L);
	}

	public static int DmSearchRecord(int recH, int dbPP) {
		return (char) trap(recH, dbPP, 23622361778L);
	}

	public static int DmMoveCategory(int dbP, int toCategory, int fromCategory, int dirty) {
		return (char) trap(dbP, toCategory, fromCategory, dirty, 461709025396L);
	}

	public static int DmDeleteCategory(int dbR, int categoryNum) {
		return (char) trap(dbR, categoryNum, 27917329095L);
	}

	public static int DmWriteCheck(int recordP, int offset, int bytes) {
		return (char) trap(recordP, offset, bytes, 92341837945L);
	}

	public static int DmWrite(int recordP, int offset, int srcP, int bytes) {
		return (char) trap(recordP, offset, srcP, bytes, 367219744886L);
	}

	public static int DmStrCopy(int recordP, int offset, int srcP) {
		return (char) trap(recordP, offset, srcP, 92341837943L);
	}

	public static int DmSet(int recordP, int offset, int bytes, int value) {
		return (char) trap(recordP, offset, bytes, value, 375809679486L);
	}

	public static int DmGetResource(int type, int resID) {
		return trap(type, resID, 25769844831L);
	}

	public static int DmGet1Resource(int type, int resID) {
		return trap(type, resID, 25769844832L);
	}

	public static int DmReleaseResource(int resourceH) {
		return (char) trap(resourceH, 6442492001L);
	}

	public static int DmResizeResource(int resourceH, int newSize) {
		return trap(resourceH, newSize, 21474877538L);
	}

	public static int DmNextOpenResDatabase(int dbP) {
		return trap(dbP, 4295008355L);
	}

	public static int DmFindResourceType(int dbP, int resType, int typeIndex) {
		return (char) trap(dbP, resType, typeIndex, 96636805220L);
	}

	public static int DmFindResource(int dbP, int resType, int resID, int resH) {
		return (char) trap(dbP, resType, resID, resH, 384399614053L);
	}

	public static int DmSearchResource(int resType, int resID, int resH, int dbPP) {
		return (char) trap(resType, resID, resH, dbPP, 435939221606L);
	}

	public static int DmNumResources(int dbP) {
		return (char) trap(dbP, 6442492007L);
	}

	public static int DmResourceInfo(int dbP, int index, int resTypeP, int resIDP, int chunkLocalIDP) {
		return (char) trap(dbP, index, resTypeP, resIDP, chunkLocalIDP, 1741609279592L);
	}

	public static int DmSetResourceInfo(int dbP, int index, int resTypeP, int resIDP) {
		return (char) trap(dbP, index, resTypeP, resIDP, 435939221609L);
	}

	public static int DmAttachResource(int dbP, int newH, int resType, int resID) {
		return (char) trap(dbP, newH, resType, resID, 371514712170L);
	}

	public static int DmDetachResource(int dbP, int index, int oldHP) {
		return (char) trap(dbP, index, oldHP, 109521707115L);
	}

	public static int DmNewResource(int dbP, int resType, int resID, int size) {
		return trap(dbP, resType, resID, size, 382252130412L);
	}

	public static int DmRemoveResource(int dbP, int index) {
		return (char) trap(dbP, index, 27917328493L);
	}

	public static int DmGetResourceIndex(int dbP, int index) {
		return trap(dbP, index, 25769844846L);
	}

	public static int DmQuickSort(int dbP, int compar, int other) {
		return (char) trap(dbP, compar, other, 96636805231L);
	}

	public static int DmInsertionSort(int dbR, int compar, int other) {
		return (char) trap(dbR, compar, other, 96636805812L);
	}

	public static int DmFindSortPosition(int dbP, int newRecord, int newRecordInfo, int compar, int other) {
		return (char) trap(dbP, newRecord, newRecordInfo, compar, other, 1471026340594L);
	}

	public static int DmFindSortPositionV10(int dbP, int newRecord, int compar, int other) {
		return (char) trap(dbP, newRecord, compar, other, 371514712189L);
	}

	public static void TimSecondsToDateTime(int seconds, int dateTimeP) {
		trap(seconds, dateTimeP, 21474877692L);
	}

	public static int TimDateTimeToSeconds(int dateTimeP) {
		return trap(dateTimeP, 6442492157L);
	}

	public static void TimAdjust(int dateTimeP, int adjustment) {
		trap(dateTimeP, adjustment, 21474877694L);
	}

	public static void TimeToAscii(int hours, int minutes, int timeFormat, int pString) {
		// timeFormat is moved up one byte before the call, so 1 is passed as 256. Callers pass the
		// plain format value and must not shift it themselves.
		trap(hours, minutes, timeFormat << 8, pString, 1069446898280L);
	}

	public static int DaysInMonth(int month, int year) {
		// The (short) cast keeps the low 16 bits signed, from -32768 to 32767. Unlike the (char)
		// wrappers, 0xFFFF comes back as -1, not 65535.
		return (short) trap(month, year, 45097198176L);
	}

	public static int DayOfWeek(int month, int day, int year) {
		// This is a signed 16-bit result, just as in DaysInMonth.
		return (short)trap(month, day, year, 182536151647L);
	}

	public static int DayOfMonth(int month, int day, int year) {
		return (short)trap(month, day, year, 182536151649L);
	}

	public static void DateSecondsToDate(int seconds, int date) {
		trap(seconds, date, 21474878053L);
	}

	public static void DateDaysToDate(int days, int date) {
		trap(days, date, 21474878050L);
	}

	public static int DateToDays(int date) {
		return trap(date, 10737459811L);
	}

	public static void DateAdjust(int dateP, int adjustment) {
		trap(dateP, adjustment, 21474878052L);
	}

	public static void DateToAscii(int months, int days, int years, int dateFormat, int pString) {
		// dateFormat is shifted left by 8 here, just as in TimeToAscii, so format 2 is passed as
		// 512.
		trap(months, days, years, dateFormat << 8, pString, 4299262304870L);
	}

	public static void DateToDOWDMFormat(int months, int days, int years, int dateFormat, int pString) {
		// The arguments and the shift match DateToAscii exactly; only the trailing constant
		// differs.
		trap(months, days, years, dateFormat << 8, pString, 4299262304871L);
	}

	public static int DateTemplateToAscii(int templateP, int months, int days, int years, int stringP, int stringLen) {
		// Unlike the other Date wrappers, no argument is shifted here and a 16-bit unsigned result
		// is returned.
		return (char)trap(templateP, months, days, years, stringP, stringLen, 8686571398093L);
	}

	public static int EncDES(int srcP, int keyP, int dstP, int encrypt) {
		return (char) trap(srcP, keyP, dstP, encrypt, 375809680126L);
	}

	public static int EncDigestMD4(int strP, int strLen, int digestP) {
		return (char) trap(strP, strLen, digestP, 109521707773L);
	}

	public static int EncDigestMD5(int strP, int strLen, int digestP) {
		return (char) trap(strP, strLen, digestP, 109521707761L);
	}

	public static int ExgInit() {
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
		return (char) trap(socketP, error, 27917329164L);
	}

	public static int ExgSend(int socketP, int bufP, int bufLen, int err) {
		// The result is the full int, not a 16-bit value, and err is passed through as given.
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
		return (char) trap(readProcP, deleteProcP, userDataP, dbIDP, cardNo, needResetP, keepDates, 23534273340226L);
	}

	public static int ExgDBWrite(int writeProcP, int userDataP, int nameP, int dbID, int cardNo) {
		return (char) trap(writeProcP, userDataP, nameP, dbID, cardNo, 1471026340675L);
	}

	public static int ExgDoDialog(int socketP, int infoP, int errP) {
		// Only the low 8 bits are kept, giving 0 to 255. For example 0x1234 becomes 0x34, which is
		// 52, and -1 becomes 255.
		return 0xff&trap(socketP, infoP, errP, 92341838822L);
	}

	public static int ExgLibOpen(int libRefnum) {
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
		// This result is not truncated, unlike the other ExgLib wrappers.
		return trap(libRefnum, socketP, bufP, bufLen, errP, 2566243002379L);
	}

	public static int ExgLibReceive(int libRefnum, int socketP, int bufP, int bufSize, int errP) {
		return trap(libRefnum, socketP, bufP, bufSize, errP, 2566243002380L);
	}

	public static int ExgLibControl(int libRefnum, int op, int valueP, int valueLenP) {
		return (char)trap(libRefnum, op, valueP, valueLenP, 710817130509L);
	}

	public static int FtrInit() {
		return (char) trap(2147525241L);
	}

	public static int FtrGet(int creator, int featureNum, int valueP) {
		return (char) trap(creator, featureNum, valueP, 109521707643L);
	}

	public static int FtrSet(int creator, int featureNum, int newValue) {
		return (char) trap(creator, featureNum, newValue, 109521707644L);
	}

	public static int FtrUnregister(int creator, int featureNum) {
		return (char) trap(creator, featureNum, 27917329018L);
	}

	public static int FtrGetByIndex(int index, int romTable, int creatorP, int numP, int valueP) {
		return (char)trap(index, romTable, creatorP, numP, valueP, 3115998814845L);
	}

	public static int FtrPtrNew(int creator, int featureNum, int size, int newPtrP) {
		return (char) trap(creator, featureNum, size, newPtrP, 435939222362L);
	}

	public static int FtrPtrFree(int creator, int featureNum) {
		return (char) trap(creator, featureNum, 27917329243L);
	}

	public static int FtrPtrResize(int creator, int featureNum, int newSize, int newPtrP) {
		return (char) trap(creator, featureNum, newSize, newPtrP, 435939222364L);
	}

	public static int FileOpen(int cardNo, int nameP, int type, int creator, int openMode, int errP) {
		// This returns trap's full int, while FileClose and the others cast to char.
		return trap(cardNo, nameP, type, creator, openMode, errP, 10260676911922L);
	}

	public static int FileClose(int stream) {
		return (char) trap(stream, 6442492723L);
	}

	public static int FileDelete(int cardNo, int nameP) {
		return (char) trap(cardNo, nameP, 40802231092L);
	}

	public static int FileReadLow(int stream, int baseP, int offset, int dataStoreBased, int objSize, int numObj, int errP) {
		// Seven arguments are passed, the most in this class along with ExgDBRead, and the result
		// is not truncated.
		return trap(stream, baseP, offset, dataStoreBased, objSize, numObj, errP, 24006719742773L);
	}

	public static int FileWrite(int stream, int dataP, int objSize, int numObj, int errP) {
		return trap(stream, dataP, objSize, numObj, errP, 1466731373366L);
	}

	public static int FileSeek(int stream, int offset, int origin) {
		// Only origin is shifted, so origin 1 is passed as 256. offset goes through as a full int
		// and may be negative.
		return (char) trap(stream, offset, origin << 8, 96636805943L);
	}

	public static int FileTell(int stream, int fileSizeP, int errP) {
		return trap(stream, fileSizeP, errP, 92341838648L);
	}

	public static int FileTruncate(int stream, int newSize) {
		return (char) trap(stream, newSize, 23622361913L);
	}

	public static int FileControl(int op, int stream, int valueP, int valueLenP) {
		// op is the first argument here, ahead of stream, and it is shifted left by 8, so op 3
		// becomes 768.
		return (char) trap(op << 8, stream, valueP, valueLenP, 642097652538L);
	}

	public static int FlpBase10Info(int doubleHigh0, int doubleLow0, int mantissaP, int exponentP, int signP) {
		// A double travels as two ints, with the one named High passed before the one named Low.
		// Swapping them changes the value trap receives.
		return (char) trap(doubleHigh0, doubleLow0, mantissaP, exponentP, signP, 1466731373317L);
	}

	public static int FlpFToA(int doubleHigh0, int doubleLow0, int s) {
		return (char) trap(doubleHigh0, doubleLow0, s, 92341904133L);
	}

	public static int FlpVersion() {
		// There are no arguments, and the full int result is returned.
		return trap(2147853061L);
	}

	public static int _fp_round(int value) {
		return trap(value, 6442492678L);
	}

	public static int _fp_get_fpscr() {
		return trap(2147590918L);
	}

	public static void _fp_set_fpscr(int value) {
		// Nothing is returned; the value is only passed on.
		trap(value, 4295140102L);
	}

	public static int _f_utof(int value) {
		return trap(value, 6442689286L);
	}

	public static int _f_itof(int value) {
		return trap(value, 6442754822L);
	}

	public static int _f_ulltof(int firstHigh, int firstLow) {
		// The 64-bit operand arrives as two ints, High first, and the result is a single int.
		return trap(firstHigh, firstLow, 23622689542L);
	}

	public static int _f_lltof(int firstHigh, int firstLow) {
		return trap(firstHigh, firstLow, 23622755078L);
	}

	public static int _d_dtof(int firstHigh, int firstLow) {
		// Like the _f_ and _d_ wrappers below, this returns trap's int unchanged.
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
		// Both operands go to trap as plain ints, in the order given. Swapping them changes the
		// result of the ordered comparisons such as _f_flt and _f_fgt.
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
		// Each double is a High and Low pair, and the first operand's pair is passed in full
		// before the second's. The four ints must never be interleaved.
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

}
