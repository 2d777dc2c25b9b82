package com.valretor.superdupermessagingmanager;

public final class R {

	public static final class drawable {

		public static final int emoji_e231 = 0x7f02013e;

		public static final int emoji_e232 = 0x7f02013f;

		public static final int emoji_e233 = 0x7f020140;

		public static final int emoji_e234 = 0x7f020141;

		public static final int emoji_e235 = 0x7f020142;

		public static final int emoji_e236 = 0x7f020143;

		public static final int emoji_e237 = 0x7f020144;

		public static final int emoji_e238 = 0x7f020145;

		public static final int emoji_e239 = 0x7f020146;

		public static final int emoji_e23a = 0x7f020147;

		public static final int emoji_e23b = 0x7f020148;

		public static final int emoji_e23c = 0x7f020149;

		public static final int emoji_e23d = 0x7f02014a;

		public static final int emoji_e23e = 0x7f02014b;

		public static final int emoji_e23f = 0x7f02014c;

		public static final int emoji_e240 = 0x7f02014d;

		public static final int emoji_e241 = 0x7f02014e;

		public static final int emoji_e242 = 0x7f02014f;

		public static final int emoji_e243 = 0x7f020150;

		public static final int emoji_e244 = 0x7f020151;

		public static final int emoji_e245 = 0x7f020152;

		public static final int emoji_e246 = 0x7f020153;

		public static final int emoji_e247 = 0x7f020154;

		public static final int emoji_e248 = 0x7f020155;

		public static final int emoji_e249 = 0x7f020156;

		public static final int emoji_e24a = 0x7f020157;

		public static final int emoji_e24b = 0x7f020158;

		public static final int emoji_e24c = 0x7f020159;

		public static final int emoji_e24d = 0x7f02015a;

		public static final int emoji_e24e = 0x7f02015b;

		public static final int emoji_e24f = 0x7f02015c;

		public static final int emoji_e250 = 0x7f02015d;

		public static final int emoji_e251 = 0x7f02015e;

		public static final int emoji_e252 = 0x7f02015f;

		public static final int emoji_e253 = 0x7f020160;

		public static final int emoji_e301 = 0x7f020161;

		public static final int emoji_e302 = 0x7f020162;

		public static final int emoji_e303 = 0x7f020163;

		public static final int emoji_e304 = 0x7f020164;

		public static final int emoji_e305 = 0x7f020165;

		public static final int emoji_e306 = 0x7f020166;

		public static final int emoji_e307 = 0x7f020167;

		public static final int emoji_e308 = 0x7f020168;

		public static final int emoji_e309 = 0x7f020169;

		public static final int emoji_e30a = 0x7f02016a;

		public static final int emoji_e30b = 0x7f02016b;

		public static final int emoji_e30c = 0x7f02016c;

		public static final int emoji_e30d = 0x7f02016d;

		public static final int emoji_e30e = 0x7f02016e;

		public static final int emoji_e30f = 0x7f02016f;

		public static final int emoji_e310 = 0x7f020170;

		public static final int emoji_e311 = 0x7f020171;

		public static final int emoji_e312 = 0x7f020172;

		public static final int emoji_e313 = 0x7f020173;

		public static final int emoji_e314 = 0x7f020174;

		public static final int emoji_e315 = 0x7f020175;

		public static final int emoji_e316 = 0x7f020176;

		public static final int emoji_e317 = 0x7f020177;

		public static final int emoji_e318 = 0x7f020178;

		public static final int emoji_e319 = 0x7f020179;

		public static final int emoji_e31a = 0x7f02017a;

		public static final int emoji_e31b = 0x7f02017b;

		public static final int emoji_e31c = 0x7f02017c;

		public static final int emoji_e31d = 0x7f02017d;

		public static final int emoji_e31e = 0x7f02017e;

		public static final int emoji_e31f = 0x7f02017f;

		public static final int emoji_e320 = 0x7f020180;

		public static final int emoji_e321 = 0x7f020181;

		public static final int emoji_e322 = 0x7f020182;

		public static final int emoji_e323 = 0x7f020183;

		public static final int emoji_e324 = 0x7f020184;

		public static final int emoji_e325 = 0x7f020185;

