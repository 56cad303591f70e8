package javax.microedition.rms;

/**
 * Orders the records of a RecordEnumeration.
 */
public interface RecordComparator {

	public static final int EQUIVALENT = 0;
	public static final int FOLLOWS = 1;
	public static final int PRECEDES = -1;

	/**
	 * PRECEDES if rec1 comes before rec2, FOLLOWS if after, EQUIVALENT if neither.
	 */
	public int compare(byte[] rec1, byte[] rec2);
}
