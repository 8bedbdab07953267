/*
 * Robolectric test of NetworkUtils.getNetworkType against the shadowed ConnectivityManager.
 */
package com.zenmevan.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

    @Test
    public void aDeviceWithoutWifiOnAMobileNetworkIsOnMobile() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the Wi-Fi entry leaves Robolectric's default active network, a connected mobile
        // one, so TYPE_MOBILE is expected.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        assertEquals(NetworkUtils.TYPE_MOBILE, NetworkUtils.getNetworkType(context));
    }
}
