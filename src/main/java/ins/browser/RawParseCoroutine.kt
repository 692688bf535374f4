package ins.browser

import com.synerix.android.ump.ins.data.InsPostData
import kotlinx.coroutines.CompletableDeferred

/**
 * 等待结果 deferred 完成.
 * 超时由调用方的 withTimeoutOrNull 控制, 拿不到结果时得到 null.
 */
class RawParseCoroutine(
    private val deferred: CompletableDeferred<InsPostData?>,
) {
    /**
     * Suspends until completed; the broker completes with null when no host exists.
     */
    suspend operator fun invoke(): InsPostData? = deferred.await()
}
