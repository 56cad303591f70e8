/*
 * Gives Java typed access to an 86-byte native record of system preferences, located at the
 * address held in the inherited pointer. Each public int constant is a byte offset into that
 * record. Each get/set pair adds its offset to pointer and hands the address to an OSBase accessor
 * whose width matches the gap to the next offset: Char or UChar for one byte, UShort for two,
 * ULong for four. An instance gets its block from alloc, wraps a raw address, or views a slice of
 * another MemPtr, and newArray and getElementAt treat a block as back-to-back 86-byte records.
 * Nothing is cached in the object, so every accessor call goes through OSBase.
 */
package com.ibm.oti.palmos;

public class SystemPreferencesType extends MemPtr {
	/**
	 * The record size follows from the last field: autoOffDurationSecs starts at 84 and is read as
	 * a UShort, so it ends at 86. This is the stride used by newArray and getElementAt, so a new
	 * field or a wider type must move this value too.
	 */
	public static final int sizeof = 86;
	public static final int version = 0;
	/**
	 * The gaps between consecutive offsets fix each field's width. Version uses offsets 0 and 1 as
	 * a UShort, so country starts at 2. Every field from 2 through 15 takes exactly one byte.
	 */
	public static final int country = 2;
	public static final int dateFormat = 3;
	public static final int longDateFormat = 4;
	public static final int weekStartDay = 5;
	public static final int timeFormat = 6;
	public static final int numberFormat = 7;
	public static final int autoOffDuration = 8;
	public static final int sysSoundLevelV20 = 9;
	public static final int gameSoundLevelV20 = 10;
	public static final int alarmSoundLevelV20 = 11;
	public static final int hideSecretRecords = 12;
	public static final int deviceLocked = 13;
	public static final int localSyncRequiresPassword = 14;
	public static final int remoteSyncRequiresPassword = 15;
	/**
	 * sysPrefFlags spans offsets 16 and 17, so the following one-byte fields start at 18 and 19.
	 * That keeps minutesWestOfGMT on the four-byte boundary at 20.
	 */
	public static final int sysPrefFlags = 16;
	public static final int sysBatteryKind = 18;
	public static final int reserved1 = 19;
	/**
	 * This four-byte slot runs from 20 to 23 and is read through ULong, which is returned as a
	 * Java int. daylightSavings then takes the single byte at 24.
	 */
	public static final int minutesWestOfGMT = 20;
	public static final int daylightSavings = 24;
	public static final int reserved2 = 25;
	public static final int ronamaticChar = 26;
	public static final int hard1CharAppCreator = 28;
	public static final int hard2CharAppCreator = 32;
	public static final int hard3CharAppCreator = 36;
	public static final int hard4CharAppCreator = 40;
	public static final int calcCharAppCreator = 44;
	public static final int hardCradleCharAppCreator = 48;
	public static final int launcherCharAppCreator = 52;
	public static final int hardCradle2CharAppCreator = 56;
	public static final int animationLevel = 60;
	public static final int maskPrivateRecords = 61;
	public static final int sysSoundVolume = 62;
	public static final int gameSoundVolume = 64;
	public static final int alarmSoundVolume = 66;
	public static final int beamReceive = 68;
	public static final int calibrateDigitizerAtReset = 69;
	public static final int systemKeyboardID = 70;
	public static final int defSerialPlugIn = 72;
	public static final int stayOnWhenPluggedIn = 76;
	public static final int stayLitWhenPluggedIn = 77;
	public static final int antennaCharAppCreator = 78;
	public static final int measurementSystem = 82;
	public static final int reserved3 = 83;
	public static final int autoOffDurationSecs = 84;
	
	// Some extra constants 
	public static final SystemPreferencesType NULL = new SystemPreferencesType(0);

