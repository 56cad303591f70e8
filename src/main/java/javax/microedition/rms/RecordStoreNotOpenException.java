package javax.microedition.rms;

/**
 * Thrown when an operation is tried on a record store that is not open.
 */
public class RecordStoreNotOpenException extends RecordStoreException {

	public RecordStoreNotOpenException() {
		super();
	}

	public RecordStoreNotOpenException(String message) {
		super(message);
	}
}
