/*
 * A CheckBoxPreference whose title is drawn in white. The constructors pass straight through, so
 * it can be built in code or inflated from preference XML.
 */
package com.garsaza.superdupermms.mms.ui;

import android.content.Context;
import android.graphics.Color;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ActSetupCheckBoxPreference extends CheckBoxPreference
{
	public ActSetupCheckBoxPreference(Context context)
	{
		super(context);
	}

	public ActSetupCheckBoxPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ActSetupCheckBoxPreference(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * Runs each time a row view is built, and casts the row's android.R.id.title view to TextView.
	 */
	@Override
	protected View onCreateView(ViewGroup parent)
	{
		// The superclass view is the preference's row layout; its title gets the white text.
		View view = super.onCreateView(parent);
		((TextView) view.findViewById(android.R.id.title)).setTextColor(Color.WHITE);
		return view;
	}
}
