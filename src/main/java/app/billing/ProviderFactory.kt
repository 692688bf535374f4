/*
 * Creates a fresh object on each invoke, chosen by kind: a new Gson for 0, otherwise a shared int
 * flow built from the download database.
 */
package app.billing

import com.google.gson.Gson
import app.download3.DownloadManager
import app.flow.IntFlowWrapper
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

class ProviderFactory(private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        val result = when (kind) {
            0 -> Gson()
            else -> {
                val database = DownloadManager.database
                val flowWrapper = IntFlowWrapper(u70.p0_2(database), 1)
                val adapter = DownloadManager.IntFlowAdapter(flowWrapper)
                val scope = DownloadManager.lazyFlowScope.value
                // Sharing starts eagerly with no replay, so late collectors see only later
                // emissions.
                adapter.shareIn(scope, SharingStarted.Eagerly, 0)
            }
        }
        return result
    }
}
