/*
 * setViewPager makes it the pager's page change listener; it then tracks the current page, redraws
 * on each selection and passes all three callbacks on to the listener given through
 * setOnPageChangeListener. Layout rests on one radius: each circle is two radii wide, a gap is one
 * radius, and the row is centred. With no pager the count is 0 and nothing is drawn.
 */
package com.soldania.epg.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of circles, one per page; the current page's circle is filled.
 */
public class CirclePageIndicator extends View implements PageIndicator {
	private final Paint paintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int currentPage;

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 4 dp in pixels, e.g. 8 px at density 2.
		radius = 4 * context.getResources().getDisplayMetrics().density;
		paintPage.setStyle(Paint.Style.STROKE);
		// Both paints are white; the current page is a filled circle and the others are rings.
		paintPage.setColor(0xffffffff);
		paintFill.setStyle(Paint.Style.FILL);
		paintFill.setColor(0xffffffff);
	}

	@Override
	public void setViewPager(ViewPager view) {
		// An adapter is required because getPageCount reads its count on every measure and draw.
		if (view.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		viewPager = view;
		// The pager keeps only this listener, so other code must listen through
		// setOnPageChangeListener here.
		viewPager.setOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		// This only asks for a redraw; no new measure is requested.
		invalidate();
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	/** The number of circles. */
	public int getPageCount() {
		return viewPager == null ? 0 : viewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getPageCount();
		// n circles of 2r plus n - 1 gaps of r, plus 1 px for rounding: 3 pages at r = 8 give 48 +
		// 16 + 1 = 65, plus padding.
		int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius
				+ Math.max(0, count - 1) * radius + 1);
		int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getPageCount();
		if (count == 0) {
			return;
		}
		float step = 3 * radius;
		float total = count * 2 * radius + (count - 1) * radius;
		// Centres the row in the real width, then moves to the first centre: width 100, total 64
		// and r 8 give 18 + 8 = 26, with centres 24 px apart at 26, 50 and 74.
		float left = (getWidth() - total) / 2 + radius;
		// Padding counts in the measured size but not in where circles are drawn.
		float cy = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			float cx = left + i * step;
			canvas.drawCircle(cx, cy, radius, i == currentPage ? paintFill : paintPage);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
