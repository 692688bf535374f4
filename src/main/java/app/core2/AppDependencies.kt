package app.core2

import aigc.create.DateFormatFactory
import analytics.realtime.BillingLogTask
import analytics.realtime.DateFormatTask
import analytics.realtime.MiscLogTask
import androidx.media3.common.util.l0_2
import app.billing.BillingDataSource
import app.core.AdPreloadIntervalSupplier
import app.core.ConfigSource
import app.core.RemoteConfigStartSupplier
import app.core.RewardNoAdConfigSupplier
import app.core.StoryConfigSupplier
import app.floating.LogMessageSupplier
import ins.browser.ErrorEventWithCode
import re.Logger

/**
 * Holds lazily initialized shared instances.
 */
object AppDependencies {
    /**
     * Each property is a Lazy, so its supplier runs on the first read of value, not when this
     * object loads.
     */
    val appConfigRepository = lazy(AdPreloadIntervalSupplier(2))

    val backupPrefs = lazy(ConfigSource(3))

    val atlasApiClient = lazy(DateFormatTask(4))

    val atlasInAppWebClientProvider = lazy(RemoteConfigStartSupplier(2))

    val bitmapCache = lazy(RewardNoAdConfigSupplier(3))

    val mainPrefs = lazy(ErrorEventWithCode(2))

    val db = lazy(MiscLogTask(2))

    val downloadCacheDir = lazy(LogMessageSupplier(2))

    val instagramService = lazy(StoryConfigSupplier(1))

    val telephonyManager = lazy(DateFormatFactory(4))

    val updateManager = lazy(BillingLogTask(3))

    /**
     * Reading this forces backupPrefs to initialize, and the cast throws ClassCastException if
     * that instance is not a Logger.
     */
    fun backupLogger(): Logger = backupPrefs.value as Logger

    /**
     * Same rule as backupLogger, but it initializes appConfigRepository.
     */
    fun appConfigLogger(): Logger = appConfigRepository.value as Logger

    /**
     * Reads the media options from the loaded configuration; fails if the configuration is not set yet.
     */
    fun mediaOptions(): l0_2 = BillingDataSource.config.mediaOptions
}
