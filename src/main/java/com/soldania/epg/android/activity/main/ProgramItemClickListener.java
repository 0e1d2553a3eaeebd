/*
 * Opens ProgramInfoActivity for the tapped row of the recommendation list.
 */
package com.soldania.epg.android.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.soldania.epg.android.entity.Program;

class ProgramItemClickListener implements AdapterView.OnItemClickListener {
	final TagProgramListCallback owner;

	ProgramItemClickListener(TagProgramListCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list's adapter must return Program items; the program is passed as a Serializable
		// extra under the key "program".
		Program program = (Program) parent.getItemAtPosition(position);
		Intent intent = new Intent(owner.activity, ProgramInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("program", program);
		intent.putExtras(bundle);
		owner.activity.startActivity(intent);
	}
}
