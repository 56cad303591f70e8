package com.ibm.microedition.media.parser.elementary.video.m4v;

import com.ibm.microedition.media.parser.elementary.video.VideoSizeInfo;
import com.ibm.microedition.media.util.Category;
import com.ibm.microedition.media.util.Dimension;

/**
 * Gets the frame size from an MPEG-4 configuration header, or from an H.263 short header when
 * isMPEG4 is false. Bits are read most significant first from VOLHeader.
 */
public class VOLHeaderParser implements VideoSizeInfo {
	
	/* Debugging switches */
	private final static boolean DEBUG = false;
	private final static int DEBUG_MODE = 1;
	private final static int DEBUGGING_LEVEL = 2;
	
	protected Category logFile;
	protected byte[] VOLHeader;
	private Dimension dimension = null;

	protected boolean isMPEG4 = true;
	/**
	 * bufferHistory[0] holds the next 32 stream bits, most significant first. bufferHistory[1]
	 * holds the following bits, of which bitsAvailableInBufferHistory are still unread.
	 */
	protected int[] bufferHistory = new int[2];
	protected int currentOffset = 0;
	private int bitsAvailableInBufferHistory = 0;
	
	/* CLASS CONSTANTS */
	
	/* MPEG-4 SPECIFIC CONSTANTS*/
	protected final static byte SC1 = 0;
    protected final static byte SC2 = 0;
    protected final static byte SC3 = 0x01;
    protected final static byte SC4 = (byte)0xB6; //-74
    protected int frameWidth = 0;
	protected int frameHeight = 0;
	
	/* Video object layer version */
    private int videoObjectLayerVerId = 0x01;
    
    /* Misc Start Codes */
    public static final int VISO_SC = 0x1B5;    // Visual Object Start Code
    public static final int VISOS_SC = 0x1B0;   // Visual Object Sequence Start Code
    public static final int VIDEO_ID = 0x01;    // Video ID
    public static final int USER_DATA_SC = 0x1B2;   // User Data Start Code
    public static final int VOL_SC_PREFIX = 0x12;  // Video Object Layer Prefix
    public static final int VO_SC_LOW = 0x100;  // Video Object Start Code
    public static final int VO_SC_HIGH = 0x11F; // Video Object Start Code High Bound
    
    /* VOL properties */
    private int interlaced;         // type of picture scan - interlaced or progressive
    private int scalability;        // scalability information
    
	// Complexity estimation parameters
    private int complexityEstimationDisable;
    private int resyncMarkerDisable; 
    
    // VOP
    protected int vopTimeIncrementResolution;  // number of samples per second for VOP time definition
    private int noOfBits; // no. of bits required for time
    protected int fixedVopTimeIncrement = 1; // ticks per VOP when the rate is fixed
        
    // Complexity estimation parameters
    private int estimationMethod; 
    private int opaque; 
    private int transparent;
    private int intraCae;
    private int interCae;
    private int noUpdate;
    private int upsampling;
    
    private int intraBlocks;
    private int interBlocks;
    private int inter4vBlocks;
    private int notCodedBlocks;
    
    private int DCTCoefs;
    private int DCTLines;
    private int VLCSymbols;
    private int VLCBits;        
    
    private int apm;
    private int npm;
    private int interpolateMcQ;
    private int forwBackMcQ;
    private int halfPel2;
    private int halfPel4;  

    /* MPEG-4 VOL Header Constants */
    public static final int EXTENDED_PAR = 15; // Pixel Aspect Ratio - Extended
    public static final int RECTANGLE = 0x0; // Video Object Layer Shape Type - Rectangular
    private static final int BINARY = 0x1; // Video Object Layer Shape Type - Binary
    public static final int BINARY_ONLY = 0x2; // Video Object Layer Shape Type - Binary Only
    public static final int GRAYSCALE = 0x3; // Video Object Layer Shape Type - GrayScale
    
    /* H.263 Header Constants */
    private static final int PSC = 0x20;
    private static final int EOS = 0x3f;
    private static final int SUB_QCIF_FORMAT = 0x01;
    private static final int QCIF_PAL_FORMAT = 0x02;
    private static final int CIF_PAL_FORMAT = 0x03;
    private static final int USER_DEFINED_FORMAT = 0x06;
    
