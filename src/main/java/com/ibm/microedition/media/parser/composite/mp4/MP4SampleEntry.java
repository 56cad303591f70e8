/*
 * Holds where one media sample lies and when it plays: its track, serial number, decode and
 * composition times, chunk number, file offset, size and random-access flag. MP4Track's sample
 * table builder fills it through the setters. Every int field starts at -1 and the flag starts
 * false, so -1 marks a value the builder never set, such as the composition time of a track that
 * has no composition table.
 */
package com.ibm.microedition.media.parser.composite.mp4;

public class MP4SampleEntry
{
	private int serialNum   = -1;
	private int trackID   = -1;
	private int compositionTime   = -1;
	private int decodeTime   = -1;
	private int chunkNum   = -1;
	private int offsetInFile   = -1;
	private int size   = -1;
	private boolean isRandomAccess = false;
	
	
	/**
	 * The track ID comes first and the sample number second; the sample number is the zero-based
	 * index MP4Track gives each sample.
	 */
	public MP4SampleEntry (int id, int num)
	{
		serialNum = num;
		trackID = id;
		
	}
	
	/**
	 * Produces one line ending in a newline, which makes a dump of many entries easy to read.
	 */
	public String toString ()
	{
		return new String( (new StringBuffer("[track]"))
					.append(trackID).append(" [num]")
					.append(serialNum).append(" [DT]")
					.append(decodeTime).append(" [CT]")
					.append(compositionTime).append(" [chunk]")
					.append(chunkNum).append(" [offset]")
					.append(offsetInFile).append(" [size]")
					.append(size).append(" [randomAccess]")
					.append(isRandomAccess).append("\n")
					.toString());
	}
	
	public void setSize (int elementSize)
	{
		size = elementSize;
	}
	
	public void setDecodeTime (int dTime)
	{
		decodeTime = dTime;
	}
	
	public void setCompositionTime (int cTime)
	{
		compositionTime = cTime;
	}
	
	public void setChunkNum (int cNum)
	{
		chunkNum = cNum;
	}

	public void setOffsetInFile (int offset)
	{
		offsetInFile = offset;
	}
	
	public void setIsRandomAccess (boolean randomAccess)
	{
		isRandomAccess = randomAccess;
	}
	
	public int getSize ()
	{
		return size;
	}
	
	public int getDecodeTime ()
	{
		return decodeTime;
	}
	
	public int getCompositionTime ()
	{
		return compositionTime;
	}
	
	public int getOffsetInFile ()
	{
		return offsetInFile;
	}
	
	public int getChunkNum ()
	{
		return chunkNum;
	}
	
	public int getSerialNum ()
	{
		return serialNum;
	}
}
