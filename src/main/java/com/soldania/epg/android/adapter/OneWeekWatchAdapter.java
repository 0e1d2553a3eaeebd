/*
 * Binds a week of program listings into an expandable list. Each group is one inner list of
 * Program objects, and the first entry's start time gives the day title. Each child row shows the
 * channel, the program name and a layout that depends on the play status. initChildWidget and
 * initParentWidget look up the views of the layouts named by getChildResource and
 * getParentResource into holders. initChildOther and initParentOther then bind a position's data
 * into those holders. configureQQHeader fills the pinned header with the same day title as the
 * group row, read from the childs lists handed to the base class.
 */
package com.soldania.epg.android.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.soldania.epg.android.ImageHelper;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.business.RemindBusiness;
import com.soldania.epg.android.common.DateUtil;
import com.soldania.epg.android.common.RadioBinder;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.util.StringUtil;
import com.soldania.epg.android.util.TextColorUtils;
import com.soldania.epg.android.util.TimeUtil;
import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.widget.ExpandableGroupState;
import com.soldania.epg.android.widget.TitleExpandableList;

import java.util.List;

public class OneWeekWatchAdapter extends EpgQQExpandableListAdapter<Program, Parent, OneWeekItem> implements ExpandableGroupState {

    /**
     * 初始化item中其它组件
     */
    @Override
    public void initChildOther(OneWeekItem holder, int groupPosition, int childPosition) {
        // The group and child positions index straight into the nested lists, so both must be in
        // range. isShowGroup decides whether the left column shows; INVISIBLE rather than GONE
        // keeps its space, so rows without it stay aligned with rows that have it.
        final Program p = this.childs.get(groupPosition).get(childPosition);
        if (p.isShowGroup) {
            holder.left.setVisibility(View.VISIBLE);
        } else {
            holder.left.setVisibility(View.INVISIBLE);
        }

        // 不知道什么时候编号为空
        holder.channelNum.setText(StringUtil.isEmpty(p.channel.channelNum) ? "[暂无]" : "[" + p.channel.channelNum + "]");
        holder.tv_program.setText(p.name);
        // Prefers the channel's short name and falls back to the full name only when the short
        // name is empty.
        if (StringUtil.isEmpty(p.channel.shortName)) {
            holder.tv_channel.setText(p.channel.name);
        } else {
            holder.tv_channel.setText(p.channel.shortName);
        }

        // The seek bar only displays progress here; disabling it stops the user from dragging it.
        holder.sk_live.setEnabled(false);

        // An exception while binding the status block, for example a null play_status reaching
        // equals, is logged. The remind icon, radio button and logo below are still bound.
        try {
            // A status other than playing, unplay or played matches no branch, so the status views
            // keep whatever state they had before.
            if (p.play_status.equals("playing")) {
                // 当前正在播出
                holder.iv_remind.setVisibility(View.GONE);
                holder.rb.setVisibility(View.VISIBLE);
                holder.sk_live.setVisibility(View.VISIBLE);
                holder.startTime.setVisibility(View.VISIBLE);
                holder.title.setText("正在播出...");
                DateUtil.showProgress(p, holder.sk_live);
                holder.tv_time.setVisibility(View.VISIBLE);
                // 正在播放
                TextColorUtils.setTextColor(act.getResources().getColor(R.color.playing_text),
                        new TextView[]{holder.title});
                TextColorUtils.setTextColor(act.getResources().getColor(R.color.default_black),
                        new TextView[]{holder.tv_program});
                holder.startTime.setText(DateUtil.formatClock(p.start_time));
                holder.tv_time.setText(DateUtil.formatClock(p.end_time));
                // Only the playing branch sets the start time's text size; the other two branches
                // hide startTime instead.
                holder.startTime.setTextSize(12);
            } else if (p.play_status.equals("unplay")) {
                //未播出
                TextColorUtils.setTextColor(act.getResources().getColor(R.color.default_black),
                        new TextView[]{holder.tv_program});
                holder.title.setTextColor(act.getResources().getColor(R.color.first_level));
                holder.title.setText(DateUtil.formatClock(p.start_time) + " 播出");
                // startTime gets the raw start_time string but is then made invisible, so for
                // unplayed programs only the title shows the formatted clock time.
                holder.startTime.setText(p.start_time);

                holder.iv_remind.setVisibility(View.VISIBLE);
                holder.sk_live.setProgress(0);
                holder.rb.setVisibility(View.GONE);
                holder.tv_time.setVisibility(View.INVISIBLE);
                holder.startTime.setVisibility(View.INVISIBLE);
                // Passes the program to RemindBusiness.isSetRemindOrNot; the remind icon's image
                // itself is set by showRemindBg after the status block.
                isRemindOrNot(holder.iv_remind, p);
            }
            // 已播出
            else if (p.play_status.equals("played")) {
                holder.title.setText(DateUtil.formatClock(p.start_time) + " 已播出");
                // Played programs grey both the program name and the status title with the
                // second-level color.
                TextColorUtils.setTextColor(act.getResources().getColor(R.color.second_level),
                        new TextView[]{holder.tv_program, holder.title});

                holder.rb.setVisibility(View.GONE);
                holder.iv_remind.setVisibility(View.GONE);
                holder.sk_live.setProgress(0);
                holder.tv_time.setVisibility(View.INVISIBLE);
                holder.startTime.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        // Runs for every status, including those whose branch has just hidden iv_remind.
        RemindBusiness.showRemindBg(holder.iv_remind, p);
        // The listener captures the final Program p of this bind. clickRemind receives the
        // set-remind drawable and then the is-remind drawable, and notifyDataSetChanged then
        // rebinds the list so the new state is drawn.
        holder.iv_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemindBusiness.clickRemind(act, p, (ImageView) v,
                        R.drawable.electronic_programme_set_remind, R.drawable.electronic_programme_is_remind);
                OneWeekWatchAdapter.this.notifyDataSetChanged();
            }
        });

