package com.ibm.MQIsdp;

import java.net.ServerSocket;
import java.util.Properties;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

/**
 * A moquette broker on 127.0.0.1 and a free port, for the tests.
 */
class Broker {
	final Server server = new Server();
	final int port;

	Broker(boolean allowAnonymous) throws Exception {
		// Port 0 lets the system choose a free port, and the probe is closed before startServer so
		// the broker can bind that port.
		ServerSocket probe = new ServerSocket(0);
		port = probe.getLocalPort();
		probe.close();
		Properties props = new Properties();
		props.setProperty("host", "127.0.0.1");
		props.setProperty("port", Integer.toString(port));
		props.setProperty("websocket_port", "disabled");
		props.setProperty("allow_anonymous", Boolean.toString(allowAnonymous));
		props.setProperty("persistence_enabled", "false");
		props.setProperty("telemetry_enabled", "false");
		server.startServer(new MemoryConfig(props));
	}

	void stop() {
		server.stopServer();
	}
}
