/* Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry serves: only the members the app calls. No consent form is available; every request reports a failure and the status stays UNKNOWN. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final ConsentInformation INFORMATION = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            // onSuccess is never called here, nor in loadConsentForm below; the real SDK calls it
            // once the consent information is updated and calls onFailure only on an error.
            if (onFailure != null) MAIN.post(() -> onFailure.onConsentInfoUpdateFailure(FormError.unavailable()));
        }

        @Override
        public boolean isConsentFormAvailable() { return false; }

        @Override
        public int getConsentStatus() { return ConsentInformation.ConsentStatus.UNKNOWN; }
    };

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) { return INFORMATION; }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        if (onFailure != null) MAIN.post(() -> onFailure.onConsentFormLoadFailure(FormError.unavailable()));
    }
}