	///////////////////////////////////////////////////////////////////////////
	//
	// SystemPreferencesType()
	//
	///////////////////////////////////////////////////////////////////////////
	public SystemPreferencesType(){
		// Calls alloc with one record's size. newArray deliberately avoids this constructor so
		// that only one block is allocated.
		alloc(sizeof);
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	// SystemPreferencesType newArray(int nrElements)
	//
	///////////////////////////////////////////////////////////////////////////
	public static SystemPreferencesType newArray(int nrElements){
		// Built through the int constructor with address 0, so the single-record alloc of the
		// no-argument constructor does not run. The one alloc call below then covers all elements;
		// for example, 3 elements request 3*86 = 258 bytes.
		SystemPreferencesType _obj = new SystemPreferencesType(0);
		_obj.alloc(sizeof*nrElements);
		return _obj;
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	// SystemPreferencesType(MemPtr otherObj,int offset)
	//
	///////////////////////////////////////////////////////////////////////////
	public SystemPreferencesType(MemPtr otherObj,int offset){
		// Bases this view at otherObj plus offset through the MemPtr constructor. getElementAt
		// reaches the same kind of sub-view through baseOn.
		super(otherObj,offset);
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	// SystemPreferencesType(int otherPointer)
	//
	///////////////////////////////////////////////////////////////////////////
	public SystemPreferencesType(int otherPointer){
		// Wraps an existing native address without allocating anything. NULL is this constructor
		// with address 0.
		super(otherPointer);
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	// SystemPreferencesType(MemPtr otherObj)
	//
	///////////////////////////////////////////////////////////////////////////
	public SystemPreferencesType(MemPtr otherObj){
		// Builds a view from another MemPtr through the MemPtr constructor, without allocating
		// anything.
		super(otherObj);
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	// SystemPreferencesType getElementAt(int index)
    //
    ///////////////////////////////////////////////////////////////////////////
	public SystemPreferencesType getElementAt(int index){
		// Rebases a fresh address-0 object onto this block at index*sizeof. For example, index 2
		// reaches offset 172, where the third record starts. The index is not checked here, so
		// callers keep it below the element count passed to newArray.
		SystemPreferencesType _obj = new SystemPreferencesType(0);
		_obj.baseOn(this,index*sizeof);
		return _obj;
	}

	// version
	public void setVersion( int _arg){
		// Setters write at pointer+offset with no range check in this class. A value too wide for
		// a field's slot is handled only by the OSBase accessor.
		OSBase.setUShort(pointer+version,_arg);
	}

	public int getVersion(){
		// Reads the two bytes at offsets 0 and 1 through getUShort.
		return OSBase.getUShort(pointer+version);
	}

	// country
	public void setCountry( int _arg){
		OSBase.setUChar(pointer+country,_arg);
	}

	public int getCountry(){
		return OSBase.getUChar(pointer+country);
	}

	// dateFormat
	public void setDateFormat( int _arg){
		OSBase.setUChar(pointer+dateFormat,_arg);
	}

	public int getDateFormat(){
		return OSBase.getUChar(pointer+dateFormat);
	}

	// longDateFormat
	public void setLongDateFormat( int _arg){
		OSBase.setUChar(pointer+longDateFormat,_arg);
	}

	public int getLongDateFormat(){
		return OSBase.getUChar(pointer+longDateFormat);
	}

	// weekStartDay
	public void setWeekStartDay( int _arg){
		// weekStartDay goes through the Char accessors, where the neighbouring one-byte fields use
		// the UChar ones. Its slot is still the single byte at offset 5.
		OSBase.setChar(pointer+weekStartDay,_arg);
	}

	public int getWeekStartDay(){
		return OSBase.getChar(pointer+weekStartDay);
	}

	// timeFormat
	public void setTimeFormat( int _arg){
		OSBase.setUChar(pointer+timeFormat,_arg);
	}

	public int getTimeFormat(){
		return OSBase.getUChar(pointer+timeFormat);
	}

	// numberFormat
	public void setNumberFormat( int _arg){
		OSBase.setUChar(pointer+numberFormat,_arg);
	}

	public int getNumberFormat(){
		return OSBase.getUChar(pointer+numberFormat);
	}

	// autoOffDuration
	public void setAutoOffDuration( int _arg){
		OSBase.setUChar(pointer+autoOffDuration,_arg);
	}

	public int getAutoOffDuration(){
		return OSBase.getUChar(pointer+autoOffDuration);
	}

	// sysSoundLevelV20
	public void setSysSoundLevelV20( int _arg){
		OSBase.setUChar(pointer+sysSoundLevelV20,_arg);
	}

	public int getSysSoundLevelV20(){
		return OSBase.getUChar(pointer+sysSoundLevelV20);
	}

	// gameSoundLevelV20
	public void setGameSoundLevelV20( int _arg){
		OSBase.setUChar(pointer+gameSoundLevelV20,_arg);
	}

	public int getGameSoundLevelV20(){
		return OSBase.getUChar(pointer+gameSoundLevelV20);
	}

	// alarmSoundLevelV20
	public void setAlarmSoundLevelV20( int _arg){
		OSBase.setUChar(pointer+alarmSoundLevelV20,_arg);
	}

	public int getAlarmSoundLevelV20(){
		return OSBase.getUChar(pointer+alarmSoundLevelV20);
	}

	// hideSecretRecords
	public void setHideSecretRecords( int _arg){
		OSBase.setUChar(pointer+hideSecretRecords,_arg);
	}

	public int getHideSecretRecords(){
		return OSBase.getUChar(pointer+hideSecretRecords);
	}

	// deviceLocked
	public void setDeviceLocked( int _arg){
		OSBase.setUChar(pointer+deviceLocked,_arg);
	}

	public int getDeviceLocked(){
		return OSBase.getUChar(pointer+deviceLocked);
	}

	// localSyncRequiresPassword
	public void setLocalSyncRequiresPassword( int _arg){
		OSBase.setUChar(pointer+localSyncRequiresPassword,_arg);
	}

	public int getLocalSyncRequiresPassword(){
		return OSBase.getUChar(pointer+localSyncRequiresPassword);
	}

	// remoteSyncRequiresPassword
	public void setRemoteSyncRequiresPassword( int _arg){
		OSBase.setUChar(pointer+remoteSyncRequiresPassword,_arg);
	}

	public int getRemoteSyncRequiresPassword(){
		return OSBase.getUChar(pointer+remoteSyncRequiresPassword);
	}

	// sysPrefFlags
	public void setSysPrefFlags( int _arg){
		// Writes the two bytes at offsets 16 and 17 as a single UShort value, not as separate bit
		// fields.
		OSBase.setUShort(pointer+sysPrefFlags,_arg);
	}

	public int getSysPrefFlags(){
		return OSBase.getUShort(pointer+sysPrefFlags);
	}

	// sysBatteryKind
	public void setSysBatteryKind( int _arg){
		OSBase.setUChar(pointer+sysBatteryKind,_arg);
	}

	public int getSysBatteryKind(){
		return OSBase.getUChar(pointer+sysBatteryKind);
	}

	// reserved1
	public void setReserved1( int _arg){
		OSBase.setUChar(pointer+reserved1,_arg);
	}

	public int getReserved1(){
		return OSBase.getUChar(pointer+reserved1);
	}

	// minutesWestOfGMT
	public void setMinutesWestOfGMT( int _arg){
		OSBase.setULong(pointer+minutesWestOfGMT,_arg);
	}

	public int getMinutesWestOfGMT(){
		// Returns the four bytes at offset 20 as one int through getULong.
		return OSBase.getULong(pointer+minutesWestOfGMT);
	}

	// daylightSavings
	public void setDaylightSavings( int _arg){
		OSBase.setUChar(pointer+daylightSavings,_arg);
	}

	public int getDaylightSavings(){
		return OSBase.getUChar(pointer+daylightSavings);
	}

	// reserved2
	public void setReserved2( int _arg){
		OSBase.setUChar(pointer+reserved2,_arg);
	}

	public int getReserved2(){
		return OSBase.getUChar(pointer+reserved2);
	}

	// ronamaticChar
	public void setRonamaticChar( int _arg){
		// ronamaticChar takes offsets 26 and 27, which is why the four-byte creator fields start
		// at 28.
		OSBase.setUShort(pointer+ronamaticChar,_arg);
	}

	public int getRonamaticChar(){
		return OSBase.getUShort(pointer+ronamaticChar);
	}

	// hard1CharAppCreator
	public void setHard1CharAppCreator( int _arg){
		// The eight creator fields from offset 28 to 59 each take four bytes through ULong. Their
		// offsets rise by 4 each time: 28, 32, 36 and so on up to 56.
		OSBase.setULong(pointer+hard1CharAppCreator,_arg);
	}

	public int getHard1CharAppCreator(){
		return OSBase.getULong(pointer+hard1CharAppCreator);
	}

	// hard2CharAppCreator
	public void setHard2CharAppCreator( int _arg){
		OSBase.setULong(pointer+hard2CharAppCreator,_arg);
	}

	public int getHard2CharAppCreator(){
		return OSBase.getULong(pointer+hard2CharAppCreator);
	}

	// hard3CharAppCreator
	public void setHard3CharAppCreator( int _arg){
		OSBase.setULong(pointer+hard3CharAppCreator,_arg);
	}

	public int getHard3CharAppCreator(){
		return OSBase.getULong(pointer+hard3CharAppCreator);
	}

	// hard4CharAppCreator
	public void setHard4CharAppCreator( int _arg){
		OSBase.setULong(pointer+hard4CharAppCreator,_arg);
	}

	public int getHard4CharAppCreator(){
		return OSBase.getULong(pointer+hard4CharAppCreator);
	}

	// calcCharAppCreator
	public void setCalcCharAppCreator( int _arg){
		OSBase.setULong(pointer+calcCharAppCreator,_arg);
	}

	public int getCalcCharAppCreator(){
		return OSBase.getULong(pointer+calcCharAppCreator);
	}

	// hardCradleCharAppCreator
	public void setHardCradleCharAppCreator( int _arg){
		OSBase.setULong(pointer+hardCradleCharAppCreator,_arg);
	}

	public int getHardCradleCharAppCreator(){
		return OSBase.getULong(pointer+hardCradleCharAppCreator);
	}

	// launcherCharAppCreator
	public void setLauncherCharAppCreator( int _arg){
		OSBase.setULong(pointer+launcherCharAppCreator,_arg);
	}

	public int getLauncherCharAppCreator(){
		return OSBase.getULong(pointer+launcherCharAppCreator);
	}

	// hardCradle2CharAppCreator
	public void setHardCradle2CharAppCreator( int _arg){
		OSBase.setULong(pointer+hardCradle2CharAppCreator,_arg);
	}

	public int getHardCradle2CharAppCreator(){
		return OSBase.getULong(pointer+hardCradle2CharAppCreator);
	}

	// animationLevel
	public void setAnimationLevel( int _arg){
		OSBase.setUChar(pointer+animationLevel,_arg);
	}

	public int getAnimationLevel(){
		return OSBase.getUChar(pointer+animationLevel);
	}

	// maskPrivateRecords
	public void setMaskPrivateRecords( int _arg){
		OSBase.setUChar(pointer+maskPrivateRecords,_arg);
	}

	public int getMaskPrivateRecords(){
		return OSBase.getUChar(pointer+maskPrivateRecords);
	}

	// sysSoundVolume
	public void setSysSoundVolume( int _arg){
		// The three volume fields are UShort values at 62, 64 and 66. They sit after the one-byte
		// animationLevel and maskPrivateRecords slots at 60 and 61.
		OSBase.setUShort(pointer+sysSoundVolume,_arg);
	}

	public int getSysSoundVolume(){
		return OSBase.getUShort(pointer+sysSoundVolume);
	}

	// gameSoundVolume
	public void setGameSoundVolume( int _arg){
		OSBase.setUShort(pointer+gameSoundVolume,_arg);
	}

	public int getGameSoundVolume(){
		return OSBase.getUShort(pointer+gameSoundVolume);
	}

	// alarmSoundVolume
	public void setAlarmSoundVolume( int _arg){
		OSBase.setUShort(pointer+alarmSoundVolume,_arg);
	}

	public int getAlarmSoundVolume(){
		return OSBase.getUShort(pointer+alarmSoundVolume);
	}

	// beamReceive
	public void setBeamReceive( int _arg){
		OSBase.setUChar(pointer+beamReceive,_arg);
	}

	public int getBeamReceive(){
		return OSBase.getUChar(pointer+beamReceive);
	}

	// calibrateDigitizerAtReset
	public void setCalibrateDigitizerAtReset( int _arg){
		OSBase.setUChar(pointer+calibrateDigitizerAtReset,_arg);
	}

	public int getCalibrateDigitizerAtReset(){
		return OSBase.getUChar(pointer+calibrateDigitizerAtReset);
	}

	// systemKeyboardID
	public void setSystemKeyboardID( int _arg){
		// systemKeyboardID takes the two bytes at 70 and 71, just before the four-byte
		// defSerialPlugIn slot.
		OSBase.setUShort(pointer+systemKeyboardID,_arg);
	}

	public int getSystemKeyboardID(){
		return OSBase.getUShort(pointer+systemKeyboardID);
	}

	// defSerialPlugIn
	public void setDefSerialPlugIn( int _arg){
		// Writes the four bytes from 72 to 75 as one ULong. The two one-byte plug-in flags follow
		// at 76 and 77.
		OSBase.setULong(pointer+defSerialPlugIn,_arg);
	}

	public int getDefSerialPlugIn(){
		return OSBase.getULong(pointer+defSerialPlugIn);
	}

	// stayOnWhenPluggedIn
	public void setStayOnWhenPluggedIn( int _arg){
		OSBase.setUChar(pointer+stayOnWhenPluggedIn,_arg);
	}

	public int getStayOnWhenPluggedIn(){
		return OSBase.getUChar(pointer+stayOnWhenPluggedIn);
	}

	// stayLitWhenPluggedIn
	public void setStayLitWhenPluggedIn( int _arg){
		OSBase.setUChar(pointer+stayLitWhenPluggedIn,_arg);
	}

	public int getStayLitWhenPluggedIn(){
		return OSBase.getUChar(pointer+stayLitWhenPluggedIn);
	}

	// antennaCharAppCreator
	public void setAntennaCharAppCreator( int _arg){
		// antennaCharAppCreator takes 78 through 81, so the one-byte measurementSystem and
		// reserved3 land at 82 and 83.
		OSBase.setULong(pointer+antennaCharAppCreator,_arg);
	}

	public int getAntennaCharAppCreator(){
		return OSBase.getULong(pointer+antennaCharAppCreator);
	}

	// measurementSystem
	public void setMeasurementSystem( int _arg){
		OSBase.setUChar(pointer+measurementSystem,_arg);
	}

	public int getMeasurementSystem(){
		return OSBase.getUChar(pointer+measurementSystem);
	}

	// reserved3
	public void setReserved3( int _arg){
		OSBase.setUChar(pointer+reserved3,_arg);
	}

	public int getReserved3(){
		return OSBase.getUChar(pointer+reserved3);
	}

	// autoOffDurationSecs
	public void setAutoOffDurationSecs( int _arg){
		// This final field takes the last two bytes of the record, 84 and 85, which fixes sizeof
		// at 86.
		OSBase.setUShort(pointer+autoOffDurationSecs,_arg);
	}

	public int getAutoOffDurationSecs(){
		return OSBase.getUShort(pointer+autoOffDurationSecs);
	}


}
