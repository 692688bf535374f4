/*
 * Gives JavaScript in a WebView a callback object whose onWebContent receives the page's content
 * as a string.
 */
package com.synerix.android.ump.fb.hd

import android.webkit.JavascriptInterface

class FbHDParseClient {
    inner class JSWebContent {
        @JavascriptInterface
        fun onWebContent(content: String) {
            throw NullPointerException()
        }
    }
}
