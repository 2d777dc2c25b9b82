package com.garsaza.superdupermms;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.garsaza.superdupermms.mms.R;
import com.garsaza.superdupermms.mms.ui.MessageListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily created singleton that holds two ThemeResources: themeRes for the selected theme package
 * and defaultRes for the app's own package. Every ThemeResources method checks the outer
 * useDefault flag, not which instance it is, so a held reference follows the current flag.
 */
public class ThemeUtils {

	private static ThemeUtils mInstance = null;
	private Context mContext;
	private Resources defRes;
	private boolean useDefault = true;
	private ThemeResources themeRes;
	private ThemeResources defaultRes;
	private StateListDrawable sendBtnStateList = null;
	private List<ThemeListener> listeners;
	private Drawable dividerDrawable;

	private ThemeUtils(Context context, String themePackageName) {
		mContext = context;
		defRes = mContext.getResources();
		themeRes = new ThemeResources(themePackageName);
		defaultRes = new ThemeResources(SDSmsManagerApp.getContext().getPackageName());
		listeners = new ArrayList<>();
	}

	/**
	 * The first call builds both ThemeResources from the app's own package with useDefault true,
	 * so the default theme is active until switchThemes succeeds.
	 */
	public static ThemeUtils getInstance() {
		if (mInstance == null) {
			mInstance = new ThemeUtils(SDSmsManagerApp.getContext(), SDSmsManagerApp
					.getContext().getPackageName());
		}

		return mInstance;
	}

	public boolean showAds() {
		return mContext.getResources().getBoolean(R.bool.showAds);
	}

	public boolean hideActionsOnActionBar() {
		return mContext.getResources().getBoolean(R.bool.hideActionsOnActionBar);
	}

	public void addListener(ThemeListener listener) {
		listeners.add(listener);
	}

	public void removeListener(ThemeListener listener) {
		listeners.remove(listener);
	}

	/**
	 * The default theme's name selects the app's own package. A package that cannot be found
	 * leaves themeRes and useDefault unchanged, no listener is notified, and false is returned.
	 */
	public boolean switchThemes(String themePackageName) {
		ThemeResources theme = new ThemeResources(themePackageName.equals("default_theme_selected") ?
				SDSmsManagerApp.getContext().getPackageName() : themePackageName);
		if (theme.isReady()) {
			themeRes = theme;
			if (themePackageName.equals(SDSmsManagerApp.getContext().getPackageName()) ||
					themePackageName.equals("default_theme_selected")) {
				useDefault = true;
			} else {
				useDefault = false;
			}

			// Listeners run in the order they were added. A listener must not add or remove
			// listeners inside updateTheme, because the ArrayList iterator would throw
			// ConcurrentModificationException.
			for (ThemeListener listener : listeners) {
				listener.updateTheme();
			}
		}

		return theme.isReady();
	}

	public boolean useDefaultTheme(boolean value) {
		if (useDefault != value) {
			// Leaving the default theme requires a loaded theme
			if (value || themeRes.isReady())
				useDefault = value;
			else if (!value)
				return useDefault;

			// Listeners fire only if the stored theme package resolved, even when switching back
			// to the default.
			if (themeRes.isReady()) {
				for (ThemeListener listener : listeners) {
					listener.updateTheme();
				}
			}
		}

		return useDefault;
	}

	public ThemeResources getTheme() {
		return useDefault ? defaultRes : themeRes;
	}

	/**
	 * Wraps the Resources of another installed package and looks up every item by name with
	 * getIdentifier. A theme package must therefore use the same resource names. If the package is
	 * not found, found is false and res stays null.
	 */
	public class ThemeResources {

		private Resources res;
		private boolean found = false;
		private String mPackageName;

		public ThemeResources(String themePackageName) {
			try {
				mPackageName = themePackageName;
				res = mContext.getPackageManager().getResourcesForApplication(
						themePackageName);
				found = true;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				found = false;
			}

		}

