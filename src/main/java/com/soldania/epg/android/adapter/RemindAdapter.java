/*
 * Binds a flat list of reminded programs into month_watch_item rows. Each row takes one of two
 * layouts depending on TimeUtil.isNotStarted. Started programs show start and end times, progress
 * and the channel button. Others show only their start time and the remind icon. The channel logo
 * comes from the loader passed in.
 */
package com.soldania.epg.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.imageworker.ImageLoader;
import com.soldania.epg.android.util.TimeUtil;

import java.util.List;

public class RemindAdapter extends EpgBaseAdapter<Program, ViewHold> {

    ImageLoader channelImageFetcher;

    public RemindAdapter(List<Program> list, BaseActivity act, ImageLoader channelImageFetcher) {
        super(list, act, ViewHold.class);
        this.list = list;
        this.act = act;
        this.channelImageFetcher = channelImageFetcher;
    }

    @Override
    public void initWidget(ViewHold viewHold, View convertView) {
        viewHold.tv_program = (TextView) convertView.findViewById(R.id.tv_program);
        viewHold.tv_channel = (TextView) convertView.findViewById(R.id.tv_channel);
        // Field and id names cross over: tv_time holds the view with id startTime, and endTime
        // holds the view with id tv_time.
        viewHold.tv_time = (TextView) convertView.findViewById(R.id.startTime);
        viewHold.iv_channel = (ImageView) convertView.findViewById(R.id.iv_channel);
        viewHold.endTime = (TextView) convertView.findViewById(R.id.tv_time);
        viewHold.channelNum = (TextView) convertView.findViewById(R.id.channelNum);
        viewHold.starring = (TextView) convertView.findViewById(R.id.starring);
        viewHold.title = (TextView) convertView.findViewById(R.id.title);
        viewHold.seekbar = (SeekBar) convertView.findViewById(R.id.sk_live);
        viewHold.remote = (RadioButton) convertView.findViewById(R.id.rb_channel);
        viewHold.remind = (ImageView) convertView.findViewById(R.id.iv_remind);
    }

    @Override
    public int getResource() {
        return R.layout.month_watch_item;
    }

    @Override
    public void initOther(ViewHold viewHold, int position) {
        Program p = list.get(position);
        // Every program that is not before its start time takes this branch and is labelled as
        // playing.
        if (!TimeUtil.isNotStarted(p.start_time)) {
            viewHold.starring.setText("正在播出");
            viewHold.tv_time.setText(TimeUtil.formatTime(p.start_time));
            viewHold.endTime.setText(TimeUtil.formatTime(p.end_time));
            viewHold.title.setVisibility(View.GONE);
            viewHold.seekbar.setProgress(TimeUtil.getProgress(p.start_time, p.end_time));
            viewHold.remote.setVisibility(View.VISIBLE);
            viewHold.remind.setVisibility(View.GONE);
        } else {
            // This branch resets each view the started branch sets, so a reused row shows no stale
            // times, progress or channel button.
            viewHold.seekbar.setProgress(0);
            viewHold.title.setVisibility(View.VISIBLE);
            viewHold.tv_time.setText("");
            viewHold.endTime.setText("");
            viewHold.starring.setText(TimeUtil.formatTime(p.start_time));
            viewHold.remote.setVisibility(View.GONE);
            viewHold.remind.setVisibility(View.VISIBLE);
        }
        viewHold.tv_program.setText(p.name);
        viewHold.tv_channel.setText(p.channel.name);
        // The channel number is placed in brackets as it is, with no placeholder for an empty
        // value.
        viewHold.channelNum.setText("[" + p.channel.channelNum + "]");

        channelImageFetcher.loadImage(p.channel.logo, viewHold.iv_channel);
    }
}
