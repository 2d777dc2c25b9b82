package com.valretor.superdupermessagingmanager;

public final class R {

  public static final class fraction {

    public static final int config_dimBehindFadeDuration = 0x7f0e0000;
  }

  public static final class drawable {

    public static final int actionbar_icon = 0x7f020000;

    public static final int attachment_editor_bg = 0x7f020001;

    public static final int attachment_selector = 0x7f020002;

    public static final int bg_actionbar = 0x7f020003;

    public static final int bg_home = 0x7f020004;

    public static final int bg_promo = 0x7f020005;

    public static final int bottom_panel_background = 0x7f020006;

    public static final int btn_call = 0x7f020007;

    public static final int btn_check = 0x7f020008;

    public static final int btn_check_off = 0x7f020009;

    public static final int btn_check_off_disable = 0x7f02000a;

    public static final int btn_check_off_disable_focused = 0x7f02000b;

    public static final int btn_check_off_longpress = 0x7f02000c;

    public static final int btn_check_off_pressed = 0x7f02000d;

    public static final int btn_check_off_selected = 0x7f02000e;

    public static final int btn_check_on = 0x7f02000f;

    public static final int btn_check_on_disable = 0x7f020010;

    public static final int btn_check_on_disable_focused = 0x7f020011;

    public static final int btn_check_on_longpress = 0x7f020012;

    public static final int btn_check_on_pressed = 0x7f020013;

    public static final int btn_check_on_selected = 0x7f020014;

    public static final int btn_menu = 0x7f020015;

    public static final int btn_not_supported = 0x7f020016;

    public static final int btn_play = 0x7f020017;

    public static final int btn_sdmm = 0x7f020018;

    public static final int btn_supported = 0x7f020019;

    public static final int btn_supported_selected = 0x7f02001a;

    public static final int btn_tap = 0x7f02001b;

    public static final int button_border = 0x7f02001c;

    public static final int checkbox_download_selector = 0x7f02001d;

    public static final int checkbox_selector = 0x7f02001e;

    public static final int chip_background = 0x7f02001f;

    public static final int chip_background_invalid = 0x7f020020;

    public static final int chip_background_selected = 0x7f020021;

    public static final int chip_delete = 0x7f020022;

    public static final int class_zero_background = 0x7f0202e8;

    public static final int close = 0x7f020023;

    public static final int common_full_open_on_phone = 0x7f020024;

    public static final int common_ic_googleplayservices = 0x7f020025;

    public static final int common_signin_btn_icon_dark = 0x7f020026;

    public static final int common_signin_btn_icon_disabled_dark = 0x7f020027;

    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020028;

    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020029;

    public static final int common_signin_btn_icon_disabled_light = 0x7f02002a;

    public static final int common_signin_btn_icon_focus_dark = 0x7f02002b;

    public static final int common_signin_btn_icon_focus_light = 0x7f02002c;

    public static final int common_signin_btn_icon_light = 0x7f02002d;

    public static final int common_signin_btn_icon_normal_dark = 0x7f02002e;

    public static final int common_signin_btn_icon_normal_light = 0x7f02002f;

    public static final int common_signin_btn_icon_pressed_dark = 0x7f020030;

    public static final int common_signin_btn_icon_pressed_light = 0x7f020031;

    public static final int common_signin_btn_text_dark = 0x7f020032;

    public static final int common_signin_btn_text_disabled_dark = 0x7f020033;

    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020034;

    public static final int common_signin_btn_text_disabled_focus_light = 0x7f020035;

    public static final int common_signin_btn_text_disabled_light = 0x7f020036;

    public static final int common_signin_btn_text_focus_dark = 0x7f020037;

    public static final int common_signin_btn_text_focus_light = 0x7f020038;

    public static final int common_signin_btn_text_light = 0x7f020039;

    public static final int common_signin_btn_text_normal_dark = 0x7f02003a;

    public static final int common_signin_btn_text_normal_light = 0x7f02003b;

    public static final int common_signin_btn_text_pressed_dark = 0x7f02003c;

    public static final int common_signin_btn_text_pressed_light = 0x7f02003d;

    public static final int compose_bg = 0x7f02003e;

