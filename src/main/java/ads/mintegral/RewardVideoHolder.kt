/*
 * Holds a nullable Mintegral reward video handler that callers assign; it starts as null.
 */
package ads.mintegral

import com.mbridge.msdk.out.MBRewardVideoHandler

class RewardVideoHolder {
    // 托管外部传入的 Mintegral 激励视频广告实例
    var handler: MBRewardVideoHandler? = null
}
