/*
 * Maps a storage type to its server-info handler and builds per-server operation handlers. An
 * operation handler is made by getting the type's server-info handler, loading the stored settings
 * for the id, and passing them to that protocol's handler; any failure on that path surfaces as
 * null.
 */
package com.samsung.android.app.networkstoragemanager.operation;

import android.content.Context;

import com.samsung.android.app.networkstoragemanager.db.DbContract;
import com.samsung.android.app.networkstoragemanager.ftp.FtpHandler;
import com.samsung.android.app.networkstoragemanager.ftp.FtpServerInfo;
import com.samsung.android.app.networkstoragemanager.ftp.FtpServerInfoHandler;
import com.samsung.android.app.networkstoragemanager.ftp.FtpsHandler;
import com.samsung.android.app.networkstoragemanager.ftp.SftpHandler;
import com.samsung.android.app.networkstoragemanager.ftp.SftpServerInfo;
import com.samsung.android.app.networkstoragemanager.ftp.SftpServerInfoHandler;
import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;
import com.samsung.android.app.networkstoragemanager.log.Log;
import com.samsung.android.app.networkstoragemanager.smb.SmbHandler;
import com.samsung.android.app.networkstoragemanager.smb.SmbServerInfo;
import com.samsung.android.app.networkstoragemanager.smb.SmbServerInfoHandler;

import java.util.Objects;

public class NsmHandlerFactory {

    private static final String TAG = "NsmHandlerFactory";

    /**
     * FTP and FTPS share FtpServerInfoHandler and the FTP DAO, told apart by the type passed in;
     * any other type is logged and yields null.
     */
    public static ServerInfoHandler createServerInfoHandler(Context context, NetworkStorageType type) {
        switch (type) {
            case SMB:
                return SmbServerInfoHandler.getInstance(context, DbContract.getInstance(context).smbServerDao());
            case SFTP:
                return SftpServerInfoHandler.getInstance(context, DbContract.getInstance(context).sftpServerDao());
            case FTP:
                return FtpServerInfoHandler.getInstance(context, type, DbContract.getInstance(context).ftpServerDao());
            case FTPS:
                return FtpServerInfoHandler.getInstance(context, type, DbContract.getInstance(context).ftpServerDao());
            default:
                Log.d(TAG, "createServerInfoHandler() ] Current type (" + type.toString() + ") is not supported.");
                return null;
        }
    }

    /**
     * Each case loads the server info through createServerInfoHandler, so settings come from the
     * same store the type's server-list calls use; only the SMB handler also receives the raw
     * serverId.
     */
    public static OperationHandler createOperationHandler(Context context, NetworkStorageType type, long serverId, OperationMonitor monitor) {
        try {
            switch (type) {
                case SMB:
                    SmbServerInfo smbServerInfo = Objects.requireNonNull(createServerInfoHandler(context, type)).getServerInfo(serverId);
                    return SmbHandler.create(smbServerInfo, monitor, serverId);
                case SFTP:
                    SftpServerInfo sftpServerInfo = Objects.requireNonNull(createServerInfoHandler(context, type)).getServerInfo(serverId);
                    return SftpHandler.create(sftpServerInfo, monitor);
                case FTP:
                    FtpServerInfo ftpServerInfo = Objects.requireNonNull(createServerInfoHandler(context, type)).getServerInfo(serverId);
                    return FtpHandler.create(ftpServerInfo, monitor);
                case FTPS:
                    FtpServerInfo ftpsServerInfo = Objects.requireNonNull(createServerInfoHandler(context, type)).getServerInfo(serverId);
                    return FtpsHandler.create(ftpsServerInfo, monitor);
            }
        } catch (NullPointerException e) {
            // A NullPointerException anywhere in building, including from requireNonNull, is
            // logged and turns into the null return below, which NsmFacade reports as
            // NoHandlerException.
            Log.d(TAG, "createOperationHandler() ] NullPointerException happened. Detail Message : " + e.getMessage());
        }
        // Also reached by any type the switch does not list.
        return null;
    }

}
