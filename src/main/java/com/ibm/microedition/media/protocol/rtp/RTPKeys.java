package com.ibm.microedition.media.protocol.rtp;

/**<BR>
* The RTPKeys class holds the timeStamp, seq_num and marker bit of an RTP header<BR>
*/
public class RTPKeys {

	public long timeStamp = 0;
	public int seq_num = 0;
	/**
	 * Holds the RTP marker bit: true on the last packet of a frame.
	 */
	public boolean last = false;

}
