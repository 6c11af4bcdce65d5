/*
 * Drives the picker under Robolectric through IconPackActivity, started by explicit component. The
 * first test checks that the picker is exported, is titled with app_name and shows three cells at
 * the medium icon size; a tap must then finish with RESULT_OK and return the tapped icon as a
 * Bitmap under "icon". The second test gives onItemClick an adapter whose item is a String and
 * expects RESULT_CANCELED.
 */
package jp.co.evbelio.android.plushome.lib.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import jp.co.evbelio.android.plus_theme.IconPackActivity;
import jp.co.evbelio.android.plus_theme.R;

@RunWith(RobolectricTestRunner.class)
public class PacksActivityTest {
    private final ComponentName mPicker =
            new ComponentName(RuntimeEnvironment.getApplication(), IconPackActivity.class);

    private PacksActivity start() {
        Intent intent = new Intent().setComponent(mPicker);
        return Robolectric.buildActivity(IconPackActivity.class, intent).setup().get();
    }

    @Test
    public void tappedIconIsReturned() throws Exception {
        PacksActivity activity = start();
        Toolbar toolbar = activity.findViewById(R.id.tool_bar);
        GridView grid = activity.findViewById(R.id.icon_grid);
        int columnWidth = activity.getResources().getDimensionPixelSize(R.dimen.icon_size_medium);

        // Exported is required so that another app can start the picker by its component.
        assertTrue(activity.getPackageManager().getActivityInfo(mPicker, 0).exported);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
        assertEquals(3, grid.getAdapter().getCount());
        // The first cell's height must equal the icon_size_medium pixel size, so cells are sized
        // from that dimension.
        assertEquals(columnWidth, grid.getAdapter().getView(0, null, grid).getLayoutParams().height);

        // Position 1 is expected to be icon_square, the second entry of icon_list.
        grid.performItemClick(null, 1, 1);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Bitmap icon = shadow.getResultIntent().getParcelableExtra("icon");
        // sameAs compares pixels, because the returned Bitmap and a fresh decode are different
        // objects.
        assertTrue(icon.sameAs(BitmapFactory.decodeResource(activity.getResources(),
                R.drawable.icon_square)));
    }

    @Test
    public void itemThatIsNoBitmapCancels() {
        PacksActivity activity = start();
        // A separate grid is used so that onItemClick sees an adapter the activity did not build.
        GridView grid = new GridView(activity);
        grid.setAdapter(new ArrayAdapter<>(activity, 0, new String[]{"icon"}));

        // The item at position 0 is the String "icon", not a Bitmap, which sends the activity down
        // the cancel path.
        activity.onItemClick(grid, null, 0, 0);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
