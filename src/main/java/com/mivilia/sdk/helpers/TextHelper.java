/*
 * Finds links made of the end-user URL prefix and a guid in message text, and turns them into
 * styled or clickable spans. Every method rebuilds the same pattern from Mivilia's current
 * end-user URL. The icon span methods first pad links with spaces through spaceLink, so the image
 * can cover one character on each side.
 */
package com.mivilia.sdk.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.mivilia.sdk.R;
import com.mivilia.sdk.Mivilia;
import com.mivilia.sdk.MiviliaActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHelper {

	/**
	 * Returns the first link in the message (the prefix plus any run of letters, digits, hyphens
	 * and underscores), or null when there is none.
	 */
	public static String findMivilia(String message) {

		Pattern p = Pattern.compile(Mivilia.getInstance().getEndUserUrl() + "[a-zA-Z0-9-_]*");
		Matcher m = p.matcher(message);

		if (m.find()) {
			return message.substring(m.start(), m.end());
		}else{
			return null;
		}
	}

	/**
	 * Replaces each link with a newline, a space and the label. When the text begins with a link,
	 * the leading newline and space are cut: "URLabc hi" becomes "Mivilia Attached hi".
	 */
	public static SpannableString replaceLink(Context context, String message) {

		Pattern p = Pattern.compile(Mivilia.getInstance().getEndUserUrl() + "[a-zA-Z0-9-_]*");
		String replacedTag = p.matcher(message).replaceAll("\n Mivilia Attached");

		if (replacedTag.startsWith("\n")) {
			replacedTag = replacedTag.substring(2);
		}

		// Only the first label is styled; 16 is the length of "Mivilia Attached". With no link,
		// start is -1 and setSpan throws.
		int start = replacedTag.indexOf("Mivilia Attached");

		SpannableString redTagText = new SpannableString(replacedTag);

		redTagText.setSpan(
				new TextAppearanceSpan(context,
						android.R.style.TextAppearance_Small), start,
				start + 16, 0);

		return redTagText;
	}

	/**
	 * Requires at least one link; with none, m.start() throws IllegalStateException. Every match
	 * is replaced by the first link's text with a space on each side, so "hi URLa" becomes "hi
	 * URLa ".
	 */
	public static String spaceLink(String message) {

		Pattern p = Pattern.compile(Mivilia.getInstance().getEndUserUrl() + "[a-zA-Z0-9-_]*");
		Matcher m = p.matcher(message);

		int start;
		int end;

		m.find();
		start = m.start();
		end = m.end();

		String mivilia = message.substring(start, end);
		String replacedTag = m.replaceAll(" " + mivilia + " ");

		return replacedTag;
	}
	
	/**
	 * These overloads default the icon to 80 by 80 and the sender address to null.
	 */
	public static SpannableString getClickableMiviliaSpan(Context context,String message, String senderAddress) {
		return getClickableMiviliaSpan(context, message, senderAddress, 80, 80);
	}
	
	public static SpannableString getClickableMiviliaSpan(Context context, String message) {
		return getClickableMiviliaSpan(context, message, null, 80, 80);
	}
	
	public static SpannableString getMiviliaSpan(Context context, String message) {
		return getMiviliaSpan(context, message, 80, 80);
	}
	
	/**
	 * Only the first link gets an image. The span covers the match plus the padding spaces: in "hi
	 * URLa ", a match from 4 to 8 gives a span from 3 to 9.
	 */
	public static SpannableString getMiviliaSpan(Context context, String message, int width, int height) {
		final String replacedTag = spaceLink(message);
		SpannableString redTagText = new SpannableString(replacedTag);
		
		Drawable d = context.getResources().getDrawable(
				R.drawable.bt_mivilia_button_unpressed);
		d.setBounds(0, 0, width, height);
		ImageSpan is = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
		
		
		Pattern p = Pattern.compile(Mivilia.getInstance().getEndUserUrl() + "[a-zA-Z0-9-_]*");
		Matcher m = p.matcher(replacedTag);
		
			m.find();
			int start = m.start()-1;
			int end = m.end()+1;
			
			redTagText.setSpan(is, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
		return redTagText;
	}
	
	/**
	 * Same image span as getMiviliaSpan, plus a click handler over the same range. The context
	 * must be an Activity, because onClick casts it to start MiviliaActivity for result with
	 * request code 1, passing the first link as data and the sender as ADDRESS when given.
	 */
	public static SpannableString getClickableMiviliaSpan(Context context,String message, String senderAddress, int width, int height) {
		final String replacedTag = spaceLink(message);
		SpannableString redTagText = new SpannableString(replacedTag);
		
		Drawable d = context.getResources().getDrawable(
				R.drawable.bt_mivilia_button_unpressed);
		d.setBounds(0, 0, width, height);
		ImageSpan is = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
		final Context c = context;
		
		final String link = findMivilia(replacedTag);
		final String addr = senderAddress;
		ClickableSpan clickSpan = new ClickableSpan() {
			public void onClick(View widget) {
				
				Intent i = new Intent(c, MiviliaActivity.class);
				i.setData(Uri.parse(link));
				if(addr != null){
					i.putExtra("ADDRESS", addr);
				}
				((Activity) c).startActivityForResult(i, 1);
			}
		};
			
		Pattern p = Pattern.compile(Mivilia.getInstance().getEndUserUrl() + "[a-zA-Z0-9-_]*");
		Matcher m = p.matcher(replacedTag);
		
			m.find();
			int start = m.start()-1;
			int end = m.end()+1;
			
			redTagText.setSpan(is, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			redTagText.setSpan(clickSpan, start, end, 0);			
		
		return redTagText;
	}
	
	/**
	 * Appends a small inverse-styled hint after the message; TextUtils.concat keeps the message's
	 * own spans.
	 */
	public static SpannableString brandForMivilia(Context context, SpannableString msgObject){
		SpannableString span = new SpannableString("\n\nClick Mivilia icon to play.\n");
	    span.setSpan(new TextAppearanceSpan(context, android.R.style.TextAppearance_Small_Inverse), 0, span.length(), 0);
	    
	    return new SpannableString(TextUtils.concat(msgObject,span));
	}
}
