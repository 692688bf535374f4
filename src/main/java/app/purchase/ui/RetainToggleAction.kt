package app.purchase.ui

import androidx.compose.runtime.MutableState

// Flips the state and marks the constraint set as dirty.
class RetainToggleAction : () -> Unit {
    val skipKey: MutableState<Boolean>
    val windowInfo: s3.o_2

    override fun invoke() {
        // Each call inverts the value, so two calls leave it unchanged.
        val currentVal = skipKey.value
        skipKey.value = !currentVal
        // Set on every call, whichever way the value flipped.
        windowInfo.e = true
    }

    constructor(skipKey: MutableState<Boolean>, windowInfo: s3.o_2) {
        this.skipKey = skipKey
        this.windowInfo = windowInfo
    }
}
