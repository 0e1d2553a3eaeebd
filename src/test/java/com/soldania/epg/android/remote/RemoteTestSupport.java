package com.soldania.epg.android.remote;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.common.BluetoothHelper;
import com.soldania.epg.android.core.BluetoothConnector;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.entity.RemoteModel;
import com.soldania.epg.stub.StandInServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** Stand-in server, a bonded Unimote box, and reading what reached the box's socket. */
abstract class RemoteTestSupport {
	static final String BOX_ADDRESS = "00:11:22:33:44:55";

	EpgApplication app;
	BluetoothDevice box;
	ByteArrayOutputStream received = new ByteArrayOutputStream();

	@Before
	public void setUpBox() {
		StandInServer.start();
		app = EpgApplication.getAppContext();
		shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		box = ShadowBluetoothDevice.newInstance(BOX_ADDRESS);
		shadowOf(box).setName("UNIMOTE-1");
		shadowOf(box).setBondState(BluetoothDevice.BOND_BONDED);
		shadowOf(adapter).setBondedDevices(Collections.singleton(box));
		connector().close();
		app.setRemoteModels(null);
	}

	static BluetoothConnector connector() {
		return BluetoothConnector.getInstance(EpgApplication.getAppContext(), BluetoothHelper.getInstance());
	}

	/** The saved remote of the current home: model from the stand-in, sent over Bluetooth. */
	RemoteHome useRemote(String modelId, String connectType) {
		RemoteHome home = app.getRemoteHome();
		home.connectType = connectType;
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
		final InputStream sink = shadowOf(connector().socket).getOutputStreamSink();
		final int want = received.size() + hex.length() / 2;
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				while (sink.available() > 0) {
					received.write(sink.read());
				}
				return received.size() >= want;
			}
		});
		String all = hex(received.toByteArray());
		if (!all.endsWith(hex)) {
			throw new AssertionError("box received " + all + ", expected it to end with " + hex);
		}
	}

	static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02X", b));
		}
		return sb.toString();
	}

	/** Runs the main looper until the condition holds (at most 10 s). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}
}
