/*
 * Holds the integer error codes shared across the library, implicitly public static final as
 * interface fields.
 */
package com.samsung.android.app.networkstoragemanager.libsupport;

public interface ErrorCode {

    // Generic Errors.
    int NO_ERROR = 0;
    int UNKNOWN_REQUEST = 1;
    int NO_ARGS = 2;
    int NO_STORAGE_TYPE = 3;
    int CANNOT_CONNECT_PLUGIN = 4;
    int PLUGIN_NOT_STARTED = 5;
    int LOGIN_ERROR = 6;
    int NO_SERVER_INFO = 7;
    int UNKNOWN_HOST = 8;
    int UNAVAILABLE_PORT = 9;
    int SOCKET_TIME_OUT = 10;
    int PERMISSION_DENIED = 11;
    int NO_RESOURCE_TYPE = 12;
    int INVALID_ARGS = 13;
    int UNKNOWN_ERROR = 14;
    int OPERATION_FAIL = 15;
    int NOT_SUFFICIENT_PERMISSION = 16;
    int SMB1_NOT_SUPPORTED_EXCEPTION = 17;
    /**
     * Stands apart from the consecutive 0 to 17 block of codes.
     */
    int UNHANDLED_EXCEPTION = 1020;

}
