package com.ibm.microedition.media.protocol.rtp;

import com.ibm.microedition.media.Buffer;
import com.ibm.microedition.media.format.MediaFormat;

import java.io.DataInputStream;

/**
 * Reads RTP packets carried inside an HTTP byte stream. Each frame is '$', a channel byte, a
 * two-byte big-endian length, then the packet. Channel 0 goes to audio and channel 2 or 255 goes
 * to video.
 */
public class RTPHTTPPacketStream extends RTPPacketStream {

	// Debug options
	private static final boolean DEBUG = false; // to enable/disable debugging
	private static final int DEBUGGING_LEVEL = 2;
	private static final int DEBUG_MODE = 1;

	// Profiling options
	private static final boolean PROFILING = false;
	private static final int PROFILING_REPORT_RATE = 50;
	// Profiling members
	private int packetQuantity = 0;
	private long startTime = 0;
	private long totalReadPacketSpentTime = 0;
	private long totalProcessSpentTime = 0;
	private long totalQueueInsertSpentTime = 0;
	private long totalQueueGetBufferSpentTime = 0;
	private int allocatedBuffersQuantity = 0;

	/** The Input Stream of the HTTP multimedia stream */
	private DataInputStream dataInputStream;

	/**
	 * In milliseconds. It bounds the search for the first '$' and each refill of the working
	 * buffer.
	 */
	private static final int INIT_TIMEOUT = 2000; // just a 2 seconds delay
	private long timeoutTime = 0;

	private int inputChar = 0;
	private int totalRead = 0;
	private int destinationQueueIndex = 0;
	
	private long timeStamp = 0;
	private int sequenceNumber = 0;
    private boolean fullFrame = false;
    private int cc = 0;

	private boolean firstPacketRead = false;

	public RTPHTTPPacketStream(MediaFormat[] formats, DataInputStream dInputStream) {
		super(formats);

		dataInputStream = dInputStream;
	}

	/**
	 * Resets parsing and profiling state for a new session. allocatedBuffersQuantity is not reset.
	 */
	public void init(Object obj) {
		firstPacketRead = false;
		eomFlag = false;
		serverStopped = false;
		noMorePackets = false;
		start = 0;
		end = 0;

		packetQuantity = 0;
		startTime = 0;
		totalReadPacketSpentTime = 0;
		totalProcessSpentTime = 0;
		totalQueueInsertSpentTime = 0;
		totalQueueGetBufferSpentTime = 0;
	}

	/**<BR>
	* Reads a single RTP packet from the <CODE>InputStream</CODE> given by the source stream.<BR>
	*/
	protected void readPacket() {

		if (eomFlag) return;

		if (rtpBuffer == null) {
			allocatedBuffersQuantity++;
			rtpPacket = new byte[RTPPACKETSIZE];
			rtpBuffer = new Buffer();

			rtpBuffer.data = rtpPacket;
			rtpBuffer.dataLength = 0;
			rtpBuffer.dataOffset = 0;
			rtpBuffer.empty();
		} 
		
		// A buffer still holding a packet that has not been queued is not overwritten.
		if (!rtpBuffer.isEmpty()) return;
		
		rtpPacket = (byte[]) rtpBuffer.data;

		try {

			// Reading the packet header
			readFirstStartSymbol();
			
			if (eomFlag) return;
			
			readNextChunk();

			processPacketHeader();

			// The packet is copied only if it fits rtpPacket and the whole frame (4 header bytes
			// plus packet) is buffered. Otherwise setEOM ends the media only if the server has
			// stopped.
			if (packetLength <= rtpPacket.length && (end - start) >= packetLength + 4) {
				System.arraycopy(workingBuffer, start + 4, rtpPacket, 0, packetLength);
				rtpBuffer.dataLength = packetLength;
				rtpBuffer.dataOffset = 0;
				rtpBuffer.flags = 0L;
			} else {
				noMorePackets = true;
				setEOM();
			}

			// start skips the frame even when it was not copied. Frame bytes not yet buffered
			// are skipped in the stream.
			int remaining = packetLength + 4 - (end - start);
			if (remaining > 0) {
				start = end;
				while (remaining > 0) {
					int skipped = dataInputStream.skipBytes(remaining);
					if (skipped <= 0) {
						break;
					}
					remaining -= skipped;
				}
			} else {
				start += packetLength + 4;
			}
		} catch (Exception readException) {
		}
	}

	/**<BR>
	 * Read the first start symbol ('$') from the multimedia stream.<BR>
	 */
	private void readFirstStartSymbol() {

		if(firstPacketRead) {
			return;
		}

		timeoutTime = System.currentTimeMillis();

		while (((System.currentTimeMillis() - timeoutTime) < INIT_TIMEOUT)) {
			if(firstPacketRead == false){
				try {
					inputChar = dataInputStream.read(workingBuffer, 0, 1);
					if (inputChar < 0) {
						serverStopped = true;
						break;
					}
					if((char) workingBuffer[0] == '$') {
						firstPacketRead = true;
						// end = 1 keeps the '$' at workingBuffer[0]. With start at 0, the header
						// offsets +1 to +3 line up.
						end = 1;
						return;
					}
				} catch (Exception e) {
				}
			}
		}
		setEOM();
	}

