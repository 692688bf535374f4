/*
 * Full-screen activity that shows the first ad queued for its placement, or closes itself when
 * there is none. The layout is bound and insets applied before the lookup, so this also happens
 * when the activity then finishes at once.
 */
package selnevia.instagram.video.downloader.photo.advert.ui

import android.os.Bundle
import app.adregistry.AdRegistry
import androidx.databinding.DataBindingUtil
import backapp.BackAppListener
import app.ui.binding.ValbeFenBinding
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import placement.PlacementKeyProvider

class FamilyScreenAdActivity : BaseCompatActivity() {
    /**
     * Resolved lazily, on first use in onCreate.
     */
    private val placementKey: String by lazy(PlacementKeyProvider(this))
    private lateinit var binding: ValbeFenBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_family_screen_ad)
        applySystemBarInsets(binding.valbeFenView)
        // A null at any step (no entry for the key, no nextAds list, or an empty list) ends the
        // activity without showing anything.
        val info = AdRegistry.availableAd(placementKey)?.nextAds?.firstOrNull()
            ?: return finish()
        binding.valbeFenView.showAd(
            info,
            "ad_screen_backapp_page",
            "BackApp",
            BackAppListener(this, 1),
        )
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
