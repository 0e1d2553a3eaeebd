/*
 * Static factory methods that each return a new listener on every call, passing the arguments
 * through unchanged; nothing is cached or shared. createHandlerListener and
 * createFavoriteClickListener build the same ActivityClickListener type from the same argument.
 */
package com.soldania.epg.android.listener;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.entity.ChannelTv;

public class ListenerFactory {
	
	/**
	 * Same result type and argument as createFavoriteClickListener.
	 */
	public static View.OnClickListener createHandlerListener(Activity activity){
		return new ActivityClickListener(activity);
	}

	public static View.OnClickListener createWikiClickListener(BaseActivity activity,String wikiId,String wikiTitle){
		return new WikiClickListener(activity,wikiId,wikiTitle);
	}
	
	public static View.OnTouchListener createTouchListener(int pressed, int normal){
		return new TouchListener(pressed,normal);
	}

	/**
	 * The four-int overload adds a pressed and a normal value for a child, beside those for the
	 * view itself.
	 */
	public static View.OnTouchListener createTouchListener(int pressed, int normal, int pressedChild, int normalChild){
		return new TouchListener(pressed, normal, pressedChild, normalChild);
	}

	/**
	 * The clicked view must be tagged with its Channel; a click switches the TV to it.
	 */
	public static View.OnClickListener createFavoriteClickListener(Activity activity){
		return new ActivityClickListener(activity);
	}
	
	public static RemindClickListener createRemindClickListener(Activity activity){
		return new RemindClickListener(activity);
	}
	
	public static PairListener createPairListener(int pressed, int normal){
		return new PairListener(pressed,normal);
	}
	
	public static GridListener createGridListener(int pressed,int normal,int pressedChild,int normalChild){
		return new GridListener(pressed,normal,pressedChild,normalChild);
	}
	
	/**
	 * Arguments pass through in the same order: pressed, normal, pressedImage, normalImage.
	 */
	public static RangeListener createRangeListener(int pressed,int normal,int pressedImage, int normalImage){
		return new RangeListener(pressed,normal,pressedImage,normalImage);
	}
	
	public static DrawableListener createDrawableListener(BitmapDrawable focusDrawable,BitmapDrawable normalDrawable){
		return new DrawableListener(focusDrawable,normalDrawable);
	}
	
	public static TvListener createTvListener(ChannelTv ctv, Activity activity){
		return new TvListener(ctv,activity);
	}

	public static ActivityListener createActivityListener(Activity activity){
		return new ActivityListener(activity);
	}
	
}
