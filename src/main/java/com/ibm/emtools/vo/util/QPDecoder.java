/*
 * Decodes quoted-printable text, where =XX stands for the byte with hex value XX. The string path
 * first rewrites soft line breaks and some fixed sequences. It then turns each run of =XX escapes
 * into bytes through convert and getValue, and decodes each run as a whole in the given or
 * platform charset. The byte path decodes one escape at a time, and errors are swallowed rather
 * than thrown.
 */
package com.ibm.emtools.vo.util;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class QPDecoder 
{
	/**
	 * Decodes a Quoted-Printable encoded byte array.
	 * @param byte[] src the original byte array.
	 * @return byte[] The decoded array.
	 */
	protected static byte[] decode(byte[] src)
	{
		// Any Throwable, such as one from a null array, is swallowed and the input array is
		// returned unchanged.
		try{
			ByteArrayOutputStream dest=new ByteArrayOutputStream();
			
			for (int i_src=0; i_src<src.length;i_src++)
			{
				int ch = (int) src[i_src];

				// An escape is decoded only when two bytes follow the '=', so a trailing "=" or
				// "=X" is copied as is; '=', '4', '1' becomes the byte 0x41.
				if (ch == 61 && i_src+2<src.length) // '=' sign.
				{
					ch = getValue((char)src[i_src+1])*16+ getValue((char)src[i_src+2]);

					i_src += 2;
				}
				
				dest.write(ch);
			}
			
			byte[] ret=dest.toByteArray();
			dest.close();
			return ret;
		}
		catch(Throwable thx)
		{
		}
		
		return src;
	}
	
	public static String decode(String str)
	{
		return decode(str, null);
	}
	
	/**
	 * A null charset means the decoded bytes are read with the platform default.
	 */
	protected static String decode(String str, String charset)
	{
		//fix some special exceptional cases first:
		// soft line breaks are removed, =C2=A0 becomes a carriage return.
		int pos=0;
		// Drops the encoded "=0D=0A=" and keeps the literal CRLF after it, so "=0D=0A=\r\n"
		// becomes "\r\n".
		while( (pos=str.indexOf("=0D=0A=\r\n"))>=0 )
		{
			String s="";
			
			if (pos>0)s+=str.substring(0,pos);
			
			s+=str.substring(pos+"=0D=0A=".length());
			str=s;
		}

		while( (pos=str.indexOf("=\r\n"))>=0 )
		{
			String s="";
			
			if (pos>0)s+=str.substring(0,pos);
			
			s+=str.substring(pos+3);
			str=s;
		}
		
		// Each "=C2=A0" becomes a single CR before hex decoding, so it never reaches the charset
		// conversion.
		while( (pos=str.indexOf("=C2=A0")) >= 0 )
		{
			String s="";
			
			if (pos>0)s+=str.substring(0,pos);
			s+="\r";
			if (pos+6<str.length()) 
				s+=str.substring(pos+6);
			
			str=s;
		}
		
		String retstr="";
		
		byte[] bytes=str.getBytes();
		for( int i=0; i<bytes.length; i++ )
		{
			try{
				StringBuffer sb=new StringBuffer();
				if (bytes[i]=='=') // '=' sign.
				{
					// Gathers consecutive =XX escapes so that multi-byte characters decode
					// together, as "=C3=A9" gives one character in UTF-8; the run ends at a
					// non-'=' byte or when fewer than three bytes remain.
					while( i+2<bytes.length && bytes[i]=='=' )
					{
						sb=sb.append((char)bytes[i++]); //'='
						sb=sb.append((char)bytes[i++]); //first code of =XX 
						sb=sb.append((char)bytes[i++]); //second code of =XX
					}
						
					if (sb.length()>0)
					{
						byte[] cv=convert(sb.toString());
						
						String ss=new String(cv);
						
						try{
							if (charset != null)
								ss=new String(cv, charset);
							else
								ss=new String(cv);
						}
						catch(UnsupportedEncodingException uee)
						{
							System.out.println(uee);
						}
						
						retstr+=ss;						
					}
				}
				
				// i now points past the run and that byte is copied here; the loop's i++ then
				// moves beyond it.
				if (i<bytes.length)
					retstr+=(char)bytes[i];
			}
			catch(Throwable thx)
			{
			}
		}

		return retstr;
	}	

	/**
	 * Drops '=', space, ';' and ',' and reads the remaining hex digits in pairs, so "=41=42" gives
	 * 0x41, 0x42; an odd count is padded with '0', so "abc" gives 0xab, 0xc0.
	 */
	private static byte[] convert(String str)
	{
		StringBuffer sorg=new StringBuffer(str); //the encoded string.
		StringBuffer stgt=new StringBuffer();	 //the string to be decoded.
		
		int i;
		
		//first we remove the escape characters from the string:
		for(i=0; i<sorg.length(); i++)
		{
			char ch=sorg.charAt(i);
			
			if (ch=='=' || ch==' '|| ch==';' || ch==',') continue;
			else stgt.append(ch);
		}
		
		//pad to an even length.
		String s=stgt.toString();
		int len=(s.length()+1)/2;
		
		if (s.length()<(len*2))
			s=s+"0";
		
		s=s.toLowerCase();
	
		byte[] ret=new byte[len];
		int cnt=0;
		for(i=0; i<len; i++)
		{
			char c1=s.charAt(cnt++);
			char c2=s.charAt(cnt++);
			
			int r=((getValue(c1)*16+getValue(c2))&0xFF);
			
			ret[i]=(byte)r;
		}
		
		return ret;
	}
	
	/**
	 * Digits give 0-9 and letters of either case count from 'a' as 10, so 'F' gives 15.
	 */
	private static int getValue(char ch)
	{
		if (Character.isDigit(ch))
			return ((int)ch)-('0');
		ch=Character.toLowerCase(ch);
		return ((int)ch)-'a'+10;
	}

	/**
	 * Text longer than 76 characters becomes pieces of up to 76, each preceded by CRLF, so 100
	 * characters give CRLF+76 then CRLF+24.
	 */
	private static String formatLength(String org)
	{
		if (org.length()<=76)
			return org;
		
		String ret="";
		
		char nl=(char) 0x0A;
		char cr=(char) 0x0d;
		
		for(int i=0; i<org.length(); i+=76)
		{
			if (i+76>=org.length())
				ret+=""+cr+nl+org.substring(i);
			else
				ret+=""+cr+nl+org.substring(i,i+76);
		}

		return ret;
	}	
}