		public void updateSendButton(ImageButton sendBtn) {
			if (useDefault) {
				sendBtn.setImageDrawable(defRes
						.getDrawable(R.drawable.send_button_selector));
			} else {
				StateListDrawable states = new StateListDrawable();
				// StateListDrawable returns the first entry that matches. The disabled entry must
				// come before the empty catch-all, or it is never used. There is no fallback here:
				// a missing name gives identifier 0, and getDrawable throws
				// Resources.NotFoundException.
				states.addState(
						new int[] { -android.R.attr.state_enabled},
						res.getDrawable(res.getIdentifier(
								"ic_send_disabled_holo_light", "drawable",
								mPackageName)));
				states.addState(new int[] {},
						res.getDrawable(res.getIdentifier("ic_send_holo_light",
								"drawable", mPackageName)));

				sendBtn.setImageDrawable(states);
			}
		}

		public void updateSendMmsButton(TextView sendBtn) {
			if (useDefault) {
				// Clears the callbacks of the old compound drawables before replacing them, so
				// they stop invalidating this view. The new drawable goes in the bottom slot.
				for (Drawable drawable : sendBtn.getCompoundDrawables()) {
					if (drawable != null) {
						drawable.setCallback(null);
					}
				}
				sendBtn.setCompoundDrawablesWithIntrinsicBounds(null, null,
						null, defRes.getDrawable(R.drawable.send_button_selector));
			} else {
				StateListDrawable states = new StateListDrawable();
				states.addState(
						new int[] { -android.R.attr.state_enabled},
						res.getDrawable(res.getIdentifier(
								"ic_send_disabled_holo_light", "drawable",
								mPackageName)));
				states.addState(new int[] {},
						res.getDrawable(res.getIdentifier("ic_send_holo_light",
								"drawable", mPackageName)));

				for (Drawable drawable : sendBtn.getCompoundDrawables()) {
					if (drawable != null) {
						drawable.setCallback(null);
					}
				}
				sendBtn.setCompoundDrawablesWithIntrinsicBounds(null, null,
						null, states);
			}
		}

		public void updateSendDateTxt(TextView dateText) {
			if (useDefault) {
				dateText.setTextColor(defRes.getColor(R.color.text_hairline));
				dateText.setBackground(defRes
						.getDrawable(R.drawable.listitem_background));
			} else {
				// If either lookup fails, both the color and the background fall back to the
				// defaults, even if the color lookup succeeded.
				try {
					dateText.setTextColor(res.getColor(res.getIdentifier(
							"text_hairline", "color", mPackageName)));
					dateText.setBackground(res.getDrawable(res
							.getIdentifier("listitem_send_background",
									"drawable", mPackageName)));
				} catch (Exception e) {
					dateText.setTextColor(defRes.getColor(R.color.text_hairline));
					dateText.setBackground(defRes
							.getDrawable(R.drawable.listitem_background));
				}
			}
		}

		public void updateRecvDateTxt(TextView dateText) {
			if (useDefault) {
				dateText.setTextColor(defRes.getColor(R.color.text_hairline));
				dateText.setBackground(defRes
						.getDrawable(R.drawable.listitem_background));
			} else {
				try {
					dateText.setTextColor(res.getColor(res.getIdentifier(
							"text_hairline", "color", mPackageName)));
					dateText.setBackground(res.getDrawable(res
							.getIdentifier("listitem_receive_background",
									"drawable", mPackageName)));
				} catch (Exception e) {
					dateText.setTextColor(defRes.getColor(R.color.text_hairline));
					dateText.setBackground(defRes
							.getDrawable(R.drawable.listitem_background));
				}
			}
		}

		public int getMsgCountColor() {
			return useDefault ? defRes.getColor(R.color.message_count_color) :
					res.getColor(res.getIdentifier("message_count_color", "color",
							mPackageName));
		}

