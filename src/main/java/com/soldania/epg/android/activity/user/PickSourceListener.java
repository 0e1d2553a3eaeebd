/*
 * Dialog item handler that starts either the camera or the content picker for
 * ActivityInformation's avatar, each with its own request code.
 */
package com.soldania.epg.android.activity.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Avatar source dialog: item 0 takes a photo into external temp.jpg, item 1 picks an image from the
 * gallery. Both come back to ActivityInformation.onActivityResult and go on to the crop.
 */
class PickSourceListener implements DialogInterface.OnClickListener {
	final ActivityInformation activity;

	PickSourceListener(ActivityInformation activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any index other than 0 counts as the gallery choice.
		if (which == 0) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// With EXTRA_OUTPUT the camera writes its full image to this file instead of returning
			// data, so the capture result has to be read from the same path.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
					.getExternalStorageDirectory() + "/temp.jpg")));
			activity.startActivityForResult(intent, ActivityInformation.REQUEST_CAPTURE);
		} else {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType(ActivityInformation.IMAGE_MIME_TYPE);
			activity.startActivityForResult(intent, ActivityInformation.REQUEST_PICK);
		}
	}
}
