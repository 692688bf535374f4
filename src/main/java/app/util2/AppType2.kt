/*
 * Declaration order sets the ordinals, so adding a value in the middle shifts the later ones.
 */
package app.util2

/** The app flavours: Instagram, TikTok, Facebook, X, Pinterest, WhatsApp downloaders, or all. */
enum class AppType2 {
    INS,
    TTD,
    FBD,
    XD,
    PTD,
    WAD,
    ALL,
}
