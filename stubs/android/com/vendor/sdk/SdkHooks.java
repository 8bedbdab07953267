// Stand-in for a vendor SDK's hook class, which the code notifies when a screen has set up its views.
package com.vendor.sdk;

public final class SdkHooks {
    private SdkHooks() {
    }

    /** The vendor SDK is not here, so no one listens for this. */
    public static void onInitViews() {
    }
}
