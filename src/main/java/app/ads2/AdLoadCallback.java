/*
 * Receives how a single TradPlus unit load ended: either the SDK's error or the loaded ad's info.
 */
package app.ads2;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/** Told how one load of a TradPlus unit ended; the unit's listener passes the SDK's result on. */
public interface AdLoadCallback {
    void onLoadFailed(TPAdError error);

    void onAdLoaded(TPAdInfo info);
}
