/*
 * Opens the reminder dialog for a tapped programme in the weekly guide and wires a new dialog
 * listener to it.
 */
package com.soldania.epg.android.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.business.RemindBusiness;
import com.soldania.epg.android.listener.DialogClickListener;
import com.soldania.epg.android.entity.Program;

//节目点击提醒
class GuideProgramClickListener implements AdapterView.OnItemClickListener {
  final OneWeekGuideNewActivity activity;

  GuideProgramClickListener(OneWeekGuideNewActivity activity) {this.activity = activity;}

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
                          long id) {
    //展示dialog
    final Program program = (Program) parent.getItemAtPosition(position);
    // The dialog is shown first, so its title, listener and bound programme are all applied to a
    // dialog that is already visible. The title text depends on RemindBusiness.isCollectOrNot for
    // this programme.
    activity.programDialog.show();
    //判断当前提醒状态 标题 设置
    if (RemindBusiness.isCollectOrNot(program)) {
      ((TextView) activity.programDialog.findViewById(R.id.remind_title)).setText("设置节目提醒");
    } else {
      ((TextView) activity.programDialog.findViewById(R.id.remind_title)).setText("取消节目提醒");
    }

    //设置关闭dialog
    activity.programDialog.setCanceledOnTouchOutside(true);
    //设置处理监听器
    final ListView[] lvs = {activity.dayList1,
        activity.dayList2,
        activity.dayList3,
        activity.dayList4,
        activity.dayList5,
        activity.dayList6, activity.dayList7};

    // The listener receives all seven day lists, not just the current page's, along with the
    // bluetooth helper and the dialog itself.
    DialogClickListener listener = new DialogClickListener(
        activity, activity.bluetoothHelper, lvs, activity.programDialog);
    activity.programDialog.setClickListener(listener);
    // Binding comes last, after the listener is set, and passes the programme's name together with
    // the programme.
    activity.programDialog.bindProgram(program.name, program);
  }
}
