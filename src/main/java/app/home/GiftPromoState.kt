package app.home

import billing.isFreeTrial
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig

/**
 * Whether the festival offer now running is a gift: its product is a free trial ([isFreeTrial]),
 * so the home shows it as a gift to claim rather than an offer to buy.
 */
val ProductConfig.isGiftEnabled: Flow<Boolean>
    get() = festivalGoing.map { going -> going && festivalLimitConfig?.productId?.let(::isFreeTrial) == true }
