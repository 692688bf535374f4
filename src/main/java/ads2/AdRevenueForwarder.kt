/*
 * Lets one held object serve two roles: a MAX revenue listener that reports through it as a
 * BannerAd, and a Task continuation that replaces any prior result with it.
 */
package ads2

import ads.banner2.BannerAd
import adrevenue.adPlatformOf
import adrevenue.adRevenueOf
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * 持有单个对象：作为 MaxAdRevenueListener 时把 MAX 的广告收益交给所持有的广告上报；
 * 作为 SuccessContinuation 时忽略上一步结果，直接返回所持有的对象。
 */
class AdRevenueForwarder(private val target: Any?) : MaxAdRevenueListener, SuccessContinuation<Any?, Any?> {
    /**
     * The held object must be a BannerAd here, or the cast throws.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        (target as BannerAd).reportRevenue(adPlatformOf(ad).name, adRevenueOf(ad), null)
    }

    override fun then(result: Any?): Task<Any?> = Tasks.forResult(target)
}
