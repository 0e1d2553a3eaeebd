/*
 * Binds the programs of RemindActivity's reminder list through the project's ArrayAdapter hooks.
 * initWidget sizes the info layout and finds the row views into a ProgramItemHolder, and initOther
 * fills them for one program. Each row shows the wiki cover, a channel label, the program name and
 * an airing label. Its remind icon opens a delete dialog for that program.
 */
package com.soldania.epg.android.activity.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.adapter.ArrayAdapter;
import com.soldania.epg.android.adapter.ItemBase;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.util.StringUtil;
import com.soldania.epg.android.util.TimeUtil;

import java.util.ArrayList;

class RemindAdapter extends ArrayAdapter<Program> {

	final RemindActivity activity;

	public RemindAdapter(RemindActivity activity, Context context, ArrayList listItem) {
		super(context, listItem);
		this.activity=activity;
	}

	@Override
	public ItemBase getItem() {
		return new ProgramItemHolder();
	}

	@Override
	public int getResource() {
		return R.layout.adapter_schedule_list_item;
	}

	@Override
	public void initOther(ItemBase itemBase, int position) {
		Program p = mObjects.get(position);
		ProgramItemHolder programItem=(ProgramItemHolder) itemBase;
		// The minimum height comes from EpgApplication.displayMode.
		programItem.logoView.setMinimumHeight(EpgApplication.displayMode);
		activity.getApp().getImageLoader(1).display(p.wiki.cover,
				programItem.logoView);
		// The channel's short name is preferred; when it is empty, the full name is used.
		if (StringUtil.isEmpty(p.channel.shortName)) {
			programItem.titleView.setText(p.channel.name);
		} else {
			programItem.titleView.setText(p.channel.shortName);
		}
		programItem.subtitleView.setText(p.name);

		// A start time that TimeUtil does not report as future counts as on air, shown with the
		// now-airing text in secondTextColor. Later programs show their startDate in mainColor.
		// Both branches set color and text because rows are reused.
		if (!TimeUtil.isFuture(p.start_time)) {
			programItem.timeView.setTextColor(activity.getResources().getColor(
					R.color.secondTextColor));
			programItem.timeView.setText("正在播出");
		} else {
			programItem.timeView.setTextColor(activity.getResources().getColor(
					R.color.mainColor));
			programItem.timeView
					.setText(p.startDate + "播出");
		}

		// A new listener on each bind ties the icon to the program this row currently shows.
		programItem.remindIcon.setOnClickListener(new DeleteRemindDialogListener(this, p));
	}

	@Override
	public void initWidget(ItemBase itemBase, View convertView) {
		ProgramItemHolder programItem=(ProgramItemHolder) itemBase;
		// Row size is set once per inflated row: full width, as high as its content (layoutMode and
		// displayMode are never given a size, and 0 x 0 hid the rows).
		convertView.findViewById(R.id.schedule_item_info_layout).setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		programItem.logoView =(ImageView) convertView.findViewById(R.id.program_cover_view);
		programItem.titleView=(TextView) convertView.findViewById(R.id.channel_name_view);
		programItem.subtitleView=(TextView) convertView.findViewById(R.id.program_name_view);
		programItem.timeView=(TextView) convertView.findViewById(R.id.program_time_view);
		programItem.remindIcon=(ImageView) convertView.findViewById(R.id.icon_schedule_remind);
	}

}
