/*
 * Describes each supported request code with two flags: whether it needs an arguments Bundle and
 * whether it concerns server information. It checks incoming requests against that table. verify
 * first demands a real storage type, except for four exempt codes, then demands arguments when the
 * table says so. needArgs and relatedServerInfo read the same table.
 */
package com.samsung.android.app.networkstoragemanager.libsupport;

import android.os.Bundle;

import com.samsung.android.app.networkstoragemanager.libsupport.exception.NoArgumentsException;
import com.samsung.android.app.networkstoragemanager.libsupport.exception.NoStorageTypeException;
import com.samsung.android.app.networkstoragemanager.libsupport.exception.UnknownRequestException;

import java.util.HashMap;
import java.util.Map;

public class Command {

    /**
     * Built with an anonymous HashMap subclass whose initializer fills it once at class load. The
     * first flag is needArgs and the second relatedServerInfo. Codes not listed here, such as 3 or
     * 5, are unknown and make every lookup throw.
     */
    private static final Map<Integer, CommandInfo> COMMAND_INFO_MAP = new HashMap<Integer, CommandInfo>() {{
        put(0, new CommandInfo(true, false/* no need related server info*/));
        put(1, new CommandInfo(false, true));
        put(2, new CommandInfo(true, true));
        put(4, new CommandInfo(true, true));
        put(6, new CommandInfo(true, true));
        put(7, new CommandInfo(false, true));

        put(8, new CommandInfo(true, false));
        put(9, new CommandInfo(true, false));
        put(10, new CommandInfo(true, false));
        put(11, new CommandInfo(false, false));
        put(12, new CommandInfo(true, false));
        put(13, new CommandInfo(true, true));
        put(14, new CommandInfo(false, false));
        put(15, new CommandInfo(false, true));
        put(16, new CommandInfo(false, false));
        put(17, new CommandInfo(true, false));
        put(121, new CommandInfo(true, false));
        put(122, new CommandInfo(true, false));
        put(123, new CommandInfo(true, false));
        put(124, new CommandInfo(true, false));
        put(125, new CommandInfo(true, false));
        put(126, new CommandInfo(true, false));
        put(127, new CommandInfo(true, false));
        put(128, new CommandInfo(true, false));
        put(129, new CommandInfo(true, false));
        put(130, new CommandInfo(true, false));

    }};

    /**
     * Immutable pair of flags for one request code.
     */
    private static class CommandInfo {
        private final boolean mNeedArgs;
        private final boolean mRelatedServerInfo;

        public CommandInfo(boolean needArgs, boolean relatedServerInfo) {
            this.mNeedArgs = needArgs;
            this.mRelatedServerInfo = relatedServerInfo;
        }

        public boolean needArgs() {
            return mNeedArgs;
        }

        public boolean relatedServerInfo() {
            return mRelatedServerInfo;
        }
    }


    /**
     * UnknownRequestException is thrown without a throws clause here, so it is unchecked, as the
     * throws clauses on the public methods below are only informational.
     */
    private static CommandInfo getInfo(int reqCode) {
        CommandInfo info = COMMAND_INFO_MAP.get(reqCode);
        if (info == null) {
            throw new UnknownRequestException();
        }
        return info;
    }

    /**
     * Example: code 7 maps to (false, true), so it returns false; code 3 throws
     * UnknownRequestException.
     */
    public static boolean needArgs(int reqCode) throws UnknownRequestException {
        return getInfo(reqCode).needArgs();
    }

    /**
     * Example: code 13 returns true, code 8 returns false.
     */
    public static boolean relatedServerInfo(int reqCode) throws UnknownRequestException {
        return getInfo(reqCode).relatedServerInfo();
    }


    /**
     * Checks run in order: storage type, then arguments. An unknown code with a valid storage type
     * fails in needArgs with UnknownRequestException.
     */
    public static void verify(int reqCode, NetworkStorageType storageType, Bundle args) {
        // Codes 11, 12, 14 and 15 may carry no storage type; any other code fails for null or
        // None. So verify(11, null, null) passes, while verify(0, None, args) throws
        // NoStorageTypeException.
        if (reqCode != 11 &&
                reqCode != 12 &&
                reqCode != 14 &&
                reqCode != 15 &&
                (storageType == null || storageType == NetworkStorageType.None)) {
            throw new NoStorageTypeException();
        }

        // Example: verify(12, null, null) passes the storage check but throws
        // NoArgumentsException, because code 12 needs arguments.
        if (needArgs(reqCode) && args == null) {
            throw new NoArgumentsException();
        }

    }

    /**
     * Only code 124 returns true; every other value, known or unknown, gives false without
     * touching the table.
     */
    public static boolean maintainRequestInfo(int reqCode) {
        return reqCode == 124;
    }

}
