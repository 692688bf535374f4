/*
 * Shows a random parsing tip through onTip, never repeating the previous tip. The first tip is
 * chosen at construction, and each time a tip is shown, rotateTask is posted to the main handler
 * after the interval.
 */
package app.parse

import android.content.Context

import instagram.video.downloader.story.saver.ig.R

import selnevia.instagram.video.downloader.photo.app.App

import app.core.SwitchInvoker

class TipRotator(
    context: Context,
    val onTip: SwitchInvoker?,
) {
    val enabled: Boolean = true
    val intervalMs: Long = TIP_INTERVAL_MS

    val tips: ArrayList<String> = arrayListOf(
        context.getString(R.string.parse_tip_1),
        context.getString(R.string.parse_tip_2),
        context.getString(R.string.parse_tip_3),
        context.getString(R.string.parse_tip_4),
        context.getString(R.string.parse_tip_5),
        context.getString(R.string.parse_tip_6),
        context.getString(R.string.parse_tip_7),
        context.getString(R.string.parse_tip_8),
    )

    /**
     * -1 means no tip yet, so any index is accepted first.
     */
    var currentIndex: Int = -1
    val rotateTask = DelayedInvokeRunnable(this)

    init {
        showNextTip(intervalMs)
    }

    // Picks a random index that differs from the previous one
    fun randomTipIndex(oldIndex: Int): Int {
        // Picks an index from 0 until tips.size and recurses on a repeat, so it needs at least two
        // tips.
        val newIndex = (Math.random() * tips.size).toInt()
        return if (newIndex == oldIndex) {
            randomTipIndex(oldIndex)
        } else newIndex
    }

    fun showNextTip(delay: Long) {
        currentIndex = randomTipIndex(currentIndex)
        val tip = tips[currentIndex]

        // With enabled false, nothing is shown or scheduled, though the index still changes.
        if (enabled) {
            onTip?.invoke(tips[currentIndex])
            App.mainHandler.postDelayed(rotateTask, delay)
        }
    }

    companion object {
        private const val TIP_INTERVAL_MS = 3_000L
    }
}