	/**<BR>
	 * Reads the next RTP packet chunk from an HTTP stream.<BR>
	 * @return 0 if enough data is already buffered or the stream ended; the size of the last read otherwise; -1 if it fails at some point
	 */
	private int readNextChunk() {

		// At least one full packet size (3000 bytes) is already buffered.
		if((end - start) >= RTPPACKETSIZE) {
			return 0;
		}

		timeoutTime = System.currentTimeMillis();
		
			while (((System.currentTimeMillis() - timeoutTime) < INIT_TIMEOUT)) {
				try {
					while ((end - start) < RTPPACKETSIZE) {
						// move the pending data to the front when there is little room left
						if((WORKING_BUFFER_SIZE - end) < READ_SIZE) {
							System.arraycopy(workingBuffer, start, workingBuffer, 0, end - start);
							end -= start;
							start = 0;
						}

						readSize = WORKING_BUFFER_SIZE - end;

						// The real return value is totalRead
						totalRead = dataInputStream.read(workingBuffer, end, readSize);
						if(totalRead > 0) {
							end += totalRead;
						} else {
							// A negative read means end of stream. serverStopped must be set
							// before setEOM, which checks it.
							if(totalRead < 0) {
								serverStopped = true;
								setEOM();
								return 0;
							} else {
								// A zero-byte read waits 10 ms and tries again.
								sleep();
							}
						}
					}
				} catch (Exception e) {
					return -1;
				}
				
				return totalRead;
	            
			}

			setEOM();
			return -1;
	}

	/**<BR>
	 * Processes the packet header read.<BR>
	 */
	private void processPacketHeader() {
		try {
			// Unsigned 16-bit length, 0 to 65535. For example, bytes 0x0B 0xB8 give 3000.
			packetLength = ((workingBuffer[start + 2] & 0xFF) << 8) & 0xFF00 | (workingBuffer[start + 3] & 0xFF);

			if(((workingBuffer[start + 1] & 0xFF) == 0)) {
				if (audioFormatIndex >= 0) {
					rtpBuffer.format = formats[audioFormatIndex];
					destinationQueueIndex = audioFormatIndex;
				} else {
					destinationQueueIndex = -1;
				}
			} else if(((workingBuffer[start + 1] & 0xFF) == 2) || ((workingBuffer[start + 1] & 0xFF) == 255)) {
				if (videoFormatIndex >= 0) {
					rtpBuffer.format = formats[videoFormatIndex];
					destinationQueueIndex = videoFormatIndex;
				} else {
					destinationQueueIndex = -1;
				}
			} else {
				// Unknown channels and missing formats give -1, so the packet is not queued.
				destinationQueueIndex = -1;
			}
		} catch (Exception e) {
		}
	}

	/**<BR>
	* Parses and processes the last read RTP packet.<BR>
	*/
	public void processPacket() {

		if (!eomFlag) {
			// Sequence number is bytes 2-3. Timestamp is bytes 4-7 as unsigned 32-bit. For
			// example, 90000 gives 90000*100/9 + 500 = 1000500.
			sequenceNumber = ((rtpPacket[2] & 0xFF) << 8) & 0xFF00 | (rtpPacket[3] & 0xFF);
			// converts the 90 kHz RTP clock into microseconds
			timeStamp = (((long) (rtpPacket[4] & 0xFF) << 24) & 0x0FF000000L | ((long) (rtpPacket[5] & 0xFF) << 16) & 0x0FF0000L | ((long) (rtpPacket[6] & 0xFF) << 8) & 0x0FF00L | (long) (rtpPacket[7] & 0xFF)) * 100L / 9L + 500L;

			// The marker bit (top bit of byte 1) marks the last packet of a frame.
			if (((rtpPacket[1] & 0x80) >> 7) == 1) {
				fullFrame = true;
			} else {
				fullFrame = false;
			}

			// The CSRC count is the low 4 bits. The header is 12 + 4*cc bytes, so cc 2 gives 20.
			cc = rtpPacket[0] & 0x0F;

			int headerLength = 12 + (4 * cc);
			// A packet shorter than its header is emptied so it is not queued.
			if (rtpBuffer.dataOffset != 0) {
				// the header was already removed in an earlier cycle
			} else if (rtpBuffer.dataLength < headerLength || rtpBuffer.dataLength > rtpPacket.length) {
				rtpBuffer.empty();
			} else {
				//read the data, starting at correct offset
				rtpBuffer.dataOffset = headerLength;
				rtpBuffer.dataLength -= rtpBuffer.dataOffset;
			}

			if (rtpBuffer.isEmpty()) {
				// nothing to queue
			} else if (timeStamp >= seekMediaTime && destinationQueueIndex >= 0) {
				// cc is reused for the insert result. 0 means the queue took the buffer, so an
				// empty one is fetched from that queue.
				cc = queues[destinationQueueIndex].insert(timeStamp, sequenceNumber, fullFrame, rtpBuffer);
				if (cc == 0) {
					rtpBuffer = queues[destinationQueueIndex].getEmptyBuffer();
				}
			} else {
				// Packets before the seek time, or without a target queue, are dropped and the
				// buffer is reused.
				rtpBuffer.empty();
			}
		}

		// Runs every cycle, even after end of media, so the thread does not spin.
		sleep();
	}

	private void sleep() {
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
		}
	}

	private void setEOM() {
		// End of media needs the server to have stopped, plus either no '$' ever seen or a frame
		// that could not be taken. The queues are then switched to drain.
		if (serverStopped && ((noMorePackets && firstPacketRead) || (firstPacketRead == false))) {
			eomFlag = true;

			if (queues != null) {
				for (int i = 0; i < queues.length; i++) {
					queues[i].setDrainMode();
				}
			}
		}
	}
}
