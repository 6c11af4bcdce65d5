/*
 * Sets up Firebase Analytics only when the analytics_log_event_enable boolean resource is true,
 * trying once in onCreate and again from the getter whenever the field is still null. The static
 * factory catches any Throwable from Firebase setup, logs it and returns null, so
 * getFirebaseAnalytics can return null even when the flag is on.
 */
package jp.co.evbelio.android.plushome.lib.v3;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import jp.co.evbelio.android.plus_theme.R;
import jp.co.evbelio.android.plushome.lib.v3.util.Log;

public class Application extends android.app.Application {
    private static final String TAG = Application.class.getSimpleName();
    private FirebaseAnalytics mFirebaseAnalytics;
    private boolean mLogEnable;

    @Override
    public void onCreate() {
        super.onCreate();
        mLogEnable = getResources().getBoolean(R.bool.analytics_log_event_enable);

        if (mLogEnable) {
            initializeFirebaseAnalytics();
        }
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        if (mFirebaseAnalytics == null) {
            if (mLogEnable) {
                initializeFirebaseAnalytics();
            }
        }
        return mFirebaseAnalytics;
    }

    private void initializeFirebaseAnalytics() {
        if (mFirebaseAnalytics != null) {
            return;
        }
        // Checked again so that a call made before onCreate has read the flag, while it is still
        // false, does nothing.
        if (!mLogEnable) {
            return;
        }

        mFirebaseAnalytics = createFirebaseAnalytics(
                this
        );
    }

    public static FirebaseAnalytics createFirebaseAnalytics(
            Context context
    ) {
        try {
            FirebaseApp.initializeApp(context);

            return FirebaseAnalytics.getInstance(
                    context
            );
        } catch (Throwable e) {
            Log.e(TAG, e);
        }

        return null;
    }
}
