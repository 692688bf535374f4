/*
 * Reads paywall product settings stored as JSON in app config and remote config, parses them with
 * Gson, and answers which products each paywall, scene and festival offer shows. A missing or
 * unparsable config, or one with an empty product list, falls back to a built-in list chosen by
 * country. Scene lookups map a purchase trigger to a product id, then look that id up in
 * PurchaseManager's loaded SKU list, falling back to the normal config's first product. The
 * festival offer's config supplies a time window, a countdown and colour lists for Compose or as
 * raw ints. Nothing is cached: each getter re-reads and re-parses its JSON on every call.
 */
package selnevia.instagram.video.downloader.photo.purchase

import androidx.compose.ui.graphics.Color
import app.core.AppConfig
import app.core.AppUtils
import app.core.SkuSelectMapTypeToken
import app.download.DateFormatUtil
import app.paywall.model.PurchaseTrigger
import app.paywall.model.SkuInfo
import app.paywall.model.SkuPackageBean
import app.paywall.model.toSkuPackage
import app.windowcontrol.WindowControlManager
import com.android.now.windowcontrol.model.WindowShowConfig
import com.android.now.windowcontrol.model.WindowShowKey
import com.blankj.utilcode.util.GsonUtils
import selnevia.instagram.video.downloader.photo.purchase.data.SkuSelectConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import purchase.ProductId
import remoteconfig.RemoteConfigStore
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object ProductConfig {

    data class RetainConfig(
        val productId: String
    )

    /**
     * Builds the after-download paywall's config: the remote value if usable, otherwise a built-in
     * one with retain turned off and no page style.
     */
    fun getNormalConfig(): NormalConfig {
        val normalConfig = runCatching {
            // Any exception thrown while reading or parsing is turned into null by getOrNull, so
            // bad JSON falls through to the built-in list.
            GsonUtils.fromJson(AppConfig.getConfigOrDefault("vip_normal_config", ""), NormalConfig::class.java)
        }.getOrNull()
        /**
         * A config is used only when its product list has entries; a config with a null or empty
         * list is dropped whole, including its window config and retain flag.
         */
        if (normalConfig != null && !normalConfig.productList.isNullOrEmpty()) {
            return normalConfig
        }

        // Fallback product list depends on the user's country
        val list =
            if (PurchaseScopeHolder.countryCodes.value.contains(AppUtils.countryCode)) {
                // Countries in PurchaseScopeHolder.countryCodes get monthly, half-yearly and
                // yearly; every other country gets weekly, monthly and yearly.
                listOf(
                    ProductItem(ProductId.ADS_FREE_MONTHLY_1012_4.productId),
                    ProductItem(ProductId.ADS_FREE_HALF_YEARLY.productId),
                    ProductItem(ProductId.ADS_FREE_YEARLY.productId)
                )
            } else {
                listOf(
                    ProductItem(ProductId.ADS_FREE_WEEKLY.productId),
                    ProductItem(ProductId.ADS_FREE_MONTHLY_1012_4.productId),
                    ProductItem(ProductId.ADS_FREE_YEARLY.productId)
                )
            }
        return NormalConfig(
            productList = list,
            retainEnable = false,
            windowConfig = WindowShowConfig.Default[WindowShowKey.subscriptionAfterDownload.key],
            pageStyle = null
        )

    }

    /**
     * Every field is nullable because a JSON object without a given key gives Gson nothing to fill
     * that field with.
     */
    data class NormalConfig(
        val productList: List<ProductItem>?,
        val retainEnable: Boolean?,
        val windowConfig: WindowShowConfig?,
        val pageStyle :String?
    ) {
        companion object
    }

    /**
     * Same shape as NormalConfig, but it is a separate type for the launch paywall.
     */
    data class SplashConfig(
        val productList: List<ProductItem>?,
        val retainEnable: Boolean?,
        val windowConfig: WindowShowConfig?,
        val pageStyle :String?
    ) {
        companion object
    }

    data class ProductItem(val productId: String)

    /**
     * A cold flow: each collector runs its own endless loop, re-parsing the festival config once a
     * second and emitting the result, repeats included, until the collector is cancelled. A
     * missing config emits false.
     */
    val isFestivalGoingFlow: Flow<Boolean> = flow {
        while (true) {
            val festivalLimitConfig = getFestivalLimitConfig()
            emit(festivalLimitConfig?.isFestivalGoing() == true)
            delay(1000)
        }
    }
    /** Whether a festival offer is running now; the same flow as [isFestivalGoingFlow]. */
    val festivalGoingFlow: Flow<Boolean>
        get() = isFestivalGoingFlow

    /** Same as [festivalGoingFlow]. */
    val festivalGoing: Flow<Boolean>
        get() = isFestivalGoingFlow

    /** The festival offer's config, read now; null without one. */
    val festivalLimitConfig: FestivalLimitConfig?
        @JvmName("festivalLimitConfigNow") get() = getFestivalLimitConfig()

    /** The after-download paywall's config, read now. */
    val normalConfig: NormalConfig
        /**
         * On the JVM, the getter of this property would be named getNormalConfig(), which clashes
         * with the function of that name, so it is renamed; festivalLimitConfig above is renamed
         * for the same reason.
         */
        @JvmName("normalConfigNow") get() = getNormalConfig()

    /** The main paywall's config: the after-download one. */
    fun getMainConfig(): NormalConfig = getNormalConfig()

    /** The second paywall's config: the launch (splash) one. */
    fun getSecondaryConfig(): SplashConfig = getSplashConfig()

    /** The product a purchase trigger offers, as a package; null when it isn't loaded. */
    fun findProduct(trigger: PurchaseTrigger): SkuPackageBean? = getSceneProductInfo(trigger)

    /** The product the download history's VIP banner offers: the first normal-config product. */
    fun historySku(): SkuInfo? = findDefaultProduct()

    /**
     * getNormalConfig never returns an empty list, so this gives the remote first product, or else
     * the monthly or weekly fallback depending on country.
     */
    fun getFirstProductId(): String? {
        return getNormalConfig().productList?.firstOrNull()?.productId
    }
    /**
     * Reads the scene-to-product map from RemoteConfigStore and uses SkuSelectConfig.Default only
     * if parsing fails or yields null. A parsed map is not merged with Default, so a scene missing
     * from the remote map gives null.
     */
    fun getSceneProductId(scene: PurchaseTrigger): String? {
        val skuSelectConfig = runCatching {
            GsonUtils.fromJson<Map<String, SkuSelectConfig>>(
                RemoteConfigStore.getInstance().getString("sku_select_config"),
                SkuSelectMapTypeToken().type
            )
        }.getOrNull() ?: SkuSelectConfig.Default
        val productId = skuSelectConfig[scene.value]?.productId
        return productId
    }

    /**
     * There is no fallback: without a parsable festival config the result is null and the festival
     * checks report false.
     */
    fun getFestivalLimitConfig(): FestivalLimitConfig? {
        return runCatching {
            GsonUtils.fromJson(AppConfig.getConfigOrDefault("festival_limit_config", ""), FestivalLimitConfig::class.java)
        }.getOrNull()
    }

    /**
     * Like the festival config, this has no built-in default and returns null when the key is
     * absent or unparsable.
     */
    fun getAdFreeConfig(): AdFreeConfig? {
        return runCatching {
            GsonUtils.fromJson(AppConfig.getConfigOrDefault("ad_free_config", ""), AdFreeConfig::class.java)
        }.getOrNull()
    }

    /**
     * Follows the same rule as getNormalConfig, but its fallback holds two products: monthly and
     * yearly in the listed countries, weekly and yearly elsewhere.
     */
    fun getSplashConfig(): SplashConfig {
        val splashConfig = runCatching {
            GsonUtils.fromJson(AppConfig.getConfigOrDefault("vip_splash_config", ""), SplashConfig::class.java)
        }.getOrNull()
        if (splashConfig != null && !splashConfig.productList.isNullOrEmpty()) {
            return splashConfig
        }
        val list = if (PurchaseScopeHolder.countryCodes.value.contains(AppUtils.countryCode)) {
            listOf(
                ProductItem(ProductId.ADS_FREE_MONTHLY_1012_4.productId),
                ProductItem(ProductId.ADS_FREE_YEARLY.productId)
            )
        } else {
            listOf(
                ProductItem(ProductId.ADS_FREE_WEEKLY.productId),
                ProductItem(ProductId.ADS_FREE_YEARLY.productId)
            )
        }
        // The window config is passed by position here and is keyed by subscriptionLaunch rather
        // than the after-download key.
        return SplashConfig(
            productList = list,
            retainEnable = false,
            WindowShowConfig.Default[WindowShowKey.subscriptionLaunch.key],
            pageStyle = null
        )

    }

    /**
     * Resolves in two stages, and both need the product to be in PurchaseManager's loaded SKU
     * list. For example, if the scene maps to a product that isn't loaded but the first normal
     * product is, that product's package is returned. If neither is loaded, or anything throws,
     * the result is null.
     */
    @JvmStatic fun getSceneProductInfo(scene: PurchaseTrigger): SkuPackageBean? = runCatching {
        val productId = getSceneProductId(scene)
        val productInfo = productId?.let { id -> PurchaseManager.getSkuInfoList().find { it.productId == id } }
        if(productInfo!=null){
            // Returns from the runCatching lambda with the scene's package, which skips the
            // fallback.
            return@runCatching productInfo.toSkuPackage(false)
        }
        // Fall back to the first product of the normal config
        val defaultProductId = getFirstProductId()
        defaultProductId?.let { id -> PurchaseManager.getSkuInfoList().find { it.productId == id } }?.toSkuPackage(false)
    }.getOrNull()

    /**
     * Each colour field holds one or more colour strings separated by commas; the methods below
     * turn three of them into lists with at least two entries.
     */
    data class UIConfig(
        val timingTextColor: String?,//倒计时 字体颜色
        val timingBackgroundColor: String?,//倒计时 背景导色
        val timingBackgroundColorDirection: String?,//倒计时 背景导色渐变方向
        val priceTextColor: String?,//购买按钮上方价格字体颜色
        val discountTextColor: String?,//折扣外框字体颜色
        val originPriceTextColor: String?,//原价格字体颜色 (划横线)
        val autoRenewPriceTextColor: String?,//自动续费店家字体颜色
        val buttonTextColor: String?,//购买按钮字体颜色
        val buttonBackgroundColor: String?,//购买按钮 背景颜色
        val buttonBackgroundColorDirection: String?,//购买按钮 背景导色渐变方向
        val backgroundImage: String?//背景图片
    ) {
        // Colors are comma-separated; entries that fail to parse become -1
        fun getTimingBackgroundColorListForCompose(): List<Color> {
            // Trims the whole string, splits it on commas, removes spaces inside each entry and
            // parses it with android.graphics.Color. For example, "#FF0000, #00FF00" gives red and
            // green, while "#FF0000" gives red twice.
            return (timingBackgroundColor
                ?.trim()
                ?.split(",")
                ?.map {
                    val color = runCatching {
                        if (it.isNotBlank()) android.graphics.Color.parseColor(it.replace(" ", "")) else -1
                    }.getOrDefault(-1)
                    // The Compose Color built from an int reads it as ARGB, so a failed entry, -1,
                    // becomes opaque white.
                    Color(color)
                }
                ?: emptyList()).let {
                when {
                    // A single colour is doubled, so every result has at least two entries. A
                    // blank string splits into one blank entry, giving two -1 entries rather than
                    // the default below.
                    it.size == 1 -> listOf(it.first(),it.first())
                    // Reached only when the field is null.
                    it.isEmpty() -> listOf(
                        Color(0xFF000000),
                        Color(0xFF000000),
                    )
                    else -> it
                }
            }
        }

        // Parses the same way as the Compose version but returns raw ARGB ints. The default
        // 0xFFFFFF has no alpha bits set, unlike the -1 (0xFFFFFFFF) used for bad entries.
        fun getTimingBackgroundColorListForNA(): List<Int> {
            return (timingBackgroundColor
                ?.trim()
                ?.split(",")
                ?.map {
                    runCatching {
                        if (it.isNotBlank()) android.graphics.Color.parseColor(it.replace(" ", "")) else -1
                    }.getOrDefault(-1)
                }
                ?: emptyList()).let {
                when {
                    it.size == 1 -> listOf(it.first(),it.first())
                    it.isEmpty() -> listOf(
                        0xFFFFFF,
                        0xFFFFFF,
                    )
                    else -> it
                }
            }
        }

        // Parses discountTextColor with the same rules; a null field gives two white entries.
        fun getDiscountColorListForCompose(): List<Color> {
            return (discountTextColor
                ?.trim()
                ?.split(",")
                ?.map {
                    val color = runCatching {
                        if (it.isNotBlank()) android.graphics.Color.parseColor(it.replace(" ", "")) else -1
                    }.getOrDefault(-1)
                    Color(color)
                }
                ?: emptyList()).let {
                when {
                    it.size == 1 -> listOf(it.first(),it.first())
                    it.isEmpty() -> listOf(
                        Color.White,
                        Color.White,
                    )
                    else -> it
                }
            }
        }

        // Int form of the discount colours; a null field gives two 0xFFFFFF entries.
        fun getDiscountColorListForNA(): List<Int> {
            return (discountTextColor
                ?.trim()
                ?.split(",")
                ?.map {
                    runCatching {
                        if (it.isNotBlank()) android.graphics.Color.parseColor(it.replace(" ", "")) else -1
                    }.getOrDefault(-1)
                }
                ?: emptyList()).let {
                when {
                    it.size == 1 -> listOf(it.first(),it.first())
                    it.isEmpty() -> listOf(
                        0xFFFFFF,
                        0xFFFFFF,
                    )
                    else -> it
                }
            }
        }

        // Parses buttonBackgroundColor with the same rules; a null field gives two white entries.
        fun getBgColorListForCompose(): List<Color> {
            return (buttonBackgroundColor
                ?.trim()
                ?.split(",")
                ?.map {
                    val color = runCatching {
                        if (it.isNotBlank()) android.graphics.Color.parseColor(it.replace(" ", "")) else -1
                    }.getOrDefault(-1)
                    Color(color)
                } ?: emptyList()).let {
                when {
                    it.size == 1 -> listOf(it.first(),it.first())
                    it.isEmpty() -> listOf(
                        Color.White,
                        Color.White,
                    )
                    else -> it
                }
            }
        }

        // Int form of the button background colours, with the same 0xFFFFFF default as the other
        // int lists.
        fun getBgColorListForNA(): List<Int> {
            return (buttonBackgroundColor
                ?.trim()
                ?.split(",")
                ?.map {
                    runCatching {
                        if (it.isNotBlank()) android.graphics.Color.parseColor(it.replace(" ", "")) else -1
                    }.getOrDefault(-1)
                }
                ?: emptyList()).let {
                when {
                    it.size == 1 -> listOf(it.first(),it.first())
                    it.isEmpty() -> listOf(
                        0xFFFFFF,
                        0xFFFFFF,
                    )
                    else -> it
                }
            }
        }
    }

    /**
     * startTime and endTime use the pattern yyyy-MM-dd-HH-mm and are parsed in the device's
     * default time zone, since no zone is set on the formatter.
     */
    data class FestivalLimitConfig(
        val productId: String,
        val startTime: String?,
        val endTime: String?,
        val bannerUiConfig: UIConfig?,
        val dialogUiConfig: UIConfig?,
        val windowConfig: WindowShowConfig,
    ) {

        /**
         * A blank end time gives 0; a malformed one throws ParseException.
         */
        @Throws(ParseException::class)
        fun getDayLeft(): Int {
            val endTime = this.endTime
            if (endTime.isNullOrBlank()) return 0
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm")
            val time = simpleDateFormat.parse(endTime)?.time ?: 0L
            // Integer division by 86,400,000 ms cuts toward zero, so an end 2.5 days away gives 2,
            // and one half a day in the past gives 0.
            return ((time - System.currentTimeMillis()) / (1000 * 60 * 60 * 24)).toInt()
        }
        /**
         * Both ends are converted by DateFormatUtil and joined with a hyphen; null when either end
         * is missing or empty.
         */
        fun getTimeFromStartToEnd(): String?{
            return if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
                val startDate = DateFormatUtil.convertDateFormat(startTime)
                val endDate = DateFormatUtil.convertDateFormat(endTime)
                "$startDate-$endDate"
            } else {
                null
            }
        }

        /**
         * Needs both times set, then compares the countdown with 86,400 seconds. That countdown
         * may be the daily window rather than the time until the end date.
         */
        fun isMoreThanOneDay(): Boolean{
            val startTime = this.startTime ?: return false
            if (startTime.isBlank()) return false
            val endTime = this.endTime ?: return false
            if (endTime.isBlank()) return false
            return getRemainingTime() > 60*60*24
        }

        // Remaining time in seconds
        fun getRemainingTime(): Long{
            val startTime = this.startTime ?: return 0
            if (startTime.isBlank()) return 0
            val endTime = this.endTime ?: return 0
            if (endTime.isBlank()) return 0
            val sdf = SimpleDateFormat("yyyy-MM-dd-HH-mm")
            // In daily mode the countdown starts at the configured minutes, minus the time since
            // today's first show, and is capped at the seconds left before 23:59:59.999 today. The
            // flag is read from this config's window settings, but the minutes come from
            // WindowControlManager.configs, and a missing entry there gives 0.
            if(windowConfig.dailyValidDurationMin>0) {
                val windowStatus =
                    WindowControlManager.getWindowStatus(WindowShowKey.subscriptionFestivalLimit)
                val windowConfig = WindowControlManager.configs[WindowShowKey.subscriptionFestivalLimit.key]
                return windowConfig ?.let {
                    // This startTime shadows the outer one and holds the current time.
                    val startTime = System.currentTimeMillis()
                    val duration = startTime - windowStatus.todayFirstShowTime
                    val configValidDuration =
                        it.dailyValidDurationMin.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
                    val remainTime = configValidDuration - duration
                    val calendar = Calendar.getInstance();
                    val endOfDay = Calendar.getInstance();
                    endOfDay.set(Calendar.HOUR_OF_DAY, 23);
                    endOfDay.set(Calendar.MINUTE, 59);
                    endOfDay.set(Calendar.SECOND, 59);
                    endOfDay.set(Calendar.MILLISECOND, 999);
                    val inSettingDailySeconds = (endOfDay.timeInMillis - calendar.timeInMillis) / 1000;

                    // Never exceed the seconds left in the current day
                    val tempRemainTime = remainTime/1000
                    // For example, with 120 minutes a day, a first show 30 minutes ago and 5 hours
                    // left in the day, 90 minutes leaves 5400 s, below 18000, so 5400 is returned.
                    // The result goes negative once more than the daily minutes have passed.
                    if(tempRemainTime > inSettingDailySeconds){
                        return@let inSettingDailySeconds
                    }
                        return@let tempRemainTime
                } ?: 0L
            }


            // Otherwise the end time minus now, in seconds. It is negative after the end, and a
            // malformed end throws ParseException. startTime is only checked for being set.
            return (endTime.let { sdf.parse(it)?.time ?: 0L } - System.currentTimeMillis())/1000
        }

        /**
         * Both checks require the time window and WindowControlManager's permission. They differ
         * only in the second argument passed to checkShowAllowed, and that argument's effect is
         * decided inside WindowControlManager.
         */
        fun isCurrentValid(): Boolean{
            return isInValidPeriod() && WindowControlManager.checkShowAllowed(WindowShowKey.subscriptionFestivalLimit, true)
        }
        fun isFestivalGoing(): Boolean{
            return isInValidPeriod() && WindowControlManager.checkShowAllowed(WindowShowKey.subscriptionFestivalLimit, false)
        }

        /**
         * Both ends count as inside the window. A malformed time throws ParseException, which
         * passes through isFestivalGoing to the collector of isFestivalGoingFlow, because only the
         * config parsing there is wrapped in runCatching.
         */
        fun isInValidPeriod(): Boolean {
            val startTime = this.startTime ?: return false
            if (startTime.isBlank()) return false
            val endTime = this.endTime ?: return false
            if (endTime.isBlank()) return false
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm")
            val start = simpleDateFormat.parse(startTime)?.time ?: 0L
            val end = simpleDateFormat.parse(endTime)?.time ?: 0L
            val now = System.currentTimeMillis()
            return now in start..end
        }


    }

    /**
     * Fields are typed as non-null but are filled by Gson from JSON.
     */
    data class AdFreeConfig(
        val productId: String,
        val retainEnable: Boolean,
        val windowConfig: WindowShowConfig
    )

    /**
     * Resolves the first normal-config product against the loaded SKU list and returns the SkuInfo
     * itself, not a package; null if it isn't loaded or if anything throws.
     */
    fun findDefaultProduct(): SkuInfo? = runCatching {
        val firstProductId = getFirstProductId()
        firstProductId?.let { id -> PurchaseManager.getSkuInfoList().firstOrNull { first -> first.productId == id } }
    }.getOrNull()
}
