/*
 * Shows one program's details in a three-page pager under a header bar. The first page is a
 * comment list with a header, followed by an intro page and a week guide. onCreate reads the
 * Program from the intent. initViews inflates the pages and header and wires the click, touch,
 * remind and favorite listeners, and initData then attaches the pager, sets the title, starts the
 * comment load and requests the program detail. Network callbacks reach back through the static
 * showProgramHeader and showIntroPage to bind the header and intro page. initViews must run before
 * initData, because initData uses pageViews.
 */
package com.soldania.epg.android.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldania.epg.android.ImageHelper;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.HeaderBar;
import com.soldania.epg.android.adapter.DetailCommentAdapter;
import com.soldania.epg.android.adapter.SimplePagerAdapter;
import com.soldania.epg.android.business.ChannelTvBusiness;
import com.soldania.epg.android.business.LoveBusiness;
import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.business.RemindBusiness;
import com.soldania.epg.android.business.WikiBusiness;
import com.soldania.epg.android.loader.CommentPager;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.common.DateUtil;
import com.soldania.epg.android.common.RadioBinder;
import com.soldania.epg.android.entity.ChannelTv;
import com.soldania.epg.android.entity.DetailComment;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.listener.ListenerFactory;
import com.soldania.epg.android.util.AppInit;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;
import com.soldania.epg.android.util.TimeUtil;
import com.soldania.epg.android.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.Date;

/**
 * 选台节目信息
 * @ClassName: ProgramInfoActivity.java
 */
public class ProgramInfoActivity extends BaseActivity {
	/** 提交/显示微评论本页并刷新列表 **/
	static final int REQUEST_COMMENT = 20;
	/** 节目详情接口路径 **/
	public static final String WIKI_SHOW_PATH = "wiki/show";
	/**
	 * Wide cover in the header, used only when the wiki has a horizontal cover.
	 */
	public ImageView horizontalCoverView;
	/**
	 * Remind toggle. Its tag is the Program when the program has not yet started and the channel
	 * code otherwise; only in the first case does it get a click listener.
	 */
	public ImageView remindView;
	/** 列表头部视图 **/
	private ImageView coverView;
	ImageView posterView;
	/**
	 * Header sections that act as buttons, each with a touch highlight and the shared
	 * clickListener. channelTvLayout gets these only when the channel has a ChannelTv.
	 */
	private LinearLayout introLayout, commentTabLayout, recommendLayout,
			channelTvLayout;
	private ImageView channelLogoView;
	private TextView channelNameView;
	private TextView programNameView, channelNumView;
	private TextView startTimeView;
	private TextView commentCountView, playCountView, trackCountView;
	/** 选台收藏 **/
	private RadioButton favoriteRadio;
	/**
	 * Status text chosen from play_status in bindProgramHeader.
	 */
	private TextView playStatusView;
	/**
	 * Its height is set in bindProgramHeader: 150dp for a normal cover, or a screen-scaled height
	 * for a horizontal cover.
	 */
	private RelativeLayout coverContainer;
	/**
	 * Hidden once a horizontal cover is present.
	 */
	private LinearLayout coverHintLayout;
	
	/** 评论为空时的提示图 **/
	public ImageView emptyView;
	/** 节目数据微评论列表加载类 **/
	CommentPager commentPager;
	/** 评论数据适配器 **/
	DetailCommentAdapter commentAdapter;
	/** 评论数据列表视图 **/
	ListView listView;
	/** 评论列表底容器，点击此处弹出评论发表界面 **/
	LinearLayout commentLayout;
	/** ViewPager1视图缓存 **/
	ArrayList<View> pageViews;
	
