/*
 * Opens BroadcastActivity on a randomly chosen program, passing the whole list and the chosen
 * program through BroadcastActivity's static fields and a "随便看看" tag through the extras. A null or
 * empty list does nothing.
 */
package com.soldania.epg.android.activity.main;

import android.content.Intent;
import android.os.Bundle;

import com.soldania.epg.android.entity.Program;
import com.soldania.epg.android.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class RandomProgramCallback implements ResultCallback<List<Program>> {
	final ChannelFragment owner;

	RandomProgramCallback(ChannelFragment channelFragment) {
		this.owner = channelFragment;
	}

	@Override
	public void onResult(List<Program> programs) {
		if (programs != null && programs.size() > 0) {
			Intent intent = new Intent(owner.getActivity(),
					BroadcastActivity.class);
			// nextInt(size) yields 0 to size minus 1, so the index is always in range.
			int num = new Random().nextInt(programs.size());
			Bundle bundle = new Bundle();
			BroadcastActivity.channelList = (ArrayList<Program>) programs;
			BroadcastActivity.program = programs.get(num);
			bundle.putString("tag", "随便看看");
			intent.putExtras(bundle);
			owner.startActivity(intent);
		}
	}
}
