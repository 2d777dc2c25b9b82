/*
 * A support ListFragment base whose one addition is showing an error text in a plain dialog.
 */
package com.mivilia.sdk.fragments;

import android.app.AlertDialog;
import android.support.v4.app.ListFragment;

public class BaseListFragment extends ListFragment {

    /**
     * Shows the message in a dialog on the fragment's activity, with "in error handler: " placed
     * before it, as BaseFragmentActivity does.
     */
    public void handleError(String errorMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("in error handler: " + errorMessage);
        // The dialog has no buttons and is not kept by the fragment.
        builder.create().show();
    }
}
