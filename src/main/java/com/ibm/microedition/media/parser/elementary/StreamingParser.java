package com.ibm.microedition.media.parser.elementary;

import com.ibm.microedition.media.input.BufferStream;
import com.ibm.microedition.media.protocol.rtp.RTPPriorityQueue;

/**
 * Buffers are filled with data from one RTPPriorityQueue, to be consumed in the player
 */
public interface StreamingParser extends BufferStream {

    /**
     * media header is byte[] for now
     */
    void init(RTPPriorityQueue[] queue, byte[] mediaHeader);

    /**
     * seek to mediaTime
     */
    void seek(long mediaTime);

}
