/*
 * Pushes parse progress into the activity's parsing dialog, but only if one exists and is showing.
 * The step text comes from ParseStepList, and unknown steps fall back to parsing_step_14. A
 * progress of 1.0 swaps the dialog from the parsing group to the success group.
 */
package app.main

import android.view.View
import app.core.PrefsHelper2
import app.parse.InsMediaKind
import app.parse.ParseStep
import app.parse.ParseStepList
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.main.MainActivity

internal class ParsingProgressUpdater(private val activity: MainActivity) : Function3<Float, ParseStep, InsMediaKind, Unit> {
    override fun invoke(progress: Float, step: ParseStep, urlType: InsMediaKind) {
        val stepTitle = ParseStepList.steps.find { it.step == step }
            ?.descStrRes ?: R.string.parsing_step_14
        val finishStr = activity.getString(stepTitle)
        val currentDialog = activity.parsingDialog
        if (currentDialog != null) {
            val binding = currentDialog.binding
            if (currentDialog.isShowing()) {
                // The comparison is exact, so only a progress of exactly 1.0f counts as finished;
                // 0.999f still shows as parsing.
                val isFinish = progress == 1.0f
                binding.parsingGroup.visibility = if (isFinish) View.GONE else View.VISIBLE
                binding.parsedSuccessGroup.visibility = if (isFinish) View.VISIBLE else View.GONE
                // The value is truncated, not rounded: 0.457 becomes 45, which is shown as "45%"
                // and also sets the bar.
                val currentInt = (progress * 100).toInt()
                binding.tvCount.text = String.format("%d%%", currentInt)
                binding.progressBar.progress = currentInt
                binding.tvStatus.text = finishStr
                // The tips show only when parsing has finished and select_show_key is false; while
                // parsing they are always hidden.
                binding.tvDownloadTips.visibility =
                    if (isFinish && PrefsHelper2.getBoolean2(App.instance!!, "select_show_key", false)) View.GONE
                    else if (!isFinish) View.GONE
                    else View.VISIBLE
                if (isFinish) {
                    binding.clOpenBackground.visibility = View.GONE
                }
            }
        }
    }
}