		public static final int emoji_e326 = 0x7f020186;

		public static final int emoji_e327 = 0x7f020187;

		public static final int emoji_e328 = 0x7f020188;

		public static final int emoji_e329 = 0x7f020189;

		public static final int emoji_e32a = 0x7f02018a;

		public static final int emoji_e32b = 0x7f02018b;

		public static final int emoji_e32c = 0x7f02018c;

		public static final int emoji_e32d = 0x7f02018d;

		public static final int emoji_e32e = 0x7f02018e;

		public static final int emoji_e32f = 0x7f02018f;

		public static final int emoji_e330 = 0x7f020190;

		public static final int emoji_e331 = 0x7f020191;

		public static final int emoji_e332 = 0x7f020192;

		public static final int emoji_e333 = 0x7f020193;

		public static final int emoji_e334 = 0x7f020194;

		public static final int emoji_e335 = 0x7f020195;

		public static final int emoji_e336 = 0x7f020196;

		public static final int emoji_e337 = 0x7f020197;

		public static final int emoji_e338 = 0x7f020198;

		public static final int emoji_e339 = 0x7f020199;

		public static final int emoji_e33a = 0x7f02019a;

		public static final int emoji_e33b = 0x7f02019b;

		public static final int emoji_e33c = 0x7f02019c;

		public static final int emoji_e33d = 0x7f02019d;

		public static final int emoji_e33e = 0x7f02019e;

		public static final int emoji_e33f = 0x7f02019f;

		public static final int emoji_e340 = 0x7f0201a0;

		public static final int emoji_e341 = 0x7f0201a1;

		public static final int emoji_e342 = 0x7f0201a2;

		public static final int emoji_e343 = 0x7f0201a3;

		public static final int emoji_e344 = 0x7f0201a4;

		public static final int emoji_e345 = 0x7f0201a5;

		public static final int emoji_e346 = 0x7f0201a6;

		public static final int emoji_e347 = 0x7f0201a7;

		public static final int emoji_e348 = 0x7f0201a8;

		public static final int emoji_e349 = 0x7f0201a9;

		public static final int emoji_e34a = 0x7f0201aa;

		public static final int emoji_e34b = 0x7f0201ab;

		public static final int emoji_e34c = 0x7f0201ac;

		public static final int emoji_e34d = 0x7f0201ad;

		public static final int emoji_e401 = 0x7f0201ae;

		public static final int emoji_e402 = 0x7f0201af;

		public static final int emoji_e403 = 0x7f0201b0;

		public static final int emoji_e404 = 0x7f0201b1;

		public static final int emoji_e405 = 0x7f0201b2;

		public static final int emoji_e406 = 0x7f0201b3;

		public static final int emoji_e407 = 0x7f0201b4;

		public static final int emoji_e408 = 0x7f0201b5;

		public static final int emoji_e409 = 0x7f0201b6;

		public static final int emoji_e40a = 0x7f0201b7;

		public static final int emoji_e40b = 0x7f0201b8;

		public static final int emoji_e40c = 0x7f0201b9;

		public static final int emoji_e40d = 0x7f0201ba;

		public static final int emoji_e40e = 0x7f0201bb;

		public static final int emoji_e40f = 0x7f0201bc;

		public static final int emoji_e410 = 0x7f0201bd;

		public static final int emoji_e411 = 0x7f0201be;

		public static final int emoji_e412 = 0x7f0201bf;

		public static final int emoji_e413 = 0x7f0201c0;

		public static final int emoji_e414 = 0x7f0201c1;

		public static final int emoji_e415 = 0x7f0201c2;

		public static final int emoji_e416 = 0x7f0201c3;

		public static final int emoji_e417 = 0x7f0201c4;

		public static final int emoji_e418 = 0x7f0201c5;

		public static final int emoji_e419 = 0x7f0201c6;

		public static final int emoji_e41a = 0x7f0201c7;

		public static final int emoji_e41b = 0x7f0201c8;

		public static final int emoji_e41c = 0x7f0201c9;

		public static final int emoji_e41d = 0x7f0201ca;

		public static final int emoji_e41e = 0x7f0201cb;