    /* Misc variables */
    private int headerPlus;
    private int typeInformation;
    
	/* PUBLIC METHODS */
	
	public void setVOLHeader(byte[] volHeader) {
		VOLHeader = volHeader;
		dimension = null;
	}

	public byte[] getVOLHeader() {
		return VOLHeader;
	}

	public Dimension getDimension() {
		
		if (VOLHeader == null) {
			return null;
		}
		// Only a successful parse is cached, and setVOLHeader clears it. A failed parse
		// returns null, and the next call reparses from the first byte.
		if (dimension != null) {
			return dimension;
		}
		
		/* Init buffer */
        initBufferHistory();
        
        if (isMPEG4) {
        	try {
        		// Exceptions here are ignored, and the VOL parse continues from wherever the
        		// reader stopped.
        		parseConfigurationHeader();
        	} catch (Exception e) {}
        	
        	try {
        		// Any nonzero result gives null, even though width and height may already have
        		// been read.
        		if(parseVOLHeader() == 0) {
        			dimension = new Dimension(frameWidth, frameHeight);
	        		return dimension;
        		} 
	        } catch(Exception e) {
	        	return null;
	        }
		} else {
	        if (parseShortHeader() == 0) {
	        	dimension = new Dimension(frameWidth, frameHeight);
	        	return dimension;
	        }
		}
		
		return null;
	}

	
	/* PRIVATE METHODS */
	
	private void parseConfigurationHeader() throws Exception {
        // Visual Object Sequence Start Code = 0000 0000 0000 0000 0000 0001 1011 0000
        int startCode = nextBits(32);

        // The start code is only peeked. When it is absent, parseVOLHeader starts at the same
        // position.
        if (startCode != VISOS_SC) {	// decoder configuration information is not available
            return;
        }
        
        // 32-bit codes are skipped in two 16-bit steps. With 32 bits pending, skipBits(32) would
        // shift by 32, which Java treats as a shift by 0, and merge the two words.
        skipBits(16); // Visual Object Sequence Start Code, upper 16 bits
        skipBits(16); // Visual Object Sequence Start Code, lower 16 bits
        getBits(8); // Profile and Level Indication

        startCode = nextBits(32);
        
        while (startCode == USER_DATA_SC) {
            userData();
            startCode = nextBits(32);
        }
        
        startCode = nextBits(32);
        
        if (startCode == VISO_SC) {
            skipBits(16); // Visual Object Start Code, upper 16 bits
            skipBits(16); // Visual Object Start Code, lower 16 bits
            
            int isVisualObjectIdentifier = getBits(1);

            if (isVisualObjectIdentifier == 1) {
                getBits(4); // visual_object_verid
                getBits(3); // visual_object_priority; 000 - lowest, 111-highest									
            }
            int visualObjectType = getBits(4); // visual object type id, 0001 = video

            // Non-video objects throw, and getDimension ignores that before reading the VOL.
            if (visualObjectType == VIDEO_ID) {
                videoSignalType();
                nextStartCode();
                int userDataStartCode = nextBits(32);
                while (userDataStartCode == USER_DATA_SC) {
                    userData();
                    userDataStartCode = nextBits(32);
                }
            } else {
            	throw new Exception("VOLHeaderParser.parseConfigurationHeader(): no support for objects other then video!");
            }
        } else {
        	throw new Exception("VOLHeaderParser.parseConfigurationHeader(): No Visual Object start code!");
        }
    }

