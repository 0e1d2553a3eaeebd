/*
 * Shows one program's detail page under a settings-style title bar. onCreate runs initViews, which
 * reads wikiId from the intent extras, then reads the Program extra and requests its data through
 * NetWorkBusinesssNew. IntroLoadCallback receives the reply and binds it through the static
 * showIntroData.
 */
package com.soldania.epg.android.activity.main;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.ImageHelper;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.setting.SettingTitleBar;
import com.soldania.epg.android.business.NetWorkBusinesssNew;
import com.soldania.epg.android.common.AppConstants;
import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.util.StringUtil;

/**
 * 详情界面
 */
public class ProgramIntroActivity extends BaseActivity {
	SettingTitleBar titleBar;
	Program program;
	/**
	 * Read from the extras in initViews; the request itself uses program.wiki.id.
	 */
	private String wikiId;
	public static final int DEFAULT_TYPE = 5;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_program_intro);
		initViews();
		initData();
		// Must be set before reserved below, which reads program.wiki.id.
		program = (Program) getIntent().getSerializableExtra("program");
		titleBar = new SettingTitleBar(this);
		titleBar.setLeftVisibility(View.VISIBLE);
		titleBar.setRightVisibility(View.GONE);
		titleBar.setTitle("详情");
		titleBar.show();
		reserved();
	}
	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.b.a(this);
	}
	@Override
	public void initData() {
		super.initData();
	}
	private void reserved(){
		// Request type 2 keyed by the wiki id, made without a dialog; the reply goes to
		// IntroLoadCallback.
		NetWorkBusinesssNew.getDataNotDailog(this, 2,new IntroLoadCallback(this), program.wiki.id);
	}

	/**
	 * 供回调绑定详情数据
	 */
	static void showIntroData(ProgramIntroActivity activity, Program program) {
		// Static bridge so that the callback can bind into a given activity.
		activity.bindIntroData(program);
	}
	
	/**
	 * Binds the detail data to this activity's own layout. Content is rendered as HTML when
	 * present. Release, runtime or episodes, director, starring and country are normalized, and
	 * tags are used as given; each row is hidden when its value is empty. A teleplay shows its
	 * episodes, so "30" becomes "集数：30集  ", while any other model shows its runtime, so "90分钟"
	 * becomes "片长：90分钟".
	 */
	private void bindIntroData(Program program) {
		ImageView coverView = (ImageView) findViewById(R.id.program_intro_cover);
		TextView contentView = (TextView) findViewById(R.id.program_intro_content);
		TextView releaseView = (TextView) findViewById(R.id.program_intro_release);
		TextView runtimeView = (TextView) findViewById(R.id.program_intro_runtime);
		TextView tagsView = (TextView) findViewById(R.id.program_intro_tags);
		TextView directorView = (TextView) findViewById(R.id.program_intro_director);
		TextView starringView = (TextView) findViewById(R.id.program_intro_starring);
		TextView countryView = (TextView) findViewById(R.id.program_intro_country);
		coverView.setMinimumHeight(AppConstants.introCoverHeight);
		coverView.setMinimumWidth(AppConstants.introCoverWidth);
		coverView.setBackgroundResource(AppConstants.introCoverBackground);
		ImageHelper.getIconLoader().displayImage(program.wiki.cover, coverView);
		if (!StringUtil.isEmpty(program.content)) {
			contentView.setText(Html.fromHtml(program.content));
		}
		String release = StringUtil.normalize(program.release);
		if (!StringUtil.isEmpty(release)) {
			releaseView.setText(release);
		} else {
			releaseView.setVisibility(View.GONE);
		}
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
	
	@Override
	public void initViews() {
		super.initViews();
		// The launching intent must carry extras, because the bundle is used without a check.
		Bundle bundle = this.getIntent().getExtras();
		bundle.getString("wikiTitle");
		wikiId = bundle.getString("wikiId");
	}
}
