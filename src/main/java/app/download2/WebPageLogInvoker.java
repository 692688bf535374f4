/*
 * Produces one of two values picked by kind from two untyped inputs. Kind 0 builds a page-finished
 * log line from a URL and a web view. Any other kind returns a new list of the given entitlements
 * followed by the chain's rewriters.
 */
package app.download2;

import android.webkit.WebSettings;
import android.webkit.WebView;

import app.entitlement.EntitlementRewriteChain;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class WebPageLogInvoker implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public WebPageLogInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String url = (String) first;
                WebView webView = (WebView) second;
                // A null web view, or null settings, print as "null" for progress and user agent
                // instead of throwing.
                Integer progress = webView != null ? Integer.valueOf(webView.getProgress()) : null;
                String ua = null;
                if (webView != null) {
                    WebSettings settings = webView.getSettings();
                    if (settings != null) {
                        ua = settings.getUserAgentString();
                    }
                }
                return "BrowserTT:: onPageFinished: url: " + url + " progress: " + progress + " ua: " + ua;
            }
            default: {
                EntitlementRewriteChain chain = (EntitlementRewriteChain) first;
                List entitlements = (List) second;
                Collection rewriters = (Collection) chain.getRewriters();
                // CollectionsKt.plus builds a new list with the entitlements first and the
                // rewriters after them; neither input is changed.
                return kotlin.collections.CollectionsKt.plus((Iterable) entitlements, rewriters);
            }
        }
    }
}
