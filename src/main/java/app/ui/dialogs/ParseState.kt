/*
 * Values for ParseStatusData.status, covering parse outcomes, selections, ad events and download
 * start.
 */
package app.ui.dialogs

enum class ParseState {
    PARSE_START,
    PARSE_FAILED,
    PARSE_SUCCESS,
    MULTI_SELECT,
    FHD_SELECT,
    FHD_AD_REWARD,
    PARSE_SUCCESS_PENDING,
    DOWNLOAD_START,
    INTERSTITIAL_AD_CLOSE
}
