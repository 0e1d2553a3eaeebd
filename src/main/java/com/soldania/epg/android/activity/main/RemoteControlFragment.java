/*
 * Quick remote-key panel with power, volume up, volume down and mute, plus a "more" control that
 * opens RemoteFragmentActivity. Each control gets a ListenerFactory touch listener that swaps
 * between pressed and normal drawables, and it uses this fragment as its click listener. onClick
 * maps the clicked id to a key name and sends it through SendRemoteBusiness to BluetoothHelper's
 * current device.
 */
package com.soldania.epg.android.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.remote.RemoteFragmentActivity;
import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.common.BluetoothHelper;
import com.soldania.epg.android.listener.ListenerFactory;

/**
 * Quick remote-control buttons (power, volume, mute) plus a link to the full remote.
 */
public class RemoteControlFragment extends Fragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.new_units_scene, container, false);
		
		volDownButton = view.findViewById(R.id.vodwn);
		volDownButton.setOnTouchListener(ListenerFactory.createTouchListener(
				R.drawable.item_icon_down, R.drawable.item_icon_normal));
		volDownButton.setOnClickListener(this);
		
		volUpButton = view.findViewById(R.id.voup);
		volUpButton.setOnTouchListener(ListenerFactory.createTouchListener(
				R.drawable.item_icon_down, R.drawable.item_icon_normal));
		volUpButton.setOnClickListener(this);
		
		muteButton = view.findViewById(R.id.mute);
		muteButton.setOnClickListener(this);
		muteButton.setOnTouchListener(ListenerFactory.createTouchListener(
				R.drawable.item_icon_down, R.drawable.item_icon_normal));
		
		powerButton = view.findViewById(R.id.power_btn);
		powerButton.setOnClickListener(this);
		powerButton.setOnTouchListener(ListenerFactory.createTouchListener(
				R.drawable.item_icon_down, R.drawable.item_icon_normal));
		
		view.findViewById(R.id.control_more).setOnTouchListener(ListenerFactory.createTouchListener(
				R.drawable.item_icon_down, R.drawable.item_icon_normal));
		view.findViewById(R.id.control_more).setOnClickListener(this);
		return view;
	}
	
	@Override
	public void onClick(View v) {
		// "More" returns early, so it neither calls onRemoteKeyPressed nor sends a key.
		if (v.getId() == R.id.control_more) {
			Intent intent = new Intent(getActivity(), RemoteFragmentActivity.class);
			startActivity(intent);
			return;
		}
		
		// The name starts empty, and an id that matches no case is sent with this empty name.
		String keyName = "";

        // Called for every key before the switch and the send.
        AppConstants.onRemoteKeyPressed(getActivity());
        switch (v.getId())
        {
            case R.id.power_btn:
                keyName = "power";
                break;
            case R.id.chup:
                keyName = "chup";
                break;
            case R.id.chdown:
                keyName = "chdown";
                break;
            case R.id.voup:
                keyName = "volup";
                break;
            case R.id.vodwn:
                keyName = "voldown";
                break;

            case R.id.mute:
                keyName = "mute";
                break;
            default:
                break;
        }
        // The device is fetched at click time, so a key goes to whichever device BluetoothHelper
        // holds at that moment.
        SendRemoteBusiness.sendRemoteKeyThread(keyName, BluetoothHelper.getDevice(), getActivity());
    }
	
	View powerButton;
	View muteButton;
	View volUpButton;
	View volDownButton;
	View chUpButton;
	View chDownButton;
}
