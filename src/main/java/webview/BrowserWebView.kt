package webview

import android.content.Context
import android.util.AttributeSet

/** The web view of the in-app browser, where the user browses and logs in to the social network. */
class BrowserWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppWebView(context, attrs)
