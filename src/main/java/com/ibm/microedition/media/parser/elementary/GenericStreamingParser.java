package com.ibm.microedition.media.parser.elementary;

import com.ibm.microedition.media.BufferArray;
import com.ibm.microedition.media.format.MediaFormat;
import com.ibm.microedition.media.protocol.rtp.RTPPriorityQueue;
import com.ibm.microedition.media.protocol.rtp.RTPPriorityQueueController;
import com.ibm.microedition.media.util.Category;

/**
 * Base for parsers fed by RTP priority queues. Subclasses supply performInit and the buffer
 * filling; the queue array, its controllers and the parse buffers live here.
 */
public abstract class GenericStreamingParser implements StreamingParser {

    private static final boolean DEBUG = false;

    // DEBUGGING
    protected Category logFile;

    protected RTPPriorityQueue[] queues;
    // controllers used to check the queues for entire media frames
    protected RTPPriorityQueueController[] queueControllers;
    protected BufferArray tempBufferArray;

    // inner variables for parsing state
    protected long timeStamp = 0;
    protected long lastReportedTimeStamp = -1;

    protected boolean isFullFrame = false;

    // buffers let's us work with pointers
    protected byte[] workingBuffer;
    // keeps track of the old packets that may be need to be reused
    protected byte[] previousWorkingBuffer;
    protected byte[] tempBuffer;

    // checking timestamps for state of the data
    protected long timeoutTime = 0;

    protected static final int TIMEOUT = 5000;

    // stores the last full frame that was added in the current readBuffer call
    protected BufferArray lastFullFrameBufferArray;

    // flag to determine when fullFrame has been found in the given buffer
    protected boolean fullFrameFound = false;

    public abstract void init(RTPPriorityQueue[] queues, byte[] mediaHeader);

    /**
     * performInit runs before queues is assigned, so a subclass reset must not depend on queues
     * here. Controllers are built only for a non-null, non-empty array; otherwise queueControllers
     * keeps its previous value.
     */
    protected void init(RTPPriorityQueue[] rtpQueues) {

        performInit();

        queues = rtpQueues;

        if (queues != null && queues.length > 0) {
            queueControllers = new RTPPriorityQueueController[queues.length];
            for (int i = 0; i < queues.length; ++i) {
                queueControllers[i] = new RTPPriorityQueueController(queues[i]);
            }
        }

        // This replaces whatever performInit allocated, so any frame held there is dropped.
        lastFullFrameBufferArray = new BufferArray(1);
    }

    protected abstract void performInit();

    /**
     * mediaTime is ignored; seeking only clears the parsing state.
     */
    public void seek(long mediaTime) {
        performInit();
    }

    public MediaFormat getBufferFormat() {
        if (queues != null) {
            try {
                // Any failure, including an empty queue array, yields null rather than an
                // exception.
                return queues[0].getMediaFormat();
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public int getNumberOfBuffers() {
        if (queues != null) {
            return queues.length;
        }
        return 0;
    }

    public abstract int fillBuffers(BufferArray bufferArray);

    public abstract int fillHeaders(BufferArray bufferArray);

    /**
     * Only buffers[0] is copied, and by reference: both then point at the same data array.
     */
    protected void copyBufferArray(BufferArray sourceBufferArray, BufferArray destinationBbufferArray) {
        destinationBbufferArray.buffers[0].data = sourceBufferArray.buffers[0].data;
        destinationBbufferArray.buffers[0].flags = sourceBufferArray.buffers[0].flags;
        destinationBbufferArray.buffers[0].dataOffset = sourceBufferArray.buffers[0].dataOffset;
        destinationBbufferArray.buffers[0].dataLength = sourceBufferArray.buffers[0].dataLength;
        destinationBbufferArray.buffers[0].format = sourceBufferArray.buffers[0].format;
        destinationBbufferArray.buffers[0].time = sourceBufferArray.buffers[0].time;
        destinationBbufferArray.buffers[0].duration = sourceBufferArray.buffers[0].duration;
    }

}
