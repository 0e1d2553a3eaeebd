package com.soldania.epg.android;

/**
 * Resource ids, one static final int per name. The values mirror the compiled resource table and
 * are rewritten whenever resources are regenerated. A number edited by hand here no longer matches
 * the packaged layouts, so lookups by that id stop finding their view.
 */
public final class R$id {
    /**
     * Each value splits as 0xPPTTEEEE: a package byte, a type byte and a 16-bit entry index. Every
     * value here has 0x7F06 in its top half. For example, 2131099648 is 0x7F060000 (entry 0). This
     * field, 2131100038, is 0x7F060186 (entry 390). Fields are sorted by name with capitals first,
     * not by value, so neighbouring fields need not have neighbouring indices.
     */
    public static final int RelativeLayout1 = 2131100038;
    /**
     * LinearLayout1 and linearLayout1 further down differ only in case and are separate entries:
     * 0x7F060189 here versus 0x7F060069. Passing the wrong one to findViewById looks up a
     * different view, or returns null when that id is absent from the inflated hierarchy.
     */
    public static final int LinearLayout1 = 2131100041;
    public static final int LiveImage = 2131099685;
    /**
     * Ll and ll are likewise distinct ids, 2131100046 and 2131100044.
     */
    public static final int Ll = 2131100046;
    /**
     * The abs__ entries share the 0x7F06 id type with the app's own names, and each name gets its
     * own entry index there. So abs__title (2131099729) and title (2131099706) are different ids
     * despite the shared suffix, and abs__home (2131099658) is not home in any form.
     */
    public static final int abs__action_bar = 2131099736;
    public static final int abs__action_bar_container = 2131099735;
    public static final int abs__action_bar_subtitle = 2131099719;
    public static final int abs__action_bar_title = 2131099718;
    public static final int abs__action_context_bar = 2131099737;
    public static final int abs__action_menu_divider = 2131099660;
    public static final int abs__action_menu_presenter = 2131099661;
    public static final int abs__action_mode_bar = 2131099740;
    public static final int abs__action_mode_bar_stub = 2131099739;
    public static final int abs__action_mode_close_button = 2131099722;
    public static final int abs__activity_chooser_view_content = 2131099723;
    public static final int abs__checkbox = 2131099732;
    public static final int abs__content = 2131099731;
    public static final int abs__default_activity_button = 2131099726;
    public static final int abs__expand_activities_button = 2131099724;
    public static final int abs__home = 2131099658;
    public static final int abs__icon = 2131099728;
    public static final int abs__image = 2131099725;
    public static final int abs__imageButton = 2131099720;
    public static final int abs__list_item = 2131099727;
    public static final int abs__progress_circular = 2131099662;
    public static final int abs__progress_horizontal = 2131099663;
    public static final int abs__radio = 2131099734;
    public static final int abs__search_badge = 2131099743;
    public static final int abs__search_bar = 2131099742;
    public static final int abs__search_button = 2131099744;
    public static final int abs__search_close_btn = 2131099749;
    public static final int abs__search_edit_frame = 2131099745;
    public static final int abs__search_go_btn = 2131099751;
    public static final int abs__search_mag_icon = 2131099746;
    public static final int abs__search_plate = 2131099747;
    public static final int abs__search_src_text = 2131099748;
    public static final int abs__search_voice_btn = 2131099752;
    public static final int abs__shortcut = 2131099733;
    public static final int abs__split_action_bar = 2131099738;
    public static final int abs__submit_area = 2131099750;
    public static final int abs__textButton = 2131099721;
    public static final int abs__title = 2131099729;
    public static final int abs__titleDivider = 2131099730;
    public static final int abs__up = 2131099659;
    public static final int addlove = 2131099715;
    public static final int addloveview = 2131099973;
    public static final int address = 2131099903;
    public static final int albumLayout = 2131100076;
    public static final int avatar = 2131100073;
    public static final int avatarLayout = 2131100072;
    public static final int base = 2131099782;
    public static final int bg = 2131100026;
    public static final int blue_choose = 2131100112;
    public static final int blue_text = 2131099909;
    public static final int blue_tooth_btn = 2131099915;
    public static final int bluet_serch = 2131100089;
    public static final int btn_buy = 2131099910;
    public static final int btn_channel = 2131099806;
    public static final int btn_del = 2131100040;
    public static final int btn_menu = 2131099861;
    public static final int btn_more = 2131099816;
    public static final int btn_my = 2131099811;
    public static final int btn_num_add = 2131100003;
    public static final int btn_num_cut = 2131100005;
    public static final int btn_num_hundred_add = 2131099997;
    public static final int btn_num_hundred_cut = 2131099999;
    public static final int btn_num_ok = 2131099990;
    public static final int btn_num_ten_add = 2131100000;
    public static final int btn_num_ten_cut = 2131100002;
    public static final int btn_previous = 2131100008;
    public static final int btn_pro = 2131099813;
    public static final int btn_reload = 2131100088;
    public static final int btn_remote = 2131099809;
    public static final int btn_speech = 2131099815;
    /**
     * btn_step_one, btn_step_two and btn_step_three hold 0x7F060097, 0x7F060098 and 0x7F060099 in
     * this build, though they appear here in alphabetical order (one, three, two). Refer to each
     * by name rather than by arithmetic on a neighbour, because indices shift when entries are
     * added or removed.
     */
    public static final int btn_step_one = 2131099799;
    public static final int btn_step_three = 2131099801;
    public static final int btn_step_two = 2131099800;
    public static final int btn_tag = 2131099808;
    public static final int button_scan = 2131099912;
    public static final int button_scan2 = 2131099945;
    public static final int buy = 2131100096;
    public static final int buy_below_text = 2131099908;
    public static final int cancle = 2131099937;
    public static final int cen = 2131100093;
    public static final int center = 2131099843;
    public static final int channel = 2131099691;
    public static final int channelImage = 2131099683;
    public static final int channelInfo = 2131099692;
    public static final int channelName = 2131099680;
    public static final int channelNum = 2131099694;
    public static final int channel_more = 2131099978;
    public static final int channel_num = 2131100061;
    public static final int city = 2131100119;
    public static final int city_name = 2131099773;
    public static final int city_resetting = 2131099774;
    public static final int city_setting = 2131099772;
    public static final int city_spiner = 2131099902;
    public static final int commentContent = 2131099939;
    public static final int commentCount = 2131100065;
    public static final int comment_btn = 2131100018;
    public static final int comment_count = 2131100048;
    public static final int connect_below_text = 2131099917;
    public static final int content = 2131100070;
    public static final int context = 2131099932;
    public static final int country = 2131099837;
    public static final int country1 = 2131099998;
    public static final int country2 = 2131100001;
    public static final int country3 = 2131100004;
    public static final int country_name = 2131099934;
    public static final int cover = 2131100052;
    public static final int custom_notification = 2131100009;
    public static final int date = 2131100075;
    public static final int dateLayout = 2131100077;
    public static final int del = 2131099702;
    public static final int describe = 2131100054;
    public static final int device_address = 2131099949;
    public static final int device_name = 2131099948;
    public static final int device_setted = 2131099777;
    public static final int director = 2131099835;
    public static final int disableHome = 2131099657;
    public static final int downLoadIcon = 2131100010;
    public static final int downLoadProgress = 2131100011;
    public static final int ed = 2131100100;
    public static final int editText1 = 2131099790;
    public static final int editTextEmail = 2131099823;
    public static final int edit_query = 2131099741;
    public static final int edit_show = 2131099972;
    public static final int el_settings = 2131099820;
    public static final int endTime = 2131099679;
    public static final int entry_channel = 2131099805;
    public static final int entry_speech = 2131099814;
    public static final int entry_tag = 2131099807;
    public static final int epg_model = 2131099905;
    public static final int error = 2131100110;
    public static final int filter_btn = 2131099895;
    public static final int fullscreen = 2131099667;
    public static final int gd = 2131099690;
    /**
     * gridView and gridview on the next line are separate ids, entry 27 (0x1B) and entry 359
     * (0x167). A layout that declares one does not answer a lookup for the other.
     */
    public static final int gridView = 2131099675;
    public static final int gridview = 2131100007;
    public static final int groupto = 2131100027;
    public static final int hand_match = 2131099783;
    public static final int headImg = 2131099938;
    public static final int head_arrowImageView = 2131100029;
    public static final int head_choose = 2131100113;
    public static final int head_contentLayout = 2131100028;
    public static final int head_lastUpdatedTextView = 2131100032;
    public static final int head_progressBar = 2131100030;
    public static final int head_tipsTextView = 2131100031;
    public static final int homeAsUp = 2131099654;
    public static final int home_expandableListView = 2131099822;
    public static final int horImg = 2131099930;
    public static final int horizontaImage = 2131100060;
    /**
     * horizontal, vertical, none, normal, listMode, tabMode, wrap_content, left, right, center and
     * the show, useLogo, homeAsUp and disableHome names are id entries like every other field
     * here. They do not carry the orientation, mode, gravity or layout-size constants of platform
     * classes with similar names, so none of them can be passed where such a flag is expected.
     */
    public static final int horizontal = 2131099669;
    public static final int ib_change = 2131099953;
    public static final int ib_change_line = 2131099958;
    public static final int ib_control = 2131099988;
    public static final int ib_current = 2131099985;
    public static final int ib_edit_num = 2131099970;
    public static final int ib_live_btn = 2131099956;
    public static final int ib_one_week = 2131099966;
    public static final int ib_oneweek = 2131099983;
    public static final int ib_program_detail = 2131099963;
    public static final int ib_program_one_week = 2131099995;
    public static final int ib_remind = 2131099959;
    public static final int ib_remind_line = 2131099962;
    public static final int ib_set_remind = 2131099992;
    public static final int icon_change = 2131099954;
    public static final int icon_dialog_channel = 2131099996;
    public static final int icon_dialog_detail = 2131099964;
    public static final int icon_dialog_one_week = 2131099967;
    public static final int icon_dialog_remind = 2131099993;
    public static final int icon_edit = 2131099971;
    public static final int icon_remind = 2131099960;
    public static final int icon_show = 2131099969;
    public static final int image = 2131100033;
    public static final int imageView = 2131099677;
    public static final int imageView1 = 2131099785;
    public static final int image_show = 2131099907;
    public static final int img = 2131099928;
    public static final int img_bg = 2131099929;
    public static final int indicator = 2131099829;
    public static final int info = 2131100036;
    /**
     * item1 to item4 happen to be consecutive (2131100120 to 2131100123). This holds only for the
     * current table, and code that computes one from another breaks on the next regeneration.
     */
    public static final int item1 = 2131100120;
    public static final int item2 = 2131100121;
    public static final int item3 = 2131100122;
    public static final int item4 = 2131100123;
    public static final int iv_add = 2131099802;
    public static final int iv_back = 2131099794;
    public static final int iv_bluetCenter = 2131099911;
    public static final int iv_channel = 2131099975;
    public static final int iv_detail = 2131100056;
    public static final int iv_program = 2131099832;
    public static final int iv_remind = 2131099674;
    public static final int iv_title = 2131099795;
    public static final int l1 = 2131099846;
    public static final int l2 = 2131100022;
    public static final int label_o = 2131100102;
    public static final int lable = 2131100101;
    public static final int lay1 = 2131100091;
    public static final int left = 2131099664;
    public static final int leftMenu = 2131099686;
    public static final int left_corder = 2131100034;
    public static final int line = 2131099796;
    public static final int linear = 2131099696;
    public static final int linearLayout1 = 2131099753;
    public static final int linearLayout2 = 2131099755;
    public static final int linearLayout3 = 2131100045;
    public static final int list = 2131099689;
    public static final int listMode = 2131099650;
    public static final int listview = 2131100086;
    public static final int live = 2131100020;
    public static final int live_icon = 2131100042;
    public static final int live_icon_tip = 2131099957;
    public static final int ll = 2131100044;
    public static final int ll1 = 2131100062;
    public static final int ll_click1 = 2131099982;
    public static final int ll_click2 = 2131099984;
    public static final int ll_click3 = 2131099987;
    public static final int load = 2131100085;
    public static final int loading = 2131099707;
    public static final int log_out = 2131099763;
    public static final int love_btn = 2131100016;
    public static final int lv_addchannel = 2131099788;
    public static final int lv_channel = 2131099770;
    public static final int lv_dialog = 2131100050;
    public static final int lv_mychannel = 2131099789;
    public static final int lv_new_devices = 2131099913;
    public static final int lv_oneweek = 2131099828;
    public static final int lv_operator = 2131099775;
    public static final int lv_province = 2131099900;
    public static final int lv_remind = 2131099819;
    public static final int lv_setting = 2131099798;
    public static final int main_group = 2131100094;
    public static final int man_match = 2131099896;
    public static final int manual = 2131100111;
    public static final int margin = 2131099666;
    public static final int match = 2131099781;
    public static final int matching = 2131100097;
    public static final int menu_frame = 2131100071;
    public static final int menu_icon = 2131099950;
    public static final int modify_info = 2131099761;
    public static final int modify_password = 2131099759;
    public static final int msg = 2131099989;
    public static final int myDatePicker = 2131099935;
    public static final int my_btn = 2131099812;
    public static final int mybutton = 2131099936;
    public static final int name = 2131099901;
    public static final int network_box = 2131099877;
    public static final int network_name = 2131099879;
    public static final int network_resetting = 2131099881;
    public static final int network_setting = 2131099878;
    public static final int newPassword = 2131099825;
    public static final int newPasswordSure = 2131099826;
    public static final int new_devices = 2131099944;
    public static final int news = 2131100099;
    public static final int next = 2131100023;
    /**
     * nickName, nick_name and nickname on the next lines are three ids: 2131099940, 2131099700 and
     * 2131100117. Each matches only the layout element declared with exactly that spelling.
     */
    public static final int nickName = 2131099940;
    public static final int nick_name = 2131099700;
    public static final int nickname = 2131100117;
    public static final int nicknameLayout = 2131100116;
    public static final int no_device_found = 2131099914;
    public static final int none = 2131099671;
    public static final int noremind = 2131099793;
    public static final int normal = 2131099649;
    public static final int num = 2131099705;
    public static final int num1 = 2131100106;
    public static final int num1img = 2131100107;
    public static final int num_control = 2131099991;
    public static final int ok = 2131099923;
    public static final int oldPassword = 2131099824;
    public static final int openRemote = 2131100095;
    public static final int other_chanel = 2131099767;
    public static final int pager = 2131099830;
    public static final int paired_devices = 2131099942;
    public static final int password = 2131099699;
    public static final int percentTv = 2131100098;
    public static final int phone = 2131099758;
    public static final int playCount = 2131100066;
    /**
     * play_count and playCount are separate entries, 2131100049 and 2131100066. The same split
     * applies to comment_count and commentCount, and to track_count and trackCount.
     */
    public static final int play_count = 2131100049;
    public static final int play_status = 2131100035;
    public static final int player = 2131099695;
    public static final int point_image = 2131099786;
    /**
     * This is the largest value in the class, entry 479 (0x7F0601DF). The 480 fields here run from
     * entry 0 (wrap_content) up to this one.
     */
    public static final int power = 2131100127;
    public static final int pre = 2131100092;
    public static final int pro_showcontent = 2131099831;
    public static final int program = 2131099716;
    public static final int programImg = 2131100024;
    public static final int programInfo = 2131099682;
    public static final int programName = 2131099681;
    public static final int programName1 = 2131100082;
    public static final int programNum = 2131100051;
    public static final int program_content = 2131099838;
    public static final int program_intro = 2131099760;
    public static final int program_name = 2131100053;
    public static final int programup = 2131100108;
    public static final int programupimg = 2131100109;
    public static final int progressBar12 = 2131099947;
    public static final int progressPercent = 2131100012;
    public static final int qq_logon = 2131100068;
    public static final int rb = 2131100043;
    public static final int region = 2131100074;
    public static final int regionLayout = 2131100118;
    public static final int relative = 2131099778;
    public static final int relativeLayout1 = 2131099981;
    public static final int release = 2131099833;
    public static final int reload = 2131100087;
    public static final int remind = 2131099701;
    public static final int remote = 2131099714;
    public static final int remote_btn = 2131099810;
    public static final int remote_btn_back = 2131099858;
    public static final int remote_btn_channel_add = 2131099851;
    public static final int remote_btn_channel_cut = 2131099852;
    public static final int remote_btn_down = 2131099857;
    public static final int remote_btn_eight = 2131099869;
    public static final int remote_btn_exit = 2131099860;
    public static final int remote_btn_five = 2131099866;
    public static final int remote_btn_four = 2131099865;
    public static final int remote_btn_left = 2131099854;
    public static final int remote_btn_menu = 2131099859;
    public static final int remote_btn_mute = 2131099847;
    public static final int remote_btn_nine = 2131099870;
    public static final int remote_btn_ok = 2131099855;
    /**
     * remote_btn_one through remote_btn_nine, then remote_btn_zero, hold 2131099862 through
     * 2131099871 in counting order. The fields themselves are listed alphabetically. Map each
     * button by its own name, because a key index derived from the id difference is only valid for
     * this exact table.
     */
    public static final int remote_btn_one = 2131099862;
    public static final int remote_btn_open = 2131099850;
    public static final int remote_btn_rigth = 2131099856;
    public static final int remote_btn_seven = 2131099868;
    public static final int remote_btn_six = 2131099867;
    public static final int remote_btn_three = 2131099864;
    public static final int remote_btn_two = 2131099863;
    public static final int remote_btn_up = 2131099853;
    public static final int remote_btn_voldown = 2131099849;
    public static final int remote_btn_volup = 2131099848;
    public static final int remote_btn_zero = 2131099871;
    public static final int remote_name = 2131099779;
    public static final int remote_setting = 2131100090;
    public static final int right = 2131099665;
    public static final int rightMenu = 2131099687;
    public static final int rightMsg = 2131099803;
    public static final int rl1 = 2131100059;
    public static final int rl_cctv = 2131099764;
    public static final int rl_local = 2131099766;
    public static final int rl_other = 2131099768;
    public static final int rl_setting = 2131099839;
    public static final int rl_submit = 2131099845;
    public static final int rl_tv = 2131099765;
    public static final int rockFeedback = 2131099925;
    public static final int runtime = 2131099834;
    public static final int save = 2131099776;
    public static final int sb_live = 2131099931;
    public static final int scan = 2131100124;
    public static final int screenReverse = 2131099927;
    public static final int scrollLayout1 = 2131099784;
    public static final int scrollView1 = 2131099754;
    public static final int scrollview = 2131100103;
    public static final int seekbar = 2131099713;
    public static final int selected_view = 2131099668;
    public static final int selecter_list = 2131099898;
    public static final int send_wx = 2131100014;
    public static final int setdevice = 2131100125;
    public static final int setting = 2131099717;
    public static final int setting_msg = 2131099841;
    public static final int share = 2131100015;
    public static final int showCustom = 2131099656;
    public static final int showHome = 2131099653;
    public static final int showTitle = 2131099655;
    public static final int show_loading_scan = 2131099827;
    public static final int show_scan = 2131099780;
    /**
     * show_scan and show_scan2 are independent ids, as are button_scan and button_scan2. The
     * trailing 2 does not make one derive from the other in value.
     */
    public static final int show_scan2 = 2131099946;
    public static final int show_tvseries_scan = 2131099821;
    public static final int signal = 2131100079;
    public static final int signalLayout = 2131100078;
    public static final int sina = 2131099791;
    public static final int sina_logo = 2131099918;
    public static final int sina_state = 2131099919;
    public static final int slidingmenumain = 2131100114;
    public static final int sound_btn = 2131099916;
    public static final int speed = 2131099926;
    public static final int starring = 2131099836;
    public static final int start = 2131099804;
    public static final int startTime = 2131099678;
    public static final int status = 2131100058;
    public static final int stb_box = 2131099882;
    public static final int stb_name = 2131099885;
    public static final int stb_resetting = 2131099887;
    public static final int stb_setting = 2131099884;
    public static final int step1_lab = 2131099897;
    public static final int step3_lab = 2131099844;
    public static final int submit = 2131099697;
    public static final int swtich = 2131099933;
    public static final int tabMode = 2131099651;
    public static final int tagLive = 2131100019;
    public static final int tagWx = 2131100013;
    public static final int tag_direct = 2131100017;
    public static final int tags = 2131099693;
    public static final int tapId = 2131099688;
    public static final int tengxun = 2131099920;
    public static final int tengxun_logo = 2131099921;
    public static final int text = 2131100081;
    public static final int textView = 2131099676;
    public static final int textView1 = 2131099756;
    public static final int textView15 = 2131099875;
    public static final int textView20 = 2131099771;
    public static final int textView3 = 2131099880;
    public static final int textView4 = 2131099889;
    public static final int textView5 = 2131099892;
    public static final int textView7 = 2131099886;
    public static final int textView8 = 2131099883;
    public static final int text_remind = 2131099961;
    public static final int textview = 2131100021;
    public static final int time = 2131100025;
    public static final int time_program = 2131100063;
    public static final int tip1 = 2131099703;
    public static final int tip2 = 2131099704;
    public static final int title = 2131099706;
    public static final int title_bar = 2131100006;
    public static final int title_new_devices = 2131099943;
    public static final int title_paired_devices = 2131099941;
    public static final int tmobile = 2131100126;
    public static final int toast_layout_root = 2131100080;
    public static final int tombile = 2131099906;
    public static final int top = 2131099842;
    public static final int top_bar = 2131099894;
    public static final int top_channel = 2131099708;
    public static final int top_my = 2131099711;
    public static final int top_program = 2131099709;
    public static final int top_remote = 2131099710;
    public static final int top_setting = 2131099712;
    public static final int trackCount = 2131100064;
    public static final int track_count = 2131100047;
    public static final int triangle = 2131099672;
    public static final int tt = 2131100084;
    public static final int turnback = 2131099924;
    public static final int tv = 2131099974;
    public static final int tv_box = 2131099888;
    public static final int tv_channel = 2131099976;
    public static final int tv_channelcount = 2131099787;
    public static final int tv_channeltitle = 2131099769;
    public static final int tv_choose_title = 2131099899;
    public static final int tv_city_sp = 2131099840;
    public static final int tv_endtime = 2131099980;
    public static final int tv_model = 2131099904;
    public static final int tv_name = 2131099891;
    public static final int tv_next = 2131099977;
    public static final int tv_program = 2131099951;
    public static final int tv_remind = 2131099818;
    public static final int tv_resetting = 2131099893;
    public static final int tv_setting = 2131099890;
    public static final int tv_settings = 2131100039;
    public static final int tv_starttime = 2131099979;
    public static final int tv_time = 2131100055;
    public static final int tv_title = 2131099797;
    public static final int tv_titleName = 2131100037;
    public static final int tvseries_text_error = 2131100115;
    public static final int tx = 2131099792;
    public static final int tx_state = 2131099922;
    public static final int txt_change = 2131099955;
    public static final int txt_dialog_detail = 2131099965;
    public static final int txt_dialog_one_week = 2131099968;
    public static final int txt_dialog_remind = 2131099994;
    public static final int underline = 2131099673;
    public static final int unimote_box = 2131099872;
    public static final int unimote_name = 2131099874;
    public static final int unimote_resetting2 = 2131099876;
    public static final int unimote_setting = 2131099873;
    public static final int useLogo = 2131099652;
    public static final int username = 2131099698;
    public static final int v_divide = 2131100057;
    public static final int vertical = 2131099670;
    public static final int vg_scrollLayout = 2131099817;
    public static final int view = 2131100083;
    public static final int view1 = 2131099952;
    public static final int view2 = 2131099986;
    public static final int volumeup = 2131100104;
    public static final int volumeupimg = 2131100105;
    public static final int webview = 2131100069;
    public static final int weibo = 2131099757;
    public static final int weibo_logon = 2131100067;
    public static final int weobo_bind = 2131099762;
    public static final int wikiImage = 2131099684;
    /**
     * This holds 2131099648, not the -2 of ViewGroup.LayoutParams.WRAP_CONTENT, so it cannot stand
     * in for a layout width or height. Because every field here is a compile-time constant, javac
     * copies these numbers into each class that reads them. A caller compiled against an older
     * copy keeps the old numbers until it is rebuilt, and the same property lets these ids serve
     * as switch case labels.
     */
    public static final int wrap_content = 2131099648;
}
