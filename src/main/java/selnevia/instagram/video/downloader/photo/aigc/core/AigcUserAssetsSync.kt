/*
 * Keeps the user's credit total and extra info (free image and video times) in two state flows.
 * syncCreditsFromCloud loads both from DataStore, and IO coroutines write them back after each
 * change. Every credit or free-time change updates its flow first, so observers see the new value
 * at once, then persists it and logs a message. Free-time changes do nothing until extra info has
 * been loaded. Pending purchase code IDs come from the billing repository when the list is empty.
 * Each is encrypted, then wrapped with the app name into JSON for syncUserPoint.
 */
package selnevia.instagram.video.downloader.photo.aigc.core

import app.aigc.cache.AigcConfig
import app.aigc.cache.AssetsInitMessage
import app.aigc.cache.DeductCreditsMessage
import app.aigc.cache.DeductFreeTimesMessage
import app.aigc.cache.RestoreFreeTimesMessage
import app.aigc.cache.RestorePremiumPackMessage
import app.aigc2.AesHelper
import app.billing.BillingDataSource
import app.core.ThrottleUtils
import app.core.appDataStore2
import com.android.now.appcontext.AppContextHolder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey

object AigcUserAssetsSync {

    /**
     * Request body for the upload: data holds the encrypted code IDs, and appName is written to
     * JSON as app_name.
     */
    data class UpdatePayload(
        val data: List<String>,
        @SerializedName("app_name")
        val appName: String
    )


    /**
     * Built on first use and reached only through getGson, so every read and write of stored JSON
     * here uses this one instance.
     */
    private val gsonLazy: Gson by lazy { Gson() }

    // 持久化 Key
    val TOTAL_CREDITS_KEY = intPreferencesKey("aigc_total_credits")
    // 持久化额外信息的 Key (JSON 格式)
    val EXTRA_INFO_KEY = androidx.datastore.preferences.core.stringPreferencesKey("aigc_extra_info")

    /**
     * Holds 0 until syncCreditsFromCloud reads the stored total. addCredits and deductCredits
     * change it through updateCreditsAsync.
     */
    val creditsFlow = MutableStateFlow<Int>(0)

    val creditsState = creditsFlow.asStateFlow()

    // 待处理的 codeID
    val pendingCodeIds = CopyOnWriteArrayList<String>()

    // 待处理的更新条目
     val pendingUpdateItems = CopyOnWriteArrayList<ApiUpdateItem>()

