package webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The app's WebView, for the in-app browser and the hidden pages that scripts run in. */
open class AppWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs)
