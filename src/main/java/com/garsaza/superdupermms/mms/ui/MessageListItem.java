/*
 * A LinearLayout with only the (Context, AttributeSet) constructor that XML inflation needs; it
 * adds no behavior.
 */
package com.garsaza.superdupermms.mms.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row view of one message in a conversation; ThemeUtils sets its padding.
 */
public class MessageListItem extends LinearLayout {

    public MessageListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
