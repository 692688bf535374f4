/*
 * Shows an empty FrameLayout as a tab's page.
 */
package app.home2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** The page that holds a tab's place when the tab has nothing to show: an empty page. */
class PlaceholderFragment : Fragment() {
    /**
     * The layout uses the inflater's context, and container is not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
