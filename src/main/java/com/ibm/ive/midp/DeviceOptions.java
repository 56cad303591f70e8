/*
 * Keeps a shared table of device options, with one row per option holding its label, platform
 * mask, type code, default value and key, plus per-instance value arrays indexed like that table.
 * loadDefaultValuesFromConfigFile overwrites table defaults from a properties resource, and
 * createDeviceOptions then fills an instance from a hashtable, falling back to those defaults.
 * Defaults must be loaded before instances are created, because an instance copies the defaults
 * when it is built. loadDeviceFromCommandLineArgs builds the one shared instance from key:value
 * arguments, and getCommandLineArgs writes current values back in that form.
 */
package com.ibm.ive.midp;

import java.util.Hashtable;

public class DeviceOptions {

	// the resource containing the default option values
	private static final String DEFAULT_OPTIONS_RESOURCE = "DefaultOptions.properties";

	/*
	 fields of a single option
	 */
	private static final int FIELD_LABEL = 0;
	/**
	 * Column indexes into each gOptions row, so every row must keep the order label, platform,
	 * type, default, key.
	 */
	private static final int FIELD_PLATFORM = 1;
	private static final int FIELD_TYPE = 2;
	private static final int FIELD_DEFAULT_VALUE = 3;
	private static final int FIELD_KEY = 4;

	/*
	 Platform for an option
	 */
	public static final int PLATFORM_NONE = 0;
	/**
	 * Platforms are bit flags so one mask can hold several; PLATFORM_ALL is 1|2|4 = 7.
	 */
	public static final int PLATFORM_DESKTOP = 1;
	public static final int PLATFORM_SP = 2;
	public static final int PLATFORM_PPC = 4;
	public static final int PLATFORM_ALL =
		PLATFORM_DESKTOP | PLATFORM_SP | PLATFORM_PPC;

	/*
	 The types for the options
	 */
	public static final char TYPE_BOOLEAN = 'Z';
	/**
	 * Type codes select the parsing branch in convertStringToTypedValue.
	 */
	public static final char TYPE_INTEGER = 'I';
	public static final char TYPE_STRING = 'S';

	/*
	 How arguments are represented
	 The argument is represented as <ARG_KEY><ARG_ASSIGN_CHAR><ARG_VALUE>
	*/
	private static final char ARG_ASSIGN_CHAR = ':';
			

	private static final String ARGS_RESET_STRING = "";

