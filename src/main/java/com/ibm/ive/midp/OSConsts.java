package com.ibm.ive.midp;

/**
 * @note	Shared constants for native and Java code
 */
public interface OSConsts
{
	/**
	 * @note General Booleans
	 */
	public static final int cfalse 											= 0;
	/**
	 * Native code reads these as plain integers, so a value changed here must also be changed on
	 * the native side.
	 */
	public static final int ctrue 											= 1;
	
	/**
	 * @note	Character Code Point Constants based on ASCII
	 */
	public static final int chrNull 										= 0;
	public static final int chrBackspace 									= 8;
	/**
	 * This shares 11 with chrVerticalTabulation and vchrPageDown shares 12 with chrFormFeed, so
	 * neither pair can both be case labels in one switch.
	 */
	public static final int vchrPageUp 										= 11;
	public static final int vchrPageDown 									= 12;
	public static final int chrHorizontalTabulation 	 					= 9;
	public static final int chrLineFeed 									= 10;
	public static final int chrVerticalTabulation							= 11;
	public static final int chrFormFeed										= 12;
	public static final int chrFileSeparator								= 28;
	public static final int chrGroupSeparator								= 29;
	public static final int chrRecordSeparator								= 30;
	public static final int chrUnitSeparator								= 31;
	public static final int chrSpace 										= 32;
	public static final int chrExclamationMark 								= 33;
	public static final int chrQuotationMark 								= 34;
	public static final int chrNumberSign 									= 35;
	public static final int chrDollarSign 									= 36;
	public static final int chrPercentSign 									= 37;
	public static final int chrAmpersand 									= 38;
	public static final int chrApostrophe				 					= 39;
	public static final int chrLeftParenthesis 								= 40;	
	public static final int chrRightParenthesis 							= 41;	
	public static final int chrAsterisk 									= 42;
	public static final int chrPlusSign 									= 43;
	public static final int chrComma 										= 44;
	public static final int chrHyphenMinus 									= 45;
	public static final int chrFullStop				 						= 46;
	public static final int chrSolidus					 					= 47;
	public static final int chrDigitZero 									= 48;
	/**
	 * Digits and letters are contiguous, so range tests work, e.g. '7' is 55, between 48 and 57.
	 */
	public static final int chrDigitNine 									= 57;
	public static final int chrColon										= 58;
	public static final int chrQuestionMark 								= 63;
	public static final int chrCommercialAt 								= 64;
	public static final int chrCapital_A 									= 65;
	public static final int chrCapital_Z 									= 90;
	public static final int chrLowLine 										= 95;
	public static final int chrSmall_A 										= 97;
	public static final int chrSmall_Z 										= 122;
	public static final int chrTilde 										= 126;
	public static final int chrDelete 										= 127;
	/**
	 * The arrows share 28 and 29 with the file and group separators; the same code means both.
	 */
	public static final int chrLeftArrow									= 28;
	public static final int chrRightArrow									= 29;
	
	
	/**
	 * @note	Virtual Character Code Points based at 0x0100
	 */
	public static final int vchrMenu 										= 261;
	public static final int vchrCommand 									= 262;
	public static final int vchrLaunch 										= 264;
	public static final int vchrKeyboard 									= 265;
	public static final int vchrFind 										= 266;
	public static final int vchrCalc 										= 267;
	public static final int vchrKeyboardAlpha 								= 272;
	public static final int vchrKeyboardNumeric								= 273;
	
	/**
	 * The hard keys sit at 0x204 to 0x207, outside the 0x0100 block.
	 */
	public static final int vchrHard1 										= 516;
	public static final int vchrHard2 										= 517;
	public static final int vchrHard3 										= 518;
	public static final int vchrHard4 										= 519;
	
	
	/**
	 * @define		fntTabChrWidth
	 * @note		the width of a tab character
	 */
	public static final int fntTabChrWidth							 		= 20;
	
	/**
	 * @define		commandKeyMask
	 * @note		key mask for keyDownEvent. 4th bit
	 */
	public static final int commandKeyMask									= 8;
	
