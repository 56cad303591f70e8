package com.ibm.emtools.vo;

/**
 * Validates property and component names and fills a component from text.
 */
public interface VParser
{
	boolean isValidProperty(String name);
	boolean isValidComponent(String name);
	void parse(String data) throws VObjectException;
}
