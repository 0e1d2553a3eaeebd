/*
 * Collects a public-test application form: name, phone, a city picked from a fixed list, street
 * address, TV, set-top box model and TV operator. A tap on submit validates every text field
 * first. Only when all six are filled is the form sent through NetworkDataBusiness.getApply, whose
 * reply goes to ApplyResultCallback; otherwise the message for the first missing field is shown as
 * a toast.
 */
package com.soldania.epg.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.soldania.epg.android.R;
import com.soldania.epg.android.business.NetworkDataBusiness;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.StringUtil;

public class ApplyActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Spinner entries in display order; the selected position indexes straight back into this
	 * array on submit, so the adapter and this array must stay the same list.
	 */
	private static final String[] PROVINCES = { "上海", "杭州", "北京", "湖州", "深圳",
			"天津", "重庆", "南京", "济南", "南昌", "湖州", "武汉", "福州", "长沙", "成都", "昆明",
			"宁波", "温州", "台州", "嘉兴", "湖州", "绍兴", "苏州", "无锡", "常州", "厦门", "珠海",
			"东莞", "大连", "青岛" };
	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText addressEdit;
	private EditText tvEdit;
	private EditText modelEdit;
	private EditText operatorEdit;
	private Button submitButton;
	private Spinner provinceSpinner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_layout);
		initData();
		initViews();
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
		HeaderBar headerBar = new HeaderBar(this);
		headerBar.setTitle("申请公测");
		headerBar.setListener(defaultCallback);
	}

	@Override
	public void initViews() {
		super.initViews();
		nameEdit = (EditText) findViewById(R.id.nameEdit);
		phoneEdit = (EditText) findViewById(R.id.tel);
		addressEdit = (EditText) findViewById(R.id.areaEdit);
		tvEdit = (EditText) findViewById(R.id.TVEdit);
		modelEdit = (EditText) findViewById(R.id.modelEdit);
		operatorEdit = (EditText) findViewById(R.id.operatorEdit);
		submitButton = (Button) findViewById(R.id.submitBt);
		provinceSpinner = (Spinner) findViewById(R.id.provinceSpinner);

		provinceSpinner.setAdapter(new ArrayAdapter<String>(this,
				R.layout.selctor_item, PROVINCES));
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submitBt:
			String reason = checkInput();
			// checkInput returns an empty string when nothing is missing, so an empty reason means
			// the form is complete.
			if (StringUtil.isEmpty(reason)) {
				// The chosen city and the address are joined with a dash, e.g. position 0 and
				// "Road 5" send "上海-Road 5"; the other fields are sent as typed, without trimming.
				NetworkDataBusiness.getApply(this, nameEdit.getText()
						.toString(), phoneEdit.getText().toString(),
						PROVINCES[provinceSpinner.getSelectedItemPosition()]
								+ "-" + addressEdit.getText().toString(),
						tvEdit.getText().toString(), modelEdit
								.getText().toString(), operatorEdit.getText()
								.toString(), new ApplyResultCallback(this));
			} else {
				ToastUtil.show(reason, this);
			}
			break;
		}
	}

	/**
	 * Fields are checked in a fixed order (name, phone, address, TV, box model, operator) and only
	 * the first empty one is reported. For example, with the name filled and the phone blank it
	 * returns the phone message even if later fields are also blank; with all six present it
	 * returns "".
	 */
	private String checkInput() {
		String errorText = "";
		if (StringUtil.isEmpty(nameEdit.getText().toString())) {
			errorText = "姓名不能为空";
		} else if (StringUtil.isEmpty(phoneEdit.getText().toString())) {
			errorText = "电话不能为空";
		} else if (StringUtil.isEmpty(addressEdit.getText().toString())) {
			errorText = "地址不能为空";
		} else if (StringUtil.isEmpty(tvEdit.getText().toString())) {
			errorText = "电视不能为空";
		} else if (StringUtil.isEmpty(modelEdit.getText().toString())) {
			errorText = "机顶盒型号不能为空";
		} else if (StringUtil.isEmpty(operatorEdit.getText().toString())) {
			errorText = "电视运营商不能为空";
		}
		return errorText;
	}
}
