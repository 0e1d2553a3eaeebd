/*
 * Holds the views of one program list row, on top of ItemBase: the logo, title, subtitle, time
 * text and reminder icon.
 */
package com.soldania.epg.android.activity.main;

import android.widget.ImageView;
import android.widget.TextView;

import com.soldania.epg.android.adapter.ItemBase;

class ProgramItemHolder extends ItemBase
{
    ImageView logoView;
    TextView titleView;
    TextView subtitleView;
    TextView timeView;
    ImageView remindIcon;
}
