/*
 * Handles SMB requests on top of the shared VFS handler. It supplies the smb scheme, the
 * credentials for VFS access and share-prefixed file paths, and it answers one extra request:
 * listing a server's shares. Share listing bypasses VFS. The address and port come from the
 * request bundle, the credentials come from the stored SmbServerInfo, and SMBjRPC makes the RPC
 * call. The names it returns are turned into directory-entry bundles.
 */
package com.samsung.android.app.networkstoragemanager.smb;

import android.os.Bundle;

import com.samsung.android.app.networkstoragemanager.db.DbContract;
import com.samsung.android.app.networkstoragemanager.exception.NoServerInfoException;
import com.samsung.android.app.networkstoragemanager.log.Log;
import com.samsung.android.app.networkstoragemanager.operation.OperationMonitor;
import com.samsung.android.app.networkstoragemanager.operation.VfsHandler;
import com.samsung.android.app.networkstoragemanager.rpc.SMBjRPC;
import com.samsung.android.app.networkstoragemanager.smbjprovider.SMBjFileName;
import com.samsung.android.app.networkstoragemanager.utils.ObjectFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.auth.StaticUserAuthenticator;
import org.apache.commons.vfs2.impl.DefaultFileSystemConfigBuilder;

public class SmbHandler extends VfsHandler {
    private final static String TAG = "SmbHandler";
    private final SmbServerInfo mServerInfo;

    public SmbHandler(final SmbServerInfo serverInfo, final OperationMonitor operationMonitor) {
        super(serverInfo, operationMonitor);
        this.mServerInfo = serverInfo;
    }

    public static SmbHandler create(final SmbServerInfo serverInfo,
                                    final OperationMonitor operationMonitor,
                                    final long id) {
        // An id equal to DbContract.INVALID_SERVER_ID builds the handler with null server info,
        // dropping whatever was passed in.
        final SmbServerInfo info = (id == DbContract.INVALID_SERVER_ID) ? null : serverInfo;
        return new SmbHandler(info, operationMonitor);
    }

    @Override
    protected void getAuthentication(FileSystemOptions fileSystemOptions) throws FileSystemException {
        // Anonymous servers get no authenticator, so the options are left untouched and VFS
        // connects without credentials.
        if (!mServerInfo.isAnonymous()) {
            final StaticUserAuthenticator auth = new StaticUserAuthenticator(getScheme(), mServerInfo.getAccount(), mServerInfo.getPassword());
            DefaultFileSystemConfigBuilder builder = DefaultFileSystemConfigBuilder.getInstance();
            builder.setUserAuthenticator(fileSystemOptions, auth);
        }
    }

    @Override
    public Bundle execute(int requestType, Bundle parameter) throws Exception {
        Log.d(this, "execute() ] reqCode : " + requestType);
        Bundle resultBundle = ObjectFactory.createBundle();
        // 8: request for the shared folder list
        if (requestType != 8) {
            // Every other request type is answered with isValidRequest set to false and no other
            // keys.
            resultBundle.putBoolean("isValidRequest", false);
            return resultBundle;
        } else {
            ArrayList<Bundle> sharedFolderList = getSharedFolder(parameter);
            resultBundle.putParcelableArrayList("sharedFolderList", sharedFolderList);
            resultBundle.putBoolean("isValidRequest", true);
            return resultBundle;
        }
    }

    private ArrayList<Bundle> getSharedFolder(Bundle serverInfoBundle) throws Exception {
        String serverAddr = serverInfoBundle.getString("serverAddr");
        if (serverAddr == null) {
            // A missing address is reported with the bundle's serverId, or with INVALID_SERVER_ID
            // when no id is present.
            throw new NoServerInfoException(serverInfoBundle.getLong("serverId", DbContract.INVALID_SERVER_ID));
        }

        // Bundle.getInt returns 0 when serverPort is absent.
        int serverPort = serverInfoBundle.getInt("serverPort");
        // SMBjRPC strips the first character of the address, so a leading slash is ensured here.
        // "nas" becomes "/nas" and SMBjRPC connects to "nas", while "/nas" is passed through
        // unchanged.
        if (serverAddr.charAt(0) != '/') {
            serverAddr = "/" + serverAddr;
        }

        SMBjRPC client = ObjectFactory.createSMBjRPC(serverAddr, serverPort);
        List<String> sharedFolderList = client.getShareList(mServerInfo.getAccount(),
                mServerInfo.getPassword(), mServerInfo.isAnonymous());
        return sharedFolderList.stream().map(shareFolder -> {
            Log.d(SmbHandler.TAG, "getSharedFolder() ] shareFolder : " + shareFolder);
            Bundle fileInfoBundle = ObjectFactory.createBundle();
            // Only names come back from SMBjRPC, so each entry is dated with the current time in
            // whole seconds; for example, 1700000000123 ms gives 1700000000. Size 0 with
            // isDirectory true marks each share as a folder.
            long epoch = System.currentTimeMillis() / 1000;
            fileInfoBundle.putString("filePath", "/" + shareFolder);
            fileInfoBundle.putString("fileName", shareFolder);
            fileInfoBundle.putLong("fileDate", epoch);
            fileInfoBundle.putLong("fileSize", 0L);
            fileInfoBundle.putBoolean("isDirectory", true);
            return fileInfoBundle;
        }).collect(Collectors.toCollection(ArrayList::new));
    }

    @Override
    protected String getFilePathFromFileObject(FileObject fileObject) {
        SMBjFileName fileName = (SMBjFileName) fileObject.getName();
        // SMBjFileName keeps the share apart from the path, so the share is prepended here. For
        // share "docs", the result starts with "/docs" followed by the decoded path.
        return "/" + fileName.getShare() + getFileDecodedPathFromFileObject(fileObject);
    }

    @Override
    protected String getScheme() {
        return "smb://";
    }
}
