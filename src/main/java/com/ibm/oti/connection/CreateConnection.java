package com.ibm.oti.connection;

import java.io.IOException;

import javax.microedition.io.Connection;

/**
 * A protocol handler of javax.microedition.io.Connector: it has a public no-argument
 * constructor and is set up with the part of the name after the scheme.
 */
public interface CreateConnection {

	public Connection setParameters2(String name, int access, boolean timeouts) throws IOException;
}
