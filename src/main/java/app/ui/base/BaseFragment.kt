package app.ui.base

import androidx.fragment.app.Fragment

/**
 * Fragment base of the download pages (the download container and the history tabs). [pageId]
 * tells the pages apart.
 */
open class BaseFragment(val pageId: Int) : Fragment()