    public static final int contact_action_bar_color = 0x7f02003f;

    public static final int contact_list_color = 0x7f020040;

    public static final int conversation_item_background_read = 0x7f020041;

    public static final int conversation_item_background_unread = 0x7f020042;

    public static final int edit_text_holo_light = 0x7f020043;

    public static final int emo_im_angel = 0x7f020044;

    public static final int emo_im_cool = 0x7f020045;

    public static final int emo_im_crying = 0x7f020046;

    public static final int emo_im_embarrassed = 0x7f020047;

    public static final int emo_im_foot_in_mouth = 0x7f020048;

    public static final int emo_im_happy = 0x7f020049;

    public static final int emo_im_heart = 0x7f02004a;

    public static final int emo_im_kissing = 0x7f02004b;

    public static final int emo_im_laughing = 0x7f02004c;

    public static final int emo_im_lips_are_sealed = 0x7f02004d;

    public static final int emo_im_mad = 0x7f02004e;

    public static final int emo_im_money_mouth = 0x7f02004f;

    public static final int emo_im_pokerface = 0x7f020050;

    public static final int emo_im_sad = 0x7f020051;

    public static final int emo_im_smirk = 0x7f020052;

    public static final int emo_im_surprised = 0x7f020053;

    public static final int emo_im_tongue_sticking_out = 0x7f020054;

    public static final int emo_im_undecided = 0x7f020055;

    public static final int emo_im_winking = 0x7f020056;

    public static final int emo_im_wtf = 0x7f020057;

    public static final int emo_im_yelling = 0x7f020058;

    public static final int emoji_btn = 0x7f020059;

    public static final int emoji_e001 = 0x7f02005a;

    public static final int emoji_e002 = 0x7f02005b;

    public static final int emoji_e003 = 0x7f02005c;

    public static final int emoji_e004 = 0x7f02005d;

    public static final int emoji_e005 = 0x7f02005e;

    public static final int emoji_e006 = 0x7f02005f;

    public static final int emoji_e007 = 0x7f020060;

    public static final int emoji_e008 = 0x7f020061;

    public static final int emoji_e009 = 0x7f020062;

    public static final int emoji_e00a = 0x7f020063;

    public static final int emoji_e00b = 0x7f020064;

    public static final int emoji_e00c = 0x7f020065;

    public static final int emoji_e00d = 0x7f020066;

    public static final int emoji_e00e = 0x7f020067;

    public static final int emoji_e00f = 0x7f020068;

    public static final int emoji_e010 = 0x7f020069;

    public static final int emoji_e011 = 0x7f02006a;

    public static final int emoji_e012 = 0x7f02006b;

    public static final int emoji_e013 = 0x7f02006c;

    public static final int emoji_e014 = 0x7f02006d;

    public static final int emoji_e015 = 0x7f02006e;

    public static final int emoji_e016 = 0x7f02006f;

    public static final int emoji_e017 = 0x7f020070;

    public static final int emoji_e018 = 0x7f020071;

    public static final int emoji_e019 = 0x7f020072;

    public static final int emoji_e01a = 0x7f020073;

    public static final int emoji_e01b = 0x7f020074;

    public static final int emoji_e01c = 0x7f020075;

    public static final int emoji_e01d = 0x7f020076;

    public static final int emoji_e01e = 0x7f020077;

    public static final int emoji_e01f = 0x7f020078;

    public static final int emoji_e020 = 0x7f020079;

    public static final int emoji_e021 = 0x7f02007a;

    public static final int emoji_e022 = 0x7f02007b;

    public static final int emoji_e023 = 0x7f02007c;

    public static final int emoji_e024 = 0x7f02007d;

    public static final int emoji_e025 = 0x7f02007e;

    public static final int emoji_e026 = 0x7f02007f;

    public static final int emoji_e027 = 0x7f020080;

    public static final int emoji_e028 = 0x7f020081;

    public static final int emoji_e029 = 0x7f020082;

    public static final int emoji_e02a = 0x7f020083;

    public static final int emoji_e02b = 0x7f020084;

    public static final int emoji_e02c = 0x7f020085;

    public static final int emoji_e02d = 0x7f020086;

