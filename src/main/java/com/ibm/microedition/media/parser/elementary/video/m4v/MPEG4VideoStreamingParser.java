package com.ibm.microedition.media.parser.elementary.video.m4v;

import com.ibm.microedition.media.BufferArray;
import com.ibm.microedition.media.format.VideoFormat;
import com.ibm.microedition.media.parser.elementary.GenericStreamingParser;
import com.ibm.microedition.media.parser.elementary.video.VideoSizeInfo;
import com.ibm.microedition.media.protocol.rtp.RTPPriorityQueue;
import com.ibm.microedition.media.util.Dimension;

/**
 * Turns the layer-0 RTP queue into whole MPEG-4 video frames. Each call hands out the frame stored
 * on the previous call, so output runs one frame behind the queue.
 */
public class MPEG4VideoStreamingParser extends GenericStreamingParser implements VideoSizeInfo {
	
	/* Debugging and profiling switches */
	private final static boolean DEBUG = false;
	private final static int DEBUG_MODE = 1;
	private final static int DEBUGGING_LEVEL = 2;
	private final static boolean PROFILING = false;
	
	private int framesQuantity = 0;
	private long totalSpentTime = 0;
	private long startTime = 0;
	private final static int PROFILING_REPORT_RATE = 200;
	 
	private VOLHeaderParser volParser = new VOLHeaderParser();
	
	private final static int WORKING_BUFFER_SIZE = 20000;
	private int[] processingQueueIndex = new int[2];

	private BufferArray workingBufferArray;
	private int workingBufferSize = WORKING_BUFFER_SIZE;
	private VideoFormat videoFormat;
	long frameTimeLength = 0;
	long currentMediaTime = 0;

	private boolean firstCall = true;

	/** THIS METHOD MUST BE CALLED FIRST!*/
	public MPEG4VideoStreamingParser() {
        // The two buffers take turns. One keeps the frame referenced by lastFullFrameBufferArray
        // while the other receives the next frame.
        workingBuffer = new byte[workingBufferSize];
        previousWorkingBuffer = new byte[workingBufferSize];
        workingBufferArray = new BufferArray(1); // at least 1 frame will be read in the buffer array
        workingBufferArray.buffers[0].data = workingBuffer; // geting reference to whole frame, not only to the fuffers[i].dataLenght
	}
	
	/** THIS METHOD SHOULD BE USED ONLY WHEN THE EXTERNAL VOL HEADER IS PROVIDED.
     * THE FOLLOWING PARAMETERS ARE REQUIRED BY THE PARSER:
     * RTPPriorityQueue queues[], byte[] volHeader */
	public void init(RTPPriorityQueue[] queues, byte[] volHeader) {
		
		volParser.setVOLHeader(volHeader);
		init(queues);
		// Queues are picked by layerID. If no queue reports layer 0, index 0 is used. When several
		// queues match, the last one wins.
		for (int i = 0; i < queues.length; i++) {
			if (queues[i].getMediaFormat().layerID == 0) {
				processingQueueIndex[0] = i;
			} else {
				if (queues[i].getMediaFormat().layerID == 1) {
					processingQueueIndex[1] = i;
				}
			}
		}
		
		videoFormat = new VideoFormat();
		videoFormat.dataType = 1; // generic visual data - do not create bitmap
		
		if (logFile != null) {
        	logFile.info("Exiting init(RTPPriorityQueue[], byte[]).");
        }
	}
	
	/** PERFORMS INITIALIZATION, MUST BE CALLED FROM init() METHOD*/
	protected void performInit() {
		lastFullFrameBufferArray = new BufferArray(1);
		framesQuantity = 0;
		totalSpentTime = 0;
		startTime = 0;
		currentMediaTime = 0;
	}

	

	/** FILLS ONE MEDIA DATA FRAME (BUFFER ARRAY ONE ONLY)*/
	public int fillBuffers(BufferArray bufferArray) {
		// -1 only when init has not supplied queues. Every other path returns 0, even when nothing
		// was written, so callers must check bufferArray for data.
		if (queues == null) {
			return -1;
		}
		// Data still present means the caller has not consumed the last frame; nothing is read
		// until it has.
		if (!bufferArray.buffers[0].isEmpty()) {
            return 0;
        }

		try {
			timeStamp = queues[(processingQueueIndex[0])].getNextTimeStamp();

			if ((timeStamp >= 0)) {

				// startTime records when this timestamp was first seen and drives the 5000 ms drop
				// below.
				if (lastReportedTimeStamp != timeStamp) {
					lastReportedTimeStamp = timeStamp;
					startTime = System.currentTimeMillis();
				}
				isFullFrame = queueControllers[(processingQueueIndex[0])].isFullFrame(timeStamp);
				if (isFullFrame) {

					// Swap first, so the new frame does not overwrite the stored frame before it
					// is copied out.
					tempBuffer = workingBuffer;
					workingBuffer = previousWorkingBuffer;
					previousWorkingBuffer = tempBuffer;

					currentMediaTime = timeStamp;
					
					obtainFullFrame();
					if (lastFullFrameBufferArray.buffers[0].data != null) {
						
						// get the full frame BufferArray copied to the given BufferArray
						copyBufferArray(lastFullFrameBufferArray, bufferArray);
					}
					if (workingBufferSize > 0) {
						updateLastFullFrameBufferArray(); // adds ALL data from workingBuffer to the last BufferArray
					} else {
						lastFullFrameBufferArray.buffers[0].data = null;
					}
					return 0;
				} else {

					// A frame still incomplete 5000 ms after its timestamp first appeared is
					// deleted, so the queue can move past it.
					if (System.currentTimeMillis() - startTime >= 5000) {
						queues[(processingQueueIndex[0])].deleteFrame(timeStamp);
					}

					return 0;
				}

			} else {

				// At end of stream the held-back frame is flushed once, tagged with flag 2, and
				// then cleared.
				if (timeStamp == (-5)) { // END OF STREAM WAS REACHED

					if (fullFrameFound) {

						if (lastFullFrameBufferArray.buffers[0].data != null) {

							copyBufferArray(lastFullFrameBufferArray, bufferArray);
							
							lastFullFrameBufferArray.buffers[0].data = null;
							fullFrameFound = false;
							bufferArray.buffers[0].setFlag(2L);
						}
					}
					return 0;
				}
				return 0;
			}
		} catch (Exception ex) {
			// Errors are ignored; the next call tries the next available timestamp
			return 0;
		}
	}

