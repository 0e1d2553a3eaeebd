/*
 * The dialog is created in onPreExecute and dismissed in both onPostExecute and onCancelled, so a
 * subclass that overrides those must call super or the dialog stays up. It is indeterminate and
 * cancelable, and no cancel listener is set, so closing it does not cancel the task.
 */
package com.soldania.epg.android.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * An AsyncTask that shows a progress dialog with its message while it runs, when it has an
 * activity and a message.
 */
public abstract class AsyncTaskBase<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
	private Context context;
	private String message;
	private ProgressDialog progressDialog;

	public AsyncTaskBase() {
	}

	public AsyncTaskBase(Context context) {
		this.context = context;
	}

	public AsyncTaskBase(Context context, String message) {
		this.context = context;
		this.message = message;
	}

	@Override
	protected void onPreExecute() {
		// No dialog for a plain Context, an empty message or an activity already finishing, so no
		// window is attached to a closing activity.
		if (context instanceof Activity && message != null && message.length() > 0
				&& !((Activity) context).isFinishing()) {
			progressDialog = ProgressDialog.show(context, null, message, true, true);
		}
	}

	@Override
	protected void onPostExecute(Result result) {
		dismiss();
	}

	@Override
	protected void onCancelled() {
		dismiss();
	}

	private void dismiss() {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			// the window may already be gone
		}
		// Cleared even after a failed dismiss, so a later call does nothing.
		progressDialog = null;
	}
}
