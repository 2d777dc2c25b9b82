package com.garsaza.superdupermms.mms.ui;

import android.content.Context;
import android.graphics.Color;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

/**
 * Checkbox preference whose created view is given white text.
 */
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

	@Override
	protected View onCreateView(ViewGroup parent)
	{
		// Assumes the superclass view is itself a CheckBox; any other root view type throws
		// ClassCastException.
		CheckBox view = (CheckBox) super.onCreateView(parent);
		view.setTextColor(Color.WHITE);
		return view;
	}
}
