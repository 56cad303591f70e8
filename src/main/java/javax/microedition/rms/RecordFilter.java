package javax.microedition.rms;

/**
 * Decides which records a RecordEnumeration includes.
 */
public interface RecordFilter {

	public boolean matches(byte[] candidate);
}
