package com.ibm.microedition.media.parser;

import javax.microedition.media.MediaException;
import javax.microedition.media.protocol.SourceStream;

/**
 * Basic parser interface. This interface is extended by all other
 * parser interfaces.
 */
public interface Parser 
{	
	/**
     *  Initializes the parser.
     *  
     *  @param source SourceStream of the content
     */
	public int init(SourceStream source);
	
	/**
	 * Reset the parser.
	 */
    public void reset();
    
	/**
	 * Determines whether this Parser is seekable.
	 * 
	 * @return <code>true</code> if Parser is seekable, otherwise return
	 *         <code>false</code>.
	 */
	public boolean isSeekable();
	
	/**
	 * Changes the content read position (seeks) to an absolute position. The
	 * first content frame to be read will be as close as possible to the
	 * position found so that the data starting at the position found is a valid
	 * frame. Returns the position found.
	 * 
	 * @return The smallest position available
	 */
	public long seek(long when) throws MediaException;
}
