/*
 * Shows a full-screen guide dialog with a Lottie animation. The dialog is built fully in its
 * constructor and is dismissed by tapping its content area.
 */
package app.dialog

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.Window
import com.airbnb.lottie.LottieAnimationView
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import preview.MultiPreviewGuide
import widget.view_action_alpha

class ZenroToGuideDialog(activity: ZenroToActivity, val guide: MultiPreviewGuide) : DismissAwareDialog(activity, R.style.CustomDialog) {
    /**
     * Set at construction from elapsedRealtimeNanos, a boot-based clock. It can only be compared
     * with later readings from that same clock.
     */
    val startTime: Long

    init {
        this.startTime = SystemClock.elapsedRealtimeNanos()
        // The layout is set before any view lookups, because findViewById returns null without it.
        setContentView(R.layout.dialog_multi_preview_guide)
        val lav = findViewById<LottieAnimationView?>(R.id.lottieView)
        if (lav != null) {
            lav.e()
        }
        var llContent: View? = findViewById<View?>(R.id.llContent)
        if (llContent != null) {
            // Tapping the content area dismisses the dialog. The click is registered only if the
            // layout contains llContent.
            view_action_alpha(
                500,
                { dismiss() },
                llContent
            )
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var window: Window? = this.getWindow()
        if (window != null) {
            // The window size is set in onCreate because the window's layout parameters are
            // applied by this stage.
            window.setLayout(-1, -1)
        }
    }
}
