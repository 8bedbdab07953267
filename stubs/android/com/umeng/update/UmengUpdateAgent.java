// Stand-in for the Umeng update SDK's UmengUpdateAgent: the update check finds no update, so no dialog is shown.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    private static UmengDialogButtonListener dialogListener;

    /** Checks for a newer version; there is none, so no dialog shows and the listener is not called. */
    public static void update(Context context) {
        // Only logs; the SDK's update asks its server and may show its dialog.
        android.util.Log.d("UmengUpdateAgent", "no update");
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        dialogListener = listener;
    }
}
