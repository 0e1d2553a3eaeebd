/*
 * Holds setting key strings that must match, character for character, the keys SharedPrefsModel's
 * setters write and its reflective loader looks up.
 */
package com.soldania.epg.android;

public class PrefKeys {
    /**
     * Snake_case keys are found by the loader after it converts a setter name, so setProvinceName
     * reads province_name.
     */
    public static final String PROVINCE_NAME        = "province_name";
    public static final String PROVINCE_ID          = "province_id";
    public static final String CITY_NAME            = "city_name";
    public static final String CITY_ID              = "city_id";
    /**
     * Keep this spelling: stored values live under fristStart, and a corrected string would no
     * longer find them.
     */
    public static final String FRIST_START          = "fristStart";
    public static final String OPERATOR_NAME        = "operator_name";
    public static final String OPERATOR_ID          = "operator_id";
    public static final String FLUSH_DATE           = "flush_date";
    public static final String TEMP_OPERATOR_NAME   = "temp_operator_name";
    public static final String TEMP_OPERATOR_ID     = "temp_operator_id";
    public static final String SHOW_TIPS            = "show_tips";
    public static final String FLUSH_CHANNEL_DATA   = "flush_channel_data";
    public static final String DOWNLOAD             = "download";
    public static final String DOWNLOAD_LENGTH      = "download_length";
    public static final String UNIMOTE_NAME         = "unimote_name";
    public static final String STB_NAME             = "stb_name";
    public static final String STB_BRAND_NAME       = "stb_brand_name";
    public static final String STB_ID               = "stb_id";


    /**
     * Camel-case keys are looked up straight from setter names, e.g. setIsVidrate reads isVidrate;
     * setIsFrist saves nothing itself.
     */
    public static final String IS_FRIST             = "isFrist";
    public static final String IS_VIDRATE           = "isVidrate";
    public static final String SPEED                = "speed";
    public static final String SCREEN_REVERSE       = "screenReverse";
    public static final String IS_PLAYER            = "isplayer";
    public static final String PLAYER               = "player";

    public static final String USER_ID_HEADER       = "X-Mz-Userid";
    public static final String WX_REG_KEY           = "reg_wx";
}