    // API 返回列表中的单个 item 数据结构
    data class ApiUpdateItem(
        @SerializedName("code_id") val codeId: String?,
        @SerializedName("code_type") val codeType: String?,
        val points: Int?
    )
    // 最终响应结构
    data class ApiUpdateResponse(
        val code: Int,
        @SerializedName("data_win") val dataWin: String?,
        val tt: Int,
        @SerializedName("is_update") val isUpdate: Int,
        @SerializedName("is_new_create") val isNewCreate: Int
    ) {
        // 解密 data_win 并解析为更新条目列表
        @Throws(
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        fun getUpdateItems(): List<ApiUpdateItem> {
            val encrypted = dataWin
            // A missing or empty data_win gives an empty list without calling the decryptor.
            if (encrypted.isNullOrEmpty()) return emptyList()
            val json = AesHelper.decrypt(encrypted)
            // The TypeToken makes Gson build ApiUpdateItem objects rather than maps. Fields absent
            // from the JSON stay null, which the nullable item fields allow.
            return GsonBuilder().disableHtmlEscaping().create().fromJson(json, object : TypeToken<List<ApiUpdateItem>>() {}.type)
        }
    }

    // 状态流：存储额外信息（免费次数等）
    val extraInfoFlow = MutableStateFlow<AigcExtraInfo?>(null)

    val extraInfoState = extraInfoFlow.asStateFlow()


    fun getGson(): Gson {
        return gsonLazy
    }

    /**
     * Returns before the write finishes, and runCatching swallows any write error, so the caller
     * never learns whether the value reached disk.
     */
    fun persistExtraInfo(info: AigcExtraInfo) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                AppContextHolder.appContext.appDataStore2
                    .edit { it[EXTRA_INFO_KEY] = getGson().toJson(info) }
            }
        }
    }

    /**
     * 扣减一次免费次数（不低于 0），并触发 extraInfoFlow 数据变更通知
     */
    fun consumeFreeTimes(templateType: String) {
        // Returns with no change and no log when extra info has not been loaded yet.
        val current = extraInfoFlow.value ?: return
        // A type naming "image" or "General" (any case, e.g. the image templates' "aiGeneral") counts
        // against image free times. Any other value, including an empty string, counts against video.
        val newInfo = if (templateType.contains("image", ignoreCase = true) || templateType.contains("General", ignoreCase = true)) {
            // With 1 image time left the result is 0. With 0 left it stays 0 instead of going to
            // -1.
            current.copy(imageFreeTimesLeft = (current.imageFreeTimesLeft - 1).coerceAtLeast(0))
        } else {
            current.copy(videoFreeTimesLeft = (current.videoFreeTimesLeft - 1).coerceAtLeast(0))
        }
        // 更新流并持久化，触发 UI 观察者刷新
        extraInfoFlow.value = newInfo
        persistExtraInfo(newInfo)
        AigcConfig.logger.log(DeductFreeTimesMessage(templateType, newInfo))
    }

    /**
     * 恢复一次免费次数，并触发 extraInfoFlow 数据变更通知
     */
    fun addFreeTimes(templateType: String) {
        // As in consumeFreeTimes, nothing happens before extra info is loaded.
        val current = extraInfoFlow.value ?: return
        val newInfo = if (templateType.contains("image", ignoreCase = true) || templateType.contains("General", ignoreCase = true)) {
            // No upper bound is applied, so repeated calls keep raising the count.
            current.copy(imageFreeTimesLeft = current.imageFreeTimesLeft + 1)
        } else {
            current.copy(videoFreeTimesLeft = current.videoFreeTimesLeft + 1)
        }
        extraInfoFlow.value = newInfo
        persistExtraInfo(newInfo)
        AigcConfig.logger.log(RestoreFreeTimesMessage(templateType, newInfo))
    }

    // 增加积分：在 IO 线程上写入数据
    fun addCredits(amount: Int) {
        // The sum starts from the in-memory value, so before syncCreditsFromCloud has run the base
        // is 0, not the stored total.
        val newTotal = creditsFlow.value + amount
        updateCreditsAsync(newTotal)
        AigcConfig.logger.log(RestorePremiumPackMessage(amount, newTotal))
    }

    // 扣减积分（不低于 0）：在 IO 线程上写入数据
    fun deductCredits(amount: Int) {
        // Example: 3 credits minus 5 gives 0, not -2. The logged message still carries the
        // requested amount of 5.
        val newTotal = (creditsFlow.value - amount).coerceAtLeast(0)
        updateCreditsAsync(newTotal)
        AigcConfig.logger.log(DeductCreditsMessage(amount, newTotal))
    }

    /**
     * 加载待处理的凭证 codeID（为空时从账单仓库拉取）
     */
    suspend fun loadPendingCodes(): Set<String> {
        // Fetches only when the list is empty. Nothing in this object removes entries, so once it
        // is filled, later calls reuse the same codes.
        if (pendingCodeIds.isEmpty()) {
            val data = BillingDataSource.get().webOrderRepo.syncPurchaseAccounts(5)
            pendingCodeIds.addAll(data)
        }
        // The set copy drops duplicate IDs and is not affected by later additions to the shared
        // list.
        return pendingCodeIds.toSet()
    }

    // 从本地 DataStore 加载积分与额外信息
    suspend fun syncCreditsFromCloud() {
        // first() takes one snapshot of the store instead of following later updates.
        val preferences = AppContextHolder.appContext.appDataStore2.data.first()
        // 1. 同步积分
        creditsFlow.value = preferences[TOTAL_CREDITS_KEY] ?: 0
        // 2. 同步额外信息（持久化的 JSON）
        val json = preferences[EXTRA_INFO_KEY]
        // With no stored JSON, extraInfoFlow keeps whatever it held. With JSON that fails to
        // parse, it becomes null, which disables the free-time methods.
        if (!json.isNullOrEmpty()) {
            extraInfoFlow.value = runCatching {
                getGson().fromJson(json, AigcExtraInfo::class.java)
            }.getOrNull()
        }
        AigcConfig.logger.log(AssetsInitMessage(0))
    }

    fun updateCreditsAsync(newTotal: Int) {
        creditsFlow.value = newTotal // 立即可见
        // Returns before the DataStore write completes, so callers cannot wait on persistence.
        CoroutineScope(Dispatchers.IO).launch {
            AppContextHolder.appContext.appDataStore2.edit { it[TOTAL_CREDITS_KEY] = newTotal }
        }
    }

    /**
     * 将待处理的购买凭证加密上传，同步最新积分
     */
    suspend fun uploadPendingUpdates() {
        // 节流：3 秒内只处理一次
        if (ThrottleUtils.isThrottled(3000, "LAST_FLAG")) {
            return
        }
       // Because the throttle check comes first, a call within 3 seconds of the last one never
       // reaches the billing repository.
       val list= loadPendingCodes()
        // Nothing is sent when the billing repository also returns no codes.
        if (list.isEmpty()) return
        // Each code ID is encrypted on its own, so the payload list has one entry per code, in the
        // set's order.
        val decList = list.map { AesHelper.encrypt(it) }
        // 封装请求体
        val body = UpdatePayload(decList, AigcConfig.appName)
        val postStr = getGson().toJson(body)
        // The caller suspends until syncUserPoint returns. It receives both the plain code set and
        // the JSON body.
        withContext(Dispatchers.IO) {
            syncUserPoint("点数同步", list,
                postStr)
        }


    }


    /** Gives back credits taken for a task that did not run. */
    fun refundCredits(amount: Int) = addCredits(amount)

    /** Brings the user's free times (and other extra info) from the server. */
    suspend fun fetchUserAssets() {
        app.aigc.cache.FetchExtraInfoJob.run()
    }
}
