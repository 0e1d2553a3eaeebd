package com.soldania.epg.android;

/**
 * Style resource IDs, one int per style. Each value follows the Android layout 0xPPTTEEEE: package
 * byte, type byte, then a 16-bit entry index. Every field here shares 0x7f (the app package) and
 * type 0x0c. The fields are compile-time constants, so javac copies their values into every class
 * that reads them. A changed number only takes effect once those classes are rebuilt, and it must
 * still match the packaged resource table.
 */
public final class R$style {
    /**
     * Worked example: 0x7f0c005b splits into package 0x7f, type 0x0c and entry 0x005b, which is
     * entry 91 within the style type.
     */
    public static final int CustomDialogStyle = 0x7f0c005b;
    public static final int CustomDialogStyle2 = 0x7f0c005c;
    public static final int CustomTabPageIndicator = 0x7f0c0079;
    public static final int CustomTabPageIndicator_Text = 0x7f0c007a;
    public static final int Custom_CheckBox = 0x7f0c0070;
    public static final int Custom_CheckBox2 = 0x7f0c0071;
    public static final int Custom_CheckBox3 = 0x7f0c0072;
    public static final int Custom_CheckBox_remind = 0x7f0c0073;
    /**
     * Resource names that contain dots show up here with underscores, because Java field names
     * cannot hold a dot. A lookup by string name therefore has to use the resource name, not this
     * field name.
     */
    public static final int DialogWindowTitle_Sherlock = 0x7f0c0036;
    public static final int DialogWindowTitle_Sherlock_Light = 0x7f0c0037;
    public static final int LoadingDialogStyle = 0x7f0c005d;
    public static final int MyThe = 0x7f0c005a;
    public static final int MyTheme_NoTitleBar_CustomBackground = 0x7f0c006c;
    public static final int My_Translucent = 0x7f0c006f;
    public static final int NavRadioButtonStyle = 0x7f0c0080;
    public static final int NoTitleDialogStyle = 0x7f0c005f;
    public static final int RadioLinear = 0x7f0c0081;
    public static final int Sherlock___TextAppearance_Small = 0x7f0c004a;
    public static final int Sherlock___Theme = 0x7f0c004e;
    public static final int Sherlock___Theme_DarkActionBar = 0x7f0c0050;
    public static final int Sherlock___Theme_Dialog = 0x7f0c0051;
    public static final int Sherlock___Theme_Light = 0x7f0c004f;
    /**
     * Fields are listed by name, not by ID. Entry numbers jump around along the file (this one is
     * 0x0001), so code must not assume neighbouring fields hold consecutive IDs.
     */
    public static final int Sherlock___Widget_ActionBar = 0x7f0c0001;
    public static final int Sherlock___Widget_ActionMode = 0x7f0c0016;
    public static final int Sherlock___Widget_ActivityChooserView = 0x7f0c001e;
    public static final int Sherlock___Widget_Holo_DropDownItem = 0x7f0c0029;
    public static final int Sherlock___Widget_Holo_ListView = 0x7f0c0026;
    public static final int Sherlock___Widget_Holo_Spinner = 0x7f0c0023;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 0x7f0c0033;
    public static final int StyledIndicators = 0x7f0c0078;
    public static final int TextAppearance_Sherlock_DialogWindowTitle = 0x7f0c0048;
    public static final int TextAppearance_Sherlock_Light_DialogWindowTitle = 0x7f0c0049;
    public static final int TextAppearance_Sherlock_Light_Small = 0x7f0c004c;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7f0c0043;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7f0c0045;
    public static final int TextAppearance_Sherlock_Small = 0x7f0c004b;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 0x7f0c0038;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f0c003b;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7f0c003c;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 0x7f0c0039;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7f0c003a;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7f0c003f;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7f0c0040;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 0x7f0c003d;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7f0c003e;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 0x7f0c004d;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 0x7f0c0047;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 0x7f0c0041;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 0x7f0c0042;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 0x7f0c0044;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7f0c0046;
    public static final int TextAppearance_TabPageIndicator = 0x7f0c0076;
    public static final int Theme_PageIndicatorDefaults = 0x7f0c0069;
    /**
     * These theme IDs are plain ints, like every other resource ID. Passing one where a layout,
     * string or drawable ID is expected still compiles, and the mismatch only fails when the
     * resource is resolved at runtime.
     */
    public static final int Theme_Sherlock = 0x7f0c0052;
    public static final int Theme_Sherlock_Dialog = 0x7f0c0057;
    public static final int Theme_Sherlock_Light = 0x7f0c0053;
    public static final int Theme_Sherlock_Light_DarkActionBar = 0x7f0c0054;
    public static final int Theme_Sherlock_Light_Dialog = 0x7f0c0058;
    public static final int Theme_Sherlock_Light_NoActionBar = 0x7f0c0056;
    public static final int Theme_Sherlock_NoActionBar = 0x7f0c0055;
    public static final int TipsDialogStyle = 0x7f0c005e;
    /**
     * This is entry 0x0000, the lowest index in this type. A value of 0 as a whole int is not a
     * valid resource ID, but a zero entry index is.
     */
    public static final int Widget = 0x7f0c0000;
    public static final int Widget_CirclePageIndicator = 0x7f0c006a;
    public static final int Widget_IconPageIndicator = 0x7f0c0077;
    public static final int Widget_Sherlock_ActionBar = 0x7f0c0002;
    public static final int Widget_Sherlock_ActionBar_Solid = 0x7f0c0003;
    public static final int Widget_Sherlock_ActionBar_TabBar = 0x7f0c000a;
    public static final int Widget_Sherlock_ActionBar_TabText = 0x7f0c000d;
    public static final int Widget_Sherlock_ActionBar_TabView = 0x7f0c0007;
    public static final int Widget_Sherlock_ActionButton = 0x7f0c0010;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 0x7f0c0012;
    public static final int Widget_Sherlock_ActionButton_Overflow = 0x7f0c0014;
    public static final int Widget_Sherlock_ActionMode = 0x7f0c0017;
    public static final int Widget_Sherlock_ActivityChooserView = 0x7f0c001f;
    public static final int Widget_Sherlock_Button_Small = 0x7f0c0021;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 0x7f0c002a;
    public static final int Widget_Sherlock_Light_ActionBar = 0x7f0c0004;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 0x7f0c0005;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 0x7f0c0006;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 0x7f0c000b;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 0x7f0c000c;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 0x7f0c000e;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7f0c000f;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 0x7f0c0008;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7f0c0009;
    public static final int Widget_Sherlock_Light_ActionButton = 0x7f0c0011;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 0x7f0c0013;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 0x7f0c0015;
    public static final int Widget_Sherlock_Light_ActionMode = 0x7f0c0018;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 0x7f0c0019;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 0x7f0c0020;
    public static final int Widget_Sherlock_Light_Button_Small = 0x7f0c0022;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 0x7f0c002b;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 0x7f0c001b;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 0x7f0c0028;
    public static final int Widget_Sherlock_Light_PopupMenu = 0x7f0c001d;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7f0c002d;
    public static final int Widget_Sherlock_Light_ProgressBar = 0x7f0c002f;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 0x7f0c0031;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 0x7f0c0035;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7f0c0025;
    public static final int Widget_Sherlock_ListPopupWindow = 0x7f0c001a;
    public static final int Widget_Sherlock_ListView_DropDown = 0x7f0c0027;
    public static final int Widget_Sherlock_PopupMenu = 0x7f0c001c;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 0x7f0c002c;
    public static final int Widget_Sherlock_ProgressBar = 0x7f0c002e;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 0x7f0c0030;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 0x7f0c0034;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 0x7f0c0024;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 0x7f0c0032;
    public static final int Widget_TabPageIndicator = 0x7f0c0075;
    public static final int Widget_TitlePageIndicator = 0x7f0c006b;
    /**
     * Lower-case names are kept exactly as declared. Each must stay unique within the style type,
     * because the field name and the ID both have to map back to exactly one entry.
     */
    public static final int button = 0x7f0c0062;
    public static final int button2 = 0x7f0c0063;
    public static final int color_p25 = 0x7f0c007d;
    public static final int color_p75 = 0x7f0c007c;
    public static final int nextButton = 0x7f0c007e;
    public static final int remoteButton = 0x7f0c0083;
    public static final int remoteStyle = 0x7f0c0082;
    public static final int remoteText = 0x7f0c007f;
    public static final int spinnerstyle = 0x7f0c0064;
    public static final int spinnerstyle2 = 0x7f0c0065;
    public static final int spinnerstyle3 = 0x7f0c0066;
    public static final int sub_ed = 0x7f0c0068;
    public static final int sub_tv = 0x7f0c0067;
    public static final int tag_title = 0x7f0c0060;
    public static final int text_appearance = 0x7f0c007b;
    public static final int text_appearance_1 = 0x7f0c0059;
    public static final int text_match = 0x7f0c0074;
    public static final int title = 0x7f0c0061;
    public static final int titleTextView = 0x7f0c006d;
    public static final int topTextView = 0x7f0c006e;
}
