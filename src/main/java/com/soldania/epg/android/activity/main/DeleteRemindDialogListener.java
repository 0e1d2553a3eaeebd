/*
 * Click handler for a reminder row's delete control. Each click builds and shows a confirm/cancel
 * dialog whose positive button hands the same program to DeleteRemindConfirmListener.
 */
package com.soldania.epg.android.activity.main;

import android.app.AlertDialog;
import android.view.View;

import com.soldania.epg.android.R;
import com.soldania.epg.android.entity.Program;

class DeleteRemindDialogListener implements View.OnClickListener
{
    final RemindAdapter adapter;
    private final Program program;

    DeleteRemindDialogListener(RemindAdapter remindAdapter, Program program) {
        adapter = remindAdapter;
        this.program = program;
    }

    public void onClick(View view) {
        // The negative button has a null listener, so cancelling only closes the dialog and
        // deletes nothing.
        new AlertDialog.Builder(adapter.activity).setTitle(adapter.activity.getString(R.string.dialog_title)).setMessage("确定要删除")
                .setPositiveButton("确定", new DeleteRemindConfirmListener(this, program)).setNegativeButton("取消", null).create().show();
    }
}