		public void updateEditText(EditText editText) {
			if (useDefault) {
				editText.setBackground(defRes
						.getDrawable(R.drawable.edit_text_holo_light));

				editText.setTextColor(defRes.getColor(R.color.compose_edit_text_color));
			} else {

				try {
					// Entries are matched top to bottom and the first match wins. The empty state
					// set is the catch-all and must stay last.
					StateListDrawable states = new StateListDrawable();
					states.addState(
							new int[] {
									-android.R.attr.state_window_focused,
									android.R.attr.state_enabled },
							res.getDrawable(res.getIdentifier(
									"textfield_multiline_default_holo_light",
									"drawable", mPackageName)));
					states.addState(
							new int[] {
									-android.R.attr.state_window_focused,
									-android.R.attr.state_enabled },
							res.getDrawable(res.getIdentifier(
									"textfield_multiline_default_holo_light",
									"drawable", mPackageName)));
					states.addState(
							new int[] {
									android.R.attr.state_focused},
							res.getDrawable(res.getIdentifier(
									"textfield_multiline_focused_holo_light",
									"drawable", mPackageName)));
					states.addState(
							new int[] {
									android.R.attr.state_activated},
							res.getDrawable(res.getIdentifier(
									"textfield_multiline_activated_holo_light",
									"drawable", mPackageName)));
					states.addState(
							new int[] { android.R.attr.state_enabled },
							res.getDrawable(res.getIdentifier(
									"textfield_multiline_default_holo_light",
									"drawable", mPackageName)));
					states.addState(
							new int[] { android.R.attr.state_focused },
							res.getDrawable(res
									.getIdentifier(
											"textfield_multiline_disabled_focused_holo_light",
											"drawable", mPackageName)));
					states.addState(
							new int[] {},
							res.getDrawable(res.getIdentifier(
									"textfield_multiline_disabled_holo_light",
									"drawable", mPackageName)));

					editText.setBackground(states);
				} catch (Exception e) {
					editText.setBackground(defRes
							.getDrawable(R.drawable.edit_text_holo_light));
				}

				// The text color is in its own try block, so a missing color does not undo a
				// themed background, and a missing background does not undo a themed color.
				try {
					editText.setTextColor(res.getColor(res.getIdentifier(
							"compose_edit_text_color", "color", mPackageName)));
				} catch (Exception e) {
					editText.setTextColor(defRes.getColor(R.color.compose_edit_text_color));
				}
			}
		}

		/**
		 * Like the other plain ternary getters in this class, this one has no fallback. If the
		 * theme lacks the resource, Resources.NotFoundException propagates to the caller.
		 */
		public Drawable getIconImg() {
			return useDefault ? defRes.getDrawable(R.mipmap.ic_launcher_smsmms) :
					res.getDrawable(res.getIdentifier("ic_launcher_smsmms", "mipmap",
							mPackageName));
		}

		public Drawable getActionBarIconImg() {
			Drawable img;
			// The switch is read from the app's own resources, so a theme cannot turn it on or
			// off.
			if (mContext.getResources().getBoolean(R.bool.alternateActionBarIcon)) {
				if (useDefault) {
					img = defRes.getDrawable(R.drawable.actionbar_icon);
				} else {
					try {
						img = res.getDrawable(res.getIdentifier("actionbar_icon", "drawable",
								mPackageName));
					} catch (Exception e) {
						img = defRes.getDrawable(R.drawable.actionbar_icon);
					}
				}
			} else {
				img = useDefault ? defRes.getDrawable(R.mipmap.ic_launcher_smsmms) :
						res.getDrawable(res.getIdentifier("ic_launcher_smsmms", "mipmap",
								mPackageName));
			}

			return img;
		}


		public String getActionBarTitleTxt() {
			String title;
			if (mContext.getResources().getBoolean(R.bool.alternateActionBarTitle)) {
				if (useDefault) {
					title = defRes.getString(R.string.alternateActionBarTitleTxt);
				} else {
					try {
						title = res.getString(res.getIdentifier("alternateActionBarTitleTxt",
								"string", mPackageName));
					} catch (Exception e) {
						title = defRes.getString(R.string.alternateActionBarTitleTxt);
					}
				}
			} else {
				// When the alternate title is off, the app label is used under every theme.
				title = defRes.getString(R.string.app_label);
			}

			return title;
		}

