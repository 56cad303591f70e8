package com.ibm.microedition.media.protocol.rtp;

import com.ibm.microedition.media.Buffer;
import com.ibm.microedition.media.format.AudioFormat;
import com.ibm.microedition.media.format.MediaFormat;
import com.ibm.microedition.media.format.VideoFormat;
import com.ibm.microedition.media.util.ThreadManager;

public abstract class RTPPacketStream extends ThreadManager {

	// RTP parameterss
	public static final int RTPPACKETSIZE = 3000;

	protected byte[] rtpPacket = new byte[RTPPACKETSIZE];
	protected Buffer rtpBuffer;
	protected int packetLength = 0;

	/**
	 * Must hold WORKING_BUFFER_SIZE bytes (25 packets, 75000). Indexes up to end rely on it.
	 */
	protected byte[] workingBuffer = new byte[25*RTPPACKETSIZE]; //data is read here first and then separated into distinct packets
	protected boolean eomFlag = false; // flag to indicate that the whole file has been read

	/**
	 * 15000 bytes. Also the free space below which the buffer is compacted.
	 */
	protected static final int READ_SIZE = 5*RTPPACKETSIZE;// the chunk size read from the stream
	protected int readSize = READ_SIZE;
	protected static final int WORKING_BUFFER_SIZE = 25*RTPPACKETSIZE; // allows up to 25 consecutive RTP packets to be read
	protected int start = 0;
	protected int end = 0;

	protected static final long SLEEPING_TIME = 10; // 10 ms

	// Queues
	protected RTPPriorityQueue[] queues;

	protected MediaFormat[] formats;

	protected long seekMediaTime = 0;
	/**
	 * -1 means no such format. With several formats of one kind, the last index wins.
	 */
	protected int audioFormatIndex = -1;
	protected int videoFormatIndex = -1;

	protected boolean serverStopped = false;
	protected boolean noMorePackets = false;

	public RTPPacketStream(MediaFormat[] mFormats) {
		super(4);

		if (log != null)
			log.info("Entering RTPPacketStream().");

		try {
			formats = new MediaFormat[mFormats.length];
			queues = new RTPPriorityQueue[mFormats.length];

			for (int i = 0; i < formats.length; i++) {
				formats[i] = mFormats[i];
				// One queue per format at the same index, so a format index is also a queue index.
				// 20 is passed as the queue argument.
				queues[i] = new RTPPriorityQueue(formats[i], 20);

				if (formats[i] instanceof AudioFormat) {
					audioFormatIndex = i;
				} else if (formats[i] instanceof VideoFormat) {
					videoFormatIndex = i;
				}
			}

		} catch (Exception exception) {
			if (log != null)
				log.fatal("RTPPacketStream(): Exception \"" + exception + "\" was cathed on RTPPriorityQueue creation.");
		}
	}

	/**<BR>
	* Initializes the stream<BR>
	* @param obj an object representing any required parameter
	*/
	public abstract void init(Object obj);

	
	/**<BR>
	* Make a connection 
	*/
	
	public void connect(){ 
		
	}
	
	/**<BR>
	* Disconnect the RTP  
	*/
	
	public void disconnect(){ 
		
	}
	
	/**<BR>
	* Gets the previously created queues<BR>
	* @return the previously created queues
	*/
	public RTPPriorityQueue[] getQueues() {
		return queues;
	}

	public void emptyQueues() {
		if (queues != null)
			for (int i = 0; i < queues.length; i++) {
				queues[i].empty();
			}
	}

	/**
	* Set the seek media time. Packets with an earlier time stamp are dropped<BR>
	* @param mediaTime The media time to be reached
	* @return the seeked Media Time
	*/
	public long seek(long mediaTime) {
		if (log != null)
			log.info("Entering seek(): mediaTime=" + mediaTime + ".");
		
		// Only stored. Later packets with an earlier timestamp are dropped when processed.
		seekMediaTime = mediaTime;
		
		if (log != null)
			log.info("Exiting seek().");

		return mediaTime;
	}

	/**<BR>
	* Reads sequentially the next packet from source stream and puts it into the internal <CODE>RTPPriorityQueue</CODE>.<BR>
	*/
	protected abstract void readPacket();

	/**<BR>
	* Parses and processes the last read RTP packet.<BR>
	*/
	protected abstract void processPacket();

	/**<BR>
	 * Runs this thread once (called during the thread run).<BR>
	 */
	protected void runOnce() {
		// Order matters: processPacket works on the packet readPacket just placed in rtpBuffer.
		readPacket();
		processPacket();
	}

	protected void internalStart() {
	}

	protected void internalStop() {
	}
	
	protected void internalPause() {
	}
}
