/*
 * On click, slides the fragment's tools layout and pack-up layout using the leftward transition
 * direction.
 */
package app.web.browser

import android.view.View

internal class ToolsCollapseListener(
    private val fragment: WebLinkFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = fragment.binding
        WebLinkFragment.slideTransition(binding.toolsLayout, binding.packUpLayout, isToLeft = true)
    }
}
