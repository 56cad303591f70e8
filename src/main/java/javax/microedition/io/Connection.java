package javax.microedition.io;

import java.io.IOException;

/**
 * The most basic type of generic connection.
 */
public interface Connection {

	public void close() throws IOException;
}
