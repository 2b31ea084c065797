/*
 * Single entry point that routes each request to the right handler for one storage type.
 * Server-list calls (list, count, add, update, delete, verify) go to a ServerInfoHandler, while
 * file and transfer calls first turn a server id into an OperationHandler and then forward to it.
 * Handlers are built anew through NsmHandlerFactory on every call; the facade itself holds only
 * the type, the shared OperationMonitor and the Context. Cross-server copy and move resolve one
 * FileObject on each side and stream between them with OperationUtils, reporting progress and
 * honouring cancellation through the same monitor.
 */
package com.samsung.android.app.networkstoragemanager.operation;

import android.content.Context;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.samsung.android.app.networkstoragemanager.db.DbContract;
import com.samsung.android.app.networkstoragemanager.exception.NoHandlerException;
import com.samsung.android.app.networkstoragemanager.exception.NoServerInfoException;
import com.samsung.android.app.networkstoragemanager.libsupport.Command;
import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;
import com.samsung.android.app.networkstoragemanager.log.Log;
import com.samsung.android.app.networkstoragemanager.utils.ObjectFactory;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.vfs2.FileObject;

public class NsmFacade {

    private static final String TAG = "NsmFacade";

    /**
     * Type used by every call that doesn't name its own; NetworkStorageType.None makes
     * getServerCount total across all types.
     */
    private final NetworkStorageType mNetworkStorageType;
    /**
     * Passed to every operation handler and to the cross-server copies, so one cancel or progress
     * listener covers all work started from this facade.
     */
    private final OperationMonitor mMonitor;
    private final Context mContext;

    /**
     * Builds a new facade on every call; nothing is shared between instances.
     */
    public static NsmFacade getInstance(NetworkStorageType type, OperationMonitor monitor, Context context) {
        return new NsmFacade(type, monitor, context);
    }

    private NsmFacade(NetworkStorageType type, OperationMonitor monitor, Context context) {
        mNetworkStorageType = type;
        mMonitor = monitor;
        mContext = context;
    }


    private ServerInfoHandler getServerInfoHandler() {
        return getServerInfoHandler(mNetworkStorageType);
    }

    /**
     * Returns null for types the factory's switch does not cover, which getServerCount skips.
     */
    private ServerInfoHandler getServerInfoHandler(NetworkStorageType type) {
        return NsmHandlerFactory.createServerInfoHandler(mContext, type);
    }

    private OperationHandler getOperationHandler(long serverId) {
        return getOperationHandler(mNetworkStorageType, serverId);
    }

    /**
     * Checks the id before any lookup: DbContract.INVALID_SERVER_ID raises NoServerInfoException,
     * and a null from the factory (unsupported type or a failed build) raises NoHandlerException,
     * so callers never receive a null handler.
     */
    private OperationHandler getOperationHandler(NetworkStorageType type, long serverId) {
        if (serverId == DbContract.INVALID_SERVER_ID)
            throw new NoServerInfoException(serverId);

        OperationHandler handler = NsmHandlerFactory.createOperationHandler(mContext, type, serverId, mMonitor);
        if (handler == null) {
            Log.e(TAG, "createOperationHandler() ] Current type (" + type.toString() + ") is not supported.");
            throw new NoHandlerException();
        }
        return handler;
    }

    //region Server

    public ArrayList<Bundle> getServerList() {
        return getServerInfoHandler().getServerList();
    }

    /**
     * With type None, asks each type's handler and skips types without one; the bundle holds one
     * count per type name plus the sum under "result". For example SMB 2, SFTP 0, FTP 1, FTPS 0
     * gives those four entries and result 3. With a concrete type, the bundle holds only that
     * type's count and no "result" key.
     */
    public Bundle getServerCount() {
        Bundle countMap = ObjectFactory.createBundle();
        if (mNetworkStorageType == NetworkStorageType.None) {
            int totalServerCount = 0;
            for (NetworkStorageType eachType : NetworkStorageType.values()) {
                ServerInfoHandler handler = getServerInfoHandler(eachType);
                if (handler != null) {
                    int count = handler.getServerCount();
                    countMap.putInt(eachType.name(), count);
                    totalServerCount += count;
                }
            }
            countMap.putInt("result", totalServerCount);
        } else {
            countMap.putInt(mNetworkStorageType.name(), getServerInfoHandler().getServerCount());
        }
        return countMap;
    }

    public void verifyServerInfo(NetworkStorageType networkStorageType, Bundle args) throws Exception {
        getServerInfoHandler().verifyServerInfo(networkStorageType, args);
    }

    public long addServer(Bundle args) {
        return getServerInfoHandler().addServer(args);
    }

