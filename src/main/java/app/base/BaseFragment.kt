/*
 * Subclasses pass their page id and override initView rather than onViewCreated.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Fragment base of the AI tab: [initView] runs once the fragment's view exists. [pageId] tells the
 * pages apart.
 */
open class BaseFragment(val pageId: Int) : Fragment() {

    /** Sets up the page's views; called from onViewCreated. */
    open fun initView() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The superclass runs first, so the Fragment's own view setup is done before initView
        // touches views.
        super.onViewCreated(view, savedInstanceState)
        // Runs for every new view, so when the view is rebuilt (for example on return from the
        // back stack) initView runs again.
        initView()
    }
}
