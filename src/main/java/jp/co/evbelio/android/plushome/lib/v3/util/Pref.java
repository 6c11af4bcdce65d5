package jp.co.evbelio.android.plushome.lib.v3.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stores values in the app's default shared preferences under keys named by string resources.
 */
public final class Pref {
    private Pref() {

    }

    public static void set(
            Context context,
            int keyResId,
            String value
    ) {
        // The key is the string of keyResId. apply writes to disk in the background, but the value
        // reads back at once.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(
                        context.getString(keyResId),
                        value
                )
                .apply();
    }
}
