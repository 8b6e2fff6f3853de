/*
 * Keeps one client connection to the server and moves framed messages both ways. connect retires
 * any old session, stores a new Socket as sc and starts runSession on its own thread. runSession
 * opens the socket, starts the sender and passes each frame it reads to the handler. sendMessage
 * only queues bytes in sendingMessage, and the sender drains that queue under the Vector's
 * monitor. Whether a socket still counts is decided under this object's monitor by comparing it
 * with sc, so each socket is retired once and its threads then exit.
 */
package not1;

import f.Controller;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Vector;

/**
 * The client's TCP session. A message on the wire is a command byte, an int payload length, then
 * the payload bytes. connect runs on its own thread, which then reads messages; a second thread
 * writes the queued ones. Each connect makes a new socket, and the threads of an older socket end
 * without calling the handler once that socket is no longer the current one.
 */
public class Session_ME {

	/**
	 * Milliseconds given to Socket.connect; a server that gives no answer within 5 s leads to
	 * onConnectionFail.
	 */
	public static final int CONNECT_TIMEOUT = 5000;

	/**
	 * Made by the first gI call and shared by every caller after it.
	 */
	static Session_ME instance;

	Controller handler;
	Socket sc;
	/**
	 * Guarded by this object's monitor: it is set only once the current socket has opened, and
	 * cleared when that socket ends or is closed.
	 */
	boolean connected;
	// Frames (command, length, payload) waiting for the sender thread.
	final Vector sendingMessage = new Vector();

	public static Session_ME gI() {
		if (instance == null) {
			instance = new Session_ME();
		}
		return instance;
	}

	public void setHandler(Controller handler) {
		this.handler = handler;
	}

	public synchronized boolean isConnected() {
		return connected;
	}

	/**
	 * Ends the current session first, so a second connect never leaves two sockets open.
	 */
	public void connect(final String host, final int port) {
		close();
		// The socket is stored before the thread starts. A close or a connect that comes while it
		// is still connecting replaces sc, and runSession then drops the socket.
		final Socket s = new Socket();
		synchronized (this) {
			sc = s;
		}
		new Thread(new Runnable() {
			public void run() {
				runSession(s, host, port);
			}
		}, "Session_ME").start();
	}

	/**
	 * Queues one message. Messages queued before the socket is open are sent once it is.
	 */
	public void sendMessage(byte cmd, byte[] data) {
		if (data == null) {
			data = new byte[0];
		}
		// A frame is the payload plus 5 bytes: 1 for the command and 4 for the length. For
		// example, 3 bytes of data make an 8-byte frame.
		ByteArrayOutputStream bo = new ByteArrayOutputStream(data.length + 5);
		DataOutputStream o = new DataOutputStream(bo);
		try {
			o.writeByte(cmd);
			o.writeInt(data.length);
			o.write(data);
		} catch (IOException e) {
		}
		synchronized (sendingMessage) {
			sendingMessage.addElement(bo.toByteArray());
			sendingMessage.notifyAll();
		}
	}

	public void clearSendingMessage() {
		synchronized (sendingMessage) {
			sendingMessage.removeAllElements();
			// Wakes a sender whose socket has ended, so its thread can stop.
			sendingMessage.notifyAll();
		}
	}

	/**
	 * A deliberate end: the socket closes, both threads stop and the handler is not told.
	 */
	public void close() {
		Socket s;
		synchronized (this) {
			// sc is swapped out under the monitor and the socket is closed outside it. A read
			// blocked in runSession then throws, and that thread finds endSession returns false.
			s = sc;
			sc = null;
			connected = false;
		}
		clearSendingMessage();
		closeSocket(s);
	}

	synchronized boolean isCurrent(Socket s) {
		return sc == s;
	}

	/**
	 * Marks the socket as ended. True only for the call that ended the current session, so the
	 * handler hears of a failure once.
	 */
	synchronized boolean endSession(Socket s) {
		if (sc != s) {
			return false;
		}
		sc = null;
		connected = false;
		return true;
	}

	static void closeSocket(Socket s) {
		if (s == null) {
			return;
		}
		try {
			s.close();
		} catch (IOException e) {
		}
	}

	void runSession(Socket s, String host, int port) {
		DataInputStream dis;
		DataOutputStream dos;
		try {
			s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
			dis = new DataInputStream(new BufferedInputStream(s.getInputStream()));
			dos = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
		} catch (Exception e) {
			// Any failure here, such as a timeout or an unknown host, closes the socket. The
			// failure is reported only if this socket is still current, so a deliberate close is
			// never reported.
			closeSocket(s);
			if (endSession(s) && handler != null) {
				handler.onConnectionFail();
			}
			return;
		}
		// A close or a connect made during the attempt leaves sc different, and the opened socket
		// is closed without telling the handler.
		synchronized (this) {
			if (sc != s) {
				closeSocket(s);
				return;
			}
			connected = true;
		}
		startSender(s, dos);
		if (handler != null) {
			handler.onConnectOK();
		}
		try {
			while (isCurrent(s)) {
				byte cmd = dis.readByte();
				// The length is read as a signed int, and the whole payload is read before the
				// message is handled.
				byte[] data = new byte[dis.readInt()];
				dis.readFully(data);
				mSystem.isStopReadMessage();
				// Checked again after the blocking read, so a frame that arrives just as the
				// session is replaced is not delivered.
				if (!isCurrent(s)) {
					break;
				}
				try {
					// Each payload gets its own stream. A handler exception is printed and reading
					// goes on.
					handler.onMessage(cmd, new DataInputStream(new ByteArrayInputStream(data)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
		}
		closeSocket(s);
		boolean lost = endSession(s);
		// Wakes a sender waiting on an empty queue, so it sees the socket is no longer current and
		// returns.
		synchronized (sendingMessage) {
			sendingMessage.notifyAll();
		}
		if (lost && handler != null) {
			handler.onDisconnected();
		}
	}

	void startSender(final Socket s, final DataOutputStream dos) {
		new Thread(new Runnable() {
			public void run() {
				try {
					while (true) {
						byte[] frame;
						synchronized (sendingMessage) {
							// Frames queued before the socket opened are waiting here and go out
							// first, in the order they were queued.
							while (sendingMessage.isEmpty() && isCurrent(s)) {
								sendingMessage.wait();
							}
							if (!isCurrent(s)) {
								return;
							}
							// The oldest frame is taken under the lock and written outside it, so
							// sendMessage never waits on a slow socket.
							frame = (byte[]) sendingMessage.elementAt(0);
							sendingMessage.removeElementAt(0);
						}
						dos.write(frame);
						dos.flush();
					}
				} catch (Exception e) {
					// A failed write ends the socket; the reader then reports the loss.
					closeSocket(s);
				}
			}
		}, "Session_ME sender").start();
	}
}
