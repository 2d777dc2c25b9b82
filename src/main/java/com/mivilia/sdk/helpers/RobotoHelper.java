/*
 * Both public methods ignore their Context and differ only in the family name they pass to
 * setFont. setFont creates the face by family name and applies it only to TextViews and their
 * subclasses.
 */
package com.mivilia.sdk.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * Sets the platform's Roboto faces (sans-serif and sans-serif-thin) on text views; other views are
 * left as they are.
 */
public class RobotoHelper {

    public static void setRobotoFont(Context context, View view) {
        setFont(view, "sans-serif");
    }

    public static void setRobotoThinFont(Context context, View view) {
        setFont(view, "sans-serif-thin");
    }

    private static void setFont(View view, String family) {
        // A null view also fails instanceof, so it is skipped without error.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(Typeface.create(family, Typeface.NORMAL));
        }
    }
}
