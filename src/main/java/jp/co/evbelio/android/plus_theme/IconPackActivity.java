/*
 * Runs the library's icon-pack picker over this app's icon_list array, giving the base activity
 * that array id before its onCreate runs.
 */
package jp.co.evbelio.android.plus_theme;

import android.os.Bundle;

import jp.co.evbelio.android.plushome.lib.v3.PacksActivity;

public class IconPackActivity extends PacksActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIconListResourceId(R.array.icon_list);
        super.onCreate(savedInstanceState);
    }
}
