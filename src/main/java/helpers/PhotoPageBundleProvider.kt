/*
 * Builds a new Bundle on every call from the activity's current intent, so a later setIntent is
 * seen. A missing extra is stored as a null string under its key.
 */
package helpers

import android.os.Bundle
import androidx.core.os.bundleOf
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity

/**
 * The parameters of the photo enhance page's events: where the page was opened from and what
 * opened it.
 */
class PhotoPageBundleProvider(private val activity: PhotoEnhanceActivity, private val kind: Int) : () -> Bundle {
    override fun invoke(): Bundle = bundleOf(
        "from" to activity.intent.getStringExtra("from_key"),
        "trigger_type" to activity.intent.getStringExtra("trigger_type_key"),
    )
}
