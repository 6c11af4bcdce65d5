/*
 * Sends INSTALL_REFERRER broadcasts to the app and checks both branches. With analytics on, a
 * missing referrer logs nothing, while an encoded referrer becomes one home-install event carrying
 * the decoded key-value pairs, and nothing is stored. With analytics off, an empty referrer stores
 * nothing, the decoded referrer is stored whole, and no event is logged. Events are observed
 * through the log tag FirebaseAnalytics.
 */
package jp.co.evbelio.android.plushome.lib.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import jp.co.evbelio.android.plus_theme.R;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerReceiverTest {
    /**
     * Decodes to "utm_source=shop&utm_medium=banner&bare"; the last part has no '=', which tests
     * how pairs without a value are handled.
     */
    private static final String REFERRER = "utm_source%3Dshop%26utm_medium%3Dbanner%26bare";

    /**
     * Under the analytics-off test this is an AnalyticsOffApplication, so receivers see its
     * overridden resources.
     */
    private final Context mContext = RuntimeEnvironment.getApplication();

    private void sendInstallBroadcast(String referrer) {
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
        if (referrer != null) {
            intent.putExtra("referrer", referrer);
        }
        mContext.sendBroadcast(intent);
        // Idling the main looper delivers the broadcast before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String storedReferrer() {
        return PreferenceManager.getDefaultSharedPreferences(mContext)
                .getString(mContext.getString(R.string.key_analytics_install_referrer), null);
    }

    @Test
    public void referrerIsLoggedAsOneEvent() {
        sendInstallBroadcast(null);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());

        sendInstallBroadcast(REFERRER);

        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FirebaseAnalytics");
        assertEquals(1, events.size());
        String event = events.get(0).msg;
        // The logged message begins with the event name, followed by its params.
        assertTrue(event, event.startsWith(mContext.getString(R.string.analytics_event_home_install)));
        assertTrue(event, event.contains("utm_source=shop"));
        assertTrue(event, event.contains("utm_medium=banner"));
        // With analytics on, "bare" is dropped because it has no value.
        assertFalse(event, event.contains("bare"));
        // With analytics on, the referrer is logged but not written to preferences.
        assertNull(storedReferrer());
    }

    @Test
    @Config(application = AnalyticsOffApplication.class)
    public void referrerIsStoredWhenAnalyticsIsOff() {
        sendInstallBroadcast("");
        assertNull(storedReferrer());

        sendInstallBroadcast(REFERRER);

        // With analytics off, the whole decoded string is kept, "bare" included.
        assertEquals("utm_source=shop&utm_medium=banner&bare", storedReferrer());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());
    }
}
