/*
 * Splits a raw MPEG-4 video elementary stream into frames by scanning for VOP start codes (00 00
 * 01 B6). init reads the first chunk and keeps every byte before the first VOP start code as the
 * VOL header, which fillHeaders hands out. Each fillBuffers call then delivers the bytes from one
 * VOP start code up to the next, pulling more data through readNextChunk whenever the search runs
 * past the buffered bytes. start, end and startCodeIndex all index the shared working buffer and
 * are shifted together whenever it is compacted or grown.
 */
package com.ibm.microedition.media.parser.elementary.video.m4v;

import com.ibm.microedition.media.BufferArray;
import com.ibm.microedition.media.format.MediaFormat;
import com.ibm.microedition.media.format.VideoFormat;
import com.ibm.microedition.media.parser.elementary.RawBitstreamParser;

import java.io.IOException;

import javax.microedition.media.MediaException;
import javax.microedition.media.protocol.SourceStream;

public class M4VBitstreamParser extends VOLHeaderParser implements RawBitstreamParser
{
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

/**  Count of frames extracted from input M4V stream.*/
    private int frames = -1;

    /**
     * readNextChunk compacts or doubles the buffer so that a full READ_SIZE read always fits after
     * end.
     */
    private static final int WORKING_BUFFER_SIZE = 50000;
    private static final int READ_SIZE = 10000;
  
    private static final int GROUP_VOP_SC          = 0x01B3;
    public static final int VOP_SC                 = 0x01B6;

    private SourceStream sourceStream;
    private VideoFormat videoFormat;
    
    
    private boolean initialized = false;
    private boolean resetFlag = false;
    private boolean isEOM = false;
    private byte[] workingBuffer;
    /**
     * start is the offset of the VOP start code opening the next frame to deliver, end the offset
     * of the last valid byte (inclusive), and startCodeIndex the position where the search for the
     * following start code resumes.
     */
    private int start = 0;
    private int end = 0;
    private int startCodeIndex = 0;
    
    public void reset()
    {
        resetFlag = true;
    }
    
    public int init(SourceStream input) {
        
        int result = 0;
        sourceStream = input;
        workingBuffer = new byte[WORKING_BUFFER_SIZE];
        videoFormat = new VideoFormat();
        videoFormat.dataType = 1;
        videoFormat.codingType = "M4V";
        if (getVOL() != 0) {
            result = -2;
        }
        return result;
    }
    
    public MediaFormat getBufferFormat() {
        return videoFormat;
    }

    /** Returns 1, because M4VBitstreamParser always has only 1 data buffer in queue.*/
    public int getNumberOfBuffers() {
        return 1;
    }
    
    public int fillBuffers(com.ibm.microedition.media.BufferArray bufferArray)
    {
        if (resetFlag) {
            // Rereads from the current source position into the front of the buffer, dropping
            // anything held, and places start on the first VOP start code so the VOL header bytes
            // are skipped; startCodeIndex moves 4 past it so the next search does not stop on the
            // same code.
            resetFlag = false;
            isEOM = false;
            int numRead = readBytes(workingBuffer, 0, READ_SIZE);
            start = 0;
            end = numRead - 1;
            startCodeIndex = start;
            if (getNextStartCodePosition() != -6) {
                start = startCodeIndex;
                startCodeIndex += 4;
            }
        }
        
        if (isEOM) {
            return 0;
        }

        if (bufferArray.buffers[0].isEmpty()) {
                        
            int nextStartCode;
            
            // Search the next VOP start code, reading more data while needed
            while (true) {
                nextStartCode = getNextStartCodePosition();
                
                if (nextStartCode != -6) {
                    break;
                } else {
                    if (readNextChunk() == -5) {
                        isEOM = true;
                        break;
                    }
                }
            }

            // The buffer refers into workingBuffer rather than a copy, so its bytes stay valid
            // only until the next fillBuffers call, which may compact or replace the array.
            bufferArray.buffers[0].data = workingBuffer;
            bufferArray.buffers[0].dataOffset = start;

            if (isEOM) {
                bufferArray.buffers[0].flags = 2L;
                // At end of stream the frame runs to the last byte read, since end is inclusive;
                // otherwise it stops just before the next start code, e.g. start 120 and next code
                // at 2120 give 2000 bytes.
                bufferArray.buffers[0].dataLength = end - start + 1;
            } else {
                bufferArray.buffers[0].flags = 0;
                bufferArray.buffers[0].dataLength = startCodeIndex - start;
            }
            bufferArray.buffers[0].format = videoFormat;

            start = startCodeIndex;
            startCodeIndex+=4;
            frames++;
        }
        
        return 0;
    }

