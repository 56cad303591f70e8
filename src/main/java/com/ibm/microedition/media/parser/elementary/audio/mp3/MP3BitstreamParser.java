package com.ibm.microedition.media.parser.elementary.audio.mp3;

import com.ibm.microedition.media.BufferArray;
import com.ibm.microedition.media.format.AudioFormat;
import com.ibm.microedition.media.format.MediaFormat;
import com.ibm.microedition.media.parser.elementary.RawBitstreamParser;
import com.ibm.microedition.media.util.Category;

import java.io.IOException;

import javax.microedition.media.MediaException;
import javax.microedition.media.protocol.SourceStream;

/** Provides MP3 bitstream parse for MP3 bitstream : extracts MP3 frames from
 *  input source stream.*/
public class MP3BitstreamParser implements RawBitstreamParser {

    /** Debug support mode on/off.*/
    private static final boolean DEBUG = false;

    /** Debugging output : just via <code>System.out.println()</code> statements.*/
    private static final int DEBUG_MODE = 1;

    /** Debug output filtering : print everything. */
    private static final int DEBUGGING_LEVEL = 2;

    /** Profiling support on/off.*/
    private static final boolean PROFILING = false;

    /** Tick counter for profiling.*/
    private long totalSpentTime = 0;

    /** Procedure rate for profiling.*/
    private static final int PROFILING_REPORT_RATE = 200;
    
    /** Logging category. */
    private Category logFile;

    /** Working buffer size.*/
    private static final int WORKING_BUFFER_SIZE = 50000;

    /** Read size in bytes.*/
    private static final int READ_SIZE = 10000;
    
    /** Working buffer.*/
    private byte[] workingBuffer;
    
    /** Points to the first unused byte in the working buffer.*/
    private int start = 0;

    /** Points to the last unused byte in the working buffer.*/
    private int end = 0;

    /** Source stream containing MP3 encoded bitstream.*/
    private SourceStream sourceStream;

    /** Output format of MP3BitstreamParser.*/
    private AudioFormat audioFormat;                

    /** Indicates does MP3BitstreamParser initialized.*/
    private boolean initialized = false;

    /** Indicates does MP3BitstreamParser requires to be reset */
    private boolean resetFlag = false;

    /** Indicates does input stream reach the end of stream.*/
    private boolean isEOM = false;

    /** Indicates is end of input stream previously reached.*/
    private boolean reachedEOM = false;

    /** Indicates is first read from source stream.*/
    private boolean firstCall = true;

    /** Current position in the working buffer.*/
    private int syncWordIndex = 0;

    /** Quantity of bytes from the previous portion of data which have essentility for the current one.*/
    private int historyBytes;                                   
    
    /** Length of content in bytes.*/
    private long mediaLength = 0;

    /** Amount of read data in bytes.*/
    private long totalRead = 0;

    /** Time length of one frame in milliseconds.*/
    long frameTimeLength = 0;

    /** Current media time of parser.*/
    long currentMediaTime = 0;

    /** ID bit of MP3 frame header.*/
    private int id = 0;

    /** Layer bits of MP3 frame header.*/
    private int layer = 0;

    /** <code>errorProtectionBit</code> of MPEG stream.*/
    private int errorProtection = 0;

    /** Bitrate Index of MPEG stream.*/
    private int bitrateIndex = 0;

    /** Sampling frequency Index of MPEG stream.*/
    private int samplingFrequencyIndex = 0;

    /** <code>paddingBit</code> of MPEG stream.*/
    private int paddingBit = 0;

    /** Mode of stereo.*/
    private int mode = 0;

    /** Length of packet in bytes.*/
    private int packetLength = 0;

    /** Data begin offset in the packet.*/
    private int mainDataBegin = 0;

    /** Size of MPEG encoded input data. */
    public static final int INSIZE = 5761;                      

    /** MP3 bitrates.*/
    protected static final int[][] BITRATES = {
        {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0},
        {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0}
    };

    /** Sampling frequencies.*/
    protected static final int[][] SAMPLING_FREQUENCIES = {
        {22050, 24000, 16000, 0},
        {44100, 48000, 32000, 0}
    };

    /** An amount of PCM frames for 1 MPEG frame.*/
    protected static final int[] FRAME_SIZES = { 576, 1152 };
    
    /** Biggest possible amount of "history" bytes.*/
    protected static final int HISTORY_BYTES_LIMIT = 512;    

    /** Quantity of frames in input MP3 stream.*/
    private int frames = -1;

    /** Initializes working buffer of parser.*/
    public int init(SourceStream input) {

        if (!initialized) {
            sourceStream = input;
            mediaLength = sourceStream.getContentLength();
            workingBuffer = new byte[WORKING_BUFFER_SIZE];
            
            audioFormat = new AudioFormat();
            audioFormat.dataType = 1;
            audioFormat.codingType = "MP3";

            performInit();

            initialized = true;
        }
        return 0;
    }

