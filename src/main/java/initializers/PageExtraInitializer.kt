/*
 * Reads the extra from the activity's current intent on each invoke, so a replaced intent is seen.
 */
package initializers

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity

/** What opened the photo enhance page ("trigger_type_key"); null when the intent has none. */
class PageExtraInitializer(private val activity: PhotoEnhanceActivity, private val kind: Int) : () -> String? {
    override fun invoke(): String? = activity.intent.getStringExtra("trigger_type_key")
}