    public static final int emoji_e02e = 0x7f020087;

    public static final int emoji_e02f = 0x7f020088;

    public static final int emoji_e030 = 0x7f020089;

    public static final int emoji_e031 = 0x7f02008a;

    public static final int emoji_e032 = 0x7f02008b;

    public static final int emoji_e033 = 0x7f02008c;

    public static final int emoji_e034 = 0x7f02008d;

    public static final int emoji_e035 = 0x7f02008e;

    public static final int emoji_e036 = 0x7f02008f;

    public static final int emoji_e037 = 0x7f020090;

    public static final int emoji_e038 = 0x7f020091;

    public static final int emoji_e039 = 0x7f020092;

    public static final int emoji_e03a = 0x7f020093;

    public static final int emoji_e03b = 0x7f020094;

    public static final int emoji_e03c = 0x7f020095;

    public static final int emoji_e03d = 0x7f020096;

    public static final int emoji_e03e = 0x7f020097;

    public static final int emoji_e03f = 0x7f020098;

    public static final int emoji_e040 = 0x7f020099;

    public static final int emoji_e041 = 0x7f02009a;

    public static final int emoji_e042 = 0x7f02009b;

    public static final int emoji_e043 = 0x7f02009c;

    public static final int emoji_e044 = 0x7f02009d;

    public static final int emoji_e045 = 0x7f02009e;

    public static final int emoji_e046 = 0x7f02009f;

    public static final int emoji_e047 = 0x7f0200a0;

    public static final int emoji_e048 = 0x7f0200a1;

    public static final int emoji_e049 = 0x7f0200a2;

    public static final int emoji_e04a = 0x7f0200a3;

    public static final int emoji_e04b = 0x7f0200a4;

    public static final int emoji_e04c = 0x7f0200a5;

    public static final int emoji_e04d = 0x7f0200a6;

    public static final int emoji_e04e = 0x7f0200a7;

    public static final int emoji_e04f = 0x7f0200a8;

    public static final int emoji_e050 = 0x7f0200a9;

    public static final int emoji_e051 = 0x7f0200aa;

    public static final int emoji_e052 = 0x7f0200ab;

    public static final int emoji_e053 = 0x7f0200ac;

    public static final int emoji_e054 = 0x7f0200ad;

    public static final int emoji_e055 = 0x7f0200ae;

    public static final int emoji_e056 = 0x7f0200af;

    public static final int emoji_e057 = 0x7f0200b0;

    public static final int emoji_e058 = 0x7f0200b1;

    public static final int emoji_e059 = 0x7f0200b2;

    public static final int emoji_e05a = 0x7f0200b3;

    public static final int emoji_e101 = 0x7f0200b4;

    public static final int emoji_e102 = 0x7f0200b5;

    public static final int emoji_e103 = 0x7f0200b6;

    public static final int emoji_e104 = 0x7f0200b7;

    public static final int emoji_e105 = 0x7f0200b8;

    public static final int emoji_e106 = 0x7f0200b9;

    public static final int emoji_e107 = 0x7f0200ba;

    public static final int emoji_e108 = 0x7f0200bb;

    public static final int emoji_e109 = 0x7f0200bc;

    public static final int emoji_e10a = 0x7f0200bd;

    public static final int emoji_e10b = 0x7f0200be;

    public static final int emoji_e10c = 0x7f0200bf;

    public static final int emoji_e10d = 0x7f0200c0;

    public static final int emoji_e10e = 0x7f0200c1;

    public static final int emoji_e10f = 0x7f0200c2;

    public static final int emoji_e110 = 0x7f0200c3;

    public static final int emoji_e111 = 0x7f0200c4;

    public static final int emoji_e112 = 0x7f0200c5;

    public static final int emoji_e113 = 0x7f0200c6;

    public static final int emoji_e114 = 0x7f0200c7;

    public static final int emoji_e115 = 0x7f0200c8;

    public static final int emoji_e116 = 0x7f0200c9;

    public static final int emoji_e117 = 0x7f0200ca;

    public static final int emoji_e118 = 0x7f0200cb;

    public static final int emoji_e119 = 0x7f0200cc;

    public static final int emoji_e11a = 0x7f0200cd;

