/*
 * Turns each VIP Boolean from the upstream flow into the list of feature rows to show and passes
 * that list downstream. A true value yields the full member feature list, whose length is seven to
 * nine depending on device and configuration checks; false yields four fixed ad-free rows. Those
 * checks are read on every emission and are not cached.
 */
package app.membercenter.ui

import app.state4.AdConfig2
import app.core.AppConfig
import app.floating2.FloatingDownloadManager
import purchase.VipManager
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.member.model.VipFeatureBean
import kotlinx.coroutines.flow.FlowCollector

class VipFeatureCollector(private val downstream: FlowCollector<List<VipFeatureBean>>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val features = if (value) {
            buildList<VipFeatureBean> {
                add(VipFeatureBean(null, R.drawable.ic_vip_guid_no_ads, R.string.text_member_feature_ad))
                add(VipFeatureBean("fhd", R.drawable.ic_vip_guid_fhd, R.string.text_member_feature_fhd))
                add(VipFeatureBean("lighting", R.drawable.ic_vip_guid_lighting, R.string.text_member_feature_lighting))
                add(VipFeatureBean("batch_download", R.drawable.ic_vip_guid_batch_downloads, R.string.text_member_feature_bulk))

                // The no-login row uses text_member_feature_no_login_2 only when an AdConfig2
                // instance exists and is enabled.
                val inst = AdConfig2.instance
                val noLoginResId = if (inst != null && inst.enabled) {
                    R.string.text_member_feature_no_login_2
                } else {
                    R.string.text_member_feature_no_login
                }
                add(VipFeatureBean("no_login", R.drawable.ic_vip_guid_no_login, noLoginResId))

                add(VipFeatureBean("background_download", R.drawable.ic_vip_guid_background_downloads, R.string.text_member_feature_background_download))

                // The floating row is added only when isNotPie returns true; without both the
                // floating and enhance rows, the list has seven rows.
                if (FloatingDownloadManager.isNotPie()) {
                    add(VipFeatureBean("floating", R.drawable.ic_vip_guid_floating, R.string.text_member_feature_floating))
                }

                // The enhance row carries the credit count as its extra list, so 5 credits gives
                // listOf(5); a credit count of zero or less, or a disabled flag, omits the row.
                if (AppConfig.isFeatureFlagEnabled() && VipManager.getLongestEntitlementCredits() > 0) {
                    val anyList = listOf(VipManager.getLongestEntitlementCredits())
                    add(VipFeatureBean("enhance", R.drawable.ic_vip_guide_ai_photo_enhance, R.string.text_member_feature_ai_credits, anyList))
                }

                add(VipFeatureBean("customer_service", R.drawable.ic_vip_guid_customer_service, R.string.text_member_customer_service))
            }
        } else {
            // Without VIP, all four rows share one icon and carry a null key.
            arrayListOf(
                VipFeatureBean(null, R.mipmap.ic_done_ad_free, R.string.ad_free_feature_download),
                VipFeatureBean(null, R.mipmap.ic_done_ad_free, R.string.ad_free_feature_splash),
                VipFeatureBean(null, R.mipmap.ic_done_ad_free, R.string.ad_free_feature_browsing),
                VipFeatureBean(null, R.mipmap.ic_done_ad_free, R.string.ad_free_feature_other)
            )
        }
        // Because the source is a StateFlow, which skips values equal to the last one, the list is
        // rebuilt only when the Boolean changes or when collection starts again.
        downstream.emit(features)
    }
}
