// Stand-in for the maker's secret-key SDK (com.synerix.android.secretkey), which no registry serves.
// The real library reads values the app keeps outside its code; this one only hands back the
// default the caller passes.
package com.synerix.android.secretkey.util;

import android.content.Context;

public final class KeysManager {
    private KeysManager() {
    }

    /** The app's name as the company's servers know it; here the caller's default. */
    public static String appName(Context context, String defaultValue) {
        return defaultValue;
    }
}
