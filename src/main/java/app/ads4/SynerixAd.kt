/*
 * Gives AdCenter the several names its callers use. Each alias is the same type, so they are
 * interchangeable.
 */
package app.ads4

/**
 * The company ad SDK's entry point as the app calls it: the ad manager of the chosen platform,
 * the app's activities, and the foreground/background bookkeeping. [AdCenter] holds it all;
 * these are the names the callers use for it.
 */
typealias SynerixAd = AdCenter

typealias AdSdk = AdCenter

typealias AdsSdk = AdCenter

typealias AdActivityTracker = AdCenter

typealias AdPlatformRegistry = AdCenter
