package com.ibm.oti.palmos;

/**
 * Thin static wrappers: each method passes its int arguments, in order, to the inherited trap
 * together with its own long constant as the last argument. Keep every constant paired with its
 * method, and never reuse one when adding a wrapper. The cast or mask on each result fixes its
 * range: (char) gives 0..65535, (short) gives -32768..32767, & 0xff gives 0..255, and no narrowing
 * keeps the full int.
 */
public class OSPrim extends com.ibm.oti.palmos.OSBase{

/***************************
  Calls from 'Notification' section.
***************************/

static public int SysNotifyUnregister(int cardNo, int dbID, int notifyType, int priority)
{ return (char)trap(cardNo, dbID, notifyType, priority, 650687587156L); }

/**
 * The (char) cast keeps only the low 16 bits as an unsigned value, so a raw result of -1 comes
 * back as 65535, never as a negative number.
 */
static public int SysNotifyBroadcast(int notify)
{ return (char)trap( notify , 6442492757L ); }

static public int SysNotifyBroadcastDeferred(int notify, int paramSize)
{ return (char)trap( notify, paramSize , 27917329238L ); }


/***************************
  Calls from 'International' section.
***************************/

static public int OmLocaleToOverlayDBName( int baseDBName, int targetLocale, int overlayDBName)
{ return (char)trap(baseDBName, targetLocale, overlayDBName , 92341969839L); }

static public int OmOverlayDBNameToLocale( int overlayDBName, int overlayLocale)
{ return (char)trap(overlayDBName, overlayLocale , 23622558639L); }

/**
 * The result of trap is discarded, so this wrapper reports nothing back to the caller.
 */
static public void OmGetCurrentLocale(int currentLocale)
{ trap(currentLocale , 4295271343L); }

static public int OmGetIndexedLocale(int localeIndex, int theLocale)
{ return (char)trap(localeIndex, theLocale , 40802558895L); }

static public void OmGetSystemLocale(int systemLocale)
{ trap(systemLocale, 4295402415L); }

static public int OmSetSystemLocale(int systemLocale)
{ return (char)trap(systemLocale, 6442951599L); }

/**
 * The (int) cast does not narrow an int result, so all 32 bits come back. Do not change it to
 * (char) like its neighbours, or any value above 65535 would be cut down.
 */
static public int OmGetRoutineAddress(int inSelector)
{ return (int)trap(inSelector, 8590500783L); }


/***************************
  Calls from 'Password' section
***************************/

static public int  PwdExists()
{ return trap( 2147525271L) & 0x000000ff; }

/**
 * Only the low byte is returned, so a raw result of 0x101 reads as 1. Test it as zero versus
 * nonzero.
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

/**
 * Masked to the low byte like PwdExists, so the result is in 0..255.
 */
static public int  InsPtEnabled()
{ return trap( 2147525036L) & 0x000000ff; }

static public void InsPtSetHeight( int height)
{trap( height, 8589975981L); }

/**
 * The (short) cast sign-extends the low 16 bits, so 0xFFFF comes back as -1. A (char) cast would
 * give 65535.
 */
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

/**
 * Returned unnarrowed, unlike most wrappers here, so the full 32-bit result reaches the caller.
 */
static public int SysSetA5(int newValue)
{ return trap(newValue , 6442492049L); }

static public int SysAppStartup(int appInfoPP, int prevGlobalsP, int globalsPtrP)
{  return (char)trap( appInfoPP, prevGlobalsP, globalsPtrP, 92341837967L); }

static public int SysAppExit(int appInfoP, int prevGlobalsP, int globalsP)
{  return (char)trap( appInfoP, prevGlobalsP, globalsP, 92341837968L); }

static public int SysUIBusy(int set, int value)
{ return (char)trap( set, value, 66572034853L ); } 

/**
 * Low byte only, so the result is in 0..255 whatever the set flag.
 */
static public int SysLCDContrast(int set, int newContrastLevel)
{ return trap( set, newContrastLevel, 66572034891L ) & 0x000000ff; }

/**
 * Masked to one byte, the same as SysLCDContrast.
 */
static public int SysLCDBrightness(int set, int newBrightnessLevel)
{ return trap( set, newBrightnessLevel, 66572034941L ) & 0x000000ff; }

static public void SysBatteryDialog()
{trap (41147L);  }

static public int SysSetTrapAddress(int trapNum, int procP)
{return (char)trap( trapNum, procP, 40802230418L );}

/**
 * Not narrowed, so the full int result is kept.
 */
static public int SysGetTrapAddress(int trapNum)
{ return trap( trapNum , 8589975699L); }

static public int SysDisableInts()
{return (char)trap( 2147524773L);}

static public void SysRestoreStatus(int status)
{trap( status, 8589975718L); }

/**
 * No arguments besides the constant, and the result is returned without a cast or mask.
 */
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

/**
 * The (int) cast is a no-op on an int, so nothing is narrowed.
 */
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

/**
 * All eight arguments go through in declaration order. Reordering the parameters changes what trap
 * receives without any compile error, because they are all int.
 */
static public int SysTaskCreate(int taskIDP, int creator, int codeP, int stackP, int stackSize, int attr, int priority, int tSlice)
{ return (char)trap( taskIDP, creator, codeP, stackP, stackSize, attr, priority, tSlice, 93825708105883L ); }

static public int SysTaskDelete(int taskID, int priority)
{ return (char)trap( taskID, priority, 23622361244L); }

static public int SysTaskTrigger(int taskID)
{ return (char)trap( taskID, 6442492061L); }

/**
 * Full 32-bit result; no narrowing happens despite the cast.
 */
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

/**
 * Five arguments, and only the low byte of the result is returned.
 */
static public int SysCreateDataBaseList (int type, int creator, int dbCount, int dbIDs, int lookupName)
{ return trap( type, creator, dbCount, dbIDs, lookupName, 1475321307867L ) & 0x000000ff; }

/**
 * Result masked to 0..255, unlike most wrappers in this section, which return 16-bit values.
 */
static public int SysCreatePanelList(int panelCount, int panelIDs)
{ return trap( panelCount, panelIDs, 23622361820L) & 0x000000ff; }

/**
 * Seven arguments; the last, percentP, is the only one this call has beyond SysBatteryInfoV20.
 */
static public int SysBatteryInfo(int set, int warnThresholdP, int criticalThresholdP,
				 int maxTicksP, int kindP, int pluggedIn, int percentP)
{ return (char)trap( set, warnThresholdP, criticalThresholdP, maxTicksP, kindP, pluggedIn, percentP, 58641336017700L ); }

/**
 * Same first six arguments as SysBatteryInfo but without percentP, and with a different constant.
 * Do not swap the two constants.
 */
static public int SysBatteryInfoV20(int set, int warnThresholdP, int criticalThresholdP,
				    int maxTicksP, int kindP, int pluggedIn)
{ return (char)trap( set, warnThresholdP, criticalThresholdP, maxTicksP, kindP, pluggedIn, 14660870906038L ); }

/**
 * The (int) cast applies before the mask, so the result is still cut to the low byte, in 0..255.
 */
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
 * Returned unnarrowed, unlike the masked and char-cast Pref wrappers.
 */
static public int PrefOpenPreferenceDB(int saved)
{return trap(saved, 12884943584L ); }

static public void PrefGetPreferences(int p)
{ trap(p, 4295008812L); }

static public void PrefSetPreferences(int p)
{ trap(p, 4295008813L); }

/**
 * The choice is shifted left by 8 before the call, so choice 5 is sent as 1280. A choice of
 * 0x800000 or more moves into the sign bit. Keep this shift in step with PrefSetPreference.
 */
static public int PrefGetPreference(int choice)
{ return trap((choice<<8), 10737459921L); }

/**
 * Uses the same shift as PrefGetPreference, so a value set under one choice reads back under the
 * same choice.
 */
static public void PrefSetPreference(int choice, int value)
{ trap((choice<<8), value, 38654747346L ); }

/**
 * Signed 16-bit result through (short): 0xFFFF reads as -1, not 65535.
 */
static public int PrefGetAppPreferences(int creator, int id, int prefs, int prefsSize, int saved)
{return (short)trap( creator, id, prefs, prefsSize, saved, 1750199214803L );}

/**
 * Unlike PrefGetAppPreferences this result is masked to one byte, so values above 255 lose their
 * high bits.
 */
static public int PrefGetAppPreferencesV10(int type, int version, int prefs, int prefsSize)
{ return trap(type, version, prefs, prefsSize, 440234189358L ) & 0x000000ff; }

/**
 * Six arguments, including id and saved. The V10 form below takes neither.
 */
static public void PrefSetAppPreferences(int creator, int id, int version, int prefs, int prefsSize, int saved)
{trap(creator, id, version, prefs, prefsSize, saved, 7262789739220L ); }

/**
 * Takes only four arguments and has no id or saved flag. Do not call it with the arguments meant
 * for PrefSetAppPreferences.
 */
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

/**
 * Not narrowed, unlike the other Srm wrappers, so the full int result is kept. The errP argument
 * is passed through separately.
 */
static public int SrmSend(int portId, int bufP, int count, int errP)
{ return trap( portId, bufP, count, errP, 642098373479L ); }

static public int SrmSendWait(int portId)
{ return (char)trap( portId, 10738246503L); }

static public int SrmSendCheck(int portId, int numBytesP)
{ return (char)trap( portId, numBytesP, 40803083111L ); }

static public int SrmSendFlush(int portId)
{ return (char)trap( portId, 10738377575L);}

/**
 * Like SrmSend, the result is returned as a full int with no cast or mask.
 */
static public int SrmReceive(int portId, int rcvBufP, int count, int timeout, int errP)
{ return trap( portId, rcvBufP, count, timeout, errP, 2566243984231L ); }

/**
 * Result cut to unsigned 16 bits like the other status-returning Srm calls.
 */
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
}
