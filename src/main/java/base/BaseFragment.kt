package base

import androidx.fragment.app.Fragment

/**
 * Fragment base of the download list and web-link pages. [pageId] tells the pages apart.
 */
open class BaseFragment(val pageId: Int) : Fragment() {

    /** Hook for a page that counts successful downloads; pages override it. */
    open fun trackDownloadSuccess() {
    }
}
