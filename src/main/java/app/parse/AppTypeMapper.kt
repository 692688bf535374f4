/*
 * Converts a nullable AppType into its matching SocialPlatform value, one case for each supported
 * app.
 */
package app.parse

import com.synerix.android.downloader.socialappsupport.AppType
import app.social2.SocialPlatform

/**
 * AppType 到 SocialPlatform 的映射。
 */
object AppTypeMapper {

    /**
     * A null type, or any AppType not listed, falls to SocialPlatform.UNKNOWN, so the result is
     * never null.
     */
    fun toPlatform(type: AppType?): SocialPlatform =
        when (type) {
            AppType.INSTAGRAM -> SocialPlatform.INSTAGRAM
            AppType.TIKTOK -> SocialPlatform.TIKTOK
            AppType.FACEBOOK -> SocialPlatform.FACEBOOK
            AppType.X -> SocialPlatform.X
            AppType.PINTEREST -> SocialPlatform.PINTEREST
            AppType.THREADS -> SocialPlatform.THREADS
            else -> SocialPlatform.UNKNOWN
        }
}
