package com.slidingmenu.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.slidingmenu.lib.SlidingMenu;

/**
 * A stand-in for the SlidingMenu library's SlidingFragmentActivity (served by no registry): the
 * content view goes into a SlidingMenu whose behind view is set by a(int).
 */
public class SlidingFragmentActivity extends FragmentActivity {

	private SlidingMenu slidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingMenu = new SlidingMenu(this);
		super.setContentView(slidingMenu);
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		slidingMenu.a(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		// The layout params are dropped here, whereas the library's SlidingFragmentActivity passes
		// them on with the view.
		slidingMenu.a(view);
	}

	/** setBehindContentView */
	public void a(int layoutResID) {
		slidingMenu.b(LayoutInflater.from(this).inflate(layoutResID, null));
	}

	/** getSlidingMenu */
	public SlidingMenu a() {
		return slidingMenu;
	}
}
