/*
 * Runnable that acts on its receiver according to the variant fixed at construction, casting the
 * receiver to the type that variant expects. Variant 0 calls a2_2.f, 1 calls e2_2.a, and 2 closes
 * a pending messaging request that ran too long. Any other value finishes an
 * InvisibleActivityBase. A receiver of the wrong type for its variant throws ClassCastException
 * when run.
 */
package app.callbacks2;

import android.app.Activity;
import android.util.Log;

import com.firebase.ui.auth.ui.InvisibleActivityBase;
import com.inmobi.media.a2_2;

import messaging.ServiceConnectionHelper;

public final class ActivityFinisher implements Runnable {
    public final int variant;
    public final Object receiver;

    public ActivityFinisher(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        Object obj = this.receiver;
        switch (i) {
            case 0:
                a2_2.f((a2_2) obj);
                return;
            case 1:
                io.appmetrica.analytics.impl.e2_2.a((io.appmetrica.analytics.impl.e2_2) obj);
                return;
            case 2:
                ServiceConnectionHelper.PendingRequest request = (ServiceConnectionHelper.PendingRequest) obj;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                // After the timeout is logged, the request's result source is completed with null.
                request.resultSource.trySetResult(null);
                return;
            default:
                Activity activity = (InvisibleActivityBase) obj;
                int i2 = InvisibleActivityBase.g;
                activity.finish();
                return;
        }
    }
}