	/** ViewPager标题 **/
	private String[] tabTitles = new String[] { "详情", "简介", "一周指南" };
	String trackId = "";
	/** 当前节目数据 **/
	Program program;
	/** 用户id **/
	String userId;
	/** 是否已加载 **/
	boolean isLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The Program must be read before initViews, which uses program.channel and
		// program.start_time.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_program_tab);
		program = (Program) getIntent().getSerializableExtra("program");
		initViews();
		initData();
	}

	@Override
	public void initData() {
		// 设置widget
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		// pageChangeListener is a field initialized during construction, so it already exists
		// here.
		indicator.setOnPageChangeListener(pageChangeListener);
		pager.setAdapter(new SimplePagerAdapter(pageViews, tabTitles));
		indicator.setViewPager(pager);
		HeaderBar headerBar = new HeaderBar(this);
		headerBar.setListener(defaultCallback);
		// An empty title becomes "暂无". Titles of 10 or more characters are cut to their first 10
		// plus "...": a 9-character title shows in full, while a 10-character title shows all 10
		// characters followed by "...".
		String wikiTitle = program.wiki.title;
		if (StringUtil.isEmpty(wikiTitle)) {
			wikiTitle = "暂无";
		}
		if (wikiTitle.length() < 10) {
			headerBar.setTitle(wikiTitle);
		} else {
			String preTitle = wikiTitle.substring(0, 10);
			headerBar.setTitle(preTitle + "...");
		}
		// Comments load through CommentLoadTask with an empty argument, alongside the detail
		// request started by reserved below.
		new CommentLoadTask(this).execute("");
		// Empty string when no user id is stored.
		userId = PreferenceUtil.getString("X-Mz-Userid", "");
		reserved();
	}
	private void reserved(){
		// Requests the detail for the program's wiki id; the reply goes to a ProgramLoadCallback
		// that holds this activity.
		NetworkDataBusiness.getProgramDetail(WIKI_SHOW_PATH, program.wiki.id, 0, program, new ProgramLoadCallback(this));
	}
	/**
	 * 供回调绑定节目数据到界面
	 */
	static void showProgramHeader(ProgramInfoActivity activity, Program program) {
		// Static so that callback classes can bind into a given activity without calling the
		// private method directly.
		activity.bindProgramHeader(program);
	}
	/**
	 * 绑定节目数据到界面
	 * @param program
	 */
	private void bindProgramHeader(Program program) {
		// The logo, number, name, program name, start time and counts come from this.program, the
		// Program taken from the intent. The play status and covers come from the program passed
		// in.
		ImageHelper.getIconLoader().displayImage(this.program.channel.logo,
				channelLogoView);

		channelNumView.setText("[" + this.program.channel.channelNum + "]");
		// play_status selects the controls: playing shows only the favorite button, unplay shows
		// only the remind toggle, and played hides both. Any other value leaves the visibility and
		// text unchanged.
		if ("playing".equals(program.play_status)) {
			favoriteRadio.setVisibility(View.VISIBLE);
			remindView.setVisibility(View.GONE);
			playStatusView.setText("正在播出");
		} else if ("played".equals(program.play_status)) {
			favoriteRadio.setVisibility(View.GONE);
			remindView.setVisibility(View.GONE);
			playStatusView.setText("已播出");
		} else if ("unplay".equals(program.play_status)) {
			favoriteRadio.setVisibility(View.GONE);
			remindView.setVisibility(View.VISIBLE);
			playStatusView.setText("播出");
		}
		// Without a horizontal cover, the container is 150dp high and the regular cover loads with
		// image loader 1. With one, the hint is hidden, and both the container and the image use
		// horizontalCoverHeight scaled to the screen, loaded with loader 2.
		if (StringUtil.isEmpty(program.wiki.horizontal_cover)) {
			coverContainer.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, AppInit.dipToPx(150.0F)));
			getApp().getImageLoader(1)
					.displayImage(program.wiki.cover,coverView);
			horizontalCoverView.setVisibility(View.GONE);
		} else {
			coverHintLayout.setVisibility(View.GONE);
			coverContainer
					.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, AppInit
									.scaleByScreen(AppConstants.horizontalCoverHeight)));
			horizontalCoverView.setMinimumHeight(AppInit
					.scaleByScreen(AppConstants.horizontalCoverHeight));
			getApp().getImageLoader(2).displayImage(program.wiki.horizontal_cover, horizontalCoverView);
		}
		// The short name is preferred, with the full name as fallback.
		if (StringUtil.isNotEmpty(this.program.channel.shortName)) {
			channelNameView.setText(this.program.channel.shortName);
		} else {
			channelNameView.setText(this.program.channel.name);
		}
		programNameView.setText(this.program.name);

		String startTime = DateUtil.formatTime(this.program.start_time);
		startTimeView.setText(startTime);
		// Each count keeps its layout text when the program's value is empty.
		if (!StringUtil.isEmpty(this.program.comment_count)) {
			commentCountView.setText(this.program.comment_count);
		}
		if (!StringUtil.isEmpty(this.program.track_count)) {
			trackCountView.setText(this.program.track_count);
		}
		if (!StringUtil.isEmpty(this.program.play_count)) {
			playCountView.setText(this.program.play_count);
		}
	}

	/**
	 * 初始化界面视图
	 */
	@Override
	public void initViews() {
		// Page order matters: index 0 is the list page, index 1 is the intro page that
		// bindIntroPage looks into, and index 2 is the week guide. Each page lines up with the tab
		// title at the same index.
		pageViews = new ArrayList<View>();
		pageViews.add(getLayoutInflater().inflate(R.layout.layout_program_time,
				null));
		pageViews.add(getLayoutInflater().inflate(
				R.layout.activity_program_intro, null));
		listView = (ListView) pageViews.get(0).findViewById(R.id.time_list);
		pageViews.add(getLayoutInflater().inflate(
				R.layout.sp_activity_program_guide, null));

		// 得到此页视图中各控件的引用
		View headerView = getLayoutInflater().inflate(R.layout.sp_header_program,
				null);
		commentCountView = (TextView) headerView
				.findViewById(R.id.comment_count_tv);
		playStatusView = (TextView)headerView.findViewById(R.id.program_real_status);
		trackCountView = (TextView) headerView
				.findViewById(R.id.track_count_tv);
		playCountView = (TextView) headerView
				.findViewById(R.id.play_count_tv);
		channelNumView = (TextView) headerView
				.findViewById(R.id.channel_num_tv);

		recommendLayout = (LinearLayout) pageViews.get(0).findViewById(
				R.id.recommend_list_root);
		emptyView = (ImageView) pageViews.get(0).findViewById(
				R.id.request_load_image);
		commentLayout = (LinearLayout) pageViews.get(0).findViewById(
				R.id.load);
		coverView = (ImageView) headerView.findViewById(R.id.program_img);
		posterView = (ImageView) headerView.findViewById(R.id.poster_view);
		introLayout = (LinearLayout) headerView
				.findViewById(R.id.intro_parent_layout);
		commentTabLayout = (LinearLayout) headerView
				.findViewById(R.id.comment_parent_layout);
		// This header lookup replaces the page-0 lookup above, so the touch and click listeners go
		// to the header's view.
		recommendLayout = (LinearLayout) headerView
				.findViewById(R.id.recommend_list_root);

		channelTvLayout = (LinearLayout) headerView
				.findViewById(R.id.channel_tv);
		introLayout.setOnTouchListener(ListenerFactory.createTouchListener(
				R.drawable.sp_category_cell_n, R.color.banner_gag_n,
				R.drawable.sp_category_cell_p, R.drawable.sp_category_cell_light));
		commentTabLayout.setOnTouchListener(ListenerFactory.createTouchListener(
				R.drawable.sp_category_cell_n, R.color.banner_gag_n,
				R.drawable.sp_top_nav_active_bg, R.drawable.sp_top_nav_bg));
		recommendLayout.setOnTouchListener(ListenerFactory.createTouchListener(
				R.drawable.sp_category_cell_n, R.color.banner_gag_n,
				R.drawable.sp_channel_nav_active_bg,
				R.drawable.sp_channel_nav_bg));
		// The channel's ChannelTv is looked up by code and stored on program.channel. When there
		// is none, the channel-TV button shows the off icon and gets no listeners.
		ChannelTv ctv = ChannelTvBusiness
				.getChannelTvByCode(program.channel.code);
		program.channel.ctv = ctv;

		if (ctv == null) {
			((ImageView) channelTvLayout.getChildAt(0)).setImageResource(
					R.drawable.sp_history_icon_off);
		} else {
			channelTvLayout.setOnTouchListener(ListenerFactory.createTouchListener(
					R.drawable.sp_category_cell_n, R.color.banner_gag_n,
					R.drawable.sp_channel_checked_bg,
					R.drawable.sp_channel_normal_bg));
			channelTvLayout.setOnClickListener(clickListener);
		}
		channelLogoView = (ImageView) headerView
				.findViewById(R.id.program_channel_logo);
		channelNameView = (TextView) headerView
				.findViewById(R.id.channel_name);
		startTimeView = (TextView) headerView
				.findViewById(R.id.program_time);
		programNameView = (TextView) headerView
				.findViewById(R.id.program_name);

		coverContainer = (RelativeLayout) headerView
				.findViewById(R.id.program_img_parent);
		coverHintLayout = (LinearLayout) headerView
				.findViewById(R.id.time_no_time_prop);
		remindView = (ImageView) headerView
				.findViewById(R.id.remind_switch);
		horizontalCoverView = (ImageView) headerView
				.findViewById(R.id.horizontal_img);
		favoriteRadio = (RadioButton) headerView
				.findViewById(R.id.channel_tab_item_favorite);
		// Binds the favorite button's state to this channel.
		RadioBinder.bindFavorite(favoriteRadio, program.channel,
				this);

		introLayout.setOnClickListener(clickListener);
		commentTabLayout.setOnClickListener(clickListener);
		recommendLayout.setOnClickListener(clickListener);
		// On older Android versions a list header must be added before the list receives its
		// adapter.
		listView.addHeaderView(headerView);

		// start_time must parse to a Date. The remind toggle is clickable only while the current
		// time is before the start time.
		Date startTime = TimeUtil.parseDate(program.start_time);
		if (System.currentTimeMillis() < startTime.getTime()) {
			RemindBusiness.showRemindBg(remindView,program, R.drawable.sp_program_subscribe_h, R.drawable.sp_remind_icon_off);
			remindView.setTag(program);
			remindView
					.setOnClickListener(ListenerFactory.createRemindClickListener(this));
		} else {
			// For a program that has already started, the tag is the channel code and no click
			// listener is set.
			remindView.setTag(program.channel.code);
		}
		// The favorite click listener receives the Channel through this tag.
		favoriteRadio.setTag(program.channel);
		favoriteRadio
				.setOnClickListener(ListenerFactory.createFavoriteClickListener(this));
	}
	
	/**
	 * 重新加载节目详情数据
	 */
	final void reloadProgramDetail(){
		// Same request as reserved(), but the reply goes to IntroPageCallback.
		NetworkDataBusiness.getProgramDetail(WIKI_SHOW_PATH, program.wiki.id, 0, program,new IntroPageCallback(this));
	}
	/**
	 * 供回调绑定数据到详情展示界面
	 */
	static void showIntroPage(ProgramInfoActivity activity, Program program) {
		// Static bridge so that IntroPageCallback can bind into a given activity.
		activity.bindIntroPage(program);
	}
	/**
	 * 绑定数据到详情展示界面
	 * @param program
	 */
	private void bindIntroPage(Program program) {
		// Looks the views up in pageViews index 1, so initViews must have run. Content keeps its
		// layout text when empty and is otherwise rendered as HTML.
		ImageView coverView = (ImageView) pageViews.get(1).findViewById(
				R.id.program_intro_cover);
		TextView contentView = (TextView) pageViews.get(1).findViewById(
				R.id.program_intro_content);
		TextView releaseView = (TextView) pageViews.get(1).findViewById(
				R.id.program_intro_release);
		TextView runtimeView = (TextView) pageViews.get(1).findViewById(
				R.id.program_intro_runtime);
		TextView tagsView = (TextView) pageViews.get(1).findViewById(
				R.id.program_intro_tags);
		TextView directorView = (TextView) pageViews.get(1).findViewById(
				R.id.program_intro_director);
		TextView starringView = (TextView) pageViews.get(1).findViewById(
				R.id.program_intro_starring);
		TextView countryView = (TextView) pageViews.get(1).findViewById(
				R.id.program_intro_country);
		coverView.setMinimumHeight(AppConstants.introCoverHeight);
		coverView.setMinimumWidth(AppConstants.introCoverWidth);
		coverView
				.setBackgroundResource(AppConstants.introCoverBackground);
		ImageHelper.getIconLoader().displayImage(program.wiki.cover, coverView);
		if (!StringUtil.isEmpty(program.content)) {
			contentView.setText(Html.fromHtml(program.content));
		}
		// Each optional field is normalized and its row hidden when the result is empty.
		String release = StringUtil.normalize(program.release);
		if (!StringUtil.isEmpty(release)) {
			releaseView.setText(release);
		} else {
			releaseView.setVisibility(View.GONE);
		}
		// Teleplays show an episode count, so episodes "30" becomes "集数：30集  ". Every other model
		// shows the runtime instead.
		if ("teleplay".equals(program.model)) {
			String episodes = StringUtil
					.normalize(program.episodes);
			if (!StringUtil.isEmpty(episodes)) {
				runtimeView.setText("集数：" + episodes + "集  ");
			} else {
				runtimeView.setVisibility(View.GONE);
			}
		} else {
			String runtime = StringUtil.normalize(program.runtime);
			if (!StringUtil.isEmpty(runtime)) {
				runtimeView.setText("片长：" + runtime);
			} else {
				runtimeView.setVisibility(View.GONE);
			}
		}
		// Tags are checked as they are, without normalize.
		if (!StringUtil.isEmpty(program.tags)) {
			tagsView.setText("类型：" + program.tags);
		} else {
			tagsView.setVisibility(View.GONE);
		}
		String director = StringUtil.normalize(program.director);
		if (!StringUtil.isEmpty(director)) {
			directorView.setText("导演：" + director);
		} else {
			directorView.setVisibility(View.GONE);
		}
		String starring = StringUtil
				.normalize(program.starring);
		if (!StringUtil.isEmpty(starring)) {
			starringView.setText("主演：" + starring);
		} else {
			starringView.setVisibility(View.GONE);
		}
		String country = StringUtil.normalize(program.country);
		if (!StringUtil.isEmpty(country)) {
			countryView.setText("国家/地区：" + country);
		} else {
			countryView.setVisibility(View.GONE);
		}
	}

	/**
	 * 加载一周指南数据
	 */
	final void loadWikiData() {
		// Requests week-guide data for the wiki id; the reply goes to WeekWatchCallback.
		WikiBusiness.getWikiData(program.wiki.id, new WeekWatchCallback(this));
	}
	/**
	 * 获取收藏状态
	 */
	final void checkLoveStatus() {
		// Reads the user id fresh from preferences into a local that shadows the field, and passes
		// it to the callback as well.
		String userId = PreferenceUtil.getString(
				"X-Mz-Userid", "");
		LoveBusiness.isChecked(
				program.wiki.id, userId, program.channel.code, new LoveToggleCallback(this,userId));
	}
	/**
	 * 页面切换监听
	 */
	ViewPager.OnPageChangeListener pageChangeListener = new ProgramPageChangeListener(this);
	/**
	 * 发评论或显示评论列表请求回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful comment request adds the returned comment. The empty-state image is
		// hidden and a one-item list goes to dataLoaded, so commentAdapter must already be set.
		if (REQUEST_COMMENT == requestCode && resultCode == Activity.RESULT_OK) {
			DetailComment comment = (DetailComment) data
					.getSerializableExtra("data");
			if (emptyView.getVisibility() == View.VISIBLE) {
				emptyView.setVisibility(View.GONE);
			}
			ArrayList<DetailComment> list = new ArrayList<DetailComment>();
			list.add(comment);
			commentAdapter.dataLoaded(list);
		}
	}

	/**
	 * Shared by the intro, comment, recommend and channel-TV sections.
	 */
	View.OnClickListener clickListener = new ProgramInfoClickListener(this);

	public void test(View v) {

	}

}