		public static final int emoji_e41f = 0x7f0201cc;

		public static final int emoji_e420 = 0x7f0201cd;

		public static final int emoji_e421 = 0x7f0201ce;

		public static final int emoji_e422 = 0x7f0201cf;

		public static final int emoji_e423 = 0x7f0201d0;

		public static final int emoji_e424 = 0x7f0201d1;

		public static final int emoji_e425 = 0x7f0201d2;

		public static final int emoji_e426 = 0x7f0201d3;

		public static final int emoji_e427 = 0x7f0201d4;

		public static final int emoji_e428 = 0x7f0201d5;

		public static final int emoji_e429 = 0x7f0201d6;

		public static final int emoji_e42a = 0x7f0201d7;

		public static final int emoji_e42b = 0x7f0201d8;

		public static final int emoji_e42c = 0x7f0201d9;

		public static final int emoji_e42d = 0x7f0201da;

		public static final int emoji_e42e = 0x7f0201db;

		public static final int emoji_e42f = 0x7f0201dc;

		public static final int emoji_e430 = 0x7f0201dd;

		public static final int emoji_e431 = 0x7f0201de;

		public static final int emoji_e432 = 0x7f0201df;

		public static final int emoji_e433 = 0x7f0201e0;

		public static final int emoji_e434 = 0x7f0201e1;

		public static final int emoji_e435 = 0x7f0201e2;

		public static final int emoji_e436 = 0x7f0201e3;

		public static final int emoji_e437 = 0x7f0201e4;

		public static final int emoji_e438 = 0x7f0201e5;

		public static final int emoji_e439 = 0x7f0201e6;

		public static final int emoji_e43a = 0x7f0201e7;

		public static final int emoji_e43b = 0x7f0201e8;

		public static final int emoji_e43c = 0x7f0201e9;

		public static final int emoji_e43d = 0x7f0201ea;

		public static final int emoji_e43e = 0x7f0201eb;

		public static final int emoji_e43f = 0x7f0201ec;

		public static final int emoji_e440 = 0x7f0201ed;

		public static final int emoji_e441 = 0x7f0201ee;

		public static final int emoji_e442 = 0x7f0201ef;

		public static final int emoji_e443 = 0x7f0201f0;

		public static final int emoji_e444 = 0x7f0201f1;

		public static final int emoji_e445 = 0x7f0201f2;

		public static final int emoji_e446 = 0x7f0201f3;

		public static final int emoji_e447 = 0x7f0201f4;

		public static final int emoji_e448 = 0x7f0201f5;

		public static final int emoji_e449 = 0x7f0201f6;

		public static final int emoji_e44a = 0x7f0201f7;

		public static final int emoji_e44b = 0x7f0201f8;

		public static final int emoji_e44c = 0x7f0201f9;

		public static final int emoji_e501 = 0x7f0201fa;

		public static final int emoji_e502 = 0x7f0201fb;

		public static final int emoji_e503 = 0x7f0201fc;

		public static final int emoji_e504 = 0x7f0201fd;

		public static final int emoji_e505 = 0x7f0201fe;

		public static final int emoji_e506 = 0x7f0201ff;

		public static final int emoji_e507 = 0x7f020200;

		public static final int emoji_e508 = 0x7f020201;

		public static final int emoji_e509 = 0x7f020202;

		public static final int emoji_e50a = 0x7f020203;

		public static final int emoji_e50b = 0x7f020204;

		public static final int emoji_e50c = 0x7f020205;

		public static final int emoji_e50d = 0x7f020206;

		public static final int emoji_e50e = 0x7f020207;

		public static final int emoji_e50f = 0x7f020208;

		public static final int emoji_e510 = 0x7f020209;

		public static final int emoji_e511 = 0x7f02020a;

		public static final int emoji_e512 = 0x7f02020b;

		public static final int emoji_e513 = 0x7f02020c;

		public static final int emoji_e514 = 0x7f02020d;

		public static final int emoji_e515 = 0x7f02020e;

		public static final int emoji_e516 = 0x7f02020f;

		public static final int emoji_e517 = 0x7f020210;

		public static final int emoji_e518 = 0x7f020211;

		public static final int emoji_e519 = 0x7f020212;

