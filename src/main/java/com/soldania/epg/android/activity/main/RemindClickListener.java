/*
 * Bottom-button handler for programs whose play_status is "unplay". It hands the fragment's
 * activity, program and reminder icon to RemindBusiness.clickRemindImg.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;

import com.soldania.epg.android.business.RemindBusiness;

class RemindClickListener implements View.OnClickListener
{
    final ProgramDetailFragment owner;

    RemindClickListener(ProgramDetailFragment fragment)
    {
        owner = fragment;
    }

    public void onClick(View v)
    {
        RemindBusiness.clickRemindImg(owner.getActivity(), owner.program, owner.remindImage);
    }
}
