/*
 * Connects a DataSource that carries one elementary stream and binds its first SourceStream to a
 * raw bitstream parser that PluginManager picks by that stream's content descriptor. The
 * one-element parser array inherited from GenericBufferSource is what the inherited
 * getBufferStreams, isSeekable and seek then work on.
 */
package com.ibm.microedition.media.input;

import com.ibm.microedition.media.PluginManager;
import com.ibm.microedition.media.parser.elementary.RawBitstreamParser;

import java.io.IOException;

import javax.microedition.media.protocol.DataSource;
import javax.microedition.media.protocol.SourceStream;

/**
 * BufferSource for a DataSource that delivers a single elementary stream.
 */
public class SingleBufferSource extends GenericBufferSource
{
	private static final boolean DEBUG = false;

	private static final int DEBUG_MODE = 1;

	private static final int DEBUGGING_LEVEL = 2;

	public SingleBufferSource(DataSource ds)
	{
		super(ds);
	}

	/**
	 * Returns 0 on success, -1 when no parser fits, when parser init fails or on
	 * IllegalStateException, and -2 on IOException. dataSource.connect() runs on every call, but
	 * the parser is built only once.
	 */
	public int connect()
	{

		try
		{
			dataSource.connect();

			if (rawBitstreamParsers == null)
			{

				if (sourceStreams == null)
				{
					sourceStreams = new SourceStream[1];
					sourceStreams = dataSource.getStreams();
				}

				rawBitstreamParsers = new RawBitstreamParser[1];
				rawBitstreamParsers[0] = PluginManager
						.getRawBitstreamParser(sourceStreams[0]
								.getContentDescriptor());

				// Clearing the array lets a later connect() try again and makes getBufferStreams
				// return null meanwhile.
				if (rawBitstreamParsers[0] == null) { rawBitstreamParsers = null; return -1; }

				if (rawBitstreamParsers[0].init(sourceStreams[0]) != 0) { rawBitstreamParsers = null; return -1; }

				return 0;
			}
			else
			{
				return 0;
			}
		}
		catch (IOException e)
		{

			return -2;
		}
		catch (IllegalStateException e1)
		{
			return -1;
		}
	}

}
