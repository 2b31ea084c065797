/*
 * Stand-in for the device maker's framework class android.os.SemSystemProperties, which its phones
 * ship and the Android SDK lacks. Only the member the app calls; it reads the platform's system
 * properties, as the framework class does.
 */
package android.os;

public class SemSystemProperties {

    public static String get(String key) {
        return SystemProperties.get(key);
    }
}
