/*
 * Feeds an MP4 track's MP3 samples, one per call, into a single-buffer array for the player. The
 * constructor records the track, its largest sample size and its sample count, and init wraps the
 * source stream in a CustomDataInputStream. Each fillBuffers call on an empty buffer reads the
 * next sample's bytes at its file offset, then stamps format, time and duration and marks end of
 * media after the last sample. The first sample's header sets the per-frame duration that both
 * timing and seek rely on. reset only raises a flag, and the restart happens on the next fill.
 */
package com.ibm.microedition.media.parser.elementary.audio.mp3;

import com.ibm.microedition.media.BufferArray;
import com.ibm.microedition.media.format.AudioFormat;
import com.ibm.microedition.media.format.MediaFormat;
import com.ibm.microedition.media.input.CustomDataInputStream;
import com.ibm.microedition.media.parser.composite.mp4.MP4SampleEntry;
import com.ibm.microedition.media.parser.composite.mp4.MP4Track;
import com.ibm.microedition.media.parser.elementary.RawBitstreamParser;
import com.ibm.microedition.media.util.Category;

import javax.microedition.media.MediaException;
import javax.microedition.media.protocol.SourceStream;

/**
 * MP3 bitstream parser for use with MP4 files
 */
public class MP3AudioBitstreamParser implements RawBitstreamParser {

    private static final boolean DEBUG = false;
    private static final int DEBUG_MODE = 1;
    private static int DEBUGGING_LEVEL = 2;
    private Category logFile;

    private static final boolean PROFILING = false;
    private long totalSpentTime = 0;
    private static final int PROFILING_REPORT_RATE = 50;

    private SourceStream sourceStream;

    private MP4Track myTrack;
    private MP4SampleEntry sample;

    private boolean resetFlag = false;
    private boolean isEOM = false;

    private MediaFormat mediaFormat;
    private int maximalEntrySize = 0;

    private int framesQuantity = 0;

    /**
     * Frame duration computed from the first header as frame size times 1000 over sampling
     * frequency, then scaled by another 1000 when written to buffers; it stays 0 until the first
     * fill.
     */
    long frameTimeLength = 0;
    long prevFrameTimeLength = 0;

    long currentMediaTime = 0;

    private int frames = 0;
    private boolean firstCall = true;

    private int id = 0;
    private int samplingFrequencyIndex = 0;

    private CustomDataInputStream custDInStream;

    public MP3AudioBitstreamParser(MP4Track t, int maxEntrySize) {
        myTrack = t;
        maximalEntrySize = maxEntrySize;
        mediaFormat = new AudioFormat();
        mediaFormat.dataType = 1;
        mediaFormat.codingType = "MP3";

        framesQuantity = myTrack.getSampleNum();
    }

    public int init(SourceStream input) {

        sourceStream = input;
        custDInStream = new CustomDataInputStream(input, maximalEntrySize, 12, "_Audio");

        return 0;
    }

    /**
     * some of the buffer structures in the pipeline may need to be reset after a
     * seek() or stop() method call.
     */
    public void reset() {
        resetFlag = true;
    }

    private void performInit() {
        resetFlag = false;
        firstCall = true;

        isEOM = false;

        frames = 0;
        totalSpentTime = 0;
        currentMediaTime = 0;

        myTrack.restartSampleTable();
    }

    public int fillHeaders(BufferArray bufferArray) {
        return 0;
    }

    /**
     * fills Buffers with more data
     */
    public int fillBuffers(BufferArray bufferArray) {
        // check if buffer is full
        // do nothing, if bufferArray.buffer[0] is full
        if (!bufferArray.buffers[0].isEmpty()) {
            // Returning early while the consumer still holds data means no sample is read and
            // skipped.
            return 0;
        }

        // check to see if a stop() or seek() method call was performed
        // reset buffer structures and variables
        if (resetFlag) {
            // The reset requested through reset() is applied lazily here, restarting the sample
            // table before the next read.
            performInit();
        }

        if (isEOM) {
            // end of media
            return 0;
        }

        // get Sample
        if (firstCall) {
            // After a restart the first read asks for sample 0 explicitly; later reads advance
            // with getNextSample.
            sample = myTrack.getSample(0);
        } else {
            sample = myTrack.getNextSample();
        }

        // read data into bufferArray
        bufferArray = CustomDataInputStream.readBufferFromOffset(custDInStream, bufferArray, sample
                .getOffsetInFile(), sample.getSize());

        // Only the first sample's header is parsed, and every later frame reuses its duration.
        if (firstCall) {
            firstCall = false;
            // get size/time length from header
            processHeaderInfo((byte[]) bufferArray.buffers[0].data);
        }

        bufferArray.buffers[0].format = mediaFormat;
        // set bufferArray member variables
        bufferArray.buffers[0].time = currentMediaTime * 1000;
        bufferArray.buffers[0].duration = frameTimeLength * 1000;

        // update time
        currentMediaTime += frameTimeLength;

        ++frames;

        // When the count of delivered samples reaches the track's sample count, flag 2 marks end
        // of media and later calls return without reading.
        if (frames == framesQuantity) {
            // end of media flag
            bufferArray.buffers[0].flags = 2L;
            isEOM = true;
        } else {
            bufferArray.buffers[0].flags = 0;
        }

        return 0;
    }

    public MediaFormat getBufferFormat() {
        return mediaFormat;
    }

    public int getNumberOfBuffers() {
        return 1;
    }

    public boolean isSeekable() {
        return true;
    }

    public long seek(long mediaTime) throws MediaException {
        if (mediaTime == 0) {
            performInit();
            return 0;
        }

        if (frameTimeLength > 0) {
            // Dividing by frameTimeLength and then by 1000 undoes the buffer scaling; with
            // frameTimeLength 26, mediaTime 2,600,000 gives 100000, then 100.
            int requiredSampleNumber = (int) ((mediaTime / frameTimeLength) / 1000);

            if (requiredSampleNumber > 0) {
                // Targets the sample before the computed one, because the next fill reads with
                // getNextSample; a result of 0 sets firstCall so that fill reads sample 0 and
                // parses its header again.
                --requiredSampleNumber;
            } else {
                firstCall = true;
            }

            MP4SampleEntry sample = myTrack.getSample(requiredSampleNumber);

            currentMediaTime = sample.getCompositionTime();
            frames = requiredSampleNumber;
            isEOM = false;

            // A negative composition time falls back to sample index times frame duration.
            if (currentMediaTime < 0) {
                currentMediaTime = requiredSampleNumber * frameTimeLength;
            }

            return currentMediaTime * 1000;
        } else {
            // With no header parsed yet, the time is returned unscaled and the position is left as
            // it was.
            return currentMediaTime;
        }
    }

    private int processHeaderInfo(byte[] dataBuffer) {
        // Bit 3 of the second header byte selects the row used in the frame-size and
        // sampling-frequency tables.
        id = (dataBuffer[1] >> 3) & 0x01;

        samplingFrequencyIndex = (dataBuffer[2] >> 2) & 0x03;

        frameTimeLength = (MP3BitstreamParser.FRAME_SIZES[id] * 1000) / MP3BitstreamParser.SAMPLING_FREQUENCIES[id][samplingFrequencyIndex];
        if (frameTimeLength <= 0) {
            return -1;
        }
        currentMediaTime += prevFrameTimeLength;

        return 0;
    }
}
