/*
 * Static helpers that read booleans, ints and strings from a Bundle or from an Intent's extras.
 * They return a caller-given default when the source is null or empty or lacks the key. The
 * two-bundle variants read the first bundle and fall back to the second. The string getters and
 * isEmpty also treat an empty string as absent.
 */
package jp.co.evbelio.android.plushome.lib.v3.util;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Bundleに格納された値を便利に操作する。
 */
public final class Bundler {
    private Bundler() {

    }

    public static boolean b(Bundle bundle, String key) {
        return b(
                bundle,
                key,
                false
        );
    }

    public static boolean b(
            Bundle bundle,
            String key,
            boolean defaultValue
    ) {
        // The null and empty checks stop a null bundle from throwing; a missing key is left to
        // getBoolean's own default.
        if (bundle == null || bundle.isEmpty()) {
            return defaultValue;
        }

        return bundle.getBoolean(
                key,
                defaultValue
        );
    }

    public static boolean b(
            Bundle bundle1,
            Bundle bundle2,
            String key,
            boolean defaultValue
    ) {
        // Only the first non-empty bundle is read. If bundle1 has entries but not this key,
        // defaultValue is returned and bundle2 is never checked; the int variant behaves
        // differently.
        if (bundle1 != null && !bundle1.isEmpty()) {
            return bundle1.getBoolean(
                    key,
                    defaultValue
            );
        }

        if (bundle2 != null && !bundle2.isEmpty()) {
            return bundle2.getBoolean(
                    key,
                    defaultValue
            );
        }

        return defaultValue;
    }

    public static int i(
            Bundle bundle,
            String key
    ) {
        return i(
                bundle,
                key,
                0
        );
    }

    public static int i(
            Bundle bundle,
            String key,
            int defaultValue
    ) {
        if (bundle == null || bundle.isEmpty()) {
            return defaultValue;
        }

        return bundle.getInt(
                key,
                defaultValue
        );
    }

    public static int i(
            Bundle bundle1,
            Bundle bundle2,
            String key,
            int defaultValue
    ) {
        int value;

        if (bundle1 != null && !bundle1.isEmpty()) {
            // Integer.MIN_VALUE marks a missing key so that lookup falls through to bundle2. A
            // stored value equal to Integer.MIN_VALUE is therefore also treated as missing. For
            // example, bundle1 {a:5} gives 5 for "a", while bundle1 {b:1} with bundle2 {a:7} gives
            // 7.
            value = bundle1.getInt(
                    key,
                    Integer.MIN_VALUE
            );
            if (value != Integer.MIN_VALUE) {
                return value;
            }
        }

        if (bundle2 != null && !bundle2.isEmpty()) {
            return bundle2.getInt(
                    key,
                    defaultValue
            );
        }

        return defaultValue;
    }

    /**
     * Intentの意図したExtrasが空っぽかどうかを判定する。
     *
     * @param intent Intent
     * @param key    キー
     * @return true:空っぽ、false:空っぽでない
     */
    public static boolean isEmpty(
            Intent intent,
            String key
    ) {
        // getExtras returns null for an intent with no extras, and the Bundle overload reports
        // that as empty.
        if (intent == null) {
            return true;
        }

        return isEmpty(
                intent.getExtras(),
                key
        );
    }

    /**
     * Bundleに格納されている意図した値が空っぽかどうかを判定する。
     *
     * @param bundle Bundle
     * @param key    キー
     * @return true:空っぽ、false:空っぽでない
     */
    public static boolean isEmpty(
            Bundle bundle,
            String key
    ) {
        Object value;

        if (bundle == null || bundle.isEmpty()) {
            return true;
        }

        // Any non-null value that is not text, such as 0 or false, counts as present; only null
        // and zero-length CharSequences count as empty.
        value = bundle.get(key);
        if (value == null) {
            return true;
        } else if (value instanceof CharSequence
                && TextUtils.isEmpty((CharSequence) value)) {
            return true;
        }

        return false;
    }

    public static String s(
            Intent intent,
            String key
    ) {
        return s(
                intent,
                key,
                null
        );
    }

    public static String s(
            Intent intent,
            String key,
            String defaultValue
    ) {
        if (intent == null) {
            return defaultValue;
        }

        return s(
                intent.getExtras(),
                key,
                defaultValue
        );
    }

    public static String s(
            Bundle bundle,
            String key
    ) {
        return s(
                bundle,
                key,
                null
        );
    }

    public static String s(
            Bundle bundle,
            String key,
            String defaultValue
    ) {
        String value = null;
        if (bundle != null && !bundle.isEmpty()) {
            value = bundle.getString(key);
        }
        // An empty string stored under the key is replaced by defaultValue, so s(b, "k", "x")
        // gives "x" both when the key is missing and when it holds "". getString also yields null
        // when the value is not a String.
        if (!TextUtils.isEmpty(value)) {
            return value;
        }

        return defaultValue;
    }
}
