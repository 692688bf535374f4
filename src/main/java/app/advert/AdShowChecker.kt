/*
 * Decides whether an ad should be held back, returning true to skip and false to allow. onConfirm
 * runs a short set of checks when fromPolicy is false and hands everything else to checkAdPolicy.
 * checkAdPolicy applies its rules in a fixed order, and each later block runs only while no skip
 * reason has been found yet. The welfare and one-shot interception flags are set from outside and
 * read here. The cooling step also bumps a shared per-placement exposure count on every check that
 * reaches it.
 */
package app.advert

import android.os.SystemClock
import ad.core.AdType
import app.ads4.AdSdk
import app.core.DevMode
import app.core.PrefsHelper
import app.core.PrefsHelper2
import app.devtools.DevSettings
import app.download.AppUtil
import app.instance.FeatureFlags
import app.prompt.ConfirmCallback
import app.task.PerformanceTier
import ads.settings.AdConfigs
import ads.settings.RemoteConfigs
import com.android.now.appcontext.AppContextHolder
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.main.MainActivity
import java.util.concurrent.TimeUnit
import logging.AppLogger
import purchase.hasAnyEntitlement

class AdShowChecker : ConfirmCallback {
  /**
   * While true, non-reward ads are skipped.
   */
  var inWelfare: Boolean = false
  /**
   * One-shot flag: when it blocks an OpenAd it is reset, so only that one open ad is suppressed.
   */
  var interceptedOnce = false

  /**
   * Compared by exact string against AppUtil.getCurrentActivityName() before an OpenAd is shown.
   */
  private val skipPages by lazy {
    buildList {
      addAll(
        listOf(
          "SplashActivity",
          "LocalVideoActivity",
          "WelfareCompletedActivity"
        )
      )
    }
  }

  override fun onConfirm(
    adId: String,
    adType: AdType,
    placement: String,
    fromPolicy: Boolean
  ): Boolean
  {
    // true = 不显示
    if (!fromPolicy) {
      // The first matching branch wins, so entitlement is checked before device tier and welfare
      // mode.
      var skipReason = when {
        hasAnyEntitlement() -> {
          "user is premium"
        }

        PerformanceTier.isBad() -> {
          "user is bad devices"
        }

        adType != AdType.Reward && inWelfare -> {
          "now in welfare no ads"
        }

        else -> ""
      }
      if (skipReason.isEmpty()) {
        skipReason = when {
          // App-open ads wait for the main page, except the OpenInterstitialAd placement, which is
          // let through here.
          adType == AdType.AppOpen && !MainActivity.isReady && placement != "OpenInterstitialAd" -> {
            "main page not ready"
          }

          adType != AdType.Reward && AdConfigs.isWaterfallAllowed() -> {
            "country in remove all ads"
          }

          else -> ""
        }
      }
      // Any non-empty reason means skip, so the result is true.
      return skipReason.isNotEmpty()
    }

    return checkAdPolicy(adType, placement)
  }

