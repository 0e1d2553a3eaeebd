/*
 * A pager page holding the power, mute, volume and channel keys. onCreateView inflates the media
 * layout, gives each key a ListenerFactory touch listener for its pressed look, and makes this
 * fragment the click listener for all six. onClick turns the tapped view's id into a key string.
 * It passes that string, with the BluetoothHelper singleton and the host activity, to
 * SendRemoteBusiness.sendRemoteKeyThread.
 */
package com.soldania.epg.android.activity.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldania.epg.android.R;
import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.common.BluetoothHelper;
import com.soldania.epg.android.listener.ListenerFactory;

public class MediaPadFragment extends Fragment implements View.OnClickListener {

	/**
	 * These fields are reassigned on every onCreateView, so they refer to the most recently
	 * inflated view.
	 */
	View powerView;
	View muteView;

	View volUpView;
	View volDownView;
	View chUpView;
	View chDownView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// attachToRoot is false because the fragment machinery adds the returned view to the
		// container itself.
		View mediaPad = inflater.inflate(R.layout.layout_remote_media_btns, container, false);
		chUpView = mediaPad.findViewById(R.id.btn_remote_channelup);
		// Channel up gets the same drawable pair as volume up, and channel down the same pair as
		// volume down.
		chUpView.setOnTouchListener(ListenerFactory.createTouchListener(
				R.drawable.v_remote_volp,
				R.drawable.v_remote_volplus_shadow)
				);
		chUpView.setOnClickListener(this);
		chDownView = mediaPad.findViewById(R.id.btn_remote_channeldown);
		chDownView.setOnTouchListener(ListenerFactory.createTouchListener(
				R.drawable.v_remote_n,
				R.drawable.v_remote_vollus_shadow)
				);
		chDownView.setOnClickListener(this);
		
		volDownView = mediaPad.findViewById(R.id.btn_remote_volume_down);
		volDownView.setOnTouchListener(ListenerFactory.createTouchListener(
				R.drawable.v_remote_n,
				R.drawable.v_remote_vollus_shadow)
				);
		volDownView.setOnClickListener(this);
		
		volUpView = mediaPad.findViewById(R.id.btn_remote_volume_up);
		volUpView.setOnTouchListener(ListenerFactory.createTouchListener(
				R.drawable.v_remote_volp,
				R.drawable.v_remote_volplus_shadow)
				);
		volUpView.setOnClickListener(this);
		
		muteView = mediaPad.findViewById(R.id.btn_remote_mute);
		muteView.setOnClickListener(this);
		// Mute and power use the four-drawable range listener, unlike the two-drawable touch
		// listener the rocker keys use.
		muteView.setOnTouchListener(ListenerFactory.createRangeListener(
				R.drawable.v_remote_btnshadow,
				R.drawable.fastfore,
				R.drawable.v_remote_mute_n,
				R.drawable.v_remote_mute_p
				));
		
		powerView = mediaPad.findViewById(R.id.btn_remote_power);
		powerView.setOnClickListener(this);
		powerView.setOnTouchListener(ListenerFactory.createRangeListener(
				R.drawable.v_remote_btnshadow,
				R.drawable.fastfore,
				R.drawable.v_remote_power_n, R.drawable.v_remote_power_p));
		
		return mediaPad;
	}

	@Override
	public void onClick(View v) {

		// The key string starts empty and is filled by the switch below.
		String keyStr = "";
		// Called before the id is resolved, so it runs for every tap that reaches this handler.
		AppConstants.onRemoteKeyPressed(getActivity());
		// For example, a tap on btn_remote_volume_down sets keyStr to "voldown".
		switch (v.getId()) {
		case R.id.btn_remote_mute:
			keyStr = "mute";
			break;
		case R.id.btn_remote_power:
			keyStr = "power";
			break;
		case R.id.btn_remote_volume_up:
			keyStr = "volup";
			break;
		case R.id.btn_remote_volume_down:
			keyStr = "voldown";
			break;
		case R.id.btn_remote_channelup:
			keyStr = "chup";
			break;
		case R.id.btn_remote_channeldown:
			keyStr = "chdown";
			break;
		default:
			break;
		}
		SendRemoteBusiness.sendRemoteKeyThread(keyStr, BluetoothHelper.getInstance(), this.getActivity());
	}
}
