/*
 * Collects the per-track values that setters receive from parsed MP4 header and sample-table data,
 * then expands the raw tables into a Vector of MP4SampleEntry objects giving each sample's size,
 * decode and composition time, chunk, file offset and random-access flag. Each setter that changes
 * a table clears validSampleTable, and the sample accessors rebuild the Vector lazily through
 * createSampleTable before reading it. nextSample is one shared cursor: getNextSample advances it,
 * getSample moves it past the index it returns, and restartSampleTable sets it to zero.
 * getChunkRanges derives the byte span of each chunk from the built table.
 */
package com.ibm.microedition.media.parser.composite.mp4;

import com.ibm.microedition.media.util.Category;

import java.util.Enumeration;
import java.util.Vector;

public final class MP4Track
{
	private static final boolean DEBUG = false;
	private static final int DEBUG_MODE = 0;
	private Category logFile;

	/**
	 * True only between a completed createSampleTable run and the next table setter call.
	 */
	protected boolean validSampleTable = false;
	protected Vector sampleTable = null;
	protected int nextSample = 0;
	protected int trackID  = -1;
	protected int trackHeaderVersion = -1;
	protected int trackCreationTimeInt  = -1;
	protected long trackCreationTimeLong  = -1;
	protected int trackModificationTimeInt  = -1;
	protected long trackModificationTimeLong  = -1;
	protected int mediaCreationTimeInt  = -1;
	protected long mediaCreationTimeLong  = -1;
	protected int mediaModificationTimeInt  = -1;
	protected long mediaModificationTimeLong  = -1;
	protected int timeScale  = -1;
	protected long duration  = -1;
	protected short langCode  = -1;
	protected byte[] byteLangCode  = null;
	protected int mediaSize;
	protected int handlerType  = 0;
	protected String handlerName  = null;
	protected int decodeTimeToSampleEntryNum  = 0;
	/**
	 * Each row is [sample count, decode-time delta]: that many consecutive samples each add the
	 * delta to the running decode time.
	 */
	protected int[][] decodeTimeToSamples = null;
	protected int composeTimeToSampleEntryNum  = 0;
	/**
	 * Each row is [sample count, offset]; the offset is added to a sample's decode time to give
	 * its composition time.
	 */
	protected int[][] composeTimeToSamples  = null;
	protected int sampleCount = -1;
	protected int sampleUniformSize  = 0;
	protected int[] sampleSizes  = null;
	protected boolean isUniformSampleSize;
	protected int maxEntrySize  = 0;
	protected int chunkSampleEntries  = 0;
	/**
	 * Each row is [first chunk of run, samples per chunk]; column 0 is compared with a zero-based
	 * chunk counter in createSampleTable.
	 */
	protected int[][] chunkSampleData = null;
	protected int chunkOffsetEntries  = 0;
	protected int[] chunkOffsets = null;
	protected int randomAccessEntries  = 0;
	/**
	 * Zero-based sample indices in ascending order, since createSampleTable checks only the next
	 * unused entry.
	 */
	protected int[] randomAccessSampels = null;
	protected int trackRefType;
	protected int[] trackReferences;
	protected short maxPDUsize;
	protected short avgPDUsize;
	protected int maxbitrate;
	protected int avgbitrate;
	protected int slidingavgbitrate;
	protected byte[] decoderSpecificData;
	protected int bufferSizeDB;
	protected int maxBitrate;
	protected int avgBitrate;
	protected byte streamType;
	protected byte objectType;
	

	public void setTrackHeaderV1 (long creationTime, 
						long modificationTime, 
						int id, 
						long duration)
	{
		trackHeaderVersion = 1;
		this.duration = duration;
		trackModificationTimeLong = modificationTime;
		trackCreationTimeLong = creationTime;
		trackID = id;
	}
	
	public void setTrackHeaderV0 (int creationTime, 
						int modificationTime, 
						int id, 
						int duration)
	{
		trackHeaderVersion = 0;
		this.duration = duration;
		trackModificationTimeInt = modificationTime;
		trackCreationTimeInt = creationTime;
		trackID = id;
	}
	
