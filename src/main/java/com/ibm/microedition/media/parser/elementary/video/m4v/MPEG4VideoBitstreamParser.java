/*
 * Delivers MPEG-4 or H.263 video frames stored as samples of an MP4 track, one sample per
 * fillBuffers call, read through a CustomDataInputStream at the offset and size the track's sample
 * table gives. init takes the decoder header from the track's decoder-specific data or, failing
 * that, from a short video header in the first sample, and sets the coding type to match.
 * Presentation times come from a fixed frame duration derived on the first fillBuffers call, and
 * seek uses the same duration to turn a time into a sample number. reset and seek(0) rewind the
 * sample table through performInit.
 */
package com.ibm.microedition.media.parser.elementary.video.m4v;

import com.ibm.microedition.media.BufferArray;
import com.ibm.microedition.media.format.MediaFormat;
import com.ibm.microedition.media.format.VideoFormat;
import com.ibm.microedition.media.input.CustomDataInputStream;
import com.ibm.microedition.media.parser.composite.mp4.MP4SampleEntry;
import com.ibm.microedition.media.parser.composite.mp4.MP4Track;
import com.ibm.microedition.media.parser.elementary.RawBitstreamParser;

import javax.microedition.media.MediaException;
import javax.microedition.media.protocol.SourceStream;

public class MPEG4VideoBitstreamParser extends VOLHeaderParser implements RawBitstreamParser
{
/** Debug support mode on/off.*/
    private static final boolean DEBUG = false;

/** Debugging output : just via <code>System.out.println()</code> statements.*/
    private static int DEBUG_MODE = 1;

/** Debug output filtering : print everything. */
    private static final int DEBUGGING_LEVEL = 2;

/** Profiling support on/off.*/
    private static final boolean PROFILING = false;

/** Tick counter for profiling.*/
    private long startTime;
    private long totalSpentTime = 0;

/** Procedure rate for profiling.*/
    private static final int PROFILING_REPORT_RATE = 50;
    
    
/** Source stream.*/
    private SourceStream sourceStream;

/** Specialized MP4Track object*/    
    private MP4Track myTrack;

/** Specialized MP4SampleEntry object*/
    private MP4SampleEntry sample;
    
    private boolean resetFlag = false;
    private boolean isEOM = false;

    private MediaFormat mediaFormat;
    /**
     * Upper bound on one sample's size: handed to the input stream and used by getVOL to reject an
     * oversized first sample.
     */
    private int maximalEntrySize = 0;

/**  Quantity of frames in input M4V stream.*/
    private int framesQuantity = 0;

    private static final int OUTPUT_BUFFER_SIZE = 20000;

/** Time length of one frame in milliseconds.*/
    long frameTimeLength = 0;

/** Current media time of parser.*/
    long currentMediaTime = 0;
    
/**  Count of frames delivered so far.*/    
    private int frames = 0;
    
    /**
     * True until the first sample is delivered after construction or performInit; it selects
     * getSample(0) over getNextSample and triggers the frame-duration computation.
     */
    private boolean firstCall = true;
    
    private CustomDataInputStream custDInStream;

    public MPEG4VideoBitstreamParser(MP4Track t, int maxEntrySize)
    {
        myTrack = t;
        maximalEntrySize = maxEntrySize;
        framesQuantity = myTrack.getSampleNum();
    }

    public int init(SourceStream input)
    {
        sourceStream = input;
        mediaFormat = new VideoFormat();
        mediaFormat.dataType = 1;
        custDInStream = new CustomDataInputStream(input, maximalEntrySize, 
                                                  2, "_Video");
        
        if (VOLHeader == null) {
            // Decoder-specific data from the track is taken as the MPEG-4 VOL header as it stands.
            VOLHeader = myTrack.getDecoderSpecificData();
            if (VOLHeader != null) {
                mediaFormat.codingType = "M4V";
            } else {
                // No decoder specific data: look for short video headers
                int vol = getVOL();
                if (vol != 0) {
                    mediaFormat.codingType = "UNKNOWN";
                } else {
                    // getVOL succeeded: the whole first sample is the header and findShortHeader
                    // has cleared isMPEG4.
                    mediaFormat.codingType = "H263";
                }
            }
        }
        return 0;
    }
    
    public void reset()
    {
        resetFlag = true;
    }

    private void performInit()
    {
        resetFlag = false;
        firstCall = true;
        isEOM = false;
        frames = 0;
        totalSpentTime = 0;
        currentMediaTime = 0;
        
        // Rewinds the track so the next fillBuffers starts again at sample 0; frameTimeLength is
        // kept.
        myTrack.restartSampleTable();
    }

    public int fillHeaders(BufferArray bufferArray)
    {
        bufferArray.buffers[0].flags = 0;

        if (VOLHeader == null)
        {
            bufferArray.buffers[0].data = null;
            bufferArray.buffers[0].dataLength = 0;
            bufferArray.buffers[0].dataOffset = 0;
            // -2 with an empty buffer when init found neither decoder data nor a short video
            // header.
            return -2;
        }
        else
        {
            bufferArray.buffers[0].data = VOLHeader;
            bufferArray.buffers[0].dataLength = VOLHeader.length;
            bufferArray.buffers[0].dataOffset = 0;
            return 0;
        }
    }
    
