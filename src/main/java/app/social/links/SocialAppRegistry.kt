/*
 * Holds the fixed table of supported social apps, keyed by AppType, and finds which app a URL
 * belongs to. Each SocialAppData entry combines a name string, three icon drawables, the package
 * names to try in order, a tag value, and a home page. It also holds two profile templates, where
 * String.format puts the user name into %s, and two matcher objects. SocialAppLauncher reads the
 * packages and the URLs, and findAppByUrl calls each entry's matcher.
 */
package app.social.links

import app.download.EventMapper
import app.home.InstagramUrlMatcher
import com.synerix.android.downloader.socialappsupport.AppType
import instagram.video.downloader.story.saver.ig.R

object SocialAppRegistry {
    val apps = mapOf(
        AppType.INSTAGRAM to SocialAppData(
            R.string.social_app_instagram,
            AppType.INSTAGRAM,
            R.drawable.social_ic_instagram,
            R.drawable.social_ic_instagram_light,
            R.drawable.social_ic_instagram_dark,
            listOf("com.instagram.android"),
            SocialAppTag.INS.value,
            "https://www.instagram.com/",
            "instagram://user?username=%s",
            "https://instagram.com/%s",
            InstagramUrlMatcher(1),
            InstagramProfileMatcher()
        ),
        AppType.FACEBOOK to SocialAppData(
            R.string.social_app_facebook,
            AppType.FACEBOOK,
            R.drawable.social_ic_facebook,
            R.drawable.social_ic_facebook_light,
            R.drawable.social_ic_facebook_dark,
            listOf("com.facebook.katana"),
            SocialAppTag.FBD.value,
            "https://m.facebook.com/",
            "fb://page/%s",
            "https://www.facebook.com/%s",
            FacebookUrlMatcher(),
            FacebookProfileMatcher()
        ),
        AppType.TIKTOK to SocialAppData(
            R.string.social_app_tiktok,
            AppType.TIKTOK,
            R.drawable.social_ic_tiktok,
            R.drawable.social_ic_tiktok_light,
            R.drawable.social_ic_tiktok_dark,
            listOf("com.ss.android.ugc.trill", "com.zhiliaoapp.musically"),
            SocialAppTag.TTD.value,
            "https://www.tiktok.com/",
            "https://www.tiktok.com/@%s",
            "https://www.tiktok.com/@%s",
            TikTokUrlMatcher(),
            TikTokProfileMatcher()
        ),
        AppType.X to SocialAppData(
            R.string.social_app_x,
            AppType.X,
            R.drawable.social_ic_x,
            R.drawable.social_ic_x_light,
            R.drawable.social_ic_x_dark,
            listOf("com.twitter.android"),
            SocialAppTag.TWD.value,
            "https://x.com/",
            "twitter://user?screen_name=%s",
            "https://twitter.com/%s",
            XUrlMatcher(),
            XProfileMatcher()
        ),
        AppType.THREADS to SocialAppData(
            R.string.social_app_threads,
            AppType.THREADS,
            R.drawable.social_ic_threads,
            R.drawable.social_ic_threads_light,
            R.drawable.social_ic_threads_dark,
            listOf("com.instagram.barcelona"),
            SocialAppTag.STATUS_SAVER.value,
            "https://www.threads.net/",
            "https://www.threads.net/@%s",
            "https://www.threads.net/@%s",
            ThreadsUrlMatcher(),
            ThreadsProfileMatcher()
        ),
        AppType.PINTEREST to SocialAppData(
            R.string.social_app_pinterest,
            AppType.PINTEREST,
            R.drawable.social_ic_pinterest,
            R.drawable.social_ic_pinterest_light,
            R.drawable.social_ic_pinterest_dark,
            listOf("com.pinterest"),
            SocialAppTag.PTD.value,
            "https://www.pinterest.com/",
            "pinterest://www.pinterest.com/%s",
            "https://www.pinterest.com/%s",
            PinterestUrlMatcher(),
            PinterestProfileMatcher()
        ),
        AppType.WHATS_APP to SocialAppData(
            R.string.social_app_whats_app,
            AppType.WHATS_APP,
            R.drawable.social_ic_whats_app,
            R.drawable.social_ic_whats_app,
            R.drawable.social_ic_whats_app,
            listOf("com.whatsapp", "com.whatsapp.w4b"),
            SocialAppTag.STATUS_SAVER.value,
            "https://www.whatsapp.com/",
            "%s",
            "%s",
            WhatsAppUrlMatcher(),
            WhatsAppProfileMatcher()
        )
    )

    /**
     * Returns false only for null or for the UNKNOWN and HOW_TO_DOWNLOAD types, so every entry in
     * apps passes.
     */
    fun isDownloadable(app: SocialAppData?): Boolean {
        return when {
            app == null -> false
            app.type == AppType.UNKNOWN -> false
            app.type == AppType.HOW_TO_DOWNLOAD -> false
            else -> true
        }
    }

    /**
     * Returns the first entry whose matcher accepts the URL. Because apps has no UNKNOWN key, the
     * fallback lookups give null for a null, empty or unmatched URL.
     */
    fun findAppByUrl(url: String?): SocialAppData? {
        if (url.isNullOrEmpty()) return apps[AppType.UNKNOWN]
        return apps.values.firstOrNull { app -> app.matcher.invoke(url) } ?: apps[AppType.UNKNOWN]
    }
}
