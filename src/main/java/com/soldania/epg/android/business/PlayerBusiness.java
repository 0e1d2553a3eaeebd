/*
 * Decides whether a channel's live-play icon is shown by picking the player id that fits the
 * current operator: the topway id for the one topway operator, the sohu id for everyone else.
 */
package com.soldania.epg.android.business;

import android.view.View;
import android.widget.ImageView;

import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;

/**
 * Live-play availability of a channel for the current operator.
 */
public class PlayerBusiness {

	/** Operator whose live play goes through topway; every other operator uses sohu. */
	public static final String TOPWAY_OPERATOR_ID = "4f4c6b99115109e306000015";

	/** Shows the live icon when the id of the current operator's player is known. */
	public static void showState(String topwayId, String sohuId, View liveIcon) {
		// The operator comes from the saved preferences, read through the icon's own context.
		String operatorId = PreferenceUtil.getOperatorId(liveIcon.getContext());
		String id = TOPWAY_OPERATOR_ID.equals(operatorId) ? topwayId : sohuId;
		// GONE, not INVISIBLE, so a hidden icon takes no space in the layout.
		liveIcon.setVisibility(StringUtil.isNotEmpty(id) ? View.VISIBLE : View.GONE);
	}
}