    public static final int emoji_e11b = 0x7f0200ce;

    public static final int emoji_e11c = 0x7f0200cf;

    public static final int emoji_e11d = 0x7f0200d0;

    public static final int emoji_e11e = 0x7f0200d1;

    public static final int emoji_e11f = 0x7f0200d2;

    public static final int emoji_e120 = 0x7f0200d3;

    public static final int emoji_e121 = 0x7f0200d4;

    public static final int emoji_e122 = 0x7f0200d5;

    public static final int emoji_e123 = 0x7f0200d6;

    public static final int emoji_e124 = 0x7f0200d7;

    public static final int emoji_e125 = 0x7f0200d8;

    public static final int emoji_e126 = 0x7f0200d9;

    public static final int emoji_e127 = 0x7f0200da;

    public static final int emoji_e128 = 0x7f0200db;

    public static final int emoji_e129 = 0x7f0200dc;

    public static final int emoji_e12a = 0x7f0200dd;

    public static final int emoji_e12b = 0x7f0200de;

    public static final int emoji_e12c = 0x7f0200df;

    public static final int emoji_e12d = 0x7f0200e0;

    public static final int emoji_e12e = 0x7f0200e1;

    public static final int emoji_e12f = 0x7f0200e2;

    public static final int emoji_e130 = 0x7f0200e3;

    public static final int emoji_e131 = 0x7f0200e4;

    public static final int emoji_e132 = 0x7f0200e5;

    public static final int emoji_e133 = 0x7f0200e6;

    public static final int emoji_e134 = 0x7f0200e7;

    public static final int emoji_e135 = 0x7f0200e8;

    public static final int emoji_e136 = 0x7f0200e9;

    public static final int emoji_e137 = 0x7f0200ea;

    public static final int emoji_e138 = 0x7f0200eb;

    public static final int emoji_e139 = 0x7f0200ec;

    public static final int emoji_e13a = 0x7f0200ed;

    public static final int emoji_e13b = 0x7f0200ee;

    public static final int emoji_e13c = 0x7f0200ef;

    public static final int emoji_e13d = 0x7f0200f0;

    public static final int emoji_e13e = 0x7f0200f1;

    public static final int emoji_e13f = 0x7f0200f2;

    public static final int emoji_e140 = 0x7f0200f3;

    public static final int emoji_e141 = 0x7f0200f4;

    public static final int emoji_e142 = 0x7f0200f5;

    public static final int emoji_e143 = 0x7f0200f6;

    public static final int emoji_e144 = 0x7f0200f7;

    public static final int emoji_e145 = 0x7f0200f8;

    public static final int emoji_e146 = 0x7f0200f9;

    public static final int emoji_e147 = 0x7f0200fa;

    public static final int emoji_e148 = 0x7f0200fb;

    public static final int emoji_e149 = 0x7f0200fc;

    public static final int emoji_e14a = 0x7f0200fd;

    public static final int emoji_e14b = 0x7f0200fe;

    public static final int emoji_e14c = 0x7f0200ff;

    public static final int emoji_e14d = 0x7f020100;

    public static final int emoji_e14e = 0x7f020101;

    public static final int emoji_e14f = 0x7f020102;

    public static final int emoji_e150 = 0x7f020103;

    public static final int emoji_e151 = 0x7f020104;

    public static final int emoji_e152 = 0x7f020105;

    public static final int emoji_e153 = 0x7f020106;

    public static final int emoji_e154 = 0x7f020107;

    public static final int emoji_e155 = 0x7f020108;

    public static final int emoji_e156 = 0x7f020109;

    public static final int emoji_e157 = 0x7f02010a;

    public static final int emoji_e158 = 0x7f02010b;

    public static final int emoji_e159 = 0x7f02010c;

    public static final int emoji_e15a = 0x7f02010d;

    public static final int emoji_e201 = 0x7f02010e;

    public static final int emoji_e202 = 0x7f02010f;

    public static final int emoji_e203 = 0x7f020110;

    public static final int emoji_e204 = 0x7f020111;

    public static final int emoji_e205 = 0x7f020112;

    public static final int emoji_e206 = 0x7f020113;

