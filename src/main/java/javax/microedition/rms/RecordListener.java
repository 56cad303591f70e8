package javax.microedition.rms;

/**
 * Told of each record added to, changed in or deleted from a record store.
 */
public interface RecordListener {

	public void recordAdded(RecordStore recordStore, int recordId);

	public void recordChanged(RecordStore recordStore, int recordId);

	public void recordDeleted(RecordStore recordStore, int recordId);
}
