/*
 * Runs a captured script string in the bridge's WebView when posted as a Runnable.
 */
package app.download2;

public final class EvaluateJsRunnable implements Runnable {
    public final BrowserJsBridge bridge;
    public final String script;

    public EvaluateJsRunnable(BrowserJsBridge browserJsBridge, String str) {
        this.bridge = browserJsBridge;
        this.script = str;
    }

    @Override
    public final void run() {
        BrowserJsBridge bridge = this.bridge;
        String finalScript = this.script;
        // A null callback drops the script's result; run this on the WebView's own thread.
        bridge.getWebView().evaluateJavascript(finalScript, null);
    }
}
