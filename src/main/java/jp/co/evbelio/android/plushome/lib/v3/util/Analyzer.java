/*
 * Fetches the analytics object held by the app's Application and logs one event, named by a string
 * resource, with the caller's params; when the Application holds none, the call returns without
 * logging.
 */
package jp.co.evbelio.android.plushome.lib.v3.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import jp.co.evbelio.android.plushome.lib.v3.Application;

/**
 * Sends analytics events through the app's Application; nothing is sent while it holds none.
 */
public final class Analyzer {
    private Analyzer() {

    }

    public static void logWithParams(
            Context context,
            int eventNameResId,
            Bundle params
    ) {
        // The cast throws ClassCastException if the application context is not the library's
        // Application.
        FirebaseAnalytics analytics =
                ((Application) context.getApplicationContext()).getFirebaseAnalytics();
        if (analytics == null) {
            return;
        }

        analytics.logEvent(
                context.getString(eventNameResId),
                params
        );
    }
}
