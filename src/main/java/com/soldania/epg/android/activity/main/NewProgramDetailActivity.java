/*
 * Shows a program's detail in a ListView whose header view holds the program info, with comments
 * below it. The program arrives as the serializable intent extra "program". onCreate shortens its
 * title for the header bar, finds the widgets (mostly inside the inflated header), starts the
 * comment paging task and requests the program detail. `bindProgram` fills the header from two
 * sources: the channel, name, air time and counts come from the intent program, while the cover
 * images and content come from the `detail` argument. A comment returned from the comment screen
 * is added to the comment adapter in onActivityResult, and image loaders are paused and released
 * while the activity is paused.
 */
package com.soldania.epg.android.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.soldania.epg.android.ImageHelper;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.HeaderBar;
import com.soldania.epg.android.adapter.DetailCommentAdapter;
import com.soldania.epg.android.business.LoveBusiness;
import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.business.RemindBusiness;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.common.DateUtil;
import com.soldania.epg.android.entity.DetailComment;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.listener.ListenerFactory;
import com.soldania.epg.android.loader.CommentPager;
import com.soldania.epg.android.util.AppInit;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;
import com.soldania.epg.android.util.TimeUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class NewProgramDetailActivity extends BaseActivity {
	/**
	 * Path passed to the detail request in `loadProgramDetail`.
	 */
	public static final String WIKI_SHOW_PATH = "wiki/show";
	public static final String WIKI_PROGRAM_PATH = "wiki/wikiprogram";
	public static final int PAGE_SIZE = 5;
	
	private ImageView coverImage;
	private ImageView shareImage;
	private ImageView collectImage;
	private ImageView extraImage;
	private ImageView playImage;
	private ImageView channelLogoImage;
	
	private TextView channelNameView;
	private TextView airTimeView;
	private TextView programNameView;
	private TextView titleView;
	private TextView statusView;
	private TextView contentView;
	private TextView descView;
	private TextView commentCountView;
	private TextView trackCountView;
	private TextView playCountView;
	private TextView channelNumView;
	
	private Button channelButton;
	
	private RelativeLayout coverLayout;
	private RelativeLayout shareLayout;
	private RelativeLayout collectLayout;
	private RelativeLayout commentLayout;
	
	private LinearLayout containerLayout;
	private LinearLayout detailLayout;
	private LinearLayout horizontalCoverLayout;
	private LinearLayout titleLayout;
	
	private TabHost tabHost;
	
	private String wikiTitle;
	ListView detailListView;
	View headerView;
	
	public ImageView detailCoverImage;
	public ImageView remindImage;
	ImageView commentImage;
	public ImageView emptyCommentImage;
	boolean loveChecked;
	String[] tabTitles = new String[]{"节目详情", "一周节目指南"};
	/**
	 * Request code that onActivityResult checks before reading a returned comment.
	 */
	public int REQUEST_CODE_COMMENT = 30;
	String userId;
	Program program;
	DetailCommentAdapter commentAdapter;
	ArrayList<View> pageViews;
	ArrayList<DetailComment> commentList;
	HeaderBar headerBar;
	CommentPager commentPager;
	Field fieldTitle;
	Field fieldContent;
	String trackId = "";

	/**
	 * One listener shared by all the header's share, comment, collect and play targets.
	 */
	View.OnClickListener headerClickListener = new NewProgramClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_program_detail_layout);
		// Inflated before `initViews`, which looks up most widgets inside this header and adds it
		// to the list.
		headerView = getLayoutInflater().inflate(R.layout.program_detail_header_layout, null);
		detailListView = (ListView) findViewById(R.id.content);
		headerBar = new HeaderBar(NewProgramDetailActivity.this);
		
		// The extra must be present with `wiki` and `channel` set, since both are dereferenced
		// here and in `initViews`.
		program = (Program) getIntent().getSerializableExtra("program");
		wikiTitle = program.wiki.title;
		if (StringUtil.isEmpty(wikiTitle)) {
			wikiTitle = "暂无";
		}
		// A title of 9 characters is shown as is; a title of 10 or more is cut to its first 10
		// characters plus "...", so 12 characters become 10 + "...".
		if (wikiTitle.length() < 10) {
			headerBar.setTitle(wikiTitle);
		} else {
			wikiTitle = wikiTitle.substring(0, 10);
			wikiTitle = wikiTitle + "...";
			headerBar.setTitle(wikiTitle);
		}
		headerBar.setListener(defaultCallback);
		// `program` must be set before this call because `initViews` reads its start time and
		// channel.
		initViews();
		initData();
		// Starts comment paging with this activity; the empty string is its only argument.
		new CommentPagerTask(NewProgramDetailActivity.this).execute("");
		
		// Read here and used later by `checkLoveState`.
		userId = PreferenceUtil.getString("X-Mz-Userid", "", this);
		loadProgramDetail();
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(this);
        // Resumes image loading that onPause suspended.
        ImageHelper.setLoadersPaused(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.b.a(this);
        ImageHelper.setLoadersPaused(true);
        // Loaders are paused first and then released when the screen leaves the foreground.
        ImageHelper.releaseLoaders();
	}
	
	private void loadProgramDetail() {
		// The detail is requested by wiki id with 0 and null as the other arguments, and the
		// result goes to a callback holding this activity.
		NetworkDataBusiness.getProgramDetail(
				NewProgramDetailActivity.WIKI_SHOW_PATH, 
				program.wiki.id, 0, null, 
				new ProgramDetailCallback(this));
	}
	
	void bindProgram(Program detail) {
		// The channel logo and number come from the intent program, not from `detail`.
		ImageHelper.getThumbLoader().loadImage(program.channel.logo, channelLogoImage);
		channelNumView.setText("[" + program.channel.channelNum + "]");
		
		String state = "playing";
		if ("playing".equals(state)) {
			channelButton.setVisibility(View.VISIBLE);
			remindImage.setVisibility(View.GONE);
			statusView.setText("正在播出");
		} else if ("played".equals(state)) {
			channelButton.setVisibility(View.GONE);
			remindImage.setVisibility(View.GONE);
			statusView.setText("已播出");
		} else if ("unplay".equals(state)) {
			channelButton.setVisibility(View.GONE);
			remindImage.setVisibility(View.VISIBLE);
			statusView.setText("播出");
		}
		
		// Without a horizontal cover, the cover area is fixed at 150 dp and shows the regular
		// cover. Otherwise that layout is hidden and the banner image is loaded into
		// `detailCoverImage`, with its height bounded by the scaled app height.
		if (StringUtil.isEmpty(detail.wiki.horizontal_cover)) {
			coverLayout.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT, AppInit.dipToPx(150.0F)));
			ImageHelper.getIconLoader().loadImage(detail.wiki.cover, coverImage);
			detailCoverImage.setVisibility(View.GONE);
		} else {
			horizontalCoverLayout.setVisibility(View.GONE);
			detailCoverImage.setMinimumHeight(AppInit.scaleHeight(AppConstants.HEIGHT_APP));
			detailCoverImage.setMaxHeight(AppInit.scaleHeight(AppConstants.HEIGHT_APP));
			ImageHelper.getBannerLoader().loadImage(detail.wiki.horizontal_cover, detailCoverImage);
		}
		
		// The short channel name is used when present, and the full name otherwise.
		if (StringUtil.isNotEmpty(program.channel.shortName)) {
			channelNameView.setText(program.channel.shortName);
		} else {
			channelNameView.setText(program.channel.name);
		}
		programNameView.setText(program.name);
		
		airTimeView.setText(DateUtil.formatAirTime(program.start_time));
		
		// Content is rendered as HTML; empty content leaves the view's existing text.
		if (!StringUtil.isEmpty(detail.content)) {
			contentView.setText(Html.fromHtml(detail.content));
		}
		// Counts arrive as strings, and empty values keep whatever text the layout already shows.
		if (!StringUtil.isEmpty(program.comment_count)) {
			commentCountView.setText(program.comment_count);
		}
		if (!StringUtil.isEmpty(program.track_count)) {
			trackCountView.setText(program.track_count);
		}
		if (!StringUtil.isEmpty(program.play_count)) {
			playCountView.setText(program.play_count);
		}
	}

	public void test(View v) {
	}
	
	@Override
	public void initViews() {
		// Most widgets are looked up in `headerView`; the title layout, empty comment image,
		// container and title view come from the activity layout.
		commentCountView = (TextView) headerView.findViewById(R.id.comment_count_view);
		statusView = (TextView) headerView.findViewById(R.id.status_view);
		trackCountView = (TextView) headerView.findViewById(R.id.track_count_view);
		playCountView = (TextView) headerView.findViewById(R.id.play_count_view);
		channelNumView = (TextView) headerView.findViewById(R.id.channel_num_view);
		
		titleLayout = (LinearLayout) findViewById(R.id.create_title_layout);
		
		emptyCommentImage = (ImageView) findViewById(R.id.empty_comment_image);
		
		containerLayout = (LinearLayout) findViewById(R.id.container_layout);
		detailLayout = (LinearLayout) headerView.findViewById(R.id.detail_layout);
		coverImage = (ImageView) headerView.findViewById(R.id.cover);
		shareImage = (ImageView) headerView.findViewById(R.id.share_image);
		playImage = (ImageView) headerView.findViewById(R.id.play_image);
		channelLogoImage = (ImageView) headerView.findViewById(R.id.channel_logo);
		channelNameView = (TextView) headerView.findViewById(R.id.channel_name_view);
		airTimeView = (TextView) headerView.findViewById(R.id.air_time_view);
		programNameView = (TextView) headerView.findViewById(R.id.program_name_view);
		contentView = (TextView) headerView.findViewById(R.id.program_content);
		titleView = (TextView) findViewById(R.id.title_view);
		commentImage = (ImageView) headerView.findViewById(R.id.comment_image);
		coverLayout = (RelativeLayout) headerView.findViewById(R.id.cover_layout);
		shareLayout = (RelativeLayout) headerView.findViewById(R.id.share_layout);
		collectLayout = (RelativeLayout) headerView.findViewById(R.id.collect_layout);
		commentLayout = (RelativeLayout) headerView.findViewById(R.id.comment_layout);
		horizontalCoverLayout = (LinearLayout) headerView.findViewById(R.id.horizontal_cover_layout);
		remindImage = (ImageView) headerView.findViewById(R.id.remind_image);
		detailCoverImage = (ImageView) headerView.findViewById(R.id.detail_cover_image);
		detailCoverImage.setScaleType(ImageView.ScaleType.FIT_XY);
		collectImage = (ImageView) headerView.findViewById(R.id.collect_image);
		channelButton = (Button) headerView.findViewById(R.id.play_button);
		
		shareImage.setOnClickListener(headerClickListener);
		commentImage.setOnClickListener(headerClickListener);
		shareLayout.setOnClickListener(headerClickListener);
		collectImage.setOnClickListener(headerClickListener);
		collectLayout.setOnClickListener(headerClickListener);
		playImage.setOnClickListener(headerClickListener);
		commentLayout.setOnClickListener(headerClickListener);
		
		// Starts empty; comments are added later through the adapter.
		commentList = new ArrayList<DetailComment>();
		// Added before any adapter is set, which Android list views have long required for header
		// views.
		detailListView.addHeaderView(headerView);
		
		// Reminders can only be set for programs that have not started yet
		long current = System.currentTimeMillis();
		// A reminder click listener is attached only when the start time is still in the future.
		// The tag then holds the `Program` itself; a program that has started gets the channel
		// code as its tag and no listener.
		long start = TimeUtil.parseDate(program.start_time).getTime();
		if (current < start) {
			RemindBusiness.isCollectOrNot(program);
			remindImage.setTag(program);
			remindImage.setOnClickListener(ListenerFactory.createRemindClickListener(this));
		} else {
			remindImage.setTag(program.channel.code);
		}
		
		// The play button carries the channel code as its tag and shows the channel number as its
		// text.
		channelButton.setTag(program.channel.code);
		channelButton.setText(program.channel.channelNum);
		channelButton.setOnClickListener(ListenerFactory.createHandlerListener(this));
	}
	
	final void checkLoveState() {
		// The love state is looked up by wiki id, user id and channel code, and the result goes to
		// a callback holding this activity.
		LoveBusiness.isChecked(program.wiki.id, userId, program.channel.code, new TrackToggleCallback(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the request code and a non-null intent are checked; `resultCode` is ignored.
		if (requestCode == REQUEST_CODE_COMMENT && data != null) {
			DetailComment comment = (DetailComment) data.getSerializableExtra("data");
			// Hides the empty-comments placeholder once there is a comment to show.
			if (emptyCommentImage.getVisibility() == View.VISIBLE) {
				emptyCommentImage.setVisibility(View.GONE);
			}
			// The single returned comment is wrapped in a list because `dataLoaded` takes a list.
			ArrayList<DetailComment> dataList = new ArrayList<DetailComment>();
			dataList.add(comment);
			commentAdapter.dataLoaded(dataList);
		}
	}
}
