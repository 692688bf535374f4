package app.core2

import aigc.create.DateFormatFactory
import analytics.realtime.BillingLogTask
import analytics.realtime.DateFormatTask
import analytics.realtime.MiscLogTask
import app.billing.BillingDataSource
import app.core.AdPreloadIntervalSupplier
import app.core.ConfigSource
import app.core.RemoteConfigStartSupplier
import app.core.RewardNoAdConfigSupplier
import app.core.StoryConfigSupplier
import app.floating.LogMessageSupplier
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

    /** The logger factory App gave the billing code; null when billing logs nothing. */
    @JvmStatic
    fun getPlayerLoadControl(): BillingLoggerFactory? = BillingDataSource.config.loggerFactory as? BillingLoggerFactory

    /** A billing area's logger under its tag, made on first use; null without a logger factory. */
    private fun billingLogger(tag: String): Lazy<Logger?> = lazy { getPlayerLoadControl()?.create(tag) }

    /** The credit shop's logger. */
    @get:JvmName("creditLogger")
    val logger: Lazy<Logger?> = billingLogger("BillingClient:credit")

    private val purchaseLogger = billingLogger("BillingClient:purchase")

    private val receiptLogger = billingLogger("BillingClient:receipt")

    private val accountLogger = billingLogger("BillingClient:account")

    private val startLogger = billingLogger("BillingClient:start")

    private val productLogger = billingLogger("BillingClient:product")

    /** The billing connection's logger. */
    val imageLoader: Lazy<Logger?> = billingLogger("BillingClient:app")

    /** The purchase events' logger. */
    val networkClient: Lazy<Logger?> = billingLogger("BillingClient:event")

    /** The entitlement rewrites' logger. */
    val mediaRepository: Lazy<Logger?> = billingLogger("BillingClient:entitlement")

    /** The product list's logger. */
    val analytics: Logger?
        get() = productLogger.value

    /** The purchase flow's logger. */
    fun logger(): Logger? = purchaseLogger.value

    /** The receipt checks' logger. */
    fun getLogger(): Logger? = receiptLogger.value

    /** The purchase accounts' logger. */
    @JvmStatic
    fun getPrimaryStore(): Logger? = accountLogger.value

    /** The logger of billing work done at start. */
    fun getSecondaryStore(): Logger? = startLogger.value
}