  /**
   * Returns true to skip. A null adType never equals Reward, so it is treated as a non-reward ad
   * by the welfare-free gates below.
   */
  fun checkAdPolicy(adType: AdType?, placement: String): Boolean
  {
    val logger = AppLogger.instance
    val adTypeName = adType?.name
    // Set alongside skipReason in each block; the download gate sets it without the later blocks
    // checking skipReason.
    var skip = false
    // 内置广告渠道管理
    var skipReason = when {
      // 拥有高级订阅用户不显示
      hasAnyEntitlement() -> {
        "user is premium"
      }

      //质量不好用户不显示
      PerformanceTier.isBad() -> {
        "user is bad devices"
      }

      //激励广告不拦截，其他都拦截
      !placement.contains("Reward") && inWelfare -> {
        "now in welfare no ads"
      }
      else -> ""
    }
    if (skipReason.isNotEmpty()) {
      skip = true
    }

    if (skipReason.isEmpty()) {
      // A disabled "RewardAd" entry blocks every placement starting with "Reward", and a disabled
      // exact-match entry blocks that placement whatever its ad type.
      AdConfigs.getHomeTabConfig()?.forEach {
        //placement是否在后台开启，如果关闭则直接不展示，无论哪种广告类型
        if (it.placement == "RewardAd" && placement.startsWith("Reward") && !it.isShow) {
          skipReason = "advert_show_config is false"
        }
        if (it.placement == placement && !it.isShow) {
          skipReason = "advert_show_config is false"
        }
      }
      if (skipReason.isNotEmpty()) {
        skip = true
      }
    }

    if (skipReason.isEmpty()) {
      // 本地冷却机制
      skipReason = if (RemoteConfigs.getSubscriptionInfo()
          .getOrElse(placement, { null })?.let {
            // A null or zero limit switches that rule off.
            val totalTimeThreshold = it.totalTimes ?: 0
            val perDayMaxTimes = it.dailyTimes ?: 0
            val triggeredThreshold = it.coolingTimes ?: 0
            val secondThreshold = it.coolingSeconds ?: 0L

            if (totalTimeThreshold > 0) {
              val timesKey = "${placement}_TOTAL_TIMES"
              if (AppContextHolder.a().getSharedPreferences("common_sp", 0)
                  .getInt(timesKey, 0) >= totalTimeThreshold
              ) {
                logger.tag("AdCoolingStrategy")
                logger.debug { "$placement reached the total times limit" }
                return@let false
              }
            }

            if (perDayMaxTimes > 0) {
              val dailyTimesKey = "${placement}_DAILY_TIMES"
              // The stored value is "date|times"; anything without exactly one separator counts as
              // today with 0 shows.
              val (updateDate, times) = PrefsHelper.getString(dailyTimesKey)
                .split("|")
                .takeIf { it.size == 2 }
                ?.let { it[0] to it[1].toInt() }
                ?: (AppUtil.getTodayDate() to 0)

              // A count saved on an earlier day does not block today.
              if (updateDate == AppUtil.getTodayDate() && times >= perDayMaxTimes) {
                logger.tag("AdCoolingStrategy")
                logger.debug { "$placement reached the daily times limit" }
                return@let false
              }
            }

            when {
              // Only one of the two cooling modes applies, and the count-based mode takes
              // precedence over the time-based one.
              triggeredThreshold > 0 -> {
                // 有几次不展示 就累加几次，然后判断是否到阈值
                val exposureCntMap = RemoteConfigs.getPurchaseDatabase()
                val (total, prev) = exposureCntMap.getOrPut(placement) { 0 to 0 }
                val cur = total + 1
                exposureCntMap[placement] = cur to prev

                // Example with threshold 2 and prev 0: check 1 gives cur 1 and shows, check 2
                // gives 2-0=2 and is cooled, check 3 gives 3 and shows.
                val inCooling = cur != 1 && cur - prev <= triggeredThreshold
                if (inCooling) {
                  logger.tag("AdCoolingStrategy")
                  logger.debug { "$placement is within the cooling times" }
                }
                !inCooling
              }

              secondThreshold > 0 -> {
                val curTime = SystemClock.elapsedRealtime()
                val prevTime = RemoteConfigs.getStoreConfig().getOrPut(placement) { 0L }
                // The elapsed time is truncated to whole seconds and must be strictly greater:
                // with a threshold of 30, 30.9 s gives 30 and is still cooling. An unset start
                // time of 0 measures from boot.
                val cooled = TimeUnit.SECONDS.convert(
                  curTime - prevTime,
                  TimeUnit.MILLISECONDS
                ) > secondThreshold
                if (!cooled) {
                  logger.tag("AdCoolingStrategy")
                  logger.debug { "$placement is within the cooling seconds" }
                }
                cooled
              }

              else -> true
            }
          } == false
        ) {
          "now in cooling time"
        } else {
          ""
        }
      if (skipReason.isNotEmpty()) {
        skip = true
      }
    }
    if (skipReason.isEmpty()) {
      //非激励广告拦截处理
      if (adType != AdType.Reward) {
        // This gate returns at once, skipping the download and open-ad checks.
        if (AdConfigs.isWaterfallAllowed()) {
          // 该国家在移除所有广告时，所有广告都不显示
          skipReason = "country in remove all ads"
          skip = true
          return skip
        }
      }

      // Example: with a config of 3 and 2 recorded downloads, the interstitial is skipped. In dev
      // mode with the skip setting on, the limit is 0, so a non-negative count never blocks.
      if (adType == AdType.Interstitial && (placement == "InterstitialDownload" || placement == "InterstitialBrowser") && PrefsHelper2.getInt(
          App.instance!!,
          "recommend_download_times"
        ) < (if (DevMode.isEnabled() && DevSettings.isDownloadInterceptSkipped()) 0L else FeatureFlags.getInstance().getLong("intercept_ad_download_times"))
      ) {
        skipReason =
          "download times(${PrefsHelper2.getInt(App.instance!!, "recommend_download_times")}) < config(${if (DevMode.isEnabled() && DevSettings.isDownloadInterceptSkipped()) 0L else FeatureFlags.getInstance().getLong("intercept_ad_download_times")})"
        skip = true
      }

      // The open-ad checks run only when the download gate did not already skip.
      if (!skip) {
        skipReason = when {
          adType == AdType.AppOpen && placement == "OpenAd" -> {
            when {
              // No own activity on top means the ad would not show over this app.
              AdSdk.getTopActivity(1) == null -> {
                "top page(${AppUtil.getCurrentActivityName()}) is not self"
              }

              skipPages.contains(AppUtil.getCurrentActivityName()) -> {
                "current page(${AppContextHolder.b()?.javaClass?.simpleName}) in skip pages"
              }

              interceptedOnce -> {
                interceptedOnce = false
                "intercept in once temp"
              }

              // Open ads are held back until at least one download has been recorded.
              PrefsHelper2.getInt(App.instance!!, "recommend_download_times") <= 0 -> {//has no downloads
                "now has no downloads"
              }
              else -> ""
            }
          }
          else -> ""
        }
        if (skipReason.isNotEmpty()) {
          skip = true
        }
      }
    }
    return skip
  }
}

/** The stored count under [key], as the show gate reads its counters. */
private fun PrefsHelper2.getInt(context: android.content.Context, key: String): Int = getInt3(context, key)
