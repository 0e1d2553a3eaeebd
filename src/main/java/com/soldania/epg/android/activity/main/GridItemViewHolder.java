/*
 * Row holder for the grid list, kept in each row's tag through ItemBase, with both cell views and
 * their own holders.
 */
package com.soldania.epg.android.activity.main;

import android.view.View;

import com.soldania.epg.android.adapter.ItemBase;

/**
 * One row of the grid: a left and a right program cell, plus the "next" marker.
 */
class GridItemViewHolder extends ItemBase {
	GridItemHolder leftHolder;
	GridItemHolder rightHolder;
	View nextItemView;
	View leftItem;
	View rightItem;
}
