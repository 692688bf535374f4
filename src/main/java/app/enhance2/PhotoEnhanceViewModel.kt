/*
 * Gives the photo page a thin layer over AigcCreditsViewModel. Free times, the credit cost, free
 * starts and generate events all forward to the base class's state and its static helpers, so
 * every credit page shares one flow of starts and payments.
 */
package app.enhance2

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The photo enhance page's state: the photo, its result, the free times and credits it may use,
 * and the start requests of the intercept dialog.
 */
class PhotoEnhanceViewModel : AigcCreditsViewModel() {

    /** Free enhances left: -1 until the user's assets are known. The same state as [resultCode]. */
    val freeTimesLeft: MutableStateFlow<Int> get() = resultCode

    /** The credits one enhance costs. */
    fun resolveCreditCost(): Int = AigcCreditsViewModel.resolveCreditCost()

    /**
     * An ad was watched (or the user is entitled and needs none): the enhance starts on a free
     * time.
     */
    fun onAdUnlocked(showAds: Boolean) {
        // Passing this view model lets the shared helper start the enhance on this page's own
        // state.
        AigcCreditsViewModel.startFree(this, showAds)
    }

    /** The requests the page acts on; a generate request is the start event that pays with credits. */
    object Action {
        @Suppress("FunctionName")
        fun Generate(needCredits: Int, showAds: Boolean): AigcCreditsViewModel.Event = AigcCreditsViewModel.Event.Start(needCredits, showAds)
    }

    companion object {
        /** The credits one enhance costs, for the page's log lines. */
        @JvmStatic
        fun getEnhanceCost(): Int = AigcCreditsViewModel.resolveCreditCost()
    }
}
