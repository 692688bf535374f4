package app.enhance2

import android.os.Handler
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer

// Publishes the export progress every 20 ms until the transformer reports that no export is running.
class ProgressPoller(
    private val transformer: Transformer,
    private val holder: ProgressHolder,
    private val viewModel: VideoExportingViewModel,
    private val handler: Handler,
) : Runnable {

    override fun run() {
        // The holder is only updated when progress is available. Otherwise the previous value is
        // published again.
        val state = transformer.getProgress(holder)
        if (state == Transformer.PROGRESS_STATE_NOT_STARTED) {
            return
        }
        viewModel.progress.value = holder.progress
        // A 20 ms delay gives about 50 updates per second.
        handler.postDelayed(this, 20)
    }
}
