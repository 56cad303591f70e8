package javax.microedition.io;

/**
 * A stream connection whose content has a type, an encoding and a length.
 */
public interface ContentConnection extends StreamConnection {

	/**
	 * The content type, or null if unknown.
	 */
	public String getType();

	/**
	 * The content encoding, or null if unknown.
	 */
	public String getEncoding();

	/**
	 * The content length, or -1 if unknown.
	 */
	public long getLength();
}
