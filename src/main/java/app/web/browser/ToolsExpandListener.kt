/*
 * On click, slides the tools and pack-up layouts with isToLeft false, the reverse direction of
 * ToolsCollapseListener.
 */
package app.web.browser

import android.view.View

internal class ToolsExpandListener(
    private val fragment: WebLinkFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = fragment.binding
        WebLinkFragment.slideTransition(binding.toolsLayout, binding.packUpLayout, isToLeft = false)
    }
}
