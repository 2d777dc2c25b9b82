/*
 * Decides whether a notification has everything needed to show it.
 */
package com.talvato.android.quinoa.lib.notifications;

import android.text.TextUtils;

/**
 * A notification can be shown only with an id, a title, a text and a page to open.
 */
public class QuinoaNotificationValidator {
    private final QuinoaNotification mNotification;

    public QuinoaNotificationValidator(QuinoaNotification notification) {
        mNotification = notification;
    }

    public boolean isValid() {
        // TextUtils.isEmpty is true for both null and the empty string, so either one fails. The
        // ticker is not checked and may be missing.
        return mNotification != null
                && !TextUtils.isEmpty(mNotification.getId())
                && !TextUtils.isEmpty(mNotification.getTitle())
                && !TextUtils.isEmpty(mNotification.getText())
                && !TextUtils.isEmpty(mNotification.getUrl());
    }
}
