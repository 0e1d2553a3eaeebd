/*
 * Offers actions for one program: play, wiki and an optional reminder entry, each a layout that
 * passes its click to the listener by view id. The constructor fixes the layout and whether the
 * reminder entry is shown. onCreate finds the entries and binds their clicks, and bindProgram then
 * styles them from the program's wiki, reminder state and play status. The dialog never dismisses
 * itself on a click; the listener decides.
 */
package com.soldania.epg.android.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.business.RemindBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.callback.DialogActionListener;
import com.soldania.epg.android.logging.Logger;

import java.io.Serializable;

public class ProgramActionDialog extends AlertDialog implements View.OnClickListener {

	private TextView titleView;
	private Context context;
	public RelativeLayout playLayout;
	public RelativeLayout reminderLayout;
	public RelativeLayout wikiLayout;
	private Serializable program;
	/**
	 * The dialog never reads extra itself; callers attach a value and read it back with getExtra.
	 */
	private Serializable extra;
	private int layoutId;
	private boolean showReminder;
	private DialogActionListener clickListener;

	public ProgramActionDialog(Context context, int layoutId, int theme,
			boolean showReminder) {
		super(context, theme);
		this.context = context;
		this.layoutId = layoutId;
		this.showReminder = showReminder;
	}

	public RelativeLayout getPlayLayout() {
		return this.playLayout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		initViews();
		initListeners();
	}

	private void initViews() {
		playLayout = (RelativeLayout) findViewById(R.id.item1);
		wikiLayout = (RelativeLayout) findViewById(R.id.item2);
		titleView = (TextView) findViewById(R.id.titleTextView);
		reminderLayout = (RelativeLayout) findViewById(R.id.item4);
	}

	private void initListeners() {
		playLayout.setOnClickListener(this);
		wikiLayout.setOnClickListener(this);
		reminderLayout.setOnClickListener(this);
		// This only makes the entry visible; with showReminder false, the entry keeps whatever
		// visibility the layout gives it.
		if (showReminder == true) {
			reminderLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * program must be a Program, and this must be called after show(). Listeners must already be
	 * bound: setOnClickListener makes a view clickable, which would undo the setClickable(false)
	 * calls below.
	 */
	public void bindProgram(String title, Serializable program) {
		titleView.setText(title);
		this.program = program;
		// The reminder entry's icon gets the shared logo background first and then the program's
		// channel logo. A failed logo load is only logged.
		if (showReminder == true) {
			reminderLayout.findViewById(R.id.item4_icon)
					.setBackgroundResource(AppConstants.logoBackground);
			try {
				ImageView logoView = (ImageView) reminderLayout
						.findViewById(R.id.item4_icon);
				// 加载频道logo
				EpgApplication.getInstance().getImageLoader(0)
						.displayImage(((Program) program).channel.logo, logoView);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
		// A missing wiki, a null id or an empty id disables the wiki entry and dims its icon to
		// alpha 85 of 255; otherwise the entry is enabled at full alpha 255.
		if (((Program) program).wiki == null
				|| ((Program) program).wiki.id == null
				|| ((Program) program).wiki.id.length() == 0) {
			wikiLayout.setClickable(false);
			((ImageView) wikiLayout.findViewById(R.id.item2_icon))
					.setAlpha(85);
			((TextView) wikiLayout.findViewById(R.id.item2_title))
					.setTextColor(Color.GRAY);
		} else {
			wikiLayout.setClickable(true);
			((ImageView) wikiLayout.findViewById(R.id.item2_icon))
					.setAlpha(255);
			((TextView) wikiLayout.findViewById(R.id.item2_title))
					.setTextColor(-3881788);
		}
		// Sets item1_icon and item1_title, which the play-status block below also styles inside
		// playLayout. Where these are the same views, that later block wins wherever both touch a
		// property. For "played" and other statuses it replaces the title colour, so only the icon
		// image set here stays. For "playing" it replaces the icon, so only the title colour set
		// here stays.
		if (RemindBusiness.isSetRemindOrNot(((Program) program)) == true) {
			((ImageView) this.findViewById(R.id.item1_icon))
					.setImageResource(R.drawable.reminder);
			((TextView) this.findViewById(R.id.item1_title))
					.setTextColor(1711341312);
		} else {
			((ImageView) this.findViewById(R.id.item1_icon))
					.setImageResource(R.drawable.add_reminder);
			((TextView) this.findViewById(R.id.item1_title))
					.setTextColor(-3881788);
		}
		if (program != null) {
			// A play_status of "played" disables play and greys it out. "playing" keeps play
			// clickable, shows the wave icon and sets the title to 播放当前节目. Any other value keeps
			// play enabled at full alpha.
			if ("played"
					.equals(((Program) program).play_status)) {
				playLayout.setClickable(false);
				((ImageView) playLayout.findViewById(R.id.item1_icon))
						.setAlpha(85);
				((TextView) playLayout.findViewById(R.id.item1_title))
						.setTextColor(Color.GRAY);
			} else if ("playing".equals(((Program) program).play_status)) {
				playLayout.setClickable(true);
				((ImageView) playLayout.findViewById(R.id.item1_icon))
						.setImageResource(R.drawable.ic_wave);
				((TextView) playLayout.findViewById(R.id.item1_title))
						.setText("播放当前节目");
			} else {
				playLayout.setClickable(true);
				((ImageView) playLayout.findViewById(R.id.item1_icon))
						.setAlpha(255);
				((TextView) playLayout.findViewById(R.id.item1_title))
						.setTextColor(-3881788);
			}
		}

	}

	public void setClickListener(DialogActionListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View view) {
		if (clickListener != null)
			clickListener.onAction(view.getId());
	}

	public Serializable getProgram() {
		return program;
	}

	public void setExtra(Serializable extra) {
		this.extra = extra;
	}

	public Serializable getExtra() {
		return extra;
	}
}
