/*
 * Whole-card click for FamilyCustomView: logs family_ad_click with the view's extras, or an empty
 * Bundle, when a context exists, then dispatches the bound ad data through AdRegistry.
 */
package app.ads.family

import android.view.View
import app.adregistry.AdRegistry
import app.analytics.Analytics

class FamilyHolderClickHandler(private val holder: FamilyCustomView) : Function1<View, Unit> {
    override fun invoke(view: View) {
        holder.run {
            val extras = extras
            context?.let { Analytics.eventLogger?.invoke(it, "family_ad_click", extras ?: android.os.Bundle()) }
            AdRegistry.dispatch(holder.context, adData)
        }
    }
}