    /** Uses the first sample as header if it contains a short video header.*/
    private int getVOL() {
        sample = myTrack.getSample(0);
        int sampleSize = sample.getSize();
        // A negative or oversized first sample is rejected, and any exception while reading also
        // yields -1, so init falls back to the UNKNOWN coding type.
        if (sampleSize < 0 || sampleSize > maximalEntrySize) {
            return -1;
        }
        byte[] tempByteArray = new byte[sampleSize];
        BufferArray tempBufferArray = new BufferArray(1);
        try {
            tempBufferArray = CustomDataInputStream.readBufferFromOffset(custDInStream, 
                                                                         tempBufferArray, 
                                                                         sample.getOffsetInFile(), 
                                                                         sampleSize);
                                                   
            System.arraycopy(tempBufferArray.buffers[0].data, 
                             tempBufferArray.buffers[0].dataOffset, 
                             tempByteArray, 
                             0, 
                             sampleSize);
   
            if (findShortHeader(tempByteArray) == -6) {
                return -1;
            }
            VOLHeader = tempByteArray;
            return 0;
        } catch(Exception e) {
            return -1;
        }
    }        

    private int findShortHeader(byte[] workingBuffer) {
        int startCodeIndex = 0;
        // Matches two zero bytes followed by a byte whose upper six bits are 100000, the picture
        // start code of an H.263 short video header; the bound keeps index+2 inside the array, and
        // the first match anywhere in the sample is enough.
        while (startCodeIndex < workingBuffer.length - 2) {
            if ((workingBuffer[startCodeIndex] == 0) && 
                (workingBuffer[startCodeIndex + 1] == 0) &&
                ((workingBuffer[startCodeIndex + 2] & 0xFF)>>2 == 0x20))
            {
                isMPEG4 = false;
                return 0;
            }
            startCodeIndex++;
        }
        return -6;
    }
 
    public int fillBuffers(BufferArray bufferArray)
    {
        // A buffer still holding data is left untouched and counts as success, so the caller must
        // empty it before the next frame is produced; this check comes before reset handling, so a
        // pending reset waits as well.
        if (!bufferArray.buffers[0].isEmpty()) {
            return 0;
        }
        if (resetFlag) {
            performInit();
        }

        if (isEOM)
        {
            return 0;
        }

        if (firstCall) {
            sample = myTrack.getSample(0);
        } else {
            sample = myTrack.getNextSample();
        }
        
        bufferArray = CustomDataInputStream.
               readBufferFromOffset(custDInStream, bufferArray, sample.getOffsetInFile(), sample.getSize());
 
        if (firstCall && vopTimeIncrementResolution != 0) {
            // Duration in milliseconds from the VOL timing fields, truncated: resolution 30000 and
            // increment 1001 give 1001000 / 30000 = 33. A zero resolution leaves the duration as
            // it was.
            frameTimeLength = 1000L * fixedVopTimeIncrement / vopTimeIncrementResolution;
        }

        bufferArray.buffers[0].format = mediaFormat;
        
        if (firstCall) {
            firstCall = false;
            bufferArray.buffers[0].time = 0;
        } else {
            // Times are in microseconds; with no known duration later frames get -1, while the
            // first frame is always stamped 0.
            if (frameTimeLength > 0) {
                bufferArray.buffers[0].time = currentMediaTime * 1000;
            } else {
                bufferArray.buffers[0].time = -1;
            }
        }
        
        currentMediaTime += frameTimeLength;
        
        frames++;

        // The sample whose count reaches the track's total carries the end-of-media flag 2, and
        // later calls return 0 without data.
        if (frames == framesQuantity) {
            bufferArray.buffers[0].flags = 2L;
            isEOM = true;
        } else {
            bufferArray.buffers[0].flags = 0; 
        }
        
        return 0;
    }

    /** Returns buffer format.*/
    public MediaFormat getBufferFormat() {
        return mediaFormat;
    }

    /** Returns 1, because this parser always has only 1 data buffer in queue.*/
    public int getNumberOfBuffers() {
        return 1;
    }
    
    public boolean isSeekable() {
        // Depends on a known frame duration, so it is false until a first fillBuffers call has
        // computed one.
        if (frameTimeLength > 0) {
            return true;
        } else {
            return false;
        }
    }

    public long seek(long mediaTime) throws MediaException {

        if (mediaTime == 0) {
            performInit();
            return 0;
        }

        if (frameTimeLength > 0) { 
            // mediaTime is in microseconds and frameTimeLength in milliseconds: 1000000 with 33 ms
            // frames gives 1000000 / 33 / 1000 = 30, so sample 30 at 990 ms, returned as 990000.
            int requiredSampleNumber = (int)(mediaTime / frameTimeLength / 1000);

            if (requiredSampleNumber < 0) {
                performInit();
            }

            myTrack.getSample(requiredSampleNumber);
            currentMediaTime = requiredSampleNumber * frameTimeLength;
            // frames follows the sample number so the end-of-media test in fillBuffers stays
            // aligned after the jump.
            frames = requiredSampleNumber;
            isEOM = false;
            return currentMediaTime * 1000;
        } else {
            return currentMediaTime;
        }
    }
}
