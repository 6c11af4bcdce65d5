/*
 * Shows a grid of icons built from an icon-list resource and returns the tapped icon to the caller
 * as a Bitmap result. Subclasses supply the resource id through setIconListResourceId. It must be
 * set before this onCreate creates the adapter, because the id is read only there. On API 35 and
 * later, a status_background view, if present, is given the height of the top system-bar inset and
 * a black background.
 */
package jp.co.evbelio.android.plushome.lib.v3;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import jp.co.evbelio.android.plus_theme.R;
import jp.co.evbelio.android.plushome.lib.v3.util.Log;

public class PacksActivity
        extends AppCompatActivity
        implements AdapterView.OnItemClickListener {
    public static final String TAG = PacksActivity.class.getName();

    /**
     * Row spacing is the column width divided by this value, using integer division; a 48px icon
     * size gives 16px, and 50px also gives 16px.
     */
    private static final int VERTICAL_SPACING_SIZE_DENOMINATOR = 3;

    private int mIconListResourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iconpack);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // Without a support action bar the method returns here. In that case the grid never gets
        // its layout settings, listener or adapter, and the inset handling below is skipped as
        // well.
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayShowTitleEnabled(true);

        GridView grid = findViewById(R.id.icon_grid);
        // AUTO_FIT with a fixed column width fits as many icon-wide columns as the width allows.
        // STRETCH_SPACING_UNIFORM puts the leftover width into the gaps rather than widening the
        // icons.
        grid.setNumColumns(GridView.AUTO_FIT);
        int columnWidth = getResources().getDimensionPixelSize(R.dimen.icon_size_medium);
        grid.setColumnWidth(columnWidth);
        grid.setStretchMode(GridView.STRETCH_SPACING_UNIFORM);
        grid.setVerticalSpacing(columnWidth / VERTICAL_SPACING_SIZE_DENOMINATOR);
        grid.setOnItemClickListener(this);
        IconsAdapter adapter = new IconsAdapter(this, columnWidth, mIconListResourceId);
        grid.setAdapter(adapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View statusBackgroundView = findViewById(R.id.status_background);
            if (statusBackgroundView != null) {
                statusBackgroundView.setOnApplyWindowInsetsListener(
                        new View.OnApplyWindowInsetsListener() {
                            @Override
                            public WindowInsets onApplyWindowInsets(
                                    View view,
                                    WindowInsets windowInsets
                            ) {
                                // systemBars() covers both the status and navigation bars; only
                                // the top edge is used for the height.
                                Insets insets = windowInsets.getInsets(WindowInsets.Type.systemBars());
                                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                                layoutParams.height = insets.top;
                                view.setLayoutParams(layoutParams);

                                // The listener removes itself after the first pass, so the height
                                // stays at the first inset received and later inset changes do not
                                // resize the view.
                                view.setOnApplyWindowInsetsListener(null);

                                return windowInsets;
                            }
                        }
                );

                statusBackgroundView.setBackgroundColor(
                        ContextCompat.getColor(
                                this,
                                android.R.color.black
                        )
                );
            }
        }
    }

    @Override
    public void onItemClick(
            AdapterView<?> parent,
            View v,
            int position,
            long id
    ) {
        Log.d(TAG);
        Bitmap icon = null;
        Intent intent = new Intent();

        // The cast is wrapped because the item may not be a Bitmap. A ClassCastException, an
        // invalid position or a null adapter is logged, and icon stays null, which leads to the
        // cancel branch.
        try {
            icon = (Bitmap) parent.getAdapter().getItem(position);
        } catch (Exception e) {
            Log.e(TAG, e);
        }

        // A cancel still returns an empty Intent. On success the Bitmap goes into the "icon"
        // extra, and in both cases the activity then finishes.
        if (icon == null) {
            setResult(RESULT_CANCELED, intent);
        } else {
            intent.putExtra("icon", icon);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    protected void setIconListResourceId(int iconListResourceId) {
        Log.d(TAG);
        mIconListResourceId = iconListResourceId;
    }

}