	/**
	 * Writes the same creation, modification and duration fields as the track header setters, so
	 * whichever header is set last decides their values.
	 */
	public void setMediaHeaderV1(long creationTime, 
				   				 long modificationTime, 
				   				 int timescale, 
								 long duration)
	{
		trackHeaderVersion = 1;
		trackModificationTimeLong = modificationTime;
		trackCreationTimeLong = creationTime;
		timeScale = timescale;
		this.duration = duration;
	}
	
	public void setMediaHeaderV0(int creationTime, 
				   				 int modificationTime, 
				   				 int timescale, 
				   				 int duration)
	{
		trackHeaderVersion = 0;
		this.duration = duration;
		trackModificationTimeInt = modificationTime;
		trackCreationTimeInt = creationTime;
		timeScale = timescale;
	}
	
	public void setLangCode (short code)
	{
		langCode = code;
		byteLangCode = new byte[3];
		
		// Each 5-bit field plus 0x60 gives one character byte; for example, a field value of 1
		// gives 0x61.
		byteLangCode [0] = (byte)(((langCode>>>10)&0x1F) + (byte)0x60);
		byteLangCode [1] = (byte)(((langCode>>>5)&0x1F) + (byte)0x60);
		byteLangCode [2] = (byte)((langCode&0x1F) + (byte)0x60);
	}
	
	public void setTrackReferences (int referenceType, int[] trackIDs)
	{
		trackRefType = referenceType;
		trackReferences = trackIDs;
	}
	
	public void setHandlerInfo (int handler, String hName)
	{
		handlerType = handler;
		handlerName = hName;
	}
	
	public void setHintedMediaHeaderInfo (short mPDUs, 
						short aPDUs, 
						int mBitrate, 
						int aBitrate, 
						int saBitrate)
	{
		maxPDUsize = mPDUs;
		avgPDUsize = aPDUs;
		maxbitrate = mBitrate;
		avgbitrate = aBitrate;
		slidingavgbitrate = saBitrate;
	}
	
	public void setDecodeTimeToSampleInfo (int entryCount, int[][] samples)
	{
		validSampleTable = false;
		
		decodeTimeToSampleEntryNum = entryCount;
		decodeTimeToSamples = samples;
	}
	
	public void setComposeTimeToSampleInfo (int entryCount, int[][] samples)
	{
		validSampleTable = false;
		
		composeTimeToSampleEntryNum = entryCount;
		composeTimeToSamples = samples;
	}
	
	public void setSampleSizeInfo (int sampleCount, 
						int sampleSize, 
						int[] sizes, 
						int maxSize)
	{
		validSampleTable = false;
		
		this.sampleCount = sampleCount;
		sampleUniformSize = sampleSize;
		sampleSizes = sizes;
		maxEntrySize = maxSize;
		// A nonzero uniform size makes getTrackSize and createSampleTable use sampleUniformSize
		// and ignore the sizes array.
		if (sampleSize!=0) isUniformSampleSize = true;
	}
	
	public void setChunkSampleInfo (int sampleCount, int[][] chunkInfo)
	{
		validSampleTable = false;
		
		chunkSampleEntries = sampleCount;
		chunkSampleData = chunkInfo;
	}
	
	public void setChunkOffsetInfo (int entryCount, int[] offsets)
	{
		validSampleTable = false;
		
		chunkOffsetEntries = entryCount;
		chunkOffsets = offsets;
	}
	
	public void setSampleSyncInfo (int entryCount, int[] syncSamples)
	{
		validSampleTable = false;
		
		randomAccessEntries = entryCount;
		randomAccessSampels = syncSamples;
	}
	
	public void setDecoderSpecificData(byte[] data)
	{
		decoderSpecificData = data; 
	}
	
