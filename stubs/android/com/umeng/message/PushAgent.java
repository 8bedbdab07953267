// Stand-in for the Umeng push SDK's PushAgent: registering makes a device token once, keeps it, and hands it back later on the main looper.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {
    private static final String PREFS = "umeng_push_stub";
    private static final String KEY_TOKEN = "device_token";
    private static PushAgent instance;

    private final SharedPreferences prefs;

    private PushAgent(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** The service counts app starts; there is nothing to count here. */
    public void onAppStart() {
    }

    /** Registers the device: the token is made on the first registration and kept after that. */
    public void enable(final IUmengRegisterCallback callback) {
        final String token;
        synchronized (this) {
            if (getRegistrationId().isEmpty()) {
                // A random UUID without dashes, 32 hex characters, made here rather than issued by
                // the push service.
                prefs.edit().putString(KEY_TOKEN, UUID.randomUUID().toString().replace("-", "")).commit();
            }
            token = getRegistrationId();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRegistered(token);
            }
        });
    }

    /** The device token, or "" before the first registration. */
    public String getRegistrationId() {
        return prefs.getString(KEY_TOKEN, "");
    }
}
