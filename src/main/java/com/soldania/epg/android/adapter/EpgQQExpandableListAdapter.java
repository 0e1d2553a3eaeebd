/*
 * Generic two-level adapter for a TitleExpandableList whose groups are the inner lists of childs.
 * Group and child rows use the view-holder pattern: holders are created reflectively from the
 * given classes, filled once by the init*Widget hooks, and rebound per position by the init*Other
 * hooks. It also answers getQQHeaderState for the list's header view. It keeps a per-group click
 * status, which the group click listener sets when a collapsed group is tapped.
 */
package com.soldania.epg.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;

import com.soldania.epg.android.R;
import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.util.AdapterTracker;
import com.soldania.epg.android.widget.ExpandableGroupState;
import com.soldania.epg.android.widget.TitleExpandableList;

import java.util.HashMap;
import java.util.List;

/**
 * QQ好友列表布局的通用适配器
 */
public abstract class EpgQQExpandableListAdapter<T, Parent, Child> extends
		BaseExpandableListAdapter implements ExpandableGroupState {
	private Class parentHolderClass;
	private Class childHolderClass;
	TitleExpandableList listView;
	/**
	 * The outer index is the group and the inner list holds its children; all group and child
	 * counts and lookups read this list, so positions must lie within it.
	 */
	List<List<T>> childs;
	protected BaseActivity act;
	LayoutInflater inflater;
	/**
	 * Maps a group position to its click status; positions never set read as 0.
	 */
	private HashMap<Integer, Integer> groupStatusMap = new HashMap<Integer, Integer>();

	public EpgQQExpandableListAdapter(BaseActivity act,
			TitleExpandableList listView, List<List<T>> childs,
			Class parentHolderClass, Class childHolderClass) {
		this.act = act;
		this.parentHolderClass = parentHolderClass;
		this.listView = listView;
		this.childHolderClass = childHolderClass;
		this.childs = childs;
		this.inflater = LayoutInflater.from(this.act);
		listView.setOnGroupClickListener(new OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// Only a collapsed group, one this click will expand, is marked TAG_STATE_ENTER;
				// returning false leaves the expand or collapse to the list itself.
				if (!parent.isGroupExpanded(groupPosition))
					setGroupClickStatus(groupPosition,
							ExpandableGroupState.TAG_STATE_ENTER);
				return false;
			}
		});
		// The fristchild layout is inflated once and handed to the list as its header view.
		View fristChild = inflater.inflate(R.layout.fristchild, null);
		listView.setHeaderView(fristChild);
	}

	@Override
	public int getQQHeaderState(int groupPosition, int childPosition) {
		// Returns 0 for no group, an empty group 0, or a collapsed group's own row; 2 on the
		// group's last child; otherwise 1.
		if (groupPosition == -1) {
			return 0;
		}
		// Only group 0 gets this empty check. For an empty later group childCount is 0, so
		// childPosition -1 equals childCount - 1 and the result is 2.
		if (groupPosition == 0 && childs.get(groupPosition).size() == 0)
			return 0;
		final int childCount = getChildrenCount(groupPosition);
		// Example: a group with 3 children gives 2 for childPosition 2 and 1 for positions 0 and 1.
		if (childPosition == childCount - 1)
			return 2;
		else if (childPosition == -1
				&& !listView.isGroupExpanded(groupPosition))
			return 0;
		else
			return 1;
	}

	@Override
	public void setGroupClickStatus(int groupPosition, int status) {
		// A later call for the same group overwrites the earlier status.
		groupStatusMap.put(groupPosition, status);
	}

	@Override
	public int getGroupClickStatus(int groupPosition) {
		if (groupStatusMap.containsKey(groupPosition)) {
			return groupStatusMap.get(groupPosition);
		} else {
			return 0;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		Child holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(getChildResource(), null);
			// Each new child view inflation is reported to AdapterTracker with 2; group inflations
			// use 1.
			AdapterTracker.track(EpgQQExpandableListAdapter.this.getClass(), 2);
			try {
				// Holder classes need an accessible no-argument constructor; on failure the
				// exception is logged and initChildWidget receives null.
				holder = (Child) childHolderClass.newInstance();
			} catch (Exception e) {
				Logger.error(e);
			}
			initChildWidget(holder, convertView);
			convertView.setTag(holder);
		} else {
			// A recycled view already carries its holder, so only initChildOther runs for it.
			holder = (Child) convertView.getTag();
		}
		initChildOther(holder, groupPosition, childPosition);
		return convertView;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		Parent holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(getParentResource(), null);
			AdapterTracker.track(EpgQQExpandableListAdapter.this.getClass(), 1);
			try {
				holder = (Parent) parentHolderClass.newInstance();
			} catch (Exception e) {
				Logger.error(e);
			}
			initParentWidget(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (Parent) convertView.getTag();
		}
		initParentOther(holder, groupPosition);
		return convertView;

	}

	@Override
	public int getGroupCount() {
		return childs.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childs.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return childs.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childs.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every child reports id 0, while groups report their position.
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Returns the live backing list, not a copy; edits show in the view after the adapter is
	 * notified of the change.
	 */
	public List<List<T>> getData() {
		return childs;
	}

	public abstract int getChildResource();

	public abstract int getParentResource();

	public abstract void initChildWidget(Child holder, View view);

	public abstract void initParentWidget(Parent holder, View view);

	public abstract void initParentOther(Parent holder, int position);

	public abstract void initChildOther(Child holder, int groupPosition,
			int position);

}
