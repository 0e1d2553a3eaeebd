package com.soldania.epg.android.adapter;

/**
 * Base of the view holders that ArrayAdapter keeps in each row's tag.
 */
public class ItemBase {
}
