/*
 * Wraps StatisticsBusiness.saveRemote in an AsyncTaskBase, so the call runs in the background and
 * its Boolean result reaches an optional callback when the task ends.
 */
package com.soldania.epg.android.business;

import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.callback.ResultCallback;
import com.soldania.epg.android.task.AsyncTaskBase;

/**
 * Runs StatisticsBusiness.saveRemote off the UI thread and hands its status to the callback.
 */
public class SendActionTask extends AsyncTaskBase<Void, Void, Boolean> {
	/**
	 * The activity passed to saveRemote. It is kept apart from the context and message that go to
	 * the base task.
	 */
	private final BaseActivity activity;
	private final String name;
	private final String mac;
	private final ResultCallback<Boolean> callback;

	public SendActionTask(BaseActivity context, String message, BaseActivity activity,
			String name, String mac, ResultCallback<Boolean> callback) {
		super(context, message);
		this.activity = activity;
		this.name = name;
		this.mac = mac;
		this.callback = callback;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return StatisticsBusiness.saveRemote(name, mac, activity);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// The callback is optional; with null, the result is simply dropped.
		if (callback != null) {
			callback.onResult(result);
		}
	}
}