		public static final int emoji_e51a = 0x7f020213;

		public static final int emoji_e51b = 0x7f020214;

		public static final int emoji_e51c = 0x7f020215;

		public static final int emoji_e51d = 0x7f020216;

		public static final int emoji_e51e = 0x7f020217;

		public static final int emoji_e51f = 0x7f020218;

		public static final int emoji_e520 = 0x7f020219;

		public static final int emoji_e521 = 0x7f02021a;

		public static final int emoji_e522 = 0x7f02021b;

		public static final int emoji_e523 = 0x7f02021c;

		public static final int emoji_e524 = 0x7f02021d;

		public static final int emoji_e525 = 0x7f02021e;

		public static final int emoji_e526 = 0x7f02021f;

		public static final int emoji_e527 = 0x7f020220;

		public static final int emoji_e528 = 0x7f020221;

		public static final int emoji_e529 = 0x7f020222;

		public static final int emoji_e52a = 0x7f020223;

		public static final int emoji_e52b = 0x7f020224;

		public static final int emoji_e52c = 0x7f020225;

		public static final int emoji_e52d = 0x7f020226;

		public static final int emoji_e52e = 0x7f020227;

		public static final int emoji_e52f = 0x7f020228;

		public static final int emoji_e530 = 0x7f020229;

		public static final int emoji_e531 = 0x7f02022a;

		public static final int emoji_e532 = 0x7f02022b;

		public static final int emoji_e533 = 0x7f02022c;

		public static final int emoji_e534 = 0x7f02022d;

		public static final int emoji_e535 = 0x7f02022e;

		public static final int emoji_e536 = 0x7f02022f;

		public static final int emoji_e537 = 0x7f020230;

		public static final int epic_logo_white = 0x7f020231;

		public static final int expand_collapse = 0x7f020232;

		public static final int fullscreen = 0x7f020233;

		public static final int cyveno_icon = 0x7f020234;

		public static final int gradient_bg_mms_widget_holo = 0x7f020235;

		public static final int gradient_bg_widget_holo = 0x7f020236;

		public static final int hairline = 0x7f020237;

		public static final int hairline_left = 0x7f020238;

		public static final int hairline_right = 0x7f020239;

		public static final int header_bg_mms_widget_holo = 0x7f02023a;

		public static final int ic_attach_audio_holo_light = 0x7f02023b;

		public static final int ic_attach_capture_audio_holo_light = 0x7f02023c;

		public static final int ic_attach_capture_picture_holo_light = 0x7f02023d;

		public static final int ic_attach_capture_video_holo_light = 0x7f02023e;

		public static final int ic_attach_picture_holo_light = 0x7f02023f;

		public static final int ic_attach_slideshow_holo_light = 0x7f020240;

		public static final int ic_attach_video_holo_light = 0x7f020241;

		public static final int ic_attachment_universal_small = 0x7f020242;

		public static final int ic_block_message_holo_dark = 0x7f020243;

		public static final int ic_contact_picture = 0x7f020244;

		public static final int ic_contact_picture_sent = 0x7f020245;

		public static final int ic_dialog_attach = 0x7f020246;

		public static final int ic_dialog_info = 0x7f020247;

		public static final int ic_dialog_menu_generic = 0x7f020248;

		public static final int ic_gallery_video_overlay = 0x7f020249;

		public static final int ic_launcher = 0x7f02024a;

		public static final int ic_launcher_smsmms = 0x7f02024b;

		public static final int ic_list_alert_sms_failed = 0x7f02024c;

		public static final int ic_lock_message_sms = 0x7f02024d;

		public static final int ic_maps_back = 0x7f02024e;

		public static final int ic_maps_next = 0x7f02024f;

		public static final int ic_mark_read_holo_dark = 0x7f020250;

		public static final int ic_menu_add_slide = 0x7f020251;

		public static final int ic_menu_add_sound = 0x7f020252;

		public static final int ic_menu_attachment = 0x7f020253;

		public static final int ic_menu_call = 0x7f020254;

		public static final int ic_menu_delete_played = 0x7f020255;

		public static final int ic_menu_done_holo_light = 0x7f020256;

		public static final int ic_menu_duration = 0x7f020257;