	private int parseVOLHeader() throws Exception {

        // Video Object Layer Start Code = 0000 0000 0000 0000 0000 0001 0010
		int startCode = nextBits(28);        

        if (startCode != VOL_SC_PREFIX) { // a Video Object start code is expected before the VOL start code
        	// VO start code: 0x100 - 0x11F 
            startCode = nextBits(32);
            
            // Otherwise a Video Object start code must come first. It is consumed in two 16-bit
            // reads.
            if(startCode < VO_SC_LOW || startCode > VO_SC_HIGH) {
            	return -1; // not MPEG4 format data
            }
            
            // This is the VO Start Code which we don't need.
            int upperBits = getBits(16);
            int lowerBits = getBits(16);
            int combinedBits = upperBits << 16 | (lowerBits & 0xffff); // Combine the bits into 1
        }

        int volStartCode = getBits(28);

        if (volStartCode != VOL_SC_PREFIX) {
            return -1; // not MPEG4 data format
        }

        getBits(4); // This is the last 4 bits of the start code.
        
        getBits(1); // random_accessible_vol
  
        // Video object type indication
        getBits(8); // video_object_type_indication
        
        // Is Object Layer Identifier
        int isObjectLayerIdentifier = getBits(1); 

        if (isObjectLayerIdentifier == 1) {
            // Stays in the field, including from an earlier parse when a later header has no
            // identifier. It selects the sprite_enable width and the version-2 fields below.
            videoObjectLayerVerId = getBits(4);
            getBits(3);
        }
        // PAR 
        int aspectRatioInfo = getBits(4);  // The Pixel Aspect Ratio is not used by MPEG4 decoder, not neccessary but nice to parse!
        
        if (aspectRatioInfo == EXTENDED_PAR) {
        	getBits(8);		// par_width
            getBits(8);		// par_height
        }
        
        // Get Video Object Layer Control Parameters
        int volControlParameters = getBits(1); 

        if (volControlParameters == 1) {
            getBits(2);		// Chroma Format
            getBits(1);		// low_delay
            int vbvParameters = getBits(1); // vbv_parameters
            
            if (vbvParameters == 1) {
            	getBits(15);
                int markerBit = getBits(1);  // Next is a marker bit. Something different from 1 means error
                if (markerBit != 1) return -1;
                getBits(15);
                markerBit = getBits(1);
                if (markerBit != 1) return -1;
                getBits(15);
                markerBit = getBits(1);
                if (markerBit != 1) return -1;
                getBits(3);		//vbv_buffer_size
                getBits(11);	//vbv_buffer_size
                markerBit = getBits(1);
                if (markerBit != 1) return -1;
                getBits(15);	//vbv_occupancy
                markerBit = getBits(1);
                if (markerBit != 1) return -1;
            }
        }
        
        int videoObjectLayerShape = getBits(2); 
        
        // Only rectangular layers continue, so width and height are always present.
        if (videoObjectLayerShape != RECTANGLE) {
            return -1;
        }

        int markerBit = getBits(1);
        if (markerBit != 1) {
        	return -1;
        }
        // This field is 16 bits wide, so it holds 0 to 65535.
        vopTimeIncrementResolution = getBits(16); // vop_time_increment_resolution
        
        /* This is the number of bits which are needed to decode the number of time in vop ticks */
        noOfBits = Integer.toBinaryString(vopTimeIncrementResolution - 1).length(); // the number of bits required for time
        markerBit = getBits(1);
        if (markerBit != 1) {
        	return -1;
        }
        
        int fixedVopRate = getBits(1);
        if (fixedVopRate == 1) {
        	fixedVopTimeIncrement = getBits(noOfBits);
        }
        
        if (videoObjectLayerShape == BINARY_ONLY) {
            return -1;		// Unsupported Shape
        }
        
        if (videoObjectLayerShape == RECTANGLE) {
        	markerBit = getBits(1);
            // Each size is 13 bits, 0 to 8191. The marker bits around them are read but not
            // checked.
            frameWidth = getBits(13);
            markerBit = getBits(1);
            frameHeight = getBits(13);
            markerBit = getBits(1);
            interlaced = getBits(1);

            getBits(1);	//obmc_disable	
            int spriteEnable = 0;
            if (videoObjectLayerVerId == 0x0001) {
                spriteEnable = getBits(1);	// sprite_enable
            } else {
                spriteEnable = getBits(2);
            }

            if (videoObjectLayerShape != RECTANGLE) {
                if (videoObjectLayerVerId != 0x0001) {
                    getBits(1);
                }
            }
            
            getBits(1);	// not_8_bit
            
            if (videoObjectLayerShape == GRAYSCALE) {
                getBits(1);
                getBits(1);
                getBits(1);				//exclude
            }
            //quant_type
            
            int quantType = getBits(1);

            // Only quant_type 0 is accepted.
            if (quantType == 1) {
            	return -1;
            }
            
            if (videoObjectLayerVerId != 0x0001) {
                getBits(1);
            }
        }
        
        complexityEstimationDisable = getBits(1);
        
        // These fields are read only to advance the bit position.
        if(complexityEstimationDisable == 0x00) {
        	defineVOPComplexityEstimationHeader();
        }
        
        resyncMarkerDisable = getBits(1);
        int dataPartitioned = getBits(1);
        if (dataPartitioned == 1) { //Data Partitioning is not supported
        	getBits(1);				//Reversible VLC is not supported
        }
        
        // Version-2 layers fail if newpred or reduced-resolution VOP is enabled.
        if (videoObjectLayerVerId != 0x0001) {
            int newpred_enable = getBits(1); //new pred is not supported
            
            if (newpred_enable == 1) {
            	return -1;
            }
            
            int reduced_resolution_vop_enable = getBits(1); //reduced resolution VOP operation is not supported
            
            if (reduced_resolution_vop_enable == 1) {
            	return -1;
            }
        }
        
        getBits(1);	// scalability
	        
	  	return 0;
	}