	/** FILLS MEDIA HEADERS (NO MORE THAN ONE)*/
	public int fillHeaders(BufferArray bufferArray) {
		byte[] mediaHeader = volParser.getVOLHeader();
		if (mediaHeader == null) {
			return -1;
		}
		
		bufferArray.buffers[0].data = mediaHeader;
		bufferArray.buffers[0].dataOffset = 0;
		bufferArray.buffers[0].dataLength = mediaHeader.length;
		
		return 0;
	}
	
	/** RETURNS DIMENSIONAL INFORMATION AVAILABLE FOR THE CONTAINED STREAM DATA */
	public Dimension getDimension() {
		return volParser.getDimension();
	}
	
	/** GETS FULL FRAME FOR TIME STAMP AND JOINS ITS DATA INTO THE WORKING BUFFER*/
	private void obtainFullFrame() {
		/* Gets full frame and joins frame data into one buffer */
		int buffersInTempBufferArray = 0;

		fullFrameFound = true;
		tempBufferArray = queues[(processingQueueIndex[0])].getFrame(timeStamp);
		buffersInTempBufferArray = queues[(processingQueueIndex[0])].getLengthFor_getFrame();

		if ((tempBufferArray != null) && (buffersInTempBufferArray > 0)) {
			
			// total length of the frame data
			workingBufferSize = tempBufferArray.buffers[0].dataLength;
			for (int i = 1; i < buffersInTempBufferArray; i++) {
				workingBufferSize += tempBufferArray.buffers[i].dataLength;
			}

			// The buffer only grows. Frames up to 20000 bytes fit the first allocation.
			if (workingBufferSize > workingBuffer.length) {
				workingBuffer = new byte[workingBufferSize];
			}
			// join the frame data into one buffer
			workingBufferSize = 0;
			// workingBufferSize restarts at 0 as the write position and ends as the joined length.
			for (int i = 0; i < buffersInTempBufferArray; i++) {
				System.arraycopy(tempBufferArray.buffers[i].data, tempBufferArray.buffers[i].dataOffset, workingBuffer, workingBufferSize,
				        tempBufferArray.buffers[i].dataLength);
				workingBufferSize += tempBufferArray.buffers[i].dataLength;
			}

			try {
				// deleting used frame
				queues[(processingQueueIndex[0])].deleteFrame(timeStamp);
				tempBufferArray = null;
			} catch (Exception ex) {
			}
		
			if (firstCall) {
				// Computed only before the first frame is stored, from the resolution the VOL
				// parser holds at that moment. Integer division: 25 gives 40, 30 gives 33, and
				// anything above 1000 gives 0.
				if (volParser.getVopTimeIncrementResolution() != 0) {
					frameTimeLength = 1000 / (volParser.getVopTimeIncrementResolution());
				}
			}
		} else {
			workingBufferSize = 0;
		}
	}

	/** ADDS ALL DATA FROM workingBuffer TO THE LAST BUFFER ARRAY*/
	private void updateLastFullFrameBufferArray() {
		lastFullFrameBufferArray.buffers[0].data = workingBuffer;
		lastFullFrameBufferArray.buffers[0].flags = 0L;
		lastFullFrameBufferArray.buffers[0].dataOffset = 0;
		lastFullFrameBufferArray.buffers[0].dataLength = workingBufferSize;
		lastFullFrameBufferArray.buffers[0].format = videoFormat;
		// For example, a frameTimeLength of 40 gives a duration of 40000.
		lastFullFrameBufferArray.buffers[0].duration = frameTimeLength * 1000L; 

		// Only the first frame is forced to 0. Later frames carry the queue timestamp unchanged.
		if (firstCall) {
			firstCall = false; // the first frame's media time HAVE to be zero
			lastFullFrameBufferArray.buffers[0].time = 0L;
		} else {
			lastFullFrameBufferArray.buffers[0].time = currentMediaTime;
		}
	}
}
