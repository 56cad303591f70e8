package com.ibm.ive.midp.ams;

/**
 * Supports interpretation of dotted version strings
 * of the form "maj.minor.micro" [1.2.3] to allow
 * version comparison.
 */
              
class Version {

 /**
  * Every loop in this class runs over this count.
  */
 protected int numTokens = 0;
 private int[] tokens = null;

 /** only allow access by explicit creator */
 private Version() {
 }

 /**
  * Constructor
  * @param version string like "1.2.3"
  * @exception NumberFormatException if any portion of 
  * passed version is not numeric
  */
 public Version(String aVersionString) {
     // This must run before initialize so the array gets the right size. A subclass override of
     // getNumTokens runs before that subclass's own fields are set, so it must not rely on them.
     numTokens = getNumTokens();
	 initialize(aVersionString);
 }

 /**
  * Return Version as a string without leading zeros.
  */
 public String asCondensedString() {

	String aString = "";

	// A zero version condenses to "" rather than "0.0.0", and toString returns the same.
	if (!isZero()) {
		for (int i = 0; i < numTokens; i++) {
			aString += tokens[i];
			if ((i + 1) < numTokens) {
				aString += ".";
			}
		}
	}
	return aString;
 }

 /**
  * Return Version as a string with each field zero-padded to four digits
  * eg maj=1, minor=2, micro=0 -> "0001.0002.0000"
  */
 public String asExpandedString() {
	
	String aString = "";

	for (int i = 0; i < numTokens; i++) {
		// Fixed-width fields let a plain string compare order versions. 1.10.0 becomes
		// 0001.0010.0000, which sorts after 0001.0009.0000. This order holds only while each field
		// fits in four digits.
		aString += padLeft("" + tokens[i], '0', 4);
		if ((i + 1) < numTokens) {
			aString += ".";
		}
	}
	return aString;
 }

 public int[] asIntArray() {
     // This returns the internal array itself, so a caller that changes it changes this version.
     return tokens;
 }

 /**
  * Compare, return true if this.version is earlier than
  * passed version like this=1.2.3 and passed=2.0.0
  */
 public boolean earlierThan(Version aVersion) {

	if (asExpandedString().compareTo(aVersion.asExpandedString()) < 0) {
		return true;
	}
	return false;
 }

 /**
  * Compare, return true if this.version is earlier than
  * passed version like this=1.2.3 and passed=2.0.0
  */
 public boolean earlierThan(String aVersionString) {
	return earlierThan(new Version(aVersionString));
 }

 /**
  * Compare, return true if this.version is equal to or earlier
  * than passed version like this=1.2.3 and passed=1.2.3
  */
 public boolean equalOrEarlierThan(Version aVersion) {
	if (equals(aVersion)) {
		return true;
	}
	return earlierThan(aVersion);
 }

 /**
  * Compare, return true if this.version is equal to or earlier
  * than passed version like this=1.2.3 and passed=1.2.3
  */
 public boolean equalOrEarlierThan(String aVersionString) {
	return equalOrEarlierThan(new Version(aVersionString));
 }

 /**
  * Compare, return true if this.version is equal to or later
  * than passed version like this=1.2.3 and passed=1.2.3
  */
 public boolean equalOrLaterThan(Version aVersion) {
	if (equals(aVersion)) {
		return true;
	}
	return laterThan(aVersion);
 }

 /**
  * Compare, return true if this.version is equal to or later
  * than passed version like this=1.2.3 and passed=1.2.3
  */
 public boolean equalOrLaterThan(String aVersionString) {
	return equalOrLaterThan(new Version(aVersionString));
 }

 /**
  * Compare, return true if this.version equals passed version
  * like this=1.2.3 and passed=1.2.3
  */
 public boolean equals(Version aVersion) {
		
	// This overloads Object.equals(Object) rather than overriding it. Only this version's field
	// count is compared, so the other version must have at least that many fields.
	int[] aVersionTokens = aVersion.asIntArray();
		
	for (int i = 0; i < numTokens; i++) {
		if (tokens[i] != aVersionTokens[i]) {
			return false;
		}
	}
	return true;
 }

 /**
  * Compare, return true if this.version equals passed version
  * like this=1.2.3 and passed=1.2.3
  */
 public boolean equals(String aVersionString) {
	return equals(new Version(aVersionString));
 }

 /**
  * Get number of fields in represented by this version.
  * Defaults to 3 for major.minor.micro.
  */
 public int getNumTokens() {
	return 3;
 }

 private void initialize(String aVersionString) {

	// Fields start at zero, so missing parts read as 0: "1.2" becomes 1.2.0. A null or blank
	// string gives 0.0.0.
	tokens = new int[numTokens];
	
	for (int i = 0; i < numTokens; i++) {
		tokens[i] = 0;
	}
	
	if (aVersionString == null || aVersionString.trim().length() == 0)
		return;

	// trim is used only for the blank test. Surrounding spaces still reach parseInt, so " 1.2"
	// throws NumberFormatException.
	tokens = getTokens(aVersionString, numTokens);
 }

 /**
  * Return true if version is all major=0, minor=0, micro=0
  */
 public boolean isZero() {
	for (int i = 0; i < numTokens; i++) {
		if (tokens[i] != 0) {
			return false;
		}
	}
	return true;
 }

 /**
  * Compare, return true if this.version is later than
  * passed version like this=2.0.0 and passed=1.2.3
  */
 public boolean laterThan(Version aVersion) {

	if (asExpandedString().compareTo(aVersion.asExpandedString()) > 0) {
		return true;
	}
	return false;
 }

 /**
  * Compare, return true if this.version is later than
  * passed version like this=2.0.0 and passed=1.2.3
  */
 public boolean laterThan(String aVersionString) {
	return laterThan(new Version(aVersionString));
 }

 private String padLeft(String inStr, char el, int length) {

	String outStr = inStr;
	int pad = length - inStr.length();

	for (int i = 0; i < pad; i++) {
		outStr = el + outStr;
	}
	return outStr;
 }

 public String toString() {
 	return asCondensedString();
 }

 private int[] getTokens(String aStr, int tokenCount) {

	int[] ip = new int[tokenCount];
	int index = 0;
	String str;
	String delim = ".";

	int slen = aStr.length();

	// Build out tokens
	str = "";

	for (int i = 0; i < slen; i++) {
		char sChar = aStr.charAt(i);
		// if delimiter, quit this word and get the next
		if (sChar == delim.charAt(0)) {
			if (index < tokenCount) {
				ip[index] = Integer.parseInt(str); // save word
			}
			index++;
			str = "";
		} else {
			str += sChar;
		}
	}

	// Do last phrase (no delim follows)
	if (str.length() > 0 && index < tokenCount) {
		// A trailing dot leaves str empty, so the last field keeps its 0: "1.2." reads as 1.2.0.
		ip[index] = Integer.parseInt(str);
	}
	return ip;
 }
}
