/*
 * Extends Parser with setup from a whole DataSource and access to the buffer streams it yields.
 */
package com.ibm.microedition.media.parser.composite;

import com.ibm.microedition.media.input.BufferStream;
import com.ibm.microedition.media.parser.Parser;

import javax.microedition.media.protocol.DataSource;

public interface CompositeBitstreamParser extends Parser
{
	public void init(DataSource dataSource);
	
	public BufferStream[] getBufferStreams();
}
