package javax.microedition.io;

import com.ibm.oti.connection.CreateConnection;

import java.io.IOException;

/**
 * Opens generic connections. A name is "scheme:target"; the scheme chooses the protocol
 * handler, the class com.ibm.oti.connection.&lt;scheme&gt;.&lt;Scheme&gt;Connection, which is
 * given the target, the access mode and whether the caller wants timeout exceptions.
 */
public class Connector {

	public static final int READ = 1;
	public static final int WRITE = 2;
	public static final int READ_WRITE = 3;

	private Connector() {
	}

	public static Connection open(String name) throws IOException {
		return open(name, READ_WRITE, false);
	}

	public static Connection open(String name, int mode) throws IOException {
		return open(name, mode, false);
	}

	/**
	 * @exception IllegalArgumentException if the name has no scheme or the mode is invalid
	 * @exception ConnectionNotFoundException if no handler serves the scheme, or the target
	 *            cannot be found
	 */
	public static Connection open(String name, int mode, boolean timeouts) throws IOException {
		int colon = name.indexOf(':');
		if (colon <= 0) {
			throw new IllegalArgumentException(name);
		}
		if (mode != READ && mode != WRITE && mode != READ_WRITE) {
			throw new IllegalArgumentException(Integer.toString(mode));
		}
		String scheme = name.substring(0, colon).toLowerCase();
		CreateConnection handler;
		try {
			Class handlerClass = Class.forName("com.ibm.oti.connection." + scheme + "."
					+ Character.toUpperCase(scheme.charAt(0)) + scheme.substring(1) + "Connection");
			handler = (CreateConnection) handlerClass.newInstance();
		} catch (Exception e) {
			throw new ConnectionNotFoundException(scheme);
		} catch (LinkageError e) {
			throw new ConnectionNotFoundException(scheme);
		}
		return handler.setParameters2(name.substring(colon + 1), mode, timeouts);
	}
}
