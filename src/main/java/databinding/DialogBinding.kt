/*
 * Ties the universal dialog layout to typed fields. inflate builds the view tree from
 * R.layout.dialog and adds it to the parent when asked. bind then looks up each required view by
 * id and keeps them together with the ConstraintLayout root, which getRoot returns.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import instagram.video.downloader.story.saver.ig.R

/** View binding of layout/dialog.xml, the universal dialog. */
class DialogBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val llContent: LinearLayout,
    @JvmField val ivBgImage: AppCompatImageView,
    @JvmField val ivImage: AppCompatImageView,
    @JvmField val tvConfirm: TextView,
    @JvmField val llUpdate: LinearLayout,
    @JvmField val tvUpdateTitle: TextView,
    @JvmField val tvUpdateDesc: TextView,
    @JvmField val ivClose: AppCompatImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogBinding {
            // The layout is inflated with attach set to false, so the inflated root is returned
            // rather than the parent; the parent still supplies layout params, and the add happens
            // on the next line.
            val root = inflater.inflate(R.layout.dialog, parent, false)
            // With a null parent, attachToParent has no effect and nothing is added.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Throws if the root is not a ConstraintLayout or if any of the eight ids is missing from
         * the layout, because requireViewById throws instead of returning null.
         */
        @JvmStatic
        fun bind(root: View): DialogBinding = DialogBinding(
            root as ConstraintLayout,
            ViewCompat.requireViewById<LinearLayout>(root, R.id.llContent),
            ViewCompat.requireViewById<AppCompatImageView>(root, R.id.ivBgImage),
            ViewCompat.requireViewById<AppCompatImageView>(root, R.id.ivImage),
            ViewCompat.requireViewById<TextView>(root, R.id.tvConfirm),
            ViewCompat.requireViewById<LinearLayout>(root, R.id.llUpdate),
            ViewCompat.requireViewById<TextView>(root, R.id.tvUpdateTitle),
            ViewCompat.requireViewById<TextView>(root, R.id.tvUpdateDesc),
            ViewCompat.requireViewById<AppCompatImageView>(root, R.id.ivClose),
        )
    }
}
