package javax.microedition.rms;

/**
 * Thrown when a record store that does not exist is opened or deleted.
 */
public class RecordStoreNotFoundException extends RecordStoreException {

	public RecordStoreNotFoundException() {
		super();
	}

	public RecordStoreNotFoundException(String message) {
		super(message);
	}
}
