/*
 * Describes what an ad platform must expose: its settings, state, reward store and show checker,
 * plus a setter for its platform id.
 */
package ads.manager

import ads.consent.AdmobUmpManager
import app.advert.AdShowChecker
import app.advert.AnalyticsParamsListener
import app.advert.ConfigFactory

interface AdPlatform {
    fun getAdSettings():ConfigFactory
    fun getAdState():AnalyticsParamsListener
    fun getRewardStore():AdmobUmpManager
    fun setPlatformId(platformId: String)
    fun getAdLoader():AdShowChecker
}
