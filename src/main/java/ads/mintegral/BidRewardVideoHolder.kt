/*
 * Holds a nullable Mintegral bid reward video handler that callers assign; it starts as null.
 */
package ads.mintegral

import com.mbridge.msdk.out.MBBidRewardVideoHandler

class BidRewardVideoHolder {
    // 托管外部传入的 Mintegral 激励视频广告实例
    var handler: MBBidRewardVideoHandler? = null

}