		public static final int ic_menu_edit = 0x7f020258;

		public static final int ic_menu_emoticons = 0x7f020259;

		public static final int ic_menu_move_down = 0x7f02025a;

		public static final int ic_menu_move_up = 0x7f02025b;

		public static final int ic_menu_movie = 0x7f02025c;

		public static final int ic_menu_msg_compose_holo_dark = 0x7f02025d;

		public static final int ic_menu_picture = 0x7f02025e;

		public static final int ic_menu_play_clip = 0x7f02025f;

		public static final int ic_menu_remove_picture = 0x7f020260;

		public static final int ic_menu_remove_sound = 0x7f020261;

		public static final int ic_menu_remove_text = 0x7f020262;

		public static final int ic_menu_remove_video = 0x7f020263;

		public static final int ic_menu_save_holo_dark = 0x7f020264;

		public static final int ic_menu_search_holo_dark = 0x7f020265;

		public static final int ic_menu_trash_holo_dark = 0x7f020266;

		public static final int ic_missing_thumbnail_picture = 0x7f020267;

		public static final int ic_missing_thumbnail_video = 0x7f020268;

		public static final int ic_mms_drm_protected = 0x7f020269;

		public static final int ic_mms_duration = 0x7f02026a;

		public static final int ic_mms_layout = 0x7f02026b;

		public static final int ic_mms_music = 0x7f02026c;

		public static final int ic_mms_text_bottom = 0x7f02026d;

		public static final int ic_mms_text_top = 0x7f02026e;

		public static final int ic_recipients_add = 0x7f02026f;

		public static final int ic_reply = 0x7f020270;

		public static final int ic_send_disabled_holo_dark = 0x7f020271;

		public static final int ic_send_disabled_holo_light = 0x7f020272;

		public static final int ic_send_holo_dark = 0x7f020273;

		public static final int ic_send_holo_light = 0x7f020274;

		public static final int ic_sms_mms_delivered = 0x7f020275;

		public static final int ic_sms_mms_details = 0x7f020276;

		public static final int ic_sms_mms_not_delivered = 0x7f020277;

		public static final int ic_sms_mms_pending = 0x7f020278;

		public static final int ic_templates_holo_dark = 0x7f020279;

		public static final int ic_templates_holo_light = 0x7f02027a;

		public static final int ic_unblock_message_holo_dark = 0x7f02027b;

		public static final int icon = 0x7f02027c;

		public static final int icon_caution = 0x7f02027d;

		public static final int icon_checkbox = 0x7f02027e;

		public static final int icon_checkbox_active = 0x7f02027f;

		public static final int icon_download = 0x7f020280;

		public static final int icon_gameday = 0x7f020281;

		public static final int icon_gamedaysms = 0x7f020282;

		public static final int icon_gotxtme = 0x7f020283;

		public static final int img_antispam = 0x7f020284;

		public static final int img_backup = 0x7f020285;

		public static final int img_bg_logo = 0x7f020286;

		public static final int img_bug = 0x7f020287;

		public static final int img_full_featured = 0x7f020288;

		public static final int img_icon_lg = 0x7f020289;

		public static final int img_other = 0x7f02028a;

		public static final int img_play_badge = 0x7f02028b;

		public static final int img_plugin = 0x7f02028c;

		public static final int img_responder = 0x7f02028d;

		public static final int img_scan = 0x7f02028e;

		public static final int img_select = 0x7f02028f;

		public static final int img_set = 0x7f020290;

		public static final int img_verify = 0x7f020291;

		public static final int img_view = 0x7f020292;

		public static final int inline_video_progress_bar = 0x7f020293;

		public static final int lightbox_down = 0x7f020294;

		public static final int lightbox_replay = 0x7f020295;

		public static final int line_divider_arrow = 0x7f020296;

		public static final int list_activated_holo = 0x7f020297;

		public static final int list_div_top_btm_mms_widget_holo = 0x7f020298;

		public static final int list_focused_holo = 0x7f020299;

		public static final int list_item_font_primary = 0x7f02029a;

		public static final int list_item_font_secondary = 0x7f02029b;

		public static final int list_pressed_holo = 0x7f02029c;

