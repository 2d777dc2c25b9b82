package com.talvato.android.quinoa.lib;

public final class R {

    public static final class attr {
        public static final int ambientEnabled = 2130772007;
        public static final int cameraBearing = 2130771992;
        public static final int cameraTargetLat = 2130771993;
        public static final int cameraTargetLng = 2130771994;
        public static final int cameraTilt = 2130771995;
        public static final int cameraZoom = 2130771996;
        public static final int circleCrop = 2130771990;
        public static final int imageAspectRatio = 2130771989;
        public static final int imageAspectRatioAdjust = 2130771988;
        public static final int liteMode = 2130771997;
        public static final int mapType = 2130771991;
        public static final int uiCompass = 2130771998;
        public static final int uiMapToolbar = 2130772006;
        public static final int uiRotateGestures = 2130771999;
        public static final int uiScrollGestures = 2130772000;
        public static final int uiTiltGestures = 2130772001;
        public static final int uiZoomControls = 2130772002;
        public static final int uiZoomGestures = 2130772003;
        public static final int useViewLifecycle = 2130772004;
        public static final int zOrderOnTop = 2130772005;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131558406;
    }

    public static final class dimen {
    }

    public static final class drawable {
        public static final int button_border = 2130837532;
        public static final int common_full_open_on_phone = 2130837540;
        public static final int common_ic_googleplayservices = 2130837541;
        public static final int powered_by_google_dark = 2130838209;
        public static final int powered_by_google_light = 2130838210;
    }

    public static final class id {
        public static final int adjust_height = 2131689477;
        public static final int adjust_width = 2131689478;
        public static final int btn_answer_1 = 2131689921;
        public static final int btn_answer_2 = 2131689922;
        public static final int btn_answer_3 = 2131689923;
        public static final int btn_answer_4 = 2131689924;
        public static final int btn_answer_5 = 2131689925;
        public static final int btn_answer_6 = 2131689926;
        public static final int hybrid = 2131689480;
        public static final int imageView2 = 2131689917;
        public static final int none = 2131689479;
        public static final int normal = 2131689481;
        public static final int notification_layout = 2131689916;
        public static final int satellite = 2131689482;
        public static final int terrain = 2131689483;
        public static final int tv_bottom_shim = 2131689928;
        public static final int tv_center_shim = 2131689920;
        public static final int tv_info_text = 2131689927;
        public static final int tv_notification_question = 2131689919;
        public static final int tv_notification_title = 2131689918;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296331;
    }

    public static final class layout {
        public static final int sense_notification_layout = 2130968656;
    }

    public static final class string {
        public static final int app_name = 2131165332;
        public static final int auth_google_play_services_client_facebook_display_name = 2131165364;
        public static final int auth_google_play_services_client_google_display_name = 2131165365;
        public static final int common_google_play_services_api_unavailable_text = 2131165187;
        public static final int common_google_play_services_enable_button = 2131165188;
        public static final int common_google_play_services_enable_text = 2131165189;
        public static final int common_google_play_services_enable_title = 2131165190;
        public static final int common_google_play_services_install_button = 2131165192;
        public static final int common_google_play_services_install_text_phone = 2131165193;
        public static final int common_google_play_services_install_text_tablet = 2131165194;
        public static final int common_google_play_services_install_title = 2131165195;
        public static final int common_google_play_services_invalid_account_text = 2131165196;
        public static final int common_google_play_services_invalid_account_title = 2131165197;
        public static final int common_google_play_services_network_error_text = 2131165199;
        public static final int common_google_play_services_network_error_title = 2131165200;
        public static final int common_google_play_services_notification_ticker = 2131165202;
        public static final int common_google_play_services_sign_in_failed_text = 2131165203;
        public static final int common_google_play_services_sign_in_failed_title = 2131165204;
        public static final int common_google_play_services_unknown_issue = 2131165205;
        public static final int common_google_play_services_unsupported_text = 2131165206;
        public static final int common_google_play_services_unsupported_title = 2131165207;
        public static final int common_google_play_services_update_button = 2131165208;
        public static final int common_google_play_services_update_text = 2131165209;
        public static final int common_google_play_services_update_title = 2131165210;
        public static final int common_google_play_services_updating_text = 2131165211;
        public static final int common_google_play_services_updating_title = 2131165212;
        public static final int common_open_on_phone = 2131165213;
        public static final int common_signin_button_text = 2131165527;
        public static final int common_signin_button_text_long = 2131165528;
    }

    public static final class styleable {
        public static final int[] LoadingImageView = {2130771988, 2130771989, 2130771990};
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int[] MapAttrs = {2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007};
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_liteMode = 6;
        public static final int MapAttrs_uiCompass = 7;
        public static final int MapAttrs_uiRotateGestures = 8;
        public static final int MapAttrs_uiScrollGestures = 9;
        public static final int MapAttrs_uiTiltGestures = 10;
        public static final int MapAttrs_uiZoomControls = 11;
        public static final int MapAttrs_uiZoomGestures = 12;
        public static final int MapAttrs_useViewLifecycle = 13;
        public static final int MapAttrs_zOrderOnTop = 14;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_ambientEnabled = 16;
    }
}