	public void setESDescriptorInfo(int bufferSizeDB, int maxBitrate, int avgBitrate, byte streamType, byte objectType)
	{
		this.bufferSizeDB = bufferSizeDB;
		this.maxBitrate = maxBitrate;
		this.avgBitrate = avgBitrate;
		this.streamType = streamType;
		this.objectType = objectType;
	}
	
	// get methods
	
	public int getTrackID ()
	{
		return trackID;
	}
	
	public long getDuration ()
	{
		return duration;
	}
	
	public int getTimeScale ()
	{
		return timeScale;
	}
	
	public int getSampleNum ()
	{
		return sampleCount;
	}
	
	public int getHandlerType ()
	{
		return handlerType;
	}
	
	public int getBufferSize()
	{
		return bufferSizeDB;
	}
	
	public int getMaxBitrate()
	{
		return maxBitrate;
	}
	
	public byte[] getDecoderSpecificData()
	{
		return decoderSpecificData;
	}
	
	public byte getStreamType()
	{
		return streamType;
	}
	
	public byte getObjectType()
	{
		return objectType;
	}
	
	public byte[] getByteLangCode()
	{
		return byteLangCode;
	}
	
	/**
	 * With uniform sizes, 5 samples of 100 bytes give 500. Otherwise the result sums only the
	 * first min(sampleCount, sizes length) entries.
	 */
	public int getTrackSize()
	{
		int trackSize = 0;
		
		if(!isUniformSampleSize)
		{
			int sizeEntries = boundedEntries(sampleCount,
					(sampleSizes != null) ? sampleSizes.length : 0);
			
			for(int i=0; i<sizeEntries; i++)
			{	
				trackSize += sampleSizes[i];
			}
			
			return  trackSize;
		}
		
		trackSize = sampleCount * sampleUniformSize;
		
		return trackSize;
	}
	
	
	/** These functions are used for sample management **/
	public Vector getSampleTable()
	{
		if (!validSampleTable)
		{
			createSampleTable();
		}
		
		return sampleTable;
	}
	
	/**
	 * Returns null once the cursor has passed the last built sample.
	 */
	public MP4SampleEntry getNextSample ()
	{
		MP4SampleEntry retVal = null;
		
		if (!validSampleTable)
		{
			createSampleTable();
			nextSample = 0;
		}
		
		if(nextSample < sampleTable.size()) 
		{
			retVal = (MP4SampleEntry)sampleTable.elementAt(nextSample);
			nextSample++;
		}
		
		return retVal;
	}
	
	public void restartSampleTable ()
	{
		if (!validSampleTable) createSampleTable();
		nextSample = 0;
	}
	
	/**
	 * Returns null for an index past the end of the built table and leaves the cursor unchanged in
	 * that case.
	 */
	public MP4SampleEntry getSample (int sampleNum)
	{
		MP4SampleEntry retVal = null;
		
		if (!validSampleTable)
		{
			createSampleTable();
			nextSample = 0;
		}
		
		if(sampleNum < sampleTable.size())
		{
			retVal = (MP4SampleEntry) sampleTable.elementAt(sampleNum);
			nextSample = sampleNum + 1;
		}
		
		return retVal;
	}

