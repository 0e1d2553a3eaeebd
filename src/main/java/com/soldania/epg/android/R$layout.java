package com.soldania.epg.android;

/**
 * Integer handles for layout resources, passed to calls such as setContentView or
 * LayoutInflater.inflate. Each value packs three fields as 0xPPTTEEEE: package 0x7f, type 0x03 for
 * layouts, and a 16-bit entry index. Every field here shares the 0x7f03 prefix, so only the low
 * half tells one layout from another.
 */
public final class R$layout {

	/**
	 * Each field is a public static final int with a constant initializer, so javac copies the
	 * number into every class that reads it. Changing a value here without recompiling those
	 * callers leaves them holding the old number. The runtime then resolves a different layout, or
	 * none at all.
	 */
	public final static int abs__action_bar_home = 0x7f030000;

	public final static int abs__action_bar_tab = 0x7f030001;

	public final static int abs__action_bar_tab_bar_view = 0x7f030002;

	public final static int abs__action_bar_title_item = 0x7f030003;

	public final static int abs__action_menu_item_layout = 0x7f030004;

	public final static int abs__action_menu_layout = 0x7f030005;

	public final static int abs__action_mode_bar = 0x7f030006;

	public final static int abs__action_mode_close_item = 0x7f030007;

	public final static int abs__activity_chooser_view = 0x7f030008;

	public final static int abs__activity_chooser_view_list_item = 0x7f030009;

	public final static int abs__dialog_title_holo = 0x7f03000a;

	public final static int abs__list_menu_item_checkbox = 0x7f03000b;

	public final static int abs__list_menu_item_icon = 0x7f03000c;

	public final static int abs__list_menu_item_layout = 0x7f03000d;

	public final static int abs__list_menu_item_radio = 0x7f03000e;

	public final static int abs__popup_menu_item_layout = 0x7f03000f;

	public final static int abs__screen_action_bar = 0x7f030010;

	public final static int abs__screen_action_bar_overlay = 0x7f030011;

	public final static int abs__screen_simple = 0x7f030012;

	public final static int abs__screen_simple_overlay_action_mode = 0x7f030013;

	public final static int abs__search_dropdown_item_icons_2line = 0x7f030014;

	public final static int abs__search_view = 0x7f030015;

	public final static int abs__simple_dropdown_hint = 0x7f030016;

	/**
	 * Entry indexes climb by one in declaration order with no gaps, and the abs__ entries take the
	 * lowest ones. A value must stay unique within the 0x7f03 range, because two fields sharing
	 * one number would inflate the same layout.
	 */
	public final static int activity_about = 0x7f030017;

	public final static int activity_account = 0x7f030018;

	public final static int activity_addchannel = 0x7f030019;

	public final static int activity_addchanneldetail = 0x7f03001a;

	public final static int activity_areanetwork_setting = 0x7f03001b;

	public final static int activity_auto_remote = 0x7f03001c;

	public final static int activity_beginnerguide = 0x7f03001d;

	public final static int activity_channel_addbytype = 0x7f03001e;

	public final static int activity_channel_setting = 0x7f03001f;

	public final static int activity_comment = 0x7f030020;

	public final static int activity_comment_list = 0x7f030021;

	public final static int activity_header = 0x7f030022;

	public final static int activity_header2 = 0x7f030023;

	public final static int activity_header_new = 0x7f030024;

	public final static int activity_loading = 0x7f030025;

	public final static int activity_main = 0x7f030026;

	public final static int activity_main_channel_news = 0x7f030027;

	public final static int activity_main_remind = 0x7f030028;

	public final static int activity_main_settings = 0x7f030029;

	public final static int activity_main_tag_news = 0x7f03002a;

	public final static int activity_modify_password = 0x7f03002b;

	public final static int activity_oneweekguide_new = 0x7f03002c;

	public final static int activity_oneweekwatch = 0x7f03002d;

	public final static int activity_program_detail = 0x7f03002e;

	/**
	 * This name and activity_program_detail differ only by an underscore, yet they are separate
	 * resources with separate numbers (0x2e and 0x2f). Passing the wrong one inflates the other
	 * layout without any error.
	 */
	public final static int activity_programdetail = 0x7f03002f;

	public final static int activity_remote_enviroment_setting_step2 = 0x7f030030;

	public final static int activity_remote_enviroment_setting_step3 = 0x7f030031;

	public final static int activity_remote_enviroment_setting_step3_1 = 0x7f030032;

	public final static int activity_remotebtn_functions = 0x7f030033;

	public final static int activity_remotebtn_menu = 0x7f030034;

	public final static int activity_remotebtn_menu_3 = 0x7f030035;

	public final static int activity_remotebtn_numbers = 0x7f030036;

	public final static int activity_remotesetting = 0x7f030037;

	public final static int activity_remotesetting_third = 0x7f030038;

	public final static int activity_selecter = 0x7f030039;

	public final static int activity_settings_provincechoose = 0x7f03003a;

	public final static int activity_submit = 0x7f03003b;

	public final static int activity_suggest = 0x7f03003c;

	public final static int activity_tag = 0x7f03003d;

	public final static int activity_temporary = 0x7f03003e;

	public final static int activity_unimotesetting = 0x7f03003f;

	public final static int activity_unimotesetting_choose = 0x7f030040;

	public final static int activity_weibo_bind = 0x7f030041;

	public final static int advance_setting = 0x7f030042;

	public final static int beginner_lost = 0x7f030043;

	public final static int broadcase = 0x7f030044;

	public final static int broadcast_item = 0x7f030045;