	/*
	 In the config file, options are assigned the form:
	 <option> = <value> (e.g. useDB = true)
	 */
	private static final Object[][] gOptions =
		{ { MidpMsg.getString("DeviceOptions.gOptions_label.useDB"), new Integer(
			PLATFORM_ALL), new Character(TYPE_BOOLEAN), new Boolean(true), "useDB" }, // OPTION_DOUBLE_BUFFER_ON
		{
			MidpMsg.getString(
				"DeviceOptions.gOptions_label.keypadGameKeys"), new Integer(
				PLATFORM_SP), new Character(
				TYPE_BOOLEAN), 
				new Boolean(false), 
				"keypadGameKeys" }, // OPTION_USE_KEYPAD_GAME_ACTIONS
		{ 
			MidpMsg.getString("DeviceOptions.gOptions_label.screenWidth"), new Integer(
				PLATFORM_DESKTOP), new Character(
				TYPE_INTEGER), 
				 new Integer(196), 
				 "screenWidth" }, // OPTION_SCREEN_WIDTH
		{ MidpMsg.getString("DeviceOptions.gOptions_label.screenHeight"), new Integer(
			PLATFORM_DESKTOP), new Character(
			TYPE_INTEGER), new Integer(
			214), 
			"screenHeight" }, // OPTION_SCREEN_HEIGHT
		{ MidpMsg.getString("DeviceOptions.gOptions_label.fontMono"), new Integer(
			PLATFORM_ALL), new Character(
			TYPE_STRING), "Courier New",
		"fontMono" }, // OPTION_MONOSPACE_FONT_NAME
		{ MidpMsg.getString("DeviceOptions.gOptions_label.fontProp"), new Integer(
			PLATFORM_ALL), new Character(
			TYPE_STRING), "Verdana",
		"fontProp" }, // OPTION_PROPORTIONAL_FONT_NAME
		{ MidpMsg.getString("DeviceOptions.gOptions_label.fontSys"), new Integer(
			PLATFORM_ALL), new Character(
			TYPE_STRING), "Lucida Console",
		"fontSys" }, // OPTION_SYSTEM_FONT_NAME
		{ "Security Domain", new Integer(PLATFORM_NONE), new Character(TYPE_STRING),
			"untrusted",
			"domain" }, // OPTION_SECURITY_DOMAIN
			{ "ANY character cycle", new Integer(PLATFORM_NONE), new Character(TYPE_STRING),
			"",
			"chars_any" }, // OPTION_CHARS_ANY
			{ "EMAILADDR character cycle", new Integer(PLATFORM_NONE), new Character(TYPE_STRING),
				"@.1-",
				"chars_emailaddr" }, // OPTION_CHARS_EMAILADDR
			{ "NUMERIC character cycle", new Integer(PLATFORM_NONE), new Character(TYPE_STRING),
					"1-",
					"chars_numeric" }, // OPTION_CHARS_NUMERIC
			{ "PHONENUMBER character cycle", new Integer(PLATFORM_NONE), new Character(TYPE_STRING),
						"1-()",
						"chars_phonenumber" }, // OPTION_CHARS_PHONENUMBER
			{ "URL character cycle", new Integer(PLATFORM_NONE), new Character(TYPE_STRING),
							"./:-1\\~?#",
							"chars_url" }, // OPTION_CHARS_URL
			{ "DECIMAL character cycle", new Integer(PLATFORM_NONE), new Character(TYPE_STRING),
								"1-.",
								"chars_decimal" }, // OPTION_CHARS_DECIMAL
			{ "storage location", new Integer(PLATFORM_NONE), new Character(TYPE_STRING),
								"",
								"storageLocation" }, // OPTION_STORAGE_LOCATION
								
		};

	
	/**
	 * Each OPTION_ constant is a row index into gOptions and into every fOptionValues array, so it
	 * must match its row's position.
	 */
	public static final int OPTION_DOUBLE_BUFFER_ON = 0;
	public static final int OPTION_USE_KEYPAD_GAME_ACTIONS = 1;
	public static final int OPTION_SCREEN_WIDTH = 2;
	public static final int OPTION_SCREEN_HEIGHT = 3;
	public static final int OPTION_MONOSPACE_FONT_NAME = 4;
	public static final int OPTION_PROPORTIONAL_FONT_NAME = 5;
	public static final int OPTION_SYSTEM_FONT_NAME = 6;
	public static final int OPTION_SECURITY_DOMAIN = 7;
	public static final int OPTION_CHARS_ANY = 8;
	public static final int OPTION_CHARS_EMAILADDR = 9;
	public static final int OPTION_CHARS_NUMERIC = 10;
	public static final int OPTION_CHARS_PHONENUMBER = 11;
	public static final int OPTION_CHARS_URL = 12;
	public static final int OPTION_CHARS_DECIMAL = 13;
	public static final int OPTION_STORAGE_LOCATION = 14;
	
	/**
	 * Stays null until the first loadDeviceFromCommandLineArgs call.
	 */
	private static DeviceOptions gDeviceOptions;
	
	
	
	/**
	 * Holds a Boolean, Integer or String per option, as the option's type code gives.
	 */
	private Object[] fOptionValues;
	private String fCmdLineArgs = "";
	/**
	 * With PLATFORM_NONE, ignorePlatform returns true for every option until setPlatform is
	 * called.
	 */
	private int fCurrentPlatform = PLATFORM_NONE;

	private DeviceOptions(Object[] optionValues) {
		this.fOptionValues = optionValues;
	}

	public static void loadDefaultValuesFromConfigFile() {
		//pick up the values of the config file and override the defaults
		MidletProperties props = null;
		try {
			props =
				new MidletProperties(
					null,
					Class.forName(
						"com.ibm.ive.midp.DeviceOptions").getResourceAsStream(
						DEFAULT_OPTIONS_RESOURCE));
		} catch (ClassNotFoundException e) {
			Util.fatalError(
				MidpMsg.getString(
					"DeviceOptions.loadDefaultValuesFromConfigFile.fatalError"));
		}

		// props stays null only when the class lookup failed and fatalError returned.
		if (props == null) //ignore the resource
			return;
		// Only keys present in the resource change the default, and the change is written into the
		// shared table, so it affects every instance created afterwards.
		for (int i = 0; i < gOptions.length; i++) {
			String key = (String) gOptions[i][FIELD_KEY];
			String value = (String) props.get(key);
			if (value != null) { //override the default of this option
				char type = ((Character) gOptions[i][FIELD_TYPE]).charValue();
				gOptions[i][FIELD_DEFAULT_VALUE] =
					convertStringToTypedValue(value, type);
			}
		}
	}

