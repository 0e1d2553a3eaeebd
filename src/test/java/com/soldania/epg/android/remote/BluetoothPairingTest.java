/*
 * Checks the Bluetooth route to a Unimote across SettingUnimoteChoose, SettingBlueActivity and the
 * older UnimoteSetting, using Robolectric's Bluetooth adapter and devices. Each pairing screen
 * lists bonded devices that have a name and connects the one tapped or found by discovery. It then
 * starts the next screen, chosen by the "edit" or "setting" extra. The connector state, the home's
 * deviceAddress, preferences and server messages are read only after that next activity has
 * started.
 */
package com.soldania.epg.android.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.ListView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.RemoteEnviromentSettingStep2;
import com.soldania.epg.android.activity.UnimoteSetting;
import com.soldania.epg.android.activity.setting.SettingBlueActivity;
import com.soldania.epg.android.activity.setting.SettingHomeEditActivity;
import com.soldania.epg.android.activity.setting.SettingUnimoteChoose;
import com.soldania.epg.android.core.BluetoothConnector;
import com.soldania.epg.android.util.PreferenceUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** Choosing Bluetooth, then tapping the Unimote, connects it and keeps its address on the home. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothPairingTest extends RemoteTestSupport {

	@Test
	public void choosingBluetoothOpensPairing() {
		Activity choose = Robolectric.buildActivity(SettingUnimoteChoose.class).setup().get();
		choose.findViewById(R.id.layout_bluetooth_option).performClick();
		choose.findViewById(R.id.txt_positive).performClick();
		// Selecting the Bluetooth option and confirming sets the home's connectType to "2", the
		// same value the other remote tests set before connectBox().
		assertEquals("2", app.getRemoteHome().connectType);
		assertEquals(SettingBlueActivity.class.getName(),
				shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tappingTheBondedUnimoteConnects() throws Exception {
		Intent intent = new Intent(app, SettingBlueActivity.class).putExtra("edit", true);
		final Activity activity = Robolectric.buildActivity(SettingBlueActivity.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.unimote_list);
		// There is one row, the bonded box, so row 0 is the row tapped.
		assertEquals(1, list.getCount());
		list.performItemClick(null, 0, 0);
		// Waits for the next screen to start before reading the connector state and the home's
		// address.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(SettingHomeEditActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(BluetoothConnector.STATE_CONNECTED, connector().state);
		assertEquals(BOX_ADDRESS, app.getRemoteHome().deviceAddress);
		// the first pairing is reported once
		waitFor(() -> sent("remote_user/index").stream().anyMatch(m -> BOX_ADDRESS.equals(m.get("mac"))));
		assertEquals(true, PreferenceUtil.getBoolean("isFrist", false, app));
	}

	@Test
	public void aBondedDeviceWithoutANameIsPassedOver() {
		BluetoothDevice nameless = ShadowBluetoothDevice.newInstance("00:11:22:33:44:77");
		// Both the box and a device with only an address are bonded; each pairing screen must show
		// one row, so the nameless one is left out.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<BluetoothDevice>(Arrays.asList(box, nameless)));
		Activity activity = Robolectric.buildActivity(SettingBlueActivity.class).setup().get();
		assertEquals(1, ((ListView) activity.findViewById(R.id.unimote_list)).getCount());
		activity = Robolectric.buildActivity(UnimoteSetting.class).setup().get();
		assertEquals(1, ((ListView) activity.findViewById(R.id.unimote_list)).getCount());
	}

	@Test
	public void withBluetoothOffTheScanButtonStaysUsable() {
		// With the adapter off and nothing bonded, the scan button must stay enabled so a search
		// can still be started.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.<BluetoothDevice>emptySet());
		Activity activity = Robolectric.buildActivity(SettingBlueActivity.class).setup().get();
		assertTrue(activity.findViewById(R.id.unimote_scan).isEnabled());
		activity = Robolectric.buildActivity(UnimoteSetting.class).setup().get();
		assertTrue(activity.findViewById(R.id.unimote_scan).isEnabled());
	}

	@Test
	public void aUnimoteFoundByDiscoveryIsConnected() throws Exception {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.<BluetoothDevice>emptySet());
		final Activity activity = Robolectric.buildActivity(SettingBlueActivity.class,
				new Intent(app, SettingBlueActivity.class).putExtra("edit", true)).setup().get();
		// Nothing is bonded, so this discovered device is the only way to a connection; its name
		// is set because nameless devices are passed over.
		BluetoothDevice found = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
		shadowOf(found).setName("Unimote-2");
		// Sending ACTION_FOUND through the application imitates discovery finding the device.
		app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(BluetoothConnector.STATE_CONNECTED, connector().state);
		assertEquals("00:11:22:33:44:66", app.getRemoteHome().deviceAddress);
	}

	@Test
	public void olderPairingScreenKeepsTheUnimoteInPrefs() throws Exception {
		// The "setting" extra makes UnimoteSetting continue to RemoteEnviromentSettingStep2, and
		// this screen keeps the address under the unimote_address preference.
		Intent intent = new Intent(app, UnimoteSetting.class).putExtra("setting", true);
		final Activity activity = Robolectric.buildActivity(UnimoteSetting.class, intent).setup().get();
		((ListView) activity.findViewById(R.id.unimote_list)).performItemClick(null, 0, 0);
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(RemoteEnviromentSettingStep2.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(BOX_ADDRESS, PreferenceUtil.getString("unimote_address", "", app));
		assertEquals(BluetoothConnector.STATE_CONNECTED, connector().state);
	}
}
