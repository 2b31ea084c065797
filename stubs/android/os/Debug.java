/*
 * Stand-in, for compiling only, for the member that the device maker's framework adds to
 * android.os.Debug. At run time the platform's own android.os.Debug is loaded (Robolectric takes
 * android.* classes from its android-all jar first), so this class never replaces it.
 */
package android.os;

public final class Debug {

    /**
     * True on the maker's development builds; never one here.
     */
    public static boolean semIsProductDev() {
        return false;
    }
}
