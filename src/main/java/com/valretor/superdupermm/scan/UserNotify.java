package com.valretor.superdupermm.scan;

/**
 * Columns of the user notification settings table (SubscriptionNotification), in the order
 * SDDB reads them into a SpaUserNotification.
 */
public class UserNotify {

	public static final String[] USER_NOTIFY_COLUMNS = new String[] {
		"usr_notify_ID",
		"usr_notify_type",
		"usr_notify_time_of_day",
		"usr_notify_day_of_week",
		"usr_notify_day_of_month",
		"usr_notify_immediate_FLG",
		"usr_notify_delayed_FLG",
		"usr_notify_delay_period",
		"usr_notify_email_FLG",
		"usr_notify_conf_email_FLG",
		"usr_notify_phone_ID",
		"usr_notify_statusbar_FLG",
		"usr_notify_sb_default_icon_FLG",
		"usr_notify_sb_default_notification_FLG",
		"usr_notify_sb_ticker_text_msg_FLG",
		"usr_notify_sb_default_ticker_FLG",
		"usr_notify_sb_default_title_FLG",
		"usr_notify_sb_default_text_FLG",
		"usr_notify_sb_ticker",
		"usr_notify_sb_title",
		"usr_notify_sb_text",
		"usr_notify_light_FLG",
		"usr_notify_vibrate_FLG",
		"usr_notify_vibrate_default_FLG",
		"usr_notify_sound_default_FLG",
		"usr_notify_sound_FLG",
		"usr_notify_sb_icon",
		"usr_notify_light_on",
		"usr_notify_light_off",
		"usr_notify_light_color",
		"usr_notify_sound_file",
		"usr_notify_email",
		"usr_notify_conf_email"
	};
}
