/*
 * Declares no behaviour of its own; every result goes through the inherited onResult.
 */
package com.soldania.epg.android.activity;

/**
 * Shows the channels of one type (cctv, tv, ...) the same way LocalChannelCallback shows a
 * place's local channels.
 */
class NetworkChannelCallback extends LocalChannelCallback {

	NetworkChannelCallback(AddChannelByTypeActivity activity) {
		super(activity);
	}
}
