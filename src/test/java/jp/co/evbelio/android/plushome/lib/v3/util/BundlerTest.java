/*
 * Pins Bundler's lookup rules. For booleans, a first bundle that has any keys is used even without
 * the key, and an empty one defers to the second bundle. For ints, a missing key or
 * Integer.MIN_VALUE in the first bundle falls through to the second, then to the default. Strings
 * treat "" as missing, and isEmpty counts only an absent key or an empty string as empty.
 */
package jp.co.evbelio.android.plushome.lib.v3.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundlerTest {
    /**
     * Picks the put method by runtime type; any other value is cast to String.
     */
    private static Bundle bundle(String key, Object value) {
        Bundle bundle = new Bundle();
        if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else {
            bundle.putString(key, (String) value);
        }
        return bundle;
    }

    @Test
    public void firstNonEmptyBundleDecidesBooleans() {
        // The first bundle is not empty but lacks "k", so the default false wins and the second
        // bundle's true is ignored.
        assertFalse(Bundler.b(bundle("other", true), bundle("k", true), "k", false));
        assertTrue(Bundler.b(new Bundle(), bundle("k", true), "k", false));
    }

    @Test
    public void minValueFallsThroughToSecondBundle() {
        assertEquals(5, Bundler.i(bundle("other", 1), bundle("k", 5), "k", 9));
        // Integer.MIN_VALUE in the first bundle counts as unset, so 5 comes from the second
        // bundle.
        assertEquals(5, Bundler.i(bundle("k", Integer.MIN_VALUE), bundle("k", 5), "k", 9));
        // The key is missing in the first bundle and the second is null, so the default 9 is
        // returned.
        assertEquals(9, Bundler.i(bundle("k", 1), null, "other", 9));
    }

    @Test
    public void emptyStringCountsAsMissing() {
        assertEquals("d", Bundler.s(bundle("k", ""), "k", "d"));
        assertEquals("v", Bundler.s(new Intent().putExtra("k", "v"), "k"));
        // A null Intent yields the default rather than throwing.
        assertEquals("d", Bundler.s((Intent) null, "k", "d"));
        assertTrue(Bundler.isEmpty(bundle("k", ""), "k"));
        assertTrue(Bundler.isEmpty((Intent) null, "k"));
        // Non-string values such as 0 and false count as present, not empty.
        assertFalse(Bundler.isEmpty(bundle("k", 0), "k"));
        assertFalse(Bundler.isEmpty(bundle("k", false), "k"));
    }
}
