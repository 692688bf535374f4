/*
 * Asks AdvertHelper to load ads after its own check each time run is called.
 */
package welfare.ui

import app.advert.AdvertHelper

class WelfareRefreshEffect {
    fun run() {
        AdvertHelper.loadAdsAfterCheck()
    }
}
