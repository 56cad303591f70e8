package com.ibm.microedition.media.parser.elementary.audio.mp3;

import com.ibm.microedition.media.BufferArray;
import com.ibm.microedition.media.format.AudioFormat;
import com.ibm.microedition.media.parser.elementary.GenericStreamingParser;
import com.ibm.microedition.media.protocol.rtp.RTPPriorityQueue;

/**
 * MP3 Streaming Parser
 */
public class MP3AudioStreamingParser extends GenericStreamingParser {

    private static final boolean DEBUG = false;
    private static final int DEBUG_MODE = 1;
    private static final int DEBUGGING_LEVEL = 2;

    private static final boolean PROFILING = false;
    private int framesQuantity = 0;

    // variables used for profiling
    private long totalSpentTime = 0;
    private long startTime = 0;
    private static final int PROFILING_REPORT_RATE = 200;

    // the queue currently being processed
    private int processingQueueIndex = 0;

    // flag used to determine when to obtain more frames from the queues.
    private boolean noMoreFramesAvailable = true;

    // the index of the end of the audio byte array
    private int end = 0;

    // the current start of the frame header
    private int syncWordIndex = 0;

    // variables for holding header information
    private int id = 0;
    private int layer = 0;
    private int errorProtection = 0;
    private int bitrateIndex = 0;
    private int samplingFrequencyIndex = 0;
    private int paddingBit = 0;
    private int mode = 0;

    // length of the sound data in bytes
    private int packetLength = 0;

    private AudioFormat audioFormat;

    long frameTimeLength = 0;
    long currentMediaTime = 0;

    /**
     * Two arrays alternate between packets (see the swap in fillBuffers). workingBuffer grows when
     * a packet does not fit.
     */
    public MP3AudioStreamingParser() {
        workingBuffer = new byte[3512];
        previousWorkingBuffer = new byte[3512];
    }

    /**
     * media header is byte[] for now
     */
    public void init(RTPPriorityQueue[] queues, byte[] mediaHeader) {
        // queues must be non-null here. The last queue with layerID 0 is used; if none has it, the
        // index keeps its previous value.
        init(queues);

        for (int i = 0; i < queues.length; ++i) {
            if (queues[i].getMediaFormat().layerID == 0) {
                processingQueueIndex = i;
            }
        }
        // grab audio format
        audioFormat = (AudioFormat) queues[processingQueueIndex].getMediaFormat();
    }

    /**
     * resets the parsing state
     */
    protected void performInit() {
        lastFullFrameBufferArray = new BufferArray(1);
        framesQuantity = 0;
        totalSpentTime = 0;
        startTime = 0;
        noMoreFramesAvailable = true;
        end = 0;
        syncWordIndex = 0;
        currentMediaTime = 0;
    }

    public int fillBuffers(BufferArray bufferArray) {
        if (queues == null) {
            return -1;
        }
        if (!bufferArray.buffers[0].isEmpty()) {
            return 0;
        }

        try {

            if (noMoreFramesAvailable) {
                // if getNextTimeStamp() detects a condition where it is
                // impossible to get any additional timestamps,
                // return a negative value.
                timeStamp = queues[processingQueueIndex].getNextTimeStamp();
                if (timeStamp < 0) {
                    // no more frames can be retrieved
                    if (timeStamp == -5L) {
                        if (fullFrameFound) {
                            if (lastFullFrameBufferArray.buffers[0].data != null) {
                                copyBufferArray(lastFullFrameBufferArray, bufferArray);
                                // Clearing data ensures the held frame is handed out only once.
                                lastFullFrameBufferArray.buffers[0].data = null;
                                fullFrameFound = false;
                                // end of media flag
                                bufferArray.buffers[0].setFlag(2L);
                            }
                        }
                    }
                    return 0;
                }

                // The timeout runs from the first time this timestamp was seen. An incomplete
                // frame older than TIMEOUT ms is dropped so the queue can advance.
                if (lastReportedTimeStamp != timeStamp) {
                    // if a new timestamp is reported, reset the timeout timer.
                    lastReportedTimeStamp = timeStamp;
                    startTime = System.currentTimeMillis();
                }

                // get a full frame from the queue
                isFullFrame = queueControllers[processingQueueIndex].isFullFrame(timeStamp);
                if (!isFullFrame) {
                    if (System.currentTimeMillis() - startTime >= TIMEOUT) {
                        queues[processingQueueIndex].deleteFrame(timeStamp);
                    }
                    return 0;
                }

                // swap the arrays (doesn't process the old buffer)
                tempBuffer = workingBuffer;
                workingBuffer = previousWorkingBuffer;
                previousWorkingBuffer = tempBuffer;

                currentMediaTime = timeStamp;

                obtainFullFrame();
            }

            // fill buffers
            if (findNextAudioFrame()) {
                // Output lags by one frame: the frame found on the previous call is handed out and
                // the new one is held. On the very first frame nothing is copied and the buffer
                // stays empty.
                if (lastFullFrameBufferArray.buffers[0].data != null) {
                    copyBufferArray(lastFullFrameBufferArray, bufferArray);
                }

                // set bufferArray variables
                updateLastFullFrameBufferArray();

                // update buffer indexes
                syncWordIndex += packetLength;
                currentMediaTime += (frameTimeLength * 1000);
            } else {
                // empty current buffer
                // continue processing buffer if it is full
                bufferArray.buffers[0].empty();
            }

        } catch (Exception e) {
            // at the moment we are doing nothing with the exceptions, and letting
            // the buffer fail and then be retried later.
        }

        // Exceptions above are swallowed; the caller sees 0 and the buffer is retried on a later
        // call.
        return 0;
    }

