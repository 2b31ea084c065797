/*
 * Shared constants used across the app: URL scheme prefixes, a batch size limit, a timeout value,
 * codes for how a server entry was added, keys for permission results and per-permission
 * preferences, and one broadcast action name.
 */
package com.samsung.android.app.networkstoragemanager.constants;

public class AppConstants {
    public static final String FTP_SCHEME = "ftp://";
    public static final String FTPS_SCHEME = "ftps://";
    public static final String SFTP_SCHEME = "sftp://";
    public static final String SMB_SCHEME = "smb://";
    public static final String FILE_SCHEME = "file://";

    public static final int BULK_UPDATE_LIMIT = 512;
    public static final int TIMEOUT = 10000;

    public static class ServerAddedType {
        public static final int ADD_SERVER = 0;
        public static final int RECENT_SERVER = 1;
        public static final int FROM_PARENT_SERVER = 2;

        private ServerAddedType() {
            // No need to make an instance.
        }
    }

    public static class KeyList {
        public static final String PERMISSIONS = "permissions";
        public static final String GRANT_RESULTS = "grantResults";
        private static final String KEY_DO_NOT_ASK = "doNotAsk";

        /**
         * Builds a separate key for each permission by joining the fixed prefix and the permission
         * with an underscore, so a permission "P" maps to "doNotAsk_P".
         */
        public static String getKeyForDoNotAsk(String permission) {
            return KEY_DO_NOT_ASK + "_" + permission;
        }
    }

    public static class Actions {
        public static final String ACTION_PERMISSION_CHECKED =
                "com.samsung.android.app.networkstoragemanager.PERMISSION_CHECKED";
    }
}
