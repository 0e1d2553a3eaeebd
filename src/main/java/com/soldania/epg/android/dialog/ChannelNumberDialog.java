/*
 * Lets the user choose a channel number of up to three digits on three endless digit wheels, each
 * of which can also be stepped by its own up and down buttons. onCreate builds the wheels and
 * buttons, and bindChannel, called after show(), positions the wheels from the current number and
 * stores the channel and its list index. On confirm the three digits are joined and looked up
 * through ChannelBusiness. A free number is saved to the channel, the host's list and the adapter;
 * a number held by another channel is passed on to a ChannelConflictDialog that shares the same
 * list and adapter. All three wheels share one scroll listener and one change listener, and the
 * two listeners communicate through the scrolling field.
 */
package com.soldania.epg.android.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.R;
import com.soldania.epg.android.business.ChannelBusiness;
import com.soldania.epg.android.entity.Channel;
import com.soldania.epg.android.callback.DialogActionListener;
import com.soldania.epg.android.logging.Logger;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;
import com.soldania.epg.android.widget.OnWheelChangedListener;
import com.soldania.epg.android.widget.OnWheelScrollListener;
import com.soldania.epg.android.widget.WheelView;

import java.io.Serializable;
import java.util.List;

/**
 * Picks a channel number of up to three digits using hundreds, tens and units wheels plus up/down
 * buttons. Confirm updates the host's channel list and adapter, given by the list adapter.
 */
