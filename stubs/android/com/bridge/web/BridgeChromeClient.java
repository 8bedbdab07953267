// Stand-in for a JS-bridge library's WebChromeClient, which exposes a class's static methods to a page under a name.
package com.bridge.web;

import android.webkit.WebChromeClient;

public class BridgeChromeClient extends WebChromeClient {
    protected final String injectedName;
    protected final Class injectedClass;

    public BridgeChromeClient(String injectedName, Class injectedClass) {
        this.injectedName = injectedName;
        this.injectedClass = injectedClass;
    }
}