		public Drawable getComposeMessageBackgroundImg() {
			return useDefault ? defRes.getDrawable(R.drawable.compose_bg) :
					res.getDrawable(res.getIdentifier("compose_bg", "drawable",
							mPackageName));
		}

		public int getConversationListActionBarColor() {
			int color;
			if (useDefault) {
				color = defRes.getColor(R.color.contact_action_bar_color);
			} else {
				try {
					color = res.getColor(res.getIdentifier("contact_action_bar_color", "color",
							mPackageName));
				} catch (Exception e) {
					color = defRes.getColor(R.color.contact_action_bar_color);
				}
			}

			return color;
		}

		/**
		 * Stored on the outer ThemeUtils, so both ThemeResources instances share it. It is the
		 * fallback returned below and stays null until set.
		 */
		public void setConversationListDividerDrawable(Drawable drawable) {
			dividerDrawable = drawable;
		}

		public Drawable getConversationListDividerDrawable() {
			Drawable drawable;
			// Runs for an active theme, or for the default theme when use_divider_color is true.
			// Either way it reads from this instance's res.
			if (!useDefault || defRes.getBoolean(R.bool.use_divider_color)) {
				try {
					if (res.getBoolean(res.getIdentifier("use_divider_color", "bool", mPackageName))) {
						int[] color = new int[3];
						try {
							// A missing color becomes 0, which is fully transparent.
							color[0] = res.getColor(res.getIdentifier("divider_right_color", "color", mPackageName));
						} catch (Exception e) {
							color[0] = 0;
						}
						try {
							color[1] = res.getColor(res.getIdentifier("divider_center_color", "color", mPackageName));
						} catch (Exception e) {
							color[1] = 0;
						}
						try {
							color[2] = res.getColor(res.getIdentifier("divider_left_color", "color", mPackageName));
						} catch (Exception e) {
							color[2] = 0;
						}

						// RIGHT_LEFT draws color[0] at the right edge and color[2] at the left.
						// For example, right opaque red, center missing (0) and left opaque blue
						// fade from red through transparent to blue.
						drawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, color);
					} else {
						drawable = dividerDrawable;
					}
				} catch (Exception e) {
					drawable = dividerDrawable;
				}
			} else {
				drawable = dividerDrawable;
			}

			return drawable;
		}

		public int getContactListBackgroundColor() {
			int color;
			if (useDefault) {
				color = defRes.getColor(R.color.instWhite);
			} else {
				try {
					color = res.getColor(res.getIdentifier("contact_list_color", "color",
							mPackageName));
				} catch (Exception e) {
					color = defRes.getColor(R.color.instWhite);
				}
			}

			return color;
		}

		public int getContactListItemBackgroundColor() {
			int color;
			if (useDefault) {
				color = defRes.getColor(R.color.instWhite);
			} else {
				try {
					color = res.getColor(res.getIdentifier("contact_list_item_color", "color",
							mPackageName));
				} catch (Exception e) {
					color = defRes.getColor(R.color.instWhite);
				}
			}

			return color;
		}

		public int getBottomLayoutColor() {
			int color;
			if (useDefault) {
				color = defRes.getColor(R.color.background);
			} else {
				try {
					color = res.getColor(res.getIdentifier("bottom_panel_background",
							"color", mPackageName));
				} catch (Exception e) {
					color = defRes.getColor(R.color.background);
				}
			}

			return color;
		}

		public int getSendMsgTextColor() {
			int color;
			if (useDefault) {
				color = defRes.getColor(R.color.message_sent);
			} else {
				try {
					color = res.getColor(res.getIdentifier("message_sent", "color",
							mPackageName));
				} catch (Exception e) {
					color = defRes.getColor(R.color.message_sent);
				}
			}

			return color;
		}

