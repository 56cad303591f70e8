package com.ibm.ive.midp.ams;

/**
 * A set of methods that provide conversions for various data types to 
 * different types (ASCII to Unicode, Binary to ASCII text, and numeric to
 * different radices).
 */
public class Conversion {
	
	
	/**
	 * Converts a string of hex nibbles to a byte array.  Each pair of  
	 * characters in the string is assumed to be a hex number from 00 to FF (0
	 * to 255), and becomes one byte of the array.
	 * @param hex  string of hex nibbles
	 * @return array of one byte nibbles corresponding to the hex values
	 */
	public static byte[] byteArrayFromHexString(String hex) {
		int i;
		int len;
		byte[] b;
		
		len = hex.length();
		b = new byte[len / 2];
		// The length of hex must be even, or the last charAt(i + 1) throws. For example, "4180"
		// gives {0x41, (byte)0x80}.
		for (i = 0; i < len; i += 2) {
			b[i / 2] = (byte) Integer.parseInt((hex.charAt(i) + ""
						+ hex.charAt(i + 1)), 16);
		}
		return b;
	}

	/** 
	 * Converts the bytes to an integer.
	 * This method assumes that the first byte is the least significant
	 * byte.
	 * @param  bytes  the byte array being read
	 * @param  start  the starting index into the bytes array
	 * @param  length the number of bytes to be read (1 to 4)
	 */
	public static int bytesToInt(byte[] bytes, int start,
			int length) {
		
		long val;
		
		// Least significant byte first: {0x34, 0x12} with length 2 gives 0x1234 = 4660. Any length
		// other than 1 to 3 reads four bytes. A top byte of 0x80 or more makes the result
		// negative.
		val = (bytes[start] & 0xFF);
		if (length == 1) {
			return (int)val;
		}
		val = val + (bytes[start + 1] & 0xFF) * 256;
		if (length == 2) {
			return (int)val;
		}
		val = val + (bytes[start + 2] & 0xFF) * 256 * 256;
		if (length == 3) {
			return (int)val;
		}
		val = (val + (bytes[start + 3] & 0xFF) * 256 * 256 * 256);
		
		return (int)val;
	}

	/**
	 * Converts an integer to bytes.
	 * First byte is the least significant,
	 * upper order bytes are truncated.
	 * @param  value	the value to be converted
	 * @param  result	the array to hold the byte result
	 * @param  start	the index into the result array
	 * @param  length	the number of bytes of value to return (1 to 4)
	 */
	public static void intToBytes(int value,
			byte[] result, int start, int length) {
									 
		int remainder;
		int quotient;
		
		// Least significant byte first: 0x1234 with length 2 writes {0x34, 0x12}. Any length other
		// than 1 to 3 writes four bytes.
		result[start] = (byte)value;
		if (length == 1) {
			return;
		}
		
		quotient = value >> 8;
		remainder = value % 256;
		result[start] = (byte)remainder;
		result[start + 1] = (byte)quotient;
		if (length == 2) {
			return;
		}
		
		quotient = quotient >> 8;
		remainder = quotient % 256;
		result[start + 2] = (byte)remainder;
		if (length == 3) {
			return;
		}
		
		quotient = quotient >> 8;
		result[start + 3] = (byte)quotient;
		
		return;
	}
	
	/**
	 * Converts a string of hex nibbles to a string. Take each pair of nibbles
	 * and returns a UNICODE character.
	 * @param  hex  string of hex nibbles
	 * @return string of UNICODE characters
	 */
	public static String stringFromHexString(String hex) {
		int i;
		int len;
		char c;
		String s = "";
		
		len = hex.length();
		// The length of hex must be even. Each pair becomes one char in the range 0 to 255.
		for (i = 0; i < len; i += 2) {
			c = (char) (Integer.parseInt((hex.charAt(i) + ""
						+ hex.charAt(i + 1)), 16) & 0xFF);
			s += c;
		}
		return s;
	}

