/*
 * Stands in for Firebase Messaging's entry point, with no push host behind it: the token is an
 * id made once and kept in the messaging preferences, and auto-init is a stored flag.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.core.TaskResult;

public class FirebaseMessaging {
    private final SharedPreferences prefs;

    public FirebaseMessaging(Context context) {
        Context app = context.getApplicationContext();
        this.prefs = (app != null ? app : context).getSharedPreferences("com.google.firebase.messaging", 0);
    }

    public synchronized TaskResult getToken() {
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        return new TaskResult(token, null);
    }

    public boolean isAutoInitEnabled() {
        return prefs.getBoolean("auto_init", true);
    }

    public void setAutoInitEnabled(boolean enabled) {
        prefs.edit().putBoolean("auto_init", enabled).apply();
    }
}