	/** parse user data */
	private void userData() throws Exception {
        int upperBits = getBits(16);
        int lowerBits = getBits(16);
        int combinedBits = ((upperBits << 16) | (lowerBits & 0xffff)); // Combine the bits into 1

        if (combinedBits != USER_DATA_SC) {
        	throw new Exception("VOLHeaderParser.userData(): User Data Start Code isn't available although userData() was called!");
        }

        // Skips whole bytes until the next 0x000001 prefix, leaving the prefix unread.
        while (nextBits(24) != 0x001) { // Read next 24 bits to see if it's the start code prefix
            getBits(8);
        }

        if (videoObjectLayerVerId == 0x0001 && bitsToByteAligned() != 0) {
            nextStartCode();
        }
    }
    
    private void videoSignalType() {
		int videoSignalType = getBits(1);

		if (videoSignalType == 0x01) {
			getBits(3); // video format
			getBits(1); // video range

			int colourDescription = getBits(1);
			if (colourDescription == 0x01) {
				getBits(8);
				getBits(8);
				getBits(8);
			}
		}
	}
    
    /* BIT OPERATIONS METHODS */
    
    private void initBufferHistory() {
        // Every parse restarts at byte 0. The first 8 bytes fill both words, with 32 bits pending.
        currentOffset = 0;
        bufferHistory[0] = fillBuffer();
        bufferHistory[1] = fillBuffer();
        bitsAvailableInBufferHistory = 32;
    }

	private final int fillBuffer() {
        int bytes = VOLHeader.length - currentOffset;
        int newBits = 0;

        // Missing bytes read as zero, and the real bytes stay left-aligned. For example, AB CD
        // gives 0xABCD0000. Past the end every word is 0, so reads return zeros instead of
        // throwing.
        if (bytes < 4) {
            for (int i = 0; i < 4; i++) {
                newBits <<= 8;
                if (bytes != 0) {
                	newBits |= (VOLHeader[currentOffset++] & 0xFF); // Ensure that the logical or works on
                	// unsigned values so that the trailing zeros will be generated.
                	bytes--;
                }
            }
            
            return newBits;
        }

        // At least four bytes left: read a full word
        newBits |= VOLHeader[currentOffset++] << 24;
        newBits |= (VOLHeader[currentOffset++] & 0xFF) << 16;
        newBits |= (VOLHeader[currentOffset++] & 0xFF) << 8;
        newBits |= (VOLHeader[currentOffset++] & 0xFF);

        return newBits;
    }

    private final int getBits(int n) {
        int ans = nextBits(n);
        skipBits(n);

        return ans;
    }
    
	private final int nextBits(int n) {
        // Peeks without consuming. n must be 1 to 32, because a shift by 32 is a shift by 0, so n
        // = 0 returns the whole word.
        return (bufferHistory[0] >>> (32 - n));
    }