    public static final int emoji_e207 = 0x7f020114;

    public static final int emoji_e208 = 0x7f020115;

    public static final int emoji_e209 = 0x7f020116;

    public static final int emoji_e20a = 0x7f020117;

    public static final int emoji_e20b = 0x7f020118;

    public static final int emoji_e20c = 0x7f020119;

    public static final int emoji_e20d = 0x7f02011a;

    public static final int emoji_e20e = 0x7f02011b;

    public static final int emoji_e20f = 0x7f02011c;

    public static final int emoji_e210 = 0x7f02011d;

    public static final int emoji_e211 = 0x7f02011e;

    public static final int emoji_e212 = 0x7f02011f;

    public static final int emoji_e213 = 0x7f020120;

    public static final int emoji_e214 = 0x7f020121;

    public static final int emoji_e215 = 0x7f020122;

    public static final int emoji_e216 = 0x7f020123;

    public static final int emoji_e217 = 0x7f020124;

    public static final int emoji_e218 = 0x7f020125;

    public static final int emoji_e219 = 0x7f020126;

    public static final int emoji_e21a = 0x7f020127;

    public static final int emoji_e21b = 0x7f020128;

    public static final int emoji_e21c = 0x7f020129;

    public static final int emoji_e21d = 0x7f02012a;

    public static final int emoji_e21e = 0x7f02012b;

    public static final int emoji_e21f = 0x7f02012c;

    public static final int emoji_e220 = 0x7f02012d;

    public static final int emoji_e221 = 0x7f02012e;

    public static final int emoji_e222 = 0x7f02012f;

    public static final int emoji_e223 = 0x7f020130;

    public static final int emoji_e224 = 0x7f020131;

    public static final int emoji_e225 = 0x7f020132;

    public static final int emoji_e226 = 0x7f020133;

    public static final int emoji_e227 = 0x7f020134;

    public static final int emoji_e228 = 0x7f020135;

    public static final int emoji_e229 = 0x7f020136;

    public static final int emoji_e22a = 0x7f020137;

    public static final int emoji_e22b = 0x7f020138;

    public static final int emoji_e22c = 0x7f020139;

    public static final int emoji_e22d = 0x7f02013a;

    public static final int emoji_e22e = 0x7f02013b;

    public static final int emoji_e22f = 0x7f02013c;

    public static final int emoji_e230 = 0x7f02013d;
  }

  public static final class id {

    public static final int video_attachment_view = 0x7f0f01de;

    public static final int video_attachment_view_stub = 0x7f0f012d;

    public static final int video_thumbnail = 0x7f0f01df;

    public static final int view_image_button = 0x7f0f0174;

    public static final int view_video_button = 0x7f0f01e0;

    public static final int welcomeBorder = 0x7f0f0093;

    public static final int welcomeBorderOrange = 0x7f0f00e7;

    public static final int welcomeCommentsLbl = 0x7f0f0097;

    public static final int welcomeCommentsLbl2 = 0x7f0f00e8;

    public static final int welcomeIcon = 0x7f0f00e6;

    public static final int welcomePrivacyAcceptBtn = 0x7f0f009b;

    public static final int welcomePrivacyAcceptChk = 0x7f0f0099;

    public static final int welcomePrivacyButtonsLayout = 0x7f0f009a;

    public static final int welcomePrivacyOptionsLayout = 0x7f0f0094;

    public static final int welcomeScreenLayout = 0x7f0f0095;

    public static final int welcomeTermsLinkLbl = 0x7f0f0098;

    public static final int welcomeTitleCommentsLbl = 0x7f0f0096;

    public static final int widget_compose = 0x7f0f01e7;

    public static final int widget_conversation = 0x7f0f01e9;

    public static final int widget_header = 0x7f0f01e3;

    public static final int widget_icon = 0x7f0f01e4;

    public static final int widget_label = 0x7f0f01e5;

    public static final int widget_loading = 0x7f0f01ec;

    public static final int widget_read_background = 0x7f0f01eb;

    public static final int widget_unread_background = 0x7f0f01ea;

    public static final int widget_unread_count = 0x7f0f01e6;

    public static final int viewBugAppsParentLayout = 0x7f0f00b9;

