/*
 * A pager page with menu, back, exit and ok, plus channel and volume rockers. onCreateView
 * inflates nav_pad_remote and attaches ListenerFactory touch listeners for pressed images to every
 * key except ok. This fragment is the click listener for all eight keys. onClick maps the view id
 * to a key string and sends it through SendRemoteBusiness.sendRemoteKeyThread, with the
 * BluetoothHelper singleton and the host activity.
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

public class NavPadFragment extends Fragment implements View.OnClickListener {

	View menuView;
	View backView;
	View exitView;
	View okView;
	
	View chUpView;
	View chDownView;
	View volDownView;
	View volUpView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// This page inflates nav_pad_remote rather than the activity's layout_remote_nav_btns.
		// attachToRoot is false so the fragment manager attaches the view.
		View navPad = inflater.inflate(R.layout.nav_pad_remote, container,
				false);

		menuView = navPad.findViewById(R.id.btn_menu);
		// Menu, back and exit each get a range listener built from the shared shadow and fastfore
		// drawables plus their own two images.
		menuView.setOnTouchListener(ListenerFactory.createRangeListener(
				R.drawable.v_remote_btnshadow,
				R.drawable.fastfore,
				R.drawable.v_remote_menu_p,
				R.drawable.v_remote_menu_n
				));
		menuView.setOnClickListener(this);
		
		backView = navPad.findViewById(R.id.btn_remote_back);
		backView.setOnTouchListener(ListenerFactory.createRangeListener(
				R.drawable.v_remote_btnshadow,
				R.drawable.fastfore,
				R.drawable.v_remote_back_p,
				R.drawable.v_remote_back_n
				));
		backView.setOnClickListener(this);
		
		exitView = navPad.findViewById(R.id.btn_remote_exit);
		exitView.setOnTouchListener(ListenerFactory.createRangeListener(
				R.drawable.v_remote_btnshadow,
				R.drawable.fastfore,
				R.drawable.v_remote_exit_p, R.drawable.v_remote_exit_n));
		exitView.setOnClickListener(this);
		
		// Ok gets only a click listener, so it has no factory-supplied pressed image.
		okView = navPad.findViewById(R.id.btn_remote_ok);
		okView.setOnClickListener(this);
		
		chUpView = navPad.findViewById(R.id.btn_remote_channelup);
		chUpView.setOnTouchListener(ListenerFactory.createTouchListener(
				R.drawable.v_remote_volp,
				R.drawable.v_remote_volplus_shadow)
				);
		chUpView.setOnClickListener(this);
		
		chDownView = navPad.findViewById(R.id.btn_remote_channeldown);
		chDownView.setOnTouchListener(ListenerFactory.createTouchListener(
				R.drawable.v_remote_n,
				R.drawable.v_remote_vollus_shadow)
				);
		chDownView.setOnClickListener(this);
		
		// Volume down and up here get different drawable pairs from the ones MediaPadFragment
		// gives the same ids.
		volDownView = navPad.findViewById(R.id.btn_remote_volume_down);
		volDownView.setOnTouchListener(ListenerFactory.createTouchListener(
				R.drawable.v_remote_np,
				R.drawable.v_remote_voldown_n)
				);
		volDownView.setOnClickListener(this);
		
		volUpView = navPad.findViewById(R.id.btn_remote_volume_up);
		volUpView.setOnTouchListener(ListenerFactory.createTouchListener(
				R.drawable.v_remote_p,
				R.drawable.v_remote_volup_n)
				);
		volUpView.setOnClickListener(this);

		return navPad;
	}

	@Override
	public void onClick(View v) {
		
		String keyStr = "";
		// Runs before the switch, so it fires on every tap regardless of which case matches.
		AppConstants.onRemoteKeyPressed(getActivity());
		// Each id maps to one key string; for example, btn_menu gives "menu" and btn_remote_ok
		// gives "ok".
		switch (v.getId()) {
		case R.id.btn_menu:
			keyStr = "menu";
			break;
		case R.id.btn_remote_back:
			keyStr = "back";
			break;
		case R.id.btn_remote_exit:
			keyStr = "exit";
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
		case R.id.btn_remote_ok:
			keyStr = "ok";
			break;
		default:
			break;
		}
		SendRemoteBusiness.sendRemoteKeyThread(keyStr, BluetoothHelper.getInstance(), this.getActivity());
	}
}
