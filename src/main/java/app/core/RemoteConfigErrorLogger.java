/*
 * Builds one of four log messages by kind: a remote config update error, a selected tab, a note
 * that products are already loaded with their count, or an argument-count error for an Object
 * array.
 */
package app.core;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.List;

import app.billing.query.ProductMgr;

import app.format.EnumFormatter;

public final class RemoteConfigErrorLogger implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object arg;

    public RemoteConfigErrorLogger(Object t, int i) {
        this.kind = i;
        this.arg = t;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "remote config:: onUpdate error: " + ((FirebaseRemoteConfigException) this.arg);
            case 1:
                TabLayout.g_2 tab = (TabLayout.g_2) this.arg;
                // A null tab is allowed. String.valueOf then receives a null Integer, and the
                // message ends in null.
                return "onTabSelected: position: " + String.valueOf(tab != null ? Integer.valueOf(tab.c) : null);
            case 2:
                // The count is the size of the list held in products at the moment invoke runs.
                return androidx.compose.runtime.e2_2.a(((List) ((ProductMgr) this.arg).products.getValue()).size(), "Products exists(", "), no need to query again");
            default:
                return EnumFormatter.format(((Object[]) this.arg).length, "Invalid fetch2 args number:");
        }
    }
}
