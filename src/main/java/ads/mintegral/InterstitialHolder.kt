/*
 * Holds a nullable Mintegral interstitial handler that callers assign; it starts as null.
 */
package ads.mintegral

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler

class InterstitialHolder {
    // 托管外部传入的 Mintegral 插页广告对象
    var handler: MBNewInterstitialHandler? = null

}
