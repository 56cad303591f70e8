/*
 * Encodes a string as quoted-printable text with the given or platform charset, writing letters
 * and digits literally and every other byte as '=' plus two upper-case hex digits.
 */
package com.ibm.emtools.vo.util;

public class QPEncoder 
{

	public static String encode(String src)
	{
		return encode(src, null);
	}
	
	protected static String encode(String src, String charset)
	{
		try{
			byte[] bytes=null;
			
			if (charset==null) 
				bytes=src.getBytes();
			else
				bytes=src.getBytes(charset);
			
			StringBuffer sb=new StringBuffer();
			for(int i=0; i<bytes.length; i++)
			{
				if (isAscii(bytes[i]))
					sb.append((char)bytes[i]);
				else
				{
					sb.append("=" + toHexString(bytes[i]));
				}
			}
			
			return sb.toString();
		}
		catch(Throwable th)
		{
			// An unknown charset, a null string or any other failure is printed and yields null.
			th.printStackTrace();
			return null;
		}
	}

	/**
	 * Scans the byte to see if it falls between the ascii symbols for 
	 * numbers or alphabets.
	 */
	private static boolean isAscii(byte by)
	{
		// Bytes 0x80 and above are negative in Java, so they fail this first test and get escaped.
		if (by<48)
			return false;
		
		if (by<=57)
			return true;
		
		if (by<65)
			return false;
			
		if (by<=90)
			return true;

		if (by<97)
			return false;
		
		if (by<=122)
			return true;
		
		return false;
	}
	
	private static String toHexString(byte by)
	{
		// Masking with 0xff turns byte -23 into 233, written "E9".
		String hex=Integer.toHexString(by&0xff);
		if (hex.length()==1)
		  hex="0"+hex;
		
		return hex.toUpperCase();
	}
}
