/*
 * Constraint that passes only when a provider listed for this app's ":sensethreesixty" process and
 * uid has the same authority as the preferences provider's content URI; otherwise fail() throws an
 * IllegalStateException pointing at the manifest.
 */
package com.talvato.android.quinoa.lib.testing.constraints;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import com.talvato.android.quinoa.lib.preferences.MultiProcessPreferencesProvider;

import java.util.List;

/**
 * Ensures that the multi process preferences provider has been registered in the AndroidManifest.xml
 */
public class MultiProcessProviderRegistered extends TestingConstraint {

    private Context mContext;

    public MultiProcessProviderRegistered(Context context) {
        mContext = context;
    }

    @Override
    protected boolean isValid() {
        boolean valid = false;
        // Only the authority of this URI is compared, so the remaining arguments are null.
        Uri authorityUri = MultiProcessPreferencesProvider.getContentUri(mContext, null, null, null);
        String authorityString = authorityUri.getAuthority();
        // The first argument is a process name, the package name plus the suffix; a null list
        // leaves valid false.
        List<ProviderInfo> providerInfos = mContext.getPackageManager().queryContentProviders(mContext.getPackageName() + ":sensethreesixty", android.os.Process.myUid(), 0);
        if (providerInfos != null) {
            for (ProviderInfo providerInfo : providerInfos) {
                // The first exact authority match ends the search.
                if (providerInfo.authority.equals(authorityString)) {
                    valid = true;
                    break;
                }
            }
        }
        return valid;
    }

    @Override
    protected void fail() {
        String message = "Unknown authority " + MultiProcessPreferencesProvider.AUTHORITY
                + "\nHave you properly added " + MultiProcessPreferencesProvider.class.getName()
                + " in your AndroidManifest.xml?";
        throw new IllegalStateException(message);
    }
}