	public final static int country_layout = 0x7f030046;

	public final static int datepicker = 0x7f030047;

	public final static int detail_coment_item = 0x7f030048;

	public final static int device_list = 0x7f030049;

	public final static int device_name = 0x7f03004a;

	public final static int dialog_channel = 0x7f03004b;

	public final static int dialog_channel_change_tip = 0x7f03004c;

	public final static int dialog_choose = 0x7f03004d;

	public final static int dialog_loading = 0x7f03004e;

	public final static int dialog_msg = 0x7f03004f;

	public final static int dialog_num_error = 0x7f030050;

	public final static int dialog_one_week_guide = 0x7f030051;

	public final static int dialog_reserve = 0x7f030052;

	public final static int dialog_setting_num = 0x7f030053;

	public final static int dialog_test_remote = 0x7f030054;

	public final static int download = 0x7f030055;

	public final static int download_error = 0x7f030056;

	public final static int exmenu = 0x7f030057;

	public final static int grid_item = 0x7f030058;

	public final static int grid_program_item = 0x7f030059;

	public final static int gridview = 0x7f03005a;

	public final static int gridview_info = 0x7f03005b;

	public final static int gridview_info_item = 0x7f03005c;

	public final static int gridview_item = 0x7f03005d;

	public final static int group_header = 0x7f03005e;

	public final static int head = 0x7f03005f;

	public final static int head_item = 0x7f030060;

	public final static int item_gallery_title = 0x7f030061;

	public final static int item_gridview_tag = 0x7f030062;

	public final static int item_group = 0x7f030063;

	public final static int item_listview_addchannel = 0x7f030064;

	public final static int item_listview_choose_province_city = 0x7f030065;

	public final static int item_listview_main_channel = 0x7f030066;

	public final static int item_listview_main_tag = 0x7f030067;

	public final static int item_listview_mainsettings = 0x7f030068;

	public final static int item_listview_menuselect = 0x7f030069;

	public final static int item_listview_mychannel = 0x7f03006a;

	public final static int item_listview_mycomment = 0x7f03006b;

	public final static int item_listview_oneweek = 0x7f03006c;

	public final static int item_listview_oneweekwatch = 0x7f03006d;

	public final static int item_listview_remind = 0x7f03006e;

	public final static int item_listview_settep3 = 0x7f03006f;

	public final static int item_listview_textview = 0x7f030070;

	public final static int item_remind_3 = 0x7f030071;

	public final static int list_head = 0x7f030072;

	public final static int loading = 0x7f030073;

	public final static int login = 0x7f030074;

	public final static int login_webview = 0x7f030075;

	public final static int main = 0x7f030076;

	public final static int main_beginner = 0x7f030077;

	public final static int main_remotebtn = 0x7f030078;

	public final static int main_tabs = 0x7f030079;

	public final static int menu_frame = 0x7f03007a;

	public final static int my_activity = 0x7f03007b;

	public final static int my_collect_channel_item = 0x7f03007c;

	public final static int my_toast = 0x7f03007d;

	public final static int my_toast_match = 0x7f03007e;

	public final static int mychannel = 0x7f03007f;

	public final static int mychannel_item = 0x7f030080;

	public final static int program_info = 0x7f030081;

	public final static int program_info_tabs = 0x7f030082;

	public final static int register = 0x7f030083;

	public final static int reloading = 0x7f030084;

	public final static int remind_activity_3 = 0x7f030085;

	public final static int remote_bluet = 0x7f030086;

	public final static int remote_btn = 0x7f030087;

	public final static int remote_chooise = 0x7f030088;

	public final static int remote_main = 0x7f030089;

	public final static int remote_viewpager = 0x7f03008a;

	public final static int right_menu = 0x7f03008b;

	public final static int setting_channel = 0x7f03008c;

	public final static int setting_first = 0x7f03008d;

	public final static int setting_fragment_3 = 0x7f03008e;

	public final static int setting_home = 0x7f03008f;

	public final static int setting_home_edit = 0x7f030090;

	public final static int setting_home_new = 0x7f030091;

	public final static int setting_initial = 0x7f030092;

	public final static int setting_loaddate = 0x7f030093;

	public final static int setting_new = 0x7f030094;

	public final static int setting_operator = 0x7f030095;

	public final static int setting_remote_manual = 0x7f030096;

	public final static int setting_remote_test = 0x7f030097;

	public final static int setting_remoteauto = 0x7f030098;

	public final static int setting_tip = 0x7f030099;

	public final static int setting_unimote_choose = 0x7f03009a;

	public final static int setting_welcome = 0x7f03009b;

	public final static int sherlock_spinner_dropdown_item = 0x7f03009c;

	public final static int sherlock_spinner_item = 0x7f03009d;

	public final static int simple_gridview = 0x7f03009e;

	public final static int simple_imagevie = 0x7f03009f;

	public final static int simple_tabs = 0x7f0300a0;

	public final static int slidingmenumain = 0x7f0300a1;

	public final static int spinner_item = 0x7f0300a2;

	public final static int tag_error = 0x7f0300a3;

	public final static int tips = 0x7f0300a4;

	public final static int title = 0x7f0300a5;

	public final static int top_item = 0x7f0300a6;

	public final static int userinfo_desc = 0x7f0300a7;

	/**
	 * Last entry: 0xa8 is 168, so indexes 0 through 168 give 169 layouts. Nothing in this class
	 * reserves 0x7f0300a9, so a new layout gets its number only when the resources are rebuilt.
	 */
	public final static int viewpager = 0x7f0300a8;

}
