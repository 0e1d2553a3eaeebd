package com.soldania.epg.android;

/**
 * Handles for string resources, type byte 0x0b, resolved through getString or getText for the
 * current locale. They use the same 0xPPTTEEEE packing as the layouts, so 0x7f0b0010 is entry 16
 * of the string table. Like the layout fields, these values are copied into callers when those
 * callers compile.
 */
public final class R$string {

	public final static int abs__action_bar_home_description = 0x7f0b0000;

	public final static int abs__action_bar_up_description = 0x7f0b0001;

	public final static int abs__action_menu_overflow_description = 0x7f0b0002;

	public final static int abs__action_mode_done = 0x7f0b0003;

	public final static int abs__activity_chooser_view_see_all = 0x7f0b0004;

	public final static int abs__activity_chooser_view_dialog_title_default = 0x7f0b0005;

	public final static int abs__activitychooserview_choose_application = 0x7f0b0007;

	public final static int abs__searchview_description_search = 0x7f0b000a;

	public final static int abs__searchview_description_query = 0x7f0b000b;

	public final static int abs__searchview_description_clear = 0x7f0b000c;

	public final static int abs__searchview_description_submit = 0x7f0b000d;

	public final static int abs__searchview_description_voice = 0x7f0b000e;

	/**
	 * Field order does not follow the numbers: this entry is 0x0006 although it comes after
	 * 0x000e. Code must look strings up by value, never by their position in this class.
	 */
	public final static int abs__share_action_provider_share_with = 0x7f0b0006;

	public final static int abs__shareactionprovider_share_with = 0x7f0b0008;

	public final static int abs__shareactionprovider_share_with_application = 0x7f0b0009;

	public final static int app_name = 0x7f0b000f;

	public final static int waittitle = 0x7f0b0010;

	public final static int waitmsg = 0x7f0b0011;

	public final static int channel = 0x7f0b0013;

	public final static int remind = 0x7f0b0014;

	public final static int setting = 0x7f0b0015;

	/**
	 * tag is 0x0012 but follows setting at 0x0015, so moving a field changes nothing. Renumbering
	 * a single field can collide with another; for example, moving tag to 0x0013 would clash with
	 * channel.
	 */
	public final static int tag = 0x7f0b0012;

	public final static int tv_tag_tvseries = 0x7f0b0016;

	public final static int tv_tag_movie = 0x7f0b0017;

	public final static int tv_tag_sport = 0x7f0b0018;

	public final static int tv_tag_funny = 0x7f0b0019;

	public final static int tv_tag_child = 0x7f0b001a;

	public final static int tv_tag_science = 0x7f0b001b;

	public final static int tv_tag_economic = 0x7f0b001c;

	public final static int tv_tag_composite = 0x7f0b001d;

	public final static int tv_channel_cctv = 0x7f0b001e;

	public final static int tv_channel_tv = 0x7f0b001f;

	public final static int tv_channel_other = 0x7f0b0020;

	public final static int tv_channel_my = 0x7f0b0021;

	public final static int cctv = 0x7f0b0022;

	public final static int tv = 0x7f0b0023;

	public final static int other = 0x7f0b0024;

	public final static int my = 0x7f0b0025;

	public final static int oneweekguide = 0x7f0b0028;

	public final static int oneweekwatch = 0x7f0b0029;

	public final static int tv_programdetail = 0x7f0b0027;

	public final static int tv_monday = 0x7f0b002a;

	public final static int tv_tuesday = 0x7f0b002b;

	public final static int tv_wendesday = 0x7f0b002c;

	public final static int tv_thursday = 0x7f0b002d;

	public final static int tv_friday = 0x7f0b002e;

	public final static int tv_saturday = 0x7f0b002f;

	public final static int tv_sunday = 0x7f0b0030;

	public final static int tv_settings1 = 0x7f0b0031;

	public final static int tv_settings2 = 0x7f0b0032;

	public final static int tv_settings3 = 0x7f0b0033;

	public final static int tv_settings4 = 0x7f0b0034;

	public final static int tv_remindcount = 0x7f0b0035;

	public final static int tv_remindalready = 0x7f0b0036;

	public final static int tv_remindsuccess = 0x7f0b0037;

	public final static int tv_settings5 = 0x7f0b0038;

	public final static int tv_addchannel = 0x7f0b0039;

	public final static int tv_provincechoose = 0x7f0b003a;

	public final static int tv_provincetitle = 0x7f0b003b;

	public final static int warn_wiki = 0x7f0b003c;

	public final static int remote_setting_unimote = 0x7f0b003d;

	public final static int remote_setting_network = 0x7f0b003e;

	public final static int remote_setting_stb = 0x7f0b003f;

	public final static int remote_setting_tv = 0x7f0b0040;

	public final static int resetting = 0x7f0b0041;

	public final static int remote_instrument = 0x7f0b0043;

	public final static int remote_instrument2 = 0x7f0b0044;

	public final static int remote_instrument3 = 0x7f0b0045;

	public final static int man_instrument = 0x7f0b0046;

	public final static int aboutinfo = 0x7f0b0047;

	public final static int aboutcontent = 0x7f0b0048;