    /** Performs parser initialization.*/
    private void performInit() {
        resetFlag = false;
        isEOM = false;
        reachedEOM = false;
        firstCall = true;
        start = 0;
        end = 0;
        totalRead = 0;
        frames = -1;
        syncWordIndex = 0;
        packetLength = 0;
        currentMediaTime = 0;
        frameTimeLength = 0;
        totalSpentTime = 0;
        id = 0;
        layer = 0;
        errorProtection = 0;
        bitrateIndex = 0;
        samplingFrequencyIndex = 0;
        paddingBit = 0;
        mode = 0;

        readNextChunk();
    }

    /** Requests reinitialization of the parser on the next <code>fillBuffers()</code> call.*/
    public void reset() {
        resetFlag = true;
    }


    /** Fills given <code>BufferArray</code> with MP3 frame.*/
    public int fillBuffers(BufferArray bufferArray) {
        if (resetFlag) {
            performInit();
        }

        if (isEOM) {
            return 0;
        }

        if (bufferArray.buffers[0].isEmpty()) {
    
            int previousPacketLength = packetLength;

            //Looking for the frame...
            // 1. Look for the beginning of frame
            if (syncWordSearch() == 0) {                
                if (firstCall) {
                    start = syncWordIndex;
                    firstCall = false;
                }
                syncWordIndex+=packetLength;
            } else {                            // if there isn't any
                if (firstCall) {                // no frame at all
                    return -1;
                }
            }                            
            start+=previousPacketLength;
            historyBytes = (start > HISTORY_BYTES_LIMIT)? HISTORY_BYTES_LIMIT : start;

            // Keep reading until enough input data is buffered or the stream ends
            while (end - start < INSIZE && !reachedEOM) {
                if (readNextChunk() == -5) {
                    reachedEOM = true;
                }
            }

            bufferArray.buffers[0].data = workingBuffer;
            bufferArray.buffers[0].dataOffset = start;
            bufferArray.buffers[0].dataLength = end - start + 1;
            
            bufferArray.buffers[0].format = audioFormat;
            bufferArray.buffers[0].time = currentMediaTime * 1000;
            bufferArray.buffers[0].duration = frameTimeLength * 1000;
            
            if (reachedEOM && end - start <= packetLength) {
                isEOM = true;
                bufferArray.buffers[0].flags = 2L;
            } else {
                bufferArray.buffers[0].flags = 0;
            }
        } 
        return 0;
    }

    /** Reads next portion of data into working buffer.*/
    private int readNextChunk() {

        int bytesToRead = READ_SIZE;

        if (mediaLength >= 0 && totalRead + bytesToRead > mediaLength) {
            bytesToRead = (int) (mediaLength - totalRead);
        }

        if (end + 1 + bytesToRead >= workingBuffer.length) {
            // Not enough room left: move the unused data (with history bytes) to the buffer beginning
            if (firstCall) {
                // No frame found yet: keep only the bytes that are still to be scanned
                if (syncWordIndex < end - 6) {
                    syncWordIndex = end - 6;
                }
                start = syncWordIndex;
                historyBytes = 0;
            }
            if (end-start >= start) {
            }
            
            System.arraycopy(workingBuffer, start-historyBytes, workingBuffer, 0, end - (start - historyBytes) + 1);
            end-=(start-historyBytes);
            syncWordIndex-=start - historyBytes;
            start = historyBytes;
        }
        
        int numRead;
        if (end == 0)
            numRead = readBytes(workingBuffer, end, bytesToRead); 
        else 
            numRead = readBytes(workingBuffer, end+1, bytesToRead);
        if (numRead > 0) {
            if (end == 0) {
                end = end + numRead - 1;
            } else {
                end += numRead;
            }                
            return numRead;
        } else {
            return -5;
        }
    }

    /** Reads data from input stream.*/
    private int readBytes(byte buf[], int offset, int length) {
        try {
            int bRead = sourceStream.read(buf, offset, length);
            if (bRead != -1) {
                totalRead+=bRead;
                return bRead;
            } else {
                return -5;
            }
        } catch (NullPointerException eNP) {
            return -3;
        } catch (IndexOutOfBoundsException eIOOB) {
            return -3;
        } catch(IOException ioe) {
            return -2;
        }
    }            

    /** Headers are not available for MP3.*/
    public int fillHeaders(BufferArray bufferArray) {
        return 0;
    }

    /** Returns 1, because MP3BitstreamParser always has only 1 data buffer in queue.*/
    public int getNumberOfBuffers() {
        return 1;
    }

    /** Returns buffer format.*/
    public MediaFormat getBufferFormat() {
        return audioFormat;
    }

