/*
 * Feeds a two-level settings list from fixed string arrays: two groups, with four and two
 * children. Group headers are inflated but hidden, so only the children show. Children of the
 * first group also get a side message, taken from the application's current remote home or from
 * num. Every call inflates a new view and ignores convertView.
 */
package com.soldania.epg.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;

/**
 * 
 * 设置页
 *
 */
public class Setting_ExpandableListAdapter  extends BaseExpandableListAdapter{
	/** 展开列表第一级显示的两类内容 **/
	String groups[] = {"遥控","其他"};
	/** 展开列表的第二级所对应的内容 **/
	String children[][] = {
			{"电视运营商 ", "频道管理","我的机顶盒","高级设置"}, 
			{"意见反馈", "关于"}
	};
	Context context;
	/**
	 * Channel count shown beside the second child of the first group. It stays 0 until setNum is
	 * called, and a change shows only when the rows are rebuilt.
	 */
	private int num;
	
	
	public void setNum(int num) {
		this.num = num;
	}



	public Setting_ExpandableListAdapter(Context context) {
		super();
		this.context=context;
	}
	
	@Override
	public int getGroupCount() {
		return groups.length;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Indexes straight into children, e.g. group 0 gives 4 and group 1 gives 2; any other
		// position throws.
		return children[groupPosition].length;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups[groupPosition];
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return children[groupPosition][childPosition];
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids restart at 0 in each group, so they are unique only within one group.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/** 显示列表组内容 **/
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		
		View myView = layoutInflater.inflate(R.layout.adapter_setting_parent, null);
		TextView tv = (TextView) myView.findViewById(R.id.text_name);
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.FILL_PARENT, 30);
		myView.setLayoutParams(layoutParams);
		tv.setText(getGroup(groupPosition).toString());
		myView.setFocusable(false);
		myView.setFocusableInTouchMode(false);
		myView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				new RadioButton(context).setText(groups[0]);
				return false;
			}
		});
		// The header stays in the list but takes no space on screen.
		myView.setVisibility(View.GONE);
		return myView;
	}

	/** 显示列表子内容 **/
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View myView = layoutInflater.inflate(R.layout.adapter_setting_item, null);
		TextView textView = (TextView) myView.findViewById(R.id.text_name);
		if(groupPosition==0){
			TextView msgname = (TextView) myView.findViewById(R.id.text_msg);
			switch (childPosition) {
			case 0:
				msgname.setText(EpgApplication.getInstance().getRemoteHome().operator_name);
				msgname.setVisibility(View.VISIBLE);
				break;
			case 1:
				// Concatenating with "" turns the int into text, e.g. 25 becomes "25". Passing the
				// int directly would pick the resource-id overload of setText.
				msgname.setText(num+"");
				msgname.setVisibility(View.VISIBLE);
				break;
			case 2:
				msgname.setText(EpgApplication.getInstance().getRemoteHome().device_name);
				msgname.setVisibility(View.VISIBLE);
				break;
			case 3:
				// The fourth child keeps the layout's default message state.
				break;
			}
		}
		textView.setText(getChild(groupPosition, childPosition).toString());
		return myView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