		public int getRecipientTextColor() {
			int color;
			if (useDefault) {
				color = defRes.getColor(R.color.compose_message_edit_text);
			} else {
				try {
					color = res.getColor(res.getIdentifier("compose_message_edit_text", "color",
							mPackageName));
				} catch (Exception e) {
					color = defRes.getColor(R.color.compose_message_edit_text);
				}
			}

			return color;
		}

		public int getRecvMsgTextColor() {
			int color;
			if (useDefault) {
				color = defRes.getColor(R.color.message_received);
			} else {
				try {
					color = res.getColor(res.getIdentifier("message_received", "color",
							mPackageName));
				} catch (Exception e) {
					color = defRes.getColor(R.color.message_received);
				}
			}

			return color;
		}

		public Drawable getComposeMessageLogoImg() {
			return useDefault ? defRes.getDrawable(R.drawable.img_bg_logo) :
					res.getDrawable(res.getIdentifier("img_bg_logo", "drawable",
							mPackageName));
		}

		public Drawable getContactImg() {
			return useDefault ? defRes.getDrawable(R.drawable.ic_contact_picture) :
					res.getDrawable(res.getIdentifier("ic_contact_picture", "drawable",
							mPackageName));
		}

		/**
		 * The returned ID belongs to the theme package and must be resolved with that package's
		 * Resources. It is 0 when the name is missing.
		 */
		public int getContactImgRes() {
			return useDefault ? R.drawable.ic_contact_picture :
					res.getIdentifier("ic_contact_picture", "drawable", mPackageName);
		}

		public Drawable getSentContactImg() {
			return useDefault ? defRes.getDrawable(R.drawable.ic_contact_picture) :
					res.getDrawable(res.getIdentifier("ic_contact_picture_sent",
							"drawable", mPackageName));
		}

		public int getSentContactImgRes() {
			return useDefault ? R.drawable.ic_contact_picture :
					res.getIdentifier("ic_contact_picture_sent", "drawable", mPackageName);
		}

		public Drawable getMenuCallImg() {
			return useDefault ? defRes.getDrawable(R.drawable.ic_menu_call) :
					res.getDrawable(res.getIdentifier("ic_menu_call", "drawable",
							mPackageName));
		}

		public Drawable getMenuComposeImg() {
			return useDefault ? defRes
					.getDrawable(R.drawable.ic_menu_msg_compose_holo_dark) :
					res.getDrawable(res.getIdentifier(
							"ic_menu_msg_compose_holo_dark", "drawable",
							mPackageName));
		}

		public Drawable getMenuAttachImg() {
			return useDefault ? defRes.getDrawable(R.drawable.ic_menu_attachment) :
					res.getDrawable(res.getIdentifier("ic_menu_attachment",
							"drawable", mPackageName));
		}

		public Drawable getRecipientAddImg() {
			return useDefault ? defRes.getDrawable(R.drawable.ic_recipients_add) :
					res.getDrawable(res.getIdentifier("ic_recipients_add",
							"drawable", mPackageName));
		}

		public Drawable getMenuSearchImg() {
			return useDefault ? defRes
					.getDrawable(R.drawable.ic_menu_search_holo_dark) :
					res.getDrawable(res.getIdentifier(
							"ic_menu_search_holo_dark", "drawable",
							mPackageName));
		}

		public Drawable getBubbleLeftImg() {
			return useDefault ? defRes.getDrawable(R.drawable.msg_bubble_left) :
					res.getDrawable(res.getIdentifier("msg_bubble_left", "drawable",
							mPackageName));
		}

		public Drawable getBubbleRightImg() {
			return useDefault ? defRes.getDrawable(R.drawable.msg_bubble_right) :
					res.getDrawable(res.getIdentifier("msg_bubble_right",
							"drawable", mPackageName));
		}

		public Drawable getMsgSentBackgroundImg() {
			return useDefault ? defRes.getDrawable(R.drawable.hairline_right) :
					res.getDrawable(res.getIdentifier("hairline_right", "drawable",
							mPackageName));
		}