	/**
	 * Create a device options object
	 * @param props a hashtable from key->string value.  This can be null, in which case the default value is taken.
	 * @return a DeviceOptions instance
	 */
	public static DeviceOptions createDeviceOptions(Hashtable props) {
		Object[] optionValues = new Object[gOptions.length];
		for (int optionIndex = 0; optionIndex < gOptions.length; optionIndex++) {
			String key = (String) gOptions[optionIndex][FIELD_KEY];
			Object value = null;
			if (props != null)
				value = props.get(key);
			if (value != null) { // found option
				// Any found value goes through its string form, so "240" becomes an Integer; a
				// malformed integer throws NumberFormatException out of this method.
				value = convertStringToTypedValue(value.toString(), getType(optionIndex));
				optionValues[optionIndex] = value;
			} else { // no option, use default
				optionValues[optionIndex] =
					getDefaultValue(optionIndex);
			}
		}
		return new DeviceOptions(optionValues);
	}

	public static void saveDefaultValues(Hashtable props) {
		if (props == null)
			return;
		for (int i = 0; i < gOptions.length; i++) {
			// Defaults are stored as typed objects, unlike saveValues, which stores strings.
			props.put(getKey(i), getDefaultValue(i));
		}
	}

	public void saveValues(Hashtable props) {
		if (props == null)
			return;
		for (int i = 0; i < gOptions.length; i++) {
			// Values are stored as their string form, so Integer 196 becomes "196".
			props.put(getKey(i), getValue(i).toString());
		}
	}

	public void setPlatform(int platform) {
		this.fCurrentPlatform = platform;
	}

	/**
	 * Falls back to the table size when there is no value array.
	 */
	public int size() {
		if (fOptionValues == null)
			return gOptions.length;
		else
			return fOptionValues.length;
	}

	public boolean ignorePlatform(int optionIndex) {
		checkOptionIndex(optionIndex);
		int optionPlatform =
			((Integer) gOptions[optionIndex][FIELD_PLATFORM]).intValue();
		// keypadGameKeys has mask PLATFORM_SP (2); on PLATFORM_PPC (4), 2 & 4 is 0, so it is
		// ignored. PLATFORM_NONE rows are ignored on every platform.
		if ((optionPlatform & fCurrentPlatform) == 0)
			return true;
		else
			return false;
	}

	public String getLabel(int optionIndex) {
		checkOptionIndex(optionIndex);
		return (String) gOptions[optionIndex][FIELD_LABEL];
	}

	public static String getKey(int optionIndex) {
		checkOptionIndex(optionIndex);
		return (String) gOptions[optionIndex][FIELD_KEY];
	}

	public static char getType(int optionIndex) {
		checkOptionIndex(optionIndex);
		return ((Character) gOptions[optionIndex][FIELD_TYPE]).charValue();
	}

	public Object getValue(int optionIndex) {
		checkOptionIndex(optionIndex);
		return fOptionValues[optionIndex];
	}

	public void setValue(int optionIndex, Object value) {
		checkOptionIndex(optionIndex);
		fOptionValues[optionIndex] = value;
	}

	public static Object getDefaultValue(int optionIndex) {
		checkOptionIndex(optionIndex);
		return gOptions[optionIndex][FIELD_DEFAULT_VALUE];
	}

	private static void checkOptionIndex(int optionIndex) {
		// Valid indexes run from 0 to gOptions.length - 1, which is 0 to 14 here.
		if (optionIndex >= 0 && optionIndex < gOptions.length)
			return;
		throw new IllegalArgumentException(
			MidpMsg.getString("DeviceOptions.checkOptionIndex.iae1")
				+ optionIndex
				+ MidpMsg.getString("DeviceOptions.checkOptionIndex.iae2"));
	}

