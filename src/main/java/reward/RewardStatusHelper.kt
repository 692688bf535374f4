/*
 * Decides which route a reward button uses to unlock a feature, and runs that route when the
 * button is clicked. refreshStatus ranks the routes: a ready rewarded ad, an ongoing load, a ready
 * interstitial, a once-a-day free unlock, or failure. Every assignment to status is pushed to
 * statusCallback, so the views follow it. handleRewardClick acts on the current status and
 * computes it first while it is still IDEA. The companion maps are keyed by type and shared by
 * every instance, so a load started by one helper marks the type ready for the others.
 */
package reward

import android.os.Bundle
import app.advert.AdvertHelper
import app.callbacks.RewardUnlockAction
import app.dialog.ActionClickListener
import app.dialog.BackClickListener
import app.dialog.BaseBindingDialog
import app.download.EventAgent
import app.executor.BackgroundExecutor
import app.network2.NetworkStatusMonitor
import app.toast.ToastHelper
import app.ui.actions.UiRepository
import app.ui.binding.ImageDialogBaseBinding
import ad.core.AdType
import click.throttle.setTrackedClickListener
import com.android.now.appcontext.AppContextHolder
import instagram.video.downloader.story.saver.ig.R
import java.util.Calendar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

open class RewardStatusHelper(
    @JvmField val bundle: Bundle,
    @JvmField val type: String,
    private val onSuccess: (() -> Unit)?,
    @JvmField
    val onReward: (() -> Unit)?,
    private val statusCallback: (status: RewardStatus) -> Unit
) {

    @JvmField
    var initialized = true
    @JvmField
    var rewarded = false
    @JvmField
    var loading = false
    /**
     * The property initializer bypasses this setter. Every later assignment, even of the same
     * value, reaches the callback.
     */
    var status: RewardStatus = RewardStatus.IDEA
        set(value) {
            field = value
            statusCallback.invoke(value)
        }

    init {
        // Goes through the setter, so the views receive their initial IDEA state during
        // construction.
        status = RewardStatus.IDEA
        AdvertHelper.loadAdsAfterCheck()
    }

    fun refreshStatus() {
        // Branches are tried in order, and the first match wins. Example: type "batch" with no ad
        // ready, not loading, adReadyMap["batch"] true and no lastGiveAwayDay entry yields
        // GIVE_AWAY. If lastGiveAwayDay["batch"] equals today's day of year, the same inputs yield
        // LOAD_FAIL.
        status = when {
            AdvertHelper.showAdIfReadyDefault(
                AdvertHelper.getAppOpenAdUnitIds(),
                AdType.Reward,
                "RewardAd"
            ) -> {
                RewardStatus.SUCCESS_REWARD
            }

            loading -> {
                RewardStatus.LOADING
            }

            adReadyMap[type] == true && AdvertHelper.showAdIfReadyDefault(
                AdvertHelper.getRewardAdUnitIds(),
                AdType.Interstitial,
                "RewardAd"
            ) -> {
                RewardStatus.SUCCESS_INT
            }

            // Only the twelve types in freeUnlockTypes can reach GIVE_AWAY. Any other type falls
            // through to LOAD_FAIL.
            freeUnlockTypes.contains(type) && adReadyMap[type] == true -> {
                if (lastGiveAwayDay[type] == null || (lastGiveAwayDay[type] != Calendar.getInstance()[Calendar.DAY_OF_YEAR])) {
                    RewardStatus.GIVE_AWAY
                } else {
                    RewardStatus.LOAD_FAIL
                }
            }

            else -> {
                RewardStatus.LOAD_FAIL
            }
        }
    }

    fun onRewardClick() {
        EventAgent.logEvent("rewardAd_click", bundle)
        handleRewardClick(true)
    }

    fun handleRewardClick(checkReward: Boolean) {
        if (checkReward) {
            AdvertHelper.showAdIfReadyDefault(
                AdvertHelper.getAppOpenAdUnitIds(),
                AdType.Reward,
                getRewardPlacement(),
                true
            )
        }
        // IDEA means the status has not been computed yet, so the when below always sees a
        // computed status.
        if (status == RewardStatus.IDEA) {
            refreshStatus()
        }
        when (status) {
            RewardStatus.SUCCESS_REWARD -> {
                // Set before the ad is shown. The state collector below checks this flag so that
                // onReward fires once per rewarded click.
                rewarded = true
                EventAgent.logEvent("reward_click_success_reward", bundle)
                val placement = getRewardPlacement()
                AdvertHelper.showAdIfReadyDefault(
                    AdvertHelper.getAppOpenAdUnitIds(),
                    AdType.Reward,
                    placement,
                    true
                )
                // Shows the first ready app-open unit under this type's placement. If none is
                // ready, it starts a load for that placement.
                val adId = AdvertHelper.getAppOpenAdUnitIds().firstOrNull {
                    AdvertHelper.isAdReady(it)
                }
                if (!adId.isNullOrEmpty()) {
                    val ad = AdvertHelper.getAdInstance(adId, placement)
                    ad?.show(placement)
                } else {
                    AdvertHelper.loadAdsAfterCheck(placement)
                }
                MainScope().launch {
                    val adTracker = AdvertHelper.getAdTracker()
                    // The lambda returns true only after invoking onReward and clearing rewarded.
                    // A state that arrives while rewarded is false returns false and calls
                    // nothing.
                    adTracker?.collectAdStates { adState ->
                        if (rewarded) {
                            onReward?.invoke()
                            rewarded = false
                            true
                        } else {
                            false
                        }
                    }
                }
            }

            RewardStatus.SUCCESS_INT -> {
                EventAgent.logEvent("reward_click_success_int", bundle)
                UiRepository.requestInterstitialWithDefaults(
                    adUnitId = getRewardPlacement(),
                    onAdFinished = AdFinishCallback(this)
                )
            }

            RewardStatus.LOAD_FAIL -> {
                // Marks the type ready before the load finishes. A later refreshStatus for a
                // free-unlock type can therefore yield GIVE_AWAY even if the load fails.
                adReadyMap[type] = true
                val isCon = NetworkStatusMonitor.isConnected.value
                if (isCon) {
                    // Makes the refreshStatus at the end of this branch show LOADING, unless a
                    // rewarded ad is already ready.
                    loading = true
                    val adUnitIds = AdvertHelper.getAppOpenAdUnitIds()
                    // Clears loading and recomputes the status. After a successful load it retries
                    // the click with checkReward false, so a single click retries at most once and
                    // never chains further.
                    val onLoadComplete: (Boolean) -> Unit = { adLoaded ->
                        loading = false
                        refreshStatus()
                        if (adLoaded) {
                            adReadyMap[type] = true
                            if (checkReward) {
                                handleRewardClick(false)
                            }
                        }
                    }
                    val scope = MainScope()
                    if (adUnitIds.isEmpty()) {
                        // With no units, this runs synchronously before the refresh below, so
                        // loading is already false when that refresh happens.
                        onLoadComplete(false)
                    } else {
                        scope.launch {
                            AdvertHelper.loadAds(adUnitIds, "", onLoadComplete)
                        }
                    }

                    refreshStatus()

                } else {
                    // Without a connection the status is left unchanged, and only a toast is
                    // shown.
                    ToastHelper.showResText(R.string.network_error_notice)
                }
            }

            RewardStatus.GIVE_AWAY -> {
                // Runs even when there is no current activity and no dialog is shown.
                onSuccess?.invoke()
                val activity = AppContextHolder.currentActivity()
                if (activity != null) {
                    EventAgent.logEvent("reward_free_unlock_show", bundle)
                    val bool = RewardUnlockAction(1, this, activity)
                    val dialog = BaseBindingDialog(activity, R.style.CustomDialog).apply {
                        // If inflation throws, binding stays null. The dialog is then shown
                        // without content or click listeners.
                        binding = runCatching<ImageDialogBaseBinding> {
                            ImageDialogBaseBinding.inflate(layoutInflater)
                        }.getOrNull()

                        binding?.also {
                            setContentView(it.root)
                            setTrackedClickListener(500, ActionClickListener(this, bool), it.contentLayout)
                            setTrackedClickListener(500, BackClickListener(this), it.firstImage)
                        }
                    }
                    BackgroundExecutor.showDialog(dialog)
                }
            }

            else -> {}
        }
    }

    /**
     * Maps each free-unlock type to its own placement. Example: "select_all" gives
     * "RewardBatchSelectAll". Any other type gives "RewardAd", the same placement refreshStatus
     * uses.
     */
    fun getRewardPlacement(): String {
        return when (type) {
            "fhd_popup" -> "RewardHdEnhance"
            "select_all" -> "RewardBatchSelectAll"
            "enhance" -> "RewardEnhanceImage"
            "welfare_benefits" -> "RewardWelfareBenefits"
            "ringtone" -> "RewardRingtone"
            "no_ads" -> "RewardNoAds"
            "batch_more" -> "RewardBatchMore"
            "skin" -> "RewardSkin"
            "batch" -> "RewardBatch"
            "batch_unlock" -> "RewardBatchUnlock"
            "no_login" -> "RewardNoLogin"
            "wallpaper" -> "RewardWallpaper"
            else -> "RewardAd"
        }
    }

    companion object {
        /**
         * Per-type readiness flag, written by handleRewardClick and read by refreshStatus.
         */
        val adReadyMap = HashMap<String, Boolean>()
        /**
         * Day of year per type, compared with today's DAY_OF_YEAR to allow one free unlock per
         * day.
         */
        @JvmField val lastGiveAwayDay = HashMap<String, Int>()
        /**
         * Holds the same twelve types that getRewardPlacement maps to specific placements.
         */
        val freeUnlockTypes = setOf(
            "batch",
            "batch_unlock",
            "batch_more",
            "select_all",
            "wallpaper",
            "ringtone",
            "no_login",
            "no_ads",
            "skin",
            "enhance",
            "fhd_popup",
            "welfare_benefits"
        )
    }

}
