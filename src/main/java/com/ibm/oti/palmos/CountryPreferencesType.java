/*
 * Exposes a 68-byte native record of country and formatting preferences. Single-byte fields are
 * read and written through OSBase at fixed offsets, and the minutes-west value uses the unsigned
 * long accessors. The four text fields are returned as CharPtr wrappers placed inside the record.
 */
package com.ibm.oti.palmos;

/** 
	Palm OS structure
 *
 */
public class CountryPreferencesType extends MemPtr {
	/**
	 * Names ending in Length are byte sizes, not offsets. countryName fills bytes 2 to 21, so
	 * dateFormat starts at 22, and currencyName fills 28 to 47. Each currency symbol takes six
	 * bytes (48 to 53 and 54 to 59), and minutesWestOfGMT spans 62 to 65 before measurementSystem
	 * at 66 and filler3 at 67.
	 */
	public static final int sizeof = 68,
		      country             =0, filler1            =1, countryName         =2, countryNameLength   =20, dateFormat           =22, 
		      longDateFormat      =23, weekStartDay        =24, timeFormat          =25, numberFormat        =26, filler2             =27,
		      currencyName        =28, currencyNameLength  =20, currencySymbol      =48, currencySymbolLength=6,  uniqueCurrencySymbol=54, 
		      uniqueCurrencySymbolLength=6, currencyDecimalPlaces=60, daylightSavings     =61, minutesWestOfGMT    =62, 
		      measurementSystem   =66, filler3            =67;
	
	public static final CountryPreferencesType NULL = new CountryPreferencesType(0);

	public CountryPreferencesType() {this.alloc(sizeof);}
	public static CountryPreferencesType newArray(int nrElements){
		CountryPreferencesType obj = new CountryPreferencesType(0);
		obj.alloc(sizeof * nrElements);
		return obj;
	}
	public CountryPreferencesType(MemPtr base, int off) 	{super(base,off);}
	public CountryPreferencesType(int ptr) {super(ptr);}
	public CountryPreferencesType(MemPtr base) {super(base);}
	public CountryPreferencesType getElementAt(int i){
		CountryPreferencesType obj = new CountryPreferencesType(0);
		obj.baseOn(this, i * sizeof);
		return obj;
	}
	/**
	 * The accessors below use literal offsets equal to the constants above, so moving a field
	 * means changing both.
	 */
	public void setCountry(int value) {
		OSBase.setUChar(pointer + 0, value);
	}
	public int getCountry() {
		return (OSBase.getUChar(pointer + 0));
	}
	public void setFiller1(int value) {
		OSBase.setUChar(pointer + 1, value);
	}
	public int getFiller1() {
		return (OSBase.getUChar(pointer + 1));
	}
	/**
	 * The returned CharPtr is built from this record and offset 2 with no length attached, so only
	 * countryNameLength (20) bytes belong to the name.
	 */
	public CharPtr getCountryName() {
		CharPtr s = new CharPtr(this, 2); 
		return s;
	}
	public void setDateFormat(int value) {
		OSBase.setUChar(pointer + 22, value);
	}
	public int getDateFormat() {
		return (OSBase.getUChar(pointer + 22));
	}
	public void setLongDateFormat(int value) {
		OSBase.setUChar(pointer + 23, value);
	}
	public int getLongDateFormat() {
		return (OSBase.getUChar(pointer + 23));
	}
	/**
	 * Unlike its neighbours, this byte goes through setChar and getChar rather than the unsigned
	 * char accessors.
	 */
	public void setWeekStartDay(int value) {
		OSBase.setChar(pointer + 24, value);
	}
	public int getWeekStartDay() {
		return (OSBase.getChar(pointer + 24));
	}
	public void setTimeFormat(int value) {
		OSBase.setUChar(pointer + 25, value);
	}
	public int getTimeFormat() {
		return (OSBase.getUChar(pointer + 25));
	}
	public void setNumberFormat(int value) {
		OSBase.setUChar(pointer + 26, value);
	}
	public int getNumberFormat() {
		return (OSBase.getUChar(pointer + 26));
	}
	public void setFiller2(int value) {
		OSBase.setUChar(pointer + 27, value);
	}
	public int getFiller2() {
		return (OSBase.getUChar(pointer + 27));
	}
	public CharPtr getCurrencyName() {
		CharPtr s = new CharPtr(this, 28); 
		return s;
	}
	public CharPtr getCurrencySymbol() {
		CharPtr s = new CharPtr(this, 48); 
		return s;
	}
	public CharPtr getUniqueCurrencySymbol() {
		CharPtr s = new CharPtr(this, 54); 
		return s;
	}
	public void setCurrencyDecimalPlaces(int value) {
		OSBase.setUChar(pointer + 60, value);
	}
	public int getCurrencyDecimalPlaces() {
		return (OSBase.getUChar(pointer + 60));
	}
	public void setDaylightSavings(int value) {
		OSBase.setUChar(pointer + 61, value);
	}
	public int getDaylightSavings() {
		return (OSBase.getUChar(pointer + 61));
	}
	/**
	 * Written as a four-byte value at offset 62 and returned as a Java int.
	 */
	public void setMinutesWestOfGMT(int value) {
		OSBase.setULong(pointer + 62, value);
	}
	public int getMinutesWestOfGMT() {
		return (OSBase.getULong(pointer + 62));
	}
	public void setMeasurementSystem(int value) {
		OSBase.setUChar(pointer + 66, value);
	}
	public int getMeasurementSystem() {
		return (OSBase.getUChar(pointer + 66));
	}
	public void setFiller3(int value) {
		OSBase.setUChar(pointer + 67, value);
	}
	public int getFiller3() {
		return (OSBase.getUChar(pointer + 67));
	}

}