    public boolean updateServer(long serverId, Bundle args) {
        return getServerInfoHandler().updateServer(serverId, args);
    }

    public boolean deleteServer(long... serverIds) {
        return getServerInfoHandler().deleteServer(serverIds);
    }

    //endregion

    //region Connect

    public boolean connect(long serverId, String address, int port, String username, String password) {
        return getOperationHandler(serverId).connect(address, port, username, password);
    }

    //endregion

    //region File

    public Bundle getFileList(long serverId, String path, Bundle args) throws IOException {
        return getOperationHandler(serverId).getFileList(path, args);
    }

    /**
     * Drops the page list for this request id from the process-wide cache; no handler or server id
     * is involved.
     */
    public void removeCachedFileList(long cachedRequestId) {
        CachedFileListManager.removeFileList(cachedRequestId);
    }

    public Bundle getFileObject(long serverId, String path, Bundle args) throws IOException {
        return getOperationHandler(serverId).getFileObject(path, args);
    }

    public boolean createFolder(long serverId, String path, String folderName) throws IOException {
        return getOperationHandler(serverId).createFolder(path, folderName);
    }

    public boolean rename(long serverId, String path, String newName) throws IOException {
        return getOperationHandler(serverId).rename(path, newName);
    }

    //endregion

    //region Operation

    public boolean upload(long serverId, long fileSize, String targetPath, String fileName, ParcelFileDescriptor localFileFd) throws IOException {
        return getOperationHandler(serverId).upload(fileSize, targetPath, fileName, localFileFd);
    }

    public boolean download(long serverId, String sourcePath, String destinationPath, String fileName) throws IOException {
        return getOperationHandler(serverId).download(sourcePath, destinationPath, fileName);
    }

    public boolean delete(long serverId, String path) throws IOException {
        return getOperationHandler(serverId).delete(path);
    }

    //endregion

    //region Copy/Move

    public boolean internalCopy(long serverId, String srcPath, String destPath, String fileName) throws IOException {
        return getOperationHandler(serverId).internalCopy(srcPath, destPath, fileName);
    }

    public boolean internalMove(long serverId, String srcPath, String destPath, String fileName) throws IOException {
        return getOperationHandler(serverId).internalMove(srcPath, destPath, fileName);
    }

    /**
     * Source and destination may be different types and servers, each with its own handler. The
     * destination path is joined with a slash, so "/share/docs" and "a.txt" give
     * "/share/docs/a.txt", and the file is created so it exists before its content is opened.
     */
    public boolean externalCopy(OperationInfo from, OperationInfo to, String targetFileName) throws IOException {
        FileObject srcFile = getOperationHandler(from.getNetworkStorageType(), from.getServerId()).resolveFile(from.getPath());
        FileObject destFile = getOperationHandler(to.getNetworkStorageType(), to.getServerId())
                .resolveFile(to.getPath() + "/" + targetFileName);
        destFile.createFile();

        return OperationUtils.copy(srcFile, destFile, mMonitor);
    }

    public boolean externalMove(OperationInfo from, OperationInfo to, String targetFileName) throws IOException {
        FileObject srcFile = getOperationHandler(from.getNetworkStorageType(), from.getServerId()).resolveFile(from.getPath());
        FileObject destFile = getOperationHandler(to.getNetworkStorageType(), to.getServerId())
                .resolveFile(to.getPath() + "/" + targetFileName);
        destFile.createFile();

        // Succeeds only when the copy finished and deleting the source with its descendants
        // removed at least one file; because && stops early, the source is kept when the copy
        // fails or is canceled.
        return OperationUtils.copy(srcFile, destFile, mMonitor) && srcFile.deleteAll() > 0;
    }

    //endregion

    //region Etc

    public boolean exist(long serverId, String path) throws IOException {
        return getOperationHandler(serverId).exist(path);
    }

    public boolean exist(long serverId, String parentPath, String name) throws IOException {
        return getOperationHandler(serverId).exist(parentPath, name);
    }

    public ParcelFileDescriptor getFileDescriptor(long serverId, String path) throws IOException {
        return getOperationHandler(serverId).getFileDescriptor(path);
    }

    /**
     * Command.relatedServerInfo picks the target: server-info commands go to the type's
     * ServerInfoHandler and ignore serverId, all others need a valid server id for an
     * OperationHandler.
     */
    public Bundle execute(long serverId, int command, Bundle args) throws Exception {
        if (Command.relatedServerInfo(command)) {
            return getServerInfoHandler().execute(command, args);
        } else {
            return getOperationHandler(serverId).execute(command, args);
        }
    }

    //endregion

}
