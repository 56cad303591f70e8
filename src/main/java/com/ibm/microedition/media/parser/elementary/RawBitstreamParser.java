/*
 * Marker type joining the Parser and BufferStream contracts, adding no members.
 */
package com.ibm.microedition.media.parser.elementary;

import com.ibm.microedition.media.input.BufferStream;
import com.ibm.microedition.media.parser.Parser;

public interface RawBitstreamParser extends Parser, BufferStream {

    // no methods
}
