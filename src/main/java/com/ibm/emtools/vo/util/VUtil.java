/*
 * Holds static helpers for compact UTC timestamps, XML escaping of four characters, MIME
 * encoded-word decoding, and splitting text on a delimiter or on line breaks. The date methods
 * share getIntegerString for fixed-width padding. The escaping pair shares replaceSpecialChars,
 * and parseInlineEncoding splits its input with tokenize.
 */
package com.ibm.emtools.vo.util;

import com.ibm.oti.util.BASE64Decoder;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

public class VUtil {

	/**
	 * Formats the date in GMT as YYYYMMDDTHHMMSSZ, with no separators; a null date means the
	 * current time.
	 */
	public final static String getISO8601Date(Date dt)
	{
		TimeZone tz=TimeZone.getTimeZone("GMT");
		
		Calendar cal=Calendar.getInstance(tz);
		if (dt!=null)
			cal.setTime(dt);
		
		StringBuffer sb=new StringBuffer();
		sb.append(getIntegerString(cal.get(Calendar.YEAR), 4));
        sb.append(getIntegerString(cal.get(Calendar.MONTH) + 1, 2));
        sb.append(getIntegerString(cal.get(Calendar.DATE), 2));
        sb.append('T');
        sb.append(getIntegerString(cal.get(Calendar.HOUR_OF_DAY), 2));
        sb.append(getIntegerString(cal.get(Calendar.MINUTE), 2));
        sb.append(getIntegerString(cal.get(Calendar.SECOND), 2));
        sb.append('Z');

        return sb.toString();
	}
	
	public final static String getISO8601Date()
	{
		return getISO8601Date(null);
	}

	
	/**
	 * Reads fixed positions and skips the 'T' at index 8. A 'Z' at index 15 selects GMT, and
	 * otherwise the default zone applies. Null or input shorter than 15 characters gives null, and
	 * non-digits make parseInt throw.
	 */
	public final static Date getDateFromISO8601String(String dtstr)
	{
		if (dtstr!=null)
		{
			if (dtstr.length()>=15)
			{
				TimeZone tz=TimeZone.getDefault();

				if (dtstr.length()!=15)
					if (dtstr.charAt(15)=='Z')
						tz=TimeZone.getTimeZone("GMT");
				
				Calendar cal=Calendar.getInstance(tz);
				cal.clear();
				cal.set(Calendar.YEAR, 	Integer.parseInt(dtstr.substring(0,4)) );
	            cal.set(Calendar.MONTH, 	Integer.parseInt(dtstr.substring(4,6)) - 1 );
	            cal.set(Calendar.DATE, 	Integer.parseInt(dtstr.substring(6,8)) );
	            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(dtstr.substring(9,11)) );
	            cal.set(Calendar.MINUTE, 	Integer.parseInt(dtstr.substring(11,13)) );
	            cal.set(Calendar.SECOND, 	Integer.parseInt(dtstr.substring(13,15)) );
				
	            return cal.getTime();
			}
		}
		
		return null;
	}
	
	/**
	 * Left-pads with zeros or keeps the last len digits, so (5,2) gives "05" and (12345,4) gives
	 * "2345".
	 */
	private static String getIntegerString(int val, int len)
	{
		String org=Integer.toString(val); 
		int n=org.length();
		
		if (n==len)
			return org;
		
		if (n>len)
			return org.substring(n-len);
		
		StringBuffer sb=new StringBuffer();
		
		for(int i=0; i<len-n; i++) sb.append('0');
		sb.append(org);
		
		return sb.toString();
	}
	
	protected final static String convertSpecialChars(String str)
	{
		String ret=str;
		
		// '&' is escaped first so the entities added by the later steps are not escaped again.
		ret=replaceSpecialChars("&", "&amp;", ret);
		ret=replaceSpecialChars("\"", "&quot;", ret);
		ret=replaceSpecialChars("<", "&lt;", ret);
		ret=replaceSpecialChars(">", "&gt;", ret);
		
		return ret;
	}

	public final static String restoreSpecialChars(String str)
	{
		String ret=str;
		
		ret=replaceSpecialChars("&amp;", "&", ret);
		ret=replaceSpecialChars("&quot;", "\"", ret);
		ret=replaceSpecialChars("&lt;", "<", ret);
		ret=replaceSpecialChars("&gt;", ">", ret);
		
		return ret;		
	}
	
	/**
	 * Replaces each occurrence from left to right; scanning resumes after the inserted text, so a
	 * target that contains src, like "&amp;", is not replaced again.
	 */
	private static String replaceSpecialChars(String src, String tgt, String str)
	{
		String org=str;
		
		String ret="";
		int pos=0;
		
		while( (pos=org.indexOf(src))>=0 )
		{
			ret+=org.substring(0,pos);
			ret+=tgt;
			
			if (pos<org.length()-1)
				org=org.substring(pos+src.length());
			else
				org="";
		}
		
		ret+=org;
		
		return ret;
	}
	
	protected String parseInlineEncoding(String str)
	{
		String ret=str;
		
		// Expects charset?encoding?text between "=?" and "?=". "B" is decoded as Base64 and "Q" by
		// QPDecoder's byte decoder, both case-sensitive. Any other encoding returns the raw text
		// undecoded. Too few parts or an unknown charset leaves the original string.
		if (str.startsWith("=?") && str.endsWith("?="))
		{
			try{
				Vector v=tokenize(str.substring(2,str.length()-2), "?");
				
				String chx=(String)v.elementAt(0);
				String enx=(String)v.elementAt(1);
				String attx=(String)v.elementAt(2);
				
				byte[] btx;
				
				if (enx.equals("B"))
					btx=BASE64Decoder.decode(attx.getBytes());
				else if (enx.equals("Q"))
					btx=QPDecoder.decode(attx.getBytes());
				else
					return attx;
				
				ret=new String(btx, chx);
				
			}
			catch(Throwable thx)
			{
			}
		}
		
		return ret;		
	}	
	
	/**
	 * Empty tokens between adjacent delimiters are kept, but a trailing empty one is dropped, so
	 * "a??b?" gives "a", "", "b".
	 */
	public final static Vector tokenize(String org, String delim)
	{
		Vector v=new Vector();
		
		String src=org;
		int pos=-1;
		
		try{
			while((pos=src.indexOf(delim))>=0)
			{
				v.addElement(src.substring(0,pos));
				src=src.substring(pos+delim.length());
			}
			
			if (src.length()>0)
				v.addElement(src);
				
			return v;
		}
		catch(Throwable th)
		{
		}
		
		return v;
	}
	
	/**
	 * Goes through string to find substrings separated
	 * by cr/lf.
	 */
	public final static Vector isolateLines(String src)
	{
		// CR and LF each end a line and empty lines are skipped, so "a\r\n\r\nb" gives "a" and
		// "b".
		Vector v=new Vector();
		int p=-1;
		
		StringBuffer sb=new StringBuffer();
		
		for(int i=0; i<src.length(); i++)
		{
			switch(src.charAt(i))
			{
				case 0x0D:
				case 0x0A:
					if (sb.length()>0)
					{
						v.addElement(sb.toString());
						sb=new StringBuffer();
					}
					break;
					
				default:
					sb.append(src.charAt(i));
					break;
			}
		}
		
		if (sb.length()>0)
			v.addElement(sb.toString());
		
		return v;
	}	
}