    public int fillHeaders(BufferArray bufferArray) {
        return 0;
    }

    // finds the next audio frame header in the workingBuffer
    // returns true if one was found, false otherwise
    private boolean findNextAudioFrame() {
        // The loop runs while syncWordIndex + 3 < end, so all four header bytes lie inside the
        // packet data.
        while (syncWordIndex + 3 <= end - 1) {
            // The sync pattern is 0xFF followed by a byte whose top four bits are set.
            if (workingBuffer[syncWordIndex] == (byte) 0xFF) {
                // 1111 1111, sync word is the first byte + 4 bits
                if (((workingBuffer[syncWordIndex + 1] >> 4) & 0x0F) == 0x0F) {

                    if (processHeaderInfo() == 0) {
                        // A frame ending at or just before end uses up the packet. It is still
                        // returned, and the next call fetches a new packet.
                        if (syncWordIndex + packetLength >= end - 1) {
                            noMoreFramesAvailable = true;
                        }
                        return true;
                    }
                }
            }
            syncWordIndex++;
        }

        noMoreFramesAvailable = true;
        return false;
    }

    // haven't quite figured out what to do when errorProtection == 0.
    // hopefully we won't need to write the class to support that eventuality
    private int processHeaderInfo() {
        // Each field is shifted then masked so the sign bits of the promoted byte drop out.
        id = (workingBuffer[syncWordIndex + 1] >> 3) & 0x01;

        layer = (workingBuffer[syncWordIndex + 1] >> 1) & 0x03;

        // the error protection is inverse, so use a not (^1) to reverse it to appropriate format
        errorProtection = (workingBuffer[syncWordIndex + 1]) & 0x01;
        // After the flip, 1 means the frame carries a CRC.
        errorProtection = errorProtection ^ 1;

        bitrateIndex = (workingBuffer[syncWordIndex + 2] >> 4) & 0x0F;

        samplingFrequencyIndex = (workingBuffer[syncWordIndex + 2] >> 2) & 0x03;

        paddingBit = (workingBuffer[syncWordIndex + 2] >> 1) & 0x01;

        mode = (workingBuffer[syncWordIndex + 3] >> 6) & 0x03;
        // check to see if this is an MP3 header
        if (layer != 1) {
            // Layer bits 01 mark Layer III; anything else is skipped as a false sync.
            return -1;
        }

        // A zero frequency entry would be the divisor below, so it is rejected first.
        if (MP3BitstreamParser.SAMPLING_FREQUENCIES[id][samplingFrequencyIndex] == 0) {
            return -1;
        }
        // Since + binds tighter than >>, this is (size * bitrate * 1000 / frequency + 8 * padding)
        // / 8 bytes. A frame size of 1152, bitrate entry 128 and frequency 44100 give 3343 bits,
        // so 417 bytes, or 418 with padding.
        packetLength = (MP3BitstreamParser.FRAME_SIZES[id] * MP3BitstreamParser.BITRATES[id][bitrateIndex] * 1000)
                / MP3BitstreamParser.SAMPLING_FREQUENCIES[id][samplingFrequencyIndex] + (paddingBit << 3) >> 3;

        // This rejects a zero length and any frame that would run past the end of the packet data.
        if (packetLength <= 0 || packetLength > end - syncWordIndex) {
            return -1;
        }

        frameTimeLength = (MP3BitstreamParser.FRAME_SIZES[id] * 1000) / MP3BitstreamParser.SAMPLING_FREQUENCIES[id][samplingFrequencyIndex];

        if (frameTimeLength <= 0) {
            return -1;
        }

        return 0;
    }

    // get a full frame from the queue, set appropriate variables to accomodate the data
    private void obtainFullFrame() {
        fullFrameFound = true;
        end = 0;

        syncWordIndex = 0;
        tempBufferArray = queues[processingQueueIndex].getFrame(timeStamp);

        // The array grows for a larger packet and is never shrunk.
        if (tempBufferArray.buffers[0].dataLength > workingBuffer.length) {
            workingBuffer = new byte[tempBufferArray.buffers[0].dataLength];
        }

        System.arraycopy(tempBufferArray.buffers[0].data, tempBufferArray.buffers[0].dataOffset, workingBuffer, syncWordIndex,
                tempBufferArray.buffers[0].dataLength);

        noMoreFramesAvailable = false;
        end = syncWordIndex + tempBufferArray.buffers[0].dataLength;

        // failures to delete the frame from the queue are ignored
        try {
            // The frame is removed only after its bytes are copied out.
            queues[processingQueueIndex].deleteFrame(timeStamp);
            tempBufferArray = null;
        } catch (Exception e) {
        }
    }

    private void updateLastFullFrameBufferArray() {
        // This refers to workingBuffer itself, not a copy, which is why fillBuffers swaps arrays
        // before each refill.
        lastFullFrameBufferArray.buffers[0].data = workingBuffer;
        lastFullFrameBufferArray.buffers[0].flags = 0;
        lastFullFrameBufferArray.buffers[0].dataOffset = syncWordIndex;
        lastFullFrameBufferArray.buffers[0].dataLength = packetLength;
        lastFullFrameBufferArray.buffers[0].format = audioFormat;
        lastFullFrameBufferArray.buffers[0].time = currentMediaTime;
        lastFullFrameBufferArray.buffers[0].duration = frameTimeLength * 1000;
    }

}