    /** Performs search of next MPEG sync word starting with the current position 
     *  in the working buffer.*/
    private int syncWordSearch() {

        int nextSyncWord;
        do {
            // -6 means no valid frame header in the buffered data; more data is read then
            nextSyncWord = getNextSyncWordPosition();

            if (nextSyncWord != -6) {
                return 0;
            }
        } while (readNextChunk() != -5);

        // No frame header found before the end of stream
        reachedEOM = true;

        return -5;
    }
    
    /** Search for next sync word in the current working buffer.*/
    private int getNextSyncWordPosition() {
        int prevSyncWordIndex = syncWordIndex;
        while (syncWordIndex <= end - 1) {
            if (workingBuffer[syncWordIndex] == -1) {
                if ((((workingBuffer[syncWordIndex + 1] >> 4) & 0x0F) == 0x0F)) {
                    if (processHeaderInfo() == 0) {
                        return syncWordIndex;
                    }
                }
            }
            syncWordIndex++;
        }
        syncWordIndex = prevSyncWordIndex; // this value should be saved for brand new read()
        return -6;        
    }     

    /** Scans the range from the given index up to the current sync word index for sync words.*/
    private void findAllSyncWords(int prevSyncWordIndex) {
        for (int i = prevSyncWordIndex; i < syncWordIndex; i++) {
            if (workingBuffer[i] == -1) {
                if ((((workingBuffer[i + 1] >> 4) & 0x0F) == 0x0F)) {
                }
            }
        }
    }

    /** Performs header parse for MP3 packet.*/
    private int processHeaderInfo() {

        id                      = ((workingBuffer[syncWordIndex + 1] >> 3) & 0x01);
        
        layer                   = ((workingBuffer[syncWordIndex + 1] >> 1) & 0x03);
        
        errorProtection         = (workingBuffer[syncWordIndex + 1] & 0x01) ^ 0x01;
        
        bitrateIndex            = ((workingBuffer[syncWordIndex + 2] >> 4) & 0x0F);
        
        samplingFrequencyIndex  = (((workingBuffer[syncWordIndex + 2] >> 2) & 0x03));
        
        // Padding bit
        
        paddingBit               = ((workingBuffer[syncWordIndex + 2] >> 1) & 01);
        
        // Private bit ignored
        
        // Mode
        
        mode                     = ((workingBuffer[syncWordIndex + 3] >> 6) & 0x03);

        // Only the layer bits value 1 (Layer III) is accepted

        if (layer != 1) {
            return -1;
        }
        
        if (SAMPLING_FREQUENCIES[id][samplingFrequencyIndex] != 0) {
            packetLength = ((FRAME_SIZES[id] * BITRATES[id][bitrateIndex]) * 1000 /
                    (SAMPLING_FREQUENCIES[id][samplingFrequencyIndex]) + (paddingBit << 3)) >> 3;
        }
        
        // COMPUTING POSITION OF DATABEGINBITS
        
        mainDataBegin =
            (((int) (workingBuffer[syncWordIndex + 4 + (errorProtection << 1)] & 0xFF)) << 1) |
            ((workingBuffer[syncWordIndex + 4 + (errorProtection << 1) + 1] >> 7) & 0x01);

        // Reserved sampling frequency index: not a valid frame header
        if (SAMPLING_FREQUENCIES[id][samplingFrequencyIndex] == 0) {
            return -1;
        }

        // COMPUTING TIMING PARAMETERS OF MP3 FRAME (CURRENT AND ALL THE PREVIOUS ONES)
        
        long prevFrameTimeLength = frameTimeLength;
        frameTimeLength = (FRAME_SIZES[id] * 1000) /
                (SAMPLING_FREQUENCIES[id][samplingFrequencyIndex]);
        
        if (frameTimeLength <= 0) {
            return -1;
        }

        currentMediaTime += prevFrameTimeLength;

        return 0;        
    }

    /** MP3BitstreamParser is seekable.*/
    public boolean isSeekable() {
        return true;
    }

    /** Accurately seeks required position.*/
    public long seek(long mediaTime) throws MediaException {

        if ((currentMediaTime * 1000) > mediaTime) {
            try {
                sourceStream.seek(0);     
            } catch (IOException e) {
                throw new MediaException(e.toString());
            }
            performInit();
            if (!(mediaTime > 0)) {
                return 0;
            }
        }

        System.currentTimeMillis();
        BufferArray tempBuffer = new BufferArray(1);
        while (currentMediaTime * 1000 < mediaTime - frameTimeLength * 1000) {
            if (isEOM) {
                throw new MediaException("MP3BitstreamPaser: required mediaTime is out of media range!");
            }
            if (fillBuffers(tempBuffer) != 0) {
                throw new MediaException("MP3BitstreamPaser: no frame found in media!");
            }
            tempBuffer.buffers[0].empty();
        }

        return currentMediaTime * 1000;
    }
}
