package app.enhance2

import com.blankj.utilcode.util.ThreadUtils
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PhotoEnhanceEventsCollector(
        private val activity: PhotoEnhanceActivity,
        private val text: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends while the action flow is collected, so cancelling the scope ends collection.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().actionFlow.collect(PhotoEventEmitter(activity, text))
    }

    /**
     * 事件流收集者
     * 实现接口，发射事件
     * @param activity
     */
    class PhotoEventEmitter(
            private val activity: PhotoEnhanceActivity,
            private val text: String
    ) : FlowCollector<AigcCreditsViewModel.Event> {
        override suspend fun emit(value: AigcCreditsViewModel.Event) {
            when (value) {
                is AigcCreditsViewModel.Event.Start -> {
                    // The offer was answered: it goes, and the enhance starts on the credits it spends.
                    activity.enhanceInterceptDialog?.dismissSafely()
                    activity.startEnhance(value.needCredits, this.text)
                    if (value.showAds) {
                        // A free start asks for an interstitial 1.5 s later, on the UI thread.
                        ThreadUtils.runOnUiThreadDelayed(AiGenerateLogRunnable(), 1500L)
                    }
                }
            }
        }
    }
}
