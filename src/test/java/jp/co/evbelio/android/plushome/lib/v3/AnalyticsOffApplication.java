package jp.co.evbelio.android.plushome.lib.v3;

import android.content.Context;
import android.content.res.Resources;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import jp.co.evbelio.android.plus_theme.R;

/**
 * The app's Application as it runs with analytics_log_event_enable false, for tests that need
 * the off branch without changing the shipped value. The app's context, which receivers get too,
 * is given resources that answer false for that flag.
 */
public class AnalyticsOffApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        // The base is attached first; only then are its resources replaced.
        super.attachBaseContext(base);
        Resources shipped = base.getResources();
        Resources analyticsOff = new Resources(shipped.getAssets(), shipped.getDisplayMetrics(),
                shipped.getConfiguration()) {
            @Override
            public boolean getBoolean(int id) {
                // Only this flag reads false. Every other boolean comes from the shipped
                // resources.
                return id != R.bool.analytics_log_event_enable && super.getBoolean(id);
            }
        };
        // setResources is called by reflection on the base context, so the app and its receivers
        // see the off flag.
        ReflectionHelpers.callInstanceMethod(base, "setResources",
                ClassParameter.from(Resources.class, analyticsOff));
    }
}
