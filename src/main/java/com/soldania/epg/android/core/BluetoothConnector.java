/*
 * Holds the single RFCOMM link to the IR box. connect blocks while it opens the socket and moves
 * state from connecting to connected, or back to none. write sends key codes only while connected.
 * Any failure goes through close, which always leaves state at STATE_NONE with no socket or
 * stream. All three are synchronized on the instance, so a write waits until a running connect has
 * finished.
 */
package com.soldania.epg.android.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * The link to the Bluetooth IR box over RFCOMM (serial port profile). state: 0 disconnected,
 * 2 connecting, 3 connected. Key codes go out through write.
 */
public class BluetoothConnector {
	public static final int STATE_NONE = 0;
	public static final int STATE_CONNECTING = 2;
	public static final int STATE_CONNECTED = 3;

	/** Serial port profile. */
	public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private static BluetoothConnector instance;

	/**
	 * Volatile so that threads can poll it without taking the lock, for example while connect is
	 * still blocking on another thread.
	 */
	public volatile int state = STATE_NONE;
	public BluetoothSocket socket;
	OutputStream out;
	Handler handler;

	public BluetoothConnector(Context context, Handler handler) {
		this.handler = handler;
	}

	/**
	 * The shared connector: callers fetch it again after connect to read the state.
	 */
	public static synchronized BluetoothConnector getInstance(Context context, Handler handler) {
		// Only the first call's handler is kept; the arguments of later calls are ignored.
		if (instance == null) {
			instance = new BluetoothConnector(context, handler);
		}
		return instance;
	}

	/**
	 * Blocks until connected or failed; run it off the UI thread.
	 */
	public synchronized void connect(BluetoothDevice device) {
		// Drops any earlier link first, so a reconnect never leaves the old socket open.
		close();
		state = STATE_CONNECTING;
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		try {
			if (adapter != null) {
				// Discovery running at the same time as connect slows or disturbs the connection,
				// so it is stopped first.
				adapter.cancelDiscovery();
			}
			socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
			socket.connect();
			out = socket.getOutputStream();
			state = STATE_CONNECTED;
		} catch (IOException | SecurityException e) {
			close();
		}
	}

	/**
	 * Writes bytes to the box; false when not connected or the write fails.
	 */
	public synchronized boolean write(byte[] data) {
		if (state != STATE_CONNECTED || out == null) {
			return false;
		}
		try {
			out.write(data);
			out.flush();
			return true;
		} catch (IOException e) {
			// A failed write tears the link down. Every later write then returns false until
			// connect succeeds again.
			close();
			return false;
		}
	}

	public synchronized void close() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
		}
		socket = null;
		out = null;
		state = STATE_NONE;
	}
}
