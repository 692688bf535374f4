package selnevia.instagram.video.downloader.photo.purchase

/**
 * Hears the purchase accounts found on this device (b gets the account ids);
 * purchase.CustomEntitlementListener is one. R8 merged its base type into m4_2.
 */
typealias PurchaseListener = androidx.compose.runtime.m4_2
