/*
 * Receives the end of one ad load: either a failure with the SDK's error, or success.
 */
package app.adlistener;

import com.brilano.sdk.core.api.AdError;

/** Told how one load of a TopOn unit ended; the unit's listener passes the SDK's result on. */
public interface AdLoadCallback {
    void onLoadFailed(AdError error);

    void onAdLoaded();
}
