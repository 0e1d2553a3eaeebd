/*
 * Fills a detail card for one program. The card shows the channel name, number and logo, the
 * title, the time range, the description, a cover image and a progress bar, plus a bottom button
 * whose role depends on the play status. newInstance stores the program in the fragment arguments.
 * onCreateView finds the views, reloads the program from the arguments, and calls bindProgram,
 * which fills the views and attaches this package's click listeners. Those listeners read the
 * program and remindImage fields back.
 */
package com.soldania.epg.android.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.business.RemindBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.util.StringUtil;

/**
 * Detail card for a single program.
 */
public class ProgramDetailFragment extends Fragment implements View.OnClickListener {
	/**
	 * The program is kept in a field and in the arguments, from which a recreated fragment takes
	 * it. bindProgram needs it, and its channel, to be non-null.
	 */
	public static ProgramDetailFragment newInstance(Program program) {
		ProgramDetailFragment fragment = new ProgramDetailFragment();
		fragment.program = program;
		Bundle args = new Bundle();
		args.putSerializable("program", program);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the root view gets no layout params from a container.
		View view = inflater.inflate(R.layout.activity_live_detail, null);
		channelNameText = (TextView) view.findViewById(R.id.channel_name);
		channelNumText = (TextView) view.findViewById(R.id.channel_num);
		channelLogo = (ImageView) view.findViewById(R.id.channel_logo);
		titleText = (TextView) view.findViewById(R.id.channelname_show);
		descriptionText = (TextView) view.findViewById(R.id.channel_description);
		timeText = (TextView) view.findViewById(R.id.playtime);
		coverImage = (ImageView) view.findViewById(R.id.pindao_imageview);
		progressBar = (SeekBar) view.findViewById(R.id.playbar);
		remindImage = (ImageView) view.findViewById(R.id.g_icon1);
		playerContainer = (FrameLayout) view.findViewById(R.id.container);
		remindButton = view.findViewById(R.id.sawtooth_bottom_linearlayout);
		introView = view.findViewById(R.id.linearlayout_start5);
		introView.setOnClickListener(this);
		pptvImage = (ImageView) view.findViewById(R.id.xietong_iv);
		// The program is read from the arguments rather than the field set in newInstance, so a
		// fragment the system recreates with empty fields still gets its program.
		program = (Program) getArguments().getSerializable("program");
		bindProgram();
		return view;
	}
	
	private void bindProgram() {
		// The short name is preferred, and the full name is used when the short name is empty.
		if (StringUtil.isNotEmpty(program.channel.shortName)) {
			channelNameText.setText(program.channel.shortName);
		} else {
			channelNameText.setText(program.channel.name);
		}

        // The player area spans the full width and half the screen height, placed below the notify
        // view. For example, screenHeight 1920 gives 960 px for the container height and for the
        // cover's minimum and maximum.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AppConstants.screenHeight / 2);
        params.addRule(RelativeLayout.BELOW, R.id.notify);
        // The external-play icon shows only when the channel has a ctv entry with a non-empty
        // pptvId, which PptvPlayClickListener then uses.
        if(program.channel != null && program.channel.ctv != null && StringUtil.isNotEmpty(program.channel.ctv.pptvId))
        {
            pptvImage.setVisibility(View.VISIBLE);
            pptvImage.setOnClickListener(new PptvPlayClickListener(this));
        } else
        {
            pptvImage.setVisibility(View.GONE);
        }

        playerContainer.setLayoutParams(params);
        playerContainer.setMinimumHeight(AppConstants.screenHeight / 2);

        coverImage.setMinimumHeight(AppConstants.screenHeight / 2);
        coverImage.setMaxHeight(AppConstants.screenHeight / 2);
        titleText.setText(program.name);
        // The time line is the string forms of startDate and endDate joined by a hyphen.
        timeText.setText((new StringBuilder(String.valueOf(program.startDate))).append("-").append(program.endDate).toString());
        // With no wiki, the description text is set to null and shows as empty.
        descriptionText.setText(program.wiki != null ? program.wiki.content : null);
        // For example, channelNum 12 displays as "[12]".
        channelNumText.setText((new StringBuilder("[")).append(program.channel.channelNum).append("]").toString());

        ((EpgApplication)getActivity().getApplication()).getImageLoader(0).displayImage(program.channel.logo, channelLogo);

        if (program.wiki != null && StringUtil.isNotEmpty(program.wiki.horizontal_cover)) {
            ((EpgApplication)getActivity().getApplication()).getImageLoader(2).displayImage(program.wiki.horizontal_cover, coverImage);
        } else {
            coverImage.setImageResource(R.drawable.ic_img_large);
        }

        progressBar.setProgress(program.progress);
        // The constant is compared first, so a null play_status does not throw; it takes the else
        // branch. "unplay" gets the reminder icon and reminder toggling, and any other status gets
        // the clock icon and a button that sends the channel number.
        if ("unplay".equals(program.play_status)) {
            RemindBusiness.showRemindImage(remindImage, program);
            remindButton.setOnClickListener(new RemindClickListener(this));
        } else {
            remindImage.setImageResource(R.drawable.remind_time_icon);
            remindButton.setOnClickListener(new SendNumClickListener(this));
        }
	}

	@Override
	public void onClick(View v) {
		// Only the intro area registers this listener. It opens ProgramIntroActivity with the
		// program serialized into the extras under the same "program" key.
		switch (v.getId()) {
		case R.id.linearlayout_start5:
			Intent intent = new Intent(getActivity(), ProgramIntroActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("program", program);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	View introView;
	View remindButton;
	private FrameLayout playerContainer;
	private ImageView coverImage;
	private TextView channelNameText;
	private TextView channelNumText;
	private ImageView channelLogo;
	private TextView titleText;
	private TextView descriptionText;
	private TextView timeText;
	private ImageView pptvImage;
	private SeekBar progressBar;
	/**
	 * Package-private so RemindClickListener can hand it to RemindBusiness.
	 */
	ImageView remindImage;
	EpgApplication app;
	/**
	 * Package-private because the Remind, SendNum and PptvPlay listeners read it.
	 */
	Program program;
}