		public static final int list_pressed_holo_light = 0x7f02029d;

		public static final int list_read_holo = 0x7f02029e;

		public static final int list_selected_holo = 0x7f02029f;

		public static final int list_selected_holo_light = 0x7f0202a0;

		public static final int list_selector_background_selected = 0x7f0202a1;

		public static final int list_unread_holo = 0x7f0202a2;

		public static final int listitem_background = 0x7f0202a3;

		public static final int listitem_receive_background = 0x7f0202a4;

		public static final int listitem_send_background = 0x7f0202a5;

		public static final int mms_play_btn = 0x7f0202a6;

		public static final int movie = 0x7f0202a7;

		public static final int msg_bubble_left = 0x7f0202a8;

		public static final int msg_bubble_right = 0x7f0202a9;

		public static final int mute_unmute = 0x7f0202aa;

		public static final int no_sound = 0x7f0202ab;

		public static final int notification_icon = 0x7f0202ac;

		public static final int notification_icon2 = 0x7f0202ad;

		public static final int notification_icon3 = 0x7f0202ae;

		public static final int notification_icon4 = 0x7f0202af;

		public static final int notification_icon5 = 0x7f0202b0;

		public static final int old_icon = 0x7f0202b1;

		public static final int pause = 0x7f0202b2;

		public static final int play = 0x7f0202b3;

		public static final int play_pause = 0x7f0202b4;

		public static final int popup_bottom_bright = 0x7f0202b5;

		public static final int popup_bottom_dark = 0x7f0202b6;

		public static final int popup_bottom_medium = 0x7f0202b7;

		public static final int popup_center_bright = 0x7f0202b8;

		public static final int popup_center_dark = 0x7f0202b9;

		public static final int popup_center_medium = 0x7f0202ba;

		public static final int popup_divider_horizontal_dark = 0x7f0202bb;

		public static final int popup_full_bright = 0x7f0202bc;

		public static final int popup_full_dark = 0x7f0202bd;

		public static final int popup_inline_error = 0x7f0202be;

		public static final int popup_top_bright = 0x7f0202bf;

		public static final int popup_top_dark = 0x7f0202c0;

		public static final int powered_by_google_dark = 0x7f0202c1;

		public static final int powered_by_google_light = 0x7f0202c2;

		public static final int sample_compatible_app = 0x7f0202c3;

		public static final int sample_compatible_app2 = 0x7f0202c4;

		public static final int sample_market_app = 0x7f0202c5;

		public static final int sample_market_app2 = 0x7f0202c6;

		public static final int scanlist_marksafe_btn = 0x7f0202c7;

		public static final int scanlist_markunsafe_btn = 0x7f0202c8;

		public static final int scanlist_markwatch_btn = 0x7f0202c9;

		public static final int scanlist_uninstall_btn = 0x7f0202ca;

		public static final int sdmm_market_logo = 0x7f0202cb;

		public static final int send_button_selector = 0x7f0202cc;

		public static final int send_button_selector_dark = 0x7f0202cd;

		public static final int setup_bg = 0x7f0202ce;

		public static final int setup_icon = 0x7f0202cf;

		public static final int sound = 0x7f0202d0;

		public static final int stat_notify_mms = 0x7f0202d1;

		public static final int stat_notify_sms = 0x7f0202d2;

		public static final int stat_notify_sms_failed = 0x7f0202d3;

		public static final int stat_sys_no_sim = 0x7f0202d4;

		public static final int text_color_black = 0x7f0202e9;

		public static final int text_color_red = 0x7f0202ea;

		public static final int textfield_activated_holo_light = 0x7f0202d5;

		public static final int textfield_default_holo_light = 0x7f0202d6;

		public static final int textfield_disabled_focused_holo_light = 0x7f0202d7;

		public static final int textfield_disabled_holo_light = 0x7f0202d8;

		public static final int textfield_focused_holo_light = 0x7f0202d9;

		public static final int textfield_multiline_activated_holo_light = 0x7f0202da;

		public static final int textfield_multiline_default_holo_light = 0x7f0202db;

		public static final int textfield_multiline_disabled_focused_holo_light = 0x7f0202dc;

	}

}
