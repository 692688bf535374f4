/*
 * Shorthands over AdManagerBase. adPlatform and both platformType forms return getAdPlatform(),
 * and adReporter is the manager's rewardTracker.
 */
package ads.manager

import app.ads.listener.AdEventBroadcaster

/** The SDK the manager runs on. */
val AdManagerBase.adPlatform: ads.platform.AdPlatform get() = getAdPlatform()

val AdManagerBase.platformType: ads.platform.AdPlatform get() = getAdPlatform()

/** Where the manager's ad events go. */
val AdManagerBase.adReporter: AdEventBroadcaster get() = rewardTracker

/** Drains the time spent with a full-screen ad on screen since the last drain. */
fun AdManagerBase.drainStatCounter(): Long = AdManagerBase.drainStatCounter()


/**
 * Same result as the platformType property, in function form.
 */
fun AdManagerBase.platformType(): ads.platform.AdPlatform = getAdPlatform()
