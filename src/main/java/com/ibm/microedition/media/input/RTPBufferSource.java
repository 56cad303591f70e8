package com.ibm.microedition.media.input;

import com.ibm.microedition.media.protocol.rtsp.StreamingServerController;
import com.ibm.microedition.media.util.Category;

import javax.microedition.media.MediaException;

/**
 * BufferSource that obtains its streams from a streaming server controller.
 */
public class RTPBufferSource implements BufferSource
{
	private static final boolean DEBUG = false;

	private static final int DEBUG_MODE = 1;

	private static final int DEBUGGING_LEVEL = 2;

	private Category logFile;

	private StreamingServerController serverController;

	private BufferStream[] bufferStreams;

	public RTPBufferSource(StreamingServerController serverContr)
	{

		serverController = serverContr;
	}

	/**
	 * Connects to media resource.
	 */
	public int connect()
	{

		if (serverController != null)
		{

			// The controller's return code is passed through unchanged.
			int rc = serverController.connect();

			return rc;
		}
		else
		{
			return -1;
		}
	}

	/**
	 * Disconnects from media resource.
	 */
	public int disconnect()
	{

		if (serverController != null)
		{
			serverController.disconnect();

			return 0;
		}
		else
		{
			return -1;
		}
	}

	/**
	 * Starts the connection to the media resource and start processing input
	 * bitstreams or stream media.
	 */
	public int start()
	{
		
		if (serverController != null)
		{
			try
			{
				// Any exception from the controller is reported as -1, the same code as a missing
				// controller.
				serverController.start();
				
				return 0;
			}
			catch (Exception e)
			{
				
				return -1;
			}

		}
		else
		{
			return -1;
		}
	}
	
	/**
	 * Determines whether this BufferSource is seekable.
	 * 
	 * @return <code>true</code> if BufferSource is seekable, otherwise return
	 *         <code>false</code>.
	 */
	public boolean isSeekable()
	{
		
		return serverController.isSeekable();
	}
	
	/**
	 * Changes the content read position (seeks) to an absolute position. The
	 * first content frame to be read will be as close as possible to the
	 * position found so that the data starting at the position found is a valid
	 * frame. Returns the position found.
	 * 
	 * @return The smallest position available
	 */
	public long seek (long when) throws MediaException
	{
		
		// Unlike GenericBufferSource, a source that cannot seek does not fall back to time 0. It
		// returns -1 and leaves the position alone.
		if (isSeekable() == false)
		{
			// not seekable
			return -1;
		}
		else
		{
			serverController.seek(when);
			
			// Returns the requested time itself, not a position adjusted to a frame boundary.
			return when;
		}
	}

	/**
	 * Stops the connection to the media resource and requests input until
	 * <code> start()</code> is called.
	 */
	public int stop()
	{

		if (serverController != null)
		{
			try
			{
				serverController.stop();

				return 0;
			}
			catch (Exception e)
			{
				return -1;
			}

		}
		else
		{
			return -1;
		}
	}

	/**
	 * Return the duration of the Bitstream.
	 * 
	 * @return -1 (TIME_UNKNOWN)
	 */
	public long getDuration()
	{

		// return -1 (TIME_UNKNOWN)

		return -1;
	}

	/**
	 * Returns the content type of the media resource.
	 */
	public String getContentType()
	{

		if (serverController != null) { return serverController.getContentType(); }

		return null;
	}

	/**
	 * Returns a BufferStream object for each stream that can be parsed by a
	 * buffer source.
	 * 
	 * @return Streams of the BufferSource.
	 */
	public BufferStream[] getBufferStreams()
	{

		// The first non-null result from the controller is cached and reused.
		if (bufferStreams != null) { return bufferStreams; }
		
		// A null result is not cached, so the next call asks the controller again.
		bufferStreams = serverController.getBufferStreams();
		
		if (bufferStreams == null)
		{

		}
		
		return bufferStreams;

	}
}
