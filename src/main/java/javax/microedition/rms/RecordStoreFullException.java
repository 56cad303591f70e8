package javax.microedition.rms;

/**
 * Thrown when a record store has no room left for the data.
 */
public class RecordStoreFullException extends RecordStoreException {

	public RecordStoreFullException() {
		super();
	}

	public RecordStoreFullException(String message) {
		super(message);
	}
}
