/*
 * Holds the day title view of a group row, filled by the expandable adapters' initParentWidget.
 */
package com.soldania.epg.android.adapter;

import android.widget.TextView;

class Parent {
    TextView tv;
}