	public String getCommandLineArgs() {
		// Rebuilt from scratch on each call, so earlier results do not pile up.
		this.fCmdLineArgs = "";
		for (int i = 0; i < gOptions.length; i++) {
			String key = (String) gOptions[i][FIELD_KEY];
			String value = getValue(i).toString();
			String arg = key + ARG_ASSIGN_CHAR + value;
			// An argument that holds a space is quoted whole, so the default mono font yields
			// "fontMono:Courier New". Every argument, the last included, is followed by a space.
			if (arg.indexOf(" ") != -1)
				arg =  "\"" + arg + "\"";
			
			fCmdLineArgs = fCmdLineArgs + arg;
			fCmdLineArgs = fCmdLineArgs + " ";
		}
		return this.fCmdLineArgs;
	}

	/**
	 * Returns the matching option index and puts the typed value in optionValue[0], or -1 when
	 * there is no colon (indexOf gives -1 and substring throws), no key matches, the value is
	 * empty or the integer is malformed. Splitting at the first colon keeps later colons in the
	 * value, so "domain:a:b" gives "a:b".
	 */
	private static int parseArg(String arg, Object[] optionValue) {
		Util.bodyUnimplemented();
		int pos = arg.indexOf(ARG_ASSIGN_CHAR);
		String name = "";
		try {
			name = arg.substring(0, pos);
		} catch (StringIndexOutOfBoundsException e1) {
			return -1;
		}

		for (int i = 0; i < gOptions.length; i++) {
			if (name.equals(gOptions[i][FIELD_KEY])) {
				String valueString = arg.substring(pos + 1);
				// An empty value leaves this row, and since keys are distinct the loop ends with
				// -1.
				if (valueString == null || valueString.equals(""))
					continue;

				char type =
					((Character) gOptions[i][FIELD_TYPE])
						.charValue();

				Object value = null;
				try {
					value =
						convertStringToTypedValue(valueString, type);
				} catch (NumberFormatException e) {
					return -1;
				}
				// A boolean other than exactly "true" or "false" converts to null and is not
				// accepted.
				if (value != null) {
					optionValue[0] = value;
					return i;
				}
			}
		}
		return -1;
	}
	/**
	 * Booleans accept only lowercase "true" or "false" and return null otherwise. Integers use
	 * parseInt and may throw NumberFormatException. Strings lose one pair of enclosing double
	 * quotes. An unknown type code returns null.
	 */
	private static Object convertStringToTypedValue(String valueString, char type) {
			switch (type) {
					case TYPE_BOOLEAN :
						Boolean value = null;
						if (valueString.equals("true")) {
							value = new Boolean(true);
						} else if (
							valueString.equals("false")) {
							value = new Boolean(false);
						}
						return value;

					case TYPE_INTEGER :
						Integer ivalue = null;
						ivalue =
							new Integer(
								Integer.parseInt(valueString));
						return ivalue;

					case TYPE_STRING :
						//handle values with explicit quotes
						int length = valueString.length();
						// A lone quote character matches both tests, but substring(1, 0) throws,
						// so the catch lets it come back unchanged.
						if (length > 0
							&& valueString.charAt(0) == '"'
								&& valueString.charAt(
									valueString.length() - 1)
								== '"')
							try {
								return valueString.substring(1,length - 1);
							} catch (StringIndexOutOfBoundsException e) {
							}
						return valueString;
				}
		return null;
	}

	public static void loadDeviceFromCommandLineArgs(String[] args, int firstJavaOptionIndex) {
		// Only the first call takes effect; later calls keep the existing options.
		if(gDeviceOptions != null)
			return;
		// Starts from defaults, so options missing from the arguments keep their default values.
		DeviceOptions opts =
			DeviceOptions.createDeviceOptions(null);
		Object[] value = new Object[1];

		//put the device specific parameters in the options object
		for (int i = firstJavaOptionIndex; i < args.length; i++) {
			String argument = (String)args[i];
			// Cleared for each argument because parseArg writes it only on success.
			value[0] = null;
			int option = parseArg(argument, value);
			if (option == -1)
				continue;
				
			// A later argument for the same key overrides an earlier one.
			opts.setValue(option, value[0]);
		}
		// Published only after every argument has been parsed.
		gDeviceOptions = opts;
	}
	/**
	 * Returns null before loadDeviceFromCommandLineArgs has run.
	 */
	public static DeviceOptions getDeviceOptions() {
		return gDeviceOptions;
	}

}