		public Drawable getMsgReceiveBackgroundImg() {
			return useDefault ? defRes.getDrawable(R.drawable.hairline_left) :
					res.getDrawable(res.getIdentifier("hairline_left", "drawable",
							mPackageName));
		}

		public boolean showAvatar() {
			boolean result;
			if (useDefault) {
				result = defRes.getBoolean(R.bool.showAvatar);
			} else {
				try {
					result = res.getBoolean(res.getIdentifier("showAvatar", "bool", mPackageName));
				} catch (Exception e) {
					result = defRes.getBoolean(R.bool.showAvatar);
				}
			}

			return result;
		}

		public boolean fillMsgWidth() {
			boolean result;
			if (useDefault) {
				result = defRes.getBoolean(R.bool.fillMsgWidth);
			} else {
				try {
					result = res.getBoolean(res.getIdentifier("fillMsgWidth", "bool", mPackageName));
				} catch (Exception e) {
					result = defRes.getBoolean(R.bool.fillMsgWidth);
				}
			}

			return result;
		}

		/**
		 * Always comes from the app's own dimensions. Themes cannot change it.
		 */
		public int getAvatarWidthHeight() {
			return defRes.getDimensionPixelSize(R.dimen.avatar_width_height);
		}

		public int getAvatarMsgItemWidthHeight() {
			int size;
			if (useDefault) {
				// avatarMsgItemSize is a percentage of the base avatar size, and the result is
				// truncated. For example, 75 of 48px gives 36px, and 33 of 50px gives 16.5, stored
				// as 16. A theme supplies only the percentage.
				size = (int) ((defRes.getInteger(R.integer.avatarMsgItemSize) / 100.0) *
						defRes.getDimensionPixelSize(R.dimen.avatar_width_height));
			} else {
				try {
					size = (int) ((res.getInteger(res.getIdentifier("avatarMsgItemSize", "integer",
							mPackageName)) / 100.0) * defRes.getDimensionPixelSize(R.dimen.avatar_width_height));
				} catch (Exception e) {
					size = (int) ((defRes.getInteger(R.integer.avatarMsgItemSize) / 100.0) *
							defRes.getDimensionPixelSize(R.dimen.avatar_width_height));
				}
			}

			return size;
		}

		public void setMessageItemPadding(MessageListItem item) {
			if (useDefault) {
				item.setPadding(defRes.getDimensionPixelSize(R.dimen.leftMsgPadding),
						defRes.getDimensionPixelSize(R.dimen.topMsgPadding),
						defRes.getDimensionPixelSize(R.dimen.rightMsgPadding),
						defRes.getDimensionPixelSize(R.dimen.bottomMsgPadding));
			} else {
				// All four paddings come from the theme or all four from the defaults. One missing
				// dimension resets all of them.
				try {
					item.setPadding(res.getDimensionPixelSize(res.getIdentifier("leftMsgPadding",
							"dimen", mPackageName)),
							res.getDimensionPixelSize(res.getIdentifier("topMsgPadding",
									"dimen", mPackageName)),
							res.getDimensionPixelSize(res.getIdentifier("rightMsgPadding",
									"dimen", mPackageName)),
							res.getDimensionPixelSize(res.getIdentifier("bottomMsgPadding",
									"dimen", mPackageName)));
				} catch (Exception e) {
					item.setPadding(defRes.getDimensionPixelSize(R.dimen.leftMsgPadding),
							defRes.getDimensionPixelSize(R.dimen.topMsgPadding),
							defRes.getDimensionPixelSize(R.dimen.rightMsgPadding),
							defRes.getDimensionPixelSize(R.dimen.bottomMsgPadding));
				}
			}
		}

		/**
		 * When false, res is null, and any getter that reaches res throws.
		 */
		public boolean isReady() {
			return found;
		}

		public String getPackageName() {
			return mPackageName;
		}
	}

	public interface ThemeListener {
		void updateTheme();
	}

	public static final String TAG = "ThemeUtils";
}
