/*
 * Chooses the ad SDK adapter from the remote config's platform name and builds it with one shared
 * provider. It also passes each adapter a list that, in debug builds only, holds this device's
 * AdMob test id. The values are lazy, so the platform name, the list and the provider are each
 * made once on first use and then reused. The initialized flag is shared state that the init code
 * flips to run setup once per process.
 */
@file:JvmName("AdvertConfigKt")

package app.advert

import ads.manager.AdManagerBase
import ads.tradplus.TradPlusAdapter
import ads.applovin.AppLovinAdapter
import admob.AdmobPlatform
import app.ads.topon.TopOnAdsAdapter
import app.advert.admob.AdmobConfig
import app.advert.applovin.AppLovinConfig
import app.advert.topon.TopOnConfig
import app.advert.tradplus.TradPlusConfig
import logging.AppLogger
import app.core.RemoteConfig
import instagram.video.downloader.story.saver.ig.BuildConfig
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Read once on first access, so later changes to the remote config are not seen by this process.
 */
val sdkName by lazy {
    RemoteConfig.adPlatform
}

val listeners by lazy {
    mutableListOf<String>().apply {
        // Test ads: in debug builds this device is an AdMob test device.
        if (BuildConfig.DEBUG) {
            add(debugTestDeviceId())
        }

    }
}

val sdkProvider by lazy {
    AdvertSdkProvider()
}

/**
 * 根据配置的 SDK 名称创建广告 SDK 实例，未匹配时使用 Admob。
 */
fun createSdk(): AdManagerBase {
    // Matching ignores case, so "topon" or "TOPON" picks TopOn; any other value, including an
    // empty one, falls back to AdMob.
    val sdk = when {
        sdkName.equals("TopOn", ignoreCase = true) ->
            TopOnAdsAdapter(TopOnConfig(), getProvider())
        sdkName.equals("TradPlus", ignoreCase = true) ->
            TradPlusAdapter(TradPlusConfig(), getProvider())
        sdkName.equals("AppLovin", ignoreCase = true) ->
            AppLovinAdapter(AppLovinConfig(), getProvider())
        else -> AdmobPlatform(AdmobConfig(), getProvider())
    }
    // Every adapter created here gets the same list instance.
    sdk.onAdsRemoved(listeners)
    return sdk
}

/**
 * Only RealInitContinuation's getAndSet(true) sets this; once true it stays true.
 */
val initialized = AtomicBoolean(false)

fun getProvider(): AdvertSdkProvider = sdkProvider

/**
 * The tag is set again on the shared companion on every call before it is returned.
 */
fun getLogger(): AppLogger.Companion {
    val logger = AppLogger.Companion
    logger.tag("AdvertConfig")
    return logger
}

/** AdMob's id of this device as a test device: the MD5 of its ANDROID_ID, in upper case. */
internal fun debugTestDeviceId(): String {
    val androidId = android.provider.Settings.Secure.getString(
        com.android.now.appcontext.AppContextHolder.getAppContext().contentResolver,
        android.provider.Settings.Secure.ANDROID_ID,
    ).orEmpty()
    // A null ANDROID_ID becomes an empty string and is still hashed.
    val digest = java.security.MessageDigest.getInstance("MD5").digest(androidId.toByteArray())
    // Each of the 16 digest bytes becomes two upper-case hex digits; negative bytes print
    // unsigned, so -1 gives "FF" and the id is always 32 characters.
    return digest.joinToString("") { "%02X".format(it) }
}
