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
        activity.viewModel.actionFlow.collect(PhotoEventEmitter(activity, text))
    }

    /**
     * 事件流收集者
     * 实现接口，发射事件
     * @param activity
     */
    class PhotoEventEmitter(
            private val activity: PhotoEnhanceActivity,
            private val text: String
    ) : FlowCollector<PhotoEnhanceViewModel.PurchaseScopeHolder> {
        override suspend fun emit(value: PhotoEnhanceViewModel.PurchaseScopeHolder) {
            // Holder values other than ShowResult are ignored.
            when (value) {
                is PhotoEnhanceViewModel.PurchaseScopeHolder.ShowResult -> {
                    // The loading dialog may be null, so the dismiss is skipped.
                    activity.loadingDialog?.dismiss()
                    activity.showEnhanceResult(value.result, this.text)
                    if (value.scheduleFollowUp) {
                        // The follow-up log runs on the UI thread 1.5 s later, and only when the
                        // result asks for it.
                        ThreadUtils.runOnUiThreadDelayed(AiGenerateLogRunnable(), 1500L)
                    }
                }
            }
        }
    }
}
