/*
 * Shows or hides the sheet's extract-audio row and its divider, based on the has-audio answer.
 */
package app.dialog

import androidx.core.view.isVisible

/**
 * Told whether the task's video has a sound track: the sheet's "extract audio" row, with its
 * divider, shows only when it has one. The answer may come on any thread; the rows change on the
 * main thread.
 */
class HasAudioCallback(private val dialog: FileOperationDialog) : (Boolean) -> Unit {
    override fun invoke(hasAudio: Boolean) {
        val binding = dialog.binding
        // Both views are set in the same posted block, so the divider never shows without its row.
        binding.root.post {
            binding.tvExtract.isVisible = hasAudio
            binding.tvExtractLine.isVisible = hasAudio
        }
    }
}
