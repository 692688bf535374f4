/*
 * Creates a value chosen by kind: an empty HashSet, the JSON media type, a media image query with
 * its own tagged logger, a placeholder fragment, or a purchase-sync message. The HashSet, query
 * and fragment kinds yield a new object on each call.
 */
package app.core;

import java.util.HashSet;

import okhttp3.MediaType;

import app.home2.PlaceholderFragment;

import app.prefs.PreferenceReader;

public final class InitialValueFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public InitialValueFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new HashSet();
            case 1:
                return MediaType.Companion.parse("application/json;charset=utf-8");
            case 2:
                return new MediaImageQuery(new TaggedLogger("MediaStoreLoader"));
            case 3:
                return new PlaceholderFragment();
            default:
                // The stored app_custom_user_id is read when invoke runs and is appended to the
                // message.
                return "dispatchPurchaseAccountSync: appCustomUserId changed to ".concat(PreferenceReader.getString("app_custom_user_id"));
        }
    }
}
