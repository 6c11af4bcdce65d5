/*
 * Starts IconPackActivity under Robolectric by explicit component, as a launcher would. It prints
 * the toolbar title and the grid's icon count, clicks position 0, then prints the result code and
 * the returned bitmap's size. Nothing is asserted; all output goes to standard out.
 */
package jp.co.evbelio.android.plus_theme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Plays the home app: starts the theme's icon picker by its component for a result, taps the
 * first icon and prints what comes back. Run: mvn test -Dtest=HomeAppExample
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAppExample {
    @Test
    public void pickIcon() {
        Intent intent = new Intent().setComponent(new ComponentName(
                "jp.co.evbelio.android.plus_theme",
                "jp.co.evbelio.android.plus_theme.IconPackActivity"));
        // setup() carries the activity through create, start and resume, so its views exist before
        // they are looked up.
        Activity activity = Robolectric.buildActivity(IconPackActivity.class, intent).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.tool_bar);
        GridView grid = activity.findViewById(R.id.icon_grid);
        System.out.println("title: " + toolbar.getTitle());
        System.out.println("icons: " + grid.getAdapter().getCount());

        // A null view with position 0 and id 0 is enough to fire the grid's item-click listener.
        grid.performItemClick(null, 0, 0);

        ShadowActivity result = shadowOf(activity);
        // The picked icon comes back as a Parcelable Bitmap under the extra key "icon".
        Bitmap icon = result.getResultIntent().getParcelableExtra("icon");
        System.out.println("result: " + (result.getResultCode() == Activity.RESULT_OK
                ? "RESULT_OK" : "RESULT_CANCELED"));
        System.out.println("bitmap: " + icon.getWidth() + "x" + icon.getHeight());
    }
}
