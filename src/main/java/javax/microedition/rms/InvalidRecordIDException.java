package javax.microedition.rms;

/**
 * Thrown when a record id is not that of a record of the store.
 */
public class InvalidRecordIDException extends RecordStoreException {

	public InvalidRecordIDException() {
		super();
	}

	public InvalidRecordIDException(String message) {
		super(message);
	}
}
