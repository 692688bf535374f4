/*
 * Opens the purchase dialog for the stored SkuInfo with the tag "home_banner" on each call and
 * ignores the string it receives.
 */
package app.home

import android.content.Context
import app.home.viewmodel.HomeViewModel
import app.paywall.model.SkuInfo

class HomeBannerClickHandler(val handler: HomeViewModel, context: Context, launcher: SkuInfo) : Function1<String, Unit> {

    val context: Context = context
    val launcher: SkuInfo = launcher

    override fun invoke(s: String) {
        HomeViewModel.showPurchaseDialog(context, launcher, "home_banner")
        return
    }
}
