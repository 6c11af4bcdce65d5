/*
 * Checks the library's Application as Robolectric builds it: with the manifest's class, analytics
 * is present and repeated calls return one object; with AnalyticsOffApplication, whose resources
 * answer false for the analytics flag, none is held.
 */
package jp.co.evbelio.android.plushome.lib.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
    @Test
    public void manifestApplicationHoldsOneAnalyticsInstance() {
        Application application = (Application) RuntimeEnvironment.getApplication();

        // Confirms that the default config runs the manifest's Application class itself, not a
        // test subclass.
        assertEquals(Application.class, application.getClass());
        assertNotNull(application.getFirebaseAnalytics());
        // assertSame requires repeated calls to return the very same instance.
        assertSame(application.getFirebaseAnalytics(), application.getFirebaseAnalytics());
    }

    @Test
    @Config(application = AnalyticsOffApplication.class)
    public void noAnalyticsWhenDisabled() {
        Application application = (Application) RuntimeEnvironment.getApplication();

        assertNull(application.getFirebaseAnalytics());
    }
}