    private int readNextChunk() {
        // Compacts when a full read would not fit with 5 spare bytes; with 50000 bytes and
        // READ_SIZE 10000 that is end above 39995. Example: start 30000, end 40000 copies 10001
        // bytes, leaving end 10000 and startCodeIndex lowered by 30000.
        if (end + READ_SIZE > workingBuffer.length - 5) {
            // Not enough room left: move the unused data to the buffer beginning
            if (end-start > start) {
            }
            System.arraycopy(workingBuffer, start, workingBuffer, 0, end - start + 1);
            end-=start;
            startCodeIndex-=start;
            start = 0;
            // Still no room means the pending frame alone fills the space, so the array is
            // doubled, keeping bytes 0..end.
            if (end + READ_SIZE > workingBuffer.length - 5) {
                byte[] grown = new byte[workingBuffer.length * 2];
                System.arraycopy(workingBuffer, 0, grown, 0, end + 1);
                workingBuffer = grown;
            }
        }
        int numRead = readBytes(workingBuffer, end+1, READ_SIZE);
        // Any negative result, -1 at end of stream or -2/-3 from readBytes, is reported as -5; a
        // zero-byte read returns 0, so the fillBuffers loop simply tries again.
        if (numRead < 0) {
            return -5;
        }
        end+=numRead;
        return 0;
    }
        
    public int fillHeaders(com.ibm.microedition.media.BufferArray bufferArray) {
        
        if (VOLHeader != null) {
            bufferArray.buffers[0].data = VOLHeader;
            bufferArray.buffers[0].dataLength = VOLHeader.length;
            bufferArray.buffers[0].dataOffset = 0;
            bufferArray.buffers[0].flags = 0;
            return 0;            
        } else {
            return -1;
        }
    }
        
    /** Reads the first chunk and takes everything before the first VOP start code as VOL header.*/
    private int getVOL() {
        int numRead = readBytes(workingBuffer, 0, READ_SIZE);
        start = 0;
        end = numRead - 1;
        int firstStartCode = getNextStartCodePosition();
        if (firstStartCode == -6) {
            return -1;
        }
        start = firstStartCode;
        startCodeIndex = start+4;    
        VOLHeader = new byte[firstStartCode];
        System.arraycopy(workingBuffer, 0, VOLHeader, 0, firstStartCode);
        return 0;        
    }    
        
    private int getNextStartCodePosition()
    {
        // The bound end-3 keeps all four compared bytes inside the valid data. When nothing
        // matches, startCodeIndex stops at end-2, so after more data is appended a start code
        // split across the chunk boundary is still found.
        while (startCodeIndex <= end - 3) {
            if ((workingBuffer[startCodeIndex] == 0) && 
                (workingBuffer[startCodeIndex + 1] == 0) &&
                (workingBuffer[startCodeIndex + 2] == 1) &&
                ((workingBuffer[startCodeIndex + 3] & 0xFF) == (VOP_SC & 0xFF)))
            {
                return startCodeIndex;
            }
            startCodeIndex++;
        }
        return -6;
    }    
        
    /**
     * Passes the stream's count through unchanged, -1 at end of stream; exceptions become -3 for a
     * null or out-of-range argument and -2 for an I/O failure.
     */
    private int readBytes(byte buf[], int offset, int length) {
        try {
            int bRead = sourceStream.read(buf, offset, length);
            return bRead;
        } catch (NullPointerException eNP) {
            return -3;
        } catch (IndexOutOfBoundsException eIOOB) {
            return -3;
        } catch(IOException ioe) {
            return -2;
        }
    }        

    /** M4VBitstreamParser is not seekable.*/
    public boolean isSeekable() {
        return false;
    }

    /** Only seeking to the beginning of the media is supported.*/
    public long seek(long mediaTime) throws MediaException {

        // Rewinding only sets resetFlag; the buffer is reloaded by the reset branch of the next
        // fillBuffers call.
        if (mediaTime == 0) {
            try {
                sourceStream.seek(0);     
            } catch (IOException e) {
                throw new MediaException(e.toString());
            }
            reset();
            return 0;
        } else {
            throw new MediaException("M4VBitstreamParser.seek(): only seek(0) is currently supported.");
        }
    }
}
