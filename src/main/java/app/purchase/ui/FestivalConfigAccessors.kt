/*
 * Getter-style extensions that each return one property of the festival limit config or its UI
 * config as it stands, so a missing colour or image reaches the festival dialog as null.
 */
package app.purchase.ui

import selnevia.instagram.video.downloader.photo.purchase.ProductConfig

// The festival dialog reads its config through these bean-style accessors.

internal fun ProductConfig.FestivalLimitConfig.getDialogUiConfig(): ProductConfig.UIConfig? = dialogUiConfig

internal fun ProductConfig.UIConfig.getPriceTextColor(): String? = priceTextColor

internal fun ProductConfig.UIConfig.getOriginPriceTextColor(): String? = originPriceTextColor

internal fun ProductConfig.UIConfig.getTimingTextColor(): String? = timingTextColor

internal fun ProductConfig.UIConfig.getButtonTextColor(): String? = buttonTextColor

internal fun ProductConfig.UIConfig.getAutoRenewPriceTextColor(): String? = autoRenewPriceTextColor

internal fun ProductConfig.UIConfig.getBackgroundImage(): String? = backgroundImage

/**
 * The direction values are returned as raw strings; nothing here checks or parses them.
 */
internal fun ProductConfig.UIConfig.getTimingBackgroundColorDirection(): String? = timingBackgroundColorDirection

internal fun ProductConfig.UIConfig.getButtonBackgroundColorDirection(): String? = buttonBackgroundColorDirection
