/*
 * Handles a click on the home no-ads tip. It logs the click with type NoAds, then shows the
 * premium dialog built from the ad-free title and four benefit strings, tagged with the INS_HOME
 * purchase source.
 */
package app.home

import android.content.Context
import android.os.Bundle

import app.download.EventAgent
import instagram.video.downloader.story.saver.ig.R

import app.main.AdsTipViewModel

import app.welfare.data.PurchaseSource

import welfare.ui.PremiumDialogController
import welfare.ui.PremiumDialogData

class NoAdsTipClick(
    val aiState: AdsTipViewModel,
    val context: Context,
) : () -> Any? {
    override fun invoke(): Any {
        val bundle = Bundle().apply { putString("type", "NoAds") }
        EventAgent.logEvent("home_welfare_tip_click", bundle)
        val title = context.getString(R.string.ad_free)
        // Benefits keep the order in which they are added and go to PremiumDialogData together
        // with the title.
        val benefits = ArrayList<String>()
        benefits.add(context.getString(R.string.no_interstitial_during_download))
        benefits.add(context.getString(R.string.no_splash_ads))
        benefits.add(context.getString(R.string.no_banner))
        benefits.add(context.getString(R.string.no_annoying_ads))
        PremiumDialogController.show(PremiumDialogData(title, benefits, true, PurchaseSource.INS_HOME))
        return Unit
    }
}
