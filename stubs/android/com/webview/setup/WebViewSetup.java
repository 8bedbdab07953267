// Stand-in for a WebView setup library's one-time initialisation.
package com.webview.setup;

public final class WebViewSetup {
    private WebViewSetup() {
    }

    /** The framework WebView needs no extra setup; the callers set up their WebSettings themselves. */
    public static void init() {
    }
}
