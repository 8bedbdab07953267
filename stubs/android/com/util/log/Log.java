// Stand-in for the small static logging facade the code calls under several names; hands each line on to android.util.Log.
package com.util.log;

public final class Log {
    private static final String TAG = "teacher";

    private Log() {
    }

    /** android.util.Log needs no setup; kept because callers call it before logging. */
    public static void init() {
    }

    public static void d(String msg) {
        android.util.Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }
}
