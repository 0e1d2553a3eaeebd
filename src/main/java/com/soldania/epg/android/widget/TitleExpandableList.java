/*
 * Pins a header view that describes the group at the first visible row over the top of an
 * ExpandableListView. The header is not a child of the list. onMeasure sizes it, onLayout places
 * it at the top, and dispatchDraw paints it after the rows so it covers them. The list registers
 * itself as its own scroll listener. On each scroll, configureHeaderView asks the adapter, when it
 * implements ExpandableGroupState, which state the first visible group and child are in, then
 * hides, pins or pushes up the header.
 */
package com.soldania.epg.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose group title stays pinned on top while its children scroll.
 */
public class TitleExpandableList extends ExpandableListView implements AbsListView.OnScrollListener {

	private View headerView;
	private boolean headerVisible;
	private int headerWidth;
	/**
	 * Size from the last onMeasure, used by both onLayout and configureHeaderView to place the
	 * header.
	 */
	private int headerHeight;

	public TitleExpandableList(Context context) {
		super(context);
		// The list follows its own scrolling; another setOnScrollListener call would replace this
		// and stop the header from following.
		setOnScrollListener(this);
	}

	public TitleExpandableList(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public TitleExpandableList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnScrollListener(this);
	}

	public void setHeaderView(View view) {
		headerView = view;
		if (view != null) {
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			// Turns off the fading edge at the top, where the header is drawn.
			setFadingEdgeLength(0);
		}
		// The header's size is taken only in onMeasure, so a new layout pass is needed.
		requestLayout();
	}

	public View getHeaderView() {
		return headerView;
	}

	/** Adds the empty view next to the list and shows it while the adapter has no groups. */
	public void attachEmptyView(View emptyView) {
		// Adds the view only when it has no parent yet and the list's parent is a ViewGroup;
		// otherwise it is just registered.
		if (emptyView.getParent() == null && getParent() instanceof ViewGroup) {
			((ViewGroup) getParent()).addView(emptyView);
		}
		setEmptyView(emptyView);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			// Measured with the list's own specs, so with MATCH_PARENT it takes the list's width.
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = headerView.getMeasuredWidth();
			headerHeight = headerView.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (headerView != null) {
			headerView.layout(0, 0, headerWidth, headerHeight);
			// Layout can change which row is first, so the header state is worked out again.
			configureHeaderView(getFirstVisiblePosition());
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerVisible && headerView != null) {
			// Drawn after the rows so the header sits on top of them.
			drawChild(canvas, headerView, getDrawingTime());
		}
	}

	void configureHeaderView(int position) {
		ExpandableListAdapter adapter = getExpandableListAdapter();
		// The header stays hidden when there is no header view, when the adapter doesn't implement
		// ExpandableGroupState, or when there are no groups.
		if (headerView == null || !(adapter instanceof ExpandableGroupState) || adapter.getGroupCount() == 0) {
			headerVisible = false;
			return;
		}
		ExpandableGroupState state = (ExpandableGroupState) adapter;
		// Turns the flat list position into group and child indices; for a group row the child
		// index is -1.
		long packed = getExpandableListPosition(position);
		int group = getPackedPositionGroup(packed);
		int child = getPackedPositionChild(packed);
		switch (state.getQQHeaderState(group, child)) {
		// State 0 hides the header.
		case 0:
			headerVisible = false;
			break;
		case 1:
			state.configureQQHeader(headerView, group, child, 255);
			// State 1 pins it at the top, laying it out again only when an earlier state-2 push
			// moved it away.
			if (headerView.getTop() != 0) {
				headerView.layout(0, 0, headerWidth, headerHeight);
			}
			headerVisible = true;
			break;
		case 2:
			View first = getChildAt(0);
			int bottom = first == null ? 0 : first.getBottom();
			// Example: with a header height of 60 and a first row bottom of 40, y is -20, so the
			// header is pushed 20 px up; once that bottom is 60 or more, y stays at 0.
			int y = bottom < headerHeight ? bottom - headerHeight : 0;
			state.configureQQHeader(headerView, group, child, 255);
			if (headerView.getTop() != y) {
				headerView.layout(0, y, headerWidth, headerHeight + y);
			}
			headerVisible = true;
			break;
		default:
			break;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Redraws while the header shows, so its new position gets painted.
		configureHeaderView(firstVisibleItem);
		if (headerVisible) {
			invalidate();
		}
	}
}
