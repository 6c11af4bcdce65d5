package jp.co.evbelio.android.plushome.lib.v3.util;

/**
 * Writes the library's debug and error lines through android.util.Log.
 */
public final class Log {
    private Log() {

    }

    /**
     * Writes a debug line naming the calling method.
     */
    public static void d(String tag) {
        // Frame 0 is d itself, so frame 1 is its caller.
        android.util.Log.d(
                tag,
                new Throwable().getStackTrace()[1].getMethodName()
        );
    }

    /**
     * e must not be null, because its message is read first.
     */
    public static void e(
            String tag,
            Throwable e
    ) {
        android.util.Log.e(
                tag,
                e.getMessage(),
                e
        );
    }
}
