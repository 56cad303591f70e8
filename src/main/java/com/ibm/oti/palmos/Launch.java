package com.ibm.oti.palmos;

/**
 * Launch is a class which represents a launch request.
 */
public class Launch {

	/**
	 * The flags are single bits combined with OR, e.g. new thread with UI app is 0x0009; 0x0040 is
	 * not defined here.
	 */
	public static final int sysAppLaunchFlagNewThread = 0x0001;
	public static final int sysAppLaunchFlagNewStack = 0x0002;
	public static final int sysAppLaunchFlagNewGlobals = 0x0004;
	public static final int sysAppLaunchFlagUIApp = 0x0008;
	public static final int sysAppLaunchFlagSubCall = 0x0010;
	public static final int sysAppLaunchFlagGlobalsAvailable = 0x0020;
	public static final int sysAppLaunchFlagDataRelocated = 0x0080;

	/*
	 * sysAppLaunchCmdNormalLaunch
	 * Normal Launch
	 */
	public static final int sysAppLaunchCmdNormalLaunch = 0x0;

	/*
	 * sysAppLaunchCmdFind
	 * Find selected
	 */
	public static final int sysAppLaunchCmdFind = 0x1;

	/*
	 * sysAppLaunchCmdGoTo
	 * Go to item selected
	 */
	public static final int sysAppLaunchCmdGoTo = 0x02;

	public static final int sysAppLaunchCmdSyncNotify = 0x03;

	/*
	 * sysAppLaunchCmdTimeChange
	 * Time has changed
	 */
	public static final int sysAppLaunchCmdTimeChange = 0x04;

	/*
	 * sysAppLaunchCmdSystemReset
	 * Reset has occurred
	 */
    public static final int sysAppLaunchCmdSystemReset = 0x05;
    
    public static final int sysAppLaunchCmdAlarmTriggered = 0x06;
    
    public static final int sysAppLaunchCmdDisplayAlarm = 0x07;
    
    public static final int sysAppLaunchCmdCountryChange = 0x08;
    
    public static final int sysAppLaunchCmdSyncRequestLocal = 0x09;
    /**
     * This has the same value, 0x09, as sysAppLaunchCmdSyncRequestLocal, so the two cannot both be
     * case labels in one switch.
     */
    public static final int sysAppLaunchCmdSyncRequest = 0x09;
    
    public static final int sysAppLaunchCmdSaveData = 0x0A;
    
    public static final int sysAppLaunchCmdInitDatabase = 0x0B;
    
    public static final int sysAppLaunchCmdSyncCallApplicationV10 = 0x0C;
    
    public static final int sysAppLaunchCmdPanelCalledFromApp = 0x0D;
    
    public static final int sysAppLaunchCmdReturnFromPanel = 0x0E;
    
	public static final int sysAppLaunchCmdLookup = 0x0F;
	
	public static final int sysAppLaunchCmdSystemLock = 0x10;
	public static final int sysAppLaunchCmdSyncRequestRemote = 0x11;
	public static final int sysAppLaunchCmdHandleSyncCallApp = 0x12;
	public static final int sysAppLaunchCmdAddRecord = 0x13;
	
	/**
	 * Set the Service ID
	 */
	public static final int sysSvcLaunchCmdSetServiceID = 0x14;
	
	public static final int sysSvcLaunchCmdGetServiceID = 0x15;
	public static final int sysSvcLaunchCmdGetServiceList = 0x16;
	public static final int sysSvcLaunchCmdGetServiceInfo = 0x17;
	public static final int sysAppLaunchCmdFailedAppNotify = 0x18;
	public static final int sysAppLaunchCmdEventHook = 0x19;
	public static final int sysAppLaunchCmdExgReceiveData = 0x1A;
	public static final int sysAppLaunchCmdExgAskUser = 0x1B;
	
	/**
	 * Dial commands occupy 0x1E to 0x27, with sysDialLaunchCmdLast marking the upper bound of that
	 * block.
	 */
	public static final int sysDialLaunchCmdDial = 0x1E;
	public static final int sysDialLaunchCmdHangUp = 0x1F;
	public static final int sysDialLaunchCmdLast = 0x27;
	
	/**
	 * The service block continues from 0x28 up to sysSvcLaunchCmdLast at 0x31.
	 */
	public static final int sysSvcLaunchCmdGetQuickEditLabel = 0x28;
	public static final int sysSvcLaunchCmdLast = 0x31;
	
	public static final int sysAppLaunchCmdURLParams = 0x32;
	public static final int sysAppLaunchCmdNotify = 0x33;
	public static final int sysAppLaunchCmdOpenDB = 0x34;
	public static final int sysAppLaunchCmdAntennaUp = 0x35;
	public static final int sysAppLaunchCmdGoToURL = 0x36;
	public static final int sysAppLaunchNppiNoUI = 0x37;
	public static final int sysAppLaunchNppiUI = 0x38;
	public static final int sysAppLaunchCmdExgPreview = 0x39;
	public static final int sysAppLaunchCmdCardLaunch = 0x3A;
	public static final int sysAppLaunchCmdExgGetData = 0x3B;
	public static final int sysAppLaunchCmdAttention = 0x3C;
	public static final int sysAppLaunchPnpsPreLaunch = 0x3D;
	
	/**
	 * 0x3E has no name here, so commands jump from 0x3D to 0x3F.
	 */
	public static final int sysAppLaunchCmdMultimediaEvent = 0x3F;
	/**
	 * Application-defined commands start at 0x8000, which is 32768, well above every system
	 * command.
	 */
	public static final int sysAppLaunchCmdCustomBase = 0x8000;
	
	private int cmd;
	private int cmdPBP;
	private int launchFlags;
	/**
	 * A launch never given a code reports 0.
	 */
	private int returnCode = 0;
	
	/**
	 * Private, so other classes cannot create a Launch with new; they only receive one, as
	 * Launchable.launch does.
	 */
	private Launch(int cmd, int cmdPBP, int launchFlags) {
		this.cmd = cmd;
		this.cmdPBP = cmdPBP;
		this.launchFlags = launchFlags;
	}

	////////////////////////////////////////////////////////////
	//	Instance Variable Accessor Methods
	////////////////////////////////////////////////////////////

    /**
     * This method returns the command request of this launch request.
     * @return the command request of this launch
     * @see Launch
     */
	public int getCmd() {
		return cmd;
	}
	
    /**
     * This method returns the launch flags for this launch request.
     * @return the launch flags of this launch
     * @see Launch
     */
	public int getLaunchFlags() {
		return launchFlags;
	}
	
    /**
     * This method sets the return value for this launch request
     */
	public void setReturnCode(int i) {
		// Overwrites any earlier value; the last call wins.
		returnCode = i;
	}
    /**
     * return value as set with setReturnCode
     */
	public int getReturnCode() {
		return returnCode;
	}
}