        // RadioBinder ties the radio button to this row's channel, and the shared icon loader puts
        // the channel logo into iv_channel.
        RadioBinder.bind(holder.rb, p.channel, act);
        ImageHelper.getIconLoader().loadImage(p.channel.logo, holder.iv_channel);
    }

    /**
     * All these views must exist in week_watch_item, or the casts and later calls fail.
     */
    @Override
    public void initChildWidget(OneWeekItem holder, View convertView) {
        holder.tv_program = (TextView) convertView.findViewById(R.id.tv_program);
        holder.tv_channel = (TextView) convertView.findViewById(R.id.tv_channel);
        holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        holder.iv_channel = (ImageView) convertView.findViewById(R.id.iv_channel);
        holder.iv_remind = (ImageView) convertView.findViewById(R.id.iv_remind);
        holder.sk_live = (SeekBar) convertView.findViewById(R.id.sb_live);
        holder.rb = (RadioButton) convertView.findViewById(R.id.rb);
        holder.startTime = (TextView) convertView.findViewById(R.id.startTime);

        holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.linearlayout);
        holder.left = (LinearLayout) convertView.findViewById(R.id.ll_left);

        // 我这用的是中间的，显示是否播出而已
        holder.title = (TextView) convertView.findViewById(R.id.title);
        holder.channelNum = (TextView) convertView.findViewById(R.id.channelNum);
    }

    @Override
    public int getChildResource() {
        return R.layout.week_watch_item;
    }

    private void isRemindOrNot(ImageView imageView, Program p) {
        RemindBusiness.isSetRemindOrNot(p);
    }

    @Override
    public void configureQQHeader(View headerView, int groupPosition, int childPosition, int alpha) {
        // INVALID_POSITION means no group is under the pinned header, so the header is hidden.
        if (groupPosition == AdapterView.INVALID_POSITION) {
            headerView.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.VISIBLE);

            String curTitle;
            // An empty group has no first program to take a date from, so the title falls back to
            // the placeholder text.
            if (this.childs.get(groupPosition).size() > 0)
                curTitle = TimeUtil.formatDayTitle(this.childs.get(groupPosition).get(0).start_time);
            else
                curTitle = "无";
            TextView tv = (TextView) headerView.findViewById(R.id.tv);
            tv.setText(curTitle);

            // An alpha of -100 hides the title and clears the background. Other alpha values show
            // the title again.
            if (alpha == -100) {
                headerView.findViewById(R.id.tv).setVisibility(View.GONE);
                headerView.setBackgroundResource(0);
            } else {
                headerView.findViewById(R.id.tv).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getParentResource() {
        return R.layout.base_expandlist_layout;
    }

    /**
     * 初始化组中其它组件布局
     */
    @Override
    public void initParentOther(Parent holder, int groupPosition) {
        String curTitle;
        // Uses the same rule as the pinned header, so a group row and the header show the same
        // title for a group.
        if (this.childs.get(groupPosition).size() > 0)
            curTitle = TimeUtil.formatDayTitle(this.childs.get(groupPosition).get(0).start_time);
        else
            curTitle = "无";
        holder.tv.setText(curTitle);
    }

    /**
     * 初始化组中其它组件组件
     */
    @Override
    public void initParentWidget(Parent parentHolder, View convertView) {
        parentHolder.tv = (TextView) convertView.findViewById(R.id.tv);
    }

    /**
     * childs holds one inner list per day group. The holder classes Parent and OneWeekItem go to
     * the base class for the group and child rows.
     */
    public OneWeekWatchAdapter(List<List<Program>> childs, BaseActivity act, TitleExpandableList le) {
        super(act, le, childs, Parent.class, OneWeekItem.class);
    }

}
