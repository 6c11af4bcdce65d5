/*
 * Groups static web helpers in a class that cannot be instantiated; decode turns text such as
 * "a%3Db%26c" into "a=b&c".
 */
package jp.co.evbelio.android.plushome.lib.v3.web;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class Api {
    private Api() {

    }

    /**
     * URL-decodes text as UTF-8; null stays null.
     */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }

        try {
            return URLDecoder.decode(
                    text,
                    "UTF-8"
            );
        } catch (UnsupportedEncodingException e) {
            // Every Java runtime supports UTF-8, so this branch is not expected to run.
            throw new AssertionError(e);
        }
    }
}
