/*
 * Click handler for the detail card's external-play icon. It passes the fragment's activity and
 * the channel's pptvId to PptvLauncher.launch, and the fragment attaches it only when that id is
 * non-empty.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;

import com.soldania.epg.android.common.PptvLauncher;

class PptvPlayClickListener implements View.OnClickListener
{
    final ProgramDetailFragment owner;

    PptvPlayClickListener(ProgramDetailFragment fragment)
    {
        owner = fragment;
    }

    public void onClick(View v)
    {
        PptvLauncher.launch(owner.getActivity(), owner.program.channel.ctv.pptvId);
    }
}