	/**
	 * about is 0x0042, which sits between resetting (0x0041) and remote_instrument (0x0043). That
	 * is why reading top to bottom shows a jump from 0x0041 to 0x0043 and back.
	 */
	public final static int about = 0x7f0b0042;

	public final static int suggest = 0x7f0b0049;

	public final static int suggestinfo = 0x7f0b004a;

	public final static int no_bluetooth = 0x7f0b004b;

	public final static int bluetooth_noconnected = 0x7f0b004c;

	public final static int bluetooth_connected = 0x7f0b004d;

	public final static int bluetooth_connecting = 0x7f0b004e;

	public final static int bluetooth_connect = 0x7f0b004f;

	public final static int set_device = 0x7f0b0050;

	public final static int tmobile = 0x7f0b0051;

	public final static int button_scan = 0x7f0b0052;

	public final static int none_paired = 0x7f0b0053;

	public final static int none_found = 0x7f0b0054;

	public final static int stb_brand = 0x7f0b0055;

	public final static int stb_model = 0x7f0b0056;

	public final static int ok = 0x7f0b0057;

	public final static int status = 0x7f0b0058;

	public final static int button_power = 0x7f0b0059;

	public final static int button_mute = 0x7f0b005a;

	public final static int button_num1 = 0x7f0b005b;

	public final static int button_num2 = 0x7f0b005c;

	public final static int button_num3 = 0x7f0b005d;

	public final static int button_num4 = 0x7f0b005e;

	public final static int button_num5 = 0x7f0b005f;

	public final static int button_num6 = 0x7f0b0060;

	public final static int button_num7 = 0x7f0b0061;

	public final static int button_num8 = 0x7f0b0062;

	public final static int button_num9 = 0x7f0b0063;

	/**
	 * The digit keys run 1 to 9 as 0x005b to 0x0063, and 0 follows at 0x0064. Any mapping from
	 * digit n to id by arithmetic must treat 0 apart: button_num0 is button_num1 + 9, not
	 * button_num1 - 1. The one to zero strings follow the same pattern at 0x0075 to 0x007e.
	 */
	public final static int button_num0 = 0x7f0b0064;

	public final static int button_chdown = 0x7f0b0065;

	public final static int button_chup = 0x7f0b0066;

	public final static int button_voldown = 0x7f0b0067;

	public final static int button_volup = 0x7f0b0068;

	public final static int channel_cctv1 = 0x7f0b0069;

	public final static int channel_cctv2 = 0x7f0b006a;

	public final static int channel_cctv5 = 0x7f0b006b;

	public final static int channel_cctv6 = 0x7f0b006c;

	public final static int channel_cctv8 = 0x7f0b006d;

	public final static int channel_hntv = 0x7f0b006e;

	public final static int channel_jstv = 0x7f0b006f;

	public final static int channel_zjtv = 0x7f0b0070;

	public final static int channel_shtv = 0x7f0b0071;

	/**
	 * channel_abroad is 0x0026, far from the other channel_ entries at 0x0069 to 0x0071. A shared
	 * name prefix says nothing about the number.
	 */
	public final static int channel_abroad = 0x7f0b0026;

	public final static int mute = 0x7f0b0073;

	public final static int volume = 0x7f0b0072;

	public final static int open = 0x7f0b0074;

	public final static int one = 0x7f0b0075;

	public final static int two = 0x7f0b0076;

	public final static int three = 0x7f0b0077;

	public final static int four = 0x7f0b0078;

	public final static int five = 0x7f0b0079;

	public final static int six = 0x7f0b007a;

	public final static int seven = 0x7f0b007b;

	public final static int eight = 0x7f0b007c;

	public final static int nine = 0x7f0b007d;

	public final static int zero = 0x7f0b007e;

	public final static int menu_back = 0x7f0b007f;

	public final static int remote_buy = 0x7f0b0080;

	public final static int remote_setting = 0x7f0b0081;

	public final static int remote = 0x7f0b0082;

	public final static int function_key = 0x7f0b0083;

	public final static int num_key = 0x7f0b0084;

	public final static int menu_key = 0x7f0b0085;

	public final static int remote_setting_one = 0x7f0b008a;

	public final static int bluet_one = 0x7f0b0086;

	public final static int bluet_two = 0x7f0b0088;

	public final static int bluet_one_1 = 0x7f0b0087;

	public final static int bluet_two_1 = 0x7f0b0089;

	public final static int bluet_search = 0x7f0b008b;

	public final static int remote_home_setting = 0x7f0b008c;

	public final static int no = 0x7f0b008d;

	public final static int other_channl = 0x7f0b008e;

	public final static int load_date = 0x7f0b008f;

	public final static int back = 0x7f0b0090;

	public final static int menu = 0x7f0b0091;

	public final static int auto_tip = 0x7f0b0095;

	public final static int current_auto = 0x7f0b0094;

	public final static int exit = 0x7f0b0092;

	/**
	 * The highest value in this class is 0x0095 (149), even though the last field listed is
	 * 0x0093. A new string must take an index that no field in 0x7f0b0000 to 0x7f0b0095 already
	 * uses.
	 */
	public final static int remote_error_msg = 0x7f0b0093;

}
