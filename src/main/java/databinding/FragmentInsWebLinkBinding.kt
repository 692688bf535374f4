/*
 * Wraps the inflated web page layout and finds all its views when it is built, so a missing id
 * fails as soon as the layout is inflated rather than on first use. toolsLayout and packUpLayout
 * are plain View aliases of the tools bar and its handle.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import instagram.video.downloader.story.saver.ig.R

/**
 * The views of the web page screen's layout (fragment_ins_web_link): the frame the web view goes
 * in and the tools bar under it, with the small handle that brings the bar back.
 */
class FragmentInsWebLinkBinding private constructor(val root: View) {

    /** The frame that holds the web view. */
    val toolsContainer: FrameLayout = ViewCompat.requireViewById<FrameLayout>(root, R.id.flContainer)

    /**
     * Each lookup throws during construction if its id is not found under root.
     */
    val llTools: LinearLayout = ViewCompat.requireViewById<LinearLayout>(root, R.id.llTools)
    val ivPrevious: ImageView = ViewCompat.requireViewById<ImageView>(root, R.id.ivPrevious)
    val ivNext: ImageView = ViewCompat.requireViewById<ImageView>(root, R.id.ivNext)
    val ivHome: ImageView = ViewCompat.requireViewById<ImageView>(root, R.id.ivHome)
    val ivRefresh: ImageView = ViewCompat.requireViewById<ImageView>(root, R.id.ivRefresh)
    val ivClose: ImageView = ViewCompat.requireViewById<ImageView>(root, R.id.ivClose)
    val llToolsPackUp: LinearLayout = ViewCompat.requireViewById<LinearLayout>(root, R.id.llToolsPackUp)

    /** The tools bar, as the slide between bar and handle names it. */
    val toolsLayout: View get() = llTools

    /** The handle shown while the tools bar is folded away. */
    val packUpLayout: View get() = llToolsPackUp

    /**
     * attachToParent is passed straight to LayoutInflater; when it is true, the inflater returns
     * the parent, so root and every lookup above run on the parent view.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentInsWebLinkBinding =
            FragmentInsWebLinkBinding(inflater.inflate(R.layout.fragment_ins_web_link, parent, attachToParent))
    }
}