	/**
	 * @define		autoRepeatKeyMask
	 * @note		key mask for keyDownEvent. 7th bit
	 */
	public static final int autoRepeatKeyMask								= 0x40;
	
	/**
	 * @define		MenuSeparatorChar
	 * @note		menu item separtor characters
	 */
	public static final char MenuSeparatorChar								= '-';
	
	/**
	 * @define:	symbol7ScrollUp, symbol7ScrollDown, symbol7ScrollUpDisabled, symbol7ScrollDownDisabled
	 * @note		Symbols drawn with Symbol7Font
	 */
	public static final int symbol7ScrollUp									= 1;		// 0x01
	/**
	 * These glyph codes overlap the checkbox symbols, e.g. 1 is both scroll up and checkbox on, so
	 * the font chosen decides the meaning.
	 */
	public static final int symbol7ScrollDown								= 2;		// 0x02
	public static final int symbol7ScrollUpDisabled							= 3;		// 0x03
	public static final int symbol7ScrollDownDisabled						= 4;		// 0x04
	
	/**
	 * @define:	symbolCheckboxOff and symbolCheckboxOn are drawn with the symbolFont11 font
	 * @note		Symbol used to render checkbox states
	 */
	public static final int symbolCheckboxOff								= 0;		// 0x00
	public static final int symbolCheckboxOn								= 1;		// 0x01
	
	
	/**
	 * @module	Font
	 * @note	Font Types and Identifiers
	 */
	public static final int stdFont											= 0;
	public static final int boldFont										= 1;
	public static final int largeFont										= 2;
	/**
	 * Font identifiers skip 3 and 6, so they cannot be treated as a dense range.
	 */
	public static final int symbol11Font									= 4;
	public static final int symbol7Font										= 5;
	public static final int largeBoldFont									= 7;
	
	/**
	 * @module	Alert
	 * @note	Alert Types and Identifiers
	 */
	public static final int sndInfo											= 1;
	public static final int sndWarning										= 2;
	public static final int sndError										= 3;
	/**
	 * Alert sound numbers skip 4.
	 */
	public static final int sndAlarm										= 5;
	public static final int sndConfirmation									= 6;
	
	/**
	 * @module	Event
	 * @note	Event Types and Identifiers
	 */
	public static final int nilEvent										= 0;			// 0x00
	public static final int penDownEvent									= 1;			// 0x01
	public static final int penUpEvent										= 2;			// 0x02
	public static final int penMoveEvent									= 3;			// 0x03
	public static final int keyDownEvent									= 4;			// 0x04
	public static final int winEnterEvent									= 5;			// 0x05
	public static final int winExitEvent									= 6;			// 0x06
	public static final int menuEvent										= 21;			// 0x15

	public static final int appStopEvent									= 22;			// 0x16
	
	/**
	 * Menu open and close lie far above the low event numbers, in the 0x08xx range.
	 */
	public static final int menuOpenEvent 									= 0x0801;		// 0x0801
	public static final int menuCloseEvent 									= 0x0802;		// 0x0802
	
	/*
	 * First User Identifier, 24576 (0x6000)
	 */
	public static final int firstUserEvent 									= 0x6000;
	
	/**
	 * @module	InputMode
	 * @note	Input Mode Constants
	 */
	public static final int kbdAlpha										= 0;
	public static final int kbdNumbersAndPunc								= 1;
	/**
	 * 0xff lies outside the 0 and 1 modes, so it cannot be mistaken for either.
	 */
	public static final int kbdDefault										= 0xff;
	
	/**
	 * The rocker codes are 306 to 310, inside the 0x0100 virtual block.
	 */
	public static final int vchrRockerUp								= 0x132;
	public static final int vchrRockerDown								= 0x133;
	public static final int vchrRockerLeft								= 0x134;
	public static final int vchrRockerRight								= 0x135;
	public static final int vchrRockerCenter							= 0x136;
}
