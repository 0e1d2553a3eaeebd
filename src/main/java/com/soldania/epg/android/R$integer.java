package com.soldania.epg.android;

/**
 * Resource ids, not the integers themselves; read values through Resources.getInteger.
 */
public final class R$integer {
    public static final int abs__max_action_buttons = 2131361792;
    public static final int default_circle_indicator_orientation = 2131361793;
    public static final int default_title_indicator_footer_indicator_style = 2131361794;
    public static final int num_cols = 2131361795;
}
