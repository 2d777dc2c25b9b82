/*
 * Holds shared string labels for other classes to refer to by field name instead of retyping
 * literals. Section comments group them into event categories, button clicks, a banner label, user
 * screens and user actions. Every value is a lowercase, underscore-separated string.
 */
package com.valretor.superdupersmsmanager;

/**
 * The class has no instance state or methods, and each member is a static field read through the
 * class, so no object needs creating.
 */
public class SdmmGAConsts
{
	//-----------------------------------------------------------------------------------------------------------
	//Event Category names
	public static String DISPLAY_MESSAGE = "auto_display_msg";
	public static String USER_ACTION_CATEGORY = "user_actions";
	public static String REGISTRATION_REQUEST = "app_registration_request";
	public static String INVALID_REGISTRATION_REQUEST = "app_invalid_registration_request";
	public static String PREMIUM_APP_INFO = "premium_app_info";
	public static String UNREGISTERED_APP_INFO = "unregistered_app_info";
	public static String REGISTERED_APP_INFO = "registered_app_info";
	public static String COMPOSE_SMS_ACTIVITY = "compose_sms_activity";
	public static String SDMM_HOME_ACTIVITY = "sdmm_home_activity";
	public static String INSTALLATION_INFO = "installation_info";
	public static String DISPLAY_WARNING_MSG = "auto_display_warning_msg";
	public static String USER_MESSAGING = "user_messaging";
	public static String PACKAGE_NAME = "package_name";
	public static String DEFAULT_SMS_SELECTOR = "default_sms_selector";
	public static String APP_VERIFY = "app_verify";
	/**
	 * The value here is "send_sendto_action", which differs from the field name, so code matching
	 * on the raw string must use the value.
	 */
	public static String SEND_ACTION = "send_sendto_action";
	
	//-----------------------------------------------------------------------------------------------------------
	//Button Click names
	public static String RESET_DEF_SMS_CLICK = "reset_def_sms_click";
	/**
	 * This value drops the "click" suffix that the other two entries in this group carry.
	 */
	public static String LAUNCH_SMS_CLICK = "launch_def_sms";
	public static String BUTTON_CLICK = "other_button_click";
	
	//-----------------------------------------------------------------------------------------------------------
	public static String DISPLAY_DEFAULT_SMS_BANNER = "auto_display_default_sms_warn";
	
	//-----------------------------------------------------------------------------------------------------------
	//User Screen
	public static String USER_VIEW_AUTH_SCREEN = "act_view_authenticate";
	public static String USER_VIEW_CONTACT_LIST = "act_view_contact_list";
	public static String USER_VIEW_MESSAGE_LIST = "act_view_message_list";
	public static String USER_VIEW_SOCIAL_LIST = "act_view_social_list";
	/**
	 * Unlike the four entries above, these two values lack the "act_view_" prefix.
	 */
	public static String USER_SEND_MSG = "send_message";
	public static String USER_RECV_MSG = "recv_message";
		
	//-----------------------------------------------------------------------------------------------------------
	//User Actions
	public static String REGISTERED_APP_NAME = "registered_app_name";
	public static String CHANGING_DEFAULT_SMS = "user_changing_def_sms";
	public static String CANCELLED_DEF_SMS_CHANGE = "user_cancelled_changing_def_sms";
	
	/**
	 * The CLICK_ fields leave "click" out of their values.
	 */
	public static String CLICK_VIEW_APPS = "view_apps";
	public static String CLICK_VIEW_SETTINGS = "view_settings";
	
	public static String CLICK_COMPATIBLE_APPS = "compatible_apps";
	public static String CLICK_APP_STORE = "app_store";
	//-----------------------------------------------------------------------------------------------------------
}
