/*
 * Reports the build flavor: eng when the ro.build.type property is "eng", and user-ship when
 * neither the Debug product-dev flag nor eng is set.
 */
package com.samsung.android.app.networkstoragemanager.utils;

import android.os.Debug;
import android.os.SemSystemProperties;

public class EnvUtils {
    private static final String BUILD_TYPE_KEY = "ro.build.type";
    private static final String ENG_BINARY_TYPE = "eng";

    public static boolean isUserShipBinary() {
        return !Debug.semIsProductDev() && !isEngBinary();
    }

    public static boolean isEngBinary() {
        // The constant comes first, so a null property value yields false instead of throwing.
        return ENG_BINARY_TYPE.equals(SemSystemProperties.get(BUILD_TYPE_KEY));
    }
}
