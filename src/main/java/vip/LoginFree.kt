package vip

import purchase.hasPremiumEntitlement

/** Premium members download without logging in, so login-free offers are not shown to them. */
fun isLoginFreeActive(): Boolean = hasPremiumEntitlement()
