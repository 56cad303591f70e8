package examples;

import com.ibm.MQIsdp.ClientMQIsdp;
import com.ibm.MQIsdp.MQIsdpAdvancedCallback;

/**
 * Connects to the broker at host and port, subscribes to the topic, publishes a message on it at
 * each QoS, and prints what arrives.
 * Usage: MQIsdpExample host port topic
 */
public class MQIsdpExample implements MQIsdpAdvancedCallback {

	public static void main(String[] args) throws Exception {
		ClientMQIsdp client = new ClientMQIsdp(args[0], Integer.parseInt(args[1]));
		client.registerAdvancedHandler(new MQIsdpExample());
		client.connect("MQIsdpExample", true, (short) 30);
		byte[] granted = client.subscribe(new String[] {args[2]}, new int[] {2});
		System.out.println("subscribed to " + args[2] + " at QoS " + granted[0]);
		for (int qos = 0; qos <= 2; qos++)
			client.publish(args[2], ("hello at QoS " + qos).getBytes(), qos, false);
		Thread.sleep(2000);
		client.terminate();
	}

	public void publishArrived(String topic, byte[] data, int qos, boolean retained) {
		System.out.println("arrived on " + topic + " at QoS " + qos + ": " + new String(data));
	}

	public void published(int msgId) {
		System.out.println("published message " + msgId);
	}

	public void connectionLost() {
		System.out.println("connection lost");
	}
}