    private final void skipBits(int nbits) {
        int bit2load = bitsAvailableInBufferHistory - nbits;
        
        // nbits must be at least 1 here, since >>> 32 would leave bufferHistory[1] whole.
        if (bit2load > 0) {
            bufferHistory[0] = (bufferHistory[0]) << nbits | (bufferHistory[1] >>> (32 - nbits));
            bufferHistory[1] = bufferHistory[1] << nbits;
            bitsAvailableInBufferHistory = bit2load;
        } else {
            // Drain the pending bits, refill, then shift in the shortfall. For example, with 5
            // pending and 8 to skip: take 5, refill, take 3 more, leaving 29.
            if (bitsAvailableInBufferHistory != 0) {
            	bufferHistory[0] = (bufferHistory[0] << bitsAvailableInBufferHistory)
            	          | (bufferHistory[1] >>> (32 - bitsAvailableInBufferHistory));
            }
            bufferHistory[1] = fillBuffer();
            
            bitsAvailableInBufferHistory = bit2load + 32;
            if (bit2load != 0) {
            	bufferHistory[0] = bufferHistory[0] << -bit2load
            		| bufferHistory[1] >>> bitsAvailableInBufferHistory;
                bufferHistory[1] = bufferHistory[1] << -bit2load;
            }
        }
    }

    private void nextStartCode() throws Exception {
        // The first bit must be zero, followed by ones up to the byte boundary
    	int count = 0;
        // Stuffing is a single 0 bit followed by 1 bits up to the byte boundary. Anything else
        // throws.
        if (getBits(1) != 0) {
        	throw new Exception("VOLHeaderParser.nextStartCode(): No '0' bit were found while looking for next start code!");
        }
        
        do {
            if (bitsToByteAligned() == 0) { // Check if the next bit is on the next byte!
                return;
            }
            count++;
        } while (getBits(1) == 1); // Get next bit - look for the 1

        // If the stuff followed by a zero is not one then it's an error!		
        throw new Exception("VOLHeaderParser.nextStartCode(): No '1' bit were found while looking for next start code!");
    }
    
    private int bitsToByteAligned() {
        // Words load 32 bits at a time, so pending bits mod 8 equals the bits left to the next
        // byte boundary.
        return bitsAvailableInBufferHistory & 7;	// Optimized "%" operation for finding bitsToByteAligned
    }
    
    private void defineVOPComplexityEstimationHeader() {
    	estimationMethod = getBits(2);	// estimation_method
        // 00 2c_dct
        // 01 version2
        
        int shapeComplexityEstimationDisable = getBits(1); // shape_complexity_estimation_disable
        
        if (shapeComplexityEstimationDisable == 0x00) {
        	opaque = getBits(1);     
        	transparent = getBits(1);
        	intraCae = getBits(1);
        	interCae = getBits(1);
        	noUpdate = getBits(1);
        	upsampling = getBits(1);
        }
        
        int textureComplexityEstimationSet1Disable = getBits(1); // texture_complexity_estimation_set_1_disable
        
        if (textureComplexityEstimationSet1Disable == 0x00) {
        	intraBlocks = getBits(1);  			// intra_blocks
        	interBlocks = getBits(1);   		// inter_blocks
        	inter4vBlocks = getBits(1);			// inter_4v_blocks
        	notCodedBlocks = getBits(1);   	// not_coded_blocks
        }
        
        int markerBit = getBits(1);
        int textureComplexityEstimationSet2Disable = getBits(1); // texture_complexity_estimation_set_2_disable
        
        if (textureComplexityEstimationSet2Disable == 0x00) {
        	DCTCoefs = getBits(1);     // dct_coefs
        	DCTLines = getBits(1);     // dct_lines
        	VLCSymbols = getBits(1);   // vlc_symbols
        	VLCBits = getBits(1);      // vlc_bits
        }
        
        int motionCompensationComplexityDisable = getBits(1); // motion_compensation_complexity_disable
        
        if (motionCompensationComplexityDisable == 0x00) {
        	apm = getBits(1);               // apm
        	npm = getBits(1);               // npm
        	interpolateMcQ = getBits(1);    // interpolate_mc_q
        	forwBackMcQ = getBits(1);       // forw_back_mc_q
        	halfPel2 = getBits(1);        	// halfpel2
        	halfPel4 = getBits(1);        	// halfpel4
        }
        markerBit = getBits(1); 
        
        if (estimationMethod == 0x01) {
        	int version2ComplexityDisable = getBits(1); // version2_complexity_disable
        	
        	if (version2ComplexityDisable == 0x00) {
        		getBits(1);	// sadct_disable
        		getBits(1);	// quarterpel2
        	}
        }
    }
    
    /* H.263 specific method */
    
