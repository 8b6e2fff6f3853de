/*
 * Runs Session_ME against real loopback sockets, without the Android runner. A Recorder turns each
 * Controller callback into a string in a blocking queue. Each test connects, plays the peer side
 * by hand, and waits for the expected strings. Frames both ways are a command byte, an int length,
 * then the payload.
 */
package not1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import f.Controller;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

/** Session_ME against sockets on 127.0.0.1 only. */
public class SessionMETest {

	/** Records each callback of the session. */
	static class Recorder extends Controller {
		/**
		 * A blocking queue lets the test thread wait for callbacks that may arrive on other
		 * threads.
		 */
		final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<String>();

		public void onConnectOK() { events.add("ok"); }
		public void onConnectionFail() { events.add("fail"); }
		public void onDisconnected() { events.add("lost"); }
		public void onMessage(byte cmd, DataInputStream msg) {
			try {
				events.add("msg " + cmd + " " + msg.readUTF());
			} catch (Exception e) {
				events.add("bad");
			}
		}

		String next() throws InterruptedException {
			// Returns null after 10 s without a callback, so a missing event fails the assertion
			// instead of hanging.
			return events.poll(10, TimeUnit.SECONDS);
		}
	}

	final Session_ME session = new Session_ME();
	final Recorder rec = new Recorder();
	ServerSocket server;

	@After
	public void tearDown() throws Exception {
		// server stays null in the test that opens only a local socket, hence the check.
		session.close();
		if (server != null) {
			server.close();
		}
	}

	ServerSocket listen() throws Exception {
		// Port 0 picks a free port; a backlog of 1 covers the single client.
		return new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
	}

	Socket accept() throws Exception {
		// The ten-second timeouts make accept and later reads fail instead of blocking forever.
		server.setSoTimeout(10000);
		Socket peer = server.accept();
		peer.setSoTimeout(10000);
		return peer;
	}

	@Test
	public void closedPortReportsConnectionFail() throws Exception {
		// A free port is taken and closed at once, so the connect is refused.
		ServerSocket s = listen();
		int port = s.getLocalPort();
		s.close();
		session.setHandler(rec);
		session.connect("127.0.0.1", port);
		assertEquals("fail", rec.next());
		assertFalse(session.isConnected());
	}

	@Test
	public void messagesRoundTripThenPeerCloseReportsDisconnect() throws Exception {
		server = listen();
		session.setHandler(rec);
		session.connect("127.0.0.1", server.getLocalPort());
		// Queued while the socket is still opening: sent once it is open.
		session.sendMessage((byte) 7, new byte[] { 1, 2, 3 });
		Socket peer = accept();
		assertEquals("ok", rec.next());
		assertTrue(session.isConnected());

		DataInputStream in = new DataInputStream(peer.getInputStream());
		// The outgoing frame reads as command 7, then length 3, then the three bytes.
		assertEquals(7, in.readByte());
		byte[] data = new byte[in.readInt()];
		in.readFully(data);
		assertArrayEquals(new byte[] { 1, 2, 3 }, data);

		DataOutputStream out = new DataOutputStream(peer.getOutputStream());
		out.writeByte(-3);
		// writeUTF writes a 2-byte length and 5 bytes for "hello", so the payload length is 7.
		out.writeInt(7);
		out.writeUTF("hello");
		out.flush();
		assertEquals("msg -3 hello", rec.next());

		peer.close();
		assertEquals("lost", rec.next());
		assertFalse(session.isConnected());
	}

	@Test
	public void deliberateCloseIsNotReported() throws Exception {
		server = listen();
		session.setHandler(rec);
		session.connect("127.0.0.1", server.getLocalPort());
		Socket peer = accept();
		assertEquals("ok", rec.next());
		session.close();
		// The peer sees end of stream, and no callback may follow within half a second.
		assertEquals(-1, peer.getInputStream().read());
		assertEquals(null, rec.events.poll(500, TimeUnit.MILLISECONDS));
		peer.close();
	}
}
