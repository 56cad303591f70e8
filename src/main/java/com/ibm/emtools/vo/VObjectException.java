/*
 * Base checked exception of this package; its constructor is protected, so only subclasses and
 * package code create it.
 */
package com.ibm.emtools.vo;

public class VObjectException extends Exception
{
	protected VObjectException(String s)
	{
		super(s);
	}
}
