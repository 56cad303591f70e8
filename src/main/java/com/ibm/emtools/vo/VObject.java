package com.ibm.emtools.vo;

import java.util.Vector;

/**
 * Root of the object tree: every component, property, parameter and recurrence rule has a type
 * name, such as "VCARD" or "VPROPERTY".
 */
public class VObject
{
	protected String vtype;

	protected VObject(String type)
	{
		vtype = type;
	}

	public String getVType()
	{
		return vtype;
	}

	/**
	 * Splits at ';', keeping empty fields and trimming each one; "\;" stands for a literal ';'.
	 * E.g. "TEL;HOME;VOICE" gives {"TEL","HOME","VOICE"}. A null string gives null.
	 */
	String[] toCompoundData(String s)
	{
		if (s == null)
			return null;
		Vector v = new Vector();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (c == VDefinition.TOKEN_BACKSLASH && i + 1 < s.length()
				&& s.charAt(i + 1) == VDefinition.TOKEN_SEMICOLON)
			{
				sb.append(VDefinition.TOKEN_SEMICOLON);
				i++;
			}
			else if (c == VDefinition.TOKEN_SEMICOLON)
			{
				v.addElement(sb.toString().trim());
				sb.setLength(0);
			}
			else
				sb.append(c);
		}
		v.addElement(sb.toString().trim());
		String[] result = new String[v.size()];
		v.copyInto(result);
		return result;
	}
}
