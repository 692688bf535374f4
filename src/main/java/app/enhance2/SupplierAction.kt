/*
 * Performs one of two actions picked by variant. A value of 0 fetches the AigcResultViewModel
 * scoped to the save activity; any other value simulates a tap on the download button of a
 * horizontal info layout.
 */
package app.enhance2

import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import aigc.result.AigcResultViewModel
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.EnhanceSaveActivity
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout

class SupplierAction(
    private val callback: KeyEvent.Callback,
    private val variant: Int
) : Function0<Any> {
    public override fun invoke(): Any = when (variant) {
        0 -> {
            callback as EnhanceSaveActivity
            ViewModelProvider(callback)[AigcResultViewModel::class.java]
        }

        else -> {
            callback as MultiInfoHorizontalLayout
            callback.binding.rlDownloadBtn.performClick()
            Unit
        }
    }
}
