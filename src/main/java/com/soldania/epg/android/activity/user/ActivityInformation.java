/*
 * Profile screen that shows the cached UserInfo, lets the user choose a birthday and a new avatar,
 * and hands edits to ActivityInformationListener for saving. The avatar flow runs through
 * onActivityResult. A picked or captured image goes to the system crop activity. The cropped
 * bitmap that comes back is shown, saved to a file and uploaded through UserBusiness. After a
 * successful save, ProfileUpdateCallback and UserInfoLoadCallback write the reloaded profile into
 * userInfo and call bindUserInfo.
 */
package com.soldania.epg.android.activity.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldania.epg.android.ImageHelper;
import com.soldania.epg.android.Md5Util;
import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.activity.DatePickerActivity;
import com.soldania.epg.android.activity.HeaderBar;
import com.soldania.epg.android.business.UserBusiness;
import com.soldania.epg.android.entity.UserInfo;
import com.soldania.epg.android.callback.ActionListener;
import com.soldania.epg.android.common.ToastUtil;
import com.soldania.epg.android.util.ImageUtil;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Date;

public class ActivityInformation extends BaseActivity implements
		OnClickListener {

	// 上传头像的代码
	public static final int RESULT_CANCELED = 0;
	/**
	 * These request codes only need to differ from each other and from 41, the date picker code,
	 * since onActivityResult tells the flows apart by them alone.
	 */
	public static final int REQUEST_CAPTURE = 37;
	public static final int REQUEST_PICK = 38;

	public static final int REQUEST_CROP = 39;

	public static final String IMAGE_MIME_TYPE = "image/*";

	private static final int DIALOG_PICK_SOURCE = 100;
	private ImageView avatarView;

	private HeaderBar titleBar;
	private LinearLayout avatarLayout;
	private LinearLayout birthdayLayout;
	private EditText descriptionEdit;

	UserInfo userInfo;
	String userId;
	Bitmap avatarBitmap;

	/**
	 * Package-visible, like nickNameEdit, cityEdit and birthdayText, because
	 * ActivityInformationListener reads their text when the update icon is tapped.
	 */
	EditText provinceEdit;

	EditText nickNameEdit;

	TextView birthdayText;

	EditText cityEdit;

	ActionListener titleBarListener = new ActivityInformationListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information);
		titleBar = new HeaderBar(this);
		titleBar.getRightIcon().setVisibility(View.VISIBLE);
		titleBar.getRightIcon().setImageResource(R.drawable.icon_navbar_update);
		titleBar.setTitle("个人信息");
		initViews();
		initData();
		titleBar.setListener(titleBarListener);
		// userInfo must be set before checkLoginAndBind, since bindUserInfo reads it and leaves
		// the views empty when it is null.
		userInfo = super.getApp().getUserInfo();
		checkLoginAndBind();
	}

	@Override
	public void initViews() {
		avatarView = (ImageView) findViewById(R.id.other_information_civ_avatar);
		avatarLayout = (LinearLayout) findViewById(R.id.other_information_l_avatar);
		birthdayLayout = (LinearLayout) findViewById(R.id.other_information_l_birthday);
		avatarLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		nickNameEdit = (EditText) findViewById(R.id.other_information_et_nickname);
		provinceEdit = (EditText) findViewById(R.id.other_information_et_province);

		birthdayText = (TextView) findViewById(R.id.other_information_tv_birthday);
		descriptionEdit = (EditText) findViewById(R.id.other_information_et_description);
		cityEdit = (EditText) findViewById(R.id.other_information_et_city);
	}

	public void checkLoginAndBind() {

		// 保存在首选项表中的，账号id
		userId = PreferenceUtil.getString("X-Mz-Userid", "",
				this);
		// Unlike the other account screens, this one is not finished here, so it stays below the
		// login screen in the back stack.
		if (StringUtil.isEmpty(userId)) {
			ToastUtil.show("请先登录！", this);
			startActivity(new Intent(this, LoginActivity.class));
		} else {
			bindUserInfo();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		if (id == DIALOG_PICK_SOURCE) {
			CharSequence[] items = { "相机拍照", "本地相册" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("选择方式");
			builder.setItems(items, new PickSourceListener(this));
			dialog = builder.create();
		} else
			dialog = super.onCreateDialog(id);

		return dialog;
	}

	@Override
	public void onActivityResult(int requestCode, int result, Intent data) {
		// Every branch is skipped when the result equals RESULT_CANCELED, which is 0.
		if (result != RESULT_CANCELED) {
			
			//生日的选择
			if (requestCode == 41) {
				String time = data.getExtras().getString("time");
				birthdayText.setText(time);
			}
			// 相机拍照
			if (requestCode == REQUEST_CAPTURE) {

				// The capture result is read from a fixed temp.jpg at the root of external storage
				// rather than from data, so this branch does not depend on data being non-null.
				Uri photoUri = Uri.fromFile(new File(Environment
						.getExternalStorageDirectory() + "/temp.jpg"));

				startCrop(photoUri);
			}

			// 本地上传
			if (data != null) {
				if (requestCode == REQUEST_PICK) {
					startCrop(data.getData());

				} else if (requestCode == REQUEST_CROP) {

					Bundle extras = data.getExtras();
					Log.e("dev", "url======" + extras);
					if (extras != null) {
						// Because startCrop sets return-data, the cropped image arrives inline as
						// the "data" parcelable rather than as a file.
						Bitmap photo = extras.getParcelable("data");

						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);// (0
						// -
						// 100)压缩文件
						// 显示图片
						avatarView.setImageBitmap(photo);
						// 保存图片文件
						String url = ImageUtil.saveBitmap(
								photo, Md5Util.md5(new Date().toString()), this);

						
						
						// The path returned by saveBitmap is what gets uploaded, and
						// AvatarUploadCallback handles the server's reply.
						UserBusiness.updateUesrHeadAsy(this,
								new AvatarUploadCallback(this), url);
					}
				}
				// Reached only when data is non-null and the result was not cancelled.
				super.onActivityResult(requestCode, result, data);
			} 
		}
	}

	/**
	 * Asks the system crop activity for a square image: aspectX and aspectY are both 1 and the
	 * output is 100 by 100. The image is returned inline because return-data is true, and
	 * REQUEST_CROP routes the answer back into onActivityResult.
	 */
	public void startCrop(Uri imageUri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(imageUri, IMAGE_MIME_TYPE);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);// 单位
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 100);
		intent.putExtra("outputY", 100);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_CROP);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// 上传拍照选择
		case R.id.other_information_l_avatar:
			showDialog(DIALOG_PICK_SOURCE);

			break;
		
		case R.id.other_information_l_birthday:
			Intent intent = new Intent();
			intent.setClass(this, DatePickerActivity.class);
			// Request code 41 is matched in onActivityResult, which reads the chosen date from the
			// "time" extra and shows it in birthdayText.
			startActivityForResult(intent, 41);
			
			break;
		
		default:
			break;
		}
	}

	public Context getActivityContext() {
		return this;
	}

	/**
	 * Copies the cached profile into the views and loads the avatar URL through the thumbnail
	 * loader; does nothing when userInfo is null.
	 */
	public void bindUserInfo() {
		if (userInfo != null) {
			ImageHelper.getThumbLoader().displayImage(userInfo.avatar, avatarView);
			nickNameEdit.setText(userInfo.nick_name);
			provinceEdit.setText(userInfo.province);
			birthdayText.setText(userInfo.birthday);
			descriptionEdit.setText(userInfo.description);
			cityEdit.setText(userInfo.city);
		}
	}

}
