/*
 * Lets the user pick a TV operator for the home being created or edited, then hands that choice to
 * a save task. Each resume re-reads the "edit" extra and the cached RemoteHome from the
 * application, shows its city, and asks CityBusiness for that city's operators through
 * executeMethod with an OperatorListCallback. Tapping the city row opens ProvinceChooseActivity.
 * The confirm button passes an operator id and name to executeLoad, which either shows a failure
 * toast or runs OperatorSaveTask. The "fristStart" preference splits the flow: on first start a
 * list tap writes the operator straight into the cached home, and later the confirm button reads
 * the checked list row instead.
 */
package com.soldania.epg.android.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.ProvinceChooseActivity;
import com.soldania.epg.android.adapter.OperatorAdapter;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.business.CityBusiness;
import com.soldania.epg.android.entity.Operator;
import com.soldania.epg.android.entity.RemoteHome;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.StringUtil;

/**
 * 选择运营商activity
 * 
 */
public class SettingOperatorActivity extends BaseActivity {
	/**
	 * Holds the operator rows; both listeners cast its items to Operator, so it must be set before
	 * any tap on the list or the confirm button.
	 */
	protected OperatorAdapter operatorAdapter;
	protected ListView operatorListView;
	private Button confirmButton;
	public static final int REQUEST_CODE = 12;
	/**
	 * Set from the "edit" extra in initData; it chooses which home getCachedRemoteHome returns and
	 * is forwarded to ProvinceChooseActivity.
	 */
	boolean edit = false;
	/**
	 * Re-read from the default preferences on every initViews; it defaults to true when the key is
	 * absent.
	 */
	boolean fristStart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_operator);
	}

	/**
	 * Views and data are rebuilt on every resume, so a city picked in ProvinceChooseActivity shows
	 * up when the user comes back.
	 */
	protected void onResume() {
		super.onResume();
		com.b.a.b.b(this);
		// initViews must run before initData, because initData sets text on confirmButton, which
		// initViews looks up.
		initViews();
		initData();
	};

	protected void onPause() {
		super.onPause();
		com.b.a.b.a(this);
	};

	public void initViews() {
		super.initViews();
		fristStart = getDefaultPreferences().getBoolean("fristStart",
				true);
		SettingTitleBar titleBar = new SettingTitleBar(this);
		titleBar.setTitle("运营商设置");
		titleBar.showBackButton();
		titleBar.setRightVisibility(View.GONE);
		confirmButton = (Button) findViewById(R.id.txt_positive);
		confirmButton.setOnClickListener(clickListener);
		operatorListView = (ListView) findViewById(R.id.list_operators);
		operatorListView.setOnItemClickListener(itemClickListener);
	};

	/**
	 * The city name is the only argument passed to the CityBusiness operator method; the list
	 * arrives in OperatorListCallback.
	 */
	protected void loadOperators(String city_name) {
		executeMethod(
				CityBusiness.getOperatorMethod(),
				CityBusiness.class,
				new OperatorListCallback(this), city_name);
	}

	@Override
	public void initData() {
		super.initData();
		edit = getIntent().getBooleanExtra("edit",
				false);
		RelativeLayout operatorLayout = (RelativeLayout) findViewById(R.id.layout_operator_choose);
		operatorLayout.setOnClickListener(clickListener);
		// Outside edit mode this is the pending home stored by SettingNewActivity.
		RemoteHome remoteHome = getApp().getCachedRemoteHome(edit);
		String city_name = remoteHome.getCity_name();
		TextView operatorText = (TextView) findViewById(R.id.txt_city);
		if (StringUtil.isEmpty(city_name)) {
			city_name = "未选择";
		}
		operatorText.setText(city_name);
		String city_id = remoteHome.city_id;
		// Operators are loaded when a city id is present or when the displayed name differs from
		// the "没有设置" marker.
		if (StringUtil.isNotEmpty(city_id) || !"没有设置".equals(city_name)) {
			loadOperators(city_name);
		}
		// Only the label changes in edit mode; the click handling stays the same.
		if(edit){
			confirmButton.setText("确定");
		}
	}

	/**
	 * An empty operator id only shows the failure toast; otherwise OperatorSaveTask runs, with
	 * this activity passed as both of its first two arguments.
	 */
	private void executeLoad(String operator_id, String operator_name) {
		if (StringUtil.isEmpty(operator_id)) {
			showLoadFailed();
		} else {
			new OperatorSaveTask(this, this,
					operator_id, operator_name).execute();
		}
	}

	final void showLoadFailed() {
		ToastUtil.show("加载失败，请重新选择运营商");
	}

	/**
	 * OperatorSaveCallback receives both the name and the id, so it can handle the outcome of
	 * ChannelBusiness.saveTomblie for this operator.
	 */
	void saveChannelInfo(String operator_id, String operator_name) {
		ChannelBusiness.saveTomblie(operator_id,
				operator_name, this, new OperatorSaveCallback(this,
						operator_name, operator_id));
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		private Intent targetIntent;

		@Override
		public void onClick(View v) {
			RemoteHome remoteHome = null;
			switch (v.getId()) {
			// The picked city is written by ProvinceChooseActivity and appears here on the next
			// onResume, which rebuilds the views and data.
			case R.id.layout_operator_choose:
				Bundle data = new Bundle();
				targetIntent = new Intent(
						SettingOperatorActivity.this,
						ProvinceChooseActivity.class);
				targetIntent.putExtra("edit",
						edit);
				targetIntent.putExtras(data);
				startActivity(targetIntent);
				break;
			case R.id.txt_positive:
				// After the first setup, the operator comes from the checked list row; executeLoad
				// starts before the cached home is updated with that choice.
				if(!fristStart){//不是第一次启动
					int currentPosition = operatorListView
							.getCheckedItemPosition();
					RemoteHome settingsRemoteHome = getApp().getCachedRemoteHome(edit);
					// getCheckedItemPosition returns -1 while no row is checked, for example
					// before any tap.
					if(currentPosition != -1){
						Operator operator = (Operator) operatorAdapter.getItem(currentPosition);
						String operatorId = operator.id;
						executeLoad(operatorId,operator.name);
						settingsRemoteHome.setOperator_id(operator.id);
						settingsRemoteHome.setOperator_name(operator.name);
					}else{
						ToastUtil.show("请选择运营商");
					}					
				} else {
						// On first start the item listener has already copied the operator into
						// the cached home, so it is read back from there.
						remoteHome = getApp().getCachedRemoteHome(edit);
						executeLoad(remoteHome.getOperator_id(),remoteHome.getOperator_name());
				}
				break;
			}
		}
	};

	// 选中运营商
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			operatorListView.clearFocus();
			// Checking the row explicitly lets the confirm handler find it with
			// getCheckedItemPosition.
			operatorListView.setItemChecked(position, true);
			// Only on first start is the tapped operator written into the cached home right away.
			if(fristStart){
				RemoteHome remoteHome = getApp().getCachedRemoteHome(edit);
				remoteHome.setOperator_id(((Operator) operatorAdapter.getItem(position)).id);
				remoteHome.setOperator_name(((Operator) operatorAdapter.getItem(position)).name);
			}
		}
	};

}
