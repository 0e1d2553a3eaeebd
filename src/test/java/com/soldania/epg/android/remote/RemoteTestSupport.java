/*
 * Base for the remote tests. Before each test it enables the Robolectric Bluetooth adapter with
 * one bonded, named device and grants the Bluetooth permissions. It also closes the shared
 * connector and clears the app's model list, so nothing carries over from an earlier test. Tests
 * connect with `connectBox`, then check the exact bytes written with `expectSent`, which drains
 * the shadow socket's output sink into `received` and compares hex.
 */
package com.soldania.epg.android.remote;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.TestSupport;
import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.common.BluetoothHelper;
import com.soldania.epg.android.core.BluetoothConnector;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.entity.RemoteModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collections;

import org.junit.Before;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** A bonded Unimote box, and reading what reached the box's socket. */
abstract class RemoteTestSupport extends TestSupport {
	static final String BOX_ADDRESS = "00:11:22:33:44:55";

	EpgApplication app;
	BluetoothDevice box;
	/**
	 * Holds every byte read from the socket sink during one test; it is never cleared, so each
	 * `expectSent` call counts on top of what earlier calls already read.
	 */
	ByteArrayOutputStream received = new ByteArrayOutputStream();

	@Before
	public void setUpBox() {
		app = EpgApplication.getAppContext();
		shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		box = ShadowBluetoothDevice.newInstance(BOX_ADDRESS);
		shadowOf(box).setName("UNIMOTE-1");
		shadowOf(box).setBondState(BluetoothDevice.BOND_BONDED);
		shadowOf(adapter).setBondedDevices(Collections.singleton(box));
		// The connector is a process-wide instance, so a socket left open by a previous test would
		// otherwise still be in place here.
		connector().close();
		app.setRemoteModels(null);
	}

	/**
	 * `expectSent` reads this instance's `socket` field, so tests must send through the same
	 * instance that `connectBox` connected.
	 */
	static BluetoothConnector connector() {
		return BluetoothConnector.getInstance(EpgApplication.getAppContext(), BluetoothHelper.getInstance());
	}

	/** The saved remote of the current home: model from the stand-in, sent over Bluetooth. */
	RemoteHome useRemote(String modelId, String connectType) {
		RemoteHome home = app.getRemoteHome();
		home.connectType = connectType;
		// Uses the same remote data source as `model()`, keyed by model id.
		home.device_model = NetworkDataBusiness.getRemote(app, modelId);
		app.saveRemoteHome(home);
		return home;
	}

	RemoteModel model(String id) {
		RemoteModel model = new RemoteModel();
		model.id = id;
		model.model_remote = NetworkDataBusiness.getRemote(app, id);
		return model;
	}

	void connectBox() {
		connector().connect(box);
	}

	/** Waits until the box has received the given hex bytes (after what was read before). */
	void expectSent(String hex) throws Exception {
		InputStream sink = shadowOf(connector().socket).getOutputStreamSink();
		// Each byte is two hex characters. For "11EE02" after one earlier 3-byte code, 3 + 3 gives
		// 6 bytes wanted.
		int want = received.size() + hex.length() / 2;
		// Each poll moves everything the sink currently holds into `received`, then reports
		// whether the byte count has reached `want`.
		waitFor(() -> {
			while (sink.available() > 0) {
				received.write(sink.read());
			}
			return received.size() >= want;
		});
		String all = hex(received.toByteArray());
		// Only the tail is compared, so earlier codes do not matter, but any byte arriving after
		// the expected code fails the check.
		if (!all.endsWith(hex)) {
			throw new AssertionError("box received " + all + ", expected it to end with " + hex);
		}
	}

	static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// Passing the byte itself gives its unsigned two-digit value, so -18 prints as EE.
			// Upper case matches the codes the tests expect.
			sb.append(String.format("%02X", b));
		}
		return sb.toString();
	}

}