	/**
	 * Walks sample indices from 0 and stops at the first sample for which the size, decode-time,
	 * composition-time, chunk or offset table runs out, so the result can hold fewer than
	 * sampleCount entries. Samples are added in index order, and getChunkRanges depends on that.
	 */
	private void createSampleTable ()
	{
		int STTScounter = 0;
		int STTSEntryCounter = 0;
		int sampleDecodingTime = 0;
		int CTTScounter = 0;
		int CTTSEntryCounter = 0;
		int sampleInChunkCounter = 0;
		int chunkEntryCounter = 0;
		int chunkCounter = 0;
		int chunkOffset = 0;
		int sampleOffsetFromChunk = 0;
		int randomAccessCounter = 0;
		
		MP4SampleEntry sample;
		
		if(validSampleTable) return;

		int sizeEntries = (sampleSizes != null) ? sampleSizes.length : 0;
		int sttsEntries = boundedEntries(decodeTimeToSampleEntryNum,
				(decodeTimeToSamples != null) ? decodeTimeToSamples.length : 0);
		int cttsEntries = boundedEntries(composeTimeToSampleEntryNum,
				(composeTimeToSamples != null) ? composeTimeToSamples.length : 0);
		int chunkEntries = boundedEntries(chunkSampleEntries,
				(chunkSampleData != null) ? chunkSampleData.length : 0);
		int offsetEntries = boundedEntries(chunkOffsetEntries,
				(chunkOffsets != null) ? chunkOffsets.length : 0);
		int syncEntries = boundedEntries(randomAccessEntries,
				(randomAccessSampels != null) ? randomAccessSampels.length : 0);
		
		// The total is summed as a long so that large counts cannot overflow while the initial
		// Vector capacity is being bounded.
		long sttsTotal = 0;
		for (int k = 0; k < sttsEntries; k++)
		{
			if (decodeTimeToSamples[k][0] > 0)
			{
				sttsTotal += decodeTimeToSamples[k][0];
			}
		}
		
		// Sizing the Vector by what the tables can actually supply keeps a huge declared
		// sampleCount from reserving memory up front.
		int tableCapacity = (sampleCount > 0) ? sampleCount : 0;
		tableCapacity = (int) Math.min(tableCapacity, sttsTotal);
		if (!isUniformSampleSize)
		{
			tableCapacity = Math.min(tableCapacity, sizeEntries);
		}

		sampleTable = new Vector (tableCapacity);
		
		for (int i = 0; i < sampleCount; i++)
		{
			sample = new MP4SampleEntry (trackID, i);
			
			// set size
			if (!isUniformSampleSize)
			{
				if (i >= sizeEntries) break;
				
				sample.setSize (sampleSizes[i]);
			}
			else
			{
				sample.setSize (sampleUniformSize);
			}
			

			// check for sample group changes according to time to sample table
			
			if (STTSEntryCounter >= sttsEntries) break;
			
			// Moves to the next run once the current run's count is used. For example, runs
			// [[2,10],[1,20]] give decode times 0, 10 and 20.
			if (STTScounter >=
				decodeTimeToSamples[STTSEntryCounter][0])
			{
				STTScounter = 0;
				STTSEntryCounter++;
			}
			if (STTSEntryCounter >= sttsEntries)
			{
				// time to sample table exhausted
				break;
			}
			
			// set decoding time
			sample.setDecodeTime(sampleDecodingTime);
			sampleDecodingTime += decodeTimeToSamples[STTSEntryCounter][1];
			STTScounter++;

			// Without composition entries, getCompositionTime stays -1 for every sample.
			if (composeTimeToSampleEntryNum > 0)
			{
				// check for sample group changes according to composition
				// time to sample table
				
				if (CTTSEntryCounter >= cttsEntries) break;
				
				if (CTTScounter >=
					composeTimeToSamples[CTTSEntryCounter][0])
				{
					CTTScounter = 0;
					CTTSEntryCounter++;
				}
				if (CTTSEntryCounter >= cttsEntries)
				{
					// composition time to sample table exhausted
					break;
				}
			
				// set composition time
				sample.setCompositionTime(
							sample.getDecodeTime()
							+ composeTimeToSamples[CTTSEntryCounter][1]);
				CTTScounter++;
			}
			
			// check for chunk number and offset according to sample chunk and
			// chunk offset table
			
			if (chunkEntryCounter >= chunkEntries) break;
			
			// For example, with runs [[0,2],[1,1]], offsets [100,200] and 10-byte samples: samples
			// 0 and 1 go to chunk 0 at 100 and 110, sample 2 starts chunk 1, whose number matches
			// the next run's first chunk, at 200, and sample 3 would need chunk 2 and ends the
			// build.
			if (sampleInChunkCounter >=
				chunkSampleData[chunkEntryCounter][1])
			{
				sampleInChunkCounter = 0;
				sampleOffsetFromChunk = 0;
				chunkCounter++;
				
				// A run continues across chunks until the chunk counter reaches the next row's
				// first chunk number.
				if (chunkEntryCounter < (chunkEntries -1))
				{
					// check for start of new chunk of different size (number of samples):
					
					if (chunkCounter ==
						chunkSampleData
							[chunkEntryCounter + 1][0])
					{
						chunkEntryCounter++;
					}
				}
			}
			
			if (chunkEntryCounter >= chunkEntries
				|| chunkCounter >= offsetEntries)
			{
				// sample to chunk or chunk offset table exhausted
				break;
			}
			
			// set offset to chunk and chunk number:
			sample.setChunkNum (chunkCounter);
			// Samples in one chunk lie back to back, so each offset is the chunk start plus the
			// sizes of the earlier samples in that chunk.
			sample.setOffsetInFile (
						chunkOffsets[chunkCounter] +
						sampleOffsetFromChunk
								   );
			sampleInChunkCounter++;
			sampleOffsetFromChunk += sample.getSize();

			
			// Only the next pending sync index is compared, so one missed match blocks every later
			// flag.
			if (randomAccessCounter < syncEntries)
			{
				if (i == randomAccessSampels[randomAccessCounter])
				{
					sample.setIsRandomAccess (true);
					randomAccessCounter++;
				}
			}

			sampleTable.addElement(sample);
		}
		
		// The flag is set even when a break ended the build early; the shorter table is then kept
		// until a setter clears the flag.
		validSampleTable = true;
	}
	