    private int parseShortHeader() {
    	
        // parsing H.263 header
        // hex dump 00 00 80
        // 00 00 000000000 0000000:1000 00

    	while (nextBits(17) != 1) {
    		// only zero padding left: no start code can follow
    		if (currentOffset >= VOLHeader.length && bufferHistory[0] == 0 && bufferHistory[1] == 0) {
    			return -1;
    		}
    		// The scan advances one bit at a time, so the start code need not be byte-aligned.
    		skipBits(1);
    	}

        // The reader sits on the 17-bit prefix. The 22-bit value is 0x20 for a picture start and
        // 0x3F for end of sequence.
        int startCode = nextBits(22);
        if((startCode != PSC) && (startCode != EOS)) {
        	return -1;
        }
        
        skipBits(22);
        
        if (startCode == PSC) {
        	getBits(8);	//TR


        	typeInformation = getBits(8);
        	int srcFormat;
            // The low 3 bits are the source format. A value of 7 means an extended header follows
            // with its own format field.
            headerPlus = typeInformation & 0x07;
        	
            if(headerPlus == 7) {
                srcFormat = parseHeaderPlus();
                if (srcFormat == -1) {
                	return -1;
                }
            } else {
            	srcFormat = headerPlus;
            	
            	// The following 5 bits must end in three zeros.
            	typeInformation = getBits(5);
            	
            	if((typeInformation & 7) != 0) {
            		return -1;
            	}
            }
            
            int returnedCode = setFormat(srcFormat);

            return returnedCode;
        }

        return -1;
    }
    
    private final int parseHeaderPlus() {
    	int srcFormat = -1;
    	
    	int ufep = getBits(3);
    	
    	// The format is present only when UFEP is 1. Otherwise -1 comes back and the header is
    	// rejected.
    	if (ufep == 0x01) {
    		srcFormat = getBits(3);
    		int tmpBits = getBits(1);	//custom pixel aspect
    		getBits(1);	//scalability
    		tmpBits = getBits(4);	//options	
    		int deblockingFilter = tmpBits & 0x01;	//deblocking filter mode
    		tmpBits = getBits(9);	//QuantPartial_buffer
    	} 	
    	getBits(3);	//AMV = 000, extended temp reference = 00
    	int tmpBits = getBits(6);   	//AMV = 000, extended temp reference = 00
    	int cpm = getBits(1);
    	
    	if (cpm != 0) {
    		getBits(2);				//flatField = 00
    	}
    	
    	if((srcFormat == USER_DEFINED_FORMAT) && (ufep == 1)) {
    		tmpBits = getBits(4); //pixel aspect ratio = 0000:0001
    		int PDI = getBits(9); //picture width indication (PDI)
    		
    		// Width is (indication + 1) * 4 and height is indication * 4, so 43 gives 176 and 36
    		// gives 144. setFormat keeps these for the custom format.
    		tmpBits = (PDI + 1) << 2;
    		if(tmpBits != frameWidth) {
    			frameWidth = tmpBits; 
    		}
    		
    		tmpBits = getBits(1); //marker bit
    		PDI = getBits(9); //picture height indication (PDI)
    		tmpBits = PDI << 2;
    		
    		if (tmpBits != frameHeight) {
    			frameHeight = tmpBits; 
    		}
    	}
    	
    	return srcFormat;
    }
    
    private final int setFormat(int newFormat) {
    	// Unknown codes set 176x144 but return -1. getDimension then gives null, while
    	// getFrameWidth and getFrameHeight report 176x144.
    	switch(newFormat) {
        	case SUB_QCIF_FORMAT:
        		frameWidth = 128;
        		frameHeight = 96;
        		break;
        	case QCIF_PAL_FORMAT:
        		frameWidth = 176;
        		frameHeight = 144;
        		break;
        	case CIF_PAL_FORMAT:
        		frameWidth = 352;
        		frameHeight = 288;
        		break;
        	case USER_DEFINED_FORMAT:
        		break;
        	default:
        		frameWidth = 176;
        		frameHeight = 144;
        		return -1;
    	}
    	
    	return 0;
    }
    
    // Accessors
    public int getVopTimeIncrementResolution() {
    	return vopTimeIncrementResolution;
    }
    
    public int getFrameWidth() {
    	return frameWidth;
    }
    
    public int getFrameHeight(){
    	return frameHeight;
    }
}
