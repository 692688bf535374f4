/*
 * Click handler for a FamilyCustom ad. It logs family_ad_click with the ad's extras, or an empty
 * Bundle when none are set, and skips the event when there is no context. It then always passes
 * the context and ad data to AdRegistry.dispatch.
 */
package app.ads.family

import android.view.View
import app.adregistry.AdRegistry
import app.analytics.Analytics
import com.synerix.android.downloader.valbefen.custom.FamilyCustom

class FamilyCustomClickHandler(private val familyCustom: FamilyCustom) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val context = familyCustom.context
        val extras = familyCustom.extras
        if (context != null) {
            Analytics.eventLogger?.invoke(context, "family_ad_click", extras ?: android.os.Bundle())
        }

        AdRegistry.dispatch(familyCustom.context, familyCustom.adData)
    }
}
