/*
 * Subclasses the library's install-referrer receiver in this app's package without adding
 * behavior.
 */
package jp.co.evbelio.android.plus_theme;

import jp.co.evbelio.android.plushome.lib.v3.InstallReferrerReceiver;

public class ReferrerReceiver extends InstallReferrerReceiver {
}
