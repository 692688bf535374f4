/*
 * Pairs each listed app with its Android package name, so other code can refer to these packages
 * through enum constants instead of raw strings.
 */
package app.packages

enum class SocialApp(val appPackage: String) {
    Fb("com.facebook.katana"),
    Fblite("com.facebook.lite"),
    Fbmessenger("com.facebook.orca"),
    Instagram("com.instagram.android"),
    Instagramlite("com.instagram.lite"),
    Tiktok("com.zhiliaoapp.musically"),
    Tiktoklite("com.zhiliaoapp.musically.go"),
    Whatsapp("com.whatsapp"),
    Snapchat("com.snapchat.android"),
    Spotify("com.spotify.music"),
    Line("jp.naver.line.android"),
    Twitter("com.twitter.android")
}
