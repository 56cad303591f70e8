package com.ibm.microedition.media;

import com.ibm.microedition.media.codec.Codec;
import com.ibm.microedition.media.codec.audio.mp3.MP3Decoder;
import com.ibm.microedition.media.codec.video.mpg4.MPEG4Decoder;
import com.ibm.microedition.media.filter.Filter;
import com.ibm.microedition.media.format.MediaFormat;
import com.ibm.microedition.media.parser.composite.CompositeBitstreamParser;
import com.ibm.microedition.media.parser.composite.mp4.MP4BitstreamParser;
import com.ibm.microedition.media.parser.elementary.RawBitstreamParser;
import com.ibm.microedition.media.parser.elementary.StreamingParser;
import com.ibm.microedition.media.parser.elementary.audio.mp3.MP3AudioStreamingParser;
import com.ibm.microedition.media.parser.elementary.audio.mp3.MP3BitstreamParser;
import com.ibm.microedition.media.parser.elementary.video.m4v.M4VBitstreamParser;
import com.ibm.microedition.media.parser.elementary.video.m4v.MPEG4VideoStreamingParser;

import javax.microedition.media.protocol.ContentDescriptor;

/**
 * Provides the access to all codecs, parsers, filters and other
 * clients of PeriLib framework.
 */
public class PluginManager
{
  /**
   * Mime type of M4V encoded data with MPEG4-video codec
   */
  public static final String MIME_TYPE_M4V = "video/m4v";
  
  /**
   * Mime type for .wav
   */
  public static final String MIME_TYPE_WAVE = "audio/x-wav";
  public static final String MIME_TYPE_TONE = "audio/x-tone-seq";
  
  /**
   * Mime type of MP3 encoded data
   */
  public static final String MIME_TYPE_MP3  = "audio/mpeg";
   
  /**
   * Mime type of MP4 encoded data
   */
  public static final String MIME_TYPE_MP4  = "application/mpeg4-generic";
  
  /**
   * Mime type of 3GP encoded data
   */
  public static final String MIME_TYPE_3GP  = "video/3gpp";
  
  /**
   * Retrieves supported mime type string
   * @param format  the type of receiving mime type
   * @return a mime type specified in <format> string
   */
  public static String getMimeType( String format)
  { 
    // A null or unrecognised format yields null.
    if(format == null)
      return null;
    
    // substring(6) of "video/m4v" is "m4v". All formats match case-insensitively.
    if( format.toLowerCase().equals(MIME_TYPE_M4V.toLowerCase().substring(6)))
      return MIME_TYPE_M4V;
    else 
    if( format.toLowerCase().equals("mp3"))
      return MIME_TYPE_MP3;
    else 
    if( format.toLowerCase().equals("wav"))
      return MIME_TYPE_WAVE;
    else
    if( format.toLowerCase().equals("tone"))
      return MIME_TYPE_TONE;
    else 
    if( format.toLowerCase().equals("mp4"))
      return MIME_TYPE_MP4;
    else 
    if( format.toLowerCase().equals("3gp"))
      return MIME_TYPE_3GP;
    else
      return null;
    
  }
  
  /**
   * Retrieves supported decoder for specified format
   * @param inputFormat the input media format object describing required decoder
   * @return the instance of decoder or null if no decoder found
   */
  public static Codec getCodec( MediaFormat inputFormat)
  { 
    // inputFormat and its codingType must be non-null. M4V and H263 share one decoder, and the
    // match ignores case.
    if( inputFormat.codingType.toUpperCase().equals( "M4V") || 
        inputFormat.codingType.toUpperCase().equals( "H263"))
      return new MPEG4Decoder();
    else
    if( inputFormat.codingType.toUpperCase().equals( "MP3"))
      return new MP3Decoder();
    else
      return null;
  }
  

  
  /**
   * Retrieves supported filters for specified format
   * @param inputFormat the input media format object describing required filter
   * @return the array of filters
   * If no filters are required for specified format, null should be returned
   * If no filters exist for specified media format, null should be returned
   */
  public static Filter[] getFilters( MediaFormat inputFormat)
  {
    // There no filters in current version
    return null;
  }
  
  /**
   * Retrieves supported raw bitstream parser for specified format
   * @param inputDescriptor the MIME-type describing data to be parsed
   * @return the parser instance or null if no parser was found
   */
  public static RawBitstreamParser getRawBitstreamParser( ContentDescriptor inputDescriptor)
  {
    // The content type must match exactly, case included. WAV, tone, MP4 and 3GP get no raw parser
    // here.
    if( inputDescriptor.getContentType().equals( MIME_TYPE_M4V))
      return new M4VBitstreamParser();
    else
    if( inputDescriptor.getContentType().equals( MIME_TYPE_MP3))
      return new MP3BitstreamParser();
    else
      return null;
  }
  
  /**
   * Retrieves supported streaming parser for specified format
   * @param inputDescriptor the MIME-type describing data to be parsed
   * @return the streaming parser instance or null if no streaming parser was found 
   */
  public static StreamingParser getStreamingParser( ContentDescriptor inputDescriptor)
  {
    // Exact, case-sensitive match. Only M4V and MP3 have streaming parsers.
    if( inputDescriptor.getContentType().equals( MIME_TYPE_M4V))
      return new MPEG4VideoStreamingParser();
    else
    if( inputDescriptor.getContentType().equals( MIME_TYPE_MP3))
      return new MP3AudioStreamingParser();
    else
      return null;
  }
  
  /**
   * Retrieves supported composite bitstream parser for specified format
   * @param inputDescriptor the MIME-type describing data to be parsed
   * @return the parser instance or null if no parser was found
   */
  public static CompositeBitstreamParser getCompositeBitstreamParser( ContentDescriptor inputDescriptor)
  {
    // MP4 and 3GP both use the same composite parser.
    if( inputDescriptor.getContentType().equals( MIME_TYPE_MP4) ||
        inputDescriptor.getContentType().equals( MIME_TYPE_3GP))
      return new MP4BitstreamParser();
    else
      return null;
  }
}
