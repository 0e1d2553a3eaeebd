package com.soldania.epg.android.listener;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.soldania.epg.android.activity.BaseActivity;
import com.soldania.epg.android.entity.ChannelTv;

/**
 * Static factory. Every call builds a new listener instance, and nothing is shared or cached
 * between calls.
 */
public class ListenerFactory {
	
	public static View.OnClickListener createHandlerListener(Activity activity){
		return new ActivityClickListener(activity);
	}

	public static View.OnClickListener createWikiClickListener(BaseActivity activity,String wikiId,String wikiTitle){
		return new WikiClickListener(activity,wikiId,wikiTitle);
	}
	
	public static View.OnTouchListener createTouchListener(int textSize, int color){
		return new TouchListener(textSize,color);
	}

	public static View.OnTouchListener createTouchListener(int pressed, int normal, int pressedChild, int normalChild){
		return new TouchListener(pressed, normal, pressedChild, normalChild);
	}

	/**
	 * The clicked view must be tagged with its Channel; a click switches the TV to it.
	 */
	public static View.OnClickListener createFavoriteClickListener(Activity activity){
		return new ActivityClickListener(activity);
	}
	
	/**
	 * The returned listener expects the clicked view to be an ImageView tagged with its Program.
	 */
	public static RemindClickListener createRemindClickListener(Activity activity){
		return new RemindClickListener(activity);
	}
	
	public static PairListener createPairListener(int activityFlag, int direciton){
		return new PairListener(activityFlag,direciton);
	}
	
	public static GridListener createGridListener(int activityFlag,int rawIndex,int col,int direciton){
		return new GridListener(activityFlag,rawIndex,col,direciton);
	}
	
	/**
	 * Arguments are passed unchanged, in the same order, to RangeListener.
	 */
	public static RangeListener createRangeListener(int index,int start,int end, int direciton){
		return new RangeListener(index,start,end,direciton);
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
