/*
 * Lists the two banner size choices, Normal and MREC.
 */
package ads.banner2

enum class BannerSize {
    Normal,
    MREC,
}