    public static final int viewBugAppsSeparator = 0x7f0f00ba;

    public static final int viewBugAppsLayout = 0x7f0f00bb;

    public static final int viewBugAppsFullBtnLayout = 0x7f0f00bc;

    public static final int viewBugAppsFullBtn = 0x7f0f00bd;

    public static final int viewBugAppsFullIcon = 0x7f0f00be;

    public static final int viewBugAppsFullLayout = 0x7f0f00bf;

    public static final int viewBugAppsTitle = 0x7f0f00c0;

    public static final int viewBugAppsDescr = 0x7f0f00c1;

    public static final int viewAppsAd = 0x7f0f00ad;

    public static final int viewAppsAdBuffer = 0x7f0f00ae;

    public static final int viewAppsLayoutMain = 0x7f0f00b1;

    public static final int viewAppsCategoryTitle = 0x7f0f00b0;

    public static final int viewAppsSeparator = 0x7f0f00af;

    public static final int viewAppsLayout = 0x7f0f00b2;

    public static final int viewAppsFullBtnLayout = 0x7f0f00b3;

    public static final int viewAppsFullBtn = 0x7f0f00b4;

    public static final int viewAppsFullIcon = 0x7f0f00b5;

    public static final int viewAppsFullLayout = 0x7f0f00b6;

    public static final int viewAppsFullTitle = 0x7f0f00b7;

    public static final int viewAppsFullDescr = 0x7f0f00b8;

    public static final int viewAppsPluginSeparator = 0x7f0f00ca;

    public static final int viewAppsPluginLayout = 0x7f0f00cb;

    public static final int viewAppsPluginBtnLayout = 0x7f0f00cc;

    public static final int viewAppsPluginBtn = 0x7f0f00cd;

    public static final int viewAppsPluginIcon = 0x7f0f00ce;

    public static final int viewAppsPluginTitle = 0x7f0f00cf;

    public static final int viewAppsPluginDescr = 0x7f0f00d0;

    public static final int viewAppsAntispamSeparator = 0x7f0f00c2;

    public static final int viewAppsAntispamLayout = 0x7f0f00c3;

    public static final int viewAppsAntispamBtnLayout = 0x7f0f00c4;

    public static final int viewAppsAntispamBtn = 0x7f0f00c5;

    public static final int viewAppsAntispamIcon = 0x7f0f00c6;

    public static final int viewAppsAntispamDescrLayout = 0x7f0f00c7;

    public static final int viewAppsAntispamAppsTitle = 0x7f0f00c8;

    public static final int viewAppsAntispamAppsDescr = 0x7f0f00c9;

    public static final int viewAppsResponderSeparator = 0x7f0f00d1;

    public static final int viewAppsResponderLayout = 0x7f0f00d2;

    public static final int viewAppsResponderBtnLayout = 0x7f0f00d3;

    public static final int viewAppsResponderBtn = 0x7f0f00d4;

    public static final int viewAppsResponderIcon = 0x7f0f00d5;

    public static final int viewAppsResponderTitle = 0x7f0f00d6;

    public static final int viewAppsResponderDescr = 0x7f0f00d7;

    public static final int viewAppsBackupSeparator = 0x7f0f00d8;

    public static final int viewAppsBackupLayout = 0x7f0f00d9;

    public static final int viewAppsBackupBtnLayout = 0x7f0f00da;

    public static final int viewAppsBackupBtn = 0x7f0f00db;

    public static final int viewAppsBackupIcon = 0x7f0f00dc;

    public static final int viewAppsBackupTitle = 0x7f0f00dd;

    public static final int viewAppsBackupDescr = 0x7f0f00de;

    public static final int viewAppsOtherSeparator = 0x7f0f00df;

    public static final int viewAppsOtherLayout = 0x7f0f00e0;

    public static final int viewAppsOtherBtnLayout = 0x7f0f00e1;

    public static final int viewAppsOtherBtn = 0x7f0f00e2;

    public static final int viewAppsOtherIcon = 0x7f0f00e3;

    public static final int viewAppsOtherTitle = 0x7f0f00e4;

    public static final int viewAppsOtherDescr = 0x7f0f00e5;
  }
}
