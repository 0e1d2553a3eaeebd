/*
 * Binds recommended programs into advert-style rows. Each row shows a wide cover image from the
 * program's wiki, the channel number and name, the program name, a slogan and a colored
 * play-status label. initWidget sizes each row from AppConstants and looks up its views. getItem
 * supplies a new RecommendItem holder, and initOther binds a position's data into it. The cover
 * loader and a channel image loader are passed in by the caller.
 */
package com.soldania.epg.android.adapter;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.entity.Wiki;
import com.soldania.epg.android.imageworker.ImageLoader;
import com.soldania.epg.android.util.StringUtil;

import java.util.List;

public class RecommendAdapter extends ArrayAdapter<Program> {
    ImageLoader chanelImage;
    ImageLoader advertImageFetcher;
    BaseActivity act;

    public RecommendAdapter(List<Program> list, BaseActivity act, ImageLoader advertImageFetcher,
                            ImageLoader chanelImage) {
        super(act, list);
        this.advertImageFetcher = advertImageFetcher;
        this.chanelImage = chanelImage;
        this.act = act;
    }

    @Override
    public void initWidget(ItemBase holder, View convertView) {
        // The base class hands over an ItemBase, so this cast relies on getItem returning a
        // RecommendItem.
        RecommendItem viewHold = (RecommendItem) holder;
        // Each row is AppConstants.advertHeight + 50 pixels tall, leaving 50 below the image for
        // the text; with an advertHeight of 200 the row is 250.
        convertView
                .setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        AppConstants.advertHeight + 50));
        viewHold.iv = (ImageView) convertView.findViewById(R.id.advert_image);
        viewHold.iv.setMinimumHeight(AppConstants.advertHeight);
        viewHold.iv.setMinimumWidth(AppConstants.advertWidth);
        // RelativeLayout params assume the image's parent in recommend_item is a RelativeLayout. A
        // full-width, advertHeight-tall image keeps the cover area a fixed size before the picture
        // arrives.
        viewHold.iv.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, AppConstants.advertHeight));
        viewHold.channelName = (TextView) convertView.findViewById(R.id.tv_channel);
        viewHold.programName = (TextView) convertView.findViewById(R.id.tv_program);
        viewHold.remind = (ImageView) convertView.findViewById(R.id.iv_remind);
        viewHold.channel_num = (TextView) convertView.findViewById(R.id.channelNum);
        viewHold.play_status = (TextView) convertView.findViewById(R.id.ad_startTime);
        viewHold.info = (TextView) convertView.findViewById(R.id.slogan);
    }

    @Override
    public int getResource() {
        return R.layout.recommend_item;
    }

    @Override
    public ItemBase getItem() {
        return new RecommendItem();
    }

    @Override
    public void initOther(ItemBase holder, int position) {
        RecommendItem viewHold = (RecommendItem) holder;
        // The modulo maps any position into the list. With 3 programs, position 7 binds index 1.
        // The list must not be empty, since a size of zero makes the modulo throw.
        Program p = mObjects.get(position % mObjects.size());

        Wiki wi = p.wiki;
        // With no wiki, no image is loaded and the view is cleared of what it showed before.
        if (wi != null)
            advertImageFetcher.loadImage(wi.horizontal_cover, viewHold.iv);
        else
            viewHold.iv.setImageDrawable(null);
        viewHold.channel_num.setText(StringUtil.isEmpty(p.channel.channelNum) ? "[暂无]" : "[" + p.channel.channelNum + "]");
        // A status other than the three below leaves the label's previous text and color in place.
        if (p.play_status.equals("playing")) {
            viewHold.play_status.setTextColor(act.getResources().getColor(R.color.green));
            viewHold.play_status.setText("正在播出");
        } else if (p.play_status.equals("played")) {
            viewHold.play_status.setTextColor(act.getResources().getColor(R.color.second_level));
            viewHold.play_status.setText("已播出");
        } else if (p.play_status.equals("unplay")) {
            viewHold.play_status.setTextColor(act.getResources().getColor(R.color.second_level));
            // Not-yet-played programs show startDate as given, not a clock time formatted from
            // start_time.
            viewHold.play_status.setText(p.startDate + "播出");
        }

        if (StringUtil.isNotEmpty(p.channel.shortName)) {
            viewHold.channelName.setText(p.channel.shortName);
        } else {
            viewHold.channelName.setText(p.channel.name);
        }
        viewHold.programName.setText(p.name);
        // Rewrites the program's id on every bind as the code's string form followed by
        // start_time, so the same program always gets the same id.
        p.id = String.valueOf(p.code) + p.start_time;
        viewHold.info.setText(p.slogan);
    }
}
