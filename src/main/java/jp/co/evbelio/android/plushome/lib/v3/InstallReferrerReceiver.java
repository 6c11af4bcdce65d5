/*
 * Handles an install-referrer broadcast by decoding the referrer extra and passing it to
 * editReferrer. When analytics is enabled, it logs an install event whose parameters are the
 * referrer's query pairs; otherwise it stores the string in preferences.
 */
package jp.co.evbelio.android.plushome.lib.v3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import jp.co.evbelio.android.plus_theme.R;
import jp.co.evbelio.android.plushome.lib.v3.util.Analyzer;
import jp.co.evbelio.android.plushome.lib.v3.util.Pref;
import jp.co.evbelio.android.plushome.lib.v3.web.Api;

public abstract class InstallReferrerReceiver extends BroadcastReceiver {
    private static final String EXTRA_REFERRER = "referrer";

    @Override
    public void onReceive(
            Context context,
            Intent intent
    ) {
        String referrer;

        if (intent == null) {
            return;
        }

        referrer = Api.decode(
                intent.getStringExtra(EXTRA_REFERRER)
        );
        referrer = editReferrer(
                context,
                referrer
        );
        // A null or empty result stops here, so a subclass can drop a referrer by returning null
        // or an empty string from editReferrer.
        if (TextUtils.isEmpty(referrer)) {
            return;
        }

        // This is the same resource flag that Application checks, so referrers are either sent as
        // events or saved as preferences, never both.
        if (context.getResources().getBoolean(R.bool.analytics_log_event_enable)) {
            track(
                    context,
                    referrer
            );
        } else {
            save(
                    context,
                    referrer
            );
        }
    }

    private void track(
            Context context,
            String referrer
    ) {
        Analyzer.logWithParams(
                context,
                R.string.analytics_event_home_install,
                createParams(
                        context,
                        referrer
                )
        );
    }

    private void save(
            Context context,
            String referrer
    ) {
        Pref.set(
                context,
                R.string.key_analytics_install_referrer,
                referrer
        );
    }

    /**
     * Splits on & and then on =, keeping the first two pieces of each pair. For
     * "utm_source=play&x&a=b=c" this gives utm_source→play and a→b, and x is skipped because it
     * has no '='. A pair such as "k=" is also skipped, because split drops trailing empty strings.
     * If a key appears twice, the later value overwrites the earlier one.
     */
    public static Bundle createParams(
            Context context, // override用
            String referrer
    ) {
        Bundle params = new Bundle();
        String[] keyValue;
        for (String q : referrer.split("&")) {
            keyValue = q.split("=");
            if (keyValue.length >= 2) {
                params.putString(
                        keyValue[0],
                        keyValue[1]
                );
            }
        }
        return params;
    }

    /**
     * Hook for subclasses to rewrite the decoded referrer; by default it returns the value
     * unchanged.
     */
    protected String editReferrer(
            Context context,
            String original
    ) {
        return original;
    }
}
