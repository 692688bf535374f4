package app.membercenter.ui

/** Premium feature identifiers. */
enum class PremiumFeature {
    /**
     * Reordering these entries changes each one's ordinal and the order of entries().
     */
    REMOVE_AD, PLAYED, NO_LOGIN_DOWNLOAD, BULK_DOWNLOAD
}
