/*
 * Positive-button handler of the confirmation dialog built by DeleteRemindDialogListener. It
 * removes the program's reminder through RemindBusiness, then tells the owning RemindAdapter to
 * redraw.
 */
package com.soldania.epg.android.activity.main;

import android.content.DialogInterface;

import com.soldania.epg.android.business.RemindBusiness;
import com.soldania.epg.android.entity.Program;

class DeleteRemindConfirmListener implements DialogInterface.OnClickListener
{
    final DeleteRemindDialogListener dialogListener;
    private final Program program;

    DeleteRemindConfirmListener(DeleteRemindDialogListener dialogListener, Program program) {
        this.dialogListener = dialogListener;
        this.program = program;
    }

    public void onClick(DialogInterface dialog, int which) {
        RemindBusiness.delRemind(dialogListener.adapter.activity, program);
        // This runs after the deletion, so the list rebinds against the reminders as they now
        // stand.
        dialogListener.adapter.notifyDataSetChanged();
    }
}
