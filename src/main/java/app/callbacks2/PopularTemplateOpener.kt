/*
 * Opens the full template list for the popular category when a "see all" action fires in the
 * template list fragment. The module's unique id is taken from the argument and passed along.
 */
package app.callbacks2

import aigc.ui.AiGenerateFragment as TemplateListFragment
import analytics.EventAnalyticsReporter
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import selnevia.instagram.video.downloader.photo.aigc.ui.templates.AllTemplateActivity
import aigc.templates.ui.TemplateScope as TemplateCategory

class PopularTemplateOpener(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        else -> {
            val fragment: Fragment = target as TemplateListFragment
            val moduleUniqueId = p as String
            // The click event is logged with type "popular" before the new activity starts.
            EventAnalyticsReporter.logEvent("ai_gen_seeall_click", bundleOf("type" to "popular"))
            // requireContext() throws if the fragment is not attached when the callback runs.
            AllTemplateActivity.start(fragment.requireContext(), TemplateCategory.Popular, moduleUniqueId)
            Unit
        }
    }
}