public class ChannelNumberDialog extends AlertDialog implements
		View.OnClickListener {

	private ImageView logoView;
	private TextView titleView;
	private TextView subtitleView;
	private TextView hintView;
	private WheelView unitsWheel;
	private WheelView tensWheel;
	private WheelView hundredsWheel;
	private Button unitsDownButton;
	private Button unitsUpButton;
	private Button hundredsUpButton;
	private Button hundredsDownButton;
	private Button tensUpButton;
	private Button tensDownButton;
	private Button confirmButton;
	public Button cancelButton;
	private TextView durationView;
	private TextView dateView;
	private TextView timeView;
	private TextView ratingView;
	private TextView genreView;
	private TextView castView;
	public Button firstButton;
	public Button secondButton;
	private TextView descriptionView;
	private DialogActionListener clickListener;
	/**
	 * This field is held as a Serializable but cast to Channel on confirm, so it must be a Channel
	 * or null.
	 */
	private Serializable channel;
	/**
	 * This is the position of the bound channel in channels. Confirm writes the new number at this
	 * index without checking it.
	 */
	public int channelIndex;
	private Context context;
	/** The host screen's channels and their adapter. */
	public List<Channel> channels;
	public BaseAdapter adapter;

	public ChannelNumberDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.channelnumber_dialog);
		// 从无限滚动列表的中部开始
		hundredsWheel = (WheelView) findViewById(R.id.hundreds);
		hundredsWheel.setVisibleItems(3); // Visible items
		hundredsWheel.setViewAdapter(new NumberWheelAdapter(this, context));
		hundredsWheel.addChangingListener(changeListener);
		hundredsWheel.addScrollingListener(scrollListener);
		// 1073741823 % 10 is 3, so each wheel shows digits[3], which is "4", until bindChannel or
		// a button moves it.
		hundredsWheel.setCurrentItem(1073741823);

		tensWheel = (WheelView) findViewById(R.id.tens);
		tensWheel.setVisibleItems(3); // Visible items
		tensWheel.setViewAdapter(new NumberWheelAdapter(this, context));
		tensWheel.addChangingListener(changeListener);
		tensWheel.addScrollingListener(scrollListener);
		tensWheel.setCurrentItem(1073741823);

		unitsWheel = (WheelView) findViewById(R.id.units);
		unitsWheel.setVisibleItems(3); // Visible items
		unitsWheel.setViewAdapter(new NumberWheelAdapter(this, context));
		unitsWheel.addChangingListener(changeListener);
		unitsWheel.addScrollingListener(scrollListener);
		unitsWheel.setCurrentItem(1073741823);

		initViews();
		initListeners();

	}

	private void initViews() {
		cancelButton = (Button) findViewById(R.id.leftButton);
		unitsUpButton = (Button) findViewById(R.id.unitsup);
		unitsDownButton = (Button) findViewById(R.id.unitsdown);
		tensUpButton = (Button) findViewById(R.id.tensup);
		tensDownButton = (Button) findViewById(R.id.tensdown);
		hundredsUpButton = (Button) findViewById(R.id.hundredsup);
		hundredsDownButton = (Button) findViewById(R.id.hundredsdown);
		confirmButton = (Button) findViewById(R.id.rightButton);
		titleView = (TextView) findViewById(R.id.titleTextView);
		logoView = (ImageView) findViewById(R.id.imageImageView);
	}

	private void initListeners() {
		cancelButton.setOnClickListener(this);
		unitsUpButton.setOnClickListener(this);
		unitsDownButton.setOnClickListener(this);
		tensUpButton.setOnClickListener(this);
		tensDownButton.setOnClickListener(this);
		hundredsUpButton.setOnClickListener(this);
		hundredsDownButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	/**
	 * Call after show(); channelNum must not be null. Each wheel takes one character counted from
	 * the right, and anything missing or non-numeric reads as 0: "7" gives 0,0,7 and "暂无" gives
	 * 0,0,0. With an empty string only the units wheel is reset to 0, and tens and hundreds keep
	 * their position. channelIndex must be this channel's position in channels.
	 */
	public void bindChannel(String channelName, String logo,
			String channelNum, Serializable channel, int channelIndex) {
		// 设置默认值
		setDigit(parseDigit(channelNum, channelNum.length() - 1,
				channelNum.length()), unitsWheel);
		if (channelNum.length() >= 1) {
			setDigit(parseDigit(channelNum, channelNum.length() - 2,
					channelNum.length() - 1), tensWheel);
			if (channelNum.length() >= 2) {
				setDigit(parseDigit(channelNum, channelNum.length() - 3,
						channelNum.length() - 2), hundredsWheel);
			} else {
				setDigit(0, hundredsWheel);
			}
		}
		// A failed image load is only logged, so the channel and index below are still stored.
		titleView.setText(channelName);
		try {
			// 加载频道logo
			EpgApplication.getInstance().getImageLoader(0)
					.displayImage(logo, logoView);
		} catch (Exception e) {
			Logger.error(e);
		}
		this.channel = channel;
		this.channelIndex = channelIndex;
	}

	public void setClickListener(DialogActionListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.unitsup: {
			// Each item maps to a digit through index % 10 into digits. The digit string is parsed
			// back to an int, so "0" gives 0, and the step then goes through setDigit.
			String currentStr = digits[unitsWheel.getCurrentItem() % digits.length];
			int currentValue = parseDigit(currentStr, currentStr.length() - 1,
					currentStr.length());
			// Stepping up wraps: from "9", 9 + 1 gives item 1073741829, whose index % 10 is 9, so
			// the wheel shows "0".
			setDigit(currentValue + 1, unitsWheel);
			break;
		}

		case R.id.unitsdown: {
			String currentStr = digits[unitsWheel.getCurrentItem() % digits.length];
			int currentValue = parseDigit(currentStr, currentStr.length() - 1,
					currentStr.length());
			// Stepping down wraps: from "0", 0 - 1 gives item 1073741818, whose index % 10 is 8,
			// so the wheel shows "9".
			setDigit(currentValue - 1, unitsWheel);
			break;
		}

		case R.id.tensup: {
			String currentStr = digits[tensWheel.getCurrentItem() % digits.length];
			int currentValue = parseDigit(currentStr, currentStr.length() - 1,
					currentStr.length());
			setDigit(currentValue + 1, tensWheel);
			break;
		}

		case R.id.tensdown: {
			String currentStr = digits[tensWheel.getCurrentItem() % digits.length];
			int currentValue = parseDigit(currentStr, currentStr.length() - 1,
					currentStr.length());
			setDigit(currentValue - 1, tensWheel);
			break;
		}

		case R.id.hundredsup: {
			String currentStr = digits[hundredsWheel.getCurrentItem() % digits.length];
			int currentValue = parseDigit(currentStr, currentStr.length() - 1,
					currentStr.length());
			setDigit(currentValue + 1, hundredsWheel);
			break;
		}

		case R.id.hundredsdown: {
			String currentStr = digits[hundredsWheel.getCurrentItem() % digits.length];
			int currentValue = parseDigit(currentStr, currentStr.length() - 1,
					currentStr.length());
			setDigit(currentValue - 1, hundredsWheel);
			break;
		}

		case R.id.rightButton: {
			Channel newChannel = (Channel) channel;
			// With no channel bound, the dialog closes without saving, and the return also skips
			// the listener call at the end of the method.
			if (newChannel == null) {
				dismiss();
				return;
			}
			StringBuffer bf = new StringBuffer();
			// The tens digit also passes through StringUtil.stripZero only when the hundreds digit
			// is "0". After a non-zero hundreds digit, the tens digit is appended as it is, so a
			// zero in the middle is kept. The units digit is always appended unchanged.
			int hundredIndex = hundredsWheel.getCurrentItem() % digits.length;
			String hundredNum = digits[hundredIndex];
			bf.append(StringUtil.stripZero(hundredNum));
			if (hundredNum.equals("0")) {
				bf.append(StringUtil.stripZero(digits[tensWheel.getCurrentItem()
						% digits.length]));
			}else{
				bf.append(digits[tensWheel.getCurrentItem() % digits.length]);
			}
			bf.append(digits[unitsWheel
					.getCurrentItem() % digits.length]);
			// 更新当前频道台号
			// 判断当前频道台号是否存在
			Channel channel = ChannelBusiness.getChannelByProgrameNum(bf
					.toString());
			// 不存在该台号，更新当前频道的台号
			if (channel == null) {
				// The number is free, so it is stored on the entity and saved. It is also written
				// into the host's list at channelIndex, so the adapter shows it.
				newChannel.channelNum = bf.toString();
				PreferenceUtil.putBoolean("flush_date", true);
				ChannelBusiness.update(newChannel);
				channels.get(channelIndex).channelNum = bf.toString();
				adapter.notifyDataSetChanged();
				dismiss();
				// 存在相同频道，对比是否是同一频道
			} else {
				ChannelConflictDialog conflictDialog;
				// The local channel here is the lookup result and shadows the field. A different
				// _id means another channel holds the number. The same _id means the number is
				// unchanged, so the dialog just closes without saving anything.
				if (channel._id != newChannel._id) {
					conflictDialog = new ChannelConflictDialog(context,
							R.style.MMTheme_DataSheet);
					conflictDialog.channels = channels;
					conflictDialog.adapter = adapter;
					dismiss();
					// show() must come before bindChannels, because the conflict dialog's views
					// only exist after onCreate runs inside show(). The holder is passed first and
					// the edited channel second, matching bindChannels(newChannel, oldChannel) in
					// that class.
					conflictDialog.show();
					conflictDialog.bindChannels(channel, newChannel);
				} else {
					dismiss();
				}
			}
			break;
		}

		case R.id.leftButton: {

			dismiss();
			break;
		}

		default:
			break;
		}

		// This call is reached for every click except an unbound confirm, including the up and
		// down buttons, so the listener also hears each digit step.
		if (clickListener != null)
			clickListener.onAction(view.getId());
	}

	/**
	 * There is one flag for all three wheels. WheelScrollListener sets it while any wheel scrolls,
	 * and WheelChangeListener reads it.
	 */
	boolean scrolling = false;

	/**
	 * Index 0 holds "1" and index 9 holds "0", which is what lets setDigit place digit d at item
	 * 1073741819 + d. NumberWheelAdapter labels its items from this same array.
	 */
	String digits[] = new String[] { "1", "2", "3", "4", "5", "6", "7", "8",
			"9", "0" };

	OnWheelScrollListener scrollListener = new WheelScrollListener(this);

	OnWheelChangedListener changeListener = new WheelChangeListener(this);

	public Serializable getChannel() {
		return channel;
	}

	/**
	 * A digit below 0 or above 9 wraps, because only the item index modulo 10 picks the label.
	 * Each call also moves the wheel back near the middle of its range, wherever it had been
	 * scrolled.
	 */
	private void setDigit(int digit, WheelView wheelView) {
		// 1073741820 是 10 的倍数，对应数字 1 的位置
		wheelView.setCurrentItem(1073741819 + digit);
		wheelView.getId();
	}

	/**
	 * Returns 0 on any failure, including a negative startIndex (substring throws) and non-digit
	 * text. bindChannel relies on this for numbers shorter than three characters.
	 */
	private int parseDigit(String text, int startIndex, int endIndex) {
		int value = 0;
		try {
			value = Integer.parseInt(text.substring(startIndex, endIndex));
		} catch (Exception e) {
		}
		return value;
	}
}
