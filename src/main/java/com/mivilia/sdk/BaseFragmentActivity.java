/*
 * Shows any error text in a plain alert dialog on this activity, prefixed with "in error handler:
 * ", for subclasses such as MoodsActivity.
 */
package com.mivilia.sdk;

import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;

public class BaseFragmentActivity extends FragmentActivity {
    
    public void handleError(String errorMessage){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("in error handler: " +errorMessage);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
