package javax.microedition.io;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A connection that data can be read from.
 */
public interface InputConnection extends Connection {

	public InputStream openInputStream() throws IOException;

	public DataInputStream openDataInputStream() throws IOException;
}
