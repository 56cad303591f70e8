/*
 * Shared integer and string constants for the midlet management classes: return codes, prompt
 * flags, install policies, descriptor attribute names and status report codes. MidletCatalog
 * implements the interface to use the report codes and return codes directly, and MidpStatus
 * extends it so prompt codes reach the user interface.
 */
package com.ibm.ive.midp.ams;

public interface MidpConstants
{
	// Return values
	public static final int RET_ILLEGAL_ARGUMENT			= 1;
	public static final int RET_MIDLET_NOT_FOUND			= 2;
	public static final int RET_OUT_OF_MEMORY 				= 3;
	public static final int RET_FILE_OPEN_FAILURE			= 4;
	public static final int RET_HOST_NOT_FOUND				= 5;
	public static final int RET_INVALID_SCHEME				= 6;
	public static final int RET_MALFORMED_URL				= 7;
	public static final int RET_INVALID_DESCRIPTOR_FILE		= 8;
	public static final int RET_CONNECTION_FAILED			= 9;
	public static final int RET_COMM_FAILURE				= 10;
	public static final int RET_GATEWAY_BUSY				= 11;
	public static final int RET_IO_ERROR					= 12;
	public static final int RET_OPERATION_CANCELLED			= 13;
	public static final int RET_UNKOWN_AUTHENTICATION_MODE	= 14;
	public static final int RET_SIGNATURE_PROBLEM			= 15;
	public static final int RET_JAR_SIZE_MISMATCH			= 16;
	public static final int RET_CONFIG_PROFILE_PROBLEM		= 17;
	public static final int RET_INVALID_JAR_FILE			= 18;
	public static final int RET_ATTRIBUTE_MISMATCH  		= 19;
	public static final int RET_INVALID_PERMISSION  		= 20;
	public static final int RET_INTERNAL_ERROR				= 255;
	
	// Prompt codes
	public static final int PROMPT_SAME_VERSION_EXISTS		= 0x00001001;
	public static final int PROMPT_EARLIER_VERSION_EXISTS 	= 0x00001002;
	public static final int PROMPT_LATER_VERSION_EXISTS 	= 0x00001004;
	public static final int PROMPT_DIFFERENT_LOCATION 		= 0x00010000;
	public static final int PROMPT_UNTRUSTED_MIDLET			= 0x10000000;
	public static final int PROMPT_BEFORE_DOWNLOAD			= 0x20000000;
	
	// Install Policies
	public static final int INSTALL_MIDLET					= 0x00000011;
	public static final int UPDATE_IF_LATER_VERSION			= 0x00000012;
	public static final int UPDATE_IF_SAME_OR_LATER			= 0x00000014;
	public static final int UPDATE_ANY						= 0x00000018;

	// Other constants
	public static final int DIFFERENT_LOCATION				= 0x00000100;

	// Midp JAD keys
	public static final String KEY_INSTALL_NOTIFY					= "MIDlet-Install-Notify"; //NON-NLS-1$
	public static final String KEY_MIDLET_NAME						= "MIDlet-Name"; //NON-NLS-1$
	public static final String KEY_MIDLET_VENDOR					= "MIDlet-Vendor"; //NON-NLS-1$
	public static final String KEY_MIDLET_VERSION					= "MIDlet-Version"; //NON-NLS-1$
	public static final String KEY_MIDLET_DESCRIPTION				= "MIDlet-Description"; //NON-NLS-1$
	public static final String KEY_MIDLET_INFO_URL					= "MIDlet-Info-URL"; //NON-NLS-1$
	public static final String KEY_MIDLET_PROFILE					= "MicroEdition-Profile"; //NON-NLS-1$
	public static final String KEY_MIDLET_CONFIGURATION				= "MicroEdition-Configuration"; //NON-NLS-1$
	public static final String KEY_MIDLET_PERMISSIONS				= "MIDlet-Permissions"; //NON-NLS-1$
	public static final String KEY_MIDLET_PERMISSIONS_OPT			= "MIDlet-Permissions-Opt"; //NON-NLS-1$
	
	// Report codes
	public static final int STATUS_SUCCESS						= 900;
	public static final int STATUS_INSUFFICIENT_MEMORY			= 901;
	public static final int STATUS_USER_CANCELLED 				= 902;
	public static final int STATUS_LOSS_OF_SERVICE 				= 903;
	public static final int STATUS_JAR_SIZE_MISMATCH			= 904;
	public static final int STATUS_ATTRIBUE_MISMATCH			= 905;
	public static final int STATUS_INVALID_DESCRIPTOR			= 906;
	public static final int STATUS_INVALID_JAR					= 907;
	public static final int STATUS_INCOMPATIBLE_PROFILE			= 908;
	public static final int STATUS_AUTHENTICATION_FAILURE		= 909;
	public static final int STATUS_AUTHORIZATION_FAILURE		= 910;
	public static final int STATUS_PUSH_FAILURE					= 911;
	public static final int STATUS_DELETE_NOTIFICATION			= 912;
}
