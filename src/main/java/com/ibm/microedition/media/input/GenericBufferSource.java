package com.ibm.microedition.media.input;

import com.ibm.microedition.media.parser.elementary.RawBitstreamParser;
import com.ibm.microedition.media.util.Category;

import javax.microedition.media.MediaException;
import javax.microedition.media.protocol.DataSource;
import javax.microedition.media.protocol.SourceStream;

/**
 * This class contains the common implementation of 
 * <code>com.ibm.microedition.media.input.BufferSource</code>
 * used for unstructured elementary streams.
 */
public class GenericBufferSource implements BufferSource
{
	private static final boolean DEBUG = false;

	private static final int DEBUG_MODE = 1;

	protected Category logFile;

	protected DataSource dataSource;

	protected SourceStream[] sourceStreams;

	/**
	 * One parser per elementary stream, filled by a subclass's connect(). While it is still null,
	 * getBufferStreams() returns null, isSeekable() reports true and seek() throws.
	 */
	protected RawBitstreamParser[] rawBitstreamParsers;

	/**
	 * Constructs a GenericBufferSource.
	 * 
	 * @param ds
	 *            The parent DataSource.
	 */
	public GenericBufferSource(DataSource ds)
	{
		dataSource = ds;
	}

	/**
	 * Returns a BufferStream object for each stream that can be parsed by a
	 * buffer source.
	 * 
	 * @return Streams of the BufferSource.
	 */
	public BufferStream[] getBufferStreams()
	{

		if (rawBitstreamParsers != null)
		{
			// The same array is returned, not a copy. The cast succeeds at run time only because
			// RawBitstreamParser is a BufferStream.
			return (BufferStream[]) rawBitstreamParsers;
		}

		return null;
	}

	/**
	 * Connects to media resource.
	 */
	public int connect()
	{
		// This base version opens nothing. SingleBufferSource overrides it to connect the
		// DataSource and build the parser.
		return 0;
	}

	/**
	 * Disconnects from media resource.
	 */
	public int disconnect()
	{
		dataSource.disconnect();

		return 0;
	}

	/**
	 * Determines whether the elementary streams are seekable.
	 * 
	 * @return <code>true</code> if all elementary streams are seekable,
	 *         otherwise return <code>false</code>.
	 */
	public boolean isSeekable()
	{

		// return false if one stream is not seekable

		if (rawBitstreamParsers != null)
		{
			// A null or empty parser array counts as seekable.
			for (int i = 0; i < rawBitstreamParsers.length; i++)
			{
				if (!rawBitstreamParsers[i].isSeekable())
				{

					return false;
				}

			}

			return true;
		}

		return true;
	}

	/**
	 * Changes the content read position (seeks) to an absolute position. The
	 * first content frame to be read will be as close as possible to the
	 * position found so that the data starting at the position found is a valid
	 * frame. Returns the position found.
	 * 
	 * @return The smallest position available
	 */
	public long seek(long time) throws MediaException
	{

		// If any stream cannot seek, every stream is sent back to time 0 instead of the requested
		// time.
		if (!isSeekable()) time = 0;

		long newMediaTime = 0;

		long temp = 0;

		if (rawBitstreamParsers != null)
		{

			for (int i = 0; i < rawBitstreamParsers.length; i++)
			{

				if (rawBitstreamParsers[i] != null)
				{

					// loop through all raw bitstream parsers

					try
					{
						temp = rawBitstreamParsers[i].seek(time);

						// Keeps the smallest position any parser reports, so all streams can
						// resume from it. For example, parsers landing at 1200 and 1000 give 1000.
						if ((i == 0) || (newMediaTime > temp))
						{

							newMediaTime = temp;
						}
					}
					catch (MediaException e)
					{

						// Only the message text of the parser's exception is kept.
						throw new MediaException(e.toString());
					}
				}
			}

			// return actual start time for all elementary streams

			return newMediaTime;
		}
		else
		{
			throw new MediaException(
					"GenericBufferSource.seek(): rawBitstreamParsers==null!");
		}
	}

	/**
	 * Starts the connection to the media resource and start processing input
	 * bitstreams or stream media.
	 */
	public int start()
	{

		if (dataSource != null)
		{

			try
			{
				// Any exception from the DataSource becomes the return code -1, the same code as a
				// missing DataSource.
				dataSource.start();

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
	 * Stops the connection to the media resource and requests input until
	 * <code> start()</code> is called.
	 */
	public int stop()
	{

		if (dataSource != null)
		{

			try
			{
				dataSource.stop();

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

		if (dataSource != null) { return dataSource.getContentType(); }

		return null;
	}
}
