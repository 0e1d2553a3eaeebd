/*
 * A pager page with the ten digit keys. onCreateView inflates the number layout and registers this
 * fragment as click listener on each digit button. onClick maps the tapped id to a string from
 * "num0" to "num9" and sends it through SendRemoteBusiness, with the BluetoothHelper singleton and
 * the host activity. Unlike the other pads, no button here gets a touch listener.
 */
package com.soldania.epg.android.activity.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.soldania.epg.android.R;
import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.common.BluetoothHelper;

/**
 * 数字键
 */
public class NumberPadFragment extends Fragment implements View.OnClickListener {

	/**
	 * These fields are only used to wire listeners in onCreateView. Each call replaces them with
	 * buttons from the newly inflated layout.
	 */
	private Button num1Button;
	private Button num2Button;
	private Button num3Button;
	private Button num4Button;
	private Button num5Button;
	private Button num6Button;
	private Button num7Button;
	private Button num8Button;
	private Button num9Button;
	private Button num0Button;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container.
		View numPad = inflater.inflate(R.layout.layout_remote_num_btns, container, false);
		num1Button = (Button) numPad.findViewById(R.id.btn_remote_num1);
		num1Button.setOnClickListener(this);
		num2Button = (Button) numPad.findViewById(R.id.btn_remote_num2);
		num2Button.setOnClickListener(this);
		num3Button = (Button) numPad.findViewById(R.id.btn_remote_num3);
		num3Button.setOnClickListener(this);
		num4Button = (Button) numPad.findViewById(R.id.btn_remote_num4);
		num4Button.setOnClickListener(this);
		num5Button = (Button) numPad.findViewById(R.id.btn_remote_num5);
		num5Button.setOnClickListener(this);
		num6Button = (Button) numPad.findViewById(R.id.btn_remote_num6);
		num6Button.setOnClickListener(this);
		num7Button = (Button) numPad.findViewById(R.id.btn_remote_num7);
		num7Button.setOnClickListener(this);
		num8Button = (Button) numPad.findViewById(R.id.btn_remote_num8);
		num8Button.setOnClickListener(this);
		num9Button = (Button) numPad.findViewById(R.id.btn_remote_num9);
		num9Button.setOnClickListener(this);
		num0Button = (Button) numPad.findViewById(R.id.btn_remote_num0);
		num0Button.setOnClickListener(this);
		
		return numPad;
	}

	@Override
	public void onClick(View v) {
		String keyStr = "";
		// Runs before the switch, so it fires on every digit tap.
		AppConstants.onRemoteKeyPressed(getActivity());
		// Digits map directly; for example, btn_remote_num5 gives "num5" and btn_remote_num0 gives
		// "num0".
		switch (v.getId()) {
		case R.id.btn_remote_num1:
			keyStr = "num1";
			break;
		case R.id.btn_remote_num2:
			keyStr = "num2";
			break;
		case R.id.btn_remote_num3:
			keyStr = "num3";
			break;
		case R.id.btn_remote_num4:
			keyStr = "num4";
			break;
		case R.id.btn_remote_num5:
			keyStr = "num5";
			break;
		case R.id.btn_remote_num6:
			keyStr = "num6";
			break;
		case R.id.btn_remote_num7:
			keyStr = "num7";
			break;
		case R.id.btn_remote_num8:
			keyStr = "num8";
			break;
		case R.id.btn_remote_num9:
			keyStr = "num9";
			break;
		case R.id.btn_remote_num0:
			keyStr = "num0";
			break;
		default:
			break;
		}
		// Each tap sends a single digit key. Nothing here collects digits into a multi-digit
		// number.
		SendRemoteBusiness.sendRemoteKeyThread(keyStr, BluetoothHelper.getInstance(), this.getActivity());
	}

}
