/*
 * Wraps one FamilyCustomView, added at construction as the only child. Binding, the close callback
 * and the event parameters all pass straight through to it, so the frame keeps no state of its
 * own.
 */
package com.synerix.android.downloader.valbefen.custom

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import ads.family.AdBannerInfo
import app.ads.family.FamilyCustomView

/**
 * The family (house) ad as the layouts place it (the ad row of the download list): a frame around
 * the family ad card, which it shows once an ad is bound and hides when the ad is closed.
 */
class FamilyCustom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val content = FamilyCustomView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    /** The parameters of the ad's show, click and close events (type, species, from). */
    val eventParams: Bundle?
        get() = content.extras

    /** What the close button runs. */
    var onCloseClick: (() -> Unit)?
        get() = content.onClose
        set(value) {
            content.onClose = value
        }

    /**
     * Wraps an action with any return value as a Unit lambda, replacing any earlier close action.
     */
    fun setOnClose(action: () -> Any?) {
        onCloseClick = { action() }
    }

    /** Shows [adData] for a placement ([type]) on a screen ([species]). */
    fun bind(type: String?, species: String?, adData: AdBannerInfo) {
        content.bindAd(type, species, adData)
    }
}
