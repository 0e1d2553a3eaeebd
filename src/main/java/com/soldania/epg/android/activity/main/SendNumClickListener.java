/*
 * Bottom-button handler for programs whose play_status is anything other than "unplay". After
 * AppConstants.onRemoteKeyPressed, it sends the program's channel to BluetoothHelper's current
 * device through SendRemoteBusiness.sendNum, with the last argument fixed at 1.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;

import com.soldania.epg.android.business.SendRemoteBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.common.BluetoothHelper;

class SendNumClickListener implements View.OnClickListener
{
    final ProgramDetailFragment owner;

    SendNumClickListener(ProgramDetailFragment fragment)
    {
        owner = fragment;
    }

    public void onClick(View v)
    {
        AppConstants.onRemoteKeyPressed(owner.getActivity());
        SendRemoteBusiness.sendNum(owner.program.channel, owner.getActivity(), BluetoothHelper.getDevice(), 1);
    }
}
