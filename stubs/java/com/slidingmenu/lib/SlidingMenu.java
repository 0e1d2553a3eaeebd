package com.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A stand-in for the SlidingMenu library (served by no registry), with the obfuscated member
 * names the app calls: a frame holding the content and a behind view shown on the right side.
 */
public class SlidingMenu extends FrameLayout {

	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int LEFT_RIGHT = 2;

	private final FrameLayout behind;
	private final FrameLayout above;
	private int mode = LEFT;
	private int behindWidth = ViewGroup.LayoutParams.MATCH_PARENT;
	/**
	 * The touch mode, shadow width and fade degree are only stored here and never change touch
	 * handling or drawing, unlike the SlidingMenu library.
	 */
	private int touchMode;
	private int shadowWidth;
	private float fadeDegree;
	private boolean showing;

	public SlidingMenu(Context context) {
		super(context);
		above = new FrameLayout(context);
		behind = new FrameLayout(context);
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(behind, new LayoutParams(behindWidth, LayoutParams.MATCH_PARENT));
		behind.setVisibility(View.GONE);
	}

	/** setContent */
	public void a(View content) {
		above.removeAllViews();
		above.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** setMenu: the behind view */
	public void b(View menu) {
		behind.removeAllViews();
		behind.addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** setMode (LEFT, RIGHT, LEFT_RIGHT) */
	public void d(int mode) {
		this.mode = mode;
		applyBehindParams();
	}

	/** setBehindWidth in pixels */
	public void e(int width) {
		behindWidth = width;
		applyBehindParams();
	}

	/** setFadeDegree */
	public void b(float degree) {
		fadeDegree = degree;
	}

	/** setTouchModeAbove */
	public void k(int mode) {
		touchMode = mode;
	}

	/** setShadowWidth in pixels */
	public void p(int width) {
		shadowWidth = width;
	}

	/** showMenu */
	public void f() {
		// This stub only shows the behind view over the content; the SlidingMenu library slides
		// the content aside with an animation.
		showing = true;
		behind.setVisibility(View.VISIBLE);
		behind.bringToFront();
	}

	/** showContent */
	public void h() {
		showing = false;
		behind.setVisibility(View.GONE);
	}

	/** isMenuShowing */
	public boolean j() {
		return showing;
	}

	private void applyBehindParams() {
		LayoutParams params = new LayoutParams(behindWidth, LayoutParams.MATCH_PARENT,
				mode == RIGHT ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT);
		behind.setLayoutParams(params);
	}
}
