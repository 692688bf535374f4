/*
 * Builds the storage scan settings by parsing the remote "storage_scan_config" JSON with Gson.
 */
package app.lanvinia

import app.core.AppConfig
import com.blankj.utilcode.util.GsonUtils
import com.synerix.android.diskanalyzer.core.StorageScanConfig

/**
 * The storage scan settings (CacheCleaner.initLazy): the remote "storage_scan_config" JSON; null
 * when it is unset or can't be read. [kind] is the caller's tag.
 */
class LazyInitializers(private val kind: Int) : () -> StorageScanConfig? {
    /**
     * Any exception from the config read or the parse becomes null instead of escaping to the
     * caller.
     */
    override fun invoke(): StorageScanConfig? = runCatching {
        GsonUtils.fromJson(AppConfig.getConfigOrDefault("storage_scan_config", ""), StorageScanConfig::class.java)
    }.getOrNull()
}
