/*
 * Events depend on the enum names, so renaming a constant changes the logged value.
 */
package app.welfare.data

/**
 * What opened the welfare sheet; events log the lowercased name, e.g. "from_parse_fail". The
 * source also decides which card the sheet puts first.
 */
enum class AdFromSource {
    UNKNOWN,
    FROM_HOME_BAR,
    FROM_NO_ADS_POP,
    FROM_PARSE_FAIL,
    FROM_FCM,
}