	/**
	 * Converts a byte to a string.
	 * @param  in   the byte to be converted
	 * @return string of in's hex nibbles
	 */
	public static String toHex(byte in) {
		String s;
		String hexDigits;
		int nibble;
		int next;
		
		hexDigits = "0123456789ABCDEF";
		next = in;
		// Adding 256 maps a negative byte into 0 to 255 so both indexes stay inside hexDigits. For
		// example, (byte)0xAB = -85 becomes 171, giving "AB".
		if (next < 0)
			next += 256;
		nibble = next / 16;
		next = next % 16;
		s = hexDigits.substring(nibble, nibble + 1);
		s += hexDigits.substring(next, next + 1);

		return s;
	}

	/**
	 * Converts a unicode character to a string.
	 * @see	#toHex(byte)
	 * @param	in	the character to be converted
	 * @return	string of in's hex nibbles
	 */
	public static String toHex(char in) {
		return toHex((byte)in);
	}


    /**
     * Converts an integer to a string.
     * @return	string containing the hex nibbles of int
     */
    public static String toHex(int in) {
        String zeros = "00000000"; //$NON-NLS-1$
        // toHexString treats negatives as unsigned, so the result always has 8 digits: 255 gives
        // "000000FF" and -1 gives "FFFFFFFF".
        String val = Integer.toHexString(in).toUpperCase();
        
        int len = val.length();
        if (len < 8)
            val = zeros.substring(0, 8- len) + val;
        return val;
    }

	/** Converts a byte array to a string of hex values */
	public static String toHexString(byte[] bytes) {
		int i;
		int len;
		String s = "";
		
		i = 0;
		len = bytes.length;
		if (len == 0)
			return s;
		
		for (i = 0; i < len; i++) {
			s = s + toHex(bytes[i]);
		}

		return s;
	}

	/** Converts a byte array to a string of hex values */
	public static String toHexString(byte[] bytes,
			int start, int len) {
		
		int i;
		int index;
		String s = "";
								 
		i = 0;
		index = start;
		if (len == 0)
			return s;
		
		// start + len must not exceed the array length. A negative len returns an empty string.
		for (i = 0; i < len; i++) {
			s = s + toHex(bytes[index]);
			index++;
		}

		return s;
	}

   /** Converts an int array to a string of hex values */
    public static String toHexString(int[] value) {
        int i;
        int len;
        String s = ""; //$NON-NLS-1$
        
        i = 0;
        len = value.length;
        if (len == 0)
            return s;
        
        for (i = 0; i < len; i++) {
            s = s + toHex(value[i]);
        }

        return s;
    }

    /** Converts an int array to a string of hex values */
    public static String toHexString(int[] value,
            int start, int len) {
        
        int i;
        int index;
        String s = ""; //$NON-NLS-1$
                                 
        i = 0;
        index = start;
        if (len == 0)
            return s;
        
        for (i = 0; i < len; i++) {
            s = s + toHex(value[index]);
            index++;
        }

        return s;
    }

	/** Converts a UNICODE character string to a string of hex values */
	public static String toHexString(String string) {
		// Uses the default charset, so a non-ASCII char may yield more than two hex digits.
		return toHexString(string.getBytes());
	}
	
	/**
	 * Converts a ASCII byte array to its UNICODE representation.
	 * @param  bytes ASCII byte array to be converted
	 * @return converted UNICODE string
	 */
	public static String toString(byte[] bytes)  {
		return new String(bytes);
	}

	/**
	 * Converts a ASCII byte array to its UNICODE representation.
	 * @param  bytes ASCII byte array to be converted
	 * @param  start byte number to start the conversion
	 * @param  len number of bytes to be converted
	 * @return converted UNICODE string
	 */
	public static String toString(byte[] bytes, int start, int len) {
		return new String(bytes, start, len);
	}
}
