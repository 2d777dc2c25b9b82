/*
 * Passes 10 as the base adapter's preferred maximum result count, with the phone query type.
 */
package com.garsaza.superdupermms.mms.ui;

import android.content.Context;

import com.garsaza.superdupermms.ex.chips.BaseRecipientAdapter;
import com.garsaza.superdupermms.mms.R;

/**
 * Recipient adapter that queries phone numbers and uses the MMS dropdown item layout.
 */
public class ChipsRecipientAdapter extends BaseRecipientAdapter {
    /**
     * The value handed to the base constructor as the preferred maximum result count.
     */
    private static final int DEFAULT_PREFERRED_MAX_RESULT_COUNT = 10;

    public ChipsRecipientAdapter(Context context) {
        super(context, ChipsRecipientAdapter.DEFAULT_PREFERRED_MAX_RESULT_COUNT,
                BaseRecipientAdapter.QUERY_TYPE_PHONE);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.mms_chips_recipient_dropdown_item;
    }

}