	/**
	 * Clamps a declared count to what the array holds: declared 5 with 3 rows gives 3, and a
	 * negative count gives 0.
	 */
	private static int boundedEntries (int declared, int available)
	{
		if (declared < 0) return 0;
		return (declared < available) ? declared : available;
	}
	
	/**
	 * This method returns an array that contains all start and end
	 * offsets for all chunks of this track.
	 */
	public int[][] getChunkRanges ()
	{
		int currentChunk = -1;
		int firstByte = -1;
		int lastByte = 0;
		MP4SampleEntry entry;
		// Rows are indexed by chunk number; a chunk that no built sample falls in keeps [0,0].
		int[][] chunkRanges = new int [boundedEntries(chunkOffsetEntries,
				(chunkOffsets != null) ? chunkOffsets.length : 0)][2];
		
		// Returns at once when the table is already valid, and unlike the other accessors it
		// leaves nextSample alone.
		createSampleTable();
		
		for (Enumeration e = sampleTable.elements();
			e.hasMoreElements();)
		{
			entry =
				(MP4SampleEntry)
					e.nextElement();
			
			// This works because each chunk's samples come in one contiguous stretch. For example,
			// chunk 0 samples at 100 and 110 of 10 bytes each give [100,120].
			if (entry.getChunkNum() != currentChunk)
			{
				if (firstByte != -1)
				{
					chunkRanges [currentChunk][0] = firstByte;
					chunkRanges [currentChunk][1] = lastByte;
				}
				
				firstByte = entry.getOffsetInFile();
				currentChunk = entry.getChunkNum();
			}
			
			// end of the last sample seen so far in the current chunk
			lastByte = entry.getOffsetInFile() + entry.getSize();
		}
		
		// Stores the last chunk, which the loop never reaches a chunk change for; currentChunk of
		// -1 means the table was empty.
		if (currentChunk != -1)
		{
			chunkRanges [currentChunk][0] = firstByte;
			chunkRanges [currentChunk][1] = lastByte;
		}
		
		return chunkRanges;
	}
	
	/**
	 * Shows only the track ID and, when one has been set, the handler name.
	 */
	public String toString ()
	{
		String str = new String ((new StringBuffer("Track ")).append(trackID)
									.append(": \n").toString());
		
		if (handlerName != null)
		{
			str = (new StringBuffer(str).append("handler - ").append(handlerName).toString());
		}
			
		return str;
	}
}
